/*
 * Hosts either the address-management screen or the address-selection screen inside one activity.
 * The two static entry points start it with an int type extra, and initView reads that extra back,
 * asks FragmentCreator for the matching fragment and adds it to the container under the tag
 * "content". The listener and data hooks required by BaseActivity are left empty, so all behaviour
 * lives in the chosen fragment.
 */
package com.synerel.sdk.address.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 地址管理（地址列表）和地址选择公用这个页面
 */
public class AddressListActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";
    private static final int TYPE_MANAGE = 0;
    private static final int TYPE_SELECT = 1;

    /**
     * 入口：地址管理
     */
    public static void manageAddress(Context context) {
        // A non-Activity context such as an application context gets FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from outside an activity; an Activity caller
        // adds 0, meaning no extra flag.
        context.startActivity(new Intent(context, AddressListActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_MANAGE)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 入口：地址选择
     */
    public static void selectAddress(Context context) {
        context.startActivity(new Intent(context, AddressListActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_SELECT)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Fragment contentFragment;

        // Only TYPE_SELECT picks the selection fragment; a missing extra or any other value, for
        // example 5, falls through to the management fragment.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MANAGE);
        if (type == TYPE_SELECT) {
            contentFragment = FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_AddressSelectFragment);
        } else {
            contentFragment = FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_AddressAdminFragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        // When the activity is recreated, for example on rotation, the fragment manager restores
        // the tagged fragment, so this check stops a second copy being stacked; the newly created
        // contentFragment is then simply dropped.
        if (fm.findFragmentByTag("content") == null) {
            fm.beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, contentFragment, "content")
                    .commit();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
