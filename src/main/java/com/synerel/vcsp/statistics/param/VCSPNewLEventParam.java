package com.synerel.vcsp.statistics.param;

/**
 * A click event under the new parameter names: activity_id and activity_param.
 */
public class VCSPNewLEventParam extends VCSPLEventParam {
    public String activity_id;
    public Object activity_param;
}
