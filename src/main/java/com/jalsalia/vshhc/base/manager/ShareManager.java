/*
 * Launches the share screen for a result, then sends the chosen content to WeChat friends or
 * WeChat Moments and fires statistics events along the way. startShare records in static fields
 * which kind of screen started the share. Its four-argument form also records the web URL and the
 * web flag, and it starts ShareActivity with SHARE_REQUEST_CODE. The two WeChat methods read those
 * static fields to build their events, hand the bundle to a new WeixinManager and then call reset.
 * Because this state is static and shared, the expected order is startShare first, then one WeChat
 * method.
 */
package com.jalsalia.vshhc.base.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.activity.ShareActivity;
import com.jalsalia.vshhc.base.model.ShareInfoBundle;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.model.cp.SharePropety;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享管理类
 */

public class ShareManager {

    /**
     * Set by the four-argument startShare and cleared by reset. When true, each WeChat share also
     * fires the channel-click event carrying webUrl.
     */
    public static boolean isWeb;

    public static String webUrl;

    public static final String SHARE_PALTFORM_WEIXIN_FRIEND = "1";

    public static final String SHARE_PALTFORM_SINA = "2";

    public static final String SHARE_PALTFORM_QQ = "4";

    public static final String SHARE_PALTFORM_QQ_ZONE = "5";

    public static final String SHARE_PALTFORM_WEIXIN_CIRCLE = "7"; // 朋友圈

    /**
     * Written by startShare only when the caller matches one of the listed activity types.
     * Otherwise it keeps the value from an earlier share, because reset does not clear it.
     */
    public static String pageFrom;  // 页面来源

    private static final String PAGE_FROM_LIST = "0";

    private static final String PAGE_FROM_DETAIL = "1";

    private static final String PAGE_FROM_MINI = "3";

    /**
     * Request code under which ShareActivity is started, so the launching activity can recognise
     * the returned result.
     */
    public static final int SHARE_REQUEST_CODE = 4567;

    public static final int SHARE_SUCCESS = 100;

    public static final int SHARE_FAIL = 200;

    public static final int SHARE_CANCLE = 300;

    /**
     * Stores webUrl and isWeb for the next WeChat share. Detail is checked first, so a call from
     * V2GoodDetailActivity sets pageFrom to "1".
     */
    public static void startShare(FragmentActivity fragmentActivity, ShareInfoBundle shareInfoBundle, String webUrl, boolean isWeb) {
        Intent intent = new Intent(fragmentActivity, ShareActivity.class);
        intent.putExtra("data", shareInfoBundle);
        if (fragmentActivity instanceof V2GoodDetailActivity) {
            pageFrom = PAGE_FROM_DETAIL;
        } else if (fragmentActivity instanceof V2ProductRecycleViewActivity || fragmentActivity instanceof CategoryProductListActivity) {
            pageFrom = PAGE_FROM_LIST;
        } else if (fragmentActivity instanceof MineActivity) {
            pageFrom = PAGE_FROM_MINI;
        }
        ShareManager.webUrl = webUrl;
        ShareManager.isWeb = isWeb;
        fragmentActivity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }

    /**
     * Leaves isWeb and webUrl as the last reset or four-argument call left them, which after reset
     * is false and null.
     */
    public static void startShare(FragmentActivity fragmentActivity, ShareInfoBundle shareInfoBundle) {
        Intent intent = new Intent(fragmentActivity, ShareActivity.class);
        intent.putExtra("data", shareInfoBundle);
        if (fragmentActivity instanceof V2GoodDetailActivity) {
            pageFrom = PAGE_FROM_DETAIL;
        } else if (fragmentActivity instanceof V2ProductRecycleViewActivity || fragmentActivity instanceof CategoryProductListActivity) {
            pageFrom = PAGE_FROM_LIST;
        } else if (fragmentActivity instanceof MineActivity) {
            pageFrom = PAGE_FROM_MINI;
        }
        fragmentActivity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }

    public static void startWeiXinFriend(Activity activity, ShareInfoBundle shareInfoBundle) {
        // The share-to event fires only when the bundle carries WeChat friend property data. Its
        // payload is a JSON SharePropety with platform "1" and the recorded page origin.
        if (shareInfoBundle.getWeixinProperty() != null) {
            SharePropety shareProperty = new SharePropety();
            shareProperty.share_platform_id = ShareManager.SHARE_PALTFORM_WEIXIN_FRIEND;
            shareProperty.page_origin = pageFrom;
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_TO, new Gson().toJson(shareProperty));
        }

        // Web shares also report the channel along with the stored URL. The map keys are sent
        // exactly as spelled.
        if (isWeb) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("share_pintai_id", SHARE_PALTFORM_WEIXIN_FRIEND);
            data.put("url", webUrl);
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_SHARE_QUDAO, data);
        }
        // false selects a chat rather than Moments. reset can run straight away, even while an
        // image download is pending, because every value WeixinManager needs is passed as an
        // argument.
        WeixinManager weixinManager = new WeixinManager(activity);
        weixinManager.shareToWx(shareInfoBundle.getTitle(), shareInfoBundle.getContent(), shareInfoBundle.getUrl(), shareInfoBundle.getImgurl(), false);
        reset();
    }


    public static void startWeixinCircle(Activity activity, ShareInfoBundle shareInfoBundle) {
        if (shareInfoBundle.getWeixinCircleProperty() != null) {
            SharePropety shareProperty = new SharePropety();
            shareProperty.share_platform_id = ShareManager.SHARE_PALTFORM_WEIXIN_CIRCLE;
            shareProperty.page_origin = pageFrom;
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_TO, new Gson().toJson(shareProperty));
        }

        if (isWeb) {
            Map<String, String> data = new HashMap<String, String>();
            data.put("share_pintai_id", SHARE_PALTFORM_WEIXIN_CIRCLE);
            data.put("url", webUrl);
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_SHARE_QUDAO, data);
        }

        // Moments uses circle-specific text when the bundle has it and falls back to the ordinary
        // content. That one string is used as both title and description.
        String content = shareInfoBundle.getCircleContent() != null ? shareInfoBundle.getCircleContent() : shareInfoBundle.getContent();
        WeixinManager weixinManager = new WeixinManager(activity);
        weixinManager.shareToWx(content, content, shareInfoBundle.getUrl(), shareInfoBundle.getImgurl(), true);
        reset();
    }

    /**
     * Clears only the web flag and URL; pageFrom is kept.
     */
    public static void reset() {
        isWeb = false;
        webUrl = null;
    }
}
