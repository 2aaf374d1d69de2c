/*
 * Renders the information block of a goods detail page: the title with label image spans, prices,
 * coupons, promotion tips, ranking, newcomer allowance and marketing tag. setGoodsData and
 * setSizeData each store one of two shared fields (the goods detail and the chosen size) and then
 * call refresh. refresh re-renders every goods section from both fields, so picking a size changes
 * the title's minimum-purchase suffix, the price and the after-coupon price. setAllowanceInfo is
 * driven separately by a response passed in, and calls itself again after a login started from its
 * own click handler. Clicks open other activities, start a login, request coupons or allowance
 * data, and upload statistics events.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailNewborndvertisementParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveWaistbandsParam;
import com.synerel.sdk.vippms.CouponCreator;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.activity.AllowanceInfoActivity;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;
import net.tsz.afinal.db.utils.RoundedCornersTransform;

/**
 * A LinearLayout that inflates its children into itself; every child view is looked up once in the
 * constructor and reused by all later refreshes.
 */
public class GoodsDetailInfoView extends LinearLayout {

    TextView mGoodTitleTv;
    TextView mGoodVipPriceTv;
    TextView mGoodOldPriceTv;
    View mPriceLayout;
    TextView mGoodDiscountTv;
    View mMultiLableView;
    LinearLayout mPmsLayout;
    View mCouponInfoLayout;
    TextView mCouponPriceAfterTv;
    TextView mCouponPriceAfterQiTv;
    View mCouponPriceAfterLayout;
    View mCouponBtn;
    V2CouponSnapshotView mCouponSnapshot;
    View mRankingLayout;
    TextView mRankingText;
    View mRankingContent;
    View mAllowanceLayout;
    ImageView mAllowanceBg;
    TextView mAllowanceText;
    AllowanceTimerView mAllowanceTimer;
    View mAllowanceGetLayout;
    View mAllowanceBindBtn;
    View baseline;
    /**
     * Holds the whole goods detail despite its name; null until setGoodsData is called, and every
     * section treats null as nothing to show.
     */
    V2GoodsDetail mSelectColor;
    /**
     * The size chosen by the user. It may not belong to the current goods, so the price and coupon
     * code use it only after finding its sizeId in the goods' sizes.
     */
    V2GoodsDetail.Size mSelectedSize;
    ImageView mMarketTagIv;
    ImageView mMarketTagBg;
    View mMarketTagLayout;

    public GoodsDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view; findView must
        // run after this or every lookup would return null.
        LayoutInflater.from(context).inflate(R.layout.detail_goods_info_layout, this, true);
        findView();
        // The strike-through is set on the paint once, so every later setText on the old price
        // keeps it.
        mGoodOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void setGoodsData(V2GoodsDetail data) {
        this.mSelectColor = data;
        // mSelectedSize is left as it was, so a size chosen earlier still takes part in this
        // refresh.
        refresh();
    }

    public void setSizeData(V2GoodsDetail.Size data) {
        this.mSelectedSize = data;
        refresh();
    }

    /**
     * Each section handles a null detail itself, hiding or resetting its views, so this can run
     * safely after setSizeData even before any goods data is set.
     */
    private void refresh() {
        refreshGoodsTitle(mSelectColor);
        refreshPriceModule(mSelectColor);
        setCouponData(mSelectColor);
        setPmsData(mSelectColor);
        setRankingData(mSelectColor);
        setMarketTag(mSelectColor);
    }

