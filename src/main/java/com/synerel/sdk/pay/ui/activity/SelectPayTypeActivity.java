/*
 * Hosts the pay-type selection fragment and reports the outcome to the pay controller whenever the
 * screen closes. finish is overridden so that every ordinary close dispatches the fragment's
 * current selection. The back key and the title bar's left button dispatch null instead, as a user
 * cancel. Both paths end in superFinish, which calls the real Activity.finish and so avoids
 * re-entering the override.
 */
package com.synerel.sdk.pay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.PayCreator;
import com.synerel.sdk.custom.PayFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.ui.fragment.SelectPayTypeFragment;

public class SelectPayTypeActivity extends BaseActivity {

    protected SelectPayTypeFragment mFragment;    // 选择支付方式fragment


    /**
     * <p>Title: provideLayoutResId</p>
     * <p>Description: 获取布局ID</p>
     *
     * @return
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_select_paytype;
    }

    /**
     * <p>Title: initView</p>
     * <p>Description: 初始化视图</p>
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager already holds the fragment under the content tag,
        // so it is reused rather than added a second time.
        mFragment = (SelectPayTypeFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (mFragment == null) {
            mFragment = (SelectPayTypeFragment) PayFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SelectPayTypeFragment);
            Bundle arg = new Bundle();
            // The fragment receives the order info from the pay controller as a serializable
            // argument under order_info.
            arg.putSerializable("order_info", PayCreator.getPayController().getSelectPayTypeOrderModelForPay());
            mFragment.setArguments(arg);
            getSupportFragmentManager().beginTransaction().add(R.id.sdk_activity_fragment_container, mFragment, "content").commit();
        }
    }

    /**
     * <p>Title: initListener</p>
     * <p>Description: 初始化监听器</p>
     */
    @Override
    protected void initListener() {
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

    /**
     * <p>Title: initData</p>
     * <p>Description: 初始化数据</p>
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SelectPayTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onLeftClicked() {
        // 用户点击左上角返回箭头
        dispatchUserCancel();
    }

    @Override
    public void onBackPressed() {
        // 用户按物理返回键、手势返回等
        onLeftClicked();
    }

    /**
     * Any call to finish dispatches the selection first, so mFragment must already have been set
     * by initView.
     */
    @Override
    public void finish() {
        checkAndDispatchSelectPayType();
    }

    protected void superFinish(){
        super.finish();
    }

    /**
     * <p>Description: 分发用户取消支付方式选择结果  </p>
     */
    protected void dispatchUserCancel(){
        PayCreator.getPayController().dispatchSelectPayType(null);

        superFinish();
    }

    /**
     * <p>Description: 分发当前支付方式选择结果  </p>
     */
    protected void checkAndDispatchSelectPayType(){
        PayCreator.getPayController().dispatchSelectPayType(mFragment.getPayTypeSelectModel());

        superFinish();
    }
}
