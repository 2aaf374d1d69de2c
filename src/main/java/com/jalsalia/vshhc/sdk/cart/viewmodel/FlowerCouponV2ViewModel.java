/*
 * Holds a paged coupon list for one status tab and fetches it through CouponCreator's coupon
 * controller, reporting to an IView. changeTab and loadMore both feed loadList. Its callback
 * either replaces listData with page 1 or appends a later page. A tabGeneration value captured per
 * request lets replies from an earlier tab be dropped.
 */
package com.jalsalia.vshhc.sdk.cart.viewmodel;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.entity.GetMyCouponList;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;

import java.util.ArrayList;
import java.util.List;

public class FlowerCouponV2ViewModel {

    public static final int STATUS_UNUSE = 1;
    public static final int STATUS_USED = 2;
    public static final int STATUS_FAILED = 4;

    private List<V2CouponItem> listData = new ArrayList<>();

    private boolean hasInit;
    private int total;

    private int showStatus;
    /**
     * Incremented by changeTab. A reply whose captured value no longer matches is ignored, so a
     * slow reply for one tab cannot overwrite another tab's list.
     */
    private int tabGeneration;
    IView view;

    public FlowerCouponV2ViewModel(Context context, IView view) {
        this.context = context;
        this.view = view;
    }

    Context context;


    /**
     * Only page 1 shows the progress indicator. On success, a page of 1 or less replaces the list
     * and any higher page is appended.
     */
    public void loadList(int status, int page) {
        if (page == 1) {
            FLowerSupport.showProgress(context);
        }
        final int generation = tabGeneration;
        MyCouponListParam myCouponListParam = new MyCouponListParam();
        myCouponListParam.status = status;
        myCouponListParam.pageNum = page;
        CouponCreator.getCouponController().requestCouponListV2(myCouponListParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(context);
                // Progress is hidden before this check, so a discarded reply still clears the
                // indicator.
                if (generation != tabGeneration) {
                    return;
                }
                GetMyCouponList result = (GetMyCouponList) data;
                List<V2CouponItem> couponList = result.couponList;
                int total = result.total;
                setTotal(total);
                if (page <= 1) {
                    setHasInit(true);
                    setListData(couponList);
                    view.refresh(FlowerCouponV2ViewModel.this);
                } else {
                    if (couponList != null) {
                        listData.addAll(couponList);
                    }
                    // Passes only the newly fetched page, which can be null, while listData
                    // already holds the combined list.
                    view.refreshLoadMore(FlowerCouponV2ViewModel.this, couponList);
                }

            }

            @Override
            public void onFailed(VipAPIStatus apistatus) {
                super.onFailed(apistatus);
                FLowerSupport.hideProgress(context);
                FLowerSupport.showError(context, apistatus.getMessage());
                if (page == 1) {
                    view.refresh(FlowerCouponV2ViewModel.this);
                } else {
                    view.refreshLoadMore(FlowerCouponV2ViewModel.this, null);
                }
            }
        });

    }

    /**
     * Copies into the existing ArrayList rather than replacing it, so a list taken from
     * getListData sees the new contents; null input leaves it empty.
     */
    private void setListData(List<V2CouponItem> listData) {
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
    }

    public List<V2CouponItem> getListData() {
        return listData;
    }

    public boolean isHasInit() {
        return hasInit;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * page is the last page already loaded: loadMore(2) fetches page 3 for the current showStatus.
     */
    public void loadMore(int page) {
        loadList(showStatus, page + 1);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void onDestroy() {

    }

    /**
     * Picking the status already shown does nothing. Otherwise the list is emptied and the view
     * refreshed before page 1 is requested, so the old tab's items disappear while loading.
     */
    public void changeTab(int showStatus) {
        if (showStatus == this.showStatus) {
            return;
        }
        this.showStatus = showStatus;
        tabGeneration++;
        hasInit = false;
        listData.clear();
        view.refresh(this);
        loadList(showStatus, 1);
    }


    public interface IView {
        void refresh(FlowerCouponV2ViewModel viewModel);

        void refreshLoadMore(FlowerCouponV2ViewModel viewModel, List<V2CouponItem> list);
    }


}
