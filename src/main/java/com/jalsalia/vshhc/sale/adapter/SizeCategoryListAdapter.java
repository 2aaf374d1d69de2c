/*
 * Pages a ViewPager through size-category lists, one SizeCategoryListFragment per
 * CategoryListModel. The fragments are created lazily and cached in FramentMap, keyed by the
 * model. instantiateItem, destroyItem and finishUpdate batch attach, add and detach work into one
 * pending transaction, and finishUpdate commits it. Fragment tags include the category name, so a
 * page whose name changes gets a new fragment. setdata and clear reset the list, and clear also
 * removes every cached fragment.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.fragment.SizeCategoryListFragment;
import com.jalsalia.vshhc.sale.fragment.SubCategoryProductListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizeCategoryListAdapter extends FragmentPagerAdapter {

    final static String TAG = CategoryProductListAdapter.class.getSimpleName();

    /**
     * Kept here because the overridden transaction methods use it directly.
     */
    private final FragmentManager mFragmentManager;
    /**
     * Shared pending transaction: started lazily by instantiateItem or destroyItem, committed and
     * reset to null in finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Becomes null after clear(), and getCount and getPageTitle check for that.
     */
    private List<CategoryListModel> mModels = new ArrayList<>();

    private FramentMap mMap;

    /**
     * category and sizeType are passed to every fragment FramentMap creates after setdata. Already
     * cached fragments keep the values they were built with.
     */
    private String category;
    private String sizeType;
    private ScrollableLayout mScrollableLayout;

    public SizeCategoryListAdapter(FragmentManager fm, ScrollableLayout scrollableLayout) {
        super(fm);
        mFragmentManager = fm;
        mScrollableLayout = scrollableLayout;
        mMap = new FramentMap();
    }

    /**
     * Returns the cached or newly created fragment for the model at position. An out-of-range
     * position, a null list or any exception gives null.
     */
    @Override
    public Fragment getItem(int position) {
        try {
            if (mModels != null && position < mModels.size()) {
                SizeCategoryListFragment f = (SizeCategoryListFragment) mMap.get(mModels.get(position));
                // The first page's fragment is registered as the ScrollableLayout's current scroll
                // container, so the header scroll follows that list.
                if (position == 0) {
                    if (mScrollableLayout != null) {
                        mScrollableLayout.getHelper().setCurrentScrollableContainer(f);
                    }
                }
                return mMap.get(mModels.get(position));
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Looks the fragment up in the FragmentManager by tag first and re-attaches it, otherwise adds
     * the one from getItem. Work is only queued; finishUpdate commits it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Default FragmentPagerAdapter item id is the position, e.g. container 100, position 2,
        // name "Shirts" gives "android:switcher:100:2:Shirts".
        final long itemId = getItemId(position);
        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId, position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId, position));
        }
        // Freshly placed non-primary pages start hidden; setPrimaryItem later shows the selected
        // one.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    /**
     * Hides the old primary fragment and shows the new one, via menu visibility and the
     * user-visible hint. Nothing happens when the same fragment is reported again.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    /**
     * Commits the batched transaction with state loss allowed and runs it at once. Any Throwable
     * is swallowed, and mCurTransaction has already been cleared before the execute step runs.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (mCurTransaction != null) {
                mCurTransaction.commitAllowingStateLoss();
                mCurTransaction = null;
                mFragmentManager.executePendingTransactions();

            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach rather than remove keeps the fragment instance in the manager, so instantiateItem
        // can find it again by tag.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index bounds are not checked here; a null list returns null.
        return mModels == null ? null : mModels.get(position).name;
    }

    @Override
    public int getCount() {
        return mModels == null ? 0 : mModels.size();
    }

    /**
     * The tag ends with the category name rather than only the position, so reordered or renamed
     * categories do not reuse another page's fragment.
     */
    private String makeFragmentName(int viewId, long id, int position) {
        return "android:switcher:" + viewId + ":" + id + ":" + getCategaryNameById(position);
    }

    private String getCategaryNameById(int position) {
        return mModels.get(position).name;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the page models in place and stores category and sizeType for fragments created
     * after this call.
     */
    public void setdata(List<CategoryListModel> list, String category, String sizeType) {
        mModels.clear();
        mModels.addAll(list);
        this.category = category;
        this.sizeType = sizeType;
        notifyDataSetChanged();
    }

    /**
     * Reacts to ViewPager scroll states. Idle (0) shows the back-to-top control on cached
     * SubCategoryProductListFragment pages, dragging (1) hides it, and settling is ignored.
     */
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:

                for (Fragment fragment : mMap.values()) {
                    if (fragment instanceof SubCategoryProductListFragment) {
                        ((SubCategoryProductListFragment) fragment).setBack2TopLayoutVisible(true);
                    }
                }
                break;

            case 1:
                for (Fragment fragment : mMap.values()) {
                    if (fragment instanceof SubCategoryProductListFragment) {
                        ((SubCategoryProductListFragment) fragment).setBack2TopLayoutVisible(false);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Removes all cached fragments, then nulls the model list so getCount reports 0.
     */
    public void clear() {
        // 清空状态
        removeFragments();
        mModels = null;
        notifyDataSetChanged();
    }

    /**
     * Removes every cached fragment in one transaction committed immediately. List fragments also
     * get their own clear.
     */
    private void removeFragments() {
        Collection<Fragment> categoryId = mMap.values();
        try {
            try {
                if (categoryId != null && categoryId.size() > 0) {
                    if (mCurTransaction == null) {
                        mCurTransaction = mFragmentManager.beginTransaction();
                    }
                    // one transaction removes every cached fragment
                    FragmentTransaction transaction = mFragmentManager.beginTransaction();
                    for (Fragment fragment : categoryId) {
                        transaction.remove(fragment);
                        if(fragment instanceof SubCategoryProductListFragment){
                            ((SubCategoryProductListFragment) fragment).clear();
                        }
                    }
                    transaction.commit();
                    mFragmentManager.executePendingTransactions();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {
            // The finally block empties the cache and refreshes the pager even when removal threw.
            mMap.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Lazily creating cache of fragments keyed by CategoryListModel; lookups rely on the model's
     * equals and hashCode.
     */
    final class FramentMap {
        final Map<CategoryListModel, Fragment> mFragments = new HashMap<>();

        public void put(CategoryListModel model, Fragment fragment) {
            mFragments.put(model, fragment);
        }

        /**
         * On a miss, builds a SizeCategoryListFragment from the adapter's current category and
         * sizeType, stores it and returns it, so a model gets one fragment until clear.
         */
        public Fragment get(CategoryListModel model) {
            if (mFragments.containsKey(model)) {
                return mFragments.get(model);
            } else {
                SizeCategoryListFragment fm = SizeCategoryListFragment.newInstance(category, sizeType, model);
                mFragments.put(model, fm);
                return fm;
            }
        }

        public void clear() {
            mFragments.clear();
        }

        public Collection<Fragment> values() {
            return mFragments.values();
        }
    }
}
