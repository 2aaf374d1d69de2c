/*
 * Produces the fixed share-card background bitmap for a callback and has no layout or data of its
 * own. render asks Glide for the bitmap resource asynchronously and reports whichever result
 * arrives.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsalia.vshhc.R;

public class ShareEdlpCardView implements IShareView{

    private final Context context;

    public ShareEdlpCardView(Context context) {
        this.context = context;
    }

    @Override
    public void render(OnCompleteCallback callback) {
        Glide.with(this.context).asBitmap().load(R.mipmap.bg_share_edlp_card).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onComplete(BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_edlp_card));
                }
            }
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onComplete(resource);
                }
            }
        });
    }
}
