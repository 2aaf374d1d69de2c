// Stands in for com.sina.weibo.sdk.net.RequestListener of the old Weibo SDK (4.x), which the served
// Weibo core 11.11.1 no longer holds: the answer of a Weibo OpenAPI request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
