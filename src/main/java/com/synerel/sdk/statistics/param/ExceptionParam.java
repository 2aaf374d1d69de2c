/*
 * Crash or error record with its type, stack trace, time and user; its service names the report
 * mobile.exception.logger.
 */
package com.synerel.sdk.statistics.param;

public class ExceptionParam extends BaseParam {
    public String exception_type;
    public String stack_trace;
    public String event_time;
    public String userid;
    public String vipruid;
    public String user_group;

    public ExceptionParam() {
        service = "mobile.exception.logger";
    }
}
