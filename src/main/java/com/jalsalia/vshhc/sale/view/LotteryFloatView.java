/*
 * Floating lottery badge that reads the current tips from LotteryActiveManager and decides whether
 * to show itself. It loads an ad image as its background and, once the reward is accepted, draws
 * the amount as digit images beside a countdown to expiry. updateView is the central step: it runs
 * after inflation and again on each LotteryTipsEvent, which arrives only while the view is
 * attached and registered with EventBus. Closing saves the time in shared preferences under a key
 * built from the host class name and promoteId, and updateView reads it back to keep the badge
 * hidden for that day. The content can slide aside with hideBeside and back with showBeside; the
 * animator and flags they share decide what a tap does.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.event.LotteryTipsEvent;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.activity.LotteryActivity;
import com.jalsalia.vshhc.sale.manager.LotteryActiveManager;
import com.jalsalia.vshhc.sale.model.LotteryTips;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryFloatView extends LinearLayout implements LifecycleObserver {
    ImageView bgAdView;
    TextView timerView;
    View acceptLayout;
    View btnClose;
    ImageView iv_text_1;
    ImageView iv_text_2;
    ImageView iv_text_3;
    ImageView iv_text_4;
    ImageView iv_text_5;
    ImageView iv_text_yuan;
    /**
     * Maps each decimal digit from 0 to 9 to its image resource; the static block at the end fills
     * it.
     */
    static Map<Integer, Integer> numberImage = new HashMap<>();
    /**
     * Countdown parts written by TimeTicker.onTick and read by refresh on the same tick.
     */
    int day;
    int hour;
    int minutes;
    int second;
    TimeTicker countDownTimer;
    /**
     * Simple class name of the host context; it is part of the preference key, so each screen
     * remembers its own close time.
     */
    String className;

    private boolean disableHideAnimation;
    /**
     * isAnimationRunning is true from the start of either slide until it ends or is cancelled;
     * isHideBeside becomes true when hideBeside finishes and false when showBeside finishes.
     */
    boolean isAnimationRunning;
    boolean isHideBeside;
    ViewPropertyAnimator animator;
    View contentView;

    public LotteryFloatView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflates with attachToRoot true, so findView can look the children up directly on this
        // view.
        LayoutInflater.from(context).inflate(R.layout.lottery_float_view, this, true);
        findView();
        className = getContext().getClass().getSimpleName();

        // Only an AppCompatActivity host delivers ON_DESTROY to onDestroy; with any other context
        // the timer is not stopped this way.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void updateView() {
        // Cancelling first runs onAnimationCancel, which clears isAnimationRunning so that the
        // showBeside call further down is not skipped.
        if (animator != null) {
            animator.cancel();
        }
        // The close button stays hidden until the ad image request in refreshIconAdImage succeeds
        // or fails.
        btnClose.setVisibility(GONE);

        LotteryTips lotteryTip = LotteryActiveManager.getInstance().getLotteryTips();
        boolean autoCloseAD = false;
        if(lotteryTip!= null){
            long time = SharePreferencesUtil.getLong("lottery_float_show_" + className + "_" + lotteryTip.promoteId, 0);
            long currentTime = System.currentTimeMillis();
            // The badge may show only when the saved close time is earlier than now and
            // DateUtil.isSameDay reports a different day, so closing it keeps it hidden until the
            // next day.
            autoCloseAD =   currentTime > time && !DateUtil.isSameDay(currentTime, time);
        }

        // Visible only when tips exist, status equals 1 and the close check passed; otherwise the
        // view is GONE, but the click listeners below are still set.
        if (lotteryTip != null && lotteryTip.status == 1 && autoCloseAD) {
            setVisibility(VISIBLE);
            // With no lotteryInfo the view is made visible without loading an image, amount or
            // timer.
            if (lotteryTip.lotteryInfo != null) {
                loadIconAd(lotteryTip.lotteryInfo.isAccept);

                if (lotteryTip.lotteryInfo.isAccept) {// 已领取
                    timerView.setVisibility(VISIBLE);
                    startTimer(lotteryTip.lotteryInfo.promoteLiveTime);
                    if (!TextUtils.isEmpty(lotteryTip.lotteryInfo.rewardSum)) {
                        try {
                            // Splits the amount by cents: "12.34" becomes 1234, giving digits 1,
                            // 2, 3, 4 and showing 12.34; "2.34" becomes 234, the tens digit is 0
                            // and hidden, showing 2.34. Only the tens down to hundredths digits
                            // are drawn, and a string BigDecimal cannot parse lands in the catch,
                            // which hides all digits.
                            long f = new BigDecimal(lotteryTip.lotteryInfo.rewardSum).movePointRight(2).longValue();
                            int shiwei = (int) (f / 1000 % 10);
                            int gewei = (int) (f / 100 % 10);
                            int shifenwei = (int) (f / 10 % 10);
                            int baifenweit = (int) (f % 10);
                            iv_text_1.setImageResource(numberImage.get(shiwei));
                            iv_text_2.setImageResource(numberImage.get(gewei));
                            iv_text_3.setImageResource(R.mipmap.lottery_tips_point);
                            iv_text_4.setImageResource(numberImage.get(shifenwei));
                            iv_text_5.setImageResource(numberImage.get(baifenweit));
                            iv_text_1.setVisibility(shiwei == 0 ? GONE : VISIBLE);
                            iv_text_2.setVisibility(VISIBLE);
                            iv_text_3.setVisibility(VISIBLE);
                            iv_text_4.setVisibility(VISIBLE);
                            iv_text_5.setVisibility(VISIBLE);
                            iv_text_yuan.setVisibility(VISIBLE);
                        } catch (Exception e) {
                            iv_text_1.setVisibility(GONE);
                            iv_text_2.setVisibility(GONE);
                            iv_text_3.setVisibility(GONE);
                            iv_text_4.setVisibility(GONE);
                            iv_text_5.setVisibility(GONE);
                            iv_text_yuan.setVisibility(GONE);
                        }
                    } else {
                        iv_text_1.setVisibility(GONE);
                        iv_text_2.setVisibility(GONE);
                        iv_text_3.setVisibility(GONE);
                        iv_text_4.setVisibility(GONE);
                        iv_text_5.setVisibility(GONE);
                        iv_text_yuan.setVisibility(GONE);
                    }
                } else {
                    // Not accepted: the accept layout and countdown stay hidden, leaving only the
                    // ad image.
                    acceptLayout.setVisibility(GONE);
                    timerView.setVisibility(GONE);
                }

                // Brings the content back to its resting position in case it was slid aside
                // earlier.
                showBeside();
            }
        } else {
            setVisibility(GONE);
        }

        // All three click targets capture the lotteryTip read above, so a tap acts on the tips as
        // they stood at the last updateView.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFloatView(lotteryTip);
            }
        });

        acceptLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFloatView(lotteryTip);
            }
        });
        bgAdView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFloatView(lotteryTip);
            }
        });
    }

    void onClickFloatView(LotteryTips lotteryTip) {
        // While the content is slid aside or moving, a tap only brings it back; the lottery page
        // opens only from the resting position.
        if(isAnimationRunning || isHideBeside){
            showBeside();
        }else {
            //跳转抽奖页面
            int promoteId = lotteryTip.promoteId;
            LotteryActivity.startMe(getContext(), promoteId + "");
        }
    }

    void onClickClose() {
        setVisibility(GONE);
        LotteryTips lotteryTip = LotteryActiveManager.getInstance().getLotteryTips();
        if (lotteryTip != null) {
            long currentTime = System.currentTimeMillis();
            // Saves the close time per host screen and promotion; updateView compares it with the
            // current day.
            SharePreferencesUtil.saveLong("lottery_float_show_" + className + "_" + lotteryTip.promoteId, currentTime);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so LotteryTipsEvent refreshes reach views on screen;
        // onDetachedFromWindow removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // First refresh; the constructor has already inflated the layout and findView has bound
        // the children.
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        stopTimer();
    }

    /**
     * Delivered on the main thread because updateView changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryTipsEvent(LotteryTipsEvent event) {
        updateView();
    }

    public void hideBeside() {
        if (disableHideAnimation) return;
        if (isAnimationRunning) return;
        // Slides the content 38dp to the right, fades it to half opacity and tilts it -25 degrees
        // over one second; skipped when disabled or while any slide is running.
        animator = contentView.animate().translationX(AndroidUtils.dip2px(getContext(), 38)).alpha(0.5F).rotation(-25F).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimationRunning = false;
                isHideBeside = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimationRunning = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimationRunning = false;
            }
        });
        animator.start();
    }

    public void showBeside() {
        if (isAnimationRunning) return;
        // Restores translation, alpha and rotation; unlike hideBeside it ignores
        // disableHideAnimation.
        animator = contentView.animate().translationX(0).alpha(1).rotation(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimationRunning = false;
                isHideBeside = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimationRunning = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimationRunning = false;
            }
        });
        animator.start();
    }

    /******
     * 绘制广告icon
     ******/
    private void loadIconAd(final boolean isAccept) {
        // Accepted and not-accepted states ask for different ad ids; both callbacks end in
        // refreshIconAdImage, with an empty URL on failure.
        String adId = isAccept ? "1087" : "1086";
        AdvertNetworks.getSingleAd(adId, new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> dataItem) {
                SalesADDataItemV2 item = dataItem.get(0);
                String imageUrl = item.getImageUrl();
                refreshIconAdImage(bgAdView, imageUrl, isAccept);
            }

            @Override
            public void onFailed() {
                refreshIconAdImage(bgAdView, "",isAccept);
            }
        });
    }

    private void refreshIconAdImage(final ImageView iconImageView, String imageUrl, final boolean isAccept) {
        // Glide refuses loads for a destroyed activity, so the request is dropped once the host is
        // destroyed.
        if (getContext() instanceof AppCompatActivity && ((AppCompatActivity) getContext()).isDestroyed()) {
            return;
        }
        boolean empty = TextUtils.isEmpty(imageUrl);
        // A URL containing ".gif" is decoded as an animated GIF in ARGB_8888, and anything else,
        // including an empty URL, goes through the plain drawable request. Both use the accepted
        // or default image as placeholder and error, with FitCenter.
        if(!empty && imageUrl.contains(".gif")){
            Glide.with(getContext()).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .load(GlideUtils.getGlideUrl(imageUrl))
                    .apply(new RequestOptions().placeholder(isAccept?R.mipmap.bg_lottery_float_default_accept:R.mipmap.bg_lottery_float_default)
                            .error(isAccept?R.mipmap.bg_lottery_float_default_accept:R.mipmap.bg_lottery_float_default)
                            .transform(new FitCenter()))
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Whether the load fails or succeeds, the close button appears, and
                            // the accept layout too when the reward was accepted.
                            btnClose.setVisibility(VISIBLE);
                            if(isAccept){
                                acceptLayout.setVisibility(VISIBLE);
                            }
                            // Returning false lets Glide go on to set the error drawable or loaded
                            // resource into the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            btnClose.setVisibility(VISIBLE);
                            if(isAccept){
                                acceptLayout.setVisibility(VISIBLE);
                            }
                            return false;
                        }
                    })
                    .into(bgAdView);
        }else {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(imageUrl)).apply(new RequestOptions().placeholder(isAccept?R.mipmap.bg_lottery_float_default_accept:R.mipmap.bg_lottery_float_default).error(isAccept?R.mipmap.bg_lottery_float_default_accept:R.mipmap.bg_lottery_float_default).transform(new FitCenter()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            btnClose.setVisibility(VISIBLE);
                            if(isAccept){
                                acceptLayout.setVisibility(VISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            btnClose.setVisibility(VISIBLE);
                            if(isAccept){
                                acceptLayout.setVisibility(VISIBLE);
                            }
                            return false;
                        }
                    }).into(iconImageView);
        }
    }

    public boolean isDisableHideAnimation() {
        return disableHideAnimation;
    }

    public void setDisableHideAnimation(boolean disableHideAnimation) {
        this.disableHideAnimation = disableHideAnimation;
    }


    /**
     * CountDownTimer that splits the remaining time into the outer day, hour, minute and second
     * fields and redraws the label on every tick.
     */
    class TimeTicker extends CountDownTimer {
        long leaving;

        public TimeTicker(final long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            leaving = millisUntilFinished;

            // Example: 90061000 ms gives 90061 s, so second 1, minutes 1501 % 60 = 1, day 25 / 24
            // = 1, hour 25 - 24 = 1, drawn as 1天01:01:01后过期.
            long totalS = ((millisUntilFinished) / 1000);

            second = (int) (totalS % 60); // 秒
            minutes = (int) (totalS / 60 % 60); // 分
            day = (int) (totalS / 3600 / 24);
            hour = (int) (totalS / 60 / 60) - day * 24;// 小时


            refresh();
        }

        @Override
        public void onFinish() {
        }
    }

    void startTimer(long time) {
        // Stopping first keeps a single ticker alive when updateView runs again.
        stopTimer();

        if (time != 0) {
            // time is in seconds; the ticker counts in milliseconds with one tick per second. A
            // time of 0 only clears the label.
            countDownTimer = new TimeTicker(time * 1000, 1000);
            countDownTimer.start();

        } else {

            timerView.setText("");
        }
    }

    private void refresh() {
        // The day count appears only when above zero; hours, minutes and seconds are padded to two
        // digits.
        String day = this.day > 0 ? (String.format("%d天", this.day)) : "";
        String xiaoshi = (hour < 10 ? "0" : "") + hour;
        String fen = (minutes < 10 ? "0" : "") + minutes;
        String miao = (second < 10 ? "0" : "") + second;

        boolean destroy = false;
        // The label is left alone once an AppCompatActivity host is finishing or destroyed, since
        // ticks can still arrive after that.
        if (getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getContext());
            destroy = activity.isDestroyed() || activity.isFinishing();
        }
        if (!destroy)
            timerView.setText(String.format("%s%s:%s:%s后过期", day, xiaoshi, fen, miao));
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes repeated calls from startTimer and onDestroy harmless.
            countDownTimer = null;
        }
    }

    private void findView() {
        timerView = findViewById(R.id.lottery_tips_accept_timer);
        acceptLayout = findViewById(R.id.lottery_tips_accept_layout);
        bgAdView = findViewById(R.id.lottery_tips_bg);
        btnClose = findViewById(R.id.lottery_tips_close);
        iv_text_1 = findViewById(R.id.lottery_text_1);
        iv_text_2 = findViewById(R.id.lottery_text_2);
        iv_text_3 = findViewById(R.id.lottery_text_3);
        iv_text_4 = findViewById(R.id.lottery_text_4);
        iv_text_5 = findViewById(R.id.lottery_text_5);
        iv_text_yuan = findViewById(R.id.lottery_text_yuan);
        contentView = findViewById(R.id.lottery_tips_content);
        // The close button is wired once here, while the other click targets are rebound on each
        // updateView.
        findViewById(R.id.lottery_tips_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClose();
            }
        });
    }


    static {
        // Digit images that updateView uses to draw the reward amount.
        numberImage.put(0, R.mipmap.lottery_tips_0);
        numberImage.put(1, R.mipmap.lottery_tips_1);
        numberImage.put(2, R.mipmap.lottery_tips_2);
        numberImage.put(3, R.mipmap.lottery_tips_3);
        numberImage.put(4, R.mipmap.lottery_tips_4);
        numberImage.put(5, R.mipmap.lottery_tips_5);
        numberImage.put(6, R.mipmap.lottery_tips_6);
        numberImage.put(7, R.mipmap.lottery_tips_7);
        numberImage.put(8, R.mipmap.lottery_tips_8);
        numberImage.put(9, R.mipmap.lottery_tips_9);
    }
}
