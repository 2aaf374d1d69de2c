/*
 * Builds a real SDK screen under Robolectric and works its views by hand. The title bar's back
 * control must finish the activity. The CustomDialogBuilder's right button must call its listener
 * on every click, but close the dialog only when triggerDismiss allows it. The title bar's
 * countdown must format its first tick correctly.
 */
package com.synerel.sdk.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.activity.ReturnInstructionActivity;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.dialog.CustomDialogOnClickListener;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.customui.widget.TimeTickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The base screen (genuine-app check in force, title bar) and the SDK dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseUiTest {

    @Test
    public void sdkScreenOpensBehindTheCheckAndItsTitleBarGoesBack() {
        // setup runs the activity through create, start and resume; it is not finishing because
        // the shadowed genuine-app check answers true.
        ReturnInstructionActivity activity = Robolectric.buildActivity(ReturnInstructionActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        SDKTitleBar titleBar = activity.findViewById(R.id.titlebar);
        // Child 0 of the title bar is the back control, and its click finishes the activity.
        titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonListenerDecidesWhetherTheDialogCloses() {
        ReturnInstructionActivity activity = Robolectric.buildActivity(ReturnInstructionActivity.class).setup().get();
        // One-element arrays let the anonymous listener count clicks and read the flag the test
        // changes between the two clicks.
        int[] clicks = {0};
        boolean[] accept = {false};
        Dialog dialog = new CustomDialogBuilder(activity).title("t").text("x")
                .leftBtn("取消", null)
                .rightBtn("确定", new CustomDialogOnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        clicks[0]++;
                        assertEquals(DialogInterface.BUTTON_POSITIVE, which);
                    }

                    @Override
                    public boolean triggerDismiss(DialogInterface d) {
                        return accept[0];
                    }
                }).show();
        // The dialog's layout is child 0 of the content view; its last child is the button row,
        // where index 1 is the right button.
        LinearLayout buttons = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) buttons).getChildAt(buttons.getChildCount() - 1);
        row.getChildAt(1).performClick();
        // While triggerDismiss returns false, a click still reaches onClick but the dialog stays
        // open. The second click comes after accept is set and closes it, so clicks ends at 2.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        accept[0] = true;
        row.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(2, clicks[0]);
    }

    @Test
    public void countdownJustUnderAMinuteShowsFiftyNineSeconds() {
        ReturnInstructionActivity activity = Robolectric.buildActivity(ReturnInstructionActivity.class).setup().get();
        TimeTickerView timer = ((SDKTitleBar) activity.findViewById(R.id.titlebar)).getTimerView();
        // The timer runs two seconds longer, so its first tick has 59.96 s left.
        timer.startInTimeMillis(57_960);
        ShadowLooper.idleMainLooper();
        // 59960 ms is shown to tenths by cutting off, giving 59.9 rather than 60.0.
        assertEquals("00分59.9秒", timer.getText().toString());
    }
}
