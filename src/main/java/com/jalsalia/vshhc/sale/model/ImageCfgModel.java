/*
 * Serializable size and URL of one lottery image, identified by imageId; the constants are fixed
 * names for the prize, dialog, red-packet and wheel-background images.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class ImageCfgModel implements Serializable {
    public final static String LOTTERY_PRIZE ="prize";//奖品
    public final static String LOTTERY_DIALOG ="dialog";//弹窗背景图
    public final static String LOTTERY_REDPACKET ="redPacket";//获得红包弹窗
    public final static String LOTTERY_BACKGROUND_IMG ="backgroundImg";//转盘背景大图
    public int width;
    public int height;
    public String imageUrl;
    public String imageId;//生成key值
}
