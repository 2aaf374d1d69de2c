/*
 * Share data for a fast order, which can be turned into a ShareBean for the common share path.
 */
package com.jalsalia.purchase.shareagent.model.entity;

public class ShareFastOrderBean {
    public long mId;
    public String shareTitleKey; //分享时候的key
    public String title;//分享标题
    public String composedText;//分享内容
    public String imageURL;//商品图片
    public String shareURL;//分享url
    public int picType;// 1:本地 2:远程
    public String sceneSession;//场景对应的sessionId
    public String shareType;
    public String desc;
    public String ticket;

    /**
     * Copies the shared fields into a new ShareBean. shareTitleKey is not copied, and the new
     * bean's isSnapshot, localBitmap and thumb keep their default values.
     */
    public ShareBean cloneShareBean(){
        ShareBean bean = new ShareBean();
        bean.sceneSession = sceneSession;
        bean.shareType = shareType;
        bean.desc = desc;
        bean.mId = mId;
        bean.imageURL = imageURL;
        bean.shareURL = shareURL;
        bean.picType = picType;
        bean.ticket = ticket;
        bean.title = title;
        bean.composedText = composedText;
        return bean;
    }
}
