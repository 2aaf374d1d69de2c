/*
 * Keeps a swappable static fragment creator for the point module, which starts as an instance of
 * this class, and hands out fragments through getFragment. The built-in creator's switch has no
 * cases, so it returns null for every fragment type.
 */
package com.synerel.sdk.point.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.custom.ISDKFragmentCreator;

public class PointFragmentCreator implements ISDKFragmentCreator {

    @Override
    public Fragment creatorFragment(SDKFragmentType fragmentType) {
        switch (fragmentType){

        }
        return null;
    }

    private static ISDKFragmentCreator defaultFragmentCreator = new PointFragmentCreator();

    private static ISDKFragmentCreator iSDKFragmentCreator = defaultFragmentCreator;

    final public static ISDKFragmentCreator getFragmentCreator(){
        return iSDKFragmentCreator;
    }

    public static void setFragmentCreator(ISDKFragmentCreator fragmentCreator){
        // Null is ignored, so the held creator always stays set to some instance.
        if (fragmentCreator == null){
            return;
        }
        iSDKFragmentCreator = fragmentCreator;
    }

    public static String getSource(){
        return BaseConfig.SOURCE ;
    }

    public static Fragment getFragment(SDKFragmentType fragmentType){
        if (iSDKFragmentCreator != null){
            Fragment fragment = iSDKFragmentCreator.creatorFragment(fragmentType);
            // A custom creator that returns null for a type falls back to the built-in one.
            if (fragment == null){
                fragment = defaultFragmentCreator.creatorFragment(fragmentType);
            }
            return fragment;
        }
        return null;
    }
}
