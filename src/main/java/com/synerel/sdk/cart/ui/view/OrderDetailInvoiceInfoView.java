/*
 * Invoice section of an order detail. When the invoice type is non-empty and not "0", it shows the
 * invoice block with title, type description and warning. It adds a taxpayer row only when a
 * taxpayer number exists. Otherwise it hides the block and warning and shows the title description
 * view instead. Views are null-checked before most uses.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.model.entity.OrderDetail;

public class OrderDetailInvoiceInfoView extends OrderDetailBaseView {
    public OrderDetailInvoiceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView order_invoice_title_TV, order_invoice_type_TV, order_invoice_tax_TV,order_invoice_title_desc_TV;
    View invoice_LL;
    View order_invoice_info_warning,invoice_tax_RL;

    @Override
    protected void findView() {
        order_invoice_title_desc_TV = findViewById(R.id.invoice_title_desc);
        invoice_LL = findViewById(R.id.invoice_LL);
        order_invoice_type_TV = findViewById(R.id.order_product_invoice_type_tv);
        order_invoice_info_warning = findViewById(R.id.invoice_info_warning);
        order_invoice_title_TV = findViewById(R.id.order_invoice_title_tv);
        order_invoice_tax_TV = findViewById(R.id.order_invoice_tax_number_tv);
        invoice_tax_RL = findViewById(R.id.invoice_tax_number_RL);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_invoice_info;
    }

    @Override
    public void setValue(OrderDetail orderDetail) {

        this.mOrderDetail = orderDetail;
        // A null detail changes nothing, leaving the views as they were.
        if(mOrderDetail != null){
            // "0" is handled like an empty type: both take the else branch, which hides the
            // invoice block.
            if(!TextUtils.isEmpty(mOrderDetail.order.invoiceType)
                    && !mOrderDetail.order.invoiceType.equals("0")){
                if(invoice_LL != null){
                    invoice_LL.setVisibility(View.VISIBLE);
                    // The description view is toggled opposite to invoice_LL, so only one of them
                    // is visible after a bind.
                    order_invoice_title_desc_TV.setVisibility(GONE);
                }
                if(order_invoice_info_warning != null){
                    order_invoice_info_warning.setVisibility(View.VISIBLE);
                }
                if(order_invoice_title_TV != null){
                    order_invoice_title_TV.setText(mOrderDetail.order.invoiceTitle);
                }
                if(order_invoice_type_TV != null){
                    order_invoice_type_TV.setText(mOrderDetail.order.invoiceTypeDesc);
                }
                // The tax row needs both of its views plus a non-empty taxPayerNo; otherwise it is
                // hidden. For example, an invoice with taxPayerNo "" shows its title and type but
                // no tax row.
                if(invoice_tax_RL != null && order_invoice_tax_TV != null && !TextUtils.isEmpty(mOrderDetail.order.taxPayerNo)){
                    invoice_tax_RL.setVisibility(View.VISIBLE);
                    order_invoice_tax_TV.setText(mOrderDetail.order.taxPayerNo);
                }else{
                    if(invoice_tax_RL != null){
                        invoice_tax_RL.setVisibility(GONE);
                    }
                }
            }else{
                // The warning and description toggles are guarded only by this invoice_LL check.
                if(invoice_LL!= null){
                    order_invoice_info_warning.setVisibility(GONE);
                    invoice_LL.setVisibility(GONE);
                    order_invoice_title_desc_TV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    OrderDetail mOrderDetail;

}
