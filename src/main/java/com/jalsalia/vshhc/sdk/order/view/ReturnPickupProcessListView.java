/*
 * Shows the steps of a return's pickup progress as a vertical timeline list. The constructor sets
 * up a QuickMultiAdapter with a single provider for ReturnProcessModel items. setListData wraps
 * each model in a QuickItemModel and hands the list to that adapter. Each row is bound by
 * ProcessViewHolder, which styles it by position: the first row is highlighted and has no upper
 * connector, and the last row has no lower connector. Because the holder reads the adapter's item
 * count to find the last row, row styling depends on the whole list last passed to setListData.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.returngoods.model.entity.ReturnProcessModel;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReturnPickupProcessListView extends RecyclerView {

    /**
     * Shared with the inner view holder, which reads getItemCount from it to recognise the last
     * row.
     */
    QuickMultiAdapter adapter;

    public ReturnPickupProcessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);

        adapter = new QuickMultiAdapter();
        ReturnProcessProvider returnProcessProvider = new ReturnProcessProvider();
        // Registering by model class means every wrapped ReturnProcessModel is rendered by
        // ReturnProcessProvider's holder.
        adapter.registerProvider(ReturnProcessModel.class, returnProcessProvider);
        setAdapter(adapter);
    }

    public void setListData(List<ReturnProcessModel> data) {
        List<QuickItemModel> listData = new ArrayList<>();
        // A null list is ignored, so the rows from the previous call stay on screen; an empty list
        // is still passed on, as an empty list.
        if (data != null) {
            for (ReturnProcessModel processModel : data) {
                listData.add(new QuickItemModel(processModel));
            }
            adapter.refreshListData(listData);
        }
    }


    /**
     * Supplies one ProcessViewHolder per row; the holder uses the outer view's adapter field to
     * find the item count.
     */
    class ReturnProcessProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new ProcessViewHolder(parent);
        }

        class ProcessViewHolder extends QuickMultiViewHolder<ReturnProcessModel> {

            View bgView;
            View line1;
            View line2;
            View line3;
            ImageView icPoint;
            TextView tvTitle;
            TextView tvContent;
            TextView tvDate;

            public ProcessViewHolder(ViewGroup viewGroup) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recy_return_pickup_process_view, viewGroup, false));
                findView();
            }

            @Override
            public void setValue(ReturnProcessModel processModel, int position) {
                // Position 0 is checked first, so a single-row list (count 1) gets first-row
                // styling and keeps line3 visible even though it is also the last row. With three
                // rows, row 0 is first, row 2 is last and row 1 takes the middle branch.
                if (position == 0) {
                    line1.setVisibility(GONE);
                    icPoint.setImageResource(R.mipmap.icon_return_transport_point_green);
                    tvTitle.setTextColor(Color.parseColor("#333333"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                    line3.setVisibility(VISIBLE);
                } else if (position == adapter.getItemCount() - 1) {
                    line1.setVisibility(VISIBLE);
                    icPoint.setImageResource(R.mipmap.icon_return_transport_point);
                    tvTitle.setTextColor(Color.parseColor("#989898"));
                    tvContent.setTextColor(Color.parseColor("#989898"));
                    line3.setVisibility(GONE);
                } else {
                    line1.setVisibility(VISIBLE);
                    icPoint.setImageResource(R.mipmap.icon_return_transport_point);
                    tvTitle.setTextColor(Color.parseColor("#989898"));
                    tvContent.setTextColor(Color.parseColor("#989898"));
                    line3.setVisibility(VISIBLE);
                }


                // Text is set the same way for every position, after the position-based styling
                // above.
                tvTitle.setText(processModel.groupName);
                tvContent.setText(processModel.content);
                tvDate.setText(processModel.createTime);
            }

            /**
             * Looks up the child views once when the holder is created, so rebinding in setValue
             * does no view lookups.
             */
            private void findView() {
                bgView = itemView.findViewById(R.id.item_recy_return_pickup_process_background);
                line1 = itemView.findViewById(R.id.item_recy_return_pickup_process_line_1);
                line2 = itemView.findViewById(R.id.item_recy_return_pickup_process_line_2);
                line3 = itemView.findViewById(R.id.item_recy_return_pickup_process_line_3);
                icPoint = itemView.findViewById(R.id.item_recy_return_pickup_process_point);
                tvTitle = itemView.findViewById(R.id.item_recy_return_pickup_process_title);
                tvContent = itemView.findViewById(R.id.item_recy_return_pickup_process_content);
                tvDate = itemView.findViewById(R.id.item_recy_return_pickup_process_date);
            }
        }
    }
}
