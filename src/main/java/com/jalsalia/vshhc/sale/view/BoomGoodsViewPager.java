/*
 * Hosts one BoomGoodsGoodsFragment page per recommended category through a FragmentPagerAdapter on
 * the activity's support FragmentManager. setCategoryModelList replaces the adapter. Each adapter
 * stamps its item ids with a generation number, so its fragments are not matched with an earlier
 * adapter's. Pages are recorded by position as they are instantiated, which lets scrollToTop reach
 * the current page's fragment.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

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

public class BoomGoodsViewPager extends ViewPager {

    private Context context;
    private List<RecommendCategoryModel> categoryModelList = new ArrayList<>();
    private ArrayList<String> defaultGoodsListIds = new ArrayList<>();
    private BoomGoodsViewPagerAdapter adapter;
    private List<BoomGoodsGoodsFragment> fragments = new ArrayList<>();
    /**
     * Number of adapters built so far; each adapter copies the value when it is constructed.
     */
    private int adapterGeneration;


    public BoomGoodsViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public void setCategoryModelList(List<RecommendCategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
        // A null or empty list removes the adapter and forgets the recorded fragments; if no
        // adapter exists, nothing else changes.
        if (categoryModelList == null || categoryModelList.size() == 0) {
            if (adapter != null) {
                setAdapter(null);
                adapter = null;
                fragments.clear();
            }
        } else {
            // With the limit equal to the page count, every page stays instantiated.
            setOffscreenPageLimit(categoryModelList.size());
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // Cleared before the new adapter is set, so instantiateItem refills it with the new
            // adapter's pages only.
            fragments.clear();
            adapter = new BoomGoodsViewPagerAdapter(fragmentActivity.getSupportFragmentManager());
            adapterGeneration++;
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
        this.defaultGoodsListIds.clear();
        // Copies into a list this view owns; getItem passes that list to each page it creates.
        if (defaultGoodsListIds != null) {
            this.defaultGoodsListIds.addAll(defaultGoodsListIds);
        }
    }


    class BoomGoodsViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Read at construction, before the increment that follows it, so the first adapter gets 0
         * and the next one 1.
         */
        private final int generation = adapterGeneration;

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
            return recommendGoodsFragment;
        }

        @Override
        public long getItemId(int position) {
            // The generation goes in the high 32 bits and the position in the low bits: generation
            // 1, position 3 gives 4294967299. FragmentPagerAdapter builds fragment tags from this
            // id, so a new adapter does not reuse fragments kept for the old one.
            return ((long) generation << 32) | position;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Returns either a fragment the manager already holds under this item id or a new one
            // from getItem.
            Object item = super.instantiateItem(container, position);
            // Fragments are recorded by page position, so scrollToTop can index this list by
            // the current page.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, (BoomGoodsGoodsFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return categoryModelList.size();
        }
    }


    public void scrollToTop() {
        try {
            // A page not yet instantiated leaves a null or missing entry; the resulting exception
            // is printed and otherwise ignored.
            fragments.get(getCurrentItem()).scrollToTop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
