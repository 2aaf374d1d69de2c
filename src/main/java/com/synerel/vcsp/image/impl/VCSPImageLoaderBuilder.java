/*
 * Collects the settings for one image load and applies them to a DraweeView. Callers set a Uri and
 * local flag, fill the VCSPUrlOptions and VCSPLoadOptions returned by urlOptions() and
 * loadOptions(), optionally the deprecated FrescoOptions, then call into. into configures the
 * view's hierarchy from the load options, builds a VCSPAutoMultiImageUrl from the Uri and URL
 * options, and passes it with resize, post-processing, listener and subscriber settings to
 * VCSPFrescoUtil.loadImageInnerEx. Both option objects are read directly in into, so each must
 * exist before it runs.
 */
package com.synerel.vcsp.image.impl;

import android.net.Uri;

import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.Postprocessor;
import com.synerel.vcsp.image.api.VCSPLoadOptions;
import com.synerel.vcsp.image.api.VCSPUrlOptions;
import com.synerel.vcsp.image.compat.VCSPFrescoImageLoaderCompat;
import com.synerel.vcsp.image.utils.factory.VCSPAutoMultiImageUrl;

public class VCSPImageLoaderBuilder {
    private VCSPUrlOptions urlOptions;
    private VCSPLoadOptions loadOptions;
    private Uri mUri;
    /**
     * Passed on as the local-file flag; VCSPImageLoader sets it true for files, resources and
     * local Uris and false for string URLs.
     */
    private boolean local = false;

    public VCSPImageLoaderBuilder setUrlOptions(VCSPUrlOptions urlOptions) {
        this.urlOptions = urlOptions;
        return this;
    }

    public VCSPImageLoaderBuilder setLoadOptions(VCSPLoadOptions loadOptions) {
        this.loadOptions = loadOptions;
        return this;
    }

    public VCSPImageLoaderBuilder setUri(Uri uri) {
        this.mUri = uri;
        return this;
    }

    public VCSPImageLoaderBuilder setLocal(boolean local) {
        this.local = local;
        return this;
    }

    /**
     * Creates the options once with a reference to this builder, so repeated calls edit the same
     * object.
     */
    public VCSPUrlOptions urlOptions() {
        if (urlOptions == null) {
            urlOptions = new VCSPUrlOptions(this);
        }
        return urlOptions;
    }

    /**
     * Built with the builder itself so apply() can return to the chain; into reads its listener,
     * post-processor and subscriber even when never set, in which case they are null.
     */
    private final FrescoOptions frescoOptions = new FrescoOptions(this);

    @Deprecated
    public FrescoOptions frescoOption() {
        return frescoOptions;
    }

    @Deprecated
    public static class FrescoOptions {

        private ControllerListener controllerListener;
        private Postprocessor postprocessor;
        private DataSubscriber dataSubscriber;
        private VCSPImageLoaderBuilder builder;

        public FrescoOptions(VCSPImageLoaderBuilder builder) {
            this.builder = builder;
        }

        /**
         * 设置图片处理器
         *
         * @param valPostprocessor 图片处理器
         * @return this
         */
        public FrescoOptions setPostprocessor(Postprocessor valPostprocessor) {
            this.postprocessor = valPostprocessor;
            return this;
        }

        /**
         * 图片加载的监听器
         */
        public FrescoOptions setControllerListener(ControllerListener mControllerListener) {
            this.controllerListener = mControllerListener;
            return this;
        }

        public FrescoOptions setDataSubscriber(DataSubscriber dataSubscriber) {
            this.dataSubscriber = dataSubscriber;
            return this;
        }


        public Postprocessor getPostprocessor() {
            return postprocessor;
        }

        public ControllerListener getControllerListener() {
            return controllerListener;
        }

        public DataSubscriber getDataSubscriber() {
            return dataSubscriber;
        }


        /**
         * Returns the owning builder so a chain can continue with the builder's own methods.
         */
        public VCSPImageLoaderBuilder apply() {
            return this.builder;
        }
    }

