/*
 * Drives a lottery screen through data binding. loadData fetches the promotion's state for
 * promoteId, publishes it as the bindable lotteryInfo, updates the reward text, starts or hides an
 * expiry countdown and may show a one-time guide. startLottery requests a draw, hands the prize to
 * the grid view's animation and reloads data when that animation ends; a share also reloads data
 * in its callback. The view model observes the activity's lifecycle and, on destroy, cancels the
 * countdown and drops the activity reference, which the network callbacks test before touching
 * views.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.base.network.networks.LotteryNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.databinding.ActivityActiveLotteryBinding;
import com.jalsalia.vshhc.sale.activity.LotteryActivity;
import com.jalsalia.vshhc.sale.manager.LotteryActiveManager;
import com.jalsalia.vshhc.sale.model.LotteryInfo;
import com.jalsalia.vshhc.sale.model.LotteryItem;
import com.jalsalia.vshhc.sale.model.request.LotteryInfoParam;
import com.jalsalia.vshhc.sale.model.request.LotteryStartParam;
import com.jalsalia.vshhc.sale.model.response.LotteryStartResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareLotteryCardView;
import com.jalsalia.vshhc.sale.share.view.ShareLotteryPosterView;
import com.jalsalia.vshhc.sale.view.LotteryGridView;

public class LotteryViewModel extends BaseObservable implements LifecycleObserver {

    /**
     * Set to null in onDestroy; callbacks that arrive later test it to skip UI work.
     */
    LotteryActivity activity;
    ActivityActiveLotteryBinding binding;
    private String promoteId;
    /**
     * True from the moment a draw request is sent until its animation ends or the request fails;
     * startLottery refuses to start while it is set, so repeated taps send one request.
     */
    private boolean isLotteryStart = false;
    private boolean hasInit;
    private LotteryInfo lotteryInfo;
    /**
     * Prize returned by the last draw; cleared to null when a new draw begins.
     */
    private LotteryItem luckItem;
    private boolean showStartGuild;
    private boolean showShareGuild;
    /**
     * Makes the page statistics event go out once, on whichever of the first load's success or
     * failure arrives.
     */
    private boolean hasUploadCpPage = false;


    /**
     * Registering as a lifecycle observer here is what makes onDestroy run when the activity is
     * destroyed.
     */
    public LotteryViewModel(LotteryActivity activity, ActivityActiveLotteryBinding binding) {
        binding.setViewModel(this);
        this.activity = activity;
        this.binding = binding;
        activity.getLifecycle().addObserver(this);
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Expects promoteId to be set first, since it is copied into the request. Called for the first
     * load and again after each draw animation ends and after each share callback.
     */
    public void loadData() {

        LotteryInfoParam param = new LotteryInfoParam();
        param.promoteId = promoteId;
        LotteryNetworks.getLotteryDefault(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (activity == null) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                LotteryInfo info = (LotteryInfo) o;
                if (info != null) {
                    info.initShowTimeText();
                }
                setLotteryInfo(info);
                if (!hasUploadCpPage) {
                    hasUploadCpPage = true;
                    activity.uploadCpPageV2();
                }

                // Only the first load resets the grid to position 0; reloads after a draw keep the
                // current cell.
                if (!hasInit) {
                    activity.lotteryView.setCurrentPosition(0);
                }


                if (info != null) {
                    // With no prize held (before any draw, or while a new one starts) the total is
                    // set as plain text; once a prize is held it goes through setNumberText
                    // instead.
                    if (luckItem == null) {
                        activity.tvRewardMoney.setText(info.rewardSum);
                    } else {
                        activity.tvRewardMoney.setNumberText(info.rewardSum);
                    }

                    // A total of exactly "0" stops any running timer and hides the label; any
                    // other value counts down promoteLiveTime.
                    if (!info.rewardSum.equals("0")) {
                        //显示剩余时间
                        startTimer(info.promoteLiveTime);
                    } else {
                        stopTimer();
                        activity.tvLimitTime.setVisibility(View.GONE);
                    }


                    // Guides are considered only when promoteStatus is 1, and at most one per
                    // load. Each flag is stored under a key ending in promoteId, so each guide
                    // appears once per promotion: the start guide when draws remain, otherwise the
                    // share guide when no draws remain but invites do.
                    if (info.promoteStatus == 1) {
                        boolean lotteryStartGuildHasShow = SharePreferencesUtil.getBoolean("lottery_start_guild_show_" + promoteId, false);
                        boolean lotteryShareGuildHasShow = SharePreferencesUtil.getBoolean("lottery_share_guild_show_" + promoteId, false);
                        if (!lotteryStartGuildHasShow && info.lotteryLiveCnt != 0) {
                            setShowStartGuild(true);
                            SharePreferencesUtil.saveBoolean("lottery_start_guild_show_" + promoteId, true);
                        } else if (!lotteryShareGuildHasShow && info.lotteryLiveCnt == 0 && info.inviteLiveCnt > 0) {
                            setShowShareGuild(true);
                            SharePreferencesUtil.saveBoolean("lottery_share_guild_show_" + promoteId, true);
                        }
                    }
                }

                // Set after the first successful response so later loads skip the position reset;
                // a failed load leaves it false.
                setHasInit(true);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                if (activity == null) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, vipAPIStatus.getMessage());
                if (!hasUploadCpPage) {
                    hasUploadCpPage = true;
                    activity.uploadCpPageV2();
                }
            }
        });
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public String getPromoteId() {
        return promoteId;
    }

    @Bindable
    public boolean isLotteryStart() {
        return isLotteryStart;
    }

    public void setLotteryStart(boolean lotteryStart) {
        isLotteryStart = lotteryStart;
        notifyPropertyChanged(87);
    }

    /**
     * Any tap hides the start guide, even when the draw is then refused for missing info, no
     * remaining draws or a draw already running.
     */
    public void startLottery() {
        setShowStartGuild(false);
        if (lotteryInfo == null || lotteryInfo.lotteryLiveCnt <= 0 || isLotteryStart) {
            return;
        }

        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.draw_allowances);

        // The old prize is cleared on both the view model and the grid so nothing from the
        // previous draw is shown while the new request runs.
        setLuckItem(null);
        activity.lotteryView.setLuckItem(null);
        activity.lotteryView.setShowLuckPosition(false);

        // Set before the request goes out, so a second tap during it returns early.
        setLotteryStart(true);
        LotteryStartParam param = new LotteryStartParam();
        param.promoteId = lotteryInfo.promoteId;
        LotteryNetworks.lotteryStart(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                LotteryStartResponse response = (LotteryStartResponse) o;
                setLuckItem(response.lotteryItem);
                // With the activity gone no animation can run, so the flag is reset and the
                // floating-info refresh is still requested.
                if (activity == null) {
                    setLotteryStart(false);
                    LotteryActiveManager.getInstance().requestLotteryFloatInfo();
                    return;
                }
                activity.lotteryView.setLuckItem(response.lotteryItem);
                // With a prize the flag stays true until the animation's onEnd, which also reloads
                // data to pick up the new counts and totals; without one it is reset at once.
                if (luckItem != null) {
                    //奖品不为空
                    activity.lotteryView.startLotteryAnimation(new LotteryGridView.OnLotteryAnimationCallback() {
                        @Override
                        public void onStart() {
                            setLotteryStart(true);
                        }

                        @Override
                        public void onEnd() {
                            setLotteryStart(false);
                            loadData();
                        }
                    });
                } else {
                    setLotteryStart(false);
                }
                //触发活动悬浮触发接口刷新
                LotteryActiveManager.getInstance().requestLotteryFloatInfo();
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                // A failed draw only releases the flag so the user can try again.
                setLotteryStart(false);
            }
        });
    }

    /**
     * Builds a share helper whose parameter and view builders read lotteryInfo at the moment they
     * are called, so they see whatever the latest load stored.
     */
    public void onClickShare() {

        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.draw_allowances_share);

        setShowShareGuild(false);

        ShareSupportV2 support = new ShareSupportV2() {
            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 13;//抽奖分享的类型
                param.promoteId = lotteryInfo.promoteId;
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo response) {
                ShareLotteryPosterView view = new ShareLotteryPosterView(context);
                view.setData(lotteryInfo, response.miniCodeImage);
                return view;
            }

            // Returns false, turning link sharing off for this share.
            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "津贴抽奖，拼手气~";
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareLotteryCardView cardView = new ShareLotteryCardView(context);
                cardView.setData(lotteryInfo);
                return cardView;
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }


        };
        //分享回调后重新加载数据
        support.setOnShareCallback(() -> loadData());
        support.share(activity);
    }

    public void onClickRule() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.draw_allowances_activity_rules);
        // The statistics event is sent on every tap, but the rules page opens only once
        // lotteryInfo is loaded; its address ends with the promotion's id.
        if (lotteryInfo != null) {
            String url = "https://static.example/mini/public-h5/index.html#/hhc/promoteRule?promoteId=" + lotteryInfo.promoteId;
            HHCCommonWebActivity.startCommonWebActivity(activity, url, "");
        }
    }

    public void onCLickPoint() {
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.draw_allowances_my_peanut);
        PointCreator.getPointFlow().enterPoint(activity);
    }


    /**
     * Runs through the observer registered in the constructor; cancelling the timer stops further
     * ticks, and clearing activity makes pending callbacks return early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        stopTimer();
        activity = null;
    }


    @Bindable
    public LotteryInfo getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(LotteryInfo lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
        notifyPropertyChanged(86);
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
    public LotteryItem getLuckItem() {
        return luckItem;
    }

    public void setLuckItem(LotteryItem luckItem) {
        this.luckItem = luckItem;
        notifyPropertyChanged(88);
    }

    @Bindable
    public boolean isShowStartGuild() {
        return showStartGuild;
    }

    public void setShowStartGuild(boolean showStartGuild) {
        this.showStartGuild = showStartGuild;
        notifyPropertyChanged(151);
    }

    @Bindable
    public boolean isShowShareGuild() {
        return showShareGuild;
    }

    public void setShowShareGuild(boolean showShareGuild) {
        this.showShareGuild = showShareGuild;
        notifyPropertyChanged(150);
    }

    /**
     * Countdown state: the ticker writes the four fields on each tick and refresh reads them to
     * build the label text.
     */
    TimeTicker countDownTimer;
    int day, hour, minutes, second;

    /**
     * time is in seconds and is turned into milliseconds, ticking once per second; for example a
     * promoteLiveTime of 90 gives a 90000 ms timer. Any previous timer is cancelled first so
     * reloads never leave two timers writing the label. Zero clears and hides the label instead.
     */
    void startTimer(long time) {
        stopTimer();
        if (time != 0) {
            activity.tvLimitTime.setVisibility(View.VISIBLE);
            countDownTimer = new TimeTicker(time * 1000, 1000);
            countDownTimer.start();
        } else {
            activity.tvLimitTime.setText("");
            activity.tvLimitTime.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新倒计时文案
     */
    private void refresh() {
        // The day part appears only when above zero; hour, minute and second are each padded to
        // two digits. The text is built first and written only if the activity is still alive and
        // not finishing.
        String futureTime;
        String dayDesc = "";

        if (day > 0) {
            dayDesc = String.format("%d天", day);
        }

        String hourDesc, minuteDesc, secondDesc;
        hourDesc = hour < 10 ? "0" : "";
        hourDesc += hour;
        minuteDesc = minutes < 10 ? "0" : "";
        minuteDesc += minutes;
        secondDesc = second < 10 ? "0" : "";
        secondDesc += second;
        futureTime = String.format("津贴过期倒计时%s%s:%s:%s", dayDesc, hourDesc, minuteDesc, secondDesc);

        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.tvLimitTime.setText(futureTime);
    }


    /**
     * Safe to call with no timer running; clearing the field lets startTimer tell that none is
     * active.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    class TimeTicker extends CountDownTimer {
        long leaving;

        public TimeTicker(long MillisInFuture, long MillisInterval) {
            super(MillisInFuture, MillisInterval);
        }

        /**
         * Splits the remaining whole seconds into fields: for 90061000 ms, leav is 90061, so
         * second = 1, minutes = 1501 % 60 = 1, day = 1 and hour = 25 - 24 = 1, shown as one day
         * then 01:01:01. Subtracting whole days keeps hour below 24.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            leaving = millisUntilFinished;
            long leav = leaving / 1000;

            second = (int) (leav % 60);
            minutes = (int) ((leav / 60) % 60);
            day = (int) (leav / (24 * 60 * 60));
            hour = (int) (leav / (60 * 60)) - day * 24;
            refresh();
        }

        /**
         * Does nothing, so the label keeps the text from the last tick.
         */
        @Override
        public void onFinish() {

        }
    }

}
