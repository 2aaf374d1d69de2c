/*
 * Holds one bank branch's name, code and pinyin forms, and matches the branch against a search key
 * by substring.
 */
package com.synerel.sdk.wallet.withdrawals.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 分行和bankCode的数据
 */
public class BranchBankListResultInfo implements Serializable {

    public String branchName;

    public String branchCode;
    public String[] pinyin;
    public String[] pinyinLetters;

    /**
     * Tries the branch name first, then each pinyinLetters entry, then each pinyin entry, and
     * returns true at the first one that contains the key. A null or empty key always gives false,
     * and null or empty fields are skipped. For example, key "bc" matches a pinyinLetters entry
     * "abcd" even when the name does not contain it.
     */
    public boolean search(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (!TextUtils.isEmpty(branchName) && branchName.indexOf(key) >= 0) {
            return true;
        }
        if (pinyinLetters != null && pinyinLetters.length > 0) {
            for (int i = 0; i < pinyinLetters.length; i++) {
                if (!TextUtils.isEmpty(pinyinLetters[i]) && pinyinLetters[i].indexOf(key) >= 0) {
                    return true;
                }
            }
        }
        if (pinyin != null && pinyin.length > 0) {
            for (int i = 0; i < pinyin.length; i++) {
                if (!TextUtils.isEmpty(pinyin[i]) && pinyin[i].indexOf(key) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
