package com.jalsalia.permission;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button dialog: an optional title, the message, a left (negative) and a right (positive)
 * button; a null listener only closes the dialog.
 */
public class AppCompatDialogBuilder {
    private final AlertDialog.Builder builder;

    public AppCompatDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AppCompatDialogBuilder title(String title) {
        builder.setTitle(title);
        return this;
    }

    public AppCompatDialogBuilder message(String message) {
        builder.setMessage(message);
        return this;
    }

    public AppCompatDialogBuilder leftBtn(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AppCompatDialogBuilder rightBtn(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog builder() {
        return builder.create();
    }
}
