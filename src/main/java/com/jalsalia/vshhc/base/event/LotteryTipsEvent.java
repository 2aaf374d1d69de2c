/*
 * Holds no data; the empty constructor is its only member.
 */
package com.jalsalia.vshhc.base.event;

/**
 * 到底摇一摇提示
 */
public class LotteryTipsEvent {

    public LotteryTipsEvent() {
    }
}
