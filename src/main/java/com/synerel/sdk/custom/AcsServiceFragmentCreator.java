/*
 * Creates after-sales fragments through a replaceable static creator. By default that creator is
 * an instance of this class, which maps three fragment types to new fragments. getFragment asks
 * the current creator and falls back to the default when the result is null. A custom creator
 * therefore needs to handle only the types it overrides.
 */
package com.synerel.sdk.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.acs.ui.fragment.AcsQuestionDetailFragment;
import com.synerel.sdk.acs.ui.fragment.AcsQuestionListFragment;
import com.synerel.sdk.acs.ui.fragment.AcsServiceMainFragment;

/**
 * Fragment创建类
 */
public class AcsServiceFragmentCreator implements ISDKFragmentCreator {

	private static ISDKFragmentCreator defaultFragmentCreator = new AcsServiceFragmentCreator();
	private static ISDKFragmentCreator iSDKFragmentCreator = defaultFragmentCreator;

	@Override
	public Fragment creatorFragment(SDKFragmentType fragmentType) {
		Fragment fragment = null;
		switch (fragmentType) {
		case SDK_ACS_MAIN:
			fragment = new AcsServiceMainFragment();
			break;
		case SDK_ACS_QUESTION_LIST:
			fragment = new AcsQuestionListFragment();
			break;
		case SDK_ACS_QUESTION_DETAIL:
			fragment = new AcsQuestionDetailFragment();
			break;
		// Unknown types give null; getFragment returns null when the default also gives null.
		default:
			break;
		}
		return fragment;
	}
	
	public static final ISDKFragmentCreator getFragmentCreator() {
		return iSDKFragmentCreator;
	}
	
	public static void setFragmentCreator(ISDKFragmentCreator sdkFragmentCreator) {
		// Null is ignored, so the creator cannot be reset to null through this method.
		if (null == sdkFragmentCreator){
			return;
		}
		iSDKFragmentCreator = sdkFragmentCreator;
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends Fragment> T getFragment(SDKFragmentType type) {
		if (null != iSDKFragmentCreator) {
			Fragment fragment = iSDKFragmentCreator.creatorFragment(type);
			if (null == fragment) {
				fragment = defaultFragmentCreator.creatorFragment(type);
			}
			// Unchecked cast: the caller's T must match the fragment produced, or a
			// ClassCastException occurs at the caller.
			return (T) fragment;
		}
		return null;
	}

}
