/*
 * Shows the permission models as a vertical list of rows, each bound to one PermissionModel, with
 * clicks reported to one listener. The constructor sets a LinearLayoutManager and a
 * QuickMultiAdapter. The adapter's provider for PermissionModel inflates the row and builds the
 * view holder. refreshList hands new data to that adapter.
 */
package com.jalsalia.vshhc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.mine.permission.PermissionModel;

import java.util.List;

public class PermissionSettingListView extends RecyclerView {

    public interface OnItemClickListener{
        void onItemClick(PermissionModel item);
    }

    QuickMultiAdapter adapter;

    private OnItemClickListener listener;

    public PermissionSettingListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        adapter = new QuickMultiAdapter();
        // Items are matched to this provider by their PermissionModel class.
        adapter.registerProvider(PermissionModel.class,new PermissionProvider());
        setAdapter(adapter);
    }


    public void refreshList(List<PermissionModel> list){
        adapter.refreshList(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    class PermissionProvider extends IQuickItemProvider{

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing false to attachToRoot lets the RecyclerView attach the row itself, while
            // still using the parent's layout params.
            View view = inflater.inflate(R.layout.item_recy_permission_list,parent,false);
            return new PermissionViewHolder(view);
        }
    }


    class PermissionViewHolder extends QuickMultiViewHolder<PermissionModel>{

        @BindView(R.id.item_permission_status)
        TextView tvStatus;
        @BindView(R.id.item_permission_description)
        TextView tvDescription;
        @BindView(R.id.item_permission_content)
        TextView tvContent;
        @BindView(R.id.item_permission_nav)
        ImageView ivNav;

        public PermissionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setValue(PermissionModel item, int position) {
            // The grant state is read only at bind time, so a row keeps its shown status until it
            // is bound again.
            boolean isGranted = item.checkPermission(getContext());

            // Selected marks the state where the permission is not granted, the opposite of
            // isGranted.
            tvStatus.setSelected(!isGranted);
            tvStatus.setText(isGranted ? "已开启" : "去设置" );
            tvDescription.setText(item.getDesription());
            tvContent.setText("允许花海仓访问"+item.getTitle());
            // A new click listener is set on every bind, so a reused row reports its current item.
            // listener is read at click time, so setting it after binding still works.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(item);
                    }
                }
            });
            // Granted rows get the gray icon, and rows that still need setting get the blue one.
            ivNav.setImageResource(isGranted ? R.mipmap.icon_nav_setting_gray:R.mipmap.icon_nav_setting_blue);
        }
    }

}
