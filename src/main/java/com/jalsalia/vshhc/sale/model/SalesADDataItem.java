/*
 * Serializable ad banner entry whose values, including times, counts and intervals, are all kept
 * as Strings, plus a map of extra user values.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;
import java.util.Map;

/**
 * ad返回列表中的内容
 */
public class SalesADDataItem implements Serializable {

    /**
     * Fixed serialization version so stored instances stay readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 广告图
     */
    public String imgFullPath;
    /**
     * 活动时间 开始
     */
    public String activate_time;
    /**
     * 活动时间 结束
     */
    public String expire_time;
    /**
     * 广告标题
     */
    public String pictitle;
    /**
     * 图片类型
     */
    public String image_size;
    /**
     * 跳转URL
     */
    public String url;

    /**
     * 每页显示Banner数量，例如：首页Banner数量为30，每页显示2个，必须要求：“！否”，默认显示100个
     */
    public String shownum;
    /**
     * 轮播时间间隔，单位：ms，必须要求：！否，默认显示3s
     */
    public String showtime;

    public String weight;
    /**
     * 点击URL字段中的值进行的操作 options：1：app内部打开。2：新页面打开（“url”对应的是H5页面）。3：没有APP的内部打开,无则采用2方式进行操作
     */
    public String gomethod;
    /**
     * zone_id ，为了区分AD来源
     */
    public String zone_id;

    /**
     * 返回结果中，没有这个字段。需要js根据 当前AD数据，调用 app方法：内置浏览器就调用方法1，外置调用方法2
     */
    public String bannerid;

    /**
     * A separate field from bannerid: Java names are case-sensitive, so each maps to its own key.
     */
    public String bannerId;


    public Map<String,String> userExtra;

}
