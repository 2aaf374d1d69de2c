package com.synerel.sdk.base;

/**
 * TokenError事件
 */
public class TokenErrorEvent {
}
