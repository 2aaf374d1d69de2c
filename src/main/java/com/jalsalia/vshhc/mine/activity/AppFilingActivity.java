/*
 * Shows a fixed filing number and a line of text with a tappable link, and the title bar's left
 * button closes the screen. initData relies on initView having run first, because it writes to the
 * two TextViews that initView looks up. Tapping the link shows a toast and opens the address in a
 * browser two seconds later.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;

public class AppFilingActivity extends BaseActivity {

    TextView tvLink;
    TextView tvCode;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, AppFilingActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.tvLink = findViewById(R.id.app_filing_link);
        this.tvCode = findViewById(R.id.app_filing_number);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.titlebar_left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.tvCode.setText("备案编号：粤ICP备08114786号-51A");
        this.tvLink.setText("");
        // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpan, so
        // the link would draw but never respond.
        this.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        String url = "https://beian.miit.gov.cn/#/Integrated/index";
        String fullStr = "查检链接：" + url;
        // The label is the prefix plus the url, so indexOf finds the url right after the
        // five-character prefix. The url has 44 characters, which gives startIndex 5 and endIndex
        // 49, the end of the string, so the span covers exactly the address.
        int startIndex = fullStr.indexOf(url);
        int endIndex = startIndex + url.length();


        SpannableString spanStr = new SpannableString(fullStr);
        spanStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ToastUtils.showToast("正在打开外部浏览器");
                Handler handler = new Handler(Looper.getMainLooper());
                // The browser launch is posted to the main looper with a 2000 ms delay so the
                // toast can appear before the app leaves the foreground.
                handler.postDelayed(() -> URLUtils.openBrowser(AppFilingActivity.this, url), 2000);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first applies the default link styling. The next lines then turn
                // off the underline and replace the colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The two-argument getColor, which takes a Theme, only exists from API 23; older
                // devices fall back to the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                }
            }
        }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.tvLink.setText(spanStr);

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_app_filing;
    }
}
