/*
 * Shows the user's payers as a selectable list and lets the user pick one, add one or delete one.
 * The list is reloaded from the payer manager on every resume. A row click stores the chosen payer
 * in mSelectedPayerModel and rebuilds all rows through updateUI, which enables submit only while a
 * payer is chosen. Submitting sends the chosen payer, plus the order number if one was given, as
 * the local broadcast "action_selected_payer", after a confirm dialog when Extra.from is 1. The
 * activity also listens for that action and finishes itself when it arrives; it is started through
 * startMe, whose Extra initData reads back.
 */
package com.synerel.sdk.payer.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.SimpleProgressDialog;
import com.synerel.sdk.payer.Payer;
import com.synerel.sdk.payer.PayerCreator;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.payer.model.entity.PayerListEntity;
import com.synerel.sdk.payer.model.params.PayerListParam;
import com.synerel.sdk.startup.StartUpInfoConfiguration;

import java.io.Serializable;
import java.util.List;

/**
 * 支付人列表界面
 */
public class PayerListActivity extends BaseActivity {
    /**
     * Set once in initView and used by updateUI to inflate one row per payer.
     */
    protected LayoutInflater mInflater;
    /**
     * Cleared and refilled with one row per payer on every updateUI call.
     */
    protected LinearLayout mPayerContainerLayout;
    /**
     * Enabled only while a payer is selected; the last step of updateUI keeps this in sync.
     */
    protected TextView mSubmitTxt;

    /**
     * 当前被选中的支付人
     */
    protected PayerModel mSelectedPayerModel;
    /**
     * Last list passed to updateUI, so a row click can redraw without a new request.
     */
    protected List<PayerModel> mPayerModels;

    /**
     * Key under which startMe stores the Extra and initData reads it back.
     */
    static final String EXTRA_DATA = "extra_data";

    protected Extra mExtra;

    /**
     * The Extra travels as a Serializable intent extra, which is why Extra implements
     * Serializable.
     */
    public static void startMe(Context context, Extra extra) {
        Intent intent = new Intent(context, PayerListActivity.class);
        intent.putExtra(EXTRA_DATA, extra);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_payer_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        mPayerContainerLayout = (LinearLayout) findViewById(R.id.payer_list_container);
        mSubmitTxt = (TextView) findViewById(R.id.submit);
    }

