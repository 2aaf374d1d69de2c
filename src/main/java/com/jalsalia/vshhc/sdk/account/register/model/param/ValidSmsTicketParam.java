/*
 * Request fields for validating an SMS ticket against a pid and scene.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class ValidSmsTicketParam extends NewApiParam {

    public String pid;
    public String smsTicket;
    public int scene;
    public String source = "hhc_android";
}
