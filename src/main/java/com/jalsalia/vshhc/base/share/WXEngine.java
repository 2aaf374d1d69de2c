/*
 * Weixin sharing backend. The constructor creates and registers an IWXAPI with the application
 * context and the configured app id. share checks that the Weixin app is installed, then routes by
 * type code to session or timeline, and each of those dispatches on the payload class. A link may
 * first have its image fetched by GlideUtils.downloadFile; a 120x120 thumbnail is then built and a
 * webpage request sent. An image is sent by path with the thumbnail bytes the caller supplied.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.startup.WhileList;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.BitmapUtils;

import net.tsz.afinal.db.utils.GlideUtils;

final class WXEngine implements Engine {

    /**
     * One API handle used for every request; it is registered in the constructor and unregistered
     * in finalize.
     */
    private IWXAPI mWXApi;

    public WXEngine() {
        // Both calls read the app id from AppConfig using the application context, not the
        // caller's. The true argument is the SDK's signature-check flag.
        mWXApi = WXAPIFactory.createWXAPI(BaseApplication.getAppContext(), AppConfig.getWxAppId(BaseApplication.getAppContext()), true);
        mWXApi.registerApp(AppConfig.getWxAppId(BaseApplication.getAppContext()));
    }

    private boolean checkAppInstalled() {
        boolean isPaySupported = true;
        if (!mWXApi.isWXAppInstalled()) {
            isPaySupported = false;
        }
        return isPaySupported;
    }

    @Override
    public void share(Context context, IShareObject shareObject, int shareType) {
        // Without the Weixin app a toast is shown and the method returns before routing, so no
        // image is downloaded.
        if (!checkAppInstalled()) {
            ToastUtils.showToast("没有检测到安装微信app");
            return;
        }
        // TYPE_COPY_LINK and any other code match neither branch and do nothing.
        if (Engine.TYPE_WX_SESSION == shareType) {
            shareSession(context, shareObject);
        } else if (Engine.TYPE_WX_TIMELINE == shareType) {
            shareTimeline(context, shareObject);
        }
    }


    /**
     * A WebObject goes to link sharing and an ImageObject to image sharing, both with the Moments
     * scene; any other payload is ignored.
     */
    public void shareTimeline(Context context, IShareObject shareObject) {
        if (shareObject instanceof WebObject) {
            shareLink(context, (WebObject) shareObject, true);
        } else if (shareObject instanceof ImageObject) {
            ImageObject object = (ImageObject) shareObject;
            shareImage(context, object.picPath, object.thumbData, true);
        }
    }

    /**
     * Same dispatch as shareTimeline, but with the chat-session scene.
     */
    public void shareSession(Context context, IShareObject shareObject) {
        if (shareObject instanceof WebObject) {
            shareLink(context, (WebObject) shareObject, false);
        } else if (shareObject instanceof ImageObject) {
            ImageObject object = (ImageObject) shareObject;
            shareImage(context, object.picPath, object.thumbData, false);
        }
    }


    /**
     * Builds and sends the webpage request, using a preloaded thumbnail when given. Any exception
     * from decoding, scaling or sending is caught and shown as the generic failure toast.
     */
    private void shareLink(Context context, WebObject shareObject, Bitmap thumb, boolean shareTimeline) {
        try {
            // jumpUrl must pass WhileList.isInWhiteList, or the share stops with the failure toast
            // before anything is built.
            if (!WhileList.isInWhiteList(shareObject.jumpUrl)) {
                ToastUtils.showToast("分享异常了");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareObject.jumpUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareObject.title;
            msg.description = shareObject.content;

            // Thumbnail precedence: the downloaded bitmap first, then the errorImg resource when
            // it is nonzero, then the default share icon.
            Bitmap thumbBmp  = null;
            if (null != thumb) {
                thumbBmp = thumb;
            } else if (shareObject.errorImg != 0) {
                thumbBmp = BitmapFactory.decodeResource(context.getResources(), shareObject.errorImg);
            } else {
                thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_default);
            }

            Bitmap newThumbBmp  = null;
            // A square source goes straight to prepareThumb; any other shape is first placed on a
            // white 120x120 square.
            if (thumbBmp.getWidth() == thumbBmp.getHeight()) {
                newThumbBmp = BitmapUtils.prepareThumb(thumbBmp);
            } else {
                // Scale the longer side to 120 and center it vertically on a white 120x120 square
                int thumbWidth = 120;
                int thumbHeight = 120;
                if (thumbBmp.getWidth() > thumbBmp.getHeight()) {
                    thumbWidth = 120;
                    // Integer math; for example, a 300x200 source gives 120 by 200*120/300 = 80.
                    thumbHeight = thumbBmp.getHeight() * thumbWidth / thumbBmp.getWidth();

                } else {
                    thumbHeight = 120;
                    // For example, a 200x300 source gives 200*120/300 = 80 by 120.
                    thumbWidth = thumbBmp.getWidth() * thumbHeight / thumbBmp.getHeight();
                }

                Bitmap newBitmap = BitmapUtils.zoom(thumbBmp, thumbWidth, thumbHeight, false);
                Bitmap newSquareBitmap = null;
                newSquareBitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(newSquareBitmap);
                canvas.drawColor(Color.parseColor("#ffffff"));
                // The top edge is (120-h)/2, so an 80-high image spans y 20 to 100. The left edge
                // is always 0, so a narrower image sits at the left and the columns to its right
                // stay white.
                canvas.drawBitmap(newBitmap, new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), new Rect(0, (120 - newBitmap.getHeight()) / 2, newBitmap.getWidth(), newBitmap.getHeight() + (120 - newBitmap.getHeight()) / 2), null);

                newThumbBmp = BitmapUtils.prepareThumb(newSquareBitmap);
            }
            byte[] result = BitmapUtils.bmpToByteArray(newThumbBmp, true);
            msg.thumbData = result;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // The scene follows the flag: Moments when true, the chat session otherwise.
            req.scene = shareTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mWXApi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showToast("分享异常了");
        }
    }

    /**
     * Entry point for link sharing. With an imgUrl it downloads first and finishes in a callback;
     * otherwise it sends at once with a fallback thumbnail.
     */
    private void shareLink(Context context, WebObject shareObject, boolean shareTimeline) {
        if (!TextUtils.isEmpty(shareObject.imgUrl)) {
            GlideUtils.downloadFile(context, shareObject.imgUrl, new GlideUtils.BitmapDownloadCallback() {
                @Override
                public void finish(Bitmap result) {
                    // A finish call with a null bitmap sends nothing, whereas loadError still
                    // shares using a fallback thumbnail.
                    if (null != result) {
                        shareLink(context, shareObject, result, shareTimeline);
                    }
                }

                @Override
                public void loadError(Drawable errorDrawable) {
                    shareLink(context, shareObject, null, shareTimeline);
                }
            });
        } else {
            shareLink(context, shareObject, null, shareTimeline);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            mWXApi.unregisterApp();
        } catch (Exception e) {

        } finally {
            super.finalize();
        }
    }

    /**
     * Unlike link sharing, no URL check or exception handling applies here. The path and thumbnail
     * bytes go into the request as given, and thumbData stays null if the builder never set it.
     */
    private void shareImage(Context context, String imagePath, byte[] thumbData, boolean shareTimeline) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imagePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("image");
        req.message = msg;
        req.scene = shareTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type; for example, "image" at 1234 ms gives
     * "image1234". A null type gives the bare number.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
