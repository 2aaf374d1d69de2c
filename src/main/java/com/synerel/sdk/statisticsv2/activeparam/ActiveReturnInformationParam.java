/*
 * Return information event carrying an active_type string.
 */
package com.synerel.sdk.statisticsv2.activeparam;

public class ActiveReturnInformationParam extends CpEventParam{

    public String active_type;
}