    private void refreshGoodsTitle(V2GoodsDetail detail) {
        if (detail != null) {
            // Leading spaces reserve room for the label image spans
            String haiTao = detail.isHaitao() ? "  " : "";
            // One placeholder space is added for defect states 1, 2 and 3; each of those states
            // gets a label span below.
            String defectStr = detail.baseInfo.defectState == 1 || detail.baseInfo.defectState == 2 || detail.baseInfo.defectState == 3 ? " " : "";

            String brand = detail.brandStoreInfo != null ? detail.brandStoreInfo.brandShowName + " " : "";
            String title = detail.baseInfo.goodsName;
            // When any label is shown, an extra space separates the label from the brand. This
            // space falls inside the bold range, because the bold span starts where the labels
            // end.
            if (!TextUtils.isEmpty(defectStr) || !TextUtils.isEmpty(haiTao)) {
                brand = " " + brand;
            }

            // Holds the minimum purchase count despite its name; 1 means no suffix is shown. With
            // a size chosen, that size's buyMinNum is used. Otherwise the first in-stock size with
            // buyMinNum above 1 wins, e.g. in-stock sizes with 1, 3 and 5 give 3 and the suffix
            // "（3件起售）".
            int maxBuy = 1;
            if (mSelectedSize != null) {
                if (mSelectedSize.buyMinNum > 1) {
                    maxBuy = mSelectedSize.buyMinNum;
                }
            } else if (detail.sizes != null && detail.sizes.size() > 0) {
                for (V2GoodsDetail.Size size : detail.sizes) {
                    // Sizes without stock are skipped, and the loop stops at the first qualifying
                    // size rather than taking the largest.
                    if (size.hasStock()) {
                        if (size.buyMinNum > 1) {
                            maxBuy = size.buyMinNum;
                            break;
                        }
                    }
                }
            }

            String min = "";
            if (maxBuy > 1) {
                min = "（" + maxBuy + "件起售）";
            }
            // Worked example with a Haitao label, defect state 1 and brand "Nike ": the text
            // starts "  " + " " + " Nike ", so the label spans take indices 0 and 2 and the bold
            // range is 3 to 9.
            String text = haiTao + defectStr + brand + title + min;
            SpannableString sb = new SpannableString(text);
            int start = 0;
            int end = start;

            // The span from LabelTextView covers only the first of the two reserved spaces. The
            // second space stays as a gap, which is why start moves by 2 even when no span came
            // back.
            if (detail.isHaitao()) {
                LabelTextView label = new LabelTextView(getContext());
                label.setColor(Color.parseColor("#A875FF"));
                ImageSpan span = label.getSpan("海淘");
                if (span != null) {
                    end = start + 1;
                    sb.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                start += 2;
                end = start;
            }

            // A defect state outside 1 to 3 leaves span null, so no label is drawn and start does
            // not move.
            if (detail.baseInfo.defectState != 0) {
                LabelTextView label = new LabelTextView(getContext());
                ImageSpan span = null;
                if (detail.baseInfo.defectState == 1) {
                    span = label.getSpan("临期");
                } else if (detail.baseInfo.defectState == 2) {
                    span = label.getSpan("微瑕");
                } else if (detail.baseInfo.defectState == 3) {
                    span = label.getSpan("残次");
                }
                if (span != null) {
                    end = start + 1;
                    sb.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // start moves only when a defect span was placed, so the bold brand range
                    // begins right after the last label.
                    start = end;
                }
            }

            // brand is empty only when there is no brand info and no labels; with labels but no
            // brand, a single space is bolded.
            if (!TextUtils.isEmpty(brand)) {
                end = start + brand.length();
                sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            mGoodTitleTv.setText(sb);
        }
    }

    /**
     * Prices for a single size are shown only when the chosen size's sizeId appears among this
     * goods' sizes. Otherwise the goods-level price summary is used.
     */
    private void refreshPriceModule(V2GoodsDetail detail) {
        if (detail == null) {
            return;
        }
        boolean sizeIdMatch = false;
        if (detail.sizes != null && mSelectedSize != null) {
            for (V2GoodsDetail.Size size : detail.sizes) {
                if (size.sizeId.equals(mSelectedSize.sizeId)) {
                    sizeIdMatch = true;
                }
            }
        }
        if (sizeIdMatch) {
            // A size that reports itself empty hides the whole price row, though its texts are
            // still filled in.
            mPriceLayout.setVisibility(mSelectedSize.isEmpty() ? View.GONE : View.VISIBLE);
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(mSelectedSize.jalsaliaPrice));
            mGoodOldPriceTv.setText(String.format(getResources().getString(R.string.good_detail_item_price),
                    StringUtil.formatPriceString(mSelectedSize.marketPrice)));
            mGoodDiscountTv.setText(formatDiscount(mSelectedSize.discount));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            // A single size has one price, so the label that marks a price range is hidden.
            mMultiLableView.setVisibility(View.GONE);
        } else {
            refreshGoodsPrice(detail);
        }
    }

    private void refreshGoodsPrice(V2GoodsDetail detail) {
        // Visibility is set before the null check, so missing data hides the price row and leaves
        // the old texts in place.
        mPriceLayout.setVisibility(detail == null || detail.priceSummary == null || detail.priceSummary.isEmpty() ? View.GONE : View.VISIBLE);
        if (detail == null || detail.priceSummary == null) {
            return;
        }
        try {
            mGoodVipPriceTv.setText(StringUtil.formatPriceString(detail.priceSummary.minJalsaliaPrice));
            mGoodOldPriceTv.setText(String.format(getResources().getString(R.string.good_detail_item_price),
                    StringUtil.formatPriceString(detail.priceSummary.maxMarketPrice)));
            mGoodOldPriceTv.setVisibility(View.VISIBLE);
            mGoodDiscountTv.setVisibility(View.VISIBLE);
            // The summary shows the lowest member price, the highest market price and the lowest
            // discount together.
            mGoodDiscountTv.setText(formatDiscount(detail.priceSummary.lowDiscount));
            // The range label appears when the lowest and highest member prices differ as floats,
            // e.g. "99" and "129" show it, while "99" and "99.00" do not.
            if (NumberUtils.getFloat(detail.priceSummary.maxJalsaliaPrice)
                    != NumberUtils.getFloat(detail.priceSummary.minJalsaliaPrice)) {
                mMultiLableView.setVisibility(View.VISIBLE);
            } else {
                mMultiLableView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a fraction into a tenths-based discount label: the parsed double is multiplied by 10
     * as a BigDecimal and printed as a double. For example "0.35" gives "3.5折" and "0.8" gives
     * "8.0折", because the double keeps its trailing ".0".
     */
    private String formatDiscount(String discount) {
        BigDecimal decimal = BigDecimal.valueOf(NumberUtils.getDouble(discount));
        BigDecimal margin = decimal.multiply(BigDecimal.valueOf(10));
        return margin.doubleValue() + "折";
    }

    /**
     * The coupon section is shown only when promotion info exists and has at least one coupon; in
     * every other case both the coupon row and the after-coupon price row are hidden.
     */
    private void setCouponData(V2GoodsDetail detail) {
        if (detail != null && detail.pmsInfo != null) {
            mCouponInfoLayout.setVisibility(View.VISIBLE);
            V2GoodsDetail.PmsInfo couponInfo = detail.pmsInfo;
            if (couponInfo.couponList != null && couponInfo.couponList.size() > 0) {
                mCouponSnapshot.setListData(couponInfo.couponList);
                // The listener is replaced on every refresh, so it always holds the current
                // detail. The coupon list loads only if the session is logged in when the login
                // callback runs.
                mCouponBtn.setOnClickListener(v -> Session.startNormalLogin(getContext(), userEntity -> {
                    if (Session.isLogin()) {
                        loadCouponList(detail.baseInfo.goodsId);
                    }
                }));
                // The coupon button is shown only when the goods' base info reports stock.
                mCouponBtn.setVisibility(detail.baseInfo != null && detail.baseInfo.hasStock() ? VISIBLE : GONE);

                boolean sizeIdMatch = false;
                // A missing size list becomes an empty list, so the loop runs zero times and falls
                // through to the summary price.
                for (V2GoodsDetail.Size size : detail.sizes != null ? detail.sizes : new ArrayList<V2GoodsDetail.Size>()) {
                    if (mSelectedSize != null && size.sizeId.equals(mSelectedSize.sizeId)) {
                        sizeIdMatch = true;
                    }
                }
                // A matched size shows its own after-coupon price without the range marker, and
                // hides the row if that price is empty.
                if (mSelectedSize != null && sizeIdMatch) {
                    mCouponPriceAfterLayout.setVisibility(TextUtils.isEmpty(mSelectedSize.couponAfterPrice) ? View.GONE : View.VISIBLE);
                    mCouponPriceAfterTv.setText(mSelectedSize.couponAfterPrice);
                    mCouponPriceAfterQiTv.setVisibility(View.GONE);
                } else if (detail.priceSummary != null && !TextUtils.isEmpty(detail.priceSummary.minCouponAfterPrice)) {
                    mCouponPriceAfterTv.setText(detail.priceSummary.minCouponAfterPrice);
                    mCouponPriceAfterLayout.setVisibility(View.VISIBLE);
                    // The range marker is shown when the summary's lowest and highest after-coupon
                    // prices differ as strings, e.g. "89" and "109".
                    boolean needQi = !detail.priceSummary.minCouponAfterPrice.equals(detail.priceSummary.maxCouponAfterPrice);
                    mCouponPriceAfterQiTv.setVisibility(needQi ? View.VISIBLE : View.GONE);
                } else {
                    mCouponPriceAfterLayout.setVisibility(View.GONE);
                }
            } else {
                mCouponInfoLayout.setVisibility(View.GONE);
                mCouponPriceAfterLayout.setVisibility(View.GONE);
            }
        } else {
            mCouponInfoLayout.setVisibility(View.GONE);
            mCouponPriceAfterLayout.setVisibility(View.GONE);
        }
    }

    private void setPmsData(V2GoodsDetail detail) {
        if (detail == null || detail.pmsInfo == null || detail.pmsInfo.activeTips == null || detail.pmsInfo.activeTips.isEmpty()) {
            mPmsLayout.setVisibility(View.GONE);
        } else {
            // Old rows are removed first; without this, each refresh would append a second copy of
            // every tip.
            mPmsLayout.removeAllViews();
            mPmsLayout.setVisibility(View.VISIBLE);
            for (V2GoodsDetail.PmsInfo.ActiveTips tips : detail.pmsInfo.activeTips) {
                View pmsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pms_item, null);
                TextView contentText = pmsView.findViewById(R.id.pms_content);
                View gotoGoodList = pmsView.findViewById(R.id.pms_goto_prolist);
                // Only tips with typeId 2 or 3 are clickable and show the arrow. They open the
                // promotion goods list for activityNo and record the click in two statistics
                // channels.
                if (tips.typeId == 2 || tips.typeId == 3) {
                    gotoGoodList.setVisibility(View.VISIBLE);
                    pmsView.setOnClickListener(v -> {
                        V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                        extra.isPMSList = true;
                        extra.actId = tips.activityNo;
                        extra.mOriginPage = "commodity_detail";
                        V2GoodsListActivity.startMe(getContext(), extra);
                        CpUtils.cpClickPms(tips.msg);
                        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_active);
                    });
                } else {
                    gotoGoodList.setVisibility(View.GONE);
                    // The listener is cleared on non-clickable rows.
                    pmsView.setOnClickListener(null);
                }
                contentText.setText(tips.msg);
                mPmsLayout.addView(pmsView);
            }
        }
    }

    /**
     * Shows a progress indicator, requests the coupons for goodsId, and hides the indicator on
     * both success and failure. On success it opens the coupon popup; a null result gives an empty
     * list rather than skipping the popup.
     */
    private void loadCouponList(final String goodsId) {
        FLowerSupport.showProgress(getContext());
        CouponCreator.getCouponController().requestGoodCouponList(goodsId, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                List couponList = new ArrayList<>();
                if (o != null) {
                    // The result is cast to a raw List, so the callback must deliver a List or
                    // null.
                    couponList.addAll((List) o);
                }
                FLowerSupport.hideProgress(getContext());
                V2GoodsCouponPopFragment.startMe(getContext(), "领取优惠券", goodsId, 0, couponList, null);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(getContext());
                FLowerSupport.showError(getContext(), vipAPIStatus.getMessage());
            }
        });
    }

