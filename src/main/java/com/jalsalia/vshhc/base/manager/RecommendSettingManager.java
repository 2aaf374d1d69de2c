/*
 * Keeps the recommendation switch in shared preferences under one key, and each toggle saves the
 * value before posting a change event on the default EventBus.
 */
package com.jalsalia.vshhc.base.manager;

import com.jalsalia.vshhc.base.event.RecommendSettingChangeEvent;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class RecommendSettingManager {

    public static void toggle(boolean isOpen) {
        SharePreferencesUtil.saveBoolean("recommend_setting_open", isOpen);
        EventBus.getDefault().post(new RecommendSettingChangeEvent());
    }

    public static boolean isOpen() {
        // An unset value reads as on, so a fresh install starts with recommendations enabled.
        return SharePreferencesUtil.getBoolean("recommend_setting_open", true);
    }
}
