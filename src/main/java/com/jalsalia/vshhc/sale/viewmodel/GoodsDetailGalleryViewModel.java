/*
 * Holds the gallery state of a goods-detail page for data binding: large image URLs, video
 * entries, the current page and whether a video is playing. From these it derives whether the
 * image/video toggle is shown. Each bindable setter stores its value, notifies its binding id,
 * then recomputes the toggle flag, so the order in which inputs are set does not matter.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailGalleryViewModel extends BaseObservable {
    private List<String> goodsBigImages = new ArrayList<>();
    private List<V2GoodsDetail> colorList = new ArrayList<>(); //商品规格
    private List<V2GoodsDetail.VideoInfo> videoInfo; //商品视频信息
    private int currentPosition; //主题图片的位置
    private boolean isPlaying = false;
    private boolean showToggleView = false;//显示主题视图切换

    @Bindable
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyPropertyChanged(42);
        refreshShowToggleView();
    }

    @Bindable
    public List<V2GoodsDetail.VideoInfo> getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(List<V2GoodsDetail.VideoInfo> videoInfo) {
        this.videoInfo = videoInfo;
        notifyPropertyChanged(162);
        refreshShowToggleView();
    }

    @Bindable
    public List<String> getGoodsBigImages() {
        return goodsBigImages;
    }

    public void setGoodsBigImages(List<String> goodsBigImages) {
        this.goodsBigImages = goodsBigImages;
        notifyPropertyChanged(57);
        refreshShowToggleView();
    }

    public List<V2GoodsDetail> getColorList() {
        return colorList;
    }

    /**
     * Unlike the other setters this one sends no change notification, so bound views do not
     * refresh from it alone.
     */
    public void setColorList(List<V2GoodsDetail> colorList) {
        this.colorList = colorList;
    }

    @Bindable
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(100);
        refreshShowToggleView();
    }

    private void refreshShowToggleView() {
        // Example: one video, three images, isPlaying true and currentPosition 0 gives false.
        // Moving to position 2 while playing gives true again. A null or empty video list always
        // hides it.
        setShowToggleView(videoInfo != null && !videoInfo.isEmpty() && !goodsBigImages.isEmpty() && !(isPlaying && currentPosition == 0));
    }

    @Bindable
    public boolean isShowToggleView() {
        return showToggleView;
    }

    /**
     * A value set here directly is replaced the next time any of the four inputs changes.
     */
    public void setShowToggleView(boolean showToggleView) {
        this.showToggleView = showToggleView;
        notifyPropertyChanged(152);
    }
}
