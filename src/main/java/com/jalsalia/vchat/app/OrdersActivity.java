/*
 * Shows the user's orders in a WebView and returns the chosen order to the caller. initData builds
 * the orders URL from the configured template and the stored main host, adding a query only when
 * an account number is present. OrderTask fetches that URL and passes the HTML to WebViewUtils.
 * When the page navigates to the chat key URL, the decoded query is kept in orderInfo and a
 * confirm dialog is posted. onConfirm parses orderInfo into an OrderBean and sets it as the
 * RESULT_OK data before finishing. orderInfo and isLoadError survive recreation through the saved
 * state.
 */
package com.jalsalia.vchat.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.vchat.R;
import com.jalsalia.vchat.bean.ChatInfoBean;
import com.jalsalia.vchat.bean.OrderBean;
import com.jalsalia.vchat.callback.ConfirmDialogCallback;
import com.jalsalia.vchat.callback.VAlertDialogCallback;
import com.jalsalia.vchat.service.ChatService;
import com.jalsalia.vchat.utils.BaseConfig;
import com.jalsalia.vchat.utils.CommonUtils;
import com.jalsalia.vchat.utils.WebViewUtils;
import com.jalsalia.vchat.view.ConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersActivity extends BaseActivity implements ConfirmDialogCallback, VAlertDialogCallback{
    private WebView webView;
    private RelativeLayout errView;
    private ProgressBar progress;
    private Button retryBtn;
    private OrderTask orderTask;
    private StringBuilder url;
    private String orderInfo;
    private ConfirmDialog dialog;
    /**
     * Used as the fragment tag when the dialog is shown.
     */
    private String TAG = "ORDERS";
    private boolean isLoadError = false;
    
    
    /**
     * Its callback consumes messages without acting; the handler is only used to post
     * popExitDialog, so the dialog appears after shouldOverrideUrlLoading has returned.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        
        @Override
        public boolean handleMessage(Message msg) {
            
            return true;
        }
    });
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so later setup sees the saved order and error flag.
        if (savedInstanceState != null) {
            orderInfo = savedInstanceState.getString("orderInfo");
            isLoadError = savedInstanceState.getBoolean("isLoadError");
        }
        super.onCreate(savedInstanceState);
        init(R.layout.activity_chat_orders, savedInstanceState);
        initListener();
        if (isLoadError) {
            progress.setVisibility(View.GONE);
            errView.setVisibility(View.VISIBLE);
        }
    }
    
    private void initListener() {
        retryBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Retry refetches the same URL built in initData.
                doTask();
                errView.setVisibility(View.GONE);
                isLoadError = false;
            }
        });
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderInfo", orderInfo);
        outState.putBoolean("isLoadError", isLoadError);
    }
    
    @Override
    protected void initViews() {
        webView = (WebView)findViewById(R.id.orders_webview);
        progress = (ProgressBar)findViewById(R.id.progress);
        errView = (RelativeLayout)findViewById(R.id.err_view);
        retryBtn = (Button) findViewById(R.id.vchat_retry);
    }

    @Override
    protected void initData() {
        titleTv.setText(R.string.chat_order_info);
        progress.setProgress(5);
        // Depends on BaseConfig's main host, which ChatSwitcherActivity's StartTask stores.
        url = new StringBuilder(BaseConfig.getOrdersUrl().replace("{400}", BaseConfig.getHost400()));
        ChatInfoBean chatInfo = ChatService.chatInfo;
        // Without an account number the URL has no query at all; values here are appended without
        // URI encoding.
        if (!TextUtils.isEmpty(ChatService.chatInfo.getAccountNum())) {
            String apiSign2 = CommonUtils.getApiSign(chatInfo.getAccountNum());
            url.append("?cih_client_b2cuserid=")
            .append(chatInfo.getAccountNum())
            .append("&apiSign2=")
            .append(apiSign2 == null ? "" : apiSign2)
            .append("&platform=app")
            .append("&cih_acs_qs_flag=")
            .append(chatInfo.getFlag() != null ? chatInfo.getFlag() : "")
            .append("&cih_access_token=")
            .append(chatInfo.getUserToken() != null ? chatInfo.getUserToken() : "")
            .append("&cih_app_version=")
            .append(CommonUtils.getAppVersionName(this))
            .append("&cih_sdk_version=")
            .append("1.3.4");
        }
        doTask();
    }
    
    private void doTask() {
        orderTask = new OrderTask();
        orderTask.execute(url.toString());
    }

    class OrderTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return HttpUtil.httpGet(params[0], null,10000,null);
        }

        @Override
        protected void onPostExecute(String result) {
            // Progress goes from 5 to 10 once the fetch returns.
            progress.setProgress(progress.getProgress()+5);
            super.onPostExecute(result);
            if(!"HTTP_FAILED".equals(result) && !"SERVER_ACCEPTED".equals(result)){
                WebViewUtils.loadUrl(OrdersActivity.this, webView, new WebViewUtils.WebViewCallback() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links under the orders URL stay in this WebView; any other link is
                        // consumed by the final return true without being opened.
                        if (url.startsWith(BaseConfig.getOrdersUrl().replace("{400}", BaseConfig.getHost400()))) {
                            webView.loadUrl(url);
                        }else if (url.startsWith("http://chat.shop.example/WebChat/chat/wapchat_key.jsp")) {
                            try {
                                if (url.indexOf("?")!=-1) {
                                    orderInfo = URLDecoder.decode(url.substring(url.indexOf("?")+1), "utf-8");
                                }else {
                                    orderInfo = null;
                                }
                                if (TextUtils.isEmpty(orderInfo)) {
                                    finish();
                                    return true;
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    popExitDialog();
                                }
                            });
                        }
                        return true;
                    }
                    @Override
                    public void onSuccess() {
                        
                    }
                    
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (newProgress == 100) {
                            progress.setVisibility(View.GONE);
                        } else {
                            if (progress.getVisibility() == View.GONE)
                                progress.setVisibility(View.VISIBLE);
                            progress.setProgress(newProgress);
                        }
                    }
                    
                    @Override
                    public void onFailure() {
                        // The flag makes the error view persist if the screen is recreated.
                        errView.setVisibility(View.VISIBLE);
                        isLoadError = true;
                    }
                }, OrdersActivity.this.url.toString(), result);
            }else{
                errView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                isLoadError = true;
            }
        }
        
    }
    
    @Override
    public void onConfirm() {
        onCancel();
        if (!TextUtils.isEmpty(orderInfo)) {
            OrderBean bean = new OrderBean();
            JSONObject obj;
            try {
                obj = new JSONObject(orderInfo);
                bean.setOrderNum(obj.getString("order_sn"));
                bean.setOrderPrice(obj.getString("amount"));
                bean.setOrderTime(obj.getString("add_time"));
                bean.setOrderStatus(obj.getString("status_name"));
                Intent data = new Intent();
                data.putExtra("ORDERBEAN", bean);
                setResult(RESULT_OK,data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
    
    @Override
    public void onCancel() {
        if(dialog!=null && dialog.isVisible()){
            dialog.dismiss();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    private void popExitDialog(){
        // A new dialog per call; the field then points only at the latest one, which onCancel
        // dismisses.
        dialog = new ConfirmDialog();
        dialog.setMessage(getString(R.string.chat_orders_dialog_txt));
        if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
            dialog.show(getSupportFragmentManager(), TAG);
        }
    }
    
    
    @Override
    protected void onDestroy() {
        // Cancelling the pending fetch means its onPostExecute is not run, so it never touches the
        // destroyed WebView.
        if(orderTask != null){
            orderTask.cancel(true);
        }
        if (webView!=null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
