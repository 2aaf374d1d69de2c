/*
 * Wraps each of Fresco's ScalingUtils scale types in an enum of the image service, so callers pick
 * a scale type without naming Fresco; getScaleType hands back the Fresco value the constant was
 * built with.
 */
package com.synerel.vcsp.image.compat;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * The image service's scale types, each standing for Fresco's of the same name.
 */
public class VCSPVipScalingUtils {

    public enum ScaleType {
        FIT_XY(ScalingUtils.ScaleType.FIT_XY),
        FIT_START(ScalingUtils.ScaleType.FIT_START),
        FIT_CENTER(ScalingUtils.ScaleType.FIT_CENTER),
        FIT_END(ScalingUtils.ScaleType.FIT_END),
        CENTER(ScalingUtils.ScaleType.CENTER),
        CENTER_INSIDE(ScalingUtils.ScaleType.CENTER_INSIDE),
        CENTER_CROP(ScalingUtils.ScaleType.CENTER_CROP),
        FOCUS_CROP(ScalingUtils.ScaleType.FOCUS_CROP),
        FIT_BOTTOM_START(ScalingUtils.ScaleType.FIT_BOTTOM_START);

        /**
         * The Fresco value this constant maps to, set once by the constructor and read by
         * getScaleType.
         */
        private final ScalingUtils.ScaleType scaleType;

        ScaleType(ScalingUtils.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        public ScalingUtils.ScaleType getScaleType() {
            return scaleType;
        }
    }
}
