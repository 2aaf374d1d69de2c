/*
 * Hosts the share panel as a window pinned to the bottom of the screen at full screen width. It
 * fills the panel with either the fast-order share fragment or the regular share fragment, as the
 * share controller decides. The panel closes on the share-finish local broadcast sent by
 * AbsShareImpl.onShareFinish, on the cancel button, or on a press above the title view. Every
 * close goes through finish, which resets the share controller and plays the slide-out animation.
 */
package com.jalsalia.purchase.shareagent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.util.Utils;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.custom.ShareAgentFragmentCreator;
import com.jalsalia.purchase.shareagent.ui.fragment.ShareAgentFragment;

public class ShareAgentActivity extends BaseActivity
        implements View.OnClickListener {
    protected BaseFragment mFragment;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the window to match-parent width and wrap-content height; after super.onCreate the
        // width is replaced by the screen width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = Utils.getScreenWidth();
        // Bottom gravity anchors the wrap-content panel to the screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String[] provideBroadcastActions() {
        return new String[] {"com.synerel.shop.action_SHARE_FINISH"};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Any registered broadcast, which here means only the share-finish action, closes the
        // panel.
        finish();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.ishare_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        // Both fragments come from the fragment creator and are added into root_container in a
        // single committed transaction.
        if (ShareAgentCreator.getShareController().isFastOrderShare()) {
            mFragment = (BaseFragment)ShareAgentFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_Share_FastOrder_Fragment);
        } else {
            mFragment = (ShareAgentFragment)ShareAgentFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_Share_Fragment);
        }
        mTransaction.add(R.id.root_container, mFragment).commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view closes the panel; other clicks are ignored.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the exit animation again after destruction; finish also sets it.
        overridePendingTransition(0, R.anim.ishare_push_up_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击灰色背景关闭
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is tested; a press outside the panel closes it, and the event is
        // still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (!isInFocusAre(v, ev)) {
                finish();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when nothing has focus. Otherwise the focused view is used only as a null
     * check, and the result depends on whether the touch Y is below the top of title_view in
     * window coordinates. Example: with the title_view top at y=800, a press at y=500 returns
     * false and closes the activity.
     */
    private boolean isInFocusAre(View view, MotionEvent ev){
        boolean result = true;
        if(view != null){
            int[] position = {0, 0};
            view = findViewById(R.id.title_view);
            view.getLocationInWindow(position);
            if(ev.getY() > position[1]) {
                result = true;

            }else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        // Resets the shared controller on every exit path, whether the exit came from cancel, an
        // outside touch or the broadcast.
        ShareAgentCreator.getShareController().clear();
        overridePendingTransition(R.anim.ishare_push_up_out, 0);
    }
}
