/*
 * Setters only store values on the builder and return it for chaining. Nothing is built until
 * build(), which reads all the stored state and creates a new Dialog on each call; show() is
 * build() followed by show(). Buttons live in two parallel three-slot arrays, where 0 is left, 1
 * middle and 2 right. build() lays out only the slots that have text, so a slot given a listener
 * but null text gets no button.
 */
package com.synerel.sdk.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the SDK's message dialog: an optional title, a text or a content view, and up to three
 * buttons (left, middle, right). A button's click calls its listener and then closes the dialog,
 * unless a {@link CustomDialogOnClickListener} answers false from triggerDismiss.
 */
public class CustomDialogBuilder {

    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mText;
    /**
     * Centred by default. Only text(int, int) changes it, and the value stays for later text calls
     * and builds.
     */
    private int mTextGravity = Gravity.CENTER;
    private View mContent;
    /**
     * A null entry means that slot gets no button, whatever its listener.
     */
    private final CharSequence[] mBtnTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] mBtnListeners = new DialogInterface.OnClickListener[3];
    private boolean mCancelable = true;

    public CustomDialogBuilder(Context context) {
        mContext = context;
    }

    public CustomDialogBuilder title(CharSequence title) {
        mTitle = title;
        return this;
    }

    public CustomDialogBuilder title(int resId) {
        return title(mContext.getText(resId));
    }

    public CustomDialogBuilder text(CharSequence text) {
        mText = text;
        return this;
    }

    public CustomDialogBuilder text(int resId) {
        return text(mContext.getText(resId));
    }

    /** The text with its own gravity (a {@link Gravity} value). */
    public CustomDialogBuilder text(int resId, int gravity) {
        // The gravity is stored before the text is set, and a later plain text(...) call keeps it.
        mTextGravity = gravity;
        return text(resId);
    }

    public CustomDialogBuilder content(View content) {
        mContent = content;
        return this;
    }

    public CustomDialogBuilder leftBtn(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(0, text, listener);
    }

    public CustomDialogBuilder leftBtn(int resId, DialogInterface.OnClickListener listener) {
        return button(0, mContext.getText(resId), listener);
    }

    public CustomDialogBuilder midBtn(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(1, text, listener);
    }

    public CustomDialogBuilder midBtn(int resId, DialogInterface.OnClickListener listener) {
        return button(1, mContext.getText(resId), listener);
    }

    public CustomDialogBuilder rightBtn(CharSequence text, DialogInterface.OnClickListener listener) {
        return button(2, text, listener);
    }

    public CustomDialogBuilder rightBtn(int resId, DialogInterface.OnClickListener listener) {
        return button(2, mContext.getText(resId), listener);
    }

    /**
     * Every button setter comes here, so setting the same side twice replaces both its text and
     * its listener.
     */
    private CustomDialogBuilder button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
        mBtnTexts[index] = text;
        mBtnListeners[index] = listener;
        return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(mCancelable);
        // 16dp converted to pixels for the current display. It is reused as the padding of both
        // the title and the text.
        int pad = dp(16);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(270));

        // TextUtils.isEmpty covers both null and "", so a blank title adds no view and no top
        // padding.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(mText)) {
            TextView text = new TextView(mContext);
            text.setText(mText);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.DKGRAY);
            text.setGravity(mTextGravity);
            text.setPadding(pad, pad, pad, pad);
            // Lets link spans inside a Spanned text respond to taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
            root.addView(text);
        }
        if (mContent != null) {
            // A view can have only one parent, so addView would throw IllegalStateException for
            // content still attached elsewhere. Detaching it first lets the same content view be
            // reused across builds.
            if (mContent.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContent.getParent()).removeView(mContent);
            }
            root.addView(mContent);
        }

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Maps each slot to the value passed to its listener: left gets BUTTON_NEGATIVE, middle
        // BUTTON_NEUTRAL and right BUTTON_POSITIVE.
        final int[] which = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < 3; i++) {
            if (mBtnTexts[i] == null) {
                continue;
            }
            // Final copies for this iteration, so each click handler keeps its own listener and
            // which value.
            final DialogInterface.OnClickListener listener = mBtnListeners[i];
            final int buttonWhich = which[i];
            Button button = new Button(mContext);
            button.setText(mBtnTexts[i]);
            // Only the right-hand button gets the accent colour; the others are dark grey.
            button.setTextColor(i == 2 ? Color.rgb(0xF0, 0x3C, 0x6E) : Color.DKGRAY);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, or with a plain OnClickListener, a click always closes the
                    // dialog. Only a CustomDialogOnClickListener can keep it open, and it is asked
                    // after its onClick has already run.
                    boolean dismiss = true;
                    if (listener != null) {
                        listener.onClick(dialog, buttonWhich);
                        if (listener instanceof CustomDialogOnClickListener) {
                            dismiss = ((CustomDialogOnClickListener) listener).triggerDismiss(dialog);
                        }
                    }
                    if (dismiss) {
                        dialog.dismiss();
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, so two buttons take half the width each
            // and three take a third each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // With no button text in any slot, the empty row is left out entirely.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Replaces the window's default background, so only the white root layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public Dialog show() {
        Dialog dialog = build();
        dialog.show();
        return dialog;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result. For example, 16 at a density of 2.0
        // gives 32 pixels, and 270 at 1.5 gives 405.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
