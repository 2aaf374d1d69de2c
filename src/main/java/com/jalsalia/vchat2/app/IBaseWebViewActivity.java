/*
 * Contract that a web-view chat screen implements so shared helpers such as Chat2WebViewCallback
 * and WebViewStartTask can drive its progress bar, header, error view and web view, read its start
 * data and set its load flags. Those helpers hold a BaseActivity and cast it to this interface, so
 * implementors must extend BaseActivity too.
 */
package com.jalsalia.vchat2.app;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.jalsalia.vchat2.aidl.ChatServiceAidl;
import com.jalsalia.vchat2.app.js.SpeechEvent;
import com.jalsalia.vchat2.app.js.VChatEvent;
import com.jalsalia.vchat2.callback.OnReceiveMsgListener;

public interface IBaseWebViewActivity extends OnReceiveMsgListener {
    ProgressBar getProgressBar();

    RelativeLayout getChatHeader();

    RelativeLayout getErrorView();

    WebView getWebView();

    WebViewData getInitData();

    VChatEvent getVChatEvent();

    void setPageFinish(boolean finish);

    void setLoadError(boolean loadError);

    void setControlBack(boolean back);

    boolean isPageFinish();

    void openUrl(String url);

    void openVChat(String queueCode);

    ChatServiceAidl getChatBinder();

    SpeechEvent getSpeechEvent();

    String getContainerVersion();
}
