/*
 * A dialog fragment for sharing an activity through WeChat. startMe stores the three ads and the
 * origin page in the arguments bundle. loadParam reads them back and builds the statistics
 * parameter, then init fills the ad view and creates a ShareSupportV2 that supplies the share
 * request, card and poster views, and the mini program title. The WeChat and Moments buttons start
 * a share through that object and upload a share_channel event with channel "1" or "2".
 */
package com.jalsalia.vshhc.base.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.customui.fragment.BaseDialogFragment;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareActiveCardView;
import com.jalsalia.vshhc.sale.share.view.ShareActivePosterView;

/**
 * @desc:活动分享弹框
 */
@StatisticsPage(CpPageV2.share_active)
public class ActiveShareDialog extends BaseDialogFragment {
    SalesAdvansGifView advansGifView;
    View btnReward;
    SalesADDataItemV2 dialogAd;
    /**
     * shareMiniAd provides the card image and the mini program title. sharePosterAd provides the
     * poster background image.
     */
    SalesADDataItemV2 shareMiniAd, sharePosterAd;
    ShareSupportV2 shareSupportV2;
    /**
     * Created in loadParam; each share click sets channelId before uploading, so the click
     * handlers depend on loadParam having run.
     */
    ActiveShareChannelParam activeShareParam;
    CpPageV2 origin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_share_dialog, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findView(view);
        findView(view);
    }

    @Override
    protected void loadParam(Bundle bundle) {
        super.loadParam(bundle);
        // These keys must match the ones written in startMe; any of the three ads may be null.
        dialogAd = (SalesADDataItemV2) bundle.getSerializable("dialogAd");
        shareMiniAd = (SalesADDataItemV2) bundle.getSerializable("shareMiniAd");
        sharePosterAd = (SalesADDataItemV2) bundle.getSerializable("sharePosterAd");
        origin = (CpPageV2) bundle.getSerializable("origin");
        activeShareParam = new ActiveShareChannelParam();
        activeShareParam.puid = Session.getPuid();
        // With no origin page, pageOriginId is left unset on the statistics parameter.
        if (origin != null) {
            activeShareParam.pageOriginId = origin.pageId;
        }
    }

    @Override
    protected void init() {
        super.init();
        // 往placeholder添加默认图片
        advansGifView.setPlaceHolderRes(R.mipmap.share_active_dialog_bg);
        advansGifView.setData(dialogAd);
        shareSupportV2 = new ShareSupportV2() {
            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam getShareParam = new GetShareParam();
                getShareParam.scene = 6;
                return getShareParam;
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                // No V1 share object is supplied; only the poster, card and mini title builders
                // provide content.
                return null;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                // The poster URL falls back to null here, whereas the card image below falls back
                // to an empty string.
                String posterUrl = sharePosterAd != null && sharePosterAd.adImage != null ? sharePosterAd.adImage.adImageUrl : null;
                ShareActivePosterView posterView = new ShareActivePosterView(context);
                posterView.setData(posterUrl, shareInfo.miniCodeImage);
                // The promotion text is copied to the clipboard each time a poster or card view is
                // built, with a toast.
                saveClipboard(context);
                return posterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareActiveCardView cardView = new ShareActiveCardView(context);
                String imgUrl = shareMiniAd != null && shareMiniAd.adImage != null ? shareMiniAd.adImage.adImageUrl : "";
                cardView.setData(imgUrl);
                saveClipboard(context);
                return cardView;
            }

            @Override
            protected String makeMiniTitle() {
                return shareMiniAd != null ? shareMiniAd.adDesc : "";
            }
        };
    }

    /**
     * The dialog is shown only for a FragmentActivity that is neither finishing nor destroyed; for
     * any other context the call does nothing. The page currently recorded by StatisticsV2 for
     * mContext is stored under "intent_origin_page_key_v2", alongside the ads and fromPage.
     */
    public static void startMe(Context mContext, SalesADDataItemV2 dialogAd, SalesADDataItemV2 shareMiniAd, SalesADDataItemV2 sharePosterAd, CpPageV2 fromPage) {
        if (mContext instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mContext;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                ActiveShareDialog dialog = new ActiveShareDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(mContext));
                bundle.putSerializable("dialogAd", dialogAd);
                bundle.putSerializable("shareMiniAd", shareMiniAd);
                bundle.putSerializable("sharePosterAd", sharePosterAd);
                bundle.putSerializable("origin", fromPage);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    void onClickCancel() {
        startExitAnimation();
    }

    void onClickWx() {
        // The exit animation starts first; the share and the statistics upload follow whether or
        // not shareSupportV2 exists.
        startExitAnimation();
        if(shareSupportV2 != null){
            shareSupportV2.shareMini(getContext());
        }
        // The value "1" marks the mini program share and the value "2" marks the poster share in
        // the uploaded share_channel event.
        activeShareParam.channelId = "1";
        StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.share_active, CpEventV2.share_channel, activeShareParam);
    }

    void onClickWxCircle() {
        startExitAnimation();
        if(shareSupportV2 != null){
            shareSupportV2.sharePoster(getContext());
        }
        activeShareParam.channelId = "2";
        StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.share_active, CpEventV2.share_channel, activeShareParam);
    }

    /**
     * 规则
     */
    void onClickRule() {
        HHCCommonWebActivity.startCommonWebActivity(getContext(), "https://h5.example/hhc-public/promote/promote_rule.html", "");
    }

    /**
     * The promotion text is copied with an empty label. The copy event and the confirmation toast
     * fire only when the clipboard service is available.
     */
    void saveClipboard(final Context ctx) {
        final ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("", "宝藏平台花海仓，大牌好货不贵5折！快把新人红包领起来，带你薅羊毛~");
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
            ToastUtils.showToastCenter("分享文案已复制到粘贴板\n快去分享吧！");
        }
    }

    /**
     * Binds the ad view and the four button listeners.
     */
    private void findView(View view) {
        advansGifView = view.findViewById(R.id.share_active_ad);
        btnReward = view.findViewById(R.id.share_active_ad);

        view.findViewById(R.id.share_active_btn_cancel).setOnClickListener((View v) -> onClickCancel());
        view.findViewById(R.id.share_active_wx).setOnClickListener((View v) -> onClickWx());
        view.findViewById(R.id.share_active_pyq).setOnClickListener((View v) -> onClickWxCircle());
        view.findViewById(R.id.share_active_rule).setOnClickListener((View v) -> onClickRule());
    }

    @Override
    protected boolean isCpEnabledV2() {
        return true;
    }
}
