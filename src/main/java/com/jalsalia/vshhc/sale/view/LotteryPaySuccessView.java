/*
 * Shows a four-card lottery panel after payment. It loads lottery info for the order, fills four
 * card views and moves a highlight across them every 200 ms. When the user taps a card, it
 * requests a draw and flips the tapped card to reveal the prize. State shared between the
 * callbacks lives in lotteryInfo, listData, luckItem, flowPosition, flowBreak and isLotteryStart,
 * and the highlight steps run on a main-looper handler. Callers set orderSns before
 * loadLotteryData, because the info and draw requests both send it.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.custom.PaySupport;
import com.synerel.sdk.point.Point;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveLotteryPrizeParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveLotteryShowParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveLotteryWindowParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.networks.LotteryNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.sale.model.ImageCfgModel;
import com.jalsalia.vshhc.sale.model.LotteryInfo;
import com.jalsalia.vshhc.sale.model.LotteryItem;
import com.jalsalia.vshhc.sale.model.request.LotteryInfoParam;
import com.jalsalia.vshhc.sale.model.request.LotteryStartParam;
import com.jalsalia.vshhc.sale.model.response.LotteryStartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class LotteryPaySuccessView extends LinearLayout implements LifecycleObserver {

    View root;

    ImageView bgImageView;

    /**
     * The four cards in fixed order; indexes 0 to 3 mean the same card in viewIndex, itemViews and
     * every luckPosition.
     */
    LotteryPaySuccessItemView itemView_1, itemView_2, itemView_3, itemView_4;

    View lotteryLayout;

    View lotteryResultLayout;

    View lotteryBeforeLayout;


    /**
     * Set by loadLotteryData only when the promote status is 1 and at least four items come back.
     * startLottery does nothing while this is null.
     */
    LotteryInfo lotteryInfo;

    String orderSns;


    /**
     * Holds at most the first four items and is cleared on every setListData. The draw result is
     * matched against it to find the prize slot.
     */
    List<LotteryItem> listData = new ArrayList<LotteryItem>();

    // 下标映射出View
    Map<Integer, View> viewIndex = new HashMap<Integer, View>();

    /**
     * The prize from the last draw. While it is non-null, card taps no longer start a draw and
     * canShowAlertDialog returns false.
     */
    private LotteryItem luckItem;

    /**
     * Blocks a second draw request while one is pending. It is set before the request and cleared
     * in both the success and the failure callback.
     */
    private boolean isLotteryStart = false;


    /**
     * Bound to the main looper, so highlight ticks and the delayed invalidate run on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public LotteryPaySuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lottery_pay_success_view, this, true);
        findView();
        // Registers only when the context is a LifecycleOwner. Otherwise onDestroy never runs, and
        // the highlight loop stops only through flowBreak.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        // Maps positions to cards for refreshFlowStatus, in the same order as itemViews.
        viewIndex.put(0, itemView_1);
        viewIndex.put(1, itemView_2);
        viewIndex.put(2, itemView_3);
        viewIndex.put(3, itemView_4);

        int displayWidth = AndroidUtils.getDisplayWidth();
        setLayoutParams(new LinearLayout.LayoutParams(displayWidth, displayWidth * 0));

        // The whole panel stays hidden until loadLotteryData gets usable data.
        root.setVisibility(GONE);

        itemViews = new LotteryPaySuccessItemView[]{
                itemView_1 ,
                itemView_2,
                itemView_3,
                itemView_4
        };

        // Each card learns its own index. The final copy is captured by the listener, so tapping
        // card i calls onClickLuckItem(i).
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setViewIndex(i);
            final int index = i;
            itemViews[i].setOnClickListener(v -> {
                onClickLuckItem(index);
            });
        }
        // Starting state: the pre-draw layout shows and the result layout is hidden until
        // startLotteryAnimation swaps them.
        lotteryResultLayout.setVisibility(GONE);
        lotteryBeforeLayout.setVisibility(VISIBLE);
    }

    /**
     * Assigned in the constructor even though it is declared after it; the loop there depends on
     * it.
     */
    LotteryPaySuccessItemView[] itemViews;

    void onClickBuyNow() {
        PaySupport.goHome(getContext());
    }

    void onClickPoint() {
        Point.enterCenter(getContext());
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.pay_success_lottery_my_peanut);
    }

    void onClickRule() {
        // The rule page needs promoteId, so the tap is ignored until lottery info is loaded.
        if (lotteryInfo != null) {
            HHCCommonWebActivity.startCommonWebActivity(getContext(), "https://h5.rules.example/mini/public-h5/index.html#/hhc/promoteRule?promoteId=" + lotteryInfo.promoteId, "");
            StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.pay_success_lottery_activity_rules);
        }
    }



    public void setListData(List<LotteryItem> list) {
        setListData(list, false);
    }

    /**
     * listData keeps at most four items. The card loop is bounded by both the four cards and the
     * list size, so with a list of 3 the fourth card keeps its previous item. Config images are
     * applied only once lotteryInfo is set, which is why loadLotteryData sets it before calling
     * this.
     */
    public void setListData(List<LotteryItem> list, boolean startAnimation) {
        listData.clear();
        if (list != null) {
            if (list.size() >= 4) {
                listData.addAll(list.subList(0, 4));
            } else {
                listData.addAll(list);
            }

            for (int i = 0; i < itemViews.length && i < list.size(); i++) {
                itemViews[i].setLotteryItem(list.get(i));
                if (lotteryInfo != null) {
                    itemViews[i].setConfigImage(lotteryInfo.imageConfigMap);
                }
            }

            // 启动流动计时器
            if (startAnimation) {
                // The highlight loop starts only for a non-null list when requested.
                startFlowAnimation();
            }
        }
    }

    /**
     * Scales every card back to 1.0 and then enlarges the card at flowPosition to 1.1. A position
     * of -1 leaves all four at normal size.
     */
    private void refreshFlowStatus() {
        scaleView(viewIndex.get(0), 1.0f);
        scaleView(viewIndex.get(1), 1.0f);
        scaleView(viewIndex.get(2), 1.0f);
        scaleView(viewIndex.get(3), 1.0f);
        if (flowPosition != -1) {
            View view = viewIndex.get(flowPosition);
            scaleView(view, 1.1f);
        }
    }

    /**
     * Each axis animates separately from its current scale to the target, with the default
     * animator duration.
     */
    private void scaleView(View view, float scale) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", scale);
        objectAnimatorX.start();
        objectAnimatorY.start();
    }

    // 开始流动
    boolean flowBreak;

    /**
     * The position is reset to -1, so the first tick, 200 ms later, highlights card 0.
     */
    private void startFlowAnimation() {
        flowBreak = false;
        flowPosition = -1;
        handler.postDelayed(flowThread, 200);
    }

    // 流动的下标
    int flowPosition = -1;

    /**
     * 点击抽奖项发起抽奖请求
     */
    private void onClickLuckItem(int position) {
        // Setting flowBreak makes the next pending tick return without reposting, which ends the
        // loop. The highlight is then cleared. A draw starts only if no prize is held yet;
        // startLottery adds its own guards.
        flowBreak = true;
        flowPosition = -1;
        refreshFlowStatus();
        if (luckItem == null) {
            startLottery(position);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Drops the pending tick so the handler no longer touches views after the owner is
        // destroyed.
        handler.removeCallbacks(flowThread);
    }


    Runnable flowThread = new Runnable() {
        @Override
        public void run() {
            try {
                // Returns without rescheduling, so the loop stops here.
                if (flowBreak) {
                    return;
                }
                // Cycles 0, 1, 2, 3 and then wraps from 3 back to 0.
                if (flowPosition < 3) {
                    flowPosition++;
                } else {
                    flowPosition = 0;
                }
                refreshFlowStatus();
                // Each tick posts exactly one next tick, so only one chain runs per
                // startFlowAnimation call.
                handler.postDelayed(flowThread, 200);
            } catch (Exception e) {
                // Any exception stops the loop instead of reposting.
                flowBreak = true;
            }
        }
    };


    /**
     * 设置是否抽奖中
     */
    public void setLotteryStart(boolean isLotteryStart) {
        this.isLotteryStart = isLotteryStart;
    }


    public void loadLotteryData() {

        LotteryInfoParam lotteryInfoParam = new LotteryInfoParam();
        // The info request and the draw request send the same promoteType and orderSns.
        lotteryInfoParam.promoteType = 7;
        lotteryInfoParam.orderSns = orderSns;
        LotteryNetworks.getLotteryDefault(lotteryInfoParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                FLowerSupport.hideProgress(getContext());
                LotteryInfo lotteryInfo = (LotteryInfo) response;
                // The panel shows only for status 1 with at least four items; in every other case
                // it is hidden.
                if (lotteryInfo != null && lotteryInfo.promoteStatus == 1 && lotteryInfo.lotteryItems.size() >= 4) {
                    // The image map is built before setLotteryBgImage and setListData, because
                    // both read imageConfigMap.
                    lotteryInfo.initImageMap();
                    root.setVisibility(VISIBLE);

                    setLotteryInfo(lotteryInfo);
                    setLotteryBgImage(lotteryInfo.imageConfigMap);
                    setListData(lotteryInfo.lotteryItems, true);

                    ActiveLotteryShowParam statisticsParam = new ActiveLotteryShowParam();
                    statisticsParam.promoteId = lotteryInfo.promoteId;
                    statisticsParam.promoteName = lotteryInfo.promoteName;
                    StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.pay_success_lottery_show, statisticsParam);

                } else {
                    root.setVisibility(GONE);
                }
                // A redraw runs 500 ms later in both branches.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                }, 500);
            }

            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                super.onFailed(apiResponse);
                FLowerSupport.hideProgress(getContext());
                // When the request fails, the panel is hidden.
                root.setVisibility(GONE);
            }
        });
    }



    private void setLotteryBgImage(Map<String, ImageCfgModel> map) {
        String imageUrl = null;
        if (map != null) {
            ImageCfgModel cfgModel = map.get("backgroundImg");
            if (cfgModel != null) {
                imageUrl = cfgModel.imageUrl;
            }
        }

        // A URL containing ".gif" anywhere loads as an animated GIF decoded in ARGB_8888. Other
        // URLs, including a null URL, take the plain load. Both paths fit-center the image and
        // fall back to the bundled background on error.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(".gif")) {
            Glide.with(getContext()).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).load(GlideUtils.getGlideUrl(imageUrl)).apply(new RequestOptions().error(R.mipmap.bg_lottery_pay_success).transform(new FitCenter())).into(bgImageView);
        } else {
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(imageUrl)).apply(new RequestOptions().error(R.mipmap.bg_lottery_pay_success).transform(new FitCenter())).into(bgImageView);
        }
    }


    /**
     * 设置抽奖信息
     */
    public void setLotteryInfo(LotteryInfo lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }


    /**
     * 开始抽奖
     */
    public void startLottery(final int luckPosition) {
        // Taps are ignored before info is loaded and while a draw is pending.
        if (lotteryInfo == null || isLotteryStart) {
            return;
        }

        ActiveLotteryPrizeParam activeLotteryPrizeParam = new ActiveLotteryPrizeParam();
        // The reported position is 1-based, so card index 2 is reported as 3.
        activeLotteryPrizeParam.position = (luckPosition + 1);
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.pay_success_lottery_prize, activeLotteryPrizeParam);

        // Every card is told which index was tapped before the request goes out.
        setLuckPosition(luckPosition);

        setLotteryStart(true);
        LotteryStartParam lotteryStartParam = new LotteryStartParam();
        lotteryStartParam.promoteId = lotteryInfo.promoteId;
        lotteryStartParam.promoteType = 7;
        lotteryStartParam.orderSns = orderSns;
        FLowerSupport.showProgress(getContext());
        LotteryNetworks.lotteryStart(lotteryStartParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                setLotteryStart(false);
                FLowerSupport.hideProgress(getContext());
                final LotteryStartResponse res = (LotteryStartResponse) response;
                // The prize is stored before any checks. Setting the dialog flag here makes
                // canShowAlertDialog false once any draw returns.
                luckItem = res.lotteryItem;
                hasShowAlertDialog = true;

                try {
                    // With no prize or no displayed items, the cards are reset and the highlight
                    // restarts.
                    if (luckItem == null || listData.isEmpty()) {
                        reset();
                        return;
                    }
                    List<LotteryItem> newItems = new ArrayList<LotteryItem>();
                    newItems.addAll(listData);
                    int luckIndex = -1;
                    // Finds the displayed slot whose itemId equals the prize's itemId.
                    for (int i = 0; i < newItems.size(); i++) {
                        if (newItems.get(i).itemId == luckItem.itemId) {
                            luckIndex = i;
                            break;
                        }
                    }

                    if (luckIndex != -1) {
                        // For prize types 1 and 3, the prize takes the value of the matching
                        // displayed item.
                        if (luckItem.type == 1 || luckItem.type == 3) {
                            String value = newItems.get(luckIndex).value;
                            luckItem.value = value;
                        }
                        // The prize replaces the matching slot. If the tapped slot holds a
                        // different item, the two are swapped so the prize lands under the tapped
                        // card. Example: tap 0 and match 2; slot 2 becomes the prize, then the
                        // swap puts the prize at 0 and the old item 0 at 2.
                        newItems.set(luckIndex, luckItem);
                        setListData(newItems);

                        if (newItems.get(luckPosition).itemId != luckItem.itemId) {
                            LotteryItem luckVO = newItems.get(luckIndex);
                            LotteryItem posVO = newItems.get(luckPosition);
                            newItems.set(luckPosition, luckVO);
                            newItems.set(luckIndex, posVO);
                            setListData(newItems);
                        }
                    } else {
                        // A prize that matches no displayed item overwrites the tapped slot
                        // directly.
                        newItems.set(luckPosition, luckItem);
                        setListData(newItems);
                    }
                    // The reveal starts 500 ms after the cards are refilled.
                    startLotteryAnimation(luckPosition);
                } catch (Exception err) {
                    // Any exception while placing the prize falls back to a reset.
                    err.printStackTrace();
                    reset();
                }
            }


            @Override
            public void onFailed(VipAPIStatus apiResponse) {
                super.onFailed(apiResponse);
                FLowerSupport.hideProgress(getContext());
                FLowerSupport.showTip(getContext(), apiResponse.getMessage());
                setLotteryStart(false);
                // On failure, the server message shows as a tip, the draw lock clears, and the
                // cards reset with the highlight restarting.
                reset();
            }
        });

    }

    private void startLotteryAnimation(final int luckPosition) {
        handler.postDelayed(() -> {
            try {
                // Flips the tapped card, swaps in the result layout, and runs alphaShow on the
                // other three cards. Exceptions are ignored.
                itemViews[luckPosition].flipCard();
                lotteryBeforeLayout.setVisibility(GONE);
                lotteryResultLayout.setVisibility(VISIBLE);

                for (int i = 0; i < itemViews.length; i++) {
                    if (i != luckPosition) {
                        itemViews[i].alphaShow();
                    }
                }
            } catch (Exception e) {

            }
        }, 500L);
    }


    private void setLuckPosition(int position) {
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i].setLuckPosition(position);
        }
    }


    /**
     * Resets every card and restarts the highlight loop from position -1.
     */
    void reset() {
        for (LotteryPaySuccessItemView itemView : itemViews) {
            itemView.reset();
        }
        startFlowAnimation();
    }

    /**
     * Becomes true once the dialog is shown or a draw returns.
     */
    boolean hasShowAlertDialog;

    public void setOrderSns(String orderSns) {
        this.orderSns = orderSns;
    }


    public boolean canShowAlertDialog() {
        // Requires that no dialog has been shown and no prize is held. It also requires the same
        // status and item-count condition that makes loadLotteryData show the panel.
        return !hasShowAlertDialog && luckItem == null && lotteryInfo != null && lotteryInfo.lotteryItems != null && lotteryInfo.lotteryItems.size() >= 4 && lotteryInfo.promoteStatus == 1;
    }

    public void showAlertDialog() {
        // The flag is set first, so a later canShowAlertDialog check returns false.
        hasShowAlertDialog = true;

        ImageCfgModel dialogCfgModel = null;
        if (lotteryInfo != null && lotteryInfo.imageConfigMap != null) {
            dialogCfgModel = lotteryInfo.imageConfigMap.get("dialog");
        }
        // The dialog receives the "dialog" image config, which is null when no config map is
        // loaded.
        LotteryPaySuccessNotifyDialog.show(getContext(), dialogCfgModel);

        ActiveLotteryWindowParam statisticsParam = new ActiveLotteryWindowParam();
        statisticsParam.promoteId = this.lotteryInfo.promoteId;
        statisticsParam.promoteName = this.lotteryInfo.promoteName;
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.pay_success_lottery_window, statisticsParam);
    }




    /**
     * Looks up views in the layout inflated by the constructor and wires the buy, point and rule
     * buttons.
     */
    private void findView() {
        root = findViewById(R.id.lottery_pay_success_root);
        bgImageView = (ImageView) findViewById(R.id.bg_lottery_pay_success_img);
        itemView_1 = this.findViewById(R.id.lottery_pay_success_item_1);
        itemView_2 = this.findViewById(R.id.lottery_pay_success_item_2);
        itemView_3 = this.findViewById(R.id.lottery_pay_success_item_3);
        itemView_4 = this.findViewById(R.id.lottery_pay_success_item_4);

        lotteryLayout = this.findViewById(R.id.lottery_pay_success_layout);
        lotteryResultLayout = this.findViewById(R.id.lottery_pay_success_layout_result);
        lotteryBeforeLayout = this.findViewById(R.id.lottery_pay_success_luck_before_layout);

        this.findViewById(R.id.lottery_pay_success_btn_buynow).setOnClickListener(v -> onClickBuyNow());
        this.findViewById(R.id.lottery_pay_success_btn_point).setOnClickListener(v -> onClickPoint());
        this.findViewById(R.id.lottery_pay_success_rule_layout).setOnClickListener(v -> onClickRule());
    }
}
