/*
 * Drives the cart's bottom bar: pay total, saved amount with a detail toggle, checkout button,
 * checked-item count and select-all box. The owner pushes data in through setCartDetail and the
 * setters and supplies the click handlers. The view keeps no cart data beyond what its widgets
 * display and reads only the cart count from the cart controller.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.jalsalia.vshhc.R;

public class FlowerCartPriceView extends LinearLayout {
    TextView mPriceTotal_TV,       // 刷卡总额
            mPriceSaved_TV,      // 节省钱
            mSubmitLabel_TV,     // 结算
            mCheckCount_TV;       // 已选件数

    View mPriceSaved_Layout,       // 节省钱
            mPriceSavedDetail_Btn,           // 节省钱详情按钮
            mPriceSavedDetail_BtnNav,        // 节省钱详情箭头导航
            mSelectAll_CB;                 // 全选多选框

    /**
     * Inflates the bottom bar layout into this view and binds its children, so the setters work
     * right after construction.
     */
    public FlowerCartPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_cart_info_btm, this, true);
        findView();
    }

    /**
     * A null detail only disables checkout and leaves the previous price texts in place; a detail
     * with null amounts likewise keeps the old total.
     */
    public void setCartDetail(CartDetail cartDetail) {
        // 设置价格
        if (cartDetail != null) {
            if (cartDetail.amounts != null) {
                mPriceTotal_TV.setText(getContext().getString(R.string.cart_money, cartDetail.amounts.payTotal));
            }

            String favTotal = cartDetail.getSavingGoodsTotal();
            // The saved row appears only when the text parses to a positive number: "12.50" shows
            // it, while "0" or "0.00" hides it and clears the text.
            if (favTotal != null && NumberUtils.getDouble(favTotal) > 0) {
                mPriceSaved_Layout.setVisibility(View.VISIBLE);
                mPriceSaved_TV.setText(getContext().getString(R.string.cart_saved_money, favTotal));
            } else {
                mPriceSaved_Layout.setVisibility(View.GONE);
                mPriceSaved_TV.setText(null);
            }

            // 根据购物车商品数量设置结算按钮状态
            int totalCount = CartCreator.getCartController().getCartNumber();
            // Checkout is enabled by the controller's cart count, not by anything in cartDetail,
            // so a count of 0 disables it whatever the detail holds.
            mSubmitLabel_TV.setText("结算");
            mSubmitLabel_TV.setEnabled(totalCount != 0);
        } else {
            mSubmitLabel_TV.setEnabled(false);
        }
    }

    public void setOnSubmitListener(OnClickListener listener) {
        mSubmitLabel_TV.setOnClickListener(listener);
    }

    public void setOnPriceSavedClickListener(OnClickListener listener) {
        mPriceSavedDetail_Btn.setOnClickListener(listener);
    }

    /**
     * Rotates the arrow 180 degrees when up is true and back to 0 otherwise.
     */
    public void setToggleNav(boolean up) {
        mPriceSavedDetail_BtnNav.setRotation(up ? 180 : 0);
    }

    /**
     * For a count of 3 this shows 已选(3件); the number is shown as given, with no range check.
     */
    public void setCheckCount(int checkCount) {
        mCheckCount_TV.setText("已选(" + checkCount + "件)");
    }

    public void setSelectAllVisible(boolean visible) {
        mSelectAll_CB.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The select-all box is a plain view, so its checked look comes from the selected state rather
     * than a CheckBox checked state.
     */
    public void setSelectAllCheck(boolean check) {
        mSelectAll_CB.setSelected(check);
    }

    public void setOnSelectAllListener(OnClickListener listener) {
        mSelectAll_CB.setOnClickListener(listener);
    }

    private void findView() {

        mPriceTotal_TV = (TextView) findViewById(R.id.cart_main_info_price_total_tv);
        mPriceSaved_Layout = findViewById(R.id.cart_main_info_price_save_views);
        mPriceSaved_TV = (TextView) findViewById(R.id.cart_main_info_price_save_tv);
        mPriceSavedDetail_Btn = findViewById(R.id.cart_main_info_price_save_detail_btn);
        mPriceSavedDetail_BtnNav = findViewById(R.id.cart_main_info_price_save_detail_nav);

        mSubmitLabel_TV = (TextView) findViewById(R.id.cart_main_info_account_label);

        mCheckCount_TV = (TextView) findViewById(R.id.cart_main_info_check_count);
        mSelectAll_CB = findViewById(R.id.cart_main_info_checkbox);
    }
}
