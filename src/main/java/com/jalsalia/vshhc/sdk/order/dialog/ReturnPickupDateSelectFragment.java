/*
 * A bottom-anchored dialog lets the user pick a pickup day and then a time slot within that day,
 * from a list passed in through the fragment arguments. getInstance packs the day list and the
 * preselected day and hour strings into one Serializable bundle entry. onViewCreated sets up both
 * lists, then a posted runnable resolves the preselection, or falls back to the first day and that
 * day's first slot. Both view holders read and write the fragment's selectVisitTime and selectHour
 * fields, so picking a day replaces the hour list and resets the hour. Confirm hands both fields
 * to the callback, where the hour can be null, and then dismisses.
 */
package com.jalsalia.vshhc.sdk.order.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.returngoods.model.result.ReturnVisitTime;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The callback is a plain field and is not in the arguments bundle, so a fragment recreated by the
 * framework comes back without one until setOnSelectCallback is called again.
 */
public class ReturnPickupDateSelectFragment extends DialogFragment {

    private OnSelectCallback onSelectCallback;
    View btnCancel;
    View btnSubmit;
    RecyclerView visitTimeListView;
    RecyclerView hourListView;
    QuickMultiAdapter visitTimeAdapter;
    QuickMultiAdapter hourAdapter;
    /**
     * Current selection, shared by the confirm button and both view holders; it stays null until
     * the posted runnable in onViewCreated has run.
     */
    ReturnVisitTime selectVisitTime;
    ReturnVisitTime.HourOptionList selectHour;

