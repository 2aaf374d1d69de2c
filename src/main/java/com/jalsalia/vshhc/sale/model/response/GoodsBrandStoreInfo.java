/*
 * Serializable brand store details; the attention count is an int that starts at 0.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class GoodsBrandStoreInfo implements Serializable{
    public String brandStoryPic; //品牌故事图
    public String brandIntroduction; //品牌介绍
    public int brandAttentionNumber; //品牌关注数
}
