/*
 * Drives the payer identity block of a checkout item view. The constructor binds the views once;
 * loadData then fetches the payer list, picks the payer to show and lays out the block through
 * resetView. The chosen PayerModel is the shared state: isHasPayer, canEditPayer,
 * validateIdcardInfo and the edit link's click all read it. setHasHaitao must be called before
 * loadData and validateIdcardInfo, since both skip the payer check when it is false. setFrom and
 * setOrderSn should be set before the edit link is tapped, because their values are handed to the
 * payer list screen.
 */
package com.synerel.sdk.checkout.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.payer.Payer;
import com.synerel.sdk.payer.PayerCreator;
import com.synerel.sdk.payer.PayerEntityKeeper;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.payer.model.entity.PayerListEntity;
import com.synerel.sdk.payer.model.params.PayerListParam;
import com.synerel.sdk.payer.ui.PayerListActivity;

/**
 * 支付人信息
 */

public class CheckoutIdcardView {

    /**
     * When false, loadData hides the whole block and validateIdcardInfo passes without any payer.
     */
    private boolean hasHaitao;
    /**
     * Passed unchanged as the from extra to the payer list screen; nothing else here reads it.
     */
    private int from;

    private Context context;

    //支付人
    private View checkout_idcard_verify;
    private TextView idcard_edit;
    private TextView idcard_payer;
    private TextView idcard_no;
    private TextView idcard_tip_tv;
    private View idcard_tip_btn;
    private View idcard_line;
    private View idcard_tip_container;
    private View idcard_payer_container;

    /**
     * The payer currently shown; null means none, which makes the edit link open the add screen
     * and resetView show the add layout.
     */
    private PayerModel payerModel;

    /**
     * Order number forwarded to the payer list screen; it stays null if setOrderSn is never
     * called.
     */
    private String orderSn;

    /**
     * itemView must contain every id looked up in initView; the block starts hidden until loadData
     * or resetView shows it.
     */
    public CheckoutIdcardView(Context context, View itemView) {
        this.context = context;
        initView(context, itemView);
    }

    public boolean isHasHaitao() {
        return hasHaitao;
    }

