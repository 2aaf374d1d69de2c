/*
 * Pairs a brandSn with isFollow, both set together by its one constructor, to describe a follow
 * change.
 */
package com.jalsalia.vshhc.base.event;

/**
 * 关注品牌后数据变动
 */

public class BrandFavEvent {

    public String brandSn;
    public boolean isFollow;

    public BrandFavEvent(String brandSn, boolean isFollow) {
        this.brandSn = brandSn;
        this.isFollow = isFollow;
    }
}
