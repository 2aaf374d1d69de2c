package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class StockRemindParam extends NewApiParam {

    public String goodsId;
    public String sizeId;
    /**
     * Only 1 and 0 are listed, and an unset int stays 0, which means cancel.
     */
    public int remindStatus; // 1、开启预约；0、取消预约
    public int goodsFav; // 1: the goods go to the favourites too
}
