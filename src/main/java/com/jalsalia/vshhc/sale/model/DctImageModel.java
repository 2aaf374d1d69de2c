package com.jalsalia.vshhc.sale.model;

/**
 * 瀑布流存储高度的数据结构
 *
 */
public class DctImageModel {
    /**
     * One entry per waterfall position, holding the image's recorded width and height.
     */
    public int position; // 图片所在的位置
    public String imageUrl; // 图片URL
    public int imageWidth; // 图片的宽度
    public int imageHeight; // 图片的高度
    public boolean isDownloading; // 图片是否正在下载中
}
