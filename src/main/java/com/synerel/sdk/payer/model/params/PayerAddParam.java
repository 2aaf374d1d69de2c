/*
 * Add request body; PayerAddActivity fills both fields with RSA ciphertext.
 */
package com.synerel.sdk.payer.model.params;

import com.synerel.sdk.api.NewApiParam;

public class PayerAddParam extends NewApiParam {
    public String name; // 姓名
    public String idcard;
}
