/*
 * Popup-select adapter offering each entry of AddressInfo.TRANS as an option, in array order.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.customui.popselect.DefPopupSelectWindowAdapter;

public class TransportDayAdapter extends DefPopupSelectWindowAdapter<String> {

    public TransportDayAdapter(Context context) {
        super(context);

        for (int i = 0; i < AddressInfo.TRANS.length; i++) {
            appendData(AddressInfo.TRANS[i]);
        }
    }

    @Override
    protected CharSequence getName(String data, int position, View convertView) {
        // The stored value stays the raw TRANS entry; only the displayed label is mapped through
        // the hint text.
        return AddressInfo.getTransportDayHintText(data);
    }
}
