/*
 * Guide screen opened through show(); both buttons finish it, and the open button first sends the
 * user to the app's system settings page through NotificationsUtils.openAppSetting.
 */
package com.jalsalia.vshhc.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;

/**
 * 引导用户开启通知权限：去开启进入应用的系统设置，关闭只关闭引导。
 */
public class NotificationPermissionGuideActivity extends BaseActivity {

    /**
     * Explicit intent with no extras, started without a request code, so the guide returns no
     * result.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationPermissionGuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_permission_guide);
        findViewById(R.id.notification_guide_open).setOnClickListener(v -> {
            NotificationsUtils.openAppSetting(this);
            // Finishing right after opening settings means the guide is gone once settings closes.
            finish();
        });
        findViewById(R.id.notification_guide_close).setOnClickListener(v -> finish());
    }
}
