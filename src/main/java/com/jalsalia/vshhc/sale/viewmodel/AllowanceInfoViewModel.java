/*
 * Drives the allowance screen through data binding. The constructor makes itself the binding's
 * view model, and loadData fetches the allowance info. That response decides which of two ad
 * placements to request. Each setter stores its value and raises a property change so bound views
 * refresh. hasInit becomes true after the first info response, whether it succeeds or fails, and
 * showError comes from the response status or the failure. doAccept sends the accept request and,
 * on success, runs the info check again so the screen shows the server's new state.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.databinding.ActivityAllowanceInfoBinding;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;

import java.util.ArrayList;
import java.util.List;

public class AllowanceInfoViewModel extends BaseObservable {

    /**
     * Context for navigation, progress dialogs, tips and closing the screen; every callback below
     * uses it.
     */
    AllowanceInfoActivity activity;

    private List<SalesADDataItemV2> adList = new ArrayList<>();

    private boolean hasInit;

    private boolean showError;

    AllowanceResponse allowanceInfo;

    public AllowanceInfoViewModel(AllowanceInfoActivity activity, ActivityAllowanceInfoBinding dataBinding) {
        this.activity = activity;
        // Registering here lets the layout read the bindable getters, so later setter
        // notifications reach the views.
        dataBinding.setViewModel(this);
    }

    public void loadData() {

        requestCheck();
    }

    public void requestAdList(boolean isAccept) {
        String place = "";
        // The accept state from the info response selects the placement: accepted gets one
        // placement id, not accepted the other.
        if (isAccept) {
            place = "1076";
        } else {
            place = "1075";
        }
        AdvertNetworks.getSingleAd(place, new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // The list's contents are replaced in place, and the setter then gets the same
                // list object so that a change notification fires.
                adList.clear();
                adList.addAll(list);
                setAdList(getAdList());
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void requestCheck() {

        FlowerAllowanceManager.getInstance().requestAllowanceInfo(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The cast assumes the manager delivers an AllowanceResponse for this request.
                AllowanceResponse data = (AllowanceResponse) o;
                setAllowanceInfo(data);
                boolean isAccept = false;
                // When allowanceInfo is missing, the user is treated as not accepted, so the
                // not-accepted placement loads.
                if (data.allowanceInfo != null) {
                    isAccept = data.allowanceInfo.isAccept;
                }
                requestAdList(isAccept);
                setHasInit(true);
                // The request can succeed and still show an error: status 0 gives false, and any
                // other status, such as 1, gives true.
                setShowError(data.status != 0);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                // hasInit is still set on failure, so the bound views leave their loading state
                // and show the error.
                setHasInit(true);
                setShowError(true);
            }
        });

    }

    public void showRulePage() {
        HHCCommonWebActivity.startCommonWebActivity(activity, "https://wpc.example/h5/mini/mini-hhc/allowance/allowance_rule.html", "");
    }

    public void finish() {
        activity.finish();
    }

    @Bindable
    public List<SalesADDataItemV2> getAdList() {
        return adList;
    }

    public void setAdList(List<SalesADDataItemV2> adList) {
        this.adList = adList;
        notifyPropertyChanged(5);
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
    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(143);
    }

    public void setAllowanceInfo(AllowanceResponse allowanceInfo) {
        this.allowanceInfo = allowanceInfo;
        notifyPropertyChanged(9);
    }

    @Bindable
    public AllowanceResponse getAllowanceInfo() {
        return allowanceInfo;
    }

    public void doAccept() {
        // The receive event is uploaded before the request, so it is recorded whatever the
        // outcome.
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.receive);
        FLowerSupport.showProgress(activity);
        FlowerAllowanceManager.getInstance().acceptAllowance(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showTip(activity, "恭喜领取成功！快去使用吧~");
                // Re-checking reloads the allowance info and then the ads, now using the accept
                // flag returned by the server.
                requestCheck();
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(activity);
                // On failure the server's message is shown as a tip and the screen state is left
                // unchanged.
                FLowerSupport.showTip(activity, vipAPIStatus.getMessage());
            }
        });
    }

    public void onClickHome() {
        FLowerSupport.goHome(activity);
    }
}
