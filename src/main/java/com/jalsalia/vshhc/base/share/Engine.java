/*
 * Contract for a sharing backend: share an object to a channel picked by one of three type codes,
 * 1, 2 or 3.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;

public interface Engine {
    public static final int TYPE_WX_SESSION = 0x01;
    public static final int TYPE_WX_TIMELINE = 0x02;
    public static final int TYPE_COPY_LINK = 0x03;

    public void share(Context context, IShareObject shareObject, int type);
}
