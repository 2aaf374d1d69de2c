/*
 * Declares the app, user, session, channel and page values that an implementing class supplies,
 * almost all as strings read through getters. There is one boolean flag for the user token. Two
 * methods return ArrayLists that serve as whitelists for batched page and event statistics
 * sending. Only the contract is defined here, and each implementer decides where the values come
 * from.
 */
package com.synerel.vcsp.common.utils;

import java.util.ArrayList;

public interface VCSPIAppInfo {

    String getChannel()  ;

    String getClient()  ;

    String getLoggingModel()  ;

    String getYoumengID()  ;


    String getPreviewMode();

    String getPreviewTime();

    String getMobile_platform()  ;

    boolean isTempUser_token();

    //userToken
    String getUser_token();

    //userID
    String getUser_id();
    //standByID
    String getStandByID();

    //session
    String getSession_id();

    String getDid()  ;

    String getWarehouse()  ;

    String getFdcAreaId();

    String getMid()  ;

    String getSource_app()  ;


    String getSd_tuijian()  ;
    String getOther_cps()  ;

    String getDeeplink_cps();
    String getChannel_flag()  ;

    String getProvince_id()  ;

    String getService_provider();
    String getNewcustomer();

    String getUser_label()  ;
    String getUser_group()  ;


    String getPage_id()  ;
    String getDarkmode()  ;


    String getUserID()  ;

    String getSessionUserName()  ;

    String getUserTokenSecret()  ;

    String getUserType()  ;

    ArrayList<String> getPageStatisticsBatchSendWhitelist()  ;

    ArrayList<String> getEventStatisticsBatchSendWhitelist()  ;

}
