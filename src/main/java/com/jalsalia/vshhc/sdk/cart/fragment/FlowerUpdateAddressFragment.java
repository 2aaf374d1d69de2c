package com.jalsalia.vshhc.sdk.cart.fragment;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.cart.ui.fragment.UpdateAddressFragment;

public class FlowerUpdateAddressFragment extends UpdateAddressFragment {

    @Override
    protected AddressInfo generateAddressInfo() {
        if (mModifyAddressParam != null) {
            // In edit mode the form starts from AddressInfo.copyOf of the address being modified.
            return AddressInfo.copyOf(mModifyAddressParam.addressInfo);
        } else if (mAddressController.getAddAddressParam() != null) {
            // The add flow starts from an empty form, as AddAddressFragment does; AddAddressParam carries no address.
            return new AddressInfo();
        } else {
            return new AddressInfo();
        }
    }
}
