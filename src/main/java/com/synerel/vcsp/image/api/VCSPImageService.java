/*
 * Entry point for loading images into views through the Fresco library. Each constructor stores
 * the application Context and a config, the default one when none is given, then init hands the
 * config and its plugin name to the HTTP fetcher and starts Fresco with the config's reporting
 * event. Every loadImage overload builds a request with VCSPImageLoader, sets the given callback
 * through the load options and sends the result into a DraweeView. The two overloads without a
 * view create a throwaway DraweeView from the stored Context for that purpose.
 */
package com.synerel.vcsp.image.api;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.DraweeView;
import com.synerel.vcsp.image.impl.VCSPBaseBitmapImageLoaderCallback;
import com.synerel.vcsp.image.impl.VCSPFrescoUtil;
import com.synerel.vcsp.image.impl.VCSPHttpUrlConnectionNetworkFetcher;
import com.synerel.vcsp.image.impl.VCSPImageLoader;
import com.synerel.vcsp.image.impl.VCSPImageLoaderBuilder;
import com.synerel.vcsp.image.impl.VCSPImageLoaderCallback;

import java.io.File;

public class VCSPImageService implements VCSPIImageService {

    private VCSPImageNetworkServiceConfig imageNetworkServiceConfig;
    private Context context;

    public VCSPImageService(@NonNull Context context) {
        // The application Context, not the caller's, is kept so the service can outlive any screen
        // and still back the throwaway DraweeViews.
        this.context = context.getApplicationContext();
        imageNetworkServiceConfig = new VCSPDefaultImageNetworkServiceConfig(this.context);
        init(this.context);
    }

    public VCSPImageService(@NonNull Context context, @NonNull VCSPImageNetworkServiceConfig imageNetworkServiceConfig) {
        this.context = context.getApplicationContext();
        this.imageNetworkServiceConfig = imageNetworkServiceConfig;
        init(this.context);
    }

    private void init(Context context) {
        // The fetcher receives the config first; Fresco then starts with the config's event, which
        // getCpEvent creates if it is not yet built.
        VCSPHttpUrlConnectionNetworkFetcher.init(imageNetworkServiceConfig, imageNetworkServiceConfig.getINetworkPluginName());
        VCSPFrescoUtil.initFresco(context, imageNetworkServiceConfig.getCpEvent());

    }

    /**
     * 应该在application中销毁
     */
    public static void exitApp() {
        // Static, so it acts on the process-wide Fresco state rather than on this instance.
        VCSPFrescoUtil.clearFresco();
    }

    @Override
    public void loadImage(ImageView image, File file, VCSPImageLoaderCallback imageLoaderCallback) {
        // urlOptions().apply() keeps default URL options before the load options are opened; the
        // cast means the ImageView must really be a DraweeView, or a ClassCastException is thrown.
        VCSPImageLoader.with(file)
                .urlOptions().apply()
                .loadOptions()
                .setImageLoaderCallback(imageLoaderCallback)
                .apply()
                .into((DraweeView) image);
    }

    @Override
    public void loadImage(ImageView image, Context context, int resourceId, VCSPImageLoaderCallback imageLoaderCallback) {
        VCSPImageLoader.with(context, resourceId)
                .urlOptions().apply()
                .loadOptions()
                .setImageLoaderCallback(imageLoaderCallback)
                .apply()
                .into((DraweeView) image);
    }

    @Override
    public void loadImage(ImageView image, String uri, VCSPImageLoaderCallback imageLoaderCallback) {
        VCSPImageLoader.with(uri)
                .urlOptions().apply()
                .loadOptions()
                .setImageLoaderCallback(imageLoaderCallback)
                .apply()
                .into((DraweeView) image);
    }

    @Override
    public void loadImage(ImageView image, String uri, VCSPUrlOptions urlOptions, VCSPLoadOptions loadOptions, VCSPImageLoaderCallback imageLoaderCallback) {
        // The caller's option objects are bound to this builder first, so their apply() calls lead
        // back to it before the callback is set through the builder's load options.
        VCSPImageLoaderBuilder builder = VCSPImageLoader.with(uri);
        urlOptions.setBuilder(builder);
        loadOptions.setBuilder(builder);

        builder.setUrlOptions(urlOptions)
                .setLoadOptions(loadOptions)
                .loadOptions()
                .setImageLoaderCallback(imageLoaderCallback)
                .apply()
                .into((DraweeView) image);

    }

    /**
     * loadImage 加载图片，返回bitmap
     *
     * @param uri        图片url
     * @param processor  {@link VCSPBaseBitmapImageLoaderCallback}
     */
    @Override
    public void loadImage(String uri, VCSPBaseBitmapImageLoaderCallback processor) {
        // The new DraweeView is never added to a layout; it only gives the request a target, and
        // the processor is passed as the load callback.
        loadImage(new DraweeView(context), uri, processor);
    }

    /**
     * loadImage 加载图片，返回bitmap
     * @param uri        图片url
     * @param urlOptions {@link VCSPUrlOptions}
     * @param loadOptions {@link VCSPLoadOptions}
     * @param processor  {@link VCSPBaseBitmapImageLoaderCallback}
     */
    @Override
    public void loadImage(String uri, VCSPUrlOptions urlOptions, VCSPLoadOptions loadOptions ,VCSPBaseBitmapImageLoaderCallback processor) {
        // Same as above, with the caller's URL and load options applied to the request.
        loadImage(new DraweeView(context), uri, urlOptions, loadOptions, processor );
    }


}
