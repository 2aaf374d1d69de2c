/*
 * Shows a browsing history list of V2Goods, one V2ProductItemSingleView per row of type
 * PRODUCT_ITEM_TYPE_SINGLE. Each bound row gets three listeners. A tap opens the goods detail
 * page. A long press asks for confirmation and then passes the goods id and position to the
 * OnDeleteListener. The add-to-cart button asks for login, opens a size picker and adds the chosen
 * size through AddToCartManager. A row shows a date label only when its day differs from the row
 * above, using the text from getTime.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.IV2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.view.V2ProductItemSingleView;
import com.jalsalia.vshhc.sale.view.V2ProductItemView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.Calendar;

public class BrowserListAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> implements IV2ProductItemRecyclerViewAdapter {
    private Context mContext;

    /**
     * The only view type initAdapterItem builds a holder for; any other type gets null.
     */
    public final static int PRODUCT_ITEM_TYPE_SINGLE = 2;

    /**
     * Held for callers through the getter and setter; nothing in this adapter reads it.
     */
    private int goodListTotal;

    private OnDeleteListener onDeleteListener;

    public BrowserListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerViewAdapterItem initAdapterItem(int viewType) {
        switch (viewType) {
            case PRODUCT_ITEM_TYPE_SINGLE: {
                return new ProductItemSingleViewHolder(new V2ProductItemSingleView(mContext));
            }
            default: {
                return null;
            }
        }
    }

    public int getGoodListTotal() {
        return goodListTotal;
    }

    public void setGoodListTotal(int goodListTotal) {
        this.goodListTotal = goodListTotal;
    }

    private class ProductItemSingleViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

        private V2ProductItemSingleView mProductItemView;

        public ProductItemSingleViewHolder(View itemView) {
            super(itemView);
            this.mProductItemView = (V2ProductItemSingleView)itemView;
        }

        @Override
        public void setData(BaseAdapterModel data, int position) {
            // The model's data must be a V2Goods, or this cast throws ClassCastException.
            final V2Goods goodData = (V2Goods)data.getData();
            mProductItemView.setOnItemClickListener(new V2ProductItemView.OnItemClickListener() {
                @Override
                public void onItemClick(V2Goods data, int position) {
                    // The extra carries only the goods id, taken from this row's goodData.
                    if (data != null) {
                        V2GoodsDetailExtra entity = new V2GoodsDetailExtra();
                        entity.goodsId = goodData.goodsId;
                        V2GoodsDetailActivity.startMe(mContext, entity);
                    }
                }
            });

            mProductItemView.setOnItemLongClickListener(new V2ProductItemView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(final V2Goods data, final int position) {
                    // Cancel only logs an event with result_id "2". OK hands the id and position
                    // to onDeleteListener, which does any removal. The press event below is logged
                    // as the dialog opens, before either choice is made.
                    CustomDialogBuilder dialog = new CustomDialogBuilder(mContext);
                    dialog.text(R.string.browsinghistory_delete_confirm)
                            .leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_HISTORY_PRESS_FLOAT, "result_id", "2");
                                }
                            })
                            .rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (onDeleteListener != null) {
                                        onDeleteListener.onDelete(data.goodsId, position);
                                    }
                                }
                            }).build().show();

                    CpEvent.trig(CpBaseDefine.EVENT_HISTORY_PRESS);
                    return true;
                }
            });

            mProductItemView.setOnAddCartListener(new V2ProductItemSingleView.OnAddCartListener() {
                @Override
                public void addCart(final V2Goods goodsModel) {
                    Session.startNormalLogin(mContext, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                            if (Session.isLogin()) {
                                // The lambda receives the detail, the chosen size and a callback.
                                // It adds size.buyMinNum units of that size, passing jalsaliaPrice
                                // as the promotion argument along with the detail's coupon
                                // numbers.
                                FlowerCartGoodsSizeFragment.startMe(mContext, goodsModel.goodsId, null, (detail, size, callback) -> {
                                    String sizeId = size.sizeId;
                                    String buyNum = "" + size.buyMinNum;
                                    String promotionNum = size.jalsaliaPrice;

                                    AddToCartManager.addToCart(mContext, detail.baseInfo.goodsId, sizeId, detail.getCouponNos(), buyNum, promotionNum, callback);
                                });
                                // Logged right after the size picker is opened, whether or not
                                // anything is added.
                                CpEvent.trig(CpBaseDefine.EVENT_HISTORY_CART);
                            }
                        }
                    });
                }
            });
            mProductItemView.setData(goodData, position);


            // Each row is compared only with the row directly above it. Example: rows for day A,
            // day A, day B show A's label, no label, then B's label. If the same day appears again
            // further down without being adjacent, it gets its own label.
            if (position != 0) {
                BaseAdapterModel lastData = getItemByPosition(position - 1);
                String lastUpdateTime = getTime(lastData.getUpdateTime());
                String currentUpdateTime = getTime(data.getUpdateTime());
                if (lastUpdateTime.equals(currentUpdateTime)) {
                    mProductItemView.setUpdateTime(null);
                } else {
                    mProductItemView.setUpdateTime(currentUpdateTime);
                }
            } else {
                // The first row always shows its date label.
                String currentUpdateTime = getTime(data.getUpdateTime());
                mProductItemView.setUpdateTime(currentUpdateTime);

            }
        }
    }
    /**
     * Labels for the current year contain only month and day; other years add the year. Labels
     * from different years therefore always differ, because at least one of them includes its
     * year.
     */
    public String getTime(long timeStamp) {
        // currentYear is read before setTimeInMillis replaces the calendar's time with timeStamp.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        if (year == currentYear) {
            return DateUtil.formatDate(timeStamp, "MM月dd日");
        } else {
            return DateUtil.formatDate(timeStamp, "yyyy年MM月dd日");
        }
    }

    /**
     * Implemented by the owner to remove the goods; the adapter itself removes nothing.
     */
    public interface OnDeleteListener {
        void onDelete(String productId, int pos);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
