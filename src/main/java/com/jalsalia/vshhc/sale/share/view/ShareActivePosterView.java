/*
 * Builds a poster bitmap from an inflated layout that shows a background image, a QR code and, for
 * logged-in users, the user's avatar. setData stores the background URL, decodes the Base64 QR
 * string into a circular bitmap and shows or hides the avatar by login state. render starts the
 * image downloads, waits for all of them to finish, then measures, lays out and snapshots the view
 * into a bitmap for the callback. setData must therefore run before render, because
 * downloadGoodsImgs reads the stored URL.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.widget.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShareActivePosterView extends ConstraintLayout implements IShareView {

    ImageView share_active_poster_bg;
    ImageView share_active_poster_qrcode;
    CircleImageView share_active_poster_avatar;
    /**
     * Background image URL, set by setData and read when render starts the downloads.
     */
    private String url;
    private String qrcode;
    View root;

    public ShareActivePosterView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_active_poster, this, true);
        findView();
    }

    public void setData(String url, String qrcode) {
        this.url = url;
        this.qrcode = qrcode;
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes != null) {
                byte[] bitmapArray = Base64.decode(bytes, Base64.DEFAULT);
                Bitmap qrbitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                share_active_poster_qrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrbitmap));
            }
        }
        // Hides the avatar for guests. downloadGoodsImgs checks the same login state when deciding
        // whether to download it.
        share_active_poster_avatar.setVisibility(Session.isLogin() ? VISIBLE : GONE);
    }

    @Override
    public void render(OnCompleteCallback onCompleteCallback) {
        downloadGoodsImgs(getContext()).subscribe(new DisposableObserver<Bitmap>() {
            // Individual bitmaps are ignored; the snapshot waits for onComplete, which merge emits
            // only after every source completes.
            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                // Any failed download ends the merged stream with an error, so no poster is
                // produced and the error is passed on.
                onCompleteCallback.onError(e);
            }

            @Override
            public void onComplete() {
                ShareActivePosterView.this.setDrawingCacheEnabled(true);
                ShareActivePosterView.this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                ShareActivePosterView.this.setDrawingCacheBackgroundColor(Color.WHITE);
                // UNSPECIFIED specs let the view take its natural content size without a parent.
                // layout then applies that size before the drawing cache is read.
                int specWidth = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int specHeight = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                ShareActivePosterView.this.measure(specWidth, specHeight);
                ShareActivePosterView.this.layout(0, 0, ShareActivePosterView.this.getMeasuredWidth(), ShareActivePosterView.this.getMeasuredHeight());
                Bitmap resultBmp = Bitmap.createBitmap(ShareActivePosterView.this.getDrawingCache());
                onCompleteCallback.onComplete(resultBmp);
            }
        });

    }


    /**
     * Builds one download per image and merges them: two sources for a logged-in user, otherwise
     * only the background.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        //用户头像下载
        if (Session.isLogin()) {
            String personalAvatarPath = SharePreferencesUtil.getString("personal_avatar", "");
            if (!TextUtils.isEmpty(personalAvatarPath)) {
                if (!personalAvatarPath.contains("http:") && !personalAvatarPath.contains("https:")) {
                    personalAvatarPath = "file://" + personalAvatarPath;
                } else {
                    personalAvatarPath += "?t=" + System.currentTimeMillis();
                }
            } else {
                // An empty path is still passed to downloadImage, together with the
                // mine_avatar_flower resource id.
                personalAvatarPath = "";
            }
            Observable<Bitmap> userAvatarObservable = ShareUtils.downloadImage(context, share_active_poster_avatar, personalAvatarPath, 0, R.drawable.mine_avatar_flower, true);
            observables.add(userAvatarObservable);
        }
        Observable<Bitmap> bgObservable = ShareUtils.downloadImage(context, share_active_poster_bg, url, 0, R.mipmap.bg_share_poster_active, false);
        observables.add(bgObservable);
        return Observable.merge(observables);
    }


    private void findView() {
        share_active_poster_bg = findViewById(R.id.share_active_poster_bg);
        share_active_poster_qrcode = findViewById(R.id.share_active_poster_qrcode);
        share_active_poster_avatar = findViewById(R.id.share_active_poster_avatar);
        root = findViewById(R.id.root);
    }

}
