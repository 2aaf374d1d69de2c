/*
 * Tracks whether each of three guides still needs showing, each under its own preference key. The
 * check reads true until the matching save call stores false; after that, the guide reads as seen.
 */
package com.jalsalia.vshhc.base.utils;

public class GuideUtils {

	public static final String MINE_FEEDBACK_PREF = "mine_feedback_pref";
	public static final String PRODUCT_SIZE_PREF = "product_size_pref";

	public static boolean isNeedShowFeedbackGuide() {
		return SharePreferencesUtil.getBoolean(MINE_FEEDBACK_PREF, true);
	}

	public static boolean isNeedShowSizeGuide() {
		return SharePreferencesUtil.getBoolean(PRODUCT_SIZE_PREF, true);
	}

	public static void saveFeedbackGuidePref() {
		SharePreferencesUtil.saveBoolean(MINE_FEEDBACK_PREF, false);
	}

	public static void saveSizeGuidePref() {
		SharePreferencesUtil.saveBoolean(PRODUCT_SIZE_PREF, false);
	}

	public static final String SIZE_MAPPING_PREF = "size_mapping_pref";

	public static boolean isNeedShowSizeMappingGuide() {
		return SharePreferencesUtil.getBoolean(SIZE_MAPPING_PREF, true);
	}

	public static void saveSizeMappingGuidePref() {
		SharePreferencesUtil.saveBoolean(SIZE_MAPPING_PREF, false);
	}
}
