/*
 * Bottom-sheet dialog offering Weixin chat, Moments and copy-link channels for one share object.
 * Each constructor stores the context, platform, object and listener, then initView inflates the
 * layout, sizes the window and wires each button. A chat or Moments tap asks SDKSharerFactory for
 * the engine of the stored platform and shares through it. The sheet is then dismissed, and only
 * after that is the listener told the type code. Copy link puts a WebObject's jumpUrl on the
 * clipboard instead of using an engine.
 */
package com.jalsalia.vshhc.base.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;

public class SDKShareDialog {
    /**
     * Created in initView, which every constructor calls, so show and dismiss can always reach it.
     */
    private Dialog mWindowDialog;
    private View mRootView;

    private Context mContext;
    /**
     * May be null, as in the channel-sheet constructor. SDKSharerFactory.build then returns null,
     * so the chat and Moments buttons share nothing but still notify the listener.
     */
    private SDKSharerFactory.Platform mPlatform;
    /**
     * May be null; only a WebObject enables copying, and only WebObject or ImageObject lead to a
     * Weixin share.
     */
    private final IShareObject mShareObject;
    private IShareListener mShareListener;

    public SDKShareDialog(Context context, SDKSharerFactory.Platform platform, IShareObject shareObject) {
        this(context, platform, shareObject, null);
    }

    public SDKShareDialog(Context context, SDKSharerFactory.Platform platform, final IShareObject shareObject, IShareListener shareListener) {
        this.mContext = context;
        this.mShareListener = shareListener;
        this.mShareObject = shareObject;
        this.mPlatform = platform;
        initView();
    }

    /**
     * The channel sheet: it shares nothing itself but hands the tapped channel (1 friends, 2
     * Moments, 3 copy link) to the listener, and reports the share page and each channel. The
     * copy-link button shows only with shareLink.
     */
    public SDKShareDialog(Context context, boolean shareLink, final ActiveShareChannelParam activeShareParam, final IShareListener shareListener) {
        // This lambda becomes mShareListener, so it runs after a button dismisses the sheet. It
        // forwards the type first, then writes the type as channelId before uploading the channel
        // event.
        this(context, (SDKSharerFactory.Platform) null, null, type -> {
            if (null != shareListener) {
                shareListener.onShare(type);
            }
            if (null != activeShareParam) {
                activeShareParam.channelId = String.valueOf(type);
                StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.share, CpEventV2.share_channel, activeShareParam);
            }
        });
        // Runs after this(...), so mRootView already exists; when shareLink is false the copy-link
        // button is removed from the layout.
        mRootView.findViewById(R.id.share_copy_link).setVisibility(shareLink ? View.VISIBLE : View.GONE);
        // The current page is read before the share page view is uploaded with it as origin. Its
        // id is then copied into the param, so later channel events carry the page the sheet was
        // opened from.
        CpPageV2 curPage = StatisticsV2.getInstance().getCpPageV2(context);
        StatisticsV2.getInstance().uploadCpPageV2(CpPageV2.share, curPage);
        if (activeShareParam != null && curPage != null) {
            activeShareParam.pageOriginId = curPage.pageId;
        }
    }

    public void show() {
        // The isShowing check prevents a second show on an already visible dialog.
        if (!mWindowDialog.isShowing()) {
            mWindowDialog.show();
        }
    }

    public void dismiss() {
        mWindowDialog.dismiss();
    }


    private void initView() {

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);

        mWindowDialog = new Dialog(mContext, R.style.SelectPopTheme);
        mWindowDialog.setCancelable(true);
        mWindowDialog.setCanceledOnTouchOutside(true);
        mWindowDialog.setContentView(mRootView);
        Window window = mWindowDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full display width and a third of the height, with integer division. For example, a
            // 1080x2340 display gives a 1080x780 sheet.
            lp.width = AndroidUtils.getDisplayWidth();
            lp.height = AndroidUtils.getDisplayHeight() / 3;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        // The listener fires whether or not an engine was found. It also fires after dismiss, so
        // the sheet is already closing when the callback runs.
        mRootView.findViewById(R.id.share_wx).setOnClickListener(v -> {
            Engine engine = SDKSharerFactory.build(mContext, mPlatform);

            if (null != engine) {
                engine.share(mContext, mShareObject, Engine.TYPE_WX_SESSION);
            }

            dismiss();

            if (null != mShareListener) {
                mShareListener.onShare(Engine.TYPE_WX_SESSION);
            }
        });

        // Same sequence as the chat button, but with TYPE_WX_TIMELINE (2).
        mRootView.findViewById(R.id.share_pyq).setOnClickListener(v -> {
            Engine engine = SDKSharerFactory.build(mContext, mPlatform);

            if (null != engine) {
                engine.share(mContext, mShareObject, Engine.TYPE_WX_TIMELINE);
            }

            dismiss();

            if (null != mShareListener) {
                mShareListener.onShare(Engine.TYPE_WX_TIMELINE);
            }
        });

        // For any payload that is not a WebObject, including null, nothing is copied, but the
        // sheet still closes and the listener still gets TYPE_COPY_LINK (3).
        mRootView.findViewById(R.id.share_copy_link).setOnClickListener(v -> {

            if (mShareObject instanceof WebObject) {
                ClipboardManager cmbJumpUrl = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is empty; the copied text is the WebObject's jumpUrl.
                ClipData clipDataJumpUrl = ClipData.newPlainText("", ((WebObject) mShareObject).jumpUrl);
                if (cmbJumpUrl != null && clipDataJumpUrl != null) {
                    cmbJumpUrl.setPrimaryClip(clipDataJumpUrl);

                    // The copy event and the confirmation toast happen only when the clipboard
                    // service was found.
                    CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);

                    ToastUtils.showToast("链接已复制到粘贴板");
                }
            }
            dismiss();

            if (null != mShareListener) {
                mShareListener.onShare(Engine.TYPE_COPY_LINK);
            }
        });


        // Closing only dismisses; the listener is not called.
        mRootView.findViewById(R.id.close_button).setOnClickListener(v -> dismiss());

        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
    }

}
