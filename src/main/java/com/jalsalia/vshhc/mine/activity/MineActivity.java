/*
 * Builds the user-center screen: login or profile header, order-count badges, a rotating banner
 * message, an employee-purchase ad, an app-update indicator and a tap target for each feature row.
 * onCreate creates the banner rotation handler, then initView binds the views and starts the
 * network requests, whose callbacks fill in those views. The banner request stores its list in
 * mMsgList, which the rotation handler reads on every tick. Session, order and warehouse actions
 * come back through onMessageReceive and rerun the header, count or city refresh. Download
 * progress arrives as EventBus events, and onDestroy stops the rotation and unregisters from
 * EventBus.
 */
package com.jalsalia.vshhc.mine.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.common.view.MarqueeTextView;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.point.Point;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.SDKInjectedActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.share.ISDKShareSupport;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.upgrade.DownloadMessageEvent;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.widget.CircleImageView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollViewCallbacks;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ScrollState;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;
import com.jalsalia.vshhc.mine.model.model.OrderCount;
import com.jalsalia.vshhc.mine.model.model.UserInfoModel;
import com.jalsalia.vshhc.mine.permission.PermissionGetter;
import com.jalsalia.vshhc.mine.permission.PermissionModel;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Implementing OnClickListener lets one onClick dispatch every tappable row by view id. The scroll
 * callbacks are implemented as no-ops, and ShareModelInterface is served by getShareModel.
 */
public class MineActivity extends SDKInjectedActivity implements View.OnClickListener, ObservableScrollViewCallbacks, ShareModelInterface {

    /**
     * Request code passed to MineController.showWareHouse. onActivityResult does not handle it;
     * the city label is refreshed by the UPDATE_WARE_HOUSE_NAME and REST_WARE_HOUSE actions in
     * onMessageReceive.
     */
    private static final int REQUEST_CODE_WAREPOP = 1;
    /**
     * Created from this activity the first time a marquee view is inflated, either in
     * requestInsideMessage or in the rotation handler.
     */
    private LayoutInflater mLayoutInflater;

    private TextView mIvCity;
    private ObservableScrollView mScrollView;
    private LinearLayout mMineInfoLayout;
    private LinearLayout mLoginLayout;
    private CircleImageView mIvAvatar;
    private TextView mTvNickname;
    /**
     * Holds the banner message views. Marquee views are added to it and removed from it, and its
     * height is the distance each one slides during rotation.
     */
    private ViewGroup mRlMessage;
    private TextView mTvMessage;
    private TextView mTvUnpayNum;
    private TextView mTvUnReciveNum;
    private TextView mTvVersion;
    private ImageView mIvNew;
    private ImageView mIvFriendTip;
    private TextView mTvFriendTip;

    private TextView mTvFeedbackNums;
    private TextView mDownloadProgressText;

    /**
     * The marquee that rotation currently shows. It stays null until the first rotated message,
     * which is added without animation.
     */
    private MarqueeTextView mMarqueeTextView;

    /**
     * Messages of the banner ad slot. requestInsideMessage sets it, and mMsgDisplayHandler reads
     * it on every tick; rotation starts only when it holds more than one entry.
     */
    private List<SalesADDataItemV2> mMsgList;
    /**
     * Main-looper handler that shows the next banner message and then schedules itself again 4000
     * ms later.
     */
    private Handler mMsgDisplayHandler;
    private SalesADDataItemV2 mPMSADDataItem;
    private View  mEmployeePurchaseLayout;
    private ImageView mEmployeePurchaseIv;

    /**
     * Made visible, together with the divider above it, by initFlowerPoint.
     */
    private View mPointLayout;
    private View mLineAbovePoint;
    private View mServiceOnlineView;

    /**
     * Application-wide handler from BaseApplication, used to post the 5-second reset of eggCont.
     */
    private Handler mHandler;

    /**
     * Counts taps on the page root. Eight taps inside the 5-second window started by the first tap
     * open the eggs page.
     */
    private int eggCont = 0;

    /**
     * Disposed in onDestroy if it has been set and is still live.
     */
    private Disposable mDisposable;

