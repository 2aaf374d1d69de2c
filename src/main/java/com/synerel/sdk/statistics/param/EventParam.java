/*
 * Event record for Statistics, filled with the event's times, its status, its page id and the user
 * and app context.
 */
package com.synerel.sdk.statistics.param;

public class EventParam extends BaseParam {
    public String activity;
    public String activity_propety;
    public String activity_starttime;
    public String activity_endtime;
    public String status;
    public String status_descrit;
    public String page_id;
    public String channel;
    public String userid;
    public String vipruid;
    public String user_class;
    public String user_group;
    public String app_name;
    public String app_version;
    public String warehouse;

    public EventParam() {
        // Statistics uses this service as the report name, so changing it sends these records to
        // another report.
        service = "mobile.event.logger";
    }
}
