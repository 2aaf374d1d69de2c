package com.jalsalia.vchat2.callback;

/**
 * The host app opens its help centre.
 */
public interface OnOpenAcsListener {
    void jump2Acs();
}
