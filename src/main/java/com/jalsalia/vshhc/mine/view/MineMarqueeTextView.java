/*
 * Shows ad descriptions for slot "1027" in a message area and rotates through them when more than
 * one arrives. requestInsideMessage fills mMsgList. A single ad is added once, without animation.
 * Two or more start a main-looper Handler: every 4000 ms it inflates a new MarqueeTextView, slides
 * it up over the old one in 300 ms, then drops the old one. Attaching to the window restarts that
 * loop, and detaching stops it. Tapping the area dispatches the ad most recently shown.
 */
package com.jalsalia.vshhc.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.common.view.MarqueeTextView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.util.List;
import java.util.Map;

public class MineMarqueeTextView extends LinearLayout {
    /**
     * The marquee currently on screen during rotation; it is null until the first rotated ad and
     * is replaced only when the slide animation ends.
     */
    MarqueeTextView mMarqueeTextView;
    ViewGroup mRlMessage;

    /**
     * Ads from the last successful request; the handler reads it on every tick, so a new response
     * changes the rotation in place.
     */
    private List<SalesADDataItemV2> mMsgList;
    LayoutInflater mLayoutInflater;

    public MineMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.include_mine_marquee_text, this, true);

        findView();

        mMsgDisplayHandler = new Handler(Looper.getMainLooper()){
            // Index of the ad last shown. It starts at -1 so the first tick shows item 0, and it
            // wraps to 0 past the end: with 3 ads it runs 0, 1, 2, 0.
            int displayIndex = -1;
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // A null or empty list posts no further message, which ends the loop.
                if (mMsgList != null && !mMsgList.isEmpty()) {
                    displayIndex++;
                    if(displayIndex < 0 || displayIndex >= mMsgList.size()) {
                        displayIndex = 0;
                    }
                    SalesADDataItemV2 ad = mMsgList.get(displayIndex);
                    String adDesc = ad.adDesc;
                    // An ad with empty text is skipped, but the next tick is still posted, so
                    // rotation moves on after 4000 ms.
                    if (!TextUtils.isEmpty(adDesc)) {
                        if(mLayoutInflater == null) {
                            mLayoutInflater = LayoutInflater.from(getContext());
                        }
                        // Inflated without a parent, so the root's XML layout params are dropped
                        // and the MATCH_PARENT params below are used instead.
                        MarqueeTextView tvMarquee = (MarqueeTextView)mLayoutInflater.inflate(R.layout.layout_mine_marquee_textview, null);

                        // On the first rotation there is no previous view, so the new one sits in
                        // place; later ones start one container height lower, ready to slide up.
                        if(mMarqueeTextView != null) {
                            tvMarquee.setTranslationY(mRlMessage.getHeight());
                        }

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mRlMessage.addView(tvMarquee, layoutParams);

                        if(mMarqueeTextView != null) {
                            // The old view moves from 0 to -height while the new one moves from
                            // +height to 0, so the pair scroll upward together.
                            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mMarqueeTextView, "translationY", 0f, -mRlMessage.getHeight());
                            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvMarquee, "translationY", mRlMessage.getHeight(), 0f);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(objectAnimator1, objectAnimator2);
                            animatorSet.setDuration(300);
                            // The old view is removed, and the new one becomes current, only when
                            // the animation ends; both animators share the set duration, so they
                            // finish together.
                            objectAnimator1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mRlMessage.removeView(mMarqueeTextView);
                                    mMarqueeTextView = tvMarquee;
                                }
                            });
                            animatorSet.start();
                        } else{
                            mMarqueeTextView = tvMarquee;
                        }

                        tvMarquee.setText(adDesc);

                        mRlMessage.setVisibility(VISIBLE);
                        mRlMessage.setEnabled(true);

                        // The listener is replaced each time an ad is shown, so a tap dispatches
                        // the ad captured for the latest shown item.
                        mRlMessage.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AdDispatchManager.dispatchAd(getContext(), ad);
                            }
                        });
                    }
                    // Each tick posts the next one; removing what=1 messages is the only way the
                    // loop stops while the list is non-empty.
                    sendEmptyMessageDelayed(1, 4000);
                }
            }
        };
    }


    public void requestInsideMessage() {
        AdvertNetworks.getBatchAds("1027", new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                AdDataResponse adDataResponse = (AdDataResponse) result;
                Map<String, List<SalesADDataItemV2>> adDataMap = adDataResponse != null ? ArrayUtils.convert(adDataResponse.list) : null;
                if (adDataMap != null) {
                    mMsgList = adDataMap.get("1027");
                    // With exactly one ad there is no rotation; the view is added directly, the
                    // handler is not started, and mMarqueeTextView stays as it was.
                    if(mMsgList != null && mMsgList.size() == 1) {
                        SalesADDataItemV2 ad = mMsgList.get(0);
                        String adDesc = ad.adDesc;
                        if (!TextUtils.isEmpty(adDesc)) {
                            mRlMessage.setVisibility(VISIBLE);

                            if(mLayoutInflater == null) {
                                mLayoutInflater = LayoutInflater.from(getContext());
                            }
                            MarqueeTextView tvMarquee = (MarqueeTextView)mLayoutInflater.inflate(R.layout.layout_mine_marquee_textview, null);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            tvMarquee.setText(adDesc);
                            mRlMessage.addView(tvMarquee, layoutParams);

                            mRlMessage.setEnabled(true);

                            mRlMessage.setOnClickListener(view->{
                                AdDispatchManager.dispatchAd(getContext(), ad);
                            });
                        }
                    }else if (mMsgList != null && mMsgList.size() > 1) {
                        // Clearing any pending tick before posting keeps a single message chain,
                        // so the rotation never runs at double pace.
                        mMsgDisplayHandler.removeMessages(1);
                        mMsgDisplayHandler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // On failure, mMsgList and the views already shown are left unchanged.
                super.onFailed(error);
            }
        });
    }

    /**
     * Main-looper handler created in init; its what=1 message drives each rotation tick.
     */
    private Handler mMsgDisplayHandler;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after reattaching, but only for lists of two or more and only if no
        // tick is already queued.
        if (mMsgList != null && mMsgList.size() > 1 && !mMsgDisplayHandler.hasMessages(1)) {
            mMsgDisplayHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping pending ticks halts the loop while detached, since every tick schedules the
        // next.
        mMsgDisplayHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    private void findView() {
        mRlMessage = (ViewGroup) findViewById(R.id.layout_inside_message);
    }

}
