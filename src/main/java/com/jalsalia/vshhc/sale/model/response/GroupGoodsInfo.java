/*
 * Groups cateIdThree and its name with a goods image, area tips, a brand list and a sized
 * background image.
 */
package com.jalsalia.vshhc.sale.model.response;

import java.util.List;

public class GroupGoodsInfo {
    public AreaBgImg areaBgImg;
    public String cateIdThree;
    public String cateThreeName;
    public String goodsImg;
    public List<BrandInfo> brandList;
    public String areaTips;

    /**
     * BrandInfo and AreaBgImg are inner non-static classes, so each instance needs an enclosing
     * GroupGoodsInfo.
     */
    public class BrandInfo{
        public String brandLogo;
        public String brandName;
    }

    public class AreaBgImg {
        public String adImageUrl;
        public int adImageHeight;
        public int adImageWidth;
    }

}
