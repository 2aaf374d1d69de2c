package com.jalsalia.vshhc.sdk.acs;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.jalsalia.vshhc.sdk.acs.fragment.HHCAcsQuestionDetailFragment;
import com.jalsalia.vshhc.sdk.acs.fragment.HHCAcsServicemainFragment;

/**
 * The app's help-centre pages: the main page with its WeChat entry and the question detail with the chat and
 * feedback entries. The question list stays the SDK's own.
 */
public class HHCAcsFragmentCreator implements ISDKFragmentCreator {

    @Override
    public Fragment creatorFragment(SDKFragmentType fragmentType) {
        switch (fragmentType) {
            case SDK_ACS_MAIN:
                return new HHCAcsServicemainFragment();
            case SDK_ACS_QUESTION_DETAIL:
                return new HHCAcsQuestionDetailFragment();
            default:
                return null;
        }
    }
}
