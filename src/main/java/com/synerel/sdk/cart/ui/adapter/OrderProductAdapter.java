/*
 * Lists the goods of an order detail, one row per OrderDetail.OrderGoods, with name, size, price,
 * quantity, optional color, image and return tag. getView builds each row from scratch and
 * attaches a click handler that logs a statistics event and opens the product detail through
 * CartSupport. setList must be called with a non-null list before binding, because getCount reads
 * its size directly.
 */
package com.synerel.sdk.cart.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 商品列表的适配器
 */

public class OrderProductAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    //所有数据
    public List<OrderDetail.OrderGoods> list;
    public Context mContext;

    public OrderProductAdapter(Context c) {
        this.mContext = c;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the reference without notifying the list, so callers refresh it themselves.
     */
    public void setList(List<OrderDetail.OrderGoods> list) {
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
        // A new row is inflated on every call and convertView is not used, so each row starts from
        // the layout defaults. For that reason the divider only ever needs hiding and never needs
        // to be shown again.
        View rowView = inflater.inflate(R.layout.order_product_item, null);
        ImageView iv = (ImageView) rowView.findViewById(R.id.order_product_iv);
        TextView name = (TextView) rowView.findViewById(R.id.order_product_name_tv);
        TextView size = (TextView) rowView.findViewById(R.id.order_product_size_tv);
        TextView price = (TextView) rowView.findViewById(R.id.order_product_price_tv);
        TextView num = (TextView) rowView.findViewById(R.id.order_product_num_tv);
        TextView tag = (TextView) rowView.findViewById(R.id.return_tag_tv);
        TextView color = (TextView) rowView.findViewById(R.id.order_product_color_tv);

        // Out-of-range positions and null entries return the bare inflated row.
        if (list != null && list.size() > position) {
            final OrderDetail.OrderGoods sizeInfo = list.get(position);
            if (sizeInfo != null) {
                name.setText(sizeInfo.goodsName);
                size.setText(sizeInfo.sizeName);
                // This is a literal replacement of "%s", not String.format. jalsaliaPrice must be
                // non-null, since String.replace throws NullPointerException on a null
                // replacement.
                price.setText(mContext.getString(R.string.cart_money).replace("%s", sizeInfo.jalsaliaPrice));
                num.setText("×" + sizeInfo.goodsNum);

                if (!TextUtils.isEmpty(sizeInfo.color)) {
                    color.setVisibility(View.VISIBLE);
                    color.setText("颜色：" + sizeInfo.color);
                } else {
                    color.setVisibility(View.GONE);
                }

                // With no small image no load starts, and the ImageView keeps what the layout
                // defines.
                if (!TextUtils.isEmpty(sizeInfo.smallImage)) {
                    GlideUtils.loadImage(mContext, iv, sizeInfo.smallImage);
                }

                // sizeInfo is final so the listener can capture it. A click passes both its
                // goodsId and the whole goods object to the detail page.
                rowView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CpEvent.trig(CpConfig.event_prefix + "order_detail_goodsdetail");
                        CartSupport.showProductDetail(mContext, sizeInfo.goodsId, sizeInfo);
                    }
                });

                // The return tag is shown with the returnedGood text only when that text is
                // non-empty.
                if (!TextUtils.isEmpty(sizeInfo.returnedGood)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText(sizeInfo.returnedGood);
                } else {
                    tag.setVisibility(View.GONE);
                    tag.setText(null);
                }

                // 最后一项隐藏分割线
                if (list.size() - 1 == position) {
                    // Example: with 3 goods, only position 2 loses its divider.
                    rowView.findViewById(R.id.devider).setVisibility(View.GONE);
                }
            }
        }
        return rowView;
    }


    private void initView(View convertView) {

    }

}
