/*
 * A payer record as sent by the server and kept locally; aesStatus 1 means the three text fields
 * hold AES ciphertext.
 */
package com.synerel.sdk.payer.model;

import com.synerel.sdk.base.utils.ObjectUtils;

import java.io.Serializable;

public class PayerModel implements Serializable  {
    public String payerUniqueCode; // 支付人id
    public String name; // 姓名
    public String idcard; //  身份证号
    public int aesStatus; // 1表示加密


    /**
     * Equality and hash use only name and ID card number, so two records differing just in id or
     * marker count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        PayerModel that = (PayerModel) obj;
        return ObjectUtils.equals(name, that.name)
                && ObjectUtils.equals(idcard, that.idcard);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(name, idcard);
    }
}
