package com.jalsalia.vshhc.base.compat;

/**
 * Device quirks the screens work around.
 */
public class DeviceCompat {

    private static Boolean sCompatGlide;

    /**
     * True where the GIF library's native decoder can't be loaded: ad images then go through Glide
     * alone instead of a downloaded file decoded by GifDrawable.
     */
    public static synchronized boolean compatGlide() {
        if (sCompatGlide == null) {
            try {
                System.loadLibrary("pl_droidsonroids_gif");
                sCompatGlide = false;
            } catch (Throwable e) {
                sCompatGlide = true;
            }
        }
        return sCompatGlide;
    }
}
