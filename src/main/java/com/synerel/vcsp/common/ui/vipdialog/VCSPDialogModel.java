package com.synerel.vcsp.common.ui.vipdialog;

/**
 * A dialog's entry in VCSPDialogDataManager: its id, priority (smaller wins, "-1" never gives way),
 * whether it dismisses itself ("1") and after how many milliseconds.
 */
public class VCSPDialogModel {
    public String id;
    public String name;
    public String priority;
    public String autoDismiss;
    public String dismissLatency;
}
