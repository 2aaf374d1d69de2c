package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.sale.fragment.BoomGoodsGoodsFragment;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager with one BoomGoodsGoodsFragment per category, each given the same default goods ids.
 */
public class BoomGoodsViewPager extends ViewPager {

    private Context context;
    private List<RecommendCategoryModel> categoryModelList = new ArrayList<>();
    private ArrayList<String> defaultGoodsListIds = new ArrayList<>();
    private BoomGoodsViewPagerAdapter adapter;
    private List<BoomGoodsGoodsFragment> fragments = new ArrayList<>();


    public BoomGoodsViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public void setCategoryModelList(List<RecommendCategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
        // A null or empty list creates no adapter.
        if (categoryModelList == null || categoryModelList.size() == 0) {
        } else {
            // The offscreen limit equals the page count, so every page's fragment is kept once
            // created.
            setOffscreenPageLimit(categoryModelList.size());
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            adapter = new BoomGoodsViewPagerAdapter(fragmentActivity.getSupportFragmentManager());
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

    public void setDefaultGoodsListIds(List<String> defaultGoodsListIds) {
        // Copies the ids, so later changes to the caller's list are not seen. Pages created
        // afterwards get the current contents.
        this.defaultGoodsListIds.clear();
        if (defaultGoodsListIds != null) {
            this.defaultGoodsListIds.addAll(defaultGoodsListIds);
        }
    }


    class BoomGoodsViewPagerAdapter extends FragmentPagerAdapter {

        public BoomGoodsViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            BoomGoodsGoodsFragment recommendGoodsFragment = BoomGoodsGoodsFragment.newInstance(
                    categoryModelList.get(position),
                    defaultGoodsListIds
            );
            // Fragments are recorded in creation order. scrollToTop indexes this list by the
            // current page, so it relies on list order matching page position.
            fragments.add(recommendGoodsFragment);
            return recommendGoodsFragment;
        }

        @Override
        public int getCount() {
            return categoryModelList.size();
        }
    }


    /**
     * Any failure, such as no fragment recorded for the current page, is logged and otherwise
     * ignored.
     */
    public void scrollToTop() {
        try {
            fragments.get(getCurrentItem()).scrollToTop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