    /**
     * The rotation handler is built before setContentView and initView so it already exists when
     * the banner request in initView posts to it. EventBus registration comes after the views are
     * bound, because downloadStatusEvent writes to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMsgDisplayHandler = new Handler(Looper.getMainLooper()) {
            // Index of the message on screen. It starts at -1 so the first tick shows index 0, and
            // it wraps to 0 once it passes the end, which also covers a list that got shorter.
            int displayIndex = -1;
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A missing or empty list ends the tick without rescheduling, so rotation stops
                // until something sends a message again.
                if (mMsgList == null || mMsgList.isEmpty()) {
                    return;
                }
                displayIndex++;
                if (displayIndex < 0 || displayIndex >= mMsgList.size()) {
                    displayIndex = 0;
                }
                final SalesADDataItemV2 itemV2 = mMsgList.get(displayIndex);
                String adInfoDesc = itemV2.adValue.adInfoDesc;
                // Messages with empty text are skipped without changing the display, but the next
                // tick is still scheduled below.
                if (!TextUtils.isEmpty(adInfoDesc)) {
                    if (mLayoutInflater == null) {
                        mLayoutInflater = LayoutInflater.from(MineActivity.this);
                    }
                    final MarqueeTextView marqueeTextView = (MarqueeTextView) mLayoutInflater.inflate(R.layout.layout_mine_marquee_textview, null);
                    // When a marquee is already showing, the new one starts shifted down by one
                    // container height, ready to slide up into place.
                    if(mMarqueeTextView != null) {
                        marqueeTextView.setTranslationY(mRlMessage.getHeight());
                    }
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mRlMessage.addView(marqueeTextView, lp);
                    if(mMarqueeTextView != null) {
                        // Both views move one container height over 300 ms. With a 60 px
                        // container, the old text goes from 0 to -60 and the new text from 60 to
                        // 0, so the new line pushes the old one up and out.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(mMarqueeTextView, "translationY", 0, -mRlMessage.getHeight());
                        ObjectAnimator animation2 = ObjectAnimator.ofFloat(marqueeTextView, "translationY", mRlMessage.getHeight(), 0);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animation, animation2);
                        animatorSet.setDuration(300);
                        // The listener is attached to the old view's animation. When that
                        // animation ends, the old view is removed and the new one becomes
                        // mMarqueeTextView, so only one marquee stays in the container between
                        // 4000 ms ticks.
                        animation.addListener(new AnimatorListenerAdapter(){
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mRlMessage.removeView(mMarqueeTextView);
                                mMarqueeTextView = marqueeTextView;
                            }
                        });
                        animatorSet.start();
                    } else {
                        // First rotated message: there is nothing to slide out, so the new view
                        // simply becomes the current one at its resting position.
                        mMarqueeTextView = marqueeTextView;
                    }
                    marqueeTextView.setText(adInfoDesc);
                    mRlMessage.setVisibility(View.VISIBLE);
                    mRlMessage.setEnabled(true);
                    // The click listener is replaced on each tick, so a tap dispatches the item
                    // shown by the latest tick.
                    mRlMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdDispatchManager.dispatchAd(MineActivity.this, itemV2);
                        }
                    });
                }
                // Rescheduling here keeps the loop going until the list becomes empty or onDestroy
                // clears the handler queue.
                sendEmptyMessageDelayed(1, 4000);
            }
        };
        setContentView(R.layout.activity_mine);

        initView();
        requestPmsAd();
        EventBus.getDefault().register(this);
    }

    /**
     * Makes this page's status bar transparent by returning a transparent color to the base
     * activity.
     */
    @Override
    protected int customStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    /**
     * Binds the views and routes every tappable row to onClick. It then sets the starting state of
     * the city label, version indicator, header, banner and point row; the employee-purchase check
     * runs only for a logged-in session.
     */
    private void initView() {
        mHandler = BaseApplication.getHandler();
        mScrollView = (ObservableScrollView) findViewById(R.id.mine_info_scrollview);
        mMineInfoLayout = (LinearLayout) findViewById(R.id.mine_info_layout);
        mLoginLayout = (LinearLayout) findViewById(R.id.mine_login_layout);
        mIvAvatar = (CircleImageView) findViewById(R.id.iv_mine_avatar);
        mTvNickname = (TextView) findViewById(R.id.tv_mine_nickname);
        mRlMessage = (RelativeLayout) findViewById(R.id.layout_inside_message);
        mTvMessage = (TextView) findViewById(R.id.text_inside_message);
        mTvUnpayNum = (TextView) findViewById(R.id.cart_unpay_num);
        mTvUnReciveNum = (TextView) findViewById(R.id.cart_unrecive_num);
        mTvVersion = (TextView) findViewById(R.id.rel_mine_version);
        mIvNew = (ImageView) findViewById(R.id.iv_mine_version_new);
        mDownloadProgressText = (TextView) findViewById(R.id.tv_mine_version_complete);
        mIvFriendTip = (ImageView) findViewById(R.id.iv_mine_friends_tip);
        mTvFriendTip = (TextView) findViewById(R.id.mine_friend_tip);
        mPointLayout = findViewById(R.id.rel_mine_flower_point);
        mLineAbovePoint = findViewById(R.id.line_above_point);
        mTvFeedbackNums = (TextView) findViewById(R.id.mine_feedback_nums);
        mServiceOnlineView = findViewById(R.id.rel_mine_service_online);
        mIvCity = (TextView) findViewById(R.id.tv_mine_city);
        mEmployeePurchaseLayout = findViewById(R.id.rel_mine_employee_purcharse);
        mEmployeePurchaseIv = (ImageView) findViewById(R.id.iv_mine_employee_purcharse);

        // Must come after the findViewById for mIvCity, because initReceivedCity does nothing
        // while that view is null.
        initReceivedCity();
        mScrollView.setScrollViewCallbacks(this);
        findViewById(R.id.mine_layout).setOnClickListener(this);
        findViewById(R.id.btn_head_back).setOnClickListener(this);
        findViewById(R.id.btn_mine_login).setOnClickListener(this);
        findViewById(R.id.btn_mine_register).setOnClickListener(this);
        findViewById(R.id.layout_inside_message).setOnClickListener(this);
        findViewById(R.id.tv_mine_orders).setOnClickListener(this);
        findViewById(R.id.tv_mine_unpay).setOnClickListener(this);
        findViewById(R.id.tv_mine_recive).setOnClickListener(this);
        findViewById(R.id.tv_mine_post).setOnClickListener(this);
        findViewById(R.id.rel_mine_service_online).setOnClickListener(this);
        findViewById(R.id.rel_mine_pms).setOnClickListener(this);
        findViewById(R.id.rel_mine_flower_point).setOnClickListener(this);
        findViewById(R.id.rel_mine_setting).setOnClickListener(this);
        findViewById(R.id.rel_mine_about).setOnClickListener(this);
        findViewById(R.id.iv_mine_avatar).setOnClickListener(this);
        findViewById(R.id.rel_mine_checkout_version).setOnClickListener(this);
        findViewById(R.id.rel_mine_invitate_friend).setOnClickListener(this);
        findViewById(R.id.rel_mine_get_score).setOnClickListener(this);
        findViewById(R.id.rel_mine_feedback).setOnClickListener(this);
        findViewById(R.id.rel_mine_fav).setOnClickListener(this);
        findViewById(R.id.rel_mine_history).setOnClickListener(this);
        findViewById(R.id.qr_scanner).setOnClickListener(this);
        findViewById(R.id.rel_mine_area).setOnClickListener(this);

        // The need_update_version preference decides whether an update exists. If so, a finished
        // download shows the download text view and hides the new-version icon; an unfinished one
        // shows the icon instead; with no update both stay hidden.
        mTvVersion.setText(AppConfig.getAppVersionName());
        if (SharePreferencesUtil.getBoolean("need_update_version", false)) {
            if (VersionManager.instance().checkAPKDownloadCompleted()) {
                mIvNew.setVisibility(View.GONE);
                mDownloadProgressText.setVisibility(View.VISIBLE);
            } else {
                mIvNew.setVisibility(View.VISIBLE);
                mDownloadProgressText.setVisibility(View.GONE);
            }
        } else {
            mIvNew.setVisibility(View.GONE);
            mDownloadProgressText.setVisibility(View.GONE);
        }
        // initHeader requests the order counts, which is why the first onResume skips its own
        // requestListCount.
        initHeader();
        requestInsideMessage(); //请求腰封
        initFlowerPoint();

        if (InternalModuleRegister.getSession().isLogin()) {
            requestEmployeePurchase();
        }
    }

