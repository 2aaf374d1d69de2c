/*
 * Each show call builds a new Dialog and stores it in mDialog, and isShowing and dismiss act on
 * that latest one. The five-argument show runs the four-argument one and then adds a dismiss
 * listener. A row tap goes to the caller's listener first and then closes the list through
 * dismiss().
 */
package com.synerel.sdk.customui.popselect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A choice list that rises from the bottom of the screen: a title and the adapter's rows; a tap on
 * a row goes to the listener and closes the list, closing it otherwise goes to the cancel listener.
 */
public class PopupSelectWindow {

    private final Context mContext;
    private Dialog mDialog;

    public PopupSelectWindow(Context context) {
        mContext = context;
    }

    public PopupSelectWindow show(CharSequence title, BaseAdapter adapter,
                                  final AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // A new dialog is made on every call, so each show starts with a fresh title and list.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(mContext);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        ListView list = new ListView(mContext);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The listener may be null; a tap still closes the list.
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                // Closing with dismiss() does not count as a cancel in Android's Dialog, so the
                // cancel listener hears only back presses and touches outside, not a chosen row.
                dismiss();
            }
        });
        root.addView(list);
        mDialog.setContentView(root);
        // A null cancel listener is allowed and just means no callback.
        mDialog.setOnCancelListener(cancelListener);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The window sits at the bottom of the screen, full width, and only as tall as its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
        return this;
    }

    /**
     * Same list; the dismiss listener hears every way it closes (a row chosen or cancelled).
     */
    public PopupSelectWindow show(CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener,
                                  DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        show(title, adapter, listener, cancelListener);
        // This is set after the dialog is already showing, and it fires on any later close,
        // whether a row was chosen or the list was cancelled.
        mDialog.setOnDismissListener(dismissListener);
        return this;
    }

    public boolean isShowing() {
        // False before the first show, when no dialog exists yet.
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }
}
