package com.synerel.sdk.customui.titlebar;

/**
 * Receives the clicks of an {@link SDKTitleBar}.
 */
public interface ISDKTitleBar {

    void onLeftClicked();

    void onRightClicked();

    void onTitleClicked();
}