    public void setHasHaitao(boolean hasHaitao) {
        this.hasHaitao = hasHaitao;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Reads only the field, so the answer reflects the last setPayer, resetView or onLoadFail
     * call.
     */
    public boolean isHasPayer() {
        return payerModel != null;
    }

    /**
     * A later resetView with a payer makes the button visible again.
     */
    public void hideIdcardTipBtn() {
        if (idcard_tip_btn != null)
            idcard_tip_btn.setVisibility(View.GONE);
    }


    /**
     * Each id must exist in itemView, because the results are used without null checks when the
     * listeners are set and when the block is laid out.
     */
    private void initView(final Context context, View itemView) {
        checkout_idcard_verify = itemView.findViewById(R.id.checkout_idcard_verify);
        checkout_idcard_verify.setVisibility(View.GONE);
        idcard_edit = (TextView) itemView.findViewById(R.id.idcard_edit);
        idcard_payer = (TextView) itemView.findViewById(R.id.idcard_payer);
        idcard_no = (TextView) itemView.findViewById(R.id.idcard_no);
        idcard_tip_tv = (TextView) itemView.findViewById(R.id.idcard_tip_tv);
        idcard_tip_btn = itemView.findViewById(R.id.idcard_tip_btn);
        idcard_line = itemView.findViewById(R.id.idcard_line);
        idcard_tip_container = itemView.findViewById(R.id.idcard_tip_container);
        idcard_payer_container = itemView.findViewById(R.id.idcard_payer_container);

        idcard_tip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the default-styled OrderTipsDialog, whose title, content and button texts
                // come from its layout.
                new OrderTipsDialog(context).show();
            }
        });

        idcard_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a payer, opens the list so the user can change it, passing the current
                // payer, from and orderSn; without one, goes straight to adding a payer.
                if (isHasPayer()) {
                    PayerListActivity.Extra extra = new PayerListActivity.Extra();
                    extra.from = getFrom();
                    extra.payerModel = payerModel;
                    extra.orderSn = orderSn;
                    Payer.entryPayerList(context, extra);
                } else {
                    Payer.entryPayerAdd(context);
                }
            }
        });
    }

    /**
     * Shows the edit link and tip only when editing is allowed and a payer is set; the tip is the
     * modify-idcard string resource with the payer's name filled into its format argument.
     */
    public void canEditPayer(boolean isCanEdit) {
        if (isCanEdit && isHasPayer()) {
            idcard_edit.setVisibility(View.VISIBLE);
            idcard_tip_container.setVisibility(View.VISIBLE);
            idcard_tip_tv.setText(String.format(context.getResources().getString(R.string.address_modify_idcard_tip), payerModel.name));
        } else {
            idcard_edit.setVisibility(View.GONE);
            idcard_tip_container.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when hasHaitao is false or a payer exists; otherwise shows a long toast asking
     * for payer info and returns false, so callers should stop submission on false.
     */
    public boolean validateIdcardInfo() {
        if (!isHasHaitao()) {
            VSLog.info("CheckoutIdcardView", "非海淘商品");
            return true;
        } else {
            if (isHasPayer()) {
                VSLog.info("CheckoutIdcardView", "有支付人");
                return true;
            } else {
                ToastUtils.showLongToast("请输入支付人信息");
                return false;
            }
        }
    }

    /**
     * Reads the payer kept locally from an earlier choice; null when none is stored.
     */
    private PayerModel getLastPayer() {
        return PayerEntityKeeper.readLocalData(context);
    }

    /**
     * Without hasHaitao no request is made. Otherwise the result arrives asynchronously, so the
     * payer stays as before until the callback runs resetView or onLoadFail.
     */
    public void loadData() {
        if (!hasHaitao) {
            checkout_idcard_verify.setVisibility(View.GONE);
            return;
        }
        PayerListParam param = new PayerListParam();
        PayerCreator.getPayerManager().getPayerList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object respObj) {
                super.onSuccess(respObj);
                PayerListEntity payerListEntity = (PayerListEntity) respObj;
                if (payerListEntity.payIdcardList != null && !payerListEntity.payIdcardList.isEmpty()) {//有数据，取最后一条支付人信息缓存，没有时取第一条
                    PayerModel payerModel = null;
                    // Matching relies on PayerModel.equals. For example, with the list [A, B] and
                    // B stored, B is shown; with C stored but absent from the list, the first
                    // entry A is shown.
                    PayerModel lastPayerModel = getLastPayer();
                    if (lastPayerModel != null) {
                        for (PayerModel payerModelEachItem : payerListEntity.payIdcardList) {
                            if (lastPayerModel.equals(payerModelEachItem)) {
                                payerModel = payerModelEachItem;
                                break;
                            }
                        }
                    }
                    if (payerModel == null) payerModel = payerListEntity.payIdcardList.get(0);
                    resetView(payerModel);
                } else {
                    // An empty or missing list still shows the block, but in its add-payer layout.
                    resetView(null);
                }
            }

            @Override
            public void onFailed(VipAPIStatus ex) {
                super.onFailed(ex);
                // On failure the payer is cleared and the block hidden, and only then is the
                // server's code and message toasted.
                onLoadFail();
                ToastUtils.showToast(ex.getCode(), ex.getMessage());
            }

        });
    }

    /**
     * Unlike resetView(null), this hides the block entirely instead of showing the add layout.
     */
    public void onLoadFail() {
        setPayer(null);
        checkout_idcard_verify.setVisibility(View.GONE);
    }

    /**
     * Makes the block visible and stores the payer before branching, so isHasPayer sees the new
     * value.
     */
    public void resetView(PayerModel payerModel) {
        checkout_idcard_verify.setVisibility(View.VISIBLE);
        setPayer(payerModel);
        if (isHasPayer()) {
            // With a payer, the link reads 更换 and shows the payer's name, id number and a tip
            // built from the new-idcard string resource.
            idcard_edit.setText("更换");
            idcard_line.setVisibility(View.VISIBLE);
            idcard_tip_container.setVisibility(View.VISIBLE);
            idcard_payer_container.setVisibility(View.VISIBLE);
            idcard_tip_btn.setVisibility(View.VISIBLE);
            if (payerModel != null) {
                idcard_payer.setText(payerModel.name);
                idcard_tip_tv.setText(String.format(context.getResources().getString(R.string.address_new_idcard_tip), payerModel.name));
                idcard_no.setText(payerModel.idcard);
            }
        } else {
            // With no payer, the link reads 新增 and the payer rows, divider, tip and tip button are
            // hidden.
            idcard_edit.setText("新增");
            idcard_line.setVisibility(View.GONE);
            idcard_tip_container.setVisibility(View.GONE);
            idcard_payer_container.setVisibility(View.GONE);
            idcard_tip_btn.setVisibility(View.GONE);
        }
    }


    public void setPayer(PayerModel payerModel) {
        this.payerModel = payerModel;
    }

    public PayerModel getPayer() {
        return payerModel;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
