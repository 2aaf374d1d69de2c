/*
 * Labels each BankListResultInfo row of a popup selection list with its bankName; the index and
 * convertView arguments are not used.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.BankListResultInfo;

public class WalletBankTypeAdapter extends DefPopupSelectWindowAdapter<BankListResultInfo> {

	public WalletBankTypeAdapter(Context context) {
		super(context);
	}

	@Override
	protected CharSequence getName(BankListResultInfo data, int index, View convertView) {
		return data.bankName;
	}
}
