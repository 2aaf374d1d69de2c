/*
 * Shows a full-screen, four-page swipe guide over a wide background image that pans sideways as
 * the pages move, then leaves for the next screen. onCreate lays out the pager and background,
 * then resets the app data. loadLongGif measures the background and stores the screen width, the
 * scaled image width and a per-page slice of it. The page listener reads these on every scroll
 * callback to shift the background. Both the button on the last page and an extra swipe on that
 * page call gotoWareHouse. It records the current version name and picks the destination from the
 * value stored before it.
 */
package com.jalsalia.vshhc;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.util.Utils;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SlideHelpActivity extends BaseActivity {

    private ViewPager mVpHelp;
    /**
     * The four guide views, inflated once and kept for the activity's life. The adapter adds and
     * removes these same objects instead of inflating new ones.
     */
    private List<View> mPageViews;

    private GifImageView mBgGif;
    private int mScreenWidth;
    /**
     * Background width in pixels after scaling the image to the screen height.
     */
    private int mGifWidth;
    /**
     * A quarter of mGifWidth: the slice of background that belongs to each of the four pages.
     */
    private int mGifPiece;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before the layout is inflated, so the pager sized in initView covers
        // the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.slide_help_layout);

        initView();
        resetAppData();
    }

    private void initView() {
        mVpHelp = (ViewPager) findViewById(R.id.slide_viewpager);
        mBgGif = findViewById(R.id.slide_gif);
        loadLongGif();
        // The pager is stretched to the full screen size, but only when it already has layout
        // params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVpHelp.getLayoutParams();
        if (params != null) {
            params.width = Utils.getScreenWidth();
            params.height = Utils.getScreenHeight();
            mVpHelp.setLayoutParams(params);
        }

        mPageViews = new ArrayList<>();
        View guideOne = LayoutInflater.from(this).inflate(R.layout.guide_one, null);
        View guideTwo = LayoutInflater.from(this).inflate(R.layout.guide_two, null);
        View guideThree = LayoutInflater.from(this).inflate(R.layout.guide_three, null);
        View guideFour = LayoutInflater.from(this).inflate(R.layout.guide_four, null);
        // Only the fourth page has this button; a tap records the event and leaves the guide.
        View gotoHome = guideFour.findViewById(R.id.gohome);
        gotoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CpEvent.trig(CpBaseDefine.EVENT_PICTURE_GO_INDEX);
                gotoWareHouse();
            }
        });

        mPageViews.add(guideOne);
        mPageViews.add(guideTwo);
        mPageViews.add(guideThree);
        mPageViews.add(guideFour);

        // The page listener is attached after the adapter, and it needs mGifPiece and
        // mScreenWidth, which loadLongGif has already set.
        mVpHelp.setAdapter(new MyPageAdapter());
        mVpHelp.addOnPageChangeListener(changeListener);
    }

    private void loadLongGif() {
        int picWidth = 0;
        int picHeight = 0;
        // With inJustDecodeBounds set, decodeResource only fills in the image's width and height
        // and decodes no pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options(); // 解析图片大小，不加载到内存
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.slide_welcome, opts);
        picWidth = opts.outWidth; // 获得图片的宽度
        picHeight = opts.outHeight; // 获得图片的高度
        mScreenWidth = Utils.getScreenWidth();
        int screenHeight = Utils.getScreenHeight();
        // The width is scaled to keep the aspect ratio at full screen height; the long cast keeps
        // the product from overflowing int. Example: a 2000x800 image on a 2000-pixel-high screen
        // gives 2000*2000/800 = 5000.
        mGifWidth = (int) ((long) picWidth * screenHeight / picHeight);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBgGif.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = mGifWidth;
        mBgGif.setLayoutParams(layoutParams);
        // From Android N up the view uses the slide_welcome_gif drawable; below that it uses
        // slide_welcome, the one measured above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mBgGif.setBackgroundResource(R.drawable.slide_welcome_gif);
        } else {
            mBgGif.setBackgroundResource(R.drawable.slide_welcome);
        }
        // Example: 5000 / 4 = 1250 pixels of background per page.
        mGifPiece = mGifWidth / 4;
    }

    private void resetAppData() {
        AppConfig.resetAppData(this);
    }

    private void gotoWareHouse() {
        // The value must be read before the save on the next line overwrites it. On a first run
        // nothing is stored, so the default "1.0.0" comes back.
        final String last = SharePreferencesUtil.getString("need_slide_help_activity", "1.0.0");
        SharePreferencesUtil.saveString("need_slide_help_activity", AppConfig.getAppVersionName());
        // A stored version other than "1.0.0" goes to V2MainActivity. An empty value or "1.0.0",
        // as on a first run, goes to WarePopActivity1 with isforce set to true. Both branches
        // finish the guide so Back cannot return to it.
        if (!TextUtils.isEmpty(last) && !last.equals("1.0.0")) {
            startActivity(new Intent(this, V2MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, WarePopActivity1.class);
            intent.putExtra("isforce", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 页面切换监听器
     */
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        // False right after a drag starts; set true by settling or by reaching idle.
        private boolean mIsScrolled;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // When a slice is wider than the screen, each page shows the middle of its own slice.
            // Example: slice 1250 and screen 1080 give position 1, offset 0.5 → start 1250+85 =
            // 1335, target 1335+625 = 1960.
            if (mGifPiece > mScreenWidth) {
                int start = position * mGifPiece + (mGifPiece - mScreenWidth) / 2;
                int distance = mGifPiece;
                float target = start + distance * positionOffset;
                mBgGif.setTranslationX(-target);
            } else {
                // When a slice is narrower than the screen, the ranges are shifted left by the
                // difference and floored at 0, so page 0 starts at the image's left edge and the
                // last page ends at its right edge. Example: slice 900, screen 1080 → position 0
                // pans 0→720, and position 3 starts at 2700-180 = 2520, and 2520+1080 = 3600 is
                // the full width.
                int start = position * mGifPiece - (mScreenWidth - mGifPiece);
                int end = (position + 1) * mGifPiece - (mScreenWidth - mGifPiece);
                if (start < 0) {
                    start = 0;
                }
                if (end < 0) {
                    end = 0;
                }
                int distance = end - start;
                float target = start + distance * positionOffset;
                mBgGif.setTranslationX(-target);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // The guide is left only on the last page and only when idle follows a drag
                    // with no settling in between, as when the user pulls past the last page.
                    // Ordinary arrivals settle first and set mIsScrolled.
                    if (mVpHelp.getCurrentItem() == (mVpHelp.getAdapter().getCount() - 1) && !mIsScrolled) {
                        CpEvent.trig(CpBaseDefine.EVENT_PICTURE_SLIDING);
                        gotoWareHouse();
                    }
                    // Set after the check so that later idle states without a new drag do not
                    // leave again.
                    mIsScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    mIsScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    mIsScrolled = true;
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    /**
     * Serves the pre-built views from mPageViews. Each view is its own key object, which is why
     * isViewFromObject can compare by identity.
     */
    private class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mPageViews.get(position);
            // Tags each view with its page index.
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed, not discarded, so instantiateItem can add the same object again
            // when the page comes back.
            container.removeView(mPageViews.get(position));
        }
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected String getStatisticsPageName() {
        // Read by BaseActivity.enterPage; a non-empty name means this page is reported as
        // "loading" with the page prefix.
        return "loading";
    }
}
