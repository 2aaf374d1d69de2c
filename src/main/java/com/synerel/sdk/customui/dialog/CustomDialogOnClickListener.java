package com.synerel.sdk.customui.dialog;

import android.content.DialogInterface;

/**
 * A dialog button listener that decides whether the click closes the dialog.
 */
public abstract class CustomDialogOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    /**
     * Called after onClick; false keeps the dialog open.
     */
    public boolean triggerDismiss(DialogInterface dialog) {
        return true;
    }
}
