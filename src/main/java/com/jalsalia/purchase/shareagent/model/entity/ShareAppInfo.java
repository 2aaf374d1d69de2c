package com.jalsalia.purchase.shareagent.model.entity;

/**
 * One channel of the share sheet: its id, title, icon and whether it can be used now.
 */
public class ShareAppInfo {
    public int mId;
    public String mAppTitle;
    public int mAppIcon;
    public boolean mEnable = true;
}
