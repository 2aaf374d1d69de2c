package com.synerel.sdk.statistics.param;

/**
 * A statistics record; service names its kind ("mobile.page.logger"...).
 */
public class BaseParam {
    public String service;
    public String location;
}
