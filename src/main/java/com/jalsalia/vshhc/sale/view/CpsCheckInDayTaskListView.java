/*
 * Shows a vertical list of daily tasks from CpsSignInfo.DayTask items, bound through a single
 * provider registered on the adapter for that class. setTasklist hands the whole list to the
 * adapter. Each TaskHolder then picks an icon from taskId, and a button label, colour, background
 * and enabled state from status. Taps on the status button pass the task to the listener from
 * setOnClickShareListener; that field is read at click time, so the listener can be set after rows
 * are bound.
 */
package com.jalsalia.vshhc.sale.view;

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

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.List;

public class CpsCheckInDayTaskListView extends RecyclerView {

    QuickMultiAdapter adapter;
    OnClickShareListener onClickShareListener;

    public CpsCheckInDayTaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(CpsSignInfo.DayTask.class, new TaskProvider());
        setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling disabled, this list does not dispatch nested scroll events to a
        // scrolling parent.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setTasklist(List<CpsSignInfo.DayTask> list) {
        adapter.refreshList(list);
    }

    class TaskProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new TaskHolder(parent);
        }
    }

    class TaskHolder extends QuickMultiViewHolder<CpsSignInfo.DayTask> {

        ImageView ivIcon;
        TextView tvTips, tvReward, btnStatus, tvRemind;

        public TaskHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_officer_day_task_item, parent, false));
            findView();
        }

        /**
         * The reward is shown with a leading plus sign, e.g. reward 5 becomes "+5".
         */
        public void setValue(CpsSignInfo.DayTask value, int position) {
            tvReward.setText("+" + value.reward);
            tvTips.setText(value.title);

            // The icon depends only on taskId. Any id other than 3 or 4 gets a transparent image,
            // which also clears an icon left on this recycled holder by an earlier bind.
            if (value.taskId == 3) { // 分享
                ivIcon.setImageResource(R.mipmap.img_cps_day_task_type_share);
            } else if (value.taskId == 4) { // 下单
                ivIcon.setImageResource(R.mipmap.img_cps_day_task_type_buy);
            } else {
                ivIcon.setImageResource(R.drawable.transparent);
            }

            // Statuses 0 and 1 give an enabled button, 2 a disabled one, and any other value a
            // disabled grey button with empty text. Every branch sets all four properties because
            // holders are recycled and would otherwise keep the previous task's styling.
            if (value.status == 0) {
                btnStatus.setTextColor(Color.parseColor("#ffffff"));
                btnStatus.setText("去分享");
                btnStatus.setEnabled(true);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_ff68d5_ff6644_gradient_15);
            } else if (value.status == 1) {
                btnStatus.setTextColor(Color.parseColor("#ffffff"));
                btnStatus.setText("待领取");
                btnStatus.setEnabled(true);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_ff9e68_ff3131_gradient_15);
            } else if (value.status == 2) {
                btnStatus.setTextColor(Color.parseColor("#ffffff"));
                btnStatus.setText("已完成");
                btnStatus.setEnabled(false);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_ffb0dc_ffb1a7_gradient_15);
            } else {
                btnStatus.setTextColor(Color.parseColor("#979797"));
                btnStatus.setText("");
                btnStatus.setEnabled(false);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_f4f4f4_15);
            }

            // The reminder line appears only on rows whose taskId is 4.
            tvRemind.setVisibility(value.taskId == 4 ? View.VISIBLE : View.GONE);

            // The listener is attached in every status. A disabled view does not fire click
            // callbacks, so only status 0 and 1 rows can reach the listener by a tap.
            btnStatus.setOnClickListener(v -> {
                if (onClickShareListener != null) {
                    onClickShareListener.onClick(value);
                }
            });
        }

        private void findView() {
            ivIcon = itemView.findViewById(R.id.cps_officer_day_task_icon);
            tvReward = itemView.findViewById(R.id.cps_officer_day_task_reward_text);
            tvTips = itemView.findViewById(R.id.cps_officer_day_task_tips);
            btnStatus = itemView.findViewById(R.id.cps_officer_day_task_status);
            tvRemind = itemView.findViewById(R.id.cps_officer_day_task_remind);
        }
    }

    public interface OnClickShareListener {
        void onClick(CpsSignInfo.DayTask item);
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }
}
