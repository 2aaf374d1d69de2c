/*
 * Plain holder of share content: title, description, image and page URLs, scene id and params.
 */
package com.synerel.sdk.share.model;

public class ShareModel {

    public String title;

    public String desc;

    public String imageUrl;

    public String shareWebPageUrl;

    public String shareSceneId;
    public String params;

}
