package com.jalsalia.vshhc.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.MineActivity;
import com.jalsalia.vshhc.mine.fragment.MineFragment;
import com.jalsalia.vshhc.base.activity.OutSideToAppActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The user part's screens from the launcher: a saved warehouse and consent, boot to the tabbed home, the Mine tab. */
public final class MineRig {
    private MineRig() {
    }

    /** Launches the app and clicks the Mine tab; returns the home activity showing it. */
    public static MainActivity openMineTab() throws Exception {
        MainActivity main = AppRig.home();
        main.findViewById(R.id.main_tab_mine).performClick();
        AppRig.until(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG) != null
                && main.findViewById(R.id.mine_nickname) != null);
        return main;
    }

    /** The older Mine page, as a link from outside opens it while the app runs (personal centre). */
    public static ActivityController<MineActivity> openMineActivity() throws Exception {
        AppRig.home();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vipshopvshhc://app?m=personalCenter"));
        Robolectric.buildActivity(OutSideToAppActivity.class, link).setup();
        return Robolectric.buildActivity(MineActivity.class, AppRig.nextStarted(MineActivity.class)).setup();
    }

    /** Builds and shows the next started activity of this type. */
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, AppRig.nextStarted(type)).setup().get();
    }

    /** Clicks the first text view under the root showing exactly this text. */
    public static void clickText(Activity activity, String text) throws InterruptedException {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the first text view in a dialog showing exactly this text. */
    public static void clickText(android.app.Dialog dialog, String text) throws InterruptedException {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) throws InterruptedException {
        AppRig.until(() -> AppRig.withText(root, text) != null);
        View view = AppRig.withText(root, text);
        // a menu row listens on its item view: click the nearest clickable parent
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
