/*
 * Renders one product's detail page: an image pager, the title, prices and discount, coupons,
 * promotion tips, colour and size chips, the after-sale return row, cross-border delivery info and
 * the description tabs. The host activity must implement IGoodsDetailMediator, which onAttach
 * enforces, and may implement ScrollDetailBarListener to receive a 0..1 toolbar offset from
 * scrolling. initView looks up every view once. setData(detail, sizeId) then fills them through
 * setGalleryData, setCommonData and setHaiTaoData. The shared field mSelectedSize drives price,
 * coupon price, title suffix and stock badge. A size click stores the new size, rebuilds the size
 * chips, reruns those refreshes and forwards the size to the optional view model.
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
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.uilib.widget.roundview.RoundTextView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.activity.GalleryActivity;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.ImageScaleUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.widget.SimpleProductDescriptionView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollView;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ObservableScrollViewCallbacks;
import com.jalsalia.vshhc.base.widget.pulltozoom.strip.ScrollState;
import com.jalsalia.vshhc.base.widget.vp_indicator.CirclePageIndicator;
import com.jalsalia.vshhc.sale.activity.SimpleGoodsDetailActivity;
import com.jalsalia.vshhc.sale.activity.SupportReturnMoreActivity;
import com.jalsalia.vshhc.sale.adapter.V2SizeStockAdapter;
import com.jalsalia.vshhc.sale.interfaces.IGoodsDetailMediator;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.LabelTextView;
import com.jalsalia.vshhc.sale.view.V2CouponSnapshotView;
import com.jalsalia.vshhc.sale.view.V2GoodSizeBubbleView;
import com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel;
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

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Acts as the scroll view's callback so it can report a header fade ratio, and as the size
 * adapter's listener so an external size change can refresh price and title.
 */
public class SimpleGoodsDetailContentFragment extends BaseProductFragment implements ObservableScrollViewCallbacks, V2SizeStockAdapter.SizeChangeListener {

    private static final String TAG = "V2GoodsDetail";

    private PtrClassicProductDetailHeader header;
    /**
     * Pull frame whose handler ends each refresh at once, so pulling gives only the visual bounce
     * and loads nothing.
     */
    private PtrClassicFrameLayout mPtrFrame;

    /**
     * 图片页
     **/
    private ViewPager mPager;
    /**
     * Background image that gets the pager's layout params and is hidden once gallery data is
     * applied.
     */
    private ImageView mPagerBg;
    /**
     * Placeholder that is resized and faded out only when isMakeUp() is true.
     */
    private ImageView mMarkupDefaultImg;
    /**
     * Recreated on every setGalleryData call, which also resets its first-page animation flag.
     */
    private BigImageAdapter mAdapter;

    private ImageView mGoodStateIv;
    private CirclePageIndicator mCpiPoint;
    private ImageView mMoreDetailIv;
    /**
     * Starts at -1 so the first onPageSelected for any position counts as a change and fires the
     * sliding event.
     */
    private int photoCurrentIndex = -1;

    private V2GoodsDetailExtra mDetailExtra;

    /* 基本信息 */
    private TextView mGoodTitleTv;
    private TextView mGoodVipPriceTv;
    private TextView mGoodOldPriceTv;
    private TextView mGoodDiscountTv;
    /**
     * Label shown next to the price only when the maximum and minimum member prices differ,
     * marking a price range.
     */
    private View mMultiLableView;
    private TextView mHitaoFeeTv;
    private View mPriceLayout;

    private LinearLayout mPmsLayout;
    private View mGoodColorLayout;
    private AutoNewLineLayout mGoodsColorLayout;

    private View mSizeLayout;
    private View mSizeLayoutLine;
    private AutoNewLineLayout mSizeInfoLayout;
    /**
     * Holds the most recent size bubble so onDestroy can dismiss it if it is still showing.
     */
    private PopupWindow sizePopupWindow;

    private ImageView mFaultIv;

    private LabelTextView mDefectStateLabel;
    private ImageView mXianerIcon;
    private ImageView mHaitaoIcon;
    private TextView mSupportReturnChargeTv;

    private View mCouponRootLayout;
    private TextView mCouponPriceAfterTv;
    private View mCouponPriceAfterLayout;
    private V2CouponSnapshotView mCouponSnapshot;
    private TextView mCouponPriceAfterQiTv;

    private RelativeLayout mSupportReturnLayout;
    private TextView mSupportReturnTv;
    /**
     * Captured from the layout at init so setSupportReturnState can restore the supported text
     * after showing the unsupported text.
     */
    private CharSequence mSupportReturnDefaultText;
    /**
     * Left, top, right and bottom compound drawables captured at init, reapplied in that order
     * when returns are supported.
     */
    private Drawable[] mSupportReturnDefaultDrawables;
    private View mReturnInstructionView;

    /* 海淘特产 */
    private LinearLayout mHaitaoDeliveryLayout;
    private View mHaitaoCompareIv;
    private TextView mHaitaoArriveTimeTv;
    /**
     * 48dp toolbar height, subtracted from the image height when computing the scroll ratio.
     */
    private int mAppBarHeight;

    /* 详情tab */
    private RadioButton mTabLeftRb;
    private RadioButton mTabRightRb;
    private RadioButton mTabConsumerNoticeRb;
    private SimpleProductDescriptionView mDiscriptionView;
    private View mConsumerNoticeView;
    private TextView mGoodDetailKnowContentTv;
    private LinearLayout mTabRightLayout;
    private LinearLayout mDiscriptionLayout;
    private TextView mReturnTipsTv;

    // 滚动
    private ScrollDetailBarListener mScrollListener;
    /**
     * Gallery height in pixels: display width divided by the scale option. resizePagerView
     * recomputes it after initView sets it.
     */
    private int mImageHeight;
    private ObservableScrollView mScrollView;

    /**
     * Shared by the adapter and the gallery click. After setGalleryData it holds at least one
     * entry, because a blank entry is added when there are no images; the adapter renders that
     * entry as a placeholder page.
     */
    private List<String> mGalleryImages = new ArrayList<>();
    private TextView mNoMoreTipsTv;
    /**
     * Minimum chip width, so three chips fit on a row. At 1080 px wide and density 3, 44dp is 132
     * px, giving (1080 - 132) / 3 = 316 px.
     */
    private int newLineItemWidth;

