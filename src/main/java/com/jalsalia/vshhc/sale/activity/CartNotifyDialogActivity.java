/*
 * Shows a cart reminder dialog built from a serializable CartNotifyModel extra. Only the model's
 * content is displayed. Confirm closes the dialog and, 200 ms later, pops the statistics stack and
 * starts CartPushRouterActivity with the same model. Cancel opens push settings and close just
 * finishes. showView runs for the first intent and for any new one, rebinding the listeners to
 * that intent's model.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.synerel.sdk.cart.model.entity.cart.CartNotifyModel;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;

public class CartNotifyDialogActivity extends BaseActivity {

    /**
     * Builds a sample model with fixed title, content, size id and image and opens it through the
     * normal startMe path. Of these, only the content is shown on screen.
     */
    public static void testDialog(Context context) {
        CartNotifyModel cartNotifyModel = new CartNotifyModel();
        cartNotifyModel.setTitle("黄金六小时提醒");
        cartNotifyModel.setContent("您加购的ZARA女Polo衫库存仅剩2件，已超过15人关注");
        cartNotifyModel.setSizeId("6919419011339626509");
        cartNotifyModel.setGoodsImages("http://images.example/upload/merchandise/pdcvis/2024/09/18/50/eb46693a-bfdd-42a5-99b4-94351ad0c350.jpg");
        startMe(context, cartNotifyModel);
    }


    public static void startMe(Context context, CartNotifyModel cartNotifyModel) {
        Intent intent = new Intent(context, CartNotifyDialogActivity.class);
        // NEW_TASK allows a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cartNotifyModel", cartNotifyModel);
        context.startActivity(intent);
    }

    @Override
    protected boolean isCpEnabledV2() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showView(getIntent());
    }

    private void showView(Intent intent) {
        CartNotifyModel cartNotifyModel = (CartNotifyModel) intent.getSerializableExtra("cartNotifyModel");
        findViewById(R.id.good_remind_btn_confirm).setOnClickListener((view) -> {
            finish();

            // The Handler is created on the thread running this click listener. The delayed task
            // still runs after finish, using this activity as the context for the next start. It
            // captures the model from the showView call that set this listener.
            new Handler().postDelayed(() -> {
                // getPut2StackTime() comes from the base activity and is passed to StatisticsV2
                // before the next page opens.
                StatisticsV2.getInstance().popToStack(getPut2StackTime());

                Intent intent1 = new Intent(CartNotifyDialogActivity.this, CartPushRouterActivity.class);
                intent1.putExtra("cartNotifyModel", cartNotifyModel);
                startActivity(intent1);
            }, 200);
        });
        findViewById(R.id.good_remind_btn_cancel).setOnClickListener((view) -> {
            PushSettingActivity.startMe(this);
            finish();
        });

        TextView contentView = findViewById(R.id.good_remind_tv_content);
        // A missing extra leaves the content empty. Confirm still forwards the null model, which
        // the router tolerates by skipping the cart anchor.
        if(cartNotifyModel != null) {
            contentView.setText(cartNotifyModel.getContent());
        }
        findViewById(R.id.btn_close).setOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showView(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_cart_notify_dialog;
    }

}
