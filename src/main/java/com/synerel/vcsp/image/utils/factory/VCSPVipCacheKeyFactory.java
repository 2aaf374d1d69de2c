/*
 * Supplies Fresco cache keys built from a normalised form of the request URI, so URLs that differ
 * only in scheme or in trailing forced-webp parameters produce the same URL part of the key. Both
 * bitmap-key methods and the encoded-key method pass the source URI through getCacheKeySourceStr.
 * That method first strips the webp suffix and then the scheme letters. A single lazily created
 * instance is obtained through getInstance.
 */
package com.synerel.vcsp.image.utils.factory;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.synerel.vcsp.image.utils.VCSPUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class VCSPVipCacheKeyFactory implements CacheKeyFactory {

    private static VCSPVipCacheKeyFactory sInstance;

    private VCSPVipCacheKeyFactory() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VCSPVipCacheKeyFactory getInstance() {
        if (sInstance == null) {
            sInstance = new VCSPVipCacheKeyFactory();
        }
        return sInstance;
    }

    @Override
    public CacheKey getBitmapCacheKey(ImageRequest request, Object callerContext) {
        // The postprocessor fields are passed as null, so any postprocessor on the request does
        // not affect this key. Resize, rotation and decode options still separate entries.
        return new BitmapMemoryCacheKey(
                getBitmapMemoryCacheUrl(request.getSourceUri()),
                request.getResizeOptions(),
                request.getRotationOptions(),
                request.getImageDecodeOptions(),
                null,//postprocessorCacheKey
                null,//postprocessorName
                callerContext);
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest request, Object callerContext) {
        // Both stay null when the request has no postprocessor, so the key is built from the same
        // arguments as getBitmapCacheKey.
        CacheKey postprocessorCacheKey = null;
        String postprocessorName = null;
        Postprocessor postprocessor = request.getPostprocessor();
        if (postprocessor != null) {
            postprocessorCacheKey = postprocessor.getPostprocessorCacheKey();
            // The postprocessor's class name is passed alongside its own cache key.
            postprocessorName = postprocessor.getClass().getName();
        }
        return new BitmapMemoryCacheKey(
                getBitmapMemoryCacheUrl(request.getSourceUri()),
                request.getResizeOptions(),
                request.getRotationOptions(),
                request.getImageDecodeOptions(),
                postprocessorCacheKey,
                postprocessorName,
                callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, @Nullable Object callerContext) {
        // Delegates with the request's own source URI, so both overloads normalise it the same
        // way.
        return getEncodedCacheKey(request, request.getSourceUri(), callerContext);
    }

    /**
     * DiskCacheKey
     */
    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, Uri sourceUri, @Nullable Object callerContext) {
        sourceUri = getCacheKeySourceUri(sourceUri);
        List<CacheKey> cacheKeyList = new ArrayList<CacheKey>();
        cacheKeyList.add(0, new SimpleCacheKey(sourceUri.toString()));

        return new MultiCacheKey(cacheKeyList);
    }

    private Uri getCacheKeySourceUri(Uri sourceUri) {
        return Uri.parse(getCacheKeySourceStr(sourceUri));
    }


    private String getCacheKeySourceStr(Uri sourceUri) {
        String originUrl = sourceUri.toString();
        //1.去强制转换成webp的后缀参数
        String newUrl = VCSPImageParamUtil.removeWebpParam(originUrl, originUrl);
        //2.去掉scheme,比如：http、https、res
        return removeUrlScheme(newUrl);
    }

    private String removeUrlScheme(String url) {
        String scheme = VCSPUrlUtils.getUrlScheme(url);
        if (!TextUtils.isEmpty(scheme)) {
            return url.substring(scheme.length());
        }
        return url;
    }

    /**
     * Memory keys use the same normalised string as disk keys, without the Uri.parse round trip.
     */
    private String getBitmapMemoryCacheUrl(Uri sourceUri) {
        return getCacheKeySourceStr(sourceUri);
    }
}
