/*
 * Shows a goods item's description page. startMe routes here with the goods detail; onCreate
 * injects it, binds it to the layout, selects tab 1 and requests two ad lists. Tapping the service
 * row asks the user to log in, passes the goods' contact data to HHCAcsManager and opens the
 * customer service screen. Another row opens ReturnInstructionActivity. The selected tab is kept
 * both in a field and in the binding.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.databinding.ActivityGoodsDetailDescriptionV2Binding;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.CommonAdListView;
import com.jalsalia.vshhc.sdk.account.manager.HHCAcsManager;

public class V2GoodsDetailDescriptionActivity extends BaseActivity {

    /**
     * The "goodDetail" key must match the key the injector reads, or goodDetail stays null. The
     * origin page from StatisticsV2 is attached alongside it.
     */
    public static void startMe(Context context, V2GoodsDetail goodsDetail) {
        ARouter.getInstance()
                .build("/app/activity/goods/detail/description")
                .withSerializable("goodDetail", goodsDetail)
                .withSerializable("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context))
                .navigation(context);
    }

    V2GoodsDetail goodDetail;

    ActivityGoodsDetailDescriptionV2Binding binding;

    SDKTitleBar sdkTitleBar;
    CommonAdListView mAboutHHCListView;
    CommonAdListView mKnowMoreListView;

    int selectTab = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setGoodDetail below, which binds the injected goodDetail.
        ARouter.getInstance().inject(this);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_description_v2);
        binding.setActivity(this);
        // Assigns sdkTitleBar and both ad list views, so it has to precede the lines that use
        // them.
        findView();
        binding.setGoodDetail(goodDetail);
        sdkTitleBar.setOnLeftClickListener(view -> finish());
        // setSelectTab writes into binding, so it only works after setContentView has created it.
        setSelectTab(1);
        // Each ad list makes its own request, with its own request string.
        mAboutHHCListView.requestAdList("1071");
        mKnowMoreListView.requestAdList("1072");
    }

    void onClickService() {
        Session.startNormalLogin(this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                // Continues only if a session exists when the callback runs.
                if (Session.isLogin()) {
                    // Pass the goods' service contact info to the customer service module when available
                    if (goodDetail != null && !TextUtils.isEmpty(goodDetail.extInfo.customerTelephone)
                            && !TextUtils.isEmpty(goodDetail.extInfo.saleMode)) {
                        HHCAcsManager.getInstance().setData(goodDetail.baseInfo.goodsId, goodDetail.brandStoreInfo.brandStoreSn,
                                goodDetail.extInfo.customerTelephone, goodDetail.extInfo.saleMode);
                    }
                    // Stores 2 under "cih_source_page" in shared preferences just before the
                    // customer service screen opens.
                    SharePreferencesUtil.saveInt("cih_source_page", 2);
                    AcsService.enterAcsService(V2GoodsDetailDescriptionActivity.this);
                }
            }
        });
    }

    private void findView() {
        sdkTitleBar = findViewById(R.id.sdk_titlebar);
        mAboutHHCListView = (CommonAdListView) findViewById(R.id.product_detail_description_layout);
        mKnowMoreListView = (CommonAdListView) findViewById(R.id.product_detail_know_more_layout);

        findViewById(R.id.good_detail_info_service_layout).setOnClickListener(v -> onClickService());
        findViewById(R.id.tv_goto_return_detail).setOnClickListener(v -> onClickReturnDetail());
    }

    /**
     * Updates the field and the binding together, so bound layout expressions see the new tab.
     */
    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
        binding.setSelectTab(selectTab);
    }

    /**
     * Opens the return instruction screen with an explicit Intent, carrying no extras and not
     * going through ARouter.
     */
    void onClickReturnDetail(){
        Intent intent = new Intent();
        intent.setClass(V2GoodsDetailDescriptionActivity.this, ReturnInstructionActivity.class);
        startActivity(intent);
    }


}
