/*
 * Shows the progress of a return identified by returnId, using data binding to a
 * FlowerReturnPickupProcessViewModel. It sets its content in onCreate through DataBindingUtil; the
 * template hooks initView, initData and initListener are empty, and provideLayoutResId returns 0.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupProcessBinding;
import com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupProcessViewModel;

public class FlowerReturnPickupProcessActivity extends BaseActivity {

    FlowerReturnPickupProcessViewModel viewModel;

    public static void startMe(Context context, String returnId) {
        Intent intent = new Intent(context, FlowerReturnPickupProcessActivity.class);
        intent.putExtra("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context));
        intent.putExtra("returnId", returnId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReturnPickupProcessBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_return_pickup_process);
        viewModel = new FlowerReturnPickupProcessViewModel(this);
        binding.setViewModel(viewModel);

        SDKTitleBar titleBar = findViewById(R.id.title);
        // The activity itself is passed as the title-bar listener, and only onLeftClicked is
        // overridden here, to close the screen.
        titleBar.setSDKTitlebarListener(this);

        // returnId comes from startMe and is passed to loadData as is, which is null if the extra
        // is absent.
        String returnId = getIntent().getStringExtra("returnId");
        viewModel.loadData(returnId);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }



    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
