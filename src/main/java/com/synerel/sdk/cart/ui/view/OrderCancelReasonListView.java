/*
 * Lists order cancel reasons and marks one of them as chosen. setListData copies the reasons into
 * the list the adapter reads. setSelectReason stores the chosen reason and refreshes every row, so
 * the row whose reason code matches is marked. A tap only reports the row's item to the listener
 * through a throttled click stream; the mark moves only when setSelectReason is called.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.OrderCancelReasonModel;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderCancelReasonListView extends RecyclerView {

    /**
     * Rows are matched to this by reason code, not by object identity; null means no row is
     * marked.
     */
    private OrderCancelReasonModel selectReason;

    private List<OrderCancelReasonModel> listData = new ArrayList<>();
    private ReasonAdapter adapter;

    /**
     * The layout manager and the single adapter are set here, and setListData and setSelectReason
     * reuse that adapter.
     */
    public OrderCancelReasonListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReasonAdapter();
        setAdapter(adapter);
    }

    /**
     * A null list clears the rows. The items are copied, so later changes to the caller's list do
     * not affect the view until this is called again.
     */
    public void setListData(List<OrderCancelReasonModel> list) {
        listData.clear();
        if (list != null) {
            listData.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A full refresh redraws both the previously marked row and the newly marked one.
     */
    public void setSelectReason(OrderCancelReasonModel selectReason) {
        this.selectReason = selectReason;
        adapter.notifyDataSetChanged();
    }

    class ReasonAdapter extends RecyclerView.Adapter<ReasonViewHolder>{

        @NonNull
        @Override
        public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReasonViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
            holder.setValue(listData.get(position),position);
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }


    class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cancel_reason,parent,false));
        }

        public void setValue(OrderCancelReasonModel item,int position){
            TextView textView = itemView.findViewById(R.id.item_order_cancel_reason_text);
            View cb = itemView.findViewById(R.id.item_order_cancel_reason_cb);
            textView.setText(item.getReasonDesc());
            // The mark is set only when a reason is selected and the row's code is non-null and
            // equal to it. For example, with a selected code of "03", only the row whose code is
            // "03" is marked.
            cb.setSelected(selectReason != null && item.getReasonCode() != null && item.getReasonCode().equals(selectReason.getReasonCode()));

            // After a click passes, any further clicks on the same row within 1 second are
            // dropped.
            RxView.clicks(itemView)
                    .throttleFirst(1,TimeUnit.SECONDS)
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            System.out.println("RxView 防抖点击调试" );
                            // The listener is read when the click happens, so a listener set later
                            // still receives clicks.
                            if(onItemClickListener != null){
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

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped reason; marking it is left to setSelectReason.
     */
    public interface OnItemClickListener{
        void onItemClick(OrderCancelReasonModel item);
    }
}
