/*
 * Builds the goods block of a share poster and fills it with the title and up to three goods. The
 * constructor picks one of three layouts by list size, inflates it into this view, looks up the
 * views and then binds name, qi marker and price for each goods. A caller then calls
 * downloadGoodsImgs to load each goods image into its slot; it returns one merged stream that
 * completes when every download has finished. An empty list makes the constructor return before
 * anything is inflated, so the view stays empty and every field stays null.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.V2Goods;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsListPosterContentView extends LinearLayout {
    /**
     * Slots 1 to 3 hold list positions 0 to 2; each slot has an image, a name, a price and a qi
     * view.
     */
    TextView share_goods_list_title;
    ImageView share_goods_list_img_1;
    TextView share_goods_list_name_1;
    TextView share_goods_list_price_1;
    View share_goods_list_qi_1;
    ImageView share_goods_list_img_2;
    TextView share_goods_list_name_2;
    TextView share_goods_list_price_2;
    View share_goods_list_qi_2;
    ImageView share_goods_list_img_3;
    TextView share_goods_list_name_3;
    TextView share_goods_list_price_3;
    View share_goods_list_qi_3;

    public ShareGoodsListPosterContentView(Context context, String title, List<V2Goods> list) {
        super(context);
        // Returning here skips inflation, findView and setData, so nothing in this view is bound
        // for an empty list.
        if (list.size() == 0) {
            return;
        }
        // Lists of size 1 and 2 get their own layouts; any size of 3 or more uses the three-slot
        // layout, so a list of 5 shows only its first 3 goods.
        int layout = 0;
        if (list.size() == 1) {
            layout = R.layout.layout_share_goods_list_poster_content_1;
        }
        else if (list.size() == 2) {
            layout = R.layout.layout_share_goods_list_poster_content_2;
        }
        else {
            layout = R.layout.layout_share_goods_list_poster_content_3;
        }
        // Inflating with attachToRoot true adds the layout as this view's child, which must happen
        // before findView so the ids can be found.
        LayoutInflater.from(context).inflate(layout, this, true);
        findView();
        setData(title, list);
    }

    /**
     * Each block runs only when the list has at least that many entries, so a list of 2 fills
     * slots 1 and 2 and never touches slot 3.
     */
    private void setData(String title, List<V2Goods> list) {
        share_goods_list_title.setText(title);
        if (list.size() >= 1) {
            V2Goods goods = list.get(0);
            share_goods_list_name_1.setText(goods.goodsName);
            // GONE removes the qi view from layout, so the price takes up its space; VISIBLE shows
            // it before the price.
            if (goods.priceSummary.isShowQi()) {
                share_goods_list_qi_1.setVisibility(View.VISIBLE);
            }
            else {
                share_goods_list_qi_1.setVisibility(View.GONE);
            }
            // The price is the yuan sign joined to minJalsaliaPrice, so 59 shows as "¥59".
            share_goods_list_price_1.setText("¥" + goods.priceSummary.minJalsaliaPrice);
        }
        if (list.size() >= 2) {
            V2Goods goods = list.get(1);
            share_goods_list_name_2.setText(goods.goodsName);
            if (goods.priceSummary.isShowQi()) {
                share_goods_list_qi_2.setVisibility(View.VISIBLE);
            }
            else {
                share_goods_list_qi_2.setVisibility(View.GONE);
            }
            share_goods_list_price_2.setText("¥" + goods.priceSummary.minJalsaliaPrice);
        }
        if (list.size() >= 3) {
            V2Goods goods = list.get(2);
            share_goods_list_name_3.setText(goods.goodsName);
            if (goods.priceSummary.isShowQi()) {
                share_goods_list_qi_3.setVisibility(View.VISIBLE);
            }
            else {
                share_goods_list_qi_3.setVisibility(View.GONE);
            }
            share_goods_list_price_3.setText("¥" + goods.priceSummary.minJalsaliaPrice);
        }
    }

    /**
     * Each download gets the target ImageView and that goods' image URL. Merge subscribes to them
     * all at once, so bitmaps arrive in finish order rather than list order, and one failed
     * download ends the whole stream with that error. An empty list merges nothing and completes
     * at once.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> list) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        if (list.size() > 0) {
            V2Goods goods = list.get(0);
            observables.add(ShareUtils.downloadImage(context, share_goods_list_img_1, goods.goodsImage));
        }
        if (list.size() > 1) {
            V2Goods goods = list.get(1);
            observables.add(ShareUtils.downloadImage(context, share_goods_list_img_2, goods.goodsImage));
        }
        if (list.size() > 2) {
            V2Goods goods = list.get(2);
            observables.add(ShareUtils.downloadImage(context, share_goods_list_img_3, goods.goodsImage));
        }
        return Observable.merge(observables);
    }

    /**
     * The casts rely on these ids being present in whichever of the three layouts was inflated.
     */
    private void findView() {
        share_goods_list_title = (TextView) findViewById(R.id.share_goods_list_poster_title);
        share_goods_list_img_1 = (ImageView) findViewById(R.id.share_goods_list_poster_img_1);
        share_goods_list_name_1 = (TextView) findViewById(R.id.share_goods_list_poster_name_1);
        share_goods_list_price_1 = (TextView) findViewById(R.id.share_goods_list_poster_price_1);
        share_goods_list_qi_1 = findViewById(R.id.share_goods_list_poster_qi_1);
        share_goods_list_img_2 = (ImageView) findViewById(R.id.share_goods_list_poster_img_2);
        share_goods_list_name_2 = (TextView) findViewById(R.id.share_goods_list_poster_name_2);
        share_goods_list_price_2 = (TextView) findViewById(R.id.share_goods_list_poster_price_2);
        share_goods_list_qi_2 = findViewById(R.id.share_goods_list_poster_qi_2);
        share_goods_list_img_3 = (ImageView) findViewById(R.id.share_goods_list_poster_img_3);
        share_goods_list_name_3 = (TextView) findViewById(R.id.share_goods_list_poster_name_3);
        share_goods_list_price_3 = (TextView) findViewById(R.id.share_goods_list_poster_price_3);
        share_goods_list_qi_3 = findViewById(R.id.share_goods_list_poster_qi_3);
    }
}
