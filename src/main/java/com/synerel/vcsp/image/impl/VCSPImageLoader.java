/*
 * Static entry points that each create a fresh VCSPImageLoaderBuilder, mark it local or remote and
 * set its Uri before the caller chains options and calls into.
 */
package com.synerel.vcsp.image.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import java.io.File;

public class VCSPImageLoader {

    public static VCSPImageLoaderBuilder with(File imageFile) {
        VCSPImageLoaderBuilder loaderBuilder = new VCSPImageLoaderBuilder();
        loaderBuilder.setLocal(true);
        loaderBuilder.setUri(Uri.fromFile(imageFile));
        return loaderBuilder;
    }

    public static VCSPImageLoaderBuilder with(Context context, @DrawableRes int resId) {
        VCSPImageLoaderBuilder loaderBuilder = new VCSPImageLoaderBuilder();
        loaderBuilder.setLocal(true);
        loaderBuilder.setUri(Uri.parse("res://" + context.getPackageName() + "/" + resId));
        return loaderBuilder;
    }

    public static VCSPImageLoaderBuilder withLocal(Uri imageUri) {
        VCSPImageLoaderBuilder loaderBuilder = new VCSPImageLoaderBuilder();
        loaderBuilder.setLocal(true);
        loaderBuilder.setUri(imageUri);
        return loaderBuilder;
    }


    public static VCSPImageLoaderBuilder with(String url) {
        VCSPImageLoaderBuilder loaderBuilder = new VCSPImageLoaderBuilder();
        loaderBuilder.setLocal(false);
        // A null or empty url leaves the Uri unset, which the builder later turns into an empty
        // string when it builds the request URL.
        if (!TextUtils.isEmpty(url)) {
            loaderBuilder.setUri(Uri.parse(url));
        }
        return loaderBuilder;
    }

}
