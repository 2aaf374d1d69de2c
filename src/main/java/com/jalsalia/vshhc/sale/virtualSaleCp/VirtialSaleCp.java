/*
 * Plain holder of real and virtual brand data, product, size, price and path fields; it has no
 * behavior, and only the two category names default to "".
 */
package com.jalsalia.vshhc.sale.virtualSaleCp;

public class VirtialSaleCp {

    public String realBrandId;

    public String realBrandName;

    public String virtualBrandId;

    public String virtualBrandName;

    public String leixing_id;

    public String liebiaomingcheng;

    public String yijifenleimingcheng = "";

    public String sanjifenleimingcheng = "";

    public String shouyelaiyuan;

    public String price;

    public String totalPathLeght;

    public String lastPathsName;

    public String payTotal;

    public String productId;

    public String sizeId;
}
