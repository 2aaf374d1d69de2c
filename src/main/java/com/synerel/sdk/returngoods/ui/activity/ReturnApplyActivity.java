/*
 * Hosts the return-goods list screen. startMe opens it with no extras. initView places the list
 * fragment in the layout's container under the tag content. initData and initListener do nothing
 * here.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

public class ReturnApplyActivity extends BaseActivity {
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ReturnApplyActivity.class);
        // NEW_TASK lets startMe be called with a non-Activity Context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_goodslist;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // After recreation the FragmentManager restores the tagged fragment by itself, so adding
        // only when the tag is absent keeps a single copy in the container.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container,
                            FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ReturnGoodsListFragment),
                            "content").commit();
        }
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override protected void initListener() {

    }
}
