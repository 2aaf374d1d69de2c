/*
 * Fixed Weibo OAuth values: a redirect address and a comma-separated list of permission scopes.
 */
package com.synerel.sdk.session.otherplatform.weibo;

public class Constants {
    public static final String REDIRECT_URL = "https://m.synerel.com";

    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
}
