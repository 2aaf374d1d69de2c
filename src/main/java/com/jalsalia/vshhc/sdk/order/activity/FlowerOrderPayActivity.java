/*
 * Pay screen that hides the points-payment row and its divider and submits payment only when the
 * chosen pay type validates. It also listens for two share broadcasts: a success code sends the
 * user home and closes the screen, and any other code runs the cancelled-payment handling.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.order.ui.OrderPayActivity;
import com.jalsalia.vshhc.R;

public class FlowerOrderPayActivity extends OrderPayActivity {

    private View pointLayout;
    private View lineBelowPoint;

    @Override
    protected String[] provideBroadcastActions() {
        return new String[]{
                "WEIBO_SHARE",
                "WEIXIN_SHARE"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);

        if ("WEIBO_SHARE".equals(action) || "WEIXIN_SHARE".equals(action)) {
            // A missing message_code defaults to 1, so it is treated as success.
            int code = intent.getIntExtra("message_code", 1);
            if (code == 1) {
                PaySupport.goHome(this);
                finish();
            } else {
                this.onExecutePayCanceled(null, true);
            }
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        this.pointLayout = findViewById(R.id.point_pay_container);
        this.lineBelowPoint = findViewById(R.id.point_divider);
        // Both views are hidden right after the parent has built its views.
        this.pointLayout.setVisibility(View.GONE);
        this.lineBelowPoint.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        this.orderPayCommit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops silently when the pay-type check fails, so executePay runs only after it
                // passes.
                if (!validatePayType())
                    return;

                executePay();

            }
        });
    }
}
