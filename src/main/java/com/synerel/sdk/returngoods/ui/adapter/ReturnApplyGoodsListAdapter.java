/*
 * Drives the return-application list. setData turns a ReturnApplyGoodsList into typed rows through
 * ReturnGoodsListAdapterDataTransfer, and each row's type picks a view holder that receives the
 * row's data unchanged. A refund preview that arrives later is pushed into the money row by
 * setReturnMoneyPreview and forwarded to the optional ICompatReturnWay. Selection state lives in
 * the returnable rows that the transfer keeps. getSelectItemData keeps those rows whose return
 * reason is set, and getReturnSizeInfo serializes them to JSON using the create-request item type.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.returngoods.compat.ICompatReturnWay;
import com.synerel.sdk.returngoods.model.entity.ReturnApplyGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.returngoods.model.request.ReturnCreateParam;
import com.synerel.sdk.returngoods.ui.viewholder.EmptyViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.MoneyViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.ReturnApplyBaseViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.ReturnableSectionViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.ReturnableViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.SpaceHolder;
import com.synerel.sdk.returngoods.ui.viewholder.UnReturnableSectionViewHolder;
import com.synerel.sdk.returngoods.ui.viewholder.UnReturnableViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货申请列表数据
 */
public class ReturnApplyGoodsListAdapter extends RecyclerView.Adapter<ReturnApplyBaseViewHolder> {

    /**
     * Holds the last preview passed to setReturnMoneyPreview, and is null until one is set or when
     * a null preview was given.
     */
    protected ReturnOrderPreview returnMoneyPreview;
    protected Context mContext;
    private ReturnApplyGoodsList returnGoodsList;
    /**
     * Holds the rows actually shown; the list starts empty and is cleared and refilled on every
     * setData.
     */
    protected List<ReturnGoodsListData> mData = new ArrayList<>();
    /**
     * Builds rows from the goods list and keeps its own returnable rows, which getReturnableData
     * and selection read.
     */
    public ReturnGoodsListAdapterDataTransfer mDataTransfer;

    public ICompatReturnWay mCompatReturnWays;

    public ReturnApplyGoodsListAdapter(Context mContext) {
        this.mContext = mContext;
        mDataTransfer = new ReturnGoodsListAdapterDataTransfer();
    }

    /**
     * Replaces all rows; a null or empty transfer result leaves the list empty. The money row is
     * filled only by setReturnMoneyPreview, which touches only the rows present at that moment, so
     * call it after setData.
     */
    public void setData(ReturnApplyGoodsList goodslist) {
        returnGoodsList = goodslist;
        mData.clear();
        List<ReturnGoodsListData> rows = mDataTransfer.transfer(mContext, goodslist);
        if (rows != null && !rows.isEmpty()) {
            mData.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the preview, copies it into every money row and refreshes the list. It then reports
     * the return fee, or null when the preview is null, to the compat hook if one is set.
     */
    public void setReturnMoneyPreview(ReturnOrderPreview returnMoneyPreview) {
        this.returnMoneyPreview = returnMoneyPreview;
        for (ReturnGoodsListData row : mData) {
            // 5: 合计金额项
            if (row.type == ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY) {
                // Rows of the money type are expected to carry MoneyItemData; any other payload
                // fails this cast.
                ReturnGoodsListData.MoneyItemData val = (ReturnGoodsListData.MoneyItemData) row.data;
                val.returnOrderPreview = this.returnMoneyPreview;
            }
        }
        notifyDataSetChanged();
        if (mCompatReturnWays != null) {
            mCompatReturnWays.recompensePoint(returnMoneyPreview != null ? returnMoneyPreview.returnFee : null);
        }
    }

    public String getReturnSizeInfo() {
        List<ReturnGoodsListData.ReturnableGoodsItemData> selectItem = getSelectItemData();

        List<ReturnCreateParam.ReturnGoodsList> returnGoodsLists = new ArrayList<>();

        for (ReturnGoodsListData.ReturnableGoodsItemData itemData : selectItem) {
            ReturnCreateParam.ReturnGoodsList item = new ReturnCreateParam.ReturnGoodsList();
            // reasonId is a string, so a non-numeric value makes parseInt throw
            // NumberFormatException.
            item.returnReasonId = Integer.parseInt(itemData.returnReason.reasonId);
            item.sizeId = itemData.backGoods.goods.sizeId;
            item.goodsNum = itemData.returnNumber;
            returnGoodsLists.add(item);
        }
        // No selected goods gives an empty string rather than an empty JSON array. For example,
        // two selected items give a JSON array of two entries, each holding a reason id, a size id
        // and a count.
        if (returnGoodsLists.isEmpty()) {
            return "";
        } else {
            return JsonUtils.parseObj2Json(returnGoodsLists);
        }
    }

    /**
     * 获取已选择退货原因的可退商品
     */
    public List<ReturnGoodsListData.ReturnableGoodsItemData> getSelectItemData() {
        // Reads the transfer's returnable rows, not mData, so the result follows the last
        // transfer. An item counts as selected once its returnReason is non-null.
        List<ReturnGoodsListData.ReturnableGoodsItemData> datas = new ArrayList<ReturnGoodsListData.ReturnableGoodsItemData>();
        // 1.获取可退明细
        for (int i = 0; i < getReturnableData().size(); i++) {
            // getReturnableData is read again on each pass, and every row there is expected to
            // hold ReturnableGoodsItemData.
            ReturnGoodsListData.ReturnableGoodsItemData item = (ReturnGoodsListData.ReturnableGoodsItemData) getReturnableData().get(i).data;
            if (item.returnReason != null) {
                datas.add(item);
            }
        }
        return datas;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type set by the transfer is the view type that onCreateViewHolder switches on.
        return mData.get(position).type;
    }

    @Override
    public ReturnApplyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type the transfer can emit needs a case here; an unmatched type returns null
        // instead of a holder.
        switch (viewType) {
            case ReturnGoodsListData.TYPE_RETURNABLE_SECTION:
                return new ReturnableSectionViewHolder(parent);
            case ReturnGoodsListData.TYPE_RETURNABLE_EMPTY:
                return new EmptyViewHolder(parent);
            case ReturnGoodsListData.TYPE_UNRETURNABLE_SECTION:
                return new UnReturnableSectionViewHolder(parent);
            case ReturnGoodsListData.TYPE_GOODS_RETURNABLE:
                // This is the only holder that receives the adapter itself.
                return new ReturnableViewHolder(parent, this);
            case ReturnGoodsListData.TYPE_GOODS_UNRETURNABLE:
                return new UnReturnableViewHolder(parent);
            case ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY:
                return new MoneyViewHolder(parent);
            case ReturnGoodsListData.TYPE_GOODS_SPACEHOLDER:
                return new SpaceHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ReturnApplyBaseViewHolder holder, int position) {
        // Row data is handed over untyped, so each holder's type parameter must match the data
        // stored for its view type.
        holder.setValue(mData.get(position).data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public ReturnGoodsListData getItem(int position) {
        return mData.get(position);
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public void setCompatReturnWay(ICompatReturnWay compatReturnWays) {
        mCompatReturnWays = compatReturnWays;
    }

    /**
     * Delegates to the transfer, so the result reflects the most recent setData.
     */
    public List<ReturnGoodsListData> getReturnableData() {
        return mDataTransfer.getReturnableData();
    }


    public ReturnOrderPreview getReturnMoneyPreview() {
        return returnMoneyPreview;
    }
}
