/*
 * Loads the AppNativeConfig native library when the class first initializes, before its native
 * method can run.
 */
package com.jalsalia.vshhc.base.constants;

public class AppNativeConfig {

    static {
        System.loadLibrary("AppNativeConfig");
    }

    public static native String getSecreteKey();
}
