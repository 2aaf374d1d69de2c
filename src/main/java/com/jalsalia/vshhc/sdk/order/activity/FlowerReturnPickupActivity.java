/*
 * Shows the pickup confirmation for a door return, bound to a FlowerReturnPickupViewModel through
 * data binding. startMe packs the returnable items and size info into a Serializable Extra.
 * onCreate hands the extra to the view model, sets the order controller's current order detail and
 * an AddressInfo derived from its receive address, and then loads data.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.databinding.ActivityReturnPickupBinding;
import com.jalsalia.vshhc.sdk.order.viewmodel.FlowerReturnPickupViewModel;

import java.io.Serializable;
import java.util.List;

@StatisticsPage(CpPageV2.door_return_confirm)
public class FlowerReturnPickupActivity extends BaseActivity implements ISDKTitleBar {

    FlowerReturnPickupViewModel viewModel;

    /**
     * Sent whole as the "extra" Intent extra, so every field, including each list item, must be
     * Serializable.
     */
    public static class Extra implements Serializable {
        public String sizeInfoJson;
        public List<ReturnGoodsListData.ReturnableGoodsItemData> returnableList;
    }


    public static void startMe(Context context, Extra extra) {
        Intent intent = new Intent(context, FlowerReturnPickupActivity.class);
        intent.putExtra("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context));
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReturnPickupBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_return_pickup);
        viewModel = new FlowerReturnPickupViewModel(this);
        binding.setViewModel(viewModel);

        SDKTitleBar titleBar = findViewById(R.id.title);
        titleBar.setSDKTitlebarListener(this);

        Extra extra = (Extra) getIntent().getSerializableExtra("extra");
        // Without an extra, setData is skipped, but the order detail and address are still set and
        // loaded.
        if (extra != null) {
            viewModel.setData(extra);
        }
        // The address on the next line is read from this order detail, so the order controller
        // must hold a current order detail with a receive address before this screen starts.
        viewModel.setOrderDetail(OrderCreator.getOrderController().getCurrentOrderDetail());
        AddressInfo addressInfo = viewModel.getOrderDetail().orderReceiveAddr.transfer();
        viewModel.setAddressInfo(addressInfo);
        // loadData runs last, once the extra, order detail and address are all set on the view
        // model.
        viewModel.loadData();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public void onRightClicked() {

    }
}
