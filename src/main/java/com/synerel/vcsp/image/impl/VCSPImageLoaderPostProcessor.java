package com.synerel.vcsp.image.impl;

import android.graphics.Bitmap;

/**
 * Changes a decoded bitmap in place before it is shown and cached.
 */
public interface VCSPImageLoaderPostProcessor {

    void process(Bitmap bitmap);
}
