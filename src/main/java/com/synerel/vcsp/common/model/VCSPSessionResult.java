package com.synerel.vcsp.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The login cookies of one domain, as VCSPCookieUtils writes them into the web views.
 */
public class VCSPSessionResult implements Serializable {
    public ArrayList<Cookie> cookies;

    public static class Cookie implements Serializable {
        public String name;
        public String value;
        public String path;
        public String domain;
    }
}
