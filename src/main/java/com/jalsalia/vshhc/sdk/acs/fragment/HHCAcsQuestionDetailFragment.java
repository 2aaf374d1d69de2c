/*
 * Customizes the SDK question detail screen with an online chat entry and a feedback entry, each
 * gated on login. initView finds the two extra views, and initListener attaches the click
 * listeners that are created as field initializers. initData builds a chat URL that carries signed
 * user info, then picks the number that the call button dials. Tapping online chat first registers
 * a handler that opens order or goods pages from chat messages, then starts the chat activity with
 * user and app parameters passed as JSON. The sale mode from HHCAcsManager, mapped by getMode,
 * decides whether the customer telephone replaces the default service phone.
 */
package com.jalsalia.vshhc.sdk.acs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.acs.ui.fragment.AcsQuestionDetailFragment;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.custom.AcsServiceConfig;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.jalsalia.vchat2.app.ChatSwitcher2Activity;
import com.jalsalia.vchat2.service.VchatService;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.utils.Live800Encode;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sdk.account.manager.HHCAcsManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HHCAcsQuestionDetailFragment extends AcsQuestionDetailFragment {

    // 使用自助模式
    public static final int SELF_MODE = 0;
    // 直接接入
    public static final int DIRECT_MODE = 1;
    /**
     * Returned by getMode for sale modes 12, 13, 17, 18 and 20; initData treats it like self mode
     * and keeps the default phone.
     */
    public static final int HAITAO_MODE = 2;

    private View mAcsOnlineView;
    private View mFeedbackView;
    /**
     * Appended last to the text that getInfoValue hashes, so the hash depends on it, though it is
     * never added to the query itself.
     */
    private static final String KEY = "live800";

    /**
     * Number dialled by onContactByPhoneClicked; it is null until initData runs.
     */
    private String phoneNumber;

    private String targetUrl;

    /**
     * Relies on initView having assigned both views; the listeners are field initializers, so they
     * already exist when this runs.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mAcsOnlineView.setOnClickListener(mOnLineClickListener);
        mFeedbackView.setOnClickListener(mOnFeedbackClickListener);
    }

    /**
     * Opens chat only after AccountHelper.checkLogin reports success, and registers the chat link
     * handler before the chat activity starts.
     */
    private View.OnClickListener mOnLineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccountHelper.checkLogin(getActivity(), new AccountHelper.AccountCallback() {
                @Override
                public void UserInfo(boolean status, UserEntity userEntity) {
                    if (status) {
                        initVChatListener(getActivity());
                        startNewAcs(getActivity(), mQuestionInfo);
                    }
                }
            });

        }
    };

    /**
     * Re-checks Session.isLogin in the callback, so leaving the login flow without signing in does
     * not open the feedback page.
     */
    private View.OnClickListener mOnFeedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Session.startNormalLogin(getActivity(), new SessionCallback() {
                @Override
                public void callback(UserEntity user) {
                    if (Session.isLogin()) {
                        MineController.gotoFeedbackPage(getActivity());
                    }
                }
            });

        }
    };

    @Override
    protected void initView(View view) {
        super.initView(view);
        mAcsOnlineView = view.findViewById(R.id.acs_question_contact_online);
        mFeedbackView = view.findViewById(R.id.acs_question_feedback);
    }

    /**
     * targetUrl is assembled before the parent's initData. Afterwards phoneNumber starts as the
     * configured service phone and is replaced only in direct mode with a non-empty customer
     * telephone; for example, sale mode "4" with a number set changes both the shown text and the
     * dialled number.
     */
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        targetUrl = "https://800.shop.example/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=41&skillId=31&enterurl=hhcapp&pagereferrer=hhcapp&chatfrom=hhcapp";
        targetUrl = DomainTransformer.transform(targetUrl);
        String info = getInfoValue();
        // info arrives already URL-encoded as a whole by getInfoValue.
        targetUrl = targetUrl + "&info=" + info;
        super.initData(view, savedInstanceState);
        phoneNumber = AcsServiceConfig.servicePhone;
        String pModeNumber = HHCAcsManager.getInstance().getCustomerTelephone();
        if (getMode(HHCAcsManager.getInstance().getSaleMode()) == DIRECT_MODE) {
            if (!TextUtils.isEmpty(pModeNumber)) {
                mPhoneNumber_TV.setText(pModeNumber);
                phoneNumber = pModeNumber;
            }
        }
    }

    /**
     * The hash is taken over the joined fields plus KEY, after URL-encoding and upper-casing, and
     * is then upper-cased again. Any exception, such as a missing user entity, is printed and an
     * empty value is returned.
     */
    private String getInfoValue() {
        String value = "";
        try {
            UserEntity entity = Session.getUserEntity();
            String userid = entity.getUserId();
            String logname = entity.getUserName();
            // Login name and name both come from getUserName, so the two fields are equal.
            String name = entity.getUserName();

            // One timestamp feeds both the hash input and the timestamp field, so the two always
            // carry the same value.
            long timeValue = System.currentTimeMillis();
            Log.d("timeString", "sourcetime" + timeValue);
            String memo = "from_huahaicang_android";

            String text = userid + logname + name + memo + timeValue + KEY;
            // Upper-casing after encoding also upper-cases the letters of the original text, not
            // only the percent escapes.
            text = URLEncoder.encode(text, "UTF-8").toUpperCase();
            String md5Code = "";
            if (!TextUtils.isEmpty(text)) {
                md5Code = Live800Encode.getMD5Encode(text);
                if (!TextUtils.isEmpty(md5Code)) {
                    md5Code = md5Code.toUpperCase();
                } else {
                    md5Code = "";
                }
            }
            String middleValue = "userId=" + userid + "&loginname=" + logname + "&name=" + name + "&memo=" + memo + "&hashCode=" + md5Code + "&timestamp=" + timeValue;
            // Encoding the whole query lets it travel as the single info parameter; the fields are
            // not encoded separately before joining.
            value = URLEncoder.encode(middleValue, "UTF-8");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return value;
    }

    /**
     * 设置vchat中打开订单详情、商品详情页面的监听器
     *
     * @param mActivity 当前页面的Activity
     */
    protected void initVChatListener(final Context mActivity) {
        // pageId 4 opens the order named by orderSn, and pageId 1 opens goods detail for
        // productId. Other ids, a missing pageId (read as 0), empty ids and malformed JSON do
        // nothing. For example, {"pageId":1,"productId":"88"} opens goods 88 with pageFrom 1.
        VchatService.setOpenUrlListener(s -> {
            if (!TextUtils.isEmpty(s)) {
                JSONObject data = null;
                try {
                    data = new JSONObject(s);
                    int pageId = data.optInt("pageId");
                    if (pageId == 4) {
                        final String orderSn = data.optString("orderSn");
                        if (!TextUtils.isEmpty(orderSn)) {
                            Order.enterOrderDetail(getActivity(), orderSn);
                        }
                    } else if (pageId == 1) {
                        final String productId = data.optString("productId");
                        if (!TextUtils.isEmpty(productId)) {
                            V2GoodDetailExtra bean = new V2GoodDetailExtra();
                            bean.goodsId = productId;
                            bean.pageFrom = 1;
                            V2GoodDetailActivity.startMe(getActivity(), bean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Any failure while starting the call shows the no-phone toast instead of propagating.
     */
    @Override
    protected void onContactByPhoneClicked() {
        try {
            AndroidUtils.callPhone(getActivity(), phoneNumber);
        } catch (Throwable t) {
            ToastUtils.showToast(R.string.account_no_phone_tip);
        }
    }

    /**
     * Reads cih_source_page from preferences, defaulting to 3. Sends user name, user id, flag 14,
     * mid and app version as the JSON string extra vchat_params. Assumes a logged-in session,
     * which the online click listener checks first.
     */
    public void startNewAcs(Context context, AcsQuestionInfo mQuestionInfo) {
        int cih_source_page = 3;
        cih_source_page = SharePreferencesUtil.getInt("cih_source_page", cih_source_page);
        Intent intent = new Intent(getActivity(), ChatSwitcher2Activity.class);
        Map<String, String> params = new HashMap<>();
        params.put("cih_client_name", InternalModuleRegister.getSession().getUserEntity().getUserName());
        params.put("cih_client_b2cuserid", InternalModuleRegister.getSession().getUserEntity().getUserId());
        params.put("cih_source_page", String.valueOf(cih_source_page));
        params.put("cih_acs_qs_flag", "14");
        params.put("mid", BaseConfig.MARSCID);
        params.put("cih_app_version", AppConfig.getAppVersionName());
        intent.putExtra("vchat_params", JsonUtils.parseObj2Json(params));
        startActivity(intent);
    }

    /**
     * "2", "4", "7", "9", "10" and "16" give DIRECT_MODE; "12", "13", "17", "18" and "20" give
     * HAITAO_MODE; null or any other value, such as "5", gives SELF_MODE.
     */
    private int getMode(String mAcsParams) {
        if (mAcsParams != null) {
            switch (mAcsParams) {
                case "2":
                case "4":
                case "7":
                case "9":
                case "10":
                case "16":
                    return DIRECT_MODE;
                case "12":
                case "13":
                case "17":
                case "18":
                case "20":
                    return HAITAO_MODE;
                default:
                    break;

            }
        }
        return SELF_MODE;
    }

    /**
     * 直接跳转客服
     */
    private String getDirectModeUrl(String ordersn, String goodsID) {
        // Appends the order id, the goods id, flag 14 and the stored user access token to the
        // transformed chat address.
        StringBuilder sb = new StringBuilder();
        sb.append(DomainTransformer.transform("https://400.shop.example/WebChat/chat/wapchat.jsp?"));
        sb.append("scheduleid=").append(ordersn).append("&productid=").append(goodsID).
                append("&cih_acs_qs_flag=").append("14").append("&cih_access_token=")
                .append(UserEntityKeeper.readAccessToken().getUserToken());
        return sb.toString();
    }


}
