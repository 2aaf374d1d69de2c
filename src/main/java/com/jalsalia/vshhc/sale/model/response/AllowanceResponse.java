/*
 * Holds allowance details (amount, acceptance flag, remaining time) with a numeric status and
 * message.
 */
package com.jalsalia.vshhc.sale.model.response;

public class AllowanceResponse {
    public AllowanceInfo allowanceInfo;
    public int status;
    public String statusMsg;

    public static class AllowanceInfo {
        public String amount;
        public boolean isAccept;
        public long remainTime;
    }
}
