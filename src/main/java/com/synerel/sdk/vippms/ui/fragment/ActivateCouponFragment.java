/*
 * Lets the user type a coupon code and activate it, and keeps the codes activated while the screen
 * is open. Edits to the box enable or disable submit and show or hide the clear view. Submit
 * checks that the text is letters and digits, stores it in mInputCouponSn, then sends the
 * activation request behind a progress indicator. On success a tip is shown, the box is cleared
 * and the code is appended to mSuccessActivateSns, which getActivatedCouponInfo exposes. On
 * failure the error code picks the invalid-code hint, a fixed failure message or the server's
 * message; validateInput must run before requestActivateCoupon, which reads mInputCouponSn.
 */
package com.synerel.sdk.vippms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.Coupon;
import com.synerel.sdk.vippms.control.callback.ActivatedCouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活活动优惠券
 */
public class ActivateCouponFragment extends BaseFragment {

    /**
     * 优惠券输入框
     */
    protected EditText mInput_ET;

    /**
     * 输入的优惠券
     */
    protected String mInputCouponSn;

    /**
     * 提交
     */
    protected View mSubmit_V;

    /**
     * 输入无效提示View
     */
    protected View mInvalidSn_V;

    /**
     * 输入框清空
     */
    protected View mInputClear_V;

