/*
 * Shows a three-step progress header for a return pickup, inflated into this LinearLayout.
 * setReturnPickupInfo stores the info and marks the steps and the arrows between them by its
 * status. Tapping the description text opens the process screen for the stored return id.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.returngoods.model.result.ReturnPickupInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.activity.FlowerReturnPickupProcessActivity;

public class ReturnPickupProcessView extends LinearLayout {
    TextView tvMessage;
    TextView tvContent;
    TextView tvStep1;
    TextView tvStep2;
    TextView tvStep3;
    ImageView ivTriangle1;
    ImageView ivTriangle2;

    /**
     * Holds the last info passed to setReturnPickupInfo. It stays null until then, so a tap before
     * any info arrives does nothing.
     */
    ReturnPickupInfo returnPickupInfo;

    void onClickDescription() {
        if (returnPickupInfo != null) {
            FlowerReturnPickupProcessActivity.startMe(getContext(), returnPickupInfo.returnId);
        }
    }

    public ReturnPickupProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_return_pickup_process_view, this, true);
        findView();
    }

    public void setReturnPickupInfo(ReturnPickupInfo returnPickupInfo) {
        this.returnPickupInfo = returnPickupInfo;
        if (returnPickupInfo != null) {
            // Steps are selected cumulatively: status 2 selects steps 1 and 2 and leaves step 3
            // unselected, and status 0 or below selects none.
            tvStep1.setSelected(returnPickupInfo.status >= 1);
            tvStep2.setSelected(returnPickupInfo.status >= 2);
            tvStep3.setSelected(returnPickupInfo.status >= 3);

            tvMessage.setText(returnPickupInfo.statusName);
            tvContent.setText(returnPickupInfo.progressContent);
            // The arrow before a step turns red once that step is reached: status 2 reddens only
            // ivTriangle1, and status 3 reddens both.
            ivTriangle1.setImageResource(returnPickupInfo.status >= 2 ? R.mipmap.icon_return_process_triangle_red : R.mipmap.icon_return_process_triangle);
            ivTriangle2.setImageResource(returnPickupInfo.status >= 3 ? R.mipmap.icon_return_process_triangle_red : R.mipmap.icon_return_process_triangle);
        } else {
            tvStep1.setSelected(false);
            tvStep2.setSelected(false);
            tvStep3.setSelected(false);

            tvMessage.setText("");

            ivTriangle1.setImageResource(R.mipmap.icon_return_process_triangle);
            ivTriangle2.setImageResource(R.mipmap.icon_return_process_triangle);
        }
    }

    private void findView() {
        tvMessage = findViewById(R.id.return_process_message);
        tvContent = findViewById(R.id.return_process_description);
        tvStep1 = findViewById(R.id.return_process_step_1);
        tvStep2 = findViewById(R.id.return_process_step_2);
        tvStep3 = findViewById(R.id.return_process_step_3);
        ivTriangle1 = findViewById(R.id.return_process_triangle_1);
        ivTriangle2 = findViewById(R.id.return_process_triangle_2);
        // The listener sits on the same view as tvContent, so the description text itself is the
        // tap target.
        findViewById(R.id.return_process_description).setOnClickListener(view -> onClickDescription());
    }


}
