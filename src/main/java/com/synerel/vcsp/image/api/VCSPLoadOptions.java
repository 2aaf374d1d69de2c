/*
 * Holds per-request display and loading settings for one image: cache-only mode, fade time, scale
 * types, placeholder, failure and progress images, circle or rounded corners with a border, a
 * resize target, a load callback and a post-processor. Each setter returns this for chaining, and
 * apply() returns the builder bound through the constructor or setBuilder, so a chain can step
 * back to the builder; with no builder bound apply() returns null. Several int settings start at
 * -1 to mark them unset, object settings start at null, and the resize size and corner radii start
 * at 0.
 */
package com.synerel.vcsp.image.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.synerel.vcsp.image.compat.VCSPVipScalingUtils;
import com.synerel.vcsp.image.impl.VCSPImageLoaderBuilder;
import com.synerel.vcsp.image.impl.VCSPImageLoaderCallback;
import com.synerel.vcsp.image.impl.VCSPImageLoaderPostProcessor;

public class VCSPLoadOptions {

    /**
     * Null for options made with the no-arg constructor until setBuilder binds one;
     * VCSPImageService binds it before using caller-made options.
     */
    private VCSPImageLoaderBuilder builder;

    /**
     * False by default, so a normal load may use the network as well as the cache.
     */
    private boolean onlyFromCache = false;
    //出现效果时间毫秒
    private int fadeDuration = -1;

    /**
     * Null until setActualScaleType is called.
     */
    private VCSPVipScalingUtils.ScaleType actualScaleType;

    private VCSPVipScalingUtils.ScaleType placeHolderScaleType;
    private Drawable placeholderDrawable;
    /**
     * -1 marks no resource id; the Drawable field above is a separate slot and neither setter
     * clears the other.
     */
    private int placeholderImage = -1;

    /**
     * asCircle and asRound are separate flags; see setAsCircle and setCornersRadius for how they
     * interact.
     */
    private boolean asCircle = false;
    private boolean asRound = false;

    /**
     * Both start at -1, meaning no border colour or width was chosen.
     */
    private int roundBorderColor = -1;
    private int roundBorderWidth = -1;

    /**
     * Radii stay 0 until setCornersRadius fills all four; three are package-private, but each has
     * a getter.
     */
    private float topLeft;
    float topRight;
    float bottomLeft;
    float bottomRight;

    private VCSPVipScalingUtils.ScaleType failureScaleType;
    /**
     * -1 marks no failure resource id, kept apart from failureDrawable just as with the
     * placeholder.
     */
    private int failureImage = -1;
    private Drawable failureDrawable;


    private VCSPVipScalingUtils.ScaleType progressBarScaleType;
    /**
     * -1 marks no progress resource id, kept apart from progressBarDrawable.
     */
    private int progressBarImage = -1;
    private Drawable progressBarDrawable;

    //图片裁图大小
    private int reSizeWidth;
    /**
     * Like the width above, stays 0 until setLoadResize sets both together.
     */
    private int reSizeHeight;
    /**
     * Null until set; VCSPImageService sets a callback on every load it builds.
     */
    private VCSPImageLoaderCallback imageLoaderCallback;

    //后处理
    private VCSPImageLoaderPostProcessor imageLoaderPostProcessor;

    public VCSPLoadOptions() {
    }

    /**
     * Binds the builder up front, so apply() returns it without a later setBuilder call.
     */
    public VCSPLoadOptions(VCSPImageLoaderBuilder builder) {
        this.builder = builder;
    }

    /**
     * Rebinding replaces any earlier builder, so apply() returns the latest one.
     */
    public void setBuilder(VCSPImageLoaderBuilder builder) {
        this.builder = builder;
    }

