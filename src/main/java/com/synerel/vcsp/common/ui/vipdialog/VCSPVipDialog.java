/*
 * Wraps a Dialog whose public show and dismiss do nothing. It appears only through the
 * package-private vipShow and closes through vipDismiss, which outside taps, the back key and auto
 * dismiss reach via callDismiss unless a CallDismissListener takes over. The constructor asks the
 * holder view for its header, content, footer and Builder, and places them in a full-screen window
 * whose transparent background catches outside taps. When the model's autoDismiss is
 * AUTO_DISMISS_YES, a Handler created at construction fires after a delay started in vipShow, and
 * detaching the window clears it.
 */
package com.synerel.vcsp.common.ui.vipdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synerel.vcsp.common.ui.R;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPStringHelper;

/**
 * 封装了Dialog，实现弹窗基本样式
 */
public class VCSPVipDialog extends Dialog {

    private Activity context;
    /**
     * Auto-dismiss delay in milliseconds, used when the model's dismissLatency is not positive.
     */
    private int time = 2000;// 默认弹窗停留时间
    private LinearLayout rootView;
    private VCSPIHolderView holderView;
    private Builder builder;
    private Handler handler;
    private CallDismissListener callDismissListener;
    private LayoutInflater inflater;
    private VCSPDialogModel dialogModel;

    public static class Builder {

        // 点击弹窗外部是否可消失
        public boolean isOutsideDismiss = true;
        // 点击返回键是否可消失
        public boolean isKeyBackDismiss = true;
        // 为false时取消窗口背景变暗
        public boolean isTranslucent = true;
        // 弹窗显示位置
        public int gravity = Gravity.CENTER;
        // left结合gravity使用
        public int left = 0;
        // right结合gravity使用
        public int right = 0;
        // bottom结合gravity使用
        public int bottom = 0;
        // top结合gravity使用
        public int top = 0;
        // 弹窗宽度
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 弹窗高度
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public boolean isShowWithAnim = false;
    }

    /**
     * The model must be set before initAutoDismiss, which reads autoDismiss, and both must come
     * before initView. When auto dismiss is on, the no-argument Handler binds to the constructing
     * thread's Looper, so construction then needs a thread that has one.
     */
    public VCSPVipDialog(Activity context, VCSPDialogModel dialogModel, VCSPIHolderView holderView) {
        super(context, R.style.VCSPVipDialogStyle);
        this.context = context;
        this.holderView = holderView;
        inflater = LayoutInflater.from(context);
        setDialogModel(dialogModel);
        initAutoDismiss();// 先初始化自动消失
        initView();
        setListener();
    }

