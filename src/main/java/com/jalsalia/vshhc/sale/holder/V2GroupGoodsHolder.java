/*
 * Binds a grouped goods card with a feedback panel for hiding a product category, opened by a long
 * press or the shield icon. bindView passes the row's ad item and group info to
 * GroupGoodsMainView, then wires the shield controls to the list's MainRecyclerViewAdapterV3,
 * which keeps the shield position for the list. Opening the panel clears any other open panel,
 * stores this row's position and uploads a feedback_button event. Picking a reason sends
 * shieldData for the third-level category id, asks the adapter to remove this row's model and
 * uploads a feedback_button_reason event with the chosen text.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFeedbackButtonReasonParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.CommonNetworks;
import com.jalsalia.vshhc.sale.adapter.MainRecyclerViewAdapterV3;
import com.jalsalia.vshhc.sale.model.MainGroupGoodsDataWrapper;
import com.jalsalia.vshhc.sale.view.GroupGoodsMainView;

public class V2GroupGoodsHolder extends V2BaseHolder<V2GroupGoodsHolder> {
    /**
     * Type code sent to shieldData and in the icon and reason feedback events of this row.
     */
    private int SHIELD_TYPE = 2;
    GroupGoodsMainView groupGoodsMainView;
    View shieldLayout;
    ImageView shieldIcon;
    TextView tvShieldReason1;
    TextView tvShieldReason2;

    public V2GroupGoodsHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        findViewByIdImpl(parentView);
    }

    @Override
    public void bindView(Context context, V2GroupGoodsHolder holder, WrapperModel dataModel, int position) {
        MainGroupGoodsDataWrapper data = (MainGroupGoodsDataWrapper) dataModel.data;
        groupGoodsMainView.setData(data.salesADDataItemV2, data.groupGoodsInfo);

        // The shield icon is offered only when both the ad item and the group info are present.
        if (data.salesADDataItemV2 != null && data.groupGoodsInfo != null) {
            shieldIcon.setVisibility(View.VISIBLE);
        } else {
            shieldIcon.setVisibility(View.GONE );
        }

        // The cast ties this holder to lists driven by MainRecyclerViewAdapterV3, whose shield
        // position is shared by all rows.
        MainRecyclerViewAdapterV3 adapter = (MainRecyclerViewAdapterV3)getAdapter();
        groupGoodsMainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing first leaves at most this row's panel in focus; bindView shows the
                // panel only for the row whose position matches the stored one.
                adapter.clearFocusShieldView();
                adapter.setShieldPosition(position);
                ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
                activeFeedbackButtonParam.type = 2;
                StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, activeFeedbackButtonParam);
                return true;
            }
        });
        // Same steps as the long press, so either gesture opens the panel for this row.
        shieldIcon.setOnClickListener(view -> {
            adapter.clearFocusShieldView();
            adapter.setShieldPosition(position);
            ActiveFeedbackButtonParam activeFeedbackButtonParam = new ActiveFeedbackButtonParam();
            activeFeedbackButtonParam.type = SHIELD_TYPE;
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button, activeFeedbackButtonParam);
        });
        // 三级品类名称和 ID，用于屏蔽该品类
        String cateNameThree = data.groupGoodsInfo != null ? data.groupGoodsInfo.cateThreeName : "";
        // Captured by both reason listeners, so a later tap sends the category id of this bind.
        String cateIdThree = data.groupGoodsInfo != null ? data.groupGoodsInfo.cateIdThree : "";
        tvShieldReason2.setText("屏蔽该品类：" + cateNameThree);

        // Recomputed on every bind so a recycled holder shows the panel only at the stored
        // position; with shield position 5, rows 4 and 6 hide it and row 5 shows it.
        boolean isShieldPos = adapter.getShieldPosition() == position;
        if (isShieldPos) {
            shieldLayout.setVisibility(View.VISIBLE);
        } else {
            shieldLayout.setVisibility(View.GONE);
        }

        // Both reasons send the same category id and type; only the reason text uploaded with the
        // event differs.
        tvShieldReason1.setOnClickListener(v -> {
            CommonNetworks.shieldData(cateIdThree, SHIELD_TYPE);
            adapter.shieldAdItem(dataModel);
            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason1.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });
        tvShieldReason2.setOnClickListener(v -> {
            CommonNetworks.shieldData(cateIdThree, SHIELD_TYPE);
            adapter.shieldAdItem(dataModel);
            ActiveFeedbackButtonReasonParam activeFeedbackButtonReasonParam = new ActiveFeedbackButtonReasonParam();
            activeFeedbackButtonReasonParam.type = SHIELD_TYPE;
            activeFeedbackButtonReasonParam.reason = tvShieldReason2.getText().toString();
            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.feedback_button_reason, activeFeedbackButtonReasonParam);
        });

        // Tapping the panel itself asks the adapter to clear the shield focus.
        shieldLayout.setOnClickListener(view -> {
            adapter.clearFocusShieldView();
        });

    }

    private void findViewByIdImpl(View itemView) {
        groupGoodsMainView = itemView.findViewById(R.id.main_group_goods_view_content);
        shieldLayout = itemView.findViewById(R.id.main_group_goods_shield);
        shieldIcon = itemView.findViewById(R.id.main_group_goods_shield_icon);
        tvShieldReason1 = itemView.findViewById(R.id.main_group_goods_shield_type_1);
        tvShieldReason2 = itemView.findViewById(R.id.main_group_goods_shield_type_2);
    }
}
