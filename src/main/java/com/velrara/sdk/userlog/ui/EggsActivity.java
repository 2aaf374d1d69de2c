/*
 * Abstract activity that fills a user-info screen with app version, system tag, login details,
 * BaseConfig values and network state. Subclasses supply the warehouse, channel, test-environment
 * flag and the send action; onCreate sets the layout and then calls initView, which binds the
 * views, fills their text and wires the buttons. Tapping the MID row copies the MARSCID to the
 * clipboard, and the back icon closes the screen.
 */
package com.velrara.sdk.userlog.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.velrara.sdk.userlog.R;

public abstract class EggsActivity extends Activity implements View.OnClickListener{

    /**
     * View references are null until initView binds them from user_info_layout.
     */
    private TextView userNameTV;
    private TextView userIdTV;
    private TextView userTokenTV;
    private TextView warehouse = null;
    private TextView channel = null;
    private TextView mid = null;
    private TextView network = null;
    private TextView ab_test = null;
    private Button sendLogButton;
    private TextView network_type = null;
    private TextView network_carrier = null;
    private TextView buglyReleaseModel;
    private TextView title = null;
    private ImageView back_btn = null;
    private TextView versionTV;
    private TextView systemTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_layout);
        // Must follow setContentView: findViewById searches the layout set there, and before it
        // every lookup returns null and the setText calls below would throw.
        initView(savedInstanceState);
    }

    /**
     * Subclasses may override this; an override that skips super leaves the fields unbound and the
     * screen unfilled.
     */
    protected void initView(Bundle savedInstanceState) {
        warehouse = (TextView) findViewById(R.id.warehouse);
        channel = (TextView) findViewById(R.id.channel);
        mid = (TextView) findViewById(R.id.mid);
        network = (TextView) findViewById(R.id.network);
        network_type = (TextView) findViewById(R.id.network_type);
        network_carrier = (TextView) findViewById(R.id.network_carrier);
        buglyReleaseModel = (TextView) findViewById(R.id.bugly_release_model);
        title = (TextView) findViewById(R.id.orderTitle);
        back_btn = (ImageView) findViewById(R.id.btn_back);
        versionTV = (TextView) findViewById(R.id.version);
        userIdTV = (TextView) findViewById(R.id.user_id);
        userNameTV = (TextView) findViewById(R.id.user_name);
        systemTV = (TextView) findViewById(R.id.system);
        userTokenTV = (TextView) findViewById(R.id.user_token);

        versionTV.setText("版本:" + BaseConfig.APP_VERSION);

        systemTV.setText("系统:" + AndroidUtils.getSystemTag());
        // When nobody is logged in the three labels show only their prefixes.
        if (InternalModuleRegister.getSession().isLogin()) {
            userNameTV.setText("userName:" + InternalModuleRegister.getSession().getUserEntity().getUserName());
            userIdTV.setText("userId:" + InternalModuleRegister.getSession().getUserEntity().getUserId());
            userTokenTV.setText("userToken:" + InternalModuleRegister.getSession().getUserEntity().getUserToken());
        } else {
            userNameTV.setText("userName:");
            userIdTV.setText("userId:");
            userTokenTV.setText("userToken:");
        }
        // These abstract hooks run inside onCreate, so a subclass must have their data ready
        // before it calls super.onCreate.
        warehouse.setText("所在分仓: " + getWareHouse());
        channel.setText("渠道: " + getChannel());
        mid.setText("MID: " + BaseConfig.MARSCID);
        // Only the MID row uses this activity as its listener, which is what the onClick below
        // relies on.
        mid.setOnClickListener(this);
        // A true isTestEvm shows the test-environment label, false the production one.
        network.setText("当前网络环境: " + (isTestEvm() ? "测试环境" : "生产环境"));
        network_type.setText("网络类型: " + Utils.getNetWorkType(EggsActivity.this, "EggsActivity"));
        network_carrier.setText("网络运营商: " + getNetworkCarrier());
        buglyReleaseModel.setText("DEBUG模式:" + BaseConfig.BUGLY_DEBUG_MODEL);

        title.setText("用户信息");
        sendLogButton = (Button) findViewById(R.id.send_userlog);
        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                ToastUtils.showLongToast("发送成功");
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                ToastUtils.showLongToast("发送失败:" + error.getMessage());
            }
        };
        // What is sent and how the result is reported is left to the subclass's sendEggsLog.
        sendLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEggsLog();
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected abstract String getWareHouse();

    protected abstract String getChannel();

    protected abstract boolean isTestEvm();

    protected abstract String getBuildNumber();

    protected abstract String getPushToken();

    protected abstract void sendEggsLog();

    /**
     * Returns an empty string unless a subclass overrides it.
     */
    protected String getUserType() {
        return "";
    }

    /**
     * get current Network Carrier
     *
     * @return carrier name
     */
    private String getNetworkCarrier() {

        // getSimOperator returns a code compared against four constants: 46000 and 46002 share one
        // carrier label, 46001 and 46003 each have their own, and a missing manager, a null code
        // or any other code, including an empty one, falls through to the 无SIM卡 label.
        TelephonyManager manger = (TelephonyManager) EggsActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        if (manger != null) {
            String mobileCarrier = manger.getSimOperator();
            if (mobileCarrier != null) {
                if ("46000".equals(mobileCarrier) || "46002".equals(mobileCarrier)) {
                    return "中国移动";
                } else if ("46001".equals(mobileCarrier)) {
                    return "中国联通";
                } else if ("46003".equals(mobileCarrier)) {
                    return "中国电信";
                }
            }
        }
        return "无SIM卡";
    }

    @Override
    public void onClick(View v) {
        // The prefix stays empty for any view other than the MID row, so the toast then starts
        // directly with its fixed text.
        String hint = "";
        if (v.getId() == R.id.mid) {
            hint = "mid";
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Copies MARSCID whatever view was clicked.
        clipboard.setText(BaseConfig.MARSCID);
       ToastUtils.showLongToast(hint + "已经复制到剪贴板。");
    }
}
