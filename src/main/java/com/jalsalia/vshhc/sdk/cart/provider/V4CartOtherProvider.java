/*
 * Renders a cart row that sums up goods no longer on sale and lets the user remove them all in one
 * request. The holder shows the count of size ids in a text view. It hides the delete button while
 * the shared cart controller is in editing mode. Confirming the dialog logs a statistics event,
 * shows a progress indicator and sends every size id, joined by commas, to the cart manager. On
 * success it broadcasts a cart refresh.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.request.V2DeleteProductParam;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class V4CartOtherProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new CartOtherViewHolder(parent);
    }

    public static class DataWrapper implements QuickItemModel.ItemModel{
        public static int TYPE = 4098;
        /**
         * Size ids of the items this row stands for. The list's size drives the count text, and
         * the whole list goes into one delete request. It starts empty, so an empty row shows a
         * count of zero.
         */
        public List<String> sizeIds = new ArrayList<>();
    }

    class CartOtherViewHolder extends QuickMultiViewHolder<DataWrapper>{

        TextView mTvGoodsCount;
        View mDeleteBtn;

        public CartOtherViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_other_view,parent,false));
            findView();
        }

        @Override
        public void setValue(DataWrapper value, int position) {
            //按钮
            mDeleteBtn.setVisibility(CartCreator.getCartController().isEditting()?View.GONE:View.VISIBLE);
            //数量
            mTvGoodsCount.setText(value.sizeIds.size()+"款商品已下架");

            // Listeners are set again on every bind so they capture the current value; tapping the
            // row body resets the controller's delete state.
            itemView.setOnClickListener(view -> {
                CartCreator.getCartController().resetDeleteStatus();
            });
            mDeleteBtn.setOnClickListener(view -> {

                // A confirmation dialog with a cancel button that does nothing and a confirm
                // button that runs the deletion.
                new CustomDialogBuilder(itemView.getContext())
                        .text("确定要删除所选商品吗?")
                        .leftBtn("取消",null)
                        .rightBtn("确认",(dialog,which)->{
                            StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.cart_clean);
                            FLowerSupport.showProgress(itemView.getContext());
                            V2DeleteProductParam param = new V2DeleteProductParam();

                            // Joins the ids with commas, e.g. ["11","12"] becomes "11,12"; an
                            // empty list yields an empty string.
                            param.sizeIds = TextUtils.join(",",value.sizeIds);
                            CartCreator.getCartManager().deleteProductV2(param, new VipAPICallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    // Progress is hidden in both callbacks, so the indicator is
                                    // removed whichever way the request ends.
                                    FLowerSupport.hideProgress(itemView.getContext());
                                    FLowerSupport.showTip(itemView.getContext(),"删除成功");
                                    // Asks local listeners to refresh the cart once the deletion
                                    // has succeeded.
                                    LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);

                                }

                                @Override
                                public void onFailed(VipAPIStatus status) {
                                    super.onFailed(status);
                                    FLowerSupport.hideProgress(itemView.getContext());
                                    // Shows the message from the failure status, and no refresh
                                    // broadcast is sent in this case.
                                    FLowerSupport.showTip(itemView.getContext(),status.getMessage());
                                }
                            });
                        }).show();
            });


        }

        /**
         * Caches the two views once per holder so that setValue does not search the layout on each
         * bind.
         */
        private void findView(){
            mTvGoodsCount = (TextView) itemView.findViewById(R.id.item_cart_other_content);
            mDeleteBtn = itemView.findViewById(R.id.item_cart_other_delete);
        }
    }
}
