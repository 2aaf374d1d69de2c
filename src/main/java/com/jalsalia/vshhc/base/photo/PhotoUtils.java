package com.jalsalia.vshhc.base.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Lets the user take or pick one photo and hands its file path back. One request at a time: a new
 * one replaces a pending listener. Nothing is reported when the user cancels.
 */
public class PhotoUtils {

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String path);
    }

    private static OnPhotoSelectedListener sListener;

    /**
     * @param type PhotoSetting.TYPE_CAMERA for the camera, anything else for the album
     * @param crop the app has no crop screen, so the photo is always returned as taken or picked
     */
    public static void start(Context context, int type, boolean crop, OnPhotoSelectedListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void deliver(String path) {
        OnPhotoSelectedListener listener = sListener;
        sListener = null;
        if (listener != null && path != null) {
            listener.onPhotoSelected(path);
        }
    }
}
