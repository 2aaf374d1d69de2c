/*
 * Screen for entering a new payer's name and ID card number. On submit it checks both are
 * non-empty, RSA-encrypts them with the public key from string resources, and posts them through
 * PayerManager.addPayer while a progress dialog shows. A returned payer is broadcast locally under
 * ACTION_SELECTED_PAYER with the PAYER_SELECTED extra before the screen closes. One specific
 * failure code that carries payer data leads to the same broadcast after the user confirms a
 * dialog.
 */
package com.synerel.sdk.payer.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.SimpleProgressDialog;
import com.synerel.sdk.payer.PayerConstants;
import com.synerel.sdk.payer.PayerCreator;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.payer.model.params.PayerAddParam;
import com.synerel.sdk.utils.RSA2048Utils;

/**
 * @description: 新增支付人
 */
public class PayerAddActivity extends BaseActivity {
    protected EditText mNameEditText;
    protected EditText mIdcardEditText;

    /**
     * Takes no input extras; everything the screen sends comes from its two text fields.
     */
    public static void startMe(Context mContext) {
        Intent intent = new Intent(mContext, PayerAddActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_payer_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNameEditText = (EditText) findViewById(R.id.et_name);
        mIdcardEditText = (EditText) findViewById(R.id.et_idcard);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        PayerAddActivity.this.finish();
    }

    protected void submit() {
        // Input is trimmed, so whitespace-only entries fail the empty check and show the prompt
        // instead of calling the server.
        final String name = mNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入实际支付人的姓名");
            return;
        }
        final String idcard = mIdcardEditText.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showToast("请输入实际支付人的身份证号码");
            return;
        }
        SimpleProgressDialog.show(this);
        // The key string must be in a form RSA2048Utils.encrypt accepts; any exception from it or
        // from building the request is only printed.
        String publicKey = getResources().getString(R.string.publicKey);
        try {
            String encryptedName = RSA2048Utils.encrypt(name, publicKey);
            String encryptedIdcard = RSA2048Utils.encrypt(idcard, publicKey);

            PayerAddParam param = new PayerAddParam();
            param.name = encryptedName;
            param.idcard = encryptedIdcard;

            // Both callbacks dismiss the progress dialog before showing any toast or dialog.
            PayerCreator.getPayerManager().addPayer(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    SimpleProgressDialog.dismiss();
                    ToastUtils.showToast("添加支付人成功");
                    // When the payload is null the success toast still shows but the screen stays
                    // open.
                    PayerModel payerModel = (PayerModel) result;
                    if (payerModel != null) {
                        // PayerModel is Serializable, which lets it travel as an intent extra in
                        // the local broadcast.
                        LocalBroadcasts.sendLocalBroadcast(new Intent(PayerConstants.ACTION_SELECTED_PAYER).putExtra(PayerConstants.PAYER_SELECTED, payerModel));
                        PayerAddActivity.this.finish();
                    }
                }

                @Override
                public void onFailed(final VipAPIStatus result) {
                    super.onFailed(result);
                    SimpleProgressDialog.dismiss();
                    // Only this code with non-null result data offers to use the returned payer;
                    // every other failure just toasts the code and message.
                    if (result.getCode() == 15017 && result.getResultData() != null) {
                        //添加失败但返回了支付人数据，弹框"确定"后选用该支付人
                        new CustomDialogBuilder(PayerAddActivity.this).text(result.getMessage()).midBtn("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cast assumes the failure payload for this code is a
                                // PayerModel.
                                PayerModel data = (PayerModel)result.getResultData();
                                LocalBroadcasts.sendLocalBroadcast(new Intent(PayerConstants.ACTION_SELECTED_PAYER).putExtra(PayerConstants.PAYER_SELECTED, data));
                                PayerAddActivity.this.finish();
                                PayerAddActivity.this.finish();
                            }
                        }).build().show();
                    } else {
                        ToastUtils.showToast(result.getCode(), result.getMessage());
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