    /**
     * Same single lazy instance as urlOptions(); configHierarchy and into read every load setting
     * from it.
     */
    public VCSPLoadOptions loadOptions() {
        if (loadOptions == null) {
            loadOptions = new VCSPLoadOptions(this);
        }
        return loadOptions;
    }

    /**
     * An unset Uri becomes an empty string and the cut width and height become the custom size;
     * with a cut of 300 by 200 the URL builder gets setCustomSize(300, 200).
     */
    private VCSPAutoMultiImageUrl getAutoMultiImageUrl() {
        return new VCSPAutoMultiImageUrl.Builder(mUri == null ? "" : mUri.toString())
                .setCustomSize(urlOptions.getCutWidth(), urlOptions.getCutHeight())
                .setLocalFile(local)
                .setImageNameType(urlOptions.getImageNameType())
                .build();
    }

    public void into(DraweeView draweeView) {
        GenericDraweeHierarchy hierarchy = null;
        // An existing GenericDraweeHierarchy is reused so settings such as rounding stay unless
        // configHierarchy overwrites them; any other hierarchy is replaced by a default one built
        // from the view's resources.
        if (draweeView.hasHierarchy() && draweeView.getHierarchy() instanceof GenericDraweeHierarchy) {
            hierarchy = (GenericDraweeHierarchy) draweeView.getHierarchy();
        } else {
            hierarchy = GenericDraweeHierarchyBuilder.newInstance(draweeView.getResources()).build();
            draweeView.setHierarchy(hierarchy);
        }
        configHierarchy(hierarchy);
        VCSPFrescoImageLoaderCompat fresco = getFrescoImageLoaderCompat();
        // The listener comes straight from FrescoOptions, while the post-processor and subscriber
        // come from the compat wrapper.
        VCSPFrescoUtil.loadImageInnerEx(draweeView, getAutoMultiImageUrl(), false, loadOptions.isOnlyFromCache(), true,
                getResizeOptions(), fresco.getPostProcessorCompat(), frescoOptions.controllerListener, fresco.getSubscriberCompat());
    }

