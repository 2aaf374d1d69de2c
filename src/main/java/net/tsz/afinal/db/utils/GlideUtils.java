/*
 * Static helpers that turn an image address and a host (Activity, Fragment or Context) into a
 * Glide request and start it into an ImageView or into a download callback. The core loaders first
 * give up on a destroyed or finishing Activity, rewrite the address through DomainTransformer, get
 * a lifecycle-bound RequestManager from getManager, and build RequestOptions. They then choose an
 * animated GIF request or a plain Drawable request by whether the address contains ".gif". The
 * rounded-corner loaders hand the corner drawing to RoundedCornersTransform. The download variants
 * deliver a File or a Bitmap to one of the two nested callback interfaces. No state is kept
 * between calls; caching and lifecycle live in Glide itself.
 */
package net.tsz.afinal.db.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.domain.DomainTransformer;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide工具类
 *
 */
public class GlideUtils {

    /**
     * Shorthand with no placeholder, no size, animation on and the memory cache skipped; each
     * short overload funnels through the seven-argument one into the eight-argument loader.
     */
    public static void loadImage(Object obj, ImageView imageView, String url) {
        loadImage(obj, imageView, url, 0, 0, true, true);
    }

    public static void loadImage(Object obj, ImageView imageView, String url, boolean animate) {
        loadImage(obj, imageView, url, 0, 0, animate, true);
    }

    public static void loadImage(Object obj, ImageView imageView, String url, float size) {
        loadImage(obj, imageView, url, 0, size, true, true);
    }

    public static void loadImage(Object obj, ImageView imageView, String url, int placeId) {
        loadImage(obj, imageView, url, placeId, 0, true, true);
    }

    public static void loadImage(Object obj, ImageView imageView, String url, int placeId, boolean animate) {
        loadImage(obj, imageView, url, placeId, 0, animate, true);
    }

    /**
     * Inserts 0 as the error image, so none of the short overloads ever sets one.
     */
    public static void loadImage(Object obj, ImageView imageView, String url, int placeId, float size, boolean animate, boolean skip) {
        loadImage(obj, imageView, url, placeId, 0, size, animate, skip);
    }

