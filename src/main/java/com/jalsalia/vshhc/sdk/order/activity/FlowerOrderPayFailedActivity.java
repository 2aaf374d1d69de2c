/*
 * Pay-failure screen with the same adjustments as the pay screen. The points-payment row and
 * divider are hidden, and the retry button pays only after the pay type validates. A share
 * broadcast either returns home on success or falls back to the parent's failure handling.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.order.ui.OrderPayFailedActivity;
import com.jalsalia.vshhc.R;

public class FlowerOrderPayFailedActivity extends OrderPayFailedActivity {

    private View pointLayout;
    private View lineBelowPoint;

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        this.pointLayout = findViewById(R.id.point_pay_container);
        this.lineBelowPoint = findViewById(R.id.point_divider);
        // Both views are hidden once super.initView has inflated and bound the parent's views.
        this.pointLayout.setVisibility(View.GONE);
        this.lineBelowPoint.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        orderPayCommit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validatePayType()) {
                    return;
                }
                executePay();
            }
        });
    }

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
            // An absent message_code counts as 1, which takes the go-home branch.
            int code = intent.getIntExtra("message_code", 1);
            if (code == 1) {
                PaySupport.goHome(this);
                finish();
            } else {
                // Both detail arguments are null, and only the trailing flag is supplied.
                onExecutePayFailed(null, null, true);
            }
        }
    }

}
