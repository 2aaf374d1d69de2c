/*
 * Vertical panel that inflates a layout holding a VipLoadingLongScaleImageView, enables zoom on
 * it, and hands load, markup, recycle and clear calls on to that view. loadImage rewrites the URL
 * through UrlAnalyzeUtil before loading and registers the panel as the image's click listener.
 */
package com.jalsalia.vshhc.base.widget.longlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.UrlAnalyzeUtil;

/**
 * 长图加载控件 <br/> <br/>
 */
public class LongImagePanelLayout extends LinearLayout implements View.OnClickListener {
    protected String url = "";
    protected VipLoadingLongScaleImageView mLongImage;

    public LongImagePanelLayout(Context context) {
        this(context, null);
    }

    public LongImagePanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongImagePanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_panel_longimage, this);
        mLongImage = (VipLoadingLongScaleImageView) findViewById(R.id.detail_long_image);
        // Only stored here; the image view applies it when an image file is shown.
        mLongImage.setIsZoomEnabled(true);
    }

    public void loadImage(String url) {
        // The rewritten URL is the one stored in this.url and loaded.
        url = UrlAnalyzeUtil.buildUrl(url, getContext());
        this.url = url;
        mLongImage.setOnImageClickListener(this);
        mLongImage.loadData(url);
    }

    public void setNoneMarkupConfig(boolean isLongImage) {
        mLongImage.setNoneMarkupConfig(isLongImage);
    }


    public void recycle() {
        if (mLongImage != null) {
            mLongImage.recycle();
        }
    }

    public void clear() {
        if (mLongImage != null) {
            mLongImage.clear();
            // After this, loadImage and setNoneMarkupConfig must not be called, as only recycle
            // and clear check mLongImage for null.
            mLongImage = null;
        }
    }


    @Override
    public void onClick(View v) {
    }
}
