/*
 * Supplies the findpawview layout to the library's find-password screen; initData only defers to
 * the base class, so all behaviour comes from it.
 */
package com.jalsalia.vshhc.sdk.account.activity;

import android.os.Bundle;

import com.synerel.sdk.session.ui.activity.FindPasswordViewActivity;
import com.jalsalia.vshhc.R;

public class ForgetPasswordActivity extends FindPasswordViewActivity{

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.findpawview;
    }
}
