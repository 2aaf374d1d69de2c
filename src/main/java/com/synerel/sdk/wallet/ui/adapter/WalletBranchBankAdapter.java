/*
 * Labels each BranchBankListResultInfo row of a popup selection list with its branchName, ignoring
 * the index and convertView arguments it receives.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;
import com.synerel.sdk.wallet.withdrawals.entity.BranchBankListResultInfo;

public class WalletBranchBankAdapter extends DefPopupSelectWindowAdapter<BranchBankListResultInfo>{

	public WalletBranchBankAdapter(Context context){
		super(context);
	}
	
	@Override
	protected CharSequence getName(BranchBankListResultInfo data, int index, View convertView) {
		return data.branchName;
	}

}
