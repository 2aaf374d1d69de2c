/*
 * Runs a screen for returning goods by pickup: it shows the goods chosen for return, requests a
 * refund preview, lets the user pick a pickup address and a date and hour, and submits the return.
 * setData supplies the returnable items and size JSON, which loadData and submitReturn both read.
 * setOrderDetail supplies the order number; without it the order number sent for the preview and
 * visit times is null and submitReturn sends nothing. The address, visit date and hour are held as
 * bindable fields whose setters notify bound views. Server calls go through ReturnCreator with a
 * VipAPICallback, and the progress indicator is hidden on both success and failure.
 */
package com.jalsalia.vshhc.sdk.order.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.synerel.sdk.address.control.SelectAddressCallback;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.request.GetVisitTimeParam;
import com.synerel.sdk.returngoods.model.request.ReturnCreateParam;
import com.synerel.sdk.returngoods.model.request.ReturnOrderPreviewParam;
import com.synerel.sdk.returngoods.model.result.ReturnCreateResponse;
import com.synerel.sdk.returngoods.model.result.ReturnVisitTime;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnAddressSelectActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupActivity;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupDetailActivity;
import com.jalsalia.vshhc.sdk.order.dialog.ReturnPickupDateSelectFragment;

import java.util.ArrayList;
import java.util.List;

public class FlowerReturnPickupViewModel extends BaseObservable {

    /**
     * The host screen, used to show progress, host the date dialog, start the address and detail
     * screens and be finished after a successful submit.
     */
    FlowerReturnPickupActivity activity;

    OrderDetail orderDetail;
    List<OrderDetail.OrderGoods> orderGoodsList = new ArrayList<>();


    /**
     * Items chosen for return, each with its count and reason; setData replaces this list and
     * submitReturn reads it again to build the request.
     */
    List<ReturnGoodsListData.ReturnableGoodsItemData> returnableList = new ArrayList<>();
    String sizeInfoJson;

    ReturnOrderPreview returnOrderPreview;

    public FlowerReturnPickupViewModel(FlowerReturnPickupActivity activity) {
        this.activity = activity;
    }



    /**
     * For each returnable item, overwrites the goods object's goodsNum with the return count as
     * text, so the list shows the quantity being returned; an item with returnNumber 2 gets
     * goodsNum "2". The goods objects are changed in place, not copied. A null list leaves the
     * current goods list as it is.
     */
    public void setData(FlowerReturnPickupActivity.Extra extra) {
        this.returnableList = extra.returnableList;
        this.sizeInfoJson = extra.sizeInfoJson;
        if (returnableList != null) {
            List<OrderDetail.OrderGoods> orderGoodsList = new ArrayList<>();
            for (ReturnGoodsListData.ReturnableGoodsItemData data : returnableList) {
                OrderDetail.OrderGoods g = data.backGoods.goods;
                g.goodsNum = data.returnNumber + "";
                orderGoodsList.add(g);
            }
            setOrderGoodsList(orderGoodsList);
        }
    }

