/*
 * Shows a vertical list of sign-in tasks from CpsSignInfo.SignTask items, set up with the same
 * adapter, provider and click forwarding as the day task list. Each TaskHolder shows a count, the
 * reward, a title, a completed/total text and a percentage progress bar, and styles its status
 * button from status. Button taps go to the listener from setOnClickSignListener, which is read
 * when the click happens.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.List;

public class CpsCheckInSignTaskListView extends RecyclerView {

    QuickMultiAdapter adapter;
    OnClickSignListener onClickSignListener;

    public CpsCheckInSignTaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(CpsSignInfo.SignTask.class, new TaskProvider());
        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setTasklist(List<CpsSignInfo.SignTask> list) {
        adapter.refreshList(list);
    }

    class TaskProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new TaskHolder(parent);
        }
    }

    class TaskHolder extends QuickMultiViewHolder<CpsSignInfo.SignTask> {

        TextView tvProgress, btnStatus, tvIconText, tvReward, tvTips;
        ProgressBar progressBar;

        public TaskHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_officer_checkin_task_item, parent, false));
            findView();
        }

        public void setValue(CpsSignInfo.SignTask value, int position) {
            // A totalCnt of 0 leaves the icon text empty rather than showing "0".
            tvIconText.setText(value.totalCnt != 0 ? value.totalCnt + "" : "");
            tvReward.setText("+" + value.reward);
            tvTips.setText(value.title);
            // Example: completedCnt 3 and totalCnt 7 show "3/7".
            tvProgress.setText(String.format("%d/%d", value.completedCnt, value.totalCnt));

            // Only status 1 enables the button; 0, 2 and any other value disable it, so taps reach
            // the listener only for status 1. Each branch sets text, colour, enabled state and
            // background, so a recycled holder keeps nothing from its previous task.
            if (value.status == 0) {
                btnStatus.setText("未完成");
                btnStatus.setTextColor(Color.parseColor("#979797"));
                btnStatus.setEnabled(false);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_f4f4f4_15);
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
                btnStatus.setText("");
                btnStatus.setTextColor(Color.parseColor("#979797"));
                btnStatus.setEnabled(false);
                btnStatus.setBackgroundResource(R.drawable.bg_shape_f4f4f4_15);
            }

            btnStatus.setOnClickListener(v -> {
                if (onClickSignListener != null) {
                    onClickSignListener.onClick(value);
                }
            });

            // This guard avoids integer division by zero. Otherwise the percentage is truncated,
            // e.g. 3 of 7 gives 300 / 7 = 42.
            if (value.totalCnt == 0) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(value.completedCnt * 100 / value.totalCnt);
            }
        }

        private void findView() {
            tvProgress = itemView.findViewById(R.id.cps_officer_sign_task_progress);
            tvIconText = itemView.findViewById(R.id.cps_officer_sign_task_icon_text);
            tvReward = itemView.findViewById(R.id.cps_officer_sign_task_reward_text);
            tvTips = itemView.findViewById(R.id.cps_officer_sign_task_tips);
            btnStatus = itemView.findViewById(R.id.cps_officer_sign_task_status);
            progressBar = itemView.findViewById(R.id.cps_officer_sign_task_progress_bar);
        }
    }

    public interface OnClickSignListener {
        void onClick(CpsSignInfo.SignTask item);
    }

    public void setOnClickSignListener(OnClickSignListener onClickSignListener) {
        this.onClickSignListener = onClickSignListener;
    }
}
