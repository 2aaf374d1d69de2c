/*
 * Talks to the share service. It fetches the scene list, fetches the content and image for one
 * share type, reports share outcomes and passes fast-order and image requests through. Scene
 * fetches are merged: getScenes callers queue in one shared listener list, only a caller that
 * finds the list empty sends the request, and SceneRequestExecutor hands the single result to
 * every queued listener. Content lookups reuse a ShareBean already cached on the scene and go to
 * the server only when no usable one is cached. Callers learn results through IRequestCallBack
 * status codes: 0 on success, and 1, 6 or 7 on the failures traced below.
 */
package com.jalsalia.purchase.shareagent.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.session.Session;
import com.jalsalia.purchase.shareagent.ShareConfig;
import com.jalsalia.purchase.shareagent.control.callback.IRequestCallBack;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareSceneBean;
import com.jalsalia.purchase.shareagent.model.request.SceneContentParam;
import com.jalsalia.purchase.shareagent.model.request.SceneParam;
import com.jalsalia.purchase.shareagent.model.request.ShareCallBackParam;
import com.jalsalia.purchase.shareagent.model.request.ShareFastOrderParam;
import com.jalsalia.purchase.shareagent.model.result.ShareContentResult;
import com.jalsalia.purchase.shareagent.model.result.ShareFastOrderResult;
import com.jalsalia.purchase.shareagent.model.result.ShareSceneResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareAgentManager {

    /**
     * Holds the callbacks waiting for the scene request that is in flight; a non-empty list means
     * a request is already pending. Every access synchronizes on the list itself.
     */
    private ArrayList<IRequestCallBack> mSceneRequestListeners = new ArrayList<>();

    /**
     * 获取分销场景信息
     */
    public void getScenes(final IRequestCallBack<HashMap<String, ShareSceneBean>> callBack) {

        synchronized (mSceneRequestListeners) {
            // needRequest is read before the add, so only the first caller of a round sends the
            // request and later callers just join the list. The same callback is never queued
            // twice. A null callBack still sends a request but leaves the list empty, so the next
            // call sends another one.
            boolean needRequest = mSceneRequestListeners.isEmpty();
            if (callBack != null && !mSceneRequestListeners.contains(callBack)) {
                mSceneRequestListeners.add(callBack);
            }
            if (needRequest) {
                // run() is called directly rather than on a new thread, so the post starts on the
                // caller's thread while the lock is held.
                new SceneRequestExecutor().run();
            }
        }

    }

    /**
     * 从服务端获取场景内容
     *
     * @param sceneBean 当前分销场景
     * @param param     获取场景内容对应的场景参数
     */
    public void getShareSceneContent(final ShareSceneBean sceneBean, SceneContentParam param,
                                     final IRequestCallBack<ShareBean> callBack) {

        // Server path for content. The share URL is trimmed first, then the reply depends on
        // picType: a remote bean with no image URL gives 6, a local bean gives 0 at once, and
        // anything else downloads its image through loadImage, which reports 0 or 7.
        AQueryCallbackUtil.post(APIConfig.SHARE_API_GET_SCENECONTENT, param,
                ShareContentResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        ShareBean shareResult = (ShareBean) t;
                        if (!TextUtils.isEmpty(shareResult.shareURL)) {
                            shareResult.shareURL = shareResult.shareURL.trim();
                        }
                        VSLog.debug(shareResult.toString());
                        if(shareResult.picType == ShareBean.PIC_TYPE_REMOTE && TextUtils.isEmpty(shareResult.imageURL)){
                            callBack.onResponse(6, shareResult);
                        } else if(shareResult.picType == ShareBean.PIC_TYPE_LOCAL){
                            callBack.onResponse(0, shareResult);
                        }else{
                            shareResult.loadImage(callBack);
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        super.onFailed(apiStatus);
                        VSLog.debug("get scene detail failed:" + apiStatus.getMessage());
                        // A failed request reports 6 with no bean, the same code as a remote bean
                        // that has no image.
                        callBack.onResponse(6, null);
                    }
                });
    }

    /**
     * 获取分销相应的内容信息
     *
     * @param sceneBean     获取分享内容对应的场景bean
     * @param shareTypeName 获取某种分享类型对应的内容，比如微信好友
     */
    public void getShareSceneContent(ShareSceneBean sceneBean, String shareTypeName,
                                     String extendsInfo, final IRequestCallBack<ShareBean> callBack) {
        // Cached path. A bean already stored on the scene for this share type is reused: a remote
        // one still downloads its image, and a local one replies 0 at once. Only when nothing is
        // stored, or the stored bean's picType is neither value, is the server asked, using a
        // param built from the scene session.
        SceneContentParam param = new SceneContentParam(sceneBean.sceneSession, shareTypeName, extendsInfo);
        ShareBean shareContentInfo = sceneBean.getShareBean(shareTypeName);
        if (shareContentInfo != null && shareContentInfo.picType == ShareBean.PIC_TYPE_REMOTE) {
            shareContentInfo.loadImage(callBack);
        } else if (shareContentInfo != null && shareContentInfo.picType == ShareBean.PIC_TYPE_LOCAL) {
            callBack.onResponse(0, shareContentInfo);
        } else {
            getShareSceneContent(sceneBean, param, callBack);
        }
    }

    public void getFastOrderShareInfo(ShareFastOrderParam param, VipAPICallback callback) {
        AQueryCallbackUtil.post(APIConfig.SHARE_API_GROUP_GETSHAREINFO, param, ShareFastOrderResult.class, callback);
    }

    /**
     * Without a param, a new report is built from the bean. A given param is overwritten in place,
     * including apiKey, so a reused param carries this bean's session, type and ticket. errorMsg
     * travels in the shareContent field.
     */
    public void upDateShareStatus(ShareCallBackParam param, ShareBean shareResult, int status, String errorMsg) {
        if (param == null) {
            param = new ShareCallBackParam(shareResult.sceneSession,
                    shareResult.shareType, errorMsg, shareResult.ticket, status);
        } else {
            param.apiKey = ShareConfig.API_KEY;
            param.sceneSession = shareResult.sceneSession;
            param.shareType = shareResult.shareType;
            param.ticket = shareResult.ticket;
            param.shareContent = errorMsg;
            param.status = status;
        }

        upDateShareStatus(param);
    }

    public void upDateShareStatus(ShareBean shareResult, int status, String errorMsg) {
        upDateShareStatus(null, shareResult, status, errorMsg);
    }

    /**
     * 更新分销分享状态
     */
    public void upDateShareStatus(ShareCallBackParam param) {

        // Both callbacks only defer to the base class, so the caller learns nothing about the
        // outcome of this report.
        AQueryCallbackUtil.post(APIConfig.SHARE_API_INFORMSHARE_STATUS, param,
                ShareContentResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                    }

                    @Override
                    public void onFailed(VipAPIStatus apiStatus) {
                        super.onFailed(apiStatus);
                    }
                });
    }

    public void loadImg(String imgUrl, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.loadImage(imgUrl, vipAPICallback);
    }

    /**
     * Performs one scene fetch built from the app key, the current session user's token and the
     * API key. The outcome reaches every queued listener through callBack.
     */
    private class SceneRequestExecutor implements Runnable{
        @Override
        public void run() {
            SceneParam param = new SceneParam(ShareConfig.SHARE_APP_KEY,
                    Session.getUserEntity().userToken, ShareConfig.API_KEY);
            AQueryCallbackUtil.post(APIConfig.SHARE_API_GETSCENE, param,
                    ShareSceneResult.class, new VipAPICallback() {

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            super.onFailed(status);
                            VSLog.debug("get scene failed:" + status.getMessage());
                            // A failed fetch reports status 1 with a null map.
                            callBack(1, null);
                        }

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            List<ShareSceneBean> sceneResults = (List<ShareSceneBean>) t;
                            final HashMap<String, ShareSceneBean> sceneShareResults = new HashMap<>();
                            // Scenes are keyed by sceneSession, so a later scene with the same
                            // session replaces the earlier one. Each scene image download is
                            // started but not awaited, so sceneImagePath may still be null when
                            // listeners get the map; it is filled in later on the same bean
                            // objects.
                            for (final ShareSceneBean bean : sceneResults) {
                                sceneShareResults.put(bean.sceneSession, bean);
                                AQueryCallbackUtil.loadImage(bean.imageURL, new VipAPICallback() {

                                    @Override
                                    public void onSuccess(Object t) {
                                        super.onSuccess(t);
                                        bean.sceneImagePath = AQueryCallbackUtil.getImagePath(bean.imageURL);
                                    }

                                    @Override
                                    public void onFailed(VipAPIStatus apiStatus) {
                                        super.onFailed(apiStatus);
                                    }
                                });
                            }
                            callBack(0, sceneShareResults);
                        }
                    });
        }

        private void callBack(int statusCode, HashMap<String, ShareSceneBean> map){
            synchronized (mSceneRequestListeners) {
                // Every queued callback gets the same map. The list is emptied first, so the next
                // getScenes sends a new request.
                ArrayList<IRequestCallBack> listeners = new ArrayList<>(mSceneRequestListeners);
                mSceneRequestListeners.clear();
                // Listeners run while the lock is held. A listener that calls getScenes re-enters
                // the lock (Java monitors are reentrant), finds the list empty and starts a new
                // request.
                for (IRequestCallBack callbackTmp : listeners) {
                    if (callbackTmp != null) {
                        callbackTmp.onResponse(statusCode, map);
                    }
                }
            }
        }
    }

    /**
     * Drops every waiting listener, so none of them is ever called. A pending request still
     * finishes, but its callBack finds an empty list, and the next getScenes sends a new request
     * even if the old one is still in flight.
     */
    public void clear(){
        if(mSceneRequestListeners != null){
            synchronized (mSceneRequestListeners) {
                mSceneRequestListeners.clear();
            }
        }
    }
}
