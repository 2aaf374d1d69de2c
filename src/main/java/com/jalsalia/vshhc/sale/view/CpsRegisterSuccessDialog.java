/*
 * A dialog shown after CPS registration succeeds. The constructor builds a full-screen container
 * holding a content panel with side margins, and inflates the dialog layout into that panel. It
 * wires the close and start buttons to the same action: notify the listener if one is set, then
 * dismiss. show() displays the dialog only for a live Activity context.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;

public class CpsRegisterSuccessDialog {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    OnClickConfirmListener onClickConfirmListener;

    /**
     * 保存dialog.show()时的内容view
     */
    private LinearLayout mRootViewContainer;

    /**
     * 放置content的view
     */
    private LinearLayout mRootView;

    private Dialog mDialog;

    public CpsRegisterSuccessDialog(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

        // The outer container fills the dialog, and the inner panel carries the left and right
        // margins from common_dialog_margin.
        mRootViewContainer = new LinearLayout(mContext);

        mRootView = new LinearLayout(mContext);
        mRootView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams contentPanelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentPanelParams.leftMargin = contentPanelParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.common_dialog_margin);
        mRootViewContainer.addView(mRootView, contentPanelParams);

        mDialog = new Dialog(mContext, R.style.CustomUIStyle_SimpleCustomDialog);
        mDialog.setContentView(mRootViewContainer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // With attachToRoot set, inflate returns mRootView itself, so the button lookups below
        // search the inflated layout inside it.
        View view = mLayoutInflater.inflate(R.layout.dialog_cps_register_success, mRootView, true);
        // The close button and the start button do the same thing, so the listener cannot tell
        // which one was pressed.
        view.findViewById(R.id.cps_dialog_close).setOnClickListener(
                v -> {
                    if (onClickConfirmListener!= null){
                        onClickConfirmListener.onClickConfirm();
                    }
                    mDialog.dismiss();
                });
        view.findViewById(R.id.cps_dialog_start).setOnClickListener(v -> {
            if (onClickConfirmListener!=null){
                onClickConfirmListener.onClickConfirm();
            }
            mDialog.dismiss();
        });

    }

    /**
     * Does nothing unless the context is an Activity that is neither finishing nor destroyed. A
     * non-Activity context such as the application context never shows the dialog.
     */
    public void show() {
        if (null == mDialog) {
            return;
        }
        if (!(mContext instanceof Activity)) {
            return;
        }
        if (((Activity) mContext).isDestroyed() || ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.show();
    }


    /**
     * Returns this for chaining. The listener is read at click time, so it may be set before or
     * after show().
     */
    public CpsRegisterSuccessDialog setOnClickConfirmListener(OnClickConfirmListener listener){
        onClickConfirmListener = listener;
        return this;
    }

    public interface OnClickConfirmListener{
        void onClickConfirm();
    }

}
