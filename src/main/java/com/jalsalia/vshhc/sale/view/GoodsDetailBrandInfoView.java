/*
 * Shows a product's brand block on the goods detail screen: logo, name, follower count, a
 * follow/unfollow toggle and a strip of the brand's goods loaded from the network. setData runs
 * three steps in order: setBrandData fills the fixed fields and seeds mFollowedCount, setFavData
 * sets the follow icon and wires the toggle, and requestBrandList fetches the first page of the
 * brand's goods. mFollowedCount is shared between the seed and the toggle callbacks, which move it
 * by one on each successful add or delete. The hasInit flag makes every setData call after the
 * first skip the fetch.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailBrandParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.event.BrandFavEvent;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页面-品牌信息
 */

public class GoodsDetailBrandInfoView extends LinearLayout {
    /**
     * Set once requestBrandList has sent its request, so the brand goods list is requested at most
     * once per view instance.
     */
    boolean hasInit = false;
    ImageView mBrandImageIv;
    ImageView mIvBg;
    private String mBrandName;
    TextView mBrandGoodsTitle;
    DetailBrandRecommendScrollView mRecommendBrandView;

    TextView mBrandInfoNameTv;
    TextView mBrandInfoContentTv;
    ImageView mBgGray;
    /**
     * Follower count currently on screen: seeded by setBrandData from brandAttentionNumber, then
     * raised or lowered by one in the toggle's success callbacks.
     */
    private int mFollowedCount = 0;
    TextView mFoucsCountTv;
    View mFavLayout;
    ImageView mFavBrandIv;
    View mBtnBrandDetail;

