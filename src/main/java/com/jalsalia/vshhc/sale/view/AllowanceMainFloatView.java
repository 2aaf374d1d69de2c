/*
 * Floating banner on the main screen that, given allowance info through setData, shows an
 * accepted-state card with a countdown, an unaccepted-state ad, or an accept dialog instead. Each
 * close button records the time in shared preferences under its own key, and setData keeps that
 * card hidden until a later calendar day. The view observes the host lifecycle so that a dialog
 * deferred because fragment state was saved can be retried on resume. Dialog results feed back
 * into setData with the stored response, which re-runs the same decision.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveNewbornRewardsOverlayParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;
import com.jalsalia.vshhc.sale.fragment.AllowanceAcceptFragment;
import com.jalsalia.vshhc.sale.fragment.MainFragment;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;

public class AllowanceMainFloatView extends LinearLayout  implements LifecycleObserver {

    View layoutAccept,layoutUnaccept;
    SalesAdvansGifView unacceptBg;

    AllowanceTimerView timerView;

    AllowanceResponse allowanceInfo;

    /**
     * Last dialog shown; isDialogShown reports on it.
     */
    AllowanceAcceptFragment fragment;

    MainFragment mMainFragment;
    /**
     * Set when showAllowanceDialog could not show the dialog because state was already saved;
     * onResume uses it to retry.
     */
    private boolean needShowDialog;
    private boolean acceptViewShow;

    void onClickCloseAccept(){
        setVisibility(GONE);
        layoutAccept.setVisibility(GONE);
        // The stored time keeps the accepted card hidden for the rest of that day; see setData.
        SharePreferencesUtil.saveLong("allowance_float_accpet_show",System.currentTimeMillis());
    }

    void onClickCloseUnaccept(){
        setVisibility(GONE);
        layoutUnaccept.setVisibility(GONE);
        SharePreferencesUtil.saveLong("allowance_float_show",System.currentTimeMillis());
        // Logs the overlay event with claim_status 1 for a close, while the ad tap below sends 0.
        ActiveNewbornRewardsOverlayParam param = new ActiveNewbornRewardsOverlayParam();
        param.login_status = Session.isLogin()? 1:0;
        param.claim_status = 1;
        StatisticsV2.getInstance().uploadCpEventV2(getContext(),CpEventV2.newborn_rewards_overlay,param);
    }


    public AllowanceMainFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only an AppCompatActivity host delivers lifecycle callbacks, so onResume retries never
        // happen under any other context.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        LayoutInflater.from(context).inflate(R.layout.layout_allowance_float_main_view,this,true);
        findView();
        // Replaces the timer's default layout with the main-screen one; this must follow findView,
        // which assigns timerView.
        timerView.init(R.layout.layout_allowance_main_timer_view);

        layoutAccept.setOnClickListener(v -> AllowanceInfoActivity.startMe(getContext()));

        unacceptBg.setOnClickAdListener(v -> {

            ActiveNewbornRewardsOverlayParam param = new ActiveNewbornRewardsOverlayParam();
            param.login_status = Session.isLogin()? 1:0;
            param.claim_status = 0;
            StatisticsV2.getInstance().uploadCpEventV2(getContext(),CpEventV2.newborn_rewards_overlay,param);


            // A logged-out user is sent to login, and the allowance is requested after it; a
            // status 1 reply with a message shows that message as a tip. A logged-in user goes
            // straight to the allowance screen.
            if(!Session.isLogin()){
                Session.startNormalLogin(getContext(), new SessionCallback() {
                    @Override
                    public void callback(UserEntity userEntity) {
                        FlowerAllowanceManager.getInstance().requestAllowanceInfo(new VipAPICallback(){
                            @Override
                            public void onSuccess(Object object) {
                                super.onSuccess(object);
                                AllowanceResponse info = (AllowanceResponse) object;
                                if(info.status == 1 && !TextUtils.isEmpty(info.statusMsg)){
                                    FLowerSupport.showTip(AllowanceMainFloatView.this.getContext(),info.statusMsg);
                                }
                            }
                        });
                    }
                });
            }else{
                AllowanceInfoActivity.startMe(getContext());
            }
        });
    }

    public void setData(AllowanceResponse allowanceInfo){
        this.allowanceInfo = allowanceInfo;
        // A null part or a nonzero status hides the whole view; the response is still stored so
        // later dialog callbacks and onResume read it.
        if(allowanceInfo == null || allowanceInfo.status != 0 || allowanceInfo.allowanceInfo == null){
            setVisibility(View.GONE);
            return;
        }

        setVisibility(VISIBLE);
        long unaccpetOldShowTime = SharePreferencesUtil.getLong("allowance_float_show",0l);
        long accpetOldShowTime = SharePreferencesUtil.getLong("allowance_float_accpet_show",0l);
        long now = System.currentTimeMillis();
        boolean accpet = allowanceInfo.allowanceInfo.isAccept;
        if(accpet){
            layoutUnaccept.setVisibility(View.GONE);
            // The card shows when now is later than the last close time and falls on a different
            // day according to DateUtil; a card never closed is compared using the default 0.
            boolean needShow = now > accpetOldShowTime && !DateUtil.isSameDay(now,accpetOldShowTime);

            if(needShow){
                layoutAccept.setVisibility(View.VISIBLE);
                timerView.startTimer(allowanceInfo.allowanceInfo.remainTime);
            }

        }else{
            layoutAccept.setVisibility(View.GONE);
            boolean needShow = now > unaccpetOldShowTime && !DateUtil.isSameDay(now,unaccpetOldShowTime);
            // For an unaccepted allowance the dialog takes priority, and the card only appears
            // when no dialog is due.
            if(checkNeedShowDialog(allowanceInfo)){
                layoutUnaccept.setVisibility(View.GONE);
                showAllowanceDialog();
            }else{
                if(needShow){
                    layoutUnaccept.setVisibility(View.VISIBLE);
                    unacceptBg.loadData("1074");
                }else{
                    layoutUnaccept.setVisibility(View.GONE);
                }
            }

        }
    }

    private boolean checkNeedShowDialog(AllowanceResponse arg) {
        long now = System.currentTimeMillis();
        long lastShowTime = SharePreferencesUtil.getLong("allowance_dialog_show", 0l);
        // A dialog is due only for a logged-in user, and only when no dialog time is stored or
        // more than 48 hours have passed: 1000*3600*48 is 172,800,000 ms, so a dialog stored at
        // time T is due again from T+172,800,001.
        boolean result = Session.isLogin() && (lastShowTime == 0 || (now > lastShowTime && (now - lastShowTime) > 1000*3600*48));
        // The allowance must also be present and not yet accepted.
        result = result && arg != null && arg.allowanceInfo != null && !arg.allowanceInfo.isAccept;
        return result;
    }

    public void showAllowanceDialog(){
        if(!(getContext() instanceof FragmentActivity)){
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager mgr = activity.getSupportFragmentManager();
        // Showing a fragment after state is saved is not allowed, so the request is remembered for
        // onResume.
        if(!checkActivityIsActive(mgr)){
            needShowDialog = true;
           return;
        }
        needShowDialog = false;
        fragment = AllowanceAcceptFragment.show(getContext(), false, success -> {
            // On success a second dialog in its true mode opens after 200 ms on the main thread,
            // and setData re-runs when its data load ends; otherwise setData runs at once.
            if(success){//关闭时再次弹窗 领取成功
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment = AllowanceAcceptFragment.show(getContext(),true, loadDataDone -> {
                            setData(allowanceInfo);
                        });
                    }
                },200);
            }else{
                setData(allowanceInfo);
            }
        });
    }

    /**
     * The retry runs only when a deferred dialog is still eligible and the main fragment (if one
     * was set; MainFragmentV2 shares the layout and sets none) reports none open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(){
        // hasStatus is true when the main fragment reports a dialog of its own open, which blocks
        // the retry.
        boolean hasStatus = mMainFragment != null && mMainFragment.mHasDialog.get();
        boolean needShowStatus = needShowDialog && checkNeedShowDialog(allowanceInfo);
        if(needShowStatus && !hasStatus){
            showAllowanceDialog();
        }
    }


    protected boolean checkActivityIsActive(FragmentManager fragmentManager) {
        // Returns false once the fragment manager's state is saved, for example after
        // onSaveInstanceState, when committing a fragment would fail.
        return !fragmentManager.isStateSaved();
    }

    public boolean isDialogShown(){
       return fragment != null && fragment.isShown();
    }

    public void setMainFragment(MainFragment fragment){
        this.mMainFragment = fragment;
    }


    private void findView(){
        layoutUnaccept = findViewById(R.id.allowance_main_unaccept);
        unacceptBg = findViewById(R.id.allowance_main_unaccept_bg);
        layoutAccept = findViewById(R.id.allowance_main_accept);
        timerView = findViewById(R.id.allowance_main_accept_timer);

        findViewById(R.id.allowance_main_accept_close).setOnClickListener(v -> onClickCloseAccept());
        findViewById(R.id.allowance_main_unaccept_close).setOnClickListener(v -> onClickCloseUnaccept());
    }
}
