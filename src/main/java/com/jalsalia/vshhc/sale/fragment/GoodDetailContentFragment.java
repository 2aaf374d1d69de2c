/*
 * Drives the product detail screen: an image pager at the top, then title and prices, a brand and
 * follow block, PMS tags, a size grid, description tabs, return and service entries, ads and
 * recommendation strips. Data arrives in two steps: the arguments' GoodList fills the title,
 * prices and first image when the views are built, and setdata later replaces them from the
 * GoodDetailCacheBean held by GoodDetailManager, fanning out to the set* and request* methods.
 * That bean, kept in mGoodDetailInfo, is the state nearly every method reads; onDestroy sets it to
 * null, which is why async callbacks test it again. Scrolling reports a header fade ratio to the
 * host activity, a size choice in StockAdapter calls back into onSizeChange to reprice and
 * retitle, and a pull-down gesture opens the browsing history instead of reloading. setdata needs
 * initView to have run first, since it writes straight into the views found there.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.activity.GalleryActivity;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.helper.FontHelper;
import com.jalsalia.vshhc.base.helper.TitleParser;
import com.jalsalia.vshhc.base.helper.goods.subscribe.GoodsSubscribeHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.model.page.ProductListExtra;
import com.jalsalia.vshhc.base.model.page.SpecialWebViewExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.GuideUtils;
import com.jalsalia.vshhc.base.utils.ImageScaleUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.ProductDescriptionView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollViewCallbacks;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ScrollState;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.activity.GoodDetailActivity;
import com.jalsalia.vshhc.sale.activity.GoodHistoryActivity;
import com.jalsalia.vshhc.sale.activity.ProductMPGListActivity;
import com.jalsalia.vshhc.sale.activity.ProductRecycerViewActivity;
import com.jalsalia.vshhc.sale.activity.ReturnInstructionActivity;
import com.jalsalia.vshhc.sale.activity.SupportReturnMoreActivity;
import com.jalsalia.vshhc.sale.adapter.StockAdapter;
import com.jalsalia.vshhc.sale.controller.AgioActController;
import com.jalsalia.vshhc.sale.controller.GoodDetailController;
import com.jalsalia.vshhc.sale.manager.GoodDetailManager;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;
import com.jalsalia.vshhc.sale.model.response.GoodListDetail;
import com.jalsalia.vshhc.sale.model.response.SizeModel;
import com.jalsalia.vshhc.sale.view.DetailBrandRecommendView;
import com.jalsalia.vshhc.sale.view.DetailRecommendView;
import com.jalsalia.vshhc.sdk.account.manager.HHCAcsManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrClassicProductDetailHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 对应内部商品详情 Fragment
 */
public class GoodDetailContentFragment extends BaseProductFragment implements ObservableScrollViewCallbacks, StockAdapter.SizeChangeListener {
    /**
     * Host callback for the header fade, assigned in onAttach when the activity implements
     * ScrollDetailBarListener. onScrollChanged calls it with no null test, so the hosting activity
     * is expected to implement the interface.
     */
    protected ScrollDetailBarListener mScrollListener;

    /**
     * The hosting activity, captured in initView. It starts the size, return, service and history
     * screens, and the pull-down handler casts it to Activity to call startActivityForResult.
     */
    protected Context mContext;

    /**
     * 商品详情
     */
    protected GoodDetailCacheBean mGoodDetailInfo;

    /**
     * 从库存提醒跳转标识
     */
    public static final String KEY_FROM_HAS_STOCK_PUSH = "key_from_has_stock_push";
    /**
     * Argument key for the mark up flag. isMakeUp falls back on this flag until the detail bean
     * has loaded, and the answer decides the gallery sizing and whether the placeholder image is
     * shown.
     */
    public static final String KEY_MARK_UP = "key_mark_up";
    /**
     * 从库存提醒跳转
     */
    private boolean mFromHasStockPush;
    /**
     * 大图轮播页
     */
    private ViewPager mPager;
    /**
     * 轮播的pagercontrl
     */
    private CirclePageIndicator mCpiPoint;
    /**
     * mark up 默认图
     */
    private ImageView mMarkupDefaultImg;
    /**
     * 商品状态
     */
    private ImageView mGoodStateIv;
    /**
     * 更多详情
     */
    private ImageView mMoreDetailIv;
    /**
     * Preview image URL taken from the list item. It is the first gallery entry for ordinary
     * items, or the source of the mark up placeholder in loadMarkupDefaultImage.
     */
    private String mPreImageUrl;
    /**
     * 商品价格
     */
    private TextView mGoodVipPriceTv;
    /**
     * 商品市场价格
     */
    private TextView mMarketPriceTv;
    /**
     * 商品原价格
     */
    private TextView mGoodOldPriceTv;
    /**
     * 商品折扣
     */
    private TextView mGoodDiscountTv;
    /**
     * 商品标题
     */
    private TextView mGoodTitleTv;
    /**
     * 商品到手价
     */
    private TextView mGoodDiscountPriceTv;

    /**
     * 收藏 关注
     */
    private View mFavLayout;
    /**
     * Follow count text under the brand. setBrandData writes the server count, and the follow
     * toggle rewrites it from mBeforeFoucsCount.
     */
    private TextView mFoucsCountTv;
    private ImageView mFavBrandIv;
    /**
     * Follow count without the current user's follow. setBrandData subtracts one when the brand is
     * already followed, so unfollow shows this value and follow shows it plus one. Example: a
     * server count of 120 with favoriteBrand true stores 119; unfollow shows 119, and following
     * again shows 120.
     */
    protected int mBeforeFoucsCount = 0;
    /**
     * 尺寸
     */
    private View mSizeLayout;
    /**
     * Link to the size table page; setSizeData hides and disables it when sizeTableHtml is empty.
     */
    private TextView mStockWebTv;
    /**
     * Grid of sizes backed by mStockAdapter; setSizeData sets its height by hand from the row
     * count.
     */
    private GridView mGoodStockGv;
    /** 商品状态 */
    protected int mGoodState;
    /** 具有加价购促销信息的PMS标签容器 */
    private LinearLayout mPMSWrapper;
    /**
     * 促销信息
     */
    private View mAgioInfoLayout;
    /**
     * Title and description of the agio block, both written through setAgioPmsStyle.
     */
    private TextView mAgioTitleTv;
    private TextView mAgioDesTv;
    /**
     * 颜色
     */
    private View mGoodColorLayout;
    private TextView mGoodColorTv;
    /**
     * 尺寸说明
     */
    private ImageView mSizeGuideIV;
    /**
     * pms
     */
    private TextView mPointPmsTv;

    /**
     * Ad that requestFaultStatement picked for this item. Its url decides whether the fault text
     * link shows and where a tap on it leads.
     */
    private SalesADDataItem mFaultADItem;
    private ImageView mFaultIv;
    private TextView mTextFaultTv;
    /**
     * 品牌图片
     */
    private ImageView mBrandImageIv;
    /**
     * 品牌名称
     */
    private TextView mBrandInfoNameTv;
    /**
     * 品牌内容
     */
    private TextView mBrandInfoContentTv;
    /**
     * 品牌
     */
    private View mBrandInfoLayout;
    /**
     * 点击品牌信息图片跳转
     */
    private ImageView mGotoBrandInfoIv;
    /**
     * List item passed in the arguments. It fills the title and prices before the detail bean
     * arrives, and it supplies the brand logo preferred by setBrandData, the superScriptList
     * copied for haitao items and the productId sent by requestHaitaoScript.
     */
    protected GoodList mGoodList;

    /**
     * 避免重复打点
     */
    protected int photoCurrentIndex = -1;

    /**
     * 保税
     */
    private ImageView mHaitaoIcon;
    /**
     * 限期
     */
    private ImageView mLinqiIcon;
    /**
     * 客服入口
     */
    private LinearLayout mServiceLayout;
    /**
     * Haitao views. refreshHaitaoUI makes them visible, and the normal path leaves them untouched.
     */
    private ImageView mHaitaoCompareIv;
    /**
     * 预计到货时间
     */
    private TextView mHaitaoArriveTimeTv;
    private LinearLayout mHaitaoDeliveryLayout;


    /**
     * tabLayout和tab的切换区域pager
     */
    private RadioButton mTabLeftRb;
    /**
     * Tab radio buttons that share tabCheckListener; each one controls one of the three panels
     * below.
     */
    private RadioButton mTabRightRb;
    private RadioButton mTabConsumerNoticeRb;
    /**
     * 消费者须知，图片详情处的tab组件
     */
    private View mConsumerNoticeView;
    private LinearLayout mTabRightLayout;
    /**
     * 详情
     */
    private ProductDescriptionView mDiscriptionView;
    /**
     * 滚动容器
     */
    protected ObservableScrollView mScrollView;

    /**
     * Return tips line, whose number prefix comes from setDescData, and the link to the return
     * instructions page.
     */
    private TextView mReturnTipsTv;
    private TextView mGotoReturnDetailTv;
    private View mHaitaoUnSupportInvoiceView;

    /**
     * App bar height in pixels, 48dp converted in initView. It is subtracted from mImageHeight, so
     * the fade ratio reaches 1 when the image's bottom edge meets the bar.
     */
    protected int mAppBarHeight;
    private TextView mGoodDetailKnowContentTv;

    /**
     * 点击下拉 底部提示
     */
    private TextView mNoMoreTipsTv;

    /**
     * Subscribed products from GoodsSubscribeHelper. onAttach reads them before any view exists,
     * and each StockAdapter that setSizeData creates receives them.
     */
    protected Map<String, SubProduct> mSupProducts;

    // 尺码库存适配器
    protected StockAdapter mStockAdapter;

