/*
 * A serializable bundle of share text, links and per-channel options, read and written only
 * through getters and setters. Title, content, url and imgurl start empty, and their setters
 * ignore null or empty input, so a new value replaces the old one only when it has text. The other
 * strings and the three hide flags are assigned exactly as passed.
 */
package com.jalsalia.vshhc.base.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ShareInfoBundle implements Serializable {
    /**
     * These four start as "" and their setters skip empty input, so their getters never return
     * null.
     */
    private String title = "";
    private String content = "";
    private String url = "";
    private String imgurl = "";
    /**
     * Starts as "", but its setter accepts any value, null included.
     */
    private String qqContent = "";
    private String weixinProperty;
    /**
     * This field and the four property strings start as null until they are set.
     */
    private String circleContent = null;
    private String weixinCircleProperty;
    private String weiboProperty;
    private String qqProperty;

    /**
     * All three channels show by default, and each one hides only after its setter is called with
     * true.
     */
    private boolean hideWeiXinFriend = false;
    private boolean hideWeiBo = false;
    private boolean hideQQ = false;

    public String getWeixinProperty() {
        return weixinProperty;
    }

    public void setWeixinProperty(String weixinProperty) {
        this.weixinProperty = weixinProperty;
    }


    public String getCircleContent() {
        return this.circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public String getWeixinCircleProperty() {
        return weixinCircleProperty;
    }

    public void setWeixinCircleProperty(String weixinCircleProperty) {
        this.weixinCircleProperty = weixinCircleProperty;
    }

    public String getWeiboProperty() {
        return weiboProperty;
    }

    public void setWeiboProperty(String weiboProperty) {
        this.weiboProperty = weiboProperty;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 为空时保留原值
     * @param title
     */
    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            this.title = title;
        }
    }

    public String getQqProperty() {
        return qqProperty;
    }

    public void setQqProperty(String qqProperty) {
        this.qqProperty = qqProperty;
    }

    public String getContent() {
        return content;
    }

    /**
     * 为空时保留原值
     * @param content
     */
    public void setContent(String content) {
        if(!TextUtils.isEmpty(content)) {
            this.content = content;
        }
    }



    public String getUrl() {
        return url;
    }
    /**
     * setUrl(null) or setUrl("") keeps the current value, so a new bundle still returns "".
     */
    public void setUrl(String url) {
        if(!TextUtils.isEmpty(url)){
            this.url = url;
        }
    }
    public String getImgurl() {
        return imgurl;
    }
    public void setImgurl(String imgurl) {
        if(!TextUtils.isEmpty(imgurl)) {
            this.imgurl = imgurl;
        }
    }

    public String getQqContent() {
        return qqContent;
    }

    /**
     * Unlike setContent, this assigns the value as given, so null or "" replaces the current text.
     */
    public void setQqContent(String qqContent) {
        this.qqContent = qqContent;
    }

    public boolean isHideWeiXinFriend() {
        return hideWeiXinFriend;
    }

    public void setHideWeiXinFriend(boolean hideWeiXinFriend) {
        this.hideWeiXinFriend = hideWeiXinFriend;
    }

    public boolean isHideWeiBo() {
        return hideWeiBo;
    }

    public void setHideWeiBo(boolean hideWeiBo) {
        this.hideWeiBo = hideWeiBo;
    }

    public boolean isHideQQ() {
        return hideQQ;
    }

    public void setHideQQ(boolean hideQQ) {
        this.hideQQ = hideQQ;
    }
}
