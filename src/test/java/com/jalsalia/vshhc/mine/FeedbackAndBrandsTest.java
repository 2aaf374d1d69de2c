/*
 * Tests the feedback form and the followed-brands screens, each reached from the Mine tab, with a
 * signed-in user against a backend started for each test. A test moves between screens by taking
 * the next started activity's intent and building it with MineRig.open. It polls with AppRig.until
 * wherever an answer comes from the backend. choose and rowsShow inflate rows through the list
 * adapter's getView rather than reading laid-out children, while brandCell looks only at the
 * RecyclerView's attached children.
 */
package com.jalsalia.vshhc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.backend.BackendServer;
import com.jalsalia.vshhc.AppRig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.activity.BrandAddedActivity;
import com.jalsalia.vshhc.mine.activity.BrandFollowedActivity;
import com.jalsalia.vshhc.mine.activity.FeedbackActivity;
import com.jalsalia.vshhc.mine.activity.FeedbackListActivity;
import com.jalsalia.vshhc.sale.activity.MainActivity;
import com.synerel.sdk.session.UserRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Feedback and followed brands, each from its Mine entry. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndBrandsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRig.start();
        // UserRig is pointed at the same server so the sign-in creates the session the app's
        // requests use.
        UserRig.server = server;
        UserRig.signIn();
    }

    @After
    public void stop() {
        AppRig.stop(server);
    }

    /** Picks the row showing the text in the latest choice dialog's list. */
    private static void choose(String text) throws Exception {
        // Waits until the newest dialog is showing and already contains the text, since the
        // choices arrive from the backend.
        AppRig.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        // getView builds a fresh row for each index, used only to match the text; performItemClick
        // gets that row with the index as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRig.withText(row, text) != null) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reached when the text shows somewhere in the dialog but in none of the list's rows.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void feedbackNeedsAKindThenIsSentAndListed() throws Exception {
        MainActivity main = MineRig.openMineTab();
        MineRig.clickText(main, "功能反馈");
        FeedbackActivity feedback = MineRig.open(FeedbackActivity.class);
        UserRig.type(feedback, R.id.et_feedback_content, "尺码表看不清");
        // Content alone keeps the commit button disabled; a kind has to be chosen too.
        assertFalse(feedback.findViewById(R.id.btn_feedback_commit).isEnabled());

        // The kinds come from the backend; a kind with sub-kinds asks for one of them next.
        UserRig.click(feedback, R.id.ll_feedback_type);
        choose("商品问题");
        choose("尺码");
        // The chosen kind and sub-kind are shown joined by a hyphen.
        assertEquals("商品问题-尺码", ((TextView) feedback.findViewById(R.id.tv_feedback_type)).getText().toString());
        assertTrue(feedback.findViewById(R.id.btn_feedback_commit).isEnabled());
        UserRig.click(feedback, R.id.btn_feedback_commit);
        // Success is observed only through the latest toast matching the success string resource.
        AppRig.until(() -> feedback.getString(R.string.feedback_success).equals(ShadowToast.getTextOfLatestToast()));

        // The feedback page's list fetches the user's feedback and shows the new one.
        UserRig.click(feedback, R.id.title_right);
        FeedbackListActivity list = MineRig.open(FeedbackListActivity.class);
        AppRig.until(() -> rowsShow(list.findViewById(R.id.listview), "尺码表看不清"));
    }

    @Test
    public void cancellingTheSubKindDialogTakesTheFirstSubKind() throws Exception {
        MainActivity main = MineRig.openMineTab();
        MineRig.clickText(main, "功能反馈");
        FeedbackActivity feedback = MineRig.open(FeedbackActivity.class);
        UserRig.click(feedback, R.id.ll_feedback_type);
        choose("商品问题");
        // Waits until the sub-kind dialog is up, recognised by its sub-kind "质量", before
        // cancelling it.
        AppRig.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppRig.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量") != null);
        // Cancelling picks no row, yet the first sub-kind, 质量, ends up chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("商品问题-质量", ((TextView) feedback.findViewById(R.id.tv_feedback_type)).getText().toString());
    }

    /**
     * True if any adapter row contains the text; an empty adapter gives false.
     */
    private static boolean rowsShow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppRig.withText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The first followed-brand cell shown (a cell with a logo), or null. */
    private static View brandCell(RecyclerView list) {
        // Only children currently attached to the RecyclerView are checked, and only those holding
        // the logo layout count as brand cells.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.logo_layout) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void brandsAreAddedThenUnfollowed() throws Exception {
        MainActivity main = MineRig.openMineTab();
        main.findViewById(R.id.mine_btn_collection_brand).performClick();
        BrandFollowedActivity followed = MineRig.open(BrandFollowedActivity.class);
        View empty = followed.findViewById(R.id.empty);
        // The new user follows no brands yet, so the empty view is shown.
        AppRig.until(() -> empty.getVisibility() == View.VISIBLE);

        // The add screen lists the brands one can follow; picking one and finishing follows it.
        empty.findViewById(R.id.add_brand_btn).performClick();
        BrandAddedActivity added = MineRig.open(BrandAddedActivity.class);
        ListView brands = added.findViewById(R.id.listview);
        AppRig.until(() -> rowsShow(brands, "Birch"));
        // Every row matching Birch is clicked, not just the first one found.
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            View row = brands.getAdapter().getView(i, null, brands);
            if (AppRig.withText(row, "Birch") != null) {
                row.findViewById(R.id.brand_item).performClick();
            }
        }
        UserRig.click(added, R.id.finish);
        AppRig.until(added::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(added).getResultCode());
        // Robolectric does not hand the result back on its own; RESULT_OK is delivered to the
        // followed screen with the intent it started for a result.
        shadowOf(followed).receiveResult(shadowOf(followed).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        RecyclerView list = followed.findViewById(R.id.brand_follow_list);
        // Both must hold: a brand cell is attached and the empty view is gone.
        AppRig.until(() -> brandCell(list) != null && empty.getVisibility() == View.GONE);

        // Edit, select it and delete: the backend drops it and the list is empty again.
        UserRig.click(followed, R.id.edit);
        // Lets the edit-mode switch run before a cell is selected.
        ShadowLooper.idleMainLooper();
        brandCell(list).performClick();
        UserRig.click(followed, R.id.delete);
        AppRig.until(() -> empty.getVisibility() == View.VISIBLE);
        // After the delete, no attached child is a brand cell.
        assertTrue(brandCell(list) == null);
        // With nothing left to edit, the screen leaves edit mode and shows its back arrow again.
        assertEquals(View.VISIBLE, followed.findViewById(R.id.back).getVisibility());
        assertEquals(followed.getString(R.string.follow_brands),
                ((TextView) followed.findViewById(R.id.title)).getText().toString());
    }
}
