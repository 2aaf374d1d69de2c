package net.tsz.afinal.db.utils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops an image to a circle (Glide's own circle crop).
 */
public class GlideCircleTransform extends CircleCrop {
}
