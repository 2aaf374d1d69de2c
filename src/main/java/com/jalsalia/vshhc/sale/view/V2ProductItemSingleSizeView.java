/*
 * Single-spec product row that inflates its own layout and, after the base views, looks up an
 * original-price label and a last-item badge. On each setData it shows the label text, toggles the
 * badge by ptype and empties lackLayout. The title puts the brand name in front of the goods name
 * when one is present.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

/**
 * 单规格商品条目布局
 * 底部显示原价
 */
public class V2ProductItemSingleSizeView extends V2ProductItemView {
    private TextView mOldPriceUnitTV;
    private ImageView productLeaveOne; //商品仅剩最后一件了

    public V2ProductItemSingleSizeView(Context context) {
        super(context);
    }

    @Override
    protected void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_size_single, this);

    }

    @Override
    protected void setProductDisplayName(V2Goods v2Goods) {
        String productName = v2Goods.goodsName;
        // The Chinese brand name wins over the English one; brand "X" with goods "Y" gives "X |
        // Y", and with no brandInfo or both names empty only the goods name shows.
        if (v2Goods.brandInfo != null && !TextUtils.isEmpty(v2Goods.brandInfo.brandCnName)){
            productName = v2Goods.brandInfo.brandCnName + " | " + productName;
        }else if (v2Goods.brandInfo != null && !TextUtils.isEmpty(v2Goods.brandInfo.brandEnName)){
            productName = v2Goods.brandInfo.brandEnName + " | " + productName;
        }
        mTvGoodTitle.setText(productName);
    }

    @Override
    protected void initView() {
        super.initView();

        mOldPriceUnitTV = (TextView) findViewById(R.id.tv_good_item_middle_old_price_unit);
        productLeaveOne = (ImageView)findViewById(R.id.product_leaving_one);
    }

    @Override
    public void setData(V2Goods v2Goods, int position) {
        // The base data is applied first, so the settings below are the last values written to
        // these views.
        super.setData(v2Goods, position);

        mOldPriceUnitTV.setVisibility(VISIBLE);
        mOldPriceUnitTV.setText("商品原价：");

        if (1 == v2Goods.ptype){ //ptype=1 商品仅剩最后一件了
            productLeaveOne.setVisibility(VISIBLE);
        }else{
            productLeaveOne.setVisibility(GONE);
        }

        lackLayout.removeAllViews();
    }
}
