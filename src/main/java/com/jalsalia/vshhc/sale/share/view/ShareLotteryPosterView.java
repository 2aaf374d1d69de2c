/*
 * Builds an off-screen lottery share poster and turns it into a bitmap. setData fills the time
 * text, the prize grid and a circular QR code decoded from Base64. render then starts the advert
 * background download and one download per image item, merged into a single stream. Once every
 * download has completed, the view measures and lays itself out at its natural size and hands a
 * drawing-cache bitmap to the callback. setData must run before render, because render reads
 * lotteryInfo to choose which item images to fetch.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.LotteryInfo;
import com.jalsalia.vshhc.sale.model.LotteryItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.LotteryGridView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareLotteryPosterView extends LinearLayout implements IShareView {

    ImageView share_lottery_qrcode;
    ImageView bgAd;
    LotteryInfo lotteryInfo;
    LotteryGridView lotteryGridView;
    TextView tvTime;
    String qrcode;

    /**
     * Collects each bitmap that render's merged stream emits. Only the advert download emits a
     * value; the item downloads just complete.
     */
    List<Bitmap> bitmaps = new ArrayList<>();

    public ShareLotteryPosterView(Context context) {
        this(context,null);
    }

    public ShareLotteryPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this view itself, so findView must come after it to resolve the
     * child views.
     */
    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_share_lottery_poster,this,true);
        findView();
    }

    /**
     * Stores the lottery data for the later downloads, fills the grid using the poster item layout
     * and selects the first item. lotteryInfo must not be null, since its fields are read at once.
     */
    public void setData(LotteryInfo lotteryInfo, String qrcode){
        this.lotteryInfo = lotteryInfo;
        tvTime.setText(lotteryInfo.lotteryShowTimeText);
        lotteryGridView.setItemResource(R.layout.item_recy_lottery_item_poster);
        lotteryGridView.setListData(lotteryInfo.lotteryItems);
        lotteryGridView.setCurrentPosition(0);
        this.qrcode = qrcode;
        // A null or empty qrcode leaves the QR image as the layout sets it. Otherwise the string
        // is read as Base64 text, decoded to image bytes and shown as a circular bitmap.
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] byteArray = qrcode.getBytes(StandardCharsets.UTF_8);
            if (byteArray != null) {
                byteArray = Base64.decode(byteArray, Base64.DEFAULT);
                Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                share_lottery_qrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrcodeBitmap));
            }
        }
    }

    /**
     * Wraps the callback-based advert request in an Observable. It emits the downloaded background
     * bitmap once, completes without a value when the advert list is empty, and errors if either
     * the request or the image download fails.
     */
    public Observable<Bitmap> downloadAdBgImage(){
        return Observable.create(emitter -> {
                    AdvertNetworks.getSingleAd("1085", new AdvertNetworks.GetAdvertCallback() {
                        @Override
                        public void onSuccess(List<SalesADDataItemV2> salesADDataItemV2s) {
                            if (!salesADDataItemV2s.isEmpty()){
                                SalesADDataItemV2 salesADDataItemV2 = salesADDataItemV2s.get(0);
                                GlideUtils.downloadFile(getContext(),salesADDataItemV2.getImageUrl(),new GlideUtils.ImageDownloadCallback(){
                                    @Override
                                    public void finish(File file) {
                                        // Sizes the background to the advert's aspect ratio at a
                                        // 375 dp width; a zero width skips the resize and so
                                        // avoids dividing by zero. If dip2px returns 750 and the
                                        // advert is 1080 by 1440, the height is 750 * 1440 / 1080
                                        // = 1000.
                                        if (salesADDataItemV2.getImageWidth() != 0){
                                            int width = AndroidUtils.dip2px(getContext(),375);
                                            int height = (int)(width * ((float)salesADDataItemV2.getImageHeight()/
                                                    (float)salesADDataItemV2.getImageWidth()));
                                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)bgAd.getLayoutParams();
                                            layoutParams.width = width;
                                            layoutParams.height = height;
                                            bgAd.setLayoutParams(layoutParams);
                                        }
                                        // The view shows the file directly, while a bitmap decoded
                                        // from the same file goes downstream and then ends this
                                        // source.
                                        bgAd.setImageURI(Uri.fromFile(file));
                                        emitter.onNext(BitmapFactory.decodeFile(file.getPath()));
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void loadError(Drawable placeholder) {
                                        emitter.onError(new Exception("下载背景图失败"));
                                    }
                                });
                            } else {
                                emitter.onComplete();
                            }

                        }

                        @Override
                        public void onFailed() {
                            emitter.onError(new Exception("下载背景图失败"));
                        }
                    });
                }
        );
    }

    /**
     * Merges the background download with one download for each item whose type is 3, using
     * item.value as the image URL. The merged stream completes only after every source completes,
     * and errors as soon as one source errors.
     */
    public Observable<Bitmap> downloadGoodsImgs(final Context context){
        List<Observable<Bitmap>> list = new ArrayList<>();
        list.add(downloadAdBgImage());
        if (lotteryInfo != null && lotteryInfo.lotteryItems != null){
            for (LotteryItem item : lotteryInfo.lotteryItems) {
                if (item.type == 3){
                    list.add(downloadImage(item.itemId,item.value));
                }
            }
        }
        return Observable.merge(list);
    }
    /**
     * Fetches one item image and places it in the grid cell for itemId. It completes without
     * emitting on both success and failure, so a missing item image never fails the poster.
     */
    private Observable<Bitmap> downloadImage(int itemId, String url){
        return Observable.create(emitter -> ShareUtils.downloadRoundFile(getContext(),url,0,0,false,new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void finish(Bitmap bitmap) {
                lotteryGridView.setItemImage(itemId,bitmap);
                emitter.onComplete();
            }

            @Override
            public void loadError(Drawable placeholder) {
                emitter.onComplete();
            }
        }));
    }

    @Override
    public void render(OnCompleteCallback callback) {
        // Rendering waits for the merged downloads; a failed advert request goes to
        // callback.onError and no bitmap is produced.
        downloadGoodsImgs(getContext()).subscribe(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        bitmaps.add(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // No parent measures this view, so it measures itself with unspecified
                        // specs and lays out at the measured size. Only then does the drawing
                        // cache have content to build the result bitmap from.
                        setDrawingCacheEnabled(true);
                        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        setDrawingCacheBackgroundColor(Color.WHITE);
                        measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED));
                        layout(0, 0, getMeasuredWidth(),getMeasuredHeight());
                        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                        callback.onComplete(bitmap);
                    }
                });
    }

    /**
     * Resolves the child views from the inflated layout; setData and the download callbacks use
     * these fields.
     */
    private void findView(){
        share_lottery_qrcode = (ImageView)findViewById(R.id.share_lottery_poster_qrcode);
        bgAd = (ImageView)findViewById(R.id.share_lottery_poster_bg_ad);
        tvTime = (TextView)findViewById(R.id.lottery_share_poster_time);
        lotteryGridView = (LotteryGridView)findViewById(R.id.lottery_share_poster_gridview);
    }
}
