/*
 * Probes a URL with a GET off the main thread. Back on the main thread, it then either shows the
 * error state or shows the web view and opens the screen's initial URL.
 */
package com.jalsalia.vchat2.app;

import android.os.AsyncTask;
import android.view.View;

import com.jalsalia.vchat2.utils.OkHttpUtil;

public class WebViewStartTask extends AsyncTask<String, Void, String> {
    private BaseActivity activity;

    public WebViewStartTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Needs at least one parameter and uses only the first; the page opened afterwards is
        // getInitData().getUrl(), not this URL.
        String url = strings[0];
        return OkHttpUtil.httpGet(url, null, 10 * 1000, null, activity);
    }

    @Override
    protected void onPostExecute(String s) {
        IBaseWebViewActivity baseActivity = (IBaseWebViewActivity)activity;
        // Only the two marker strings count as failure; any other reply, null included, counts as
        // success.
        boolean result = !"HTTP_FAILED".equals(s) && !"SERVER_ACCEPTED".equals(s);
        if (!result) {
            baseActivity.getChatHeader().setVisibility(View.VISIBLE);
            baseActivity.getProgressBar().setVisibility(View.GONE);
            baseActivity.getErrorView().setVisibility(View.VISIBLE);
            baseActivity.setLoadError(true);
        } else {
            baseActivity.getChatHeader().setVisibility(View.GONE);
            baseActivity.getProgressBar().setVisibility(View.VISIBLE);
            if (baseActivity.getWebView() != null) {
                baseActivity.getWebView().setVisibility(View.VISIBLE);
            }
            baseActivity.getErrorView().setVisibility(View.GONE);
            baseActivity.setLoadError(false);
            baseActivity.getProgressBar().setProgress(0);
            baseActivity.openUrl(baseActivity.getInitData().getUrl());
        }
    }
}
