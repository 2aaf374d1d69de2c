package com.jalsalia.purchase.shareagent.shareImpl;

import android.app.Activity;

/**
 * Hands the share content to one channel's app.
 */
public interface IShare {
    boolean share(Activity activity);
}
