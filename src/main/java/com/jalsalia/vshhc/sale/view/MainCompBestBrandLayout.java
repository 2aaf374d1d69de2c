/*
 * Shows a "best brand" block of six image tiles (two large, four small) whose items come from a
 * BestBrandModel, and lets a refresh button flip every tile to the next group of items. init
 * inflates the layout and sizes everything from the display width on a 750-unit scale. setData
 * hides the block when there are too few items, otherwise fills the tiles for the model's current
 * index through initFlipLayout and loads an optional background. Each refresh click increments the
 * index stored in the model, pushes the next items into the FlipLayouts through
 * addAndNotifyFlipAdvertView and sends an analytics event.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.FlipLayout;
import com.jalsalia.vshhc.sale.holder.BestBrandModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainCompBestBrandLayout extends RelativeLayout implements View.OnClickListener {

    private LayoutInflater mInflater;

    private ImageView mRefreshIv;
    private FlipLayout mTopLargeIv;
    private FlipLayout mTopSmallIv1;
    private FlipLayout mTopSmallIv2;
    private FlipLayout mBottomLargeIv;
    private FlipLayout mBottomSmallIv1;
    private FlipLayout mBottomSmallIv2;
    /**
     * Holds all six tiles, in an order that does not follow the rows; only testFlip walks this
     * list.
     */
    private ArrayList<FlipLayout> mProxy = new ArrayList<FlipLayout>();

    /**
     * The page index lives in this model rather than in the view, so refresh changes model.index
     * and a later setData on the same model starts from that advanced page.
     */
    private BestBrandModel mBestBrandModel;


    public MainCompBestBrandLayout(Context context) {
        super(context);
        init(context);
    }

    public MainCompBestBrandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainCompBestBrandLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each constructor calls this, so the views are found and sized once, before any setData call.
     */
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_best_brand, this);
        View content = findViewById(R.id.best_brand_layout_content);
        mRefreshIv = (ImageView) findViewById(R.id.best_brand_refresh);
        // top row
        mTopLargeIv = (FlipLayout) findViewById(R.id.top_large);
        mTopSmallIv1 = (FlipLayout) findViewById(R.id.top_small1);
        mTopSmallIv2 = (FlipLayout) findViewById(R.id.top_small2);
        // bottom row
        mBottomLargeIv = (FlipLayout) findViewById(R.id.bottom_large);
        mBottomSmallIv1 = (FlipLayout) findViewById(R.id.bottom_small1);
        mBottomSmallIv2 = (FlipLayout) findViewById(R.id.bottom_small2);
        mRefreshIv.setOnClickListener(this);
        mProxy.add(mTopLargeIv);
        mProxy.add(mTopSmallIv1);
        mProxy.add(mTopSmallIv2);
        mProxy.add(mBottomSmallIv2);
        mProxy.add(mBottomLargeIv);
        mProxy.add(mBottomSmallIv1);

        int width = AndroidUtils.getDisplayWidth();
        // All sizes are on a 750-unit scale; if getDisplayWidth returns 1080, margin =
        // (int)(1080*24/750) = 34 and small_margin = (int)(1080*20/750) = 28.
        int margin = ratio(24);
        int small_margin = ratio(20);

        content.setPadding(margin, 0, margin, small_margin);

        // 设置刷新按钮的大小
        RelativeLayout.LayoutParams layoutParams = getLayoutParams(mRefreshIv);
        // This is the same formula as ratio(34), written inline: 1080 * 34 / 750 = 48.96, which
        // truncates to 48.
        int header_margin = (int) (width * 34.0f / 750.0f);
        layoutParams.topMargin = header_margin;
        layoutParams.bottomMargin = header_margin;
        mRefreshIv.setLayoutParams(layoutParams);

        // 设置large的大小
        int large_width = ratio(330);
        int large_height = ratio(166);
        RelativeLayout.LayoutParams layoutParams1 = getLayoutParams(mTopLargeIv);
        layoutParams1.width = large_width;
        layoutParams1.height = large_height;
        mTopLargeIv.setLayoutParams(layoutParams1);
        // 设置central1的大小
        int central_width = ratio(166);
        int central_height = ratio(166);
        RelativeLayout.LayoutParams layoutParams2 = getLayoutParams(mTopSmallIv1);
        layoutParams2.width = central_width;
        layoutParams2.height = central_height;
        // Only the first top small tile gets side margins, which put the gaps between the three
        // tiles of the top row.
        layoutParams2.leftMargin = small_margin;
        layoutParams2.rightMargin = small_margin;
        mTopSmallIv1.setLayoutParams(layoutParams2);
        // 设置central2的大小
        RelativeLayout.LayoutParams layoutParams4 = getLayoutParams(mTopSmallIv2);
        layoutParams4.width = central_width;
        layoutParams4.height = central_height;
        mTopSmallIv2.setLayoutParams(layoutParams4);
        // 设置small1的大小
        RelativeLayout.LayoutParams layoutParams5 = getLayoutParams(mBottomSmallIv1);
        layoutParams5.width = central_width;
        layoutParams5.height = central_height;
        layoutParams5.topMargin = small_margin;
        // The bottom row's tiles each get topMargin small_margin, which is the gap between the two
        // rows; the bottom large tile also gets the side margins.
        mBottomSmallIv1.setLayoutParams(layoutParams5);
        // 设置bottom large的大小
        RelativeLayout.LayoutParams layoutParams5_1 = getLayoutParams(mBottomLargeIv);
        layoutParams5_1.width = large_width;
        layoutParams5_1.height = large_height;
        layoutParams5_1.rightMargin = small_margin;
        layoutParams5_1.leftMargin = small_margin;
        layoutParams5_1.topMargin = small_margin;
        mBottomLargeIv.setLayoutParams(layoutParams5_1);
        // 设置small2的大小
        RelativeLayout.LayoutParams layoutParams3 = getLayoutParams(mBottomSmallIv2);
        layoutParams3.width = central_width;
        layoutParams3.height = central_height;
        layoutParams3.topMargin = small_margin;
        mBottomSmallIv2.setLayoutParams(layoutParams3);
    }

    /**
     * Scales a size given in 750-unit design terms to the display width, truncating toward zero;
     * the float multiply avoids losing precision in integer division before the cast.
     */
    private int ratio(int size) {
        int width = AndroidUtils.getDisplayWidth();
        return (int) (width * size * 1.0f / 750);
    }

    /**
     * Reuses the view's own params so the rules set in the inflated XML are kept, and only width,
     * height and margins are overwritten; it falls back to wrap_content params when the view has
     * none.
     */
    private LayoutParams getLayoutParams(View view) {
        LayoutParams params = (LayoutParams) view
                .getLayoutParams();
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }

    private void testFlip() {
        for (FlipLayout flipLayout : mProxy) {
            flipLayout.toggleFlip();
        }
    }

    /**
     * Needs at least 2 large and 4 small items, because one page shows 2 and 4 of them; with a
     * null model or shorter lists the whole block is GONE and nothing else runs.
     */
    public void setData(BestBrandModel bestBrandModel) {
        this.mBestBrandModel = bestBrandModel;
        if (bestBrandModel == null || bestBrandModel.bestBrandLargeList.size() < 2 || bestBrandModel.bestBrandSmallList.size() < 4) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the header height does not
        // change when only one page of items exists.
        mRefreshIv.setVisibility(hasNext() == true ? View.VISIBLE : View.INVISIBLE);
        // 设置大小按钮的内容
        setDataByPageIndex(bestBrandModel.index);
        setBackgroundImage();
    }

    private void setDataByPageIndex(int index) {
        initAdvertForLargeByIndex(index);
        initAdvertForSmallByIndex(index);
    }


    /**
     * Clears the tile with reset and installs a fresh ImageView whose click dispatches this
     * particular item; it is used for the initial fill, unlike the refresh path.
     */
    private void initFlipLayout(FlipLayout flipLayout, SalesADDataItem item) {
        flipLayout.reset();
        ImageView imageView = (ImageView) mInflater.inflate(R.layout.layout_imageview, null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdDispatchManager.dispatchAd(getContext(), item);
            }
        });
        flipLayout.initLayout(imageView);
        GlideUtils.loadImage(getContext(), imageView, item.imgFullPath);
    }

    /**
     * The new image is added as the next view and the tile is toggled right away, so the image
     * starts loading while the flip runs; the click listener captures this item.
     */
    private void addAndNotifyFlipAdvertView(final FlipLayout flipLayout, final SalesADDataItem item) {
        ImageView imageView = (ImageView) mInflater.inflate(R.layout.layout_imageview, null);
        flipLayout.addNextView(imageView);
        GlideUtils.loadImage(getContext(), imageView, item.imgFullPath);
        flipLayout.toggleFlip();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdDispatchManager.dispatchAd(getContext(), item);
            }
        });
    }

    private void initAdvertForLargeByIndex(int index) {
        int size = mBestBrandModel.bestBrandLargeList.size();
        // Each page uses two large items, wrapping around with modulo; with 3 large items and
        // index 1, top = 2 % 3 = 2 and bottom = 3 % 3 = 0.
        int indexTop = (index * 2) % size;
        int indexBottom = (index * 2 + 1) % size;
        final SalesADDataItem top = mBestBrandModel.bestBrandLargeList.get(indexTop);
        final SalesADDataItem bottom = mBestBrandModel.bestBrandLargeList.get(indexBottom);
        initFlipLayout(mTopLargeIv, top);
        initFlipLayout(mBottomLargeIv, bottom);
    }

    private void initAdvertForSmallByIndex(int index) {
        int size = mBestBrandModel.bestBrandSmallList.size();
        // Each page uses four small items in the order top-left, top-right, bottom-left,
        // bottom-right; with 6 items and index 1, the indices are 4, 5, 0 and 1.
        int indexTopLeft = (index * 4) % size;
        int indexTopRight = (index * 4 + 1) % size;
        int indexBottomLeft = (index * 4 + 2) % size;
        int indexBottomRight = (index * 4 + 3) % size;
        final SalesADDataItem topLeft = mBestBrandModel.bestBrandSmallList.get(indexTopLeft);
        final SalesADDataItem topRight = mBestBrandModel.bestBrandSmallList.get(indexTopRight);
        final SalesADDataItem bottomLeft = mBestBrandModel.bestBrandSmallList.get(indexBottomLeft);
        final SalesADDataItem bottomRight = mBestBrandModel.bestBrandSmallList.get(indexBottomRight);
        initFlipLayout(mTopSmallIv1, topLeft);
        initFlipLayout(mTopSmallIv2, topRight);
        initFlipLayout(mBottomSmallIv1, bottomLeft);
        initFlipLayout(mBottomSmallIv2, bottomRight);
    }

    private void setBackgroundImage() {
        // Only the first background entry is used; the file is downloaded and turned into a
        // Drawable, and the block keeps its current background if no entry exists.
        if (mBestBrandModel.bestBrandBgList != null && mBestBrandModel.bestBrandBgList.size() > 0) {
            GlideUtils.downloadFile(getContext(), mBestBrandModel.bestBrandBgList.get(0).imgFullPath, new GlideUtils.ImageDownloadCallback() {

                @Override
                public void finish(File file) {
                    Drawable drawable = Drawable.createFromPath(file.getPath());
                    // setBackground exists from JELLY_BEAN on, so older versions use the
                    // deprecated setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        setBackground(drawable);
                    } else {
                        setBackgroundDrawable(drawable);
                    }
                }

                // A failed download does nothing, so whatever background was set before stays.
                @Override
                public void loadError(Drawable drawable) {

                }


            });

        }
    }

    /**
     * Paging only shows new content when a list is longer than one page (more than 2 large or more
     * than 4 small); with exactly 2 and 4 every index would show the same items.
     */
    private boolean hasNext() {
        if (mBestBrandModel != null && (mBestBrandModel.bestBrandLargeList.size() > 2 || mBestBrandModel.bestBrandSmallList.size() > 4)) {
            return true;
        }
        return false;
    }

    /**
     * The index is incremented before it is read, so the first click shows page 1 when the model
     * starts at 0.
     */
    private void refresh() {
        mBestBrandModel.index++;
        int index = mBestBrandModel.index;
        largeNext(index);
        smallNext(index);
    }

    /**
     * Uses the same index arithmetic as initAdvertForLargeByIndex, but animates the new items in
     * instead of resetting the tiles.
     */
    private void largeNext(int index) {
        int size = mBestBrandModel.bestBrandLargeList.size();
        int indexTop = (index * 2) % size;
        int indexBottom = (index * 2 + 1) % size;
        SalesADDataItem top = mBestBrandModel.bestBrandLargeList.get(indexTop);
        SalesADDataItem bottom = mBestBrandModel.bestBrandLargeList.get(indexBottom);
        addAndNotifyFlipAdvertView(mTopLargeIv, top);
        addAndNotifyFlipAdvertView(mBottomLargeIv, bottom);
    }

    /**
     * Uses the same index arithmetic as initAdvertForSmallByIndex, and flips each of the four
     * small tiles.
     */
    private void smallNext(int index) {
        int size = mBestBrandModel.bestBrandSmallList.size();
        int indexTopLeft = (index * 4) % size;
        int indexTopRight = (index * 4 + 1) % size;
        int indexBottomLeft = (index * 4 + 2) % size;
        int indexBottomRight = (index * 4 + 3) % size;
        SalesADDataItem topLeft = mBestBrandModel.bestBrandSmallList.get(indexTopLeft);
        SalesADDataItem topRight = mBestBrandModel.bestBrandSmallList.get(indexTopRight);
        SalesADDataItem bottomLeft = mBestBrandModel.bestBrandSmallList.get(indexBottomLeft);
        SalesADDataItem bottomRight = mBestBrandModel.bestBrandSmallList.get(indexBottomRight);
        addAndNotifyFlipAdvertView(mTopSmallIv1, topLeft);
        addAndNotifyFlipAdvertView(mTopSmallIv2, topRight);
        addAndNotifyFlipAdvertView(mBottomSmallIv1, bottomLeft);
        addAndNotifyFlipAdvertView(mBottomSmallIv2, bottomRight);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.best_brand_refresh:
                refresh();
                // The analytics step runs after the refresh; any exception while building or
                // sending the event is swallowed, so tracking cannot break the click.
                try {
                    // LinkedHashMap keeps the keys in insertion order, so the event lists
                    // bigCount, smallCount and index in that order.
                    HashMap<String, String> map = new LinkedHashMap<>();
                    map.put("bigCount", mBestBrandModel.bestBrandLargeList.size() + "");
                    map.put("smallCount", mBestBrandModel.bestBrandSmallList.size() + "");
                    // Reports the page number one-based; after the first click model.index is 1,
                    // so "2" is sent.
                    map.put("index", (mBestBrandModel.index + 1) + "");
                    CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SHOUYE_SELECTBRAND_CHANGE, map);
                } catch (Exception e) {

                }
                break;
        }
    }
}
