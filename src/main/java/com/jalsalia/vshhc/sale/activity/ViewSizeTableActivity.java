/*
 * Shows a size table for the id passed at launch. initData reads the id and closes the screen if
 * it is empty. Otherwise it calls SizeTableManager, and the callback fills either the native
 * SizeTableView from JSON or a web view inflated from a ViewStub with HTML. The JSON table takes
 * priority, and a failure shows a toast. onDestroy clears and destroys the web view only if the
 * HTML path created it.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cordova.ui.CordovaWebView;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.manager.SizeTableManager;
import com.jalsalia.vshhc.sale.model.request.SizeTableParam;
import com.jalsalia.vshhc.sale.model.response.SizeTableHtml;
import com.jalsalia.vshhc.sale.view.SizeTableView;

public class ViewSizeTableActivity extends BaseActivity {

    /**
     * The extra key must match the one initData reads.
     */
    public static void startMe(Context context, String sizeTableId) {
        Intent intent = new Intent(context, ViewSizeTableActivity.class);
        intent.putExtra("intent_extra_key1", sizeTableId);
        context.startActivity(intent);
    }

    private ViewStub mViewStub;
    private ImageView mSizeTableImage;
    private SizeTableView mSizeTableView;
    private CordovaWebView mWebView;
    private String mSizeTableId;


    private void requestSizeTible() {
        SizeTableParam param = new SizeTableParam();
        param.sizeTableId = mSizeTableId;
        SizeTableManager.getGoodSizeTible(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The response is cast to SizeTableHtml. A different type here would throw
                // ClassCastException.
                SizeTableHtml result = (SizeTableHtml) response;
                if (result != null) {
                    if (result == null) {
                        // 错误数据
                        return;
                    }

                    // JSON wins when both are present. If neither JSON nor HTML is present,
                    // nothing is shown.
                    if (result.sizeTableJson != null) {
                        mSizeTableView.setVisibility(View.VISIBLE);
                        mSizeTableView.setSizeArray(result.sizeTableJson);
                    } else if (!TextUtils.isEmpty(result.sizeTableHtml)) {
                        // The stub is replaced by the inflated web view, and a ViewStub can be
                        // inflated only once. mWebView is set only on this path.
                        mWebView = (CordovaWebView) mViewStub.inflate();
                        mWebView.setVisibility(View.VISIBLE);
                        // The null base URL means the HTML string is loaded as UTF-8 text/html
                        // without a page origin.
                        mWebView.loadDataWithBaseURL(null, result.sizeTableHtml, "text/html", "utf-8", null);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                super.onFailed(errorStatus);
                // The message comes straight from the failure status.
                ToastUtils.showToast(errorStatus.getMessage());
            }

        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The views come from the layout given by provideLayoutResId. mSizeTableImage is looked up
        // but not used further in this class.
        mViewStub = (ViewStub) findViewById(R.id.web_viewstub);
        mSizeTableImage = (ImageView) findViewById(R.id.sizetable_image);
        mSizeTableView = (SizeTableView) findViewById(R.id.sizetable_view);

    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_sizetable;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSizeTableId = getIntent().getStringExtra("intent_extra_key1");
        // A missing or empty id closes the screen without sending any request.
        if (TextUtils.isEmpty(mSizeTableId)) {
            // 错误情况
            finish();
            return;
        }
        requestSizeTible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cleanup runs only when the HTML path created a web view. clearCache(true) also
        // removes disk files. Any exception is printed instead of being thrown out of onDestroy.
        try {
            if (mWebView != null) {
                mWebView.clearSslPreferences();
                mWebView.clearFormData();
                mWebView.clearHistory();
                mWebView.clearCache(true);
                mWebView.clearMatches();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getStatisticsPageName() {
        // The page name reported for statistics.
        return "goods_size";
    }
}
