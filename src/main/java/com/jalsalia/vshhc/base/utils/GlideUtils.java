/*
 * Static helpers that load a URL into an ImageView with Glide. Each shorter loadImage overload
 * fills in defaults and delegates to the seven-argument form: placeholder 0 and thumbnail 0 (both
 * left off), animation on, and memory cache skipped. That form gets a RequestManager from
 * getManager, which picks the most specific Glide.with overload for the object passed. It catches
 * any exception, so a failed load is only logged.
 */
package com.jalsalia.vshhc.base.utils;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideUtils {

    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url){
        loadImage(context,img,url,0,0,true,true);
    }
    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url, boolean animation){
        loadImage(context,img,url,0,0,animation,true);
    }
    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url , @FloatRange(from=0.0,to=1.0) float thumbnailSize){
        loadImage(context,img,url,0,thumbnailSize,true,true);
    }
    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url, @DrawableRes int placeholder){
        loadImage(context,img,url,placeholder,0,true,true);
    }
    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url, @DrawableRes int placeholder, boolean animation){
        loadImage(context,img,url,placeholder,0,animation,true);
    }


    /**
     * A zero placeholder and a zero thumbnailSize mean "not set" and are not applied. skipMemCache
     * true keeps the image out of Glide's memory cache. If there is no manager or no builder,
     * nothing is loaded and img is left unchanged.
     */
    public static void loadImage(@NonNull Object context , @NonNull ImageView img , @NonNull String url, @DrawableRes int placeholder, @FloatRange(from=0.0,to=1.0) float thumbnailSize, boolean animation,boolean skipMemCache){
        try {
            RequestManager manager = getManager(context);
            if(manager != null) {
                DrawableRequestBuilder builder = manager.load(url);
                if(builder != null) {
                    if(animation == false) {
                        builder.dontAnimate();
                    }
                    if(thumbnailSize != 0){
                        builder.thumbnail(thumbnailSize);
                    }
                    if(placeholder != 0){
                        builder.placeholder(placeholder);
                    }
                    builder.skipMemoryCache(skipMemCache);
                    builder.into(img);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static RequestManager getManager(@NonNull Object context){
        // FragmentActivity is tested before Activity because it is a subclass of it; in the
        // reverse order it would go to the plain Activity overload. An object that is not an
        // activity, fragment or Context gives null.
        if (context instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            return Glide.with((Activity) context);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            return Glide.with((androidx.fragment.app.Fragment) context);
        } else if(context instanceof android.app.Fragment) {
            return Glide.with((android.app.Fragment) context);
        } else if (context instanceof Context){
            return Glide.with((Context)context);
        }else {
            return null;
        }
    }

}