    /**
     * The size currently chosen, or null when none is. It may be left over from another colour
     * variant, which is why readers check that it appears in detail.sizes.
     */
    private V2GoodsDetail.Size mSelectedSize;
    /**
     * Host activity cast in onAttach; it supplies the variant list and the selected detail, and
     * handles colour changes.
     */
    private IGoodsDetailMediator mGoodsDetailMediator;

    /**
     * Builds one page per entry of mGalleryImages. Each page inflates its own layout, loads the
     * image asynchronously, and opens the full-screen gallery when tapped.
     */
    private class BigImageAdapter extends PagerAdapter implements View.OnClickListener {
        private LayoutInflater inflater;
        public BigImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // Treats a null list as zero pages.
            return mGalleryImages != null ? mGalleryImages.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.debug("BigImageAdapter", "instantiateItem --->" + position);
            View layout = inflater.inflate(R.layout.fragment_good_detail_viewpage, null);
            ImageView photoImag = (ImageView) layout.findViewById(R.id.iv_viewpager_good_photo);
            photoImag.setOnClickListener(this);
            container.addView(layout);
            // Marks only the first time page 0 is built by this adapter instance, so the fade-in
            // runs at most once per adapter.
            boolean first = false;
            if (def && position == 0) {
                defaultImage = new SoftReference<>(photoImag);
                def = false;
                first = true;
            }
            initImage(photoImag, position, first);
            return layout;
        }

