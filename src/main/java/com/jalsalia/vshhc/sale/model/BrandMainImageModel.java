/*
 * Plain Serializable holder of a brand's sale and display data, with public fields and no
 * behavior; nearly every value, including show times and flags, is kept as a String for callers to
 * parse.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class BrandMainImageModel implements Serializable {

    public String brandDesc;//品牌描述
    public String brandIndexAdvanceImage;
    public String brandIndexImage;
    public String brandIsHotSell;
    public String brandExplanation; //品牌的专场说明
    public String brandMobileImageOne;
    public String brandMobileImageTwo;
    public String brandName;
    public String brandSaleStyle;
    public String brandStoreSn;
    public String brandStoreName;
    public String brandStoreNameEng;
    public String salePlatform;
    /**
     * Declared as Object, so readers must check the runtime type before casting.
     */
    public Object appsBrandCustomMainImageBase;
    public String appsBrandCustomMainImage;//app定制品牌主图
    public String brandId;//品牌id
    public String brandMainImage;//品牌导航的顶部图
    public String brandType;
    public int haiTao;
    public String mobileShowFrom;
    public String mobileShowTo;
    public Object superScriptList;
}
