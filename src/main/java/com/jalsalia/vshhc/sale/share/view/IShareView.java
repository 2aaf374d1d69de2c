/*
 * Renders a share image asynchronously and reports the bitmap or an error through
 * OnCompleteCallback.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.graphics.Bitmap;

public interface IShareView {
    void render(OnCompleteCallback onCompleteCallback);

    public interface OnCompleteCallback {
        void onComplete(Bitmap bitmap);

        void onError(Throwable e);
    }
}
