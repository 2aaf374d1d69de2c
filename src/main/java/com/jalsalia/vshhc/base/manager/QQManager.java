/*
 * Shares a link to QQ or Qzone through the Tencent SDK and reports the result. share builds a
 * parameter Bundle from a ShareInfoBundle and hands it to the SDK with the single mUiListener.
 * handleResultData gives the returned Intent to that same listener. Each outcome shows a message,
 * records a share-status event as JSON and sends a "QQ_SHARE" local broadcast whose message_code
 * is 1 only on success.
 */
package com.jalsalia.vshhc.base.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.ShareInfoBundle;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;

import java.util.ArrayList;

public class QQManager {

    /**
     * One instance serves both share and handleResultData, so every result goes through the same
     * callbacks.
     */
    private BaseUiListener mUiListener = new BaseUiListener();

    private Activity context;

    public QQManager(Activity context) {
        this.context = context;
    }

    public void share(Tencent mTencent, ShareInfoBundle shareInfoBundle, int shareTarget) {
        final Bundle params = new Bundle();
        // A title over 30 characters is replaced by the app name: a 31-character title becomes the
        // app_name string, while one of exactly 30 is kept. setTitle changes the caller's
        // ShareInfoBundle itself.
        if(!TextUtils.isEmpty(shareInfoBundle.getTitle()) && shareInfoBundle.getTitle().length() > 30) {
            shareInfoBundle.setTitle(context.getString(R.string.app_name));
        }
        // 4: share to a QQ friend, otherwise share to Qzone
        if(shareTarget == 4) {
            params.putInt("req_type", 1);
            params.putString("imageUrl", shareInfoBundle.getImgurl());
            params.putString("title", shareInfoBundle.getTitle());
            params.putString("summary", shareInfoBundle.getContent());
            params.putString("targetUrl", shareInfoBundle.getUrl());
            params.putString("title", shareInfoBundle.getTitle());
        }else {
            params.putInt("req_type", 1);
            // The Qzone branch puts imageUrl as a one-element list, not a plain string.
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(shareInfoBundle.getImgurl());
            params.putStringArrayList("imageUrl", imageUrls);
            params.putString("summary",  shareInfoBundle.getContent());
            params.putString("targetUrl",  shareInfoBundle.getUrl());
            params.putString("title", shareInfoBundle.getTitle());
        }

        // Any shareTarget other than 4 goes to Qzone, so an unknown value is not rejected.
        if(shareTarget == 4) {
            mTencent.shareToQQ(context, params, mUiListener);
        }else {
            mTencent.shareToQzone(context, params, mUiListener);
        }
    }

    public void handleResultData(Intent intent) {
        // Call from the Activity's onActivityResult so that results returned there reach
        // mUiListener.
        Tencent.handleResultData(intent, mUiListener);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onError(UiError e) {
            VSLog.debug("Qzone share Error Code:" + e.errorCode + "  MSG:" + e.errorMessage);

            FLowerSupport.showError(context,e.errorMessage);

            // share_status "1" is used by both error and cancel, and onComplete uses "0". The
            // SDK's error message becomes return_results.
            ShareResultPropety p = new ShareResultPropety();
            p.page_origin = ShareManager.pageFrom;
            p.share_platform_id = "4";
            p.share_status = "1";
            p.return_results = e.errorMessage;
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(p));

            Intent localBroadcast = new Intent("QQ_SHARE");
            // Error and cancel both broadcast message_code 0, so receivers cannot tell them apart.
            localBroadcast.putExtra("message_code", 0);
            LocalBroadcasts.sendLocalBroadcast(localBroadcast);
        }

        @Override
        public void onCancel() {
            VSLog.debug("Qzone share Cancel");

            FLowerSupport.showError(context,"分享已取消");

            ShareResultPropety p = new ShareResultPropety();
            p.page_origin = ShareManager.pageFrom;
            p.share_platform_id = "4";
            p.share_status = "1";
            p.return_results = "分享已取消";
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(p));

            Intent localBroadcast = new Intent("QQ_SHARE");
            localBroadcast.putExtra("message_code", 0);
            LocalBroadcasts.sendLocalBroadcast(localBroadcast);
        }

        @Override
        public void onComplete(Object response) {
            VSLog.debug("Qzone share Complete");

            // Success is also shown through showError, with fixed text. The response object is not
            // read.
            FLowerSupport.showError(context,"分享成功");

            ShareResultPropety p = new ShareResultPropety();
            p.page_origin = ShareManager.pageFrom;
            p.share_platform_id = "4";
            p.share_status = "0";
            p.return_results = "分享成功";
            CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(p));

            Intent localBroadcast = new Intent("QQ_SHARE");
            localBroadcast.putExtra("message_code", 1);
            LocalBroadcasts.sendLocalBroadcast(localBroadcast);
        }
    }
}
