/*
 * Typed API result whose payload is a `ValidSmsTicket`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.result;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sdk.account.register.model.ValidSmsTicket;

public class ValidSmsTicketResult extends BaseResult<ValidSmsTicket> {
}