    /** {@link ProductDescriptionView}处tab和消费者须知处组件的切换事件 */
    private CompoundButton.OnCheckedChangeListener tabCheckListener = new CompoundButton.OnCheckedChangeListener() {
        // The listener ignores which button fired and reads the checked state of all three, so the
        // result depends only on which one is checked at the moment of the call. Each checked
        // button leaves exactly its own panel visible.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mTabLeftRb.isChecked()) {
                // 显示详情界面，不显示信息界面
                mDiscriptionView.setVisibility(View.VISIBLE);
                mTabRightLayout.setVisibility(View.GONE);
                mConsumerNoticeView.setVisibility(View.GONE);
            }
            if (mTabRightRb.isChecked()) {
                // 显示信息 界面，不显示详情界面
                mDiscriptionView.setVisibility(View.GONE);
                mTabRightLayout.setVisibility(View.VISIBLE);
                mConsumerNoticeView.setVisibility(View.GONE);
            }
            if (mTabConsumerNoticeRb.isChecked()) {
                mDiscriptionView.setVisibility(View.GONE);
                mTabRightLayout.setVisibility(View.GONE);
                mConsumerNoticeView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 退货说明
     */
    private View mReturnInstructionView;
    /**
     * Text and charge line of the return-support row; refreshSupportReturnState changes them when
     * the item cannot be returned.
     */
    private TextView mSupportReturnTv;
    private TextView mSupportReturnChargeTv;
    // 是否是海淘商品
    private boolean mIsHaitao = false;
    /**
     * 微信广告图
     */
    private ImageView mWeixinAdIv;
    /**
     * Brand display name chosen in setBrandData: the Chinese name first, then the English name,
     * then empty.
     */
    private String mBrandName;
    /** 是否需要直接显示尺寸说明 */
    private boolean mIsNeedShowSizeGuide;
    /**
     * Return-support row. Once the detail bean exists, a tap opens SupportReturnMoreActivity with
     * canReturnGoods.
     */
    private RelativeLayout mSupportReturnLayout;

    /**
     * Image URLs behind BigImageAdapter. initBundleInfo may seed the list with the preview URL
     * before the adapter exists, and setGalleryData replaces it with largeImage when that list is
     * present.
     */
    private List<String> mGalleryData = new ArrayList<>();
    /**
     * Adapter of mPager, created in initGalleryView and refreshed through smoothNotifyDataChanged.
     */
    private BigImageAdapter mAdapter;

    /**
     * Recommendation strips filled by requestRecommendList and requestBrandList.
     * mRecommendListLayout wraps the general strip and is the view that gets hidden or shown for
     * it.
     */
    private DetailRecommendView mRecommendView;
    private DetailBrandRecommendView mRecommendBrandView;
    private View mRecommendListLayout;
    /** 参数传入的 mark up 标识 */
    private boolean mMarkUp;

    /**
     * Pull-down frame and its header; the header receives mPullNone through setPullNone.
     */
    private PtrClassicFrameLayout mPtrFrame;
    private PtrClassicProductDetailHeader header;
    /**
     * True when the history lookup for this item's sn found nothing. It stops the pull-down
     * handler from opening the history screen.
     */
    private boolean mPullNone;

    /**
     * Layout resource supplied to BaseProductFragment for this screen.
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_gooddetail;
    }

    /**
     * Runs before initView, so mScrollListener and mSupProducts are set by the time the views are
     * built and setSizeData creates its adapter.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ScrollDetailBarListener) {
            mScrollListener = (ScrollDetailBarListener) activity;
        }
        mSupProducts = GoodsSubscribeHelper.getInstance().getSubscribeProducts();
    }

    /**
     * Builds the screen from the arguments in a fixed order. The scroll view is found first
     * because initPagerParams registers scroll callbacks on it. initBundleInfo runs before
     * initGalleryView because the gallery reads mMarkUp and the seeded mGalleryData. No detail
     * data is present yet; setdata fills in the rest later.
     */
    @Override
    protected void initView(View rootView) {
        mContext = getActivity();
        mScrollView = (ObservableScrollView) rootView.findViewById(R.id.sv_product_detail_top);
        initBundleInfo();
        initGalleryView(rootView);
        initBaseInfoView(rootView);
        initHaiTaoView(rootView);
        initDescView(rootView);
        initNoMore(rootView);
        setupPullToRefresh(rootView);
        // Example: at 3x density, 48dp becomes 144 px.
        mAppBarHeight = Utils.dip2px(getActivity(),48);
        // This overwrites the height initPagerParams chose and uses the list scale regardless of
        // isMakeUp. Until setGalleryData calls initPagerParams again, onScrollChanged divides by
        // this value.
        mImageHeight = (int) (AndroidUtils.getDisplayWidth()/ ImageScaleUtil.productListScaleOption.scale);
    }

    /**
     * Uses pull-to-refresh as a gesture rather than a reload. After a 100 ms delay the frame
     * resets and the activity's pull animation stops. If the detail has loaded and history exists,
     * the history screen opens for a result, and a count event is logged on a worker thread.
     */
    private void setupPullToRefresh(View view) {
        final PtrClassicFrameLayout ptrFrameLayout = mPtrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_web_view_frame);
        // Horizontal drags belong to the image pager, so they do not start a pull.
        ptrFrameLayout.disableWhenHorizontalMove(true);

        // header
        header = new PtrClassicProductDetailHeader(getContext());
        // The header serves as both the view and a UI handler, so it receives pull progress.
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset the frame first, so it is back in place whatever follows.
                        ptrFrameLayout.refreshComplete();
                        if (getActivity() != null) {
                            ((GoodDetailActivity) getActivity()).stopPullAnim();
                        }

                        // The detail is needed for gid and sn. mPullNone is false when history was
                        // found or when the sn was empty.
                        if (mGoodDetailInfo != null && !mPullNone) {
                            Intent orderList = new Intent(getActivity(),GoodHistoryActivity.class);
                            orderList.putExtra("key_intent_data",mGoodDetailInfo.gid);
                            orderList.putExtra("key_intent_data1",mGoodDetailInfo.sn);
                            ((Activity)mContext).startActivityForResult(orderList, GoodDetailActivity.REQUEST_CODE_BACK_FROM_HISTORY_ACTIVITY);

                            // The history lookup runs off the main thread. The job checks the
                            // activity and mGoodDetailInfo again, because onDestroy may have
                            // cleared them by the time it runs.
                            ThreadPoolUtil.execute(new ProvityRunnable() {
                                @Override
                                public void job() {
                                    if (getActivity() != null && mGoodDetailInfo != null) {
                                        // Asks for the history size for this sn, with 0 and 30 as
                                        // the last two arguments.
                                        int size = BrowsingHistoryManager.getBrowsingHistorySize(getActivity(), mGoodDetailInfo.sn, 0, 30);
                                        if (size > 0) {
                                            // 浏览历史显示时的埋点
                                            size = Math.min(size, 20);
                                            // The count sent is the history size capped at 20: 27
                                            // entries are reported as 20, 5 as 5, and nothing is
                                            // sent for 0.
                                            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_PRODUCT_HISTORY_FLOAT, "shangpinshuliang", ""
                                                    + size);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, 100);
            }
        });

    }


    /**
     * History may change while another screen is on top, so the pull state is checked again each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPullNone();
    }

    /**
     * Does nothing before setupPullToRefresh has created the header.
     */
    private void refreshPullNone() {
        if (header != null) {
            mPullNone = isPullNone();
            header.setPullNone(mPullNone);
        }
    }

    /**
     * Returns false when the detail or its sn is absent, so the pull stays enabled. Otherwise it
     * asks BrowsingHistoryManager for the history size with 0 and 2 as the last arguments. A
     * result of 0 or less means there is nothing to open and yields true.
     */
    private boolean isPullNone() {
        if (mGoodDetailInfo == null || TextUtils.isEmpty(mGoodDetailInfo.sn)) {
            return false;
        }
        String sn = mGoodDetailInfo.sn;
        int size = BrowsingHistoryManager.getBrowsingHistorySize(getActivity(), sn, 0, 2);
        if (size <= 0) {
            return true;
        }
        return false;
    }

    /**
     * {@link GoodList}传入 这里用于初始化 相关数据信息
     */
    private void initBundleInfo() {
        // Reads the three flags first, then the list item. A non-empty superScriptList marks the
        // item as haitao here, before the detail bean says anything, and initDataFromList then
        // seeds the gallery.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFromHasStockPush = arguments.getBoolean(KEY_FROM_HAS_STOCK_PUSH);
            mIsNeedShowSizeGuide = arguments.getBoolean("product_size_pref");
            mMarkUp = arguments.getBoolean(KEY_MARK_UP);
            if (arguments.getSerializable(MineController.GOOD_LIST_ITEM) != null) {
                mGoodList = (GoodList) arguments.getSerializable(MineController.GOOD_LIST_ITEM);
                if (mGoodList != null && mGoodList.superScriptList != null && mGoodList.superScriptList.size() > 0) {
                    mIsHaitao = true;
                }
                initDataFromList(mGoodList);
            }
        }
    }

