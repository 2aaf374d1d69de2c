/*
 * Extends the SDK's bonus-code activation screen. It opens a one-time guide page, swaps in a
 * configured label, and submits the typed code with the session's user token, secret and warehouse
 * through VipBonusController. The async result then becomes a dialog or a toast. submit fires the
 * request and logs a statistics event with the code straight away, without waiting for the reply.
 * Success and failure replies are routed to onActivateSuccess and onActivateFail, which subclasses
 * may override.
 */
package com.jalsalia.vshhc.sdk.cart.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.model.Bonus;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;
import com.synerel.sdk.vippms.ui.activity.ActivateBonusActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sale.activity.BonusCustomerGuideActivity;

public class FlowerActivateBonusActivity extends ActivateBonusActivity {

    /**
     * Launches this screen from the given context with no extras.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, FlowerActivateBonusActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide opens on top of this screen whenever the preference flag is false; this class
        // only reads the flag and never sets it.
        boolean hasShown = SharePreferencesUtil.getBoolean("has_shown_custom_guide_bonus", false);
        if (!hasShown) {
            startActivity(new Intent(this, BonusCustomerGuideActivity.class));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String codeText = StartUpInfoConfiguration.getInstance().getCodeText();
        // A null or empty configured text keeps whatever label the base class set.
        if (!TextUtils.isEmpty(codeText)) {
            mLabelTextView.setText(codeText);
        }
    }

    @Override
    protected void submit() {
        String code = mCodeEditText.getText().toString();
        // Blank input shows a toast and sends neither the request nor the statistics event.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入口令红包");
            return;
        }

        PostActivateBonusParam postActivateBonusParam = new PostActivateBonusParam();
        postActivateBonusParam.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        postActivateBonusParam.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        postActivateBonusParam.codeBonus = code;
        postActivateBonusParam.warehouse = CartSupport.getWarehouse(this);
        VipBonusController.getInstance().activateBonus(postActivateBonusParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onActivateSuccess(result);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                onActivateFail(exception);
            }
        });

        // Sent right after activateBonus is called, so it fires for every non-empty submission
        // whatever the server later replies.
        sendSubmitCp(code);
    }


    private void sendSubmitCp(String code) {
        CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_USE_PASSWORDCOUPON, "passwordcoupon", code);
    }

    /**
     * 口令红包激活成功
     */
    protected void onActivateSuccess(Object obj) {
        // A null result shows nothing and leaves the screen open.
        if (obj == null) {
            return;
        }
        Dialog dialog = null;

        // A result that is not a Bonus also ends with no dialog, since dialog stays null.
        if (obj instanceof Bonus) {
            final Bonus bonus = (Bonus) obj;
            // A satisfied bonus gets a success dialog whose text appends codeMsg to a fixed
            // prefix; its only button finishes the activity.
            if (bonus.satisfy) {
                dialog = new CustomDialogBuilder(this)
                        .title(R.string.bonus_activate_success)
                        .text("已满足" + bonus.codeMsg)
                        .midBtn(R.string.bonus_activate_mid, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .build();
                // Not cancelable, so the back key cannot dismiss it and the user must press the
                // button that closes the screen.
                dialog.setCancelable(false);
            } else {
                // Unsatisfied bonuses pick a dialog by code. Codes 6 and 7 use fixed texts, 8 and
                // 9 show the server's codeMsg with no title, and any other code leaves dialog null
                // so nothing is shown.
                switch (bonus.code) {
                    case 6:
                        dialog = new CustomDialogBuilder(this)
                                .title(R.string.bonus_none_satisfy_title)
                                .text(R.string.bonus_none_satisfy_content1)
                                .midBtn(R.string.bonus_activate_mid, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .build();
                        dialog.setCancelable(false);
                        break;
                    case 7:
                        dialog = new CustomDialogBuilder(this)
                                .title(R.string.bonus_none_satisfy_title)
                                .text(R.string.bonus_none_satisfy_content2)
                                .midBtn(R.string.bonus_activate_mid, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .build();
                        dialog.setCancelable(false);
                        break;
                    case 8:
                    case 9:
                        dialog = new CustomDialogBuilder(this)
                                .text(bonus.codeMsg)
                                .midBtn(R.string.bonus_activate_mid, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .build();
                        dialog.setCancelable(false);
                        break;
                }
            }
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 口令红包激活失败
     */
    protected void onActivateFail(VipAPIStatus exception) {
        int code = exception.getCode();
        // Codes 1 through 13 get a dialog showing the server message, and its button only
        // dismisses the dialog so the user stays on the screen to retry; for example code 13 takes
        // this branch, while 0 or 14 fall through to the toast.
        if (code > 0 && code <= 13) {
            new CustomDialogBuilder(this)
                    .text(exception.getMessage())
                    .midBtn(R.string.bonus_activate_mid2
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
        } else {
            // Outside that range a toast shows the server message, or a fixed resource string when
            // the message is empty.
            if (TextUtils.isEmpty(exception.getMessage())) {
                ToastUtils.showToast(R.string.bonus_activate_hot);
            } else {
                ToastUtils.showToast(exception.getMessage());
            }
        }
    }

    @Override
    protected void help() {
        String url = "https://mst.shop.example/uploadfiles/exclusive_subject/te/v1/349419.php?wapid=mst_349419&_src=mst&page_msg=all-old-onsale&extra_banner=0";
        // The fixed address is passed through DomainTransformer before loading, and the page opens
        // in the app's common web activity with a fixed title.
        url = DomainTransformer.transform(url);
        HHCCommonWebActivity.startCommonWebActivity(this, url, "口令红包使用帮助");
    }

}
