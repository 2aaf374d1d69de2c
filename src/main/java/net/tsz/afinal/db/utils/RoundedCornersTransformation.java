package net.tsz.afinal.db.utils;

import android.content.Context;

/**
 * Rounds the chosen corners of the image: a RoundedCornersTransform set up by corner type.
 */
public class RoundedCornersTransformation extends RoundedCornersTransform {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * @param margin kept for the callers' form; the corners are drawn at the image's edge
     */
    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType type) {
        super(context, radius);
        boolean all = type == CornerType.ALL;
        setNeedCorner(all || type == CornerType.TOP || type == CornerType.LEFT,
                all || type == CornerType.TOP || type == CornerType.RIGHT,
                all || type == CornerType.BOTTOM || type == CornerType.LEFT,
                all || type == CornerType.BOTTOM || type == CornerType.RIGHT);
    }
}
