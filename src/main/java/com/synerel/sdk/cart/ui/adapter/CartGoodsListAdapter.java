/*
 * Builds the rows of a shopping-cart list from a flat list of typed items, and sends quantity
 * changes, deletions and promotion choices to the cart and promotion services.
 * notifyDataSetChanged first runs the transferData hook to rebuild mContentData, then hands off to
 * the base adapter. getView switches on each item's type to a per-type builder. Each builder
 * inflates a layout when no recycled view is given, runs a find step that stores child views in
 * shared fields, and then runs an init step that fills those fields from the item's data. The
 * fields hold only the views of the row being bound, so each find call must come before its init
 * call within the same getView. Several steps do nothing in this class and are protected so that a
 * subclass can fill them in.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.ActiveInfo;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over mContentData, with one row per CartDataItem. The row kinds are told apart
 * only by the item's type code.
 */
public class CartGoodsListAdapter extends BaseAdapter {
    protected Context mContext;

    /**
     * One row of the list. type picks the builder in getView. data is the payload that builder
     * casts: a SupplierInfo for supplier section and supplier amount rows, and a CartInfo for the
     * promotion info row.
     */
    public static class CartDataItem {
        public static final int TYPE_SUPPLIER_SECTION = 0;
        public static final int TYPE_GOODS = 1;
        public static final int TYPE_SUPPLIER_AMOUNT = 2;
        public static final int TYPE_EXTRA_ACTIVE = 3;
        public static final int TYPE_HITAO_INVOICE_TIP = 4;
        public static final int TYPE_CART_HISTORY_SECTION_START = 5;
        public static final int TYPE_CART_HISTORY_ITEM = 6;
        public static final int TYPE_CART_EMPTY = 7;
        public static final int TYPE_CART_PMS_INFO = 8;
        public static final int TYPE_CART_FAVACTIVE = 9;
        public static final int TYPE_CART_GROUP_DIVIDER = 10;
        public static final int TYPE_CART_PMS_COUPON_V2 = 11;

        /**
         * Must stay one greater than the largest type code. ListView requires every
         * getItemViewType result to lie in 0 to getViewTypeCount minus 1, and it keeps one recycle
         * pool per type.
         */
        public static final int TYPE_COUNT = 12;

        public int type;
        public Object data;
    }

    /**
     * The rows currently shown. getCount, getItem, getItemViewType and getItemData all index into
     * it directly, so a position outside 0 to size minus 1 throws.
     */
    protected final List<CartDataItem> mContentData = new ArrayList<CartDataItem>();

    public static class HistoryGoodsWrapper {
        public IGoods goods;
        public int index;
        public int total;
        public IGoods left, right;
    }

    public static class SizeInfoWrapper {
        public SizeInfo sizeInfo;
        public int indexInSupplier;
        public boolean isHaitao;
    }

    public static class GoodsInfoWrapper {
        public V2GoodsModel goodsModel;
        public int indexInSupplier;
        public boolean isHaitao;
    }

    /**
     * Backs getHistorySectionPosition, getCartProductCount and isShownCouponGuider, which simply
     * delegate to it.
     */
    protected CartGoodsListAdapterDataTransfer mCartGoodsListAdapterDataTransfer = new CartGoodsListAdapterDataTransfer();

    public static class ExtraInfoWrapper {
        public List<ActiveInfo> giftActive;
        public ActiveInfo activeInfo;
        public SupplierInfo supplierInfo;
    }

    public static class FavActiviveInfoWrapper {
        public CartActiveWrapper activeWrapper;
        public int indexInBrand;
    }

    public static class CouponV2InfoWrapper {
        public String couponFavTotal;
        public List<V2CouponItem> couponList;
    }

    /**
     * These view fields are shared scratch slots. Each find step overwrites them with the children
     * of the row now being bound, so they point at that row only until the next getView call.
     */
    protected TextView supplier_tv;

    protected View supplierRootView;

    protected TextView cart_supplier_amount;

    protected View extraActiveRootView;

    protected LinearLayout extraActiveWrapper;

    protected LinearLayout favactiveWrapper;

    protected View sdk_adapter_cart_main_listitem_pms_coupon;
    protected View sdk_adapter_cart_main_listitem_pms_bonus;

