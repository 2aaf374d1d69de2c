package com.synerel.sdk.payer.model;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.payer.model.entity.PayerListEntity;

/**
 * Server reply to the list call, with a PayerListEntity payload.
 */
public class PayerListResult extends BaseResult<PayerListEntity> {

}
