package com.jalsalia.vchat.callback;

/**
 * The screen that shows a ConfirmDialog hears which button was pressed.
 */
public interface ConfirmDialogCallback {
    void onConfirm();

    void onCancel();
}
