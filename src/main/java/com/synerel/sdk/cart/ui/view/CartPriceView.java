/*
 * Shows the cart's bottom bar: a payable total, an optional savings row, and a submit label that
 * carries the cart item count. The label's enabled state and colours follow the availability flag
 * of the cart manager's cart info. The constructor inflates the layout and binds the fields, so
 * every setter relies on it having run. setCartDetail refreshes the text and then calls
 * checkAmountAlivable, while the other setters only attach click listeners or rotate the arrow.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.R2;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.result.CartInfo;

/**
 * The total price view of cart page
 *
 */
public class CartPriceView extends LinearLayout {
    @BindView(R2.id.cart_main_info_price_total_tv)
    TextView mPriceTotal_TV;
    @BindView(R2.id.cart_main_info_price_save_views)
    View mPriceSaved_Layout;
    @BindView(R2.id.cart_main_info_price_save_tv)
    TextView mPriceSaved_TV;
    @BindView(R2.id.cart_main_info_price_save_detail_btn)
    View mPriceSavedDetail_Btn;
    @BindView(R2.id.cart_main_info_price_save_detail_nav)
    View mPriceSavedDetail_BtnNav;

    @BindView(R2.id.cart_main_info_account_label)
    TextView mSubmitLabel_TV;

    public CartPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sdk_cart_info_btm, this, true);
        // Binding must come after inflation, because the views it looks up by id are the children
        // just added to this layout.
        ButterKnife.bind(this, this);
    }

    public void setCartDetail(CartDetail cardDetail) {
        // A null detail leaves every view showing whatever it held before.
        if (cardDetail != null) {
            mPriceTotal_TV.setText(getContext().getString(R.string.cart_money, cardDetail.amounts.payTotal));
            // The savings row appears only for a non-null amount whose parsed value is above zero;
            // otherwise the row is hidden.
            if (cardDetail.getSavingGoodsTotal() != null && NumberUtils.getDouble(cardDetail.getSavingGoodsTotal()) > 0) {
                mPriceSaved_Layout.setVisibility(VISIBLE);
                mPriceSaved_TV.setText(getContext().getString(R.string.cart_saved_money, cardDetail.getSavingGoodsTotal()));
            } else {
                mPriceSaved_Layout.setVisibility(GONE);
                // Clears the old amount so a hidden row keeps no stale value.
                mPriceSaved_TV.setText(null);
            }

            // The item count comes from the cart controller rather than from cardDetail.
            mSubmitLabel_TV.setText("结算(" + CartCreator.getCartController().getCartNumber() + "件)");
            // Runs after the label text is set, and only for a non-null detail, so the enabled
            // state is refreshed together with the totals.
            checkAmountAlivable();
        }
    }

    /**
     * Enables the submit label unless the cart info reports that not everything is available.
     */
    private void checkAmountAlivable() {
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        // A null cart info counts as available, so the label stays enabled and red.
        if (cartInfo != null && !cartInfo.isAllAvailable()) {
            mSubmitLabel_TV.setEnabled(false);
            mSubmitLabel_TV.setBackgroundResource(R.drawable.shape_button_grey_bg);
            mSubmitLabel_TV.setTextColor(getResources().getColor(R.color.color_33333333));
        } else {
            mSubmitLabel_TV.setEnabled(true);
            mSubmitLabel_TV.setBackgroundResource(R.drawable.shape_button_red_bg);
            mSubmitLabel_TV.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void setOnSubmitListener(OnClickListener onClickListener) {
        mSubmitLabel_TV.setOnClickListener(onClickListener);
    }

    public void setOnPriceSavedClickListener(OnClickListener onPriceSavedClickListener) {
        mPriceSavedDetail_Btn.setOnClickListener(onPriceSavedClickListener);
    }

    public void setToggleNav(boolean isUp) {
        // True sets the arrow to 0 degrees and false turns it 180 degrees.
        mPriceSavedDetail_BtnNav.setRotation(isUp ? 0 : 180);
    }
}
