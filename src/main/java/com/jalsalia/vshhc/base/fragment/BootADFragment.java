/*
 * Shows a boot advertisement with a countdown before the host BootActivity moves on to its next
 * page. onAttach sets the countdown length from BootADHelper's show time, and the externally
 * called countTimeBegin waits SLASH_DELAY, then either shows the decoded ad bitmap and starts the
 * timer or switches page at once. Timer ticks update the countdown text, and its finish switches
 * page. The skip button and a click on an ad that has an action cancel the timer and switch early.
 * onDestroy recycles the shown bitmap and cancels the timer.
 */
package com.jalsalia.vshhc.base.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.warehouse.BDLbsService;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.BootADHelper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import io.reactivex.disposables.Disposable;

public class BootADFragment extends BaseFragment implements View.OnClickListener {
    static final String TAG = "BootADFragment";

    // default 5s show time.
    static final long SHOW_TIME_DEFAULT = 5 * 1000;
    /**
     * Delay in ms before countTimeBegin's posted task decides whether to show the ad.
     */
    static final long SLASH_DELAY = 2500;

    private ImageView mADImage;
    private ImageView mBottomImage;
    private TextView mCountDownTimeText;
    private Button mSkipBtn;

    private MyCountDownTimer mMyCountDownTimer;
    private Disposable mDisposable;
    /**
     * Total countdown length in ms given to the timer; set once in onAttach.
     */
    private long mShowTime;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A positive show time gains one extra second, e.g. 3000 becomes 4000, so a first tick
        // just under 4000 ms still displays 3; zero or negative falls back to 5000.
        long showTime = BootADHelper.getInstance().showTime();
        if (showTime > 0) {
            mShowTime = showTime + 1000;
        } else {
            mShowTime = SHOW_TIME_DEFAULT;
        }
        // The timer is created here but started only in countTimeBegin's delayed task; onClick and
        // onDestroy cancel it, so they depend on onAttach having run first.
        mMyCountDownTimer = new MyCountDownTimer(mShowTime, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_boot_ad;
    }

