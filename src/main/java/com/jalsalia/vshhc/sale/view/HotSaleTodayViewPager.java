/*
 * ViewPager with one HotSaleTodayGoodsFragment per category. Each fragment is built from its
 * category and the shared default goods id list. Every non-empty category list creates a new
 * adapter with a higher generation number, and every page is kept alive through the offscreen
 * limit. Item ids carry the generation, so fragments made for an earlier list are not picked up
 * again by FragmentPagerAdapter's id-based lookup.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.sale.fragment.HotSaleTodayGoodsFragment;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class HotSaleTodayViewPager extends ViewPager {

    private Context context;
    private HotSaleTodayViewPagerAdapter adapter;
    private List<RecommendCategoryModel> categoryModelList = new ArrayList<>();
    private ArrayList<String> defaultGoodsListIds = new ArrayList<>();
    /**
     * Incremented before each new adapter is built, which then reads it as its generation.
     */
    private int adapterGeneration;

    public HotSaleTodayViewPager(Context context,AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCategoryModelList( List<RecommendCategoryModel> categoryModelList) {
        // The list is stored even when null or empty, but the current adapter stays in place in
        // that case.
        this.categoryModelList = categoryModelList;
        if(categoryModelList!=null && categoryModelList.size()!=0){
            // The offscreen limit equals the page count, so every category fragment is kept alive
            // once created.
            setOffscreenPageLimit(categoryModelList.size());
            adapterGeneration++;
            // The context must be a FragmentActivity.
            adapter = new HotSaleTodayViewPagerAdapter((( FragmentActivity)context).getSupportFragmentManager());
            setAdapter(adapter);
        }

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null list just clears the ids. getItem reads them each time it builds a fragment, so they
     * must be set before the pages are created.
     */
    public void setDefaultGoodsListIds(List<String>ids) {
        defaultGoodsListIds.clear();
        if(ids!=null){
            defaultGoodsListIds.addAll(ids);
        }
    }

    class HotSaleTodayViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Captures the generation at construction, after setCategoryModelList has incremented it.
         */
        private final long generation = adapterGeneration;

        public HotSaleTodayViewPagerAdapter(@NonNull FragmentManager fm ) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return HotSaleTodayGoodsFragment.newInstance(categoryModelList.get(position),defaultGoodsListIds);
        }

        @Override
        public int getCount() {
            return categoryModelList.size();
        }

        /**
         * FragmentPagerAdapter tags fragments by this id. With generation 2 and position 3 the id
         * is (2 << 32) + 3 = 8589934595.
         */
        @Override
        public long getItemId(int position) {
            // Distinct per adapter instance, so fragments of an earlier list are not reused.
            return (generation << 32) + position;
        }
    }
}