    protected ImageView cart_pms_bonus_selected;
    protected ImageView cart_pms_coupon_selected;
    protected TextView cart_pms_bonus_des;
    protected ImageView cart_pms_bonus_enough;
    protected View cart_pms_bonus_content;
    protected TextView cart_pms_bonus_btn;

    protected View cart_use_pms_layout;
    protected TextView cart_use_pms_label;
    protected View cart_use_pms_detail_layout;
    protected TextView cart_pms_discount;
    protected View cart_pms_cancel;
    protected View cart_pms_modify;
    protected TextView cart_pms_usable_num;

    protected View cart_pms_info_rl;

    /**
     * Uses the position as the id, so ids are not stable. The same id can refer to a different
     * item after the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Format strings read once from resources in the constructor and reused for every row.
     */
    protected String goodsMoneyFormat, supplierFormulaFormat, goodsMoneyMinusFormat,
            remainingFeeToFreeFeeFormat, supplierSectionFormat;

    /**
     * Reads the format strings and the label drawable up front, and takes the shared bonus
     * controller instance, so row binding does no repeated resource lookups.
     */
    public CartGoodsListAdapter(Context context) {
        mContext = context;
        goodsMoneyFormat = context.getResources().getString(R.string.cart_money);
        supplierFormulaFormat = context.getResources().getString(R.string.cart_supplier_pms_formula);
        goodsMoneyMinusFormat = context.getResources().getString(R.string.cart_money_minus);
        remainingFeeToFreeFeeFormat = context.getResources().getString(
                R.string.cart_active_remaining_fee);
        supplierSectionFormat = context.getResources().getString(R.string.cart_supplier_section_text);
        mHaitaoLabelDrawable = context.getResources().getDrawable(
                R.drawable.cart_haitao_supplier_label);
        mVipBonusController = VipBonusController.getInstance();
    }

    /**
     * transferData runs first so that mContentData is rebuilt before the ListView is told to
     * re-query counts and views. Calling super alone would redraw the old rows.
     */
    @Override
    public void notifyDataSetChanged() {
        transferData();
        super.notifyDataSetChanged();
    }

    /**
     * Rebuilds mContentData. It does nothing in this class, so without an override the list keeps
     * whatever rows it already holds.
     */
    protected void transferData() {

    }

    @Override
    public int getViewTypeCount() {
        return CartDataItem.TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return mContentData.size();
    }

    @Override
    public Object getItem(int position) {
        return mContentData.get(position);
    }

    /**
     * Returns only the payload of the row. The caller must cast it to the class that matches the
     * row's type.
     */
    protected Object getItemData(int position) {
        return mContentData.get(position).data;
    }

    /**
     * Reads the static config flag on every call rather than caching it, so a change to CartConfig
     * takes effect on the next bind.
     */
    protected boolean haiTaoTransEnabled() {
        return CartConfig.haiTaoTransEnabled;
    }

