/*
 * Checks the gallery activity on its own, under the SDK's base application, with no backend
 * started. Each test builds an intent whose extra holds the image URLs and a starting index, sets
 * the activity up and reads its pager. The pager must have one page per URL and open on the given
 * index. The page must be on the statistics page stack only while open. The images must survive a
 * recreate. An empty list must make the activity finish.
 */
package com.jalsalia.vshhc.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.base.widget.imgbrowser.HackyViewPager;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.statisticsv2.StatisticsV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The image gallery shows the images it is given, from the one asked for; without images it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GalleryActivityTest {

    /**
     * Builds the launch intent; position is a zero-based index into urls, so 1 with three URLs
     * asks for the second image.
     */
    private static Intent galleryOf(ArrayList<String> urls, int position) {
        GalleryExtra extra = new GalleryExtra();
        extra.mUrls = urls;
        extra.mPosition = position;
        return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("key_intent_data", extra);
    }

    @Test
    public void showsEveryImageFromTheAskedOne() {
        // The images are never awaited; only the pager's page count and current page are checked.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1:1/img/goods/g1.png", "http://127.0.0.1:1/img/goods/g2.png", "http://127.0.0.1:1/img/goods/g3.png"));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryOf(urls, 1)).setup().get();
        HackyViewPager pager = gallery.findViewById(R.id.vp);
        assertFalse(gallery.isFinishing());
        assertEquals(3, pager.getAdapter().getCount());
        // getCurrentItem is zero-based, so 1 means the second of the three images.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void itsPageStaysOnTheStatisticsStackWhileItIsOpen() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/img/goods/g1.png"));
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, galleryOf(urls, 0)).setup();
        // The time the page was pushed is the key the statistics stack finds it by.
        long time = controller.get().getPut2StackTime();
        assertEquals("GalleryActivity", StatisticsV2.getInstance().getPageStackByTimeStack(time).pageName);
        controller.pause().stop().destroy();
        // After destroy the same key finds nothing, so closing the page takes its entry off the
        // stack.
        assertNull(StatisticsV2.getInstance().getPageStackByTimeStack(time));
    }

    @Test
    public void keepsItsImagesWhenRecreated() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/img/goods/g1.png", "http://127.0.0.1:1/img/goods/g2.png"));
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, galleryOf(urls, 1)).setup();
        // a rotation builds the gallery again from the same intent
        controller.recreate();
        GalleryActivity gallery = controller.get();
        assertFalse(gallery.isFinishing());
        // The recreated activity must stay open and still have both pages.
        assertEquals(2, ((HackyViewPager) gallery.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void closesWithoutImages() {
        // An empty list with position 0 must close the activity during setup rather than show an
        // empty pager.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryOf(new ArrayList<>(), 0)).setup().get();
        assertTrue(gallery.isFinishing());
    }
}
