package com.jalsalia.vchat.callback;

/**
 * The screen that shows a VAlertDialog hears its confirm button.
 */
public interface VAlertDialogCallback {
    void onConfirm();
}
