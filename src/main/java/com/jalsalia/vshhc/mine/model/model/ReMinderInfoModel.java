/*
 * Lottery win reminder payload: two images, the result text and an H5 link.
 */
package com.jalsalia.vshhc.mine.model.model;

public class ReMinderInfoModel {
    /**
     * 小图
     */
    public String smallImage;
    /**
     * 大图
     */
    public String bigImage;
    /**
     * 抽奖结果
     */
    public String wonDescription;
    /**
     * h5 跳转url
     */
    public String h5Url;
}