    /**
     * Shows the placeholder image for mark up items and fills it from mPreImageUrl.
     * initGalleryView calls it while mGoodDetailInfo is still null, so isMakeUp answers from the
     * KEY_MARK_UP argument. loadError leaves the view as it is.
     */
    private void loadMarkupDefaultImage() {
        if (!isMakeUp()) {
            return;
        }
        mMarkupDefaultImg.setVisibility(View.VISIBLE);
        final ImageView imageView = mMarkupDefaultImg;
        // Uses the same scale option as the makeUp gallery pages, so the placeholder matches the
        // first page that initImage later fades in over it.
        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productDetailMakeUpScaleOption);
        if (getActivity() != null) {

            String url = mPreImageUrl;
            GlideUtils.downloadFile(getActivity(), url, new GlideUtils.BitmapDownloadCallback() {
                @Override
                public void finish(final Bitmap resource) {
                    // Each failure branch below ends on the fallback drawable. The out-of-memory
                    // branch also sends the oom broadcast while the fragment is still added.
                    try {
                        if (resource != null) {
                            imageView.setImageBitmap(resource);
                        } else {
                            imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                        }
                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                    } catch (OutOfMemoryError e) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);

                        if (isAdded()) {
                            // insert oom
                            LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                        }
                    } catch (Throwable e) {
                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                    }
                }

                @Override
                public void loadError(Drawable drawable) {

                }
            });

        }
    }

    /**
     * 初始化各个 页面上所需数据
     *
     * @param goodList
     */
    private void initDataFromList(GoodList goodList) {
        // For ordinary items, the preview URL becomes gallery page 0 so an image shows before the
        // detail arrives. Mark up items leave the gallery empty, since loadMarkupDefaultImage
        // shows their preview in the placeholder.
        if (goodList != null) {
            mPreImageUrl = goodList.imagePrefixURL;
            if (!goodList.makeUp) {
                mGalleryData.add(mPreImageUrl);
            }
        }
    }

    /**
     * 设置头部 商品名称 始终不变
     *
     * @param goodList
     */
    private void setDataFromList(GoodList goodList) {
        if (goodList != null) {
            // The title reads 'brand  |  product', using brandStoreName, else brandStoreEngName,
            // else the product name alone.
            if(!TextUtils.isEmpty(goodList.brandStoreName)) {
                mGoodTitleTv.setText(goodList.brandStoreName + "  |  " + goodList.productName);
            } else if(!TextUtils.isEmpty(goodList.brandStoreEngName)) {
                mGoodTitleTv.setText(goodList.brandStoreEngName + "  |  " + goodList.productName);
            } else {
                mGoodTitleTv.setText(goodList.productName);
            }

            // If formatting fails, the old price text stays as the layout had it.
            try {
                mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), "" + goodList.marketPrice));
            } catch (Exception ex) {
            }
            // Concatenating with an empty string prints the price whatever its declared type.
            mGoodVipPriceTv.setText("" + goodList.jalsaliaPrice);
            mGoodDiscountTv.setText(goodList.agio);
        }
    }

    /**
     * 设置商品标题
     */
    private void setGoodTitleInfo(){
        // Rebuilds the title from the detail bean and the selected size; onSizeChange calls it so
        // the suffix follows the selection. Example: brandCnName 'A', name 'Coat' and a size with
        // buyNumMin 2 give 'A  |  Coat（2件起售）'. With buyNumMin 1 the suffix is left off, and with
        // no brand name the result is just the name.
        if(mGoodDetailInfo == null){
            return;
        }
        String titleString = "";
        if(!TextUtils.isEmpty(mGoodDetailInfo.brandCnName)){
            titleString =  mGoodDetailInfo.brandCnName + "  |  ";
        } else if(!TextUtils.isEmpty(mGoodDetailInfo.brandEnName)){
            titleString =  mGoodDetailInfo.brandEnName + "  |  ";
        } else {
            mGoodTitleTv.setText(mGoodDetailInfo.name);
        }

        titleString += mGoodDetailInfo.name;

        if(getSelectItem() != null && getSelectItem().buyNumMin > 1){
            titleString += "（" + getSelectItem().buyNumMin + "件起售）";
        }

        mGoodTitleTv.setText(titleString);

    }

    /**
     * initPagerParams runs first so the placeholder has its size before loadMarkupDefaultImage
     * fills it. The adapter is attached last, when mGalleryData may already hold the preview URL.
     */
    private void initGalleryView(View rootView) {
        mPager = (ViewPager) rootView.findViewById(R.id.good_detail_viewpager);
        mMarkupDefaultImg = (ImageView) rootView.findViewById(R.id.good_detail_markup_defalut_image);
        mGoodStateIv = (ImageView) rootView.findViewById(R.id.iv_good_detail_has_chance);
        mMoreDetailIv = (ImageView) rootView.findViewById(R.id.image_more_detail);
        mCpiPoint = (CirclePageIndicator) rootView.findViewById(R.id.good_detail_viewpager_indicator);

        initPagerParams();

        loadMarkupDefaultImage();
        mPager.getCurrentItem();

        // 初始化数据的时候 由adapter 刷新 商品图片
        mAdapter = new BigImageAdapter(getActivity());
        mPager.setAdapter(mAdapter);

    }

    /**
     * Binds the indicator to the pager again after each data change, so its dot count matches the
     * new page count. The page listener sends the image sliding event only when the selected page
     * differs from the last one seen. photoCurrentIndex starts at -1, so the first selection
     * counts.
     */
    private void setCpiPoint() {
        mCpiPoint.setViewPager(mPager);
        mCpiPoint.setSnap(false);
        mCpiPoint.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                if (pos != photoCurrentIndex) {
                    CpEvent.trig(CpBaseDefine.EVENT_PRODUCT_IMAGE_SLIDING);
                    photoCurrentIndex = pos;
                }
            }
        });
        mCpiPoint.setExtraOffset(6);
    }

    protected int mImageHeight;

    private void initPagerParams() {

        RelativeLayout.LayoutParams params;

        // The height is the display width divided by the scale option; for example, a 1080 px
        // screen and a scale of 1.5 give 720 px. In the makeUp branch the placeholder and the
        // pager share one LayoutParams object, so both take that height.
        if (isMakeUp()) {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productDetailMakeUpScaleOption.scale);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mImageHeight);
            mMarkupDefaultImg.setLayoutParams(params);
        } else {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productListScaleOption.scale);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mImageHeight);
        }
        mPager.setLayoutParams(params);
        // Each call also registers this fragment as the scroll callback again. setGalleryData
        // calls this method once more when the detail bean is known.
        mScrollView.setDrawingCacheEnabled(false);
        mScrollView.setScrollViewCallbacks(this);
    }

    /**
     * Once the detail bean has loaded, its makeUp wins; before that the KEY_MARK_UP argument
     * decides.
     */
    private boolean isMakeUp() {
        return mGoodDetailInfo != null ? mGoodDetailInfo.makeUp : mMarkUp;
    }
    /**
     * 初始化基本信息部分
     *
     * @param rootView
     */
    private void initBaseInfoView(View rootView) {
        // Finds the title, price, brand, follow, size, agio, fault and return views. Only click
        // handlers that can run without detail data are set here, and those that use it read
        // mGoodDetailInfo at tap time.
        mGoodTitleTv = (TextView) rootView.findViewById(R.id.tv_good_detail_title);
        mGoodVipPriceTv = (TextView) rootView.findViewById(R.id.tv_good_detail_vip_price);
        mMarketPriceTv = (TextView) rootView.findViewById(R.id.tv_good_detail_market_price);
        mGoodOldPriceTv = (TextView) rootView.findViewById(R.id.tv_good_detail_old_price);
        // The old price is drawn with a strike-through and anti-aliasing.
        mGoodOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mGoodDiscountTv = (TextView) rootView.findViewById(R.id.tv_detail_discount);
        mGoodDiscountPriceTv = (TextView) rootView.findViewById(R.id.tv_good_detail_discountprice);

        mBrandImageIv = (ImageView) rootView.findViewById(R.id.iv_good_detail_brand);
        mBrandInfoNameTv = (TextView) rootView.findViewById(R.id.tv_brand_name);
        mBrandInfoContentTv = (TextView) rootView.findViewById(R.id.tv_brand_content);
        mGotoBrandInfoIv = (ImageView) rootView.findViewById(R.id.iv_goto_brand_info);
        mBrandInfoLayout = rootView.findViewById(R.id.brand_name_layout);

        //收藏商品
        mFoucsCountTv = (TextView) rootView.findViewById(R.id.focus_count_tv);
        mFavLayout = rootView.findViewById(R.id.fav_layout);
        mFavBrandIv = (ImageView) rootView.findViewById(R.id.fav_iv);

        mSizeLayout = rootView.findViewById(R.id.good_detail_size_layout);
        mStockWebTv = (TextView) mSizeLayout.findViewById(R.id.good_detail_size_web);
        mGoodStockGv = (GridView) mSizeLayout.findViewById(R.id.gv_good_detail_size);
        mGoodColorLayout = rootView.findViewById(R.id.good_detail_color_layout);
        mGoodColorTv = (TextView) rootView.findViewById(R.id.tv_good_detail_color);

        //尺寸说明图标
        mSizeGuideIV = (ImageView) mSizeLayout.findViewById(R.id.iv_good_detail_guide);

        // Tapping the size guide image dismisses it and records that it was seen.
        mSizeGuideIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSizeGuide();
            }
        });

        mPMSWrapper = (LinearLayout) rootView.findViewById(R.id.pms_wrapper);

        mAgioInfoLayout = rootView.findViewById(R.id.layout_agio_info);
        mAgioTitleTv = (TextView) mAgioInfoLayout.findViewById(R.id.details_agio_title);
        mAgioDesTv = (TextView) mAgioInfoLayout.findViewById(R.id.details_agio_des);
        mFaultIv = (ImageView) rootView.findViewById(R.id.image_fault_statement);
        mTextFaultTv = (TextView) rootView.findViewById(R.id.text_fault);

        mRecommendBrandView = (DetailBrandRecommendView) rootView.findViewById(R.id.brand_recommend_view);
        mRecommendView = (DetailRecommendView) rootView.findViewById(R.id.detail_recommend_view);
        mRecommendListLayout = rootView.findViewById(R.id.recommend_list_layout);

        FontHelper.applyFont(mContext, mGoodVipPriceTv, "font/flower.ttf");

        ViewGroup.LayoutParams params = mFaultIv.getLayoutParams();
        // The fault image spans the screen minus 20dp, at a 710:820 width-to-height ratio.
        // Example: a 1080 px screen at 3x density gives 1020 px wide and 1020 × 820 / 710 = 1178
        // px high, with integer division dropping the fraction.
        int width = AndroidUtils.getDisplayWidth() - Utils.dip2px(getActivity(), 20);
        int height = width * 820 / 710;
        params.width = width;
        params.height = height;
        mFaultIv.setLayoutParams(params);

        mHaitaoIcon = (ImageView) rootView.findViewById(R.id.icon_haitao);
        mLinqiIcon = (ImageView) rootView.findViewById(R.id.icon_linqi);

        mPointPmsTv = (TextView) rootView.findViewById(R.id.flower_point_text);

        mSupportReturnLayout = (RelativeLayout) rootView.findViewById(R.id.support_return_layout);
        mSupportReturnTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_text);
        mSupportReturnChargeTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_charge_text);
        // Does nothing until the detail bean exists; canReturnGoods travels in the intent.
        mSupportReturnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mGoodDetailInfo == null){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, SupportReturnMoreActivity.class);
                intent.putExtra("key_intent_data", mGoodDetailInfo.canReturnGoods);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 是否支持退货 状态刷新
     * @param canReturnGoods
     */
    private void refreshSupportReturnState(boolean canReturnGoods) {
        // When the item cannot be returned, the charge line and instruction view are hidden, and
        // the row text and left icon switch to the unsupported versions. setBounds is needed
        // because setCompoundDrawables draws with the drawable's own bounds. When the item can be
        // returned, only the instruction view is shown and the row stays as laid out.
        if(!canReturnGoods){
            mSupportReturnChargeTv.setVisibility(View.GONE);
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_gooddetail_unsupport_return);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSupportReturnTv.setCompoundDrawables(drawable, null, null, null);
            mSupportReturnTv.setText(R.string.unsupport_return_text);
            mReturnInstructionView.setVisibility(View.GONE);
        } else {
            mReturnInstructionView.setVisibility(View.VISIBLE);
        }
    }

    private void initHaiTaoView(View rootView) {
        mHaitaoDeliveryLayout = (LinearLayout) rootView.findViewById(R.id.good_detail_haitao_delivery);
        mHaitaoCompareIv = (ImageView) rootView.findViewById(R.id.iv_good_detail_know_haitao);
        //预计到货时间
        mHaitaoArriveTimeTv = (TextView) rootView.findViewById(R.id.tv_good_detail_haitao_arrive_time);
    }

    /**
     * 初始化详情部分
     *
     * @param rootView
     */
    private void initDescView(View rootView) {
        // Connects the three tabs to tabCheckListener and sets up the service and return links.
        // refreshHaitaoUI later makes the consumer notice tab visible for haitao items.
        mTabLeftRb = (RadioButton) rootView.findViewById(R.id.tv_good_detail_info);
        mTabRightRb = (RadioButton) rootView.findViewById(R.id.tv_good_detail_consultation);
        mTabConsumerNoticeRb = (RadioButton) rootView.findViewById(R.id.tv_good_detail_consumer_notice);
        mDiscriptionView = (ProductDescriptionView)rootView.findViewById(R.id.product_detail_description);
        mConsumerNoticeView = rootView.findViewById(R.id.product_detail_consumer_notice);
        mGoodDetailKnowContentTv = (TextView) rootView.findViewById(R.id.tv_good_detail_know_content);
        mTabRightLayout = (LinearLayout) rootView.findViewById(R.id.good_detail_info_tab_contant_consultation);
        mServiceLayout = (LinearLayout) rootView.findViewById(R.id.good_detail_info_service_layout);
        mReturnTipsTv = (TextView) rootView.findViewById(R.id.tv_return_tips);
        mGotoReturnDetailTv = (TextView) rootView.findViewById(R.id.tv_goto_return_detail);
        mWeixinAdIv = (ImageView) rootView.findViewById(R.id.imageview_weixin_ad);
        mReturnInstructionView = rootView.findViewById(R.id.return_instruction);
        mHaitaoUnSupportInvoiceView = rootView.findViewById(R.id.haitao_invoice_tips);
        mTabLeftRb.setOnCheckedChangeListener(tabCheckListener);
        mTabRightRb.setOnCheckedChangeListener(tabCheckListener);
        mTabConsumerNoticeRb.setOnCheckedChangeListener(tabCheckListener);
        mServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service entry runs after a login attempt. The callback checks
                // Session.isLogin again, so nothing happens unless a user is logged in.
                Session.startNormalLogin(mContext, new SessionCallback() {
                    @Override
                    public void callback(UserEntity result) {
                        if (Session.isLogin()) {
                            // Service data is handed over only when the satellite info is present;
                            // once a user is logged in, the service screen opens either way.
                            if (mGoodDetailInfo != null && mGoodDetailInfo.goodSatelliteInfo != null) {
                                HHCAcsManager.getInstance().setData(mGoodDetailInfo.gid, mGoodDetailInfo.brandId, mGoodDetailInfo.goodSatelliteInfo.customerTelephone, mGoodDetailInfo.goodSatelliteInfo.saleMode);
                            }
                            SharePreferencesUtil.saveInt("cih_source_page", 2);
                            AcsService.enterAcsService(mContext);
                        }
                    }
                });
            }
        });

        mGotoReturnDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到 退货说明页面
                Intent intent = new Intent();
                intent.setClass(mContext, ReturnInstructionActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void initNoMore(View rootView) {
        mNoMoreTipsTv = (TextView) rootView.findViewById(R.id.tv_good_detail_up);
    }

    /**
     * Click handlers for links that need loaded data; both do nothing until that data is there.
     */
    @Override
    protected void initListener() {
        // 尺寸说明
        mStockWebTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_CHAKANCHIMA);
                if (mGoodDetailInfo != null) {
                    SpecialWebViewExtra extra = new SpecialWebViewExtra();
                    // Only the fields the item actually has are copied into the extra; the others
                    // keep their defaults.
                    if (mGoodDetailInfo.sizeTableHtml != null) {
                        extra.htmlContent = mGoodDetailInfo.sizeTableHtml;
                    }
                    if (!TextUtils.isEmpty(mGoodDetailInfo.sizeMappingPicture)) {
                        extra.sizeMappingPicture = mGoodDetailInfo.sizeMappingPicture;
                    }
                    GoodDetailController.gotoSizePage(mContext, extra);
                }
            }
        });
        mTextFaultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFaultADItem != null && !TextUtils.isEmpty(mFaultADItem.url)) {
                    GoodDetailController.gotoInstructionPage(mContext, mFaultADItem.url, getResources().getString(R.string.good_detail_fault_statement));
                }
            }
        });
    }

    /**
     * Shows the list item's title and prices straight away; setdata replaces them when the detail
     * bean arrives.
     */
    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        setDataFromList(mGoodList);
    }

    /**
     * 由广播调用，数据的设置
     *
     */
    public void setdata() {
        // Reads the shared detail bean and does nothing while it is null. The order matters:
        // refreshPullNone needs the sn, and setState must come before the gallery and common
        // sections that read mGoodState. setCommonData creates mStockAdapter through setSizeData
        // before setSizeMappingGuide selects a size in it.
        mGoodDetailInfo = GoodDetailManager.getInstance().getGoodDetailCacheBean();
        if (mGoodDetailInfo == null) {
            return;
        }
        // 设置 相关值
        refreshPullNone();
        setState();
        setGalleryData();
        setHaiTaoData();
        setCommonData();
        // With no further detail below, the bottom tip switches to the 'no more' text.
        if (!hasMoreDetail()) {
            mNoMoreTipsTv.setText(getActivity().getString(R.string.good_detail_up_no_more));
        }

        setSizeMappingGuide();
    }

    /**
     * Preselects the first size that has stock and a mapping name, and opens its mapping popup.
     * This applies to ordinary items when GuideUtils says the guide is due. mStockAdapter is not
     * null here, because setSizeData built it from the same non-empty goodStocks.
     */
    private void setSizeMappingGuide() {
        if (mGoodDetailInfo.makeUp) {
            return;
        }

        if (!GuideUtils.isNeedShowSizeMappingGuide()) {
            return;
        }
        if (mGoodDetailInfo.goodStocks == null || mGoodDetailInfo.goodStocks.isEmpty()) {
            return;
        }

        boolean isMappingSizeExist = false;
        for (int i = 0; i < mGoodDetailInfo.goodStocks.size(); i++) {
            SizeModel sizeItem = mGoodDetailInfo.goodStocks.get(i);
            // Sizes with zero stock or no mappingSizeName are skipped, and the loop stops at the
            // first match.
            if (sizeItem.stock == 0) {
                continue;
            }
            if (TextUtils.isEmpty(sizeItem.mappingSizeName)) {
                continue;
            }

            isMappingSizeExist = true;
            // Set before onSizeChange, so onSizeChange does not cancel the size guide for this
            // selection. Passing true for isPostion makes it reprice to this size, as a tap would.
            sizeItem.isShowMappingWindows = true;
            mStockAdapter.setSelectedItemPosition(i);
            onSizeChange(true, sizeItem);
            break;
        }

        if (isMappingSizeExist) {
            // The 200 ms delay lets layout settle before mSizeLayout.getTop() is read. The scroll
            // puts the size section's top at mid-screen: a top of 1800 on a 1920 px screen scrolls
            // to 1800 − 960 = 840.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int posTop = mSizeLayout.getTop();
                    mScrollView.scrollTo(0, posTop - Utils.getScreenHeight(mContext) / 2);

                    // Redraw so the adapter shows the mapping popup for the flagged size. The
                    // guide is recorded as seen only after this.
                    mStockAdapter.notifyDataSetChanged();

                    //数据更新完之后才算更新
                    GuideUtils.saveSizeMappingGuidePref();
                }
            }, 200);
        }

    }

    /**
     * Reads the state number from the 'good_state' argument; without arguments the field keeps its
     * value.
     */
    private void setState() {
        if (getArguments() != null) {
            mGoodState = getArguments().getInt("good_state");
        }
    }

    /**
     * 设定基础信息 显示处理
     */
    private void setCommonData() {
        // Before the real value is known, the discount price line is INVISIBLE when the bean or
        // any size has a discount price, so its space is kept as sizes change; otherwise it is
        // GONE. setDiscountPriceVisibility at the end sets it from the bean's value.
        if(checkHasDiscountPrice()){
            mGoodDiscountPriceTv.setVisibility(View.INVISIBLE);
        } else {
            mGoodDiscountPriceTv.setVisibility(View.GONE);
        }

        //品牌信息
        setBrandData();
        setAgioInfo();
        //PMS标识信息
        setPmsData();
        setPointPms();
        //收藏信息
        setFavData();
        //颜色信息
        setColorData();
        //尺寸信息
        setSizeData();
        setGoodTitleInfo();
        // The bean is non-null here, because setdata returns early without it.
        refreshSupportReturnState(mGoodDetailInfo.canReturnGoods);
        // Recommendation strips are requested only for items that are not agio goods.
        if (!mGoodDetailInfo.isAgioGoods) {
            requestBrandList();
            requestRecommendList();
        }
        if (mGoodDetailInfo.goodsBrandInfo != null) {
            // The fault statement is requested only for a defective brand whose item also has
            // labels, because its matching compares against labelList.
            if (mGoodDetailInfo.goodsBrandInfo.goodsBrandIsDefective
                    && mGoodDetailInfo.labelList != null
                    && mGoodDetailInfo.labelList.size() > 0) {//商品详情页商品是原厂次品标的则仅展现部门的拿货说明
                requestFaultStatement();
            }
        }
        // The ad is requested for every item; its callback decides whether the image shows.
        requestWeixinAd();

        // The first-visit dialog for agio goods appears only when checkFirstIn returns true for
        // its own key.
        if (mGoodDetailInfo.isAgioGoods && com.jalsalia.vshhc.base.utils.Utils.checkFirstIn("first_into_agio_good")) {
            new CustomDialogBuilder(getActivity())
                    .text(R.string.agio_first_into_good_detail)
                    .midBtn(R.string.setting_sure, null)
                    .build()
                    .show();
        }

        // When the screen was opened from a stock push, the subscribe list is refreshed for a
        // logged-in user.
        if (mFromHasStockPush) {
            refreshSubscribeList();
        }
        setDiscountPriceVisibility(mGoodDetailInfo.discountPrice);
    }

    /**
     * Fetches one ad slot and shows its first entry under the description. The image is as wide as
     * the screen minus 20dp, and its height follows the ratio from the ad's image_size: a 1020 px
     * width and a 750 by 300 image give 1020 × 300 / 750 = 408 px. An empty answer hides the
     * image, and a failure leaves it as it was.
     */
    private void requestWeixinAd() {
        AdvertNetworks.getAd("1011", new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                ArrayList<SalesADDataItem> ADs = (ArrayList<SalesADDataItem>) response;
                if (ADs != null && ADs.size() > 0) {
                    final SalesADDataItem adDataItem = ADs.get(0);
                    if (adDataItem != null) {
                        int imageHeight = SizeCalculateUtil.getHeight(adDataItem.image_size);
                        int imageWidth = SizeCalculateUtil.getWidth(adDataItem.image_size);
                        ViewGroup.LayoutParams imageParams = mWeixinAdIv.getLayoutParams();
                        if (imageParams == null) {
                            imageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        imageParams.width = AndroidUtils.getDisplayWidth() - Utils.dip2px(BaseApplication.getAppContext(), 20);
                        imageParams.height = imageParams.width * imageHeight / imageWidth;
                        mWeixinAdIv.setLayoutParams(imageParams);
                        GlideUtils.loadImage(getActivity(), mWeixinAdIv, adDataItem.imgFullPath, R.color.white, false);
                        mWeixinAdIv.setVisibility(View.VISIBLE);
                        mWeixinAdIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AdDispatchManager.dispatchAd(getActivity(), adDataItem);
                            }
                        });
                    }
                } else {
                    mWeixinAdIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    private void refreshSubscribeList() {
        if (InternalModuleRegister.getSession().isLogin()) {
            GoodsSubscribeHelper.getInstance().refreshSubscribeList();
        }
    }

    /**
     * Requests two ad slots in one call and merges them, first slot before second. Pass one looks
     * for an ad whose title, filtered with the 'fenlei' key, equals goodsCateId1. If none matches,
     * pass two compares the 'xiacipin'-filtered title with the first label's labelName. The match
     * drives the fault image, its text link and mLinqiIcon.
     */
    private void requestFaultStatement() {
        StringBuilder builder = new StringBuilder();
        builder.append("902").append(",").append("1047");
        AdvertNetworks.getAds(builder.toString(), new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response != null) {
                    ArrayList<SalesADDataItem> ADs = new ArrayList<SalesADDataItem>();
                    // The answer is a map from slot id to ads; either slot may be absent or empty.
                    Map<String, List<SalesADDataItem>> result = (Map) response;
                    List<SalesADDataItem> categoryAds = result.get("902");
                    if (categoryAds != null && !categoryAds.isEmpty()) {
                        ADs.addAll(categoryAds);
                    }
                    List<SalesADDataItem> brandAds = result.get("1047");
                    if (brandAds != null && !brandAds.isEmpty()) {
                        ADs.addAll(brandAds);
                    }
                    // for brand id
                    BrandIDCacheManager.getInstance().parse(ADs);
                    // With no ads at all, the fault views and mLinqiIcon keep their current state.
                    if (ADs.size() > 0) {
                        boolean isFind = false;
                        boolean isLinqi = false;
                        // 优先匹配分类拿货说明
                        for (SalesADDataItem salesADDataItem : ADs) {
                            // setCommonData requests this only with a non-empty labelList, so this
                            // test passes for each ad on that path.
                            if (mGoodDetailInfo.labelList != null && mGoodDetailInfo.labelList.size() > 0) {
                                String title = TitleParser.filterTitle(salesADDataItem.pictitle, "fenlei");
                                if (!TextUtils.isEmpty(title) && title.equals(mGoodDetailInfo.goodsCateId1)) {
                                    mFaultADItem = salesADDataItem;
                                    isFind = true;
                                    break;
                                }
                            }
                        }

                        // 分类未匹配时按次品标签匹配
                        if (!isFind) {
                            for (SalesADDataItem salesADDataItem : ADs) {
                                if (mGoodDetailInfo.labelList != null && mGoodDetailInfo.labelList.size() > 0) {
                                    String title = TitleParser.filterTitle(salesADDataItem.pictitle, "xiacipin");
                                    if (!TextUtils.isEmpty(title) && title.equals(mGoodDetailInfo.labelList.get(0).labelName)) {
                                        mFaultADItem = salesADDataItem;
                                        // mLinqiIcon shows only when the label-matched title
                                        // equals that fixed string; a category match leaves
                                        // isLinqi false.
                                        isLinqi = "瑕疵品B".equals(title);
                                        break;
                                    }
                                }
                            }
                        }
                        mLinqiIcon.setVisibility(isLinqi ? View.VISIBLE : View.GONE);
                        if (mFaultADItem != null) {
                            mFaultIv.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(getActivity(), mFaultIv, mFaultADItem.imgFullPath, R.color.white, 0, false, false);
                            // The text link appears only when the ad has a url, which its click
                            // handler in initListener also requires.
                            if (!TextUtils.isEmpty(mFaultADItem.url)) {
                                mTextFaultTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mFaultIv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 请求品牌其他在售商品
     */
    private void requestBrandList() {
        // Asks for the brand's other goods. brandSn comes from brandInfoModel when it is present,
        // else from brandStoreSn.
        if(mGoodDetailInfo == null){
            return;
        }
        String brandSn = "";
        if(mGoodDetailInfo.brandInfoModel != null){
            brandSn = mGoodDetailInfo.brandInfoModel.brandSn;
        } else {
            brandSn = mGoodDetailInfo.brandStoreSn;
        }
        GoodDetailManager.getInstance().getBrandRecommendList(getActivity(), brandSn, mGoodDetailInfo.gid, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response != null) {
                    GoodListDetail goodListDetail = (GoodListDetail) response;
                    if (goodListDetail.goodsDtoList != null && goodListDetail.goodsDtoList.size() > 0) {
                        // Results that arrive after the activity has started finishing are
                        // dropped.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // The brand description is refreshed and the block enabled whenever the
                        // list is non-empty, but the strip itself needs at least 2 goods. A null
                        // answer hides the strip, and an empty list leaves it unchanged.
                        refreshBrandDesc(goodListDetail.total);
                        if (goodListDetail.goodsDtoList.size() < 2) {
                            mRecommendBrandView.setVisibility(View.GONE);
                        } else {
                            mRecommendBrandView.setVisibility(View.VISIBLE);
                            mRecommendBrandView.setList(getActivity(), toV2Goods(goodListDetail.goodsDtoList));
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
     * 请求猜您喜欢 推荐
     */
    private void requestRecommendList() {
        if(mGoodDetailInfo == null){
            return;
        }
        GoodDetailManager.getInstance().getRecommendList( mGoodDetailInfo.gid, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    GoodListDetail goodListDetail = (GoodListDetail) response;
                    if (goodListDetail.goodsDtoList != null && goodListDetail.goodsDtoList.size() > 0) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // The general strip needs at least 6 goods. Fewer goods, a null answer or
                        // a failure hide it; an empty list leaves it unchanged.
                        if (goodListDetail.goodsDtoList.size() < 6) {
                            mRecommendListLayout.setVisibility(View.GONE);
                        } else {
                            mRecommendListLayout.setVisibility(View.VISIBLE);
                            mRecommendView.setList(getActivity(), toV2Goods(goodListDetail.goodsDtoList));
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
     * 设定海淘相关数据
     */
    private void setHaiTaoData() {
        // Chooses one of three paths. Items flagged as haitao from the list copy superScriptList
        // and draw at once, beans flagged hiTao fetch extra info first, and all other items take
        // the normal price path. mIsHaitao takes precedence over hiTao.
        if (mGoodDetailInfo == null) {
            return;
        }
        if (mIsHaitao) {// 从列表过来的
            // mGoodList is non-null here, because mIsHaitao is set only together with it.
            mGoodDetailInfo.superScriptList = mGoodList.superScriptList;
            refreshHaitaoUI();
        } else if (mGoodDetailInfo.hiTao) {// 处理海淘商品
            requestHaitaoScript();
        } else {
            refreshNormalUI(mGoodDetailInfo);
        }
    }

    /**
     * 设定商品多个图片
     */
    private void setGalleryData() {
        // initPagerParams runs again, because isMakeUp may now answer from the bean instead of the
        // argument. mGalleryData is replaced only when largeImage is non-null; otherwise the
        // preview stays.
        if (mGoodDetailInfo == null) {
            return;
        }
        initPagerParams();
        // 添加所有 图片数据到 viewpager adapter中
        if (mGoodDetailInfo.largeImage != null) {
            mGalleryData.clear();
            mGalleryData.addAll(mGoodDetailInfo.largeImage);
        }

        // Refresh the pages first, then bind the indicator to the new count.
        mAdapter.smoothNotifyDataChanged();

        setCpiPoint();

        // State 8 has its own icon. Otherwise, stockType 2 shows the icon view with the drawable
        // it already holds, and stockType 1 shows the sold-out image. Any other value leaves the
        // view as it was.
        if (mGoodState == 8) {
            mGoodStateIv.setVisibility(View.VISIBLE);
            mGoodStateIv.setImageResource(R.drawable.icon_not_for_sale);
        } else {
            if (2 == mGoodDetailInfo.stockType) {
                mGoodStateIv.setVisibility(View.VISIBLE);
            } else if (1 == mGoodDetailInfo.stockType) {//缺货
                mGoodStateIv.setVisibility(View.VISIBLE);
                mGoodStateIv.setImageResource(R.drawable.goodlist_sale_out_double);
            }
        }



        // The dots show only with two or more images.
        if (mGoodDetailInfo != null && mGoodDetailInfo.largeImage != null && mGoodDetailInfo.largeImage.size() > 1) {
            mCpiPoint.setVisibility(View.VISIBLE);

        } else {
            mCpiPoint.setVisibility(View.GONE);

        }

        // The arrow appears when the host activity reports more detail below; tapping it asks the
        // activity to scroll there.
        if (hasMoreDetail()) {
            mMoreDetailIv.setVisibility(View.VISIBLE);
            mMoreDetailIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GoodDetailActivity) getActivity()).scrollToNext();
                }
            });
        } else {
            mMoreDetailIv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false once the fragment is detached. Otherwise the host answers, and the host must
     * be a GoodDetailActivity.
     */
    private boolean hasMoreDetail() {
        if (getActivity() != null) {
            return ((GoodDetailActivity) getActivity()).hasMoreDetail();
        }
        return false;
    }

    /**
     * 设定商品描述相关信息
     *
     */
    private void setDescData(int warehouse) {
        // warehouse is 0 when called from refreshHaitaoUI and 1 from refreshNormalUI. The value
        // goes to the description view. A value of 0 also sets the haitao notice text and shows
        // the invoice tip, 1 hides that tip, and the value picks the return tip's number prefix.
        if (mGoodDetailInfo == null) {
            return;
        }
        mDiscriptionView.setProducts(mGoodDetailInfo.descriptions, warehouse);
        String mStr2 = this.getResources().getString(R.string.good_detail_return_tips);
        if (warehouse == 0) {
            mGoodDetailKnowContentTv.setText(this.getResources().getString(R.string.haitao_know_detail));
            //海淘商品序号为3
            mReturnTipsTv.setText("3、" + mStr2);
            mHaitaoUnSupportInvoiceView.setVisibility(View.VISIBLE);
        } else {
            //普通商品序号为2
            mReturnTipsTv.setText("2、" + mStr2);
            mHaitaoUnSupportInvoiceView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置收藏图片
     */
    private void setFavData() {
        // Draws the follow icon from favoriteBrand and, when the brand has a brandSn, makes the
        // block a follow toggle that requires login. The click reads favoriteBrand at tap time, so
        // taps alternate between delete and add. The flag, icon and count change only in the
        // success callbacks, while the click event is sent right away.
        if (mGoodDetailInfo == null) {
            return;
        }
        if (mGoodDetailInfo.favoriteBrand) {
            mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
        } else {
            mFavBrandIv.setImageResource(R.drawable.ic_details_unfav);
        }
        if (mGoodDetailInfo.brandInfoModel != null && !TextUtils.isEmpty(mGoodDetailInfo.brandInfoModel.brandSn)) {
            final String brandSn = mGoodDetailInfo.brandInfoModel.brandSn;
            if (!TextUtils.isEmpty(brandSn)) {
                mFavLayout.setVisibility(View.VISIBLE);
                mFavLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(brandSn)) {
                            AccountHelper.checkLogin(mContext, new AccountHelper.AccountCallback() {
                                @Override
                                public void UserInfo(boolean isLogin, UserEntity userData) {
                                    if (isLogin) {
                                        if (mGoodDetailInfo.favoriteBrand) {
                                            FollowNetworks.deleteBrand(brandSn, new VipAPICallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    mFavBrandIv.setImageResource(R.drawable.ic_details_unfav);
                                                    mGoodDetailInfo.favoriteBrand = false;
                                                    // After unfollowing, the count drops back to
                                                    // mBeforeFoucsCount.
                                                    mFoucsCountTv.setText(getString(R.string.good_brand_foucs_count, "" + mBeforeFoucsCount));
                                                    ToastUtils.showToast(getString(R.string.toast_cancel_fav));
                                                }
                                            });

                                            // In the event, click_id 2 marks an unfollow and 1
                                            // marks a follow.
                                            CpEvent.trig(CpBaseDefine.EVENT_CLICK_BRAND_FOLLOW, CpEvent.JsonKeyValuePairToString("click_id", "2"));

                                        } else {
                                            FollowNetworks.addBrand(brandSn, String.valueOf(3), new VipAPICallback() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
                                                    mGoodDetailInfo.favoriteBrand = true;
                                                    // After following, the count shows mBeforeFoucsCount
                                                    // + 1, so 119 becomes 120.
                                                    mFoucsCountTv.setText(FlowerApplication.getFlowerApplication().getString(R.string.good_brand_foucs_count, "" + (mBeforeFoucsCount + 1)));
                                                    // checkTimesDo with 3 and its key chooses between
                                                    // two toast texts.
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
                    }
                });

            }
        } else {
            // Without a brandSn the follow block is hidden.
            mFavLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Normal, non-haitao path. Agio goods take their prices from agioActInfo, and in state 3
     * lastDealPrice and lastDealAgio win when they are set; other goods go through
     * refreshPriceModule. An exception is only printed, which leaves whatever views were already
     * updated.
     */
    private void refreshNormalUI(GoodDetailCacheBean goodDetailCacheBean) {
        setDescData(1);
        mHaitaoIcon.setVisibility(View.GONE);
        try {
            mGoodDiscountTv.setVisibility(View.VISIBLE);
            // An agio item with no agioActInfo keeps the prices that setDataFromList wrote.
            if (goodDetailCacheBean.isAgioGoods) {
                if (goodDetailCacheBean.agioActInfo != null) {
                    mMarketPriceTv.setVisibility(View.VISIBLE);
                    if (mGoodState == 3) {
                        if (!TextUtils.isEmpty(goodDetailCacheBean.agioActInfo.lastDealPrice)) {
                            mGoodVipPriceTv.setText(StringUtil.formatPriceString(goodDetailCacheBean.agioActInfo.lastDealPrice));
                        } else {
                            mGoodVipPriceTv.setText(StringUtil.formatPriceString(goodDetailCacheBean.agioActInfo.actPrice));
                        }
                    } else {
                        mGoodVipPriceTv.setText(StringUtil.formatPriceString(goodDetailCacheBean.agioActInfo.actPrice));
                    }
                    mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(goodDetailCacheBean.marketPrice)));
                    //三档折扣逻辑 = 1的时候不展示
                    float currentSegmentAgio = AgioActController.getInstance().getCurrentSegmentAgio();
                    // The discount label hides when the current segment agio is 1.0 or more; a
                    // value of 0.8 would show it.
                    if (currentSegmentAgio >= 1.0F) {
                        mGoodDiscountTv.setVisibility(View.GONE);
                    } else {
                        if(mGoodState == 3 && !TextUtils.isEmpty(goodDetailCacheBean.agioActInfo.lastDealAgio)){
                            mGoodDiscountTv.setText(goodDetailCacheBean.agioActInfo.lastDealAgio);
                        } else {
                            mGoodDiscountTv.setText(goodDetailCacheBean.agioActInfo.actAgioName);
                        }
                    }
                }
            } else {
                refreshPriceModule(goodDetailCacheBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PMS标签设置
     */
    private void setPmsData() {
        // Fills mPMSWrapper, which hides when there is neither a mark-up offer nor any PMS entry.
        // A mark-up tag comes first, for state 1 items that are not independent and that have a
        // digits-only jumpBrandId and priceMarkTips. One row per PMS entry follows. Rows are added
        // to the wrapper as they are built, and nothing here removes earlier rows.
        if (mGoodDetailInfo == null) {
            return;
        }
        if (!mGoodDetailInfo.isPriceMarkUp && (mGoodDetailInfo.pmsList == null || mGoodDetailInfo.pmsList.size() <= 0)) {
            mPMSWrapper.setVisibility(View.GONE);
            return;
        } else {
            mPMSWrapper.setVisibility(View.VISIBLE);
        }
        //生成"加价购"促销信息标签
        if(mGoodDetailInfo.isPriceMarkUp && mGoodState == 1
                && !mGoodDetailInfo.isIndependent()){
            if(!TextUtils.isEmpty(mGoodDetailInfo.jumpBrandId) && TextUtils.isDigitsOnly(mGoodDetailInfo.jumpBrandId)
                    && !TextUtils.isEmpty(mGoodDetailInfo.priceMarkTips)){
                // Inflated with no parent, so getLayoutParams returns null and new params with a
                // 14dp top margin are made below.
                View view = getActivity().getLayoutInflater().inflate(R.layout.layout_pms_item, null);
                TextView typeTv = (TextView) view.findViewById(R.id.pms_name);
                TextView msgTv = (TextView) view.findViewById(R.id.pms_content);
                View lookProductsLayout = view.findViewById(R.id.pms_goto_prolist);
                typeTv.setText("加价购");
                msgTv.setText(mGoodDetailInfo.priceMarkTips);
                lookProductsLayout.setVisibility(View.VISIBLE);
                // The offer link hands a snapshot of the item to ProductMPGListActivity: ids,
                // names, the first small image, prices, sizes and tips.
                lookProductsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductMPGListActivity.SingleProductModel productModel = new ProductMPGListActivity.SingleProductModel();
                        productModel.jumpBrandId = mGoodDetailInfo.jumpBrandId;
                        productModel.brandId = mGoodDetailInfo.brandId;
                        productModel.brandName = mGoodDetailInfo.brandName;
                        productModel.productName = mGoodDetailInfo.name;
                        productModel.gid = mGoodDetailInfo.gid;
                        if(mGoodDetailInfo.smallImage != null && mGoodDetailInfo.smallImage.size() > 0){
                            productModel.imgUrl = mGoodDetailInfo.smallImage.get(0);
                        }
                        productModel.marketPrice = mGoodDetailInfo.marketPrice;
                        productModel.vipPrice = mGoodDetailInfo.jalsaliaPrice;
                        productModel.sizes = mGoodDetailInfo.goodStocks;
                        productModel.priceMarkTips = mGoodDetailInfo.priceMarkTips;
                        ProductMPGListActivity.startMe(getActivity(), productModel);
                    }
                });
                //设置上边距
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                params.topMargin = Utils.dip2px(FlowerApplication.getAppContext(), 14);
                view.setLayoutParams(params);

                mPMSWrapper.addView(view);
            }
        }
        if (mGoodDetailInfo.pmsList == null) {
            return;
        }
        //PMS其他的标签
        for (PMSModel pmsModel : mGoodDetailInfo.pmsList) {

            //海淘商品不显示免邮
            if (mGoodDetailInfo.hiTao) {
                // For hiTao items, an entry whose type equals that fixed string is skipped
                // entirely.
                if (pmsModel != null && !TextUtils.isEmpty(pmsModel.type)) {
                    if (pmsModel.type.equals("免邮")) {
                        continue;
                    }
                }
            }
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_pms_item, null);
            TextView typeTv = (TextView) view.findViewById(R.id.pms_name);
            TextView msgTv = (TextView) view.findViewById(R.id.pms_content);
            View lookProductsLayout = view.findViewById(R.id.pms_goto_prolist);
            lookProductsLayout.setVisibility(View.GONE);
            if (pmsModel != null && !TextUtils.isEmpty(pmsModel.type)) {
                typeTv.setText(pmsModel.type);
                // Entries with typeId 2, 3 or 12 get the link and open a product list; the brandId
                // travels in the view tag.
                if (pmsModel.typeId.equals("2") || pmsModel.typeId.equals("3") || pmsModel.typeId.equals("12")) {
                    lookProductsLayout.setVisibility(View.VISIBLE);
                    view.setTag(mGoodDetailInfo.brandId);
                    view.setEnabled(true);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SalesADDataItem item = new SalesADDataItem();
                            // The item carries gomethod "7" and the brandId as its url into
                            // gotoProductFromPMS, along with the entry's msg and typeId.
                            item.gomethod = String.valueOf(7);
                            String brandSn = (String) v.getTag();
                            item.url = ""+brandSn;
                            MineController.gotoProductFromPMS(getActivity(), item, 102, pmsModel.msg, "", mGoodDetailInfo.gid, null, brandSn, pmsModel.typeId);

                            CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_XIANGQINGYE_PMSTIAOZHUAN, "pmsxiangqing", pmsModel.msg);
                        }
                    });
                }
            }
            // msg is set independently of type, so an entry without a type still shows its
            // message.
            if (pmsModel != null && !TextUtils.isEmpty(pmsModel.msg)) {
                msgTv.setText(pmsModel.msg);
            }
            //设置上边距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            params.topMargin = Utils.dip2px(FlowerApplication.getAppContext(), 14);
            view.setLayoutParams(params);

            mPMSWrapper.addView(view);
        }
    }

    /**
     * 花点 赠送点 pms text 设置
     */
    private void setPointPms(){
        // Shows the point hint only when the startup configuration enables points and the stock
        // offers more than 0; the text includes obtainingMaxVipPoint. Otherwise the view stays as
        // laid out.
        if(mGoodDetailInfo == null){
            return;
        }

        if( !StartUpInfoConfiguration.getInstance().isShowVipPoint()){
            return;
        }
        //stock.obtainingMaxVipPoint>0  提示语句
        if(mGoodDetailInfo.stock != null && mGoodDetailInfo.stock.obtainingMaxVipPoint > 0){
            String text_flower_point = getResources().getString(R.string.flower_point_pms_text, String.valueOf(mGoodDetailInfo.stock.obtainingMaxVipPoint));
            mPointPmsTv.setText(text_flower_point);
            mPointPmsTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设定品牌信息相关
     *
     */
    private void setBrandData() {
        // The logo comes from the list item first, then from brandInfoModel, else the default
        // background is used. The block starts disabled, and refreshBrandDesc enables it once the
        // brand list answers. A tap then opens the brand's product list for a result.
        if (mGoodDetailInfo == null) {
            return;
        }

        if(mGoodList != null && !TextUtils.isEmpty(mGoodList.brandLogoUrl)){
            mBrandImageIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getActivity(), mBrandImageIv, mGoodList.brandLogoUrl, R.drawable.gooddetail_logo_default_bg, 0, false, false);
        } else if (mGoodDetailInfo.brandInfoModel != null && !TextUtils.isEmpty(mGoodDetailInfo.brandInfoModel.logoUrl)) {
            mBrandImageIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getActivity(), mBrandImageIv, mGoodDetailInfo.brandInfoModel.logoUrl, R.drawable.gooddetail_logo_default_bg, 0, false, false);
        } else {
            mBrandImageIv.setBackgroundResource(R.drawable.gooddetail_logo_default_bg);
        }
        // The name, description and follow count are written only when goodsBrandStoreInfo exists.
        if (mGoodDetailInfo.goodsBrandStoreInfo != null) {
            if (mGoodDetailInfo.favoriteBrand) {
                mBeforeFoucsCount = mGoodDetailInfo.goodsBrandStoreInfo.brandAttentionNumber - 1;
            } else {
                mBeforeFoucsCount = mGoodDetailInfo.goodsBrandStoreInfo.brandAttentionNumber;
            }
            // When brandInfoModel is null, mBrandName keeps its earlier value.
            if (mGoodDetailInfo.brandInfoModel != null) {
                if (!TextUtils.isEmpty(mGoodDetailInfo.brandInfoModel.brandCnName)) {
                    mBrandName = mGoodDetailInfo.brandInfoModel.brandCnName;
                } else if (!TextUtils.isEmpty(mGoodDetailInfo.brandInfoModel.brandEnName)) {
                    mBrandName = mGoodDetailInfo.brandInfoModel.brandEnName;
                } else {
                    mBrandName = "";
                }
            }
            mBrandInfoNameTv.setText(mBrandName);
            mBrandInfoContentTv.setText("");
            mFoucsCountTv.setText(getString(R.string.good_brand_foucs_count, "" + mGoodDetailInfo.goodsBrandStoreInfo.brandAttentionNumber));
        }
        //品牌描述加载前不可点击
        mBrandInfoLayout.setEnabled(false);
        mBrandInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodDetailInfo != null && mGoodDetailInfo.brandInfoModel != null) {
                    SalesADDataItem item = new SalesADDataItem();
                    item.url = mGoodDetailInfo.brandInfoModel.brandSn;
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProductRecycerViewActivity.class);
                    ProductListExtra extra = new ProductListExtra();
                    extra.mSalesADDataItem = item;
                    extra.mNeedBrandStoreSn = true;
                    extra.mBrandFav = false;
                    extra.hasStock = "1";
                    extra.mHideBrandLogo = true;
                    extra.gid = mGoodDetailInfo.gid;
                    intent.putExtra("key_intent_data", extra);
                    getActivity().startActivityForResult(intent, GoodDetailActivity.REQUEST_CODE_BACK_FROM_BRAND_LSIT);
                }
            }
        });
    }

    /**
     * 刷新品牌描述
     * @param total
     */
    private void refreshBrandDesc(int total) {
        // More than 10 goods shows the generic text. Otherwise the count is formatted in, and the
        // characters between 共 and 件 are coloured with app_red. If the formatted text were '共5件',
        // start would be 1 and end 2, colouring just '5'. The resource text must contain 共 before
        // 件 for the span to be valid. Either way, the block becomes clickable.
        String mBrandInfoDesc;
        if (total > 10) {
            mBrandInfoDesc = getResources().getString(R.string.brand_text_all);
            mBrandInfoContentTv.setText(mBrandInfoDesc);
        } else {
            mBrandInfoDesc = String.format(getResources().getString(R.string.brand_text_onsale_count), String.valueOf(total));

            int start = mBrandInfoDesc.indexOf("共") + 1;
            int end = mBrandInfoDesc.indexOf("件");
            SpannableStringBuilder style = new SpannableStringBuilder(mBrandInfoDesc);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_red)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mBrandInfoContentTv.setText(style);
        }
        mBrandInfoLayout.setEnabled(true);
        mGotoBrandInfoIv.setVisibility(View.VISIBLE);
        mBrandInfoContentTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the agio block for agio goods that have agioActInfo. States 1 to 5 use a title with
     * agioMoney filled in, and state 6 uses a title without it. States 1, 2, 5 and 6 put vip_red
     * behind the title, and states 3 and 4 put app_gray1. State 3 takes describe4 and state 4
     * describe3, and state 5 has no description. Any other state hides the block.
     */
    private void setAgioInfo() {
        if (mGoodDetailInfo == null) {
            return;
        }
        boolean isAgioGoods = mGoodDetailInfo.isAgioGoods;
        if (isAgioGoods && mGoodDetailInfo.agioActInfo != null) {
            mAgioInfoLayout.setVisibility(View.VISIBLE);
            String condition = String.valueOf(mGoodDetailInfo.agioActInfo.agioMoney);
            if (mGoodState == 1) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title, condition),
                        R.color.vip_red,
                        FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_describe1),
                        R.color.hhc_txt1);
            } else if (mGoodState == 2) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title, condition),
                        R.color.vip_red,
                        FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_describe2),
                        R.color.hhc_txt1);
            } else if (mGoodState == 3) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title, condition),
                        R.color.app_gray1,
                        FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_describe4),
                        R.color.hhc_txt2);
            } else if (mGoodState == 4) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title, condition),
                        R.color.app_gray1,
                        FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_describe3),
                        R.color.hhc_txt2);
            } else if (mGoodState == 5) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title, condition),
                        R.color.vip_red,
                        "",
                        R.color.hhc_txt1);
            }else if (mGoodState == 6) {
                setAgioPmsStyle(FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_title1),
                        R.color.vip_red,
                        FlowerApplication.getFlowerApplication().getString(R.string.goods_details_agio_describe1),
                        R.color.hhc_txt2);
            } else {
                mAgioInfoLayout.setVisibility(View.GONE);
            }
        } else {
            mAgioInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes both texts of the agio block and the title's background.
     */
    private void setAgioPmsStyle(String title, int bg, String describe, int color) {
        mAgioTitleTv.setText(title);
        mAgioTitleTv.setBackgroundResource(bg);
        mAgioDesTv.setText(describe);
        mAgioDesTv.setTextColor(color);
    }

    /**
     * Haitao path: shows the haitao views and the consumer notice tab, fills the description for
     * warehouse 0, writes the arrival line and sets prices through refreshHaitaoPrice. It applies
     * the same state 3 lastDealPrice rule as refreshNormalUI.
     */
    private void refreshHaitaoUI() {
        if (mGoodDetailInfo == null) {
            return;
        }

        mHaitaoIcon.setVisibility(View.VISIBLE);
        mHaitaoDeliveryLayout.setVisibility(View.VISIBLE);
        mHaitaoCompareIv.setVisibility(View.VISIBLE);
        mGoodDiscountTv.setVisibility(View.VISIBLE);

        //海淘商品的 消费者提醒Tab
        mTabConsumerNoticeRb.setVisibility(View.VISIBLE);

        //设定服务部分
        setDescData(0);

        //预计到货时间
        final String time = DateUtil.formatDate(mGoodDetailInfo.targetDeliveryDate * 1000L, "yyyy-MM-dd");
        // The date above is built from targetDeliveryDate in seconds × 1000L, computed in long
        // arithmetic. The span colours everything after the first ':' to the end of the line. With
        // no ':', indexOf gives -1, so the span starts at 0 and the whole line is coloured.
        String mHaitaoArriveTime = String.format(this.getResources().getString(R.string.haitao_arrive_time), time);
        int colorPos = mHaitaoArriveTime.indexOf(":") + 1;
        int endPos = mHaitaoArriveTime.length();
        SpannableStringBuilder style = new SpannableStringBuilder(mHaitaoArriveTime);
        style.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.hhc_txt1)), colorPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mHaitaoArriveTimeTv.setText(style);

        if (mGoodDetailInfo.isAgioGoods) {
            // Agio goods with no agioActInfo get no price update here.
            if (mGoodDetailInfo.agioActInfo != null) {
                if (mGoodState == 3) {
                    if (!TextUtils.isEmpty(mGoodDetailInfo.agioActInfo.lastDealPrice)) {
                        refreshHaitaoPrice(mGoodDetailInfo.agioActInfo.lastDealPrice, mGoodDetailInfo.marketPrice, mGoodDetailInfo.discountPrice);
                    } else {
                        refreshHaitaoPrice(mGoodDetailInfo.agioActInfo.actPrice, mGoodDetailInfo.marketPrice, mGoodDetailInfo.discountPrice);
                    }
                } else {
                    refreshHaitaoPrice(mGoodDetailInfo.agioActInfo.actPrice, mGoodDetailInfo.marketPrice, mGoodDetailInfo.discountPrice);
                }

            }
        } else {
            refreshHaitaoPrice(mGoodDetailInfo.jalsaliaPrice, mGoodDetailInfo.marketPrice, mGoodDetailInfo.discountPrice);
        }
    }

    private void refreshPriceModule(GoodDetailCacheBean goodDetailCacheBean) {
        // Picks the haitao or normal price writer by hiTao, using the bean's own prices.
        // onSizeChange also calls it when a size is deselected.
        if (goodDetailCacheBean.hiTao) {
            refreshHaitaoPrice( goodDetailCacheBean.jalsaliaPrice, goodDetailCacheBean.marketPrice, goodDetailCacheBean.discountPrice);
        } else {
            refreshNormalPrice(goodDetailCacheBean, goodDetailCacheBean.jalsaliaPrice, goodDetailCacheBean.marketPrice, goodDetailCacheBean.agio ,goodDetailCacheBean.discountPrice);
        }
    }

    /**
     * The discount label becomes a fixed haitao tag rather than a discount. Errors are printed and
     * leave the earlier writes in place.
     */
    private void refreshHaitaoPrice(String jalsaliaPrice, String marketPrice ,String discountPrice) {
        try {
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(jalsaliaPrice));
            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(marketPrice)));
            mGoodDiscountTv.setText(getString(R.string.haitao_tag_discount));

            // 设置 用到的价格了 显示部分
            setDiscountPriceVisibility(discountPrice);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * agio is the discount label, taken from the bean's agio or a size's discountTips. The old
     * price is made visible first, then hidden again for fixed-price items, which show the
     * fixed-price text instead.
     */
    private void refreshNormalPrice(GoodDetailCacheBean goodDetailCacheBean, String jalsaliaPrice, String marketPrice, String agio ,String discountPrice) {
        try {
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(jalsaliaPrice));
            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(marketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            if (goodDetailCacheBean.isFixedPrice) {
                mGoodOldPriceTv.setVisibility(View.GONE);
                mGoodDiscountTv.setText(R.string.fixed_price_text);
            } else {
                mGoodDiscountTv.setText(agio);
            }

            setDiscountPriceVisibility(discountPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the bean or any size carries a discount price; the answer decides whether an empty
     * discount line keeps its space.
     */
    private boolean checkHasDiscountPrice() {
        if(mGoodDetailInfo == null){
            return false;
        }
        if(!TextUtils.isEmpty(mGoodDetailInfo.discountPrice)){
            return true;
        } else {
            if(mGoodDetailInfo.goodStocks != null){
                for(SizeModel sizeModel : mGoodDetailInfo.goodStocks){
                    if(!TextUtils.isEmpty(sizeModel.discountPrice) ){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Three cases: a value is shown; no value but a discount elsewhere makes the line INVISIBLE,
     * so the layout does not jump between sizes; no discount anywhere removes the line. Example:
     * in an item where another size has a discount, a size without one keeps the blank space.
     */
    private void setDiscountPriceVisibility(String discountPrice) {
        // 设置 用到的价格了 显示部分
        if(!TextUtils.isEmpty(discountPrice)){
            mGoodDiscountPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountPriceTv.setText(discountPrice);
        } else {
            if(checkHasDiscountPrice()) {
                mGoodDiscountPriceTv.setVisibility(View.INVISIBLE);
            } else {
                mGoodDiscountPriceTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请求海淘商品信息后刷新海淘 UI
     */
    private void requestHaitaoScript() {
        // Without a list item there is no productId to send, so the UI is drawn at once. Otherwise
        // a progress indicator covers the request, and refreshHaitaoUI runs on success and on
        // failure alike.
        if (mGoodDetailInfo == null) {
            return;
        }

        if (mGoodList == null) {
            refreshHaitaoUI();
            return;
        }

        FLowerSupport.showProgress(mContext);
        GoodDetailManager.getInstance().requestGoodInfo(CartSupport.getWarehouse(mContext), mGoodDetailInfo, mGoodList.productId, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                FLowerSupport.hideProgress(mContext);
                refreshHaitaoUI();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(mContext);
                refreshHaitaoUI();
            }

        });
    }

    /**
     * 设定颜色 信息
     */
    private void setColorData() {
        // The color row shows only when the color is non-empty.
        if (mGoodDetailInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(mGoodDetailInfo.color)) {
            mGoodColorLayout.setVisibility(View.VISIBLE);
            mGoodColorTv.setText(mGoodDetailInfo.color);
        } else {
            mGoodColorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设定尺码信息，此处为了方便布局，强制为3列；
     * 增加了 是否显示指导 的判断处理
     *
     */
    private void setSizeData() {
        // Builds the size grid. Its height is ceil(count / 3) rows × 45dp, so 7 sizes give 3 rows,
        // or 135dp. A new StockAdapter, with this fragment as its listener, replaces any earlier
        // one.
        if (mGoodDetailInfo == null) {
            return;
        }
        if (mGoodDetailInfo.goodStocks != null && mGoodDetailInfo.goodStocks.size() > 0) {


            int sizeCount = mGoodDetailInfo.goodStocks.size();
            int rowNum = (int) Math.ceil(sizeCount / 3.0d);
            int gridViewHeight = Utils.dip2px(mContext, rowNum * 45f);
            ViewGroup.LayoutParams layoutParams = mGoodStockGv.getLayoutParams();
            layoutParams.height = gridViewHeight;
            mGoodStockGv.setLayoutParams(layoutParams);
            mStockAdapter = new StockAdapter(mContext, mGoodDetailInfo, mSupProducts);
            mStockAdapter.setSizeChangeListener(this);
            mGoodStockGv.setAdapter(mStockAdapter);

            // 如果 显示尺码说明
            if (mIsNeedShowSizeGuide) {
                // The guide icon shows only if some size is of POSSIBLE_TYPE. Its 5 s timer starts
                // now if the size block is already visible; otherwise onScrollChanged starts it
                // when the block scrolls into view.
                if (checkHasProduct()) {
                    mSizeGuideIV.setVisibility(View.VISIBLE);
                    if (com.synerel.sdk.statistics.util.Utils.checkIsVisible(mSizeLayout)) {
                        showGuideFiveSeconds();
                    }
                }
            }
        }
        //没有尺寸参数
        if (TextUtils.isEmpty(mGoodDetailInfo.sizeTableHtml)) {
            mStockWebTv.setEnabled(false);
            mStockWebTv.setVisibility(View.GONE);
        }
    }

    /**
     * True if any size's type equals SizeModel.POSSIBLE_TYPE; false for null or empty stocks.
     */
    private boolean checkHasProduct() {
        if (mGoodDetailInfo.goodStocks != null) {
            for (SizeModel sizeModel : mGoodDetailInfo.goodStocks) {
                if (sizeModel.type == SizeModel.POSSIBLE_TYPE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the guide 5000 ms later, through the app handler.
     */
    private void showGuideFiveSeconds() {

        //显示true 5s消失
        BaseApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelSizeGuide();
            }
        }, 5000);
    }

    /**
     * Hides the guide icon, stores the seen pref and clears the flag; later calls repeat the same
     * writes with no other effect.
     */
    private void cancelSizeGuide() {
        mSizeGuideIV.setVisibility(View.GONE);
        GuideUtils.saveSizeGuidePref();
        mIsNeedShowSizeGuide = false;
    }

    /**
     * Null until setSizeData has built an adapter, which needs at least one size.
     */
    public SizeModel getSelectItem() {
        return mStockAdapter != null ? mStockAdapter.getSelectedItem() : null;
    }

    /**
     * Clears the service data and the detail bean; async callbacks that test mGoodDetailInfo stop
     * acting after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁时，清除数据
        HHCAcsManager.getInstance().clearData();
        mGoodDetailInfo = null;
    }

    /**
     * Turns the scroll position into a header fade ratio, scrollY / (mImageHeight −
     * mAppBarHeight). With 1080 and 144 the divisor is 936, so a scrollY of 468 sends 0.5. Ratios
     * from 1 up to just below 1.2 are clamped to 1. At 1.2 or more nothing is sent, and the bar
     * keeps the last value it received.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // 滑动顶部导航部分 渐变渐现的逻辑
        float ratio = (float) scrollY / (mImageHeight - mAppBarHeight);
        if (ratio < 1.2) {
            mScrollListener.onScrollBarOffset(getFloat(ratio, 0, 1));
        }
        // The flag and the pref are cleared before the timer starts, so this branch runs at most
        // once.
        if (mIsNeedShowSizeGuide && com.synerel.sdk.statistics.util.Utils.checkIsVisible(mSizeLayout)) {
            mIsNeedShowSizeGuide = false;
            GuideUtils.saveSizeGuidePref();
            showGuideFiveSeconds();
        }
    }

    /**
     * Clamps value into [min, max]: getFloat(1.1f, 0, 1) is 1, and getFloat(-0.2f, 0, 1) is 0.
     */
    public static float getFloat(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * These overrides fill out the implemented contracts. The fragment only needs onScrollChanged,
     * so they do nothing.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onTopEvent(){

    }

    @Override
    public void destroyFragment() {

    }

    /**
     * Posted to the main handler, so the grid redraws on the UI thread; the adapter exists only
     * after setSizeData.
     */
    public void setSubscribeDataChange(){

        BaseApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if(mStockAdapter != null) {
                    mStockAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads favoriteBrand again and rebuilds the follow block and its click handler.
     */
    public void setFavChange(){
        setFavData();
    }

    /**
     * 尺码选择变化的回调
     *
     * @param isPostion
     * @param stockBean
     */
    @Override
    public void onSizeChange(boolean isPostion, SizeModel stockBean) {
        // Reached through the SizeChangeListener set in setSizeData, and from setSizeMappingGuide.
        // For non-agio goods, a selected size (isPostion true, non-null) prices the page from that
        // size, and a deselection falls back to the bean's prices. Agio goods keep their activity
        // price. A real selection closes the size guide unless it opened a mapping popup, and the
        // title is rebuilt for the minimum-buy suffix.
        if (mGoodDetailInfo == null) {
            return;
        }
        // 非折扣活动商品 按尺码刷新价格
        if (!mGoodDetailInfo.isAgioGoods) {
            if (isPostion && stockBean != null) {
                if (mGoodDetailInfo.hiTao) {
                    refreshHaitaoPrice( stockBean.jalsaliaPrice, stockBean.marketPrice, stockBean.discountPrice);
                } else {
                    refreshNormalPrice( mGoodDetailInfo,stockBean.jalsaliaPrice, stockBean.marketPrice, stockBean.discountTips, stockBean.discountPrice);
                }
            } else {
                refreshPriceModule(mGoodDetailInfo);
            }
        }

        if (stockBean != null && !stockBean.isShowMappingWindows) {
            cancelSizeGuide();
        }

        setGoodTitleInfo();
    }

    /**
     * 滑动到 尺寸选择  region
     */
    public void scrollToSizeItem(){
        // Posted so the layout is measured first. The target is the size block's top minus its own
        // height: a top of 2000 and a height of 300 scroll to 1700, which leaves one block-height
        // of content above it.
        if (mScrollView != null) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0,
                            Math.round(mSizeLayout.getTop()) - mSizeLayout.getHeight());
                }
            });
        }
    }

    /**
     * Pager adapter for the gallery, inflating one page per URL. It remembers the image view of
     * page 0 the first time that page is built. PagerAdapter's default getItemPosition keeps
     * existing pages on notifyDataSetChanged, so smoothNotifyDataChanged reloads that view itself
     * when the URL list changes.
     */
    private class BigImageAdapter extends PagerAdapter implements View.OnClickListener {
        /**
         * True until page 0 is first built; only that first build gets the mark up fade.
         */
        private boolean def = true;
        private LayoutInflater inflater;
        /**
         * A soft reference, so the adapter does not keep the page alive; get() can return null
         * after the garbage collector clears it under memory pressure.
         */
        private SoftReference<ImageView> defaultImage;

        public BigImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mGalleryData != null ? mGalleryData.size() : 0;
        }

        /**
         * Inflates without a parent, adds the page to the container, and returns the page itself
         * as the key, which isViewFromObject compares by identity. Every image shares the
         * adapter's click handler.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LogUtils.debug("BigImageAdapter", "instantiateItem --->" + position);
            View layout = inflater.inflate(R.layout.fragment_good_detail_viewpage, null);

            final ImageView imageView = (ImageView) layout.findViewById(R.id.iv_viewpager_good_photo);
            imageView.setOnClickListener(this);

            container.addView(layout);

            boolean loadImg = false;
            if (def && position == 0) {
                defaultImage = new SoftReference<ImageView>(imageView);
                def = false;
                loadImg = true;
            }
            initImage(imageView, position, loadImg);
            return layout;
        }

        /**
         * Removes the page that instantiateItem added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View layout = (View) object;
            container.removeView(layout);
        }

        /**
         * Sizes the view with the makeUp or list scale option and downloads the URL. For the first
         * page of a makeUp item, the image starts transparent; the placeholder then fades out over
         * 500 ms and the image fades in over the next 500 ms. setDuration applies to each child
         * animation, and before() chains them. Errors show the fallback drawable and still run the
         * fade, so the placeholder goes away. An empty URL leaves the page blank, and an empty
         * list shows the fallback.
         */
        private void initImage(final ImageView imageView, int position, final boolean first) {
            if (getImageCount() > 0) {
                String url = mGalleryData.get(position);
                if (!TextUtils.isEmpty(url)) {
                    if (isMakeUp()) {
                        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productDetailMakeUpScaleOption);
                    } else {
                        ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productListScaleOption);
                    }

                    if (getActivity() != null) {
                        GlideUtils.downloadFile(getActivity(), url, new GlideUtils.BitmapDownloadCallback() {
                            @Override
                            public void finish(final Bitmap resource) {
                                final boolean shouldAnim = first & isMakeUp();
                                if (shouldAnim) {
                                    imageView.setAlpha(0f);
                                }
                                try {
                                    if (resource != null) {
                                        imageView.setImageBitmap(resource);
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                    }
                                } catch (OutOfMemoryError e) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);

                                    if (isAdded()) {
                                        // insert oom
                                        LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                                    }
                                } catch (Exception e) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                } catch (Throwable e) {
                                    imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                }
                                if (shouldAnim) {
                                    ObjectAnimator oa = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);

                                    AnimatorSet as = new AnimatorSet();
                                    as.play(oa).before(oa1);
                                    as.setDuration(500);
                                    as.start();
                                }
                            }

                            @Override
                            public void loadError(Drawable drawable) {
                                final boolean shouldAnim = first & isMakeUp();
                                if (shouldAnim) {
                                    imageView.setAlpha(0f);
                                }
                                imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
                                if (shouldAnim) {
                                    ObjectAnimator oa = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);

                                    AnimatorSet as = new AnimatorSet();
                                    as.play(oa).before(oa1);
                                    as.setDuration(500);
                                    as.start();
                                }
                            }
                        });
                    }
                }
            } else {
                //没有图片
                ImageScaleUtil.getsInstance().showScaledImageView(imageView, ImageScaleUtil.productListScaleOption);
                imageView.setImageResource(R.drawable.ic_gooddetail_none_image);
            }
        }

        private int getImageCount() {
            return mGalleryData != null ? mGalleryData.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Opens the full-screen gallery at the current page with the whole URL list, and logs the
         * click. Nothing happens when there are no images.
         */
        @Override
        public void onClick(View v) {
            if (getImageCount() > 0) {
                GalleryActivity.entryGallery(getActivity(), mGalleryData, mPager.getCurrentItem());
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_DETAILS_IMAGE);
            }

        }


        /**
         * Notifies the pager, then reloads page 0 into the remembered view so it shows the new
         * first image. If page 0 was never built or its reference was cleared, the method stops
         * after the notify. With no URLs, the view cross-fades over 500 ms from its current
         * drawable, when it has one, to the fallback drawable.
         */
        public void smoothNotifyDataChanged() {
            notifyDataSetChanged();

            ImageView imageView = null;
            if (defaultImage != null) {
                imageView = defaultImage.get();
            }
            if (imageView == null) {
                return;
            }

            if (mGalleryData.size() > 0) {
                final ImageView v = imageView;
                if (getActivity() != null) {
                    GlideUtils.downloadFile(getActivity(), mGalleryData.get(0), new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(final Bitmap resource) {
                            try {
                                if (resource != null) {

                                    v.setImageBitmap(resource);

                                } else {
                                    v.setImageResource(R.drawable.ic_gooddetail_none_image);
                                }
                            } catch (OutOfMemoryError e) {
                                v.setImageResource(R.drawable.ic_gooddetail_none_image);

                                if (isAdded()) {
                                    // insert oom
                                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                                }
                            } catch (Exception e) {
                                v.setImageResource(R.drawable.ic_gooddetail_none_image);
                            } catch (Throwable e) {
                                v.setImageResource(R.drawable.ic_gooddetail_none_image);
                            }

                        }

                        @Override
                        public void loadError(Drawable drawable) {
                            v.setImageResource(R.drawable.ic_gooddetail_none_image);
                        }
                    });

                }
            } else {
                // 如果没有图片地址
                Drawable oldDrawable;
                if (imageView.getDrawable() == null) {
                    oldDrawable = null;
                } else {
                    oldDrawable = imageView.getDrawable();
                }

                Drawable newDrawable = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.ic_gooddetail_none_image);
                TransitionDrawable td;
                if (oldDrawable != null) {
                    td = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
                } else {
                    td = new TransitionDrawable(new Drawable[]{newDrawable});
                }
                imageView.setImageDrawable(td);
                td.startTransition(500);
            }
        }
    }

    /**
     * Actions the base fragment is given to receive; the subscribe refresh is the one handled
     * below.
     */
    @Override
    protected String[] provideBroadcastActions() {
        return new String[]{
                "action_goods_stock_subscribe_refresh",
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if ("action_goods_stock_subscribe_refresh".equals(action)) {
            setSubscribeDataChange();
        }
    }

    /**
     * The recommend views show V2Goods; this maps the list answer's goods (id, name, image,
     * prices, discount) onto them.
     */
    private static List<V2Goods> toV2Goods(List<GoodList> goodLists) {
        // Each list entry carries a single price, so the min and max of each range get the same
        // value; a price of 99 gives 99 for both.
        List<V2Goods> goodsList = new ArrayList<>();
        for (GoodList goodList : goodLists) {
            V2Goods goods = new V2Goods();
            goods.goodsId = goodList.productId;
            goods.goodsName = goodList.productName;
            goods.goodsImage = goodList.imagePrefixURL;
            goods.ptype = goodList.ptype;
            goods.priceSummary = new V2Goods.GoodsPriceSummary();
            goods.priceSummary.minJalsaliaPrice = String.valueOf(goodList.jalsaliaPrice);
            goods.priceSummary.maxJalsaliaPrice = String.valueOf(goodList.jalsaliaPrice);
            goods.priceSummary.minMarketPrice = String.valueOf(goodList.marketPrice);
            goods.priceSummary.maxMarketPrice = String.valueOf(goodList.marketPrice);
            goods.priceSummary.lowDiscount = goodList.agio;
            goods.priceSummary.highDiscount = goodList.agio;
            goodsList.add(goods);
        }
        return goodsList;
    }

    /** 回收ViewPager */
    public void recycleBitmapManually() {
        // Detaches the adapter, then recycles the bitmaps held in the pager's view tree. The
        // gallery shows nothing afterwards until an adapter is set again.
        mPager.setAdapter(null);
        if(mPager != null) {
            // recycle
            BitmapUtils.recycleBitmapFromHierarchyView(mPager);
        }
    }

    /**
     * 滚动时顶部栏偏移回调
     */
    public interface ScrollDetailBarListener {
        /**
         * Receives a value clamped to 0..1: 0 at the top, and 1 once the image's bottom edge has
         * scrolled up to the app bar.
         */
        void onScrollBarOffset(float offset);
    }
}
