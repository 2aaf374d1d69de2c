/*
 * Checks the pay-type model's mapping from a chosen row to server values, and AlipayResult's
 * reading of a raw Alipay answer string.
 */
package com.synerel.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synerel.sdk.pay.model.entity.PayTypeSelectModel;
import com.synerel.sdk.pay.otherpay.alipay.AlipayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the pay-type choice sends for each row, and how an Alipay answer is read (paid, cancelled, failed). */
@RunWith(RobolectricTestRunner.class)
public class PayTypeRulesTest {

    /**
     * Sets only selectPayType; the card rows below rely on a new model already holding a bank
     * object.
     */
    private static PayTypeSelectModel chosen(int payType) {
        PayTypeSelectModel model = new PayTypeSelectModel();
        model.selectPayType = payType;
        return model;
    }

    @Test
    public void eachPayRowSendsItsServerPayType() {
        // Row 1 maps to 137, row 5 to 108, and rows 2 and 3 both map to 8; with no row chosen (-1)
        // the result is an empty string.
        assertEquals("137", chosen(1).getPayTypeForNetwork());
        assertEquals("108", chosen(5).getPayTypeForNetwork());
        assertEquals("8", chosen(2).getPayTypeForNetwork());
        assertEquals("8", chosen(3).getPayTypeForNetwork());
        assertEquals("", chosen(-1).getPayTypeForNetwork());
        PayTypeSelectModel card = chosen(7);
        card.bank.bankId = "icbc";
        // Row 7 sends the chosen bank id as its pay id; row 9 sends none, even with a bank set.
        assertEquals("icbc", card.getPayIdForNetwork());
        PayTypeSelectModel weibao = chosen(9);
        weibao.bank.bankId = "icbc";
        assertNull(weibao.getPayIdForNetwork());
        assertFalse(chosen(-1).hasSelectedPayType());
    }

    @Test
    public void anAlipayAnswerIsPaidCancelledOrFailed() {
        // The number inside resultStatus's braces decides the outcome: 9000 is paid and 6001 is
        // cancelled. 4000 is neither and carries the failure message. A null answer is simply not
        // a success.
        assertTrue(new AlipayResult("resultStatus={9000};memo={};result={ok}").isSuccess());
        AlipayResult cancelled = new AlipayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertTrue(cancelled.isCanceled());
        assertFalse(cancelled.isSuccess());
        AlipayResult failed = new AlipayResult("resultStatus={4000};memo={};result={}");
        assertFalse(failed.isSuccess() || failed.isCanceled());
        assertEquals("订单支付失败", failed.getResultStatusMsg());
        assertFalse(new AlipayResult(null).isSuccess());
    }
}
