/*
 * Shows the bank payment page in a WebView and turns its navigation into a result on mExecutor.
 * The page URL and request headers come from intent extras. Each link is checked in
 * shouldOverrideUrlLoading: a result URL on one of the two hosts ends the flow, with pay_result=1
 * meaning success and anything else failure (logged first). A fail-entry page counts as a user
 * cancel, and every other URL is reloaded in the same WebView. Pressing back also reports a
 * cancel.
 */
package com.synerel.sdk.pay.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.pay.common.PayUtils;
import com.synerel.sdk.pay.otherpay.ui.activity.OtherPayActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayWebViewActivity extends OtherPayActivity {
    protected WebView webView;
    //支付结果回调地址的host，适配以下两个
    protected final static String V_PAY_HOST = "m.synerel.com";
    protected final static String JALSALIA_PAY_HOST = "m.vipship.com";

    /**
     * Written just before setResultAndFinish reads it, so it only reflects the latest result URL.
     */
    protected boolean isSuccess;

    //网银支付失败页面，按用户取消支付处理
    protected final static String VIP_PAY_FAIL_HTTPS = "https://npay.synerel.com/wap/cashier/fail-entry";
    protected final static String VIP_PAY_FAIL_HTTP = "http://npay.synerel.com/wap/cashier/fail-entry";

    @Override
    protected boolean isCpEnabled() {
        return true;
    }

    @Override
    protected View provideContentView() {
        // initView and initData dereference webView, so they rely on this method having run before
        // them.
        webView = new WebView(this);
        return webView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // JavaScript, file access, database, DOM storage and password saving are all turned off
        // for the payment page.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setSavePassword(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时不继续加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    URL util = new URL(url);
                    if (JALSALIA_PAY_HOST.equals(util.getHost()) || V_PAY_HOST.equals(util.getHost())) {
                        Map<String, String> paramsMap = PayUtils.URLRequest(url);
                        String wkPayResult = paramsMap.get("pay_result");
                        isSuccess = false;
                        if (wkPayResult != null && "1".equals(wkPayResult)) {
                            isSuccess = true;
                        }

                        if (!isSuccess) {
                            try {
                                // A failure is logged with code -1 and the URL. The raw pay_result
                                // goes under "status" only when it is non-empty. Any exception is
                                // swallowed so that logging cannot stop the activity from
                                // finishing.
                                VipAPIStatus status = new VipAPIStatus(-1, "H5 pay failed");
                                status.url(url);
                                JSONObject request = new JSONObject();
                                if (!TextUtils.isEmpty(wkPayResult)) {
                                    request.put("status", wkPayResult);
                                }
                                status.requestInfo(request);
                                AQueryCallbackUtil.sendApiLog(status);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        setResultAndFinish();
                        return true;
                    }

                    // This is only reached for hosts that are not result hosts. It uses contains,
                    // so a fail-entry URL with extra query parameters still counts as a cancel.
                    if (!TextUtils.isEmpty(url)
                            && (url.contains(VIP_PAY_FAIL_HTTPS)
                            || url.contains(VIP_PAY_FAIL_HTTP))) {
                        userPayCancel();
                        return true;
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL skips both checks and lands here. Returning true after loadUrl
                // keeps every navigation inside this WebView.
                view.loadUrl(url);
                return true;

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String url = getIntent().getStringExtra("data");
        @SuppressWarnings("unchecked")
        HashMap<String, String> headerMap = (HashMap<String, String>) getIntent().getSerializableExtra("header");

        // The headers are the map built by BankCardExecutor, including the user secret.
        webView.loadUrl(url, headerMap);

    }

    protected void setResultAndFinish() {
        // Failure reports code -1 with a localized message. Unlike the cancel paths, mExecutor is
        // not null-checked here.
        if (isSuccess) {
            mExecutor.dispatchSuccess();
        } else {
            String resultMsg = getString(R.string.pay_bank_pay_fail_msg);
            mExecutor.dispatchOnFailed(-1, resultMsg, true);
        }
        finish();
    }

    /**
     * user cancel pay
     */
    protected void userPayCancel() {
        if(mExecutor!=null){
            // The cancel is dispatched before finish, so the executor hears about it before the
            // activity closes.
            mExecutor.dispatchCanceled(false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if(mExecutor!=null){
            // The cancel is dispatched before super.onBackPressed, which finishes the activity.
            mExecutor.dispatchCanceled(false);
        }
        super.onBackPressed();
    }
}
