/*
 * Server reply to the add and delete calls, typed with a PayerModel payload.
 */
package com.synerel.sdk.payer.model;

import com.synerel.sdk.api.BaseResult;

public class PayerAddResult extends BaseResult<PayerModel> {

}
