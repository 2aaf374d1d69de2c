/*
 * Turns each flow entry point into starting one screen, choosing the V2 selection screen when
 * useNewUsableCouponAPI is set and passing the goods info on to the international selection
 * screen.
 */
package com.synerel.sdk.vippms.control;

import android.content.Context;

import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.ui.activity.ActivateBonusActivity;
import com.synerel.sdk.vippms.ui.activity.PMSAdminActivity;
import com.synerel.sdk.vippms.ui.activity.PMSHaitaoSelectActivity;
import com.synerel.sdk.vippms.ui.activity.PMSSelectActivity;
import com.synerel.sdk.vippms.ui.activity.PMSSelectV2Activity;

public class VipPMSFlow implements IVipPMSFlow {

	@Override
	public void enterBonus(Context context) {
		ActivateBonusActivity.startMe(context);
	}

	@Override
	public void enterPMS(Context context) {
		PMSAdminActivity.startMe(context);
	}

	@Override
	public void enterSelectPMS(Context context) {
		// The flag is read on every call, so changing it switches which selection screen the next
		// call opens.
		if (VipPMSConfig.useNewUsableCouponAPI) {
			PMSSelectV2Activity.startMe(context);
		} else {
			PMSSelectActivity.startMe(context);
		}
	}

	@Override
	public void enterSelectHaitaoPMS(Context context, HaitaoGoodsInfo itemInfo) {
		PMSHaitaoSelectActivity.startMe(context, itemInfo);
	}
}
