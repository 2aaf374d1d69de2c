// Stands in for com.sina.weibo.sdk.exception.WeiboException of the old Weibo SDK (4.x), which the
// served Weibo core 11.11.1 no longer holds.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
