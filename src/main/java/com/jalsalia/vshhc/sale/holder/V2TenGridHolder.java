/*
 * Lays out a horizontally scrolling grid of ads as columns of one or two items over a background
 * image, with a SeekBar tracking the scroll. findView caches the views and the item sizes once.
 * bindView regroups the ad list into TenGridView.DataWrapper columns, sizes the row for one or two
 * lines and swaps in a new scroll listener.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.TenGridView;

import java.util.ArrayList;
import java.util.List;

public class V2TenGridHolder implements V2AdapterViewHolder<V2TenGridHolder> {
    SeekBar seekBar;
    TenGridView gridView;
    ImageView imgBackground;
    View root;
    float itemWidth;
    float itemHeight;

    float screenWidth;
    float padding11_5;
    float padding10;
    SalesADDataItemV2 bgAd;
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void findView(Context context, View mAdapterView, View footer) {
        root = mAdapterView.findViewById(R.id.vp_sale_main_ad_ten_root);
        imgBackground = (ImageView) mAdapterView.findViewById(R.id.vp_sale_main_ad_ten_bg);
        gridView = (TenGridView) mAdapterView.findViewById(R.id.vp_sale_main_ad_ten_grid);
        seekBar = (SeekBar) mAdapterView.findViewById(R.id.vp_sale_main_ad_ten_seekBar);
        screenWidth = Utils.getScreenWidth(context);
        padding10 = Utils.dip2px(context, 10);
        padding11_5 = Utils.dip2px(context, 11.5f);
        // Five items fill the screen width minus 11.5dp on each side, at 70:85 width to height. If
        // that padding is 34 px on a 1080 px screen, each item is 202.4 wide and about 245.8 high.
        itemWidth = (screenWidth - (padding11_5 * 2)) / 5;
        itemHeight = (itemWidth / 70) * 85;
    }

    @Override
    public void bindView(Context context, V2TenGridHolder holder, WrapperModel wrapperModel) {
        bgAd = (SalesADDataItemV2) wrapperModel.backgroundAd;
        List<SalesADDataItemV2> datas = (List<SalesADDataItemV2>) wrapperModel.getData();
        int maxLine = Math.max(5, datas.size() / 2 + datas.size() % 2);
        String url = "";
        if (bgAd != null && bgAd.adImage != null) {
            url = bgAd.adImage.adImageUrl;
        }
        Glide.with(context).load(url).into(imgBackground);
        float height;
        // Ten or more ads give two lines of items, otherwise one; 10dp is added above and below.
        if (datas.size() >= 10) {
            height = (padding10 * 2) + (itemHeight * 2);
        } else {
            height = (padding10 * 2) + (itemHeight);
        }
        List<TenGridView.DataWrapper> list = new ArrayList<>();
        // The first five columns take ads 0-4 on top and, only with ten or more ads, ads 5-9
        // below. With 7 ads the two loops show just ads 0-4, in one line.
        for (int i = 0; i < 5; i++) {
            TenGridView.DataWrapper wrapper = new TenGridView.DataWrapper();
            if (i < datas.size()) {
                wrapper.top = datas.get(i);
            }
            if (i * 2 < datas.size() && datas.size() >= 10) {
                wrapper.bottom = datas.get(5 + i);
            }
            if (wrapper.top != null) {
                list.add(wrapper);
            }
        }
        // Later columns pair ads by index: 14 ads add columns (10, 11) and (12, 13), giving 7
        // columns in all. A column is kept only if it has a top ad.
        for (int i = 5; i < 10; i++) {
            TenGridView.DataWrapper wrapper = new TenGridView.DataWrapper();
            if (i * 2 < datas.size()) {
                wrapper.top = datas.get(i * 2);
            }
            if (i * 2 + 1 < datas.size()) {
                wrapper.bottom = datas.get(i * 2 + 1);
            }
            if (wrapper.top != null) {
                list.add(wrapper);
            }

        }
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null) {
            lp.width = (int) screenWidth;
            lp.height = (int) (height);
            root.setLayoutParams(lp);
        }
        ViewGroup.LayoutParams lp1 = gridView.getLayoutParams();
        if (lp1 != null) {
            lp1.width = (int) screenWidth;
            lp1.height = (int) height;
            gridView.setLayoutParams(lp1);
        }
        gridView.setItemSize(itemWidth, itemHeight);
        gridView.setData(list);
        // The bar shows only when there are more than five columns.
        seekBar.setVisibility(list.size() <= 5 ? View.GONE : View.VISIBLE);
        seekBar.setMax(100);
        // The old listener is removed first because the view is rebound; otherwise every bind
        // would add one more listener.
        if (scrollListener != null) {
            gridView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int extra = recyclerView.computeHorizontalScrollExtent();
                int sr = recyclerView.computeHorizontalScrollRange();
                float percent = (float) recyclerView.computeHorizontalScrollOffset() / (sr - extra) * 100;
                // Progress stays between 25 and 75: scroll offset 0 gives 25, and the end of the
                // range gives 25 + 100/2 = 75.
                seekBar.setProgress(25 + ((int) percent) / 2);
            }
        };
        gridView.addOnScrollListener(scrollListener);
    }

}
