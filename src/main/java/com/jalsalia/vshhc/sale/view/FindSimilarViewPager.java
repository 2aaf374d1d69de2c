/*
 * Pages between two FindSimilarGoodsFragment instances for one goods id: page 0 is created with
 * the flag false and page 1 with it true. The fragments live in the hosting activity's fragment
 * manager.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.sale.fragment.FindSimilarGoodsFragment;

public class FindSimilarViewPager extends ViewPager {
    FindSimilarGoodsAdapter adapter;
    String goodsId;


    public FindSimilarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(2);

        // The cast requires the view's context to be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) context;
        adapter = new FindSimilarGoodsAdapter(activity.getSupportFragmentManager());
        setAdapter(adapter);

    }


    /**
     * goodsId is read in getItem, so only fragments created after this call get the new id.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    class FindSimilarGoodsAdapter extends FragmentPagerAdapter {
        public FindSimilarGoodsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return FindSimilarGoodsFragment.newInstance(goodsId, i == 1);
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    public void setSelectPosition(int pos) {
        setCurrentItem(pos);
    }


    public void scrollToTop() {

    }
}
