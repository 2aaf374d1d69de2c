/*
 * Shows the pickup address and the chosen visit time for a return, each with an edit entry. The
 * visit text is built from two parts, a date and an hour option. Each part has its own setter and
 * both re-render the same text, so the setters can be called in either order. Edit taps are
 * forwarded to the caller's listeners only while the matching canUpdate flag is on, and setting a
 * flag also shows or hides its edit button.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.model.result.ReturnVisitTime;
import com.jalsalia.vshhc.R;

public class ReturnAddressView extends LinearLayout {
    TextView tvConsignee, tvMobile, tvFullName, tvVisitTime;
    AddressInfo addressInfo;

    View btnAddress, btnDate;
    View.OnClickListener onClickAddressListener, onClickDateListener;

    /**
     * Both flags start false, so edit taps are ignored until the caller enables them.
     */
    boolean canUpdateAddr = false, canUpdateTime = false;
    OrderDetail orderDetail;
    ReturnVisitTime visitTime;
    ReturnVisitTime.HourOptionList hourTime;

    public ReturnAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_return_address_view, this, true);
        findView();
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
        // A null address is stored, but the previous text stays on screen.
        if (addressInfo != null) {
            tvConsignee.setText(addressInfo.consignee);
            tvMobile.setText(addressInfo.mobile);
            tvFullName.setText(addressInfo.getFullAddressName());
        }
    }

    public void setSelectVisitTime(ReturnVisitTime visitTime) {
        this.visitTime = visitTime;
        // The text is dateName, a space, then timeStr, and stays empty until both the date and the
        // hour are set.
        tvVisitTime.setText(visitTime != null && hourTime != null ? visitTime.dateName + " " + hourTime.timeStr : "");
    }

    public void setSelectHour(ReturnVisitTime.HourOptionList hourTime) {
        this.hourTime = hourTime;
        // Same rule as setSelectVisitTime, so whichever of the two is set last completes the text.
        tvVisitTime.setText(visitTime != null && hourTime != null ? visitTime.dateName + " " + hourTime.timeStr : "");
    }

    public void setOnClickAddressListener(OnClickListener onClickAddressListener) {
        this.onClickAddressListener = onClickAddressListener;
    }

    public void setOnClickDateListener(OnClickListener onClickDateListener) {
        this.onClickDateListener = onClickDateListener;
    }

    public void setCanUpdateAddr(boolean canUpdate) {
        canUpdateAddr = canUpdate;
        btnAddress.setVisibility(canUpdateAddr ? VISIBLE : GONE);
    }

    public void setCanUpdateTime(boolean canUpdate) {
        canUpdateTime = canUpdate;
        btnDate.setVisibility(canUpdateTime ? VISIBLE : GONE);
    }

    private void findView() {
        tvConsignee = (TextView) findViewById(R.id.return_address_consignee);
        tvMobile = (TextView) findViewById(R.id.return_address_mobile);
        tvFullName = (TextView) findViewById(R.id.return_address_fullname);
        tvVisitTime = (TextView) findViewById(R.id.return_address_visit_time);

        btnAddress = findViewById(R.id.return_address_edit);
        btnDate = findViewById(R.id.return_date_edit);

        findViewById(R.id.return_address_edit).setOnClickListener(v -> {
            onClickEditAddress();
        });
        // The click target is the surrounding date layout so the whole row reacts, but the
        // listener receives btnDate as its view.
        findViewById(R.id.return_date_edit_layout).setOnClickListener(v -> {
            onClickDateAddress();
        });
    }

    void onClickEditAddress() {
        // Hiding the button is not relied on alone; the flag is checked again so a disabled edit
        // never reaches the listener.
        if (canUpdateAddr && onClickAddressListener != null) {
            onClickAddressListener.onClick(btnAddress);
        }
    }

    void onClickDateAddress() {
        if (canUpdateTime && onClickDateListener != null) {
            onClickDateListener.onClick(btnDate);
        }
    }
}
