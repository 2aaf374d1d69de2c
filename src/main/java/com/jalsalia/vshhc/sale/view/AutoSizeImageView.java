package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image that fills a given width and takes the height that keeps the image's own aspect ratio.
 */
public class AutoSizeImageView extends AppCompatImageView {

    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sizes the view to viewWidth and viewWidth * imageHeight / imageWidth, then loads url with
     * placeholder shown meanwhile. Without a valid image size the height is left as it is.
     */
    public void setImage(String url, int placeholder, int imageWidth, int imageHeight, int viewWidth) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && imageWidth > 0 && imageHeight > 0) {
            params.width = viewWidth;
            params.height = viewWidth * imageHeight / imageWidth;
            setLayoutParams(params);
        }
        setScaleType(ScaleType.FIT_XY);
        Glide.with(getContext()).load(url).placeholder(placeholder).into(this);
    }
}
