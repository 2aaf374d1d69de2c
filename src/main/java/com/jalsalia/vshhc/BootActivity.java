/*
 * Splash screen that gates entry on the privacy policy, then starts SDKs, requests a boot ad and
 * routes onward. After acceptance, enterApp asks BootADHelper for the ad. Its callback shows the
 * bitmap and starts a countdown whose end, or a tap on skip or the ad, calls switchToPage.
 * switchToPage opens the warehouse picker when the slide-help check passes or no warehouse is
 * stored, else the main channel page, and finishes this activity.
 */
package com.jalsalia.vshhc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpAppStart;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.helper.BootADHelper;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.mine.manager.VersionUtil;
import com.jalsalia.vshhc.permission.PermissionNotifier;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class BootActivity extends BaseActivity implements View.OnClickListener {
    public static final String PREF_PRIVACY_POLICY = "pref_privacy_policy";  // 记录用户隐私政策的偏好

    /**
     * Countdown length in ms, used when BootADHelper reports no positive show time.
     */
    static final long SHOW_TIME_DEFAULT = 2000;

    ImageView mADImage;//广告页
    View mBootBg;// the page root, set by BootActivity_ViewBinding
    TextView mSkipBtn;//跳过
    FrameLayout mSkipBtnLayout;
    private ImageView mBottomImage;//底部图标
    private MyCountDownTimer mMyCountDownTimer;//倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, so this precedes
        // super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_boot);
        initView();

        // 用户是否阅读并认可隐私政策
        boolean confirmPrivacyPolicyAccepted = SharePreferencesUtil.getBoolean(PREF_PRIVACY_POLICY, false);
        // Without a stored acceptance the notifier is shown first, and only its callback saves the
        // flag and enters the app.
        if (!confirmPrivacyPolicyAccepted) {
            PermissionNotifier.shown(this, () -> {
                SharePreferencesUtil.saveBoolean(PREF_PRIVACY_POLICY, true);
                enterApp();
            });
        } else {
            enterApp();
        }
    }

    private void initView() {
        mADImage = (ImageView) findViewById(R.id.ad_img);
        mSkipBtn = (TextView) findViewById(R.id.skip_btn);
        mSkipBtnLayout = (FrameLayout) findViewById(R.id.skip_btn_layut);
        mBottomImage = (ImageView) findViewById(R.id.bottom_logo_label);
        // Missing layout params are replaced with wrap-content ones, which the lines below
        // overwrite anyway.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBottomImage.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Sizes scale from a 720-wide design. On a 1080-wide display, margin = 126, bottomMargin =
        // 105 and logoWidth = 1080 - 252 = 828. logoHeight = 828 * 83 / 553 = 124 after integer
        // division.
        int margin = AndroidUtils.getDisplayWidth() * 84 / 720;    // 左右边距
        int bottomMargin = AndroidUtils.getDisplayWidth() * 70 / 720;  // 上下边距
        int logoWidth = AndroidUtils.getDisplayWidth() - margin * 2;  // logo宽度
        int logoHeight =  logoWidth * 83 / 553;   // logo高度
        params.setMargins(margin, bottomMargin, margin, bottomMargin);
        params.width = logoWidth;
        params.height = logoHeight;
        mBottomImage.setLayoutParams(params);
    }

    /**
     * 进入APP
     */
    private void enterApp() {
        // Marks consent on the application object before the global SDKs start.
        FlowerApplication.getFlowerApplication().setUserHasConfirmPirvaty(true);
        FlowerApplication.getFlowerApplication().initGlobleSDK();
        createDeskShortCut();
        BootADHelper adHelper = BootADHelper.getInstance();
        // The ad arrives later through this listener; onSuccess is the only place the countdown
        // gets started.
        adHelper.requestForAdData(this, new BootADHelper.DownloadSplashImageListener() {
            @Override
            public void onSuccess(Bitmap adpter) {
                showADView(adpter);
            }
        });

        CpAppStart.enter(this);
        // Runs right after the ad request, without waiting for its answer.
        enterPage();
    }

    /**
     * 显示广告图片
     */
    private void showADView(Bitmap adpter) {
        if (adpter != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mADImage.getLayoutParams();
            if (params == null) {
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int width = AndroidUtils.getDisplayWidth();
            int height = AndroidUtils.getDisplayHeight();
            // The height keeps the bitmap's aspect ratio at full display width: a 720 x 1280
            // bitmap on a 1080-wide screen gets 1080 * 1280 / 720 = 1920. A zero-width bitmap
            // falls back to the full display height.
            if (adpter.getWidth() > 0) {
                height = width * adpter.getHeight() / adpter.getWidth();
            }
            params.width = width;
            params.height = height;
            mADImage.setLayoutParams(params);
            mADImage.setImageBitmap(adpter);

            // Skip and ad-tap handlers are attached only when a bitmap exists; a null bitmap hides
            // the skip button and just runs the countdown.
            mSkipBtn.setVisibility(View.VISIBLE);
            mSkipBtnLayout.setVisibility(View.VISIBLE);
            mSkipBtn.setOnClickListener(this);
            mADImage.setOnClickListener(this);
        } else {
            mSkipBtn.setVisibility(View.GONE);
            mSkipBtnLayout.setVisibility(View.GONE);
        }

        long showTime = BootADHelper.getInstance().showTime();
        // A positive show time gets one extra second, so 3000 ms becomes a 4000 ms timer ticking
        // every 1000 ms; zero or less uses the 2000 ms default.
        if (showTime > 0) {
            showTime += 1000;
        } else {
            showTime = SHOW_TIME_DEFAULT;
        }
        mMyCountDownTimer = new MyCountDownTimer(showTime, 1000);
        mMyCountDownTimer.start();
    }

    /**
     * 回收bitmap
     */
    private void recycleBitmap() {
        // Recycles only a bitmap held by a BitmapDrawable that is not yet recycled, and clears the
        // image first so the view never draws a recycled bitmap.
        if (mADImage == null || mADImage.getDrawable() == null) {
            return;
        }
        Drawable drawable = mADImage.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bd = (BitmapDrawable) drawable;
        if (null != bd.getBitmap()) {
            Bitmap bitmap = bd.getBitmap();
            if (!bitmap.isRecycled()) {
                mADImage.setImageDrawable(null);
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer exists only after an ad callback; cancelling it stops onFinish from navigating
        // after destroy.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer seconds, so 3999 ms remaining shows as 3s.
            long sc = millisUntilFinished / 1000;
            mSkipBtn.setText("关闭：" + String.valueOf(sc) + "s");
        }

        @Override
        public void onFinish() {
            mSkipBtn.setText("关闭：" + String.valueOf(0) + "s");
            // No navigation once the activity is already finishing.
            if (!isFinishing()) {
                switchToPage();
            }
        }
    }


    public void switchToPage() {
        switchToPage(false);
    }

    public void switchToPage(boolean isDetail) {
        // A passing slide-help check resets app data and stores the current version under
        // need_slide_help_activity, so the next launch compares against that version.
        if (isSlideHelp()) {
            AppConfig.resetAppData(BootActivity.this);
            SharePreferencesUtil.saveString("need_slide_help_activity", AppConfig.getAppVersionName());
            gotoWareHouse();
        } else {
            if (TextUtils.isEmpty(WareHouse.getWarehouse(BootActivity.this))) {
                gotoWareHouse();
            } else {
                goMainHome(isDetail);
            }
        }
        // gotoWareHouse already finishes; this call also covers the main-page path.
        finish();
    }

    private void goMainHome(boolean isDetail) {
        // isDetail travels as a Serializable Boolean under key_intent_data, with /app/function as
        // the origin page.
        ARouter.getInstance().build("/app/channel").withSerializable("key_intent_data", isDetail).withString("intent_origin_page_key", "/app/function").navigation();
    }

    private boolean isSlideHelp() {
        String needSlideHelpVersion = SharePreferencesUtil.getString("need_slide_help_activity", "1.0.0");
        String currentVersion = AppConfig.getAppVersionName();

        // True when the current version is newer than the saved one (compared number by number).
        // With nothing saved, the comparison is against "1.0.0".
        return VersionUtil.compareVersions(currentVersion, needSlideHelpVersion) == -1;
    }

    private void createDeskShortCut() {
        // The flag defaults to true, so the shortcut is created on first run and not again while
        // the preference stays false.
        if (SharePreferencesUtil.getBoolean("create_shortcut", true)) {
            Utils.createShortcut(this);
            SharePreferencesUtil.saveBoolean("create_shortcut", false);
        }
    }

    private void gotoWareHouse() {
        Intent intent = new Intent(this, WarePopActivity1.class);
        intent.putExtra("isforce", true);
        startActivity(intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_btn: {
                // Cancelling first keeps the timer from calling switchToPage a second time.
                mMyCountDownTimer.cancel();
                switchToPage();
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_BOOT_AD_SKIP);
                break;
            }
            case R.id.ad_img: {
                SalesADDataItemV2 savedAdItem = BootADHelper.getInstance().getSavedAdItem();
                try {
                    // Only a saved ad with a value whose adType is not 1 opens the detail route;
                    // otherwise the tap is ignored and the countdown continues.
                    if (savedAdItem != null && savedAdItem.adValue != null && savedAdItem.adValue.adType != 1 && !isFinishing()) {
                        mMyCountDownTimer.cancel();
                        switchToPage(true);
                    }
                } catch (NumberFormatException e) {
                }
                break;
            }
        }
    }

    @Override
    protected String getStatisticsPageName() {
        return "function";
    }

    @Override
    protected boolean isCpEnabled() {
        return true;
    }
}