    private void setListener() {
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                if (holderView != null) {
                    holderView.onDialogShown();
                }
            }
        });
    }

    interface CallDismissListener {
        void callBack();
    }

    void setCallDismissListener(CallDismissListener callDismissListener) {
        this.callDismissListener = callDismissListener;
    }

    /**
     * With a listener set, closing is left to it entirely, and this class does not call vipDismiss
     * itself.
     */
    private void callDismiss() {
        if (callDismissListener != null) {
            callDismissListener.callBack();
        } else {
            // 没有监听就直接消失
            vipDismiss();
        }
    }

    /**
     * 弹窗自动消失
     */
    private void initAutoDismiss() {

        if (dialogModel != null && VCSPDialogDataManager.AUTO_DISMISS_YES.equals(dialogModel.autoDismiss)) {

            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // handler is nulled on detach, so a message arriving after that does nothing.
                    if (handler != null) {
                        if (holderView != null) {
                            holderView.onDialogAutoDismiss();
                        }
                        callDismiss();
                    }
                }
            };
        }
    }

    // 不响应外部直接调用，显示和消失走vipShow/vipDismiss
    @Override
    public void dismiss() {
    }

    /**
     * Like dismiss above, this is a no-op, so outside callers cannot open or close the dialog;
     * only vipShow and vipDismiss reach the superclass methods.
     */
    @Override
    public void show() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing pending messages and nulling handler means a later vipShow schedules no auto
        // dismiss, because startAutoDismiss needs a handler.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public VCSPDialogModel getDialogModel() {
        return dialogModel;
    }

    public void setDialogModel(VCSPDialogModel dialogModel) {
        this.dialogModel = dialogModel;
    }

    public VCSPCustomHolderView getHolderView() {
        if (holderView != null) {
            return holderView.getHolderView();
        }
        return null;
    }

    private void initView() {

        // When nothing is built, builder and rootView stay null, which makes vipShow return
        // without showing.
        if (context == null || holderView == null) {
            return;
        }

        View headerView = holderView.getHeaderView();
        View contentView = holderView.getContentView();
        View footerView = holderView.getFooterView();

        // 如果都为空，则直接返回
        if (headerView == null && contentView == null && footerView == null)
            return;

        // A holder returning null gets the default Builder values: centred, wrap-content, and
        // dismissable by both outside tap and back key.
        builder = (holderView.getBuilder() == null) ? new Builder() : holderView.getBuilder();

        View view = inflater.inflate(R.layout.vcsp_vip_dialog_layout, null);
        rootView = (LinearLayout) view.findViewById(R.id.vip_dialog_layout_content);
        View trans_view = view.findViewById(R.id.vip_dialog_layout_bg);
        FrameLayout header_layout = (FrameLayout) view.findViewById(R.id.vip_dialog_layout_content_top);
        FrameLayout body_view = (FrameLayout) view.findViewById(R.id.vip_dialog_layout_content_center);
        FrameLayout footer_layout = (FrameLayout) view.findViewById(R.id.vip_dialog_layout_content_bottom);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.width, builder.height);
        params.gravity = builder.gravity;
        params.setMargins(builder.left, builder.top, builder.right, builder.bottom);
        rootView.setLayoutParams(params);
        // Consumes clicks on the panel so they do not fall through to trans_view, which would
        // treat them as outside taps.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用来拦截底层的点击事件
            }
        });

        if (headerView != null)
            header_layout.addView(headerView);

        if (contentView != null)
            body_view.addView(contentView);

        if (footerView != null)
            footer_layout.addView(footerView);

        setContentView(view);

        // 窗口大小铺满整个屏幕
        if (getWindow() != null) {
            // The window fills the screen so trans_view covers everything around the panel; the
            // panel's own size comes from params above.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        // trans_view adds no shade of its own. Dimming is left to the window, whose
        // FLAG_DIM_BEHIND is cleared below when isTranslucent is false.
        trans_view.setBackgroundColor(Color.parseColor("#00000000"));

        // 取消窗口背景变暗
        if (!builder.isTranslucent) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        if (builder.isOutsideDismiss) {
            trans_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击外部消失
                    callDismiss();
                }
            });
        }

        if (builder.isShowWithAnim) {
            setShowWithAnim();
        }
    }

    private void setShowWithAnim() {

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.vcsp_dialog_enter_style);
    }

    @Override
    public void onBackPressed() {
        // The holder hears the press only while the dialog is showing, but dismissal depends only
        // on isKeyBackDismiss. super is not called, so Dialog's default back handling is not used.
        if (holderView != null && isShowing()) {
            holderView.onDialogBackPressed();
        }
        if (builder != null && builder.isKeyBackDismiss) {
            // 点击返回键是否消失
            callDismiss();
        }
    }

    void vipShow() {
        try {
            // 确保Activity正常才能调用Dialog
            if (context == null || context.isFinishing() || holderView == null || isShowing() || builder == null || rootView == null) {
                return;
            }

            if (holderView != null) {
                // The holder is told before super.show, and the auto-dismiss delay starts only
                // after the window is shown.
                holderView.onDialogShow();
            }

            super.show();
            startAutoDismiss();
            autoSendDialogCp();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPVipDialog.class, "VipDialog show fail", e);
        }
    }

    private void startAutoDismiss() {
        if (handler != null && dialogModel != null && VCSPDialogDataManager.AUTO_DISMISS_YES.equals(dialogModel.autoDismiss)) {
            int defaultTime = time;
            // Example: dismissLatency "3500" gives a 3500 ms delay, while "0" or a negative value
            // keeps 2000.
            if (VCSPStringHelper.stringToInt(dialogModel.dismissLatency) > 0) {
                defaultTime = VCSPStringHelper.stringToInt(dialogModel.dismissLatency);
            }
            handler.sendEmptyMessageDelayed(0, defaultTime);
        }
    }

    void vipDismiss() {
        try {
            // Closing a dialog that is not showing does nothing, and the holder's onDialogDismiss
            // is not called.
            if (isShowing()) {
                if (holderView != null) {
                    holderView.onDialogDismiss();
                }
                super.dismiss();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPVipDialog.class, "VipDialog dismiss fail", e);
        }
    }

    /**
     * Lets the owner report that this dialog was never shown, forwarding the report to the holder.
     */
    void dialogShowFail() {
        if (holderView != null) {
            holderView.onDialogShowFail();
        }
    }

    private void autoSendDialogCp() {
    }
}
