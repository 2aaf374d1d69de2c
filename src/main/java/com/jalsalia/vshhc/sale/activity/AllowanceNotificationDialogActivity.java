/*
 * Shows a dialog-style screen with an optional title and a message taken from intent extras.
 * Confirm opens the allowance info page, which still requires login, and closes this screen.
 * Cancel only closes it. showView handles both the starting intent and any later one passed to
 * onNewIntent, so a reused instance shows the newest title and message.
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

public class AllowanceNotificationDialogActivity extends BaseActivity {

    public static void startMe(Context context, String title, String msg) {
        Intent intent = new Intent(context, AllowanceNotificationDialogActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", msg);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected boolean isCpEnabledV2() { return false; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showView(getIntent());
    }

    private void showView(Intent intent) {
        String title = intent.getStringExtra("title");
        String msg = intent.getStringExtra("msg");
        // The lambda's this is the activity, so startMe receives an Activity context for the login
        // flow.
        findViewById(R.id.good_remind_btn_confirm).setOnClickListener((view) -> {
            AllowanceInfoActivity.startMe(this);
            finish();
        });
        findViewById(R.id.good_remind_btn_cancel).setOnClickListener((view) -> finish());

        TextView contentView = findViewById(R.id.good_remind_tv_content);
        TextView titleView = findViewById(R.id.good_remind_tv_title);
        titleView.setText(title);
        // A null or empty title hides the title view. The message is set whether or not it is
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        contentView.setText(msg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Running showView again sets the text and click listeners from the new intent's extras.
        showView(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) { }

    @Override
    protected void initListener() { }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_good_remind_dialog;
    }
}
