/*
 * Wraps a Glide RequestManager bound to an application, activity or fragment, chosen by the
 * constructor, and uses it to load URLs into image views or to download them as files. Static
 * fields hold a disk-cache directory under external storage and a size limit, which callers may
 * reset. SDKDiskCacheFactory builds a Glide disk cache for a given directory and size.
 */
package com.synerel.sdk.base.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synerel.sdk.base.BaseApplication;

import java.io.File;

public class GlideLoader {

    private RequestManager glideRequest;
    /**
     * 250 MiB, which is 262,144,000 bytes.
     */
    public static final int DEFAULT_CACHE_MAX_SIZE = 250 * 1024 * 1024;//本地图片目录总大小
    /**
     * This is evaluated at class load, so BaseApplication's context must already be available when
     * GlideLoader is first touched.
     */
    public static String mGlideCachePath = Environment.getExternalStorageDirectory() + File.separator + ".jalsalia" + File.separator + BaseApplication.getAppContext().getPackageName() + File.separator;
    public static int mGlideCacheMaxSize = DEFAULT_CACHE_MAX_SIZE;

    public static void resetCachePathConfig(String cachePath) {
        mGlideCachePath = cachePath;
    }

    public static void resetCacheSizeConfig(int maxSize) {
        mGlideCacheMaxSize = maxSize;
    }

    public GlideLoader(Application application) {
        glideRequest = Glide.with(application);
    }

    public GlideLoader(Activity activity) {
        glideRequest = Glide.with(activity);
    }

    public GlideLoader(Fragment fragment) {
        glideRequest = Glide.with(fragment);
    }

    public void loadIntoImageViewAsyn(String url, int resId, boolean isDiskCache, ImageView view) {
        // A wrap-content height is changed to match-parent directly on the view's own layout
        // params before the load.
        if (view.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        RequestOptions mRequestOptions = new RequestOptions().centerCrop();
        mRequestOptions.placeholder(resId).error(resId);
        // AUTOMATIC lets Glide decide what to keep on disk, while NONE turns off disk caching for
        // this request only.
        mRequestOptions.diskCacheStrategy(isDiskCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> baseBuilder = glideRequest.load(url);
        baseBuilder.apply(mRequestOptions);
        baseBuilder.into(view);
    }

    public void setCachePath(String path) {

    }

    public void loadAsFileAsyn(String url, SimpleTarget<File> target) {
        // downloadOnly hands the target the downloaded file rather than a decoded image.
        glideRequest.load(url).downloadOnly(target);
    }

    public static final class SDKDiskCacheFactory extends DiskLruCacheFactory {
        public SDKDiskCacheFactory(final String diskCachePath, int diskCacheSize) {
            super(new DiskLruCacheFactory.CacheDirectoryGetter() {
                      @Override
                      public File getCacheDirectory() {
                          // The directory is resolved only when Glide asks for it, and missing
                          // folders are created at that point.
                          File file = new File(diskCachePath);
                          if (!file.exists()) {
                              file.mkdirs();
                          }
                          return file;
                      }
                  }
                    , diskCacheSize);
        }
    }


    public RequestManager getGlideRequestManager() {
        return glideRequest;
    }
}
