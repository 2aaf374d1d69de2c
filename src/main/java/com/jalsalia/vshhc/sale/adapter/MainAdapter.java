/*
 * Adapts a list of WrapperModel rows into a list whose rows come in seventeen layouts, chosen by
 * each model's type field. getView reads the row type and calls a small per-type method that names
 * a holder class and a layout. Each of those methods leads into reflectView, which creates or
 * reuses a holder and binds the model to it. A single MainAdapterExtra, filled in at construction
 * and changed through setScheme and setTitle, is passed to every bind, so all rows share the same
 * scheme, title and image-loading flag.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.compat.DeviceCompat;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.sale.holder.BaseHolder;
import com.jalsalia.vshhc.sale.holder.MainAdapterExtra;
import com.jalsalia.vshhc.sale.holder.MainBestBrandHoler;
import com.jalsalia.vshhc.sale.holder.MainCategoryFourHolder;
import com.jalsalia.vshhc.sale.holder.MainCategoryThreeHolder;
import com.jalsalia.vshhc.sale.holder.MainCategoryTwoHolder;
import com.jalsalia.vshhc.sale.holder.MainCustomWebviewHolder;
import com.jalsalia.vshhc.sale.holder.MainDividerHolder;
import com.jalsalia.vshhc.sale.holder.MainEnterpriseHolder;
import com.jalsalia.vshhc.sale.holder.MainExposedGoodHolder;
import com.jalsalia.vshhc.sale.holder.MainOpationTitleHolder;
import com.jalsalia.vshhc.sale.holder.MainOperationBigHolder;
import com.jalsalia.vshhc.sale.holder.MainOperationSmallHolder;
import com.jalsalia.vshhc.sale.holder.MainPurchaseHolder;
import com.jalsalia.vshhc.sale.holder.MainRecomendHolder;
import com.jalsalia.vshhc.sale.holder.MainTopBannerHolder;
import com.jalsalia.vshhc.sale.holder.MainWelfareDoubleHolder;
import com.jalsalia.vshhc.sale.holder.MainWelfareSingleHolder;
import com.jalsalia.vshhc.sale.holder.MainWelfareTitleHolder;
import com.jalsalia.vshhc.sale.holder.WrapperModel;

import java.util.List;

/**
 * The mInflater and mContext used below are inherited from HHCBaseAdapter, since this class does
 * not declare them.
 */
public class MainAdapter extends HHCBaseAdapter {
    static final String TAG = "MainAdapter";

    /**
     * getItemViewType reads these codes from WrapperModel.type. Android's adapter contract needs
     * each code to lie in 0 to getViewTypeCount() - 1, so the codes run 0 to 16 with no gaps.
     */
    public static final int WELFARE_TITLE_TYPE = 0;
    public static final int WELFARE_DOUBLE_TYPE = 1;
    public static final int WELFARE_SINGLE_TYPE = 2;
    public static final int WELFARE_EXPOSED_GOODS_TYPE = 3;
    public static final int ENTERPRISE_TYPE = 4;
    public static final int BANNER_TYPE = 5;
    public static final int CUSTOM_WEBVIEW_TYPE = 6;
    public static final int OPERATION_TITLE_TYPE = 7;
    public static final int OPERATION_BIG_TYPE = 8;
    public static final int OPERATION_SMALL_TYPE = 9;
    public static final int CATEGORY_TWO_TYPE = 10;
    public static final int CATEGORY_THREE_TYPE = 11;
    public static final int CATEGORY_FOUR_TYPE = 12;
    public static final int RECOMMEND_MORE_TYPE = 13;
    public static final int DIVIDER_TYPE = 14;
    public static final int BEST_BRAND_TYPE = 15;       // 最有品牌
    public static final int PURCHASE_SPACEHOLD_TYPE = 16; // 集采列表顶部title占位使用

    /**
     * Only the length of this array is used, as the view type count (17 here), so its order does
     * not matter. It needs one entry per code, or ListView would get a type code past the end of
     * its recycling pools.
     */
    static final int[] TYPES = {
            WELFARE_TITLE_TYPE,
            WELFARE_DOUBLE_TYPE,
            WELFARE_SINGLE_TYPE,
            WELFARE_EXPOSED_GOODS_TYPE,
            ENTERPRISE_TYPE,
            BANNER_TYPE,
            CUSTOM_WEBVIEW_TYPE,
            OPERATION_TITLE_TYPE,
            OPERATION_BIG_TYPE,
            OPERATION_SMALL_TYPE,
            PURCHASE_SPACEHOLD_TYPE,
            CATEGORY_TWO_TYPE,
            CATEGORY_THREE_TYPE,
            CATEGORY_FOUR_TYPE,
            RECOMMEND_MORE_TYPE,
            DIVIDER_TYPE,
            BEST_BRAND_TYPE,
    };

