/*
 * Shows one full-size image page per ad item in a ViewPager. Tapping a page passes that item to
 * AdDispatchManager. setData replaces the list and notifies the pager. getItemPosition always
 * answers POSITION_NONE, so each notify makes the pager drop and rebuild every page instead of
 * keeping old ones. The inflated root view is both added to the container and returned as the page
 * key, so isViewFromObject can match it by identity and destroyItem can remove it.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainRecommendAdapter extends PagerAdapter {
    private Context mContext;
    private List<SalesADDataItem> mADDataItems;

    public MainRecommendAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SalesADDataItem> datas) {
        mADDataItems = datas;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.imageview, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Sets the image to the container's measured size. Before the container has been measured,
        // both values are 0.
        layoutParams.width = container.getMeasuredWidth();
        layoutParams.height = container.getMeasuredHeight();
        imageView.setLayoutParams(layoutParams);
        // Final so the click listener keeps the item for this page. The position must be below
        // getCount, which the pager guarantees.
        final SalesADDataItem item = mADDataItems.get(position);
        GlideUtils.loadImage(mContext, imageView, item.imgFullPath, R.color.white, 0.0F, false, false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(mContext, item);
            }
        });
        container.addView(view, layoutParams);

        return view;
    }

    @Override
    public int getCount() {
        // A null list, before any setData call, gives zero pages, so instantiateItem never reads
        // it.
        return mADDataItems == null ? 0 : mADDataItems.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
