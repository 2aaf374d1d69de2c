/*
 * Backs the detail screen of a return whose goods are picked up from an address. It exposes
 * bindable return info, address, refund preview, goods list and the chosen visit date and hour.
 * setParam must run before loadData, which fetches the return by orderSn and returnId and then
 * spreads the response over those properties through parseResponse. Editing the address or the
 * date fetches the available visit times and opens a date picker. A choice in the picker is sent
 * through updateReturn, whose success reloads everything through loadData. Cancelling asks for
 * confirmation and finishes the activity once the cancel request succeeds.
 */
package com.jalsalia.vshhc.sdk.order.viewmodel;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.address.control.SelectAddressCallback;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.request.GetReturnInfoParam;
import com.synerel.sdk.returngoods.model.request.GetVisitTimeParam;
import com.synerel.sdk.returngoods.model.request.ReturnUpdateParam;
import com.synerel.sdk.returngoods.model.result.ReturnPickupInfo;
import com.synerel.sdk.returngoods.model.result.ReturnVisitTime;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnAddressSelectActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupDetailActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupProcessActivity;
import com.jalsalia.vshhc.sdk.order.dialog.ReturnPickupDateSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class FlowerReturnPickupDetailViewModel extends BaseObservable {

    /**
     * Host activity, used for progress indicators, tips, dialogs, the fragment manager and
     * launching other screens.
     */
    FlowerReturnPickupDetailActivity activity;

    String orderSn;
    String returnId;
    ReturnPickupInfo returnInfo;

    ReturnOrderPreview returnOrderPreview;
    List<OrderDetail.OrderGoods> goodsList = new ArrayList<>();

    AddressInfo addressInfo;
    ReturnVisitTime visitTime;
    /**
     * The visit date and hour are both kept so the date picker can preselect the current choice.
     */
    ReturnVisitTime.HourOptionList hourTime;


    public FlowerReturnPickupDetailViewModel(FlowerReturnPickupDetailActivity activity) {
        this.activity = activity;
    }

    public void setParam(FlowerReturnPickupDetailActivity.Extra extra) {
        this.orderSn = extra.orderSn;
        this.returnId = extra.returnId;
    }

    /**
     * The progress shown here is hidden in both callbacks. returnInfo is set before parseResponse,
     * so views bound to the raw info refresh first.
     */
    public void loadData() {
        CartSupport.showProgress(activity);
        GetReturnInfoParam param = new GetReturnInfoParam();
        param.orderSn = orderSn;
        param.returnId = returnId;
        ReturnCreator.getReturnManager().getReturnInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CartSupport.hideProgress(activity);
                // Assumes the manager delivers a ReturnPickupInfo for this request.
                ReturnPickupInfo returnPickupInfo = (ReturnPickupInfo) data;
                setReturnInfo(returnPickupInfo);
                parseResponse(returnPickupInfo);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                CartSupport.hideProgress(activity);
                CartSupport.showTip(activity, error.getMessage());
            }
        });
    }

    public void onClickCancel() {
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        builder.text(BaseApplication.getAppContext().getString(R.string.order_action_dialog_cancel_return_msg));
        // The left button only dismisses the dialog.
        builder.leftBtn(BaseApplication.getAppContext().getString(R.string.cancel), (dialog, witch) -> {
        });
        builder.rightBtn(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CartSupport.showProgress(activity);
                ReturnCreator.getReturnController().requestCancelReturn(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CartSupport.hideProgress(activity);
                        // After a successful cancel the screen is closed rather than refreshed.
                        activity.finish();
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        CartSupport.hideProgress(activity);
                        CartSupport.showError(activity, error.getMessage());
                    }
                });
            }
        }).build().show();
    }

    public void onClickProcess() {
        FlowerReturnPickupProcessActivity.startMe(activity, returnId);
    }

    public void setReturnInfo(ReturnPickupInfo returnInfo) {
        this.returnInfo = returnInfo;
        // Each setter notifies data-binding observers with a fixed generated id, so views bound to
        // the matching getter refresh.
        notifyPropertyChanged(115);
    }

    @Bindable
    public ReturnPickupInfo getReturnInfo() {
        return returnInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
        notifyPropertyChanged(7);
    }

    public void setVisitTime(ReturnVisitTime visitTime) {
        this.visitTime = visitTime;
        notifyPropertyChanged(164);
    }

    public void setHourTime(ReturnVisitTime.HourOptionList hourTime) {
        this.hourTime = hourTime;
        notifyPropertyChanged(68);
    }

    @Bindable
    public ReturnVisitTime.HourOptionList getHourTime() {
        return hourTime;
    }

    @Bindable
    public ReturnVisitTime getVisitTime() {
        return visitTime;
    }

    @Bindable
    public AddressInfo getAddressInfo() {
        return addressInfo;
    }


    /**
     * Builds view-facing objects from the flat response. The masked consignee and mobile fill the
     * address, and the money fields fill the refund preview.
     */
    private void parseResponse(ReturnPickupInfo param) {

        AddressInfo info = new AddressInfo();
        info.consignee = param.consigneeMask;
        info.address = param.address;
        info.mobile = param.mobileMask;
        info.areaId = param.addrAreaId;
        setAddressInfo(info);

        ReturnOrderPreview preview = new ReturnOrderPreview();
        preview.returnMoney = param.totalMoney;
        preview.returnCarriage = param.returnCarriage;
        preview.totalFavMoney = param.totalFavMoney;
        preview.virtualMoney = param.virtualMoney;
        preview.payAmount = param.payAmount;
        setReturnOrderPreview(preview);

        setGoodsList(param.goodsList);

        // The visit date and hour are replaced only when all three strings are non-empty.
        // Otherwise the earlier values are kept; on the first load they stay null, so the picker
        // opens with nothing preselected.
        if (!TextUtils.isEmpty(param.returnsVisitTime) && !TextUtils.isEmpty(param.returnsVisitTimeName) && !TextUtils.isEmpty(param.returnsVisitHour)) {
            ReturnVisitTime visitTime = new ReturnVisitTime();
            visitTime.dateName = param.returnsVisitTimeName;
            visitTime.dateStr = param.returnsVisitTime;
            setVisitTime(visitTime);

            ReturnVisitTime.HourOptionList timeList = new ReturnVisitTime.HourOptionList();
            timeList.timeStr = param.returnsVisitHour;
            setHourTime(timeList);
        }
    }

    public void setReturnOrderPreview(ReturnOrderPreview returnOrderPreview) {
        this.returnOrderPreview = returnOrderPreview;
        notifyPropertyChanged(116);
    }

    @Bindable
    public ReturnOrderPreview getReturnOrderPreview() {
        return returnOrderPreview;
    }

    public void setGoodsList(List<OrderDetail.OrderGoods> goodsList) {
        this.goodsList = goodsList;
        notifyPropertyChanged(59);
    }

    @Bindable
    public List<OrderDetail.OrderGoods> getGoodsList() {
        return goodsList;
    }

    public void onEditAddress() {
        // Passes the current address id, or null when no address has been loaded yet.
        FlowerReturnAddressSelectActivity.startMe(activity, addressInfo != null ? addressInfo.addressId : null, new SelectAddressCallback() {
            @Override
            public void onAddressSelected(AddressInfo info) {
                // The picked address is not stored here. It travels through showDateSelectModal to
                // updateReturn, and the reload that follows a successful update refreshes
                // addressInfo. The picker opens only after a fetch succeeds with non-null data.
                loadVisitTime(info, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);

                        loadVisitTime(info, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    List<ReturnVisitTime> timeList = (List<ReturnVisitTime>) data;
                                    showDateSelectModal(timeList, info);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onUserCanceled() {

            }
        });
    }

    public void onEditDate() {
        // Before the first load has produced an address, tapping to edit the date does nothing.
        if (addressInfo != null) {
            loadVisitTime(addressInfo, new VipAPICallback() {
                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        List<ReturnVisitTime> timeList = (List<ReturnVisitTime>) data;
                        showDateSelectModal(timeList, addressInfo);
                    }
                }
            });
        }
    }

    private void showDateSelectModal(List<ReturnVisitTime> timeList, AddressInfo info) {
        // The current date and hour ids are passed so the picker can preselect them; each is null
        // when no choice exists yet.
        String dateId = visitTime != null ? visitTime.dateStr : null;
        String hourId = hourTime != null ? hourTime.timeStr : null;
        ReturnPickupDateSelectFragment.getInstance(timeList, dateId, hourId)
                .setOnSelectCallback((date, hour) -> updateReturn(info, date, hour))
                .show(activity.getSupportFragmentManager(), "ReturnPickupDateSelectFragment");
    }

    /**
     * Shows progress, fetches the visit times for the address, hides progress and then forwards
     * the result to apiCallback if one is given. A failure also shows a toast before it is
     * forwarded. info must be non-null, because its fields are read directly.
     */
    public void loadVisitTime(AddressInfo info, VipAPICallback apiCallback) {
        String orderSn = this.orderSn;
        String addressId = info.addressId;
        String addrAreaId = info.areaId;
        FLowerSupport.showProgress(activity);
        GetVisitTimeParam param = new GetVisitTimeParam();
        param.addressId = addressId;
        param.orderSn = orderSn;
        param.addrAreaId = addrAreaId;
        param.returnId = returnId;
        ReturnCreator.getReturnManager().getReturnVisitTime(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                if (apiCallback != null) {
                    apiCallback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
                ToastUtils.showToast(error.getMessage());
                if (apiCallback != null) {
                    apiCallback.onFailed(error);
                }
            }
        });
    }


    /**
     * date and hour must be non-null, since their ids are read directly. On success the progress
     * is not hidden here; the screen is reloaded through loadData instead.
     */
    public void updateReturn(AddressInfo info, ReturnVisitTime date, ReturnVisitTime.HourOptionList hour) {
        ReturnUpdateParam param = new ReturnUpdateParam();
        param.goodsBackWay = 2;
        param.addressId = info.addressId;
        param.returnId = returnId;
        param.orderSn = orderSn;
        param.returnsVisitTime = date.dateStr;
        param.returnsVisitHour = hour.timeStr;
        FLowerSupport.showProgress(activity);
        ReturnCreator.getReturnManager().updateReturn(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                loadData();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
                // On failure the values chosen in the picker are not stored, so the bound date and
                // hour keep their earlier values.
                FLowerSupport.showTip(activity, error.getMessage());
            }
        });
    }

    /**
     * Opens the goods detail screen with only the goods id filled in.
     */
    public void onClickGoodsItem(OrderDetail.OrderGoods goods) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = goods.goodsId;
        V2GoodsDetailActivity.startMe(activity, extra);
    }
}
