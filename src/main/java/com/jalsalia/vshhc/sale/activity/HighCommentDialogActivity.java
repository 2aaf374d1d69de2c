/*
 * Asks the user to rate the app with three choices: rate it through Utils.comment, decline, or go
 * to the feedback page. Every choice stores the current app version name in preferences, closes
 * the dialog and fires a praise-window event whose result_id is 1, 2 or 3 for those choices.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.mine.controller.MineController;

public class HighCommentDialogActivity extends BaseActivity implements View.OnClickListener {

    private TextView mHighCommentBtn;
    private TextView mRefuseBtn;
    private TextView mLowCommentBtn;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, HighCommentDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_high_comment_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // button1 to button3 mean high rating, refusal and low rating with feedback, and onClick
        // depends on these ids.
        mHighCommentBtn = (TextView) findViewById(R.id.button1);
        mRefuseBtn = (TextView) findViewById(R.id.button2);
        mLowCommentBtn = (TextView) findViewById(R.id.button3);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        mHighCommentBtn.setOnClickListener(this);
        mRefuseBtn.setOnClickListener(this);
        mLowCommentBtn.setOnClickListener(this);
    }

    /**
     * Writes the running version name under a fixed key, and each branch of onClick calls it, so
     * any answer overwrites the stored version.
     */
    private void saved() {
        SharePreferencesUtil.saveString("app_pay_success_saved_version", AppConfig.getAppVersionName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                Utils.comment(this);
                saved();
                // finish() only schedules the close, so the tracking call after it still runs.
                finish();
                CpEvent.trig(CpBaseDefine.EVENT_PRAISE_WINDOW,CpEvent.JsonKeyValuePairToString("result_id","1"));
                break;
            case R.id.button2:
                saved();
                finish();
                CpEvent.trig(CpBaseDefine.EVENT_PRAISE_WINDOW,CpEvent.JsonKeyValuePairToString("result_id","2"));
                break;
            case R.id.button3:
                saved();
                // The feedback page is launched with this activity as the context, before the
                // activity finishes.
                MineController.gotoFeedbackPage(this);
                finish();
                CpEvent.trig(CpBaseDefine.EVENT_PRAISE_WINDOW,CpEvent.JsonKeyValuePairToString("result_id","3"));
                break;
        }
    }

}
