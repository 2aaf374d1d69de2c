/*
 * Shows a reminder dialog about one product, with a title and message passed as intent extras.
 * Confirming opens the product detail page for the carried goods and size ids, tagged as coming
 * from a product push, and either button closes the dialog. startMe packs the four extras, and
 * showView reads them back both at creation and whenever a new intent reaches an existing
 * instance.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.mine.controller.MineController;

public class GoodRemindDialogActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context such as the
     * application or a service, and the extra keys must match the ones showView reads.
     */
    public static void startMe(Context context, String goodsId, String sizeId, String title, String content) {
        Intent intent = new Intent(context, GoodRemindDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("sizeId", sizeId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_good_remind_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showView(getIntent());
    }

    private void showView(Intent intent) {
        final String title = intent.getStringExtra("title");
        final String goodsId = intent.getStringExtra("goodsId");
        final String sizeId = intent.getStringExtra("sizeId");
        String content = intent.getStringExtra("content");
        // The listener is replaced on each showView call, so confirm always uses the ids from the
        // latest intent.
        findViewById(R.id.good_remind_btn_confirm).setOnClickListener(v -> {
            V2GoodDetailExtra extra = new V2GoodDetailExtra();
            extra.pageFrom = MineController.PAGE_FROM_GOOD_PUSH;
            extra.sizeId = sizeId;
            extra.goodsId = goodsId;
            V2GoodDetailActivity.startMe(GoodRemindDialogActivity.this, extra);
            finish();
        });
        findViewById(R.id.good_remind_btn_cancel).setOnClickListener(v -> finish());
        TextView mTVContent = findViewById(R.id.good_remind_tv_content);
        TextView mTVTitle = findViewById(R.id.good_remind_tv_title);
        mTVTitle.setText(title);
        // A null or empty title hides the title view instead of leaving a blank row.
        mTVTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTVContent.setText(content);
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
}
