/*
 * Subclass of the library GifImageView whose image, background and URI setters first pass through
 * GifViewUtils, and the superclass setter runs only when that helper returns true. The
 * constructors that take an AttributeSet parse it with GifViewUtils.initImageView, keep the result
 * in a field and apply it at once through postInit. The no-argument postInit reapplies those saved
 * attributes later.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

/**
 * GifImageView 的子类：构造后通过 postInit(attributes) 应用解析出的图片与背景资源
 */
public class LoopOneGifImageView extends GifImageView {

    /**
     * Attributes parsed in the constructor; the no-argument postInit reads them again.
     */
    GifViewUtils.GifImageViewAttributes attributes;

    public LoopOneGifImageView(final Context context) {

        this(context, null);
    }

    public LoopOneGifImageView(final Context context, final AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public LoopOneGifImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Runs after the superclass constructor, so the attributes are applied on top of whatever
        // the superclass already set up.
        attributes = GifViewUtils.initImageView(this, attrs, defStyle, 0);

        postInit(attributes);
    }

    public LoopOneGifImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

        attributes = GifViewUtils.initImageView(this, attrs, defStyleAttr, defStyleRes);

        postInit(attributes);
    }

    public void postInit() {
        postInit(attributes);
    }

    /**
     * Does nothing for null attributes; otherwise copies the freeze flag and applies only positive
     * resource ids.
     */
    public void postInit(GifViewUtils.GifImageViewAttributes attributes) {
        if (attributes != null) {
            mFreezesAnimation = attributes.freezesAnimation;

            if (attributes.mSourceResId > 0) {
                // Calls the superclass setter directly, so the GifViewUtils.setResource check in
                // the override below is not run for the parsed resources.
                super.setImageResource(attributes.mSourceResId);
            }

            if (attributes.mBackgroundResId > 0) {
                super.setBackgroundResource(attributes.mBackgroundResId);
            }
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // The superclass also receives the URI only when GifViewUtils.setGifImageUri returns true.
        if (GifViewUtils.setGifImageUri(this, uri)) {
            super.setImageURI(uri);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (GifViewUtils.setResource(this, true, resId)) {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        if (GifViewUtils.setResource(this, false, resId)) {
            super.setBackgroundResource(resId);
        }
    }

    private boolean mFreezesAnimation = false;

    /**
     * Keeps the flag locally and passes it to the superclass; postInit also writes it from the
     * parsed attributes.
     */
    @Override
    public void setFreezesAnimation(boolean freezesAnimation) {
        mFreezesAnimation = freezesAnimation;
        super.setFreezesAnimation(freezesAnimation);
    }
}
