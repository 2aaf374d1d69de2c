package com.jalsalia.purchase.shareagent.utils.share;

/**
 * One link of the Weibo short-link answer.
 */
public class ShortUrlEntity {
    public String url_short;
    public String url_long;
    public int type;
    public boolean result;
}
