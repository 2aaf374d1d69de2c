/*
 * Turns the ShareBean into a Weibo multi-message with an optional local image and a text part,
 * then hands it to WbShareHandler after registerApp. share returns false on every path, so its
 * return value does not signal whether the share succeeded.
 */
package com.jalsalia.purchase.shareagent.shareImpl;

import android.app.Activity;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.startup.WhileList;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.utils.Constants;

public class ShareWeiBoImpl extends AbsShareImpl<WbShareHandler> {

    public ShareWeiBoImpl(WbShareHandler api, int appId, ShareBean bean) {
        super(api, appId, bean);

    }

    @Override
    public boolean share(Activity context) {
        if (super.share(context)) {
            mApi.registerApp();
            ImageObject imageObject = null;
            WeiboMultiMessage msg = new WeiboMultiMessage();

            // picType 2: remote image, resolve to a local path
            if (!mBean.isSnapshot && mBean.picType == ShareBean.PIC_TYPE_REMOTE && !TextUtils.isEmpty(mBean.imageURL)) {
                mBean.localBitmap = AQueryCallbackUtil.getImagePath(mBean.imageURL);
            }

            // An image is attached only when a local path exists. Otherwise imageObject stays null
            // and the message carries text only.
            if (!TextUtils.isEmpty(mBean.localBitmap)) {
                imageObject = new ImageObject();
                imageObject.imagePath = mBean.localBitmap;
            }
            msg.imageObject = imageObject;
            TextObject textObject = new TextObject();
            msg.textObject = textObject;
            textObject.title = mBean.title;
            textObject.text = mBean.desc;

            // The whitelist check comes before the URL is appended, so a rejected URL never
            // reaches the text.
            if (!WhileList.isInWhiteList(mBean.shareURL)) {
                onShareFinish(Constants.ERR_FAIL, "illegal params");
                return false;
            }

            if (!TextUtils.isEmpty(mBean.shareURL)) {
                // The link is carried inside the text: desc, then a space, then shareURL.
                textObject.text += (" " + mBean.shareURL);
            }
            mApi.shareMessage(msg, false);

        }

        return false;
    }
}
