package com.synerel.vcsp.statistics.param;

/**
 * A page log: its public fields become the log's query parameters; activity and activity_param
 * name the latest click that led to the page.
 */
public class VCSPLPageParam extends VCSPLBaseParam {
    public String page;
    public Object page_propety;
    public String page_origin;
    public String page_start_time;
    public String page_id;
    public String mobile_channel;
    public String userid;
    public String vipruid;
    public String channel;
    public String user_class;
    public String user_group;
    public String user_label;
    public String app_name;
    public String app_version;
    public String warehouse;
    public String fdc_area_id;
    public String location;
    public String face_flag;
    public String activity;
    public String activity_param;
}