    /**
     * These are the layouts inflated for each row type; each one is paired with its holder class
     * in the matching get...View method below.
     */
    static final int sEnterpriseLayoutResId = R.layout.main_adapter_holder_enterprise;
    static final int sBannerLayoutResId = R.layout.main_adapter_holder_banner;
    static final int sOperationTitleLayoutResId = R.layout.main_adapter_holder_operation_title;
    static final int sOperationBigLayoutResId = R.layout.main_adapter_holder_operation_big;
    static final int sOperationSmallLayoutResId = R.layout.main_adapter_holder_operation_small;
    static final int sCategoryTwoLayoutResId = R.layout.main_adapter_holder_category_two;
    static final int sCategotyThreeLayoutResId = R.layout.main_adapter_holder_category_three;
    static final int sCategoryFourLayoutResId = R.layout.main_adapter_holder_category_four;
    static final int sRecommendLayoutResId = R.layout.main_adapter_holder_recommend;
    static final int sDividerLayoutResId = R.layout.main_adapter_holder_divider;
    static final int sPurchaseLayoutResId = R.layout.main_adapter_holder_purchase;
    static final int sWelfareTitleLayoutResId = R.layout.main_adapter_holder_welfare_title;
    static final int sWelfareDoubleLayoutResId = R.layout.main_adapter_holder_welfare_double;
    static final int sWelfareSingleLayoutResId = R.layout.main_adapter_holder_welfare_single;
    static final int sWelfareExposedLayoutResId = R.layout.main_adapter_holder_welfare_expose_goods;

    static final int sBestBrandLayout = R.layout.main_adapter_holder_best_brand;

    static final int sCustomWebLayoutResId = R.layout.main_adapter_holder_custom;

    /**
     * The caller's list is held by reference, so changes to it appear at the next getCount or
     * getView; ListView expects notifyDataSetChanged after such changes.
     */
    private final List<WrapperModel> mModels;
    /**
     * Passed to every holder's bindView, so a change here reaches all rows the next time they are
     * bound.
     */
    private MainAdapterExtra mExtra;

    public MainAdapter(Context context, List<WrapperModel> models, Scheme scheme) {
        super(context);
        mModels = models;
        mExtra = new MainAdapterExtra();
        // The device check runs once, here, and its result is reused for every row.
        mExtra.needCompatGlide = DeviceCompat.compatGlide();
        mExtra.scheme = scheme;
    }

    /**
     * Neither setter refreshes the list, so rows already on screen keep the old value until they
     * are bound again.
     */
    public void setScheme(Scheme scheme) {
        mExtra.scheme = scheme;
    }

