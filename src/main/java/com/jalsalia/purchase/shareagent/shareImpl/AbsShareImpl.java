/*
 * Base for each share channel. It holds the channel's API object, app id and content bean, and its
 * share method runs the common checks that subclasses call before building their own request. With
 * no bean it posts an error tip and a finish notice, then returns false. A local-picture bean
 * without a path gets a default image path, or the share is abandoned if none exists.
 * onShareFinish reports the outcome to the share controller and sends the local broadcast that
 * ShareAgentActivity listens for to close itself.
 */
package com.jalsalia.purchase.shareagent.shareImpl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.utils.Constants;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

public abstract class AbsShareImpl<T> implements IShare {
    protected IShareListener mShareListener;
    protected int mAppId;
    protected T mApi;
    protected ShareBean mBean;
    public AbsShareImpl(T api, int appId, ShareBean bean) {
        this.mAppId = appId;
        this.mApi = api;
        this.mBean = bean;
    }

    public int getAppId() {
        return mAppId;
    }

    @Override
    public boolean share(final Activity activity) {
        if (this.mBean == null) {
            // Posted to the app handler, so the tip and the finish callback run after share has
            // already returned false.
            BaseApplication.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    ShareAgentCreator.getShareController().showErroTip(BaseApplication.getAppContext(), Constants.ERR_GET_CONTENT_FAIL);
                    onShareFinish(Constants.ERR_GET_CONTENT_FAIL, activity.getString(R.string.ishare_no_share_info));
                }
            });
            return false;
        }

        if (mBean.picType == ShareBean.PIC_TYPE_LOCAL && TextUtils.isEmpty(mBean.localBitmap)) {
            // Fills in a default image path; if that is also empty, the share stops here.
            mBean.localBitmap = UtileTools.getDefaultImgPath(activity);
            if (TextUtils.isEmpty(mBean.localBitmap)){
                BaseApplication.getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        onShareFinish(Constants.ERR_GET_CONTENT_FAIL, activity.getString(R.string.ishare_no_share_info));
                    }
                });
                return false;
            }
        }

        // True only means the common checks passed; the subclass does the actual sending.
        return true;
    }

    protected void onShareFinish(final int result, final String resultMsg){
        ShareAgentCreator.getShareController().shareFinished(BaseApplication.getAppContext(), result, resultMsg);
        // Same action string that ShareAgentActivity registers for, so each finished share closes
        // the panel.
        Intent intent = new Intent("com.synerel.shop.action_SHARE_FINISH");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

}
