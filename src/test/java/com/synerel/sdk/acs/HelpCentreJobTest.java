/*
 * Walks the help centre from its entry as a user: the categories on the main screen, then a
 * sub-category's question list, then one question's detail. Each next screen is taken with
 * UserRig.next once the app starts it. UserRig.start runs inside the test and UserRig.stop after
 * it.
 */
package com.synerel.sdk.acs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.synerel.sdk.acs.ui.activity.AcsQuestionDetailActivity;
import com.synerel.sdk.acs.ui.activity.AcsQuestionListActivity;
import com.synerel.sdk.acs.ui.activity.AcsServiceMainActivity;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.session.UserRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.After;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HelpCentreJobTest {

    private static void clickItem(ListView list, int position) {
        // The row view comes from the adapter, so the click works even if the ListView has laid
        // out no children. The position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @After
    public void tearDown() {
        UserRig.stop();
    }

    @Test
    public void categoriesQuestionsAndAnAnswerWithThePhoneNumber() throws Exception {
        UserRig.start();
        AcsService.enterAcsService(RuntimeEnvironment.getApplication());
        AcsServiceMainActivity main = UserRig.next(AcsServiceMainActivity.class);
        LinearLayout cates = main.findViewById(R.id.acs_cate_llt);
        ListView subCates = main.findViewById(R.id.acs_question_cate_lv);
        // Waits until both categories are shown before checking the first category's two
        // sub-categories.
        UserRig.waitFor(() -> cates.getChildCount() == 2);
        // The first category is chosen at first and its sub-categories are listed.
        assertEquals(2, subCates.getAdapter().getCount());

        // Choosing the second category swaps the sub-category list to its single entry, and
        // clicking that entry opens the question list.
        cates.getChildAt(1).performClick();
        assertEquals(1, subCates.getAdapter().getCount());
        clickItem(subCates, 0);

        AcsQuestionListActivity list = UserRig.next(AcsQuestionListActivity.class);
        ListView questions = list.findViewById(R.id.acs_question_list_lv);
        // The question list fills after it opens, so its adapter may be null at first; waiting for
        // one row avoids clicking an empty list.
        UserRig.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 1);
        clickItem(questions, 0);

        AcsQuestionDetailActivity detail = UserRig.next(AcsQuestionDetailActivity.class);
        assertEquals("问：怎样申请退货？", ((TextView) detail.findViewById(R.id.acs_question_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.acs_question_contact_byphone_container).getVisibility());
    }
}
