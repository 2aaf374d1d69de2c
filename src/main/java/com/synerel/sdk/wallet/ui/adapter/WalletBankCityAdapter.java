/*
 * Labels each CityListResultInfo row of a popup selection list with its cityName; the index and
 * convertView arguments are not used.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.CityListResultInfo;

public class WalletBankCityAdapter extends DefPopupSelectWindowAdapter<CityListResultInfo>{

	public WalletBankCityAdapter(Context context){
		super(context);
	}
	
	@Override
	protected CharSequence getName(CityListResultInfo data, int index, View convertView) {
		return data.cityName;
	}

}
