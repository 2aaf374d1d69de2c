/*
 * A share card that shows up to three ranked goods in ShareGoodsRankingCardItemView slots and
 * renders itself to a bitmap once their images have loaded. init hides all three slots, and
 * setData shows and fills one slot per list entry. render relies on setData having stored the
 * list, because downloadGoodsImgs uses the list size to choose which slots to load. Each filled
 * slot starts two downloads, the goods image and the brand logo. When every download in the merged
 * stream completes, the card is measured without limits, laid out and captured from its drawing
 * cache.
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

public class ShareGoodsRankingCardView extends LinearLayout implements IShareView {
    ShareGoodsRankingCardItemView cartItem1;
    ShareGoodsRankingCardItemView cartItem2;
    ShareGoodsRankingCardItemView cartItem3;
    private List<V2Goods> goodsList;

    public ShareGoodsRankingCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsRankingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Hiding every slot up front means a list shorter than three leaves the unused slots out of
     * the layout.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_card, this, true);
        findView();
        cartItem1.setVisibility(GONE);
        cartItem2.setVisibility(GONE);
        cartItem3.setVisibility(GONE);
    }

    /**
     * A list longer than three shows only its first three goods; a list of 1 shows only the first
     * slot.
     */
    public void setData(List<V2Goods> list) {
        goodsList = list;
        if (list.size() > 0) {
            cartItem1.setVisibility(VISIBLE);
            cartItem1.setData(list.get(0));
        }

        if (list.size() > 1) {
            cartItem2.setVisibility(VISIBLE);
            cartItem2.setData(list.get(1));
        }

        if (list.size() > 2) {
            cartItem3.setVisibility(VISIBLE);
            cartItem3.setData(list.get(2));
        }
    }

    @Override
    public void render(OnCompleteCallback callback) {
        // Emitted bitmaps are dropped here; only completion matters, because it means every
        // download in the merged stream has finished.
        downloadGoodsImgs(getContext(), goodsList).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                // The first failed download ends the stream, so the callback gets that error and
                // no bitmap is captured.
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                // Measuring with UNSPECIFIED gives the card its full preferred size off screen;
                // layout at the origin then sizes the drawing cache that gets copied into the
                // bitmap.
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bitmap);
            }
        });
    }

    /**
     * The URLs come from each item's stored goods, so setData must have filled the slots first. A
     * list of 2 gives four sources: image and logo for slot 1, then image and logo for slot 2.
     * Goods images pass the placeholder resource, while logos pass 0 in that place.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> goods) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        if (goods.size() > 0) {
            observables.add(ShareUtils.downloadImage(context, cartItem1.getImageView(), cartItem1.getImageUrl(),0, R.mipmap.share_goods_placeholder, false));
            observables.add(ShareUtils.downloadImage(context, cartItem1.getBrandImageView(), cartItem1.getBrandUrl(), 0, 0, false));
        }

        if (goods.size() > 1) {
            observables.add(ShareUtils.downloadImage(context, cartItem2.getImageView(), cartItem2.getImageUrl(),0, R.mipmap.share_goods_placeholder, false));
            observables.add(ShareUtils.downloadImage(context, cartItem2.getBrandImageView(), cartItem2.getBrandUrl(), 0, 0, false));
        }

        if (goods.size() > 2) {
            observables.add(ShareUtils.downloadImage(context, cartItem3.getImageView(), cartItem3.getImageUrl(),0, R.mipmap.share_goods_placeholder, false));
            observables.add(ShareUtils.downloadImage(context, cartItem3.getBrandImageView(), cartItem3.getBrandUrl(), 0, 0, false));
        }
        return Observable.merge(observables);
    }

    private void findView() {
        cartItem1 = (ShareGoodsRankingCardItemView) findViewById(R.id.share_goods_ranking_1);
        cartItem2 = (ShareGoodsRankingCardItemView) findViewById(R.id.share_goods_ranking_2);
        cartItem3 = (ShareGoodsRankingCardItemView) findViewById(R.id.share_goods_ranking_3);
    }
}
