/*
 * Drives the user-center tab: a recycler of recommended goods whose inflated header shows account
 * details, order badges, point and coupon totals, the delivery area, an ad strip and a settings
 * menu. onViewCreated binds the header views and then calls initView, which starts the first round
 * of server requests. Session login state decides what is requested and shown, and session, order
 * and warehouse broadcasts plus EventBus events rerun the matching loaders. Callbacks write
 * results into header widgets or into the fields userInfoModel, mEmployeePurchase and
 * mActiveAdvansList. initMenuView and refreshAdRecyclerView rebuild their widgets from those
 * fields, so the fields must be set before those rebuilds run.
 */
package com.jalsalia.vshhc.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.address.Address;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.Order;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.point.Point;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.model.entity.PointSummary;
import com.synerel.sdk.point.model.request.PointSummaryParam;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.entity.GetMyCouponList;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.event.CleanUserInfoEvent;
import com.jalsalia.vshhc.base.event.CpsRegisterEvent;
import com.jalsalia.vshhc.base.event.CpsTaskStatusEvent;
import com.jalsalia.vshhc.base.event.RecommendSettingChangeEvent;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.CircleImageView;
import com.jalsalia.vshhc.base.widget.adview.MineAdRecyclerView;
import com.jalsalia.vshhc.mine.activity.BrandFollowedActivity;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.manager.VersionManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;
import com.jalsalia.vshhc.mine.model.model.MineMenuModel;
import com.jalsalia.vshhc.mine.model.model.OrderCount;
import com.jalsalia.vshhc.mine.model.model.UserInfoModel;
import com.jalsalia.vshhc.mine.view.MineMarqueeTextView;
import com.jalsalia.vshhc.mine.view.MineMenuView;
import com.jalsalia.vshhc.mine.view.MineNavigationView;
import com.jalsalia.vshhc.sale.activity.BrowsingHistoryActivity;
import com.jalsalia.vshhc.sale.activity.CpsOfficerMainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsFavActivity;
import com.jalsalia.vshhc.sale.manager.CpsManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.V2RecommendGoodsListView;
import com.jalsalia.vshhc.sdk.coupon.activity.FlowerCouponActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    public static final String TAG = "MineTag";
    MineAdRecyclerView adListView;
    MineMenuView menuView;
    TextView mIvCity;
    TextView mTvPoint;
    TextView mTvCoupon;
    MineMarqueeTextView mRlMessage;
    View mMineLayout;
    CircleImageView mIvAvatar;
    TextView mTvNickname;
    TextView mTvCpsId;
    View mCpsTag;
    TextView mTvUnpayNum;
    TextView mTvUnReciveNum;
    MineNavigationView mNavigationView;
    V2RecommendGoodsListView mRecommendGoodsListView;
    ImageView mGoTop;
    LotteryFloatView lotteryFloatView;

    /**
     * Header taps counted toward the hidden page in onClickEgg; it goes back to 0 five seconds
     * after the first tap of a run, or as soon as it reaches 8.
     */
    private int      eggCont = 0;
    /**
     * True until the first onResume, which lets onResume skip the order-count request that
     * initHeader has already made on first display.
     */
    private boolean  mFirstIn = true;
    /**
     * General-slot ads filled by requestAd; refreshAdRecyclerView shows them after the employee
     * ad.
     */
    private List<SalesADDataItemV2> mActiveAdvansList = new ArrayList<>();
    /**
     * Null until requestUserData succeeds and again after logout; a non-empty puId in it adds the
     * share-earn menu entry and enables the task-status request.
     */
    UserInfoModel            userInfoModel;  //个人信息model
    /**
     * Read once in onViewCreated, so showBackButton must be called before the view is created to
     * have any effect.
     */
    boolean showBackButton = true;
    /**
     * Single ad shown only to accounts whose employee binding check returns 1; it is always placed
     * first in the ad strip.
     */
    private SalesADDataItemV2               mEmployeePurchase;


    /**
     * Running sum of vertical scroll deltas; 0 or less means the list is at its top, which
     * switches the navigation bar and full-screen style back to their default look.
     */
    private int mScrollY;

    @Override
    public String getTabName() {
        return "user";
    }

    @Override
    public CpPageV2 getCpPage() {
        return CpPageV2.home_tab_user;
    }

    @Override
    protected String getStatisticsPageName() {
        return "user_center";
    }

    @Override
    protected View provideContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so the subscriber methods at the end
        // of the class only receive events while the view exists.
        EventBus.getDefault().register(this);
        // The header is inflated without a parent and handed to the recycler below; findView must
        // run before initView because initView uses the header views.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.include_mine_header_content, null);
        findView(headerView);
        mNavigationView = view.findViewById(R.id.mine_navigation_view);
        mNavigationView.showBackButton(showBackButton);
        mRecommendGoodsListView = view.findViewById(R.id.mine_info_scrollview);
        lotteryFloatView = view.findViewById(R.id.mine_lottery_float);
        mGoTop = view.findViewById(R.id.goto_top_layout);
        mRecommendGoodsListView.setHeaderView(headerView);
        // Created once and reused by every initMenuView call, which updates its notice flag in
        // place; it must exist before initView builds the menu.
        cpsMenuModel=  new MineMenuModel("分享赚" , R.mipmap.icon_mine_menu_cps, v -> enterCps());


        // Runs only after findView, the recycler lookup and cpsMenuModel are in place, since it
        // dereferences all of them.
        initView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        // Starts in the default style because a freshly created list sits at offset 0.
        mNavigationView.refreshDefaultView(true);
        setFullScreen(true);
        // Top padding is status bar height plus action bar height, e.g. 72 px + 144 px = 216 px,
        // so the header content starts below the navigation bar that overlays the list.
        int padding = (int) (Utils.getStatusBarHeight(getContext()) + getResources().getDimension(R.dimen.action_bar_height));
        mMineLayout.setPadding(0, padding, 0, 0);

        mRecommendGoodsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is only a delta, so the position is kept as a sum across calls rather than
                // read back from the view.
                mScrollY += dy;
                mNavigationView.refreshDefaultView(mScrollY <= 0);
                setFullScreen(mScrollY <= 0);
                if(mGoTop != null) {
                    // 100 dp converted to pixels and rounded; at density 3.0 this is 300.5,
                    // truncated to 300, so the back-to-top button shows once the scroll offset
                    // passes 300 px.
                    int showHeight = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
                    if(recyclerView.computeVerticalScrollOffset() > showHeight) {
                        mGoTop.setVisibility(View.VISIBLE);
                    } else {
                        mGoTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each loader below reads Session on its own, so the header reflects the login state at
        // the moment the view is set up.
        initReceivedCity();
        initHeader();
        mRlMessage.requestInsideMessage();
        refreshAdRecyclerView();
        initFlowerPoint();
        initCoupon();
        requestAd();
        // The employee binding check needs a session; for logged-out users the strip holds only
        // general ads.
        if(InternalModuleRegister.getSession().isLogin()) {
             requestEmployeePurchase();
        }
        // userInfoModel is still null on first display, so the menu has no share-earn entry until
        // requestUserData completes and rebuilds it.
        initMenuView();
        mRecommendGoodsListView.setScene(V2RecommendGoodsListParam.Scence.MY_CENTER);
        mRecommendGoodsListView.loadRecommendData(getContext());
        // A second listener: any scroll tucks the lottery view to the side.
        mRecommendGoodsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lotteryFloatView.hideBeside();
            }
        });
        // The hide animation is off for the first 3000 ms after setup and is then turned back on
        // by the delayed task.
        lotteryFloatView.setDisableHideAnimation(true);
        new Handler().postDelayed(() -> {
            if(lotteryFloatView != null) {
                lotteryFloatView.setDisableHideAnimation(false);
            }
        }, 3000);
        mNavigationView.setFragment(this);
        if(mGoTop != null) {
            mGoTop.setOnClickListener((v) -> {
                mRecommendGoodsListView.scrollToPosition(0);
            });
        }

    }


    //请求我的cps任务状态
    private void requestCpsTaskStatus() {
        if(userInfoModel != null && !TextUtils.isEmpty(userInfoModel.puId)) {
            CpsManager.getInstance().getTodayTaskStatus();
        }
    }

    MineMenuModel cpsMenuModel;
    private void initMenuView() {
        // Rebuilt from scratch on each call, so the share-earn entry disappears as soon as
        // userInfoModel is cleared or loses its puId.
        List<MineMenuModel> modelList = new ArrayList<>();
        modelList.add(new MineMenuModel("收货地址", R.mipmap.icon_mine_menu_address, view -> goAddress()));
        modelList.add(new MineMenuModel("推荐好友", R.mipmap.icon_mine_menu_share, view -> goshare()));
        modelList.add(new MineMenuModel("给个好评", R.mipmap.icon_mine_menu_comment, view -> onClickScore()));
        modelList.add(new MineMenuModel("功能反馈", R.mipmap.icon_mine_menu_feedback, view -> goFeedback()));
        modelList.add(new MineMenuModel("客服", R.mipmap.icon_mine_menu_chat, view -> onClickAcs()));
        modelList.add(new MineMenuModel("关于",  R.mipmap.icon_mine_menu_about, true, false, view -> enterIntroduction()));
        modelList.add(new MineMenuModel("检查更新", R.mipmap.icon_mine_menu_version, false, true, view -> checkVersion()));
        // With a non-empty puId the list holds eight entries; with a null model or empty puId it
        // holds seven.
        if(userInfoModel != null && !TextUtils.isEmpty(userInfoModel.puId) ) {
            // The notice flag is re-read from CpsManager on every rebuild, so the entry's badge
            // tracks unread order messages.
            cpsMenuModel.isShowCpsTaskNotice = CpsManager.getInstance().hasUnreadOrderMsg();
            modelList.add( cpsMenuModel);
        }
        menuView.refreshList(modelList);
    }

    /**
     * 初始化顶部数据
     **/
    private void initHeader() {
        // Logged out: every user field goes back to the signed-out look, including the CPS ID and
        // tag a previous session may have set.
        if(!Session.isLogin()) {
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
            mTvNickname.setText("登录/注册 >");
            mIvAvatar.setImageResource(R.drawable.mine_avatar_flower);
            mTvCpsId.setVisibility(View.GONE);
            mTvCpsId.setText("");
            mCpsTag.setVisibility(View.GONE);
        } else {
            requestUserData();
            // Shows the avatar cached by initUserData right away; requestUserData replaces it when
            // its reply arrives.
            String imgUrl = SharePreferencesUtil.getString("personal_avatar", "");
            setHeadImg(imgUrl);
        }
        // Called in both branches; requestListCount hides the badges itself when no session
        // exists.
        requestListCount();
    }

    private void initFlowerPoint() {
        boolean isLogin = Session.isLogin();
        if(isLogin) {
            mTvPoint.setVisibility(View.VISIBLE);
            PointSummaryParam pointSummaryParam = new PointSummaryParam();
            PointCreator.getPointController().getPointSummary(pointSummaryParam, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    if(o != null) {
                        PointSummary pointSummary = (PointSummary) o;
                        // The total is compared as the string "0"; a null result, "0" or a failed
                        // request all show the no-points text, while a total such as "120" shows
                        // "120个可用".
                        if("0".equals(pointSummary.getTotal())) {
                            mTvPoint.setText("暂无可用花生米");
                        } else {
                            mTvPoint.setText(pointSummary.getTotal() + "个可用");
                        }
                    } else {
                        mTvPoint.setText("暂无可用花生米");
                    }
                }

                @Override
                public void onFailed(VipAPIStatus vipAPIError) {
                    mTvPoint.setText("暂无可用花生米");
                }
            });

        } else {
            // Logged out: hidden, with the text reset so a later login does not show the previous
            // account's total before the reply.
            mTvPoint.setVisibility(View.GONE);
            mTvPoint.setText("暂无可用花生米");
        }
    }

    private void initOrder(OrderCount orderCount) {
        // A null count is treated as zero of each kind, which hides both badges. Example:
        // pendingPayCount 3 and shippingCount 0 show "3" on the unpaid badge and hide the receive
        // badge.
        int unPayCount = 0;
        int unReciveCount = 0;
        if(orderCount != null) {
            unPayCount = orderCount.pendingPayCount;
            unReciveCount = orderCount.shippingCount;
        }
        if(unPayCount > 0) {
            mTvUnpayNum.setVisibility(View.VISIBLE);
            mTvUnpayNum.setText(String.valueOf(unPayCount));
        } else {
            mTvUnpayNum.setVisibility(View.GONE);
        }
        if(unReciveCount > 0) {
            mTvUnReciveNum.setVisibility(View.VISIBLE);
            mTvUnReciveNum.setText(String.valueOf(unReciveCount));
        } else {
            mTvUnReciveNum.setVisibility(View.GONE);
        }
    }

    private void initCoupon() {
        boolean isLogin = Session.isLogin();
        if(isLogin) {
            MyCouponListParam myCouponListParam = new MyCouponListParam();
            myCouponListParam.status = 1;
            myCouponListParam.pageNum = 1;
            mTvCoupon.setVisibility(View.VISIBLE);
            CouponCreator.getCouponController().requestCouponListV2(myCouponListParam, new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    GetMyCouponList getMyCouponList = (GetMyCouponList)o;
                    List<V2CouponItem> couponList = getMyCouponList.couponList;
                    // Only total from the response is used; e.g. total 5 shows "5张可用优惠券", while 0
                    // or a failure shows the no-coupon text.
                    int totalCount = getMyCouponList.total;
                    if(totalCount == 0) {
                        mTvCoupon.setText("暂无可用优惠券");
                    } else {
                        mTvCoupon.setText(totalCount + "张可用优惠券");
                    }
                }

                @Override
                public void onFailed(VipAPIStatus vipAPIError) {
                    super.onFailed(vipAPIError);
                    mTvCoupon.setText("暂无可用优惠券");
                }
            });
        } else {
            // Logged out: hidden and reset in the same way as the point label.
            mTvCoupon.setVisibility(View.GONE);
            mTvCoupon.setText("暂无可用优惠券");
        }


    }

    private void initReceivedCity() {
        if(mIvCity != null) {
            // The city name is preferred; when it is empty the province name is shown instead, and
            // with no stored warehouse the label prompts the user to choose an area.
            if(!WareHouse.isWareHouseEmpty(getContext())) {
                String cityName = WareHouse.getCityName(getContext());
                if(!TextUtils.isEmpty(cityName)) {
                    mIvCity.setText("收货地区：" + cityName);
                } else {
                    mIvCity.setText("收货地区：" + WareHouse.getProvinceName(getContext()));
                }
            } else {
                mIvCity.setText("选择收货地区");
            }
        }
    }

    private void requestEmployeePurchase() {
        MineManager.requestEmployeePurchase(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BindOAModel model = (BindOAModel) o;
                // Only isBindOa equal to 1 leads to the ad request; any other value, a null model
                // or a failure leaves mEmployeePurchase as it was.
                if(model != null && model.isBindOa == 1) {
                    requestEmployeePurchaseAd();
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIError) {
                super.onFailed(vipAPIError);
            }

            @Override
            public void onNetWorkError(VipAPIStatus vipAPIError) {
                super.onNetWorkError(vipAPIError);
            }
        });
    }

    private void requestEmployeePurchaseAd() {
        // Cleared before the request so a failure redraws the strip without a stale employee ad.
        mEmployeePurchase = null;
        AdvertNetworks.getSingleAd("1006", new AdvertNetworks.GetAdvertCallback() {

            @Override
            public void onSuccess(List<SalesADDataItemV2> dataItemList) {
                // Only the first returned ad is kept for the employee slot.
                mEmployeePurchase = dataItemList.get(0);
                refreshAdRecyclerView();
            }

            @Override
            public void onFailed() {
                refreshAdRecyclerView();
            }
        });
    }

    private void requestAd() {

        // Cleared first so that a failed request renders no earlier ads. The success branch also
        // clears before appending, so overlapping calls do not duplicate ads.
        mActiveAdvansList.clear();
        AdvertNetworks.getSingleAd("1046", new AdvertNetworks.GetAdvertCallback() {

            @Override
            public void onSuccess(List<SalesADDataItemV2> dataItemList) {
                mActiveAdvansList.clear();
                mActiveAdvansList.addAll(dataItemList);
                refreshAdRecyclerView();
            }

            @Override
            public void onFailed() {
                refreshAdRecyclerView();
            }
        });
    }

    private void refreshAdRecyclerView() {
        // Built fresh on each call: employee ad first, then general ads. Example: one employee ad
        // and two general ads give three items with the employee ad at index 0; zero items hide
        // the view.
        List<SalesADDataItemV2> adList = new ArrayList<>();
        if(mEmployeePurchase != null) {
            adList.add(mEmployeePurchase);
        }
        adList.addAll(mActiveAdvansList);
        adListView.setListData(adList);
        adListView.setVisibility(adList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取我的个人信息（c端用户信息，cps 用户信息等）
     */
    private void requestUserData() {
        MineManager.requestPersonalInfo(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                // Results of any other type are ignored, leaving userInfoModel and the header
                // unchanged.
                if(o instanceof UserInfoModel) {
                    userInfoModel = (UserInfoModel) o;
                    // Missing nickname or avatar objects collapse to an empty string, which
                    // initUserData treats as absent.
                    String name = userInfoModel.nickName != null && !TextUtils.isEmpty(userInfoModel.nickName.nickname)? userInfoModel.nickName.nickname : "";
                    String avatar = userInfoModel.avatar != null && !TextUtils.isEmpty(userInfoModel.avatar.imageUrl) ? userInfoModel.avatar.imageUrl : "";
                    String puid = userInfoModel.puId;
                    UserEntityKeeper.writePuid(puid);  // Session.getPuid reads it (the CPS pages)
                    initUserData(name, avatar, puid);
                    // Rebuilt now that puId is known, so the share-earn entry can appear, and only
                    // then is the task status requested.
                    initMenuView();
                    requestCpsTaskStatus();
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIError) {
                // Failures keep the header as initHeader left it and only show the server's code
                // and message.
                ToastUtils.showToast(vipAPIError.getCode(), vipAPIError.getMessage());
            }
        });
    }

    /**
     * 获取我的订单数量
     */
    private void requestListCount() {
        // The guard keeps the request from running without a session and hides any badges left
        // over from before.
        if(!Session.isLogin()) {
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
            return;
        }
        MineManager.requestListCount(new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                if(o instanceof OrderCount) {
                    OrderCount count = (OrderCount) o;
                    initOrder(count);
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIError) {
                ToastUtils.showToast(vipAPIError.getCode(), vipAPIError.getMessage());
            }
        });
    }

    /**
     * While logged in it fetches the order counts from the server through requestListCount.
     */
    private void requestOrderCount() {
        if(!Session.isLogin()) {
            mTvUnpayNum.setVisibility(View.GONE);
            mTvUnReciveNum.setVisibility(View.GONE);
            return;
        }
        requestListCount();
    }

    /**
     * 初始化用户数据
     * @param name
     * @param url
     * @param puid
     */
    private void initUserData(String name, String url, String puid) {
        // An empty nickname falls back to the session's user name.
        if(!TextUtils.isEmpty(name)) {
            mTvNickname.setText(name);
        } else {
            mTvNickname.setText(Session.getUserEntity().getUserName());
        }

        // puId drives both the tag and the ID line; e.g. puId 12345 shows "ID:  12345", while an
        // empty puId hides both and clears the text.
        mCpsTag.setVisibility(TextUtils.isEmpty(puid) ? View.GONE : View.VISIBLE);
        mTvCpsId.setVisibility(!TextUtils.isEmpty(puid) ? View.VISIBLE : View.GONE);
        mTvCpsId.setText(TextUtils.isEmpty(puid) ? "" : "ID:  "+ puid);

        // The avatar URL is cached under personal_avatar so the next initHeader can show it before
        // the network reply; an empty URL clears the cache and shows the default avatar.
        if(!TextUtils.isEmpty(url)) {
            setHeadImg(url);
            SharePreferencesUtil.saveString("personal_avatar", url);
        } else {
            SharePreferencesUtil.saveString("personal_avatar", "");
            setHeadImg("");
        }
    }


    public void setHeadImg(String headImg) {
        if(!TextUtils.isEmpty(headImg)) {
            // The timestamp query makes each call a new source string, so the image loader does
            // not reuse a cached image for the same path. Example: "a.jpg" becomes "a.jpg?t="
            // followed by the current milliseconds.
            String path = headImg + "?t=" + System.currentTimeMillis();
            if(!path.contains("http:") && !path.contains("https:")) {
                Log.d("path", path);
                GlideUtils.loadCicleImage(getActivity(), mIvAvatar, "file://" + path, R.drawable.mine_avatar_flower, true);
            } else {
                GlideUtils.loadCicleImage(getActivity(), mIvAvatar, path, R.drawable.mine_avatar_flower, true);
            }
        } else {
            // Empty input passes an empty source together with the default flower avatar resource.
            GlideUtils.loadCicleImage(getActivity(), mIvAvatar, "", R.drawable.mine_avatar_flower, true);
        }
    }


    public void onClickEgg() {
        // The first tap of a run schedules a reset in 5000 ms; reaching eight taps before that
        // opens the hidden page and zeroes the counter, while fewer than eight are discarded when
        // the reset runs.
        eggCont++;
        if(eggCont == 1) {
            BaseApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    eggCont = 0;
                }
            }, 5000);
        }
        if(eggCont >= 8) {
            MineController.gotoEggsActivity(getContext());
            eggCont = 0;
        }
    }

    public void onClickPoint() {
        Point.enterCenter(getContext());

    }

    public void onClickAvatar() {
        // Logged out, an avatar tap starts login instead of a photo change.
        if(!Session.isLogin()) {
            doLogin();
        } else {
            // Uploading is gated by the startup configuration switch; when it is off, a
            // service-upgrade tip is shown instead.
            if(StartUpInfoConfiguration.getInstance().uploadHeadSwitch()) {
                // The chosen photo path goes straight to uploadUserHeadImg.
                MineController.choosePhoto(getActivity(), path -> {
                    uploadUserHeadImg(path);
                });
            } else {
                FLowerSupport.showTip(getContext(), "服务升级中，请稍后再试~");
            }
        }
    }

    public void onClickHistory() {
        // The callback re-checks Session, so the history page opens only once a session is in
        // place; the order, feedback and customer-service entries below follow the same pattern.
        Session.startNormalLogin(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if(Session.isLogin()) {
                    BrowsingHistoryActivity.startMe(getActivity());
                }
            }
        });
    }

    public void onClickArea() {
        MineController.showWareHouse(getActivity());
    }

    /**
     * 登录
     */
    public void doLogin() {
        // Guarded so a tap on the nickname while logged in does nothing.
        if(!Session.isLogin()) {
            Session.startNormalLogin(getContext(), new SessionCallback() {
                @Override
                public void callback(UserEntity userEntity) {
                    // After this login, orders, points and coupons are reloaded here; header, ads
                    // and recommendations are reloaded by the login-success branch of
                    // onReceiveBroadcast when that broadcast arrives.
                    Order.refreshOrder(getActivity());
                    initFlowerPoint();
                    initCoupon();
                }
            });
        }
    }

    public void enterOrder() {
        Session.startNormalLogin(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if(Session.isLogin()) {
                    Order.showOrderAll(getActivity());
                }
            }
        });
    }

    public void enterUnpay() {
        Session.startNormalLogin(getActivity(), userEntity -> {
            if(Session.isLogin()) {
                Order.showUnPaidOrder(getActivity());
            }
        });
    }

    public void enterRecive() {
        Session.startNormalLogin(getActivity(), userEntity -> {
            if(Session.isLogin()) {
                Order.showUnReceiveOrder(getActivity());
            }
        });
    }
    public void enterPost() {
        Session.startNormalLogin(getActivity(), userEntity -> {
            if(Session.isLogin()) {
                Order.showPostOrder(getActivity());
            }
        });
    }

    public void enterMyPMS() {
        // checkLogin reports through result; the coupon page opens only when it is true.
        AccountHelper.checkLogin(getContext(), (result, userEntity) -> {
            if(result) {
                FlowerCouponActivity.startMe(getActivity());
            }
        });
        // The click event is recorded on every tap, logged in or not, because it runs outside the
        // callback.
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_COUPON);
    }

    public void enterGoodsFav() {
        AccountHelper.checkLogin(getContext(), (result, userEntity) -> {
            if(result) {
                V2GoodsFavActivity.startMe(getContext(), false);
            }
        });
    }

    public void enterFav() {
        AccountHelper.checkLogin(getContext(), (result, userEntity) -> {
            if(result) {
                BrandFollowedActivity.startMe(getActivity());
            }
        });
        // Recorded on every tap, as in enterMyPMS.
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_MY_BRAND_FOLLOW);
    }
    public void enterIntroduction() {
        // The about-page flag in preferences is cleared before the page opens.
        SharePreferencesUtil.saveBoolean("need_about_new", false);
        MineController.gotoIntroductionPage(getContext());
    }

    public void checkVersion() {
        CpEvent.trig(CpBaseDefine.EVENT_UPDATE);
        // A fully downloaded package is installed directly; otherwise the version update check
        // runs.
        if(VersionManager.instance().checkAPKDownloadCompleted()){
            VersionManager.instance().installApk(getContext());
        }else {
            VersionManager.instance().updateVersionForProfile(getContext(), true, true);
        }
    }
    public void enterCps() {
        CpsOfficerMainActivity.startMe(getContext());
    }

    public void goFeedback() {
        Session.startNormalLogin(getActivity(), new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if(Session.isLogin()) {
                    MineController.gotoFeedbackPage(getActivity());
                }
            }
        });
    }
    public void goAddress() {
        Address.manageAddress(getContext());
    }

    public void goshare() {
        CpEvent.trig(CpBaseDefine.EVENT_CLICK_RECOMMEND);
        try {
            final String imgUrl = ShareUtils.getDefaultImgPath(getContext());
            // Title, description, image and jump URL built here make up the web share card.
            WebObject.Builder builder = new WebObject.Builder();
            String title = "花海仓——够品牌，更低价";
            String des = "唯品会旗下一款专注全球特卖清仓的APP";
            final String url = "https://share.example/guide.php?page_type=guide";
            builder.setTitle(title)
                   .setContent(des)
                   .setImgUrl(imgUrl)
                   .setJumpUrl(url);
            // Only the V1 share path is used: makeV1ShareParams returns the web object built
            // above, and the other factory methods all return null.
            new ShareSupportV2() {

                @Override
                protected IShareObject makeV1ShareParams( Context context) {
                    return builder.build();
                }

                @Override
                protected IShareView makeSharePosterView( Context context, GetShareInfo getShareInfo) {
                    return null;
                }

                @Override
                protected IShareView makeShareCardView( Context context) {
                    return null;
                }

                @Override
                protected GetShareParam makeGetShareParam() {
                    return null;
                }

                @Override
                protected String makeMiniTitle() {
                    return null;
                }
            }.gotoShareV1(getContext());
        } catch (Exception e) {
            // share failures are ignored
        }
    }

    public void onClickScore() {
        com.jalsalia.vshhc.base.utils.Utils.comment(getContext());
    }
    public void onClickAcs() {

        Session.startNormalLogin(getActivity(), userEntity -> {
            if(Session.isLogin()) {
                // The source marker is written only when a session exists, right before customer
                // service opens.
                SharePreferencesUtil.saveInt("cih_source_page", 3);
                AcsService.enterAcsService(getActivity());
            }
        });

    }

    @Override
    public String[] provideBroadcastActions() {
        // Each listed action has a matching branch in onReceiveBroadcast.
        return new String[] {
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_LOGOUT,
                OrderActionConstants.ORDERS_REFRESH_ACTION,
                SessionActionConstants.SESSION_REGISTER_SUCCESS,
                OrderActionConstants.ORDER_CANCEL_ACTION,
                "api_token_error",
                "UPDATE_WARE_HOUSE_NAME",
                "REST_WARE_HOUSE"
        };
    }

    @Override
    protected void onReceiveBroadcast(String  action, Intent intent) {
        // Login and register both redraw the header, re-check the employee ad, and reload general
        // ads and recommendations; points and coupons are not reloaded in this branch.
        if(action.equals(SessionActionConstants.SESSION_LOGIN_SUCCESS)
                || action.equals(SessionActionConstants.SESSION_REGISTER_SUCCESS)) {
            initHeader();
            requestEmployeePurchase();
            requestAd();
            mRecommendGoodsListView.loadRecommendData(getContext());
        } else if(action.equals(SessionActionConstants.SESSION_LOGOUT)) {
            // initHeader runs before userInfoModel is cleared, but initMenuView runs after it, so
            // the rebuilt menu drops the share-earn entry.
            initHeader();
            userInfoModel = null;
            // Both ad sources are emptied and the strip is redrawn at once, so the signed-out view
            // shows no employee ad while requestAd is pending.
            mEmployeePurchase = null;
            mActiveAdvansList.clear();
            refreshAdRecyclerView();
            requestAd();
            mRecommendGoodsListView.loadRecommendData(getActivity());
            initFlowerPoint();
            initCoupon();
            initMenuView();
        } else if(action.equals(OrderActionConstants.ORDERS_REFRESH_ACTION)
                ||action.equals(OrderActionConstants.ORDER_CANCEL_ACTION)) {
            requestOrderCount();
        } else if("api_token_error".contains(action)) {
            initHeader();
            mEmployeePurchase = null;
            mActiveAdvansList.clear();
            refreshAdRecyclerView();
            requestAd();
            mRecommendGoodsListView.loadRecommendData(getContext());
        } else if(action.equals("UPDATE_WARE_HOUSE_NAME")) {
            // Both warehouse actions only redraw the delivery-area label.
            initReceivedCity();
        } else if (action.equals("REST_WARE_HOUSE")){
            initReceivedCity();
        }

    }

    private void uploadUserHeadImg(String path) {
        // The progress overlay shown here is hidden in both callbacks.
        FLowerSupport.showProgress(getActivity());
        // The cached avatar is cleared before the upload, so a header refresh during the upload
        // shows the default image rather than the previous one.
        SharePreferencesUtil.saveString("personal_avatar", "");
        MineManager.requestUploadUserHeadImg(path, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(getActivity());
                // User data is fetched right after success and again after 5000 ms; the delayed
                // fetch runs only while the activity exists and is not destroyed.
                requestUserData();
               new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       if(getActivity() != null && !getActivity().isDestroyed()) {
                           requestUserData();
                       }
                   }
               }, 5000);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIError) {
                super.onFailed(vipAPIError);
                FLowerSupport.hideProgress(getActivity());
                ToastUtils.showToast(vipAPIError.getCode(), vipAPIError.getMessage());
            }
        });
    }

    private void findView(View view) {
        mIvAvatar = view.findViewById(R.id.iv_mine_avatar);
        mTvNickname = view.findViewById(R.id.mine_nickname);
        mTvCpsId = view.findViewById(R.id.mine_cps_id);
        mCpsTag = view.findViewById(R.id.mine_cps_tag);
        mTvUnpayNum = view.findViewById(R.id.cart_unpay_num);
        mTvUnReciveNum = view.findViewById(R.id.cart_unrecive_num);
        mRlMessage = view.findViewById(R.id.mine_marquee_text);
        mMineLayout = view.findViewById(R.id.mine_layout);
        adListView = view.findViewById(R.id.mine_adview_list);
        menuView = view.findViewById(R.id.mine_menu_view);
        mIvCity = view.findViewById(R.id.tv_mine_city);
        mTvPoint = view.findViewById(R.id.mine_point_text);
        mTvCoupon = view.findViewById(R.id.mine_pms_text);
        // The whole header layout counts toward the hidden page, and a tap on the nickname starts
        // login.
        view.findViewById(R.id.mine_layout).setOnClickListener(v -> onClickEgg());
        view.findViewById(R.id.mine_point_btn).setOnClickListener(v -> onClickPoint());
        view.findViewById(R.id.iv_mine_avatar).setOnClickListener(v -> onClickAvatar());
        view.findViewById(R.id.mine_btn_history).setOnClickListener(v -> onClickHistory());
        view.findViewById(R.id.tv_mine_city).setOnClickListener(v -> onClickArea());
        view.findViewById(R.id.mine_nickname).setOnClickListener(v -> doLogin());
        view.findViewById(R.id.tv_mine_orders).setOnClickListener(v -> enterOrder());
        view.findViewById(R.id.tv_mine_unpay).setOnClickListener(v -> enterUnpay());
        view.findViewById(R.id.tv_mine_recive).setOnClickListener(v -> enterRecive());
        view.findViewById(R.id.tv_mine_post).setOnClickListener(v -> enterPost());
        view.findViewById(R.id.mine_pms_btn).setOnClickListener(v -> enterMyPMS());
        view.findViewById(R.id.mine_btn_collection_goods).setOnClickListener(v -> enterGoodsFav());
        view.findViewById(R.id.mine_btn_collection_brand).setOnClickListener(v -> enterFav());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initView, which has already requested the counts through
        // initHeader, so only later resumes refresh them.
        if(!mFirstIn) {
            requestListCount();
        }
        mFirstIn = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSettingChangeEvent(RecommendSettingChangeEvent event) {
        // The list is cleared before reloading so results fetched under the old setting are not
        // mixed with the new ones.
        mRecommendGoodsListView.clear();
        mRecommendGoodsListView.loadRecommendData(getContext());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpsRegisterEvent(CpsRegisterEvent event) {
        // A new CPS registration refetches user data so puId, the ID line and the share-earn entry
        // update.
        requestUserData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCpTaskStatusEvent(CpsTaskStatusEvent event) {
        // Rebuilding the menu re-reads the task notice flag for the share-earn entry.
        initMenuView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserInfoEvent(CleanUserInfoEvent event) {
        // Refetches user data so the header and menu are redrawn from the server's current record.
        requestUserData();
    }

    public void showBackButton(boolean showBackButton) {
        // Only has effect when called before onViewCreated, which reads the field once.
        this.showBackButton = showBackButton;
    }

}