    /**
     * 成功激活的优惠券
     */
    protected List<String> mSuccessActivateSns;

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_coupon_activate;
    }

    @Override
    protected void initView(View contentView) {
        mInput_ET = (EditText) contentView.findViewById(R.id.coupon_activate_sn_tv);
        mSubmit_V = contentView.findViewById(R.id.coupon_activate_submit_v);
        mInvalidSn_V = contentView.findViewById(R.id.coupon_activate_invalid_sn_v);
        mInputClear_V = contentView.findViewById(R.id.coupon_activate_sn_clear_v);
    }

    @Override
    protected void initListener() {

        // 提交
        mSubmit_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        // 输入变化的监听
        mInput_ET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the box holds at least one character, and the clear
                // view follows the same test, so emptying the box by hand disables both.
                mSubmit_V.setEnabled(!TextUtils.isEmpty(mInput_ET.getText()));
                ViewUtils.setViewVisibility(mInputClear_V, !TextUtils.isEmpty(mInput_ET.getText()));
            }
        });

        // 清除输入
        mInputClear_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });

    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {
        // Starts from an empty box with submit disabled and both the invalid hint and the clear
        // view gone, the same state the text watcher gives for empty text.
        ViewUtils.setText(mInput_ET, null);
        mSubmit_V.setEnabled(false);
        ViewUtils.setViewGone(mInvalidSn_V);
        ViewUtils.setViewGone(mInputClear_V);
    }

    protected void doSubmit() {
        if (!validateInput()) {
            return;
        }
        // Reached only after validation passed, so an invalid hint left from an earlier attempt is
        // hidden before the new request goes out.
        ViewUtils.setViewGone(mInvalidSn_V);
        requestActivateCoupon();
        // The statistics event fires once the request has been sent, whatever its outcome.
        CpEvent.trig(CpConfig.event_prefix + "coupon_activation");
    }

    /**
     * 请求激活优惠券
     */
    protected void requestActivateCoupon() {
        final Context context = getActivity();
        // Copied into a final local so the callback reports the code that was actually sent, even
        // if mInputCouponSn is cleared or replaced by a later submit before the response arrives.
        final String couponSn = mInputCouponSn;
        CartSupport.showProgress(context);

        Coupon.requestActivateCoupon(context,
                couponSn,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object data) {
                        onRequestSuccess(context, couponSn, data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus data) {
                        // Progress is hidden here on failure, while success hides it in
                        // onRequestSuccess, so an override of onRequestSuccess that skips super
                        // must hide it itself.
                        CartSupport.hideProgress(context);
                        onRequestFailed(context, couponSn, data);
                    }

                });
    }

    /**
     * 请求激活成功回调
     * 
     * @param context
     * @param couponSn
     * @param data
     */
    protected void onRequestSuccess(Context context, String couponSn, Object data) {
        CartSupport.hideProgress(context);
        // Success is routed through onCouponUsableForCart, so a subclass can change what a
        // successful activation means without touching the request code.
        onCouponUsableForCart(context, couponSn, data);
    }

    /**
     * 激活的优惠券是可用的
     * 
     * @param context
     * @param couponSn
     * @param data
     */
    protected void onCouponUsableForCart(Context context, String couponSn, Object data) {
        CartSupport.showTip(context, context.getString(R.string.sdk_pms_activate_coupon_tip_success));
        markActivatedCoupon(context, couponSn, data);
    }

    /**
     * 激活的优惠券成功
     * 
     * @param context
     * @param couponSn
     * @param data
     */
    protected void markActivatedCoupon(Context context, String couponSn, Object data) {
        ViewUtils.setText(mInput_ET, null);
        ViewUtils.setViewGone(mInvalidSn_V);

        // 记录激活的优惠券号
        if (null == mSuccessActivateSns) {
            // The list is created lazily on the first success, so a null list means nothing was
            // activated; a code activated twice is appended twice because no duplicate check is
            // made.
            mSuccessActivateSns = new ArrayList<String>(5);
        }

        mSuccessActivateSns.add(couponSn);
        // Cleared so the sent code cannot be reused; the next submit runs validateInput and sets
        // it again.
        mInputCouponSn = null;
    }

    protected void onRequestFailed(Context context, String couponSn, VipAPIStatus data) {
        int errCode = data.getCode();
        // Codes 17001, 17050, 18001 and 18050 show the invalid-input hint, 500 and 600 show the
        // fixed failure message, and any other code shows data.getMessage(); data must not be null
        // because getCode is called on it.
        switch (errCode) {
            // 无效的优惠券
            case 17001:
            case 17050:
            case 18001:
            case 18050:
                showInvalidInputTip();
                break;
            // 激活失败提示
            case 500:
            case 600:
                CartSupport.showError(context, context.getString(R.string.sdk_pms_activate_coupon_tip_failed));
                break;
            // 默认显示服务给出的错误信息
            default:
                CartSupport.showError(context, data.getMessage());
                break;
        }
    }

    /**
     * 字符校验
     * 
     * @return
     */
    protected boolean validateInput() {
        // Reset first so a failed check never leaves an earlier code in the field.
        mInputCouponSn = null;
        String text = mInput_ET.getText().toString();

        // matches needs the whole text to be one or more ASCII letters or digits: "AB12" passes,
        // while "AB 12", "AB-12" and an empty string fail.
        if (!text.matches("[0-9a-zA-Z]+")) {
            showInvalidInputTip();
            return false;

        } else {
            mInputCouponSn = text;
            return true;
        }
    }

    protected void clearInput() {
        // Disables submit and hides the clear view directly rather than relying on the text
        // watcher.
        mInputCouponSn = null;
        mSubmit_V.setEnabled(false);

        ViewUtils.setText(mInput_ET, null);
        ViewUtils.setViewGone(mInputClear_V);
    }

    protected void showInvalidInputTip() {
        // Shows both the inline hint view and a tip; the context comes from the input view, not
        // from getActivity.
        ViewUtils.setViewVisible(mInvalidSn_V);
        CartSupport.showTip(mInput_ET.getContext(),
                mInput_ET.getContext().getString(R.string.sdk_pms_activate_coupon_tip_invalid_input));
    }

    public ActivatedCouponInfo getActivatedCouponInfo() {
        // 激活成功才有数据
        if (null == mSuccessActivateSns || mSuccessActivateSns.isEmpty()) {
            return null;
        } else {
            return new ActivatedCouponInfo(mSuccessActivateSns);
        }
    }

    /**
     * 取消激活优惠券
     */
    @Override
    public void onLeftClicked() {
        // The left-hand action cancels activation by closing the host activity.
        finish();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, and the check avoids calling finish
        // on it.
        if (null != getActivity()) {
            getActivity().finish();
        }
    }
}
