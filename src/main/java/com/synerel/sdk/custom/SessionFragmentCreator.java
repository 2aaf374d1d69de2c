/*
 * Maps SDKFragmentType values to the session module's fragments and lets the app plug in its own
 * ISDKFragmentCreator. getFragment asks the active creator first. If that creator returns null for
 * a type, it falls back to the built-in mapping, so a custom creator only needs to handle the
 * pages it changes. The built-in creator is kept in its own field so this fallback still works
 * after the active creator is replaced.
 */
package com.synerel.sdk.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.session.ui.fragment.FindPasswordViewFragment;
import com.synerel.sdk.session.ui.fragment.LoginFragment;
import com.synerel.sdk.session.ui.fragment.MobileRegVerificationFragment;
import com.synerel.sdk.session.ui.fragment.MobileRegisterFragment;
import com.synerel.sdk.session.ui.fragment.RegisterFragment;

/**
 * 为了让session模块的页面展示能够被灵活的定制，通过可替换的 FragmentCreator 控制页面的展示.
 */
public class SessionFragmentCreator implements ISDKFragmentCreator {

    /**
     * Active creator; the static initializer points it at the default, and the setter never lets
     * it become null.
     */
    private static ISDKFragmentCreator iSDKFragmentCreator;
    /**
     * Declared before the static block, so it is already assigned when that block copies it into
     * the active creator.
     */
    private static ISDKFragmentCreator defaultFragmentCreator = new SessionFragmentCreator();

    static {
        iSDKFragmentCreator = defaultFragmentCreator;
    }

    @Override
    public Fragment creatorFragment(final SDKFragmentType sdkFragmentType) {
        Fragment fragment=null ;
        // A type with no case here leaves fragment null. Switching on a null enum throws
        // NullPointerException.
        switch (sdkFragmentType) {
            case SDK_SESSION_FindPWDFragment:
                fragment = new FindPasswordViewFragment();
                break;
            case SDK_SESSION_LoginFragment:
                fragment = new LoginFragment();
                break;
            case SDK_SESSION_RegisterFragment:
                fragment = new RegisterFragment();
                break;
            case SDK_SESSION_MobileRegisterFragment:
                fragment = new MobileRegisterFragment();
                break;
            case SDK_SESSION_MobileRegVerificationFragment:
                fragment = new MobileRegVerificationFragment();
                break;
        }
        return fragment;
    }

    public static final ISDKFragmentCreator getFragmentCreator() {
        return iSDKFragmentCreator;
    }

    /**
     * 为了让应用层可以设置FragmentCreator
     */
    public static void setFragmentCreator(ISDKFragmentCreator sdkFragmentCreator) {
        // Null is ignored, so the current creator stays active.
        if (sdkFragmentCreator == null) {
            return;
        }
        iSDKFragmentCreator = sdkFragmentCreator;
    }

    /**
     * 获取自定义 Fragment, 没有时使用默认
     */
    public static Fragment getFragment(SDKFragmentType type) {
        if (null != iSDKFragmentCreator) {
            // Each call builds a new Fragment; nothing is cached between calls.
            Fragment customFragment = iSDKFragmentCreator.creatorFragment(type);
            if (customFragment == null) {
                // 使用默认
                customFragment = defaultFragmentCreator.creatorFragment(type);
            }
            return customFragment;
        }
        return null;
    }


}
