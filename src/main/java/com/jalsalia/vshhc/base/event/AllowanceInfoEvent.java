package com.jalsalia.vshhc.base.event;

/**
 * 我的津贴
 */
public class AllowanceInfoEvent {
}
