/*
 * Builds one TextView tab per page of the bound ViewPager's adapter inside a horizontally
 * scrolling LinearLayout and keeps the selected tab in step with the pager both ways. A tab tap
 * calls the tab click listener and then moves the pager; the pager's onPageSelected calls back
 * into setCurrentItem, which recolours the tabs and scrolls the chosen one to the middle. The
 * indicator adds itself as the pager's page change listener and hands each event on to the
 * listener given to setOnPageChangeListener. setViewPager must come before setCurrentItem, and
 * notifyDataSetChanged must be called again when the adapter's pages change.
 */
package com.jalsalia.vshhc.base.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one a page of the ViewPager, titled with the adapter's page titles.
 * A tap selects the page and tells the tab click listener; the selected tab scrolls into view.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    /**
     * Holds the tabs; child index i is the tab of page i, which setCurrentItem relies on to match
     * pages to tabs.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private OnTabClickListener mTabClickListener;
    /**
     * Last selected page; kept across notifyDataSetChanged and clamped there to the new page
     * count.
     */
    private int mSelectedTabIndex;

    private final OnClickListener mTabClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the tab's page index, set when the tab was built.
            int index = (Integer) view.getTag();
            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(view, index);
            }
            // No highlight is done here: when the page changes, the pager's onPageSelected runs
            // setCurrentItem, which updates the tabs.
            mViewPager.setCurrentItem(index);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new LinearLayout(context);
        // WRAP_CONTENT width lets the row of tabs grow wider than the screen, so the scroll view
        // has something to scroll.
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mTabClickListener = listener;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again is ignored, so this indicator is not added to it twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The old pager is detached so its page changes no longer drive this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, each with its tag, padding, text and the shared click
        // listener.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp of side padding, e.g. 24 px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(mTabClick);
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clamps the kept index: index 7 with 5 pages becomes 4; with no pages it becomes 0 and
        // setCurrentItem is skipped, so nothing is selected.
        if (mSelectedTabIndex > count - 1) {
            mSelectedTabIndex = Math.max(0, count - 1);
        }
        if (count > 0) {
            setCurrentItem(mSelectedTabIndex);
        }
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        // Also runs from onPageSelected, where the pager already shows this item.
        mViewPager.setCurrentItem(item);
        int count = mTabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mTabLayout.getChildAt(i);
            boolean selected = i == item;
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? 0xFFE4393C : 0xFF333333);
            }
            if (selected) {
                final View tab = child;
                // Posted so the scroll runs after layout, when freshly built tabs have their left
                // edge and width.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Centres the tab: a 200 px wide view and an 80 px tab at left 400 scroll
                        // to 400 - 60 = 340; smoothScrollTo keeps targets past either end inside
                        // the scroll range.
                        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                    }
                });
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This listener receives each page event after the indicator has handled it.
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are updated before the outside listener hears of the new page.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
