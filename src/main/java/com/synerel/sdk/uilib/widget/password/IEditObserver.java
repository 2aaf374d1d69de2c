package com.synerel.sdk.uilib.widget.password;

/**
 * Hears the password editor: the password was masked (true) or shown (false).
 */
public interface IEditObserver {

    void onMaskChanged(boolean masked);
}
