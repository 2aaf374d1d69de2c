/*
 * Shows a list of addresses for a return visit and sends the one the user picks back to listeners
 * through a local broadcast. Loading first tries the address list that Address already holds. Only
 * when that list is null or empty does it ask the API, then fills the adapter on success or shows
 * the error message on failure. Tapping a row with a non-null item broadcasts its AddressInfo and
 * closes the screen. The click listener and the loading code both use the list view and adapter
 * made in initView, so initView must run before them.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.synerel.sdk.address.Address;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.returngoods.ui.adapter.ReturnVisitAddressAdapter;

import java.util.List;

public class ReturnVisitAddressListActivity extends BaseActivity {

    private ListView mListView;

    private ReturnVisitAddressAdapter mReturnVisitAddressAdapter;

    /**
     * 启动aactivity
     *
     * @param context
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ReturnVisitAddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mListView = (ListView) findViewById(R.id.listview);
        // The adapter starts empty and is filled only by requestAddressList or by the success
        // callback.
        mReturnVisitAddressAdapter = new ReturnVisitAddressAdapter(this);
        mListView.setAdapter(mReturnVisitAddressAdapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter's items are AddressInfo objects.
                AddressInfo addressInfo = (AddressInfo) parent.getItemAtPosition(position);
                if (addressInfo != null) {
                    Intent intent = new Intent();
                    // The action and the extra key are the same string, so a receiver registered
                    // for this action reads the address under that key.
                    intent.setAction("address_return_package_selected");
                    intent.putExtra("address_return_package_selected", addressInfo);
                    LocalBroadcasts.sendLocalBroadcast(intent);
                    // The screen closes only after a real selection; a null item leaves it open.
                    finish();
                }
            }
        });
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        requestAddressList();
    }

    /**
     * 请求数据
     */
    protected void requestAddressList() {
        List<AddressInfo> list = Address.getAddressList();
        // A cached list of size 0 counts as missing, so it causes a network request instead of
        // showing an empty list.
        if (null != list && list.size() > 0) {
            mReturnVisitAddressAdapter.setAddressInfos(list);
            mReturnVisitAddressAdapter.notifyDataSetChanged();
        } else {
            Address.requestAddressExpressList(this, new VipAPICallback() {
                @Override
                public void onSuccess(Object data) {
                    onRequestAddressListSuccess(ReturnVisitAddressListActivity.this, data);
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    onRequestAddressListFailed(ReturnVisitAddressListActivity.this, error);
                }
            });
        }
    }

    /**
     * 请求数据成功
     *
     * @param context
     * @param data
     */
    @SuppressWarnings("unchecked")
    protected void onRequestAddressListSuccess(Context context, Object data) {
        // The cast is unchecked, so it relies on the callback delivering a list of AddressInfo.
        mReturnVisitAddressAdapter.setAddressInfos((List<AddressInfo>) data);
        mReturnVisitAddressAdapter.notifyDataSetChanged();
    }

    /**
     * 请求数据失败
     *
     * @param context
     * @param status
     */
    protected void onRequestAddressListFailed(Context context, VipAPIStatus status) {
        // A failed request only shows the message, and the adapter keeps whatever it held before.
        CartSupport.showError(context, status.getMessage());
    }
}
