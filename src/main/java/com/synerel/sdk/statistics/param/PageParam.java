/*
 * Page record built by CpPage.push from the page's stamp and the CpConfig user and app values.
 */
package com.synerel.sdk.statistics.param;

public class PageParam extends BaseParam {
    public String page;
    public String page_id;
    public String page_propety;
    public String page_origin;
    public String page_start_time;
    public String userid;
    public String vipruid;
    public String user_class;
    public String user_group;
    public String app_name;
    public String app_version;
    public String warehouse;

    public PageParam() {
        // The report name Statistics gives every page record.
        service = "mobile.page.logger";
    }
}
