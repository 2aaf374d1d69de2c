/*
 * Keeps one lazily created instance whose construction deletes every file and subdirectory under
 * Config.mSDCardPath, leaving that directory itself in place. Request logs are posted to
 * APIConfig.POST_NET_API_LOG through AQueryCallbackUtil.
 */
package com.velrara.sdk.userlog.manager;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.VipAPICallback;
import com.velrara.sdk.userlog.Config;
import com.velrara.sdk.userlog.model.request.ApiLogParam;
import com.velrara.sdk.userlog.model.request.UploadLogParam;

import java.io.File;

public class UpLoadLogManager {

    private static UpLoadLogManager mUpLoadLogManager;

    private UpLoadLogManager() {
        deleteAllFiles(new File(Config.mSDCardPath));
    }

    public static UpLoadLogManager getUpLoadLogManager() {
        if (mUpLoadLogManager == null) {
            mUpLoadLogManager = new UpLoadLogManager();
        }
        return mUpLoadLogManager;
    }

    public void upload(UploadLogParam uploadUIParam, final VipAPICallback callback) {

    }

    /**
     * 上传用户请求日志
     *
     * @param param
     */
    public void uploadRequestLog(ApiLogParam param) {
        ParametersUtils urlParam = new ParametersUtils(param, "api_sign");
        // The request goes out with a plain VipAPICallback that overrides nothing, so the caller
        // gets no result back.
        AQueryCallbackUtil.commonPost(APIConfig.POST_NET_API_LOG, urlParam, String.class, new VipAPICallback());
    }

    /**
     * Depth first: a directory's children are removed before the directory itself, since
     * File.delete fails on a non-empty one; listFiles returns null for a plain file or an
     * unreadable directory, which ends that branch, and a false return from delete is ignored.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
