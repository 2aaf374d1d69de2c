/*
 * Form view that collects a real name and an ID-card number and checks them before they are read
 * back. Construction loads the name and ID-card length limits from integer resources and, when the
 * verifyInnerLayout attribute names a layout, inflates it through setLayoutResId, which binds the
 * child views by id and wires the tip dialog, the clear button and a text watcher on the ID-card
 * field. validateInput clears the stored values, checks the fields in a fixed order and, only when
 * every check passes, saves the trimmed text that getName and getIdCard return. The getters and
 * setters first run validateViewElements, so a layout holding both edit texts must be set before
 * they are used.
 */
package com.synerel.sdk.address.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.common.utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 海淘身份验证
 */
public class VerifyIdCardView extends RelativeLayout {
    /**
     * VerifyIdCardView的回调，主动操作时和用户交互反馈的回调设定
     *
     */
    public interface VerifyIdCardCallback {
        /**
         * 用户成功验证
         *
         * @param name 用户输入的真实姓名
         * @param idCard 用户输入的身份证号
         */
        void onVerifySuccess(String name, String idCard);

        /**
         * 用户验证失败
         *
         * @param error 失败的错误代码以及描述等
         */
        void onVerifyFailed(VipAPIStatus error);

        /**
         * 用户取消验证
         */
        void onUserCancelVerify();
    }

    protected Map<String, String> mVerifiedIdCards = new HashMap<String, String>();

    protected VerifyIdCardCallback mVerifyIdCardCallback;

    /**
     * 内容配置
     */
    protected int mNameLenThreshold;
    /**
     * Minimum ID-card length: non-empty input shorter than this is rejected by validateInput,
     * while longer input is not limited here; mNameLenThreshold above is instead a maximum for the
     * name.
     */
    protected int mIdcardLenThreshold;

    protected EditText mName_ET;
    protected EditText mIdCard_ET;
    protected View mTip_V;
    protected View mSubmit_V;
    protected View mIdCardClear_V;
    /**
     * 保存验证后的输入信息
     */
    protected String mInputName;
    /**
     * Holds the trimmed ID-card text after a successful validation; with includeIdCard false this
     * can be an empty string rather than null.
     */
    protected String mInputIdCard;

    protected OnClickListener mSubmitOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    public VerifyIdCardView(Context context) {
        // Both shorter constructors delegate down to the three-argument one, so initialisation
        // runs exactly once per instance.
        this(context, null);
    }

