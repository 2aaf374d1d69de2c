/*
 * Builds the registration screen for a sharing-reward program. The layout is inflated through data
 * binding, and a view model built on that binding loads the content. A tappable agreement line
 * opens the rules page through the same view model. A scroll listener on the ad list moves the
 * rule and guide buttons up by the total distance the list has scrolled. initView must run before
 * initListener and initData, because it binds the views and creates the view model those methods
 * use.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityCpsRegisterBinding;
import com.jalsalia.vshhc.sale.view.CpsRegisterAdListView;
import com.jalsalia.vshhc.sale.viewmodel.CpsRegisterViewModel;

@StatisticsPage(CpPageV2.cps_register)
public class CpsRegisterActivity extends BaseActivity {

    CpsRegisterViewModel viewModel;
    CpsRegisterAdListView adListView;
    TextView tvAgreementLink;
    View btnGuide;
    View btnRule;

    /**
     * Running sum of every vertical scroll delta the ad list reports, in pixels; it starts at 0
     * for an unscrolled list.
     */
    int mDy = 0;

    /**
     * Reads the current page for this context from the statistics instance and passes it to the
     * two-argument overload as the origin page.
     */
    public static void startMe(Context context) {
        CpPageV2 originPageV2 = StatisticsV2.getInstance().getCpPageV2(context);
        startMe(context, originPageV2);
    }

    public static void startMe(Context context, CpPageV2 originPageV2) {
        // Routes by path and attaches the origin page as a serializable extra under the shared
        // origin-page key.
        ARouter.getInstance().build("/app/activity/cps/register")
                .withSerializable("intent_origin_page_key_v2", originPageV2)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view is set here through data binding, so the binding handed to the view
        // model is the one on screen.
        ActivityCpsRegisterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cps_register);
        findView();
        viewModel = new CpsRegisterViewModel(this, binding);
        //设置协议链接
        setAgreementLink();
    }

    private void setAgreementLink() {
        String agreementText = "本人同意并遵守《花海仓分享赚活动规则》";
        SpannableString spannableString = new SpannableString(agreementText);
        ClickableSpan protocolSpannable = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#0091FF"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                viewModel.showRulePage();
            }
        };
        // The span starts at index 7, just after the seven leading characters, and runs to the end
        // of the text. Only the bracketed rule title becomes blue, not underlined and clickable.
        spannableString.setSpan(protocolSpannable, 7, agreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing.
        tvAgreementLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreementLink.setText(spannableString);
    }

    @Override
    protected void initListener() {
        adListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolls of 30 and then -10 leave mDy at 20, so both buttons sit 20px
                // above their laid-out position and move with the content.
                mDy += dy;
                btnRule.setTranslationY(-mDy);
                btnGuide.setTranslationY(-mDy);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.loadData();
    }

    @Override
    public void onRightClicked2() {
        NavigationMenuView.show(this);
    }


    private void findView() {
        btnRule = findViewById(R.id.cps_register_rule);
        btnGuide = findViewById(R.id.cps_register_guide);
        adListView = findViewById(R.id.cps_register_ad_list);
        tvAgreementLink = findViewById(R.id.cps_register_bottom_agreement_text);
        // The header menu button goes through onRightClicked2, which opens the navigation menu.
        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onRightClicked2());
    }


    @Override
    protected int provideLayoutResId() {
        return 0;
    }
}
