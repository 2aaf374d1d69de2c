/*
 * Shows ads and recommended goods in a two-column staggered grid. requestAdList fetches ads for
 * one zone chosen by isJustCheckIn, keeps them in posterAds, passes a copy to CpsAdAdapter and the
 * list to the view model, and then starts the recommend goods load through
 * V2RecommendGoodsListHelper, whether or not the ad call succeeded. CpsAdAdapter turns each ad
 * into a TYPE_AD item that AdProvider renders with AdViewHolder, which sizes the image from the
 * ad's own dimensions to the display width and dispatches the ad on tap. Call setJustCheckIn
 * before requestAdList so the ad zone and the goods scene match.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;
import com.jalsalia.vshhc.sale.viewmodel.CpsOfficerMainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class CpsOfficerListView extends RecyclerView {
    private CpsAdAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    CpsOfficerMainViewModel viewModel;
    /**
     * Ads from the last request; emptied at the start of each requestAdList and filled only from a
     * successful response.
     */
    List<SalesADDataItemV2> posterAds = new ArrayList<>();
    V2RecommendGoodsListHelper recommendGoodsListHelper;

    /**
     * Chooses both the ad zone in requestAdList and the recommend scene; false until
     * setJustCheckIn is called.
     */
    boolean isJustCheckIn;
    public CpsOfficerListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Two vertical columns; rows the adapter marks as full span stretch across both.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        adapter = new CpsAdAdapter();
        // Rows of view type TYPE_AD are created by AdProvider.
        adapter.registerProvider(CpsAdAdapter.TYPE_AD, new AdProvider());

        setAdapter(adapter);

        // isJustCheckIn is still false during construction, so the helper starts with CPS_MAIN
        // until setJustCheckIn switches it.
        recommendGoodsListHelper = new V2RecommendGoodsListHelper(getContext(), isJustCheckIn ? V2RecommendGoodsListParam.Scence.CPS_CHECK_IN : V2RecommendGoodsListParam.Scence.CPS_MAIN);
        recommendGoodsListHelper.onAttachRecycleView(this);
    }

    //请求广告数据
    public void requestAdList() {
        // Clearing first means a failed request leaves no ads, so refreshList then shows an empty
        // ad list.
        posterAds.clear();
        List<String> zoneIdList = new ArrayList<>();
        // The flag is read when the call is made, so a later setJustCheckIn only affects the next
        // request.
        String zoneId = isJustCheckIn ? "1100" : "1079";
        zoneIdList.add(zoneId);

        // With one id the joined string is just that id; more ids would be separated by commas.
        String zoneIds = TextUtils.join(",", zoneIdList);
        AdvertNetworks.getBatchAds(zoneIds, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // A null response leaves the map null and goes straight to refreshList.
                AdDataResponse response = (AdDataResponse) result;
                Map<String, List<SalesADDataItemV2>> batchAdsContainer = null;
                if (response != null) {
                    batchAdsContainer = ArrayUtils.convert(response.list);
                }

                if (batchAdsContainer != null) {
                    // The result map is looked up by the same zone id that was requested; a
                    // missing key adds nothing.
                    List<SalesADDataItemV2> itemV2List = batchAdsContainer.get(zoneId);
                    if (itemV2List != null) {
                        posterAds.addAll(itemV2List);
                    }
                }
                // On either outcome the ad rows are refreshed first and the recommend goods load
                // starts after them.
                refreshList();
                recommendGoodsListHelper.loadRecommendData(getContext());
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                refreshList();
                recommendGoodsListHelper.loadRecommendData(getContext());
            }
        });
    }


    /**
     * Sends a copy of posterAds to the adapter and marks the poster ads as loaded on the view
     * model, even when no ads came back.
     */
    private void refreshList() {
        List<SalesADDataItemV2> adList = new ArrayList<>();
        adList.addAll(posterAds);
        setListData(adList);

        if (viewModel != null) {
            viewModel.setHasLoadPosterAd(true);
            viewModel.setPosterAds(posterAds);
        }
    }

    /**
     * If no view model is set when the ad request finishes, refreshList skips the view model
     * update.
     */
    public void setViewModel(CpsOfficerMainViewModel viewModelParam) {
        this.viewModel = viewModelParam;
    }
    public void setListData(List<SalesADDataItemV2> dataList) {
        adapter.refreshAdList(dataList);
    }

    /**
     * Gives the header to the adapter and rebuilds the items so the header shows.
     */
    public void setHeaderView(View headerView) {
        adapter.setHeaderView(headerView);
        adapter.refresh();
    }

    /**
     * The recommend scene changes at once; the ad zone changes only on the next requestAdList.
     */
    public void setJustCheckIn(boolean justCheckIn) {
        isJustCheckIn = justCheckIn;
        recommendGoodsListHelper.setScene(isJustCheckIn ? V2RecommendGoodsListParam.Scence.CPS_CHECK_IN : V2RecommendGoodsListParam.Scence.CPS_MAIN);
    }

    /**
     * Extends the recommend goods adapter with ad rows supplied through getOtherListItem.
     */
    public static class CpsAdAdapter extends V2RecommendGoodsAdapter {
        /**
         * View type 0x101 (257); the same value tags the ad items and registers AdProvider.
         */
        public static int TYPE_AD = 0x101;
        private List<SalesADDataItemV2> saleAds = new ArrayList<>();
        public void refreshAdList(List<SalesADDataItemV2> adList) {
            // Replaces the ads already held with the new ones.
            saleAds.clear();
            saleAds.addAll(adList);
            // Rebuilds the items so getOtherListItem sees the new ads.
            refresh();
        }

        /**
         * Wraps each ad in a WrapperModel tagged TYPE_AD; an empty ad list yields no extra items.
         */
        @Override
        public List<QuickItemModel> getOtherListItem() {
            List<QuickItemModel> result = new ArrayList<>();
            for (SalesADDataItemV2 item : saleAds) {
                WrapperModel model = new WrapperModel();
                model.type = TYPE_AD;
                model.data = item;
                result.add(new QuickItemModel(model, model.type));
            }
            return result;
        }

        @Override
        public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
            // The parent binds the row first; only the span is adjusted here.
            super.onBindViewHolder(holder, position);
            int type = getItemViewType(position);
            // header, title and divider rows keep their own span
            if (type != 998 && type != 10001 && type != 1002) {
                // Every other type, TYPE_AD included, is set to full span; the instanceof check
                // skips params that do not come from a staggered grid.
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    params.setFullSpan(true);
                }
            }
        }
    }

    /**
     * 广告位
     */
    public class AdProvider extends IQuickItemProvider {
        /**
         * Each call builds a new AdViewHolder; the data arrives later through setValue.
         */
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new AdViewHolder(parent);
        }
    }

    /**
     * Holds one ad image scaled to the display width and opens the ad when tapped.
     */
    private class AdViewHolder extends QuickMultiViewHolder<WrapperModel> {

        ImageView imageView;
        /**
         * Display width in pixels, read once when the holder is created.
         */
        int maxWidth;
        Context context;

        public AdViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_main_adview_layout, parent, false));
            context = parent.getContext();
            imageView = itemView.findViewById(R.id.item_recy_adview_gif_image);

            maxWidth = AndroidUtils.getDisplayWidth();
        }

        /**
         * The height is set only when the ad gives both a positive width and height; otherwise the
         * image keeps its current params.
         */
        @Override
        public void setValue(WrapperModel wrapperModel,  int position) {
            SalesADDataItemV2 data = (SalesADDataItemV2) wrapperModel.data;

            if (data != null && data.getAdImage() != null) {
                try {
                    int height = data.getImageHeight();
                    int width = data.getImageWidth();
                    if (height > 0 && width > 0) {
                        // 有高宽属性
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams == null) {
                            // Falls back to MATCH_PARENT by WRAP_CONTENT params when the image has
                            // none yet.
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Keeps the aspect ratio at full display width; for example, a 750 by 300
                        // image on a 1080 px display gets 1080 * 300 / 750 = 432 px.
                        layoutParams.height = Math.round(maxWidth * (float) height / width);
                        layoutParams.width = maxWidth;
                        imageView.setLayoutParams(layoutParams);
                    }
                } catch (Exception ignore) {
                }
            }
            String url = data != null ? data.getImageUrl() : "";
            GlideUtils.loadRoundCornersImage(context, url, imageView, -1, -1, 0.0F, false, false, false, false, -1, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // A failed load hides the image; returning false lets Glide still apply its
                    // own failure handling to the target.
                    imageView.setVisibility(GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Made visible again on success, since a reused holder may have been hidden by
                    // an earlier failure.
                    imageView.setVisibility(VISIBLE);
                    return false;
                }
            });

            imageView.setOnClickListener(view -> {
                // A tap passes the bound ad to AdDispatchManager.
                AdDispatchManager.dispatchAd(context, data);
            });
        }

        /**
         * Clears the image and collapses it to zero height at display width; setValue sets a
         * height again only for ads with a known size.
         */
        public void reset() {
            imageView.setImageDrawable(null);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = 0;
            layoutParams.width = maxWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
