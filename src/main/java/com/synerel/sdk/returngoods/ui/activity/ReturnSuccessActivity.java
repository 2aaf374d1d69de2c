/*
 * Hosts the return-success screen and keeps a typed reference to its fragment so the back key can
 * be routed to it. startMe stores an int under the extra named intent. initView reuses a restored
 * fragment or creates one under the tag content.
 */
package com.synerel.sdk.returngoods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.returngoods.ui.fragment.ReturnSuccessFragment;

public class ReturnSuccessActivity extends BaseActivity {
    /**
     * The int parameter is named intent and becomes the extra of the same name; startIntent is the
     * actual Intent.
     */
    public static void startMe(Context context, int intent) {
        Intent startIntent = new Intent(context, ReturnSuccessActivity.class).putExtra("intent", intent);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

    protected ReturnSuccessFragment mFragment;

    @Override protected int provideLayoutResId() {
        return R.layout.sdk_activity_return_success;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // Looks up a fragment restored after recreation first, so mFragment refers to the one on
        // screen. The cast needs the tagged fragment to be a ReturnSuccessFragment.
        mFragment = (ReturnSuccessFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            // FragmentCreator must return a ReturnSuccessFragment for this type, or the cast
            // throws ClassCastException.
            mFragment = (ReturnSuccessFragment) FragmentCreator
                    .getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ReturnSuccessFragment);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, mFragment, "content").commit();
        }
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Back is not handled by the default behavior but passed to mFragment.onLeftClicked. mFragment
     * must already be set by initView, or this throws NullPointerException.
     */
    @Override public void onBackPressed() {
        mFragment.onLeftClicked();
    }

    @Override protected void initListener() {

    }
}
