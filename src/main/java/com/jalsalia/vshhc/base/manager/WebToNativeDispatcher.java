/*
 * Turns an app-scheme URI into navigation. handleScheme accepts only the vipshopvshhc scheme and
 * otherwise restarts at BootActivity, and handleParameter switches on the m query parameter to
 * pick a dispatch method. Each dispatch method reads its own query parameters and then starts an
 * activity, runs a login check first, or fetches an advert list asynchronously and dispatches its
 * first item. handleScanResult applies the same m switch to scanned codes, with fewer targets plus
 * a wap case that opens a web page. An unknown m goes home in both switches, while a missing or
 * empty m does nothing.
 */
package com.jalsalia.vshhc.base.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.base.utils.URLUtils;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.vippms.VipPMS;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.model.DetailScheme;
import com.jalsalia.vshhc.base.model.WebScheme;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.activity.BrandFollowedActivity;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * url分发管理类
 */

public class WebToNativeDispatcher {

    /**
     * Private constructor, because every member is static.
     */
    private WebToNativeDispatcher() {

    }

    /**
     * 统一分发处理外部跳转协议
     */
    public static void handleScheme(Context context, Uri uri) {
        // A null URI is ignored rather than starting any screen.
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();

        //相应vipshopvshhc://xxxx跳转逻辑
        if ("vipshopvshhc".equals(scheme)) {
            handleParameter(context, uri);
        } else {
            // Any other scheme, including a null one, opens BootActivity instead.
            Intent boot = new Intent(context, BootActivity.class);
            context.startActivity(boot);
        }
    }

    /**
     * A missing goodsId or brandId is passed on as null inside DetailScheme, and isGift defaults
     * to false when absent. CLEAR_TOP brings back an existing V2MainActivity and closes any
     * screens above it.
     */
    static void dispatchToProductDetails(Context context, Uri uri) {
        String goodId = uri.getQueryParameter("goodsId");
        String brandID = uri.getQueryParameter("brandId");
        boolean isGift = uri.getBooleanQueryParameter("isGift", false);
        DetailScheme detailScheme = new DetailScheme(goodId, brandID);
        Intent intent = new Intent(context, V2MainActivity.class);
        intent.putExtra("key_intent_scheme", detailScheme);
        intent.putExtra("key_intent_isgift", isGift);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    static void dispatchToGoodsList(Context context, Uri uri) {
        String adId = uri.getQueryParameter("adId");
        uri.getQueryParameter("origin_id");
        SalesADDataItemV2 item = new SalesADDataItemV2();
        SalesADDataItemV2.AdValue adValue = new SalesADDataItemV2.AdValue();
        // The same adId goes into both the item and its AdValue.adInfo, so adId=42 gives item.adId
        // "42" and adValue.adInfo "42".
        adValue.adInfo = adId;
        item.adValue = adValue;
        item.adId = adId;

        V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
        extra.item = item;
        // The origin page is the statistics name of the launching context when it implements
        // CpPageInterface. Otherwise it is null, for example for an application context.
        extra.mOriginPage = (context instanceof CpPageInterface) ? ((CpPageInterface) context).getPageStatisticNameOrClassName() : null;
        V2ProductRecycleViewActivity.startMe(context, extra);
    }

    /**
     * Home is V2MainActivity with no scheme extra, started with CLEAR_TOP so screens above an
     * existing instance are closed.
     */
    static void dispatchToHome(Context context, Uri uri) {
        Intent intent = new Intent(context, V2MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The PMS entry opens only after checkLogin reports a logged-in user. A not-logged-in result
     * does nothing here.
     */
    static void dispatchToCoupon(final Context context, Uri uri) {
        AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
            @Override
            public void UserInfo(boolean isLogin, UserEntity userEntity) {
                if (isLogin) {
                    VipPMS.enterPMS(context);
                }
            }
        });
    }

    /**
     * The link must be non-empty and pass URLUtils.isNetworkUrl, otherwise nothing happens. Unlike
     * the scan path, it is not URL-decoded first.
     */
    static void dispatchToWap(Context context, Uri uri) {
        String url = uri.getQueryParameter("link");

        if (!TextUtils.isEmpty(url) && URLUtils.isNetworkUrl(url)) {
            WebScheme wbScheme = new WebScheme(url);
            Intent intent = new Intent(context, V2MainActivity.class);
            intent.putExtra("key_intent_scheme", wbScheme);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }


    static void dispatchToSetupPayPassword(final Context context, Uri uri) {

        AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
            @Override
            public void UserInfo(boolean isLogin, UserEntity userEntity) {
            }
        });
    }

