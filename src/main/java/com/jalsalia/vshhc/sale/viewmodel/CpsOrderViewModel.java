/*
 * Drives the promoted-order screen by binding itself in the constructor and then working directly
 * on the activity's cpsOrderListView. A tab click resets that list view, records the tab as the
 * current position and loads page 1. loadList requests 20 orders filtered by the tab position and,
 * on success, either replaces or appends rows, updates the page number and shows the end marker
 * once every order is loaded. Responses for a tab other than the current one are dropped.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.network.networks.CpsNetworks;
import com.jalsalia.vshhc.base.network.results.CpsPromoteOrderListParam;
import com.jalsalia.vshhc.base.network.results.CpsPromoteOrderListResponse;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.databinding.ActivityCpsOrderBinding;
import com.jalsalia.vshhc.sale.activity.CpsOrderActivity;

import java.util.ArrayList;

public class CpsOrderViewModel extends BaseObservable {
    /**
     * The tab index is sent unchanged as cpsRewardGrantStatus, so these constants also serve as
     * request values.
     */
    public static final int POSITION_ORDER_ALL = 0;
    public static final int POSITION_ORDER_UNPAID = 1;
    public static final int POSITION_ORDER_FINISH = 2;

    private boolean showEmpty;
    CpsOrderActivity activity;

    private int currentPosition = POSITION_ORDER_ALL;
    private String accumulatedReward; // 累计赏金
    private String inTransitReward; // 在途赏金

    public CpsOrderViewModel(CpsOrderActivity activity, ActivityCpsOrderBinding binding) {
        this.activity = activity;
        // Binding to this instance in the constructor lets the layout read its properties before
        // any data loads.
        binding.setViewModel(this);
    }

    @Bindable
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyPropertyChanged(42);
    }

    // 点击订单类型Tab
    public void onClickTab(int position) {
        // The old tab's rows, empty flag, page number and end marker are cleared before the new
        // request, so none of them remain while page 1 loads.
        activity.cpsOrderListView.setShowEmpty(false);
        activity.cpsOrderListView.setListData(new ArrayList<>());
        activity.cpsOrderListView.setPageNum(1);
        activity.cpsOrderListView.setShowEnd(false);

        // The position is updated before loading, so responses still pending for the previous tab
        // fail the position check and are ignored.
        setCurrentPosition(position);
        loadList(position, 1);
    }


    // position 为 Tab 位置，作为奖励发放状态传给接口
    public void loadList(int position, int pageNum) {
        // Only the first page shows the progress dialog; later pages end with loadMoreComplete
        // instead.
        if (pageNum == 1) {
            FLowerSupport.showProgress(activity);
        }
        CpsPromoteOrderListParam param = new CpsPromoteOrderListParam();
        param.pageNum = pageNum;
        param.pageSize = 20;
        param.cpsRewardGrantStatus = position;

        CpsNetworks.cpsOrderList(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                // A response for a tab the user has left returns here without touching the list.
                if (position != currentPosition) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                CpsPromoteOrderListResponse response = (CpsPromoteOrderListResponse) data;
                activity.cpsOrderListView.loadMoreComplete();
                if (pageNum == 1) {
                    // A null or empty first page shows the empty state, and setListData still
                    // receives that value.
                    if (response.promoteOrderList == null || response.promoteOrderList.size() == 0) {
                        activity.cpsOrderListView.setShowEmpty(true);
                    } else {
                        activity.cpsOrderListView.setShowEmpty(false);
                    }
                    activity.cpsOrderListView.setListData(response.promoteOrderList);
                    activity.cpsOrderListView.setPageNum(1);
                } else {
                    // The page number moves forward only after a page is appended, so a failed
                    // page keeps the old number.
                    activity.cpsOrderListView.appendList(response.promoteOrderList);
                    activity.cpsOrderListView.setPageNum(pageNum);
                }

                // Both conditions must hold: for example pageTotal 3 on page 3 with total 45 and
                // 45 rows loaded shows the end marker, but 44 rows do not. Only onClickTab clears
                // it again.
                if (response.pageTotal == activity.cpsOrderListView.getPageNum() && response.total <= activity.cpsOrderListView.getOrders().size()) {
                    activity.cpsOrderListView.setShowEnd(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipApiStatus) {
                // A failure only hides progress, shows the message and ends load-more; the rows
                // and page number stay as they were.
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, vipApiStatus.getMessage());
                activity.cpsOrderListView.loadMoreComplete();
            }
        });
    }


    public void finish() {
        this.activity.finish();
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    /**
     * Separate from the list view's own empty flag, which loadList and onClickTab set; here it
     * changes only through this setter.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(142);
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
}
