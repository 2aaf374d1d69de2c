package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

/**
 * What is shared: the scene (1 brand, 3 goods, 4 category, 5/7 ranking, 6 activity, 8/11 goods list,
 * 9 hot sale, 10 promoter goods, 12 promoter register, 13 lottery, 14 boom goods, 15 everyday low
 * price) and the ids of the scene.
 */
public class GetShareParam extends NewApiParam {
    public int scene;
    public String title;
    public String goodsIds;
    public String brandStoreSn;
    public String cateIdOne;
    public String cateIdThree;
    public String adId;
    public String topId;
    public String promoteId;
}
