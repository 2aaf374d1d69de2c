/*
 * Holds one piece of share content for one share type: its text, title, link and image location,
 * plus the session and ticket that tie it to a scene. It can also download its remote image and
 * record the local path before reporting back. picType chooses between PIC_TYPE_LOCAL and
 * PIC_TYPE_REMOTE.
 */
package com.jalsalia.purchase.shareagent.model.entity;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.purchase.shareagent.control.callback.IRequestCallBack;

/**
 * 位于page使用页面的分享类
 */
public class ShareBean {
    public String shareType;
    public String composedText;
    public String imageURL;
    public String title;
    public boolean isSnapshot;// 是否是基于其他shareBean为模板快照来的
    public String ticket;

    /**
     * Local file path of the downloaded image; loadImage sets it on success.
     */
    public String localBitmap;
    public byte[] thumb;
    public String sceneSession;//场景对应的sessionId
    public String shareURL;
    public String desc;
    public int picType;// 1:本地 2:远程
    public long mId;

    public ShareBean() {
    }

    public ShareBean(String sceneSession, long id, String title, String content,
                     String imgUrl, String shareUrl) {
        this.mId = id;
        this.composedText = content;
        this.imageURL = imgUrl;
        this.title = title;
        this.shareURL = shareUrl;
        this.sceneSession = sceneSession;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("title:"+title );
        builder.append("content:" + composedText);
        builder.append("img:" + imageURL);
        // Labels are joined with no separators, and the url label has no colon. ShareAgentManager
        // logs this string through VSLog.debug.
        builder.append("url" + shareURL);
        builder.append("sceneSession:" + sceneSession);
        builder.append("desc:" + desc);
        builder.append("picType:"+ picType);
        builder.append("shareType:" + shareType);

        return  builder.toString();
    }

    public static final int PIC_TYPE_LOCAL = 1;
    public static final int PIC_TYPE_REMOTE = 2;

    /**
     * Downloads imageURL and calls back with this same bean: 0 after localBitmap is set, or 7 on
     * failure with localBitmap left unchanged. A null callBack just skips the reply.
     */
    public void loadImage(final IRequestCallBack<ShareBean> callBack){
        AQueryCallbackUtil.loadImage(imageURL, new VipAPICallback() {
            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                localBitmap = AQueryCallbackUtil.getImagePath(imageURL);
                if (callBack != null) {
                    callBack.onResponse(0, ShareBean.this);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                if (callBack != null) {
                    callBack.onResponse(7, ShareBean.this);
                }
            }
        });
    }
}
