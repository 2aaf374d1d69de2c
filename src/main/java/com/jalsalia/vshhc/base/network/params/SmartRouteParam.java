package com.jalsalia.vshhc.base.network.params;

/**
 * Description: 智能路由
 */
public class SmartRouteParam extends BaseRequest{

    //是否为白名单测试用戶
    public String testee;

}
