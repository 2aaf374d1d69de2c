/*
 * Static bitmap helpers that each return a new or rescaled Bitmap from the one passed in. The
 * thumbnail methods fit images into a square for sharing; the circle and rounded-corner methods
 * mask through a PorterDuff pass; calculateInSampleSize and decodeSampledBitmapFromFile decode
 * large files at reduced size; recycleBitmapFromHierarchyView frees the bitmaps of a view tree.
 * None of them checks for a null bitmap.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: scaling, rounding, share thumbnails and their bytes.
 */
public class BitmapUtils {
    /** Side of the thumbnails the share SDKs take. */
    private static final int THUMB_SIZE = 120;

    private BitmapUtils() {
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; the source is recycled only after
     * compress has written every byte.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static Bitmap prepareThumb(Bitmap bitmap) {
        return prepareThumb(bitmap, THUMB_SIZE);
    }

    /** The bitmap scaled to fit a size x size square, keeping its proportions. */
    public static Bitmap prepareThumb(Bitmap bitmap, int size) {
        // The smaller ratio fits both sides: 480x240 into 120 gives scale 0.25 and 120x60.
        float scale = Math.min((float) size / bitmap.getWidth(), (float) size / bitmap.getHeight());
        // The floor of 1 keeps a very thin image from a zero side: 1000x2 into 120 would round its
        // height to 0 and becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The context is not used; this is the 120-pixel thumbnail.
     */
    public static Bitmap createThumbnailBitmap(Context context, Bitmap bitmap) {
        return prepareThumb(bitmap, THUMB_SIZE);
    }

    public static Bitmap zoom(Bitmap bitmap, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // Separate x and y ratios let the result take the new size without keeping proportions.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // A non-positive size returns the same instance, not a copy, so callers must not recycle
        // one and keep the other.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        // The circle's diameter is the shorter side, and the source is cropped to a centred
        // square: 300x200 gives size 200, left 50, top 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is painted first; SRC_IN then keeps bitmap pixels only where it is drawn, so
        // swapping the two draws would lose the mask.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Same mask order as the circle: the rounded rectangle is drawn first, then the bitmap
        // through SRC_IN.
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Doubles the sample size while both halved dimensions still reach the request: 4000x3000 for
     * 1000x750 gives 2, then 4 (1000x750), and stops before 8. A non-positive request leaves 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while ((height / (inSampleSize * 2)) >= reqHeight && (width / (inSampleSize * 2)) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels; the second
        // pass decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Recycles the bitmaps the image views under view show and clears those views. */
    public static void recycleBitmapFromHierarchyView(View view) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            // The drawable is removed from the view before recycling, so the view never draws a
            // recycled bitmap.
            imageView.setImageDrawable(null);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited depth first, reaching image views nested at any level.
                recycleBitmapFromHierarchyView(group.getChildAt(i));
            }
        }
    }
}
