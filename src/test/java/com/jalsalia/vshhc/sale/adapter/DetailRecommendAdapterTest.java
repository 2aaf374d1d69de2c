package com.jalsalia.vshhc.sale.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The detail page's recommendation pager: each page is one of the given views, added to the pager
 * when shown and removed when left.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailRecommendAdapterTest {

    @Test
    public void eachPageIsItsView() {
        Context context = RuntimeEnvironment.getApplication();
        List<View> pages = Arrays.asList(new View(context), new View(context));
        DetailRecommendAdapter adapter = new DetailRecommendAdapter(pages);
        FrameLayout pager = new FrameLayout(context);

        assertEquals(2, adapter.getCount());
        Object page = adapter.instantiateItem(pager, 1);
        assertSame(pages.get(1), page);
        assertSame(pager, pages.get(1).getParent());
        assertTrue(adapter.isViewFromObject(pages.get(1), page));

        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }
}
