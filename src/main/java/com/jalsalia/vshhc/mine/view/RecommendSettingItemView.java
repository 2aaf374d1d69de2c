/*
 * Renders a settings row with a switch for interest-based recommendations and a description whose
 * policy title opens a web page. Every constructor runs init, which inflates the layout into this
 * view, binds the two child views and then calls setValue to match the switch to
 * RecommendSettingManager. A tap on the switch image goes through onClickSwitch, which changes the
 * stored state and then calls setValue again, so the row keeps no copy of the setting of its own.
 */
package com.jalsalia.vshhc.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.URLUtils;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;

public class RecommendSettingItemView extends LinearLayout {

    ImageView ivSwitch;
    TextView tvDescription;

    /**
     * Turning off needs confirmation: when the setting is on, only the dialog's left button turns
     * it off, and the right button closes with no change; when it is off, it turns on at once.
     */
    void onClickSwitch() {
        if (RecommendSettingManager.isOpen()) {
            new CustomDialogBuilder(getContext())
                    .text("关闭后，我们不会根据您的兴趣偏好进行推荐，您可能错过喜欢的低价好物，您确定要继续关闭吗?")
                    .leftBtn("继续关闭", (dialog, which) -> {
                        // The toggle comes first so that setValue reads the new state.
                        RecommendSettingManager.toggle(false);
                        setValue();
                    })
                    .rightBtn("我再想想", null)
                    .show();
        } else {
            RecommendSettingManager.toggle(true);
            setValue();
        }
    }

    public RecommendSettingItemView(Context context) {
        super(context);
        init(context);
    }

    public RecommendSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLUE);
        LayoutInflater.from(context).inflate(R.layout.item_recy_permission_recommend, this);
        // findView must run before setValue, which uses both fields and would throw a
        // NullPointerException while they are still null.
        findView();
        setValue();
    }

    public void setValue() {
        ivSwitch.setSelected(RecommendSettingManager.isOpen());
        String settingText = getResources().getString(R.string.setting_recommend_setting);
        SpannableString spannableText = new SpannableString(settingText);
        // The span starts at the title's index and covers its 9 characters, brackets included; the
        // string resource must contain that exact title, or indexOf returns -1 and setSpan rejects
        // the range.
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                URLUtils.openBrowser(getContext(), "https://legal.example/h5/static/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(getContext().getResources().getColor(R.color.txt_blue, null));
                } else {
                    ds.setColor(getContext().getResources().getColor(R.color.txt_blue));
                }
            }
        }, settingText.indexOf("《花海仓隐私政策》"), settingText.indexOf("《花海仓隐私政策》") + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        tvDescription.setText(spannableText);
    }

    private void findView() {
        ivSwitch = (ImageView) findViewById(R.id.item_permission_recommend_status);
        tvDescription = (TextView) findViewById(R.id.item_permission_recommend_description);
        findViewById(R.id.item_permission_recommend_status).setOnClickListener(view -> {
            onClickSwitch();
        });
    }
}
