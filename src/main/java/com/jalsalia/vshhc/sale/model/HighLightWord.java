/*
 * One word of a product name, its type data and a flag saying whether it is highlighted.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

/**
 * <p/>
 * 商品名称高亮词汇
 */
public class HighLightWord implements Serializable {

    public String word;
    public String type;
    public String typeUrl;

    //是否高亮词汇
    public String ishighlight;


    /**
     * True only for the exact String 1; null or any other text gives false.
     */
    public boolean isHighWord(){
        if(ishighlight != null && "1".equals(ishighlight)){
            return true;
        }
        return false;
    }
}
