/*
 * Behaves the same as NewCheckoutMainFragmentAddressCallback: a modified address is forwarded to
 * the fragment's onAddressSelected, and a user cancel does nothing. The fragment is held in a
 * final field set at construction.
 */
package com.synerel.sdk.checkout.ui;

import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.model.entity.AddressInfo;

class NewCheckoutMainFragmentAddressCallback2 implements ModifyAddressCallback {
	final NewCheckoutMainFragment fragment;

	NewCheckoutMainFragmentAddressCallback2(NewCheckoutMainFragment newCheckoutMainFragment) {
		fragment = newCheckoutMainFragment;
	}

	@Override
	public void onAddressModified(AddressInfo addressInfo) {
		fragment.onAddressSelected(addressInfo);
	}

	@Override
	public void onUserCanceled() {
	}
}