        /**
         * Flipped to false after page 0 is first built. If page 0 is destroyed and rebuilt while
         * swiping, it does not animate again.
         */
        private boolean def = true;
        /**
         * Soft reference to the first page's image, so the adapter does not keep that view alive
         * on its own.
         */
        private SoftReference<ImageView> defaultImage;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page root was added to the container in instantiateItem, so removing that same
            // object releases it.
            container.removeView((View) object);
        }

        /**
         * 初始化图片
         */
        private void initImage(final ImageView photoImageView, int position, final boolean first) {

            // 图片加载
            final String url = mGalleryImages.get(position);
            // A blank URL shows the no-image placeholder without any download.
            if (!TextUtils.isEmpty(url)) {
                // 图片缩放
                ImageScaleUtil.getsInstance().showScaledImageView(photoImageView, ImageScaleUtil.productListScaleOption);
                // When the fragment is detached there is no Context to load with, so the view is
                // left as inflated.
                if (getActivity() != null) {
                    GlideUtils.downloadFile(getActivity(), url, new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(Bitmap bitmap) {
                            // Non-short-circuit AND over two booleans; the result matches &&. It
                            // is true only for the first page in makeup mode.
                            boolean shouldAnim = first & isMakeUp();
                            if(shouldAnim) {
                                //设置首张图透明
                                photoImageView.setAlpha(0f);
                            }
                            // Setting a large bitmap can throw OutOfMemoryError. Every failure
                            // falls back to the placeholder, and an OOM is broadcast only while
                            // the fragment is still added.
                            try {
                                if (bitmap != null) {
                                    photoImageView.setImageBitmap(bitmap);
                                } else {
                                    photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                                }
                            } catch (OutOfMemoryError oom) {
                                photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                                if (isAdded()) {
                                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                                }
                            } catch (Exception e) {
                                photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                            } catch (Throwable e) {
                                photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                            }
                            if(shouldAnim) {
                                //默认图渐隐, 之后内容图渐显
                                ObjectAnimator leaveAnimator = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(photoImageView, "alpha", 0f, 1f);
                                AnimatorSet set = new AnimatorSet();
                                // Runs the placeholder fade-out first and the photo fade-in after
                                // it. setDuration applies 500 ms to each child animation, so the
                                // sequence lasts about one second.
                                set.play(leaveAnimator).before(contentAnimator);
                                set.setDuration(500);
                                set.start();
                            }
                        }

                        @Override
                        public void loadError(Drawable errorDrawable) {
                            boolean shouldAnim = first & isMakeUp();
                            if(shouldAnim) {
                                //设置首张图透明
                                photoImageView.setAlpha(0f);
                            }
                            photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                            if(shouldAnim) {
                                //默认图渐隐, 之后内容图渐显
                                ObjectAnimator leaveAnimator = ObjectAnimator.ofFloat(mMarkupDefaultImg, "alpha", 1f, 0f);
                                ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(photoImageView, "alpha", 0f, 1f);
                                AnimatorSet set = new AnimatorSet();
                                set.play(leaveAnimator).before(contentAnimator);
                                set.setDuration(500);
                                set.start();
                            }
                        }
                    });
                }
            } else {
                photoImageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
            }
        }

        /**
         * Null-safe page count used by the click handler.
         */
        private int getImageCount() {
            return (mGalleryImages != null) ? mGalleryImages.size() : 0;
        }

        @Override
        public void onClick(View v) {

            // Uses the pager's current item instead of the tapped view's position. The gallery is
            // not opened for the blank placeholder page.
            if (getImageCount() > 0 && !TextUtils.isEmpty(mGalleryImages.get(mPager.getCurrentItem()))) {
                GalleryActivity.entryGallery(getActivity(), mGalleryImages, mPager.getCurrentItem());
            }
        }
    }

    /**
     * Attached through the page indicator in setCpiPoint. It logs a statistics event only when the
     * page index actually changes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if(photoCurrentIndex != position) {
                CpEvent.trig(CpBaseDefine.EVENT_PRODUCT_IMAGE_SLIDING);
                photoCurrentIndex = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Registered on all three tab buttons. It reads every button's checked state instead of the
     * isChecked argument, so the callback from the unchecked button and the one from the newly
     * checked button both show the same single pane.
     */
    private CompoundButton.OnCheckedChangeListener tabCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The scroll listener is optional, so a host that does not implement it is simply not
        // stored.
        if(context instanceof ScrollDetailBarListener) {
            mScrollListener = (ScrollDetailBarListener) context;
        }
        // The mediator is required; a failed cast is rethrown with a message naming the interface.
        try {
            mGoodsDetailMediator = (IGoodsDetailMediator) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity 必须实现接口IGoodsDetailMediator");
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_gooddetail_simple;
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View rootView) {
        mScrollView = (ObservableScrollView) rootView.findViewById(R.id.sv_product_detail_top);
        // 48dp toolbar height converted to pixels for the scroll ratio.
        mAppBarHeight = Utils.dip2px(getActivity(), 48);
        // With a scale of 0.75, a 1080 px wide screen gives 1440 px. resizePagerView overwrites
        // this value right after.
        mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productListScaleOption.scale);
        // Three chips per row after 44dp of total horizontal padding.
        newLineItemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(getActivity(), 44)) / 3;
        // Must come after mScrollView is found, because resizePagerView registers scroll callbacks
        // on it.
        findGalleryView(rootView);
        findBaseInfoView(rootView);
        findHaiTaoView(rootView);
        findDescView(rootView);
        findNoMore(rootView);
        findPullToRefresh(rootView);
    }

    /**
     * A null activity means the fragment is detached; callers that need resources or start
     * activities return early in that case.
     */
    private boolean checkActivity() {
        return getActivity() != null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Stores the extra as given; nothing shown here reads it.
     */
    public void setExtra(V2GoodsDetailExtra extra) {
        mDetailExtra = extra;
    }

    private void findGalleryView(View convertView) {
        mPager = (ViewPager) convertView.findViewById(R.id.goods_detail_viewpager);
        mPagerBg = (ImageView) convertView.findViewById(R.id.goods_detail_image_bg);
        mMarkupDefaultImg = (ImageView) convertView.findViewById(R.id.good_detail_markup_defalut_image);
        mGoodStateIv = (ImageView) convertView.findViewById(R.id.iv_goods_detail_has_chance);
        mMoreDetailIv = (ImageView) convertView.findViewById(R.id.image_more_detail);
        mCpiPoint = (CirclePageIndicator) convertView.findViewById(R.id.good_detail_viewpager_indicator);
        // Sizes the pager before the adapter is attached, so the first pages are laid out at the
        // final height.
        resizePagerView();
        mAdapter = new BigImageAdapter(getActivity());
        mPager.setAdapter(mAdapter);

    }

    private void findBaseInfoView(View convertView) {
        mGoodTitleTv = (TextView) convertView.findViewById(R.id.tv_good_detail_title);

        mGoodVipPriceTv = (TextView) convertView.findViewById(R.id.tv_good_detail_vip_price);
        mGoodOldPriceTv = (TextView) convertView.findViewById(R.id.tv_good_detail_old_price);
        mMultiLableView = convertView.findViewById(R.id.tv_good_detail_market_multi_price);
        mPriceLayout = convertView.findViewById(R.id.good_detail_price_layout);

        // Strikes through the market price. The anti-alias flag is reset because setFlags replaces
        // the whole flag set.
        mGoodOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mGoodDiscountTv = (TextView) convertView.findViewById(R.id.tv_detail_discount);

        mHitaoFeeTv = (TextView) convertView.findViewById(R.id.tv_haitao_fee);

        mPmsLayout = (LinearLayout) convertView.findViewById(R.id.pms_layout);

        mSizeLayout = convertView.findViewById(R.id.good_detail_size_layout);
        mSizeLayoutLine = convertView.findViewById(R.id.good_detail_size_layout_line);
        mSizeInfoLayout = (AutoNewLineLayout) mSizeLayout.findViewById(R.id.detail_size_layout);

        mGoodColorLayout = convertView.findViewById(R.id.good_detail_color_layout);
        mGoodsColorLayout = (AutoNewLineLayout) convertView.findViewById(R.id.detail_color_layout);

        mFaultIv = (ImageView) convertView.findViewById(R.id.image_fault_statement);
        ViewGroup.LayoutParams mFaultIvLayoutParams = mFaultIv.getLayoutParams();

        // The statement image spans the screen minus 20dp and keeps a 710:820 aspect. For width
        // 1020 px, the height is 1020 * 820 / 710 = 1178 after integer division.
        int width = AndroidUtils.getDisplayWidth() - Utils.dip2px(getActivity(), 20);
        int height = width * 820 / 710;
        mFaultIvLayoutParams.width = width;
        mFaultIvLayoutParams.height = height;
        mFaultIv.setLayoutParams(mFaultIvLayoutParams);

        mHaitaoIcon = (ImageView) convertView.findViewById(R.id.icon_haitao);
        mDefectStateLabel = (LabelTextView) convertView.findViewById(R.id.label_defect_state);
        mXianerIcon = (ImageView) convertView.findViewById(R.id.icon_xianer);

        mSupportReturnLayout = (RelativeLayout) convertView.findViewById(R.id.support_return_layout);
        mSupportReturnTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_text);
        // Captured before any data binding changes the text, so this is the layout's original
        // supported-return text.
        mSupportReturnDefaultText = mSupportReturnTv.getText();
        mSupportReturnDefaultDrawables = mSupportReturnTv.getCompoundDrawables();
        mSupportReturnChargeTv = (TextView) mSupportReturnLayout.findViewById(R.id.support_return_charge_text);

        // Opens the after-sale detail screen with the selected detail's return flag. Nothing
        // happens when the mediator has no selected detail or the fragment is detached.
        mSupportReturnLayout.setOnClickListener((view)->{
            V2GoodsDetail goodsDetail = mGoodsDetailMediator.getSelectedGoodsDetail();
            if (goodsDetail == null) {
                return;
            }
            if (checkActivity()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SupportReturnMoreActivity.class);
                intent.putExtra("key_intent_data", goodsDetail.isCanReturnGoods());
                getActivity().startActivity(intent);
            }
        });

        mCouponRootLayout = convertView.findViewById(R.id.detail_coupon_root_layout);
        mCouponPriceAfterTv = (TextView) convertView.findViewById(R.id.detail_coupon_price_after_tv);
        mCouponPriceAfterQiTv = (TextView) convertView.findViewById(R.id.detail_coupon_price_after_tv_qi);
        mCouponPriceAfterLayout = convertView.findViewById(R.id.detail_coupon_price_after_layout);
        mCouponSnapshot = (V2CouponSnapshotView) convertView.findViewById(R.id.detail_coupon_snapshot);

    }

    private void findHaiTaoView(View convertView) {
        mHaitaoDeliveryLayout = (LinearLayout) convertView.findViewById(R.id.good_detail_haitao_delivery);
        mHaitaoCompareIv = convertView.findViewById(R.id.iv_good_detail_know_haitao);
        mHaitaoArriveTimeTv = (TextView) convertView.findViewById(R.id.tv_good_detail_haitao_arrive_time);
    }

    private void findDescView(View convertView) {
        mTabLeftRb = (RadioButton) convertView.findViewById(R.id.tv_good_detail_info);
        mTabRightRb = (RadioButton) convertView.findViewById(R.id.tv_good_detail_consultation);
        mTabConsumerNoticeRb = (RadioButton) convertView.findViewById(R.id.tv_good_detail_consumer_notice);
        mDiscriptionLayout = (LinearLayout) convertView.findViewById(R.id.product_detail_description_layout);
        mDiscriptionView = (SimpleProductDescriptionView) convertView.findViewById(R.id.product_detail_description);
        mConsumerNoticeView = convertView.findViewById(R.id.product_detail_consumer_notice);
        mGoodDetailKnowContentTv = (TextView) convertView.findViewById(R.id.tv_good_detail_know_content);

        mTabRightLayout = (LinearLayout) convertView.findViewById(R.id.good_detail_info_tab_contant_consultation);
        mReturnTipsTv = (TextView) convertView.findViewById(R.id.tv_return_tips);
        mReturnInstructionView = convertView.findViewById(R.id.return_instruction);

        // All three tabs share one listener, which works out the visible pane from the buttons'
        // combined state.
        mTabLeftRb.setOnCheckedChangeListener(tabCheckListener);
        mTabRightRb.setOnCheckedChangeListener(tabCheckListener);
        mTabConsumerNoticeRb.setOnCheckedChangeListener(tabCheckListener);

    }

    private void findNoMore(View convertView) {
        mNoMoreTipsTv = (TextView) convertView.findViewById(R.id.tv_good_detail_up);
    }

    private void findPullToRefresh(View convertView) {
        mPtrFrame = (PtrClassicFrameLayout) convertView.findViewById(R.id.rotate_header_web_view_frame);
        // Stops the pull gesture from starting while the user swipes the image pager horizontally.
        mPtrFrame.disableWhenHorizontalMove(true);
        header = new PtrClassicProductDetailHeader(getContext());
        mPtrFrame.setPullToRefresh(true);
        // The handler completes immediately, so the frame never stays in a refreshing state.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.refreshComplete();
            }
        });
    }

    /**
     * 计算图片比例
     */
    private void resizePagerView() {
        // Chooses the aspect ratio by isMakeUp(). In makeup mode the placeholder image gets the
        // same height. One params instance is shared by the pager and the background.
        RelativeLayout.LayoutParams mPagerLayoutParams;
        if(isMakeUp()) {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productDetailMakeUpScaleOption.scale);
            mPagerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mImageHeight);
            mMarkupDefaultImg.setLayoutParams(mPagerLayoutParams);
        } else {
            mImageHeight = (int) (AndroidUtils.getDisplayWidth() / ImageScaleUtil.productListScaleOption.scale);
            mPagerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mImageHeight);
        }
        mPager.setLayoutParams(mPagerLayoutParams);
        mPagerBg.setLayoutParams(mPagerLayoutParams);
        // Also registers this fragment as the scroll callback; it runs on every setGalleryData
        // call, setting the same callback again.
        mScrollView.setDrawingCacheEnabled(false);
        mScrollView.setScrollViewCallbacks(this);
    }

    // 处理 折扣
    private String formartDiscout(String discount) {
        // Multiplies by 10 through BigDecimal to avoid binary rounding noise, then appends the
        // discount suffix. "0.75" becomes 7.5 and "7.5折"; "0.8" becomes 8.0 and "8.0折", since
        // Double.toString keeps the trailing ".0".
        double dis = NumberUtils.getDouble(discount);
        double tips = BigDecimal.valueOf(dis).multiply(BigDecimal.valueOf(10)).doubleValue();
        return tips + "折";
    }

    /**
     * Builds "brand  |  name", or just the name when there is no brand, then appends a
     * minimum-purchase suffix when more than one item must be bought.
     */
    private void setGoodTitleInfo(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        String title = "";
        if (!TextUtils.isEmpty(detail.brandStoreInfo.brandShowName)) {
            title += detail.brandStoreInfo.brandShowName + "  |  ";
        } else {
            mGoodTitleTv.setText(detail.baseInfo.goodsName);
        }
        title += detail.baseInfo.goodsName;

        // A selected size's own minimum wins. Otherwise the first in-stock size with a minimum
        // above 1 is used; for sizes [out of stock, min 3] and [in stock, min 2], the suffix uses
        // 2.
        if (getSelectItem() != null) {
            if (getSelectItem().buyMinNum > 1) {
                title += "（" + getSelectItem().buyMinNum + "件起售）";
            }
        } else {
            if (detail.sizes != null && detail.sizes.size() > 0) {
                int buyMinNum = 1;
                for (V2GoodsDetail.Size size : detail.sizes) {
                    if (size.hasStock() && size.buyMinNum > 1) {
                        buyMinNum = size.buyMinNum;
                        break;
                    }
                }
                if (buyMinNum > 1) {
                    title += "（" + buyMinNum + "件起售）";
                }
            }
        }

        mGoodTitleTv.setText(title);
    }

    /**
     * Hidden when there is no promotion info or no coupon. Otherwise it lists the coupons and
     * shows the price after coupon for the selected size, or the lowest summary price.
     */
    private void setCouponData(V2GoodsDetail detail) {
        if (detail == null || detail.pmsInfo == null) {
            mCouponRootLayout.setVisibility(View.GONE);
            return;
        }
        mCouponRootLayout.setVisibility(View.VISIBLE);

        final V2GoodsDetail.PmsInfo pmsInfo = detail.pmsInfo;

        // 优惠券
        if (pmsInfo.couponList != null && pmsInfo.couponList.size() > 0) {
            // 设置优惠券列表
            mCouponSnapshot.setListData(pmsInfo.couponList);

            // Confirms that the selected size belongs to this detail, because mSelectedSize can
            // survive a switch to another colour variant.
            boolean isContain = false;
            if (detail.sizes != null) {
                for (V2GoodsDetail.Size size : detail.sizes) {
                    if (mSelectedSize != null && size.sizeId.equals(mSelectedSize.sizeId)) {
                        isContain = true;
                    }
                }
            }
            if (mSelectedSize != null && isContain) {
                // The after-coupon row is hidden when the size has no after-coupon price; the
                // range marker never applies to a single size.
                mCouponPriceAfterLayout.setVisibility(TextUtils.isEmpty(mSelectedSize.couponAfterPrice) ? View.GONE : View.VISIBLE);
                mCouponPriceAfterTv.setText(mSelectedSize.couponAfterPrice);
                mCouponPriceAfterQiTv.setVisibility(View.GONE);
            } else {
                if (detail.priceSummary == null || TextUtils.isEmpty(detail.priceSummary.minCouponAfterPrice)) {
                    mCouponPriceAfterLayout.setVisibility(View.GONE);
                } else {
                    mCouponPriceAfterTv.setText(detail.priceSummary.minCouponAfterPrice);
                    mCouponPriceAfterLayout.setVisibility(View.VISIBLE);

                    // The range marker appears when the minimum and maximum after-coupon price
                    // strings differ, meaning prices vary across sizes.
                    boolean isShowQi = !detail.priceSummary.minCouponAfterPrice.equals(detail.priceSummary.maxCouponAfterPrice);
                    mCouponPriceAfterQiTv.setVisibility(isShowQi ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            mCouponRootLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Must run after the adapter is set, because the indicator reads the pager's adapter. The page
     * listener is registered through the indicator rather than on the pager directly.
     */
    private void setCpiPoint() {
        mCpiPoint.setViewPager(mPager);
        mCpiPoint.setSnap(false);
        mCpiPoint.setOnPageChangeListener(pageChangeListener);
        mCpiPoint.setExtraOffset(6);
    }


    /**
     * 设置售后说明数据
     */
    private void setSupportReturnState(V2GoodsDetail detail) {
        // Resources are fetched through the activity below, so a detached fragment skips the
        // update entirely.
        if (!checkActivity()) {
            return;
        }
        if (detail != null && detail.isCanReturnGoods()) {
            mSupportReturnChargeTv.setVisibility(View.VISIBLE);
            mSupportReturnTv.setCompoundDrawables(mSupportReturnDefaultDrawables[0], mSupportReturnDefaultDrawables[1],
                    mSupportReturnDefaultDrawables[2], mSupportReturnDefaultDrawables[3]);
            mSupportReturnTv.setText(mSupportReturnDefaultText);
            mReturnInstructionView.setVisibility(View.VISIBLE);
        } else {
            mSupportReturnChargeTv.setVisibility(View.GONE);
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_gooddetail_unsupport_return);
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置图片在文字前边
            mSupportReturnTv.setCompoundDrawables(drawable,null,null,null);
            mSupportReturnTv.setText("不支持7天无理由退换");
            mReturnInstructionView.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point; a null detail is ignored. Gallery comes first and cross-border data
     * last, because the price refresh in setHaiTaoData reads mSelectedSize, which setCommonData
     * sets through setSizeData.
     */
    public void setData(V2GoodsDetail detail, String sizeId) {
        if (detail == null) {
            return;
        }
        setGalleryData(detail);
        setCommonData(detail, sizeId);
        setHaiTaoData(detail);
        // Shows the no-more text when the host has no further section to scroll to.
        if (!hasMoreDetail()) {
            mNoMoreTipsTv.setText(getActivity().getString(R.string.good_detail_up_no_more));
        }
    }

    /**
     * setSizeData runs before the title and coupon setters because both read the selection it
     * sets.
     */
    private void setCommonData(V2GoodsDetail detail, String sizeId) {
        if (detail == null) {
            return;
        }
        setPmsData(detail);
        setColorData(detail);
        setSizeData(detail, sizeId);
        setGoodTitleInfo(detail);
        setFaultStatement(detail);
        setSupportReturnState(detail);
        setCouponData(detail);

        // Defect codes 1, 2 and 3 each map to their own label text; any other value hides the
        // label.
        if (detail.baseInfo.defectState == 1) {
            mDefectStateLabel.setText("临期");
            mDefectStateLabel.setVisibility(View.VISIBLE);
        } else if (detail.baseInfo.defectState == 2) {
            mDefectStateLabel.setText("微瑕");
            mDefectStateLabel.setVisibility(View.VISIBLE);
        } else if (detail.baseInfo.defectState == 3) {
            mDefectStateLabel.setText("残次");
            mDefectStateLabel.setVisibility(View.VISIBLE);
        } else {
            mDefectStateLabel.setVisibility(View.GONE);
        }
        // Always hidden here, whatever the detail says.
        mXianerIcon.setVisibility(View.GONE);
    }

    /**
     * Rebuilt from scratch on each call: old rows are removed, then one row with type and message
     * is inflated per tip.
     */
    private void setPmsData(V2GoodsDetail detail) {
        if (detail == null || detail.pmsInfo == null || detail.pmsInfo.activeTips == null || detail.pmsInfo.activeTips.isEmpty()) {
            mPmsLayout.setVisibility(View.GONE);
            return;
        }
        mPmsLayout.removeAllViews();
        mPmsLayout.setVisibility(View.VISIBLE);
        for (V2GoodsDetail.PmsInfo.ActiveTips at : detail.pmsInfo.activeTips) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_pms_item_simple, null);
            TextView pmsNameTv = (TextView) view.findViewById(R.id.pms_name);
            TextView pmsContentTv = (TextView) view.findViewById(R.id.pms_content);
            pmsNameTv.setText(at.type);
            pmsContentTv.setText(at.msg);
            mPmsLayout.addView(view);
        }
    }

    /**
     * Shown only when both the defect name and the image URL are present; the image loads over a
     * white placeholder.
     */
    private void setFaultStatement(V2GoodsDetail detail) {
        if (detail == null || TextUtils.isEmpty(detail.baseInfo.defectiveName) || TextUtils.isEmpty(detail.baseInfo.defectiveImgUrl)) {
            mFaultIv.setVisibility(View.GONE);
            return;
        }
        mFaultIv.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(getActivity(), mFaultIv,detail.baseInfo.defectiveImgUrl,R.color.white,0,false,false);
    }

    /**
     * Cross-border products get delivery info and summary prices; other products get the
     * size-aware price module.
     */
    private void setHaiTaoData(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        if (detail.isHaitao()) {
            // 海淘
            refreshHaitaoUI(detail);
        } else {
            // 非海淘
            refreshNormalUI(detail);
        }
    }

    private void setGalleryData(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        resizePagerView();
        // A null image list keeps the previous images instead of clearing them.
        if (detail.baseInfo.goodsBigImage != null) {
            mGalleryImages.clear();
            mGalleryImages.addAll(detail.baseInfo.goodsBigImage);
        }
        // One blank entry keeps the pager at one page, which the adapter renders as the
        // placeholder.
        if (mGalleryImages.size() == 0) {
            mGalleryImages.add("");
        }
        mPager.removeAllViews();
        // A fresh adapter resets the first-page flag, so the fade-in can run again for new data.
        mAdapter = new BigImageAdapter(getActivity());
        mPager.setAdapter(mAdapter);
        mPagerBg.setVisibility(View.GONE);

        setCpiPoint();

        // Runs with whatever selection exists before setSizeData updates it; setSizeData refreshes
        // the badge again when it finds a matching size.
        refreshStockStatus(detail);

        // Counts the source image list, not mGalleryImages, so the placeholder entry never turns
        // the indicator on.
        if (detail.baseInfo.goodsBigImage != null && detail.baseInfo.goodsBigImage.size() > 1) {
            mCpiPoint.setVisibility(View.VISIBLE);
        } else {
            mCpiPoint.setVisibility(View.GONE);
        }

        if (hasMoreDetail()) {
            mMoreDetailIv.setVisibility(View.VISIBLE);
            // The arrow asks the host activity to scroll to its next section.
            mMoreDetailIv.setOnClickListener((v)-> {
                ((SimpleGoodsDetailActivity)getActivity()).scrollToNext();
            });
        } else {
            mMoreDetailIv.setVisibility(View.GONE);
        }
    }

    /**
     * A product status of 2 overrides everything with the invalid badge. With a selected size,
     * that size's stock state chooses the badge (2 sold out, 3 has chance). Otherwise the
     * product-level stock state chooses it.
     */
    private void refreshStockStatus(V2GoodsDetail detail) {
        if (2 == detail.baseInfo.goodsStatus) {
            // 商品状态异常
            mGoodStateIv.setVisibility(View.VISIBLE);
            mGoodStateIv.setImageResource(R.mipmap.goodsdetail_invalidate);
            return;
        } else if (getSelectItem() != null) {
            if (2 == getSelectItem().stockState) {
                mGoodStateIv.setVisibility(View.VISIBLE);
                mGoodStateIv.setImageResource(R.mipmap.goodsdetail_sale_out_size);
            } else if (3 == getSelectItem().stockState) {
                mGoodStateIv.setVisibility(View.VISIBLE);
                mGoodStateIv.setImageResource(R.mipmap.goodsdetail_has_chance);
            } else {
                mGoodStateIv.setVisibility(View.GONE);
            }
        } else {
            if (2 == detail.baseInfo.stockState) {
                mGoodStateIv.setVisibility(View.VISIBLE);
                mGoodStateIv.setImageResource(R.mipmap.goodsdetail_sale_out);
                return;
            } else if (3 == detail.baseInfo.stockState) {
                mGoodStateIv.setVisibility(View.VISIBLE);
                mGoodStateIv.setImageResource(R.mipmap.goodsdetail_has_chance);
                return;
            } else {
                mGoodStateIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 0 is passed for cross-border products and 1 for others; only type 0 also fills the
     * notice text.
     */
    private void setDescData(V2GoodsDetail detail, int type) {
        if (detail == null) {
            return;
        }
        if (detail.baseInfo != null && detail.baseInfo.goodsProps != null) {
            mDiscriptionView.setProducts(detail.baseInfo.goodsProps, type);
        }
        if (type == 0) {
            mGoodDetailKnowContentTv.setText(getResources().getString(R.string.haitao_know_detail));
        }
    }

    /**
     * 不是海淘的情况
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
     * Delegates to the host cast as SimpleGoodsDetailActivity, and returns false while detached.
     */
    private boolean hasMoreDetail() {
        if (getActivity() != null) {
            return ((SimpleGoodsDetailActivity)getActivity()).hasMoreDetail();
        }
        return false;
    }

    /**
     * Shows the cross-border fee, delivery block, comparison icon and notice tab, and fills the
     * description with type 0.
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

        // The delivery date arrives in seconds and is multiplied by 1000L for milliseconds; the
        // long literal keeps the product from overflowing int.
        String formartTxt = String.format(getResources().getString(R.string.haitao_arrive_time),
                DateUtil.formatDate(detail.extInfo.haitaoDeliveryDate * 1000L, "yyyy-MM-dd"));
        // Colours the text after the first ':' to the end. When there is no ':', indexOf returns
        // -1, start becomes 0, and the whole text is coloured.
        int start = formartTxt.indexOf(":") + 1;
        int end = formartTxt.length();
        SpannableStringBuilder style = new SpannableStringBuilder(formartTxt);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hhc_txt1)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mHaitaoArriveTimeTv.setText(style);

        mHaitaoIcon.setVisibility(View.VISIBLE);

        // Unlike the normal path, this shows the summary range even when a size is selected.
        if(detail.priceSummary!=null) {
            refreshHaitaoPrice(detail);
        }
    }

    /**
     * When the selected size belongs to this detail, it shows that size's own prices and hides the
     * range label. Otherwise it falls back to the summary price for the product type.
     */
    private void refreshPriceModule(V2GoodsDetail detail) {
        boolean isContain = false;

        if (detail.sizes != null && mSelectedSize != null) {
            for (V2GoodsDetail.Size size : detail.sizes) {
                if (size.sizeId.equals(mSelectedSize.sizeId)) {
                    isContain = true;
                }
            }
        }
        if (isContain) {
            // The price block is hidden when the selected size reports isEmpty().
            mPriceLayout.setVisibility(mSelectedSize.isEmpty() ? View.GONE : View.VISIBLE);
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(mSelectedSize.jalsaliaPrice));
            mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price), StringUtil.formatPriceString(mSelectedSize.marketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountTv.setText(formartDiscout(mSelectedSize.discount));
            mMultiLableView.setVisibility(View.GONE);

        } else {
            if (detail.isHaitao()) {
                refreshHaitaoPrice(detail);
            } else {
                refreshNormalPrice(detail);
            }
        }

    }

    /**
     * Shows the lowest member price, the highest market price struck through, and the lowest
     * discount. The range label appears when the maximum and minimum member prices differ as
     * floats, for example "99" against "129".
     */
    private void refreshHaitaoPrice(V2GoodsDetail detail) {
        mPriceLayout.setVisibility(detail == null || detail.priceSummary == null || detail.priceSummary.isEmpty() ? View.GONE : View.VISIBLE);

        if ((detail != null) && (detail.priceSummary!=null)){
            try {
                mGoodVipPriceTv.setText(StringUtil.formatPriceString(detail.priceSummary.minJalsaliaPrice));
                mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price)
                        , StringUtil.formatPriceString(detail.priceSummary.maxMarketPrice)));
                mGoodOldPriceTv.setVisibility(View.VISIBLE);
                mGoodDiscountTv.setText(formartDiscout(detail.priceSummary.lowDiscount));

                if (NumberUtils.getFloat(detail.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(detail.priceSummary.minJalsaliaPrice)) {
                    mMultiLableView.setVisibility(View.VISIBLE);
                } else {
                    mMultiLableView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same binding as the cross-border summary price. Parse or format errors are printed and leave
     * the remaining views as they were.
     */
    private void refreshNormalPrice(V2GoodsDetail detail) {
        mPriceLayout.setVisibility(detail == null || detail.priceSummary == null || detail.priceSummary.isEmpty() ? View.GONE : View.VISIBLE);

        if ((detail != null) && (detail.priceSummary!=null)){
            try {
                mGoodVipPriceTv.setText(StringUtil.formatPriceString(detail.priceSummary.minJalsaliaPrice));
                mGoodOldPriceTv.setText(String.format(getString(R.string.good_detail_item_price)
                        , StringUtil.formatPriceString(detail.priceSummary.maxMarketPrice)));
                mGoodOldPriceTv.setVisibility(View.VISIBLE);
                mGoodDiscountTv.setText(formartDiscout(detail.priceSummary.lowDiscount));

                if (NumberUtils.getFloat(detail.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(detail.priceSummary.minJalsaliaPrice)) {
                    mMultiLableView.setVisibility(View.VISIBLE);
                } else {
                    mMultiLableView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Adds one chip per variant the mediator returns. The block is hidden when there is a single
     * variant with no colour. A null list returns after clearing the chips, leaving the block's
     * visibility unchanged.
     */
    private void setColorData(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        try {
            mGoodsColorLayout.removeAllViews();
            List<V2GoodsDetail> goodsList = mGoodsDetailMediator.getGoodsDetailList();
            if (goodsList == null) {
                return;
            }
            if (goodsList.size() == 1 && TextUtils.isEmpty(goodsList.get(0).baseInfo.color)) {
                mGoodColorLayout.setVisibility(View.GONE);
                return;
            }
            mGoodColorLayout.setVisibility(View.VISIBLE);
            for (V2GoodsDetail detailItem : goodsList) {
                View colorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gooddetail_size_item,null);
                RoundTextView colorTv = (RoundTextView) colorView.findViewById(R.id.detail_size_item_value_tv);
                if (!TextUtils.isEmpty(detailItem.baseInfo.color)) {
                    colorTv.setText(detailItem.baseInfo.color);
                }

                // Every chip starts grey; the current variant is restyled below.
                colorTv.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));
                colorTv.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
                colorTv.setMinWidth(newLineItemWidth);
                mGoodsColorLayout.addView(colorView);
                boolean isInStock = detailItem.baseInfo.hasStock();
                if (isInStock) {
                    colorTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    colorTv.setTextColor(Color.parseColor("#dddddd"));
                }
                // The current variant is matched by goods ID and outlined in red, with a pink fill
                // only when it is in stock.
                if (!TextUtils.isEmpty(detail.baseInfo.color) && detail.baseInfo.goodsId.equals(detailItem.baseInfo.goodsId)) {
                    if (isInStock) {
                        colorTv.setTextColor(Color.parseColor("#dd2628"));
                        colorTv.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
                    } else {
                        colorTv.setTextColor(Color.parseColor("#dddddd"));
                        colorTv.getDelegate().setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    colorTv.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
                }

                // Tapping a colour hands the variant to the mediator, which is expected to supply
                // the new detail.
                colorTv.setOnClickListener((v)-> {
                    mGoodsDetailMediator.reselectGoodsByColor(detailItem);
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the size chips. An explicit sizeId selects a size; otherwise the existing selection
     * is kept if its ID is still present, and it is cleared if not.
     */
    private void setSizeData(V2GoodsDetail detail, String sizeId) {
        if (detail == null || detail.sizes == null || detail.sizes.size() == 0) {
            mSizeLayout.setVisibility(View.GONE);
            mSizeLayoutLine.setVisibility(View.GONE);
            return;
        }

        mSizeLayout.setVisibility(View.VISIBLE);
        mSizeLayoutLine.setVisibility(View.VISIBLE);
        List<V2GoodsDetail.Size> sizeList = detail.sizes;

        mSizeInfoLayout.removeAllViews();
        RoundTextView targetTextView = null;
        for (V2GoodsDetail.Size size : sizeList) {
            // 设置尺码布局
            View sizeView = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_detail_size_layout_simple,null);
            RoundTextView valueTv = (RoundTextView) sizeView.findViewById(R.id.detail_size_item_value_tv);
            valueTv.setText(size.sizeName);
            valueTv.setEnabled(true);
            valueTv.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));
            valueTv.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
            valueTv.setMinWidth(newLineItemWidth);
            mSizeInfoLayout.addView(sizeView);

            // An explicit sizeId wins over the stored selection and replaces it.
            if ((!TextUtils.isEmpty(sizeId) && sizeId.equals(size.sizeId))) {
                mSelectedSize = size;
                targetTextView = valueTv;
            } else if (mSelectedSize != null && mSelectedSize.sizeId.equals(size.sizeId)) {
                targetTextView = valueTv;
            }

            // A click shows the size table bubble, stores the size, then rebuilds with a null
            // sizeId so the highlight follows mSelectedSize. After that it refreshes coupon,
            // price, title and stock badge, and pushes the size to the view model.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSizeBubbleView(valueTv, size);
                    SimpleGoodsDetailContentFragment.this.mSelectedSize = size; // 记录当前值
                    setSizeData(detail, null);
                    setCouponData(detail);
                    refreshPriceModule(detail);
                    setGoodTitleInfo(detail);
                    refreshStockStatus(detail);
                    if (viewModel != null) {
                        viewModel.setSelectSize(size);
                    }
                }
            };

            // Stock states 0 and 1 get dark text and 2 and 3 get grey text; any other value keeps
            // the layout's default colour.
            switch (size.stockState) {
                case 0:
                case 1:
                    valueTv.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2:
                case 3:
                    valueTv.setVisibility(View.VISIBLE);
                    valueTv.setTextColor(Color.parseColor("#cccccc"));
                    break;
            }
            // The tag lets the single-size auto-select below read back the Size from the only
            // chip.
            sizeView.setTag(size);
            valueTv.setOnClickListener(listener);
        }
        if (targetTextView != null) {
            // The highlight uses the selection's own stock flag, so a sold-out size keeps grey
            // text inside the red outline.
            sizeSelected(targetTextView, mSelectedSize.hasStock());
            refreshStockStatus(detail);
            if (viewModel != null) {
                viewModel.setSelectSize(mSelectedSize);
            }
        } else {
            // No chip matched, so a selection left over from another variant is dropped and the
            // view model is told.
            mSelectedSize = null;
            if (viewModel != null) {
                viewModel.setSelectSize(null);
            }
        }
        // 只有一个尺码时自动选中
        if (mSelectedSize == null && mSizeInfoLayout.getChildCount() == 1 ) {
            View view = mSizeInfoLayout.getChildAt(0);
            if (view.getTag() instanceof V2GoodsDetail.Size) {
                mSelectedSize = (V2GoodsDetail.Size) view.getTag();
                setSizeData(detail, null);
                setCouponData(detail);
                refreshPriceModule(detail);
                setGoodTitleInfo(detail);
                refreshStockStatus(detail);

            }
        }
    }

    /**
     * The red outline marks selection; the text and fill show whether the chosen size is in stock.
     */
    private void sizeSelected(RoundTextView textView, boolean isInStock) {
        if (isInStock) {
            textView.setTextColor(Color.parseColor("#dd2628"));
            textView.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
        } else {
            textView.setTextColor(Color.parseColor("#dddddd"));
            textView.getDelegate().setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        textView.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
    }


    public V2GoodsDetail.Size getSelectItem() {
        return mSelectedSize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a bubble still on screen so it does not outlive the fragment's window.
        if (sizePopupWindow != null && sizePopupWindow.isShowing()) {
            sizePopupWindow.dismiss();
        }
        HHCAcsManager.getInstance().clearData();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b2) {
        // Ratio of scroll to the image height below the toolbar. With a 1440 px image and a 144 px
        // bar the divisor is 1296: scrollY 648 gives 0.5, and 1400 gives about 1.08, clamped to 1.
        float gridRatio = scrollY / (float)(mImageHeight-mAppBarHeight);
        // At a ratio of 1.2 or more nothing is sent, so the host keeps the last offset it
        // received.
        if(gridRatio < 1.2) {
            mScrollListener.onScrollBarOffset(getFloat(gridRatio, 0, 1));
        }
    }

    /**
     * Clamps f into [min, max]; for example getFloat(1.08f, 0, 1) returns 1.
     */
    public static float getFloat(float f, float min, float max) {
        return Math.min(max, Math.max(min, f));
    }
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {

    }

    @Override
    public void onTopEvent() {

    }

    /**
     * Implemented by the host to fade its title bar as the gallery scrolls away.
     */
    public interface ScrollDetailBarListener {
        void onScrollBarOffset(float offset);
    }

    /**
     * Called by the size adapter. With a selection it shows the summary price for the product
     * type; without one it runs the size-aware price module. The title is then rebuilt for the
     * minimum-purchase suffix.
     */
    @Override
    public void onSizeChange(boolean hasSelect, V2GoodsDetail.Size size) {
        V2GoodsDetail detail = mGoodsDetailMediator.getSelectedGoodsDetail();
        if(detail == null) {
            return;
        }
        if (hasSelect && size != null) {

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

    @Override
    protected String[] provideBroadcastActions() {
        return new String[0];
    }

    @Override
    public void destroyFragment() {

    }

    /**
     * Optional; every use is null-checked, so the fragment works without it.
     */
    private SimpleGoodsDetailViewModel viewModel;
    public void setViewModel(SimpleGoodsDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Needs exactly two table rows. Any column with an empty cell in either row is dropped: [S, M,
     * L] and [80, "", 90] become [S, L] and [80, 90]. A null row is skipped, which leaves one row
     * and cancels the bubble.
     */
    public void showSizeBubbleView(View valueTv, V2GoodsDetail.Size size) {
        if (size.sizeTableJson == null || size.sizeTableJson.size() != 2) {
            return;
        }
        ArrayList<ArrayList<String>> jsonList = new ArrayList<>();
        // 任一行为空的列都去掉
        Set<Integer> delIndex = new HashSet<>();
        for (int row = 0; row < size.sizeTableJson.size(); row++) {
            List<String> rowCells = size.sizeTableJson.get(row);
            if (rowCells == null) {
                continue;
            }
            for (int col = 0; col < rowCells.size(); col++) {
                if (TextUtils.isEmpty(rowCells.get(col))) {
                    delIndex.add(col);
                }
            }
        }
        for (int row = 0; row < size.sizeTableJson.size(); row++) {
            List<String> rowCells = size.sizeTableJson.get(row);
            if (rowCells == null) {
                continue;
            }
            ArrayList<String> keptCells = new ArrayList<>();
            for (int col = 0; col < rowCells.size(); col++) {
                if (!delIndex.contains(col)) {
                    keptCells.add(rowCells.get(col));
                }
            }
            jsonList.add(keptCells);
        }
        // Also cancels the bubble when every column was dropped.
        if (jsonList.size() != 2 || jsonList.get(0).size() <= 0) {
            return;
        }

        // Keeps the popup so onDestroy can dismiss it.
        sizePopupWindow = new V2GoodSizeBubbleView(getContext()).setSizeData(jsonList).show(valueTv);

    }

    /**
     * Returns false, so the makeup sizing and the first-image fade branches are not taken.
     */
    private boolean isMakeUp() {
        return false;
    }
}
