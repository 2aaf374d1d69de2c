/*
 * Walks the app's own route to the chat: boot as a returning user, sign in, open the Mine tab, tap
 * the customer-service entry, a sub-category, a question and its online contact. Each step waits
 * for the backend's data before tapping and takes the next screen from the activities the app
 * starts. It then checks the user and question fields the detail puts into vchat_params, creates
 * the switcher with that intent, and checks that the chat screen its gray check starts gets the
 * same parameters.
 */
package com.jalsalia.vchat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vchat2.app.ChatSwitcher2Activity;
import com.jalsalia.vchat2.app.v2.ChatSwitcher2ActivityV2;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.BootActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.acs.ui.activity.AcsQuestionDetailActivity;
import com.synerel.sdk.acs.ui.activity.AcsQuestionListActivity;
import com.synerel.sdk.acs.ui.activity.AcsServiceMainActivity;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.UserRig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat as the app reaches it: Mine tab -> customer service -> a question -> "online" -> the chat switch. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreChatTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // AppRig.start also resets the static singletons earlier tests left behind, so this test
        // gets a fresh database, event bus and broadcast manager.
        server = AppRig.start();
        app = RuntimeEnvironment.getApplication();
        AppRig.returningUser(app);
    }

    @After
    public void stop() {
        // The signed-in user is kept statically; clearing it keeps it out of the next test.
        UserEntityKeeper.clear();
        AppRig.stop(server);
    }


    /**
     * Builds the row through the adapter and uses its position as the id, so the list's item
     * listener fires without any layout.
     */
    private static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Waits until the app starts an activity of that class, passing over others, then runs it to
     * resumed.
     */
    private static <T extends android.app.Activity> T open(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, AppRig.nextStarted(type)).setup().get();
    }

    @Test
    public void onlineServiceOfAQuestionOpensTheChatTheGrayCheckPicks() throws Exception {
        Robolectric.buildActivity(BootActivity.class).setup();
        MainActivity main = open(MainActivity.class);
        UserRig.server = server;
        UserRig.signIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The Mine tab fills its entries after the click, so the text is polled for.
        AppRig.until(() -> AppRig.withText(main.getWindow().getDecorView(), "客服") != null);
        View item = AppRig.withText(main.getWindow().getDecorView(), "客服");
        // The text view itself may have no listener; the climb stops at the nearest ancestor that
        // has one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        AcsServiceMainActivity centre = open(AcsServiceMainActivity.class);
        LinearLayout categories = centre.findViewById(com.synerel.sdk.acs.R.id.acs_cate_llt);
        ListView subCategories = centre.findViewById(com.synerel.sdk.acs.R.id.acs_question_cate_lv);
        // Categories and sub-categories come from the backend; the first sub-category is tapped
        // only once both are filled.
        AppRig.until(() -> categories.getChildCount() > 0 && subCategories.getAdapter() != null
                && subCategories.getAdapter().getCount() > 0);
        clickItem(subCategories, 0);
        AcsQuestionListActivity list = open(AcsQuestionListActivity.class);
        ListView questions = list.findViewById(com.synerel.sdk.acs.R.id.acs_question_list_lv);
        AppRig.until(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 0);
        clickItem(questions, 0);
        AcsQuestionDetailActivity detail = open(AcsQuestionDetailActivity.class);
        detail.findViewById(com.synerel.sdk.acs.R.id.acs_question_contact_online).performClick();

        // The chat switch gets the user and the question's source; the backend's gray check picks the v2 chat.
        Intent chat = AppRig.nextStarted(ChatSwitcher2Activity.class);
        JSONObject params = new JSONObject(chat.getStringExtra("vchat_params"));
        // The user id must be the signed-in session's and not empty.
        assertEquals(Session.getUserEntity().getUserId(), params.getString("cih_client_b2cuserid"));
        assertTrue(!params.getString("cih_client_b2cuserid").isEmpty());
        // Source page 3 and flag 14 are the values this route puts into the parameters.
        assertEquals("3", params.getString("cih_source_page"));
        assertEquals("14", params.getString("cih_acs_qs_flag"));
        Robolectric.buildActivity(ChatSwitcher2Activity.class, chat).create();
        Intent v2 = AppRig.nextStarted(ChatSwitcher2ActivityV2.class);
        assertNotNull(v2);
        // The switcher passes vchat_params on unchanged to the chat screen it picks.
        assertEquals(chat.getStringExtra("vchat_params"), v2.getStringExtra("vchat_params"));
    }
}
