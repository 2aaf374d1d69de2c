/*
 * Serializable brand record with id, sn, link, two logo fields, Chinese and English names and
 * free-text content, all strings that stay null when unset.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.io.Serializable;

public class BrandInfoModel implements Serializable{

    public String brandId;          // 品牌ID.
    public String brandSn;
    public String brandUrl;        // 品牌目标链接
    public String logoUrl;        // 品牌图片logo
    public String logoPath;        // 品牌图片logo
    public String brandCnName;            // 品牌中文名
    public String brandEnName;            // 品牌英文名
    public String brandContent;

}
