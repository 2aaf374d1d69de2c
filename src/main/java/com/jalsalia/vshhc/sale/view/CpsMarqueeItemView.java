/*
 * A single marquee entry that inflates its layout into itself and shows a message through setText.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

public class CpsMarqueeItemView extends LinearLayout {
    public CpsMarqueeItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(
                R.layout.item_recy_cps_officer_marquee_view, this, true);
        tv = findViewById(R.id.cps_officer_marquee_message_text);
    }

    /**
     * Set in the constructor from the inflated layout; setText writes to it.
     */
    TextView tv;

    public void setText(String text) {
        tv.setText(text);
    }
}
