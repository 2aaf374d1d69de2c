/*
 * Adapts the image service's callback and post-processor to Fresco's DataSubscriber and
 * Postprocessor for one request. Any of the four inputs may be null. A getter returns null when it
 * has nothing to wrap, so the request can go without that piece. The subscriber first passes each
 * event to the caller's Fresco subscriber. After that it reports a finished result's bitmap, or a
 * failure, to the service's callback.
 */
package com.synerel.vcsp.image.compat;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;
import com.synerel.vcsp.image.impl.VCSPImageLoaderCallback;
import com.synerel.vcsp.image.impl.VCSPImageLoaderPostProcessor;

/**
 * Puts the image service's callback and post-processor into Fresco's forms: a Fresco
 * postprocessor given as such wins over the service's one; the subscriber tells the caller's
 * Fresco subscriber and then the service's callback.
 */
public class VCSPFrescoImageLoaderCompat {

    /**
     * This is a raw type. It is the caller's own subscriber, and each event is forwarded to it
     * unchanged.
     */
    private final DataSubscriber dataSubscriber;
    private final VCSPImageLoaderCallback imageLoaderCallback;
    private final Postprocessor postprocessor;
    private final VCSPImageLoaderPostProcessor imageLoaderPostProcessor;

    public VCSPFrescoImageLoaderCompat(DataSubscriber dataSubscriber, VCSPImageLoaderCallback imageLoaderCallback,
                                       Postprocessor postprocessor, VCSPImageLoaderPostProcessor imageLoaderPostProcessor) {
        this.dataSubscriber = dataSubscriber;
        this.imageLoaderCallback = imageLoaderCallback;
        this.postprocessor = postprocessor;
        this.imageLoaderPostProcessor = imageLoaderPostProcessor;
    }

    /**
     * Null when neither post-processor was given.
     */
    public Postprocessor getPostProcessorCompat() {
        // A caller's Fresco postprocessor takes precedence; the service's post-processor is then
        // not used at all.
        if (postprocessor != null) {
            return postprocessor;
        }
        if (imageLoaderPostProcessor == null) {
            return null;
        }
        return new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                // The service's post-processor works on the bitmap Fresco passes to
                // process(Bitmap).
                imageLoaderPostProcessor.process(bitmap);
            }
        };
    }

    /**
     * Null when there is neither a subscriber nor a callback.
     */
    public DataSubscriber<CloseableReference<CloseableImage>> getSubscriberCompat() {
        if (dataSubscriber == null && imageLoaderCallback == null) {
            return null;
        }
        return new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (dataSubscriber != null) {
                    dataSubscriber.onNewResult(dataSource);
                }
                // Results that are not yet final go only to the caller's subscriber, so the
                // callback hears only the final result.
                if (!dataSource.isFinished() || imageLoaderCallback == null) {
                    return;
                }
                // getResult hands out a reference this code owns, so it is closed in finally even
                // when onSuccess throws.
                CloseableReference<CloseableImage> ref = dataSource.getResult();
                try {
                    Bitmap bitmap = null;
                    // A null result, or an image that is not a CloseableBitmap, reaches onSuccess
                    // as a null bitmap.
                    if (ref != null && ref.get() instanceof CloseableBitmap) {
                        bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
                    }
                    // The bitmap belongs to the reference closed just after this call, so
                    // onSuccess must use it within the call.
                    imageLoaderCallback.onSuccess(bitmap);
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (dataSubscriber != null) {
                    dataSubscriber.onFailure(dataSource);
                }
                if (imageLoaderCallback != null) {
                    // The callback gets Fresco's failure cause, which may be null.
                    imageLoaderCallback.onFailure(dataSource.getFailureCause());
                }
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Cancellation and progress go only to the caller's subscriber; the service's
                // callback is not told of them.
                if (dataSubscriber != null) {
                    dataSubscriber.onCancellation(dataSource);
                }
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (dataSubscriber != null) {
                    dataSubscriber.onProgressUpdate(dataSource);
                }
            }
        };
    }
}
