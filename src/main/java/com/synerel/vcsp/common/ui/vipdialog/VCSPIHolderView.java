package com.synerel.vcsp.common.ui.vipdialog;

import android.view.View;

/**
 * What VCSPVipDialog asks of its holder: the three parts of the dialog, its builder, and the
 * dialog's life-cycle callbacks.
 */
public interface VCSPIHolderView {

    VCSPCustomHolderView getHolderView();

    View getHeaderView();

    View getContentView();

    View getFooterView();

    VCSPVipDialog.Builder getBuilder();

    void onDialogShow();

    void onDialogShown();

    void onDialogShowFail();

    void onDialogDismiss();

    void onDialogAutoDismiss();

    void onDialogBackPressed();
}
