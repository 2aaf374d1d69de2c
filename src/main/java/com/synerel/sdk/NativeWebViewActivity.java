/*
 * Opens a document page. start puts the page address, title and PDF name into the intent; onCreate
 * builds the title bar and web view in code and loads pageUrl of the page; onRightClicked passes
 * pageUrl of the PDF to a viewer. A subclass changes where pages come from by overriding pageUrl
 * and passing its own class to start.
 */
package com.synerel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.synerel.sdk.customui.R;
import com.synerel.sdk.customui.titlebar.ISDKTitleBar;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;

/**
 * Shows a document page (the user agreement, the privacy policy) in a web view under the SDK
 * title bar; the right button opens the document's PDF.
 */
public class NativeWebViewActivity extends Activity implements ISDKTitleBar {

    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_TITLE = "title";
    protected static final String EXTRA_PDF = "pdf";

    /**
     * Null when the intent has no PDF extra; onCreate then hides the right button.
     */
    private String mPdf;

    public static void startMe(Context context, String url, String title, String pdf) {
        start(context, NativeWebViewActivity.class, url, title, pdf);
    }

    protected static void start(Context context, Class<? extends Activity> cls, String url, String title, String pdf) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PDF, pdf);
        // A context that is not an activity, such as the application, can start an activity only
        // with NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPdf = getIntent().getStringExtra(EXTRA_PDF);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SDKTitleBar titleBar = new SDKTitleBar(this);
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        titleBar.setRightText(getString(R.string.words_view_pdf));
        // With no PDF the button is hidden, so the button cannot trigger onRightClicked with a
        // null name.
        titleBar.setRightVisibility(mPdf == null ? View.GONE : View.VISIBLE);
        titleBar.setSDKTitlebarListener(this);
        root.addView(titleBar);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 lets the web view fill all the space below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(pageUrl(getIntent().getStringExtra(EXTRA_URL)));
    }

    /**
     * The address the web view loads for the given page.
     */
    protected String pageUrl(String page) {
        return page;
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        // The PDF name goes through the same pageUrl mapping as the page, so a subclass override
        // applies to both.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl(mPdf))));
    }

    @Override
    public void onTitleClicked() {
    }
}
