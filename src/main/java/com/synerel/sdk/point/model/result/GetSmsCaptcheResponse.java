/*
 * Response body of an SMS captcha request, carrying only a pid.
 */
package com.synerel.sdk.point.model.result;

public class GetSmsCaptcheResponse {
    /**
     * pid
     */
    public String pid;
}
