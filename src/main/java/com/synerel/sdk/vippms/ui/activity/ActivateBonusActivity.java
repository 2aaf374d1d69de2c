/*
 * Screen where the user types a bonus code and activates it. initListener wires up the submit,
 * help and clear controls and adds a text watcher. The watcher enables the red submit button and
 * shows the clear button only while the trimmed input is non-empty. submit checks the input again
 * and builds a PostActivateBonusParam from the session user's token and secret, the trimmed code
 * and the current warehouse. It sends the request through VipBonusController. On success it shows
 * a toast and closes the screen; on failure it shows the returned message and keeps the screen
 * open.
 */
package com.synerel.sdk.vippms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;

public class ActivateBonusActivity extends BaseActivity implements View.OnClickListener {

    protected TextView mLabelTextView;
    protected EditText mCodeEditText;
    protected Button mSubmitButton;
    protected TextView mHelpTextView;
    protected ImageButton mClearButton;
    protected SDKTitleBar mSDKSdkTitleBar;


    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, unlike the launchers in PMSBaseTabActivity, so the caller's
     * context must be able to start an activity on its own.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ActivateBonusActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_bonus_activate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSDKSdkTitleBar = (SDKTitleBar) findViewById(R.id.sdk_titlebar);
        mLabelTextView = (TextView) findViewById(R.id.activate_label);
        mHelpTextView = (TextView) findViewById(R.id.bonus_activate_help_btn);
        mCodeEditText = (EditText) findViewById(R.id.code_edittext);
        mSubmitButton = (Button) findViewById(R.id.ok);
        mClearButton = (ImageButton) findViewById(R.id.clear);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mSubmitButton.setOnClickListener(this);
        mHelpTextView.setOnClickListener(this);
        mClearButton.setOnClickListener(this);


        mCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Whitespace-only input counts as empty, so typing "  " greys out and disables
                // submit and hides the clear button.
                if (code == null || TextUtils.isEmpty(code.trim())) {
                    mSubmitButton.setBackgroundResource(R.drawable.shape_round_corner_gray_button);
                    mSubmitButton.setEnabled(false);
                    mClearButton.setVisibility(View.GONE);
                } else {
                    mSubmitButton.setBackgroundResource(R.drawable.shape_round_corner_red_button);
                    mSubmitButton.setEnabled(true);
                    mClearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    protected void submit() {
        String code = mCodeEditText.getText().toString();
        // Uses the same trimmed-empty check as the watcher; it also covers calls made before any
        // text change or from subclasses, since submit is protected.
        if (code == null || TextUtils.isEmpty(code.trim())) {
            ToastUtils.showToast("请输入口令红包");
            return;
        }

        PostActivateBonusParam param = new PostActivateBonusParam();

        // Both credentials are read from the current session's user entity at submit time.
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        // The code is sent trimmed, so spaces the user typed around it are dropped.
        param.codeBonus = code.trim();
        param.warehouse = CartSupport.getWarehouse(this);

        VipBonusController.getInstance().activateBonus(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast("口令激活成功");
                // The screen closes only on success, which leaves the typed code in place so the
                // user can correct it after a failure.
                finish();
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIError) {
                ToastUtils.showToast(vipAPIError.getMessage());

            }
        });
    }

    /**
     * Setting empty text fires the watcher, which disables submit and hides the clear button
     * again.
     */
    protected void clearEditText() {
        mCodeEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitButton) {
            submit();
        } else if (v == mHelpTextView) {
            help();
        } else if (v == mClearButton) {
            clearEditText();
        }
    }

    /**
     * Empty hook that subclasses can override; here a tap on help does nothing.
     */
    protected void help() {
    }
}