    private void configHierarchy(GenericDraweeHierarchy hierarchy) {
        if (hierarchy == null) return;
        // Only positive fade durations are applied; zero or negative leaves the hierarchy's
        // current fade.
        if (loadOptions.getFadeDuration() > 0) {
            hierarchy.setFadeDuration(loadOptions.getFadeDuration());
        }
        if (loadOptions.getActualScaleType() != null) {
            hierarchy.setActualImageScaleType(loadOptions.getActualScaleType().getScaleType());
        }

        // A drawable wins over a resource id, an id of -1 means none was set, and the scale type
        // is passed only when one was chosen.
        if (loadOptions.getPlaceholderDrawable() != null) {
            if (loadOptions.getPlaceHolderScaleType() != null) {
                hierarchy.setPlaceholderImage(loadOptions.getPlaceholderDrawable(), loadOptions.getPlaceHolderScaleType().getScaleType());
            } else {
                hierarchy.setPlaceholderImage(loadOptions.getPlaceholderDrawable());
            }
        } else if (loadOptions.getPlaceholderImage() != -1) {
            // Setting by resource id is wrapped in a catch of Throwable so a bad id is printed and
            // the rest of the configuration still runs.
            try {
                if (loadOptions.getPlaceHolderScaleType() != null) {
                    hierarchy.setPlaceholderImage(loadOptions.getPlaceholderImage(), loadOptions.getPlaceHolderScaleType().getScaleType());
                } else {
                    hierarchy.setPlaceholderImage(loadOptions.getPlaceholderImage());
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }


        // Same precedence as the placeholder: drawable first, then resource id unless -1.
        if (loadOptions.getFailureDrawable() != null) {
            if (loadOptions.getFailureScaleType() != null) {
                hierarchy.setFailureImage(loadOptions.getFailureDrawable(), loadOptions.getFailureScaleType().getScaleType());
            } else {
                hierarchy.setFailureImage(loadOptions.getFailureDrawable());
            }
        } else if (loadOptions.getFailureImage() != -1) {
            try {
                if (loadOptions.getFailureScaleType() != null) {
                    hierarchy.setFailureImage(loadOptions.getFailureImage(), loadOptions.getFailureScaleType().getScaleType());
                } else {
                    hierarchy.setFailureImage(loadOptions.getFailureImage());
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }

        if (loadOptions.getProgressBarDrawable() != null) {
            if (loadOptions.getProgressBarScaleType() != null) {
                hierarchy.setProgressBarImage(loadOptions.getProgressBarDrawable(), loadOptions.getProgressBarScaleType().getScaleType());
            } else {
                hierarchy.setProgressBarImage(loadOptions.getProgressBarDrawable());
            }
        } else if (loadOptions.getProgressBarImage() != -1) {
            try {
                if (loadOptions.getProgressBarScaleType() != null) {
                    hierarchy.setProgressBarImage(loadOptions.getProgressBarImage(), loadOptions.getProgressBarScaleType().getScaleType());
                } else {
                    hierarchy.setProgressBarImage(loadOptions.getProgressBarImage());
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        // Circle takes precedence over rounded corners; the view's existing RoundingParams are
        // reused, and a border color or width of -1 leaves that part as it was.
        if (loadOptions.isAsCircle()) {
            RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams == null) {
                roundingParams = new RoundingParams();
            }
            roundingParams.setRoundAsCircle(true);
            if (loadOptions.getRoundBorderColor() != -1) {
                roundingParams.setBorderColor(loadOptions.getRoundBorderColor());
            }
            if (loadOptions.getRoundBorderWidth() != -1) {
                roundingParams.setBorderWidth(loadOptions.getRoundBorderWidth());
            }
            hierarchy.setRoundingParams(roundingParams);
        } else if (loadOptions.isAsRound()) {
            RoundingParams roundingParams = hierarchy.getRoundingParams();
            if (roundingParams == null) {
                roundingParams = new RoundingParams();
            }
            // Radii go clockwise from the top-left corner, as setCornersRadii expects; 8, 8, 0, 0
            // rounds only the top corners.
            roundingParams.setCornersRadii(loadOptions.getTopLeft(), loadOptions.getTopRight(), loadOptions.getBottomRight(), loadOptions.getBottomLeft());
            if (loadOptions.getRoundBorderColor() != -1) {
                roundingParams.setBorderColor(loadOptions.getRoundBorderColor());
            }
            if (loadOptions.getRoundBorderWidth() != -1) {
                roundingParams.setBorderWidth(loadOptions.getRoundBorderWidth());
            }
            hierarchy.setRoundingParams(roundingParams);
        }
    }

    /**
     * Bundles the FrescoOptions subscriber and post-processor with the load options' callback and
     * post-processor into one compat object, from which into takes the post-processor and
     * subscriber it passes on.
     */
    private VCSPFrescoImageLoaderCompat getFrescoImageLoaderCompat(DataSubscriber dataSubscriber,
                                                                   VCSPImageLoaderCallback imageLoaderCallback, Postprocessor postprocessor, VCSPImageLoaderPostProcessor vcspImageLoaderPostProcessor) {
        return new VCSPFrescoImageLoaderCompat(dataSubscriber, imageLoaderCallback, postprocessor, vcspImageLoaderPostProcessor);
    }

    private VCSPFrescoImageLoaderCompat getFrescoImageLoaderCompat() {
        return getFrescoImageLoaderCompat(frescoOptions.dataSubscriber, loadOptions.getImageLoaderCallback(), frescoOptions.postprocessor, loadOptions.getImageLoaderPostProcessor());
    }

    /**
     * Resizing is requested only when both sizes are positive; 400 by 0 gives null, so no
     * ResizeOptions are passed.
     */
    private ResizeOptions getResizeOptions() {
        return loadOptions.getReSizeWidth() > 0 && loadOptions.getReSizeHeight() > 0
                ? new ResizeOptions(loadOptions.getReSizeWidth(), loadOptions.getReSizeHeight())
                : null;
    }

}
