/*
 * Feeds a horizontal RecyclerView with product cards built from GoodList entries, and appends one
 * trailing "more" cell when an ad item is supplied. getItemCount, getItemViewType and
 * onCreateViewHolder all branch on whether mItem is null: with an ad item the count grows by one
 * and the position equal to the list size becomes the footer type. onBindViewHolder fills price,
 * name and image for product cells and leaves the footer as inflated. Tapping a card image opens
 * the product detail page and sends a statistics event, while tapping the footer passes the ad
 * item to AdDispatchManager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodListHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; TYPE_FOOT evaluates to 1.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOT = TYPE_NORMAL + 1;
    /**
     * Starts as an empty list so the count and binding work before any setList call.
     */
    private List<GoodList> mList = new ArrayList<>();
    private Context mContext;
    /**
     * When null the adapter shows no footer cell; when set it is the ad dispatched from the
     * footer.
     */
    private SalesADDataItem mItem = null;
    public GoodListHorizontalAdapter(Context context) {
        this(context,null);
    }
    public GoodListHorizontalAdapter(Context context, SalesADDataItem item) {
        this.mContext = context;
        this.mItem = item;
    }
    /**
     * Null or empty input is ignored, so the previous list stays shown and no refresh happens.
     */
    public void setList(List<GoodList> list) {
        if (list != null && list.size() > 0) {
            mList = list;
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces both the list and the ad item and always refreshes, so a null item here removes the
     * footer.
     */
    public void setList(List<GoodList> list,SalesADDataItem item) {
        this.mItem = item;
        mList = list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer layout is used only when an ad item exists, matching the extra position
        // counted in getItemCount.
        if(mItem != null && viewType==TYPE_FOOT){
            View view = LayoutInflater.from(mContext).inflate(R.layout.ad_goodlist_more_icon, parent, false);
            holder = new FootViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_ad_goodlist_item, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 goods and an ad item, positions 0 to 3 are TYPE_NORMAL and position 4 is
        // TYPE_FOOT.
        if(mItem == null){
            return TYPE_NORMAL;
        }else if(position == mList.size()){
            return TYPE_FOOT;
        }else{
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer position has no GoodList behind it, and this return also keeps the ViewHolder
        // cast below from meeting a FootViewHolder.
        if (mList.size() <= 0 || (mItem != null && position == mList.size())) {
            return;
        }
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.newPrice.setText(String.valueOf(mList.get(position).jalsaliaPrice));
        // Holders are recycled, so both branches reset text style and the strike-through flag
        // rather than relying on the previous binding.
        if (mList.get(position).isFixedPrice){
            viewHolder.oldPrice.setTextAppearance(mContext, R.style.good_item_discount);
            viewHolder.oldPrice.setText(R.string.fixed_price_text);
            // Clears only the strike-through bit and keeps any other paint flags.
            viewHolder.oldPrice.setPaintFlags(viewHolder.oldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            viewHolder.oldPrice.setTextAppearance(mContext, R.style.good_item_old_price_middle);
            viewHolder.oldPrice.setText(String.format(mContext.getString(R.string.good_list_item_price), String.valueOf(mList.get(position).marketPrice)));
            // Sets only the strike-through bit so the market price is shown struck out.
            viewHolder.oldPrice.setPaintFlags(viewHolder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        viewHolder.goodName.setText(mList.get(position).productName);
        GlideUtils.loadImage(mContext, viewHolder.img, mList.get(position).imagePrefixURL, R.drawable.main_goodlist_img_bg, 0, false, false);
        // A new listener replaces the old one on each bind; it reads the list at the position
        // captured when this cell was bound.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               GoodList item= mList.get(position);
               V2GoodDetailExtra v2GoodDetailExtra = new V2GoodDetailExtra();
               v2GoodDetailExtra.pageFrom = MineController.PAGE_FROM_GOOD_CART;
               v2GoodDetailExtra.makeUp = item.makeUp;
               v2GoodDetailExtra.goodsId= item.productId;
               // Opens the detail page first, then reports the brand name and id with the event.
               MineController.gotoGoodDetailPage(mContext,v2GoodDetailExtra);
                //cp事件 专场单品外露
                Map<String,String> map= new HashMap<>();
                map.put("zhuanchang_id",item.brandName);
                map.put("zhuanchang1_id",item.brandId);
                CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SHOUYE_DANPINWAILOU, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer when an ad item is present.
        return mItem == null ? mList.size(): mList.size()+1;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView newPrice;
        private TextView oldPrice, goodName;
        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.ad_good_img);
            newPrice = (TextView) view.findViewById(R.id.ad_good_vip_price);
            oldPrice = (TextView) view.findViewById(R.id.ad_good_old_price);
            goodName = (TextView) view.findViewById(R.id.ad_good_title);
            ViewGroup.LayoutParams params = img.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Multiplying before dividing keeps integer precision; e.g. a 1080 px display gives
            // 1080*185/750 = 266 px, used for both image sides.
            int displayWidth = AndroidUtils.getDisplayWidth()*185/750;
            params.width = displayWidth;
            params.height = displayWidth;
            img.setLayoutParams(params);
            // The title gets the same width as the square image so long names wrap inside the
            // card.
            ViewGroup.LayoutParams goodparams = goodName.getLayoutParams();
            if (goodparams == null) {
                goodparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            goodparams.width = displayWidth;
            goodName.setLayoutParams(goodparams);
        }
    }
    public class FootViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout layout;
        public FootViewHolder(View itemView) {
            super(itemView);
            // Logs each footer holder creation.
            LogUtils.debug("GoodListHorizontalAdapter","FootViewHolder");
            layout= (LinearLayout)itemView.findViewById(R.id.more_layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mItem at click time, so it dispatches whatever item the latest setList
                    // stored.
                    AdDispatchManager.dispatchAd(mContext, mItem);
                }
            });
        }
    }
}
