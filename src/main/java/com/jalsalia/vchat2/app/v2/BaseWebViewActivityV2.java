/*
 * Hosts a web page in the Cordova container and links it to a bound chat service and to native
 * features. onCreate starts and binds the service, and isConnectVChatService builds the layout
 * from the connection result; subclasses then call doTask, which runs a WebViewStartTask with the
 * configured URL. openUrl creates the speech and native event bridges before loading the page.
 * Permission results lead to speech checks, photo picking or camera capture, and picked images are
 * compressed, base64-encoded and passed to the native bridge on a background task. Service events
 * are posted to the main handler and turned into calls on that same bridge.
 */
package com.jalsalia.vchat2.app.v2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.jalsalia.vchat2.R;
import com.jalsalia.vchat2.aidl.ChatServiceAidl;
import com.jalsalia.vchat2.app.Chat2Activity;
import com.jalsalia.vchat2.app.Chat2WebViewCallback;
import com.jalsalia.vchat2.app.IBaseWebViewActivity;
import com.jalsalia.vchat2.app.WebViewData;
import com.jalsalia.vchat2.app.WebViewStartTask;
import com.jalsalia.vchat2.app.js.SpeechEvent;
import com.jalsalia.vchat2.app.js.VChatEvent;
import com.jalsalia.vchat2.photopicker.activity.PhotoPickerActivity;
import com.jalsalia.vchat2.photopicker.utils.GlideImageLoader;
import com.jalsalia.vchat2.service.Chat2Service;
import com.jalsalia.vchat2.speech.DefaultVCSpeechListener;
import com.jalsalia.vchat2.utils.FileUtils;
import com.jalsalia.vchat2.utils.ImageUtils;
import com.jalsalia.vchat2.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 基类
 *
 */
public abstract class BaseWebViewActivityV2 extends BaseActivityV2 implements IBaseWebViewActivity {

    private final static String TAG = "BaseWebViewActivityV2";

    /*************** interface variable *********************/
    protected ProgressBar progress;

    protected RelativeLayout errView;

    protected Button retryBtn;

    protected RelativeLayout chatHeader;

    /**
     * Survives recreation through onSaveInstanceState and onCreate. When true, initViews shows the
     * error view instead of the web view, and back presses are not handed to the page.
     */
    protected boolean isLoadError;

    /**
     * Reset in onCreate and changed only through setPageFinish.
     */
    private boolean isPageFinish;

    /**
     * Set and cleared by chatServiceConn, and null until the bound service connects, so onDestroy
     * checks it before disconnecting.
     */
    private ChatServiceAidl chatBinder;

    /**
     * When true, back presses go to the page's own handler, provided the page loaded without error
     * and the native bridge exists.
     */
    protected boolean controlBack;

    /**
     * Kept only so onDestroy can cancel the latest load task.
     */
    private WebViewStartTask startTask;

    protected WebViewData initData;

    /**
     * Created in openUrl only when speech is enabled, and doAfterPermission uses it for type 3, so
     * speech permission results are expected after openUrl.
     */
    private SpeechEvent speechEvent;

    /**
     * Created in openUrl when native features are enabled; photo data and service events reach the
     * page through it.
     */
    private VChatEvent vChatEvent;

    /**
     * File prepared for the camera in doAfterPermission and read back in onActivityResult for
     * request code 1.
     */
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoadError = false;
        isPageFinish = false;

        // step of get from saved instance
        if (savedInstanceState != null) {
            LogUtils.i(getName(), "onCreate savedInstanceState is not null");
            isLoadError = savedInstanceState.getBoolean("isLoadError");
        }