    @Override
    protected void initListener() {
        // No result is awaited here, because onResume reloads the list when the user comes back,
        // so a newly added payer appears then.
        findViewById(R.id.add_payer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加支付人时不需要结果回调
                Payer.entryPayerAdd(PayerListActivity.this);
            }
        });

        mSubmitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where submit is tapped with nothing selected, for example after
                // a reload cleared the selection.
                if (mSelectedPayerModel == null) {
                    ToastUtils.showToast("请先选择支付人");
                    return;
                }

                // A from value of 1 needs a confirmation before the result is sent; any other
                // value sends it at once. Both branches build the same intent.
                if (mExtra.from == 1) {
                    new CustomDialogBuilder(PayerListActivity.this)
                            .text("请确认支付人信息支付正确")
                            .leftBtn("取消", new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog; the selection and the screen stay
                                // as they are.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .rightBtn("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Receivers of this action get the payer under
                                    // "payer_selected", and the order number under "payer_orderSn"
                                    // only when orderSn is non-null.
                                    Intent intent = new Intent("action_selected_payer");
                                    intent.putExtra("payer_selected", mSelectedPayerModel);

                                    if (mExtra != null && mExtra.orderSn != null) {
                                        intent.putExtra("payer_orderSn", mExtra.orderSn);
                                    }

                                    //可以接收支付人结果数据的页面,监听 action_selected_payer
                                    LocalBroadcasts.sendLocalBroadcast(intent);
                                    finish();

                                }
                            }).build().show();

                } else {
                    Intent intent = new Intent("action_selected_payer");
                    intent.putExtra("payer_selected", mSelectedPayerModel);

                    if (mExtra != null && mExtra.orderSn != null) {
                        intent.putExtra("payer_orderSn", mExtra.orderSn);
                    }

                    //可以接收支付人结果数据的页面,监听 action_selected_payer
                    LocalBroadcasts.sendLocalBroadcast(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, so payers added or deleted
        // elsewhere show up.
        requestPayerModels();
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
        // Any action other than "action_selected_payer" is ignored; an open list screen that
        // receives the selection result closes.
        switch (action) {
            case "action_selected_payer": //当选择支付人成功时，关闭自己
                finish();
                break;
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Actions handed to the base class so that onReceiveBroadcast is called for them.
        return new String[]{"action_selected_payer"};
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the activity was not launched through startMe; the screen then finishes.
        mExtra = (Extra) getIntent().getSerializableExtra(EXTRA_DATA);
        if (mExtra == null) {
            finish();
        }
    }

    /**
     * 加载支付人信息
     */
    protected void requestPayerModels() {
        // The progress dialog is dismissed in both callbacks below.
        SimpleProgressDialog.show(this);
        PayerListParam param = new PayerListParam();
        PayerCreator.getPayerManager().getPayerList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                SimpleProgressDialog.dismiss();

                // The response is cast to PayerListEntity; its list may be null or empty.
                List<PayerModel> payerModels = ((PayerListEntity) response).payIdcardList;

                // A null or empty result clears the selection, so updateUI then disables submit.
                if (payerModels == null || payerModels.isEmpty()) {
                    mSelectedPayerModel = null;
                } else {
                    for (PayerModel payerModel : payerModels) {
                    }
                }

                // A null list makes updateUI only clear the rows and update the submit state.
                updateUI(payerModels);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                SimpleProgressDialog.dismiss();
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * Rebuilds every row from scratch on each call, marking the one that equals
     * mSelectedPayerModel.
     */
    protected void updateUI(List<PayerModel> payerModels) {
        mPayerModels = payerModels;
        mPayerContainerLayout.removeAllViews();
        if (payerModels != null) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds this row's PayerModel, set further below; redrawing leaves
                    // only the new choice marked.
                    mSelectedPayerModel = (PayerModel) v.getTag();
                    updateUI(mPayerModels);
                }
            };

            for (int i = 0; i < payerModels.size(); i++) {
                final PayerModel payerModel = payerModels.get(i);
                final View contentView = mInflater.inflate(R.layout.layout_payer_item, null);
                final ImageView selectedIcon = (ImageView) contentView.findViewById(R.id.ic_selected);
                final TextView nameTxt = (TextView) contentView.findViewById(R.id.name);
                final TextView idcardTxt = (TextView) contentView.findViewById(R.id.idcard);

                nameTxt.setText(payerModel.name);
                idcardTxt.setText(payerModel.idcard);

                // Rows are matched with PayerModel.equals, so whether a reloaded object still
                // matches the old selection depends on that method.
                if (mSelectedPayerModel != null && mSelectedPayerModel.equals(payerModel)) {
                    selectedIcon.setSelected(true);
                } else {
                    selectedIcon.setSelected(false);
                }

                // With 3 payers, only the row at index 2 hides its divider.
                if (i == payerModels.size() - 1) {
                    //最后一个成员不需要显示分割线
                    contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                contentView.setTag(payerModel);
                contentView.setOnClickListener(clickListener);

                ImageView deleteIcon = (ImageView) contentView.findViewById(R.id.delete);
                // The delete icon is visible only when the startup configuration switch is on.
                if (StartUpInfoConfiguration.getInstance().isShowPayerDelSwitch()) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }

                // payerModel is a final per-row local, so each icon deletes the payer of its own
                // row.
                deleteIcon.setOnClickListener(v -> {
                    new CustomDialogBuilder(PayerListActivity.this)
                            .text("确定要删除选中的支付人吗？")
                            .leftBtn("取消", (dialog, which) -> {
                            })
                            .rightBtn("删除", (dialog, which) -> deletePayer(payerModel.payerUniqueCode, payerModel.name))
                            .build()
                            .show();
                });

                mPayerContainerLayout.addView(contentView);
            }
        }
        mSubmitTxt.setEnabled(mSelectedPayerModel != null);
    }

    /**
     * Does nothing when either the code or the name is empty. On success it drops a selection that
     * pointed at the deleted payer, reloads the list and notifies the previous page if its payer
     * was removed.
     */
    private void deletePayer(String payerUniqueCode, String payerName) {
        if (!TextUtils.isEmpty(payerUniqueCode) && !TextUtils.isEmpty(payerName)) {
            SimpleProgressDialog.show(PayerListActivity.this);
            String publicKey = getResources().getString(R.string.publicKey);
            PayerCreator.getPayerManager().deletePayer(payerUniqueCode, payerName, publicKey, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // Payers are compared by payerUniqueCode here, not by equals.
                    if (mSelectedPayerModel != null && payerUniqueCode.equals(mSelectedPayerModel.payerUniqueCode)) {
                        mSelectedPayerModel = null;
                    }
                    // This success path does not dismiss the progress dialog; the reload's
                    // callbacks do.
                    requestPayerModels();

                    // Sends "action_payer_delete" only when the deleted payer is the one the
                    // previous page passed in.
                    if (mExtra != null && mExtra.payerModel != null && payerUniqueCode.equals(mExtra.payerModel.payerUniqueCode)) {
                        LocalBroadcasts.sendLocalBroadcast(new Intent("action_payer_delete"));
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    SimpleProgressDialog.dismiss();
                    ToastUtils.showToast(error.getCode(), error.getMessage());
                }
            });
        }
    }

    /**
     * Launch arguments; from selects the confirm step on submit, payerModel is checked on delete
     * and orderSn is forwarded with the result.
     */
    public static class Extra implements Serializable {
        /**
         * 此次调起界面 的来源
         */
        public int from;

        /**
         * 上一个页面已选中的支付人
         */
        public PayerModel payerModel;

        /**
         * 订单号
         */
        public String orderSn;
    }
}
