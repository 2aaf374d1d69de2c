/*
 * Agreement check event; pageType is package-private, yet Gson still serializes it.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 海淘首页和确认订单协议
 */
public class ActivePrivacyAgreementCheckParam extends CpEventParam {

    String pageType;
    public ActivePrivacyAgreementCheckParam(String pageType) {

        this.pageType = pageType;
    }

}
