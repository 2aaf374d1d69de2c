/*
 * Shows a vertical list of area items and reports which one the user taps. setListData copies the
 * caller's items into an internal list that the adapter reads, and each bound row compares its id
 * with selectAreaId to decide whether it is drawn as selected. Each bind also attaches a throttled
 * click stream that passes the row's item to the registered OnItemClickListener. setSelectAreaId
 * does not refresh the list, so the selection only shows once rows are bound again, for example by
 * the next setListData.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.cart.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AreaLevelListView extends RecyclerView{
    /**
     * The adapter keeps reading this one list; setListData replaces its contents but never the
     * reference.
     */
    private List<AreaLevelItem> data = new ArrayList<>();
    private AreaLevelAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public AreaLevelListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AreaLevelListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so every instance has a vertical linear layout and a single
     * adapter that reads data.
     */
    public void init(Context context){
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new AreaLevelAdapter();
        setAdapter(adapter);

    }

    /**
     * A null list leaves the view empty. The items are copied, so later adds or removals on the
     * caller's list do not change the rows until this is called again. The full refresh rebinds
     * every visible row, which also applies the current selectAreaId.
     */
    public void setListData(List<AreaLevelItem> list){
        data.clear();
        if(list != null){
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private class AreaLevelAdapter extends RecyclerView.Adapter<AreaLevelViewHolder>{

        @NonNull
        @Override
        public AreaLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AreaLevelViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AreaLevelViewHolder holder, int position) {
            // getItemCount returns data.size(), so position runs from 0 to data.size() - 1.
            AreaLevelItem item = data.get(position);
            holder.setValue(item);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class AreaLevelViewHolder extends RecyclerView.ViewHolder{

        public AreaLevelViewHolder(@NonNull ViewGroup parent){
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_level_info,parent,false));

        }

        public void setValue(AreaLevelItem item){
            TextView textView = itemView.findViewById(R.id.item_area_lvel_text);
            textView.setText(item.name);

            // A row counts as selected only when its id is non-null and equals selectAreaId. A
            // null selectAreaId selects no row. For example, with selectAreaId "110000" only the
            // item whose id is "110000" is highlighted.
            boolean selected = false;
            if(item.id != null &&item.id.equals(selectAreaId))
                selected = true;
            // Selected rows get the highlight colour and all others the plain colour. setSelected
            // also lets any state-based drawables in the row layout follow the same state.
            textView.setTextColor(Color.parseColor(selected ? "#DD2628" : "#333333"));
            textView.setSelected(selected);

            // Clicks on the whole row are throttled: once a click passes, any further clicks
            // within the next 4 seconds are dropped, so a quick double tap calls onItemClick only
            // once.
            RxView.clicks(itemView)
                    .throttleFirst(4, TimeUnit.SECONDS)
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            System.out.println("RxView 防抖点击调试" );
                            // The listener field is read when the click happens, so a listener set
                            // after the rows were bound still receives clicks.
                            if(onItemClickListener != null ){
                                onItemClickListener.onItemClick(item);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * setValue compares this with item.id. It only takes effect on the next bind because its
     * setter triggers no refresh.
     */
    private String selectAreaId;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectAreaId(String selectAreaId) {
        this.selectAreaId = selectAreaId;
    }

    /**
     * Receives the item of the row that was clicked, after throttling.
     */
    public interface OnItemClickListener{
        void onItemClick(AreaLevelItem item);
    }

}
