package com.synerel.sdk.payer.control;

/**
 * support of logical function
 */
public class PayerController {
}
