/*
 * Keeps one text blob of product ids in agioGids.txt under the activity directory and reads it
 * back. It also checks a SharedPreferences value to tell whether a given token has changed.
 * saveFile overwrites the whole file and clearFile empties it through saveFile. readGidFile
 * returns an empty string when the file is absent. I/O errors are printed and swallowed, so
 * callers get no failure signal.
 */
package com.jalsalia.vshhc.base.utils;

import android.util.Log;

import com.synerel.sdk.base.file.FileManagerUtils;
import com.jalsalia.vshhc.base.constants.Constants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 福利频道单独保存商品gid的文件类
 */
public class AgioFileManagerUtils {
    public static void saveFile(String content) {
        Log.d("file_", "save: " + content);
        File file = new File(Constants.AgioDir, "agioGids.txt");
        BufferedWriter bw = null;
        try {
            // Nothing is written unless createFile reports success; the writer uses the platform
            // default charset.
            boolean creaSuc = FileManagerUtils.createFile(file);
            if (creaSuc) {
                    bw = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(file, false))); //第二个参数表示是否追加到源文件后面 false 覆盖源文件
                    bw.write(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String readGidFile() {
        File file = new File(Constants.AgioDir + "agioGids.txt");
        String gidStr = "";
        try {
            boolean fileExist = file.exists();
            if(!fileExist) {
                return gidStr;
            }

            BufferedReader br = null;
            StringBuilder sb = new StringBuilder();

            try {
                String line;
                br = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file)));
                // Lines are joined with no separator, so a file holding a and b on two lines reads
                // back as ab.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                // A read error keeps whatever lines were appended before it, so the result may be
                // partial.
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            gidStr = sb.toString();

        } catch (Exception e) {
            return "";
        }
        return gidStr;
    }

    /**
     * Returns true, after storing the token under agio_brand_id, when it differs from the stored
     * value; returns false when they are equal. A null token returns true, because
     * String.equals(null) is false.
     */
    public static boolean isRefreshGidFile(String token) {
        String sharedToken = SharePreferencesUtil.getString("agio_brand_id", "");
        if(!sharedToken.equals(token)) {
            SharePreferencesUtil.saveString("agio_brand_id", token);
            return true;
        }
        return false;
    }

    /**
     * Leaves an empty file in place rather than deleting it.
     */
    public static void clearFile()
    {
        saveFile("");
    }
}
