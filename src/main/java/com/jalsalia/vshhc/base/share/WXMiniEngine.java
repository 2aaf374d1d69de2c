/*
 * A share Engine that sends a WeChat mini program card to a chat. The constructor creates and
 * registers the WeChat API once per engine. share checks that WeChat is installed, then, for a
 * MiniObject, downloads the thumbnail when imageUrl is set. It then builds and sends a
 * SendMessageToWX request. Objects that are not a MiniObject are ignored without feedback.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.BitmapUtils;

import net.tsz.afinal.db.utils.GlideUtils;

final class WXMiniEngine implements Engine {
    private IWXAPI mWXApi;

    public WXMiniEngine(Context mContext) {
        // The API is bound to the application context; mContext is used only to look up the WeChat
        // app id. The third argument asks the SDK to check the app signature.
        mWXApi = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), AppConfig.getWxAppId(mContext), true);
        mWXApi.registerApp(AppConfig.getWxAppId(mContext));
    }

    @Override
    public void share(final Context mContext, IShareObject iShareObject, int channelId) {
        if (!checkAppInstalled()) {
            ToastUtils.showToast("没有检测到安装微信app");
            return;
        }

        shareMini(mContext, iShareObject);
    }

    private void shareMini(final Context mContext, final IShareObject iShareObject) {
        // Any IShareObject that is not a MiniObject does nothing.
        if (iShareObject instanceof MiniObject) {
            final MiniObject miniObject = (MiniObject) iShareObject;
            if (!TextUtils.isEmpty(miniObject.imageUrl)) {
                GlideUtils.downloadFile(mContext, miniObject.imageUrl, new GlideUtils.BitmapDownloadCallback() {
                    @Override
                    public void finish(Bitmap bitmap) {
                        if (bitmap != null) {
                            // The downloaded bitmap is scaled by BitmapUtils.prepareThumb and
                            // encoded into thumbData. The send happens after a download failure
                            // too, with thumbData left as it was.
                            Bitmap thumbBmp = BitmapUtils.prepareThumb(bitmap, 128);
                            miniObject.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, false);
                        }
                        shareMini(miniObject);
                    }

                    @Override
                    public void loadError(Drawable drawable) {
                        shareMini(miniObject);
                    }
                });
            } else {
                shareMini(miniObject);
            }
        }
    }

    /**
     * Copies the MiniObject fields onto the WeChat mini program object and message; webpageUrl is
     * the page opened by older WeChat versions.
     */
    private void shareMini(MiniObject miniObject) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = miniObject.webpageUrl; // 低版本微信打开的网址
        miniProgram.miniprogramType = miniObject.miniprogramType;
        miniProgram.userName = miniObject.userName;
        miniProgram.path = miniObject.path;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = miniObject.title;
        msg.description = miniObject.description;
        msg.thumbData = miniObject.thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // The target is fixed to a chat session, so this engine never posts to Moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;//微信注释信息   这个参数的作用是 发送到不同的模块  WXSceneSession，WXSceneFavorite，WXSceneTimeline
        mWXApi.sendReq(req);
    }

    private boolean checkAppInstalled() {
        return mWXApi.isWXAppInstalled();
    }

    private static String buildTransaction(final String type) {
        // Builds a transaction id such as "miniProgram" followed by the current millisecond count;
        // a null type gives only the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
