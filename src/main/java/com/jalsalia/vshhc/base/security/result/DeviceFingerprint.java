/*
 * Result payload holding one token made of two strings and a long creation time.
 */
package com.jalsalia.vshhc.base.security.result;

public class DeviceFingerprint {
    public Token token;

    public static class Token {
        public String did;
        public String dsecret;
        public long createTime;
    }
}
