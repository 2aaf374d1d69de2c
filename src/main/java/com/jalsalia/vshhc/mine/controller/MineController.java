/*
 * Static navigation helpers for the account area and related pages. Each method builds an Intent
 * and starts an activity, or hands off to a cart, feedback or web-page entry point; most page data
 * travels as one extra under "key_intent_data". The integer constants name where a navigation came
 * from, and several share a value (3, 5 and 6 each appear twice), so a receiver cannot tell those
 * sources apart by number. choosePhoto with a listener adds a fragment with no view, which
 * forwards PhotoActivity's result to the listener and then removes itself.
 */
package com.jalsalia.vshhc.mine.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.CategoryListBoxExtra;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.mine.activity.HHCEggsActivity;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.activity.PhotoActivity;
import com.jalsalia.vshhc.mine.activity.SettingActivity;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.sale.activity.CategoryListBoxActivity;
import com.jalsalia.vshhc.sale.activity.NewCategoryActivity;
import com.jalsalia.vshhc.sale.activity.ProductRecycerViewActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.GoodDetailActivity;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;

public class MineController {

    /**
     * Intent extra key under which gotoGoodCatetory passes its from value.
     */
    public static String PAGE_TYPE = "page_type";
    /**
     * These page-source codes are non-final statics, so other code can reassign them.
     */
    public static int PAGE_FROM_GOOD_LIST = 1;
    public static int PAGE_FROM_GOOD_PUSH = 2;
    public static int PAGE_FROM_GOOD_CART = 3;
    public static int PAGE_FROM_PRODUCT_HISTORY = 6;
    public static int PAGE_FROM_RECOMMONDED_LIST=5;
    public static final int PAGE_FROM_LIST = 5;
    public static final int PAGE_FROM_PUSH = 6;

    public static final int PAGE_FROM_AD = 3;

    /**
     * Source codes in the 101 to 107 range, kept apart from the smaller PAGE_FROM values.
     */
    public static final int COME_FROM_CART = 101;
    public static final int COME_FROM_DETAIL = 102;

    public static final int COME_FROM_COUPON = 103;
    public static final int COME_FROM_CART_DAPEIGOU = 104;
    public static final int COME_FROM_GIFT = 105;
    public static final int COME_FROM_SEARCH = 106;
    public static final int COME_FROM_BRAND_SALE_PUSH = 107;
    /**
     * 商详页参数的 key：广告id、商品列表项
     */
    public static final String AD_ID = "ad_id";
    public static final String GOOD_LIST_ITEM = "good_list_item";

    /**
     * Links choosePhoto(Activity, listener) to ChoosePhotoFragment.onActivityResult; the fragment
     * ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 8194;

    public static String WEB_BUSINESS_LICENSE_URL = "https://wpc.shop.example/h5/wpc-public/static/business_license.html";

    /**
     * The chosen warehouse comes back to the caller's onActivityResult under the given
     * requestCode.
     */
    public static void showWareHouse(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WarePopActivity1.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The area choice without a result: the chosen warehouse is announced by broadcast ("UPDATE_WARE_HOUSE_NAME").
     */
    public static void showWareHouse(Activity activity) {
        activity.startActivity(new Intent(activity, WarePopActivity1.class));
    }

    /**
     * The picked photo comes back to the caller's onActivityResult under the given requestCode.
     */
    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选择头像；选好并裁剪后回调图片地址
     */
    public static void choosePhoto(Activity activity, OnPhotoChosenListener listener) {
        // The cast below needs a FragmentActivity, and any other Activity throws
        // ClassCastException.
        ChoosePhotoFragment fragment = new ChoosePhotoFragment();
        fragment.mListener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "choose_photo").commitNow();
        // commitNow attaches the fragment synchronously, so it is in place before this call.
        // Starting PhotoActivity from the fragment sends the result to the fragment's
        // onActivityResult rather than the activity's.
        fragment.startActivityForResult(new Intent(activity, PhotoActivity.class), REQUEST_CODE_CHOOSE_PHOTO);
    }

