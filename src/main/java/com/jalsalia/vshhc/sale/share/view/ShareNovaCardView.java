/*
 * Renders a share card that shows one image, loaded with Glide from the URL given to setData, and
 * passes a snapshot of the whole view to the callback. If the load fails, a bundled placeholder
 * stands in for the image, with a smaller corner radius than a loaded image gets. Both paths
 * measure and lay out the view off-screen first, because the bitmap is scaled to the image view's
 * size and that size is only known after layout.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareNovaCardView extends LinearLayout implements IShareView {

    private String url;
    /**
     * Set once the first snapshot is delivered. After that, both Glide handlers return at once, so
     * callback.onComplete runs at most once for this view.
     */
    private boolean completed;

    ImageView share_nova_card_img;

    public ShareNovaCardView(Context context) {
        this(context, null);
    }

    public ShareNovaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_nova_card, this, true);
        findView();
    }

    /**
     * Only stores the URL; nothing loads until render, so this must be called first.
     */
    public void setData(String url) {
        this.url = url;
    }

    @Override
    public void render(OnCompleteCallback callback) {
        Glide.with(this).asBitmap()
                .load(GlideUtils.getGlideUrl(this.url))
                .into(new SimpleTarget<Bitmap>(){

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (completed){
                            return;
                        }
                        // A null callback skips all work and leaves completed false.
                        if (callback != null) {
                            setDrawingCacheEnabled(true);
                            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            setDrawingCacheBackgroundColor(Color.WHITE);
                            // Measuring with unspecified specs and laying out at the measured size
                            // gives the image view a real width and height to scale the
                            // placeholder to.
                            measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED));
                            layout(0, 0, getMeasuredWidth(),getMeasuredHeight());
                            int width = share_nova_card_img.getWidth();
                            int height = share_nova_card_img.getHeight();
                            Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.mipmap.share_goods_placeholder);
                            placeholder = BitmapUtils.scaleBitmap(placeholder, width, height);
                            // The corner radius is 10 dp on failure and 15 dp on success.
                            placeholder = BitmapUtils.getRoundedCornerBitmap(placeholder, Utils.dip2px(getContext(),10));
                            share_nova_card_img.setImageBitmap(placeholder);
                            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                            callback.onComplete(bitmap);
                            completed = true;
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (completed){
                            return;
                        }
                        if (callback != null) {
                            setDrawingCacheEnabled(true);
                            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            setDrawingCacheBackgroundColor(Color.WHITE);
                            measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED));
                            layout(0, 0, getMeasuredWidth(),getMeasuredHeight());
                            // The loaded bitmap is scaled to the image view's laid-out size before
                            // rounding, so its pixels match the box the layout gave that view.
                            resource = BitmapUtils.scaleBitmap(resource, share_nova_card_img.getWidth(), share_nova_card_img.getHeight());
                            resource = BitmapUtils.getRoundedCornerBitmap(resource, Utils.dip2px(getContext(),15));
                            share_nova_card_img.setImageBitmap(resource);
                            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                            callback.onComplete(bitmap);
                            completed = true;
                        }
                    }
                });
    }


    /**
     * Resolves the single image view from the layout that init inflated.
     */
    private void findView(){
        share_nova_card_img = (ImageView)findViewById(R.id.share_nova_card_img);
    }
}
