/*
 * Hosts either the add-address screen or the edit-address screen inside one activity. The two
 * static entry points start it with an int type extra; initView reads it, gets the matching
 * fragment from FragmentCreator and adds it under the tag "content" into the container from the
 * layout returned by provideLayoutResId. The listener and data hooks are empty, so the form logic
 * lives in the fragment.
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
 * 添加和修改地址公用这个页面
 */
public class ModifyAddressActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";
    private static final int TYPE_ADD = 0;
    private static final int TYPE_MODIFY = 1;

    /**
     * 入口：添加地址
     */
    public static void addAddress(Context context) {
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; when the caller is an
        // Activity the flag argument is 0 and nothing is added.
        context.startActivity(new Intent(context, ModifyAddressActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_ADD)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 入口：修改地址
     */
    public static void modifyAddress(Context context) {
        context.startActivity(new Intent(context, ModifyAddressActivity.class)
                .putExtra(EXTRA_TYPE, TYPE_MODIFY)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_activity_address_modify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Fragment contentFragment;

        // Only TYPE_MODIFY selects the update fragment; an absent extra defaults to TYPE_ADD and
        // any other value also ends up in the add fragment.
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ADD);
        if (type == TYPE_MODIFY) {
            contentFragment = FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_UpdateAddressFragment);
        } else {
            contentFragment = FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_AddAddressFragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        // Skips adding when a fragment tagged "content" already exists, which is the case after
        // the system restores state, so the fragment is not duplicated on recreation.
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