    public interface OnPhotoChosenListener {
        void onPhotoChosen(String path);
    }

    /**
     * 不显示界面，只接收 PhotoActivity 的结果，收到后移除自己
     */
    public static class ChoosePhotoFragment extends Fragment {
        /**
         * Package-private and set right after construction; when it is null the result is dropped.
         */
        OnPhotoChosenListener mListener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The listener fires only for this request code with a PhotoActivity.RESULT_CODE_PHOTO
            // result and non-null data. The path passed on can still be null if the extra is
            // absent.
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == PhotoActivity.RESULT_CODE_PHOTO
                    && data != null && mListener != null) {
                mListener.onPhotoChosen(data.getStringExtra(PhotoActivity.HEAD_PATH));
            }
            // Runs for every result, cancels included, so the fragment lasts for one pick only.
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * 品牌的商品列表；item.url 为品牌sn
     */
    public static void goToProductList(Context context, SalesADDataItem item, boolean needBrandStoreSn, boolean isBrandFav) {
        ProductListExtra extra = new ProductListExtra();
        extra.mSalesADDataItem = item;
        extra.mNeedBrandStoreSn = needBrandStoreSn;
        extra.mBrandFav = isBrandFav;
        Intent intent = new Intent(context, ProductRecycerViewActivity.class);
        intent.putExtra("key_intent_data", extra);
        context.startActivity(intent);
    }

    /**
     * 从商详的促销信息进入参加促销的商品列表
     */
    public static void gotoProductFromPMS(Activity activity, SalesADDataItem item, int come, String pmsMsg, String minPrice,
                                          String gid, String gidList, String brandId, String pmsTypeId) {
        // Packs the promotion context into one ProductListExtra for the list page: source code,
        // message, minimum price, goods IDs, brand and promotion type.
        ProductListExtra extra = new ProductListExtra();
        extra.mSalesADDataItem = item;
        extra.cpFrom = come;
        extra.mPmsMsg = pmsMsg;
        extra.mMinPrice = minPrice;
        extra.gid = gid;
        extra.mGidList = gidList;
        extra.mBrandId = brandId;
        extra.mActiveType = pmsTypeId;
        Intent intent = new Intent(activity, ProductRecycerViewActivity.class);
        intent.putExtra("key_intent_data", extra);
        activity.startActivity(intent);
    }

    /**
     * 商品列表的分类筛选
     */
    public static void gotoCategoryListPage(Activity activity, GoodCategoryListCacheBean cacheBean) {
        CategoryListBoxExtra extra = new CategoryListBoxExtra();
        extra.goodCategoryListCacheBean = cacheBean;
        Intent intent = new Intent(activity, CategoryListBoxActivity.class);
        intent.putExtra("key_intent_data", extra);
        activity.startActivity(intent);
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
        // The URL is passed through DomainTransformer.transform before loading, and the page title
        // comes from R.string.hhc_about.
        HHCCommonWebActivity.startCommonWebActivity(context, DomainTransformer.transform(url), context.getString(R.string.hhc_about));

    }

    public static void gotoFeedbackPage(Activity activity) {
        FeedbackCreator.getFeedbackFlow().enterFeedback(activity);
    }

    public static void gotoMinePage(Context context, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MineActivity.class);
        // The source code travels as the "cp_from" extra.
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
        intent.putExtra(PAGE_TYPE, from);
        context.startActivity(intent);
    }

    public static void gotoGoodDetailPage(final Context context, V2GoodDetailExtra detailExtra) {
        // Delegates to V2GoodDetailActivity.startMe; the GoodDetailExtra overload below opens the
        // older detail page instead.
        V2GoodDetailActivity.startMe(context, detailExtra);
    }

    /**
     * The older detail page, which reads its GoodDetailExtra from "key_intent_data".
     */
    public static void gotoGoodDetailPage(final Context context, GoodDetailExtra detailExtra) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("key_intent_data", detailExtra);
        context.startActivity(intent);
    }
}
