/*
 * Shows picture sources full screen, one per ViewPager page, each loaded by Glide; a tap on any
 * page closes the screen. The intent's "PHOTO_LIST" wins over the static photoList, and an empty
 * list is used when neither is set, which leaves a black screen.
 */
package com.jalsalia.vchat2.photopicker.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vchat2.photopicker.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one a page, starting at "CURR_PHOTO". The pictures are photoList,
 * or the intent's "PHOTO_LIST".
 */
public class GalleryActivity extends Activity {
    /**
     * Read only when the intent carries no "PHOTO_LIST"; being static, it keeps its last value
     * between openings, since this screen never clears it.
     */
    public static List<String> photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> fromIntent = getIntent().getStringArrayListExtra("PHOTO_LIST");
        final List<String> photos = fromIntent != null ? fromIntent : (photoList != null ? photoList : new ArrayList<String>());
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(GalleryActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Any tap on a picture ends the gallery, so there is no separate close control.
                view.setOnClickListener(v -> finish());
                GlideImageLoader.load(GalleryActivity.this, photos.get(position), view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Drops the page the pager lets go of, so only the pages the pager keeps stay in
                // the container.
                container.removeView((View) object);
            }
        });
        // The default 0 opens the first picture; ViewPager keeps an index past the last page
        // within the pages it has.
        pager.setCurrentItem(getIntent().getIntExtra("CURR_PHOTO", 0));
        setContentView(pager);
    }
}
