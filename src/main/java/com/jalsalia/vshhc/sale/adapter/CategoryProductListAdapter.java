package com.jalsalia.vshhc.sale.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.sale.fragment.SubCategoryProductListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the category goods list: one SubCategoryProductListFragment per third-level category
 * of the chosen second-level one. getItem returns the same fragment for a position every time, so
 * the screen can compare it with the page it holds.
 */
public class CategoryProductListAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private Fragment mCurrentPrimaryItem;

    public CategoryProductListAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * One page per entry of list, each listing its goods under the second-level category parent.
     */
    public void setCategoryNames(CategoryListModel parent, List<CategoryListModel> list) {
        mFragments.clear();
        mTitles.clear();
        for (CategoryListModel model : list) {
            mFragments.add(SubCategoryProductListFragment.newInstance(parent.name, parent.categoryId, model));
            mTitles.add(model.name);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mFragments.clear();
        mTitles.clear();
        mCurrentPrimaryItem = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPrimaryItem = (Fragment) object;
    }

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }

    /**
     * The sort bar is shared by all pages: once the pager settles it shows the state of the page in
     * view.
     */
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mCurrentPrimaryItem instanceof SubCategoryProductListFragment
                && mCurrentPrimaryItem.isAdded()) {
            ((SubCategoryProductListFragment) mCurrentPrimaryItem).invalidatePinnerLayout();
        }
    }
}
