/*
 * Push-notification settings screen: onCreate binds the layout to a PushSettingViewModel,
 * registers itself as the title-bar listener and asks the view model to load the current settings.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityPushSettingBinding;
import com.jalsalia.vshhc.sale.viewmodel.PushSettingViewModel;

public class PushSettingActivity extends BaseActivity implements ISDKTitleBar {
    PushSettingViewModel viewModel;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPushSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_push_setting);
        viewModel = new PushSettingViewModel(this);
        // The view model is attached to the binding before loadSetting runs.
        binding.setViewModel(viewModel);
        SDKTitleBar titleBar = findViewById(R.id.title);
        titleBar.setSDKTitlebarListener(this);
        viewModel.loadSetting();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * Right and title clicks have no effect on this screen.
     */
    @Override
    public void onRightClicked() {

    }

    @Override
    public void onTitleClicked() {

    }
}
