/*
 * Adapts the address editor's callback to the checkout fragment: a saved address is passed to
 * NewCheckoutMainFragment.onAddressSelected, and a user cancel is ignored. The callback keeps a
 * reference to the fragment for as long as the callback lives.
 */
package com.synerel.sdk.checkout.ui;

import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.model.entity.AddressInfo;

class NewCheckoutMainFragmentAddressCallback implements ModifyAddressCallback {
	final NewCheckoutMainFragment fragment;

	NewCheckoutMainFragmentAddressCallback(NewCheckoutMainFragment newCheckoutMainFragment) {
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
