package com.synerel.sdk.statistics;

import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.param.PageParam;
import com.synerel.sdk.statistics.util.Utils;

/**
 * Page statistics: enter() stamps the page, makes it the page of the events that follow and
 * records it, at once or, for a page that waits for its property, on property().
 */
public class CpPage {

    /**
     * The id of the page entered last; events carry it.
     */
    public static String last_page_id;

    public String page;
    public Object property;
    public String page_id;
    public String start_time;
    private String origin;
    private boolean wait_property;

    public CpPage(String page) {
        this(page, false);
    }

    /**
     * @param wait_property true: the page is recorded when its property is set
     */
    public CpPage(String page, boolean wait_property) {
        this.page = page;
        this.wait_property = wait_property;
    }

    public static void enter(CpPage page) {
        if (page == null) {
            return;
        }
        page.start_time = Long.toString(System.currentTimeMillis() + CpConfig.time_deviation);
        page.page_id = page.page + '_' + page.start_time;
        last_page_id = page.page_id;
        if (!page.wait_property) {
            page.push();
        }
    }

    public static void property(CpPage page, Object property) {
        if (page == null) {
            return;
        }
        page.property = property;
        if (page.wait_property) {
            page.wait_property = false;
            page.push();
        }
    }

    /**
     * The page the user came from, sent with the page's record.
     */
    public static void setOrigin(String origin, CpPage page) {
        if (page != null) {
            page.origin = origin;
        }
    }

    private static String formalValue(String value) {
        return (value == null || value.length() == 0) ? null : value;
    }

    private void push() {
        PageParam param = new PageParam();
        param.page = page;
        param.page_id = page_id;
        param.page_start_time = start_time;
        param.page_propety = property == null ? null : formalValue(String.valueOf(property));
        param.page_origin = origin;
        param.userid = formalValue(CpConfig.userid);
        param.vipruid = formalValue(CpConfig.vipruid);
        param.user_class = formalValue(CpConfig.user_class);
        param.user_group = formalValue(CpConfig.user_group);
        param.app_name = CpConfig.app_name;
        param.app_version = Utils.getVersion();
        param.warehouse = CpConfig.warehouse;
        param.location = formalValue(CpConfig.location);
        Statistics.getInstance().Record(param);
    }
}
