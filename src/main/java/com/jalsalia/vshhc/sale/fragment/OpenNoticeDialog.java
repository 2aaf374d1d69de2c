/*
 * Shows a full-screen prompt asking the user to turn on notifications. The show helper returns
 * null instead of showing when the context is not a FragmentActivity or the activity is finishing
 * or destroyed. The prompt closes in three ways: the close icon, the back key and the main button.
 * Each of them dismisses the dialog and uploads the same remind event, with "1" for the close icon
 * and back key and "0" for the button, and the button then also opens the app settings. onStart
 * stretches the window over a dimmed backdrop, and onViewCreated colours one phrase of the
 * message.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveUnopenSystemMessageRemindParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;

public class OpenNoticeDialog extends DialogFragment {

    /**
     * Returns the shown dialog so callers can keep it; any non-activity context, such as an
     * application context, yields null.
     */
    public static OpenNoticeDialog show(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            // Showing on a finishing or destroyed activity is skipped, since committing a fragment
            // transaction there is not allowed.
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                return null;
            }
            OpenNoticeDialog dialog = newInstance();
            dialog.show(fragmentActivity.getSupportFragmentManager(), "OpenNoticeDialog");
            return dialog;
        }
        return null;
    }

    /**
     * The empty Bundle gives the dialog arguments even though none are read.
     */
    public static OpenNoticeDialog newInstance() {
        OpenNoticeDialog dialog = new OpenNoticeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window can be absent, so window styling is skipped in those cases.
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if(dialogWindow == null){
            return;
        }
        // Removing the decor padding together with MATCH_PARENT size makes the dialog cover the
        // whole screen behind the dimmed backdrop.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // The colour has alpha 0x80, so the activity stays half visible through the backdrop.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setStatusBarColor(Color.parseColor("#ffffff"));
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The later calls win: the status bar ends up transparent, and SYSTEM_UI_FLAG_VISIBLE
        // clears the layout flags set just above.
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_notice_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismisses first and then uploads the event with "1", the same value used for the back
        // key.
        view.findViewById(R.id.image_cancel).setOnClickListener(v -> {
            onClose();
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.goodsDetail_unopen_system_message_remind, new ActiveUnopenSystemMessageRemindParam("1"));
        });
        view.findViewById(R.id.open_notice_dialog_btn).setOnClickListener(v -> {
            onClose();
            StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.goodsDetail_unopen_system_message_remind, new ActiveUnopenSystemMessageRemindParam("0"));
            // Dismissal and the "0" event happen before the settings screen is opened.
            NotificationsUtils.openAppSetting(getActivity());
        });
        TextView textView = view.findViewById(R.id.open_notice_dialog_text);
        String text = textView.getText().toString();
        SpannableString ss = new SpannableString(text);
        // The span only changes how the text is drawn; onClick is empty, so tapping the phrase
        // does nothing.
        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF7070"));
            }
        };
        // Assumes the layout text contains the four-character phrase; the span covers exactly
        // those four characters starting at its first occurrence.
        ss.setSpan(clickspan, text.indexOf("活动优惠"), text.indexOf("活动优惠") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is handled; other keys pass straight through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onClose();
                    StatisticsV2.getInstance().uploadCpEventV2(getActivity(), CpEventV2.goodsDetail_unopen_system_message_remind, new ActiveUnopenSystemMessageRemindParam("1"));
                }
                // Returning false leaves the key event unconsumed, so the dialog's default back
                // handling still runs after dismiss.
                return false;
            }
        });
        return dialog;
    }

    protected void initData() {
    }

    private void onClose() {
        dismiss();
    }
}