    public void loadPreviewMoney() {
        // The order number is null when the order detail or its order is missing, and the request
        // is still sent.
        String orderSn = (getOrderDetail() != null && getOrderDetail().order != null) ? orderDetail.order.orderSn : null;

        ReturnOrderPreviewParam param = new ReturnOrderPreviewParam();
        param.orderSn = orderSn;
        param.sizeInfo = sizeInfoJson;
        // The same back-way value is sent by submitReturn when the return is created.
        param.goodsBackWay = 2;
        FLowerSupport.showProgress(activity);
        // Only success stores the preview; on failure the previous preview stays bound and no
        // message is shown.
        ReturnCreator.getReturnManager().returnPreview(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(activity);
                setReturnOrderPreview((ReturnOrderPreview) o);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.hideProgress(activity);
            }
        });

    }

    public void loadVisitTime(final AddressInfo addressInfo) {
        loadVisitTime(addressInfo, false, null);
    }

    /**
     * Fetches the pickup slots for an address by sending the order number, address id and area id.
     * The progress indicator is shown only when showLoading is true. The server result is passed
     * on unchanged to _callback when one is given; on failure the server message is toasted before
     * _callback.onFailed runs. selectAddress must not be null, since its fields are read at once.
     */
    public void loadVisitTime(final AddressInfo selectAddress, boolean showLoading, final VipAPICallback _callback) {
        String orderSn = (getOrderDetail() != null && getOrderDetail().order != null) ? orderDetail.order.orderSn : null;
        String addressId = selectAddress.addressId;
        String areaId = selectAddress.areaId;

        if (showLoading) {
            FLowerSupport.showProgress(activity);
        }

        GetVisitTimeParam param = new GetVisitTimeParam();
        param.addressId = addressId;
        param.orderSn = orderSn;
        param.addrAreaId = areaId;
        ReturnCreator.getReturnManager().getReturnVisitTime(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(activity);

                List<ReturnVisitTime> returnVisitTimes = null;
                if (o != null) {
                    returnVisitTimes = (List<ReturnVisitTime>) o;
                }

                if (_callback != null) {
                    _callback.onSuccess(o);
                }

            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.hideProgress(activity);

                ToastUtils.showToast(status.getMessage());

                if (_callback != null) {
                    _callback.onFailed(status);
                }
            }
        });
    }

    /**
     * Opens the address picker with the current address id preselected, or null if none is set.
     * Picking an address loads its slots and opens the date dialog. The new address is stored only
     * when a slot is chosen in that dialog, so closing the dialog keeps the old address.
     * Cancelling the picker does nothing.
     */
    public void onEditAddress() {
        FlowerReturnPickupActivity activity = this.activity;
        String defaultAddressId =  addressInfo != null ? addressInfo.addressId : null;
        FlowerReturnAddressSelectActivity.startMe(activity, defaultAddressId, new SelectAddressCallback() {
            @Override
            public void onAddressSelected(AddressInfo selectAddress) {

                loadVisitTime(selectAddress, true, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        List<ReturnVisitTime> returnVisitTimeList = (List<ReturnVisitTime>) o;
                        showDateSelectModal(selectAddress, returnVisitTimeList);
                    }
                });

            }

            @Override
            public void onUserCanceled() {

            }
        });
    }

    /**
     * Reloads the slots for the current address and reopens the date dialog; nothing happens until
     * an address has been set.
     */
    public void onEditDate() {
        if (addressInfo != null) {
            loadVisitTime(addressInfo, true, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    List<ReturnVisitTime> returnVisitTimeList = (List<ReturnVisitTime>) o;
                    showDateSelectModal(addressInfo, returnVisitTimeList);
                }
            });
        }
    }

    /**
     * Opens the dialog with the current date and hour strings, or null when none is chosen. A
     * selection stores the day, the hour and the address the slots were loaded for, so the three
     * always change together.
     */
    private void showDateSelectModal(final AddressInfo addressInfo, List<ReturnVisitTime> returnVisitTimes) {
        String selectDate = selectVisitTime != null ? selectVisitTime.dateStr : null;
        String hour = selectHour != null ? selectHour.timeStr : null;
        ReturnPickupDateSelectFragment fragment = ReturnPickupDateSelectFragment.getInstance(returnVisitTimes, selectDate, hour);
        fragment.setOnSelectCallback(new ReturnPickupDateSelectFragment.OnSelectCallback() {
            @Override
            public void onSelect(ReturnVisitTime visitTime, ReturnVisitTime.HourOptionList hourOptionList) {
                setSelectVisitTime(visitTime);
                setSelectHour(hourOptionList);

                setAddressInfo(addressInfo);

            }
        });
        fragment.show(activity.getSupportFragmentManager(), "ReturnPickupDateSelectFragment");
    }

    public void setOrderGoodsList(List<OrderDetail.OrderGoods> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
        notifyPropertyChanged(95);
    }

    @Bindable
    public List<OrderDetail.OrderGoods> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        notifyPropertyChanged(94);
    }

    @Bindable
    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setReturnOrderPreview(ReturnOrderPreview returnOrderPreview) {
        this.returnOrderPreview = returnOrderPreview;
        notifyPropertyChanged(116);
    }

    @Bindable
    public ReturnOrderPreview getReturnOrderPreview() {
        return returnOrderPreview;
    }

    /**
     * Pickup address. Within this class it is set only by the date dialog's selection callback,
     * and onClickSubmit and submitReturn read it.
     */
    AddressInfo addressInfo;

    public void setAddressInfo(AddressInfo info) {
        addressInfo = info;
        notifyPropertyChanged(7);
    }


    @Bindable
    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    ReturnVisitTime selectVisitTime;

    @Bindable
    public ReturnVisitTime getSelectVisitTime() {
        return selectVisitTime;
    }

    public void setSelectVisitTime(ReturnVisitTime selectVisitTime) {
        this.selectVisitTime = selectVisitTime;
        notifyPropertyChanged(139);
    }

    ReturnVisitTime.HourOptionList selectHour;

    @Bindable
    public ReturnVisitTime.HourOptionList getSelectHour() {
        return selectHour;
    }

    public void setSelectHour(ReturnVisitTime.HourOptionList selectHour) {
        this.selectHour = selectHour;
        notifyPropertyChanged(128);
    }



    /**
     * The address prompt is shown when no address is set. The time prompt is shown only when both
     * the date and the hour are unset.
     */
    public void onClickSubmit() {
        if (addressInfo == null) {
            ToastUtils.showToast("请选择退货地址");
            return;
        }

        if (selectVisitTime == null && selectHour == null) {
            ToastUtils.showToast("请选择上门取货时间");
            return;
        }

        submitReturn();
    }


    public void submitReturn() {
        // When there is no order, nothing is sent and no message is shown.
        if (orderDetail == null || orderDetail.order == null) {
            return ;
        }
        // Any exception thrown while building or sending the request is caught and printed, no
        // request is sent, and the progress indicator is not shown.
        try {
            ReturnCreateParam p = new ReturnCreateParam();
            p.orderSn = orderDetail.order.orderSn;
            p.goodsBackWay = 2;
            List<ReturnCreateParam.ReturnGoodsList> returnGoodsList = new ArrayList<>();
            if (returnableList != null) {
                for (ReturnGoodsListData.ReturnableGoodsItemData data : returnableList) {
                    ReturnCreateParam.ReturnGoodsList item = new ReturnCreateParam.ReturnGoodsList();
                    item.sizeId = data.backGoods.goods.sizeId;
                    item.goodsNum = data.returnNumber;
                    // Integer.parseInt throws NumberFormatException for a reason id that is null
                    // or not numeric, which ends the method in the catch below.
                    item.returnReasonId = Integer.parseInt(data.returnReason.reasonId);

                    returnGoodsList.add(item);
                }
            }
            // Serializes the items as a JSON array string whose entries hold sizeId, goodsNum and
            // returnReasonId; a null returnableList gives "[]".
            p.goodsList = new Gson().toJson(returnGoodsList);
            p.addressId = addressInfo.addressId;
            p.returnsVisitHour = selectHour.timeStr;
            p.returnsVisitTime = selectVisitTime.dateStr;

            FLowerSupport.showProgress(activity);
            // On success, reads returnId from the response, opens the pickup detail screen with
            // the order number and that id, then finishes this activity. On failure, the server
            // message is shown as a toast.
            ReturnCreator.getReturnController().createReturn(p, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    FLowerSupport.hideProgress(activity);
                    ReturnCreateResponse response = (ReturnCreateResponse) o;
                    String returnId = response.returnId;

                    FlowerReturnPickupDetailActivity.Extra extra = new FlowerReturnPickupDetailActivity.Extra();
                    extra.orderSn = orderDetail.order.orderSn;
                    extra.returnId = returnId;
                    FlowerReturnPickupDetailActivity.startMe(activity, extra);

                    activity.finish();
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    super.onFailed(status);
                    FLowerSupport.hideProgress(activity);
                    ToastUtils.showToast(status.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * The refund preview is requested only when the size info JSON is non-empty; with no JSON, no
     * preview request is made and returnOrderPreview stays unset.
     */
    public void loadData() {
        if (!TextUtils.isEmpty(sizeInfoJson)) {
            loadPreviewMoney();
        }
    }
}
