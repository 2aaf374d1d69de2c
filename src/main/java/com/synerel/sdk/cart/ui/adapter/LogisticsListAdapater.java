/*
 * Renders a list of logistics tracking entries, one row per TrackTask showing its time, remark and
 * user. getView inflates or recycles a row and caches its three TextViews in a ViewHolder tag,
 * then initViewHolder fills them. When a remark contains a run of at least eight digits,
 * getPhoneFromText extracts it, and the row turns that run into a clickable span whose Clickable
 * handler passes the number to AndroidUtils.callPhone. setList must be called with a non-null list
 * before the adapter is bound, because getCount reads its size directly.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.logistics.model.entity.TrackTask;

import java.util.List;

public class LogisticsListAdapater extends BaseAdapter {
    LayoutInflater inflater;
    List<TrackTask> list;
    Context mContext;

    public LogisticsListAdapater(Context c) {
        this.mContext = c;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the reference as given and does not notify the list, so callers refresh it
     * themselves.
     */
    public void setList(List<TrackTask> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_logistics_item, null);
            viewHolder.logisticsTrackRemark_TV = (TextView) convertView.findViewById(R.id.logistics_track_remark_tv);
            viewHolder.logisticsTrackTime_TV = (TextView) convertView.findViewById(R.id.logistics_track_time_tv);
            viewHolder.logisticsTrackUser_TV = (TextView) convertView.findViewById(R.id.logistics_track_user_tv);
            // The holder is stored as the row's tag so that a recycled convertView reaches its
            // TextViews without repeating the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initViewHolder(convertView, viewHolder, position);
        return convertView;
    }

    private void initViewHolder(View convertView, ViewHolder holder, int position) {
        // Positions past the end of the list leave the row unfilled instead of throwing.
        if (list.size() > position) {
            TrackTask tt = list.get(position);
            holder.logisticsTrackTime_TV.setText(tt.time);
            if (!TextUtils.isEmpty(tt.remark)) {
                String phone = getPhoneFromText(tt.remark);
                if (phone != null) {
                    // Any digit runs before the match are shorter than eight digits and are
                    // separated by non-digits, so indexOf lands on the same run getPhoneFromText
                    // returned, and the span covers exactly those digits.
                    int startIndex = tt.remark.indexOf(phone);
                    SpannableString sp = new SpannableString(tt.remark);
                    sp.setSpan(new Clickable(phone), startIndex, startIndex + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.logisticsTrackRemark_TV.setText(sp);
                } else {
                    holder.logisticsTrackRemark_TV.setText(tt.remark);
                }
            } else {
                // Clearing the text keeps a recycled row from showing the remark of a previous
                // entry.
                holder.logisticsTrackRemark_TV.setText("");
            }
            holder.logisticsTrackUser_TV.setText(tt.user);
        }
    }

    private class ViewHolder {
        public TextView logisticsTrackRemark_TV;
        public TextView logisticsTrackTime_TV;
        public TextView logisticsTrackUser_TV;
    }

    /**
     * It is a non-static inner class so that onClick can use the adapter's mContext.
     */
    class Clickable extends ClickableSpan {
        private String mPhone;

        public Clickable(String phone) {
            mPhone = phone;
        }

        @Override
        public void onClick(View v) {
            AndroidUtils.callPhone(mContext, mPhone);
        }
    }


    /**
     * Returns the first run of eight or more consecutive digits, or null if there is none;
     * Character.isDigit accepts any Unicode digit. A run is accepted once a non-digit follows it
     * or the text ends, and shorter runs are discarded at the next non-digit. Example: for "ref
     * 1234, tel 12345678901." the comma drops "1234" and the final period returns "12345678901".
     * text must be non-null.
     */
    public static String getPhoneFromText(String text) {
        // 匹配手机号
        StringBuilder numBuilder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                numBuilder.append(text.charAt(i));
            } else if (numBuilder.length() >= 8) { // 连续8位以上的数字(不连续则清掉)
                break;
            } else if (numBuilder.length() > 0) {
                numBuilder.delete(0, numBuilder.length());
            }
        }
        // This covers a text with no qualifying run and a short run that reaches the end of the
        // text.
        if (numBuilder.length() < 8) {
            return null;
        }
        return numBuilder.toString();
    }
}
