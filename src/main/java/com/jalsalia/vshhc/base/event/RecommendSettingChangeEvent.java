package com.jalsalia.vshhc.base.event;

/**
 * 推荐设置改变
 */

public class RecommendSettingChangeEvent {
}