    public void setTitle(String title){
        mExtra.title = title;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mModels == null ? 0 : mModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null; an out-of-range position goes straight to
        // List.get.
        return mModels == null ? null : mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Each branch forwards to a method that differs only in holder class and layout; the
        // shared work is in reflectView.
        switch (getItemViewType(position)) {
            case WELFARE_TITLE_TYPE:
                view = getWelfareTitleView(position, convertView, parent);
                break;
            case WELFARE_DOUBLE_TYPE:
                view = getWelfareDoubleView(position, convertView, parent);
                break;
            case WELFARE_SINGLE_TYPE:
                view = getWelfareSingleView(position, convertView, parent);
                break;
            case WELFARE_EXPOSED_GOODS_TYPE:
                view = getWelfareExposedView(position, convertView, parent);
                break;
            case ENTERPRISE_TYPE:
                view = getEnterpriseView(position, convertView, parent);
                break;
            case BANNER_TYPE:
                view = getBannerView(position, convertView, parent);
                break;
            case CUSTOM_WEBVIEW_TYPE:
                view = getCustomWebView(position, convertView, parent);
                break;
            case OPERATION_TITLE_TYPE:
                view = getOperationTitleView(position, convertView, parent);
                break;
            case OPERATION_BIG_TYPE:
                view = getOperationBigView(position, convertView, parent);
                break;
            case OPERATION_SMALL_TYPE:
                view = getOperationSmallView(position, convertView, parent);
                break;
            case CATEGORY_TWO_TYPE:
                view = getCategoryTwoView(position, convertView, parent);
                break;
            case CATEGORY_THREE_TYPE:
                view = getCategoryThreeView(position, convertView, parent);
                break;
            case CATEGORY_FOUR_TYPE:
                view = getCategoryFourView(position, convertView, parent);
                break;
            case RECOMMEND_MORE_TYPE:
                view = getReccomendView(position, convertView, parent);
                break;
            case DIVIDER_TYPE:
                view = getDividerView(position, convertView, parent);
                break;
            case PURCHASE_SPACEHOLD_TYPE:
                view = getPurchaseSpaceholdView(position, convertView, parent);
                break;
            case BEST_BRAND_TYPE:
                view = getBestBrandView(position, convertView, parent);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check here because ListView only asks about positions below getCount(),
        // which is 0 when the list is null.
        return mModels.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Returns 17, one more than the largest code, 16, which lets codes 0 to 16 index
        // ListView's per-type recycled views.
        return TYPES.length;
    }

    /**
     * For a fresh row, builds a holder of the given class through its no-argument constructor and
     * inflates the layout. The holder then looks up its child views and is stored in the view's
     * tag under R.id.convertView. For a recycled row, the holder is taken back from that tag.
     * Either way, bindView then fills the row with the model and mExtra. ListView recycles views
     * per type, so the tag holds a holder of the same class.
     */
    private View reflectView(int position, View view, ViewGroup parent, Class<? extends BaseHolder> clazz, int layoutId){
        WrapperModel model = (WrapperModel) getItem(position);
        BaseHolder holder = null;
        if (view == null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. Any failure is
                // only printed, and the new view's tag is tried next.
                holder = clazz.newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // With a null root, the layout root's own layout_ attributes are not turned into
            // layout params here.
            view = mInflater.inflate(layoutId, null);
            if (holder == null) {
                holder = (BaseHolder) view.getTag(R.id.convertView);
            }
            // findView runs once per inflated view, and later binds reuse the child views it
            // found.
            holder.findView(mContext, view, parent);
            view.setTag(R.id.convertView, holder);
        }
        // Holder is still null here only for a recycled view, whose holder was stored in the tag
        // when the view was first built.
        if (holder == null) {
            holder = (BaseHolder) view.getTag(R.id.convertView);
        }
        // bindView runs on every call, fresh or recycled, so anything a holder shows must be set
        // here or a recycled row keeps the previous row's content.
        holder.bindView(mContext, holder, model, mExtra);
        return view;
    }

    /**
     * Adding a row type takes a new constant, a TYPES entry, a case in getView and a method like
     * these that pairs a holder class with a layout.
     */
    private View getEnterpriseView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainEnterpriseHolder.class, sEnterpriseLayoutResId);
    }

    private View getBannerView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainTopBannerHolder.class, sBannerLayoutResId);
    }

    private View getOperationTitleView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainOpationTitleHolder.class, sOperationTitleLayoutResId);
    }

    private View getOperationBigView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainOperationBigHolder.class, sOperationBigLayoutResId);
    }

    private View getOperationSmallView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainOperationSmallHolder.class, sOperationSmallLayoutResId);
    }

    private View getPurchaseSpaceholdView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainPurchaseHolder.class, sPurchaseLayoutResId);
    }

    private View getCategoryTwoView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainCategoryTwoHolder.class, sCategoryTwoLayoutResId);
    }

    private View getCategoryThreeView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainCategoryThreeHolder.class, sCategotyThreeLayoutResId);
    }

    private View getCategoryFourView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainCategoryFourHolder.class, sCategoryFourLayoutResId);
    }

    private View getDividerView(int position, View view, ViewGroup parent) {
        return reflectView(position, view, parent, MainDividerHolder.class, sDividerLayoutResId);
    }

    private View getReccomendView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainRecomendHolder.class, sRecommendLayoutResId);
    }

    private View getCustomWebView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainCustomWebviewHolder.class, sCustomWebLayoutResId);
    }

    private View getBestBrandView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainBestBrandHoler.class, sBestBrandLayout);
    }

    private View getWelfareTitleView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainWelfareTitleHolder.class, sWelfareTitleLayoutResId);
    }

    private View getWelfareDoubleView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainWelfareDoubleHolder.class, sWelfareDoubleLayoutResId);
    }

    private View getWelfareSingleView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainWelfareSingleHolder.class, sWelfareSingleLayoutResId);
    }

    private View getWelfareExposedView(int position, View view, ViewGroup parent){
        return reflectView(position, view, parent, MainExposedGoodHolder.class, sWelfareExposedLayoutResId);
    }
}
