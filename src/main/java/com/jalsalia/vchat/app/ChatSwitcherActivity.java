/*
 * Loads a chat robot page in a WebView and hands off to the chat screen once the page navigates to
 * a queue URL. startChatService starts ChatService and a chain of background tasks. A
 * SpeedTestTask ranks admin hosts, and SwitcherTask waits on that ranking to query the switcher
 * endpoint. On success a second SpeedTestTask ranks the main hosts, StartTask waits on it and
 * fetches the robot page HTML, and openUrl renders it with a callback that routes links. Intent
 * extras are copied into the shared ChatService.chatInfo first, and the saved isLoadError flag
 * decides whether to show the error view instead of starting the chain.
 */
package com.jalsalia.vchat.app;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalsalia.csc.chat.util.HttpUtil;
import com.jalsalia.csc.chat.vo.ServerScoreVo;
import com.jalsalia.vchat.R;
import com.jalsalia.vchat.bean.ChatInfoBean;
import com.jalsalia.vchat.callback.OnOpenUrlListener;
import com.jalsalia.vchat.callback.OnPageBackListener;
import com.jalsalia.vchat.callback.VAlertDialogCallback;
import com.jalsalia.vchat.service.ChatService;
import com.jalsalia.vchat.utils.ActivityUtils;
import com.jalsalia.vchat.utils.BaseConfig;
import com.jalsalia.vchat.utils.CommonUtils;
import com.jalsalia.vchat.utils.SpeedTestTask;
import com.jalsalia.vchat.utils.WebViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class ChatSwitcherActivity extends BaseActivity implements VAlertDialogCallback{
    
	/**
	 * Ranks the admin hosts; SwitcherTask reads its result through v400AdminExecute.
	 */
	private SpeedTestTask v400AdminTask;
    private WebView webView;
    private RelativeLayout errView;
    private ProgressBar progress;
    private Button retryBtn;
    /**
     * Started only after the switcher call succeeds; StartTask blocks on its v400Execute result.
     */
    private SpeedTestTask v400Task;
    
    /**
     * Robot URL plus query string, possibly still holding the "{400}" placeholder; openUrl
     * substitutes the stored host and uses the part before '?' as the in-app link prefix.
     */
    private StringBuilder originUrl;
    private SwitcherTask switcherTask;
    private StartTask startTask;
    /**
     * Set true by every failed step and saved with the instance state, so a recreated screen shows
     * the error view instead of reloading.
     */
    private boolean isLoadError = false;
    private String apiSign2;
    private String robotId;
    private Intent serviceIntent;
    /**
     * Compared as a string against the switcher response's flag fields.
     */
    private final static String FLAG_TRUE = "true";
    /**
     * Passed to pageBackListener on every resume; public and mutable, so any caller can change
     * what is reported.
     */
    public static String PAGE_ORIGIN = "0";
    
    private ChatInfoBean chatInfo;
    
    /**
     * Futures of the two speed tests; calling get() on them blocks the calling background thread
     * until that ranking ends.
     */
    private AsyncTask<String[], Void, ArrayList<ServerScoreVo>> v400Execute;
    private AsyncTask<String[], Void, ArrayList<ServerScoreVo>> v400AdminExecute;
    
    
    //对外部提供的监听
    private static OnOpenUrlListener openUrlListener;
    /**
     * Static, so listeners set by the host app outlive any instance; a non-null openUrlListener
     * also adds push_marketing_flag=1 to the URL and enables push-link handling in openUrl.
     */
    private static OnPageBackListener pageBackListener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before init so the branch below sees the saved flag.
        if (savedInstanceState != null) {
            isLoadError = savedInstanceState.getBoolean("isLoadError");
        }
        init(R.layout.activity_chat_switcher, savedInstanceState);
        initListener();
        if (isLoadError) {
            progress.setVisibility(View.GONE);
            errView.setVisibility(View.VISIBLE);
        } else {
            // From target SDK 23, READ_PHONE_STATE must be granted at runtime; if it is missing,
            // request code 66 is used and the start waits for onRequestPermissionsResult.
            if (ActivityUtils.getTargetSdkVersion(getApplicationContext())>=23) {
                // 先检查有没有获取该权限
                int callPhoneResult = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                if (callPhoneResult == PackageManager.PERMISSION_GRANTED) {  // 成功获取权限
                    startChatService();
                } else {
                    ActivityCompat.requestPermissions(ChatSwitcherActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 66);
                }
            }else {
                startChatService(); 
            }
        }
    }
    
    private void initListener() {
        retryBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Stops any running service first so the retry restarts the whole chain from the
                // speed test.
                stopChatService();
                startChatService();
                errView.setVisibility(View.GONE);
                isLoadError = false;
            }
        });
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the chain for any request code, whether or not the permission was granted.
        startChatService();
    }
    
    private void startChatService() {
        // Progress begins at 5; SwitcherTask adds 5 more, then the WebView's own progress takes
        // over.
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(5);
        serviceIntent = new Intent(this,ChatService.class);
        startService(serviceIntent);
        doTask();
    }
    
    /**
     * The admin speed test must be executed before SwitcherTask, whose background step calls get()
     * on v400AdminExecute; a null future would only land in its catch and fall back to the first
     * configured host.
     */
    private void doTask() {
    	v400AdminTask = new SpeedTestTask();
        v400AdminExecute = v400AdminTask.execute(BaseConfig.getV400ADMIN());
        switcherTask = new SwitcherTask();
        switcherTask.execute(BaseConfig.getSwitcherUrlI());
    }
    
    /**
     * Reuses the launching intent, so every original extra reaches ChatActivity, with QUEUECODE
     * overwritten by the code parsed from the page.
     */
    private void openVChat(String queueCode) {
        chatInfo.setQueueCode(queueCode);
        Intent chatIntent = getIntent();
        chatIntent.putExtra("QUEUECODE", queueCode);
        chatIntent.setClass(this,ChatActivity.class);
        startActivity(chatIntent);
        finishWithoutAnim();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (pageBackListener != null) {
            pageBackListener.onPageBack(ChatSwitcherActivity.PAGE_ORIGIN);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        // Cancelling means onPostExecute is not run for these tasks, so they will not touch views
        // after destruction; the WebView is blanked, destroyed and nulled.
        if (switcherTask != null){
            switcherTask.cancel(true);
        }
        if (startTask != null) {
            startTask.cancel(true);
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
    
    
    @Override
    public void onBackPressed() {
        // Stops the ChatService this screen started before leaving.
        stopChatService();
        super.onBackPressed();
    }
    
    class SwitcherTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Takes the host of the first entry in the ranked list; an empty list, or any
            // exception while waiting, falls back to the first configured admin host.
            String host = "";
            try {
            	ArrayList<ServerScoreVo> serverScoreVos = v400AdminExecute.get();
            	if (serverScoreVos.size()>0) {
            	    host = serverScoreVos.get(0).getHost();
            	} else {
            	    host = BaseConfig.getV400ADMIN()[0];
            	}
			} catch (Exception e) {
			    host = BaseConfig.getV400ADMIN()[0];
			}
            // Stored in BaseConfig so other code can read the chosen admin host.
            BaseConfig.setHost400Admin(host);
            // Example: a template "{400admin}/switch" with host "h1" becomes "h1/switch".
            return HttpUtil.httpGet(params[0].replace("{400admin}", host), null,10000,null);
        }

        @Override
        protected void onPostExecute(String result) {
            // Progress goes from 5 to 10 here.
            progress.setProgress(progress.getProgress()+5);
            // These two strings from HttpUtil are treated as failure; any other result is parsed
            // as the switcher's answer.
            if (!"HTTP_FAILED".equals(result) && !"SERVER_ACCEPTED".equals(result)) {
                String robotUrl = null;
            	try {
            	    // If the body is JSON whose "result" field or other flag field is the string
            	    // "true", getRobotUrl is used; an empty body or other values pick
            	    // getRobotUrlI. Example: {"result":"true"} gives getRobotUrl, {"result":false}
            	    // gives "false" and getRobotUrlI. A non-JSON body throws and shows the error
            	    // view.
            	    if (!TextUtils.isEmpty(result) && (ChatSwitcherActivity.FLAG_TRUE.equals(new JSONObject(result).optString("result", null)) || ChatSwitcherActivity.FLAG_TRUE.equals(new JSONObject(result).optString("toLive800", null)))) {
                        robotUrl = BaseConfig.getRobotUrl();
                    } else {
                        robotUrl = BaseConfig.getRobotUrlI();
                    }
    			} catch (Exception e) {
    			    errView.setVisibility(View.VISIBLE);
    	            progress.setVisibility(View.GONE);
    	            isLoadError = true;
    	            return;
    			}
            	
            	// The main-host speed test runs while StartTask is already queued to wait on it.
            	v400Task = new SpeedTestTask();
            	v400Execute = v400Task.execute(BaseConfig.getV400());
            	
            	
                // Account, flag and token are URI-encoded; apiSign2 is appended as is, and robotId
                // is a UUID string that needs no encoding.
                originUrl = new StringBuilder(robotUrl);
                originUrl.append("?cih_client_b2cuserid=")
                .append(chatInfo.getAccountNum() != null ? Uri.encode(chatInfo.getAccountNum()) : "")
                .append("&apiSign2=")
                .append(apiSign2 != null ? apiSign2 : "")
                .append("&platform=app")
                .append("&cih_acs_qs_flag=")
                .append(chatInfo.getFlag() != null ? Uri.encode(chatInfo.getFlag()) : "")
                .append("&cih_robotid=")
                .append(robotId)
                .append("&cih_access_token=")
                .append(chatInfo.getUserToken() != null ? Uri.encode(chatInfo.getUserToken()) : "")
                .append("&cih_app_version=")
                .append(CommonUtils.getAppVersionName(ChatSwitcherActivity.this))
                .append("&cih_sdk_version=")
                .append("1.3.4");
                if (openUrlListener != null) {
                    originUrl.append("&push_marketing_flag=1");
                }
                startTask = new StartTask();
                startTask.execute(originUrl.toString());
            } else {
                errView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                isLoadError = true;
            }
        }
        
    }
    
    /**
     * Same host selection as SwitcherTask, but over the main hosts; the result is saved for
     * openUrl.
     */
    class StartTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String host = "";
            try {
            	ArrayList<ServerScoreVo> serverScoreVos = v400Execute.get();
			    if (serverScoreVos.size()>0) {
            	    host = serverScoreVos.get(0).getHost();
            	} else {
            	    host = BaseConfig.getV400()[0];
            	}
			} catch (Exception e) {
			    host = BaseConfig.getV400()[0];
			}
            BaseConfig.setHost400(host);
            // Only the fetched copy gets the host substituted; originUrl keeps "{400}" until
            // openUrl replaces it from BaseConfig.getHost400.
            return HttpUtil.httpGet(params[0].replace("{400}", host), null,10000,null);
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the body is handed to openUrl as the page HTML.
            if(!"HTTP_FAILED".equals(result) && !"SERVER_ACCEPTED".equals(result)){
                openUrl(result);
            }else{
                progress.setVisibility(View.GONE);
                errView.setVisibility(View.VISIBLE);
                isLoadError = true;
            }
        }
        
    }
    
    @Override
    protected void initViews() {
        // titleTv is bound by BaseActivity rather than here.
        titleTv.setText(R.string.chat_title_weixiaobao);
        webView = (WebView) findViewById(R.id.chat_robot_webview);
        progress = (ProgressBar)findViewById(R.id.progress);
        errView = (RelativeLayout)findViewById(R.id.err_view);
        retryBtn = (Button) findViewById(R.id.vchat_retry);
    }

    @Override
    protected void initData() {
        progress.setProgress(0);
        // A fresh id per creation, shared by chatInfo and the cih_robotid query parameter.
        robotId = UUID.randomUUID().toString();
        // The static instance on ChatService is mutated in place, so these setters overwrite
        // values that other screens read.
        chatInfo = ChatService.chatInfo;
        chatInfo.setFirstEvaluate(null);
        chatInfo.setRobotId(robotId);
        chatInfo.setAccountNum(getIntent().getStringExtra("LOGINACCOUNTNUM"));
        chatInfo.setAccountName(getIntent().getStringExtra("LOGINACCOUNTNAME"));
        // Only the title keeps its old value when its extra is absent; each other field set below
        // becomes null.
        if(getIntent().getStringExtra("CSNAME")!=null) {
            chatInfo.setWindowTitle(getIntent().getStringExtra("CSNAME"));
        }
        chatInfo.setpId(getIntent().getStringExtra("PRODUCTID"));
        chatInfo.setsId(getIntent().getStringExtra("SCHEDULEID"));
        chatInfo.setAcsQsId(getIntent().getStringExtra("ACSQSID"));
        chatInfo.setFlag(getIntent().getStringExtra("FLAG"));
        chatInfo.setAcsContent(getIntent().getStringExtra("ACSCONTENT"));
        chatInfo.setSrcChannel(getIntent().getStringExtra("SOURCE_CHANNEL"));
        chatInfo.setSrcPage(getIntent().getStringExtra("PAGE_ORIGIN"));
        chatInfo.setQueueCode(getIntent().getStringExtra("QUEUECODE"));
        chatInfo.setUserToken(getIntent().getStringExtra("USERTOKEN"));
        // Signature derived from the account number; it goes into the URL and into the page's
        // getApiSign2 function.
        apiSign2 = CommonUtils.getApiSign(chatInfo.getAccountNum());
    }
    
    /**
     * Confirming the alert dialog just closes this screen.
     */
    @Override
    public void onConfirm() {
        finish();
    }
    
    public static void setOpenUrlListener(OnOpenUrlListener listener) {
        ChatSwitcherActivity.openUrlListener = listener;
    }
    
    public static void setPageBackListener(OnPageBackListener listener){
        ChatSwitcherActivity.pageBackListener = listener;
    }
    
    @Override
    protected void onBackClick() {
        stopChatService();
        super.onBackClick();
    }
    
    private void stopChatService(){
        // serviceIntent is null until startChatService runs, for example while a permission
        // request is pending, and then nothing is stopped.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }
    
    private void openUrl(String htmlContent) {
        // Prefix for in-app links; originUrl always contains '?' because the query was appended.
        // Example: template "{400}/robot" with host "h2" gives "h2/robot".
        final String robotUrl = originUrl.substring(0, originUrl.indexOf("?")).replace("{400}", BaseConfig.getHost400()); 
        WebViewUtils.loadUrl(getApplicationContext(), webView, new WebViewUtils.WebViewCallback() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(robotUrl)) {
                    view.loadUrl(url);
                } else if (url.startsWith("http://chat.shop.example/WebChat/chat/wapchat_key.jsp") || url.startsWith("http://chat.shop.example/WebChat/chat/wapchat_vip.jsp")) {
                    String queueCode = "1";
                    if (url.contains("cih_queue_code")) {
                        try {
                            queueCode = new JSONObject(URLDecoder.decode(url.substring(url.indexOf("?")+1), "utf-8")).getString("cih_queue_code");
                        } catch (Exception e) {
                        }
                    }
                    openVChat(queueCode);
                } else {
                    // With a listener, a decoded link on the push-marketing host that has a query
                    // passes only its query to jump2App and is consumed; other links go to a
                    // browsable VIEW intent, and a missing handler is ignored.
                    if (openUrlListener != null) {
                        try {
                            String u = URLDecoder.decode(url, "utf-8");
                            if (u.startsWith("http://pushmarketing.shop.example") && u.contains("?")) {
                                openUrlListener.jump2App(u.substring(u.indexOf("?")+1));
                                return true;
                            }
                        } catch (UnsupportedEncodingException e) {
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Returns true for all URLs, so the WebView never navigates by itself; in-app
                // links are loaded explicitly above.
                return true;
            }
            
            @Override
            public void onSuccess() {
                
            }
            
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Redefines getApiSign2 on every progress tick so the page can read the signature,
                // with null sent as an empty string inside single quotes.
                view.loadUrl("javascript:function getApiSign2(){return \'" + (apiSign2 == null ? "" : apiSign2) + "\'}");
                // At 100 the bar is hidden; any lower value shows it again.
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
                progress.setVisibility(View.GONE);
                errView.setVisibility(View.VISIBLE);
                isLoadError = true;
            }
        }, originUrl.toString().replace("{400}", BaseConfig.getHost400()), htmlContent);
    }
    
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the error flag is kept, so a recreated screen either shows the error view or runs
        // the whole chain again.
        outState.putBoolean("isLoadError", isLoadError);
    }

}
