/*
 * Delete request body; PayerManager sets name to the RSA-encrypted MD5 of the name.
 */
package com.synerel.sdk.payer.model.params;

import com.synerel.sdk.api.NewApiParam;

public class PayerDeleteParam extends NewApiParam {
    public String payerUniqueCode;
    public String name;
}
