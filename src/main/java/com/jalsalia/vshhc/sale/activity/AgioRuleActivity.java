/*
 * Shows the discount rule pages as full-screen images in a ViewPager and closes when the user gets
 * past the last one. One view per entry of mRuleDrawableResId is built up front into mRuleViews,
 * and MyPageAdapter only attaches and detaches those cached views. Tapping an image moves to the
 * next page, and on the last page it finishes the activity and fires a statistics event. Dragging
 * on the last page without turning a page also finishes it, while the back key does nothing.
 */
package com.jalsalia.vshhc.sale.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AgioRuleActivity extends BaseActivity{
    private ViewPager mViewPager;
    private static final String TAG = "AgioRuleActivity";

    /**
     * Page order and page count come from this array: four images give pages 0 to 3.
     */
    private final int[] mRuleDrawableResId = new int[]{
            R.drawable.ic_aigo_rule1,
            R.drawable.ic_aigo_rule2,
            R.drawable.ic_aigo_rule3,
            R.drawable.ic_aigo_rule4
    };

    /**
     * Filled once by initChildView, with index equal to page position; the adapter reads only from
     * this list.
     */
    private final List<View> mRuleViews = new ArrayList<>();

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_agio_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes false to the agio_rule_entry preference every time the activity is created.
        SharePreferencesUtil.saveBoolean("agio_rule_entry", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        // Must run before setAdapter, because getCount returns mRuleViews.size(); with an empty
        // list the pager would show no pages.
        initChildView();

        mViewPager.setAdapter(new MyPageAdapter());
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void initChildView() {
        for (int i = 0; i < mRuleDrawableResId.length; i++) {
            View v = createView(i);
            mRuleViews.add(v);
        }
    }

    private View createView(final int position) {
        View v = View.inflate(this, R.layout.layout_agio_rule_content, null);
        ImageView iv = (ImageView)v.findViewById(R.id.image);
        // createView is only called with 0 to length-1, so this guard holds for every page built
        // here.
        if (position < mRuleDrawableResId.length) {
            iv.setImageResource(mRuleDrawableResId[position]);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position decides the tap result: with four images, taps on pages 0
                // to 2 go to the next page, and a tap on page 3 finishes.
                if (position < mRuleDrawableResId.length - 1) {
                    mViewPager.setCurrentItem(position + 1);
                } else {
                    finish();
                    CpEvent.trig(CpBaseDefine.EVENT_XIANSHIJIANGZHE_REVIEW);
                }
            }
        });

        return v;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the close transition on every finish path,
        // including the one in the page listener.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The empty body swallows the back key. The over-drag in mOnPageChangeListener is the other
     * way out.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键，只能通过点击图片关闭
    }

    private class MyPageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the same cached View as the page key, which is why isViewFromObject can
            // compare by identity.
            View v = mRuleViews.get(position);
            v.setTag(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the container and stays in mRuleViews, so
            // instantiateItem can add it again later.
            container.removeView(mRuleViews.get(position));
        }

        @Override
        public int getCount() {
            return mRuleViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // Cleared when a drag starts and set when the pager settles or goes idle. If the pager
        // reaches IDLE right after DRAGGING with no SETTLING in between, no page turn happened.
        public boolean misScrolled;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    misScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // 在最后一页继续拖动但未发生翻页时关闭
                    if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1 && !misScrolled) {
                        AgioRuleActivity.this.finish();
                    }
                    // Set after every idle, so a later IDLE without a fresh drag cannot trigger
                    // the close.
                    misScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    misScrolled = true;
                    break;
            }
        }
    };
}
