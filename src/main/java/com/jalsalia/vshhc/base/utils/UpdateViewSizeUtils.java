package com.jalsalia.vshhc.base.utils;

import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.base.utils.AndroidUtils;

/**
 * Sizes views from ad image sizes, which are in units of a 750-wide design.
 */
public class UpdateViewSizeUtils {

    private UpdateViewSizeUtils() {
    }

    /**
     * Sets the view's height to the design height scaled to the screen width (120 on a 1080 px
     * screen gives 172). A height of 0 leaves the view as it is.
     */
    public static void updateHeight(View view, int height) {
        if (view == null || height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.height = AndroidUtils.getDisplayWidth() * height / 750;
        view.setLayoutParams(lp);
    }
}
