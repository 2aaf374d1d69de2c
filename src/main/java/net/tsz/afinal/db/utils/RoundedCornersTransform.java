/*
 * A Glide Transformation that crops the source around its centre to the aspect ratio of the
 * requested output, then paints it into a pooled bitmap as a rounded rectangle. Corners not chosen
 * are painted back square. The radius from the constructor, the corners from setNeedCorner and the
 * optional background from setBgColor feed transform, the disk cache key and equals. They should
 * therefore be set before the request starts.
 */
package net.tsz.afinal.db.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;
import com.synerel.sdk.base.utils.AndroidUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    private static final String TAG = "RoundedCorners debug";
    /**
     * Given in pixels at the requested output size; transform rescales it to the cropped bitmap.
     */
    private float radius;
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;
    private final String ID = "com.jalsalia.vshhc.RoundedCornersTransform";
    private byte[] ID_BYTES = null;
    /**
     * Taken from Glide once at construction; it supplies the result bitmap and later takes it back
     * through BitmapResource.
     */
    private final BitmapPool mBitmapPool;
    /**
     * Null means no background fill under the rounded corners.
     */
    private Integer bgColor = null;

    /**
     * 构造方法
     */
    public RoundedCornersTransform(Context context, float radius) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        try {
            ID_BYTES = ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A corner passed as false is squared back after the rounded rectangle is drawn.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBotoom) {
        this.isLeftTop = leftTop;
        this.isRightTop = rightTop;
        this.isLeftBottom = leftBottom;
        this.isRightBotoom = rightBotoom;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        final Bitmap source = resource.get();
        //对bitmap进行分隔
        int targetWidth;
        int targetHeight;
        // Example for a wide output: source 1000x800, output 400x200. The crop width is 1000 and
        // the height is 1000*0.5 = 500, which fits within 800. A 1000x400 source would overflow,
        // so its height becomes 400 and its width 400*2 = 800.
        if (outWidth > outHeight) {
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // A tall output mirrors the wide case: height first, then width if it overflows.
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            if(targetWidth > source.getWidth()){
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // For a square output, the side is taken from the shorter side of the source.
            targetWidth = targetHeight = Math.min(source.getWidth(), source.getHeight());
        }
        //调整圆角的大小
        float radius = this.radius * ((float) targetHeight / (float) outHeight);
        // The radius just computed scales the requested one to the crop: output height 200 and
        // crop height 500 turn radius 10 into 25.
        Bitmap.Config bcf = AndroidUtils.getBitmapConfig();
        Bitmap result = mBitmapPool.get(targetWidth, targetHeight, bcf);
        if (!result.isRecycled()) {
            Canvas canvas = new Canvas(result);
            // RGB_565 has no alpha channel, so the cut-off corners cannot be transparent. Filling
            // with bgColor first gives them that colour.
            if(bgColor != null && bcf == Bitmap.Config.RGB_565){
                canvas.drawColor(bgColor);
            }
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            //计算中心位置，进行偏移
            int width = (source.getWidth() - targetWidth) / 2;
            int height = (source.getHeight() - targetHeight) / 2;

            // Shifts the shader so the crop is centred: a 1000x800 source with a 1000x500 crop
            // gives an offset of 150, so source rows 150..649 are drawn.
            if (width != 0 || height != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-width, -height);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);

            /** 把不用的圆角去掉 */
            if (!isLeftTop) {
                // Paints the image back over the rounded-off area with the same shader, a
                // radius-sized square at this corner, leaving a sharp corner.
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if (!isRightTop) {
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
            }
            if (!isLeftBottom) {
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            }
            if (!isRightBotoom) {
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius,
                        canvas.getWidth(), canvas.getHeight(), paint);
            }
        }
        // Wrapping with the pool lets Glide return the result bitmap there once it is released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key is the ID bytes followed by the radius cast to int as 4 big-endian
        // bytes (example: 12.7 writes 0,0,0,12), then the corner flags and background color.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) (radius)).array());
        // Corner flags pack into one byte as bits 1, 2, 4 and 8, so top corners only give 3. Then
        // comes a byte marking whether a colour is set, and the colour's 4 bytes.
        messageDigest.update(ByteBuffer.allocate(6)
                .put((byte) ((isLeftTop ? 1 : 0) | (isRightTop ? 2 : 0) | (isLeftBottom ? 4 : 0) | (isRightBotoom ? 8 : 0)))
                .put((byte) (bgColor == null ? 0 : 1))
                .putInt(bgColor == null ? 0 : bgColor).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            // Every setting takes part, so only transforms with identical settings share a
            // memory-cache entry.
            return radius == other.radius
                    && isLeftTop == other.isLeftTop && isRightTop == other.isRightTop
                    && isLeftBottom == other.isLeftBottom && isRightBotoom == other.isRightBotoom
                    && (bgColor == null ? other.bgColor == null : bgColor.equals(other.bgColor));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the radius is hashed; equal objects have equal radii, so equal objects always get
        // equal hashes.
        return Util.hashCode(673948619,
                Util.hashCode(radius));
    }

    /**
     * 设置背景色
     */
    public void setBgColor(Integer bgColor) {
        // Changing the colour changes equals and the disk cache key, so images with different
        // fills are cached apart.
        this.bgColor = bgColor;
    }
}
