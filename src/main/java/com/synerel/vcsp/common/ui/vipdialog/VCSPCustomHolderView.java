/*
 * Base for the pieces a VCSPVipDialog is built from: subclasses supply the header, content and
 * footer views and share one click listener. That listener runs autoSendCp, then the subclass
 * onClick, then the optional ClickCallBack, which receives the dialog set through setVipDialog.
 * The lifecycle hooks defined here are empty except back press, which only notifies a
 * BackPressedListener. Whether the dialog then closes is decided by the dialog's own Builder.
 */
package com.synerel.vcsp.common.ui.vipdialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.synerel.vcsp.common.task.VCSPBaseTaskPresenter;

/**
 * 自定义弹窗样式
 * 
 * 弹窗分为3部分，头部head，内容content和尾部foot ，外层可以自定义弹窗的宽度；
 * 重写getHeaderView()、getContentView()、getFooterView()，3个View都为空时弹窗显示不出来。
 * 
 */
public abstract class VCSPCustomHolderView extends VCSPBaseTaskPresenter implements VCSPIHolderView {

    /**
     * Neither constructor here sets inflater, so subclasses assign it themselves, as
     * VCSPNormalHolderView does.
     */
    protected Activity activity;
    protected LayoutInflater inflater;
    protected ClickCallBack clickCallBack;
    protected VCSPVipDialog vipDialog;
    protected VCSPDialogModel dialogModel;

    public VCSPCustomHolderView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Subclasses attach this listener to their buttons. clickCallBack receives vipDialog, which
     * stays null until setVipDialog has been called.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            autoSendCp(v);
            VCSPCustomHolderView.this.onClick(v);
            if (clickCallBack != null) {
                clickCallBack.onClick(v, vipDialog);
            }
        }
    };

    public interface ClickCallBack {
        void onClick(View view, VCSPVipDialog dialog);
    }

    protected void setDialogModel(VCSPDialogModel dialogModel) {
        this.dialogModel = dialogModel;
    }

    protected void setVipDialog(VCSPVipDialog vipDialog) {
        this.vipDialog = vipDialog;
    }

    // 弹窗没显示
    @Override
    public void onDialogShowFail() {
    }

    // 弹窗显示
    @Override
    public void onDialogShown() {
    }

    // 执行返回事件
    @Override
    public void onDialogBackPressed() {
        if (backPressedListener != null) {
            backPressedListener.onExecute(vipDialog);
        }
    }

    // 弹窗自动消失
    @Override
    public void onDialogAutoDismiss() {
    }

    public interface BackPressedListener {
        void onExecute(VCSPVipDialog dialog);
    }

    private BackPressedListener backPressedListener;

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    /**
     * A null view, or a null or empty tag, leaves the view's existing tag unchanged.
     */
    protected void vipSetTag(View view, String tag) {
        if (view == null || TextUtils.isEmpty(tag)) {
            return;
        }
        view.setTag(tag);

    }

    // 设置CP
    protected void autoSendCp(View v) {
    }

    public VCSPCustomHolderView() {

    }

    /**
     * Lets VCSPVipDialog.getHolderView hand back this concrete object through the VCSPIHolderView
     * interface.
     */
    @Override
    public VCSPCustomHolderView getHolderView() {
        return this;
    }

    protected abstract void onClick(View v);

    /**
     * Returning null makes VCSPVipDialog fall back to a default Builder.
     */
    @Override
    public VCSPVipDialog.Builder getBuilder() {
        return null;
    }
}
