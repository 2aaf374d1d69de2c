/*
 * Lets a Cordova page pick an image and get it back as Base64 text. execAction parses the first
 * argument as a PhotoSetting and starts PhotoUtils with its type. The callback compresses the
 * chosen file, encodes it and pushes it to the page through a JavaScript event whose handler name
 * sendResultEvent reads from the web view's eventMap. The same VCSPCordovaResult object is
 * returned by execAction and later filled in and sent by the callback. The other helpers decode a
 * file with downsampling and optional JPEG re-compression, or encode a bitmap as a JPEG data URI.
 */
package com.jalsalia.vshhc.sdk.cordova.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetAppVersionAction;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaResult;
import com.synerel.sdk.cordova3.tencent.CordovaPlugin;
import com.synerel.sdk.cordova3.webview.VipCordovaWebView;
import com.jalsalia.vchat2.utils.FileUtils;
import com.jalsalia.vchat2.utils.ImageUtils;
import com.jalsalia.vshhc.base.photo.PhotoSetting;
import com.jalsalia.vshhc.base.photo.PhotoUtils;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectImagesAction extends VCSPBaseCordovaAction {


    @Override
    public VCSPCordovaResult execAction(CordovaPlugin cordovaPlugin, Context context, JSONArray args) {
        // The selection callback later sets success and code 1 on this same object and sends it
        // along with the image.
        VCSPCordovaResult result = new VCSPCordovaResult();

        try {
            // With no arguments there is no PhotoSetting to parse, so the call fails at once.
            if (args == null || args.length() == 0) {
                result.isSuccess = false;
                return result;
            }

            Object arg = args.get(0);

            try {
                // The first argument is turned back into JSON text and mapped onto PhotoSetting,
                // and refreshDefault runs before its type is read.
                PhotoSetting photoSetting = new Gson().fromJson(arg.toString(), PhotoSetting.class);
                photoSetting.refreshDefault();
                // Each path passed to this callback is compressed and sent as a one-element images
                // array.
                PhotoUtils.start(context, photoSetting.type, false, path -> {
                    System.out.println("SelectImagesAction 开始压缩图片：" + System.currentTimeMillis());
                    FLowerSupport.showProgress(context);
                    String img = null;
                    byte[] bytes = ImageUtils.compressImageFile(path);
                    try {
                        // If encoding throws, img stays null and the event below is still sent
                        // with success and code 1.
                        img = FileUtils.encodeBase64(bytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result.isSuccess = true;
                    result.code = 1;
                    // The cast is needed because eventMap and the JavaScript call are reached
                    // through VipCordovaWebView.
                    sendResultEvent((VipCordovaWebView) cordovaPlugin.webView, result, img);
                    FLowerSupport.hideProgress(context);
                    System.out.println("SelectImagesAction 图片处理完成：" + System.currentTimeMillis());
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Failing to parse the setting or to start the picker marks the result failed and
                // hides any progress indicator already shown.
                result.isSuccess = false;
                FLowerSupport.hideProgress(context);
            }

        } catch (Exception e) {
            LogUtils.error(VCSPGetAppVersionAction.class, e.getMessage());
        }

        return result;
    }

    private void sendResultEvent(VipCordovaWebView webView, VCSPCordovaResult result, String sbpic) {
        // No event is sent unless the page registered a handler name under
        // event_type_select_images_result.
        if (webView.eventMap == null || webView.eventMap.get("event_type_select_images_result") == null) {
            return;
        }
        try {
            String event = webView.eventMap.get("event_type_select_images_result");//图片选择回调
            JSONObject paramObj = new JSONObject();
            paramObj.put("code", result.getCode());
            paramObj.put("errMsg", result.getMsg());
            JSONArray images = new JSONArray();
            images.put(sbpic);
            paramObj.put("images", images);
            JSONObject eventObj = new JSONObject();
            eventObj.put("eventType", "event_type_select_images_result");
            eventObj.put("data", paramObj);
            // Calls the registered function with {eventType, data: {code, errMsg, images:
            // [image]}} as its single argument.
            webView.loadUrl("javascript:" + event + "(" + eventObj.toString() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes at JPEG quality 100 without line breaks and prefixes data:image/jpg;base64,; a null
     * bitmap or an IOException gives null.
     */
    public String bitmapToBase64(Bitmap bitmap) {

        String result = null;

        ByteArrayOutputStream baos = null;

        try {

            if (bitmap != null) {

                baos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();

                baos.close();

                byte[] bitmapBytes = baos.toByteArray();

                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);

                result = "data:image/jpg;base64," + result;

            }

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            // Closing a ByteArrayOutputStream has no effect, so closing it again here after the
            // try block is harmless.
            try {

                if (baos != null) {

                    baos.flush();

                    baos.close();

                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }
        return result;
    }

    /**
     * Reads only the image bounds, raises the sample size while those bounds exceed the limits,
     * then decodes the pixels. A quality strictly between 0 and 1 re-encodes the result as JPEG,
     * for example 0.8 gives quality 80.
     */
    public Bitmap handleImage(String picPath, PhotoSetting photoSetting) {

        Bitmap bm = null;

        int sampleTime = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);
        // Runs at most three passes (sampleTime 1, 2, 3), and each pass decodes bounds only with
        // the current sample size.
        while ((options.outWidth > photoSetting.maxWidth || options.outHeight > photoSetting.maxHeight)
                && (sampleTime <= 3)) {

            // inSampleSize starts at 0, so Math.max makes the first factor 1; later passes
            // multiply the existing size by a factor computed from the newly reported bounds.
            options.inSampleSize = Math.max(options.inSampleSize, 1) * calculateInSampleSize(options, photoSetting.maxWidth, photoSetting.maxHeight);

            sampleTime++;

            bm = BitmapFactory.decodeFile(picPath, options);

        }
        // Only this decode produces pixels; the earlier decodes filled in outWidth and outHeight.
        options.inJustDecodeBounds = false;
        bm = BitmapFactory.decodeFile(picPath, options);

        if (photoSetting.quality < 1 && photoSetting.quality > 0) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bm.compress(Bitmap.CompressFormat.JPEG, (int) (100 * photoSetting.quality), baos);

            // Decoding the compressed bytes again makes the returned bitmap carry the JPEG quality
            // loss.
            bm = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());

        }

        return bm;
    }

    //计算图片的缩放值
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both limits keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final float heightRatio = (float) height / (float) reqHeight;
            final float widthRatio = (float) width / (float) reqWidth;

            // For 3000x2000 with a 1000x1000 limit, the ratios are 2.0 and 3.0, so the result is 1
            // + 3 = 4. Using the larger ratio brings both sides toward their limits, and
            // BitmapFactory rounds the sample size down to a power of two.
            inSampleSize = 1 + (int) Math.max(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

}
