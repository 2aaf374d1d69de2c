/*
 * Sets Fresco up for the image service and drives loads through it. initFresco has to run first:
 * it keeps the cp event for getCpEvent and builds the pipeline with the service's own network
 * fetcher and cache key factory, so requests fetch and cache the service's way. loadImageInnerEx
 * turns the url into a Fresco request and installs a new controller on the view. When a subscriber
 * is given, it also starts a separate decoded-image fetch of the same request. clearFresco empties
 * only the memory caches.
 */
package com.synerel.vcsp.image.impl;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.synerel.basesdk.image.api.VCSPIPicCpEvent;
import com.synerel.vcsp.image.utils.factory.VCSPAutoMultiImageUrl;
import com.synerel.vcsp.image.utils.factory.VCSPVipCacheKeyFactory;
import com.synerel.vcsp.image.utils.fresco.VCSPVipCallerContext;

/**
 * The image service's use of Fresco: set-up with the service's fetcher and cache keys, loads into
 * a DraweeView, and clearing the caches.
 */
public class VCSPFrescoUtil {

    /**
     * Set only by initFresco; until then it is null, so getCpEvent called earlier returns null.
     */
    private static VCSPIPicCpEvent sCpEvent;

    public static void initFresco(Context context, VCSPIPicCpEvent cpEvent) {
        sCpEvent = cpEvent;
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new VCSPHttpUrlConnectionNetworkFetcher())
                .setCacheKeyFactory(VCSPVipCacheKeyFactory.getInstance())
                .build();
        Fresco.initialize(context, config);
    }

    public static VCSPIPicCpEvent getCpEvent() {
        return sCpEvent;
    }

    public static void clearFresco() {
        // The guard keeps this from touching the pipeline before Fresco.initialize has run; disk
        // caches are left as they are.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * Loads the image into the view (replacing its controller); a subscriber also gets the
     * decoded image.
     *
     * @param progressive        progressive JPEG rendering
     * @param onlyFromCache      take the image from the caches only, never from the network
     * @param autoPlayAnimations start animated images when they are shown
     */
    public static void loadImageInnerEx(DraweeView draweeView, VCSPAutoMultiImageUrl imageUrl, boolean progressive,
                                        boolean onlyFromCache, boolean autoPlayAnimations, ResizeOptions resizeOptions,
                                        Postprocessor postprocessor, ControllerListener controllerListener,
                                        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber) {
        String url = imageUrl.getImageUrl();
        // A null url is parsed as the empty string, because Uri.parse does not accept null.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url))
                .setProgressiveRenderingEnabled(progressive)
                .setResizeOptions(resizeOptions)
                .setPostprocessor(postprocessor);
        if (onlyFromCache) {
            // With DISK_CACHE as the lowest permitted level, Fresco looks only in its memory and
            // disk caches and never goes to the network, so an image that is not cached fails to
            // load.
            requestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE);
        }
        ImageRequest request = requestBuilder.build();
        // The same caller context goes to both the controller and the extra fetch, so the pipeline
        // sees the multi-url object on either path.
        Object callerContext = new VCSPVipCallerContext.Builder().setAutoMultiImageUrl(imageUrl).build();
        // Passing the view's current controller lets Fresco reuse it rather than build a fresh one
        // on every reload of the view.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setCallerContext(callerContext)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(autoPlayAnimations)
                .setControllerListener(controllerListener)
                .build();
        draweeView.setController(controller);
        if (dataSubscriber != null) {
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(request, callerContext);
            // Results reach the subscriber on the UI thread, so it may touch views directly.
            dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
