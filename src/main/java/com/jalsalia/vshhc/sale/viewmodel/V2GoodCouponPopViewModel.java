/*
 * Holds the data for a coupon drawer. One of the two setParam overloads loads the title, goods id,
 * mode and coupon list from the opening fragment's Extra. init marks the model as initialised and
 * asks the IView to draw it. couponBind claims a coupon through the coupon controller and
 * refreshes the view on success, and the view reads state back through the getters of the model it
 * is handed in refresh.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.fragment.V2GoodCouponPopFragment;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;

import java.util.List;

/**
 * Desc:详情优惠券抽屉
 * <p/>
 */

public class V2GoodCouponPopViewModel {
    private Context context;
    private IView view;
    private String goodsId;
    private String title;
    private List<V2CouponItem> listData;
    private boolean hasInit;
    private int mode;
    private int total;
    private V2CouponProductInfo productInfo;

    public V2GoodCouponPopViewModel(IView view,Context context) {
        this.view = view;
        this.context = context;
    }

    public void setParam(V2GoodCouponPopFragment.Extra extra){
        this.title = extra.title;
        this.goodsId = extra.goodsId;
        this.mode = extra.mode;
        this.listData = extra.listData;
        // total is counted once here, giving 0 for a null list; setListData does not update it.
        total = listData != null ? listData.size() : 0;
    }

    /**
     * The goods detail's coupon drawer (V2GoodsCouponPopFragment) also hands over the goods the coupons
     * are for.
     */
    public void setParam(V2GoodsCouponPopFragment.Extra extra){
        this.title = extra.title;
        this.goodsId = extra.goodsId;
        this.mode = extra.mode;
        this.listData = extra.listData;
        // Only this overload sets productInfo; the other leaves it as it was, which is null on a
        // fresh model.
        this.productInfo = extra.productInfo;
        total = listData != null ? listData.size() : 0;
    }

    public V2CouponProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * Call after setParam, because the first refresh draws whatever title and list are set at that
     * point.
     */
    public void init() {
        setHasInit(true);
        view.refresh(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<V2CouponItem> getListData() {
        return listData;
    }

    public void setListData(List<V2CouponItem> listData) {
        this.listData = listData;
    }

    public boolean isHasInit() {
        return hasInit;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void couponUse(V2CouponItem coupon) {

    }

    public void couponBind(V2CouponItem coupon) {
        // Progress is shown before the request and hidden in both callbacks.
        FLowerSupport.showProgress(context);
        CouponBindParam param = new CouponBindParam();
        // Binds one coupon per call: couponNos carries only this coupon's number.
        param.goodsId = goodsId;
        param.couponNos = coupon.couponNo;
        param.bindSource = 0;
        CouponCreator.getCouponController().requestCouponBind(param,new VipAPICallback(){
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Marks the passed item itself, so if it is an element of listData, the refreshed
                // list shows it as claimed without a reload.
                coupon.couponGetStatus = 1;
                view.refresh(V2GoodCouponPopViewModel.this);
                FLowerSupport.showTip(context,"领取成功");
                FLowerSupport.hideProgress(context);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(context);
                // Hides the progress, then shows the message carried by the failure status.
                FLowerSupport.showError(context,error.getMessage());
            }
        });
    }
    public void onDestroy(){
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Implemented by the drawer; refresh receives this view model after init and after each
     * successful claim.
     */
    public interface IView{
        void refresh(V2GoodCouponPopViewModel viewModel);

    }
}
