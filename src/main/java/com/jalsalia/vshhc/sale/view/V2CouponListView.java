/*
 * Shows a paged, vertical list of coupons. Each row can expand to show its use and claim periods,
 * and each row's action button depends on the list mode. Callers load the first page with
 * setListData and later pages with appendList. Both wrap each V2CouponItem in a DataWrapper and
 * may end the list with a footer row, which the inner adapter tells apart by the wrapper's type.
 * Button clicks go out through the bind and use listeners, while expanding changes the item itself
 * and redraws the whole list. Mode and listeners are read when rows bind, but showBottom is read
 * only when data is loaded.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;

import com.synerel.sdk.vippms.model.V2CouponProductInfo;

import java.util.ArrayList;
import java.util.List;

public class V2CouponListView extends XRecyclerView{


    /**
     * Values for mode. MODE_GET offers claiming and MODE_USE shows usage state with a use action.
     * Any other value, such as MODE_CART, hides the button.
     */
    public static final int MODE_GET = 0;
    public static final int MODE_USE = 1;
    public static final int MODE_CART = 2;


    CouponListAdapter adapter;

    /**
     * Rows in display order: type 0 holds a coupon and type 1 is the footer with no coupon. The
     * adapter reads this list directly by position.
     */
    private List<DataWrapper> listData=new ArrayList<>();

    private OnCouponBindListener onCouponBindListener;
    private OnCouponUseListener onCouponUseListener;

    private int mode=MODE_GET;

    /**
     * Page counter for callers' paging. setListData resets it to 1 and each non-null appendList
     * raises it by one, so after page 1 and two more pages it reads 3.
     */
    private int currentPage = 1;

    /**
     * Total passed with the latest load. It is only stored; the footer test uses the value passed
     * to each load call.
     */
    private int total;

    /**
     * Read only when data is loaded, so set it before setListData or appendList.
     */
    private boolean showBottom;//显示底部提示文字

    /**
     * The goods each coupon applies to, as the pop-up's view model holds them.
     */
    private V2CouponProductInfo productInfo;


    public V2CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter=new CouponListAdapter();
        setAdapter(adapter);
    }


    /**
     * Replaces all rows and resets the page to 1. With showBottom on, a footer is added once the
     * loaded count reaches total: 10 coupons with total 10 give 11 rows ending in the footer,
     * while 8 with total 20 give 8 rows. A null list leaves the list empty but still refreshes.
     */
    public void setListData(List<V2CouponItem> list,int total) {
        listData.clear();
        this.currentPage=1;
        this.total = total;

        if(list!=null) {
            for (V2CouponItem item : list) {
                DataWrapper dataWrapper=new DataWrapper();
                dataWrapper.type=0;
                dataWrapper.couponItem=item;
                listData.add(dataWrapper);
            }

            // The non-empty check keeps an empty result from showing only a footer.
            if(showBottom && listData.size()!=0) {
                if (listData.size() >= total) {
                    DataWrapper dataWrapper = new DataWrapper();
                    dataWrapper.type = 1;
                    listData.add(dataWrapper);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the next page after the current rows; a null list changes nothing, not even the page
     * counter or total. The footer test counts every row already present, so 10 earlier rows plus
     * 5 new ones against a total of 15 adds the footer.
     */
    public void appendList(List<V2CouponItem> list,int total){
        if(list!=null){
            this.currentPage++;
            for(V2CouponItem item:list) {
                DataWrapper dataWrapper = new DataWrapper();
                dataWrapper.type = 0;
                dataWrapper.couponItem = item;
                listData.add(dataWrapper);
            }

            if(showBottom && listData.size()!=0) {
                if (listData.size() >= total) {
                    DataWrapper dataWrapper = new DataWrapper();
                    dataWrapper.type = 1;
                    listData.add(dataWrapper);
                }
            }
            this.total = total;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes every row because the button text, state and status image are all chosen from mode
     * at bind time.
     */
    public void setMode(int mode) {
        this.mode = mode;
        adapter.notifyDataSetChanged();
    }
    public void setProductInfo(V2CouponProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setOnCouponUseListener(OnCouponUseListener onCouponUseListener) {
        this.onCouponUseListener = onCouponUseListener;
    }

    public void setOnCouponBindListener(OnCouponBindListener onCouponBindListener) {
        this.onCouponBindListener = onCouponBindListener;
    }

    public interface OnCouponBindListener{
        void onBind(V2CouponItem couponItem);
    }

    public interface OnCouponUseListener{
        void onUse(V2CouponItem couponItem);
    }

    /**
     * One row of the list; couponItem is null for the footer.
     */
    class DataWrapper{
        V2CouponItem couponItem;
        int type;
    }

    class CouponListAdapter extends RecyclerView.Adapter{

        @Override
        public int getItemViewType(int position) {
            return listData.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 0 yields the footer holder.
            if(viewType==0) {
                return new CouponListViewHolder(parent);
            }else{
                return new BottomViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer rows need no binding since their layout is static.
            if(holder instanceof CouponListViewHolder){
                DataWrapper dataWrapper=listData.get(position);
                ((CouponListViewHolder)holder).setValue(dataWrapper.couponItem,position);
            }
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }


    class BottomViewHolder extends RecyclerView.ViewHolder{

        public BottomViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nomore, parent, false));
        }

    }

    class CouponListViewHolder extends RecyclerView.ViewHolder {

        public CouponListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_coupon_v2_list, parent, false));
        }

        /**
         * Binds one coupon row. Holders are recycled, so each mode branch sets text, enabled
         * state, visibility and click listener again, and nothing from the coupon previously shown
         * in this holder carries over.
         */
        public void setValue(V2CouponItem item, int position) {
            ImageView couponStatusImg = itemView.findViewById(R.id.item_coupon_list_status_img);
            TextView couponStatusFav = itemView.findViewById(R.id.item_coupon_list_status_fav);
            TextView couponStatusCouponName = itemView.findViewById(R.id.item_coupon_list_status_couponname);
            TextView couponStatusDesc = itemView.findViewById(R.id.item_coupon_list_desc);

            TextView couponBtn = itemView.findViewById(R.id.item_coupon_list_btn);
            TextView couponEndtime = itemView.findViewById(R.id.item_coupon_list_endtime);


            View couponExpend = itemView.findViewById(R.id.item_coupon_list_expend);
            View couponExpendLayoutTop = itemView.findViewById(R.id.item_coupon_list_expend_layout_top);
            View couponExpendLayoutBottom = itemView.findViewById(R.id.item_coupon_list_expend_layout_bottom);
            TextView couponExpendTimeUse = itemView.findViewById(R.id.item_coupon_list_expend_time_use);
            TextView couponExpendTimeGet = itemView.findViewById(R.id.item_coupon_list_expend_time_get);


            // Expanded state lives on the coupon item, so it survives scrolling and rebinding.
            couponExpendLayoutTop.setVisibility(item.isExpend?View.VISIBLE:View.GONE);
            couponExpendLayoutBottom.setVisibility(item.isExpend?View.VISIBLE:View.GONE);

            // A period is shown only when both of its ends are non-empty. Otherwise the label is
            // left without dates and the short end-time text is cleared.
            if(!TextUtils.isEmpty(item.useBeginTime)&& !TextUtils.isEmpty(item.useEndTime)) {
                couponExpendTimeUse.setText("使用时间：" + item.useBeginTime + " - " + item.useEndTime);
                couponEndtime.setText(item.useBeginTime + " - " + item.useEndTime);
            }else{
                couponExpendTimeUse.setText("使用时间：");
                couponEndtime.setText("");
            }
            if(!TextUtils.isEmpty(item.activateBeginTime)&& !TextUtils.isEmpty(item.activateEndTime)) {
                couponExpendTimeGet.setText("领取时间：" + item.activateBeginTime + " - " + item.activateEndTime);
            }else{
                couponExpendTimeGet.setText("领取时间：");
            }

            couponStatusFav.setText(item.fav);
            couponStatusCouponName.setText(item.couponName);
            couponStatusDesc.setText(item.couponDesc);

            // Toggles the expansion and redraws the whole list. When a row is opened and the top
            // of its expand control lies within 100dp of the screen's bottom edge, the list
            // scrolls up by 100dp. The scroll is posted so it runs after this click returns rather
            // than during it.
            couponExpend.setOnClickListener(v->{
                item.isExpend = !item.isExpend;
                adapter.notifyDataSetChanged();

                int[] location=new int[2];
                v.getLocationOnScreen(location);

                //如果展开低于屏幕的高度，向上移动
                if(item.isExpend && (Math.abs(Utils.getScreenHeight(getContext())-location[1]) <= Utils.dip2px(getContext(),100))){
                    getHandler().post(()->{
                        V2CouponListView.this.smoothScrollBy(0,Utils.dip2px(V2CouponListView.this.getContext(),100));
                    });
                }
            });

            if(mode == MODE_GET) {
                couponStatusImg.setImageResource(R.drawable.img_coupon_status_normal);
                couponBtn.setVisibility(View.VISIBLE);
                // A coupon already claimed gets a disabled button; any other status leaves it
                // enabled.
                if(item.couponGetStatus == V2CouponItem.GetStatus.Get.status){
                    couponBtn.setEnabled(false);
                    couponBtn.setText("已领取");
                }else{
                    couponBtn.setEnabled(true);
                    couponBtn.setText("领取");
                }
                // Hands the coupon to the bind listener, if one is set.
                couponBtn.setOnClickListener(v -> {
                    if (onCouponBindListener != null) {
                        onCouponBindListener.onBind(item);
                    }
                });
            }else if(mode == MODE_USE){
                couponBtn.setVisibility(View.VISIBLE);
                couponBtn.setOnClickListener(v->{
                    if(onCouponUseListener!=null){
                        onCouponUseListener.onUse(item);
                    }
                });


                // Status 0 is usable and 1 is used. Any other value is shown as expired, with the
                // unable status image.
                if(item.couponUseStatus == 0){
                    couponBtn.setText("可使用");
                    couponBtn.setEnabled(true);
                    couponStatusImg.setImageResource(R.drawable.img_coupon_status_normal);
                }else if(item.couponUseStatus == 1){
                    couponBtn.setText("已使用");
                    couponBtn.setEnabled(false);
                    couponStatusImg.setImageResource(R.drawable.img_coupon_status_unable);
                }else{
                    couponBtn.setEnabled(false);
                    couponBtn.setText("已失效");
                    couponStatusImg.setImageResource(R.drawable.img_coupon_status_unable);
                }
            }else {
                // Any other mode, including MODE_CART, hides the button and drops its listener.
                couponBtn.setText("");
                couponBtn.setEnabled(false);
                couponBtn.setVisibility(View.GONE);
                couponBtn.setOnClickListener(null);
                couponStatusImg.setImageResource(R.drawable.img_coupon_status_normal);
            }

        }


    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Overrides the counter, which the next setListData resets to 1.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
}
