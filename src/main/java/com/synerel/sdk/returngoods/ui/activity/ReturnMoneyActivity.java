/*
 * Hosts the refund-detail screen in the shared fragment-container layout. startMe passes the
 * caller's source string as the extra source. initView installs the refund fragment under the tag
 * content, and the title bar is set to the return-money string.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

public class ReturnMoneyActivity extends BaseActivity {
    public static void startMe(Context context, String source) {
        Intent intent = new Intent(context, ReturnMoneyActivity.class).putExtra("source", source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected int provideLayoutResId() {
        return R.layout.sdk_common_fragment_container_layout;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // replace runs on every initView with no tag check. So after recreation the fragment
        // restored by the FragmentManager is swapped for a new instance, and its saved state is
        // not reused.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sdk_activity_fragment_container, FragmentCreator
                                .getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ReturnMoneyDetailFragment)
                        , "content").commit();
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override protected void initListener() {

    }

    /**
     * Keeps the base title-bar setup and then overrides only the title text.
     */
    @Override protected void initSDKTitleBar() {
        super.initSDKTitleBar();
        mSDKTitleBar.setTitle(R.string.order_list_action_return_money);
    }
}
