/*
 * Vertical layout that inflates a summary of usable, total and frozen points and fills it from a
 * point-summary request. refreshSummary asks the point controller for the summary, casts the
 * success response to PointSummary, and passes it to setData. On failure it hides progress and
 * shows the error message. setData writes each count through formatCountNumber, which groups
 * digits into thousands with commas.
 */
package com.synerel.sdk.point.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.pay.R;
import com.synerel.sdk.point.custom.PointCreator;
import com.synerel.sdk.point.custom.PointSupport;
import com.synerel.sdk.point.model.entity.PointSummary;
import com.synerel.sdk.point.model.request.PointSummaryParam;

/**
 * 积分详情统计
 */

public class PointSummaryView extends LinearLayout {

    public PointSummaryView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.point_summery,this,true);
    }

    public void refreshSummary(){
        final PointSummaryParam param = new PointSummaryParam();
        PointCreator.getPointController().getPointSummary(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                PointSummary pointSummary = (PointSummary) response;
                setData(pointSummary);
            }
            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                PointSupport.hideProgress(getContext());
                PointSupport.showError(getContext(), apiStatus.getMessage());
            }
        });
    }
    public void setData(PointSummary data){
        // A null summary leaves the previous texts in place.
        if(data != null) {
            TextView userable = (TextView)findViewById(R.id.usable_point_count);
            TextView total = (TextView)findViewById(R.id.total_point_count);
            TextView freeze = (TextView)findViewById(R.id.freeze_point_count_tv);
            userable.setText(formatCountNumber(data.getUsable()));
            total.setText(formatCountNumber(data.getTotal()));
            freeze.setText(formatCountNumber(data.getFreeze()));
        }
    }

    /**
     * Expects a non-null digit string. Strings of three characters or fewer come back unchanged.
     */
    protected String formatCountNumber(String count) {
        if (count.length() > 3) {
            int length = count.length();

            // There is one comma for each full group of three digits after the first group. Length
            // 7 gives 2 commas and length 6 gives 1, so newLength is 9 or 7.
            int numberSplit = length % 3 == 0 ? length / 3 - 1 : length / 3;
            int newLength = length + numberSplit;
            char[] mNumberChar = new char[newLength];

            int count3 = 0;
            int position = newLength - 1;

            // Copies digits from the right into the end of the array and adds a comma after every
            // third digit, unless the leftmost digit was just copied. For example, 1234567 becomes
            // 1,234,567.
            for (int i = length - 1; i >= 0; i--) {
                mNumberChar[position--] = count.charAt(i);
                count3++;
                if (count3 == 3) {
                    if (i != 0) {
                        mNumberChar[position--] = ',';
                        count3 = 0;
                    }
                }
            }
            return new String(mNumberChar);
        }

        return count;
    }
}
