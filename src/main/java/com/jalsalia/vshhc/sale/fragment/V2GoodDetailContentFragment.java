/*
 * Fills the upper part of a product detail page: image pager, title, prices, coupon and promotion
 * rows, brand block, colour and size chips, cross-border delivery info and description tabs. The
 * host activity must implement IGoodsDetailMediator. It supplies the currently selected
 * V2GoodsDetail and its colour variants, and calls setData whenever a detail arrives. Before that,
 * setExtra supplies a list-page snapshot that is shown first. The selected size, mSelectedSize, is
 * the shared state that links the size chips to the price, coupon and title refreshes. Scroll
 * progress over the image area goes back to the host through ScrollDetailBarListener, and a
 * pull-down opens the browsing history page.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.uilib.widget.roundview.RoundTextView;
import com.synerel.sdk.vippms.CouponCreator;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.activity.GalleryActivity;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.ImageScaleUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.ProductDescriptionView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollViewCallbacks;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ScrollState;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.mine.permission.PermissionModel;
import com.jalsalia.vshhc.sale.activity.GoodHistoryActivity;
import com.jalsalia.vshhc.sale.activity.ReturnInstructionActivity;
import com.jalsalia.vshhc.sale.activity.SupportReturnMoreActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.activity.ViewSizeTableActivity;
import com.jalsalia.vshhc.sale.adapter.V2SizeStockAdapter;
import com.jalsalia.vshhc.sale.interfaces.IGoodsDetailMediator;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.view.DetailBrandRecommendView;
import com.jalsalia.vshhc.sale.view.DetailRecommendView;
import com.jalsalia.vshhc.sale.view.V2CouponSnapshotView;
import com.jalsalia.vshhc.sale.view.V2GoodSizeBubbleView;
import com.jalsalia.vshhc.sdk.account.manager.HHCAcsManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrClassicProductDetailHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Registered for scroll callbacks from the ObservableScrollView in resizePagerView, and receives
 * size changes through V2SizeStockAdapter.SizeChangeListener.
 */
public class V2GoodDetailContentFragment extends BaseProductFragment implements ObservableScrollViewCallbacks, V2SizeStockAdapter.SizeChangeListener {

    /**
     * Implemented by a host that wants to know how far the image area has scrolled;
     * onScrollChanged clamps the value to 0..1 before sending it.
     */
    public interface ScrollDetailBarListener {
        void onScrollBarOffset(float offset);
    }

    private static final String TAG = "V2GoodsDetail";
    /**
     * Last gallery page reported to statistics; starting at -1 makes the first selected page
     * count, index 0 included.
     */
    private int photoCurrentIndex = -1;
    private PtrClassicProductDetailHeader header;

    private ScrollDetailBarListener mScrollListener;
    /**
     * Snapshot from the list page, read by updatedOriGoods, isMakeUp, loadMarkupDefaultImage and
     * setBrandData without a null check, so setExtra must run before the view is built.
     */
    private V2GoodDetailExtra mDetailExtra;
    /**
     * The host activity, cast in onAttach; every lookup of the current detail or of its colour
     * variants goes through it.
     */
    private IGoodsDetailMediator mGoodsDetailMediator;

    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Pixel height of the image pager, the display width divided by the scale option;
     * onScrollChanged measures scroll progress against it.
     */
    private int mImageHeight;
    private ObservableScrollView mScrollView;
    private ViewPager mPager;
    /**
     * Replaced by setGalleryData on every detail, so its page count follows the current
     * mGalleryImages.
     */
    private BigImageAdapter mAdapter;
    private ImageView mMarkupDefaultImg;
    private CirclePageIndicator mCpiPoint;
    private TextView mGoodTitleTv;
    private TextView mGoodVipPriceTv;
    private TextView mGoodOldPriceTv;
    private TextView mGoodDiscountTv;
    private View mMultiLableView;
    private View mPriceLayout;
    private ImageView mGoodStateIv;
    private ImageView mMoreDetailIv;

    private TextView mStockWebTv;

    private TextView mGoodDetailKnowContentTv;

    private LinearLayout mDiscriptionLayout;
    private ProductDescriptionView mDiscriptionView;
    private View mConsumerNoticeView;

    private TextView mNoMoreTipsTv;

    private View mReturnInstructionView;

    private TextView mReturnTipsTv;
    private TextView mGotoReturnDetailTv;

    private LinearLayout mHaitaoDeliveryLayout;
    private TextView mHaitaoArriveTimeTv;
    private ImageView mHaitaoCompareIv;

    // 多色
    private View mGoodColorLayout;
    private AutoNewLineLayout mGoodsColorLayout;

    //多尺码
    private View mSizeLayout;
    private View mSizeLayoutLine;
    private AutoNewLineLayout mSizeInfoLayout;
    private RadioButton mTabLeftRb;
    private RadioButton mTabRightRb;
    private RadioButton mTabConsumerNoticeRb;
    private LinearLayout mTabRightLayout;
    private LinearLayout mServiceLayout;

    /**
     * 48dp in pixels, subtracted from mImageHeight so the scroll offset reaches 1 that far before
     * the end of the image area.
     */
    private int mAppBarHeight;

    private GridView mGoodStockGv;

    private TextView mGoodDiscountPriceTv;

    private TextView mHitaoFeeTv;
    private LinearLayout mPmsLayout;
    private TextView mBrandInfoNameTv;
    private ImageView mBrandImageIv;
    private TextView mBrandInfoContentTv;
    private ImageView mGotoBrandInfoIv;
    private View mBrandInfoLayout;
    private TextView mFoucsCountTv;
    private View mFavLayout;
    private ImageView mFavBrandIv;

    private String mBrandName;

    /**
     * Follower count from the last setBrandData; the follow toggle shows it after an unfollow and
     * adds one after a follow, without asking the server again.
     */
    private int mFollowedCount = 0;

    private ImageView mHaitaoIcon;
    private ImageView mLinqiIcon;
    private ImageView mWeixiaIcon;
    private ImageView mXianerIcon;

    /**
     * Image URLs shared with BigImageAdapter; setGalleryData refills the list, and the adapter
     * reads it for page count, page content and the gallery launch.
     */
    private List<String> mGalleryImages = new ArrayList<>();

    private ImageView mFaultIv;
    private DetailRecommendView mRecommendView;
    private DetailBrandRecommendView mRecommendBrandView;
    private View mRecommendListLayout;//推荐专区

    private RelativeLayout mSupportReturnLayout;
    private TextView mSupportReturnTv;
    private TextView mSupportReturnChargeTv;

    private View mCouponRootLayout;
    private TextView mCouponPriceAfterTv;
    private View mCouponPriceAfterLayout;
    private TextView mCouponPriceAfterQiTv;
    private View mCouponBtn;
    private V2CouponSnapshotView mCouponSnapshot;
    /**
     * Size picked by the user or by the auto-selection in setSizeData. It can outlive a colour
     * switch, because setSizeData keeps it while any size shares its sizeName. refreshPriceModule
     * and setCouponData use it only when its sizeId is among the current detail's sizes.
     */
    private V2GoodsDetail.Size mSelectedSize;
    /**
     * Bubble popup from showSizeBubbleView, kept so onDestroy can dismiss it.
     */
    private PopupWindow sizePopupWindow;

    /**
     * True when the browsing history holds nothing for this goods; it keeps the pull-down from
     * opening the history page and is passed to the header.
     */
    private boolean mPullNone;

    /**
     * Minimum chip width for the colour and size rows, computed in initView.
     */
    private int newLineItemWidth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements ScrollDetailBarListener receives scroll offsets; otherwise
        // mScrollListener stays null.
        if (context instanceof ScrollDetailBarListener) {
            mScrollListener = (ScrollDetailBarListener) context;
        }
        // The mediator is required: a host without IGoodsDetailMediator fails here with a
        // ClassCastException carrying a message, before any view is built.
        try {
            mGoodsDetailMediator = (IGoodsDetailMediator) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity 必须实现接口IGoodsDetailMediator");
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_gooddetail_v2;
    }