        Intent intent = new Intent(this, Chat2Service.class);
        // 启动service
        startService(intent);
        // 绑定service
        bindService(intent, chatServiceConn, BIND_AUTO_CREATE);
    }

    @Override
    public void onBackPressed() {
        // Otherwise web history is walked back first, and the activity finishes only when there is
        // none.
        if (controlBack && !isLoadError && vChatEvent != null) {
            vChatEvent.onBackClickEvent();
            return;
        }

        WebView wb = getWebView();
        if (wb != null && wb.canGoBack()) {
            wb.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void isConnectVChatService(boolean connected) {
        if (connected) {
            LogUtils.i("base webview isConnectVChatService");
            // The layout is built only after a successful connection; on failure only a toast is
            // shown and no layout is set.
            init(getLayout());
        } else {
            showToast(getString(R.string.chat2_load_error));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        LogUtils.i("base webview init views");
        // 初始状态
        progress = (ProgressBar) findViewById(R.id.progress);
        errView = (RelativeLayout) findViewById(R.id.err_view);
        retryBtn = (Button) findViewById(R.id.vchat_retry);
        chatHeader = (RelativeLayout) findViewById(R.id.chat_header);
        // The header stays hidden until beforeLoadPage decides whether to show it.
        chatHeader.setVisibility(View.GONE);

        // After recreation with a saved error, the error view with its retry button replaces the
        // web view.
        if (isLoadError) {
            progress.setVisibility(View.GONE);
            errView.setVisibility(View.VISIBLE);
            getWebView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the first load with the URL from getInitData.
                doTask();
            }
        });
    }

    protected void doTask() {
        // Each call creates a new task; the field keeps only the latest one for cancellation.
        startTask = new WebViewStartTask(this);
        executeTask(startTask, getInitData().getUrl());
    }

    @Override
    protected void doAfterPermission(int type, boolean permission) {
        if (permission) {
            // Type 0 launches the picker with request code 0, and type 1 prepares captureFile,
            // which request code 1 later reads in onActivityResult.
            if (type == 3) {
                // 语音识别
                speechEvent.onCheckPermissionEvent(true);
            } else if (type == 0) {
                // 打开选择图片
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                startActivityForResult(intent, 0);
            } else if (type == 1) {
                // 拍照
                captureFile = ImageUtils.getImageFromCamera(this);
            }
        } else {
            if (type == 3) {
                // 语音识别
                speechEvent.onCheckPermissionEvent(false);
            }

            // Only denied permissions reach the parent handler; granted ones are fully handled
            // above.
            super.doAfterPermission(type, permission);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择图片或者照片
        if (requestCode == 0) {
            // The picker returns the selected paths in the "result" string list; a cancelled pick
            // or missing data is ignored.
            if (data != null && resultCode == RESULT_OK) {
                ArrayList<String> list = data.getStringArrayListExtra("result");
                handlePic(list);
            }

        } else if (requestCode == 1) {
            // Camera results are judged by whether the file exists, not by resultCode, so a
            // capture that left no file is skipped.
            if (captureFile != null && captureFile.exists()) {
                ArrayList<String> list = new ArrayList<>();
                list.add(captureFile.getAbsolutePath());
                handlePic(list);
            }
        }
    }

    /**
     * Compression and encoding run off the main thread. Each path is handled on its own, so one
     * failed image shows a toast while the others still reach the page.
     */
    private void handlePic(final ArrayList<String> result) {
        executeTask(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                for (String file : result) {
                    try {
                        byte[] bytes = ImageUtils.compressImageFile(file);
                        // A null or empty result counts as a failure, the same as an exception.
                        if (bytes != null && bytes.length > 0) {
                            String base64Data = FileUtils.encodeBase64(bytes);
                            vChatEvent.onPhotoEvent(base64Data);
                        } else {
                            showToast(getString(R.string.chat2_open_photo_error));
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, "copy file error file=" + file, e);
                        showToast(getString(R.string.chat2_open_photo_error));
                    }
                }

                return null;
            }
        });
    }

    protected int getLayout() {
        return R.layout.chat2_activity_chat_wv;
    }

    /************** interface access ***********************/
    protected Chat2WebViewCallback getCallBack() {
        // Returns a new callback object on every call.
        return new Chat2WebViewCallback<>(this);
    }

    protected void beforeLoadPage() {
        // The default shows the header; subclasses override this to hide page chrome.
        chatHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void openUrl(String url) {

        // The speech and native bridges are built after init() and before loadUrl, so they exist
        // by the time the page runs.
        init();

        LogUtils.i("v2 open url: " + url);

        if (getInitData().isEnableSpeech()) {
            // step of speech listener
            speechEvent = new SpeechEvent(getWebView());
            // Registered under getName(), the same key that removeSpeechListener uses in
            // onDestroy.
            Chat2Service.addSpeechListener(getName(), new DefaultVCSpeechListener(speechEvent));
        }

        if (getInitData().isEnableNative()) {
            vChatEvent = new VChatEvent(this);
        }

        beforeLoadPage();

        // The log shows the configured URL, but the url argument is what actually loads.
        LogUtils.i(TAG, "v2 load url " + getInitData().getUrl());
        loadUrl(url);
    }

    /************** interface activity override ********************/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // step of loadError
        outState.putBoolean("isLoadError", isLoadError);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // step of msg chatListener
        Chat2Service.unregisterMsgListener(getName());

        // step of speech chatListener
        Chat2Service.removeSpeechListener(getName());

        if (startTask != null) {
            // cancel(true) may interrupt a load that is still running.
            startTask.cancel(true);
        }

        // A failure while disconnecting or unbinding is logged rather than propagated.
        try {
            if (chatBinder != null) {
                chatBinder.disConnect();
            }
            unbindService(chatServiceConn);

            GlideImageLoader.freeMemory(this);
        } catch (Exception e) {
            LogUtils.e(TAG, "cancelService unbindService error", e);
        }
    }

    @Override
    public void openVChat(String queueCode) {

        vchatExit = false;
        // The launch intent is reused, so Chat2Activity receives the same extras.
        Intent intent = getIntent();
        intent.setClass(this, Chat2Activity.class);
        try {
            // The host action fires only for a non-empty queueCode, but the chat activity opens
            // either way.
            if (vchatAidl != null && vchatAidl.isSetVChatAction() && !TextUtils.isEmpty(queueCode)) {
                Map map = new HashMap<>();
                map.put("queueCode", queueCode);
                vchatAidl.onDoAction("active_te_vchat_open_chat_activity", map);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.onDoAction", e);
        }

        startActivity(intent);
        // Closes this page so the chat screen replaces it.
        finishWithoutAnim();
    }

    protected void openVipAcs() {
        // open vip acs
        try {
            // Without an ACS handler set by the host, the page simply closes.
            if (vchatAidl != null && vchatAidl.isSetOpenAcs()) {
                vchatAidl.jump2Acs();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "vchatAidl.isSetOpenAcs() error", e);
        }

        finishWithoutAnim();
    }

    /*************** listen service connect *********************/
    private ServiceConnection chatServiceConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i(getName(), "chatBinder onServiceDisconnected");
            chatBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(getName(), "chatBinder onServiceConnected");
            // asInterface turns the raw binder into the AIDL proxy that onDestroy uses to
            // disconnect.
            chatBinder = ChatServiceAidl.Stub.asInterface(service);
        }
    };

    /** ================ 监听 ====================== */
    @Override
    public void onReceive(final String type, final String message) {

        // Events are posted to the handler before they touch the bridge; with no native bridge,
        // they are dropped.
        handler.post(new Runnable() {

            @Override
            public void run() {

                if (vChatEvent != null) {
                    switch (type) {
                        case "CONNECTING":
                            vChatEvent.onConnectingEvent();
                            break;
                        case "CONNECT_ERROR":
                            vChatEvent.onErrorConnectEvent();
                            break;
                        // A disconnect is reported to the page the same way as a connection error.
                        case "DISCONNECT":
                            vChatEvent.onErrorConnectEvent();
                            break;
                        case "CONNECT_FINISH":
                            vChatEvent.onFinishConnectEvent();
                            break;
                        case "MESSAGE":
                            try {
                                // An empty JSON array carries no messages and is not forwarded.
                                if (!"[]".equals(message)) {
                                    vChatEvent.onChatEvent(message);
                                }
                            } catch (Exception e) {
                                LogUtils.e(TAG, "JSON ERROR", e);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /*************** get ****************************/
    @Override
    public abstract WebViewData getInitData();

    public RelativeLayout getChatHeader() {
        return chatHeader;
    }

    public ProgressBar getProgressBar() {
        return progress;
    }

    public RelativeLayout getErrorView() {
        return errView;
    }

    public WebView getWebView() {
        // Returns null until the Cordova view and its engine exist, and onBackPressed checks for
        // that.
        if (appView != null && appView.getEngine() != null) {
            return (WebView) appView.getEngine().getView();
        }

        return null;
    }

    public void setLoadError(boolean isLoadError) {
        this.isLoadError = isLoadError;
    }

    public void setPageFinish(boolean isPageFinish) {
        this.isPageFinish = isPageFinish;
    }

    public boolean isPageFinish() {
        return isPageFinish;
    }

    public ChatServiceAidl getChatBinder() {
        return chatBinder;
    }

    public void setControlBack(boolean controlBack) {
        this.controlBack = controlBack;
    }

    public SpeechEvent getSpeechEvent() {
        return speechEvent;
    }

    public VChatEvent getVChatEvent() {
        return vChatEvent;
    }

    @Override
    public String getContainerVersion() {
        // Subclasses append this value to page URLs as containerVersion.
        return "3.0";
    }
}
