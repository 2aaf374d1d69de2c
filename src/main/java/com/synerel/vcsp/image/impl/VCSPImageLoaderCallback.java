package com.synerel.vcsp.image.impl;

import android.graphics.Bitmap;

/**
 * Hears how an image load ended. On success the bitmap is the decoded image when it is a still
 * bitmap (null for animations); it is valid only during the call.
 */
public interface VCSPImageLoaderCallback {

    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
}
