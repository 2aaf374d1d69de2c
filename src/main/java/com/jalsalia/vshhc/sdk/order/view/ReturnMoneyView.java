/*
 * Shows the refund breakdown of a ReturnOrderPreview: the refund total, the carriage deducted and
 * the virtual money, plus a carriage notice. Amounts arrive as strings, are parsed with DoubleUtil
 * and formatted with string resources. The notice is visible only when the carriage is a positive
 * amount.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.synerel.sdk.utils.DoubleUtil;
import com.jalsalia.vshhc.R;

public class ReturnMoneyView extends LinearLayout {
    TextView tvPoint, tvTotal, tvTransport, tvTransportDesc;
    ReturnOrderPreview returnOrderPreview;

    public ReturnMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_return_money_view, this, true);
        findView();
    }

    public void setReturnOrderPreview(ReturnOrderPreview returnOrderPreview) {
        this.returnOrderPreview = returnOrderPreview;
        // A null preview changes nothing on screen.
        if (returnOrderPreview != null) {
            String moneyFomart = getContext().getString(R.string.cart_money_2f);
            String tranFomart = getContext().getString(R.string.cart_money_minus_2f_2);
            // The refund total and the virtual money share one format resource, while the carriage
            // uses a separate one.
            tvTotal.setText(String.format(moneyFomart, DoubleUtil.string2Double(returnOrderPreview.returnMoney)));
            tvTransport.setText(String.format(tranFomart, DoubleUtil.string2Double(returnOrderPreview.returnCarriage)));
            tvPoint.setText(String.format(moneyFomart, DoubleUtil.string2Double(returnOrderPreview.virtualMoney)));
            // The notice text embeds the raw carriage string, not the parsed value.
            tvTransportDesc.setText("·购买时免运费，退货后不满足免运费政策，需扣"+returnOrderPreview.returnCarriage+"元发货运费");
            // Empty carriage or a parsed value of 0 or less hides the notice; e.g. "0" hides it
            // and "6" shows it.
            if(!TextUtils.isEmpty(returnOrderPreview.returnCarriage) && DoubleUtil.string2Double(returnOrderPreview.returnCarriage)>0){
                tvTransportDesc.setVisibility(VISIBLE);
            }else{
                tvTransportDesc.setVisibility(GONE);
            }
        }
    }

    private void findView() {
        tvPoint = (TextView) findViewById(R.id.return_money_point);
        tvTotal = (TextView) findViewById(R.id.return_money_total);
        tvTransport = (TextView) findViewById(R.id.return_money_transport);
        tvTransportDesc = (TextView) findViewById(R.id.return_money_transport_desc);
    }
}
