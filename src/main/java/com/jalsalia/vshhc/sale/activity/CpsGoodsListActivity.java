/*
 * Shows a goods list page under a collapsing app bar whose header holds either a banner carousel
 * or a single ad image, with a sort filter strip and a list below. Callers open it through
 * startMe, which routes by path with the origin page attached. onCreate then injects route extras,
 * binds the layout, looks up the views and hands the binding to CpsGoodsListViewModel before
 * calling loadData. The view fields and the two header setters are public so that code holding
 * this activity can fill them, and the setters assume onCreate has already run findView.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.FilterView;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.databinding.ActivityCpsGoodsListBinding;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsGoodsListViewModel;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

@StatisticsPage(CpPageV2.cps_goods_list)
public class CpsGoodsListActivity extends BaseActivity {

    CpsGoodsListNavigationView navigationView;
    CpsGoodsListNavigationView navigationView_2;
    public MainBannerView adTopBannerView;
    public ImageView ivHeader;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    public CpsGoodsListView listView;
    CpsGoodsListViewModel viewModel;
    public FilterView tabStrip;

    /**
     * Takes the origin page from StatisticsV2 for the given context, so the route carries the
     * caller's page under the same extra key as the two-argument overload.
     */
    public static void startMe(Context context) {
        startMe(context, StatisticsV2.getInstance().getCpPageV2(context));
    }

    public static void startMe(final Context context, final CpPageV2 cpPageV2) {
        ARouter.getInstance().build("/app/activity/cps/goodsList").withSerializable("intent_origin_page_key_v2", cpPageV2).navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills route-injected fields from the intent extras before any view work.
        ARouter.getInstance().inject(this);
        ActivityCpsGoodsListBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_cps_goods_list);
        // Must run before tabStrip and toolbar are touched below, since those fields stay null
        // until findView assigns them.
        findView();
        viewModel = new CpsGoodsListViewModel(this, viewDataBinding);
        tabStrip.setAbtConfig(ABTestConfig.SORT_GOODS_LIST_CPS);
        refreshToolbarHeight();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the first navigation view
                // gets true only then; any scroll, e.g. offset -120, passes false.
                navigationView.refreshDefaultView(verticalOffset == 0);
            }
        });
        // The second navigation view is set once to false and is not tied to the scroll offset.
        navigationView_2.refreshDefaultView(false);
        viewModel.loadData();
    }

    private void refreshToolbarHeight(){
        // Builds fresh CollapsingToolbarLayout params rather than editing the inflated ones, so
        // only width MATCH_PARENT and the computed height are set; at density 3 with a 72px status
        // bar the height is 120 + 72 = 192px.
        CollapsingToolbarLayout.LayoutParams toolbarParams = new CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 40dp title bar plus the status bar
        toolbarParams.height = AndroidUtils.dip2px(this, 40.0F) + Utils.getStatusBarHeight(this);
        toolbar.setLayoutParams(toolbarParams);
    }

    public void setHeaderBannder(List<SalesADDataItemV2> header_adArr) {
        // A null or empty list leaves the banner as it was; the banner height comes from the first
        // item only, and then the whole list is handed to the banner.
        if(header_adArr != null && !header_adArr.isEmpty()) {
            SalesADDataItemV2 bannder = header_adArr.get(0);
            adTopBannerView.updateViewHeight(bannder.getImageHeight());
            adTopBannerView.setList(this, header_adArr, true);
        }
    }

    public void setHeaderAdImage(final SalesADDataItemV2 ad){
        // With no ad or no ad image the header shows the bundled default picture and gets no click
        // handler.
        if (ad != null && ad.getAdImage() != null) {
            try {
                int screenWidth = AndroidUtils.getDisplayWidth();
                int adHeight = ad.getImageHeight();
                int adWidth = ad.getImageWidth();
                // Zero or negative image sizes skip resizing and loading and leave whatever the
                // view already showed, though the click handler below is still set.
                if (adHeight > 0 && adWidth > 0) {
                    ViewGroup.LayoutParams layoutParams = ivHeader.getLayoutParams();
                    // Layout params can be null when the view has none yet, so LinearLayout params
                    // are created as a fallback.
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Scales the image to full screen width and keeps its aspect ratio; the int
                    // division truncates before Math.round sees it, e.g. a 750x301 image on a
                    // 1080px screen gives 325080 / 750 = 433.
                    layoutParams.height = Math.round(adHeight * screenWidth / adWidth);
                    layoutParams.width = screenWidth;
                    ivHeader.setLayoutParams(layoutParams);

                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.bg_cps_goods_list_header_default);

                    // Glide loads the ad URL into the header, center-cropped to the computed box,
                    // with the default picture on load failure.
                    Glide.with(this)
                            .load(GlideUtils.getGlideUrl(ad.getImageUrl()))
                            .apply(options)
                            .into(ivHeader);
                }
            } catch (Exception e) {
                // Any exception while sizing or starting the load falls back to the default
                // picture; the click handler is still attached afterwards.
                ivHeader.setImageResource(R.mipmap.bg_cps_goods_list_header_default);
            }
            // Tapping the header passes the ad to AdDispatchManager with this activity as context.
            ivHeader.setOnClickListener(v -> AdDispatchManager.dispatchAd(CpsGoodsListActivity.this, ad));
        } else {
            ivHeader.setImageResource(R.mipmap.bg_cps_goods_list_header_default);
        }
    }

    private void findView() {
        navigationView = (CpsGoodsListNavigationView) findViewById(R.id.cps_goods_list_navigation);
        navigationView_2 = (CpsGoodsListNavigationView) findViewById(R.id.cps_goods_list_navigation_2);
        appBarLayout = (AppBarLayout) findViewById(R.id.cps_goods_list_app_bar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivHeader = (ImageView) findViewById(R.id.cps_goods_list_header_ad);
        adTopBannerView = (MainBannerView) findViewById(R.id.cps_goods_list_header_banner);
        tabStrip = (FilterView) findViewById(R.id.pagerStrip);
        listView = (CpsGoodsListView) findViewById(R.id.cps_goods_list_goods_list);
    }

}