    public VerifyIdCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyIdCardView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        initVerifyIdCardView(context, attrs, defStyle);
    }

    /**
     * @Title: initVerifyIdCardView
     * @Description: 初始化控件
     */
    protected void initVerifyIdCardView(Context context, AttributeSet attrs,
                                        int defStyle) {
        mNameLenThreshold = getResources().getInteger(
                R.integer.address_name_max_len);
        mIdcardLenThreshold = getResources().getInteger(
                R.integer.address_idcard_len);

        // The constructor's defStyle is passed as the default style resource, while the default
        // style attribute is 0.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.VerifyIdCardView, 0, defStyle);

        int resId = a.getResourceId(R.styleable.VerifyIdCardView_verifyInnerLayout, 0);
        // Without this attribute no layout is inflated, and every view field stays null until
        // setLayoutResId is called explicitly.
        if (resId > 0) {
            setLayoutResId(resId);
        }

        // The TypedArray has to be recycled after use so the framework can reuse it.
        a.recycle();
    }

    public void setLayoutResId(int resId) {
        // Clearing first lets the inner layout be swapped, and each call rebinds all view fields
        // from the new layout.
        removeAllViews();
        inflate(getContext(), resId, this);

        // Each lookup yields null when the layout lacks that id; the optional views are
        // null-checked below, but mIdCard_ET is used unguarded, so any layout passed here must
        // contain the ID-card field.
        mName_ET = (EditText) findViewById(R.id.idcard_verify_name_et);
        mIdCard_ET = (EditText) findViewById(R.id.idcard_verify_idcard_et);
        mTip_V = findViewById(R.id.idcard_verify_tip_layout);
        mSubmit_V = findViewById(R.id.idcard_verify_submit_v);
        mIdCardClear_V = findViewById(R.id.idcard_verify_idcard_clear_iv);

        if(mSubmit_V != null) {
            mSubmit_V.setOnClickListener(mSubmitOnClickListener);
        }

        // 点击提示，弹出身份证说明
        if(mTip_V != null) {
            mTip_V.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onTipClicked();
                }
            });
        }


        if(mIdCardClear_V != null) {
            // The clear button starts hidden, and the watcher below shows it only while the
            // ID-card field has text.
            ViewUtils.setViewGone(mIdCardClear_V);
            mIdCardClear_V.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Setting null empties the field, which fires the watcher and hides this
                    // button again.
                    mIdCard_ET.setText(null);
                }
            });
        }

        mIdCard_ET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ViewUtils.setViewVisibility(mIdCardClear_V,
                        !TextUtils.isEmpty(mIdCard_ET.getText()));

                String source = mIdCard_ET.getText().toString();
                // Only a lowercase x triggers the rewrite, so typing 12x becomes 12X; writing it
                // back re-enters this watcher, and because the new text has no lowercase x the
                // second pass changes nothing and the recursion stops.
                if(source.indexOf("x") >= 0) {
                    ViewUtils.setText(mIdCard_ET, source.toUpperCase());
                }
            }
        });

    }
	
	/*
	 * --------------------------一些基础方法
	 */
    protected void validateViewElements() {
        // Only the two edit texts are checked, through checkNullAndThrow with a message naming the
        // missing id; the tip, submit and clear views are optional.
        ObjectUtils.checkNullAndThrow(mName_ET,
                "layout should contain #idcard_verify_name_et");
        ObjectUtils.checkNullAndThrow(mIdCard_ET,
                "layout should contain #idcard_verify_idcard_et");
    }

    /*
     * --------------------------ui事件回调
     */

    protected void onTipClicked() {
        // Shows the ID-card explanation text left-aligned, with a single middle button that has no
        // listener and simply closes the dialog.
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(
                getContext());
        customDialogBuilder.text(R.string.address_edit_idcard_detail_tip,
                Gravity.LEFT | Gravity.CENTER_VERTICAL).midBtn(
                R.string.address_edit_idcard_detail_tip_confirm,
                null);
        customDialogBuilder.build().show();
    }

    /*
     * --------------------------对外屏蔽实现细节的方法
     */
    public String getName() {
        // Returns the value saved by the last successful validateInput, not the live field text,
        // so it is null before any validation or after a failed one.
        validateViewElements();

        return mInputName;
    }

    public String getIdCard() {
        validateViewElements();

        return mInputIdCard;
    }

    public void setName(CharSequence name) {
        validateViewElements();

        // Writes only to the field; the value returned by getName stays unchanged until
        // validateInput runs again.
        mName_ET.setText(name);
    }

    public void setIdCard(CharSequence idCard) {
        validateViewElements();

        mIdCard_ET.setText(idCard);
    }

    public boolean validateInput(boolean includeIdCard) {
        // Both values are reset first so that any failed check leaves them null instead of holding
        // an earlier result.
        mInputName = null;
        mInputIdCard = null;

        // 验证姓名是否合法
        String inputName = mName_ET.getText().toString().trim();
        // Name checks run in this order: empty, non-Chinese, too long; the first failure shows its
        // tip, focuses the name field and returns false.
        if (TextUtils.isEmpty(inputName)) {
            CartSupport.showTip(
                    getContext(),
                    getResources().getString(R.string.address_edit_tip_no_name));
            mName_ET.requestFocus();
            return false;
        }

        if (!StringHelper.isChinese(inputName)) {
            CartSupport.showTip(
                    getContext(),
                    getResources().getString(R.string.address_edit_tip_name_errchar));
            mName_ET.requestFocus();
            return false;
        }

        // Length is measured on the trimmed string, so a name exactly mNameLenThreshold characters
        // long passes and one more character fails.
        if (inputName.length() > mNameLenThreshold) {
            CartSupport.showTip(
                    getContext(),
                    getResources().getString(R.string.address_edit_tip_name_over_length));
            mName_ET.requestFocus();
            return false;
        }

        String inputIdCard = mIdCard_ET.getText().toString().trim();

        // With includeIdCard false an empty ID card passes here and also skips the length check
        // below.
        if(includeIdCard && TextUtils.isEmpty(inputIdCard)) {
            CartSupport.showTip(
                    getContext(),
                    getResources().getString(R.string.address_edit_tip_no_idcard));
            return false;
        }

        // ID-card failures show a tip but, unlike name failures, do not move focus; a non-empty
        // entry one character shorter than mIdcardLenThreshold fails.
        if (!TextUtils.isEmpty(inputIdCard)
                && inputIdCard.length() < mIdcardLenThreshold) {
            CartSupport.showTip(
                    getContext(),
                    getResources().getString(
                            R.string.address_edit_tip_idcard_len_err));
            return false;
        }

        mInputName = inputName;
        mInputIdCard = inputIdCard;

        return true;
    }

    public boolean validateVerify(){
        validateViewElements();

        // validateInput does not check the views itself, so they are verified first; passing false
        // here means an empty ID card is accepted.
        if (!validateInput(false)) {
            return false;
        }

        return true;
    }
}
