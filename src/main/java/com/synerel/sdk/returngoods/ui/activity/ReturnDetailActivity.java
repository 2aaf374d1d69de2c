/*
 * Hosts the return-detail screen. startMe puts the caller's source string in the extra source,
 * which may be null, and opens the activity. initView adds the detail fragment under the tag
 * content. The other hooks are empty.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

public class ReturnDetailActivity extends BaseActivity {

    public static void startMe(Context context, String source) {
        Intent intent = new Intent(context, ReturnDetailActivity.class).putExtra("source", source);
        // NEW_TASK allows starting from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_detail;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // Skips the add when a restored fragment with tag content exists, so recreation does not
        // stack a second detail fragment.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container,
                    FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ReturnDetailFragment),
                    "content").commit();
        }
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override protected void initListener() {

    }
}
