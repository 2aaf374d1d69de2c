/*
 * Gathers the device's log directory into a zip archive and hands it to the upload manager,
 * together with a timestamp, an MD5 auth code and a JSON description of the client. The single
 * shared instance's upload call first scans that directory for numeric ".txt" log names and sorts
 * them. It then builds the request in doUpload, where getZipFile supplies the archive and
 * getClientInfo the client JSON. Request logs bypass this path and go straight to the manager.
 * Other helpers render a file as one multipart part whose body is hex text.
 */
package com.velrara.sdk.userlog.controller;

import android.os.Build;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.base.utils.Md5Util;
import com.synerel.sdk.base.utils.ZipUtil;
import com.synerel.sdk.module.InternalModuleRegister;
import com.velrara.sdk.userlog.Config;
import com.velrara.sdk.userlog.manager.UpLoadLogManager;
import com.velrara.sdk.userlog.model.request.ApiLogParam;
import com.velrara.sdk.userlog.model.request.UploadLogParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UpLoadLogController {
    // 定义上传文件时需要使用的常量
    // 定义数据分界线
    private String BOUNDARY = "abcdefg";
    // 定义前缀
    private String PREFIX = "--", LINE_END = "\r\n";
    // 定义http上传方式
    private String CONTENT_TYPE = "multipart/form-data";
    // 定义字符集
    private static final String CHARSET = "utf-8";

    private UpLoadLogController() {
    }

    private static UpLoadLogController mUpLoadLogController;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static UpLoadLogController getUpLoadLogController() {
        if (mUpLoadLogController == null) {
            mUpLoadLogController = new UpLoadLogController();
        }
        return mUpLoadLogController;
    }

    /**
     * @param appName
     * @param version
     * @param build
     * @param channel
     * @param mid
     * @param token
     * @param callback
     * @说明：异步
     */
    public void upload(final String appName, final String version, final String build,
                       final String channel, final String mid,
                       final String token, final VipAPICallback callback) {
        // list() gives null when the path is missing or is not a directory; then nothing is
        // uploaded and the callback is never invoked.
        File file = new File(Config.mSDCardPath);
        String[] strs = file.list();
        if (strs != null) {
            List<Long> intList = new ArrayList<Long>();
            for (String s : strs) {
                // Only names with at least one character before the first ".txt" count, and that
                // prefix must parse as a long: "1699.txt" gives 1699, "12.txt.bak" gives 12, and
                // "a.txt" is skipped silently.
                int index = s.indexOf(".txt");
                if (index > 0) {
                    try {
                        intList.add(Long.parseLong(s.substring(0, index)));
                    } catch (Exception e) {

                    }
                }
            }

            // 进行过滤,进行为数据排列(升序)
            int len = intList.size();
            // Exchange sort into ascending order, for example [30, 10, 20] becomes [10, 20, 30].
            for (int i = 0; i < len - 1; i++) {
                for (int j = i + 1; j < len; j++) {
                    if (intList.get(i) > intList.get(j)) {
                        long tmp = intList.get(i);
                        intList.set(i, intList.get(j));
                        intList.set(j, tmp);
                    }
                }
            }
            // The upload goes ahead even when no name matched, as long as the directory listing
            // was not null.
            doUpload(callback, appName, version, build, channel, mid, token);
        }
    }

    /**
     * 上传
     */
    private void doUpload(VipAPICallback callback, final String appName, final String version, final String build,
                          final String channel, final String mid, final String token) {
        UploadLogParam uploadLogParam = new UploadLogParam();
        // Epoch time in whole seconds as a string: 1700000000123 ms gives "1700000000".
        uploadLogParam.timestamp = (System.currentTimeMillis() / 1000) + "";// 时间戳
        // The auth code is the MD5 of Config.TOKEN joined to this same timestamp string, so the
        // two values must travel together.
        uploadLogParam.auth_code = Md5Util.makeMD5(Config.TOKEN + uploadLogParam.timestamp);
        uploadLogParam.logfile = getZipFile();
        // If zipping failed, the method returns without calling the callback.
        if (uploadLogParam.logfile == null)
            return;
        // 客户端信息 JSON 字符串，用以标识客户端环境
        uploadLogParam.client_info = getClientInfo(appName, version, build, channel, mid, token);
        UpLoadLogManager.getUpLoadLogManager().upload(uploadLogParam,
                callback);
    }

    public void uploadRequestLog(ApiLogParam apiLogParam) {
        UpLoadLogManager.getUpLoadLogManager().uploadRequestLog(apiLogParam);
    }

    /**
     * 获得报信息的json
     *
     * @return
     */
    private String getClientInfo(String appName, String version, String build,
                                 String channel, String mid, String token) {
        // Any exception, including a failed session lookup, makes client_info an empty string.
        try {
            JSONObject object = new JSONObject();
            object.put("platform", "Android");
            object.put("appname", appName);
            JSONObject device = new JSONObject();
            device.put("model", Build.MODEL);// 手机型号
            device.put("system", Build.VERSION.RELEASE);// 手机版本
            object.put("device", device);
            JSONObject app_info = new JSONObject();
            app_info.put("version", version);
            app_info.put("build", build);
            app_info.put("channel", channel);
            object.put("app_info", app_info);

            // A null session or user entity throws, which the catch below turns into "".
            object.put("user_name", InternalModuleRegister.getSession().getUserEntity().getUserName());
            object.put("mid", mid);
            // The token key is left out entirely when the token is null or empty.
            if (!TextUtils.isEmpty(token)) {
                object.put("token", token);
            }
            return object.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /***
     * 文件转成multipart格式的String
     *
     * @param file
     */
    private String getFileStr(File file) {
        // Builds one multipart part: an opening boundary, the headers, a blank line, the body, and
        // the closing boundary followed by "--".
        StringBuffer sb = new StringBuffer();
        sb.append(PREFIX);
        sb.append(BOUNDARY);
        sb.append(LINE_END);
        sb.append("Content-Disposition: form-data; name=\"logfile\"; " + "filename=\"" + file.getName() + "\"" + LINE_END);
        sb.append("Content-Type: application/zip; charset=" + CHARSET + LINE_END);

        sb.append(LINE_END);// 换行

        sb.append(byte2HexStr(file2byte(file)));
        sb.append(LINE_END);// 换行

        sb.append(PREFIX + BOUNDARY + PREFIX + LINE_END);
        return sb.toString();
    }

    //二进制转十六进制  
    private String byte2HexStr(byte[] b) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF makes the byte unsigned: -1 becomes "ff" and 10 becomes "a", which
            // is padded to "0a". The result is upper-cased with spaces between bytes, for example
            // "0A FF".
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
            sb.append(" ");
        }
        return sb.toString().toUpperCase().trim();
    }

    //文件转换为二进制 byte[]格式
    private byte[] file2byte(File file) {
        // Reads in 1024-byte chunks until read returns -1, and returns null if the file cannot be
        // opened or read.
        try {
            FileInputStream resFile = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = resFile.read(buffer);
            while (len != -1) {
                out.write(buffer, 0, len);
                len = resFile.read(buffer);
            }
            resFile.close();
            out.close();
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得压缩文件
     *
     * @return file
     */
    private File getZipFile() {
        // 压缩文件
        try {
            // The archive path is the directory path with "log.zip" appended directly. Any earlier
            // archive is deleted first, so the returned file holds only this run's output.
            File file = new File(Config.mSDCardPath + "log" + ".zip");
            if (file.exists()) {
                file.delete();
            }

            // Zips the whole directory, not just the ".txt" files counted in upload.
            ZipUtil.zip(Config.mSDCardPath, Config.mSDCardPath + "log"
                    + ".zip");
            // The File is returned without checking that it exists. Null comes back only when an
            // exception was thrown.
            return file;
        } catch (Exception e) {

        }
        return null;
    }

}
