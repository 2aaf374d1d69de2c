package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

/**
 * Filters by first- and third-level category only; there is no second-level id.
 */
public class V2OnSaleBrandListParam extends NewApiParam {

    public String cateIdOne;

    public String cateIdThree;

    // 搜索关键字
    public String keyword;

    // 广告Id
    public String adId;
}