    /**
     * Full-resolution load: SIZE_ORIGINAL makes Glide decode at the source's own pixel size rather
     * than the view's size, and the memory cache is skipped.
     */
    public static void loadDetailImage(Object obj, ImageView imageView, String url) {
        try {
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
                // Glide rejects loads for a destroyed Activity, so the request is not started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                    return;
                }
            }
            // The rewrite happens before the GIF test, so the ".gif" check sees the rewritten
            // address.
            url = DomainTransformer.transformImageUrl(url);
            RequestManager requestManager = getManager(obj);
            if (requestManager == null) {
                return;
            }
            RequestOptions options = new RequestOptions().centerCrop();
            options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            options.skipMemoryCache(true);
            // A plain substring test, so an address such as "pic.gif?w=10" also takes the animated
            // GIF path.
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                RequestBuilder<GifDrawable> builder = requestManager.asGif().load(url);
                builder.apply(options);
                builder.into(imageView);
            } else {
                RequestBuilder<Drawable> builder = requestManager.load(url);
                builder.apply(options);
                builder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Core loader: a placeId or error of 0 means none, animate false turns off the transition, and
     * skipMemoryCache passes straight to Glide.
     */
    public static void loadImage(Object obj, ImageView imageView, String url, int placeId, int error,
                                 float size, boolean animate, boolean skipMemoryCache) {
        try {
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                    return;
                }
            }
            url = DomainTransformer.transformImageUrl(url);
            RequestManager requestManager = getManager(obj);
            if (requestManager == null) {
                return;
            }
            // A plain new RequestOptions does not auto-clone, so each call below changes this same
            // object and the discarded return values do no harm.
            RequestOptions options = new RequestOptions().centerCrop();
            if (placeId != 0) {
                options.placeholder(placeId);
            }
            if (error != 0) {
                options.error(error);
            }
            if (!animate) {
                options.dontAnimate();
            }
            options.skipMemoryCache(skipMemoryCache);
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                RequestBuilder<GifDrawable> builder = requestManager.asGif().load(url);
                builder.apply(options);
                builder.into(imageView);
            } else {
                RequestBuilder<Drawable> builder = requestManager.load(url);
                builder.apply(options);
                builder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No transformation is set, so Glide falls back to the ImageView's own scaleType when fitting
     * the image.
     */
    public static void loadNoneScaleImage(Object obj, ImageView imageView, String url, int placeId) {
        try {
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                    return;
                }
            }

            url = DomainTransformer.transformImageUrl(url);
            RequestManager requestManager = getManager(obj);
            if (requestManager == null) {
                return;
            }
            RequestOptions options = new RequestOptions();
            if (placeId != 0) {
                options.placeholder(placeId);
            }
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                RequestBuilder<GifDrawable> builder = requestManager.asGif().load(url);
                builder.apply(options);
                builder.into(imageView);
            } else {
                RequestBuilder<Drawable> builder = requestManager.load(url);
                builder.apply(options);
                builder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FragmentActivity is tested before Activity because it is a subclass, and the more specific
     * Glide.with overload ties the request to that host's lifecycle. Any other object, null
     * included, gives null, which every caller treats as "do not load".
     */
    public static RequestManager getManager(Object obj) {
        RequestManager requestManager;
        if (obj instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) obj);
        } else if (obj instanceof Activity) {
            requestManager = Glide.with((Activity) obj);
        } else if (obj instanceof Fragment) {
            requestManager = Glide.with((Fragment) obj);
        } else if (obj instanceof android.app.Fragment) {
            requestManager = Glide.with((android.app.Fragment) obj);
        } else if (obj instanceof Context) {
            requestManager = Glide.with((Context) obj);
        } else {
            requestManager = null;
        }
        return requestManager;
    }

    /**
     * Glide requires clearMemory on the main thread; any Throwable is ignored, and System.gc is
     * only a hint to the runtime.
     */
    public static void clearGlideBitmapMemory(Context context) {
        try {
            Glide.get(context).clearMemory();
            System.gc();
        } catch (Throwable e) {
            // ignored
        }
    }

    //图片圆角的设置：
    public static void loadRoundImage(Context context, String url, int cornorSize, ImageView mImage) {
        // cornorSize is in dp and becomes pixels here. transform(...) replaces the centerCrop set
        // on the next line, which is why CenterCrop is repeated as the first step, before the
        // top-corner rounding.
        int px = Utils.dip2px(context, cornorSize);
        RequestOptions options = new RequestOptions().centerCrop();
        options.transform(new CenterCrop(), new RoundedCornersTransformation(context,px, 0, RoundedCornersTransformation.CornerType.TOP));
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        builder.apply(options);
        builder.into(mImage);
    }

    //加载cirlr image
    public static void loadCicleImage(Context context, ImageView imageView,
                                      String url, int placeHolder, boolean needSignture) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                    return;
                }
            }

            url = DomainTransformer.transformImageUrl(url);
            RequestManager requestManager = getManager(context);
            if (requestManager == null) {
                return;
            }
            RequestOptions options = new RequestOptions().centerCrop();
            if (placeHolder != 0) {
                options.placeholder(placeHolder);
            }
            // A signature of the current time gives every call a new cache key, so an image cached
            // under the same address is not reused and is fetched again.
            if (needSignture) {
                options.signature(new ObjectKey(System.currentTimeMillis()));
            }
            // Replaces the centerCrop set when the options were created, so only the circle
            // transform runs.
            options.transform(new GlideCircleTransform());
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                RequestBuilder<GifDrawable> builder = requestManager.asGif().load(url);
                builder.apply(options);
                builder.into(imageView);
            } else {
                RequestBuilder<Drawable> builder = requestManager.load(url);
                builder.apply(options);
                builder.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRounndCornersImage(final Context context,
                                              final String url,  ImageView imageView,
                                              final int placeHolder, final int radius,
                                              final boolean leftTop, final boolean rightTop,
                                              final boolean leftBottom, final boolean rightBottom,
                                              final Integer bgColor) {
        // A null context counts as destroyed, so it also returns here.
        if (GlideUtils.isActivityDestoryed(context)) {
            return;
        }
        // GIF addresses go to loadRounndCornersGif without bgColor. Otherwise placeHolder serves
        // only as the error image, and a null bgColor leaves the corners unfilled.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            loadRounndCornersGif(context, url, placeHolder, imageView, radius
                    , leftTop, rightTop, leftBottom, rightBottom);
        } else {
            RoundedCornersTransform rcTransform = new RoundedCornersTransform(context, radius);
            rcTransform.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
            rcTransform.setBgColor(bgColor);
            RequestOptions options = new RequestOptions().error(placeHolder).transform(rcTransform);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * The image address as Glide loads it, after the app's domain rewriting; null for no address.
     */
    public static GlideUrl getGlideUrl(String url) {
        // A null or empty address gives a null model, which Glide reports as a failed load and
        // answers with the error drawable.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new GlideUrl(DomainTransformer.transformImageUrl(url));
    }

    public static void loadRoundCornersImage(Context context, String url, ImageView imageView, int placeHolder,
                                             int error, float radius, boolean leftTop, boolean rightTop,
                                             boolean leftBottom, boolean rightBottom, int bgColor) {
        loadRoundCornersImage(context, url, imageView, placeHolder, error, radius, leftTop, rightTop,
                leftBottom, rightBottom, bgColor, null);
    }

    /**
     * Loads url with the chosen corners rounded by radius (px). A placeholder, error image or
     * background colour of -1 means none.
     */
    public static void loadRoundCornersImage(Context context, String url, ImageView imageView, int placeHolder,
                                             int error, float radius, boolean leftTop, boolean rightTop,
                                             boolean leftBottom, boolean rightBottom, int bgColor,
                                             RequestListener<Drawable> listener) {
        if (GlideUtils.isActivityDestoryed(context)) {
            return;
        }
        // Here -1, not 0, is the "none" marker for the placeholder, error image and background
        // colour.
        RequestOptions options = new RequestOptions();
        if (placeHolder != -1) {
            options = options.placeholder(placeHolder);
        }
        if (error != -1) {
            options = options.error(error);
        }
        // A radius of 0 or less skips the transform entirely, so the image loads with square
        // corners.
        if (radius > 0) {
            RoundedCornersTransform rcTransform = new RoundedCornersTransform(context, radius);
            rcTransform.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
            if (bgColor != -1) {
                rcTransform.setBgColor(bgColor);
            }
            options = options.transform(rcTransform);
        }
        // The address goes through getGlideUrl, so it is domain-rewritten like the core loaders. A
        // null listener adds no callback.
        Glide.with(context).load(getGlideUrl(url)).apply(options).listener(listener).into(imageView);
    }

    /**
     * The request stays Drawable-typed, so Glide decides from the content whether it becomes an
     * animated GifDrawable; options.transform also covers GIF frames.
     */
    public static void loadRounndCornersGif(Context context, String url, int placeHolder, ImageView imageView,
                                            final int radius,
                                            final boolean leftTop, final boolean rightTop,
                                            final boolean leftBottom, final boolean rightBottom) {
        RoundedCornersTransform rcTransform = new RoundedCornersTransform(context, radius);
        rcTransform.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeHolder)
                .error(android.R.drawable.stat_notify_error).transform(rcTransform);
        // Both callbacks return false, so Glide still applies its own handling, such as showing
        // the resource or the error icon.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(options).into(imageView);
    }

    /**
     * Only Activities can be destroyed here; any other non-null context, such as the application,
     * counts as alive.
     */
    public static boolean isActivityDestoryed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * holdPlace is both placeholder and error image. fitCenter keeps the whole picture visible,
     * and no transition animation is used.
     */
    public static void loadImageCompat(FragmentActivity fragmentActivity, String url, int holdPlace, ImageView imageView) {
        if (fragmentActivity == null || fragmentActivity.isDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            loadGif(fragmentActivity, url, holdPlace, imageView);
        } else {
            RequestOptions options = new RequestOptions().fitCenter();
            options.placeholder(holdPlace);
            options.error(holdPlace);
            options.dontAnimate();
            RequestBuilder<Drawable> builder = Glide.with(fragmentActivity).load(url);
            builder.apply(options);
            builder.into(imageView);
        }
    }

    /**
     * Asks for GIF frames to be decoded as ARGB_8888, and the platform's notification error icon
     * is shown on failure.
     */
    public static void loadGif(Context context, String url, int holdPlace, ImageView iv) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(holdPlace)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .error(android.R.drawable.stat_notify_error);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        })
                .apply(options)
                .into(iv);
    }

    /**
     * 通过 URL 异步下载图片文件
     *
     * @param context  上下文
     * @param url      图片地址
     * @param callBack 下载成功之后的回调函数
     */
    public static void downloadFile(Context context, String url, ImageDownloadCallback callBack) {
        // No placeholder or error drawable, so loadError receives null on failure, and no crop.
        downloadFile(context, url, 0, false, callBack);
    }

    /**
     * As above; placeHolderRes (0: none) is also the drawable handed to loadError on failure.
     */
    public static void downloadFile(Context context, String url, int placeHolderRes, boolean centerCrop, ImageDownloadCallback callBack) {
        if(context == null){
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions();
        if (placeHolderRes != 0) {
            options.placeholder(placeHolderRes);
            options.error(placeHolderRes);
        }
        if (centerCrop) {
            options.centerCrop();
        }
        // downloadOnly hands back the source file from Glide's disk cache rather than a decoded
        // image.
        RequestBuilder<File> builder = Glide.with(context).downloadOnly().load(url);
        builder.apply(options);
        // SimpleTarget asks for the original size and is bound to no view, so the result arrives
        // even if no view exists. A null callback is tolerated in both branches.
        builder.into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if (callBack != null) {
                    callBack.finish(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callBack != null) {
                    callBack.loadError(errorDrawable);
                }
            }
        });
    }

    /**
     * 通过 URL 异步下载图片文件，以bitmap方式返回图片
     */
    public static void downloadFile(Context context, String url, BitmapDownloadCallback callBack) {
        // A null context or a destroyed or finishing Activity stops the download silently, and the
        // callback is never called.
        if(context == null){
            return;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions();
        // asBitmap decodes at the original size; for a GIF the Bitmap is its first frame.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        builder.apply(options);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callBack != null) {
                    callBack.loadError(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callBack != null) {
                    callBack.finish(resource);
                }
            }
        });
    }

    /**
     * finish receives the downloaded file. loadError receives the error drawable from the options,
     * or null when none was set.
     */
    public interface ImageDownloadCallback {
        void finish(File resource);

        void loadError(Drawable errorDrawable);
    }

    /**
     * Same contract as ImageDownloadCallback, but finish gets a decoded Bitmap.
     */
    public interface BitmapDownloadCallback {
        void finish(Bitmap resource);

        void loadError(Drawable errorDrawable);
    }

    /**
     * Crops away the blank border (transparent or white rows and columns) around an image, so a
     * padded picture fills its view. An image that is blank all over is left as it is.
     */
    public static class WhitespaceCropTransformation extends BitmapTransformation {
        /**
         * The constant ID is the whole disk cache key and hash, since the class has no settings;
         * all instances are equal and share cached results.
         */
        private static final String ID = "net.tsz.afinal.db.utils.GlideUtils.WhitespaceCropTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reads every pixel into one int array, width times height entries; a 1000x1000 bitmap
            // takes 4 MB.
            int[] pixels = new int[width * height];
            toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
            // Starts from an empty box, with left and top at their maximum and right and bottom at
            // -1, so the first content pixel sets all four.
            int left = width, top = height, right = -1, bottom = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = pixels[y * width + x];
                    // A pixel is blank when its alpha is 0, or when its RGB is exactly white
                    // whatever its alpha; near-white such as 0xFEFEFE counts as content.
                    if ((pixel >>> 24) == 0 || (pixel & 0xFFFFFF) == 0xFFFFFF) {
                        continue;
                    }
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
            // right below 0 means no content pixel was found; a box spanning the whole image means
            // there is nothing to trim. Both cases return the input unchanged.
            if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
                return toTransform;
            }
            // Example: a 100x80 image with content only in x 10..89 and y 5..74 becomes an 80x70
            // bitmap cut from (10, 5). outWidth and outHeight are ignored.
            return Bitmap.createBitmap(toTransform, left, top, right - left + 1, bottom - top + 1);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof WhitespaceCropTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
