/*
 * Adapts a list of coupons for an Android list view: an activation-code input row first, then
 * usable coupons and unusable coupons, each group under its own section header. setData hands the
 * server list to transferData, which rebuilds the flat mContentData list of typed ViewData rows.
 * getView then sends each row to getActivateView, getSectionView or getItemView by type, and each
 * of those runs a find step and then a set step. The find step stores the row's child views in
 * adapter fields that the set step and the listeners read, so the two must run back to back for
 * the same row. Submitting a code goes through doSubmit, validateInput and requestActivateCoupon,
 * and the callback then runs the success or failure handlers.
 */
package com.synerel.sdk.vippms.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.BonusActionConstants;
import com.synerel.sdk.vippms.Coupon;
import com.synerel.sdk.vippms.control.ICouponCompat;
import com.synerel.sdk.vippms.model.CouponItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 优惠券列表Adapter
 * 
 */
public class CouponListAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected Context mContext;

    /**
     * Flat row list read by getCount, getItem and getView. Its order is one activation row, then
     * an optional usable header with its coupons, then an optional unusable header with its
     * coupons.
     */
    protected List<ViewData> mContentData = new ArrayList<>(22);
    /**
     * The coupon whose detail panel was last opened. The click listener collapses it when a
     * different coupon is opened, but does not clear this field when a coupon is collapsed.
     */
    protected CouponItem mExpandingCouponItem;
    /**
     * When set and its pager() returns 1, a successful activation is handed entirely to
     * onActivateSuccess instead of the adapter's own tip, listener and broadcast.
     */
    protected ICouponCompat mCouponCompat;
    /**
     * Codes that activated successfully while this adapter lived. The list is created on first
     * success, and a repeated code is added again.
     */
    protected List<String> mSuccessActivateSns;
    /**
     * Written by validateInput only when the text passes, read by requestActivateCoupon, and reset
     * to null by clearInput and markActivatedCoupon.
     */
    protected String mInputCouponSn;

    protected String mCouponUseLimitFormat;
    protected String mCouponDateFormat;
    /**
     * Header texts placed as the data of TYPE_SECTION rows by transferData and shown as is by
     * setSectionData.
     */
    protected String mCouponUseableSection;
    protected String mCouponUselessSection;
    /**
     * Format strings with one placeholder, filled with beginTime for coupons not yet started and
     * endTime otherwise.
     */
    protected String mCouponDateNoBeginFormat;
    protected String mCouponDateExpireFormat;
    /**
     * Text colours for the single-item coupon style, the all-item coupon style and the unusable
     * style.
     */
    protected int mTextColorRed;
    protected int mTextColorBlue;
    protected int mTextColorGray;

    /**
     * The three background drawables serve only as templates copied by newRowDrawable for each
     * bound row. The left and right semicircle drawables are set directly and shared by all rows.
     */
    protected Drawable mCouponDrawableRedBg;
    protected Drawable mCouponDrawableBlueBg;
    protected Drawable mCouponDrawableGrayBg;
    protected Drawable mCouponDrawableRedLeft;
    protected Drawable mCouponDrawableRedRight;
    protected Drawable mCouponDrawableBlueLeft;
    protected Drawable mCouponDrawableBlueRight;
    protected Drawable mCouponDrawableGrayLeft;
    protected Drawable mCouponDrawableGrayRight;

    /**
     * Strings, colors and drawables are resolved once here instead of on every bind. Each row
     * background gets its own copy of the background drawables.
     */
    public CouponListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mCouponUseLimitFormat = mContext.getString(R.string.sdk_coupon_uselimit);
        mCouponDateFormat = mContext.getString(R.string.sdk_coupon_date);
        mCouponUseableSection = mContext.getString(R.string.sdk_coupon_section_useable);
        mCouponUselessSection = mContext.getString(R.string.sdk_coupon_section_useless);
        mCouponDateNoBeginFormat = mContext.getString(R.string.sdk_coupon_no_begin);
        mCouponDateExpireFormat = mContext.getString(R.string.sdk_coupon_expire);
        mTextColorRed = mContext.getResources().getColor(R.color.coupon_text_color1);
        mTextColorBlue = mContext.getResources().getColor(R.color.coupon_text_color2);
        mTextColorGray = mContext.getResources().getColor(R.color.coupon_text_color3);

        mCouponDrawableRedBg = mContext.getResources().getDrawable(R.drawable.ic_coupon_item_red_bg);
        mCouponDrawableBlueBg = mContext.getResources().getDrawable(R.drawable.ic_coupon_item_blue_bg);
        mCouponDrawableGrayBg = mContext.getResources().getDrawable(R.drawable.ic_coupon_item_gray_bg);
        mCouponDrawableRedLeft = mContext.getResources().getDrawable(R.drawable.ic_coupon_red_left);
        mCouponDrawableRedRight = mContext.getResources().getDrawable(R.drawable.ic_coupon_red_right);
        mCouponDrawableBlueLeft = mContext.getResources().getDrawable(R.drawable.ic_coupon_blue_left);
        mCouponDrawableBlueRight = mContext.getResources().getDrawable(R.drawable.ic_coupon_blue_right);
        mCouponDrawableGrayLeft = mContext.getResources().getDrawable(R.drawable.ic_coupon_gray_left);
        mCouponDrawableGrayRight = mContext.getResources().getDrawable(R.drawable.ic_coupon_gray_right);
    }

    /**
     * One list row. type must be one of the three constants below, because getItemViewType returns
     * it as is and the list view needs a value from 0 up to TYPE_COUNT - 1. data holds a
     * CouponItem for items, a String header for sections, and null for the activation row.
     */
    public static class ViewData {
        public static final int TYPE_COUNT = 3;
        public static final int TYPE_ITEM = 0;
        public static final int TYPE_SECTION = 1;
        public static final int TYPE_ACTIVATE_COUPON = 2;
        public int type;
        public Object data;

        public ViewData(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * 优惠券激活成功后的回调监听
     */
    private ActiveCouponListener mActiveCouponListener;

    /**
     * The listener is called only on the adapter's own success path, not when mCouponCompat
     * handles the result.
     */
    public void setActiveCouponListener(ActiveCouponListener listener) {
        mActiveCouponListener = listener;
    }

    /**
     * Clears first because transferData only appends; skipping the clear would stack a second
     * activation row and duplicate every coupon.
     */
    public void setData(List<CouponItem> list) {
        mContentData.clear();
        transferData(list);
        notifyDataSetChanged();
    }

    /**
     * Example: for server coupons A(usable), B(unusable), C(usable) the rows become activate,
     * usable header, A, C, unusable header, B. Server order is kept inside each group.
     */
    protected void transferData(List<CouponItem> couponsFromServer) {
        List<ViewData> usable = null;
        List<ViewData> useless = null;
        // Added before the null check, so a null or empty list still gives one row: the activation
        // input.
        mContentData.add(createViewData(ViewData.TYPE_ACTIVATE_COUPON, null));
        if (couponsFromServer != null && !couponsFromServer.isEmpty()) {
            for (int i = 0; i < couponsFromServer.size(); i++) {
                CouponItem couponItem = couponsFromServer.get(i);
                // Grouping uses isUsable(), while row styling later uses the usable field through
                // isCouponViewItemUsableState.
                if (couponItem.isUsable()) {
                    if (usable == null) {
                        usable = new LinkedList<>();
                    }
                    usable.add(createViewData(ViewData.TYPE_ITEM, couponItem));
                } else {
                    if (useless == null) {
                        useless = new LinkedList<>();
                    }
                    useless.add(createViewData(ViewData.TYPE_ITEM, couponItem));
                }
            }
            // A header is added only when its group has at least one coupon, so an all-usable list
            // shows no unusable header.
            if (usable != null && !usable.isEmpty()) {
                mContentData.add(createViewData(ViewData.TYPE_SECTION, mCouponUseableSection));
                mContentData.addAll(usable);
            }
            if (useless != null && !useless.isEmpty()) {
                mContentData.add(createViewData(ViewData.TYPE_SECTION, mCouponUselessSection));
                mContentData.addAll(useless);
            }
        }
    }
    
    /**
     * Hook through which every row is built, so an override can return a ViewData subclass.
     */
    protected ViewData createViewData(int type, Object data) {
        return new ViewData(type, data);
    }

    @Override
    public int getCount() {
        return mContentData.size();
    }

    @Override
    public ViewData getItem(int position) {
        return mContentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes whenever setData reorders rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewData.TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Tells the list view which recycled view pool a row's convertView comes from, so item
        // views never reach the section or activation binders.
        return mContentData.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewData viewData = getItem(position);
        switch (viewData.type) {
            // Each branch inflates only when needed, then binds the row's data into that view.
            case ViewData.TYPE_ITEM:
                return getItemView(position, convertView, viewData, parent);
            case ViewData.TYPE_SECTION:
                return getSectionView(position, convertView, viewData, parent);
            case ViewData.TYPE_ACTIVATE_COUPON:
                return getActivateView(position, convertView, viewData, parent);
        }
        // Reached only for a type outside the three constants.
        return null;
    }

    public void setCouponCompat(ICouponCompat couponCompat) {
        mCouponCompat = couponCompat;
    }
    
    // ***************************************************************************************************
    // 输入激活码相关
    // ***************************************************************************************************
    protected View activateConvertView;

    /**
     * 返回激活券码的视图，该视图只创建一次并复用
     */
    protected View getActivateView(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // The activation row ignores convertView and always returns this one inflated view, so
        // text typed into it stays while the list scrolls or refreshes.
        if (activateConvertView == null) {
            activateConvertView = mInflater.inflate(R.layout.sdk_layout_activate_coupon, parent, false);
        }
        findActivateView(position, activateConvertView, viewData, parent);
        setActivateData(position, activateConvertView, viewData, parent);
        return activateConvertView;
    }

    protected EditText coupon_activate_sn_et;
    protected ImageView coupon_activate_sn_clear_v;
    protected Button activate;

    protected void findActivateView(final int position, View convertView, ViewData viewData, ViewGroup parent) {
        // These fields are replaced on every bind of the activation row and are read later by the
        // watcher, the clear action, validation and markActivatedCoupon.
        coupon_activate_sn_et = (EditText) ViewHolderUtil.get(convertView, R.id.coupon_activate_sn_tv);
        coupon_activate_sn_clear_v = (ImageView) ViewHolderUtil.get(convertView, R.id.coupon_activate_sn_clear_v);
        activate = (Button) ViewHolderUtil.get(convertView, R.id.activate);
        
        coupon_activate_sn_et.addTextChangedListener(mActivaTextWatcher);
        coupon_activate_sn_clear_v.setOnClickListener(mOnClearInputClickListener);
        activate.setOnClickListener(mOnSubmitClickListener);
    }

    protected void setActivateData(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // Syncs the button and the clear icon with whatever text the reused view already holds,
        // since the watcher only runs on text changes.
        activate.setEnabled(!TextUtils.isEmpty(coupon_activate_sn_et.getText()));
        coupon_activate_sn_et.requestFocus();
        ViewUtils.setViewVisibility(coupon_activate_sn_clear_v, !TextUtils.isEmpty(coupon_activate_sn_et.getText()));
    }
    
    /**
     * Resets the pending code, disables the button, empties the field and hides the clear icon.
     * The failure callback also calls it, so a rejected code is wiped.
     */
    protected void clearInput() {
        mInputCouponSn = null;
        activate.setEnabled(false);
        ViewUtils.setText(coupon_activate_sn_et, null);
        ViewUtils.setViewGone(coupon_activate_sn_clear_v);
    }
    
    private View.OnClickListener mOnSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doSubmit();
        }
    };
    
    /**
     * 优惠券兑换成功后的回调监听
     */
    public interface ActiveCouponListener {
        public void onCouponActivated();
    }
    
    private View.OnClickListener mOnClearInputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearInput();
        }
    };

    /**
     * Only afterTextChanged acts. It keeps the submit button enabled and the clear icon visible
     * exactly while the field is non-empty.
     */
    private TextWatcher mActivaTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            activate.setEnabled(!TextUtils.isEmpty(coupon_activate_sn_et.getText()));
            ViewUtils.setViewVisibility(coupon_activate_sn_clear_v, !TextUtils.isEmpty(coupon_activate_sn_et.getText()));
        }
    };

    /**
     * 提交后的核心处理流程
     */
    protected void doSubmit() {
        // Validation comes first. An invalid code shows a tip and sends no request, and no
        // statistics event is fired for it.
        if (!validateInput()) {
            return;
        }

        requestActivateCoupon();
        // The event is fired after the request starts, not after it succeeds, so it counts
        // attempts.
        CpEvent.trig(CpConfig.event_prefix + "coupon_activation");
    }

    /**
     * 判断是否可以提交到服务端请求兑换
     */
    protected boolean validateInput() {
        // Cleared first so that a failed check never leaves an older code for
        // requestActivateCoupon to send.
        mInputCouponSn = null;
        boolean input_validate = false;

        String couponSnStr = coupon_activate_sn_et.getText().toString();
        // The whole text must be one or more ASCII letters or digits. "AB12" passes, while "AB
        // 12", "AB-12" and an empty field fail.
        input_validate = couponSnStr.matches("[0-9a-zA-Z]+");

        if (!input_validate) {
            showInvalidInputTip();
        } else {
            mInputCouponSn = couponSnStr;
        }

        return input_validate;
    }

    protected void showInvalidInputTip() {
        // Uses the input field's own context for both the tip and its string.
        CartSupport.showTip(coupon_activate_sn_et.getContext(), coupon_activate_sn_et.getContext().getString(
                R.string.sdk_pms_activate_coupon_tip_invalid_input));
    }

    /**
     * 发起兑换请求
     */
    protected void requestActivateCoupon() {
        // Copied into final locals so both callbacks see the context and the code that were
        // submitted, even if mInputCouponSn changes while the request is in flight.
        final Context context = mContext;
        final String couponSn = mInputCouponSn;
        // Hidden again in onFailed and in the adapter's own success branch. When mCouponCompat
        // takes the success, this method does not hide it.
        CartSupport.showProgress(context);
        Coupon.requestActivateCoupon(context, couponSn, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                onRequestSuccess(context, couponSn, response);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                CartSupport.hideProgress(context);
                // The input is cleared before the failure message is chosen; the message uses the
                // captured couponSn and the status, not the field.
                clearInput();
                onRequestFailed(context, couponSn, exception);
            }
        });
    }

    /**
     * 成功状态下数据处理和结果提示
     */
    protected void onRequestSuccess(Context context, String couponSn, Object response) {
        // Either mCouponCompat gets the raw response alone, or the adapter shows its tip, marks
        // the code, calls the listener and broadcasts; the two paths never both run.
        if (mCouponCompat != null && mCouponCompat.pager() == 1) {
            mCouponCompat.onActivateSuccess(response);
        } else {
            CartSupport.hideProgress(context);
            // 注意：优惠券兑换成功后的业务回调
            onCouponUsableForCart(context, couponSn, response);
            // Runs after the code has been recorded by onCouponUsableForCart, so a listener
            // already sees it in mSuccessActivateSns.
            if (mActiveCouponListener != null) {
                mActiveCouponListener.onCouponActivated();
            }
            // 通过广播通知刷新优惠券数据
            LocalBroadcasts.sendLocalBroadcast(BonusActionConstants.COUPON_ACTIVATED_REFRESH);
        }
    }
    
    // 激活成功后提示并记录券号
    protected void onCouponUsableForCart(Context context, String couponSn, Object response) {
        // The success tip is shown before the code is recorded.
        CartSupport.showTip(context, context.getString(R.string.sdk_pms_activate_coupon_tip_success));
        markActivatedCoupon(context, couponSn, response);
    }
    
    // 激活成功但不适用时, 弹窗提示并记录券号
    protected void onCouponNotUsableForCart(Context context, String couponSn, Object response) {
        // Shows a titled dialog with one middle button whose listener is null, then records the
        // code the same way as the usable case.
        CustomDialogBuilder cdb = new CustomDialogBuilder(context);
        cdb.title(R.string.sdk_pms_activate_coupon_tip_success).text(R.string.sdk_pms_activate_coupon_tip_success_notsuit)
                .midBtn(R.string.sdk_pms_activate_coupon_tip_confirm_known, null).build().show();
        markActivatedCoupon(context, couponSn, response);
    }
    
    // 是保存兑换成功的券号等逻辑
    protected void markActivatedCoupon(Context context, String couponSn, Object response) {
        // Empties the field; through the text watcher this also disables the button and hides the
        // clear icon.
        ViewUtils.setText(coupon_activate_sn_et, null);
        if (mSuccessActivateSns == null) {
            mSuccessActivateSns = new ArrayList<String>(5);
        }
        mSuccessActivateSns.add(couponSn);
        mInputCouponSn = null;
    }

    protected void onRequestFailed(Context context, String couponSn, VipAPIStatus exception) {
        // The four listed status codes get the same invalid-input tip as local validation, 500 and
        // 600 get a fixed failure string, and any other code shows the status's own message.
        switch (exception.getCode()) {
            case 17050:
            case 18050:
            case 17001:
            case 18001:
                showInvalidInputTip();
                break;
            case 500:
            case 600:
                CartSupport.showError(context, context.getString(R.string.sdk_pms_activate_coupon_tip_failed));
                break;
            default:
                CartSupport.showError(context, exception.getMessage());
                break;
        }
    }

    // ***************************************************************************************************
    // Section相关
    // ***************************************************************************************************

    protected TextView setcionLabel_TV;

    /**
     * 返回Section视图，供具体的功能扩展重写
     */
    protected View getSectionView(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // Recycling convertView is safe here because getItemViewType only hands back views from
        // the section pool.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.coupon_section, parent, false);
        }
        findSectionView(position, convertView, viewData, parent);
        setSectionData(position, convertView, viewData, parent);
        return convertView;
    }

    protected void findSectionView(int position, View convertView, ViewData viewData, ViewGroup parent) {
        setcionLabel_TV = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_section_tv);
    }

    protected void setSectionData(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // Relies on transferData storing a String as the data of every section row; any other data
        // type would fail the cast.
        setcionLabel_TV.setText((String) viewData.data);
    }

    // ***************************************************************************************************
    // Item相关
    // ***************************************************************************************************

    protected TextView coupon_money_tv;
    protected TextView coupon_money_uselimit_tv;
    protected TextView coupon_name_tv;

    protected TextView coupon_date_value_tv;
    protected TextView coupon_range_value_tv;
    protected TextView coupon_sn_value_tv;
    protected TextView coupon_type_tv;

    protected View coupon_select_v;
    protected View coupon_useless_overlay_v;
    protected View coupon_useless_used_tab_v;
    protected View coupon_useless_expired_tab_v;
    protected TextView coupon_date_label_tv;
    protected TextView coupon_money_sign;
    protected View coupon_item_layout;
    protected ImageView ic_left_semicircle;
    protected ImageView ic_right_semicircle;
    protected View coupon_info_layout;
    protected View coupon_sub_info_layout;
    protected ImageView ic_coupon_date_status;

    /**
     * 返回Item视图，供具体的功能扩展重写
     */
    protected View getItemView(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // Reuses convertView from the item pool, so everything setItemData leaves visible or
        // coloured must be set again on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.coupon_item, parent, false);
        }
        findItemView(position, convertView, viewData, parent);
        setItemData(position, convertView, viewData, parent);
        return convertView;
    }

    protected void findItemView(int position, View convertView, ViewData viewData, ViewGroup parent) {
        coupon_money_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_money_tv);
        coupon_money_uselimit_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_money_uselimit_tv);
        coupon_name_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_name_tv);
        coupon_date_value_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_date_value_tv);
        coupon_range_value_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_range_value_tv);

        coupon_sn_value_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_sn_value_tv);
        coupon_type_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_type_tv);

        coupon_select_v = ViewHolderUtil.get(convertView, R.id.coupon_select_v);
        coupon_useless_overlay_v = ViewHolderUtil.get(convertView, R.id.coupon_useless_overlay_v);
        coupon_useless_used_tab_v = ViewHolderUtil.get(convertView, R.id.coupon_useless_used_tab_v);
        coupon_useless_expired_tab_v = ViewHolderUtil.get(convertView, R.id.coupon_useless_expired_tab_v);

        coupon_date_label_tv = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_date_label_tv);

        coupon_money_sign = (TextView) ViewHolderUtil.get(convertView, R.id.coupon_money_sign);
        coupon_item_layout = ViewHolderUtil.get(convertView, R.id.coupon_item_layout);
        ic_left_semicircle = (ImageView) ViewHolderUtil.get(convertView, R.id.ic_left_semicircle);
        ic_right_semicircle = (ImageView) ViewHolderUtil.get(convertView, R.id.ic_right_semicircle);
        coupon_info_layout = ViewHolderUtil.get(convertView, R.id.coupon_info_layout);
        coupon_sub_info_layout = ViewHolderUtil.get(convertView, R.id.coupon_sub_info_layout);

        ic_coupon_date_status = (ImageView) ViewHolderUtil.get(convertView, R.id.ic_coupon_date_status);
    }

    protected void setItemData(int position, View convertView, ViewData viewData, ViewGroup parent) {
        // Only TYPE_ITEM rows reach this, and transferData always gives them a CouponItem.
        CouponItem couponItem = (CouponItem) viewData.data;
        coupon_name_tv.setText(couponItem.couponName);
        coupon_money_tv.setText(couponItem.couponFav);
        coupon_money_uselimit_tv.setText(couponItem.couponFavDesc);
        // When the range name contains the fixed substring, every occurrence is replaced with the
        // other fixed label; otherwise the name is shown unchanged, null included.
        if(!TextUtils.isEmpty(couponItem.couponFieldName) && couponItem.couponFieldName.contains("唯品")){
        	coupon_range_value_tv.setText(couponItem.couponFieldName.replace("唯品", "示例商城"));
        } else {
        	coupon_range_value_tv.setText(couponItem.couponFieldName);
        }
        

        coupon_sn_value_tv.setText(couponItem.couponSn);

        // Usable rows clear the overlay and both status tabs and restore the date hint, undoing
        // what a recycled unusable row may have left.
        if (isCouponViewItemUsableState(viewData)) {
            coupon_useless_overlay_v.setVisibility(View.GONE);
            coupon_useless_used_tab_v.setVisibility(View.GONE);
            coupon_useless_expired_tab_v.setVisibility(View.GONE);

            coupon_date_value_tv.setVisibility(View.VISIBLE);

            String couponField = couponItem.couponField;
            // couponField "3" selects the blue single-item style, and any other value, null
            // included, the red all-item style.
            if ("3".equals(couponField)) {
                // 单品券
                coupon_type_tv.setText(R.string.sdk_coupon_type_single);
                coupon_type_tv.setTextColor(mTextColorBlue);
                coupon_money_sign.setTextColor(mTextColorBlue);
                coupon_money_tv.setTextColor(mTextColorBlue);

                // A fresh copy of the background per row, so a change to one row's drawable state
                // does not reach other rows.
                coupon_item_layout.setBackgroundDrawable(newRowDrawable(mCouponDrawableBlueBg));
                ic_left_semicircle.setImageDrawable(mCouponDrawableBlueLeft);
                ic_right_semicircle.setImageDrawable(mCouponDrawableBlueRight);
                coupon_info_layout.setBackgroundResource(R.drawable.shape_coupon_round_blue_bg);
            } else {
                // 全品券
                coupon_type_tv.setText(R.string.sdk_coupon_type_all);
                coupon_type_tv.setTextColor(mTextColorRed);
                coupon_money_sign.setTextColor(mTextColorRed);
                coupon_money_tv.setTextColor(mTextColorRed);

                coupon_item_layout.setBackgroundDrawable(newRowDrawable(mCouponDrawableRedBg));
                ic_left_semicircle.setImageDrawable(mCouponDrawableRedLeft);
                ic_right_semicircle.setImageDrawable(mCouponDrawableRedRight);
                coupon_info_layout.setBackgroundResource(R.drawable.shape_coupon_round_red_bg);

            }

            // advanceTicket 1 shows the start date and a fixed pre-issue label in the red colour,
            // and no expiry countdown.
            if (couponItem.advanceTicket == 1) {
                // 未生效

                coupon_date_label_tv.setText(String.format(mCouponDateNoBeginFormat, couponItem.beginTime));
                coupon_date_value_tv.setText("(预发券)");
                coupon_date_value_tv
                        .setTextColor(mContext.getResources().getColor(R.color.coupon_text_color1));

            } else {
                // 正常有效期内的券提示

                coupon_date_label_tv.setText(String.format(mCouponDateExpireFormat, couponItem.endTime));
                // Only 1 to 3 remaining days show a countdown. With betweenDays 2 the leaving-day
                // string gets "2"; with 0 or 5 the hint is hidden.
                if (couponItem.betweenDays > 0 && couponItem.betweenDays <= 3) {
                    // 3天内
                    String leaving_day_string = mContext.getResources().getString(R.string.sdk_coupon_leaving_day,
                            String.valueOf(couponItem.betweenDays));
                    coupon_date_value_tv.setText(leaving_day_string);
                } else {
                    coupon_date_value_tv.setVisibility(View.GONE);
                }
            }

            ic_coupon_date_status.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.ic_coupon_status_red));
        } else {
            // Unusable rows show the overlay and the grey style, and hide the date hint unless the
            // coupon is a pre-issue one.
            coupon_useless_overlay_v.setVisibility(View.VISIBLE);
            coupon_useless_used_tab_v.setVisibility(View.GONE);
            coupon_useless_expired_tab_v.setVisibility(View.GONE);

            coupon_date_value_tv.setVisibility(View.GONE);

            // A coupon that is neither used nor expired keeps both tabs hidden, since they were
            // set GONE just above.
            if (couponItem.isUsedStatus()) {
                coupon_useless_used_tab_v.setVisibility(View.VISIBLE);
                coupon_useless_expired_tab_v.setVisibility(View.GONE);
            } else if (couponItem.isExpiredStatus()) {
                coupon_useless_used_tab_v.setVisibility(View.GONE);
                coupon_useless_expired_tab_v.setVisibility(View.VISIBLE);
            }

            coupon_item_layout.setBackgroundDrawable(newRowDrawable(mCouponDrawableGrayBg));
            ic_left_semicircle.setImageDrawable(mCouponDrawableGrayLeft);
            ic_right_semicircle.setImageDrawable(mCouponDrawableGrayRight);
            coupon_info_layout.setBackgroundResource(R.drawable.shape_coupon_round_gray_bg);
            // Set before the pre-issue check below, which replaces it with the start date when
            // advanceTicket is 1.
            coupon_date_label_tv.setText(String.format(mCouponDateExpireFormat, couponItem.endTime));

            coupon_type_tv.setTextColor(mTextColorGray);
            coupon_money_sign.setTextColor(mTextColorGray);
            coupon_money_tv.setTextColor(mTextColorGray);

            ic_coupon_date_status.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.ic_coupon_status_gray));
            
            // The label is shown again but in the grey colour, unlike the red used for usable
            // pre-issue coupons.
            if (couponItem.advanceTicket == 1) {
                // 未生效的预发券
                coupon_date_value_tv.setVisibility(View.VISIBLE);
                coupon_date_label_tv.setText(String.format(mCouponDateNoBeginFormat, couponItem.beginTime));
                coupon_date_value_tv.setText("(预发券)");
                coupon_date_value_tv.setTextColor(mContext.getResources().getColor(R.color.coupon_text_color3));

            }
        }

        // Expansion is stored on the CouponItem itself, so it survives view recycling and a later
        // setData that reuses the same objects.
        if (couponItem.infoExpanding) {
            coupon_sub_info_layout.setVisibility(View.VISIBLE);
        } else {
            coupon_sub_info_layout.setVisibility(View.GONE);
        }

        // The tag lets the single shared click listener find which coupon a tapped row belongs to.
        coupon_info_layout.setTag(couponItem);
        coupon_info_layout.setOnClickListener(mCouponInfoOnClickListener);
    }

    /**
     * Copies the drawable through its ConstantState when one exists. Without one the template
     * itself is returned and shared among rows.
     */
    private Drawable newRowDrawable(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable(mContext.getResources()) : drawable;
    }

    /**
     * Returns false for null, non-item rows and rows without data, and otherwise reads the usable
     * field directly.
     */
    protected boolean isCouponViewItemUsableState(ViewData viewData) {
        if (viewData == null) {
            return false;
        }

        if (viewData.type != ViewData.TYPE_ITEM) {
            return false;
        }

        if (viewData.data == null) {
            return false;
        }

        CouponItem couponItem = (CouponItem) viewData.data;
        return couponItem.usable;
    }

    private View.OnClickListener mCouponInfoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: with A open, tapping B closes A and opens B; tapping B again closes B and
            // leaves mExpandingCouponItem pointing at B. The full refresh then redraws both rows.
            CouponItem item = (CouponItem) v.getTag();
            if (item != null) {
                if (mExpandingCouponItem != null && item != mExpandingCouponItem) {
                    mExpandingCouponItem.infoExpanding = false;
                }
                item.infoExpanding = !item.infoExpanding;
                if (item.infoExpanding) {
                    mExpandingCouponItem = item;
                }
                notifyDataSetChanged();
            }
        }
    };
}
