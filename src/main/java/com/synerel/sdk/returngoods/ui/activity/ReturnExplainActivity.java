/*
 * Hosts the return-explanation screen. startMe opens it with no extras. initView puts the
 * explanation fragment into the layout container under the tag content. initData and initListener
 * have no work.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

public class ReturnExplainActivity extends BaseActivity {
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ReturnExplainActivity.class);
        // NEW_TASK lets a non-Activity Context, such as the application context, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_explain;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // The null check matters after recreation: the FragmentManager has already restored the
        // tagged fragment, and adding again would put two in the container.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, FragmentCreator
                                    .getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ReturnExplainFragment)
                            , "content").commit();
        }
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override protected void initListener() {

    }
}
