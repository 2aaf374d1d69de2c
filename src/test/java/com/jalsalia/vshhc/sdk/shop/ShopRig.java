/*
 * Shared setup for the shopping tests. start brings up the backend through AppRig, hands that same
 * server to UserRig and clears any kept user, and stop clears the user again before stopping the
 * server. After signIn, api sends requests as the signed-in user by adding the session's token,
 * and open builds the screen the app has just started. The texts and collect walks flatten a view
 * tree so tests can assert on visible text or find the buttons and lists inside dialogs.
 */
package com.jalsalia.vshhc.sdk.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.synerel.sdk.api.ApiCall;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.UserRig;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The shopping tests' start: the backend, a saved warehouse, a signed-in user, the tabbed home. */
public final class ShopRig {
    /**
     * Set by start and read by api and by the tests' own routes; it stays null until start has
     * run.
     */
    static BackendServer server;

    private ShopRig() {
    }

    public static BackendServer start() throws Exception {
        server = AppRig.start();
        // UserRig signs in against this same server, so both rigs have to share it before signIn
        // is called.
        UserRig.server = server;
        UserEntityKeeper.clear();
        return server;
    }

    public static void stop() {
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }

    /** Signs a new account in (as the login screen does). */
    static void signIn() throws Exception {
        UserRig.signIn();
    }

    static String token() {
        // Reads the token of the current session, so it holds a user's token only after signIn.
        return InternalModuleRegister.getSession().getUserEntity().userToken;
    }

    /** A request to the backend as the signed-in user (what another device of the user would do). */
    static String api(String pathAndQuery) throws Exception {
        // The token goes after any existing query: "/x/v1?page=1" becomes
        // "/x/v1?page=1&user_token=…", and "/x/v1" becomes "/x/v1?user_token=…".
        return ApiCall.read(server, pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "user_token=" + token());
    }

    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // Takes the intent the app started for this screen; setup() then runs the activity through
        // create, start and resume.
        Intent intent = AppRig.nextStarted(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static StringBuilder texts(View view, StringBuilder out) {
        // Only the TextView's own visibility is checked, so a visible label inside a hidden parent
        // still appears. Buttons and EditTexts are TextViews and count too. Each text gets a '|'
        // prefix, so a page reads like "|订单号：…|未支付订单|".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Presses the right-hand (confirming) button of one of the app's dialogs. */
    static void pressRight(Dialog dialog) {
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), Button.class, buttons);
        // The last Button in depth-first order is taken as the right-hand one. A dialog with no
        // buttons makes get(-1) throw.
        buttons.get(buttons.size() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        // Visits depth-first and includes the starting view itself, so matches come out in
        // on-screen tree order.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The views of the last dialog shown, laid out. */
    static View dialogRoot() {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRig.laidOutTexts(root);
        return root;
    }

    /** The list the last choice dialog shows. */
    static android.widget.ListView choiceList() {
        List<android.widget.ListView> lists = new ArrayList<>();
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so only the showing ones are searched. The
            // last list found is returned, and finding none throws.
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), android.widget.ListView.class, lists);
            }
        }
        return lists.get(lists.size() - 1);
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    }
}
