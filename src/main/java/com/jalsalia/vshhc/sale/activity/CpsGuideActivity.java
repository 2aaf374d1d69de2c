/*
 * Walks the user through a fixed five-page guide of bundled drawables in a CpsGuideViewPager, with
 * sliding turned off so that paging is left to each page's buttons. onCreate makes the window draw
 * under a transparent status bar and fills mUrls with the drawable resource ids. initView then
 * attaches MyPagerAdapter, which inflates each page, wires its buttons to move the pager by one
 * page or finish the activity, and loads the page image through loadImage.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.widget.imgbrowser.CpsGuideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手指导页
 */

public class CpsGuideActivity extends BaseActivity {

    /**
     * Holds drawable resource ids in display order; its size sets the page count and decides which
     * page is last.
     */
    private List<Integer> mUrls = new ArrayList<>();
    private CpsGuideViewPager mViewPager;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, CpsGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Layout fullscreen plus stable lets the content extend under the status bar, which the
        // next line makes transparent, so the guide images fill the whole screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_cps_guide);
        mUrls.add(R.drawable.cps_guide_1);
        mUrls.add(R.drawable.cps_guide_2);
        mUrls.add(R.drawable.cps_guide_3);
        mUrls.add(R.drawable.cps_guide_4);
        mUrls.add(R.drawable.cps_guide_5);
        initView();
    }

    private void initView() {
        mViewPager = (CpsGuideViewPager) findViewById(R.id.vp);
        // With sliding off, page changes come from the setCurrentItem calls in the page buttons.
        mViewPager.setSlidingEnable(false);
        mViewPager.setAdapter(new MyPagerAdapter(CpsGuideActivity.this, mUrls));
    }


    class MyPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<Integer> mUrls;

        public MyPagerAdapter(Context context, List<Integer> imgs) {
            super();
            this.mContext = context;
            this.mUrls = imgs;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of a crash.
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its root view itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with a null parent, so the returned root is the page view itself; it is
            // added to the container by hand further down.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recy_cps_guide_layout, null, true);
            ImageView viewImg = (ImageView) itemView.findViewById(R.id.cps_guide_img);
            View viewExit = itemView.findViewById(R.id.cps_guide_btn_exit);
            View btnNext = itemView.findViewById(R.id.cps_guide_btn_next);
            View btnPre = itemView.findViewById(R.id.cps_guide_btn_pre);
            View btnEnd = itemView.findViewById(R.id.cps_guide_btn_end);
            viewExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            btnEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per page, so Next on page 2 moves to page 3; Next is
                    // hidden on the last page, so position + 1 never runs past the end from here.
                    mViewPager.setCurrentItem(position + 1);
                }
            });
            btnPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position - 1);
                }
            });

            // The first page shows only Next, the last shows Previous and End, and middle pages
            // show Previous and Next; with five entries that means page 0, page 4, and pages 1 to
            // 3. With a single entry the first-page branch wins, so End stays hidden.
            if (position == 0) {
                btnPre.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                btnEnd.setVisibility(View.GONE);
            } else if (position == mUrls.size() - 1) {
                btnPre.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnEnd.setVisibility(View.VISIBLE);
            } else {
                btnPre.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnEnd.setVisibility(View.GONE);
            }

            int resId = mUrls.get(position);
            loadImage(viewImg, resId);
            // Adding the view here and returning it pairs with isViewFromObject and destroyItem,
            // which work on the same view object.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Glide is bound to this activity, so loads follow its lifecycle.
     */
    public void loadImage(ImageView imageView, int resId) {
        Glide.with(this).load(resId).into(imageView);
    }

}
