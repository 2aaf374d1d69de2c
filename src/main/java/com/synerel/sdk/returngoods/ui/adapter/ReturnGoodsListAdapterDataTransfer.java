/*
 * Turns a return-goods response into the flat row list that the return goods list adapter shows,
 * tagging each row with a ReturnGoodsListData type. Each transfer call first clears the two shared
 * buffers. transferReturnable then splits the goods into returnable and unreturnable rows, and
 * transfer stitches them together with section headers, an empty-state row and a refund row. The
 * buffers stay filled after transfer returns, so hasSelectedReturnableGoods reads the rows of the
 * last transfer, which are the same objects the adapter was given. For a ReturnGoodsList, each
 * goods is looked up in the current order held by OrderCreator's order controller.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.model.entity.BackGoods;
import com.synerel.sdk.returngoods.model.entity.ReturnApplyGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;
import com.synerel.sdk.returngoods.model.entity.ReturnReason;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsListAdapterDataTransfer {
    /**
     * Rows for goods that can be returned, rebuilt by every transfer call. addAll puts these same
     * row objects into the returned list, so reasons picked through the adapter are visible here.
     */
    public final List<ReturnGoodsListData> mTempReturnableData = new ArrayList<ReturnGoodsListData>();
    /**
     * Rows for goods that cannot be returned, filled and cleared together with
     * mTempReturnableData.
     */
    public final List<ReturnGoodsListData> mTempUnReturnableData = new ArrayList<ReturnGoodsListData>();

    public List<ReturnGoodsListData> getReturnableData() {
        return mTempReturnableData;
    }

    public List<ReturnGoodsListData> getUnReturnableData() {
        return mTempUnReturnableData;
    }

    public void reset() {
        mTempReturnableData.clear();
        mTempUnReturnableData.clear();
    }

    public List<ReturnGoodsListData> transfer(Context context, ReturnGoodsList data) {
        // Clearing first keeps goods from an earlier response from showing up twice.
        reset();
        transferReturnable(data);
        // Null rather than an empty list tells the caller there is nothing to show; this also
        // covers a null response or a null goods list.
        if (getReturnableData().isEmpty() && getUnReturnableData().isEmpty()) {
            return null;
        }
        // The capacity is the goods rows plus two extra rows. With both sections and the refund
        // row there are three extra rows, and the ArrayList simply grows.
        List<ReturnGoodsListData> adapterDatas = new ArrayList<ReturnGoodsListData>(getReturnableData().size() + getUnReturnableData().size() + 2);
        // With no returnable goods, a single empty-state row stands for the whole returnable
        // section and no refund row follows.
        if (getReturnableData().isEmpty()) {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_RETURNABLE_EMPTY, null));
        }else {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_RETURNABLE_SECTION, new ReturnGoodsListData.SectionData(context.getString(R.string.return_goodslist_returnable_section_label))));
            adapterDatas.addAll(getReturnableData());
        }
        // Here the refund row carries no payload and appears only when at least one goods can be
        // returned.
        if (!getReturnableData().isEmpty() && data != null) {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY, null));
        }
        // The unreturnable section, header included, is left out when it has no rows. For example,
        // two returnable goods and one unreturnable goods give six rows: returnable header, two
        // goods, refund, unreturnable header, one goods.
        if (!getUnReturnableData().isEmpty()){
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_UNRETURNABLE_SECTION, new ReturnGoodsListData.SectionData(context.getString(R.string.return_goodslist_unreturnable_section_label))));
            adapterDatas.addAll(getUnReturnableData());
        }
        return adapterDatas;
    }

    /**
     * Same rows as transfer(Context, ReturnGoodsList) for the apply list: each goods carries its
     * own reasons, and the refund row holds a MoneyItemData for the preview.
     */
    public List<ReturnGoodsListData> transfer(Context context, ReturnApplyGoodsList data) {
        reset();
        transferReturnable(data);
        if (getReturnableData().isEmpty() && getUnReturnableData().isEmpty()) {
            return null;
        }
        List<ReturnGoodsListData> adapterDatas = new ArrayList<ReturnGoodsListData>(getReturnableData().size() + getUnReturnableData().size() + 2);
        if (getReturnableData().isEmpty()) {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_RETURNABLE_EMPTY, null));
        } else {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_RETURNABLE_SECTION, new ReturnGoodsListData.SectionData(context.getString(R.string.return_goodslist_returnable_section_label))));
            adapterDatas.addAll(getReturnableData());
            // Added right after the last returnable goods, so it sits between the two sections.
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_RETURN_MONEY, new ReturnGoodsListData.MoneyItemData()));
        }
        if (!getUnReturnableData().isEmpty()) {
            adapterDatas.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_UNRETURNABLE_SECTION, new ReturnGoodsListData.SectionData(context.getString(R.string.return_goodslist_unreturnable_section_label))));
            adapterDatas.addAll(getUnReturnableData());
        }
        return adapterDatas;
    }

    /**
     * Keeps the server's goods order within each bucket, and canReturn alone picks the bucket.
     * Each row keeps its BackGoods, and returnable rows take that goods' own reasonList.
     */
    protected void transferReturnable(ReturnApplyGoodsList data) {
        if (data == null || data.backGoodsList == null) {
            return;
        }
        for (BackGoods backGoods : data.backGoodsList) {
            if (backGoods.canReturn) {
                ReturnGoodsListData.ReturnableGoodsItemData item = new ReturnGoodsListData.ReturnableGoodsItemData(backGoods.goods, backGoods.reasonList);
                item.backGoods = backGoods;
                mTempReturnableData.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_RETURNABLE, item));
            } else {
                ReturnGoodsListData.UnReturnableGoodsItemData item = new ReturnGoodsListData.UnReturnableGoodsItemData(backGoods.goods);
                item.backGoods = backGoods;
                mTempUnReturnableData.add(new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_UNRETURNABLE, item));
            }
        }
    }

    /**
     * True as soon as any returnable row has a reason chosen. The cast holds because only
     * ReturnableGoodsItemData rows are put into this buffer. An empty buffer, as after reset,
     * gives false.
     */
    public boolean hasSelectedReturnableGoods() {
        List<ReturnGoodsListData> returnables = getReturnableData();
        int len = returnables == null ? 0 : returnables.size();
        for (int i = 0; i < len; i++) {
            ReturnGoodsListData returnable = returnables.get(i);
            if (((ReturnGoodsListData.ReturnableGoodsItemData) returnable.data).returnReason != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches each goods to its order line by goodsId. Null is passed as the category, so every
     * returnable row gets the list chosen by findReturnReason.
     */
    protected void transferReturnable(ReturnGoodsList data) {
        if (data == null || data.backGoodsList == null || data.backGoodsList.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.backGoodsList.size(); ++i) {
            ReturnGoodsList.BackGoods backGoods = data.backGoodsList.get(i);
            OrderDetail.OrderGoods ps = findSizeInfo(backGoods.goodsId);
            if (backGoods.canBackGoods) {
                ReturnGoodsListData s = new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_RETURNABLE, new ReturnGoodsListData.ReturnableGoodsItemData(ps, findReturnReason(null, data)));
                mTempReturnableData.add(s);
            } else {
                ReturnGoodsListData s = new ReturnGoodsListData(ReturnGoodsListData.TYPE_GOODS_UNRETURNABLE, new ReturnGoodsListData.UnReturnableGoodsItemData(ps));
                mTempUnReturnableData.add(s);
            }
        }
    }

    /**
     * Linear scan of the current order's goods, where the first match wins. An exception while
     * reaching the list ends the search with null. An exception on one item only skips that item,
     * so a null goodsId yields null.
     */
    protected OrderDetail.OrderGoods findSizeInfo(String goodsId) {
        try {
            List<OrderDetail.OrderGoods> list = OrderCreator.getOrderController().getCurrentOrderDetail().orderGoodsList;
            for (int sz = 0, sc = list.size(); sz < sc; ++sz) {
                try {
                    final OrderDetail.OrderGoods item = list.get(sz);
                    if (goodsId.equals(item.goodsId)) {
                        return item;
                    }
                } catch (Exception ignore) {
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Takes the reasonList of the first entry of the first non-empty category list, checked in the
     * order new, old, then common. A first entry with a null reasonList falls through to the next
     * list, and null is returned when none yields one.
     */
    protected List<ReturnReason> findReturnReason(String cateId, ReturnGoodsList data) {
        // 优先从分类类别找
        List<ReturnReason> list = null;

        if (data.nCateBackReasonList != null && !data.nCateBackReasonList.isEmpty()) {
            list = data.nCateBackReasonList.get(0).reasonList;
        }
        if (list != null) {
            return list;
        }

        // 从默认类别找
        if (data.oldCateBackReasonList != null && !data.oldCateBackReasonList.isEmpty()) {
            list = data.oldCateBackReasonList.get(0).reasonList;
        }
        if (list != null) {
            return list;
        }

        // 从通用类别找
        if (data.commonCateBackReasonList != null && !data.commonCateBackReasonList.isEmpty()) {
            list = data.commonCateBackReasonList.get(0).reasonList;
        }
        return list;
    }

    /**
     * Returns the reasons of the first entry whose cateId equals the given one. It returns null
     * for a null or empty target or when nothing matches. cateId must be non-null, since equals is
     * called on it.
     */
    protected List<ReturnReason> findReturnReasonFromTarget(String cateId, List<ReturnGoodsList.CateBackReasonList> target) {
        if (target == null || target.isEmpty()) {
            return null;
        }
        for (int i = 0; i < target.size(); ++i) {
            ReturnGoodsList.CateBackReasonList cateReasons = target.get(i);
            if (cateId.equals(cateReasons.cateId)) {
                return cateReasons.reasonList;
            }
        }
        return null;
    }
}
