/*
 * Builds a lottery share card from a LotteryInfo and an advert background, then captures it as a
 * Bitmap. setData fills the grid and the time text. render merges the advert background download
 * with one image download per lottery item of type 3, and each download writes its result into the
 * card's views. When all complete, render measures, lays out and snapshots the view for the
 * callback. Only a failed background load fails the render; failed item images still complete.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.LotteryInfo;
import com.jalsalia.vshhc.sale.model.LotteryItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.LotteryGridView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareLotteryCardView extends LinearLayout implements IShareView {

    public ShareLotteryCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareLotteryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Set by setData and read by downloadGoodsImgs to find the items needing images; while it is
     * null, only the background is downloaded.
     */
    LotteryInfo lotteryInfo;
    LotteryGridView lotteryGridView;
    TextView tvTime;
    ImageView bgAd;

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_lottery_card, this, true);

        findView();
    }

    /**
     * data must be non-null; the grid gets the card item layout before its list, and position 0 is
     * selected.
     */
    public void setData(LotteryInfo data) {
        lotteryInfo = data;

        lotteryGridView.setItemResource(R.layout.item_recy_lottery_item_card);
        lotteryGridView.setListData(data.lotteryItems);
        lotteryGridView.setCurrentPosition(0);

        tvTime.setText(data.lotteryShowTimeText);
    }

    /**
     * Fetches one advert and uses only its first item; the downloaded file is shown in bgAd, and
     * its decoded bitmap is emitted, which render ignores. An empty ad list, a failed ad request
     * or a failed image download each end the stream with the same exception message.
     */
    public Observable<Bitmap> downloadAdBgImage() {
        return Observable.create(emitter -> {
            AdvertNetworks.getSingleAd("1084", new AdvertNetworks.GetAdvertCallback() {
                @Override
                public void onSuccess(List<SalesADDataItemV2> list) {
                    if (!list.isEmpty()) {
                        SalesADDataItemV2 data = list.get(0);
                        GlideUtils.downloadFile(getContext(), data.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
                            @Override
                            public void finish(File bitmap) {
                                // A zero width is skipped so the ratio below never divides by it,
                                // leaving bgAd's layout size as it was.
                                if (data.getImageWidth() != 0) {
                                    int defaultImgWidth = AndroidUtils.dip2px(getContext(), 375.0f);
                                    // Keeps the image's aspect ratio at a 375 dp width; if 375 dp
                                    // is 1000 px and the image is 750 × 1500, the height is 1000 ×
                                    // 2.0 = 2000 px after the int cast.
                                    int defaultImgHeight = (int) (defaultImgWidth * ((float) data.getImageHeight() / data.getImageWidth()));

                                    // The cast requires bgAd to sit inside a ConstraintLayout in
                                    // the inflated layout.
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bgAd.getLayoutParams();
                                    params.width = defaultImgWidth;
                                    params.height = defaultImgHeight;
                                    bgAd.setLayoutParams(params);
                                }
                                bgAd.setImageURI(Uri.fromFile(bitmap));
                                emitter.onNext(BitmapFactory.decodeFile(bitmap.getPath()));
                                emitter.onComplete();
                            }

                            @Override
                            public void loadError(Drawable errorDrawable) {
                                emitter.onError(new Exception("下载背景图失败"));
                            }
                        });
                    } else {
                        emitter.onError(new Exception("下载背景图失败"));
                    }
                }

                @Override
                public void onFailed() {
                    emitter.onError(new Exception("下载背景图失败"));
                }
            });

        });
    }

    /**
     * The background observable always comes first; each type-3 item adds one more, so two such
     * items give three observables to merge.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context) {
        List<Observable<Bitmap>> observables = new ArrayList<>();

        observables.add(downloadAdBgImage());

        if (lotteryInfo != null && lotteryInfo.lotteryItems != null) {
            for (LotteryItem item : lotteryInfo.lotteryItems) {
                if (item.type == 3) {
                    observables.add(downloadImage(item.itemId, item.value));
                }
            }
        }

        return Observable.merge(observables);
    }

    /**
     * Posts the downloaded bitmap into the grid cell for itemId and then completes; it never emits
     * onNext.
     */
    private Observable<Bitmap> downloadImage(int itemId, String url) {
        return Observable.create(emitter ->
                ShareUtils.downloadRoundFile(getContext(), url, 0, 0, false, new GlideUtils.BitmapDownloadCallback() {
                    @Override
                    public void finish(Bitmap bitmap) {
                        lotteryGridView.setItemImage(itemId, bitmap);
                        emitter.onComplete();
                    }

                    @Override
                    public void loadError(Drawable errorDrawable) {
                        // A failed item image still completes, so it cannot stop the snapshot;
                        // setItemImage is simply not called for that cell.
                        emitter.onComplete();
                    }
                }));
    }

    @Override
    public void render(OnCompleteCallback callback) {
        downloadGoodsImgs(getContext()).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
            }

            // Reached when the background stream errors; the card is then not captured.
            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                // Zero-size UNSPECIFIED specs give the natural content size, including the resized
                // background, and layout applies it before getDrawingCache draws the card.
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                measure(w, h);
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Bitmap bp = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bp);
            }
        });


    }

    private void findView() {
        lotteryGridView = findViewById(R.id.lottery_share_card_gridview);
        tvTime = findViewById(R.id.lottery_share_card_time);
        bgAd = findViewById(R.id.lottery_share_card_bg);
    }
}
