/*
 * Turns an incoming push message into a system notification and reports when a pushed notification
 * is opened. notification parses the push's custom_property JSON through getPushProperty and picks
 * a target activity intent from its type and value. It then tags that intent with a click-report
 * URL and wraps it in an intent for PushJumpTransitActivity behind a PendingIntent.
 * sendPushClickRequest reads that URL back out of the intent it is given and fetches it through
 * ThreadPoolUtil. The static mNotityId counter is shared by every call and gives each notification
 * its own id and request code.
 */
package com.jalsalia.vshhc.base.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.jalsalia.vshhc.base.webview.HHCCordovaWebViewActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.synerel.sdk.vippms.ui.activity.PMSAdminActivity;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.PushJumpTransitActivity;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.push.PushModel;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.GoodRemindDialogActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    /**
     * Push type codes, matched against the integer "type" field of the push's custom_property JSON
     * in notification; any other code falls back to the main screen.
     */
    public static final int PUSH_TYPE_MAIN = 1;
    public static final int PUSH_TYPE_DETAILS = 4;
    public static final int PUSH_TYPE_HAS_GOOD = 5;
    public static final int PUSH_TYPE_PRODUCT_LIST = 7;
    public static final int PUSH_TYPE_FAV = 1001;
    public static final int PUSH_TYPE_WEB = 1002;
    public static final int PUSH_TYPE_MY_COUPON = 1003;


    /**
     * Handed to showNotification as the string "10000".
     */
    private static final int FLAG_PUSH = 10000;

    public static final int DEFAULT_NOTIFICATION_ID = 100;
    /**
     * Next notification id: it starts at 0 and goes up by one for each notification that reaches
     * showNotification.
     */
    private static int mNotityId;


    public static final String PUSH_CLICK_SEND_URL = "https://push.example/apns/message_open";
    public static final String PUSH_CLICK_SEND_URL_KEY = "push_click_send_url_key";

    private static String getPushClickUrl(PushModel model) {
        String deviceToken = AndroidUtils.getDeviceId();
        String pushId = model.push_id;

        StringBuilder builder = new StringBuilder(PUSH_CLICK_SEND_URL);
        builder.append("?");
        builder.append("push_id").append("=").append(pushId);
        builder.append("&");
        builder.append("device_token").append("=").append(deviceToken);
        builder.append("&");
        builder.append("app_name").append("=").append("huahaicang_android");

        return builder.toString();
    }


    /**
     * Stores the click-report URL on the target intent under PUSH_CLICK_SEND_URL_KEY, the key
     * sendPushClickRequest reads.
     */
    private static void addPushClickInfo(Intent intent, PushModel model) {
        String urlTmp = getPushClickUrl(model);
        intent.putExtra(PUSH_CLICK_SEND_URL_KEY, urlTmp);
    }


    /**
     * 直接发送点击push的联网请求
     */
    public static void sendPushClickRequest(Intent intent) {
        // A null intent, or one without the click-report extra, sends nothing.
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra(PUSH_CLICK_SEND_URL_KEY);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The backend replacement named by the setting vshhc.backend answers in the push service's place.
        String backend = System.getProperty("vshhc.backend");
        if (backend != null) {
            url = backend + url.substring(url.indexOf('/', url.indexOf("//") + 2));
        }
        final String transUrl = url;
        // The network work is handed to ThreadPoolUtil as a ProvityRunnable whose job body does
        // it. Opening the input stream sends the request and waits for the response, the stream is
        // closed unread, and any IOException is only printed.
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                HttpURLConnection connection = null;
                try {
                    URL targetUrl = new URL(transUrl);
                    connection = (HttpURLConnection) targetUrl.openConnection();
                    connection.disconnect();
                    connection.connect();
                    connection.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }


    /**
     * Builds and shows one notification for model, or returns without showing anything when the
     * chosen case yields no target. The intent i picked here is the screen the user finally
     * reaches; it is not started directly but carried inside the transit intent built after the
     * switch.
     */
    public static void notification(Context context, PushModel model) throws ClassNotFoundException {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i;

        // Stays -1 when custom_property is empty or its outer JSON fails to parse, and that -1 is
        // what goes under key_push_type.
        int type = -1;
        PushModel.Property property = getPushProperty(model.custom_property);
        if(property != null) {
            int propertyType = property.type;
            type = property.type;
            switch(propertyType) {
                case PushUtil.PUSH_TYPE_MAIN:
                    i = new Intent(context, BootActivity.class);
                    break;
                case PushUtil.PUSH_TYPE_DETAILS:
                    // A details push without a goods id shows no notification.
                    if(TextUtils.isEmpty(property.value.id)) {
                        i = null;
                    } else {
                        i = new Intent(context, V2GoodDetailActivity.class);
                        V2GoodDetailExtra extra = new V2GoodDetailExtra();
                        extra.pageFrom = MineController.PAGE_FROM_GOOD_PUSH;
                        extra.sizeId = property.value.sizeId;
                        extra.goodsId = property.value.id;
                        i.putExtra("key_intent_data", extra);
                    }
                    break;
                case PushUtil.PUSH_TYPE_FAV:
                    // Brand pushes need a logged-in session; without one, or without a brandSn,
                    // nothing is shown.
                    if (!Session.isLogin()) {
                        i = null;
                        break;
                    }

                    if (TextUtils.isEmpty(property.value.brandSn)) {
                        i = null;
                    } else {
                        i = new Intent(context, V2ProductRecycleViewActivity.class);
                        V2ProductRecycleViewActivity.Extra tmpExtra = new V2ProductRecycleViewActivity.Extra();
                        tmpExtra.brandSn = property.value.brandSn;
                        tmpExtra.isSingleBrand = true;
                        i.putExtra("key_intent_data", tmpExtra);
                    }
                    break;
                case PushUtil.PUSH_TYPE_WEB:
                    // A web push with no link opens the main screen and clears the activities
                    // above it.
                    if(TextUtils.isEmpty(property.value.link)) {
                        i = new Intent(context, V2MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    }

                    // Links that AdDispatchManager.isNova accepts open in the Cordova web view
                    // with common pairs appended to the URL, and other links open in
                    // CommonWebActivity unchanged. In both branches a link outside
                    // CordovaWebConfig's white list returns at once, so no notification appears.
                    if(AdDispatchManager.isNova(property.value.link)){
                        if (CordovaWebConfig.isInWhiteList(property.value.link)){
                            i = new Intent();
                            i.setClass(context, HHCCordovaWebViewActivity.class);
                            i.putExtra("title", "花海仓");
                            i.putExtra("url", StringUtils.appendCommonPairs(property.value.link));
                        }else {
                            return;
                        }

                    }else {
                        if (CordovaWebConfig.isInWhiteList(property.value.link)) {
                            i = new Intent(context, CommonWebActivity.class);
                            // Starting an activity from a context that is not an Activity needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (!(context instanceof Activity)) {
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            i.putExtra("url", property.value.link);
                        } else {
                            return;
                        }
                    }
                    break;
                case PushUtil.PUSH_TYPE_MY_COUPON:
                    // Coupons open PMSAdminActivity only for a logged-in user; a logged-out user
                    // is sent to the main screen rather than dropped.
                    if (Session.isLogin()) {
                        i = new Intent(context, PMSAdminActivity.class);
                        if (!(context instanceof Activity)) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    } else {
                        i = new Intent(context, V2MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    break;
                case PushUtil.PUSH_TYPE_HAS_GOOD:
                    if (TextUtils.isEmpty(property.value.id)) {
                        i = null;
                        break;
                    }

                    // Builds the same goods-detail target as PUSH_TYPE_DETAILS. In addition, when
                    // notifications are enabled, it starts GoodRemindDialogActivity right away
                    // with the goods and size ids and the push text, so this type both opens a
                    // dialog now and posts a notification.
                    i = new Intent(context, V2GoodDetailActivity.class);
                    V2GoodDetailExtra extra = new V2GoodDetailExtra();
                    extra.pageFrom = MineController.PAGE_FROM_GOOD_PUSH;
                    extra.goodsId = property.value.id;
                    extra.sizeId = property.value.sizeId;
                    i.putExtra("key_intent_data", extra);
                    if (NotificationsUtils.isNotificationEnabled(context)) {
                        GoodRemindDialogActivity.startMe(context, extra.goodsId, extra.sizeId, "", model.content);
                    }
                    break;
                case PushUtil.PUSH_TYPE_PRODUCT_LIST:
                    if (TextUtils.isEmpty(property.value.id)) {
                        i = null;
                        break;
                    }

                    // The product id becomes both the ad id and the ad value's adInfo of a
                    // SalesADDataItemV2, which V2ProductRecycleViewActivity receives in its Extra.
                    i = new Intent(context, V2ProductRecycleViewActivity.class);
                    SalesADDataItemV2 adItem = new SalesADDataItemV2();
                    SalesADDataItemV2.AdValue value = new SalesADDataItemV2.AdValue();
                    value.adInfo = property.value.id;
                    adItem.adValue = value;
                    adItem.adId = property.value.id;
                    V2ProductRecycleViewActivity.Extra listExtra = new V2ProductRecycleViewActivity.Extra();
                    listExtra.item = adItem;
                    i.putExtra("key_intent_data", listExtra);
                    break;
                default:
                    // Unknown type codes open the main screen, and so does 0, which optInt gives
                    // when the JSON had no "type".
                    i = new Intent(context, V2MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
            }
        } else {
            // custom_property was empty or its outer JSON failed to parse; the notification still
            // appears and opens the main screen.
            LogUtils.debug("huahaicang_android", "push内容不合法,解析失败");
            i = new Intent(context, V2MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (i == null) {
            return;
        }

        // The click-report URL goes on the inner intent, so it travels inside the transit intent's
        // "intent" extra.
        addPushClickInfo(i, model);

        Intent intent = new Intent(context, PushJumpTransitActivity.class);
        intent.putExtra("intent", i);
        intent.putExtra("key_push_type", type);
        // Each push has its own request code (its notification id), so every notification opens
        // its own push.
        int notifyId = mNotityId++;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The title is the app name, the second text is empty and the body is the push content;
        // notifyId is also the notification id, so one push does not replace another.
        NotificationsUtils.showNotification(context, notifyId, FLAG_PUSH + "", BaseApplication.getAppContext().getResources().getString(R.string.app_name), "", model.content, pendingIntent);
    }

    /**
     * Parses custom_property as JSON with an integer "type" and a "value" string that itself holds
     * JSON with id, link, brandName, brandSn and sizeId, and optString gives "" for any missing
     * field. Empty input or an outer parse failure yields null. A failure only in the inner JSON
     * leaves the type set and a fresh Value whose fields keep their defaults, because the Value is
     * assigned before the inner parse.
     */
    private static PushModel.Property getPushProperty(String custom_property) {
        if (TextUtils.isEmpty(custom_property)) {
            return null;
        }
        PushModel.Property property = null;
        try {
            JSONObject jo = new JSONObject(custom_property);
            property = new PushModel.Property();
            property.type = jo.optInt("type");
            String valueString = jo.optString("value");
            if (valueString != null) {
                property.value = new PushModel.Value();
                JSONObject valueObj = new JSONObject(valueString);
                property.value.id = valueObj.optString("id");
                property.value.link = valueObj.optString("link");
                property.value.brandName = valueObj.optString("brandName");
                property.value.brandSn = valueObj.optString("brandSn");
                property.value.sizeId = valueObj.optString("sizeId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return property;
    }
}
