/*
 * Lets the user choose a return address and hands the choice back through the address controller.
 * startMe registers the caller's SelectAddressCallback on the controller and passes an optional
 * address id. onCreate binds the views and calls loadList, whose result refreshListView shows and
 * uses to preselect an address. Adding an address (title-bar right button or empty-state button)
 * and editing one both reload the list on success. An ADDRESS_LIST_REFRESH message redraws from
 * Address.getAddressList(), and submitting dispatches the selection and closes.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.AddAddressCallback;
import com.synerel.sdk.address.control.AddAddressParam;
import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.control.SelectAddressCallback;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sdk.order.view.ReturnAddressListView;

import java.io.Serializable;
import java.util.List;

//退货地址选择
@StatisticsPage(CpPageV2.door_return_address)
public class FlowerReturnAddressSelectActivity extends BaseActivity implements ISDKTitleBar {

    View layout_root;
    ReturnAddressListView listView;
    View mAddressNone_V;

    String extraAddressId; //外部指定的默认地址id

    void onClickAddAddress() {
        // Both add entry points share this flow; after an add the list is requested again, and a
        // cancel changes nothing.
        AddressCreator.getAddressController().addAddress(this, new AddAddressParam(false), new AddAddressCallback() {
            @Override
            public void onAddressAdded(AddressInfo addressInfo) {
                loadList();
            }

            @Override
            public void onUserCanceled() {

            }
        });
    }

    void onClickSubmit() {
        // The selection goes out through the same controller on which startMe registered the
        // callback.
        AddressCreator.getAddressController().dispatchAddressSelected(listView.getSelectAddressInfo());
        finish();
    }

    public static void startMe(Context context, String addressId, SelectAddressCallback handler) {
        // The callback is kept on the controller rather than in the Intent, so it is registered
        // before the activity starts.
        AddressCreator.getAddressController().setSelectAddressCallback(handler);
        Intent intent = new Intent(context, FlowerReturnAddressSelectActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("intent_origin_page_key_v2", StatisticsV2.getInstance().getCpPageV2(context));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_address);
        // Null when the caller passed no id, in which case refreshListView preselects the address
        // marked isDefault.
        extraAddressId = getIntent().getStringExtra("addressId");
        // findView must run first because the edit listener below and the list callbacks use the
        // fields it sets.
        findView();
        SDKTitleBar titleBar = findViewById(R.id.title);
        titleBar.setSDKTitlebarListener(this);
        loadList();

        // Editing opens the modify flow with error tips shown, and reloads the list only after a
        // successful change.
        listView.setOnEditListener(addressInfo -> {
            ModifyAddressParam param = new ModifyAddressParam(addressInfo);
            param.showErrorTips = true;
            AddressCreator.getAddressController().modifyAddress(this, param, new ModifyAddressCallback() {
                @Override
                public void onAddressModified(AddressInfo addressInfo) {
                    loadList();
                }

                @Override
                public void onUserCanceled() {

                }
            });
        });
    }

    void loadList() {
        // The progress indicator stays up until either the success or the failure callback hides
        // it.
        FLowerSupport.showProgress(this);
        // 获取收货地址列表
        AddressCreator.getAddressController()
                .requestAddressList(this,
                        new VipAPICallback() {
                            @Override
                            public void onSuccess(Object object) {
                                super.onSuccess(object);
                                FLowerSupport.hideProgress(FlowerReturnAddressSelectActivity.this);
                                // The success object is cast to a List<AddressInfo> without a
                                // check.
                                List<AddressInfo> addressList = (List<AddressInfo>) object;
                                refreshListView(addressList);
                            }

                            @Override
                            public void onFailed(VipAPIStatus status) {
                                super.onFailed(status);
                                FLowerSupport.hideProgress(FlowerReturnAddressSelectActivity.this);
                                // On failure the status message is shown and the list on screen is
                                // left as it was.
                                FLowerSupport.showTip(FlowerReturnAddressSelectActivity.this, status.getMessage());
                            }
                        });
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
        onClickAddAddress();
    }


    @Override
    protected String[] listReceiveActions() {
        return new String[]{AddressActionConstants.ADDRESS_LIST_REFRESH};
    }

    @Override
    protected void onMessageReceive(String actionName, int flag, String message, Serializable args) {
        // Uses the list already held by Address instead of making a new request.
        if (AddressActionConstants.ADDRESS_LIST_REFRESH.equals(actionName)) {
            List<AddressInfo> list = Address.getAddressList();
            refreshListView(list);
        }
    }

    void refreshListView(List<AddressInfo> addressList) {
        listView.setListData(addressList);

        // A non-empty list shows the content and hides the empty-state view; an empty list does
        // the reverse.
        if (addressList.size() > 0) {
            mAddressNone_V.setVisibility(View.GONE);
            layout_root.setVisibility(View.VISIBLE);

                // A preselection is made only while the list view reports no selected address.
                if (listView.getSelectAddressInfo() == null) {
                    if (addressList != null) { // 设置默认的选中地址
                        // With extraAddressId set, only the address with that exact id is selected
                        // and isDefault is ignored; otherwise the default address is selected. The
                        // loop never breaks, so if several addresses match the last one wins, and
                        // if none match nothing is selected.
                        for (AddressInfo address : addressList) {
                            if (extraAddressId != null) {
                                if (address.addressId.equals(extraAddressId)) {
                                    listView.setSelectAddressInfo(address);
                                }
                            } else if (address.isDefault) {
                                listView.setSelectAddressInfo(address);
                            }
                        }
                    }
                }
        } else {
            // 显示“无默认地址”
            mAddressNone_V.setVisibility(View.VISIBLE);
            layout_root.setVisibility(View.GONE);
        }
    }

    private void findView() {
        listView = findViewById(R.id.return_address_list_view);
        layout_root = findViewById(R.id.address_content);
        mAddressNone_V = findViewById(R.id.address_none_v);
        findViewById(R.id.none_address_add_btn).setOnClickListener(v -> onClickAddAddress());
        findViewById(R.id.return_address_list_submit).setOnClickListener(v -> onClickSubmit());
    }
}
