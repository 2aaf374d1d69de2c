/*
 * Loads the list of a return's processing steps and exposes it as a bindable list. The activity
 * calls loadData with a return id. On success the fetched list replaces listData and observers are
 * notified; on failure a tip shows the error and the previous list stays.
 */
package com.jalsalia.vshhc.sdk.order.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.ReturnProcessModel;
import com.synerel.sdk.returngoods.model.request.GetReturnProcessParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupProcessActivity;

import java.util.ArrayList;
import java.util.List;

public class FlowerReturnPickupProcessViewModel extends BaseObservable {

    FlowerReturnPickupProcessActivity activity;

    /**
     * Starts as an empty list rather than null, so bindings read before the first load get no
     * entries.
     */
    List<ReturnProcessModel> listData = new ArrayList<>();

    public FlowerReturnPickupProcessViewModel(FlowerReturnPickupProcessActivity activity) {
        this.activity = activity;
    }


    public void loadData(String returnId) {
        FLowerSupport.showProgress(activity);
        GetReturnProcessParam param = new GetReturnProcessParam();
        param.returnId = returnId;
        ReturnCreator.getReturnManager().getReturnProcess(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                // Assumes the manager delivers a list of ReturnProcessModel for this request; the
                // result is passed on unchanged.
                List<ReturnProcessModel> listData = (List<ReturnProcessModel>) data;
                setListData(listData);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showTip(activity, error.getMessage());
            }
        });
    }

    public void setListData(List<ReturnProcessModel> listData) {
        this.listData = listData;
        // Notifies data-binding observers with a fixed generated id so views bound to getListData
        // refresh.
        notifyPropertyChanged(82);
    }

    @Bindable
    public List<ReturnProcessModel> getListData() {
        return listData;
    }
}
