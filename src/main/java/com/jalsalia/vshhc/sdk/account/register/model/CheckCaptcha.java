/*
 * Plain holder for the outcome of a captcha check, including an SMS ticket.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

public class CheckCaptcha {

    public int resultCode;
    public String resultMsg;
    public String smsTicket;
    public String didInfo;
}
