/*
 * Labels each AreaListResultInfo row of a popup selection list with its areaName, ignoring the
 * index and convertView arguments it receives.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.AreaListResultInfo;

public class WalletBankProvinceAdapter extends DefPopupSelectWindowAdapter<AreaListResultInfo> {

	public WalletBankProvinceAdapter(Context context) {
		super(context);
	}

	@Override
	protected CharSequence getName(AreaListResultInfo data, int index, View convertView) {
		return data.areaName;
	}
}
