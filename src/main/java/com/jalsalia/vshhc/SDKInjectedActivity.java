/*
 * Makes sure the application's global SDK is initialized before the base activity's onCreate runs,
 * so every subclass can rely on it from its first lifecycle call.
 */
package com.jalsalia.vshhc;

import android.os.Bundle;

import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;

public abstract class SDKInjectedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!FlowerApplication.getInstance().isInitializedSDK()) {
            FlowerApplication.getInstance().initGlobleSDK();
        }
        super.onCreate(savedInstanceState);
    }
}
