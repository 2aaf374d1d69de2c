/*
 * Holds the bindable state for the full-screen goods image gallery and drives the gallery pager
 * owned by the activity. Each setter stores its value and notifies data binding so bound views
 * refresh. onClickColor is the main path: it switches the selected colour variant and swaps in
 * that variant's big-image urls. It then reloads activity.mViewPager with those urls, plus the
 * video list unless justShowImage is set, and moves both the pager and the position property to
 * the first image page. justShowImage is read only there and sends no change notice, so it must be
 * set before a colour click to matter.
 */
package com.jalsalia.vshhc.base.activity.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.base.activity.GoodsDetailBigImageActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBigImageViewModel extends BaseObservable {

    /**
     * Set once by the constructor; onClickColor calls its mViewPager directly, so that pager must
     * exist before any colour click.
     */
    GoodsDetailBigImageActivity activity;
    private List<String> urls;
    private int position;
    private String goodsId;
    private List<V2GoodsDetail> colorList;
    private int displayWidth;
    private V2GoodsDetail selectColor;
    /**
     * Starts as an empty list, so until setVideoData is called onClickColor sees zero videos and
     * positions at page 0.
     */
    private List<V2GoodsDetail.VideoInfo> videoData = new ArrayList<>();
    private boolean showSelectColorListView;
    private boolean justShowImage = false;
    private boolean play_video = false;

    public GoodsDetailBigImageViewModel(GoodsDetailBigImageActivity activity) {
        this.activity = activity;
        // The width is captured once at construction and is not re-read anywhere else in this
        // class.
        setDisplayWidth(AndroidUtils.getDisplayWidth());
    }

    @Bindable
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyPropertyChanged(160);
    }

    @Bindable
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(58);
    }

    @Bindable
    public List<V2GoodsDetail> getColorList() {
        return colorList;
    }

    public void setColorList(List<V2GoodsDetail> colorList) {
        this.colorList = colorList;
        notifyPropertyChanged(38);
    }

    public void onClickColor(V2GoodsDetail v2GoodsDetail) {
        // A click on the variant already shown does nothing; while goodsId is empty, every click
        // goes through.
        if (!TextUtils.isEmpty(goodsId) && v2GoodsDetail.baseInfo.goodsId.equals(goodsId)) {
            return;
        }
        // Ensures the url list has at least one entry; this changes the passed variant's own
        // baseInfo, so the substitute list stays on that object.
        if (v2GoodsDetail.baseInfo.goodsBigImage == null || v2GoodsDetail.baseInfo.goodsBigImage.size() == 0) {
            v2GoodsDetail.baseInfo.goodsBigImage = new ArrayList<>();
            v2GoodsDetail.baseInfo.goodsBigImage.add("");
        }
        setGoodsId(v2GoodsDetail.baseInfo.goodsId);
        setSelectColor(v2GoodsDetail);
        setUrls(v2GoodsDetail.baseInfo.goodsBigImage);
        activity.mViewPager.setData(getUrls(),
                justShowImage ? null : videoData, null, 0);
        // The null check covers setVideoData(null). With videos, index videoData.size() is the
        // first image page, so two videos give position 2; otherwise the position is 0.
        if (!justShowImage && videoData != null && videoData.size() > 0) {
            setPosition(videoData.size());
            activity.mViewPager.setCurrentItem(videoData.size());
        } else {
            setPosition(0);
            activity.mViewPager.setCurrentItem(0);
        }
    }

    public void onClickUseless() {
        // Intentionally empty.
    }

    @Bindable
    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
        notifyPropertyChanged(46);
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
    public List<V2GoodsDetail.VideoInfo> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<V2GoodsDetail.VideoInfo> videoData) {
        this.videoData = videoData;
        notifyPropertyChanged(161);
    }

    @Bindable
    public boolean isShowSelectColorListView() {
        return showSelectColorListView;
    }

    public void setShowSelectColorListView(boolean showSelectColorListView) {
        this.showSelectColorListView = showSelectColorListView;
        notifyPropertyChanged(149);
    }

    public void setJustShowImage(boolean justShowImage) {
        this.justShowImage = justShowImage;
    }

    public boolean isJustShowImage() {
        return justShowImage;
    }

    @Bindable
    public boolean isPlay_video() {
        return play_video;
    }

    public void setPlay_video(boolean play_video) {
        this.play_video = play_video;
        notifyPropertyChanged(99);
    }
}
