/*
 * Shows MineMenuModel entries in a five-column grid through a QuickMultiAdapter with one
 * registered provider. Each cell binds an icon, a label and the model's click listener. It also
 * shows at most one badge, picked from the model flags, and a task notice view. The NEW badge is
 * also gated by the "need_update_version" preference, which is read each time a cell binds.
 */
package com.jalsalia.vshhc.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.mine.model.model.MineMenuModel;

import java.util.List;

public class MineMenuView extends RecyclerView {
    QuickMultiAdapter adapter;
    public MineMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(MineMenuModel.class, new MenuProvider());
        // Five cells per row, filled in list order.
        setLayoutManager(new GridLayoutManager(context, 5));
        setAdapter(adapter);
        // The decoration keeps the default zero offsets, so it adds no spacing between cells.
        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    public void refreshList(List<MineMenuModel> list){
        adapter.refreshList(list);
    }

    /**
     * Read on every bind, so the NEW badge follows the preference only when a cell is bound again,
     * for example after refreshList.
     */
    boolean isShowNewVersion(){
        return SharePreferencesUtil.getBoolean("need_update_version", false);
    }

    class MenuProvider extends IQuickItemProvider{

        @Override
        public QuickMultiViewHolder<MineMenuModel> createViewHolder(ViewGroup parent) {
            return new MenuViewHolder(parent);
        }

        class MenuViewHolder extends QuickMultiViewHolder<MineMenuModel>{
            ImageView ivIcon;
            TextView tvText;
            TextView tvVersion;
            View imgTaskNotice;
            public MenuViewHolder(ViewGroup parent) {
                // The parent supplies the layout params, while attach is false because
                // RecyclerView adds item views itself.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_mine_menu_item, parent, false));
                findView();
            }

            @Override
            public void setValue(MineMenuModel liveFlowModel, int pos) {
                ivIcon.setImageResource(liveFlowModel.icon);
                tvText.setText(liveFlowModel.text);
                // isShowNew takes priority: a model with both flags shows only the NEW badge, and
                // the badge stays INVISIBLE unless the preference is true.
                if (liveFlowModel.isShowNew) {
                    tvVersion.setVisibility(isShowNewVersion()?View.VISIBLE:View.INVISIBLE);
                    tvVersion.setText("NEW");
                    tvVersion.setBackgroundResource(R.drawable.bg_shape_ffedf0_5);
                    tvVersion.setTextColor(Color.parseColor("#DD2628"));
                } else if (liveFlowModel.isVersion) {
                    // isVersion is already true on this branch, so the badge is always visible and
                    // reads "V" followed by the app version name.
                    tvVersion.setVisibility(liveFlowModel.isVersion?View.VISIBLE:View.INVISIBLE);
                    tvVersion.setText("V"+ AppConfig.getAppVersionName());
                    tvVersion.setBackgroundResource(R.drawable.bg_shape_f5f5f5_5);
                    tvVersion.setTextColor(Color.parseColor("#333333"));
                }else{
                    // INVISIBLE keeps the badge's space in the layout, unlike GONE.
                    tvVersion.setVisibility(View.INVISIBLE);
                }

                // GONE frees the notice's space when hidden, unlike the badge handling above.
                imgTaskNotice.setVisibility(liveFlowModel.isShowCpsTaskNotice ? View.VISIBLE :View.GONE);

                // Set on every bind, so a recycled holder never keeps the previous model's
                // listener.
                itemView.setOnClickListener(liveFlowModel.onClickListener);
            }

            private void findView() {
                ivIcon = itemView.findViewById(R.id.item_mine_menu_icon);
                tvText = itemView.findViewById(R.id.item_mine_menu_text);
                tvVersion = itemView.findViewById(R.id.item_mine_menu_version);
                imgTaskNotice = itemView.findViewById(R.id.item_mine_menu_task_notice);
            }

        }
    }
}
