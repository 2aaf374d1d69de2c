/*
 * Return request payload for goods the user ships back themselves, holding one ReturnInfos entry
 * per returned item.
 */
package com.synerel.sdk.statisticsv2.activeparam;

import java.util.List;

/**
 * 申请退货（自行寄回）
 */
public class ActiveApplyForReturnSendByYourselfParam extends CpEventParam {

    /**
     * returnInfos : [{"sizeId":"1111","goodsId":"1111","return_reason":"80","goodsname":"22","return_num":"1"}]
     */

    public List<ReturnInfos> returnInfos;

    /**
     * All values are strings, as in the sample, and Gson writes each field under its own name,
     * underscores kept.
     */
    public static class ReturnInfos {
        /**
         * sizeId : 1111
         * goodsId : 1111
         * return_reason : 80
         * goodsname : 22
         * return_num : 1
         */

        public String sizeId;
        public String goodsId;
        public String return_reason;// 退货原因
        public String goodsname;// 商品名称
        public String return_num;// 退货数量
    }
}
