/*
 * Wraps a single LotteryItem named lotteryItem.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.LotteryItem;

public class LotteryStartResponse {
    public LotteryItem lotteryItem;
}
