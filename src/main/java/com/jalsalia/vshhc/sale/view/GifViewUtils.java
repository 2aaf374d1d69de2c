package com.jalsalia.vshhc.sale.view;

import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Loads the GIF sources of LoopOneGifImageView through the GIF library's public GifDrawable, each set
 * to play once. Resources that are not GIF data are left to the plain ImageView.
 */
final class GifViewUtils {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private GifViewUtils() {
    }

    /**
     * The src and background of the layout that could not be shown as a GIF (0 when none, or when
     * shown as a GIF).
     */
    static class GifImageViewAttributes {
        boolean freezesAnimation;
        int mSourceResId;
        int mBackgroundResId;
    }

    static GifImageViewAttributes initImageView(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        GifImageViewAttributes attributes = new GifImageViewAttributes();
        if (attrs != null && !view.isInEditMode()) {
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src > 0 && setResource(view, true, src)) {
                attributes.mSourceResId = src;
            }
            int background = attrs.getAttributeResourceValue(ANDROID_NS, "background", 0);
            if (background > 0 && setResource(view, false, background)) {
                attributes.mBackgroundResId = background;
            }
        }
        return attributes;
    }

    /**
     * Shows the resource as a GIF that plays once. True when it is no GIF and the caller shows it
     * as usual.
     */
    static boolean setResource(ImageView view, boolean isSrc, int resId) {
        Resources res = view.getResources();
        if (res == null || !isGif(res, resId)) {
            return true;
        }
        try {
            GifDrawable drawable = new GifDrawable(res, resId);
            drawable.setLoopCount(1);
            if (isSrc) {
                view.setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
            return false;
        } catch (IOException | Resources.NotFoundException e) {
            return true;
        }
    }

    /**
     * Shows the content behind the uri as a GIF that plays once. True when it is no GIF.
     */
    static boolean setGifImageUri(ImageView view, Uri uri) {
        if (uri == null) {
            return true;
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            if (in == null || !isGif(in)) {
                return true;
            }
        } catch (IOException | SecurityException e) {
            return true;
        }
        try {
            GifDrawable drawable = new GifDrawable(view.getContext().getContentResolver(), uri);
            drawable.setLoopCount(1);
            view.setImageDrawable(drawable);
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    private static boolean isGif(Resources res, int resId) {
        try (InputStream in = res.openRawResource(resId)) {
            return isGif(in);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    private static boolean isGif(InputStream in) throws IOException {
        byte[] head = new byte[4];
        int read = in.read(head);
        return read == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
    }
}
