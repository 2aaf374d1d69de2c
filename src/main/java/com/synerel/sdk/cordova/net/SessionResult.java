package com.synerel.sdk.cordova.net;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The login cookies of one domain; expireTime is in seconds since the epoch, 0 when unset.
 */
public class SessionResult implements Serializable {
    public ArrayList<Cookie> cookies;
    public long expireIn;
    public long expireTime;

    public static class Cookie implements Serializable {
        public String name;
        public String value;
        public String path;
        public String domain;
    }
}
