/*
 * Shows a vertical list of ad images and overlays a countdown on the second row. Each item is
 * wrapped in DataWrapper so the multi-type adapter can pick AdProvider by class. setListData
 * replaces the rows. setAllowanceInfo stores the allowance state and rebinds every visible row,
 * and AdViewHolder.setValue reads that state at bind time to decide whether the timer runs. Each
 * row sizes its image to the display width from the item's reported dimensions and hides the image
 * if loading fails.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.internal.BaselineLayout;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class AllowanceInfoAdListView extends RecyclerView{

    /**
     * Only DataWrapper is registered with this adapter, so every row passed to it must be a
     * DataWrapper instance.
     */
    QuickMultiAdapter adapter;
    AllowanceResponse allowanceInfo;

    public AllowanceInfoAdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new AdProvider());
        setAdapter(adapter);
    }


    public void setListData(List<SalesADDataItemV2> data){
        // The list holds wrappers rather than SalesADDataItemV2 because the adapter maps rows by
        // wrapper class; a null input yields an empty list, which clears the rows.
        List list = new ArrayList();
        if(data != null){
            for(SalesADDataItemV2 item:data){
                list.add(new DataWrapper(item));
            }
        }
        adapter.refreshList(list);
    }

    public void setAllowanceInfo(AllowanceResponse info){
        this.allowanceInfo = info;
        // Rebinds all rows without changing their data, so the timer visibility and remaining time
        // in setValue pick up the new state.
        adapter.notifyDataSetChanged();
    }

    class AdProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new AdViewHolder(parent);
        }
    }

    /**
     * Gives ad items a class the adapter can map to AdProvider; the wrapped data may be null,
     * which setValue handles.
     */
    static class DataWrapper implements QuickItemModel.ItemModel{

        DataWrapper(SalesADDataItemV2 data){
            this.data = data;
        }

        SalesADDataItemV2 data;

    }

    class AdViewHolder extends QuickMultiViewHolder<DataWrapper>{

       AllowanceTimerView timerView;
       ImageView imageView;
       int maxWidth;
       BaselineLayout baseline;

        public AdViewHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_allowance_adview_layout,parent,false));
            imageView = itemView.findViewById(R.id.item_recy_adview_gif_image);
            baseline = itemView.findViewById(R.id.item_recy_adview_baseline);
            timerView = itemView.findViewById(R.id.item_recy_adview_timer);
            timerView.init(R.layout.layout_allowance_info_timer_view);
            timerView.setDayStartLabel("距离津贴过期还剩:");
            // The full display width is used as the image width, and heights below are scaled from
            // it.
            maxWidth = AndroidUtils.getDisplayWidth();
        }

        @Override
        public void setValue(DataWrapper value, int position) {
            // The timer shows only on the row at adapter position 1 and only when the allowance is
            // accepted; every other bind stops any timer left over from an earlier use of this
            // recycled holder.
            boolean hasTime = allowanceInfo != null && allowanceInfo.allowanceInfo.isAccept;
            timerView.setVisibility(hasTime && position == 1? View.VISIBLE:View.GONE);

            if(hasTime && position == 1){
                timerView.startTimer(allowanceInfo.allowanceInfo.remainTime);
            }else{
                timerView.stopTimer();
            }

            SalesADDataItemV2 salesADDataItemV2 = value.data;

            if(salesADDataItemV2 != null && salesADDataItemV2.getAdImage()!=null){
                try {
                    int h = salesADDataItemV2.getImageHeight();
                    int w = salesADDataItemV2.getImageWidth();
                    if(h > 0 && w > 0){
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        if(lp == null){
                            lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Keeps the image's aspect ratio at full width: with maxWidth 1080, h 400
                        // and w 750, 1080*400/750 gives a height of 576.
                        lp.height = Math.round(maxWidth*h/w);
                        lp.width = maxWidth;
                        imageView.setLayoutParams(lp);
                    }
                }catch (Exception e){

                }
            }

            // A null item loads an empty URL. Both listener methods return false so Glide still
            // handles the result itself, while the image is hidden on failure and shown on
            // success.
            String adUrl = salesADDataItemV2 != null?salesADDataItemV2.getImageUrl():"";
            GlideUtils.loadRoundCornersImage(AllowanceInfoAdListView.this.getContext(),
                    adUrl,imageView
                    ,-1,-1,0,false,false,false,false,-1, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });


            // Tapping hands the bound item, which may be null, to AdDispatchManager.
            imageView.setOnClickListener(v -> AdDispatchManager.dispatchAd(getContext(),salesADDataItemV2));

        }

        /**
         * Clears the image and collapses it to zero height at full width, so a stale picture or
         * size does not show before the next setValue.
         */
        public void reset() {
            imageView.setImageDrawable(null);

            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if(lp == null){
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.height = 0;
            lp.width = maxWidth;
            imageView.setLayoutParams(lp);
        }
    }

}