    /**
     * A new click listener is set on every bind, even on a recycled view. That is harmless because
     * it replaces the previous one.
     */
    public View getEmptyCartView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.cart_empty, parent, false);
        }
        convertView.findViewById(R.id.tv_cart_main_empty_gohome).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CartSupport.goHome(mContext);
                    }
                });
        return convertView;
    }

    /**
     * Forces the row to be visible and sets its background on every bind, so a recycled view
     * always looks the same whatever state it was left in.
     */
    protected View getHitaoInvoiceTipView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_cart_idcard_verify_tip, parent, false);
        }
        convertView.setVisibility(View.VISIBLE);
        convertView.setBackgroundResource(R.drawable.sdk_cart_goodslist_item_btm);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitaoInvoiceWarning();
            }
        });
        return convertView;
    }

    /**
     * Shows a dialog with a single confirm button and no listener. It only informs the user and
     * changes no state.
     */
    protected void hitaoInvoiceWarning() {
        CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
        builder.text(R.string.sdk_cart_hitao_warning_tip);
        builder.leftBtn(R.string.sdk_cart_hitao_warning_tip_confirm, null).build().show();
    }


    /**
     * The header's action label shows one of two strings depending on the history edit state.
     */
    public View getHistoryCartSectionView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_history_section, parent, false);
        }

        TextView deleteView = (TextView) convertView.findViewById(R.id.cart_history_section_name_delete);
        deleteView.setText(isHistoryEditting() ? "完成" : "编辑");
        // A tap flips the edit flag and calls the base notifyDataSetChanged directly, skipping
        // this class's override. The rows are redrawn with the new flag, but transferData is not
        // run and mContentData stays as it is.
        deleteView.setOnClickListener(v -> {
            setHistoryEditting(!isHistoryEditting());
            CartGoodsListAdapter.super.notifyDataSetChanged();
        });
        return convertView;
    }

    public View getHistoryCartItemView(int position, View convertView, ViewGroup parent){
        return null;
    }

    /**
     * The edit mode of the history section. Only the section header's click toggles it.
     */
    protected boolean isHistoryEditting;
    private void setHistoryEditting(boolean historyEditting){
        isHistoryEditting = historyEditting;
    }
    protected boolean isHistoryEditting(){
        return isHistoryEditting;
    }

    /**
     * Fires a statistics event carrying a single key–value pair.
     */
    private static void CpEventTrigWithJsonProperty(String eventId, String propety, String value) {
        CpEvent.trigWithJsonKeyValuePair(eventId, propety, value);
    }

    @Override
    public int getItemViewType(int position) {
        return mContentData.get(position).type;
    }

    /**
     * Picks the builder from the row's type code. A code with no case returns null straight away.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        switch (getItemViewType(position)) {
            case CartDataItem.TYPE_SUPPLIER_SECTION:
                rowView = getSupplierSectionView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_GOODS:
                rowView = getSingleGoodsView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_SUPPLIER_AMOUNT:
                rowView = getSupplierAmountView(position, convertView, parent);
                break;

            case CartDataItem.TYPE_EXTRA_ACTIVE:
                rowView = getExtraActiveView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_HITAO_INVOICE_TIP:
                rowView = getHitaoInvoiceTipView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_HISTORY_SECTION_START:
                rowView = getHistoryCartSectionView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_HISTORY_ITEM:
                rowView = getHistoryCartItemView(position, convertView, parent);
                break;


            case CartDataItem.TYPE_CART_EMPTY:
                rowView = getEmptyCartView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_PMS_INFO:
                rowView = getPMSInfoView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_FAVACTIVE:
                rowView = getFavActiveView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_GROUP_DIVIDER:
                rowView = getGroupDividerView(position, convertView, parent);
                break;
            case CartDataItem.TYPE_CART_PMS_COUPON_V2:
                rowView = getV2CouponView(position, convertView, parent);
                break;
            default:
                return null;
        }
        return rowView;
    }

    protected Drawable mHaitaoLabelDrawable;
    protected VipBonusController mVipBonusController;

    /**
     * Inflates the header only when there is no recycled view, then runs find before init, because
     * init reads the supplier_tv field that find sets.
     */
    protected View getSupplierSectionView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_supplier_section, parent, false);
        }
        findSupplierSectionViews(position, convertView);
        initSupplierSection(position, convertView);
        return convertView;
    }

    protected void findSupplierSectionViews(int position, View convertView) {
        supplierRootView = convertView;
        supplier_tv = (TextView) ViewHolderUtil.get(convertView, R.id.cart_supplier_section_name_tv);
    }

    /**
     * Expects the row payload to be a SupplierInfo and puts its name into the section format
     * string.
     */
    protected void initSupplierSection(int position, View convertView) {
        SupplierInfo supplierInfo = (SupplierInfo) getItemData(position);
        supplier_tv.setText(String.format(supplierSectionFormat, supplierInfo.getSupplierName()));
    }


    /**
     * The goods row follows the inflate, find, init sequence. Both the find and init steps are
     * empty here, so the inflated layout is returned unbound.
     */
    protected View getSingleGoodsView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_goods_info, parent, false);
        }
        findSingleGoodsViews(position, convertView);
        initSingleGoods(position, convertView);
        return convertView;
    }

    protected void findSingleGoodsViews(int position, View convertView) {

    }

    protected void initSingleGoods(int position, View convertView) {

    }

    /**
     * Opens product detail using the goods id and size id of the tapped row.
     */
    protected void onGoodsItemClick(GoodsInfoWrapper goodsInfoWrapper) {
        CartSupport.showProductDetail(mContext, goodsInfoWrapper.goodsModel.goodsId,
                goodsInfoWrapper.goodsModel.sizeId);
    }

    /**
     * Reads the GoodsInfoWrapper stored under the R.id.cart_convertView tag key. Whatever binds a
     * goods row must set that keyed tag for the click to work. A view without the tag is ignored.
     */
    protected View.OnClickListener onCartGoodsClickListener = v -> {
        GoodsInfoWrapper goodsInfoWrapper = (GoodsInfoWrapper) v.getTag(R.id.cart_convertView);
        if (goodsInfoWrapper != null) {
            onGoodsItemClick(goodsInfoWrapper);
        }
    };

    /**
     * One listener shared by the increment, decrement and delete controls. It tells them apart by
     * view id and needs the row's V2GoodsModel as the view's plain tag. A view without a tag does
     * nothing.
     */
    protected View.OnClickListener opClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            V2GoodsModel v2GoodsModel = (V2GoodsModel) v.getTag();
            if (v2GoodsModel == null) {
                return;
            }
            // Each branch fires its statistics event with the user cart id before starting the
            // action. Increment and decrement both report the same event name.
            if (v.getId() == R.id.cart_listitem_num_inc_tv) {
                CpEventTrigWithJsonProperty(CpConfig.event_prefix + "modify_product_quantity",
                      "cart_sequence_id",  Cart.getUserCartId());
                incProductNum(v2GoodsModel);
            } else if (v.getId() == R.id.cart_listitem_num_red_tv) {
                CpEventTrigWithJsonProperty(CpConfig.event_prefix + "modify_product_quantity",
                      "cart_sequence_id",  Cart.getUserCartId());
                decProductNum(v2GoodsModel);
            } else if (v.getId() == R.id.cart_listitem_product_del_iv) {
                CpEventTrigWithJsonProperty(CpConfig.event_prefix + "del_product",
                        "cart_sequence_id", Cart.getUserCartId());
                doDeleteProduct(v2GoodsModel);
            }
        }
    };

    /**
     * Asks the cart controller for a quantity one higher, unless that would pass the maximum. For
     * example, num "2" and buyNumMax "3" send "3", while num "3" and buyNumMax "3" show the
     * over-max message and make no request.
     */
    protected void incProductNum(final V2GoodsModel v2GoodsModel) {
        int currentNum = NumberUtils.getInt(v2GoodsModel.num);
        int buyNumMax = NumberUtils.getInt(v2GoodsModel.buyNumMax);
        if (currentNum >= buyNumMax) {
            CartSupport.showError(mContext,
                    mContext.getResources().getString(R.string.cart_tip_over_buymax));
        } else {
            // The progress indicator shown here is hidden in both callbacks. On success the
            // adapter changes no row data itself.
            CartSupport.showProgress(mContext);
            CartCreator.getCartController().updateProductNumber(mContext, v2GoodsModel.sizeId,
                    String.valueOf(currentNum + 1), new VipAPICallback() {

                        @Override
                        public void onSuccess(Object response) {
                            CartSupport.hideProgress(mContext);
                        }

                        @Override
                        public void onFailed(VipAPIStatus error) {
                            CartSupport.hideProgress(mContext);
                            CartSupport.showError(mContext, error.getMessage());
                        }
                    });
        }
    }

    /**
     * Mirrors incProductNum against the minimum. For example, num "2" and buyNumMin "1" send "1",
     * while num "1" and buyNumMin "1" show the below-min message and make no request.
     */
    protected void decProductNum(final V2GoodsModel v2GoodsModel) {
        int currentNum = NumberUtils.getInt(v2GoodsModel.num);
        int buyNumMin = NumberUtils.getInt(v2GoodsModel.buyNumMin);
        if (currentNum <= buyNumMin) {
            CartSupport.showError(mContext,
                    mContext.getResources().getString(R.string.cart_tip_below_buymin));
        } else {
            CartSupport.showProgress(mContext);
            CartCreator.getCartController().updateProductNumber(mContext, v2GoodsModel.sizeId,
                    String.valueOf(currentNum - 1), new VipAPICallback() {

                        @Override
                        public void onSuccess(Object response) {
                            CartSupport.hideProgress(mContext);
                        }

                        @Override
                        public void onFailed(VipAPIStatus error) {
                            CartSupport.hideProgress(mContext);
                            CartSupport.showError(mContext, error.getMessage());
                        }
                    });
        }
    }

    /**
     * Deletes only after confirmation. The cancel button has no listener, and the delete request
     * for the row's size id is sent only from the confirm button's handler.
     */
    protected void doDeleteProduct(V2GoodsModel v2GoodsModel) {
        CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
        builder.text(R.string.cart_confirm_delete);
        builder.leftBtn(R.string.cart_submit_delete_cancle, null).rightBtn(
                R.string.cart_submit_delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Progress is shown when the request starts and hidden in both the success
                        // and failure callbacks, so it never stays up after a reply.
                        CartSupport.showProgress(mContext);
                        CartCreator.getCartController().deleteProduct(mContext,
                                v2GoodsModel.sizeId, new VipAPICallback() {

                                    @Override
                                    public void onSuccess(Object response) {
                                        CartSupport.hideProgress(mContext);
                                    }

                                    @Override
                                    public void onFailed(VipAPIStatus error) {
                                        CartSupport.hideProgress(mContext);
                                        CartSupport.showError(mContext, error.getMessage());
                                    }
                                });
                    }
                }).build().show();
    }

    /**
     * The supplier amount row follows the inflate, find, init order, because init writes into
     * cart_supplier_amount, which find sets.
     */
    protected View getSupplierAmountView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_supplier_amount, parent, false);
        }
        findSupplierAmountView(position, convertView, parent);
        initSupplierAmountView(position, convertView, parent);
        return convertView;
    }

    protected void findSupplierAmountView(int position, View convertView, ViewGroup parent) {
        cart_supplier_amount = (TextView) ViewHolderUtil.get(convertView, R.id.cart_supplier_amount);
    }

    /**
     * Leaves the text view untouched when the supplier or its amounts are null. A recycled view
     * can then still show the text from the row it last displayed.
     */
    protected void initSupplierAmountView(int position, View convertView, ViewGroup parent) {
        SupplierInfo supplierInfo = (SupplierInfo) getItemData(position);

        if(supplierInfo!=null && supplierInfo.getSupplierAmounts() != null){
            // The span helper returns null for a null or empty formula. In that case the raw
            // formula is set as plain text instead.
            SpannableString spannableString = getPriceTotalSpannable(supplierInfo.getSupplierAmounts().pmsFormula);
            if(spannableString != null){
                cart_supplier_amount.setText(spannableString);
            }else{
                cart_supplier_amount.setText(supplierInfo.getSupplierAmounts().pmsFormula);
            }
        }
    }

    // Colours the part after the last '=' red, or the whole formula if there is none.
    protected SpannableString getPriceTotalSpannable(String pmsFormula) {
        // For example, "100-20=80" has its last '=' at index 6, so red covers indices 7 to 8,
        // which is the "80". A formula with no '=' is red throughout.
        if (!TextUtils.isEmpty(pmsFormula)) {
            SpannableString spannableString = new SpannableString(pmsFormula);
            int positionEqualSign = pmsFormula.lastIndexOf('=');
            if (positionEqualSign < 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, pmsFormula.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), positionEqualSign + 1, pmsFormula.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        return null;
    }


    /**
     * The active info row sets the shared extraActiveRootView and extraActiveWrapper fields in
     * find. The init step that would fill them does nothing in this class.
     */
    protected View getExtraActiveView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_active_info, parent, false);
        }
        findExtraActiveViews(position, convertView);
        initExtraActive(position, convertView);
        return convertView;
    }

    protected void findExtraActiveViews(int position, View convertView) {
        extraActiveRootView = convertView;
        extraActiveWrapper = (LinearLayout) ViewHolderUtil.get(convertView,
                R.id.extra_active_wrapper);
    }

    protected void initExtraActive(int position, View convertView) {

    }

    /**
     * The favourite-activity row stores its container in favactiveWrapper. Filling it is left to
     * initFavActiveView, which is empty here.
     */
    protected View getFavActiveView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_favactive, parent, false);
        }
        findFavActiveView(position, convertView, parent);
        initFavActiveView(position, convertView, parent);
        return convertView;
    }

    protected void findFavActiveView(int position, View convertView, ViewGroup parent) {
        favactiveWrapper = (LinearLayout) ViewHolderUtil.get(convertView, R.id.active_wrap);
    }

    protected void initFavActiveView(int position, View convertView, ViewGroup parent) {

    }

    protected View getPMSInfoView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_pms_info, parent, false);
        }
        findPMSInfoView(position, convertView, parent);
        initPMSInfoView(position, convertView, parent);
        return convertView;
    }

    /**
     * Looks up every promotion-row child with findViewById on each bind and stores them in the
     * shared fields that initPMSInfoView reads next.
     */
    protected void findPMSInfoView(int position, View convertView, ViewGroup parent) {
        cart_pms_info_rl = convertView;
        sdk_adapter_cart_main_listitem_pms_coupon = cart_pms_info_rl
                .findViewById(R.id.sdk_adapter_cart_main_listitem_pms_coupon);
        sdk_adapter_cart_main_listitem_pms_bonus = cart_pms_info_rl
                .findViewById(R.id.sdk_adapter_cart_main_listitem_pms_bonus);
        cart_pms_bonus_selected = (ImageView) cart_pms_info_rl
                .findViewById(R.id.cart_pms_bonus_selected);
        cart_pms_coupon_selected = (ImageView) cart_pms_info_rl
                .findViewById(R.id.cart_pms_coupon_selected);
        cart_pms_bonus_des = (TextView) cart_pms_info_rl.findViewById(R.id.cart_pms_bonus_des);
        cart_pms_bonus_enough = (ImageView) cart_pms_info_rl
                .findViewById(R.id.cart_pms_bonus_enough);
        cart_pms_bonus_content = cart_pms_info_rl.findViewById(R.id.cart_pms_bonus_content);
        cart_pms_bonus_btn = (TextView) cart_pms_info_rl.findViewById(R.id.cart_pms_bonus_btn);
        cart_use_pms_layout = cart_pms_info_rl.findViewById(R.id.cart_use_pms_layout);
        cart_use_pms_label = (TextView) cart_pms_info_rl.findViewById(R.id.cart_use_pms_label);
        cart_use_pms_detail_layout = cart_pms_info_rl.findViewById(R.id.cart_use_pms_detail_layout);
        cart_pms_discount = (TextView) cart_pms_info_rl.findViewById(R.id.cart_pms_discount);
        cart_pms_cancel = cart_pms_info_rl.findViewById(R.id.cart_pms_cancel);
        cart_pms_modify = cart_pms_info_rl.findViewById(R.id.cart_pms_modify);
        cart_pms_usable_num = (TextView) cart_pms_info_rl.findViewById(R.id.cart_pms_usable_num);

    }

    /**
     * Expects a CartInfo payload. The listeners are rebuilt on every bind, so each one captures
     * the CartInfo of the row as it is now.
     */
    protected void initPMSInfoView(final int position, View convertView, final ViewGroup parent) {
        final CartInfo cartInfo = (CartInfo) getItemData(position);
        final View.OnClickListener pmsClickListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the selection request from the cart's supplier id and its goods and pay
                // totals. Both selection callbacks are empty, so nothing in this class reacts to
                // the user's choice.
                UsablePMSParam param = new UsablePMSParam();
                param.supplierId = cartInfo.getSupplierIdForPMS();
                param.goodsTotal = cartInfo.getGoodsTotal();
                param.payTotal = cartInfo.getPayTotal();
                VipPMS.enterSelectPMS(mContext, param, new SelectPMSCallback() {

                    @Override
                    public void onUserCancel() {

                    }

                    @Override
                    public void onSelected(SelectPMSInfo pmsInfo) {
                    }
                });
            }
        };
        sdk_adapter_cart_main_listitem_pms_coupon.setOnClickListener(pmsClickListner);
        cart_use_pms_label.setOnClickListener(pmsClickListner);
        sdk_adapter_cart_main_listitem_pms_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipPMS.enterBonus(mContext);
            }
        });

        // Hides the detail layout and the usable count, and clears its text, before branching. A
        // recycled row must not keep the state of its last bind, and checkShowUsablePMSNum can
        // only make the count visible, never hide it.
        SelectPMSInfo selectPMSInfo = VipPMS.getCurrentUsedSelectPMSInfo();
        cart_use_pms_detail_layout.setVisibility(View.GONE);
        cart_pms_usable_num.setVisibility(View.GONE);
        cart_pms_usable_num.setText(null);

        // When a valid selection is in use, the label and the coupon total discount are shown and
        // only the modify button is visible. The cancel button still gets its listener, even
        // though it stays hidden.
        if (selectPMSInfo != null && selectPMSInfo.isValid()) {
            cart_use_pms_detail_layout.setVisibility(View.VISIBLE);
            switch (selectPMSInfo.getType()) {
                case Coupon:
                    break;
            }
            cart_use_pms_label.setText(mContext.getResources().getString(
                    R.string.cart_active_pms_curused_label));

            cart_pms_discount.setText(mContext.getString(R.string.cart_active_gift_discount,
                    cartInfo.cartInfo.amounts.couponTotal));
            cart_pms_cancel.setVisibility(View.GONE);
            cart_pms_modify.setVisibility(View.VISIBLE);
            cart_pms_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipPMS.cancelUse(mContext);
                }
            });
            cart_pms_modify.setOnClickListener(pmsClickListner);

        } else {
            // With no valid selection, the discount and both button listeners are cleared so that
            // no stale action is left on a recycled view. Only then is the usable count
            // considered.
            cart_use_pms_label.setText(mContext.getResources()
                    .getString(R.string.cart_active_pms_label));
            cart_pms_discount.setText(null);
            cart_pms_cancel.setVisibility(View.GONE);
            cart_pms_modify.setVisibility(View.GONE);
            cart_pms_cancel.setOnClickListener(null);
            cart_pms_modify.setOnClickListener(null);
            checkShowUsablePMSNum(position, convertView, parent, cartInfo, cart_pms_usable_num);
        }
    }

    /**
     * Shows the count only when couponCount is positive, but the text uses totalCount. For
     * example, couponCount 2 and totalCount 5 display 5, while couponCount 0 leaves the view as
     * the caller left it, hidden.
     */
    protected void checkShowUsablePMSNum(int position, View convertView, ViewGroup parent,
            CartInfo cartInfo, TextView cart_pms_usable_num) {
        if(cartInfo.usablePMSInfo != null && cartInfo.usablePMSInfo.couponCount() > 0){
            cart_pms_usable_num.setVisibility(View.VISIBLE);
            cart_pms_usable_num.setText(mContext.getResources().getString(R.string.cart_pms_usable_num_label, String.valueOf(cartInfo.usablePMSInfo.totalCount())));
        }


    }

    /**
     * A plain divider that binds no data.
     */
    protected View getGroupDividerView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.sdk_adapter_cart_main_listitem_group_divider, parent, false);
        }
        return convertView;
    }

    public int getHistorySectionPosition() {
        return mCartGoodsListAdapterDataTransfer.getHistorySectionPosition();
    }

    public int getCartProductCount() {
        return mCartGoodsListAdapterDataTransfer.getCartProductCount();
    }

    public boolean isShownCouponGuider() {
        return mCartGoodsListAdapterDataTransfer.isShownCouponGuider();
    }

    /**
     * create runs only when there is no recycled view, while fill runs on every bind. A subclass
     * builds the view once in create and refreshes it in fill.
     */
    protected View getV2CouponView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createV2CouponView(position, convertView, parent);
        }
        fillV2CouponView(position, convertView, parent);
        return convertView;
    }

    /**
     * Returns null in this class. The view comes from an override.
     */
    protected View createV2CouponView(int position, View convertView, ViewGroup parent) {

        return null;
    }

    /**
     * Binds the coupon row's data. It does nothing in this class.
     */
    protected void fillV2CouponView(int position, View convertView, ViewGroup parent) {

    }
}
