/*
 * A card for one day of sign-in that shows a reward, a title, an icon and a background chosen from
 * a CpsSignInfo.DaySign. setDaySign and setDefaultText each store their value and redraw through
 * refresh, so they can be called in either order. Without a DaySign the card shows defaultText,
 * "+0" and the disabled point icon.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CpsSignInfo;

public class CpsDayInfoItemView extends LinearLayout {

    TextView cps_day_info_10, cps_day_info_title;
    ImageView cps_day_info_img;
    CpsSignInfo.DaySign daySign;
    View cps_day_info_layout;
    String defaultText;

    public CpsDayInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated straight into this LinearLayout, with attach set to true, so
        // findView can look up the children on the view itself.
        LayoutInflater.from(context).inflate(R.layout.item_recy_cps_officer_day_info_item, this, true);
        findView();
    }

    public void setDaySign(CpsSignInfo.DaySign daySign) {
        this.daySign = daySign;
        refresh();
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        refresh();
    }

    private void refresh() {
        // Statuses 0, 1 and 2 each pick the title colour, reward colour, background and icon. Any
        // other status keeps the text set just above but leaves the colours, background and icon
        // as they were.
        if (daySign != null) {
            cps_day_info_10.setText("+" + daySign.reward);
            cps_day_info_title.setText(daySign.title);
            if (daySign.status == 0) {
                cps_day_info_title.setText(daySign.title);
                cps_day_info_title.setTextColor(Color.parseColor("#2c2c2b"));

                cps_day_info_10.setTextColor(Color.parseColor("#ff954e"));
                cps_day_info_layout.setBackgroundResource(R.drawable.bg_shape_f4f4f4_20);
                cps_day_info_img.setImageResource(R.mipmap.img_cps_point_enable);
            } else if (daySign.status == 1) {
                cps_day_info_title.setTextColor(Color.parseColor("#2c2c2b"));

                cps_day_info_10.setTextColor(Color.parseColor("#2c2c2b"));
                cps_day_info_layout.setBackgroundResource(R.drawable.bg_shape_e8eeff_20);
                cps_day_info_img.setImageResource(R.mipmap.img_cps_check_hook);
            } else if (daySign.status == 2) {
                cps_day_info_title.setTextColor(Color.parseColor("#979797"));
                cps_day_info_10.setTextColor(Color.parseColor("#7d7d7d"));
                cps_day_info_layout.setBackgroundResource(R.drawable.bg_shape_e7e7e7_20);
                cps_day_info_img.setImageResource(R.mipmap.img_cps_point_disable);
            }
        } else {
            // defaultText is null until setDefaultText runs, and a null title shows as empty.
            cps_day_info_title.setText(defaultText);
            cps_day_info_title.setTextColor(Color.parseColor("#2c2c2b"));

            cps_day_info_10.setText("+0");
            cps_day_info_10.setTextColor(Color.parseColor("#ff954e"));
            cps_day_info_layout.setBackgroundResource(R.drawable.bg_shape_f4f4f4_20);
            cps_day_info_img.setImageResource(R.mipmap.img_cps_point_disable);
        }
    }

    private void findView() {
        cps_day_info_layout = findViewById(R.id.cps_day_info_layout);
        cps_day_info_10 = findViewById(R.id.cps_day_info_10);
        cps_day_info_img = findViewById(R.id.cps_day_info_img);
        cps_day_info_title = findViewById(R.id.cps_day_info_title);
    }
}
