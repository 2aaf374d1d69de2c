/*
 * Single-field model that carries one cover image URL.
 */
package com.jalsalia.vshhc.sale.model;

public class MainFillCoverModel {
    public String sysImgCover;//品牌详情页服务、商品合集、品牌合集
}
