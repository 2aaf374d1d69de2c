/*
 * Renders a share card listing up to three products into a bitmap once their images have loaded.
 * setData fills the three item views from the list and chooses their text layout.
 * downloadGoodsImgs takes each filled item's image view and URL and merges one ShareUtils download
 * per item. render subscribes to that stream and, on completion, measures, lays out and snapshots
 * the card from its drawing cache. setData must come before render, because the URLs come from the
 * items and the list size from the stored goodsList.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.V2Goods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsListCardView extends LinearLayout implements IShareView {

    ShareGoodsListCardItemView cartItem1;
    ShareGoodsListCardItemView cartItem2;
    ShareGoodsListCardItemView cartItem3;

    private List<V2Goods> goodsList;

    public ShareGoodsListCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_list_card, this, true);
        findView();
        // Items start hidden, and setData reveals only those that have a product.
        cartItem1.setVisibility(View.GONE);
        cartItem2.setVisibility(View.GONE);
        cartItem3.setVisibility(View.GONE);
    }

    /**
     * goodsList must be non-null, and entries after the third are ignored. Each later block
     * overrides the alignment set by the earlier ones: one or two products give HORIZONTAL for
     * every shown item, and three products give VERTICAL for all three.
     */
    public void setData(List<V2Goods> goodsList) {
        this.goodsList = goodsList;
        if (goodsList.size() > 0) {
            cartItem1.setVisibility(View.VISIBLE);
            cartItem1.setData(goodsList.get(0));
            cartItem1.setTextAlign(LinearLayout.HORIZONTAL);
        }
        if (goodsList.size() > 1) {
            cartItem2.setVisibility(View.VISIBLE);
            cartItem2.setData(goodsList.get(1));
            cartItem1.setTextAlign(LinearLayout.HORIZONTAL);
            cartItem2.setTextAlign(LinearLayout.HORIZONTAL);
        }
        if (goodsList.size() > 2) {
            cartItem3.setVisibility(View.VISIBLE);
            cartItem3.setData(goodsList.get(2));
            cartItem1.setTextAlign(LinearLayout.VERTICAL);
            cartItem2.setTextAlign(LinearLayout.VERTICAL);
            cartItem3.setTextAlign(LinearLayout.VERTICAL);
        }
    }

    /**
     * The list is used only for its size; the URLs are read back from the item views, so those
     * views must already hold data from setData. An empty list merges no sources and the merged
     * stream completes at once, so render captures the card with no items shown.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> goodsList) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        if (goodsList.size() > 0) {
            observables.add(ShareUtils.downloadImage(context, cartItem1.getImageView(), cartItem1.getImageUrl()));
        }
        if (goodsList.size() > 1) {
            observables.add(ShareUtils.downloadImage(context, cartItem2.getImageView(), cartItem2.getImageUrl()));
        }
        if (goodsList.size() > 2) {
            observables.add(ShareUtils.downloadImage(context, cartItem3.getImageView(), cartItem3.getImageUrl()));
        }
        return Observable.merge(observables);
    }

    @Override
    public void render(OnCompleteCallback callback) {
        downloadGoodsImgs(getContext(), goodsList).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                // A single failed download ends the merged stream, so the callback receives only
                // the error.
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bitmap);
            }
        });
    }

    private void findView() {
        cartItem1 = (ShareGoodsListCardItemView) findViewById(R.id.share_goods_list_1);
        cartItem2 = (ShareGoodsListCardItemView) findViewById(R.id.share_goods_list_2);
        cartItem3 = (ShareGoodsListCardItemView) findViewById(R.id.share_goods_list_3);
    }
}
