/*
 * A compound row that shows a supplier's free-shipping tips. The constructor inflates the layout
 * and looks up the child views once. setSupplierInfo then fills a coloured supplier label and the
 * tips text. Tapping the question child opens the shipping-fee description through the cart
 * controller, using whichever supplier was set last.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LabelTextView;

public class FlowerCartFreeShippingFeeView extends LinearLayout {
    SupplierInfo supplierInfo;
    View tvFavType;

    public FlowerCartFreeShippingFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cart_supplier_free_shippingfee_view, this, true);
        findView();
    }

    /**
     * A null supplierInfo is stored but leaves the views untouched, so the previous text stays and
     * question taps do nothing. Haitao suppliers get a purple label; all others get a green one.
     */
    public void setSupplierInfo(SupplierInfo supplierInfo) {
        this.supplierInfo = supplierInfo;
        if(supplierInfo != null){
            if(supplierInfo.isHaitaoSupplier()){
                tvSupplier.setText("海淘");
                tvSupplier.setColor(Color.parseColor("#A875FF"));
            }else {
                tvSupplier.setText("自营");
                tvSupplier.setColor(Color.parseColor("#37B49B"));
            }
            tvTips.setText(supplierInfo.freeFeeTips);
        }
    }

    LabelTextView tvSupplier;
    TextView tvTips;

    /**
     * The listener goes only to the type child. It is safe to call right after construction,
     * because findView already ran in the constructor.
     */
    public void setOnClickFavLIstener(OnClickListener listener) {
        tvFavType.setOnClickListener(listener);
    }

    private void findView() {
        tvSupplier = findViewById(R.id.item_cart_supplier_free_shippingfee_supplier);
        tvFavType = findViewById(R.id.item_cart_supplier_free_shippingfee_type);
        tvTips = findViewById(R.id.item_cart_supplier_free_shippingfee_tips);
        // The question child's listener is wired once, here. It defers to onClickQuestion so the
        // supplier is read at tap time.
        findViewById(R.id.item_cart_supplier_free_shippingfee_question).setOnClickListener(v -> {
            onClickQuestion();
        });
    }

    void onClickQuestion(){
        // Reads the field when the tap happens, so a later setSupplierInfo changes which
        // description is shown.
        if (supplierInfo != null) {
            CartCreator.getCartController().showShippingFeeDescription(getContext(), supplierInfo.isHaitaoSupplier());
        }
    }

}
