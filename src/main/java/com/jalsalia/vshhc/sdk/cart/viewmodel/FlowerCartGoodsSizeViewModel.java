/*
 * Holds the state of a colour and size picker for a cart item as a data-binding observable.
 * initData takes the goods id, size id and detail list from the fragment's Extra, picks the
 * matching goods detail and size, and then sets initial to true. Colour taps carry the chosen size
 * over by name or fall back to the first size in stock. Size taps update the selection and may
 * open a bubble popup showing a two-row size table. When built with an AppCompatActivity it
 * observes that activity's lifecycle and dismisses the popup on destroy.
 */
package com.jalsalia.vshhc.sdk.cart.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.V2GoodSizeBubbleView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlowerCartGoodsSizeViewModel extends BaseObservable implements LifecycleObserver {
    private String selectGoodsId;
    //颜色
    private List<V2GoodsDetail> goodDetails = new ArrayList<>();
    /**
     * Stays false until initData has finished, which tells bound views that the selection is
     * ready.
     */
    private boolean initial = false;

    /**
     * The current colour; setting it through setSelectGoodsDetail also recomputes imageUrl.
     */
    private V2GoodsDetail selectGoodsDetail;
    private String imageUrl;

    private String selectSizeId;
    private V2GoodsDetail.Size selectSize;
    Context context;
    IView view;
    /**
     * The last bubble popup opened by showSizeBubbleView, kept so that onDestroy can dismiss it.
     */
    PopupWindow sizePopupWindow;

    public FlowerCartGoodsSizeViewModel(Context context, IView view) {
        this.context = context;
        this.view = view;
        // Only an AppCompatActivity context registers this object as a lifecycle observer; with
        // any other context onDestroy is not driven by a lifecycle.
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(this);
        }
    }

    @Bindable
    public V2GoodsDetail getSelectGoodsDetail() {
        return selectGoodsDetail;
    }

    public void setSelectGoodsDetail(V2GoodsDetail selectGoodsDetail) {
        this.selectGoodsDetail = selectGoodsDetail;
        notifyPropertyChanged(126);

        // Uses the first big image when one exists; a null detail, missing baseInfo or empty image
        // list sets imageUrl to null.
        if(selectGoodsDetail!=null && selectGoodsDetail.baseInfo!=null && selectGoodsDetail.baseInfo.goodsBigImage!=null
            && selectGoodsDetail.baseInfo.goodsBigImage.size()!=0){
            setImageUrl(selectGoodsDetail.baseInfo.goodsBigImage.get(0));
        }else{
            setImageUrl(null);
        }
    }

    public void initData(FlowerCartGoodsSizeFragment.Extra extra){
        setSelectGoodsId(extra.goodsId);
        setSelectSizeId(extra.sizeId);
        setGoodDetails(extra.goodDetailList);
        // A linear scan with no break, so if several details share the goods id the last one wins.
        // Each detail's baseInfo is dereferenced, so it must be non-null.
        for(V2GoodsDetail goodDetail : extra.goodDetailList){
            if(goodDetail.baseInfo.goodsId.equals(selectGoodsId)){
                setSelectGoodsDetail(goodDetail);
            }
        }
        if(selectGoodsDetail!=null){
            if(selectGoodsDetail.sizes!=null){
                for(V2GoodsDetail.Size size : selectGoodsDetail.sizes){
                    // The same last-match rule applies to the size id; a null selectSizeId matches
                    // nothing.
                    if(size.sizeId!=null && size.sizeId.equals(selectSizeId)){
                        setSelectSize(size);
                    }
                }
            }
            // Fallback: when no id matched and the detail has exactly one size, that size is
            // selected, e.g. a one-size product opened with a size id it does not contain.
            if(selectSize==null && selectGoodsDetail.sizes!=null && selectGoodsDetail.sizes.size()==1){
                setSelectSize(selectGoodsDetail.sizes.get(0));
            }
        }
        // Set last, after all selections, so observers of initial see the final goods and size.
        setInitial(true);
    }


    @Bindable
    public String getSelectSizeId() {
        return selectSizeId;
    }

    /**
     * The id setters store the value without notifying observers, unlike the other setters.
     */
    public void setSelectSizeId(String selectSizeId) {
        this.selectSizeId = selectSizeId;
    }

    @Bindable
    public String getSelectGoodsId() {
        return selectGoodsId;
    }

    public void setSelectGoodsId(String selectGoodsId) {
        this.selectGoodsId = selectGoodsId;
    }

    @Bindable
    public List<V2GoodsDetail> getGoodDetails() {
        return goodDetails;
    }

    public void setGoodDetails(List<V2GoodsDetail> goodDetails) {
        this.goodDetails = goodDetails;
        notifyPropertyChanged(54);
    }

    @Bindable
    public V2GoodsDetail.Size getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(V2GoodsDetail.Size selectSize) {
        this.selectSize = selectSize;
        notifyPropertyChanged(134);
    }

    @Bindable
    public boolean isInitial() {
        return initial;
    }

    public void setInitial(boolean isPermission) {
        this.initial = isPermission;
        notifyPropertyChanged(77);
    }








    // ========================规格点击===============================
    public void onClickSize(View view, V2GoodsDetail.Size size){
        //修改尺码
        setSelectSize(size);
        // A null size clears selectSize but leaves the previous selectSizeId in place.
        if(size!=null){
            setSelectSizeId(size.sizeId);
        }

        // Receives the size that was tapped; the bubble opens only when that size has a usable
        // two-row table.
        showSizeBubbleView(view,size);
    }

    public void onClickColor(V2GoodsDetail goodsDetail){
        //判断 需要选择的size是否存在 存在自动选
        //不存在 选第一个有库存的
        if(goodsDetail.sizes != null && goodsDetail.sizes.size() == 1){
            //单规格情况下直接选中
            setSelectSizeId(goodsDetail.sizes.get(0).sizeId);
            setSelectSize(goodsDetail.sizes.get(0));
        }else if(goodsDetail.sizes == null || goodsDetail.sizes.size() == 0 || selectSize == null){
            setSelectSizeId(null);
            setSelectSize(null);
        }else {
            V2GoodsDetail.Size size = null;
            for(V2GoodsDetail.Size s : goodsDetail.sizes){
                // Matches by sizeName rather than id, e.g. a selected "M" maps to the new colour's
                // "M" entry; with duplicate names the last match wins.
                if(selectSize.sizeName!=null && selectSize.sizeName.equals(s.sizeName)){
                    size=s;
                }
            }
            if(size==null){
                setSelectSizeId(null);
                setSelectSize(null);
                // With no name match, picks the first size whose hasStock() is true; if no size
                // has stock, the selection stays null.
                for(V2GoodsDetail.Size s: goodsDetail.sizes){
                    if(s.hasStock()){
                        setSelectSize(s);
                        setSelectSizeId(s.sizeId);
                        break;
                    }
                }
            }else{
                setSelectSize(size);
                setSelectSizeId(size.sizeId);
            }
        }

        // The colour is switched after the size fields are updated, and this also refreshes
        // imageUrl from the new detail.
        setSelectGoodsDetail(goodsDetail);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(69);
    }

    public interface IView{

    }


    public void showSizeBubbleView( View view, V2GoodsDetail.Size selectSize){
        // Only a size whose table has exactly two rows is handled; any other size shows nothing.
        if (selectSize != null && selectSize.sizeTableJson != null && selectSize.sizeTableJson.size() == 2) {
            //sizeTable 先有一个2维数组，去掉没有值的列，存入一个新的数组里
            ArrayList<ArrayList<String>> sizeTable = new ArrayList<ArrayList<String>>();
            // Collects every column index that is empty in at least one row, so a column is
            // dropped from all rows if any row lacks a value there.
            Set<Integer> emptyCol = new HashSet<>();
            for (int j = 0; j < selectSize.sizeTableJson.size(); j++) {//行
                ArrayList<String> row = selectSize.sizeTableJson.get(j);
                if (row == null) {
                    continue;
                }
                for (int k = 0; k < row.size(); k++) {//列
                    if (TextUtils.isEmpty(row.get(k))) {
                        emptyCol.add(k);
                    }
                }
            }
            for (int j = 0; j < selectSize.sizeTableJson.size(); j++) {//行
                ArrayList<String> row = selectSize.sizeTableJson.get(j);
                if (row == null) {
                    continue;
                }
                ArrayList<String> subRow = new ArrayList<>();
                // Copies the remaining cells in order; e.g. rows ["S","","90"] and ["M","70",""]
                // lose columns 1 and 2, leaving ["S"] and ["M"].
                for (int k = 0; k < row.size(); k++) {//列
                    if (!emptyCol.contains(k)) {
                        subRow.add(row.get(k));
                    }
                }
                sizeTable.add(subRow);
            }
            // A null row is skipped, so fewer than two rows, or a first row with every column
            // removed, means no popup is shown.
            if (sizeTable.size()==2 && sizeTable.get(0).size() > 0){
                // Keeps only the newest popup reference for onDestroy to dismiss.
                sizePopupWindow = new V2GoodSizeBubbleView(context).setSizeData(sizeTable).show(view);
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Null when no bubble has been shown yet.
        if (sizePopupWindow != null) {
            sizePopupWindow.dismiss();
        }
    }

}