    @Override
    protected String[] provideBroadcastActions() {
        return new String[0];
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {

    }

    @Override
    protected void initListener() {
        // The size-table link needs a selected detail; setCommonData hides and disables the link
        // when that detail has no sizeTableId.
        mStockWebTv.setOnClickListener(v -> {
            V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
            if (detail != null) {
                ViewSizeTableActivity.startMe(getActivity(), detail.baseInfo.sizeTableId);
                CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_CHAKANCHIMA);
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

        updatedOriGoods();//检测是否有初设商品

    }

    @Override
    protected void initView(View view) {
        // The scroll view is looked up before findGalleryView, because resizePagerView registers
        // the scroll callbacks on it.
        mScrollView = (ObservableScrollView) view.findViewById(R.id.sv_product_detail_top);
        mAppBarHeight = Utils.dip2px(getActivity(), 48);

        // A first height from the list scale; resizePagerView replaces it at once with the make-up
        // scale when isMakeUp is true.
        mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productListScaleOption.scale);

        // Three chips per row after 44dp of spacing: on a 1080 px display at density 3 this is
        // (1080 − 132) / 3 = 316 px each.
        newLineItemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(getActivity(), 44))/3;

        findGalleryView(view);

        findBaseInfoView(view);

        findHaiTaoView(view);

        findDescView(view);

        findNoMore(view);

        // Pull-to-refresh is set up last; refreshPullNone updates its header and does nothing
        // until that header exists.
        findPullToRefresh(view);
    }

    /**
     * Guards listeners and callbacks that may run after the fragment has left its activity.
     */
    private boolean checkActivity() {
        if (getActivity() == null) {
            return false;
        }
        return true;
    }

    /**
     * Must be called before the view is created, because updatedOriGoods and isMakeUp read
     * mDetailExtra without a null check.
     */
    public void setExtra(V2GoodDetailExtra extra) {
        this.mDetailExtra = extra;
    }

    /**
     * Finds the gallery views, then sizes the pager and placeholder and loads the placeholder
     * image, which both need mDetailExtra, before installing a first adapter.
     */
    private void findGalleryView(View view) {
        mPager = (ViewPager) view.findViewById(R.id.good_detail_viewpager);
        mMarkupDefaultImg = (ImageView) view.findViewById(R.id.good_detail_markup_defalut_image);
        mGoodStateIv = (ImageView) view.findViewById(R.id.iv_good_detail_has_chance);
        mMoreDetailIv = (ImageView) view.findViewById(R.id.image_more_detail);
        mCpiPoint = (CirclePageIndicator) view.findViewById(R.id.good_detail_viewpager_indicator);

        resizePagerView();

        loadMarkupDefaultImage();

        // This adapter works over the still-empty mGalleryImages, so the pager shows no pages
        // until setGalleryData installs a new adapter.
        mAdapter = new BigImageAdapter(getActivity());
        mPager.setAdapter(mAdapter);
    }

    private void findBaseInfoView(View view) {
        mGoodTitleTv = (TextView) view.findViewById(R.id.tv_good_detail_title);

        mGoodVipPriceTv = (TextView) view.findViewById(R.id.tv_good_detail_vip_price);
        mGoodOldPriceTv = (TextView) view.findViewById(R.id.tv_good_detail_old_price);
        mMultiLableView = view.findViewById(R.id.tv_good_detail_market_multi_price);
        mPriceLayout = view.findViewById(R.id.good_detail_price_layout);
        // Strike-through on the market price; the anti-alias flag goes into the same call because
        // setFlags replaces every paint flag.
        mGoodOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mGoodDiscountTv = (TextView) view.findViewById(R.id.tv_detail_discount);
        mGoodDiscountPriceTv = (TextView) view.findViewById(R.id.tv_good_detail_discountprice);


        mHitaoFeeTv = (TextView) view.findViewById(R.id.tv_haitao_fee);
        mPmsLayout = (LinearLayout) view.findViewById(R.id.pms_layout);

        mBrandImageIv = (ImageView) view.findViewById(R.id.iv_good_detail_brand);
        mBrandInfoNameTv = (TextView) view.findViewById(R.id.tv_brand_name);
        mBrandInfoContentTv = (TextView) view.findViewById(R.id.tv_brand_content);
        mGotoBrandInfoIv = (ImageView) view.findViewById(R.id.iv_goto_brand_info);
        mBrandInfoLayout = view.findViewById(R.id.brand_name_layout);

        mFoucsCountTv = (TextView) view.findViewById(R.id.focus_count_tv);
        mFavLayout = view.findViewById(R.id.fav_layout);
        mFavBrandIv = (ImageView) view.findViewById(R.id.fav_iv);

        mSizeLayout = view.findViewById(R.id.good_detail_size_layout);
        mSizeLayoutLine = view.findViewById(R.id.good_detail_size_layout_line);
        // The size-table link and the chip row are looked up inside the size section, so their ids
        // resolve within that section only.
        mStockWebTv = (TextView) mSizeLayout.findViewById(R.id.good_detail_size_web);
        mSizeInfoLayout = (AutoNewLineLayout) mSizeLayout.findViewById(R.id.detail_size_layout);

        mGoodColorLayout = view.findViewById(R.id.good_detail_color_layout);
        mGoodsColorLayout = (AutoNewLineLayout) view.findViewById(R.id.detail_color_layout);

        mFaultIv = (ImageView) view.findViewById(R.id.image_fault_statement);
        mRecommendBrandView = (DetailBrandRecommendView) view.findViewById(R.id.brand_recommend_view);
        mRecommendView = (DetailRecommendView) view.findViewById(R.id.detail_recommend_view);
        mRecommendListLayout = view.findViewById(R.id.recommend_list_layout);

        // The fault image is sized from the display: width minus 20dp, height in the ratio
        // 820:710. On a 1080 px display at density 3 the width is 1020 px and the height 1020 ×
        // 820 / 710 = 1178 px after integer division.
        ViewGroup.LayoutParams params = mFaultIv.getLayoutParams();
        int padding = AndroidUtils.getDisplayWidth() - Utils.dip2px(getActivity(), 20);
        int w = padding;
        int h = padding * 820 / 710;
        params.width = w;
        params.height = h;
        mFaultIv.setLayoutParams(params);

        // 商品状态
        mHaitaoIcon = (ImageView) view.findViewById(R.id.icon_haitao);
        mLinqiIcon = (ImageView) view.findViewById(R.id.icon_linqi);
        mWeixiaIcon = (ImageView) view.findViewById(R.id.icon_weixia);
        mXianerIcon = (ImageView) view.findViewById(R.id.icon_xianer);

        // 退货
        mSupportReturnLayout = (RelativeLayout) view.findViewById(R.id.support_return_layout);
        mSupportReturnTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_text);
        mSupportReturnChargeTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_charge_text);
        // Opens the return-policy page and passes whether the current detail allows returns under
        // key_intent_data; without a detail or an activity the click does nothing.
        mSupportReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
                if (detail == null) {
                    return;
                }
                if (!checkActivity()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), SupportReturnMoreActivity.class);
                intent.putExtra("key_intent_data", detail.isCanReturnGoods());
                getActivity().startActivity(intent);
            }
        });

        mCouponRootLayout = view.findViewById(R.id.detail_coupon_root_layout);
        mCouponPriceAfterTv = (TextView) view.findViewById(R.id.detail_coupon_price_after_tv);

        mCouponPriceAfterQiTv  = (TextView) view.findViewById(R.id.detail_coupon_price_after_tv_qi);

        mCouponPriceAfterLayout = view.findViewById(R.id.detail_coupon_price_after_layout);
        mCouponBtn = view.findViewById(R.id.detail_coupon_btn);
        mCouponSnapshot = (V2CouponSnapshotView) view.findViewById(R.id.detail_coupon_snapshot);
    }

    private void findHaiTaoView(View view) {
        mHaitaoDeliveryLayout = (LinearLayout) view.findViewById(R.id.good_detail_haitao_delivery);
        mHaitaoCompareIv = (ImageView) view.findViewById(R.id.iv_good_detail_know_haitao);
        mHaitaoArriveTimeTv = (TextView) view.findViewById(R.id.tv_good_detail_haitao_arrive_time);
    }

    private void findDescView(View view) {
        // All three tabs share tabCheckListener, which picks the visible panel from whichever
        // button is checked.
        mTabLeftRb = (RadioButton) view.findViewById(R.id.tv_good_detail_info);
        mTabRightRb = (RadioButton) view.findViewById(R.id.tv_good_detail_consultation);
        mTabConsumerNoticeRb = (RadioButton) view.findViewById(R.id.tv_good_detail_consumer_notice);

        mDiscriptionView = (ProductDescriptionView) view.findViewById(R.id.product_detail_description);
        mDiscriptionLayout = (LinearLayout) view.findViewById(R.id.product_detail_description_layout);
        mConsumerNoticeView = view.findViewById(R.id.product_detail_consumer_notice);
        mGoodDetailKnowContentTv = (TextView) view.findViewById(R.id.tv_good_detail_know_content);
        mTabRightLayout = (LinearLayout) view.findViewById(R.id.good_detail_info_tab_contant_consultation);
        mServiceLayout = (LinearLayout) view.findViewById(R.id.good_detail_info_service_layout);
        mReturnTipsTv = (TextView) view.findViewById(R.id.tv_return_tips);
        mGotoReturnDetailTv = (TextView) view.findViewById(R.id.tv_goto_return_detail);
        mReturnInstructionView = view.findViewById(R.id.return_instruction);

        mTabLeftRb.setOnCheckedChangeListener(tabCheckListener);
        mTabRightRb.setOnCheckedChangeListener(tabCheckListener);
        mTabConsumerNoticeRb.setOnCheckedChangeListener(tabCheckListener);

        // Customer service requires a login; the callback checks Session.isLogin again because the
        // login flow can end without a user.
        mServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkActivity()) {
                    return;
                }
                Session.startNormalLogin(getActivity(), new SessionCallback() {
                    @Override
                    public void callback(UserEntity userEntity) {
                        if (Session.isLogin()) {
                            V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();

                            // acs客服入口数据缓存
                            if (detail != null && !TextUtils.isEmpty(detail.extInfo.customerTelephone) && !TextUtils.isEmpty(detail.extInfo.saleMode)) {
                                HHCAcsManager.getInstance().setData(detail.baseInfo.goodsId, detail.brandStoreInfo.brandStoreSn, detail.extInfo.customerTelephone, detail.extInfo.saleMode);
                            }
                            SharePreferencesUtil.saveInt("cih_source_page", 2);

                            AcsService.enterAcsService(getActivity());
                        }
                    }
                });
            }
        });

        mGotoReturnDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkActivity()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), ReturnInstructionActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    private void findNoMore(View view) {
        mNoMoreTipsTv = (TextView) view.findViewById(R.id.tv_good_detail_up);
    }

    /**
     * The custom header serves as both the header view and a UI handler, so it follows pull
     * progress and receives the pull-none flag from refreshPullNone.
     */
    private void findPullToRefresh(View view) {
        mPtrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_web_view_frame);
        // Horizontal moves are ignored so that swiping the image pager does not start a pull-down.
        mPtrFrame.disableWhenHorizontalMove(true);
        header = new PtrClassicProductDetailHeader(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame's content also holds the newer detail's list; the scroll view says whether the page is at its top.
                return super.checkCanDoRefresh(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //下拉代码
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The frame and the host's pull animation are reset first, whether or not
                        // the history page opens.
                        mPtrFrame.refreshComplete();
                        final V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
                        if(getActivity()!=null)
                        ((V2GoodDetailActivity) getActivity()).stopPullAnim();
                        // The history page opens only when a detail is shown, the history is not
                        // empty (mPullNone is false) and the activity is still attached.
                        if (detail != null && !mPullNone && checkActivity()) {
                            Intent intent = new Intent(getActivity(), GoodHistoryActivity.class);
                            intent.putExtra("key_intent_data", detail.baseInfo.goodsId);
                            intent.putExtra("key_intent_data1", detail.baseInfo.goodsSn);
                            getActivity().startActivity(intent);
                            // The statistic is computed off the main thread. The history count for
                            // this goodsSn, read with the arguments 0 and 30, is capped at 20 and
                            // sent only when positive; for example, 27 entries report 20.
                            Task.callInBackground(new Callable<Void>() {

                                @Override
                                public Void call() throws Exception {
                                    // The activity is checked again on the worker thread, because
                                    // the page may have closed since the task was queued.
                                    if (getActivity() != null && detail != null) {
                                        int productNum = BrowsingHistoryManager.getBrowsingHistorySize(getActivity(), detail.baseInfo.goodsSn, 0, 30);
                                        if (productNum > 0) {
                                            productNum = Math.min(productNum, 20);
                                            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PRODUCT_HISTORY_FLOAT, "shangpinshuliang", productNum + "");
                                        }
                                    }
                                    return null;
                                }
                            });
                        }

                    }
                }, 100);

            }
        });
    }

    /**
     * Sets the pager height from the make-up flag. In make-up mode the placeholder image gets the
     * same height so it covers the pager. It also registers this fragment for scroll callbacks
     * again. setGalleryData calls it once the real detail is known, because isMakeUp may then
     * differ from the extra. For example, a 1080 px display with a scale of 0.75 gives 1440 px.
     */
    private void resizePagerView() {
        ViewGroup.LayoutParams layoutParams;
        if (isMakeUp()) {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productDetailMakeUpScaleOption.scale);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageHeight);
            // resize gray place
            mMarkupDefaultImg.setLayoutParams(layoutParams);
        } else {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productListScaleOption.scale);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageHeight);
        }
        mPager.setLayoutParams(layoutParams);

        mScrollView.setDrawingCacheEnabled(false);
        // 安装ScrollView的滑动距离监听
        mScrollView.setScrollViewCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because the browsing history may have changed while another page
        // was in front.
        refreshPullNone();
    }

    private void updatedOriGoods() {
        // Uses only the list snapshot; when it is null the views stay as inflated. Brand and name
        // are joined with '  |  ', and the multi-price label shows when the maximum and minimum
        // prices differ as floats.
        if (mDetailExtra.goods != null) {
            if (mDetailExtra.goods.brandInfo != null && !TextUtils.isEmpty(mDetailExtra.goods.brandInfo.brandShowName)) {
                mGoodTitleTv.setText(mDetailExtra.goods.brandInfo.brandShowName + "  |  " + mDetailExtra.goods.goodsName);
            } else {
                mGoodTitleTv.setText(mDetailExtra.goods.goodsName);
            }
            if (mDetailExtra.goods.priceSummary != null) {
                mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price_2), "" + mDetailExtra.goods.priceSummary.maxMarketPrice));
                mGoodVipPriceTv.setText("" + mDetailExtra.goods.priceSummary.minJalsaliaPrice);
                mGoodDiscountTv.setText(formartDiscout(mDetailExtra.goods.priceSummary.lowDiscount));
                if (NumberUtils.getFloat(mDetailExtra.goods.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(mDetailExtra.goods.priceSummary.minJalsaliaPrice)) {
                    mMultiLableView.setVisibility(View.VISIBLE);
                } else {
                    mMultiLableView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Scales the discount by 10 and appends 折. If NumberUtils.getDouble returns 0.85, BigDecimal
     * gives 8.50, doubleValue gives 8.5 and the text becomes 8.5折.
     */
    private String formartDiscout(String discount){
        return BigDecimal.valueOf(NumberUtils.getDouble(discount)).multiply(BigDecimal.valueOf(10)).doubleValue() + "折";
    }

    /**
     * Recomputes mPullNone and passes it to the header; before findPullToRefresh runs, the header
     * is null and nothing changes.
     */
    private void refreshPullNone() {
        if (header != null) {
            mPullNone = isPullNone();
            header.setPullNone(mPullNone);
        }
    }

    /**
     * Returns true only when a detail with a goodsSn exists and the browsing history size, read
     * with the arguments 0 and 2, is zero. With no detail or an empty goodsSn it returns false, so
     * the pull-down stays enabled.
     */
    private boolean isPullNone() {
        final V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
        boolean noNative = false;
        if (detail != null && !TextUtils.isEmpty(detail.baseInfo.goodsSn)) {
            String goodsSn = detail.baseInfo.goodsSn;
            int preProductNum = BrowsingHistoryManager.getBrowsingHistorySize(getActivity(), goodsSn, 0, 2);
            if (preProductNum > 0) {
                noNative = false;
            } else {
                noNative = true;
            }
        }
        return noNative;
    }

    /**
     * In make-up mode a placeholder covers the pager and shows the list snapshot's image until the
     * first gallery image fades in over it (see BigImageAdapter.initImage). Any failure to show
     * the bitmap falls back to the none image. An OutOfMemoryError is also announced through the
     * action_oom_exception local broadcast while the fragment is added.
     */
    private void loadMarkupDefaultImage() {
        if (!isMakeUp()) {
            return;
        }

        mMarkupDefaultImg.setVisibility(View.VISIBLE);
        final ImageView imageView = mMarkupDefaultImg;
        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productDetailMakeUpScaleOption);

        // The download needs an attached activity and a list snapshot; otherwise the placeholder
        // keeps only its scaled layout.
        if (getActivity() != null && mDetailExtra.goods != null) {
            GlideUtils.downloadFile(getActivity(), mDetailExtra.goods.goodsImage, new GlideUtils.BitmapDownloadCallback() {
                @Override
                public void finish(Bitmap resouce) {
                    try {
                        if (null == resouce)
                            imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                        else
                            imageView.setImageBitmap(resouce);
                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                    } catch (OutOfMemoryError oome) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                        if (isAdded()) {
                            LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                        }
                    } catch (Throwable throwable) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                    }
                }

                @Override
                public void loadError(Drawable errorDrawable) {

                }
            });
        }
    }


    /**
     * Builds the title from the brand, '  |  ', the name and a minimum-purchase suffix. The suffix
     * comes from the selected size when there is one, otherwise from the first in-stock size whose
     * buyMinNum exceeds 1. For sizes [S in stock, min 1; M out of stock, min 3; L in stock, min 2]
     * with nothing selected, the title ends with （2件起售）.
     */
    private void setGoodTitleInfo(V2GoodsDetail goods) {
        if (goods == null) {
            return;
        }

        String prix = "";

        if (!TextUtils.isEmpty(goods.brandStoreInfo.brandShowName)) {
            prix = goods.brandStoreInfo.brandShowName + "  |  ";
        } else {
            // Without a brand the prefix stays empty; the text set here is replaced at the end by
            // content, which is then the name plus any suffix.
            mGoodTitleTv.setText(goods.baseInfo.goodsName);
        }

        String content = prix + goods.baseInfo.goodsName;

        int num = 1;

        if (getSelectItem() != null) {
            if (getSelectItem().buyMinNum > 1) {
                num = getSelectItem().buyMinNum;
                content = content + "（" + num + "件起售）";
            }
        } else if(goods.sizes!=null&&goods.sizes.size()>0){

            for(V2GoodsDetail.Size size:goods.sizes){

                if (size.hasStock()) {
                    if (size.buyMinNum > 1) {
                        num = size.buyMinNum;
                        break;
                    }
                }
            }

            if (num > 1) {
                content = content + "（" + num + "件起售）";
            }

        }
        mGoodTitleTv.setText(content);
    }

    /**
     * Shows the coupon block only when the detail has a non-empty coupon list; the button also
     * needs stock. The after-coupon price comes from the selected size, without the 起 marker, when
     * its sizeId is among this detail's sizes. Otherwise it comes from priceSummary, and 起 appears
     * when the minimum and maximum differ; for example, 89 and 99 show 89 with 起.
     */
    private void setCouponData(final V2GoodsDetail goods) {
        if (goods == null || goods.pmsInfo == null) {
            mCouponRootLayout.setVisibility(View.GONE);
            return;
        }

        mCouponRootLayout.setVisibility(View.VISIBLE);

        V2GoodsDetail.PmsInfo pmsInfo = goods.pmsInfo;

        if (pmsInfo.couponList == null || pmsInfo.couponList.size() == 0) {
            mCouponRootLayout.setVisibility(View.GONE);
            return;
        }

        mCouponSnapshot.setListData(pmsInfo.couponList);
        // Each call replaces the listener, so it captures the latest goods; the login callback
        // checks the session again before loading coupons.
        mCouponBtn.setOnClickListener((View v) -> {
            Session.startNormalLogin(getContext(), new SessionCallback() {
                @Override
                public void callback(UserEntity entity) {
                    if (Session.isLogin()) {
                        CpEvent.trig(CpBaseDefine.EVENT_PRODUCT_QIANGQUANYOUHUIJU);
                        loadCouponList(goods.baseInfo.goodsId);
                    }
                }
            });
        });
        // The button is hidden when baseInfo is missing or reports no stock.
        mCouponBtn.setVisibility(goods.baseInfo != null && goods.baseInfo.hasStock() ? View.VISIBLE : View.GONE);

        boolean exist = false;
        if (goods.sizes != null) {
            for (V2GoodsDetail.Size size : goods.sizes) {
                // Matches by sizeId, so a size carried over from another colour counts only if
                // that exact size is in this detail.
                if (mSelectedSize != null && size.sizeId.equals(mSelectedSize.sizeId)) {
                    exist = true;
                }
            }
        }

        if (mSelectedSize != null && exist) {
            mCouponPriceAfterLayout.setVisibility(TextUtils.isEmpty(mSelectedSize.couponAfterPrice) ? View.GONE : View.VISIBLE);
            mCouponPriceAfterTv.setText(mSelectedSize.couponAfterPrice);
            mCouponPriceAfterQiTv.setVisibility(View.GONE);
        } else {
            if (goods.priceSummary != null && !TextUtils.isEmpty(goods.priceSummary.minCouponAfterPrice)) {
                mCouponPriceAfterTv.setText(goods.priceSummary.minCouponAfterPrice);
                mCouponPriceAfterLayout.setVisibility(View.VISIBLE);

                // 用最优惠的，如果最优惠的和最不优惠的不相等，才显示起
                mCouponPriceAfterQiTv.setVisibility(!goods.priceSummary.minCouponAfterPrice.equals(goods.priceSummary.maxCouponAfterPrice) ? View.VISIBLE : View.GONE);
            } else {
                mCouponPriceAfterLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a progress dialog for the request and hides it on both outcomes. On success the data,
     * cast to a raw List, opens the coupon popup titled 领取优惠券; on failure the error message is
     * shown.
     */
    final void loadCouponList(final String goodsId) {
        FLowerSupport.showProgress(getContext());
        CouponCreator.getCouponController().requestGoodCouponList(goodsId, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(getContext());
                V2GoodCouponPopFragment.startMe(getContext(), "领取优惠券", goodsId, 0, (List) data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(getContext());
                FLowerSupport.showError(getContext(), error.getMessage());
            }
        });

    }

    /**
     * Binds the indicator to the pager after setGalleryData has installed the new adapter, so it
     * follows the current pages.
     */
    private void setCpiPoint() {
        mCpiPoint.setViewPager(mPager);
        mCpiPoint.setSnap(false);
        mCpiPoint.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // Each change of page is reported once; selecting the page already recorded sends
                // nothing.
                if (index != photoCurrentIndex) {
                    CpEvent.trig(CpBaseDefine.EVENT_PRODUCT_IMAGE_SLIDING);
                    photoCurrentIndex = index;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mCpiPoint.setExtraOffset(6);
    }

    /**
     * The full detail's flag wins; before the detail exists the list snapshot's makeUp is used, so
     * mDetailExtra must be set.
     */
    private boolean isMakeUp() {
        V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
        if (detail != null) {
            return detail.isMarkup();
        }
        return mDetailExtra.makeUp;
    }

    /**
     * Goods that are null count as not returnable. That branch swaps in the unsupported icon and
     * text and hides the return instructions. The supported branch only shows the instructions and
     * leaves the text view as it is.
     */
    private void setSupportReturnState(V2GoodsDetail goods) {
        if (!checkActivity()) {
            return;
        }
        boolean unSupportReturn = goods != null ? !goods.isCanReturnGoods() : true;
        if (unSupportReturn) {
            // 不支持无理由退货
            mSupportReturnChargeTv.setVisibility(View.GONE);
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_gooddetail_unsupport_return);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSupportReturnTv.setCompoundDrawables(drawable, null, null, null);
            mSupportReturnTv.setText(R.string.unsupport_return_text);
            mReturnInstructionView.setVisibility(View.GONE);
        } else {
            // 支持无理由
            mReturnInstructionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for a newly loaded detail; a null detail leaves the page unchanged.
     * setCommonData runs before setHaiTaoData because it sets mSelectedSize through setSizeData,
     * and refreshPriceModule then reads that value. When the host reports no further detail
     * section, the bottom hint switches to the no-more text.
     */
    public void setData(V2GoodsDetail goodDetail, String goodsId) {

        if (goodDetail != null) {
            refreshPullNone();
            setGalleryData(goodDetail);
            setCommonData(goodDetail, goodsId);
            setHaiTaoData(goodDetail);
            if (!hasMoreDetail()) {
                mNoMoreTipsTv.setText(getActivity().getString(R.string.good_detail_up_no_more));
            }
        }
    }

    private void setCommonData(V2GoodsDetail goodDetail, String goodsId) {
        if (goodDetail == null) {
            return;
        }
        // INVISIBLE keeps the row's space when some price exists; setDiscountPriceVisibility,
        // called below whenever priceSummary is present, then sets the row to GONE.
        if (checkHasDiscountPrice(goodDetail)) {
            mGoodDiscountPriceTv.setVisibility(View.INVISIBLE);
        } else {
            mGoodDiscountPriceTv.setVisibility(View.GONE);
        }

        // Without a size table the link is both hidden and disabled.
        if (TextUtils.isEmpty(goodDetail.baseInfo.sizeTableId)) {
            mStockWebTv.setEnabled(false);
            mStockWebTv.setVisibility(View.GONE);
        }

        setPmsData(goodDetail);

        setBrandData(goodDetail);
        setFavData(goodDetail);
        setColorData(goodDetail);
        // setSizeData runs before setGoodTitleInfo and setCouponData because both read the
        // mSelectedSize it may set.
        setSizeData(goodDetail, goodsId);
        setGoodTitleInfo(goodDetail);
        setFaultStatement(goodDetail);
        setSupportReturnState(goodDetail);
        setCouponData(goodDetail);
        // Both lists are fetched on every setData; their callbacks touch views only while the
        // activity is alive and not finishing.
        requestBrandList(goodDetail);
        requestRecommendList(goodDetail);

        if (goodDetail.priceSummary != null) {
            setDiscountPriceVisibility(goodDetail);
        }
        // defectState 1 shows mLinqiIcon and 2 shows mWeixiaIcon; any other value hides both.
        // mXianerIcon is always hidden here.
        mLinqiIcon.setVisibility(goodDetail.baseInfo.defectState == 1 ? View.VISIBLE : View.GONE);
        mWeixiaIcon.setVisibility(goodDetail.baseInfo.defectState == 2 ? View.VISIBLE : View.GONE);
        mXianerIcon.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the promotion rows from scratch so that repeated setData calls do not stack them.
     * Rows with typeId 2 or 3 show an arrow and open a product list for the row's activityNo,
     * reporting the click with the row's message. Other rows have no click listener.
     */
    private void setPmsData(V2GoodsDetail goodDetail) {
        if (goodDetail == null || goodDetail.pmsInfo == null || goodDetail.pmsInfo.activeTips == null || goodDetail.pmsInfo.activeTips.isEmpty()) {
            mPmsLayout.setVisibility(View.GONE);
            return;
        }
        mPmsLayout.removeAllViews();
        mPmsLayout.setVisibility(View.VISIBLE);
        for (V2GoodsDetail.PmsInfo.ActiveTips tips : goodDetail.pmsInfo.activeTips) {
            // Inflated with a null parent, so the layout parameters on the row's XML root are not
            // applied when it is added.
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_pms_item, null);
            TextView name = (TextView) view.findViewById(R.id.pms_name);
            TextView content = (TextView) view.findViewById(R.id.pms_content);
            View goToProlist = view.findViewById(R.id.pms_goto_prolist);
            if (tips.typeId == 2 || tips.typeId == 3) {
                goToProlist.setVisibility(View.VISIBLE);
                view.setOnClickListener((View v) -> {
                    V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                    extra.isPMSList = true;
                    extra.actId = tips.activityNo;
                    extra.mOriginPage = "commodity_detail";
                    V2ProductRecycleViewActivity.startMe(getActivity(), extra);
                    CpUtils.cpClickPms(tips.msg);
                });
            } else {
                goToProlist.setVisibility(View.GONE);
                view.setOnClickListener(null);
            }
            name.setText(tips.type);
            content.setText(tips.msg);
            mPmsLayout.addView(view);
        }
    }

    /**
     * The defect statement image appears only when both the defect name and the image URL are
     * present.
     */
    private void setFaultStatement(V2GoodsDetail detail) {
        if (detail == null || TextUtils.isEmpty(detail.baseInfo.defectiveName) || TextUtils.isEmpty(detail.baseInfo.defectiveImgUrl)) {
            mFaultIv.setVisibility(View.GONE);
            return;
        }
        mFaultIv.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(getActivity(), mFaultIv, detail.baseInfo.defectiveImgUrl, R.color.white, 0, false, false);
    }

    /**
     * Loads up to 10 goods of the same brand store. A response with at least one item fills the
     * brand description from its total and enables the brand link; the strip needs two or more
     * items. For example, one item updates the description but hides the strip. A failed request
     * leaves everything as it was.
     */
    private void requestBrandList(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }

        V2ProductListParam param = new V2ProductListParam();
        param.pageSize = 10;
        param.pageNum = 1;
        param.brandStoreSn = detail.brandStoreInfo.brandStoreSn;
        GoodListManager.requestProdectListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

                if (data instanceof V2GoodsListResponse) {
                    V2GoodsListResponse response = (V2GoodsListResponse)data;

                    if (response.goodsList != null && response.goodsList.size() > 0) {
                        // The request may finish after the page has closed, so views are touched
                        // only while the activity is alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            refreshBrandDesc(response.total);
                            if (response.goodsList.size() < 2) {
                                mRecommendBrandView.setVisibility(View.GONE);
                            } else {
                                mRecommendBrandView.setVisibility(View.VISIBLE);
                                mRecommendBrandView.setList(getActivity(), response.goodsList);
                            }
                        }
                    }
                } else {
                    mRecommendBrandView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * Loads up to 30 goods from the detail's third-level category. The recommendation section
     * shows only with six or more items; five items hide it, and so does a failed request.
     */
    private void requestRecommendList(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }

        V2ProductListParam param = new V2ProductListParam();
        param.pageSize = 30;
        param.pageNum = 1;
        param.cateIdThree = detail.baseInfo.catIdThree;
        GoodListManager.requestProdectListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {

                if (data instanceof V2GoodsListResponse) {
                    V2GoodsListResponse response = (V2GoodsListResponse)data;

                    if (response.goodsList != null && response.goodsList.size() > 0) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (response.goodsList.size() < 6) {
                                mRecommendListLayout.setVisibility(View.GONE);
                            } else {
                                mRecommendListLayout.setVisibility(View.VISIBLE);
                                mRecommendView.setList(getActivity(), response.goodsList);
                            }
                        }
                    }
                } else {
                    mRecommendListLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                mRecommendListLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks the layout variant by isHaitao; the two variants differ in the fee, delivery and tab
     * views and in how the price is chosen.
     */
    private void setHaiTaoData(V2GoodsDetail goodDetail) {
        if (goodDetail == null) {
            return;
        }

        if (goodDetail.isHaitao()) {
            refreshHaitaoUI(goodDetail);
        } else {
            refreshNormalUI(goodDetail);
        }
    }

    /**
     * Rebuilds the gallery for a detail: pager height, image list, a fresh adapter and indicator,
     * the stock badge, the page dots and the arrow to the next section. The dots show only for
     * more than one image. A null image list keeps the previous URLs.
     */
    private void setGalleryData(V2GoodsDetail goodDetail) {
        if (goodDetail == null) {
            return;
        }
        resizePagerView();

        if (goodDetail.baseInfo.goodsBigImage != null) {
            mGalleryImages.clear();
            mGalleryImages.addAll(goodDetail.baseInfo.goodsBigImage);
        }
        // The old adapter's pages are removed before the new adapter is set, so none of them stay
        // in the pager.
        mPager.removeAllViews();
        mAdapter = new BigImageAdapter(getActivity());
        mPager.setAdapter(mAdapter);
        setCpiPoint();
        // stockState 2 and 3 each get their own badge; any other state hides it.
        if (2 == goodDetail.baseInfo.stockState) {
            mGoodStateIv.setVisibility(View.VISIBLE);
            mGoodStateIv.setImageResource(R.drawable.goodlist_sale_out_double);
        } else if (3 == goodDetail.baseInfo.stockState) {
            mGoodStateIv.setVisibility(View.VISIBLE);
            mGoodStateIv.setImageResource(R.drawable.goodlist_has_chance);
        } else {
            mGoodStateIv.setVisibility(View.GONE);
        }

        if (goodDetail.baseInfo.goodsBigImage != null && goodDetail.baseInfo.goodsBigImage.size() > 1) {
            mCpiPoint.setVisibility(View.VISIBLE);
        } else {
            mCpiPoint.setVisibility(View.GONE);
        }

        // The arrow is wired only when the host has a further section, and its click asks the host
        // to scroll there.
        if (hasMoreDetail()) {
            mMoreDetailIv.setVisibility(View.VISIBLE);
            mMoreDetailIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((V2GoodDetailActivity) getActivity()).scrollToNext();
                }
            });
        } else {
            mMoreDetailIv.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the host activity, cast to V2GoodDetailActivity; with no activity attached the answer
     * is false.
     */
    private boolean hasMoreDetail() {
        if (getActivity() != null) {
            return ((V2GoodDetailActivity) getActivity()).hasMoreDetail();
        }
        return false;
    }

    // source: 0 海淘商品，1 普通商品
    private void setDescData(V2GoodsDetail detail, int source) {
        // Properties reach the description view only when present. The return tip is numbered 4、
        // for source 0, which also sets mGoodDetailKnowContentTv from haitao_know_detail, and 2、
        // for any other source.
        if (detail == null) {
            return;
        }

        if (detail.baseInfo != null && detail.baseInfo.goodsProps != null) {
            mDiscriptionView.setProducts(detail.baseInfo.goodsProps, source);
        }

        String tips = getResources().getString(R.string.good_detail_return_tips);
        if (source == 0) {
            mGoodDetailKnowContentTv.setText(getResources().getString(R.string.haitao_know_detail));
            mReturnTipsTv.setText("4、" + tips);
        } else {
            mReturnTipsTv.setText("2、" + tips);
        }
    }

    /**
     * Shows the follow state for the brand store and wires the toggle. A click needs a login
     * through AccountHelper. The request then unfollows or follows according to isFavBrand, and
     * only a successful response updates the icon, the local flag and the count. The statistics
     * event (click_id 2 for unfollow, 1 for follow) is sent as soon as the request starts. With
     * brandAttentionNumber 120, following shows 121 and unfollowing shows 120.
     */
    private void setFavData(final V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }

        if (detail.extInfo.isFavBrand == 1) {
            mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
        } else {
            mFavBrandIv.setImageResource(R.drawable.ic_details_unfav);
        }

        // Without a brand store number the follow area is hidden; the inner checks repeat the same
        // test.
        if (!TextUtils.isEmpty(detail.brandStoreInfo.brandStoreSn)) {
            final String brandSn = detail.brandStoreInfo.brandStoreSn;
            if (!TextUtils.isEmpty(brandSn)) {
                mFavLayout.setVisibility(View.VISIBLE);
                mFavLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(brandSn)) {
                            return;
                        }
                        if (!checkActivity()) {
                            return;
                        }
                        AccountHelper.checkLogin(getActivity(), new AccountHelper.AccountCallback() {
                            @Override
                            public void UserInfo(boolean isLogin, UserEntity userEntity) {
                                if (isLogin) {
                                    if (detail.extInfo.isFavBrand == 1) {
                                        FollowNetworks.deleteBrandV2(brandSn, new VipAPICallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                mFavBrandIv.setImageResource(R.drawable.ic_details_unfav);
                                                detail.extInfo.isFavBrand = 0;
                                                mFoucsCountTv.setText(getString(R.string.good_brand_foucs_count, "" + mFollowedCount));
                                                ToastUtils.showToast(getString(R.string.toast_cancel_fav));
                                            }
                                        });
                                        CpEvent.trig(CpBaseDefine.EVENT_CLICK_BRAND_FOLLOW, CpEvent.JsonKeyValuePairToString("click_id", "2"));
                                    } else {
                                        FollowNetworks.addBrandV2(brandSn, new VipAPICallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
                                                detail.extInfo.isFavBrand = 1;
                                                mFoucsCountTv.setText(FlowerApplication.getFlowerApplication().getString(R.string.good_brand_foucs_count, "" + (mFollowedCount + 1)));
                                                if (com.jalsalia.vshhc.base.utils.Utils.checkTimesDo(3, "three_times_foucs_brands")) {
                                                    ToastUtils.showToast(getString(R.string.first_three_toast_add_fav));
                                                } else {
                                                    ToastUtils.showToast(getString(R.string.toast_add_fav));
                                                }
                                            }
                                        });
                                        CpEvent.trig(CpBaseDefine.EVENT_CLICK_BRAND_FOLLOW, CpEvent.JsonKeyValuePairToString("click_id", "1"));
                                    }
                                }
                            }
                        });
                    }
                });

            }

        } else {
            mFavLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Normal items hide the fee line, fill the description with source 1 and refresh prices
     * through refreshPriceModule, so a selected size's price wins over the summary. Exceptions
     * from the price refresh are printed and ignored.
     */
    private void refreshNormalUI(V2GoodsDetail detail) {
        mHitaoFeeTv.setVisibility(View.GONE);
        setDescData(detail, 1);
        try {
            mGoodDiscountTv.setVisibility(View.VISIBLE);
            refreshPriceModule(detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The brand logo comes first from the list snapshot, then from the detail's brand store;
     * otherwise the default background is set. The name and follower count are filled only for
     * details with a brand store number. The brand row stays disabled until refreshBrandDesc
     * enables it after the brand list loads. Its click opens that brand's product list.
     */
    private void setBrandData(final V2GoodsDetail goodDetail) {
        if (goodDetail == null) {
            return;
        }
        mHaitaoIcon.setVisibility(View.GONE);
        if (mDetailExtra.goods != null && mDetailExtra.goods.brandInfo != null && !TextUtils.isEmpty(mDetailExtra.goods.brandInfo.brandLogo)) {
            mBrandImageIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getActivity(), mBrandImageIv, mDetailExtra.goods.brandInfo.brandLogo, R.drawable.gooddetail_logo_default_bg, 0, false, false);
        } else if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandLogo)) {
            mBrandImageIv.setVisibility(View.VISIBLE);
            String brandImageUrl = goodDetail.brandStoreInfo.brandLogo;
            GlideUtils.loadImage(getActivity(), mBrandImageIv, brandImageUrl, R.drawable.gooddetail_logo_default_bg, 0, false, false);
        } else {
            mBrandImageIv.setBackgroundResource(R.drawable.gooddetail_logo_default_bg);
        }

        if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
            mBrandName = "";
            if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandShowName)) {
                mBrandName = goodDetail.brandStoreInfo.brandShowName;
            }
            mBrandInfoNameTv.setText(mBrandName);
            mBrandInfoContentTv.setText("");
            mFollowedCount = goodDetail.brandStoreInfo.brandAttentionNumber;
            mFoucsCountTv.setText(getString(R.string.good_brand_foucs_count, "" + mFollowedCount));
        }

        mBrandInfoLayout.setEnabled(false);
        mBrandInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
                    V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                    extra.isSingleBrand = true;
                    extra.brandSn = goodDetail.brandStoreInfo.brandStoreSn;
                    if(!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandShowName)){
                        extra.title = goodDetail.brandStoreInfo.brandShowName;
                    }

                    // The origin page name is sent only when the host reports statistics through
                    // CpPageInterface; otherwise it is null.
                    extra.mOriginPage = getActivity() instanceof CpPageInterface ? ((CpPageInterface) getActivity()).getPageStatisticNameOrClassName() : null;
                    V2ProductRecycleViewActivity.startMe(getActivity(), extra);
                }
            }
        });
    }

    /**
     * More than 10 items shows a generic text. Up to 10 items show the count, with the part
     * between 共 and 件 coloured app_red: if the formatted text were 共8件, start is 1 and end is 2,
     * so only 8 is coloured. The resource must contain 共 before 件 for the span to be valid. In
     * both cases the brand row becomes clickable and its arrow and text appear.
     */
    private void refreshBrandDesc(int itemCount) {
        if (itemCount > 10) {
            String tips = getResources().getString(R.string.brand_text_all);
            mBrandInfoContentTv.setText(tips);
        } else {
            String tips = String.format(getResources().getString(R.string.brand_text_onsale_count), String.valueOf(itemCount));
            int start = tips.indexOf("共") + 1;
            int end = tips.indexOf("件");
            SpannableStringBuilder style = new SpannableStringBuilder(tips);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_red)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mBrandInfoContentTv.setText(style);
        }
        mBrandInfoLayout.setEnabled(true);
        mGotoBrandInfoIv.setVisibility(View.VISIBLE);
        mBrandInfoContentTv.setVisibility(View.VISIBLE);
    }

    /**
     * Cross-border items show the fee, delivery, compare and consumer-notice views and fill the
     * description with source 0. Prices come from priceSummary through refreshHaitaoPrice, without
     * looking at mSelectedSize.
     */
    private void refreshHaitaoUI(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        mHitaoFeeTv.setVisibility(View.VISIBLE);

        mHaitaoDeliveryLayout.setVisibility(View.VISIBLE);
        mHaitaoCompareIv.setVisibility(View.VISIBLE);
        mGoodDiscountTv.setVisibility(View.VISIBLE);
        mTabConsumerNoticeRb.setVisibility(View.VISIBLE);

        setDescData(detail, 0);

        String arriveTimeStr = getResources().getString(R.string.haitao_arrive_time);
        // haitaoDeliveryDate is in seconds. The L suffix makes the product long, so values above
        // 2147483 seconds do not wrap as they would in int arithmetic.
        String dateString = DateUtil.formatDate(detail.extInfo.haitaoDeliveryDate * 1000L, "yyyy-MM-dd");
        String tips = String.format(arriveTimeStr, dateString);
        // Everything after the first colon is coloured. If the text has no colon, indexOf gives
        // -1, start becomes 0 and the whole text is coloured.
        int start = tips.indexOf(":") + 1;
        int end = tips.length();
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hhc_txt1)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mHaitaoArriveTimeTv.setText(style);

        mHaitaoIcon.setVisibility(View.VISIBLE);
        if (detail.priceSummary != null) {
            refreshHaitaoPrice(detail);
        }
    }

    //多尺码选中商品的时候，更新商品价格详情
    private void refreshPriceModule(V2GoodsDetail detail) {
        // The selection counts only if its sizeId appears in this detail's sizes. In that case the
        // row shows the size's own prices and discount and hides the multi-price label; discount
        // 0.8 gives 8.0折. Otherwise the summary prices are shown according to the item type.
        boolean checkSel = false;
        if (detail.sizes != null && mSelectedSize != null) {
            for (V2GoodsDetail.Size size : detail.sizes) {
                if (size.sizeId.equals(mSelectedSize.sizeId)) {
                    checkSel = true;
                }
            }
        }

        if (checkSel) {
            mPriceLayout.setVisibility(mSelectedSize.isEmpty()? View.GONE :View.VISIBLE);
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(mSelectedSize.jalsaliaPrice));

            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(mSelectedSize.marketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountTv.setText(formartDiscout(mSelectedSize.discount));
            mMultiLableView.setVisibility(View.GONE);
        }else{
            if (detail.isHaitao()) {
                refreshHaitaoPrice(detail);
            } else {
                refreshNormalPrice(detail);
            }
        }
    }

    /**
     * Shows the minimum price, the maximum market price and the lowest discount from priceSummary.
     * The row is hidden when the summary is missing or reports isEmpty. The multi-price label
     * shows when the maximum and minimum prices differ as floats, for example 99 and 129.
     * Exceptions from formatting are printed and swallowed.
     */
    private void refreshHaitaoPrice(V2GoodsDetail detail) {
        mPriceLayout.setVisibility(detail == null || detail.priceSummary == null || detail.priceSummary.isEmpty() ? View.GONE : View.VISIBLE);
        if (detail == null || detail.priceSummary == null) {
            return;
        }
        try {
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(detail.priceSummary.minJalsaliaPrice));

            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(detail.priceSummary.maxMarketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountTv.setText(formartDiscout(detail.priceSummary.lowDiscount));
            if (NumberUtils.getFloat(detail.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(detail.priceSummary.minJalsaliaPrice)) {
                mMultiLableView.setVisibility(View.VISIBLE);
            } else {
                mMultiLableView.setVisibility(View.GONE);
            }
            setDiscountPriceVisibility(detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as refreshHaitaoPrice, used for items that are not cross-border.
     */
    private void refreshNormalPrice(V2GoodsDetail detail) {
        mPriceLayout.setVisibility(detail == null || detail.priceSummary == null || detail.priceSummary.isEmpty() ? View.GONE : View.VISIBLE);
        if (detail == null || detail.priceSummary == null) {
            return;
        }
        try {
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(detail.priceSummary.minJalsaliaPrice));

            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(detail.priceSummary.maxMarketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountTv.setText(formartDiscout(detail.priceSummary.lowDiscount));
            if (NumberUtils.getFloat(detail.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(detail.priceSummary.minJalsaliaPrice)) {
                mMultiLableView.setVisibility(View.VISIBLE);
            } else {
                mMultiLableView.setVisibility(View.GONE);
            }
            setDiscountPriceVisibility(detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when any price is present, either the summary's minimum or any size's own price;
     * setCommonData uses it to choose between INVISIBLE and GONE.
     */
    private boolean checkHasDiscountPrice(V2GoodsDetail detail) {
        if (detail == null) {
            return false;
        }
        if (detail.priceSummary != null && !TextUtils.isEmpty(detail.priceSummary.minJalsaliaPrice)) {
            return true;
        }
        if (detail.sizes != null) {
            for (V2GoodsDetail.Size size : detail.sizes) {
                if (!TextUtils.isEmpty(size.jalsaliaPrice)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always hides the discount price, whatever the detail holds.
     */
    private void setDiscountPriceVisibility(V2GoodsDetail detail) {
        mGoodDiscountPriceTv.setVisibility(View.GONE);
    }

    /**
     * Shows one chip per colour variant from the mediator, unless there is a single variant
     * without a colour name. The chip of the shown detail, matched by goodsId, is highlighted when
     * that detail has a colour. A click on any chip, the current one included, asks the mediator
     * to reselect by that variant. Exceptions during the build are printed and can leave the
     * section partly built.
     */
    private void setColorData(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        try {
            // Cleared first so that a second call does not duplicate the chips.
            mGoodsColorLayout.removeAllViews();
            List<V2GoodsDetail> details = mGoodsDetailMediator.getGoodsDetailList();
            if (details != null) {
                if (details.size() == 1 && TextUtils.isEmpty(details.get(0).baseInfo.color)) {
                    mGoodColorLayout.setVisibility(View.GONE);
                } else {
                    mGoodColorLayout.setVisibility(View.VISIBLE);

                    for (final V2GoodsDetail item : details) {
                        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gooddetail_size_item, null);
                        final RoundTextView size = (RoundTextView) view.findViewById(R.id.detail_size_item_value_tv);
                        if (!TextUtils.isEmpty(item.baseInfo.color)) {
                            size.setText(item.baseInfo.color);
                        }
                        size.setEnabled(true);
                        size.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));
                        size.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
                        size.setMinWidth(newLineItemWidth);

                        mGoodsColorLayout.addView(view);
                        if (!TextUtils.isEmpty(detail.baseInfo.color) && detail.baseInfo.goodsId.equals(item.baseInfo.goodsId)) {
                            size.setTextColor(getResources().getColor(R.color.red));
                            size.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
                            size.getDelegate().setStrokeColor(getResources().getColor(R.color.red));
                        }
                        size.setOnClickListener(v -> {
                            mGoodsDetailMediator.reselectGoodsByColor(item);
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the size chips and keeps mSelectedSize consistent with them. A non-empty goodsId
     * equal to an in-stock size's sizeId selects that size. An existing selection stays
     * highlighted when its sizeId is in the list and in stock. If no size shares its sizeName, the
     * first in-stock size replaces it and the method restarts with goodsId null. The restart
     * cannot repeat, because the new selection comes from this list and so matches by name.
     */
    private void setSizeData(final V2GoodsDetail goodDetail, final String goodsId) {
        if (goodDetail == null || goodDetail.sizes == null || goodDetail.sizes.size() == 0) {
            mSizeLayout.setVisibility(View.GONE);
            mSizeLayoutLine.setVisibility(View.GONE);
            return;
        }
        mSizeLayout.setVisibility(View.VISIBLE);
        mSizeLayoutLine.setVisibility(View.VISIBLE);
        List<V2GoodsDetail.Size> stocks = goodDetail.sizes;
        // Old chips are removed first, so every call, including the recursive ones from clicks,
        // rebuilds the whole row.
        mSizeInfoLayout.removeAllViews();
        for (final V2GoodsDetail.Size size : stocks) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_detail_size_layout, null);
            final RoundTextView sizeTextView = (RoundTextView) view.findViewById(R.id.detail_size_item_value_tv);
            sizeTextView.setText(size.sizeName);
            sizeTextView.setEnabled(true);
            sizeTextView.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));
            sizeTextView.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
            sizeTextView.setMinWidth(newLineItemWidth);

            final View stockRemindView = view.findViewById(R.id.detail_size_item_stock_remind);
            TextView stockRemindSizeView = (TextView) view.findViewById(R.id.detail_size_item_stock_remind_size);
            final TextView remindText = (TextView) view.findViewById(R.id.detail_size_item_stock_remind_text);
            stockRemindSizeView.setMinWidth(newLineItemWidth);

            mSizeInfoLayout.addView(view);

            if (!TextUtils.isEmpty(goodsId) && goodsId.equals(size.sizeId) && size.hasStock()) {
                mSelectedSize = size;
                sizeSelected(sizeTextView);
            } else if (mSelectedSize != null) {
                if (mSelectedSize.sizeId.equals(size.sizeId)) {
                    if (size.hasStock()) {
                        sizeSelected(sizeTextView);
                    }
                } else {
                    // Reached for sizes whose sizeId differs from the selection; the name check
                    // and any restart happen at the first such size.
                    if (!checkStockSizeExist(stocks)) {
                        mSelectedSize = getFirstStockSize(stocks);

                        if (mSelectedSize != null) {
                            // A null goodsId keeps the first branch from overriding the new
                            // selection during the restart; the break then leaves this pass, whose
                            // views the restart has already replaced.
                            setSizeData(goodDetail, null);
                            break;
                        }
                    }
                }
            }


            // stockState 3 with a non-zero remind status replaces the chip with a reminder button.
            // Other out-of-stock sizes get a disabled chip, which Android does not send clicks to.
            // In-stock sizes get an enabled chip.
            if (size.stockState == 3 && size.stockRemindStatus != 0) {
                stockRemindView.setVisibility(View.VISIBLE);

                stockRemindView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-in users cancel a reminder (status 1) directly; setting a
                        // reminder first needs the notification permission, and without it only
                        // the permission request runs. Users who are not logged in go to login,
                        // and then the host reloads the whole detail, which rebuilds these chips
                        // with fresh statuses.
                        if (AccountHelper.isLogin()) {
                            if (size.stockRemindStatus == 1) {
                                toggleStockRemindStatus(goodDetail.baseInfo.goodsId, size, remindText);
                            } else {

                                if (PermissionModel.NOTICE.checkPermission(getContext())) {
                                    toggleStockRemindStatus(goodDetail.baseInfo.goodsId, size, remindText);
                                } else {
                                    PermissionModel.NOTICE.requestPermission(getContext(), null);
                                }

                            }
                        } else {
                            AccountHelper.checkLogin(getContext(), (isOK, userEntity) -> {
                                if (isOK && getActivity()!=null) {
                                    ((V2GoodDetailActivity) getActivity()).requestGoodDetail();
                                }
                            });
                        }
                    }
                });
                sizeTextView.setVisibility(View.GONE);
                stockRemindSizeView.setText(size.sizeName);
                // The label follows the stored status: 1 shows the reminder as set, and any other
                // value shows the prompt.
                remindText.setText(size.stockRemindStatus == 1 ? "已设置提醒" : "有货提醒我");
            } else if (!size.hasStock()) {
                stockRemindView.setVisibility(View.GONE);
                sizeTextView.setVisibility(View.VISIBLE);
                sizeTextView.setEnabled(false);
            } else {

                sizeTextView.setVisibility(View.VISIBLE);
                stockRemindView.setVisibility(View.GONE);
                sizeTextView.setEnabled(true);
            }

            // The tag lets the single-chip check after the loop get the size back from the view.
            view.setTag(size);

            sizeTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });

            // A tap shows the size bubble, selects the size and then refreshes the chips, the
            // coupon price, the price row and the title in that order, each reading the new
            // mSelectedSize.
            sizeTextView.setOnClickListener(v -> {
                showSizeBubbleView(sizeTextView, size);
                mSelectedSize = size;
                setSizeData(goodDetail, null);
                setCouponData(goodDetail);
                refreshPriceModule(goodDetail);
                setGoodTitleInfo(goodDetail);
            });

        }

        // With nothing selected and exactly one chip, an in-stock size is picked automatically and
        // the same refreshes as a tap run, without the bubble. With two or more sizes the user
        // must choose.
        if (mSelectedSize == null) {
            final int count = mSizeInfoLayout.getChildCount();
            if (count == 1) {
                View childView = mSizeInfoLayout.getChildAt(0);
                if (childView.getTag() instanceof V2GoodsDetail.Size) {
                    V2GoodsDetail.Size item = (V2GoodsDetail.Size) childView.getTag();
                    if (item.hasStock()) {
                        mSelectedSize = item;

                        setSizeData(goodDetail, null);
                        setCouponData(goodDetail);
                        refreshPriceModule(goodDetail);
                        setGoodTitleInfo(goodDetail);
                    }
                }
            }
        }

    }

    /**
     * 到货提醒
     */
    private void toggleStockRemindStatus(final String goodsId, final V2GoodsDetail.Size size, TextView remindText) {
        // Flips the reminder: status 1 sends 0 to cancel, and any other status sends 1 to set. The
        // status is read before the request, so the callback acts on the value that was sent.
        // Success stores 2 after a cancel or 1 after a set and updates the button text, so the
        // next tap sends the opposite request.
        FLowerSupport.showProgress(getContext());
        final int status = size.stockRemindStatus;
        SubscribeNetworks.registerSubV2(goodsId, size.sizeId, status == 1 ? 0 : 1, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(getContext());
                if (status == 1) {
                    remindText.setText("有货提醒我");
                    FLowerSupport.showTip(getContext(), "取消成功");
                    size.stockRemindStatus = 2;
                } else {
                    size.stockRemindStatus = 1;
                    remindText.setText("已设置提醒");
                    FLowerSupport.showTip(getContext(), "设置成功，商品有库存后，将用APP推送通知您");

                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(getContext());
                FLowerSupport.showError(getContext(), error.getMessage());
            }
        });
    }

    /**
     * Only paints this chip as selected; the other chips are reset by rebuilding the row, not
     * here.
     */
    private void sizeSelected(RoundTextView sizeTextView) {

        sizeTextView.setTextColor(Color.parseColor("#dd2628"));
        sizeTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
        sizeTextView.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
    }

    /**
     * First size with stock in list order, or null when no size has stock.
     */
    private V2GoodsDetail.Size getFirstStockSize(List<V2GoodsDetail.Size> list) {
        for (V2GoodsDetail.Size item : list) {
            if (item.hasStock()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches on sizeName, not sizeId, so a selection from another colour survives when a size
     * with the same name exists. Requires mSelectedSize to be non-null; setSizeData calls it only
     * in that case.
     */
    private boolean checkStockSizeExist(List<V2GoodsDetail.Size> list) {
        boolean exist = false;
        for (V2GoodsDetail.Size item : list) {
            if (item.sizeName.equals(mSelectedSize.sizeName)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * Read by setGoodTitleInfo for the minimum-purchase suffix; null until a size is chosen.
     */
    public V2GoodsDetail.Size getSelectItem() {
        return mSelectedSize;
    }

    @Override
    public void destroyFragment() {
    }

    /**
     * Dismisses a size bubble that is still on screen and clears the customer-service data cached
     * by the service click.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sizePopupWindow != null && sizePopupWindow.isShowing()) {
            sizePopupWindow.dismiss();
        }
        HHCAcsManager.getInstance().clearData();
    }


    /**
     * Gallery pages over mGalleryImages. The first time page 0 is built, its ImageView is kept
     * through a SoftReference and marked for the make-up fade. smoothNotifyDataChanged later
     * reloads the first image into that view if it has not been collected.
     */
    private class BigImageAdapter extends PagerAdapter implements View.OnClickListener {
        private LayoutInflater inflater;
        /**
         * True until this adapter builds page 0 for the first time; later rebuilds of page 0 by
         * the same adapter get no fade, while each new adapter from setGalleryData starts over.
         */
        private boolean def = true;
        private SoftReference<ImageView> defaultImage;

        public BigImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        private int getImageCount() {
            return mGalleryImages != null ? mGalleryImages.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the whole test.
            return view == object;
        }

        @Override
        public int getCount() {
            return getImageCount();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.debug("BigImageAdapter", "instantiateItem --->" + position);
            // Inflated with a null parent and added by hand; destroyItem removes the same view.
            View view = inflater.inflate(R.layout.fragment_good_detail_viewpage, null);
            ImageView image = (ImageView) view.findViewById(R.id.iv_viewpager_good_photo);
            image.setOnClickListener(this);
            container.addView(view);
            boolean setAlpha = false;
            if (def) {
                if (position == 0) {
                    defaultImage = new SoftReference<>(image);
                    def = false;
                    setAlpha = true;
                }
            }
            initImage(image, position, setAlpha);
            return view;
        }

        /**
         * With no images the page shows the none image. Otherwise the scale option follows
         * isMakeUp and the URL at this position is downloaded; an empty URL leaves the view
         * without an image. Null, failed and out-of-memory results all fall back to the none
         * image.
         */
        private void initImage(final ImageView imageView, int position, final boolean setAlpha) {
            final int count = getImageCount();
            if (count <= 0) {
                ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productListScaleOption);
                imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
            } else {
                String imageUrl = mGalleryImages.get(position);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // --- show scale image
                    if (isMakeUp()) {
                        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productDetailMakeUpScaleOption);
                    } else {
                        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productListScaleOption);
                    }
                    if(getActivity()!=null) {
                        GlideUtils.downloadFile(getActivity(), imageUrl, new GlideUtils.BitmapDownloadCallback() {
                            @Override
                            public void finish(Bitmap resource) {
                                // The fade runs only for the marked first page in make-up mode;
                                // the image starts transparent so it does not flash before the
                                // animation.
                                boolean showMarkupAnim = setAlpha & isMakeUp();

                                if (showMarkupAnim) {
                                    imageView.setAlpha(0.0f);
                                }

                                try {
                                    if (null == resource) {
                                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                    } else {
                                        imageView.setImageBitmap(resource);
                                    }
                                } catch (OutOfMemoryError oome) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                    if (isAdded()) {
                                        LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                                    }
                                } catch (Exception e) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                } catch (Throwable e) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                }

                                // The placeholder fades out and then the image fades in.
                                // setDuration applies 500 ms to each animation, so the sequence
                                // takes 1000 ms.
                                if (showMarkupAnim) {

                                    ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                    ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                                    AnimatorSet set = new AnimatorSet();
                                    set.play(expandAnimator).before(collapseAnimator);
                                    set.setDuration(500);
                                    set.start();
                                }
                            }

                            @Override
                            public void loadError(Drawable errorDrawable) {
                                // A failed load gets the same fade, so the placeholder does not
                                // stay over the page.
                                boolean showMarkupAnim = setAlpha & isMakeUp();
                                if (showMarkupAnim) {
                                    imageView.setAlpha(0.0f);
                                }
                                imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                if (showMarkupAnim) {
                                    ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                    ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                                    AnimatorSet set = new AnimatorSet();
                                    set.play(expandAnimator).before(collapseAnimator);
                                    set.setDuration(500);
                                    set.start();
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Opens the full-screen gallery at the pager's current page; with no images the tap
            // does nothing.
            if (getImageCount() > 0) {
                GalleryActivity.entryGallery(getActivity(), mGalleryImages, mPager.getCurrentItem());
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_DETAILS_IMAGE);
            }
        }

        /**
         * Notifies the pager, then refreshes the remembered first page. With images it reloads the
         * first URL into that page. With none it cross-fades from the current drawable to the none
         * image over 500 ms; when there is no current drawable it sets a one-layer transition to
         * that image.
         */
        public void smoothNotifyDataChanged() {
            this.notifyDataSetChanged();
            ImageView imageView = null;
            if (defaultImage != null) {
                imageView = defaultImage.get();
            }
            if (imageView == null) {
                return;
            }
            if (mGalleryImages.size() > 0) {
                if (getActivity() != null) {
                    final ImageView finalImageView = imageView;
                    GlideUtils.downloadFile(getActivity(), mGalleryImages.get(0), new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(Bitmap resource) {
                            try {
                                if (null == resource) {
                                    finalImageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                } else {
                                    finalImageView.setImageBitmap(resource);
                                }
                            } catch (OutOfMemoryError oome) {
                                finalImageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                if (isAdded()) {
                                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                                }
                            } catch (Exception e) {
                                finalImageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                            } catch (Throwable e) {
                                finalImageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                            }
                        }

                        @Override
                        public void loadError(Drawable errorDrawable) {
                            finalImageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                        }
                    });
                }
            } else {
                Drawable src = imageView.getDrawable();
                Drawable dest = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.ic_gooddetail_none_image);
                Drawable[] drawables;
                if (src != null) {
                    drawables = new Drawable[]{src, dest};
                } else {
                    drawables = new Drawable[]{dest};
                }
                TransitionDrawable td = new TransitionDrawable(drawables);
                imageView.setImageDrawable(td);
                td.startTransition(500);
            }
        }
    }


    /**
     * Runs on both check and uncheck events and ignores the flag passed in, reading each button's
     * state instead; the last checked button in this order decides which panel is visible.
     */
    private CompoundButton.OnCheckedChangeListener tabCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (mTabLeftRb.isChecked()) {
                mDiscriptionLayout.setVisibility(View.VISIBLE);
                mTabRightLayout.setVisibility(View.GONE);
                mConsumerNoticeView.setVisibility(View.GONE);
            }
            if (mTabRightRb.isChecked()) {

                mDiscriptionLayout.setVisibility(View.GONE);
                mTabRightLayout.setVisibility(View.VISIBLE);
                mConsumerNoticeView.setVisibility(View.GONE);

            }
            if (mTabConsumerNoticeRb.isChecked()) {

                mDiscriptionLayout.setVisibility(View.GONE);
                mTabRightLayout.setVisibility(View.GONE);
                mConsumerNoticeView.setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * Clamps val into [min, max]: getFloat(1.1f, 0f, 1f) is 1 and getFloat(-0.2f, 0f, 1f) is 0.
     */
    public static float getFloat(float val, float min, float max) {
        return Math.min(max, Math.max(min, val));
    }

    /**
     * Maps the scroll position to a fraction of the image height minus 48dp. With a 1350 px image
     * and a 144 px bar the divisor is 1206: scrollY 603 gives 0.5, 1300 gives 1.08, which is
     * clamped to 1, and 1500 gives 1.24, so nothing is sent. The 1.2 cut-off means the host still
     * receives 1 just past the image area but not on every later scroll.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // 滑动距离相对图片区域高度的比例，小于1.2时回调
        float offset = scrollY / (float) (mImageHeight - mAppBarHeight);
        if (offset < 1.2) {
            mScrollListener.onScrollBarOffset(getFloat(offset, 0f, 1f));
        }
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
     * Lets the host redraw the follow state after it has changed elsewhere; this also rewires the
     * click listener.
     */
    public void setFavChange(V2GoodsDetail detail) {
        setFavData(detail);
    }

    /**
     * Callback from V2SizeStockAdapter. A check with an item refreshes the summary prices
     * according to the item type. An uncheck or a missing item goes through refreshPriceModule,
     * which uses mSelectedSize when it belongs to this detail. The title is rebuilt in both cases.
     */
    @Override
    public void onSizeChange(boolean isChecked, V2GoodsDetail.Size mCheckedItem) {
        V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
        if (detail == null) {
            return;
        }
        if (isChecked && mCheckedItem != null) {
            if (detail.isHaitao()) {
                refreshHaitaoPrice(detail);
            } else {
                refreshNormalPrice(detail);
            }
        } else {
            refreshPriceModule(detail);
        }
        setGoodTitleInfo(detail);
    }

    /**
     * 滚动到尺码区域
     */
    public void scrollToSizeItem() {
        // Posted so that the scroll happens after layout, once mSizeLayout has its position. The
        // target is the section's top minus its own height; a top of 1800 px and a height of 300
        // px scroll to 1500.
        if (mScrollView != null) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, Math.round(mSizeLayout.getTop() - mSizeLayout.getHeight()));
                }
            });
        }
    }

    /**
     * Detaches the adapter, then hands the pager's view tree to BitmapUtils to recycle bitmaps.
     */
    public void recycleBitmapManually() {
        mPager.setAdapter(null);
        if (mPager != null) {
            BitmapUtils.recycleBitmapFromHierarchyView(mPager);
        }
    }

    /**
     * Shows the size bubble only for a two-row table. Columns with an empty cell in any row are
     * dropped from every row. Null rows are skipped, which can leave fewer than two rows. For [[S,
     * M, L], [80, empty, 90]], column 1 is dropped and the bubble shows [[S, L], [80, 90]].
     * Nothing shows if the first row ends up empty.
     */
    public void showSizeBubbleView(View anchor, V2GoodsDetail.Size mCheckedItem) {
        if (mCheckedItem.sizeTableJson == null || mCheckedItem.sizeTableJson.size() != 2) {
            return;
        }
        ArrayList<ArrayList<String>> mSizeTable = new ArrayList<>();

        //将含有空字符串的列存放到set中, 忽略这一个列
        Set<Integer> emptyCols = new HashSet<>();
        // First pass: collects the index of every empty cell in either row.
        for (int i = 0; i < mCheckedItem.sizeTableJson.size(); i++) {
            ArrayList<String> rowData = mCheckedItem.sizeTableJson.get(i);
            if (rowData == null) {
                continue;
            }
            for (int j = 0; j < rowData.size(); j++) {
                if (TextUtils.isEmpty(rowData.get(j))) {
                    emptyCols.add(j);
                }
            }
        }

        //过滤出符合的可读数据
        for (int i = 0; i < mCheckedItem.sizeTableJson.size(); i++) {
            ArrayList<String> rowData = mCheckedItem.sizeTableJson.get(i);
            if (rowData == null) {
                continue;
            }
            ArrayList<String> validRow = new ArrayList<>();
            for (int j = 0; j < rowData.size(); j++) {
                if (!emptyCols.contains(j)) {
                    validRow.add(rowData.get(j));
                }
            }
            mSizeTable.add(validRow);
        }

        //过滤后所剩的行数不是2 或者 第一行没有数据
        if (mSizeTable.size() != 2 || mSizeTable.get(0).size() <= 0) {
            return;
        }

        V2GoodSizeBubbleView mSizeTableView = new V2GoodSizeBubbleView(getContext());
        // The popup is kept so that onDestroy can dismiss it; a new bubble replaces the reference
        // to the previous one.
        sizePopupWindow = mSizeTableView.setSizeData(mSizeTable).show(anchor);
    }
}
