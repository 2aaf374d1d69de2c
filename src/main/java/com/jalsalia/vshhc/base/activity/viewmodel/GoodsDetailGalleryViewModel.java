/*
 * Holds the state of a goods image gallery for data binding: the image URL list, the current page,
 * the selected color variant and its goods id, the list of variants and the screen width. Each
 * setter stores its value and then raises a property id so that a bound layout refreshes. The
 * binding maps ids 86, 132, 105, 35 and 53 to its own dirty flags. Choosing a color through
 * onClickColor rewrites several of these properties together and also pushes the new URLs straight
 * into the activity's pager.
 */
package com.jalsalia.vshhc.base.activity.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.base.activity.GoodsDetailGalleryActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class GoodsDetailGalleryViewModel extends BaseObservable {
    /**
     * Owning activity, used only to reach its pager when the color changes.
     */
    GoodsDetailGalleryActivity activity;
    private List<String> urls;
    private int position;
    private String goodsId;
    private List<V2GoodsDetail> colorList;
    private int displayWidth;
    private V2GoodsDetail selectColor;

    /**
     * The width is read once here and changes later only through setDisplayWidth.
     */
    public GoodsDetailGalleryViewModel(GoodsDetailGalleryActivity activity) {
        this.activity = activity;
        setDisplayWidth(AndroidUtils.getDisplayWidth());
    }

    @Bindable
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyPropertyChanged(132);
    }

    @Bindable
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(86);
    }

    @Bindable
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(53);
    }

    @Bindable
    public List<V2GoodsDetail> getColorList() {
        return colorList;
    }

    public void setColorList(List<V2GoodsDetail> colorList) {
        this.colorList = colorList;
        notifyPropertyChanged(35);
    }

    /**
     * Acts only when no goods id is set yet or a different variant is tapped, so tapping the
     * current color does nothing. Position is reset to 0 before the new URL list is set, so the
     * page counter never pairs an old index with the new list. The binding never hands URLs to the
     * pager, so the list is passed to it directly at the end.
     */
    public void onClickColor(V2GoodsDetail goodDetail) {
        if (TextUtils.isEmpty(goodsId) || !goodDetail.baseInfo.goodsId.equals(goodsId)) {
            setGoodsId(goodDetail.baseInfo.goodsId);
            setSelectColor(goodDetail);
            setPosition(0);
            setUrls(goodDetail.baseInfo.goodsBigImage);
            activity.mViewPager.setData(getUrls());
        }
    }

    @Bindable
    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
        notifyPropertyChanged(43);
    }

    @Bindable
    public V2GoodsDetail getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(V2GoodsDetail selectColor) {
        this.selectColor = selectColor;
        notifyPropertyChanged(105);
    }

    public void onClickUseless() {

    }
}
