/*
 * Builds the home header: a title icon, a search box with a hot-key switcher, two background
 * layers and a cps icon with a red dot. `loadData` starts three independent ad requests and a
 * hot-key load; each callback updates the shared ad fields and redraws its part. The callbacks can
 * finish in any order. Because the title icon's default image depends on whether any background ad
 * exists, `refreshTitleIcon` runs again after the background callback as well as after the icon
 * callback. The context is cast to `FragmentActivity` for image loading.
 */
package com.jalsalia.vshhc.sale.view;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainHeaderView extends LinearLayout {
    ImageView mTitleIcon;
    View mEdtContent;
    SalesAdvansGifView mImageBg;
    AlphaImageView mImageBg2;
    HotKeySwitcherView hotKeySwitcherView;
    ImageView mCpsIcon;
    View mCpsNewIcon;
    View root;

    View mCpsIconLayout;

    /**
     * Each field is null when its slot has no ad. The callbacks in `loadData` and `loadCpsIcon`
     * set them.
     */
    SalesADDataItemV2 titleBgAd1, titleBgAd2, cpsAd;
    SalesADDataItemV2 titleIconAd;

    /**
     * At construction no ads are loaded, so `refreshTitleIcon` shows the `ic_home_logo` default.
     */
    public MainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.include_main_header, this, true);

        findView();

        refreshTitleIcon();

        setStatusBarHeight();
    }

    /**
     * Height is the status bar height plus 48dp; for example, a 72px status bar at density 3 gives
     * 72 + 144 = 216px. Any exception, such as `root` having no layout params, is swallowed and
     * leaves the height unchanged.
     */
    private void setStatusBarHeight() {
        try {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.height = Utils.getStatusBarHeight(getContext()) + Utils.dip2px(getContext(), 48);
            root.setLayoutParams(lp);
        }catch (Exception e) {
        }
    }

    /**
     * The default switches to `icon_main_title` once either background ad is present. A null
     * `titleIconAd` passes a null url, so the default is shown.
     */
    private void refreshTitleIcon() {
        int defaultRes = 0;
        if (titleBgAd1 != null || titleBgAd2 != null) {
            defaultRes = R.mipmap.icon_main_title;
        }else{
            defaultRes = R.mipmap.ic_home_logo;
        }

        String url = null;
        if(null != titleIconAd) {
            url = titleIconAd.getImageUrl();
        }
        GlideUtils.loadImageCompat((FragmentActivity) getContext(), url, defaultRes, mTitleIcon);
    }

    /**
     * Opens search with the hot key the switcher currently shows, then records the search event.
     */
    void onClickSearch() {
        SearchHomeActivity.startMe(getContext(), hotKeySwitcherView.getCurrentHotKey(), null);
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.home_search);
    }

    /**
     * With no icon ad, the click opens the introduction page instead.
     */
    void onClickTitleIcon() {
        if(null != titleIconAd) {
            AdDispatchManager.dispatchAd(getContext(), titleIconAd);
        }else {
            MineController.gotoIntroductionPage(getContext());
        }
    }

    /**
     * The three ad requests are independent; nothing here orders their callbacks.
     */
    public void loadData() {
        AdvertNetworks.getSingleAd("1057", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // Both layers are reset first, so a shorter list than before hides the stale
                // layers.
                titleBgAd1 = titleBgAd2 = null;
                mImageBg.setVisibility(GONE);
                mImageBg2.setVisibility(GONE);
                if(list.size() >= 1) {
                    titleBgAd1 = list.get(0);
                    mImageBg.setData(list.get(0));
                    mImageBg.setVisibility(VISIBLE);
                }

                // The second ad is used only if it has an ad image; otherwise `titleBgAd2` stays
                // null and its layer stays GONE.
                if(list.size() >= 2) {
                    SalesADDataItemV2 ad = list.get(1);
                    if(ad.getAdImage() != null){
                        titleBgAd2 = ad;
                        loadImageBg2(ad.getImageUrl());
                        mImageBg2.setVisibility(VISIBLE);
                    }
                }
                refreshTitleIcon();
            }

            @Override
            public void onFailed() {
                titleBgAd1 = titleBgAd2 = null;
                mImageBg.setVisibility(GONE);
                mImageBg2.setVisibility(GONE);
                refreshTitleIcon();
            }
        });
        hotKeySwitcherView.loadData();

        AdvertNetworks.getSingleAd("1034", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // An empty list keeps the previous `titleIconAd`, while a failure clears it.
                if(list.size() != 0) {
                    titleIconAd = list.get(0);
                }
                refreshTitleIcon();
            }

            @Override
            public void onFailed() {
                titleIconAd = null;
                refreshTitleIcon();
            }
        });
        loadCpsIcon();
    }

    private void loadCpsIcon() {
        AdvertNetworks.getSingleAd("1099", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // An empty list gives a null ad, which leads `refreshCpsIcon` to load a null url
                // and dispatch nothing.
                SalesADDataItemV2 current = list.isEmpty() ? null : list.get(0);
                cpsAd = current;
                refreshCpsIcon();
            }

            @Override
            public void onFailed() {
                cpsAd = null;
                // Failure hides the layout directly, without calling `refreshCpsIcon`, so the red
                // dot keeps its last state.
                mCpsIconLayout.setVisibility(GONE);
            }
        });
    }

    /**
     * The branch is chosen by a ".gif" substring in the url; a null or empty url takes the second
     * branch. The cps layout becomes visible when the image loads and is hidden on failure.
     * Returning false from the listeners lets Glide still put the image or error drawable into
     * `mCpsIcon`.
     */
    private void loadShareGif(String url) {
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            Glide.with(getContext()).asGif()
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .load(GlideUtils.getGlideUrl(url))
                    .apply(new RequestOptions()
                            .placeholder(R.color.transparent)
                            .error(R.color.transparent)
                            .transform(new FitCenter()))
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            mCpsIconLayout.setVisibility(GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            mCpsIconLayout.setVisibility(VISIBLE);
                            return false;
                        }
                    })
                    .into(mCpsIcon);
        } else {
            Glide.with(getContext())
                    .load(GlideUtils.getGlideUrl(url))
                    .apply(new RequestOptions()
                            .placeholder(R.color.transparent)
                            .error(R.color.transparent)
                            .transform(new FitCenter()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mCpsIconLayout.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mCpsIconLayout.setVisibility(VISIBLE);
                            return false;
                        }
                    })
                    .into(mCpsIcon);
        }
    }

    /**
     * Scales the bitmap by screen width over bitmap width and sizes the layer to the result. For
     * example, a 1080px screen and a 540px-wide image give a scale of 2. A failed load does
     * nothing, so the layer keeps its previous image, and exceptions are only printed.
     */
    private void loadImageBg2(String url) {

        RequestOptions option = new RequestOptions();
        Glide.with(getContext())
                .asBitmap()
                .load(GlideUtils.getGlideUrl(url))
                .apply(option)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        try {
                            float scale = (float) Utils.getScreenWidth(getContext()) / (float) resource.getWidth();
                            Bitmap product = BitmapUtils.scaleBitmap(resource, scale);

                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) MainHeaderView.this.mImageBg2.getLayoutParams();
                            lp.width = product.getWidth();
                            lp.height = product.getHeight();
                            MainHeaderView.this.mImageBg2.setImageBitmap(product);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }
                });
    }

    /**
     * Both methods only forward to `AlphaImageView`.
     */
    public void setBackgroudScrimsShown(boolean show) {
        mImageBg2.setScrimsShown(show);
    }

    public void setBackgroudScrimsAlpha(int alpha) {

        mImageBg2.setImageAlpha(alpha);
    }


    /**
     * The listener reads `cpsAd` when clicked, so it dispatches whichever ad is current at that
     * time. The red dot shows only for a cps officer ad with unread order messages; it is
     * re-evaluated only when this method runs.
     */
    public void refreshCpsIcon() {
        String url = null;
        if(null != cpsAd && null != cpsAd.adImage) {
            url = cpsAd.adImage.adImageUrl;
        }
        loadShareGif(url);

        mCpsIcon.setOnClickListener(v->{
            AdDispatchManager.dispatchAd(getContext(), cpsAd);
        });

        // 代购达人有未读订单私信时显示红点
        if(null != cpsAd && AdDispatchManager.isCpsOfficerAd(cpsAd)) {
            mCpsNewIcon.setVisibility((CpsManager.getInstance().hasUnreadOrderMsg())?View.VISIBLE:View.GONE);
        }else {
            mCpsNewIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The search box and the title icon get their click handlers here, once, at construction.
     */
    private void findView() {
        mTitleIcon = findViewById(R.id.main_header_icon);
        mEdtContent = findViewById(R.id.main_header_search_edt);
        mImageBg = findViewById(R.id.main_header_bg);
        mImageBg2 = findViewById(R.id.main_header_bg_2);
        root = findViewById(R.id.main_header_root);
        hotKeySwitcherView = findViewById(R.id.main_header_hotkey_switcher);
        mCpsIcon = findViewById(R.id.main_header_cps);
        mCpsIconLayout = findViewById(R.id.main_header_cps_layout);
        mCpsNewIcon = findViewById(R.id.main_header_cps_news);

        findViewById(R.id.main_header_search_edt).setOnClickListener(v -> {
            onClickSearch();
        });
        findViewById(R.id.main_header_icon).setOnClickListener(v -> {
            onClickTitleIcon();
        });
    }
}