    /**
     * Inflates detail_brand_layout into this view before findView, because findView looks up ids
     * in that inflated tree.
     */
    public GoodsDetailBrandInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.detail_brand_layout, this, true);
        findView();
    }

    /**
     * setBrandData must run before setFavData so the toggle callbacks start from the server's
     * follower count. A null detail makes all three steps return without changes.
     */
    public void setData(final V2GoodsDetail goodDetail) {
        setBrandData(goodDetail);
        setFavData(goodDetail);
        requestBrandList(goodDetail);
    }

    /**
     * isFavBrand == 1 means the user already follows the brand and picks the filled icon; any
     * other value shows the white outline icon.
     */
    private void setFavData(final V2GoodsDetail goodDetail) {
        if (goodDetail == null) return;
        if (goodDetail.extInfo.isFavBrand == 1) {
            mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
        } else {
            mFavBrandIv.setImageResource(R.mipmap.ic_detail_fav_white);
        }

        // With no brand store sn, the follow area is hidden and no click listener is attached.
        if (goodDetail.brandStoreInfo == null || TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
            mFavLayout.setVisibility(GONE);
        } else {
            String brandSn = goodDetail.brandStoreInfo.brandStoreSn;
            if (TextUtils.isEmpty(brandSn)) return;
            // The listener captures goodDetail and reads isFavBrand at click time. After a
            // successful toggle, the next click therefore performs the opposite request.
            mFavLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_follow_brand);
                    if (TextUtils.isEmpty(brandSn)) return;
                    // Only a logged-in result sends a request; when isLogin is false the click
                    // does nothing further.
                    AccountHelper.checkLogin(getContext(), new AccountHelper.AccountCallback() {
                        @Override
                        public void UserInfo(boolean isLogin, UserEntity userEntity) {
                            if (isLogin) {
                                if (goodDetail.extInfo.isFavBrand == 1) {
                                    // Icon, flag and count change only in onSuccess, so a failed
                                    // request leaves the view as it was. The click_id "2" event
                                    // below fires as soon as the request is sent, whatever its
                                    // outcome.
                                    FollowNetworks.deleteBrandV2(brandSn, new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            mFavBrandIv.setImageResource(R.mipmap.ic_detail_fav_white);
                                            goodDetail.extInfo.isFavBrand = 0;
                                            mFollowedCount = mFollowedCount - 1;
                                            setFavCount(mFollowedCount);
                                            ToastUtils.showToast(getResources().getString(R.string.toast_cancel_fav));
                                            // Other EventBus subscribers learn which brand sn was
                                            // unfollowed (false) so they can update their own
                                            // state.
                                            EventBus.getDefault().post(new BrandFavEvent(brandSn, false));
                                        }
                                    });
                                    CpEvent.trig(CpBaseDefine.EVENT_CLICK_BRAND_FOLLOW, CpEvent.JsonKeyValuePairToString("click_id", "2"));
                                } else {
                                    FollowNetworks.addBrandV2(brandSn, new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            mFavBrandIv.setImageResource(R.drawable.ic_details_fav);
                                            goodDetail.extInfo.isFavBrand = 1;
                                            mFollowedCount = mFollowedCount + 1;
                                            setFavCount(mFollowedCount);
                                            // When Utils.checkTimesDo(3,
                                            // "three_times_foucs_brands") returns true, a separate
                                            // first_three_toast_add_fav string is shown instead of
                                            // the usual toast_add_fav.
                                            if (Utils.checkTimesDo(3, "three_times_foucs_brands")) {
                                                ToastUtils.showToast(getResources().getString(R.string.first_three_toast_add_fav));
                                            } else {
                                                ToastUtils.showToast(getResources().getString(R.string.toast_add_fav));
                                            }
                                            EventBus.getDefault().post(new BrandFavEvent(brandSn, true));
                                        }
                                    });
                                    // click_id "1" marks a follow click, as "2" marks an unfollow
                                    // click in the other branch.
                                    CpEvent.trig(CpBaseDefine.EVENT_CLICK_BRAND_FOLLOW, CpEvent.JsonKeyValuePairToString("click_id", "1"));
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Formats the count into the good_brand_foucs_count string. Traced: 120 gives "99+", 200 gives
     * "200".
     */
    private void setFavCount(int num) {
        String numStr = num < 150 ? "99+" : num + "";
        mFoucsCountTv.setText(getResources().getString(R.string.good_brand_foucs_count, numStr));
    }

    /**
     * Returns early on a null detail, after the first call, or when the brand has no store sn.
     * Otherwise it asks for page 1, with 10 items, of the BRAND goods source filtered by that sn.
     */
    public void requestBrandList(V2GoodsDetail goodDetail) {
        if (goodDetail == null) {
            return;
        }
        if (hasInit) {
            return;
        }
        if (goodDetail.brandStoreInfo == null || TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
            return;
        }
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.BRAND, null);
        param.pageSize = 10;
        param.pageNum = 1;
        param.brandStoreSn = goodDetail.brandStoreInfo.brandStoreSn;
        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // Only a V2GoodsListResponse updates the view; any other result object is ignored.
                if (object instanceof V2GoodsListResponse) {
                    V2GoodsListResponse goodsListResponse = (V2GoodsListResponse) object;
                    if (goodsListResponse.brandSummary != null) {
                        mBrandInfoContentTv.setText(goodsListResponse.brandSummary.brandSlogan);
                        // The slogan replaces the empty text set by setBrandData, and the
                        // atmosphere image fills the background.
                        loadImageBg2(goodsListResponse.brandSummary.brandAtmosphereUrl);
                    }
                    // The strip and its title appear only for more than three goods. With exactly
                    // 3, they keep their layout visibility, but the brand detail button below
                    // still shows because it needs just one item.
                    if (goodsListResponse.goodsList != null && goodsListResponse.goodsList.size() > 3) {
                        mRecommendBrandView.setVisibility(VISIBLE);
                        mRecommendBrandView.setList(goodsListResponse.goodsList);
                        mBrandGoodsTitle.setVisibility(VISIBLE);
                    }
                    mBtnBrandDetail.setVisibility(goodsListResponse.goodsList == null || goodsListResponse.goodsList.size() <= 0 ? GONE : VISIBLE);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // A failed request also hides the follow area, so the user cannot follow the brand
                // from this view.
                mRecommendBrandView.setVisibility(GONE);
                mBrandGoodsTitle.setVisibility(GONE);
                mFavLayout.setVisibility(GONE);
            }
        });

        // Set right after sending the request and before any callback, so later calls skip the
        // fetch even if this request fails.
        hasInit = true;
    }

    /**
     * Fills the logo, name and follower count from brandStoreInfo. It does nothing when the detail
     * or its brandStoreInfo is null.
     */
    private void setBrandData(V2GoodsDetail goodDetail) {
        if (goodDetail == null || goodDetail.brandStoreInfo == null) {
            return;
        }
        // With no logo URL, only the default background is set and the view's visibility is left
        // as it was. With a URL, the view is made visible and Glide loads the logo, using the same
        // default drawable as placeholder.
        if (TextUtils.isEmpty(goodDetail.brandStoreInfo.brandLogo)) {
            mBrandImageIv.setBackgroundResource(R.drawable.gooddetail_logo_default_bg);
        } else {
            mBrandImageIv.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), mBrandImageIv, goodDetail.brandStoreInfo.brandLogo, R.drawable.gooddetail_logo_default_bg, 0.0f, false, false);
        }
        // Name and count are filled only when a store sn exists. The content text is cleared so an
        // earlier slogan does not stay until requestBrandList's callback sets the new one.
        if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
            if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandShowName)) {
                mBrandName = goodDetail.brandStoreInfo.brandShowName;
            } else {
                mBrandName = "";
            }
            mBrandInfoNameTv.setText(mBrandName);
            mBrandInfoContentTv.setText("");
            // The assignment inside the argument seeds mFollowedCount and displays it in one step.
            setFavCount(mFollowedCount = goodDetail.brandStoreInfo.brandAttentionNumber);
        }

        // The listener is always attached, but it checks the sn at click time. It opens
        // V2GoodsListActivity for this single brand; title and brandName stay unset when
        // brandShowName is empty.
        mBtnBrandDetail.setOnClickListener((View view) -> {
            if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandStoreSn)) {
                V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                extra.isSingleBrand = true;
                extra.brandSn = goodDetail.brandStoreInfo.brandStoreSn;

                if (!TextUtils.isEmpty(goodDetail.brandStoreInfo.brandShowName)) {
                    extra.title = goodDetail.brandStoreInfo.brandShowName;
                    extra.brandName = goodDetail.brandStoreInfo.brandShowName;
                }

                V2GoodsListActivity.startMe(getContext(), extra);

                StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.goodsDetail_brand, new ActiveGoodsDetailBrandParam(goodDetail.brandStoreInfo.brandShowName));
            }
        });
    }

    /**
     * Loads the brand atmosphere image centre-cropped into the background and falls back to
     * bg_brand_atmosphere if loading fails.
     */
    private void loadImageBg2(String imgId) {
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.bg_brand_atmosphere);
        Glide.with(getContext())
                .load(GlideUtils.getGlideUrl(imgId))
                .apply(options)
                .into(mIvBg);
    }


    /**
     * Binds the child views by id; each lookup assumes the id exists in detail_brand_layout.
     */
    private void findView() {
        mBrandImageIv = (ImageView) findViewById(R.id.detail_brand_icon_img);
        mIvBg = (ImageView) findViewById(R.id.detail_brand_bg);
        mRecommendBrandView = (DetailBrandRecommendScrollView) findViewById(R.id.brand_recommend_view);
        mBrandGoodsTitle = findViewById(R.id.detail_brand_title);
        mBrandInfoNameTv = (TextView) findViewById(R.id.tv_brand_name);
        mBrandInfoContentTv = (TextView) findViewById(R.id.tv_brand_content);
        mFoucsCountTv = (TextView) findViewById(R.id.focus_count_tv);
        mBgGray = (ImageView) findViewById(R.id.detail_brand_bg_gray);
        mFavLayout = findViewById(R.id.fav_layout);
        mFavBrandIv = findViewById(R.id.fav_iv);
        mBtnBrandDetail = findViewById(R.id.detail_brand_detail);
    }
}
