/*
 * Carries one event log's values. activity names the event, and activity_propety is the only field
 * that may hold any object rather than a string.
 */
package com.synerel.vcsp.statistics.param;

/**
 * An event log: its public fields become the log's query parameters.
 */
public class VCSPLEventParam extends VCSPLBaseParam {
    public String activity;
    public Object activity_propety;
    public String status;
    public String status_descrit;
    public String page_id;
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
    /**
     * Start and end times are kept as strings, in whatever format the code filling them uses.
     */
    public String activity_starttime;
    public String activity_endtime;
}
