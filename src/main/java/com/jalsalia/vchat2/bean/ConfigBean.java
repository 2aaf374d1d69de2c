package com.jalsalia.vchat2.bean;

/**
 * One chat config entry of the config service: cf_flag "1" marks it in force; cf_key2 holds the
 * chat socket's host when set.
 */
public class ConfigBean {
    private String cf_id;
    private String cf_flag;
    private String cf_key1;
    private String cf_key2;

    public String getCf_flag() {
        return cf_flag;
    }

    public String getCf_key2() {
        return cf_key2;
    }
}
