package com.synerel.vcsp.commons.cordova.base;

import java.util.List;

/**
 * One key of the page's argument object, with its value or its list of values.
 */
public class VCSPCordovaParam {
    public String key;
    public String value;
    public List<String> valueList;
}
