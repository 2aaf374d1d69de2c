/*
 * Price breakdown of an order detail: goods total, shipping fee, activity and coupon discounts,
 * points discount and the final total. setValue picks the shipping label by isHaitaoOrder and
 * fills amounts through Utils.setTextViewNumber with money format strings. It also labels the
 * total by pay status and hides discount rows whose value is empty or zero. refreshPointView
 * handles the points row on its own.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.utils.DoubleUtil;

public class OrderDetailPriceInfoView extends OrderDetailBaseView {
    public OrderDetailPriceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView order_product_total_TV,order_shipping_fee_label;
    TextView order_shipping_fee_TV,order_favourable_money_TV,order_coupon_label_TV,order_coupon_total_TV,order_pay_total_TV,order_pay_total_type_TV;
    View order_favourable_money_LL,order_coupon_total_LL;
    TextView order_point_money_tv;
    public View point_price_layout;

    @Override
    protected void findView() {
        order_product_total_TV = findViewById(R.id.order_product_total_tv);
        order_shipping_fee_label = findViewById(R.id.order_shipping_fee_label);
        order_shipping_fee_TV = findViewById(R.id.order_shipping_fee_tv);
        order_favourable_money_LL = findViewById(R.id.ex_fav_money_ll);
        order_favourable_money_TV = findViewById(R.id.order_ex_fav_money_tv);
        order_coupon_total_LL = findViewById(R.id.order_coupon_total_ll);
        order_coupon_label_TV = findViewById(R.id.order_coupon_label_tv);
        order_coupon_total_TV = findViewById(R.id.order_coupon_total_tv);
        point_price_layout = findViewById(R.id.point_price_layout);
        order_point_money_tv = findViewById(R.id.order_point_money_tv);
        order_pay_total_TV = findViewById(R.id.order_pay_total_tv);
        order_pay_total_type_TV = findViewById(R.id.order_pay_total_type_tv);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_price_info;
    }

    @Override
    public void setValue(OrderDetail orderDetail) {
        this.mOrderDetail = orderDetail;
        // The points row is settled first; with no detail or no amounts it is simply hidden.
        if(mOrderDetail != null && mOrderDetail.amounts != null){
            refreshPointView(mOrderDetail.amounts);
        }else{
            point_price_layout.setVisibility(View.GONE);
        }
        if (mOrderDetail != null && mOrderDetail.order != null){
            // Any isHaitaoOrder value other than 1 gets the standard shipping title.
            boolean isHaitao = mOrderDetail.order.isHaitaoOrder ==1;
            order_shipping_fee_label.setText(getString(isHaitao?R.string.price_ship_title_haitao:R.string.price_ship_title));
        }else {
            // Both branches set the label, so it always reflects the current call rather than an
            // earlier bind.
            order_shipping_fee_label.setText(getString(R.string.price_ship_title));
        }

        if(mOrderDetail != null && mOrderDetail.amounts != null){
            Utils.setTextViewNumber(order_product_total_TV, getString(R.string.cart_money_2f), mOrderDetail.amounts.goodsTotalAmount);
            Utils.setTextViewNumber(order_pay_total_TV, getString(R.string.cart_money_2f), mOrderDetail.amounts.payTotal);
            Utils.setTextViewNumber(order_shipping_fee_TV, getString(R.string.cart_money_2f), mOrderDetail.amounts.carriage);
            // The two discount amounts use the minus format string, while the totals and carriage
            // use the plain one.
            Utils.setTextViewNumber(order_coupon_total_TV, getString(R.string.cart_money_minus_2f), mOrderDetail.amounts.couponFavMoney);
            Utils.setTextViewNumber(order_favourable_money_TV, getString(R.string.cart_money_minus_2f), mOrderDetail.amounts.actFavMoney);

            // Unpaid orders label the total as the amount due; any other payStatus labels it as
            // the amount paid.
            boolean isUnpaid = OrderStatus.UNPAID_STATUS.getKey().equals(orderDetail.order.payStatus);

            order_pay_total_type_TV.setText(isUnpaid ? "应付金额：" : "实付金额：");
            // hidden when favourables zero value
            if(StringUtils.isEmptyOrZero(mOrderDetail.amounts.actFavMoney)){
                // The activity discount row is hidden when actFavMoney is empty or zero, and shown
                // otherwise.
                order_favourable_money_LL.setVisibility(GONE);
            }else{
                order_favourable_money_LL.setVisibility(VISIBLE);
            }
            // The coupon row follows the same rule, keyed on couponFavMoney.
            if(StringUtils.isEmptyOrZero(mOrderDetail.amounts.couponFavMoney)){
                order_coupon_total_LL.setVisibility(GONE);
            }else{
                order_coupon_total_LL.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Resolves a string resource through this view's resources.
     */
    String getString(int stringRes){
        return getResources().getString(stringRes);
    }

    OrderDetail mOrderDetail;

    /**
     * Can be called on its own with an Amounts to update only the points row.
     */
    public void refreshPointView(OrderDetail.Amounts amounts) {
        // virtualMoney goes through DoubleUtil.string2Double. Any non-zero result shows the row
        // with the minus format, so "5" shows the row as a deduction. Exactly zero hides the row
        // and formats 0 with the plain string.
        double pointDiscount = DoubleUtil.string2Double(amounts.virtualMoney);
        point_price_layout.setVisibility(pointDiscount != .0 ? View.VISIBLE : View.GONE);
        String priceStr = getString(pointDiscount != .0 ? R.string.cart_money_minus_2f : R.string.cart_money_2f);
        order_point_money_tv.setText(String.format(priceStr, pointDiscount));
    }
}
