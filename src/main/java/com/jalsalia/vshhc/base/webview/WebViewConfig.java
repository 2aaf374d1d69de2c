/*
 * Wires the app's web pages to native code: it registers URL routes that web content can trigger,
 * and it answers JavaScript bridge calls for sharing, add-to-cart, settings and notification
 * checks. initWebViewConfig stores everything in static fields of CordovaWebConfig: device and app
 * info, the scheme, two route tables, the domain and one bridge callback. One route table,
 * routerClass, matches whole URIs through detach(URI). The other, extraRouterClass, matches a
 * route name through detach(String), and each entry's call starts the native screen. Bridge events
 * either return a BaseJsResponse at once or reply later through JsCallMessage.sendAyncMessage,
 * which the share helpers and the cart callback use.
 */
package com.jalsalia.vshhc.base.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.WebViewConstans;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.cordova.webview.JsCallMessage;
import com.synerel.sdk.cordova.webview.ParseUtil;
import com.synerel.sdk.cordova.webview.RouterConfigData;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppAllowNotification;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppInfo;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppInstalled;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.vippms.VipPMS;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.control.ShareAgentController;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.model.request.ShareFastOrderParam;
import com.jalsalia.purchase.shareagent.utils.Constants;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.manager.ShareManager;
import com.jalsalia.vshhc.base.model.CorpScheme;
import com.jalsalia.vshhc.base.model.ShareInfoBundle;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.synerel.sdk.base.utils.JsonUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.UrlAnalyzeUtil;
import com.jalsalia.vshhc.base.webview.jsmodel.JsShareInfo;
import com.jalsalia.vshhc.mine.activity.BrandFollowedActivity;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.wxapi.WXEntryActivity;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewConfig {

    /**
     * Installed as CordovaWebConfig.scheme by initWebViewConfig; it is not read anywhere else in
     * this class.
     */
    public static final String APP_SCHEME = "vipshopvshhc";
    public static final String KEY_TYPE = "router_type";
    public static final String KEY_FROM = "sale_from";

    /**
     * Route names for the native table below; each detach compares with equals, so matching is
     * case-sensitive, and a route name of cart would not match ROUTER_CART.
     */
    public static final String ROUTER_MY = "my";
    public static final String ROUTER_WAP = "wap";
    public static final String ROUTER_CATEGORY = "category";
    public static final String ROUTER_COUPON_LIST = "coupon";
    public static final String ROUTER_PRODUCT = "product";
    public static final String ROUTER_GOODS_DETAIL = "details";
    public static final String ROUTER_USER_CENTER = "personalCenter";
    public static final String ROUTER_FAVOR_BRANDS = "favorBrands";
    public static final String ROUTER_SETUP_PAY_PASSWORD = "setupPayPassword";
    public static final String ROUTER_USER = "user";
    public static final String ROUTER_LeaveMessage = "suggest";
    public static final String ROUTER_REGION = "region";
    /**
     * These keep a leading slash because they are compared with URI.getPath(), which for a URI
     * with authority user and path /login returns "/login".
     */
    public static final String ROUTER_USER_LOGIN = "/login";
    public static final String ROUTER_USER_REG = "/register";
    public static final String ROUTER_USER_RSTPW = "/resetpw";
    public static final String ROUTER_All_ORDERS = "AllOrders";
    public static final String ROUTER_CART = "Cart";
    public static final String ROUTER_SETTING = "setting";
    public static final String ROUTER_HOME = "home";
    public static final String ROUTER_AGIO = "agio";
    public static final String ROUTER_CATEGORYGOODLIST = "categoryGoodList";
    public static final String ROUTER_BRANDGOODSLIST="brandGoodsList";
    public static final String ROUTER_SIZEGOODLIST="sizeGoodList";
    public static final String ROUTER_SYSTEM_SETTING = "systemSetting";
    public static final String ROUTER_ACTIVITY = "activity";
    public static final String ROUTE_FAST_ORDER_ADD = "fastOrderAdd";        //拼团分享
    public static final String ROUTE_CHALLENGE  = "challenge";       //二次验证
    public static final String ROUTE_WALLET_SET_PASSWORD   = "resetPayPass";  //设置支付密码

    //wap action 路由
    private static final RouterConfigData.RouteClassInfo[] routerClass = {
            new RouterConfigData.RouteClassInfo(V2MainActivity.class) {
                // First web route: it claims URIs whose authority is exactly user, and its call
                // then chooses a login, register or reset flow from the path.
                @Override
                public boolean detach(URI uri) {
                    return uri.getAuthority().equals(ROUTER_USER);
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    // Any path other than the three known ones returns false, so the URI is not
                    // reported as handled.
                    if (uri.getPath().equals(ROUTER_USER_LOGIN)) {
                        SessionCreator.getSessionFlow().enterNormalLogin(context);
                        return true;
                    } else if (uri.getPath().equals(ROUTER_USER_REG)) {
                        SessionCreator.getSessionFlow().enterRegister(context);
                        return true;
                    } else if (uri.getPath().equals(ROUTER_USER_RSTPW)) {
                        // The reset-password path opens the same normal-login flow as /login.
                        SessionCreator.getSessionFlow().enterNormalLogin(context);
                        return true;
                    }
                    return false;
                }
            },
            new RouterConfigData.RouteClassInfo(V2MainActivity.class) {

                @Override
                public boolean detach(URI uri) {
                    // Matches when the query has m=product (or the literal produc) and a
                    // product_id; for example, m=product&product_id=5 matches, and m=product alone
                    // does not.
                    String productId = getParmByName(uri, "product_id");
                    String m = getParmByName(uri, "m");
                    return null != m && (m.equals(ROUTER_PRODUCT) || m.equals("produc")) && null != productId;
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    // Returns true whenever product_id is present, and starts no screen itself.
                    String productId = getParmByName(uri, "product_id");
                    return null != productId;
                }
            },
    };

    //native 路由
    private static final RouterConfigData.ExtraRouteClassInfo[] extraRouterClass = {
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                // Native routes are picked by route name; this one handles home but only acts when
                // the query carries action=corp.
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_HOME);
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    String action = getParmByName(uri, "action");
                    // Without action=corp the call returns false, so a plain home route is left
                    // unhandled here.
                    if (!TextUtils.isEmpty(action) && action.equals("corp")) {
                        LogUtils.debug("WebToNativeDispatcher", "handleScheme ---> " + uri.toString());
                        Map parmMap = getParmListByName(uri);
                        // A URI whose query cannot be parsed into a map is rejected rather than
                        // opening the main screen with empty data.
                        if (parmMap == null) {
                            return false;
                        }
                        String corpID = (String) parmMap.get("company");
                        String zoneId = (String) parmMap.get("zoneId");
                        String zoneId1 = (String) parmMap.get("zoneId1");
                        String zoneId2 = (String) parmMap.get("zoneId2");
                        // CorpScheme carries the full URI text plus the company and three zone
                        // ids; any key missing from the query arrives as null.
                        CorpScheme corpScheme = new CorpScheme(uri.toString(), action, corpID, zoneId, zoneId1, zoneId2);

                        Intent intent = new Intent(context, V2MainActivity.class);
                        intent.putExtra("key_intent_scheme", corpScheme);
                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing V2MainActivity in the task
                        // come forward, with the activities above it finished, instead of stacking
                        // a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);

                        return true;
                    }
                    return false;
                }
            },
            //优惠券中心
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_COUPON_LIST);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // The login check reports its result through a callback, so the route returns
                    // true at once whether or not the coupon screen is ever opened.
                    AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
                        @Override
                        public void UserInfo(boolean isLogin, UserEntity user) {
                            if (isLogin) {
                                VipPMS.enterPMS(context);
                            }
                        }
                    });
                    return true;
                }
            },
            //WAP打开一个新的H5页面
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_WAP);
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    // An empty or absent link is still reported as handled, and nothing is opened.
                    String link = getParmByName(uri, "link");
                    if (TextUtils.isEmpty(link)) {
                        return true;
                    }

                    // The link's own query decides the container; for example, a link ending in
                    // ?nova=1 goes to the Cordova activity, while nova=0 or no nova goes to the
                    // common web activity.
                    Map<String, String> map = UrlAnalyzeUtil.getParamKeyValueMap(link);
                    boolean isNOva = map != null && "1".equals(map.get("nova"));
                    if (isNOva) {
                        // Only the Cordova path adds the common parameters to the link and uses a
                        // fixed title; the other path passes the link unchanged and titles it with
                        // app_name.
                        HHCCordovaWebViewActivity.startMe(context, StringUtils.appendCommonPairs(link), "花海仓");
                    } else {
                        HHCCommonWebActivity.startCommonWebActivity(context, link, context.getString(R.string.app_name));
                    }

                    return true;
                }
            },
            //商品详情
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && (routeName.equals(ROUTER_GOODS_DETAIL) || routeName.equals(ROUTER_PRODUCT));
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    Map ph = getParmListByName(uri);
                    // A null parameter map rejects the route, which lets other handlers or the
                    // caller deal with it.
                    if (ph == null) {
                        return false;
                    }
                    String goodsId = (String) ph.get("goodsId");
                    String brandId = (String) ph.get("brand_id");
                    String isGift = (String) ph.get("isGift");
                    boolean isIn = false;
                    if (isGift != null) {
                        isIn = isGift.equals("true") ? true : false;
                    }
                    // brand_id is tried first, then brandId, and the value falls back to an empty
                    // string, so the check below never sees null.
                    if (brandId == null) {
                        brandId = ph != null ? (String) ph.get("brandId") : "";
                        if (brandId == null) {
                            brandId = "";
                        }
                    }
                    // With goodsId present the route is always claimed, but it only navigates when
                    // both goodsId and a brand id are non-empty; only goodsId and the cart
                    // page-from marker go into the extra.
                    if (goodsId != null) {
                        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(brandId)) {
                            GoodList goodList = new GoodList();
                            goodList.brandId = brandId;
                            goodList.productId = goodsId;

                            V2GoodDetailExtra extra = new V2GoodDetailExtra();
                            extra.goodsId = goodsId;
                            extra.pageFrom = MineController.PAGE_FROM_GOOD_CART;

                            MineController.gotoGoodDetailPage(context, extra);
                        }
                        return true;
                    }
                    return false;
                }
            },
            //个人中心
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_USER_CENTER);
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    // Opens the personal center directly, with no login check, unlike the
                    // followed-brands route below.
                    Intent intent = new Intent(context, MineActivity.class);
                    context.startActivity(intent);
                    return true;
                }
            },
            //我的关注
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_FAVOR_BRANDS);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // The followed-brands screen opens only after the asynchronous login check
                    // reports a logged-in user; the route returns true either way.
                    AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
                        @Override
                        public void UserInfo(boolean isLogin, UserEntity user) {
                            if (isLogin) {
                                Intent intent = new Intent(context, BrandFollowedActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                    return true;
                }
            },
            //支付密码
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {

                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_SETUP_PAY_PASSWORD);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // This route only runs the login check; the callback ignores its result, and
                    // the route is always reported handled.
                    AccountHelper.checkLogin(context, new AccountHelper.AccountCallback() {
                        @Override
                        public void UserInfo(boolean isLogin, UserEntity user) {
                        }
                    });
                    return true;
                }
            },
            //跳转到商品分类页面
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {

                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_CATEGORY);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // pageType becomes the category page type; a missing or non-numeric value
                    // throws NumberFormatException, which is caught and leaves type at 0, while
                    // "2" gives 2.
                    String pageType = getParmByName(uri, "pageType");
                    int type = 0;
                    try {
                        type = Integer.valueOf(pageType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    MineController.gotoGoodCatetory(context, type);
                    return true;
                }
            },
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_AGIO);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // The agio route is claimed and does nothing, which stops it falling through
                    // to other handling.
                    return true;
                }
            },
            //跳转到商品筛选列表
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_CATEGORYGOODLIST);

                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    // categoryId may be null when absent, and it is passed on as the third-level
                    // category id with from set to 0.
                    String categoryId = getParmByName(uri, "categoryId");
                    SalesADDataItem item = new SalesADDataItem();
                    item.url = categoryId;
                    Intent intent = new Intent(context, CategoryProductListActivity.class);
                    CategoryProductListExtra extra = new CategoryProductListExtra();
                    extra.from = 0;
                    extra.categoryThreeId = categoryId;
                    intent.putExtra("key_intent_data", extra);
                    context.startActivity(intent);

                    return true;
                }
            },
            //跳转到品牌详情页面
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String routeName) {
                    return routeName != null && routeName.equals(ROUTER_BRANDGOODSLIST);
                }

                @Override
                public boolean call(URI uri, String url, Context context) {
                    Map ph = getParmListByName(uri);
                    // The brand route needs a parseable query map; without one it returns false.
                    if (ph == null) {
                        return false;
                    }
                    String sn = (String) ph.get("brandStoreSn");
                    String brandFav = (String) ph.get("brandFav");
                    // Boolean.valueOf gives true only for "true" in any letter case; a null or
                    // other value gives false.
                    boolean fav = Boolean.valueOf(brandFav);

                    V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                    extra.brandSn = sn;
                    extra.isSingleBrand = true;
                    extra.isFollowed = fav;

                    // The origin page name is recorded only when the launching context implements
                    // CpPageInterface; otherwise the extra carries null.
                    String originPage = null;
                    if (context instanceof CpPageInterface) {
                        originPage = ((CpPageInterface) context).getPageStatisticNameOrClassName();
                    }
                    extra.mOriginPage = originPage;
                    V2ProductRecycleViewActivity.startMe(context, extra);
                    return true;
                }
            },
            //系统设置
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String name) {
                    return name != null && name.equals(ROUTER_SYSTEM_SETTING);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // Any Throwable from starting system settings, such as no activity to handle
                    // the action, is swallowed, and the route still counts as handled.
                    try {
                        Intent localIntent = new Intent("android.settings.SETTINGS");
                        context.startActivity(localIntent);
                    } catch (Throwable localThrowable) {
                    }
                    return true;
                }
            },
            //二次登录  (二次登录点各种按钮跳转) 二次登录完成后，返回正常业务;
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String name) {
                    return name != null && name.equals(ROUTE_CHALLENGE);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // Both values are read from the raw url string rather than the parsed URI, by
                    // looking for the given key prefixes.
                    String challengeId = ParseUtil.parseParamater(url, "challengeId=");
                    String challengeToken = ParseUtil.parseParamater(url, "challengeToken=");
                    // The challenge result is broadcast, and the page closed, only when both id
                    // and token are non-empty; otherwise nothing happens and the route is still
                    // claimed.
                    if (!TextUtils.isEmpty(challengeId) && !TextUtils.isEmpty(challengeToken)) {
                        Intent broadcastIntent = new Intent("SESSION_LOGIN_CHALLENGE_SUCCESS");
                        broadcastIntent.putExtra("constant_challenge_id", challengeId);
                        broadcastIntent.putExtra("constant_challenge_token", challengeToken);
                        broadcastIntent.putExtra("constant_challenge_type", WebViewConstans.CHALLENGE_TYPE);
                        LocalBroadcasts.sendLocalBroadcast(broadcastIntent);

                        // Closing the page needs an Activity context; with any other context the
                        // broadcast is sent and the page stays.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    return true;
                }
            },
            //支付密码设置成功 finish点当前页面
            new RouterConfigData.ExtraRouteClassInfo(V2MainActivity.class) {
                @Override
                public boolean detach(String name) {
                    return name != null && name.equals(ROUTE_WALLET_SET_PASSWORD);
                }

                @Override
                public boolean call(URI uri, String url, final Context context) {
                    // The page is finished and the toast shown only when the context is an
                    // Activity; otherwise the route is claimed silently.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();

                        ToastUtils.showLongToast("支付密码修改成功");
                    }
                    return true;
                }
            },
    };

    /**
     * Must run before web pages use routing or the bridge, because it is what installs the route
     * tables, device info and callback into CordovaWebConfig; calling it again replaces them all.
     */
    public static void initWebViewConfig() {
        JsAppInfo jsAppInfo = new JsAppInfo();

        // Resolution is width and height joined by an asterisk; for example, a 1080 by 1920
        // display gives "1080*1920".
        jsAppInfo.setApp_resolution(AndroidUtils.getDisplayWidth() + "*" + AndroidUtils.getDisplayHeight());
        jsAppInfo.setApp_name("huahaicang_android");
        jsAppInfo.setUserAgent("huahaicang");
        jsAppInfo.setDeviceId(BaseConfig.MARSCID);
        jsAppInfo.setApp_version(AppConfig.getAppVersionName());
        jsAppInfo.setWarehouse(AppConfig.getWareHouse());

        // These are static fields shared by every web view, so later changes such as
        // updateWareHouse act on this same JsAppInfo.
        CordovaWebConfig.jsAppInfo = jsAppInfo;
        CordovaWebConfig.scheme = APP_SCHEME;
        CordovaWebConfig.setRouterClass(routerClass);
        CordovaWebConfig.setExtraRouterClass(extraRouterClass);
        CordovaWebConfig.setDoMain("https://api.shop.example");
        // The callback tests eventName against each known event in turn and returns the first
        // match's response; share events and unknown events return null.
        CordovaWebConfig.mCommonRouterCallBack = new RouterWebChromeClient.RouterCallBack() {
            @Override
            public BaseJsResponse<?> jsCall(WebView wHiTao, String wHiTaoUrl, String jsData, final JsCallMessage jsCallMessage) {
                // The share result reaches the page later through sendAyncMessage inside doShare,
                // so nothing is returned here.
                if (jsCallMessage.eventName.equals("share:share")) {
                    new BaseJsResponse<Object>().setCode(1);
                    doShare(wHiTao.getContext(), wHiTaoUrl, jsData, jsCallMessage);
                    return null;
                }

                // Stores the page's share id and url on the hosting activity and answers code 1 at
                // once.
                if (jsCallMessage.eventName.equals("share:config")) {
                    BaseJsResponse<Object> shareCallBack = new BaseJsResponse<Object>();
                    shareCallBack.setCode(1);
                    String shareId = "";
                    String shareUrl = "";
                    try {
                        // This event reads jsCallMessage.message, while the share events parse the
                        // jsData argument.
                        JSONObject jsonObject = new JSONObject(jsCallMessage.message);
                        if (jsonObject.has("shareId")) {
                            shareId = jsonObject.getString("shareId");
                        }
                        if (jsonObject.has("shareUrl")) {
                            shareUrl = jsonObject.getString("shareUrl");
                        }
                        Context context = wHiTao.getContext();
                        // The config is saved only when the web view sits in a CommonWebActivity;
                        // a parse error is swallowed, and the page still gets code 1.
                        if (context instanceof CommonWebActivity) {
                            CommonWebActivity activity = (CommonWebActivity)context;
                            if (null != activity) {
                                activity.saveShareConfig(shareId, shareUrl);
                            }
                        }

                    } catch (Exception e) {
                    }

                    return shareCallBack;
                }

                // Reports all three share targets as installed with fixed "1" values, without
                // checking the device.
                if (jsCallMessage.eventName.equals("share:isAppInstalled")) {
                    BaseJsResponse<JsAppInstalled> jsAppInstalledBaseJsResponse = new BaseJsResponse<JsAppInstalled>();
                    jsAppInstalledBaseJsResponse.setCode(1);
                    JsAppInstalled jsAppInstalled = new JsAppInstalled();

                    jsAppInstalled.setQq("1");
                    jsAppInstalled.setWeibo("1");
                    jsAppInstalled.setWeixin("1");

                    jsAppInstalledBaseJsResponse.setData(jsAppInstalled);
                    return jsAppInstalledBaseJsResponse;
                }

                // The page's "stock" field is used as the quantity to add; fields that are absent
                // become empty strings.
                if (jsCallMessage.eventName.equals("api:addCart")) {
                    BaseJsResponse<Object> jsAppInstalledBaseJsResponse = new BaseJsResponse<Object>();

                    try {
                        JSONObject jsonObject = new JSONObject(jsCallMessage.message);

                        boolean hiTao = jsonObject.has("hiTao") ? jsonObject.getBoolean("hiTao") : false;
                        String sizeId = jsonObject.has("sizeId") ? jsonObject.getString("sizeId") : "";
                        String quantity = jsonObject.has("stock") ? jsonObject.getString("stock") : "";
                        String goodsId = jsonObject.has("goodsId") ? jsonObject.getString("goodsId") : "";
                        String brandId = jsonObject.has("brandId") ? jsonObject.getString("brandId") : "";

                        // The result is sent later as a nested response: outer code 1 with inner
                        // code 200 and "success" on success, or the server's code and message on
                        // failure.
                        Cart.addToCart(wHiTao.getContext(), sizeId, quantity, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object o) {

                                BaseJsResponse<Object> _j = new BaseJsResponse<Object>();
                                _j.setCode(1);
                                _j.setMsg("success");
                                BaseJsResponse<Object> _t = new BaseJsResponse<Object>();
                                _t.setCode(200);
                                _t.setMsg("success");

                                _j.setData(_t);

                                jsCallMessage.sendAyncMessage(_j);
                            }

                            @Override
                            public void onFailed(VipAPIStatus vipAPIStatus) {
                                BaseJsResponse<Object> jsResponse = new BaseJsResponse<Object>();
                                jsResponse.setCode(1);
                                BaseJsResponse<Object> _t = new BaseJsResponse<Object>();
                                _t.setCode(vipAPIStatus.getCode());
                                _t.setMsg(vipAPIStatus.getMessage());
                                jsResponse.setData(_t);
                                jsCallMessage.sendAyncMessage(jsResponse);
                            }
                        });
                        // The immediate return carries -1 because the real result is sent
                        // asynchronously; if parsing throws first, the response goes back with no
                        // code set.
                        jsAppInstalledBaseJsResponse.setCode(-1);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    return jsAppInstalledBaseJsResponse;
                }

                // Opens this app's own details page in system settings, building the target from a
                // package: URI for the current package name.
                if (jsCallMessage.eventName.equals("sys:goConfig")) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", wHiTao.getContext().getPackageName(), null));
                    wHiTao.getContext().startActivity(intent);

                    BaseJsResponse<Object> jsAppInstalledBaseJsResponse = new BaseJsResponse<Object>();
                    jsAppInstalledBaseJsResponse.setCode(1);
                    return jsAppInstalledBaseJsResponse;

                }

                // Answers allowed as 1 or 0 according to whether notifications are enabled for the
                // app.
                if (jsCallMessage.eventName.equals("sys:notifyPermission")) {
                    JsAppAllowNotification jsAppAllowNotification = new JsAppAllowNotification();
                    if (NotificationsUtils.isNotificationEnabled(wHiTao.getContext())) {
                        jsAppAllowNotification.setAllowed(1);
                    } else {
                        jsAppAllowNotification.setAllowed(0);
                    }

                    BaseJsResponse<Object> allowNotificationResponse = new BaseJsResponse<Object>();
                    allowNotificationResponse.setCode(1);
                    allowNotificationResponse.setData(jsAppAllowNotification);
                    return allowNotificationResponse;
                }

                // After starting the group-buy share this event falls through to the final return
                // null; the page hears back only through pintuanShare.
                if (jsCallMessage.eventName.equals("groupbuy:share")) {
                    new BaseJsResponse<Object>().setCode(1);
                    pintuanShare(wHiTao.getContext(), wHiTaoUrl, jsData, jsCallMessage);
                }

                return null;
            }
        };
    }

    /**
     * Fetches group-buy share content from the share service, then starts a share sheet; the page
     * gets the outcome through resendShareCall, or code 0 if parsing fails.
     */
    private static void pintuanShare(Context context, String wHiTaoUrl, String jsData, final JsCallMessage jsCallMessage) {
        BaseJsResponse<Object> shareCallBack = new BaseJsResponse<Object>();

        try {
            // Fields are read with optString, so missing keys become empty strings and do not
            // throw.
            JSONObject jsonObject = new JSONObject(jsData);
            String shareId = jsonObject.optString("shareId");
            String groupId = jsonObject.optString("groupId");
            String shareUrl = jsonObject.optString("shareUrl");

            String arg1 = "";
            String arg2 = "";
            String arg3 = "";
            String logo = "";

            // extendInfo arrives URL-encoded JSON; it is decoded as UTF-8 and parsed for arg1,
            // arg2, arg3 and logo, which otherwise stay empty.
            String extendInto = jsonObject.optString("extendInfo");
            if (!TextUtils.isEmpty(extendInto)) {
                extendInto = URLDecoder.decode(extendInto, "utf-8");

                jsonObject = new JSONObject(extendInto);
                arg1 = jsonObject.optString("arg1");
                arg2 = jsonObject.optString("arg2");
                arg3 = jsonObject.optString("arg3");
                logo = jsonObject.optString("logo");
            }

            // If decoding the share url throws, the method returns early and sends no reply to the
            // page.
            if (!TextUtils.isEmpty(shareUrl)) {
                try {
                    shareUrl = URLDecoder.decode(shareUrl);
                } catch (Exception e) {
                    return;
                }
            }

            // The decoded url is copied to a final local because the anonymous callback below
            // captures it, and shareUrl itself was reassigned.
            final String finalShareUrl = shareUrl;

            ShareFastOrderParam shareFastOrderParam = new ShareFastOrderParam();
            // The user token and secret are read from the current session when the request is
            // built.
            shareFastOrderParam.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
            shareFastOrderParam.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
            shareFastOrderParam.sceneSession = shareId;
            // Builds the query for the share request; for example, groupId 12 with args x, y, z
            // and no logo gives grouponId=12&arg1=x&arg2=y&arg3=z, and a logo adds &logo=.
            StringBuffer params = new StringBuffer();
            params.append("grouponId");
            params.append("=");
            params.append(groupId);
            params.append("&");
            params.append("arg1");
            params.append("=");
            params.append(arg1);
            params.append("&");
            params.append("arg2");
            params.append("=");
            params.append(arg2);
            params.append("&");
            params.append("arg3");
            params.append("=");
            params.append(arg3);
            if (!TextUtils.isEmpty(logo)) {
                params.append("&");
                params.append("logo");
                params.append("=");
                params.append(logo);
            }

            // The built string is URL-decoded once more; if decoding throws, the undecoded string
            // is used.
            try {
                String paramsString = URLDecoder.decode(params.toString());
                shareFastOrderParam.params = paramsString;
            } catch (Exception e) {
                shareFastOrderParam.params = params.toString();
            }

            // A share sheet opens only for a non-empty result list; a failed request shows a toast
            // and sends nothing back to the page.
            ShareAgentCreator.getShareManager().getFastOrderShareInfo(shareFastOrderParam, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    List shareResults = (List) o;
                    if (null == shareResults || shareResults.isEmpty()) return;
                    ShareAgentController shareAgentController = ShareAgentCreator.getShareController();
                    shareAgentController.startShare(context, shareId, shareResults, ShareUtils.getDefaultImgPath(context), finalShareUrl, new IShareListener() {
                        @Override
                        public void onShareCB(int result, int type, String msg) {
                            LogUtils.verbose("" + result);
                            // The share outcome is turned into the page's response code and type
                            // by resendShareCall.
                            resendShareCall(type, result, jsCallMessage);
                        }

                        @Override
                        public void onClickChoose(int type) {

                            LogUtils.verbose("" + type);
                        }
                    });
                }

                @Override
                public void onFailed(VipAPIStatus vipAPIStatus) {
                    ToastUtils.showToast("获取不到分享信息");
                }
            });
        } catch (Exception e) {
            // Any exception while parsing or building the request answers the page with code 0.
            e.printStackTrace();
            shareCallBack.setCode(0);
            jsCallMessage.sendAyncMessage(shareCallBack);
        }
    }

    /**
     * Two share paths: with a sign field it starts a signed share from params a and b; without it,
     * a plain share from title and desc.
     */
    private static void doShare(Context context, final String wHiTaoUrl, String jsData, final JsCallMessage jsCallMessage) {
        BaseJsResponse<Object> shareCallBack = new BaseJsResponse<Object>();

        try {
            JSONObject jsonObject = new JSONObject(jsData);

            // img and url are required, and a missing one throws JSONException, which replies code
            // 0 to the page.
            String imageUrl = jsonObject.getString("img");
            String shareUrl = jsonObject.getString("url");
            if (jsonObject.has("sign")) {
                String shareSign = jsonObject.optString("sign");
                // With sign but no params object, no share starts and no reply is sent.
                if (jsonObject.has("params")) {
                    jsonObject = jsonObject.getJSONObject("params");

                    // params.a is used as the scene session and params.b as the business id; both
                    // are required.
                    String sceneSession = jsonObject.getString("a");
                    String businessId = jsonObject.getString("b");

                    // For example, a=S1 and b=B2 give the string "a=S1&b=B2".
                    String params = String.format("a=%s&b=%s", sceneSession, businessId);
                    // The response object and message are handed to WXEntryActivity through its
                    // static setters before the share starts.
                    WXEntryActivity.setBaseJsResponse(shareCallBack);
                    WXEntryActivity.setJsCallMessage(jsCallMessage);

                    ShareUtils.startShare(context, shareSign, sceneSession, businessId, params, imageUrl, shareUrl, new IShareListener() {
                        @Override
                        public void onShareCB(int result, int type, String msg) {
                            resendShareCall(type, result, jsCallMessage);
                        }

                        @Override
                        public void onClickChoose(int type) {
                            String shareType = "";
                            String channel = "1";
                            // Maps the chosen target to a page type and statistics channel:
                            // friends give channel 1, timeline gives channel 7, and any other type
                            // sends an empty type with channel 1.
                            switch (type) {
                                case Constants.SHARE_BY_WX_FRIENDS:
                                    shareType = "weixinFriend";
                                    channel = "1";
                                    break;
                                case Constants.SHARE_BY_WX_ZONE:
                                    shareType = "weixinTimeline";
                                    channel = "7";
                                    break;
                            }

                            BaseJsResponse<Object> jsResponse = new BaseJsResponse<Object>();
                            JsShareInfo jsShareInfo = new JsShareInfo();
                            jsShareInfo.type = shareType;
                            jsResponse.setCode(1);
                            jsResponse.setData(jsShareInfo);

                            // The click type reaches the page only when the host is a
                            // CommonWebActivity with a non-null fragment.
                            if (context instanceof CommonWebActivity) {
                                CommonWebActivity activity = (CommonWebActivity) context;
                                if (null != activity.getFragments()) {
                                    activity.getFragments().sendClickType(JsonUtils.parseObj2Json(jsResponse));
                                }
                            }

                            // Records a share-channel click event with the channel and the url of
                            // the page that asked for the share.
                            Map<String, String> map = new HashMap<>();
                            map.put("share_pintai_id", channel);
                            map.put("url", wHiTaoUrl);
                            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_SHARE_QUDAO, map);

                        }
                    });
                }
            } else {
                // The plain share needs title and desc as well; a missing one goes to the
                // JSONException reply.
                String title = jsonObject.getString("title");
                String content = jsonObject.getString("desc");
                WXEntryActivity.setBaseJsResponse(shareCallBack);
                WXEntryActivity.setJsCallMessage(jsCallMessage);
                share(context, shareUrl, imageUrl, title, content, wHiTaoUrl);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, so other runtime errors from the share calls are
            // not answered with code 0.
            e.printStackTrace();
            shareCallBack.setCode(0);
            jsCallMessage.sendAyncMessage(shareCallBack);
        }
    }

    /**
     * The context is cast to FragmentActivity, so this needs a web view hosted in a
     * FragmentActivity or the cast throws.
     */
    private static void share(Context context, String shareUrl, String imgurl, String title, String content, String wHiTaoUrl) {
        ShareInfoBundle mInfoBundle = new ShareInfoBundle();
        // Two targets are hidden from the share sheet; the content set to empty here is replaced
        // by the page's desc a few lines later.
        mInfoBundle.setHideQQ(true);
        mInfoBundle.setHideWeiBo(true);
        mInfoBundle.setContent("");
        mInfoBundle.setImgurl(imgurl);
        mInfoBundle.setTitle(title);
        mInfoBundle.setCircleContent(title);
        mInfoBundle.setContent(content);
        mInfoBundle.setQqContent(content);
        mInfoBundle.setUrl(shareUrl);

        String wbproperty = "sina";
        String wxproperty = "wx";
        String wxCircleproperty = "wxpyq";
        String qqproperty = "qq";
        mInfoBundle.setWeiboProperty(wbproperty);
        mInfoBundle.setWeixinProperty(wxproperty);
        mInfoBundle.setWeixinCircleProperty(wxCircleproperty);
        mInfoBundle.setQqProperty(qqproperty);

        ShareManager.startShare((FragmentActivity) context, mInfoBundle, wHiTaoUrl, true);
    }

    /**
     * Turns a share callback into the page's response; for example, a timeline share with ERR_OK
     * sends type weixinTimeline with code 1, and a cancel sends code 101.
     */
    private static void resendShareCall(int type, int result, JsCallMessage jsCallMessage) {
        BaseJsResponse<Object> shareCallBack = new BaseJsResponse<Object>();

        JsShareInfo jsShareInfo = new JsShareInfo();
        // Any type other than the two known ones is reported as a friend share.
        switch (type) {
            case Constants.SHARE_BY_WX_FRIENDS:
                jsShareInfo.type = "weixinFriend";
                break;
            case Constants.SHARE_BY_WX_ZONE:
                jsShareInfo.type = "weixinTimeline";
                break;
            default:
                jsShareInfo.type = "weixinFriend";
                break;
        }

        shareCallBack.setData(jsShareInfo);

        // ERR_OK maps to 1 and ERR_CANCLE to 101; every other result becomes 0.
        switch (result) {
            case Constants.ERR_OK:
                shareCallBack.setCode(1);
                break;
            case Constants.ERR_CANCLE:
                shareCallBack.setCode(101);
                break;
            default:
                shareCallBack.setCode(0);
                break;

        }
        jsCallMessage.sendAyncMessage(shareCallBack);
    }

    /**
     * Thin wrappers that let the anonymous route classes call ParseUtil through short private
     * names.
     */
    private static String getParmByName(URI uri, String name) {
        return ParseUtil.getParmByName(uri, name);
    }

    private static Map<String, String> getParmListByName(URI uri) {
        return ParseUtil.getParmListByName(uri);
    }

    /**
     * Updates the warehouse on the shared JsAppInfo that initWebViewConfig installed, so it should
     * only be called after initWebViewConfig.
     */
    public static void updateWareHouse(){
        CordovaWebConfig.jsAppInfo.setWarehouse(AppConfig.getWareHouse());
    }
}
