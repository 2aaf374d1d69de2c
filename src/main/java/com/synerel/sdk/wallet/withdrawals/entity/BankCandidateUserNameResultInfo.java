/*
 * Serializable candidate cardholder names plus one default; both fields are null until set.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 候选持卡人姓名
 */
public class BankCandidateUserNameResultInfo implements Serializable {

    public List<String> users;

    /** 默认持卡人 */
    public String defaultUser;
}
