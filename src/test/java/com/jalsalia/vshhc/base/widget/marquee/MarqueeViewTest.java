package com.jalsalia.vshhc.base.widget.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.synerel.sdk.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The marquee shows one item view per data item and flips only when it has two or more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MarqueeViewTest {

    static class TextFactory extends MarqueeFactory<TextView, String> {
        TextFactory(Context context) {
            super(context);
        }

        @Override
        protected TextView generateMarqueeItemView(String data) {
            TextView view = new TextView(mContext);
            view.setText(data);
            return view;
        }
    }

    private static MarqueeView<TextView, String> marqueeOf(String... texts) {
        Context context = RuntimeEnvironment.getApplication();
        MarqueeView<TextView, String> marquee = new MarqueeView<>(context);
        marquee.setInAndOutAnim(R.anim.cps_marquee_in_bottom, R.anim.cps_marquee_out_top);
        TextFactory factory = new TextFactory(context);
        factory.setData(Arrays.asList(texts));
        marquee.setMarqueeFactory(factory);
        return marquee;
    }

    @Test
    public void showsTheItemsFromTheFirst() {
        MarqueeView<TextView, String> marquee = marqueeOf("a", "b", "c");
        assertEquals(3, marquee.getChildCount());
        assertEquals("a", ((TextView) marquee.getCurrentView()).getText().toString());
        marquee.showNext();
        assertEquals("b", ((TextView) marquee.getCurrentView()).getText().toString());
    }

    @Test
    public void flipsOnlyWithTwoOrMoreItems() {
        MarqueeView<TextView, String> one = marqueeOf("a");
        one.startFlipping();
        assertFalse(one.isFlipping());

        MarqueeView<TextView, String> two = marqueeOf("a", "b");
        two.startFlipping();
        assertTrue(two.isFlipping());
        two.stopFlipping();
        assertFalse(two.isFlipping());
    }

    @Test
    public void aNewFactoryReplacesTheItems() {
        MarqueeView<TextView, String> marquee = marqueeOf("a", "b");
        TextFactory empty = new TextFactory(marquee.getContext());
        empty.setData(Collections.emptyList());
        marquee.setMarqueeFactory(empty);
        assertEquals(0, marquee.getChildCount());
    }
}
