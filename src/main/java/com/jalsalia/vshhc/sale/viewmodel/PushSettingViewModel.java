/*
 * Holds the goods push-notification switch for a settings screen as a bindable boolean.
 * loadSetting reads it from the user settings, mapping a goodsPushSwitch of 1 to true, and sets
 * init once a load succeeds. onClickSwitch sends the opposite of the current state and flips the
 * local value only after the server accepts it, so a failure shows a tip and leaves the switch as
 * it was. Each request shows a progress indicator and hides it on success or failure.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.request.UpdateUserSettingParam;
import com.jalsalia.vshhc.mine.model.response.GetUserSettingResponse;

public class PushSettingViewModel extends BaseObservable {

    private boolean isPushSwitch;

    private boolean init;

    Context context;

    public PushSettingViewModel(Context context) {
        this.context = context;
    }


    @Bindable
    public boolean isPushSwitch() {
        return isPushSwitch;
    }

    public void setPushSwitch(boolean pushSwitch) {
        isPushSwitch = pushSwitch;
        notifyPropertyChanged(106);
    }

    public void loadSetting() {
        FLowerSupport.showProgress(context);
        MineManager.getUserSetting(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(context);
                GetUserSettingResponse response = (GetUserSettingResponse) o;
                setPushSwitch(response.goodsPushSwitch == 1);
                // init is set only on success, so after a failed load it stays false.
                setInit(true);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(context);
                FLowerSupport.showTip(context, vipAPIStatus.getMessage());
            }
        });
    }


    public void onClickSwitch() {
        FLowerSupport.showProgress(context);
        UpdateUserSettingParam param = new UpdateUserSettingParam();
        // Requests the inverse of the current state: on sends 0, off sends 1.
        param.goodsPushSwitch = isPushSwitch ? 0 : 1;
        MineManager.updateUserSetting(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(context);
                // Flipped here rather than before the request, so the bound switch changes only
                // after the server accepts the update.
                setPushSwitch(!isPushSwitch());
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(context);
                FLowerSupport.showTip(context, vipAPIStatus.getMessage());
            }
        });
    }


    @Bindable
    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
        notifyPropertyChanged(75);
    }
}