    /**
     * Switches between the profile block and the login block by session state. When logged in, it
     * first shows the avatar cached under personal_avatar, and requestUserData replaces it when
     * the server answers. The final requestListCount hides the badges again itself when logged
     * out.
     */
    private void initHeader() {
        if (!Session.isLogin()) {
            mMineInfoLayout.setVisibility(View.GONE);
            mLoginLayout.setVisibility(View.VISIBLE);
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
        } else {
            mMineInfoLayout.setVisibility(View.VISIBLE);
            mLoginLayout.setVisibility(View.GONE);
            requestUserData();
            setHeadImg(SharePreferencesUtil.getString("personal_avatar", ""));
        }

        requestListCount();
    }

    /**
     * 腰封数据请求
     */
    private void requestInsideMessage() {
        // The slot key is used both for the request and to look up the map built by
        // ArrayUtils.convert. A single message is shown statically, more than one hands the list
        // to the rotation handler, and a missing or empty list leaves the container unchanged.
        AdvertNetworks.getBatchAds("1027", new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                AdDataResponse adDataResponse = (AdDataResponse) object;
                Map<String, List<SalesADDataItemV2>> adMap = null;
                if (adDataResponse != null) {
                    adMap = ArrayUtils.convert(adDataResponse.list);
                }
                if (adMap != null) {
                    // Kept in the field so the rotation handler can read it on later ticks.
                    mMsgList = adMap.get("1027");
                    // Exactly one message is shown directly with its own click handler. With more
                    // than one, the else branch starts rotation with an immediate first tick.
                    if (mMsgList != null && mMsgList.size() == 1) {
                        final SalesADDataItemV2 item = mMsgList.get(0);
                        String msg = item.adValue.adInfoDesc;
                        if (!TextUtils.isEmpty(msg)) {
                            mRlMessage.setVisibility(View.VISIBLE);
                            if (mLayoutInflater == null) {
                                mLayoutInflater = LayoutInflater.from(MineActivity.this);
                            }
                            // This view is not stored in mMarqueeTextView; only the rotation
                            // handler swaps marquee views.
                            MarqueeTextView marqueeTextView = (MarqueeTextView) mLayoutInflater.inflate(R.layout.layout_mine_marquee_textview, null);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            marqueeTextView.setText(msg);
                            mRlMessage.addView(marqueeTextView, lp);
                            mRlMessage.setEnabled(true);
                            mRlMessage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AdDispatchManager.dispatchAd(MineActivity.this, item);

                                }
                            });
                        }
                    } else if (mMsgList != null && mMsgList.size() > 1) {
                        // 开启消息循环显示
                        mMsgDisplayHandler.sendEmptyMessage(1);
                    }
                }
            }

            // A failure does nothing beyond the base callback, so the banner container keeps
            // whatever state the layout gave it.
            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
            }
        });
    }

    /**
     * Runs on every onResume. After a successful request, the badge shows the new-feedback count
     * read from the feedback controller; a count of zero or a logged-out session hides it, and a
     * failed request leaves it unchanged.
     */
    private void requestFeedback() {
        if(InternalModuleRegister.getSession().isLogin()) {
            FeedbackCreator.getFeedbackController().requestFeedbacks(new VipAPICallback() {
                @Override
                public void onSuccess(Object object) {
                    int nums = FeedbackCreator.getFeedbackController().getNewFeedbackNums();
                    if(nums > 0) {
                        mTvFeedbackNums.setVisibility(View.VISIBLE);
                        mTvFeedbackNums.setText(String.valueOf(nums));
                    }else {
                        mTvFeedbackNums.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {

                }
            });
        }else {
            mTvFeedbackNums.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever makes the point row and its divider visible, and only when the startup
     * configuration allows it; otherwise they keep their layout visibility.
     */
    private void initFlowerPoint() {
        boolean isShowVipPoint = StartUpInfoConfiguration.getInstance().isShowVipPoint();
        if(!isShowVipPoint) {
            return;
        }
        mLineAbovePoint.setVisibility(View.VISIBLE);
        mPointLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null response counts as zero for both numbers. Each badge shows its number only when above
     * zero: pendingPayCount 3 and shippingCount 0 show "3" on the unpaid badge and hide the other.
     */
    private void initOrder(OrderCount order) {
        int receivedNum = 0, payNum = 0;
        if (order != null) {
            payNum = order.pendingPayCount;
            receivedNum = order.shippingCount;
        }

        if (payNum > 0) {
            mTvUnpayNum.setVisibility(View.VISIBLE);
            mTvUnpayNum.setText(String.valueOf(payNum));
        } else {
            mTvUnpayNum.setVisibility(View.GONE);
        }

        if (receivedNum > 0) {
            mTvUnReciveNum.setVisibility(View.VISIBLE);
            mTvUnReciveNum.setText(String.valueOf(receivedNum));
        } else {
            mTvUnReciveNum.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the warehouse city name, falling back to the current province when the name is empty.
     * It runs at start and on both warehouse actions.
     */
    private void initReceivedCity() {
        if (null != mIvCity) {
            String mCityName = WareHouse.getCityName(MineActivity.this);
            if (!TextUtils.isEmpty(mCityName)) {
                mIvCity.setText(mCityName);
            } else {
                mIvCity.setText(WareHouse.getCurrentProvince(MineActivity.this));
            }
        }
    }

    // 查询是否绑定员工内购，已绑定则请求内购广告
    private void requestEmployeePurchase(){
        // Only a response with isBindOa equal to 1 leads to the ad request. A null body, any other
        // value or a failure leaves the employee-purchase row as it was.
        MineManager.requestEmployeePurchase(new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BindOAModel bindOAModel = (BindOAModel) object;
                if (bindOAModel != null && bindOAModel.isBindOa == 1) {
                    requestEmployeePurchaseAd();
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
            }

            @Override
            public void onNetWorkError(VipAPIStatus error) {
                super.onNetWorkError(error);
            }
        });
    }

    private void requestEmployeePurchaseAd(){
        // Uses the first item of the slot. An empty list or an item without an image URL hides the
        // row, while a null response or map leaves the row unchanged.
        AdvertNetworks.getBatchAds("1006", new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                AdDataResponse adDataResponse = (AdDataResponse) object;
                Map<String, List<SalesADDataItemV2>> adMap = null;
                if (adDataResponse != null) {
                    adMap = ArrayUtils.convert(adDataResponse.list);
                }
                if (adMap != null) {
                    List<SalesADDataItemV2> resultList = adMap.get("1006");
                    if (resultList != null && resultList.size() > 0) {
                        final SalesADDataItemV2 item = resultList.get(0);

                        if(!TextUtils.isEmpty(item.getImageUrl())){
                            // Scales the image to the full display width, keeping its height
                            // relative to a 750-unit design width. With a display width of 1080
                            // and adImageHeight 200, the height is 1080 * 200 / 750 = 288; a
                            // non-positive height keeps the existing size.
                            int imgH = item.adImage.adImageHeight;
                            if (imgH > 0) {
                                ViewGroup.LayoutParams layoutParams = mEmployeePurchaseIv.getLayoutParams();
                                // Creates new params if the view has none yet, so the size can
                                // still be applied.
                                if (layoutParams == null) {
                                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                layoutParams.height = Math.round(AndroidUtils.getDisplayWidth() * imgH / 750);
                                layoutParams.width = AndroidUtils.getDisplayWidth();
                                mEmployeePurchaseIv.setLayoutParams(layoutParams);
                            }
                            if(!TextUtils.isEmpty(item.getImageUrl())){
                                mEmployeePurchaseLayout.setVisibility(View.VISIBLE);
                                // The URL is first loaded into the view through GlideUtils. The
                                // separately downloaded file then replaces the drawable, which
                                // lets GIFs play through GifDrawable.
                                GlideUtils.loadImageCompat(MineActivity.this,item.getImageUrl(),R.color.transparent,mEmployeePurchaseIv);
                                GlideUtils.downloadFile(MineActivity.this, item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
                                    @Override
                                    public void finish(File resource) {
                                        //优先根据网址判断是否为gif，因为合成的gif图片下载后的文件可能是png格式
                                        if (item.getImageUrl().endsWith(".gif")) {
                                            try {
                                                // If the GIF cannot be decoded, only the stack trace
                                                // is printed and the image from loadImageCompat
                                                // stays in place.
                                                GifDrawable gifDrawable = new GifDrawable(resource);
                                                mEmployeePurchaseIv.setImageDrawable(gifDrawable);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            mEmployeePurchaseIv.setImageURI(Uri.fromFile(resource));
                                        }

                                    }

                                    // On a download error the image already loaded by
                                    // loadImageCompat stays.
                                    @Override
                                    public void loadError(Drawable error) {
                                    }
                                });
                            }
                            //点击分发广告跳转
                            mEmployeePurchaseLayout.setOnClickListener(v -> AdDispatchManager.dispatchAd(MineActivity.this, item));
                        } else {
                            mEmployeePurchaseLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mEmployeePurchaseLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                VSLog.info("-------3");
            }
        });
    }

    /**
     * 获取用户个人数据
     */
    private void requestUserData() {
        // Results that are not a UserInfoModel are ignored. A missing nickname or avatar becomes
        // an empty string, which initUserData turns into the session username and the default
        // avatar; a failure shows a toast with the server's code and message.
        MineManager.requestPersonalInfo(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof UserInfoModel) {
                    String nickName = "";
                    String imgPath = "";
                    UserInfoModel model = (UserInfoModel) result;
                    if (model.nickName != null && !TextUtils.isEmpty(model.nickName.nickname)) {
                        nickName = model.nickName.nickname;
                    }

                    if (model.avatar != null && !TextUtils.isEmpty(model.avatar.imageUrl)) {
                        imgPath = model.avatar.imageUrl;
                    }
                    initUserData(nickName, imgPath);
                }
            }

            @Override
            public void onFailed(VipAPIStatus result) {
                ToastUtils.showToast(result.getCode(), result.getMessage());
            }
        });
    }

    /**
     * 定单数量
     */
    private void requestListCount() {
        // When logged out, both badges are hidden and no request is made. When logged in, an
        // OrderCount result goes to initOrder and any other result type is ignored.
        if (!Session.isLogin()) {
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
            return;
        }
        MineManager.requestListCount(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof OrderCount) {
                    OrderCount order = (OrderCount) result;
                    initOrder(order);
                }
            }

            @Override
            public void onFailed(VipAPIStatus result) {
                ToastUtils.showToast(result.getCode(), result.getMessage());
            }
        });
    }

    /**
     * While logged in it fetches the order counts from the server through requestListCount.
     */
    private void requestOrderCount() {
        if (!Session.isLogin()) {
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
            return;
        }
        requestListCount();
    }

    /**
     * 初始化用户信息
     *
     * @param nickName
     * @param imgPath
     */
    private void initUserData(String nickName, String imgPath) {

        // An empty nickname falls back to the username of the current session entity.
        if (!TextUtils.isEmpty(nickName)) {
            mTvNickname.setText(nickName);
        } else {
            mTvNickname.setText(Session.getUserEntity().getUserName());
        }

        // The avatar URL is saved under personal_avatar, or cleared when empty, so initHeader can
        // show it before the next profile response arrives.
        if (!TextUtils.isEmpty(imgPath)) {
            setHeadImg(imgPath);
            SharePreferencesUtil.saveString("personal_avatar", imgPath);
        } else {
            SharePreferencesUtil.saveString("personal_avatar", "");
            setHeadImg("");
        }
    }

    /**
     * 设置头像
     *
     * @param imagePath 网络头像直接加载，本地路径会加上 file:// 前缀
     */
    public void setHeadImg(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            String path = imagePath + "?t=" + System.currentTimeMillis();
            if (!path.contains("http:") && !path.contains("https:")) {
                Log.d("path", path);
                GlideUtils.loadCicleImage(MineActivity.this, mIvAvatar, "file://" + path, R.drawable.mine_avatar_flower, true);
            } else {
                GlideUtils.loadCicleImage(MineActivity.this, mIvAvatar, path, R.drawable.mine_avatar_flower, true);
            }
        } else {
            GlideUtils.loadCicleImage(MineActivity.this, mIvAvatar, "", R.drawable.mine_avatar_flower, true);
        }
    }

    /**
     * Dispatches by view id. Rows that need an account go through Session.startNormalLogin or
     * AccountHelper.checkLogin and check the login state again in the callback, so they act only
     * for a logged-in session.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_head_back) {
            this.finish();

        } else if (id == R.id.btn_mine_login) {
            doLogin();

        } else if (id == R.id.btn_mine_register) {
            doRegister();

        } else if (id == R.id.tv_mine_orders) {
            enterOrder();

        } else if (id == R.id.tv_mine_unpay) {
            enterUnpay();

        } else if (id == R.id.tv_mine_recive) {
            enterRecive();

        } else if (id == R.id.tv_mine_post) {
            enterPost();

        } else if (id == R.id.rel_mine_service_online) {
            Session.startNormalLogin(this, new SessionCallback() {
                @Override
                public void callback(UserEntity userEntity) {
                    if (Session.isLogin()) {
                        // Stores 3 under cih_source_page before entering the service page.
                        SharePreferencesUtil.saveInt("cih_source_page", 3);
                        AcsService.enterAcsService(MineActivity.this);
                    }
                }
            });

        } else if (id == R.id.qr_scanner) {
            // The scanner opens only after the camera permission is granted; a denial shows a
            // toast asking the user to enable the camera and storage permissions.
            PermissionModel.CAMERA.requestPermission(MineActivity.this, new PermissionGetter.OnGrantCallback() {
                @Override
                public void onGrant(boolean success) {
                    if (success) {
                        Intent intent = new Intent(MineActivity.this, ScanActivity.class);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast("请在设置中开启相机和读写手机存储权限，否则将会影响使用");
                    }
                }
            });

        } else if (id == R.id.rel_mine_pms) {
            enterMyPMS();

        } else if (id == R.id.rel_mine_flower_point) {
            Point.enterCenter(this);

        } else if (id == R.id.rel_mine_setting) {
            MineController.gotoSettingPage(this);

        } else if (id == R.id.rel_mine_about) {
            enterIntroduction();

        } else if (id == R.id.iv_mine_avatar) {
            // The chosen photo comes back in onActivityResult under REQUEST_CODE_PHOTO.
            MineController.choosePhoto(MineActivity.this, REQUEST_CODE_PHOTO);

        } else if (id == R.id.rel_mine_checkout_version) {
            checkVersion();

        } else if (id == R.id.rel_mine_invitate_friend) {
            inviteFriends();
            CpEvent.trig(CpBaseDefine.EVENT_CLICK_RECOMMEND);

        } else if (id == R.id.rel_mine_get_score) {
            Utils.comment(this);

        } else if (id == R.id.rel_mine_feedback) {
            Session.startNormalLogin(this, new SessionCallback() {
                @Override
                public void callback(UserEntity userEntity) {
                    if (Session.isLogin()) {
                        MineController.gotoFeedbackPage(MineActivity.this);
                    }
                }
            });

        } else if (id == R.id.rel_mine_fav) {
            enterFav();

        } else if (id == R.id.rel_mine_history) {
            Intent intent = new Intent(this, BrowsingHistoryActivity.class);
            startActivity(intent);

        } else if (id == R.id.mine_layout) {
            // The first tap posts a reset of eggCont after 5000 ms. The eighth tap inside that
            // window opens the eggs page and resets the count, while fewer taps simply fall back
            // to 0 when the reset runs.
            eggCont++;
            if (eggCont == 1) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        eggCont = 0;
                    }
                }, 5000);
            }
            if (eggCont >= 8) {
                MineController.gotoEggsActivity(this);
                eggCont = 0;
            }
        } else if (id == R.id.rel_mine_area) {
            MineController.showWareHouse(this, REQUEST_CODE_WAREPOP);

        }
    }

    /**
     * Acts only when logged out and refreshes order data after the login callback. The header
     * itself is refreshed in onMessageReceive when the login action arrives.
     */
    private void doLogin() {
        if (!Session.isLogin()) {
            Session.startNormalLogin(MineActivity.this, new SessionCallback() {
                @Override
                public void callback(UserEntity userEntity) {
                    Order.refreshOrder(MineActivity.this);
                }
            });
        }
    }

    /**
     * Acts only when logged out. The callback is empty, so the header update depends on the
     * SESSION_REGISTER_SUCCESS action in onMessageReceive.
     */
    private void doRegister() {
        if (!Session.isLogin()) {
            Session.startRegister(MineActivity.this, new SessionCallback() {
                @Override
                public void callback(UserEntity userEntity) {
                }
            });
        }
    }

    //跳转到订单中心
    private void enterOrder() {
        // The isLogin check inside the callback makes the order list open only for a logged-in
        // session; the three methods that follow use the same pattern.
        Session.startNormalLogin(MineActivity.this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    Order.showOrderAll(MineActivity.this);
                }
            }
        });
    }

    //跳转到未支付的订单
    private void enterUnpay() {
        Session.startNormalLogin(MineActivity.this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    Order.showUnPaidOrder(MineActivity.this);
                }
            }
        });
    }

    //跳转到待收货的订单
    private void enterRecive() {
        Session.startNormalLogin(MineActivity.this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    Order.showUnReceiveOrder(MineActivity.this);
                }
            }
        });
    }

    //跳转到售后的订单
    private void enterPost() {
        Session.startNormalLogin(MineActivity.this, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (Session.isLogin()) {
                    Order.showPostOrder(MineActivity.this);
                }
            }
        });
    }

    private void enterMyPMS() {
        // The coupon click event is recorded right away, whether or not the login check succeeds.
        AccountHelper.checkLogin(this, new AccountHelper.AccountCallback() {
            @Override
            public void UserInfo(boolean isLogin, UserEntity userEntity) {
                if (isLogin) {
                    VipPMS.enterPMS(MineActivity.this);
                }
            }
        });
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_COUPON);
    }

    //跳转到介绍
    private void enterIntroduction() {
        SharePreferencesUtil.saveBoolean("need_about_new", false);
        MineController.gotoIntroductionPage(this);
    }

    //检测升级
    private void checkVersion() {
        CpEvent.trig(CpBaseDefine.EVENT_UPDATE);
        // A completed download is installed directly; otherwise updateVersionForProfile is called
        // on the version manager.
        if (VersionManager.instance().checkAPKDownloadCompleted()) {
            VersionManager.instance().installApk(this);
        } else {
            VersionManager.instance().updateVersionForProfile(MineActivity.this,true);
        }
    }

    //分享
    private void inviteFriends() {
        goshare();
    }

    private void goshare() {
        // Builds the share card from the default local image, a title, a description and a landing
        // URL. Any exception while building or sharing is swallowed, and the share result is
        // ignored.
        try {
            String localImgPath = ShareUtils.getDefaultImgPath(MineActivity.this);
            String webUrl = "https://promo.example/A2FzkcRpwP_CsYULrMHL3Q.php?wapid=mst_100043654&_src=mst&extra_banner=115043654&nova=1&nova_platform=1&mst_page_type=guide";
            WebObject.Builder builder = new WebObject.Builder();
            WebObject object = builder.setTitle("花海仓——够品牌，更低价").setContent("唯品会旗下一款专注全球特卖清仓的APP").setImgUrl(localImgPath).setJumpUrl(webUrl).build();
            ISDKShareSupport.share(MineActivity.this, object, result -> {});
        } catch (Exception e) {
        }
    }

    // 跳转关注的品牌
    private void enterFav() {
        AccountHelper.checkLogin(this, new AccountHelper.AccountCallback() {
            @Override
            public void UserInfo(boolean isLogin, UserEntity userEntity) {
                if (isLogin) {
                    Intent intent = new Intent(MineActivity.this, BrandFollowedActivity.class);
                    MineActivity.this.startActivity(intent);
                }
            }
        });
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_MY_BRAND_FOLLOW);
    }

    /**
     * All cleanup sits in one try, so super.onDestroy runs even if a step throws, though the steps
     * after the failing one are skipped.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            // 停止腰封消息轮播，避免页面销毁后继续运行
            if (mMsgDisplayHandler != null) {
                mMsgDisplayHandler.removeCallbacksAndMessages(null);
            }
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Actions this page subscribes to. onMessageReceive handles each one, refreshing the header,
     * the order counts or the city.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_LOGOUT, OrderActionConstants.ORDERS_REFRESH_ACTION, SessionActionConstants.SESSION_REGISTER_SUCCESS, OrderActionConstants.ORDER_CANCEL_ACTION, "api_token_error", "UPDATE_WARE_HOUSE_NAME", "REST_WARE_HOUSE"};
    }

    static final String TAG = MineActivity.class.getSimpleName();

    /**
     * Login or registration reloads the header and rechecks the employee-purchase binding. Logout
     * reloads the header and hides the employee-purchase row, because that row is filled only for
     * logged-in users.
     */
    @Override
    protected void onMessageReceive(String action, int code, String msg, Serializable result) {
        LogUtils.debug(TAG, "onMessageReceive ----->  " + action);
        super.onMessageReceive(action, code, msg, result);
        if (action.equals(SessionActionConstants.SESSION_LOGIN_SUCCESS) || action.equals(SessionActionConstants.SESSION_REGISTER_SUCCESS)) {
            initHeader();
            requestEmployeePurchase();
        } else if (action.equals(SessionActionConstants.SESSION_LOGOUT)) {
            initHeader();
            mEmployeePurchaseLayout.setVisibility(View.GONE);
        } else if (action.equals(OrderActionConstants.ORDERS_REFRESH_ACTION) || action.equals(OrderActionConstants.ORDER_CANCEL_ACTION)) {
            // Order changes use requestOrderCount, which fetches the server count.
            requestOrderCount();
        } else if ("api_token_error".contains(action)) {
            initHeader();
        } else if (action.equals("UPDATE_WARE_HOUSE_NAME")) { //仓库变了刷新城市
            initReceivedCity();
        } else if (action.equals("REST_WARE_HOUSE")) {
            initReceivedCity();
        }
    }

    private final static int REQUEST_CODE_PHOTO = 2; //photo 修改头像
    /**
     * Only a photo result carrying PhotoActivity.RESULT_CODE_PHOTO uploads the image. data is read
     * without a null check, so this path expects the picker to return an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == PhotoActivity.RESULT_CODE_PHOTO) {
            uploadUserHeadImg(data.getStringExtra(PhotoActivity.HEAD_PATH));
        }
    }

    /**
     * Shows a progress indicator and clears the cached avatar before uploading. On success it
     * hides the indicator and calls requestUserData, which fetches and caches the new avatar URL;
     * on failure it hides the indicator and shows a toast.
     */
    private void uploadUserHeadImg(String path) {
        FLowerSupport.showProgress(MineActivity.this);
        SharePreferencesUtil.saveString("personal_avatar", "");
        MineManager.requestUploadUserHeadImg(path, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(MineActivity.this);
                requestUserData();
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                FLowerSupport.hideProgress(MineActivity.this);
                ToastUtils.showToast(apiStatus.getCode(), apiStatus.getMessage());
            }
        });
    }

    /**
     * onResume also runs right after onCreate, whose initHeader has already requested the counts,
     * so the first resume skips requestListCount. Later resumes, such as returning from another
     * page, refresh the counts.
     */
    private boolean mFirstIn = true;
    @Override
    protected void onResume() {
        super.onResume();
        if (!mFirstIn) {
            requestListCount();
        }
        mFirstIn = false;

        //请求意见反馈的消息
        requestFeedback();
    }

    private void requestPmsAd() {
    }

    /**
     * Page name reported to the statistics layer.
     */
    @Override
    protected String getStatisticsPageName() {
        return "user_center";
    }

    /**
     * Required by ObservableScrollViewCallbacks; this page does not react to scrolling or touch
     * events.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onTopEvent() {
    }

    /**
     * Share data for the ShareModelInterface path: a fixed scene id, the default local image and
     * the same landing URL that goshare uses.
     */
    @Override
    public ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.shareSceneId = "599c018642af9";
        shareModel.imageUrl = ShareUtils.getDefaultImgPath(this);
        shareModel.shareWebPageUrl = "https://promo.example/A2FzkcRpwP_CsYULrMHL3Q.php?wapid=mst_100043654&_src=mst&extra_banner=115043654&nova=1&nova_platform=1&mst_page_type=guide";
        return shareModel;
    }

    /**
     * Delivered on the main thread, so views can be updated directly. The message type is first
     * mapped to a status from -1 to 3, and that status then drives the version row; unknown types
     * map to -1 and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadStatusEvent(DownloadMessageEvent downloadMessageEvent) {
        int dowmLoadingStatus = -1;//-1 初始状态（无下载现象） 0.开始 1.正在下载 2.下载完成 3.下载失败
        String messagetype = downloadMessageEvent.getMessagetype();
        switch (messagetype) {
            case "broadcast_download_apk_start":
                dowmLoadingStatus = 0; //开始下载
                break;
            case "broadcast_download_apk_progress":
                dowmLoadingStatus = 1;//正在下载中
                break;
            case "broadcast_download_apk_complete ":
                dowmLoadingStatus = 2;//下载完成
                break;
            case "broadcast_download_apk_error ":
                dowmLoadingStatus = 3;// 下载失败
                break;
            default:
                dowmLoadingStatus = -1;
                break;
        }
        switch (dowmLoadingStatus) {
            case -1:
                break;
            case 0:
                LogUtils.debug(TAG,"开始下载");
                mIvNew.setVisibility(View.VISIBLE);
                mDownloadProgressText.setVisibility(View.VISIBLE);
                mDownloadProgressText.setText(new StringBuffer("0%").toString());
                break;
            case 1:
                mDownloadProgressText.setVisibility(View.VISIBLE);
                int progress = downloadMessageEvent.getDownloadProgress();
                // A negative progress value keeps the previous text, while 42, for example, shows
                // "42%".
                if (progress >= 0) {
                    mDownloadProgressText.setText(new StringBuffer(String.valueOf(progress)).append("%").toString());
                }
                LogUtils.debug(TAG, "正在下载下载 ---- > " + progress);
                break;
            case 2:
                mIvNew.setVisibility(View.GONE);
                //下载完成，文字的显示 “下载完成”
                mDownloadProgressText.setVisibility(View.VISIBLE);
                mDownloadProgressText.setText(R.string.mine_apk_complete);
                LogUtils.debug(TAG, "完成下载");
                break;
            case 3:
                //下载失败，隐藏掉图标
                mDownloadProgressText.setVisibility(View.GONE);
                break;
        }
    }
}
