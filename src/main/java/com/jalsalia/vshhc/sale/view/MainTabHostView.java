/*
 * Builds the five-tab bottom bar, reports taps to a listener as fixed tag strings, and marks one
 * tab selected from the same tags. loadTabImage fetches the tab advertisement configs in one batch
 * request. It applies them to four tabs at once and stores the two candidate lists for the center
 * tab. refreshTabCenter later picks which stored list, icon and text the center tab uses from the
 * employee advert manager, so its config depends on loadTabImage having succeeded first.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.startup.WhileList;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.sale.help.EmployeeAdvertManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.util.List;
import java.util.Map;

public class MainTabHostView extends LinearLayout{

    /**
     * Bound in findView from the inflated layout; they stay null until then.
     */
    MainTabItemView mainTabHome;
    MainTabItemView mainTabCategory;
    MainTabItemView mainTabCenter;
    MainTabItemView mainTabCart;
    MainTabItemView mainTabMine;
    OnSelectTabListener onSelectTabListener;
    /**
     * Candidate ad lists for the center tab; null until loadTabImage succeeds, and kept as they
     * are when it fails.
     */
    List<SalesADDataItemV2> neigouTabAds;
    List<SalesADDataItemV2> activeTabAds;

    public MainTabHostView(Context context, AttributeSet attrs ) {
        super( context, attrs );
        LayoutInflater.from( context ).inflate( R.layout.main_tab_host_view,this,true );
        // Must run right after inflation and before the click listeners below, which dereference
        // these fields.
        findView();
        mainTabHome.setOnClickListener(v -> onClickTab("MainTag"));
        mainTabCategory.setOnClickListener(v -> onClickTab("CategoryTag"));
        mainTabCenter.setOnClickListener(v -> onClickTab("HHCCordovaWebViewFragmentTag"));
        mainTabCart.setOnClickListener(v -> onClickTab("CartTag"));
        mainTabMine.setOnClickListener(v -> onClickTab("MineTag"));
        mainTabCart.setCartTab(true);
    }

    /**
     * The active ad takes precedence over the neigou ad. The tab is shown only when the chosen ad
     * has a non-empty adInfo that WhileList.isInWhiteList accepts; with neither ad, the icon and
     * text are cleared and the tab is hidden.
     */
    public void refreshTabCenter(){
        SalesADDataItemV2 neigouAd = EmployeeAdvertManager.getInstance().getNeigouAd();
        SalesADDataItemV2 activeAd = EmployeeAdvertManager.getInstance().getActiveAd();
        if (activeAd != null) {
            boolean showActiveAd = activeAd.adValue != null && !TextUtils.isEmpty(activeAd.adValue.adInfo) && WhileList.isInWhiteList(activeAd.adValue.adInfo);
            mainTabCenter.setVisibility(showActiveAd?VISIBLE:GONE);
            mainTabCenter.setDefaultText("超值");
            // Uses whatever activeTabAds holds at this moment, which is null if loadTabImage has
            // not yet succeeded.
            mainTabCenter.setConfigAd(activeTabAds);
            mainTabCenter.setDefaultIconRes(R.drawable.selector_main_tab_active);
        } else if (neigouAd != null) {
            boolean showOaAd = neigouAd.adValue != null && !TextUtils.isEmpty(neigouAd.adValue.adInfo) && WhileList.isInWhiteList(neigouAd.adValue.adInfo);
            mainTabCenter.setVisibility(showOaAd?VISIBLE:GONE);
            mainTabCenter.setDefaultIconRes(R.drawable.selector_main_tab_neigou);
            mainTabCenter.setDefaultText("内购");
            mainTabCenter.setConfigAd(neigouTabAds);

        } else {
            mainTabCenter.setDefaultIconRes(0);
            mainTabCenter.setIconText(null);
            mainTabCenter.setVisibility(GONE);
        }
    }

    /**
     * These tag strings must match the ones setSelectTab compares against.
     */
    void onClickTab(String tag){
        if (onSelectTabListener != null) {
            onSelectTabListener.onSelectTag(tag);
        }
    }

    /**
     * All five are cleared first, so at most one tab ends selected; a null, empty or unknown tag
     * leaves none selected.
     */
    public void setSelectTab(String tag) {
        mainTabHome.setTabSelected(false);
        mainTabCategory.setTabSelected(false);
        mainTabCenter.setTabSelected(false);
        mainTabCart.setTabSelected(false);
        mainTabMine.setTabSelected(false);
        if (!TextUtils.isEmpty( tag )) {
            if (tag.equals("MainTag")) {
                mainTabHome.setTabSelected(true);
            } else if (tag.equals("CategoryTag")) {
                mainTabCategory.setTabSelected(true);
            } else if (tag.equals("HHCCordovaWebViewFragmentTag")) {
                mainTabCenter.setTabSelected(true);
            } else  if (tag.equals("CartTag")) {
                mainTabCart.setTabSelected(true);
            } else if (tag.equals("MineTag")) {
                mainTabMine.setTabSelected(true);
            }
        }
    }

    public void setOnSelectTabListener(OnSelectTabListener onSelectTabListener) {
        this.onSelectTabListener = onSelectTabListener;
    }

    public interface OnSelectTabListener {

        void onSelectTag(String tag);
    }

    public void loadTabImage() {
        // 首页、分类、内购、超值、购物车、我的 的 tab 广告位
        String adIds = TextUtils.join(",", new String[]{
                "1092",
                "1093",
                "1094",
                "1097",
                "1095",
                "1096"
        });

        // A single request for all ids; the response is grouped by ad id into a map.
        AdvertNetworks.getBatchAds(adIds, new VipAPICallback() {
            @Override
            public void onSuccess(Object responseData) {
                AdDataResponse response = (AdDataResponse) responseData;
                List<SalesADDataItemV2> list;
                Map<String, List<SalesADDataItemV2>> map = null;
                if (response != null) {
                    list = response.list;
                    map = ArrayUtils.convert(list);
                }

                // A key absent from the map gives null for that tab. The center tab is not set
                // here; refreshTabCenter applies the stored lists.
                if (map != null) {
                    mainTabHome.setConfigAd(map.get("1092"));
                    mainTabCategory.setConfigAd(map.get("1093"));
                    mainTabCart.setConfigAd(map.get("1095"));
                    mainTabMine.setConfigAd(map.get("1096"));
                    neigouTabAds = map.get("1094");
                    activeTabAds = map.get("1097");
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // Failure clears every tab including the center one, while neigouTabAds and
                // activeTabAds keep any earlier values.
                super.onFailed(error);
                mainTabHome.setConfigAd(null);
                mainTabCategory.setConfigAd(null);
                mainTabCenter.setConfigAd(null);
                mainTabCart.setConfigAd(null);
                mainTabMine.setConfigAd(null);
            }
        });
    }

    private void findView(){
        mainTabHome = findViewById(R.id.main_tab_home);
        mainTabCategory = findViewById(R.id.main_tab_category);
        mainTabCenter = findViewById(R.id.main_tab_center);
        mainTabCart = findViewById(R.id.main_tab_cart);
        mainTabMine = findViewById(R.id.main_tab_mine);
    }
}
