/*
 * Personal info payload with nested avatar and nickname holders; their string fields start as
 * empty strings rather than null.
 */
package com.jalsalia.vshhc.mine.model.model;

public class UserInfoModel {
     public static class Avatar {
           public int id ;
           public String imageUrl = "";
           public int userId;
           public int width;
           public int height;
           public String nickname = "";
     }
     public static class NickName {
           public int userId ;
           public String nickname = "";
     }
     public Avatar avatar;
     public NickName nickName;
     /**
      * 推广用户id，非推广用户为空
      */
     public String puId;
}
