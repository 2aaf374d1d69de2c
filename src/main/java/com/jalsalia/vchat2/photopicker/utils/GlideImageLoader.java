package com.jalsalia.vchat2.photopicker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the chat's pictures with Glide.
 */
public class GlideImageLoader {

    public static void load(Context context, Object source, ImageView view) {
        Glide.with(context).load(source).into(view);
    }

    /** Loads without any cache, sized to width x height (Integer.MIN_VALUE keeps the original). */
    public static void loadNoCache(Context context, String url, ImageView view, int width, int height) {
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(width, height);
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void freeMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