    /**
     * The followed-brand list opens only after checkLogin reports a login.
     */
    static void dispatchToFavorBrands(final Context context, Uri uri) {
        AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
            @Override
            public void UserInfo(boolean isLogin, UserEntity userEntity) {
                if (isLogin) {
                    Intent intent = new Intent(context, BrandFollowedActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    static void dispatchToPersonalCenter(Context context, Uri uri) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    /**
     * pageType defaults to 0 when absent or empty. A non-numeric value such as "abc" throws
     * NumberFormatException, which is logged and leaves 0.
     */
    static void dispatchToCategory(Context context, Uri uri) {
        String type = uri.getQueryParameter("pageType");
        Integer pageType = 0;
        try {
            pageType = TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        MineController.gotoGoodCatetory(context, pageType);
    }

    static void dispatchToCategoryGoodList(Context context, Uri uri) {
        String categoryId = uri.getQueryParameter("categoryId");
        SalesADDataItem salesADDataItem = new SalesADDataItem();
        salesADDataItem.url = categoryId;
        Intent intent = new Intent(context, CategoryProductListActivity.class);
        // The category id becomes categoryThreeId in the extra, with from set to 0, and is passed
        // under key_intent_data.
        CategoryProductListExtra data = new CategoryProductListExtra();
        data.from = 0;
        data.categoryThreeId = categoryId;
        intent.putExtra("key_intent_data", data);
        context.startActivity(intent);
    }

    static void dispatchToBrandGoodsList(Context context, Uri uri) {
        String brandSn = uri.getQueryParameter("brandStoreSn");
        Boolean isFollow = Boolean.valueOf(uri.getQueryParameter("brandFav"));
        V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
        // Opens the product list in single-brand mode for the given brandStoreSn, recording the
        // origin page the same way as the goods list.
        extra.isSingleBrand = true;
        extra.brandSn = brandSn;
        extra.mOriginPage = (context instanceof CpPageInterface) ? ((CpPageInterface) context).getPageStatisticNameOrClassName() : null;
        V2ProductRecycleViewActivity.startMe(context, extra);

    }

    /**
     * Requests the ad batch for a fixed position id. On success it dispatches the first item from
     * the application's main activity rather than from the calling context. Nothing is shown if
     * the response, map, list or main activity is null, if the list is empty, or if the request
     * fails.
     */
    static void dispatchToAdvert(Context context, Uri uri) {
        AdvertNetworks.getBatchAds("1032", new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                final AdDataResponse adDataResponse = (AdDataResponse) response;
                Map<String, List<SalesADDataItemV2>> map = null;
                if (adDataResponse != null) {
                    map = ArrayUtils.convert(adDataResponse.list);
                }
                if (map != null) {
                    // The list is looked up under the same id used in the request.
                    List<SalesADDataItemV2> list = map.get("1032");
                    if (FlowerApplication.getFlowerApplication().getMainActivity() != null) {
                        if (list != null && list.size() > 0) {
                            AdDispatchManager.dispatchAd(FlowerApplication.getFlowerApplication().getMainActivity(), list.get(0));
                        }
                    }
                }

            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * 分发处理跳转协议
     */
    public static void handleParameter(Context context, Uri uri) {
        String m = uri.getQueryParameter("m");
        if (TextUtils.isEmpty(m)) {
            return;
        }
        // details/product and goodsList/brand are pairs of aliases for the same target.
        switch (m) {
            case "home":
                dispatchToHome(context, uri);
                break;
            case "details":
            case "product":
                dispatchToProductDetails(context, uri);
                break;
            case "goodsList":
            case "brand":
                dispatchToGoodsList(context, uri);
                break;
            case "coupon":
                dispatchToCoupon(context, uri);
                break;
            case "setupPayPassword":
                dispatchToSetupPayPassword(context, uri);
                break;
            case "favorBrands":
                dispatchToFavorBrands(context, uri);
                break;
            case "personalCenter":
                dispatchToPersonalCenter(context, uri);
                break;
            case "category":
                dispatchToCategory(context, uri);
                break;
            case "categoryGoodList":
                dispatchToCategoryGoodList(context, uri);
                break;
            case "brandGoodsList":
                dispatchToBrandGoodsList(context, uri);
                break;
            case "oaAd":
                dispatchToAdvert(context, uri);
                break;
            default:
                dispatchToHome(context, uri);
        }

    }


    /**
     * 处理扫描结果
     */
    public static void handleScanResult(Context context, Uri uri) {
        // Scanned codes reach only home, details, goods list, wap and advert targets. Other names
        // such as coupon or category go home.
        String m = uri.getQueryParameter("m");
        if (TextUtils.isEmpty(m)) {
            return;
        }
        switch (m) {
            case "home":
                dispatchToHome(context, uri);
                break;
            case "details":
            case "product":
                dispatchToProductDetails(context, uri);
                break;
            case "goodsList":
            case "brand":
                dispatchToGoodsList(context, uri);
                break;
            case "wap":
                String url = uri.getQueryParameter("link");
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // The link is decoded as UTF-8 before it is checked. A non-network result
                        // ends the case without opening anything.
                        String urlWeb = URLDecoder.decode(url, "utf-8");
                        if (!URLUtils.isNetworkUrl(urlWeb)) {
                            break;
                        }
                        Uri thisUri = Uri.parse(urlWeb);
                        String queryIsNova = thisUri.getQueryParameter("nova");
                        // nova=1 in the target URL's own query selects the Cordova web view, with
                        // the SDK's common pairs appended. Any other value opens the common web
                        // activity with the app's parameters added and the app name as title.
                        if (TextUtils.equals(queryIsNova, "1")) {
                            urlWeb = StringUtils.appendCommonPairs(urlWeb);
                            HHCCordovaWebViewActivity.startMe(context, urlWeb, "\u82b1\u6d77\u4ed3");
                        } else {
                            urlWeb = StringUtil.appendCommonParam(urlWeb);
                            HHCCommonWebActivity.startCommonWebActivity(context, urlWeb, context.getString(R.string.app_name));
                        }
                    } catch (Exception e) {
                        // Any failure while decoding, parsing or launching is logged, and the scan
                        // is otherwise ignored.
                        e.printStackTrace();
                    }
                }
                break;
            case "oaAd":
                dispatchToAdvert(context, uri);
                break;
            default:
                dispatchToHome(context, uri);
        }
    }
}
