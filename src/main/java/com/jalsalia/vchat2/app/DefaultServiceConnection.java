/*
 * Receives the VchatService binding for a BaseActivity, wraps the binder as VChatAidl and stores
 * it on the activity on every connection. The first non-null interface per activity sets isInit
 * and calls isConnectVChatService(true). Later connections only replace the stored interface, a
 * null interface reports false, and a disconnection changes nothing.
 */
package com.jalsalia.vchat2.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.utils.LogUtils;

public class DefaultServiceConnection implements ServiceConnection {

    private BaseActivity activity;

    public DefaultServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils.i(activity.getName(), "vchatService onServiceConnected");
        VChatAidl vchatAidl = VChatAidl.Stub.asInterface(service);
        activity.setVchatAidl(vchatAidl);
        if (vchatAidl != null) {
            try {
                if (!activity.isInit()) {
                    activity.setInit(true);
                    activity.isConnectVChatService(true);
                }
            } catch (Exception e) {
                LogUtils.e(activity.getTAG(), "vchatAidl.getGid()", e);
            }
        } else {
            activity.isConnectVChatService(false);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
