/*
 * A page extra with pid, captcha, uuid and username strings and an int type.
 */
package com.jalsalia.vshhc.base.model.page;

public class RiskCaptchaExtra extends BaseExtra {
    public String pid;
    public String captcha;
    public String uuid;
    public String username;
    public int type ;
}
