/*
 * Keeps per-status-code lists of error handlers and dispatches API failures to them.
 * registerErrorHandle and the unregister methods edit the shared SparseArray while holding its
 * lock, and handleError runs under the same lock. It calls each handler for the status code and
 * drops disposable ones that handled the error. Every status is then passed to an optional
 * uploader on a background task. It also holds the network API object and a route-statistics flag.
 */
package com.synerel.sdk.api;

import android.util.SparseArray;

import bolts.Task;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ManagerConfig<T extends INetApi> {
    /**
     * Maps a status code to its handlers; a list stays in the map even after removals leave it
     * empty.
     */
    private SparseArray<ArrayList<IApiErroHandle>> mErrorHandle = new SparseArray<ArrayList<IApiErroHandle>>(4);

    private T mNetApi;
    /**
     * 接口请求错误log 上传监控系统
     */
    private IApiErroHandle mErroUpLoader;

    private boolean mEnableRouteStatistics;

    public void registerErrorHandle(int code, IApiErroHandle errorHandle) {
        synchronized (mErrorHandle) {
            ArrayList<IApiErroHandle> handles = mErrorHandle.get(code);
            if (handles == null) {
                handles = new ArrayList<IApiErroHandle>();
            }

            // A handler already listed for this code is not added twice.
            if (!handles.contains(errorHandle)) {
                handles.add(errorHandle);
            }

            mErrorHandle.put(code, handles);
        }
    }

    public void handleError(VipAPIStatus status) {

        synchronized (mErrorHandle) {
            ArrayList<IApiErroHandle> errorHandles = mErrorHandle.get(status.getCode());
            if (errorHandles == null) {
                // With no handlers registered for the code, the status is still uploaded.
                sendApiLog(status);
                return;
            }

            // 遍历副本，处理过程中可能移除一次性的处理器
            for (IApiErroHandle errorHandle : new ArrayList<IApiErroHandle>(errorHandles)) {
                // A disposable handler is dropped only when it returns true; one that returns
                // false stays registered for the next error.
                if (errorHandle.handleError(status) && errorHandle.isDisposable()) {//是否只做一次的
                    unreisterErrorHandle(status.getCode(), errorHandle);
                }
            }
        }
        // Called after the lock is released; the upload itself runs on a background task.
        sendApiLog(status);
    }


    /**
     * 发送接口请求错误log
     */
    protected void sendApiLog(final VipAPIStatus status) {
        // Nothing is sent when no uploader has been set.
        if (mErroUpLoader != null) {
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    mErroUpLoader.sendApiLogger(status);
                    return null;
                }
            });
        }
    }

    public void unreisterErrorHandle(int code, IApiErroHandle errorHandle) {
        synchronized (mErrorHandle) {
            ArrayList<IApiErroHandle> handles = mErrorHandle.get(code);
            if (handles != null && handles.contains(errorHandle)) {
                handles.remove(errorHandle);
            }
        }
    }

    /**
     * Removes the handler from every code's list it appears in.
     */
    public void unreisterErrorHandle(IApiErroHandle errorHandle) {
        synchronized (mErrorHandle) {
            for (int i = 0; i < mErrorHandle.size(); i++) {
                ArrayList<IApiErroHandle> handles = mErrorHandle.valueAt(i);
                if (handles != null && handles.contains(errorHandle)) {
                    handles.remove(errorHandle);
                }
            }
        }
    }

    /**
     * Drops the whole list for the code, whatever it holds.
     */
    public void unreisterErrorHandle(int code) {
        synchronized (mErrorHandle) {
            mErrorHandle.remove(code);
        }
    }

    public T getNetApi() {
        return mNetApi;
    }

    public void setNetApi(T netApi) {
        this.mNetApi = netApi;
    }

    public void setApiErroLogUpLoader(IApiErroHandle ErroUpLoader) {
        this.mErroUpLoader = ErroUpLoader;
    }

    public boolean isEnableRouteStatistics() {
        return mEnableRouteStatistics;
    }

    public void enableRouteStatistics(boolean enable) {
        this.mEnableRouteStatistics = enable;
    }

    /**
     * Only 200 counts as success.
     */
    public static boolean isAPISuccessCode(int errorCode) {
        return 200 == errorCode;
    }
}
