/*
 * Shows one ranked goods entry: a one-based rank number on a background that differs for positions
 * 0, 1 and 2 and is shared by the rest, the goods image loaded through Glide, and the goods name.
 * The constructor inflates the layout and finds the child views, so setValue works on any
 * constructed instance.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2Goods;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingGoodItemView extends LinearLayout{
    ImageView ivAvater;
    TextView tvPosition;
    TextView tvName;

    public RankingGoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children land inside this view, where findView's
        // lookups can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_recy_ranking_goods,this,true);
        findView();
    }

    private void findView() {
        ivAvater=(ImageView)findViewById(R.id.item_ranking_goods_avatar_ic);
        tvPosition=(TextView)findViewById(R.id.item_ranking_goods_position);
        tvName=(TextView)findViewById(R.id.item_ranking_goods_name);
    }

    public void setValue(V2Goods value,int position){
        // Position is zero-based, so position 0 shows "1". The string concatenation avoids the
        // setText(int) overload, which reads an int as a resource id.
        tvPosition.setText(""+(position+1));
        if(position==0){
            tvPosition.setBackgroundResource(R.mipmap.icon_ranking_goods_1);
        }else if(position==1){
            tvPosition.setBackgroundResource(R.mipmap.icon_ranking_goods_2);
        }else if(position==2){
            tvPosition.setBackgroundResource(R.mipmap.icon_ranking_goods_3);
        }else{
            tvPosition.setBackgroundResource(R.mipmap.ranking_list_top_other);
        }

        String img=value.goodsImage;
        Glide.with(getContext())
                .load(GlideUtils.getGlideUrl(img))
                .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray).error(R.mipmap.ic_goodlist_image_error))
                .into(ivAvater);
        tvName.setText(value.goodsName);
    }
}