    private void setRankingData(V2GoodsDetail detail) {
        if (detail != null && detail.topInfo != null) {
            mRankingLayout.setVisibility(View.VISIBLE);
            // rank is formatted with %d, so it must be an integral type, or String.format throws.
            mRankingText.setText(String.format("入选 %s第%d名", detail.topInfo.topSubName, detail.topInfo.rank));
            mRankingContent.setOnClickListener(v -> RankingActivity.startMe(getContext(), detail.topInfo.topId));
        } else {
            mRankingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The background image is always reloaded, center-cropped and then rounded with a 12.5dp
     * radius, whatever the response holds.
     */
    public void setAllowanceInfo(AllowanceResponse response) {
        int radius = AndroidUtils.dip2px(getContext(), 12.5f);
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), radius);
        transform.setNeedCorner(true, true, false, false);
        Glide.with(getContext()).load(R.mipmap.bg_goods_detail_allowance)
                .transform(new CenterCrop(), transform)
                .into(mAllowanceBg);
        // Only status 0 with allowance info shows anything; any other response hides the allowance
        // row, the baseline and the claim entry.
        if (response != null && response.status == 0 && response.allowanceInfo != null) {
            // Once accepted with zero remaining time, the allowance is used up, and the row,
            // baseline and claim entry are all hidden.
            boolean runOut = response.allowanceInfo.isAccept && response.allowanceInfo.remainTime == 0;
            if (runOut) {
                mAllowanceLayout.setVisibility(View.GONE);
                baseline.setVisibility(View.GONE);
                mAllowanceGetLayout.setVisibility(View.GONE);
            } else {
                // The claim entry shows only while the allowance is not yet accepted. For a
                // logged-out user with an unaccepted allowance, the claim entry stays visible
                // while the row and the baseline are hidden.
                mAllowanceGetLayout.setVisibility(response.allowanceInfo.isAccept ? View.GONE : View.VISIBLE);
                baseline.setVisibility(response.allowanceInfo.isAccept ? View.GONE : View.VISIBLE);
                if (Session.isLogin()) {
                    mAllowanceLayout.setVisibility(View.VISIBLE);
                    // Login forces the baseline visible, overriding the value set just above.
                    baseline.setVisibility(View.VISIBLE);
                    mAllowanceText.setText(String.format("新人津贴最高抵扣%s元", response.allowanceInfo.amount));
                    mAllowanceTimer.setDayStartLabel("剩");
                    // The timer is started with remainTime even when it is hidden because the
                    // allowance is not yet accepted.
                    mAllowanceTimer.setVisibility(response.allowanceInfo.isAccept ? View.VISIBLE : View.GONE);
                    mAllowanceTimer.startTimer(response.allowanceInfo.remainTime);
                } else {
                    mAllowanceLayout.setVisibility(View.GONE);
                    baseline.setVisibility(View.GONE);
                }
            }
        } else {
            baseline.setVisibility(View.GONE);
            mAllowanceLayout.setVisibility(View.GONE);
            mAllowanceGetLayout.setVisibility(View.GONE);
        }
        // The bind button follows login state alone, regardless of the response.
        mAllowanceBindBtn.setVisibility(Session.isLogin() ? View.VISIBLE : View.GONE);
        // Each call replaces the listener. The click event records whether the user was logged in
        // as 1 or 0.
        mAllowanceGetLayout.setOnClickListener(v -> {
            ActiveGoodsDetailNewborndvertisementParam param = new ActiveGoodsDetailNewborndvertisementParam(Session.isLogin() ? 1 : 0);
            StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_newborn_advertisement, param);
            if (!Session.isLogin()) {
                // After a successful login, the allowance info is fetched again and passed back
                // into setAllowanceInfo, so the view re-renders before any navigation.
                Session.startNormalLogin(getContext(), new SessionCallback() {
                    @Override
                    public void callback(UserEntity userEntity) {
                        mAllowanceBindBtn.setVisibility(Session.isLogin() ? View.VISIBLE : View.GONE);
                        if (Session.isLogin()) {
                            FLowerSupport.showProgress(getContext());
                            FlowerAllowanceManager.getInstance().requestAllowanceInfo(new VipAPICallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    FLowerSupport.hideProgress(getContext());
                                    AllowanceResponse response = (AllowanceResponse) o;
                                    setAllowanceInfo(response);
                                    // Status 0 opens the allowance page; status 1 shows the
                                    // server's message; any other status only re-renders.
                                    if (response.status == 0) {
                                        AllowanceInfoActivity.startMe(getContext());
                                    } else if (response.status == 1) {
                                        FLowerSupport.showTip(getContext(), response.statusMsg);
                                    }
                                }

                                @Override
                                public void onFailed(VipAPIStatus vipAPIStatus) {
                                    super.onFailed(vipAPIStatus);
                                    FLowerSupport.hideProgress(getContext());
                                    FLowerSupport.showTip(getContext(), vipAPIStatus.getMessage());
                                }
                            });
                        }
                    }
                });
            } else {
                AllowanceInfoActivity.startMe(getContext());
            }
        });
    }

    private void setMarketTag(V2GoodsDetail detail) {
        // With no tags, the view falls back to the default gradient background, hides the tag
        // image and drops the click, so a stale tag from earlier goods cannot stay clickable.
        if (detail == null || detail.marketingTag == null || detail.marketingTag.size() <= 0) {
            mMarketTagIv.setVisibility(View.GONE);
            mMarketTagBg.setImageResource(R.drawable.bg_shape_ffffff_f4f4f4_gradient);
            mMarketTagLayout.setOnClickListener(null);
        } else {
            // Only the first tag is used.
            V2GoodsDetail.MarketingTag marketingTag = detail.marketingTag.get(0);
            mMarketTagIv.setVisibility(View.VISIBLE);
            // The text image falls back to a transparent drawable and the background falls back to
            // the same gradient as the no-tag case, so a failed load matches the empty state.
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(marketingTag.tagTextImg))
                    .apply(new RequestOptions().placeholder(R.drawable.transparent)
                            .error(R.drawable.transparent)
                            .transforms(new FitCenter()))
                    .into(mMarketTagIv);
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(marketingTag.tagBgImg))
                    .apply(new RequestOptions().placeholder(R.drawable.bg_shape_ffffff_f4f4f4_gradient)
                            .error(R.drawable.bg_shape_ffffff_f4f4f4_gradient)
                            .transforms(new CenterCrop()))
                    .into(mMarketTagBg);
            mMarketTagLayout.setOnClickListener(v -> {
                // A tag without a name makes the click do nothing. A named tag opens a search for
                // that name and uploads the same name as the event keyword.
                if (!TextUtils.isEmpty(marketingTag.tagName)) {
                    SearchParam param = new SearchParam.Builder(getContext())
                            .keyword(marketingTag.tagName).build();
                    SearchResultActivity.startMe(param);

                    ActiveWaistbandsParam activeParam = new ActiveWaistbandsParam();
                    activeParam.keyWord = marketingTag.tagName;
                    StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.waistbands, activeParam);
                }
            });
        }
    }

    /**
     * Looks up every child inside this view's own subtree; it must run after inflation, and each
     * ID must exist in the layout for later calls to work.
     */
    private void findView() {
        mGoodTitleTv = findViewById(R.id.tv_good_detail_title);
        mGoodVipPriceTv = findViewById(R.id.tv_good_detail_vip_price);
        mGoodOldPriceTv = findViewById(R.id.tv_good_detail_old_price);
        mPriceLayout = findViewById(R.id.good_detail_price_layout);
        mGoodDiscountTv = findViewById(R.id.tv_detail_discount);
        mMultiLableView = findViewById(R.id.tv_good_detail_market_multi_price);
        mCouponInfoLayout = findViewById(R.id.detail_coupon_layout_info);
        mCouponPriceAfterTv = findViewById(R.id.detail_coupon_price_after_tv);
        mCouponPriceAfterQiTv = findViewById(R.id.detail_coupon_price_after_tv_qi);
        mCouponPriceAfterLayout = findViewById(R.id.detail_coupon_price_after_layout);
        mCouponBtn = findViewById(R.id.detail_coupon_btn);
        mCouponSnapshot = findViewById(R.id.detail_coupon_snapshot);
        mPmsLayout = findViewById(R.id.pms_layout);
        mRankingLayout = findViewById(R.id.good_detail_ranking);
        mRankingText = findViewById(R.id.good_detail_ranking_text);
        mRankingContent = findViewById(R.id.good_detail_ranking_content);
        mAllowanceLayout = findViewById(R.id.goods_detail_allowance_layout);
        mAllowanceBg = findViewById(R.id.goods_detail_allowance_bg);
        mAllowanceText = findViewById(R.id.goods_detail_allowance_text);
        mAllowanceTimer = findViewById(R.id.goods_detail_allowance_timer);
        mAllowanceGetLayout = findViewById(R.id.goods_detail_allowance_get_layout);
        mAllowanceBindBtn = findViewById(R.id.detail_allowance_bind);
        baseline = findViewById(R.id.baseline);
        mMarketTagIv = findViewById(R.id.goods_detail_market_tag);
        mMarketTagBg = findViewById(R.id.goods_detail_market_tag_bg);
        mMarketTagLayout = findViewById(R.id.goods_detail_market_tag_layout);
    }
}
