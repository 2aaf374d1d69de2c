/*
 * Saves ad bitmaps as PNG files and reads them back, by default under a splash folder on external
 * storage. The one-argument save, picExits and getPicPath first cut a URL down to its last path
 * segment with filterFilePath, so all three build the same file path from the same URL. I/O errors
 * are only printed, and failed reads return null.
 */
package com.jalsalia.vshhc.base.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存广告图Bitmap
 */
public class ADCacheMachine {
    static final String     TAG = ADCacheMachine.class.getSimpleName();
    // 常量
    // 默认的图片存储文件夹名称
    private static final String DEFAULT_IMAGE_DIR = new StringBuffer(
            Environment.getExternalStorageDirectory().getAbsolutePath())
            .append(File.separator)
            .append("hhc").append(File.separator)
            .append("splash").toString();

    /**
     * 保存到硬盘，使用默认文件夹，修改名称
     * 
     * @param bm
     * @param filename
     */
    public void saveToDisk(Bitmap bm, String filename) {
        this.saveToDisk(bm, this.filterFilePath(filename), DEFAULT_IMAGE_DIR);
    }

    /**
     * 保存到硬盘
     * 
     * @param bm
     * @param filename
     * @param dirPath
     */
    public void saveToDisk(Bitmap bm, String filename, String dirPath) {
        // A null bitmap writes nothing and creates no folder.
        if (bm == null) {
            return;
        }

        File dir = new File(dirPath);
        // mkdirs creates every missing parent folder; its result is ignored, so a failure only
        // shows up later as the IOException caught below.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String fileName = new StringBuffer(dirPath).append(File.separator)
                .append(filename).toString();
        File file = new File(fileName);

        OutputStream fos = null;
        try {
            // createNewFile returns false for an existing file, which FileOutputStream then
            // truncates, so saving again overwrites an older image of the same name.
            file.createNewFile();
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException ex) {
            // The caller gets no sign that the write failed.
            ex.printStackTrace();
        } finally {
            // fos stays null if the file could not be opened, so only a stream that was actually
            // opened gets closed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从 DEFAULT_IMAGE_DIR读取 Bitmap图片
     * 
     * @param filename 文件名中不能包含文件夹名称，如："/"等
     * @return
     */
    public Bitmap decodeBitmap(String filename) {
        // The folder comes first in the two-argument call. The name is used as given and is not
        // cut by filterFilePath.
        return this.decodeBitmap(DEFAULT_IMAGE_DIR, filename);
    }

    /**
     * 从 filePath读取 Bitmap图片
     * 
     * @param filname 文件名中不能包含文件夹名称，如："/"等
     * @param filePath
     */
    public Bitmap decodeBitmap(String filePath, String filname) {
        Bitmap result = null;
        // A null or empty folder or name returns null without touching the disk.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(filname)) {
            String fileName = new StringBuffer(filePath).append(File.separator)
                    .append(filname).toString();
            File file = new File(fileName);
            if (file.exists()) {
                // decodeFile returns null if the file can't be decoded as an image.
                result = BitmapFactory.decodeFile(fileName);
            }
        }

        return result;
    }

    /**
     * 判断图片是否存在
     * 
     * @param filePath
     * @param filename
     * @return
     */
    public boolean picExits(String filePath, String filename) {
        // A null filePath makes the StringBuffer constructor throw NullPointerException.
        StringBuffer picPath = new StringBuffer(filePath)
                .append(File.separator).append(filename);
        File file = new File(picPath.toString());
        return file.exists();
    }

    public boolean picExits(String filename) {
        return this.picExits(DEFAULT_IMAGE_DIR, this.filterFilePath(filename));
    }

    /**
     * Gets picPath.
     *
     * @param sourceFile the source file
     * @return the picPath
     */
    public String getPicPath(String sourceFile) {
        // Gives the same path that the two-argument saveToDisk writes to, e.g. "a/b/c.png" gives
        // DEFAULT_IMAGE_DIR + "/c.png".
        StringBuffer picPath = new StringBuffer(DEFAULT_IMAGE_DIR).append(
                File.separator).append(this.filterFilePath(sourceFile));
        return picPath.toString();
    }

     /**
     * 计算Bitmap大小.
     *
     * @param bitmap the bitmap
     * @return the int
     */
    private int calBitmapSize(Bitmap bitmap) {
        int result = 0;
        // A null or recycled bitmap counts as 0 bytes.
        if (bitmap != null && !bitmap.isRecycled()) {
            // getByteCount exists from API 12 on. Older versions multiply bytes per row by height,
            // e.g. a 100x50 ARGB_8888 bitmap gives 400 * 50 = 20000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                result = bitmap.getByteCount();
            } else {
                result = bitmap.getRowBytes() * bitmap.getHeight();
            }
        }
        return result;
    }

    /**
     * 根据原图url取得原图文件名
     */
    private String filterFilePath(String orginlFileName){
        // The cut happens only when the last slash is not the first character: "a/b/c.png" gives
        // "c.png", while "/c.png" stays unchanged. A null name throws NullPointerException.
        int index = orginlFileName.lastIndexOf("/");
        // 后面保留完整的文件名称
        if (index > 0)
            orginlFileName = orginlFileName.substring(index + 1);
        return orginlFileName;
    }   
}
