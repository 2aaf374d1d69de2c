/*
 * Loads an image into an ImageView from a file, a resource id or a uri, or loads only a uri's
 * bitmap, and reports each result to the given callback or processor. The overloads with options
 * take VCSPUrlOptions, which shapes the url requested, and VCSPLoadOptions.
 */
package com.synerel.vcsp.image.api;

import android.content.Context;
import android.widget.ImageView;

import com.synerel.vcsp.image.impl.VCSPBaseBitmapImageLoaderCallback;
import com.synerel.vcsp.image.impl.VCSPImageLoaderCallback;

import java.io.File;

/**
 * Image loading: into a view (a DraweeView) from a file, a resource or a url, or only the bitmap.
 */
public interface VCSPIImageService {

    void loadImage(ImageView image, File file, VCSPImageLoaderCallback imageLoaderCallback);

    void loadImage(ImageView image, Context context, int resourceId, VCSPImageLoaderCallback imageLoaderCallback);

    void loadImage(ImageView image, String uri, VCSPImageLoaderCallback imageLoaderCallback);

    void loadImage(ImageView image, String uri, VCSPUrlOptions urlOptions, VCSPLoadOptions loadOptions,
                   VCSPImageLoaderCallback imageLoaderCallback);

    /**
     * No view is given here, so the bitmap goes only to the processor.
     */
    void loadImage(String uri, VCSPBaseBitmapImageLoaderCallback processor);

    void loadImage(String uri, VCSPUrlOptions urlOptions, VCSPLoadOptions loadOptions, VCSPBaseBitmapImageLoaderCallback processor);
}
