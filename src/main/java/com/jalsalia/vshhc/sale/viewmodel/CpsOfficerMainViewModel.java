/*
 * Backs the promoter main screen: loadData starts separate asynchronous requests for sign-in info,
 * atmosphere messages, reward totals, the notice ad and today's order-task status, and each
 * callback stores its result through a setter that notifies data binding. The setters for sign-in
 * info, the init flag, poster ads and the poster-loaded flag each rerun refreshEmptyStatus, so the
 * empty state is recomputed whenever one of its inputs changes, whatever order the responses
 * arrive in. Poster ads are never requested here; they arrive only through setPosterAds and
 * setHasLoadPosterAd. Click handlers mostly log a statistics event and then open another screen or
 * call the server, and a successful sign-in reloads sign-in info, atmosphere and the notice ad.
 * Every progress dialog, tip and screen launch goes through the activity held from construction.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.point.Point;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCpsShareAndEarnParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCpsShareTaskParam;
import com.jalsalia.vshhc.base.event.CpsTaskStatusEvent;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.CpsNetworks;
import com.jalsalia.vshhc.base.network.results.CpsPromoteAtmosphereResponse;
import com.jalsalia.vshhc.base.network.results.CpsPromoteRewardResponse;
import com.jalsalia.vshhc.base.network.results.CpsSignInResponse;
import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.CpsOrderActivity;
import com.jalsalia.vshhc.sale.activity.CpsRegisterActivity;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CpsOfficerMainViewModel extends BaseObservable {
    private CpsSignInfo cpsSignInfo;
    /**
     * Set to true only after a successful sign-info response, so the empty state cannot appear
     * before one has arrived.
     */
    private boolean hasInit;
    private boolean showEmpty;
    /**
     * Changed only through setHasLoadPosterAd, and the empty state stays hidden until it is true.
     */
    private boolean hasLoadPosterAd;

    private String inTransitReward; // 在途赏金
    private String accumulatedReward; // 累计赏金

    /**
     * Starts as an empty list rather than null, so binding reads a list before any response.
     */
    private List<String> atmosphereList = new ArrayList<>();
    private SalesADDataItemV2 noticeAd;
    private boolean showOrderNotice; // 有推广订单需要展示通知
    private boolean isJustCheckIn; // 刚签到
    private List<SalesADDataItemV2> posterAds = new ArrayList<>();

    BaseActivity activity;

    public CpsOfficerMainViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    public void finish() {
        this.activity.finish();
    }

    /**
     * With justCheckIn true, only sign info and the notice ad are requested here, because a
     * successful sign-in has already reloaded the atmosphere; the call order does not fix the
     * order in which results arrive.
     */
    public void loadData(boolean justCheckIn) {
        setJustCheckIn(justCheckIn);
        loadSignInfo();
        if (!justCheckIn) {
            loadAtmosphere(); // 氛围区域，签到成功后会立即调用，这里不再调用
            loadReward();
        }

        loadNoticeAd();
        if (!justCheckIn) {
            loadOrderTask();
        }
    }

    // 获取签到信息
    public void loadSignInfo() {
        // Hidden again in both callbacks; onClickSignIn hides its own dialog before calling this,
        // so this one shows a fresh dialog.
        FLowerSupport.showProgress(activity);
        CpsNetworks.cpsSignInfo(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                CpsSignInfo response = (CpsSignInfo) data;
                // Both setters rerun refreshEmptyStatus; on the first load the call from
                // setCpsSignInfo still sees hasInit false, so the call from setHasInit makes the
                // decision.
                setCpsSignInfo(response);
                setHasInit(true);
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                super.onFailed(vipApiStatus);
                FLowerSupport.hideProgress(activity);
                // A failure leaves hasInit and cpsSignInfo unchanged, so after a failed first load
                // the empty state stays hidden.
                FLowerSupport.showTip(activity, vipApiStatus.getMessage());
            }
        });
    }

    // 加载氛围区域
    public void loadAtmosphere() {
        // Installs a new empty list so old messages disappear while the request runs; if the
        // request fails the list stays empty.
        setAtmosphereList(new ArrayList<>());
        CpsNetworks.cpsAtmosphereList(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CpsPromoteAtmosphereResponse response = (CpsPromoteAtmosphereResponse) data;
                // Clears and refills whichever list the field holds at response time, normally the
                // one installed just above.
                atmosphereList.clear();
                // A null msgList leaves the list empty, and entries whose msg is null are skipped.
                if (response.msgList != null) {
                    for (CpsPromoteAtmosphereResponse.MsgList item : response.msgList) {
                        if (item.msg != null) {
                            atmosphereList.add(item.msg);
                        }
                    }
                }
                // Passing the same reference again is what fires the change notification, since
                // clear and add on the list notify nothing.
                setAtmosphereList(atmosphereList);
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                super.onFailed(vipApiStatus);
            }
        });
    }


    // 赚赏金
    public void loadReward() {
        CpsNetworks.cpsOrderReward(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                CpsPromoteRewardResponse response = (CpsPromoteRewardResponse) data;
                // TextUtils.isEmpty is true for both null and "", so a missing amount is shown as
                // "0".
                setInTransitReward(TextUtils.isEmpty(response.inTransitReward) ? "0" : response.inTransitReward);
                setAccumulatedReward(TextUtils.isEmpty(response.accumulatedReward) ? "0" : response.accumulatedReward);
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                // On failure the previous amounts stay, which are null before the first success.
                FLowerSupport.showError(activity, vipApiStatus.getMessage());
            }
        });
    }

    // 通知栏广告
    public void loadNoticeAd() {
        AdvertNetworks.getSingleAd("1078", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> result) {
                // Only the first ad is used; an empty result clears the notice ad, while a failure
                // keeps the previous one.
                if (result.size() != 0) {
                    setNoticeAd(result.get(0));
                } else {
                    setNoticeAd(null);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    // 签到信息和海报广告都加载完成且都无内容时才展示空态
    private void refreshEmptyStatus() {
        boolean isShowEmpty = false;
        // Example: hasInit and hasLoadPosterAd true, signStatus 0, taskStatus 0 and no posters
        // gives true; one poster, or any non-zero status, gives false. A null posterAds counts as
        // no posters.
        if (hasInit && cpsSignInfo != null && cpsSignInfo.signStatus == 0 && cpsSignInfo.taskStatus == 0 && hasLoadPosterAd) {
            if (posterAds != null && posterAds.size() != 0) {
                isShowEmpty = false;
            } else {
                isShowEmpty = true;
            }
        }
        setShowEmpty(isShowEmpty);
    }

    // 有无新的推广订单待显示
    public void loadOrderTask() {
        // Only success is handled, so a failure leaves showOrderNotice as it was; the unread flag
        // is read from the manager after its status request returns.
        CpsManager.getInstance().getTodayTaskStatus(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                boolean hasUnreadOrderMsg = CpsManager.getInstance().hasUnreadOrderMsg();
                setShowOrderNotice(hasUnreadOrderMsg);
            }
        });
    }

    @Bindable
    public CpsSignInfo getCpsSignInfo() {
        return cpsSignInfo;
    }

    public void setCpsSignInfo(CpsSignInfo cpsSignInfo) {
        this.cpsSignInfo = cpsSignInfo;
        notifyPropertyChanged(41);

        // 手动调用刷新空态
        refreshEmptyStatus();
    }

    @Bindable
    public boolean isHasInit() {
        return hasInit;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
        notifyPropertyChanged(65);
        refreshEmptyStatus();
    }

    @Bindable
    public String getAccumulatedReward() {
        return accumulatedReward;
    }

    public void setAccumulatedReward(String accumulatedReward) {
        this.accumulatedReward = accumulatedReward;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getInTransitReward() {
        return inTransitReward;
    }

    public void setInTransitReward(String inTransitReward) {
        this.inTransitReward = inTransitReward;
        notifyPropertyChanged(74);
    }

    public void setNoticeAd(SalesADDataItemV2 noticeAd) {
        this.noticeAd = noticeAd;
        notifyPropertyChanged(93);
    }

    @Bindable
    public SalesADDataItemV2 getNoticeAd() {
        return noticeAd;
    }

    public void setShowOrderNotice(boolean showOrderNotice) {
        this.showOrderNotice = showOrderNotice;
        notifyPropertyChanged(148);
    }

    @Bindable
    public boolean isShowOrderNotice() {
        return showOrderNotice;
    }

    public void showRulePage() {
        CpsRegisterActivity.startMe(activity);
    }

    public void setAtmosphereList(List<String> atmosphereList) {
        // Stores the given reference itself, so later changes to that list show through the
        // getter.
        this.atmosphereList = atmosphereList;
        notifyPropertyChanged(11);
    }

    @Bindable
    public List<String> getAtmosphereList() {
        return atmosphereList;
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(142);
    }

    // 点击签到按钮
    public void onClickSignIn() {
        // The event is logged before the request, so it is recorded whether or not the sign-in
        // succeeds.
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.check_in);
        FLowerSupport.showProgress(activity);
        CpsNetworks.cpsSignIn(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                // 签到刷新签到信息、氛围、通知栏广告
                loadSignInfo();
                loadAtmosphere();
                loadNoticeAd();

                CpsSignInResponse response = (CpsSignInResponse) data;

                // The toast appears only when the response carries a non-empty reward, and the
                // value is inserted into the message as text.
                if (!TextUtils.isEmpty(response.signReward)) {
                    ToastUtils.showToastCenter(String.format("签到成功\n恭喜获得 %s 花生米币！", response.signReward));
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                super.onFailed(vipApiStatus);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showTip(activity, vipApiStatus.getMessage());
            }
        });
    }

    public void onClickSignTask(CpsSignInfo.SignTask task) {
    }

    // 点击 我的花生米
    public void onClickPoint() {
        // The same event type is shared by several entries and told apart by the label passed in
        // the parameter.
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.share_and_earn, new ActiveCpsShareAndEarnParam("我的花生米"));
        Point.enterCenter(activity);
    }

    // 点击 推广商品赚赏金
    public void onClickCpsGoodsList() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.share_and_earn, new ActiveCpsShareAndEarnParam("高收益专区"));
        CpsGoodsListActivity.startMe(activity);
    }

    // 查看推广订单
    public void onClickCpsOrder() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.share_and_earn, new ActiveCpsShareAndEarnParam("推广订单"));
        CpsOrderActivity.startMe(activity);
        // 记录已查看的最新订单时间
        SharePreferencesUtil.saveString("cps_order_notice", CpsManager.getInstance().getLastOrderTime());
        EventBus.getDefault().post(new CpsTaskStatusEvent());
    }

    // 点击通知栏广告
    public void onClickNoticeAd() {
        // Does nothing until a notice ad has loaded, or after an empty ad result has cleared it.
        if (noticeAd != null) {
            AdDispatchManager.dispatchAd(activity, noticeAd);
        }
    }


    public void onClickDayTask(CpsSignInfo.DayTask item) {
        // The task id is logged before the server call; the goods list opens only after a
        // successful call and only for task ids 3 and 4, while other ids just hide the progress
        // dialog.
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.share_task, new ActiveCpsShareTaskParam(item.taskId));
        FLowerSupport.showProgress(activity);
        CpsNetworks.cpsTaskShareMarkers(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                if (item.taskId == 3) {
                    CpsGoodsListActivity.startMe(activity);
                } else if (item.taskId == 4) {
                    CpsGoodsListActivity.startMe(activity);
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                super.onFailed(vipApiStatus);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, vipApiStatus.getMessage());
            }
        });
    }

    public void onClickSignRule() {
        HHCCommonWebActivity.startCommonWebActivity(activity, "https://pages.example/h5/mini/mini-hhc/commission/sign_in_rule.html", "");
    }

    public void onClickRulePage() {
        HHCCommonWebActivity.startCommonWebActivity(activity, "https://pages.example/h5/mini/mini-hhc/commission/commission_rule.html", "");
    }

    public void setPosterAds(List<SalesADDataItemV2> ads) {
        this.posterAds = ads;
        notifyPropertyChanged(103);
        // A null list is accepted, and refreshEmptyStatus treats it as having no posters.
        refreshEmptyStatus();
    }

    @Bindable
    public List<SalesADDataItemV2> getPosterAds() {
        return posterAds;
    }

    @Bindable
    public boolean isHasLoadPosterAd() {
        return hasLoadPosterAd;
    }

    public void setHasLoadPosterAd(boolean hasLoadPosterAd) {
        this.hasLoadPosterAd = hasLoadPosterAd;
        notifyPropertyChanged(66);
        refreshEmptyStatus();
    }

    @Bindable
    public boolean isJustCheckIn() {
        return isJustCheckIn;
    }

    public void setJustCheckIn(boolean justCheckIn) {
        // Only stored and notified; within this class the loads depend on loadData's argument, not
        // on this field.
        isJustCheckIn = justCheckIn;
        notifyPropertyChanged(79);
    }


}
