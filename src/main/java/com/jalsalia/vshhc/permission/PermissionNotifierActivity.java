/*
 * Shows the privacy consent screen, whose hint text holds two tappable policy titles. OK finishes
 * the screen and, 500 ms later on the application handler, calls PermissionNotifier.callBack(),
 * which runs the pending callback. Cancel opens a warning dialog whose refuse button leads to a
 * second dialog that can call the application's backDeviceHome(). The back key calls that same
 * method instead of closing the screen. Each policy link opens a remote page when a network is
 * available and a bundled asset page otherwise.
 */
package com.jalsalia.vshhc.permission;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.AssetWebViewActivity;
import com.synerel.sdk.NativeWebViewActivity;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;

public class PermissionNotifierActivity extends BaseActivity {

    private View mContentView;
    private TextView mPermissionHintText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContentView = findViewById(R.id.content_layout);
        mPermissionHintText = (TextView) findViewById(R.id.permission_content);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.cancel).setOnClickListener(view -> confirm1());
        findViewById(R.id.ok).setOnClickListener(view -> {
            finish();
            // The callback is posted rather than called directly, so it runs after finish() has
            // been requested; because the controller drops its callback after the first run, a
            // second posted call does nothing.
            FlowerApplication.getHandler().postDelayed(() -> {
                PermissionNotifier.callBack();
            }, 500);
        });
    }

    private void confirm1() {
        new CustomDialogBuilder(this)
        .title("您需要同意《花海仓隐私政策》，才能继续使用花海仓")
        .text("若您不同意本隐私政策，很遗憾我们将无法为您提供服务")
        .leftBtn("仍不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first warning is dismissed before the second is shown, so only one dialog is
                // on screen.
                dialog.dismiss();
                confirm2();
            }
        }).rightBtn("查看政策", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    private void confirm2() {
        new CustomDialogBuilder(this).text("十分抱歉，若您不同意《花海仓隐私政策》，我们将无法为您提供服务")
        .leftBtn("关闭应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FlowerApplication.getFlowerApplication().backDeviceHome();
            }
        }).rightBtn("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).build().show();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_permission_notifier;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The string resource must contain both bracketed titles; otherwise indexOf returns -1 and
        // setSpan rejects the range.
        final String content = getResources().getString(R.string.permission_content);
        SpannableString ss = new SpannableString(content);
        // Each span covers the whole bracketed title: both titles are nine characters long
        // including the 《 》 brackets, hence indexOf(...) + 9 as the exclusive end.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Online, the hosted HTML page is opened together with its PDF address; offline,
                // the copies packaged as assets are used instead.
                if(NetworkUtils.isNetworkAvailable(PermissionNotifierActivity.this)) {
                    NativeWebViewActivity.startMe(PermissionNotifierActivity.this,
                            "https://pages.example/h5/public/static/hhc_privacy_policy.html", "花海仓", "https://files.example/public/static/hhc_privacy_policy.pdf");
                } else {
                    AssetWebViewActivity.startMe(PermissionNotifierActivity.this, "hhc_privacy_policy.html", "", "hhc_privacy_policy.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling from super, then removes the underline and
                // colours the title with txt_blue.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // getColor(int, Theme) exists from API 23 (M) onward; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        }, content.indexOf("《花海仓隐私政策》"), content.indexOf("《花海仓隐私政策》") + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Works like the span above, but for the user agreement title; here the offline asset view
        // is given a title string.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(NetworkUtils.isNetworkAvailable(PermissionNotifierActivity.this)) {
                    NativeWebViewActivity.startMe(PermissionNotifierActivity.this,
                            "https://pages.example/h5/public/static/hhc_user_agreement.html", "花海仓", "https://files.example/public/static/hhc_user_agreement.pdf");
                } else {
                    AssetWebViewActivity.startMe(PermissionNotifierActivity.this, "hhc_user_agreement.html", "花海仓用户协议", "hhc_user_agreement.pdf");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        }, content.indexOf("《花海仓用户协议》"), content.indexOf("《花海仓用户协议》") + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the spans are drawn but taps on them never reach onClick.
        mPermissionHintText.setMovementMethod(LinkMovementMethod.getInstance());
        mPermissionHintText.setText(ss);
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never finishes this screen and the pending
        // callback is not run.
        FlowerApplication.getFlowerApplication().backDeviceHome();
    }
}
