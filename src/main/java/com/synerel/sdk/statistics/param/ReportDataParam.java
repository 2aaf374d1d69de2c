package com.synerel.sdk.statistics.param;

import org.json.JSONObject;

/**
 * One record for the report endpoint: its name and its fields as JSON.
 */
public class ReportDataParam extends com.synerel.sdk.api.BaseParam {
    public String buryPointName;
    public JSONObject extend;
}
