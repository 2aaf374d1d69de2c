/*
 * Sends a share to WeChat through the open SDK's IWXAPI, targeting either the timeline or a chat
 * session depending on the app id. It first runs the base checks, then requires WeChat to be
 * installed and to report at least a fixed API level. A snapshot bean with a thumbnail becomes an
 * image message built from the local bitmap path. Any other bean needs a title and a description
 * and becomes a webpage message, whose URL must pass the whitelist. Failures before the send are
 * reported through onShareFinish and return false; a rejected send is reported but the method
 * still returns true.
 */
package com.jalsalia.purchase.shareagent.shareImpl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.startup.WhileList;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.utils.Constants;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.io.File;

public class ShareMMImpl extends AbsShareImpl<IWXAPI> {
    public ShareMMImpl(IWXAPI api, int appId, ShareBean bean) {
        super(api, appId, bean);
    }

    public boolean share(final Activity activity) {
        if (super.share(activity)) {
            if (!this.mApi.isWXAppInstalled()) {
                onShareFinish(Constants.ERR_NOT_INSTALL, "sdk not support");
                return false;
            }
    
            // Rejects WeChat clients whose reported API level is below the fixed minimum.
            if (this.mApi.getWXAppSupportAPI() < 553779201) {
                onShareFinish(Constants.ERR_NOT_SUPPORT, "sdk not support");
                return false;
            }
          
            WXMediaMessage msg = null;
            String title = this.mBean.title;
            String text  = this.mBean.desc;
           
            // Title and description are set below for both branches, but only the webpage branch
            // requires them to be non-empty.
            if (this.mBean.isSnapshot && this.mBean.thumb != null) {
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(this.mBean.localBitmap);

                msg = new WXMediaMessage(imgObj);
                msg.thumbData = this.mBean.thumb;
            }
            else {
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text)) {
                    onShareFinish(Constants.ERR_FAIL, "illegal params");
                    return false;
                }

                WXWebpageObject wxWebpage = new WXWebpageObject();
                msg = new WXMediaMessage(wxWebpage);

                if (this.mBean.thumb != null) {
                    msg.thumbData = this.mBean.thumb;
                }
                else{
                    // Thumbnail fallback order: the cached file for a remote imageURL if it
                    // exists, then the bean's local bitmap path, then the bundled default
                    // drawable. Failure is reported only if all of these decode to null.
                    String path = "";
                    if (this.mBean.picType == ShareBean.PIC_TYPE_REMOTE && !TextUtils.isEmpty(this.mBean.imageURL)) {
                        path = AQueryCallbackUtil.getImagePath(this.mBean.imageURL);
                    }
                    Bitmap bitmap = null;

                    if(!TextUtils.isEmpty(path) && new File(path).exists()){
                        bitmap = BitmapFactory.decodeFile(path);
                    }
                    else{
                        bitmap = BitmapFactory.decodeFile(this.mBean.localBitmap);
                    }

                    if(bitmap == null){
                        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_default);
                    }

                    if(bitmap == null){
                        onShareFinish(Constants.ERR_FAIL, "");
                        return false;
                    }
                    // Passes a byte limit of 32 * 1024 = 32768 to the helper that produces the
                    // thumbnail bytes.
                    msg.thumbData = UtileTools.getWXImgData(bitmap, true, 32 * 1024);
                }

                wxWebpage.webpageUrl = this.mBean.shareURL;
                if(TextUtils.isEmpty(wxWebpage.webpageUrl)){
                    // An empty share URL is replaced by a fixed default, which must still pass the
                    // whitelist check below.
                    wxWebpage.webpageUrl = "https://www.shop.example";
                }

                if(!WhileList.isInWhiteList(wxWebpage.webpageUrl)){
                    onShareFinish(Constants.ERR_FAIL, "illegal params");
                    return false;
                }

                
            }
            msg.title = title;
            msg.description = text;
			
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the per-call transaction tag.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // SHARE_BY_WX_ZONE posts to the timeline; every other app id goes to a chat session.
            if (this.mAppId == Constants.SHARE_BY_WX_ZONE) {
              req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            else {
              req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            // A rejected request reports ERR_FAIL, yet control falls through to return true.
            if (!this.mApi.sendReq(req)) {
              onShareFinish(Constants.ERR_FAIL, "send request erro");
            }
        } 
        else {
          return false;
        }
        return true;
    }
}