    public boolean isOnlyFromCache() {
        return onlyFromCache;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public VCSPVipScalingUtils.ScaleType getActualScaleType() {
        return actualScaleType;
    }

    public VCSPVipScalingUtils.ScaleType getPlaceHolderScaleType() {
        return placeHolderScaleType;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getPlaceholderImage() {
        return placeholderImage;
    }

    public boolean isAsCircle() {
        return asCircle;
    }

    public boolean isAsRound() {
        return asRound;
    }

    public int getRoundBorderColor() {
        return roundBorderColor;
    }

    public int getRoundBorderWidth() {
        return roundBorderWidth;
    }

    public float getTopLeft() {
        return topLeft;
    }

    public float getTopRight() {
        return topRight;
    }

    public float getBottomRight() {
        return bottomRight;
    }

    public float getBottomLeft() {
        return bottomLeft;
    }

    public VCSPVipScalingUtils.ScaleType getFailureScaleType() {
        return failureScaleType;
    }

    public int getFailureImage() {
        return failureImage;
    }

    public Drawable getFailureDrawable() {
        return failureDrawable;
    }

    public VCSPVipScalingUtils.ScaleType getProgressBarScaleType() {
        return progressBarScaleType;
    }

    public int getProgressBarImage() {
        return progressBarImage;
    }

    public Drawable getProgressBarDrawable() {
        return progressBarDrawable;
    }

    public int getReSizeWidth() {
        return reSizeWidth;
    }

    public int getReSizeHeight() {
        return reSizeHeight;
    }

    public VCSPImageLoaderCallback getImageLoaderCallback() {
        return imageLoaderCallback;
    }

    public VCSPImageLoaderPostProcessor getImageLoaderPostProcessor() {
        return imageLoaderPostProcessor;
    }

    /**
     * apply only from cache
     * 仅在当前缓存做加载
     *
     * @return
     */
    public VCSPLoadOptions setOnlyFromCache(boolean onlyFromCache) {
        // Stored as given; the options only record the flag for whoever reads isOnlyFromCache.
        this.onlyFromCache = onlyFromCache;
        return this;
    }

    /**
     * Sets the duration of the fade animation.
     * 当图片从占位图过渡到实际图片时候的动画
     *
     * @return
     */
    public VCSPLoadOptions setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    /**
     * Sets the scale type.
     *
     * @param actualScaleType
     * @return
     */
    public VCSPLoadOptions setActualScaleType(VCSPVipScalingUtils.ScaleType actualScaleType) {
        this.actualScaleType = actualScaleType;
        return this;
    }


    /**
     * Displays the image as a circle.
     *
     * @return
     */
    public VCSPLoadOptions setAsCircle() {
        // Does not clear asRound, so setCornersRadius followed by setAsCircle leaves both flags
        // true, while the reverse order leaves only asRound because setCornersRadius clears
        // asCircle.
        this.asCircle = true;
        return this;
    }

    /**
     * Sets the radius for rounded corners.
     *
     * @param radius
     * @return
     */
    public VCSPLoadOptions setCornersRadius(float radius) {
        // One radius for all four corners, e.g. 8f gives 8, 8, 8, 8, and like the four-value form
        // it switches to rounded mode.
        return setCornersRadius(radius, radius, radius, radius);
    }

    /**
     * Sets the radii for rounded corners and turns off the circle mode.
     *
     * @param topLeftR
     * @param topRightR
     * @param bottomRightR
     * @param bottomLeftR
     * @return
     */
    public VCSPLoadOptions setCornersRadius(float topLeftR, float topRightR, float bottomRightR, float bottomLeftR) {
        // Parameters run clockwise from the top left (top-left, top-right, bottom-right,
        // bottom-left), unlike the field order of top-left, top-right, bottom-left, bottom-right.
        this.asRound = true;
        this.asCircle = false;
        this.topLeft = topLeftR;
        this.topRight = topRightR;
        this.bottomRight = bottomRightR;
        this.bottomLeft = bottomLeftR;
        return this;
    }

    /**
     * Sets the border color.
     *
     * @param roundBorderColor
     * @return
     */
    public VCSPLoadOptions setRoundBorderColor(@ColorInt int roundBorderColor) {
        this.roundBorderColor = roundBorderColor;
        return this;
    }

    /**
     * Sets the border width.
     *
     * @param roundBorderWidth
     * @return
     */
    public VCSPLoadOptions setRoundBorderWidth(int roundBorderWidth) {
        this.roundBorderWidth = roundBorderWidth;
        return this;
    }

    /**
     * Sets the border color and width.
     *
     * @param roundBorderColor
     * @param roundBorderWidth
     * @return
     */
    public VCSPLoadOptions setRoundBorder(@ColorInt int roundBorderColor, int roundBorderWidth) {
        // Sets both border values in one call, the same as calling the two single setters.
        this.roundBorderColor = roundBorderColor;
        this.roundBorderWidth = roundBorderWidth;
        return this;
    }

    /**
     * Sets the failure drawable or drawable id.
     *
     * @param failureImage
     * @return
     */
    public VCSPLoadOptions setFailureImage(@DrawableRes int failureImage) {
        // Only the resource id changes; a Drawable set through the other overload stays, so both
        // may be set at once.
        this.failureImage = failureImage;
        return this;
    }

    public VCSPLoadOptions setFailureImage(Drawable failureImage) {
        this.failureDrawable = failureImage;
        return this;
    }

    /**
     * Sets the failure scale type.
     *
     * @param failureScaleType
     * @return
     */
    public VCSPLoadOptions setFailureScaleType(VCSPVipScalingUtils.ScaleType failureScaleType) {
        this.failureScaleType = failureScaleType;
        return this;
    }

    /**
     * Sets the failure drawable or drawable id and the scale type.
     *
     * @param failureImage
     * @return
     */
    public VCSPLoadOptions setFailureImage(@DrawableRes int failureImage, VCSPVipScalingUtils.ScaleType ScaleType) {
        // Sets the id and scale type together and leaves failureDrawable untouched.
        this.failureImage = failureImage;
        this.failureScaleType = ScaleType;
        return this;
    }

    public VCSPLoadOptions setFailureImage(Drawable failureImage, VCSPVipScalingUtils.ScaleType ScaleType) {
        // Sets the Drawable and scale type together and leaves the resource id untouched.
        this.failureDrawable = failureImage;
        this.failureScaleType = ScaleType;
        return this;
    }

    /**
     * Sets the progressBar drawable or drawable id.
     *
     * @param progressBarImage
     * @return
     */
    public VCSPLoadOptions setProgressBarImage(@DrawableRes int progressBarImage) {
        // Only the resource id changes; progressBarDrawable stays as it was.
        this.progressBarImage = progressBarImage;
        return this;
    }

    public VCSPLoadOptions setProgressBarImage(Drawable progressBarImage) {
        this.progressBarDrawable = progressBarImage;
        return this;
    }

    /**
     * Sets the progressBar scale type.
     *
     * @return
     */
    public VCSPLoadOptions setProgressBarScaleType(VCSPVipScalingUtils.ScaleType progressBarScaleType) {
        this.progressBarScaleType = progressBarScaleType;
        return this;
    }

    /**
     * Sets the progressBar drawable or drawable id and the scale type.
     *
     * @param progressBarImage
     * @return
     */
    public VCSPLoadOptions setProgressBarImage(@DrawableRes int progressBarImage, VCSPVipScalingUtils.ScaleType ScaleType) {
        this.progressBarImage = progressBarImage;
        this.progressBarScaleType = ScaleType;
        return this;
    }

    public VCSPLoadOptions setProgressBarImage(Drawable progressBarImage, VCSPVipScalingUtils.ScaleType ScaleType) {
        // Sets the Drawable and scale type together and leaves the resource id untouched.
        this.progressBarDrawable = progressBarImage;
        this.progressBarScaleType = ScaleType;
        return this;
    }

    /**
     * Sets the placeholder scale type.
     *
     * @param placeHolderScaleType
     * @return
     */
    public VCSPLoadOptions setPlaceHolderScaleType(VCSPVipScalingUtils.ScaleType placeHolderScaleType) {
        this.placeHolderScaleType = placeHolderScaleType;
        return this;
    }


    /**
     * Only the resource id changes; placeholderDrawable stays as it was.
     */
    public VCSPLoadOptions setPlaceholderImage(@DrawableRes int placeholderImage) {
        this.placeholderImage = placeholderImage;
        return this;
    }

    public VCSPLoadOptions setPlaceholderImage(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        return this;
    }

    /**
     * Sets the placeholder with the scale type.
     *
     * @param placeholderImage
     * @return
     */
    public VCSPLoadOptions setPlaceholderImage(@DrawableRes int placeholderImage, VCSPVipScalingUtils.ScaleType placeHolderScaleType) {
        // Sets the id and scale type together, the same as the two single setters in turn.
        this.placeholderImage = placeholderImage;
        this.placeHolderScaleType = placeHolderScaleType;
        return this;
    }

    public VCSPLoadOptions setPlaceholderImage(Drawable placeholderDrawable, VCSPVipScalingUtils.ScaleType placeHolderScaleType) {
        this.placeholderDrawable = placeholderDrawable;
        this.placeHolderScaleType = placeHolderScaleType;
        return this;
    }


    /**
     * 设置重新调整图片大小
     *
     * @param width
     * @param height
     * @return
     */
    public VCSPLoadOptions setLoadResize(int width, int height) {
        // Values are stored without checks, so 0 or negative sizes pass through unchanged.
        this.reSizeWidth = width;
        this.reSizeHeight = height;
        return this;
    }

    public VCSPLoadOptions setImageLoaderCallback(VCSPImageLoaderCallback callback) {
        // VCSPImageService calls this through the builder's load options with the callback given
        // to loadImage.
        this.imageLoaderCallback = callback;
        return this;
    }

    public VCSPLoadOptions setImageLoaderPostProcessor(VCSPImageLoaderPostProcessor basePostprocessor) {
        // Stored as given; passing null clears any earlier post-processor.
        this.imageLoaderPostProcessor = basePostprocessor;
        return this;
    }

    public VCSPImageLoaderBuilder apply() {
        // Lets a chain such as loadOptions().setAsCircle().apply() return to the builder; null if
        // no builder was bound.
        return builder;
    }
}
