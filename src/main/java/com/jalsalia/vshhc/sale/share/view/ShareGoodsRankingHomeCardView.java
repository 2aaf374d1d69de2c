/*
 * A home-page version of the ranking share card: it shows up to three goods in
 * ShareGoodsRankingHomeItemView rows and renders itself to a bitmap once their images have loaded.
 * init hides the three rows, and setData shows and fills one row per list entry, passing each row
 * its rank index and the larger style 1. render reuses the stored list to download only the goods
 * image for each filled row. When the merged downloads complete, it measures, lays out and
 * captures the card through its drawing cache.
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

public class ShareGoodsRankingHomeCardView extends LinearLayout implements IShareView {
    ShareGoodsRankingHomeItemView cartItem1;
    ShareGoodsRankingHomeItemView cartItem2;
    ShareGoodsRankingHomeItemView cartItem3;
    /**
     * Stored by setData so render knows how many rows to load; render before setData would have no
     * list here.
     */
    private List<V2Goods> goodsList;

    public ShareGoodsRankingHomeCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsRankingHomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_home_card, this, true);
        findView();
        cartItem1.setVisibility(GONE);
        cartItem2.setVisibility(GONE);
        cartItem3.setVisibility(GONE);
    }

    public void setData(List<V2Goods> list) {
        goodsList = list;
        if (list.size() > 0) {
            cartItem1.setVisibility(VISIBLE);
            // The index passed second picks the row's rank badge, so row 1 gets the top-1 badge;
            // style 1 switches the row to its larger text sizes.
            cartItem1.setValue(list.get(0), 0);
            cartItem1.setStyle(1);
        }
        if (list.size() > 1) {
            cartItem2.setVisibility(VISIBLE);
            cartItem2.setValue(list.get(1), 1);
            cartItem2.setStyle(1);
        }
        if (list.size() > 2) {
            cartItem3.setVisibility(VISIBLE);
            cartItem3.setValue(list.get(2), 2);
            cartItem3.setStyle(1);
        }
    }

    /**
     * One source per filled row and no brand logos, so a list of 3 merges three downloads, each
     * with the goods placeholder resource.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> list) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        if (list.size() > 0) {
            observables.add(ShareUtils.downloadImage(context, cartItem1.getImageView(), cartItem1.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
        }
        if (list.size() > 1) {
            observables.add(ShareUtils.downloadImage(context, cartItem2.getImageView(), cartItem2.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
        }
        if (list.size() > 2) {
            observables.add(ShareUtils.downloadImage(context, cartItem3.getImageView(), cartItem3.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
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
                // The first failed download ends the stream and goes to the callback, and no
                // bitmap is made.
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                // Unlimited measure specs let the card take its full preferred size off screen
                // before layout and the drawing cache capture.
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

    private void findView() {
        cartItem1 = (ShareGoodsRankingHomeItemView) findViewById(R.id.share_goods_ranking_1);
        cartItem2 = (ShareGoodsRankingHomeItemView) findViewById(R.id.share_goods_ranking_2);
        cartItem3 = (ShareGoodsRankingHomeItemView) findViewById(R.id.share_goods_ranking_3);
    }
}
