/*
 * Shows the details of one door-pickup return, identified by the returnId and orderSn carried in a
 * Serializable Extra. onCreate binds the layout to a FlowerReturnPickupDetailViewModel, makes the
 * activity the title-bar listener, and passes the extra to the view model before loadData so that
 * loading sees those parameters.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupDetailBinding;
import com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupDetailViewModel;

import java.io.Serializable;

@StatisticsPage(CpPageV2.door_return_information)
public class FlowerReturnPickupDetailActivity extends BaseActivity implements ISDKTitleBar {

    FlowerReturnPickupDetailViewModel viewModel;
    public static class Extra implements Serializable {
        public String returnId;//退货单ID
        public String orderSn;
    }

    public static void startMe(Context context, Extra extra) {
        Intent intent = new Intent(context, FlowerReturnPickupDetailActivity.class);
        intent.putExtra("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context));
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReturnPickupDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_return_pickup_detail);
        viewModel = new FlowerReturnPickupDetailViewModel(this);
        binding.setViewModel(viewModel);

        SDKTitleBar titleBar = findViewById(R.id.title);
        titleBar.setSDKTitlebarListener(this);

        Extra extra = (Extra) getIntent().getSerializableExtra("extra");
        // Here the extra is passed on without a null check, so a start without it hands null to
        // setParam.
        viewModel.setParam(extra);
        viewModel.loadData();
    }

    @Override
    public void onLeftClicked() {
        // The left title-bar button closes the screen; the title and right-button clicks do
        // nothing.
        finish();
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public void onRightClicked() {

    }
}
