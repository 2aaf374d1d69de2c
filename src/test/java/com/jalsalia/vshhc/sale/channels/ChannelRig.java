package com.jalsalia.vshhc.sale.channels;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.sale.activity.MainActivity;

import org.robolectric.Robolectric;

/** The way into the channel screens: the launch with a saved warehouse to the tabbed home, and the texts a screen shows. */
final class ChannelRig {
    private ChannelRig() {
    }

    /** Launches the app with a saved warehouse and consent given; returns the tabbed home. */
    static MainActivity home() throws Exception {
        return AppRig.home();
    }

    /** The next started activity of this type, built with its intent. */
    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = AppRig.nextStarted(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts of an activity's window, laid out on a phone-sized screen, joined by '|'. */
    static String texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root, new StringBuilder()).toString();
    }

    /** Taps the row of a list under root that shows this text. */
    static void tapRow(View root, String text) {
        View row = AppRig.withText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
