/*
 * Sends a web-page link card to WeChat, either to a chat or to Moments, through the WeChat open
 * SDK. The constructor creates and registers the IWXAPI with the configured app id and prepares
 * bitmap decode options. shareToWx checks that WeChat is installed, records the target in
 * preferences and then gets a thumbnail. It uses none when no image URL is given, otherwise it
 * downloads the image with Glide and falls back to the default share icon on error.
 * sendTextMsgToWx then builds the request and sends it.
 */
package com.jalsalia.vshhc.base.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

import java.io.File;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 微信分享
 */

public class WeixinManager {
    /**
     * 微信分享
     */
    private IWXAPI api;
    /**
     * App id from BaseConfig, used both to create the API instance and to register it.
     */
    private static final String APP_ID = BaseConfig.WX_APP_ID;
    private BitmapFactory.Options opts;
    private Activity context;

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Both setup steps run here, so api and opts are set before any share call.
     */
    public WeixinManager(Activity context) {
        this.context = context;

        regToWx();
        initOption();
    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * These options are used only when decoding the default icon in sendTextMsgToWx, and ARGB_8888
     * keeps full colour.
     */
    private void initOption() {
        opts = new BitmapFactory.Options();
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    /**
     * 微信分享面板
     *
     * @param  title, 分享的标题
     *@param content,分享的内容
     */
    public void shareToWx(final String title, final String content, final String weburl, String imageUrl, final boolean isToCircle) {

        // Without WeChat installed, an error is shown and nothing is saved or sent.
        if (!getApi().isWXAppInstalled()) {
            FLowerSupport.showError(context, "未安装微信");
            return;
        }

        // Stores whether this share targets Moments before any image work starts.
        SharePreferencesUtil.saveBoolean("is_from_weixin_friend", isToCircle);
        if (TextUtils.isEmpty(imageUrl)) {
            sendTextMsgToWx(null, title, content, weburl, isToCircle);
        } else {
            // The image URL is passed through DomainTransformer before download. The send happens
            // in the callback, so shareToWx returns before the request goes out.
            final String url = DomainTransformer.transformImageUrl(imageUrl);
            GlideUtils.downloadFile(context, url, new GlideUtils.ImageDownloadCallback() {
                @Override
                public void finish(File resoure) {
                    // A downloaded file that cannot be decoded is sent with no bitmap, which
                    // sendTextMsgToWx replaces with the default icon.
                    Bitmap bitmap = BitmapFactory.decodeFile(resoure.getAbsolutePath());
                    if (bitmap != null) {
                        sendTextMsgToWx(bitmap, title, content, weburl, isToCircle);
                    } else {
                        sendTextMsgToWx(null, title, content, weburl, isToCircle);
                    }

                }

                @Override
                public void loadError(Drawable errorDrawable) {
                    // On download error, the default icon is decoded from the application
                    // context's resources.
                    Bitmap bitmap = BitmapFactory.decodeResource(FlowerApplication.getAppContext().getResources(), R.drawable.ic_share_default);
                    if (bitmap != null) {
                        sendTextMsgToWx(bitmap, title, content, weburl, isToCircle);
                    } else {
                        sendTextMsgToWx(null, title, content, weburl, isToCircle);
                    }

                }
            });
        }
    }

    private void sendTextMsgToWx(Bitmap bitmap, final String title, final String content, final String weburl, final boolean isToCircle) {

        // 朋友圈需要的最低微信版本
        if (isToCircle && getApi().getWXAppSupportAPI() < 0x21020001) {
            FLowerSupport.showError(context, "微信版本不支持朋友圈");
            return;
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_default, opts);
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weburl;

        SendMessageToWX.Req request = new SendMessageToWX.Req();

        // The timeline scene posts to Moments and the session scene posts to a chat.
        if (isToCircle) {
            request.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            request.scene = SendMessageToWX.Req.WXSceneSession;
        }

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = webpage;
        mediaMessage.title = title;
        mediaMessage.description = content;
        mediaMessage.setThumbImage(bitmap);
        // The transaction id is the current time in milliseconds, as a string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = mediaMessage;

        api.sendReq(request);

    }



}