    /**
     * The two strings are later matched against dateStr and timeStr; either may be null, which
     * leads to the first-day fallback. The list is stored inside the Serializable Extra, so its
     * elements must be serializable when the bundle is saved.
     */
    public static ReturnPickupDateSelectFragment getInstance(List<ReturnVisitTime> returnVisitTimes, String selectVisitTime, String selectHour) {
        ReturnPickupDateSelectFragment fragment = new ReturnPickupDateSelectFragment();
        Bundle args = new Bundle();
        Extra extra = new Extra();
        extra.visitTimes = returnVisitTimes;
        extra.selectHour = selectHour;
        extra.selectVisitTime = selectVisitTime;
        args.putSerializable("extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full screen width at 67% of its height; a 2400 px tall screen gives
        // 1608 px. Clearing the decor padding lets the content reach the screen edges.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                //设置背景透明
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;
                wl.width = getResources().getDisplayMetrics().widthPixels;
                wl.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.67);
                window.setAttributes(wl);
                // The keyboard neither resizes nor pans this window.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent drops the root's layout params; the dialog size comes only from
        // onStart.
        return inflater.inflate(R.layout.fragment_return_pickup_date_dialog, null ,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnCancel = view.findViewById(R.id.return_pickup_date_close);
        btnSubmit = view.findViewById(R.id.return_pickup_date_confirm);
        visitTimeListView  = view.findViewById(R.id.return_pickup_date_visit_time);
        hourListView = view.findViewById(R.id.return_pickup_date_hour);
        // Arguments are read without a null check, so the fragment has to be built through
        // getInstance.
        Extra extra = (Extra) getArguments().getSerializable("extra");
        visitTimeAdapter = new QuickMultiAdapter();
        visitTimeAdapter.registerProvider(ReturnVisitTime.class, new TimeProvider());
        visitTimeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        visitTimeListView.setAdapter(visitTimeAdapter);

        hourAdapter = new QuickMultiAdapter();
        hourAdapter.registerProvider(ReturnVisitTime.HourOptionList.class, new HourProvider());
        hourListView.setLayoutManager(new LinearLayoutManager(getContext()));
        hourListView.setAdapter(hourAdapter);


        // Sends whatever is selected at the moment of the click, which is null for both values if
        // the list was empty or not yet filled.
        btnSubmit.setOnClickListener(v -> {
            if (onSelectCallback != null)
                onSelectCallback.onSelect(selectVisitTime, selectHour);
            dismiss();
        });

        btnCancel.setOnClickListener(v -> dismiss());
        // The Handler is bound to the main looper here, so filling the lists runs after
        // onViewCreated returns; until then both lists are empty.
        new Handler().post(() -> {
            // With no days, nothing is shown and both selection fields stay null.
            if (extra == null || extra.visitTimes == null || extra.visitTimes.isEmpty()) {
                return;
            }
            List<QuickItemModel> visitTimes = new ArrayList<>();
            List<QuickItemModel> hours = new ArrayList<>();
            ReturnVisitTime.HourOptionList selectHourT  = null;
            ReturnVisitTime selectVisitTimeT = null;
            // The loop does not break, so if several days share the dateStr the last one wins.
            for (ReturnVisitTime v : extra.visitTimes) {
                if (extra.selectVisitTime != null &&  extra.selectVisitTime.equals(v.dateStr)) {
                    selectVisitTimeT = v;
                }
            }

            if (selectVisitTimeT != null && selectVisitTimeT.hourOptionList != null) {
                for (ReturnVisitTime.HourOptionList hour : selectVisitTimeT.hourOptionList) {
                    if (extra.selectHour != null && extra.selectHour.equals(hour.timeStr)) {
                        selectHourT = hour;
                    }
                }
            }

            // A failed match on either level resets to the first day, even when the day itself
            // matched. Example: days [A, B], preselected B and "10:00", but B has no "10:00" slot,
            // so the result is A and A's first slot. If that first day has no slots, selectHour
            // stays null.
            if (null == selectVisitTimeT || null == selectHourT) {
                selectVisitTime = extra.visitTimes.get(0);
                if (selectVisitTime.hourOptionList != null && !selectVisitTime.hourOptionList.isEmpty()) {
                    selectHour = selectVisitTime.hourOptionList.get(0);
                }
            } else {
                selectVisitTime = selectVisitTimeT;
                selectHour = selectHourT;
            }
            for (ReturnVisitTime v:  extra.visitTimes) {
                visitTimes.add(new QuickItemModel(v));
            }
            // The hour column always shows the slots of the day that ended up selected, not of the
            // preselected day.
            if (selectVisitTime.hourOptionList != null) {
                for (ReturnVisitTime.HourOptionList h: selectVisitTime.hourOptionList) {
                    hours.add(new QuickItemModel(h));
                }
            }

            visitTimeAdapter.refreshListData(visitTimes);
            hourAdapter.refreshListData(hours);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    class TimeProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new DayViewHolder(parent);
        }

        class DayViewHolder extends QuickMultiViewHolder<ReturnVisitTime> {
            TextView tvDate;

            public DayViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_return_pickup_date_day, parent, false));
                findView(itemView);
            }

            private void findView(View view) {
                tvDate = (TextView) itemView.findViewById(R.id.item_recy_return_pickup_date_day_tv);
            }

            @Override
            public void setValue(ReturnVisitTime returnVisitTime, int position) {
                // Days are compared by dateStr rather than by identity, so an equal copy still
                // shows as selected. Both the selected state and a white background mark the
                // chosen row.
                boolean selected = selectVisitTime != null && selectVisitTime.dateStr.equals(returnVisitTime.dateStr);
                tvDate.setSelected(selected);
                tvDate.setText(returnVisitTime.dateName);
                if (selected) {
                    tvDate.setBackgroundColor(Color.WHITE);
                } else {
                    tvDate.setBackgroundColor(Color.TRANSPARENT);
                }
                // Clicking redraws every day row so the old highlight clears. It then rebuilds the
                // hour list for the new day and defaults to its first slot, or to null when the
                // day has none.
                itemView.setOnClickListener(v -> {
                    selectVisitTime = returnVisitTime;
                    visitTimeAdapter.notifyDataSetChanged();
                    selectHour = null;
                    List<QuickItemModel> hours = new ArrayList<>();
                    if (returnVisitTime.hourOptionList != null && returnVisitTime.hourOptionList.size() > 0) {
                        // selectVisitTime is the same object as returnVisitTime at this point, so
                        // the guard above covers this loop.
                        for (ReturnVisitTime.HourOptionList hour: selectVisitTime.hourOptionList) {
                            hours.add(new QuickItemModel(hour));
                        }
                        selectHour = selectVisitTime.hourOptionList.get(0);
                    }
                    hourAdapter.refreshListData(hours);
                });
            }
        }
    }

    class HourProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new HourViewHolder(parent);
        }

        class HourViewHolder extends QuickMultiViewHolder<ReturnVisitTime.HourOptionList> {
            TextView tvHour;
            public HourViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_return_pickup_date_hour, parent, false));
                findView(itemView);
            }

            private void findView(View view) {
                tvHour = (TextView) itemView.findViewById(R.id.item_recy_return_pickup_date_hour_tv);
            }

            @Override
            public void setValue(ReturnVisitTime.HourOptionList model, int position) {
                tvHour.setText(model.timeStr);
                // Matching is by timeStr. Only the view's selected state changes; no background is
                // set here.
                tvHour.setSelected(selectHour != null && selectHour.timeStr.equals(model.timeStr));
                itemView.setOnClickListener(v -> {
                    // Changing the hour leaves the chosen day untouched.
                    selectHour = model;
                    hourAdapter.notifyDataSetChanged();
                });
            }
        }
    }



    public interface OnSelectCallback {
        /**
         * hour can be null when the chosen day has no slots.
         */
        void onSelect(ReturnVisitTime day, ReturnVisitTime.HourOptionList hour);
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public ReturnPickupDateSelectFragment setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
        return this;
    }

    /**
     * Carries the arguments as one serializable entry. The two strings are keys, matched against
     * dateStr and timeStr, not positions.
     */
    static class Extra implements Serializable {
        List<ReturnVisitTime> visitTimes;
        String selectHour;
        String selectVisitTime;
    }


}
