/*
 * Holds the selected size, the selected colour and the share permission of a goods detail screen
 * as bindable properties, and each of their setters notifies bound views. It also keeps a context
 * and an ad id without notifying.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public class SimpleGoodsDetailViewModel extends BaseObservable {
    public void setActivity(Context context) {
        this.context = context;
    }

    private Context context;

    public String getAdId() {
        return adId;
    }

    /**
     * A plain setter: unlike the bindable ones, it fires no change notification.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    private String adId;

    private V2GoodsDetail.Size selectSize;

    private V2GoodsDetail selectColor;

    private boolean isAllowShare;

    //=================== Binder ===================

    @Bindable
    public V2GoodsDetail.Size getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(V2GoodsDetail.Size selectSize) {
        this.selectSize = selectSize;
        notifyPropertyChanged(134);
    }

    @Bindable
    public V2GoodsDetail getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(V2GoodsDetail selectColor) {
        this.selectColor = selectColor;
        notifyPropertyChanged(124);
    }

    @Bindable
    public boolean isAllowShare() {
        return isAllowShare;
    }

    public void setAllowShare(boolean allowShare) {
        isAllowShare = allowShare;
        notifyPropertyChanged(8);
    }
}
