/*
 * Backs the sharer-registration screen and is bound to its layout, so each setter pushes its
 * change to the view through notifyPropertyChanged. loadData starts two independent requests: an
 * eligibility check that stores the promote id and sets the sharer or ended flags, and an ad list
 * fetch. Registering goes from doRegister, which needs the agreement flag, through a confirmation
 * dialog to register, which sends the promote id that requestCheck stored. A successful apply
 * posts a CpsRegisterEvent, marks the user a sharer and refreshes personal info to store the puid.
 * doShare builds a share configuration with poster and card views.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.base.event.CpsRegisterEvent;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.CpsNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.CpsApplyCheckResponse;
import com.jalsalia.vshhc.base.network.results.CpsPromoteApplyParam;
import com.jalsalia.vshhc.base.network.results.CpsPromoteApplyResponse;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.databinding.ActivityCpsRegisterBinding;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.model.UserInfoModel;
import com.jalsalia.vshhc.sale.activity.CpsGuideActivity;
import com.jalsalia.vshhc.sale.activity.CpsRegisterActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareCpsRegisterCardView;
import com.jalsalia.vshhc.sale.share.view.ShareCpsRegisterPosterView;
import com.jalsalia.vshhc.sale.view.CpsRegisterSuccessDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CpsRegisterViewModel extends BaseObservable {

    /**
     * Set only when the check returns status 2, and never cleared here.
     */
    private boolean activeEnd;
    private boolean hasCheckAgreement;
    private boolean isCpsSharer;
    /**
     * Becomes true once requestCheck answers, on success or failure, and is never reset here.
     */
    private boolean hasInit;

    /**
     * Starts as an empty list, so the bound getter never returns null before the first ad
     * response.
     */
    private List<SalesADDataItemV2> adList = new ArrayList<>();
    /**
     * Filled by requestCheck and sent by register, so it is still null if the check failed or has
     * not returned yet.
     */
    private String promoteId;

    /**
     * Serves as the context for progress, tips, dialogs and navigation, and is closed by finish.
     */
    CpsRegisterActivity activity;

    public CpsRegisterViewModel(CpsRegisterActivity activity, ActivityCpsRegisterBinding binding) {
        this.activity = activity;
        binding.setViewModel(this);
    }

    /**
     * Both requests run at once, and their callbacks may arrive in either order.
     */
    public void loadData() {
        requestCheck();
        requestAdList();
    }

    public void requestAdList() {
        AdvertNetworks.getSingleAd("1069", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // Clearing first keeps repeated calls from stacking duplicate entries.
                adList.clear();
                adList.addAll(list);
                // Passes the same list object back only to fire the change notification. On
                // failure the previous contents stay.
                setAdList(getAdList());
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void requestCheck() {
        // Both callbacks below hide this progress indicator.
        FLowerSupport.showProgress(activity);
        CpsNetworks.cpsApplyCheck(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                setHasInit(true);
                FLowerSupport.hideProgress(activity);
                CpsApplyCheckResponse response = ((CpsApplyCheckResponse) o);
                String promoteId = response.promoteId;
                int status = response.status;
                // The promote id is stored whatever the status is.
                setPromoteId(promoteId);
                // 0: not a sharer yet, 1: already a sharer, 2: activity has ended
                if (status == 0) {
                    // Any status other than 0, 1 or 2 leaves both flags unchanged. Status 2 does
                    // not touch isCpsSharer, so on a first load it stays false while activeEnd
                    // becomes true.
                    setCpsSharer(false);
                } else if (status == 1){
                    setCpsSharer(true);
                } else if (status == 2) {
                    setActiveEnd(true);
                }

            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                setHasInit(true);
                FLowerSupport.hideProgress(activity);
                // On failure the promote id and the flags keep their earlier values.
                FLowerSupport.showTip(activity, vipAPIStatus.getMessage());
            }
        });
    }

    public void doShare() {
        // A new anonymous configuration is built on every call, so nothing is shared between
        // shares.
        ShareSupportV2 shareSupportV2 = new ShareSupportV2() {
            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 12;
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo getShareInfo) {
                ShareCpsRegisterPosterView shareCpsRegisterPosterView = new ShareCpsRegisterPosterView(context);
                // The poster draws the mini code image from the share info fetched with the param
                // above.
                shareCpsRegisterPosterView.setData(getShareInfo.miniCodeImage);
                return shareCpsRegisterPosterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                return new ShareCpsRegisterCardView(context);
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "成为花海分享官";
            }

        };
        shareSupportV2.share(activity);
    }

    public void doRegister() {
        // Without the agreement flag set, the user only gets a toast and no request is made.
        if (hasCheckAgreement) {
            StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.distribution_register);
            // The apply request is sent only from the confirm button. The cancel button has no
            // listener.
            new CustomDialogBuilder(activity).title("身份确认")
                    .text("成为分享官，获得更多分享奖励吧!是否申请开通成为分享官身份")
                    .leftBtn("取消", null)
                    .rightBtn("确认", (di, i) -> register())
                    .build().show();
        } else {
            ToastUtils.showToast("请先点击下方同意《花海仓分享赚活动规则》~");
        }
    }

    private void register() {
        // This second event is logged only when the user confirms, after the first one logged in
        // doRegister.
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.distribution_register_again);

        FLowerSupport.showProgress(activity);
        CpsNetworks.cpsPromoteApply(new CpsPromoteApplyParam(promoteId), new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(activity);
                CpsPromoteApplyResponse response = ((CpsPromoteApplyResponse) o);
                // Result 0 opens the success dialog, and result 1 shows a tip. Any other result
                // shows nothing, yet the steps after this still run.
                if (response.result == 0) {
                    showRegisterSuccessDialog();
                } else if (response.result == 1) {
                    FLowerSupport.showTip(activity, "你已经是分享官啦，快去分享商品吧~");
                }
                // The event is posted, and the sharer flag set, for every successful response,
                // whatever its result value.
                EventBus.getDefault().post(new CpsRegisterEvent());

                setCpsSharer(true);
                // Refreshes the profile so that the puid for the new sharer is written locally.
                requestPersonalInfo();
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                // A failed apply leaves the flags unchanged and posts no event.
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showTip(activity, vipAPIStatus.getMessage());
            }
        });
    }

    private void requestPersonalInfo() {
        MineManager.requestPersonalInfo(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                // Data of any other type is ignored, so the stored puid stays as it was.
                if (data instanceof UserInfoModel) {
                    UserInfoModel uim = (UserInfoModel) data;
                    UserEntityKeeper.writePuid(uim.puId);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // A failure only shows a toast. Sharer status has already been set, and nothing
                // retries the request.
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });
    }

    public void showRegisterSuccessDialog() {
        // Confirming opens the guide and then closes this screen, so going back skips the
        // registration page.
        new CpsRegisterSuccessDialog(activity).setOnClickConfirmListener(() -> {
            CpsGuideActivity.startMe(activity);
            finish();
        }).show();
    }

    public void showRulePage() {
        HHCCommonWebActivity.startCommonWebActivity(activity, "https://share-rules.example/h5/commission/commission_rule.html", "");
    }

    public void showGuidePage() {
        CpsGuideActivity.startMe(activity);
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Each setter below calls notifyPropertyChanged with a fixed id, and these ids must match the
     * generated binding ids of the matching getters, or the view will not refresh.
     */
    @Bindable
    public boolean isCpsSharer() {
        return isCpsSharer;
    }

    public void setCpsSharer(boolean cpsSharer) {
        isCpsSharer = cpsSharer;
        notifyPropertyChanged(40);
    }

    @Bindable
    public boolean isActiveEnd() {
        return activeEnd;
    }

    public void setActiveEnd(boolean activeEnd) {
        this.activeEnd = activeEnd;
        notifyPropertyChanged(2);
    }

    @Bindable
    public List<SalesADDataItemV2> getAdList() {
        return adList;
    }

    public void setAdList(List<SalesADDataItemV2> adList) {
        // Keeps the list reference that is passed in instead of copying it.
        this.adList = adList;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
        notifyPropertyChanged(104);

    }

    @Bindable
    public boolean isHasInit() {
        return hasInit;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
        notifyPropertyChanged(65);
    }

    @Bindable
    public boolean isHasCheckAgreement() {
        return hasCheckAgreement;
    }

    /**
     * doRegister reads this flag before it offers the confirmation dialog.
     */
    public void setHasCheckAgreement(boolean hasCheckAgreement) {
        this.hasCheckAgreement = hasCheckAgreement;
        notifyPropertyChanged(63);
    }

}
