/*
 * Public fields describing a clicked product: its position, id, time slot and promotion flag.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class ClickGoodsProperty {
    public int dianjishangpin;//点击的商品positionId
    public String dianjishangpin1;//自然时段ID
    public String dianjishangpin3;//点击的商品ID
    public int cuxiaobiaozhi;//促销标志，有促销标志：1，无：0
}
