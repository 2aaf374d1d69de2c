/*
 * Request that rebinds the order with serial ordersn to the payer with payerUniqueCode.
 */
package com.synerel.sdk.payer.model.params;

import com.synerel.sdk.api.NewApiParam;

public class PayerModifyParam extends NewApiParam {
    private static final long serialVersionUID = 4121043907323219101L;
    public String ordersn;
    public String payerUniqueCode;

}