    @Override
    protected void initView(View contentView) {
        mADImage = (ImageView) contentView.findViewById(R.id.ad_img);
        mCountDownTimeText = (TextView) contentView.findViewById(R.id.countdown_time);
        mSkipBtn = (Button) contentView.findViewById(R.id.skip_btn);
        mBottomImage = (ImageView) contentView.findViewById(R.id.bottom_logo_label);

        //set bottom image resize
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBottomImage.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Sizes scale with display width against a 720-wide reference: on a 1080-wide screen the
        // margin is 126, the top margin 105, the width 828 and the height 828*83/553 = 124,
        // keeping the label's 553:83 aspect.
        int margin = AndroidUtils.getDisplayWidth() * 84 / 720;
        int marginTop = AndroidUtils.getDisplayWidth() * 70 / 720;
        int labelWidth = AndroidUtils.getDisplayWidth() - 2 * margin;
        int labelHeight = labelWidth * 83 / 553;
        params.setMargins(margin, marginTop, margin, marginTop);
        params.width = labelWidth;
        params.height = labelHeight;
        mBottomImage.setLayoutParams(params);
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The ad is shown only if the bitmap decodes; otherwise countdown and skip are hidden and no
     * click listener is set, so taps on the image do nothing.
     */
    private void showADView(boolean isShow) {
        if (isShow) {
            Bitmap bitmap = BootADHelper.getInstance().decodeBitmap();
            if (bitmap != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mADImage.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                int displayWith = AndroidUtils.getDisplayWidth();
                int displayHeight = AndroidUtils.getDisplayHeight();
                int height;
                // Scales the bitmap to full display width with its aspect kept, e.g. 720x1000 on a
                // 1080-wide display gives 1500; a zero width would divide by zero, so display
                // height is used instead.
                if (bitmap.getWidth() > 0) {
                    height = bitmap.getHeight() * displayWith / bitmap.getWidth();
                }else {
                    height = displayHeight;
                }
                params.width = displayWith;
                params.height = height;
                mADImage.setLayoutParams(params);
                mADImage.setImageBitmap(bitmap);

                mCountDownTimeText.setVisibility(View.VISIBLE);
                mSkipBtn.setVisibility(View.VISIBLE);
                mSkipBtn.setOnClickListener(this);
                mADImage.setOnClickListener(this);
            } else {
                mCountDownTimeText.setVisibility(View.GONE);
                mSkipBtn.setVisibility(View.GONE);
            }
        } else {
            mCountDownTimeText.setVisibility(View.GONE);
            mSkipBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The posted task runs on the application handler after SLASH_DELAY; the isAdded and getView
     * check drops it if the fragment was detached or its view destroyed meanwhile.
     */
    public void countTimeBegin() {
        FlowerApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || getView() == null) {
                    return;
                }
                if (BootADHelper.getInstance().needShownAD()) {
                    showADView(true);
                    mMyCountDownTimer.start();
                } else {
                    // With any other host activity nothing happens and the fragment stays on
                    // screen.
                    if (getActivity() instanceof BootActivity) {
                        ((BootActivity) getActivity()).switchToPage();
                    }
                }
            }
        }, SLASH_DELAY);
    }

    /**
     * Registers the application's location listener before starting the service; nothing in this
     * class calls it.
     */
    public void startLocation() {
        BDLbsService.getInstance().addNotify(FlowerApplication.getFlowerApplication().locationNotify);
        BDLbsService.getInstance().start();
    }

    /**
     * The ImageView's drawable is cleared before the bitmap is recycled, so the view never draws a
     * recycled bitmap.
     */
    private void recycleBitmap() {
        if (mADImage != null && mADImage.getDrawable() != null) {
            Drawable drawable = mADImage.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (!bitmap.isRecycled()) {
                        mADImage.setImageDrawable(null);
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        recycleBitmap();
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cancelling keeps onFinish from switching pages after the fragment is destroyed.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_img:
                //goto advertisement view.
                SalesADDataItemV2 salesADDataItem = BootADHelper.getInstance().getSavedAdItem();
                // With no saved item or ad value the click is ignored and the countdown keeps
                // running.
                if (salesADDataItem == null || salesADDataItem.adValue == null) {
                    //no action
                } else {
                    try {
                        // The ad's type is its click action.
                        int actionParam = salesADDataItem.adValue.adType;

                        // 1 means the ad has no click action
                        if (actionParam != 1 &&
                                getActivity() instanceof BootActivity && !getActivity().isFinishing()) {
                            // Cancelling first stops onFinish from calling switchToPage a second
                            // time; switchToPage(true) is the ad-click form, unlike the
                            // no-argument call used by skip and timeout.
                            mMyCountDownTimer.cancel();
                            ((BootActivity) getActivity()).switchToPage(true);
                        }
                    } catch (NumberFormatException e) {

                    }
                }
                break;
            case R.id.skip_btn:
                // skip advertisement view.
                mMyCountDownTimer.cancel();
                if (getActivity() instanceof BootActivity) {
                    ((BootActivity) getActivity()).switchToPage();
                }
                // The skip event is recorded whether or not the host is a BootActivity.
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_BOOT_AD_SKIP);
                break;
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can arrive after the fragment is detached, when no activity is attached, so
            // those updates are skipped.
            if (isAdded()) {
                // Integer division truncates, so 3999 ms shows 3.
                long leftSecond = millisUntilFinished / 1000;
                mCountDownTimeText.setText(FlowerApplication.getFlowerApplication().getResources().
                        getString(R.string.boot_countdowm_time, String.valueOf(leftSecond)));
            }
        }

        @Override
        public void onFinish() {
            if (isAdded()) {
                // The last onTick can show 1 or more, so the finish sets 0 explicitly before
                // switching.
                mCountDownTimeText.setText(FlowerApplication.getFlowerApplication().getResources().
                        getString(R.string.boot_countdowm_time, String.valueOf(0)));
                if (getActivity() instanceof BootActivity && !getActivity().isFinishing()) {
                    ((BootActivity) getActivity()).switchToPage();
                }
            }
        }
    }
}
