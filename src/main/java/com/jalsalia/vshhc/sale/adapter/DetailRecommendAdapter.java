/*
 * Pages are the views given at construction; instantiateItem adds the view for a position to the
 * container and returns that view as the page key, which destroyItem removes and isViewFromObject
 * matches by identity.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over ready-made page views (the goods detail's recommendation pages); a page is its view.
 */
public class DetailRecommendAdapter extends PagerAdapter {
    private List<View> mViews;

    public DetailRecommendAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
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
