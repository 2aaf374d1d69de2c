/*
 * Adds a detail-image section and a recommendation section to the recommend-goods adapter for a
 * goods detail list. Each section first shows a placeholder row and switches to real rows after a
 * 300 ms timer. getOtherListItem builds the image section from selectColor, the initDctImage flag
 * and the rows made by setDctImageURLs, and getRecomendItems builds the recommendation section
 * from the config check and initRecommend. The image timer sets initDctImage and calls refresh,
 * while the recommendation timer sets initRecommend and asks listView to load data, so setListView
 * must run before that timer ends.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.holder.GoodsDetailDctImageEmptyHolder;
import com.jalsalia.vshhc.sale.holder.GoodsDetailDctImageHolder;
import com.jalsalia.vshhc.sale.holder.GoodsDetailDctImagePlaceHolder;
import com.jalsalia.vshhc.sale.holder.GoodsDetailDctImageTitleHolder;
import com.jalsalia.vshhc.sale.holder.GoodsDetailRecommendPlaceHolder;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.DctImageModel;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapterV3 extends V2RecommendGoodsAdapter{

    /**
     * View type of the heading row that opens the detail-image section; it is added whenever a
     * color is selected.
     */
    public static final int TYPE_DCIMAGE_PHOTO_TITLE= 9;

    /**
     * 图文详情
     */
    public static final int TYPE_DCIMAGE_PHOTO = 16;

    /**
     * 图文详情 空数据
     */
    public static final int TYPE_DCIMAGE_PHOTO_EMPTY = 17;


    /**
     * Row type shown in place of the images while initDctImage is still false.
     */
    public static final int TYPE_DCIMAGE_PHOTO_PLACEHOLDER = 18;

    /**
     * Row type shown in the recommendation section while initRecommend is still false.
     */
    public static final int TYPE_RECOMMEND_PLACEHOLDER = 19;

    /**
     * False until the image timer finishes or setInitDctImage(true) is called; while false, only a
     * placeholder row follows the image heading.
     */
    private boolean initDctImage;


    /**
     * Image rows built by setDctImageURLs; the same list object is cleared and refilled on each
     * call rather than replaced.
     */
    private List<WrapperModel> dctImageUrls = new ArrayList<>();

    private List<V2GoodsDetail> goodsDetails;

    /**
     * While null, neither getOtherListItem nor getRecomendItems produces any rows.
     */
    private V2GoodsDetail selectColor;

    /**
     * Pixel value of 35dp plus 48dp, each converted separately with the constructor's context.
     */
    public int topOffset;
    /**
     * The recommendation timer calls loadRecommendData on this view when it finishes.
     */
    public GoodsDetailRecyclerView listView;

    /**
     * Registers one provider for each extra row type built in getOtherListItem and
     * getRecomendItems, each given this adapter.
     */
    public GoodsDetailAdapterV3(Context context) {
        topOffset=AndroidUtils.dip2px(context,35)+AndroidUtils.dip2px(context,48);

        registerProvider(TYPE_DCIMAGE_PHOTO, new GoodsDetailDctImageHolder.Provider(this));
        registerProvider(TYPE_DCIMAGE_PHOTO_EMPTY, new GoodsDetailDctImageEmptyHolder.Provider(this));
        registerProvider(TYPE_DCIMAGE_PHOTO_PLACEHOLDER, new GoodsDetailDctImagePlaceHolder.Provider(this));

        registerProvider(TYPE_DCIMAGE_PHOTO_TITLE, new GoodsDetailDctImageTitleHolder.Provider(this));

        registerProvider(TYPE_RECOMMEND_PLACEHOLDER, new GoodsDetailRecommendPlaceHolder.Provider(this));
    }

    @Override
    public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
        // The base adapter binds first; only the span is adjusted afterwards.
        super.onBindViewHolder(holder, position);
        int type=getItemViewType(position);
        // Apart from the types 998, 10001 and 1002, every item spans the full width
        if (type!=998&&type!=10001
                && type!=1002){
            // Only staggered grid layout params carry a full-span flag, so under any other layout
            // the item is left unchanged.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    }

    /**
     * Delay in milliseconds used as both the length and the tick interval of each loading timer,
     * so the timer acts as a single 300 ms delay whose work is in onFinish.
     */
    public static final int TIMER_LOADING_TIME =300;
    public void setListView(GoodsDetailRecyclerView listView) {
        this.listView = listView;
    }

    @Override
    public List<QuickItemModel> getOtherListItem() {
        // Returns nothing without a selected color; otherwise a heading followed by exactly one of
        // a placeholder (not yet initialized), the image rows, or one empty row (initialized with
        // no URLs). For example, three URLs after the timer fires give a heading plus three image
        // rows.
        List<QuickItemModel> models=new ArrayList<>();
        if (selectColor!=null) {

            WrapperModel dctImageTitle=new WrapperModel();
            dctImageTitle.type=TYPE_DCIMAGE_PHOTO_TITLE;

            models.add(new QuickItemModel(dctImageTitle, dctImageTitle.type));

            if (!initDctImage){
                WrapperModel placeHolder = new WrapperModel();
                placeHolder.type=TYPE_DCIMAGE_PHOTO_PLACEHOLDER;
                models.add(new QuickItemModel(placeHolder, placeHolder.type));
            } else if (dctImageUrls != null && dctImageUrls.size() != 0){
                for (WrapperModel wrapperModel : dctImageUrls) {
                    models.add(new QuickItemModel(wrapperModel, wrapperModel.type));
                }
            } else {

                WrapperModel empty = new WrapperModel();
                empty.type=TYPE_DCIMAGE_PHOTO_EMPTY;
                models.add(new QuickItemModel(empty, empty.type));
            }
        }
        return models;
    }

    /**
     * 设置图文详情图片
     */
    public void setDctImageURLs(List<String> urls){
        // Rebuilds the rows from scratch, tagging each with its index in urls in both the
        // DctImageModel and the wrapper; null urls leaves the list empty, which later shows the
        // empty row.
        dctImageUrls.clear();
        if (urls!=null){
            for (int i=0;i<urls.size();i++){
                String url=urls.get(i);
                WrapperModel model=new WrapperModel();
                DctImageModel image=new DctImageModel();
                image.imageUrl=url;
                image.position=i;
                model.data=image;
                model.type=TYPE_DCIMAGE_PHOTO;
                model.position=i;
                dctImageUrls.add(model);
            }
        }
        // Runs even when urls is null, so the cleared list is reflected.
        refresh();
    }

    public void setSelectColor(V2GoodsDetail selectColor) {
        this.selectColor = selectColor;
    }

    public void setGoodsDetails(List<V2GoodsDetail> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public V2GoodsDetail getSelectColor() {
        return selectColor;
    }

    public boolean isInitDctImage() {
        return initDctImage;
    }

    public void setInitDctImage(boolean initDctImage) {
        this.initDctImage = initDctImage;
    }

    /**
     * Pending image delay, kept so a restart or stop can cancel it.
     */
    CountDownTimer initDctImageTimer;
    public void stopDctImageTimer() {
        if (initDctImageTimer != null){
            initDctImageTimer.cancel();
        }
    }

    public void startDctImageTimer(){
        // Cancelling first makes repeated calls restart the 300 ms delay instead of running two
        // timers.
        stopDctImageTimer();
        // Once initialized, no timer is started.
        if (!initDctImage){
            initDctImageTimer=new CountDownTimer(TIMER_LOADING_TIME, TIMER_LOADING_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The flag is flipped before refresh so getOtherListItem switches from the
                    // placeholder to the images or the empty row.
                    setInitDctImage(true);
                    System.out.println("商品图文详情调试 init完成 开始加载图片");
                    refresh();
                }
            };
            initDctImageTimer.start();
        }
    }

    CountDownTimer initRecommendTimer;
    public void stopRecommendTimer() {
        if (initRecommendTimer != null){
            initRecommendTimer.cancel();
        }
    }

    public void startRecommendTimer(){
        stopRecommendTimer();
        // Once initRecommend is set, no new timer is started.
        if (!initRecommend){
            initRecommendTimer=new CountDownTimer(TIMER_LOADING_TIME, TIMER_LOADING_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                   // Setting the flag before loading makes getRecomendItems return the base
                   // adapter's items instead of the placeholder.
                   initRecommend=true;
                   listView.loadRecommendData();
                }
            };
            initRecommendTimer.start();
        }
    }


    @Override
    public List<QuickItemModel> getRecomendItems() {
        // Empty when recommendations are off or no color is selected, one placeholder row before
        // initRecommend is set, and the base adapter's items afterwards.
        List<QuickItemModel> models=new ArrayList<>();

        if (!isRecommendOpen() || selectColor == null){
            return new ArrayList<>();
        }

        if (isInitRecommend()){
            return super.getRecomendItems();
        } else {

            WrapperModel dctImageTitle=new WrapperModel();
            dctImageTitle.type=TYPE_RECOMMEND_PLACEHOLDER;
            models.add(new QuickItemModel(dctImageTitle,dctImageTitle.type));
        }

        return models;
    }

    /**
     * 猜你喜欢功能，各种配置是否允许
     */
    public boolean isRecommendOpen(){
        // Both the global recommend setting and the A/B test for the goods detail page must pass.
        return RecommendSettingManager.isOpen() && StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_GOODS_DETAIL);
    }

    /**
     * Set by the recommendation timer or setInitRecommend.
     */
    private boolean initRecommend;

    public boolean isInitRecommend() {
        return initRecommend;
    }

    public void setInitRecommend(boolean initRecommend) {
        this.initRecommend = initRecommend;
    }
}
