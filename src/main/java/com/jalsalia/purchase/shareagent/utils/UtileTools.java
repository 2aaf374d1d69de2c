/*
 * Static helpers for sharing: turning a bitmap into square, size-limited PNG thumbnail bytes,
 * converting between channel type strings and Constants bit masks, checking whether a package is
 * installed, and writing bitmaps to fixed file names in AQuery's temp directory. getWXImgData
 * center-crops, then scales, then encodes. getShareTypeMask and getShareType convert between a
 * list of type strings and channel bits.
 */
package com.jalsalia.purchase.shareagent.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.androidquery.util.AQUtility;
import com.jalsalia.purchase.shareagent.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class UtileTools {


    /**
     * Pixel memory in bytes, or 0 for null; getWXImgData uses it as the size to scale down.
     */
    private static int getSize(Bitmap src){
        int iSize = 0;
        if(src != null){
            iSize = src.getByteCount();
        }
        return iSize;
    }
    /* 收缩图片大小 */
    private static Bitmap zoomImage(Bitmap bitmap, double newWidth,double newHeight) {
        // Width and height scale separately; filtering is on, and the result is a new bitmap.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width,(int) height, matrix, true);
    }

    /**
     * src must be non-null; when isRecyleSrc is true, src and every intermediate bitmap end up
     * recycled, so the caller must not use src afterwards.
     */
    public static byte[] getWXImgData(Bitmap src,boolean isRecyleSrc,int maxSize){
        int           sizeSrc         = src.getWidth();
        int           sizeDes         = src.getHeight();
        Bitmap        bitmapRet       = null;
        Bitmap        bitmapTemp      = null;
        byte[]        bRet            = null;
        ByteArrayOutputStream os      = null;

        // Non-square input is center-cropped to its shorter side: 400x300 gives a 300x300 crop at
        // offset x 50, y 0.
        if(sizeSrc != sizeDes){
            int iLarger   = Math.min(sizeSrc, sizeDes);
            int offsetX   = (sizeSrc > sizeDes)? (sizeSrc- sizeDes)/2 : 0;
            int offsetY   = sizeSrc > sizeDes ? 0: (sizeDes- sizeSrc)/2;

            bitmapTemp  = Bitmap.createBitmap(src, offsetX, offsetY,
                iLarger,iLarger,null,false);
            if(isRecyleSrc){
                src.recycle();
            }
        }else{
            bitmapTemp = src;
        }

        int size = getSize(bitmapTemp);
        bitmapRet = bitmapTemp ;

        // A 300x300 four-bytes-per-pixel bitmap is 360000 bytes; scale = 32768 / 360000 ≈ 0.091,
        // sqrt(0.091 × 0.9) ≈ 0.286, so each side becomes 85 and pixel bytes fall to 28900. Inputs
        // already at or under maxSize are not scaled.
        double scale = maxSize;
        scale /= size;
        if(scale <= 1) {
            scale = Math.sqrt(scale * 0.90)  ;
            bitmapRet = zoomImage(bitmapTemp,(int) (scale * bitmapTemp.getWidth()),
                (int) (scale * bitmapTemp.getHeight()));
            if(isRecyleSrc){
                bitmapTemp.recycle();
            }
        }


        os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmapRet.compress(Bitmap.CompressFormat.PNG, 100,os);
        bRet = os.toByteArray();
        if(isRecyleSrc){
            bitmapRet.recycle();
        }
        try {
            os.close();
        }catch(IOException ioe){
        }
        return bRet;
    }

    /**
     * Draws the source with zero saturation onto a new ARGB_8888 bitmap of the same size; the
     * source bitmap is left unchanged.
     */
    public static Bitmap grayBmp(Bitmap sourceBmp) {
        int w = sourceBmp.getWidth();
        int h = sourceBmp.getHeight();
        Bitmap GrayBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(GrayBmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        canvas.drawBitmap(sourceBmp, 0, 0, paint);
        return GrayBmp;
    }

    /**
     * True only when the package manager finds pkgName; a lookup failure or any other throwable
     * gives false.
     */
    public static boolean isAppInstall(Context context, String pkgName) {
        boolean installed = false;
        try {
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        } catch (Throwable e) {
            return false;
        }
        return installed;
    }

    /**
     * Only "wxfriend" (1) and "wxquan" (2) add bits, so ["wxfriend", "x"] gives 1, and a result of
     * 0 becomes SHARE_BY_ALL (3).
     */
    public static int getShareTypeMask(List<String> shareTypes) {
        int mask = 0;
        if(shareTypes != null){
            for(String type : shareTypes){
                if(Constants.SHARE_CHANNEL_WX_FRIEND.equals(type)){
                    mask |= Constants.SHARE_BY_WX_FRIENDS;
                } else if(Constants.SHARE_CHANNEL_WX_ZONE.equals(type)){
                    mask |= Constants.SHARE_BY_WX_ZONE;
                }
            }
        }

        if(mask == 0){
            mask = Constants.SHARE_BY_ALL;
        }
        return mask;
    }

    public static Bitmap getBitmapByLocal(String picLoacl) {
        Bitmap bmp=BitmapFactory.decodeFile(picLoacl);

        return bmp;
    }

    /**
     * The friend bit wins: 3 gives "wxfriend", 2 gives "wxquan", and 4 or -1 gives null.
     */
    public static String getShareType(int whichway) {
        String type = null;
        if((whichway & Constants.SHARE_BY_WX_FRIENDS) != 0){
            type = Constants.SHARE_CHANNEL_WX_FRIEND;
        } else if((whichway & Constants.SHARE_BY_WX_ZONE) != 0){
            type = Constants.SHARE_CHANNEL_WX_ZONE;
        }
        return type;
    }

    /**
     * Overwrites the same temp file on each call and returns its path, or an empty string if
     * writing fails.
     */
    public static String saveScreenImgPath(Bitmap bitmap){
        File file = new File(AQUtility.getTempDir(), "hhc_screen_share.png");
        FileOutputStream jpg = null;
        try {
            jpg = new FileOutputStream( file );
            bitmap.compress( Bitmap.CompressFormat.JPEG, 100, jpg );
            return file.getPath();
        } catch ( Exception e ) {
            e.printStackTrace();
        }finally{
            if(jpg != null){
                try {
                    jpg.close();
                    jpg.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static String getDefaultImgPath(Context context) {
        String path = "";
        File file = new File(AQUtility.getTempDir(), "hhc_default.png");
        // An existing file is reused without decoding or writing again.
        if(file.exists()){
            return file.getPath();
        }
        // On failure the method returns an empty string.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_default);
        FileOutputStream jpg = null;
        try {
            file.createNewFile();
            jpg = new FileOutputStream( file );
            bitmap.compress( Bitmap.CompressFormat.JPEG, 100, jpg );
            path = file.getPath();
        } catch ( Exception e ) {
            e.printStackTrace();
        }finally{
            if(jpg != null){
                try {
                    jpg.close();
                    jpg.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}
