package com.jalsalia.vshhc.base.photo;

/**
 * A page's photo request (read from its JSON): where the photo comes from (TYPE_ALBUM or
 * TYPE_CAMERA), the largest width and height it is used at, and the JPEG quality (0..1).
 */
public class PhotoSetting {

    public static final int TYPE_ALBUM = 0;
    public static final int TYPE_CAMERA = 1;

    private static final int DEFAULT_MAX_WIDTH = 1080;
    private static final int DEFAULT_MAX_HEIGHT = 1920;

    public int type = TYPE_ALBUM;
    public int maxWidth;
    public int maxHeight;
    public float quality;

    /**
     * Fills in what the page left out: sizes of 0 or less and a quality outside (0, 1] take the
     * defaults (1080 x 1920, full quality).
     */
    public void refreshDefault() {
        if (maxWidth <= 0) {
            maxWidth = DEFAULT_MAX_WIDTH;
        }
        if (maxHeight <= 0) {
            maxHeight = DEFAULT_MAX_HEIGHT;
        }
        if (quality <= 0 || quality > 1) {
            quality = 1;
        }
    }
}
