/*
 * Rotating search-hint text: a TextSwitcher that shows ad text items and hot-word items in turn
 * every 4 seconds, or a default string when it has none. loadData runs both requests together and
 * merges them. When both finish, refresh rebuilds dataWrappers (ads first, then hot words) and
 * restarts the rotation, and a one-shot timer schedules the next load an hour later. Detaching, or
 * the hosting activity being destroyed, cancels both timers; attaching again restarts them once
 * any load has completed. Timer tasks run off the main thread, so the rotation posts its updates
 * to the view. getCurrentHotKey exposes the item most recently shown.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingItemModel;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingModel;
import com.jalsalia.vshhc.sale.model.response.V2GoodsHotwordListResponse;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HotKeySwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory, LifecycleObserver {
    /**
     * Index in dataWrappers of the next item to show. It is reset to 0 by stop, and therefore by
     * refresh and start as well.
     */
    private int count;

    /**
     * Filled by the network callbacks in loadData and read by refresh. Both lists are cleared on
     * failure so that stale entries are not shown again.
     */
    List<SalesADDataItemV2> textData = new ArrayList<>();
    List<V2GoodsHotWordRankingItemModel> searchHotword = new ArrayList<>();
    private String DEFAULT_TEXT = "搜索商品/品牌";
    private List<HotkeyDataWrapper> dataWrappers = new ArrayList<>();
    /**
     * Set only by setCurrent, so showing the default text leaves the last value in place.
     */
    private HotkeyDataWrapper currentHotKey;

    /**
     * The field initializer can call getContext() because the super constructor has already run.
     * The styled value read in the constructor replaces it before any child view is made.
     */
    private float fontSize = AndroidUtils.sp2px(getContext(), 13);
    private int fontColor;

    /**
     * timer is the one-shot hourly reload and mTimer the 4-second rotation. A cancelled Timer
     * cannot be reused, so both are recreated on each start.
     */
    Timer timer;
    Timer mTimer;

    public HotKeySwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only an AppCompatActivity host gets the destroy hook; with any other context, only
        // detachment stops the timers.
        if (context instanceof AppCompatActivity) {
            //页面销毁时停止计时
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotKeySwitcherView);
        fontColor = typedArray.getColor(R.styleable.HotKeySwitcherView_hks_fontColor, Color.parseColor("#999999"));
        fontSize = typedArray.getDimension(R.styleable.HotKeySwitcherView_hks_fontSize, AndroidUtils.sp2px(getContext(), 13));
        typedArray.recycle();
        // fontColor and fontSize must be read before this line, because setFactory immediately
        // builds the switcher's two TextViews through makeView. Any setText must come after it.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.translate_in_bottom);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.translate_out_top);
        this.setInAnimation(in);
        this.setOutAnimation(out);
        // At this point dataWrappers is empty, so this only shows DEFAULT_TEXT.
        start();
    }

    public void loadData() {
        // Each request emits one true and completes on both success and failure, so the merged
        // stream completes only after both have finished.
        Observable<Boolean> textObservable = Observable.create(emitter -> {
            AdvertNetworks.getSingleAd("1003", new AdvertNetworks.GetAdvertCallback() {
                @Override
                public void onSuccess(List<SalesADDataItemV2> adDataItems) {
                    textData.clear();
                    if (adDataItems != null && adDataItems.size() != 0) {
                        textData.addAll(adDataItems);
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailed() {
                    textData.clear();
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
        });

        Observable<Boolean> hotkeyObservable = Observable.create(emitter -> {
            GoodsListManager.requestGoodsHotWordListV2(new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    searchHotword.clear();
                    V2GoodsHotwordListResponse rsp = (V2GoodsHotwordListResponse) response;
                    // Only groups with topType 0 are used. Items whose jumpType JumpType.match
                    // does not recognise (it returns null) are skipped.
                    if (rsp.rankList != null && rsp.rankList.size() != 0) {
                        for (V2GoodsHotWordRankingModel item : rsp.rankList) {
                            if (item.topType == 0) {
                                if (item.topList != null) {
                                    for (V2GoodsHotWordRankingItemModel topItem : item.topList) {
                                        V2GoodsHotWordRankingItemModel.JumpType jumpType = V2GoodsHotWordRankingItemModel.JumpType.match(topItem.jumpType);
                                        if (jumpType != null) {
                                            searchHotword.add(topItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(VipAPIStatus exception) {
                    super.onFailed(exception);
                    searchHotword.clear();
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
        });

        // onNext is ignored; all the work happens when both sources have completed. onError
        // refreshes with whatever the lists hold but does not schedule the hourly reload.
        Observable.merge(textObservable, hotkeyObservable)
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh();
                    }

                    @Override
                    public void onComplete() {
                        refresh();
                        // Must follow refresh, because refresh calls start, which calls stop,
                        // which cancels the data timer.
                        startDataTimerTask();
                        // A load that ends while the view is detached leaves nothing running;
                        // onAttachedToWindow() restarts both timers.
                        if (!isAttachedToWindow()) {
                            stop();
                        }
                    }
                });
    }

    /**
     * Ads come first, then hot words. For example, 2 ads and 3 hot words give 5 wrappers, with the
     * ads at indices 0 and 1.
     */
    private void refresh() {
        count = 0;
        dataWrappers.clear();
        for (SalesADDataItemV2 item : textData) {
            dataWrappers.add(new HotkeyDataWrapper(item));
        }
        for (V2GoodsHotWordRankingItemModel item : searchHotword) {
            dataWrappers.add(new HotkeyDataWrapper(item));
        }
        if (dataWrappers.size() == 0) {
            setText(DEFAULT_TEXT);
        }
        start();
    }

    /**
     * Called by the switcher for each of its two children. fontSize is already in pixels, hence
     * COMPLEX_UNIT_PX.
     */
    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(fontColor);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        return textView;
    }

    private void start() {
        // Cancelling first ensures two rotations never run at once. It also cancels the data
        // timer, so every caller of start must reschedule that timer afterwards.
        stop();
        if (dataWrappers.size() < 1) {
            setText(DEFAULT_TEXT);
        } else {
            mTimer = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread cannot touch views, so each tick is posted to the view. The
                    // catch covers a get that falls outside dataWrappers.
                    post(() -> {
                        try {
                            setCurrent(dataWrappers.get(count));
                            count++;
                            if (count == dataWrappers.size()) {
                                count = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            };
            // The first tick fires at once, then every 4000 ms. With 3 items the order is 0, 1, 2,
            // 0, because count wraps when it reaches the size.
            mTimer.schedule(tt, 0, 4000);
        }
    }

    private void stop() {
        count = 0;
        if (mTimer != null)
            mTimer.cancel();
        stopDataTimerTask();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts what onDetachedFromWindow() stopped; timer is set once a load has completed.
        if (timer != null) {
            start();
            startDataTimerTask();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void startDataTimerTask() {
        stopDataTimerTask();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                loadData();
            }
        };
        timer = new Timer();
        // Fires once, after 3,600,000 ms (one hour). Because the reload's onComplete schedules the
        // next reload, the effect repeats hourly while the view stays attached. loadData itself
        // runs on this Timer's thread.
        timer.schedule(tt, 3600 * 1000);
    }

    private void stopDataTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Updates both the displayed text and the value that getCurrentHotKey returns. A null argument
     * throws on getText.
     */
    public void setCurrent(HotkeyDataWrapper hotKeyWrapper) {
        setText(hotKeyWrapper.getText());
        currentHotKey = hotKeyWrapper;
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
    }

    public HotkeyDataWrapper getCurrentHotKey() {
        return currentHotKey;
    }
}
