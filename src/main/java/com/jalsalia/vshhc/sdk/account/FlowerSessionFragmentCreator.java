package com.jalsalia.vshhc.sdk.account;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.jalsalia.vshhc.sdk.account.fragment.FlowerLoginFragment;

/**
 * The app's login page in the session SDK's screens; other session pages stay the SDK's own.
 */
public class FlowerSessionFragmentCreator implements ISDKFragmentCreator {

    @Override
    public Fragment creatorFragment(SDKFragmentType sdkFragmentType) {
        if (sdkFragmentType == SDKFragmentType.SDK_SESSION_LoginFragment) {
            return new FlowerLoginFragment();
        }
        return null;
    }
}
