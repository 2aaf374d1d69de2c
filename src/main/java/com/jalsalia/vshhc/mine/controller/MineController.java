package com.jalsalia.vshhc.mine.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.activity.HHCEggsActivity;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.activity.PhotoActivity;
import com.jalsalia.vshhc.mine.activity.SettingActivity;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.sale.activity.NewCategoryActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class MineController {

    /**
     * Several origin values are shared: PRODUCT_HISTORY and PUSH are both 6, RECOMMONDED_LIST and
     * LIST are both 5, GOOD_CART and AD are both 3. A receiver reading PAGE_TYPE cannot tell these
     * apart.
     */
    public static String PAGE_TYPE = "page_type";
    public static int PAGE_FROM_GOOD_LIST = 1;
    public static int PAGE_FROM_GOOD_PUSH = 2;
    public static int PAGE_FROM_GOOD_CART = 3;
    public static int PAGE_FROM_PRODUCT_HISTORY = 6;
    public static int PAGE_FROM_RECOMMONDED_LIST=5;
    public static final int PAGE_FROM_LIST = 5;
    public static final int PAGE_FROM_PUSH = 6;

    public static final int PAGE_FROM_AD = 3;

    /**
     * COME_FROM codes occupy 101 to 107, a range separate from the PAGE_FROM values.
     */
    public static final int COME_FROM_CART = 101;
    public static final int COME_FROM_DETAIL = 102;

    public static final int COME_FROM_COUPON = 103;
    public static final int COME_FROM_CART_DAPEIGOU = 104;
    public static final int COME_FROM_GIFT = 105;
    public static final int COME_FROM_SEARCH = 106;
    public static final int COME_FROM_BRAND_SALE_PUSH = 107;
    public static String WEB_BUSINESS_LICENSE_URL = "https://wpc.shop.example/h5/wpc-public/static/business_license.html";

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public static void showWareHouse(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WarePopActivity1.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void gotoSettingPage(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void gotoEggsActivity(Context context) {
        Intent intent = new Intent(context, HHCEggsActivity.class);
        context.startActivity(intent);
    }


    public static void gotoIntroductionPage(Context context) {
        String url = "https://mst.shop.example/tFapB8lPToIOt4SWx-mheA.php?wapid=mst_100031041&_src=mst&extra_banner=0&nova=1&nova_platform=1&mst_page_type=guide";
        // The URL is passed through DomainTransformer before loading. The page title comes from
        // R.string.hhc_about.
        HHCCommonWebActivity.startCommonWebActivity(context, DomainTransformer.transform(url), context.getString(R.string.hhc_about));

    }

    public static void gotoFeedbackPage(Activity activity) {
        // Uses whatever flow FeedbackCreator currently holds, so a custom IFeedbackFlow replaces
        // the default FeedbackActivity entry.
        FeedbackCreator.getFeedbackFlow().enterFeedback(activity);
    }

    public static void gotoMinePage(Context context, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MineActivity.class);
        // MineActivity receives the origin under the "cp_from" key, not PAGE_TYPE.
        intent.putExtra("cp_from", from);
        context.startActivity(intent);
    }

    public static void gotoCartPage(Context context) {
        Cart.enterCart(context);
    }

    public static void gotoProductFromCoupon(Context context, SalesADDataItemV2 brand, int come, String couponId, String couponCode) {
    }

    public static void gotoProductListFromGift(Context context) {
    }

    public static void gotoGoodCatetory(final Context context, int from) {
        Intent intent = new Intent();
        intent.setClass(context, NewCategoryActivity.class);
        // The category page receives the origin under PAGE_TYPE.
        intent.putExtra(PAGE_TYPE, from);
        context.startActivity(intent);
    }

    public static void gotoGoodDetailPage(final Context context, V2GoodDetailExtra detailExtra) {
        V2GoodDetailActivity.startMe(context, detailExtra);
    }
}
