/*
 * Popup selection adapter whose items are plain strings, each shown unchanged; the index and
 * convertView arguments are ignored.
 */
package com.synerel.sdk.wallet.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;

public class WalletCandidateUserAdapter extends DefPopupSelectWindowAdapter<String> {

	public WalletCandidateUserAdapter(Context context) {
		super(context);
	}

	@Override
	protected CharSequence getName(String data, int index, View convertView) {
		return data;
	}
}
