/*
 * Displays one size option on the product detail page. It is either a rounded text chip or, for
 * out-of-stock sizes with a reminder status, a reminder layout holding the name and reminder text.
 * setData resets colours and background to the unselected look on every call. setSelectState runs
 * setData first and then lays the selected styling over it, so selection must go through
 * setSelectState. Clicks on the whole item, the chip and the reminder layout all go to the same
 * listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.uilib.widget.roundview.RoundTextView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public class SizeItemView extends LinearLayout {
    RoundTextView textView;
    View remindLayout;
    private Drawable remindBackground;
    TextView remindSize;
    TextView remindText;

    V2GoodsDetail.Size size;

    public SizeItemView(Context context) {
        super(context);

        // Display width minus 54dp, divided by three. For example, 1080px at 3x density gives
        // (1080 - 162) / 3 = 306px. The chip and the reminder name both use it as their minimum
        // width.
        int itemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(getContext(), 54)) / 3;
        LayoutInflater.from(getContext()).inflate(R.layout.view_product_detail_size_layout, this, true);
        textView = findViewById(R.id.detail_size_item_value_tv);
        textView.setEnabled(true);
        textView.setMinWidth(itemWidth);
        remindLayout = findViewById(R.id.detail_size_item_stock_remind);
        // Saves the layout's own background so setData can restore it after sizeSelected replaces
        // it with a resource.
        remindBackground = remindLayout.getBackground();
        remindSize = findViewById(R.id.detail_size_item_stock_remind_size);
        remindText = findViewById(R.id.detail_size_item_stock_remind_text);
        remindSize.setMinWidth(itemWidth);
    }

    public void setData(V2GoodsDetail.Size size) {
        this.size = size;
        //尺码
        textView.setText(size.sizeName);
        textView.getDelegate().setBackgroundColor(Color.parseColor("#F5F5F5"));
        textView.getDelegate().setStrokeColor(Color.parseColor("#F5F5F5"));
        remindLayout.setBackground(remindBackground);
        // States 0 and 1 show dark text. States 2 and 3 show grey text, unless stockRemindStatus
        // is non-zero; then the reminder layout replaces the chip, and status 1 selects the
        // already-set text. Other states keep the visibility from the previous call.
        switch (size.stockState) {
            case 0:
            case 1:
                textView.setVisibility(View.VISIBLE);
                remindLayout.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
            case 3:
                textView.setVisibility(View.VISIBLE);
                remindLayout.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#cccccc"));
                if (size.stockRemindStatus != 0) {//只有是到货提醒商品状态才显示
                    textView.setTextColor(Color.parseColor("#333333"));
                    remindLayout.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    remindSize.setText(size.sizeName);
                    remindText.setText(size.stockRemindStatus == 1 ? "已设置提醒" : "有货提醒我");
                }
                break;
        }
    }

    public V2GoodsDetail.Size getData() {
        return size;
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // The child views are set too, since the chip and reminder layout would otherwise handle
        // their own taps instead of passing them to the parent.
        remindLayout.setOnClickListener(l);
        textView.setOnClickListener(l);
    }

    public RoundTextView getTextView() {
        return textView;
    }

    public View getRemindLayout() {
        return remindLayout;
    }

    public void setSelectState(boolean isSelected) {
        setData(size);
        // Resetting through setData first means a deselect brings back the plain look instead of
        // leaving the red styling in place.
        if (isSelected && size != null) sizeSelected();
    }


    //选中当前点击的尺码
    private void sizeSelected() {
        // The reminder layout always gets the red-outline background. The chip's text and fill
        // depend on hasStock, but its stroke turns red in both cases.
        remindLayout.setBackgroundResource(R.drawable.bg_shape_dd2628_15_soild_f5f5f5);
        if (size.hasStock()) {
            textView.setTextColor(Color.parseColor("#dd2628"));
            textView.getDelegate().setBackgroundColor(Color.parseColor("#FFEBEF"));
        } else {
            textView.setTextColor(Color.parseColor("#dddddd"));
            textView.getDelegate().setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        //边框
        textView.getDelegate().setStrokeColor(Color.parseColor("#dd2628"));
    }

}
