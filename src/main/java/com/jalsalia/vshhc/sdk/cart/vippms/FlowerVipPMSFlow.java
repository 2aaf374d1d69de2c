/*
 * Overrides the bonus entry point of VipPMSFlow so that entering the bonus flow opens
 * FlowerActivateBonusActivity.
 */
package com.jalsalia.vshhc.sdk.cart.vippms;

import android.content.Context;

import com.synerel.sdk.vippms.control.VipPMSFlow;
import com.jalsalia.vshhc.sdk.cart.activity.FlowerActivateBonusActivity;

public class FlowerVipPMSFlow extends VipPMSFlow {

	@Override
	public void enterBonus(Context context) {
		FlowerActivateBonusActivity.startMe(context);
	}
}
