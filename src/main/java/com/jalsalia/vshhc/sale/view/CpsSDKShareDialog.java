/*
 * Shows a share panel as a full-width dialog at the bottom of the screen and turns each choice
 * into a listener callback plus a statistics event. The constructor reports the share page against
 * the current page, builds the dialog window and wires three share actions and a cancel button.
 * Each share action dismisses the dialog, calls onShare with its channel number, then writes that
 * channel into the one ActiveShareChannelParam object it was given and uploads it. Callers create
 * the dialog and then call show().
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.share.ISDKShareDialog;
import com.jalsalia.vshhc.base.share.IShareListener;

public class CpsSDKShareDialog implements ISDKShareDialog {
    private Context mContext;
    private View mRootView;
    private Dialog mWindowDialog;
    private ImageView mImgLogo;

    private IShareListener mShareListener;

    public CpsSDKShareDialog(Context context, String pointText, ActiveShareChannelParam activeShareParam, IShareListener shareListener) {
        // The current page is read before the share page is reported. When it is null,
        // pageOriginId on the param is left as it was.
        CpPageV2 curPage = StatisticsV2.getInstance().getCpPageV2(context);
        StatisticsV2.getInstance().uploadCpPageV2(CpPageV2.share, curPage);
        if (activeShareParam != null && curPage != null) {
            activeShareParam.pageOriginId = curPage.pageId;
        }

        mContext = context;
        mShareListener = shareListener;

        // The root is inflated with no parent, so the dialog window sets its size rather than a
        // parent layout.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_cps, null);
        mWindowDialog = new Dialog(mContext, R.style.SelectPopTheme);
        mWindowDialog.setCancelable(true);
        mWindowDialog.setCanceledOnTouchOutside(true);
        mWindowDialog.setContentView(mRootView);

        Window dialogWindow = mWindowDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sets the window to the display width and pins it to the bottom, so the panel spans
            // the screen edge to edge.
            lp.width = AndroidUtils.getDisplayWidth();
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        TextView tvPointText = (TextView) mRootView.findViewById(R.id.cps_share_point_text);
        tvPointText.setText(pointText);

        // Dismisses first, then notifies the listener with 1, then stamps channelId "1" and
        // uploads. Every share action writes channelId on the same param object, so it keeps the
        // value from the most recent tap.
        mRootView.findViewById(R.id.share_wx).setOnClickListener(v -> {
            dismiss();
            if (mShareListener != null) {
                mShareListener.onShare(1);
            }

            if (activeShareParam != null) {
                activeShareParam.channelId = "1";
                StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.share, CpEventV2.share_channel, activeShareParam);
            }
        });

        mRootView.findViewById(R.id.share_pyq).setOnClickListener(v -> {
            dismiss();

            if (mShareListener != null) {
                mShareListener.onShare(2);
            }

            if (activeShareParam != null) {
                activeShareParam.channelId = "2";
                StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.share, CpEventV2.share_channel, activeShareParam);
            }
        });

        // Cancel only closes the dialog. It sends no callback and no event.
        mRootView.findViewById(R.id.share_cancel_bottom).setOnClickListener(v -> {
            dismiss();
        });

        // Making the root clickable and focusable means taps on the panel background land on the
        // root view.
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);

        // 长按图标按渠道 3 回调分享
        mRootView.findViewById(R.id.cps_share_point_logo_img).setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {
                // Uses the same order as the buttons (dismiss, callback, event), with channel 3.
                dismiss();
                if (mShareListener != null) {
                    mShareListener.onShare(3);
                }
                if (activeShareParam != null) {
                    activeShareParam.channelId = "3";
                    StatisticsV2.getInstance().uploadCpEventV2(
                        CpPageV2.share, CpEventV2.share_channel, activeShareParam);
                }
                // Returning false marks the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void show(){
        // The guard stops a second show() call on a dialog that is already visible.
        if (!mWindowDialog.isShowing())
            mWindowDialog.show();
    }

    /**
     * Each share handler calls this to close the dialog before it reports the choice.
     */
    public void dismiss(){
        mWindowDialog.dismiss();
    }
}
