/*
 * onCreate picks camera or album from the launch extra and asks for the matching permission. A
 * grant starts CameraManager's capture or album picker, and a denial shows a toast and finishes.
 * onActivityResult turns the answer into a path: the camera file CameraManager holds, or an album
 * picture copied by copyToCache. It then finishes and hands the path to PhotoUtils.deliver, which
 * passes only non-null paths on, so a cancel, a denial or a failed copy reaches no listener.
 */
package com.jalsalia.vshhc.base.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.synerel.sdk.base.file.FileManagerUtils;
import com.jalsalia.vshhc.base.manager.CameraManager;
import com.jalsalia.vshhc.mine.permission.PermissionGetter;
import com.jalsalia.vshhc.mine.permission.PermissionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The window-less screen behind PhotoUtils.start: asks for the permission, opens the camera or the
 * album, and gives the photo's file path (an album picture is copied to the cache first) to
 * PhotoUtils.
 */
public class PhotoPickActivity extends Activity {

    static final String EXTRA_TYPE = "photo_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the permission prompt or picker is already running, so asking again
        // would open a second one; the recreated instance only waits for onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        // A launch without the extra falls back to the album.
        if (getIntent().getIntExtra(EXTRA_TYPE, PhotoSetting.TYPE_ALBUM) == PhotoSetting.TYPE_CAMERA) {
            PermissionModel.CAMERA.requestPermission(this, new PermissionGetter.OnGrantCallback() {
                @Override
                public void onGrant(boolean isGrant) {
                    if (isGrant) {
                        startCamera();
                    } else {
                        // Finishing without calling deliver reports nothing to the listener.
                        Toast.makeText(PhotoPickActivity.this, "请在设置中开启相机和读写手机存储权限，否则将会影响使用", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        } else {
            PermissionModel.ALBUM.requestPermission(this, new PermissionGetter.OnGrantCallback() {
                @Override
                public void onGrant(boolean isGrant) {
                    if (isGrant) {
                        CameraManager.getInstance().selectPhonePicture(PhotoPickActivity.this);
                    } else {
                        Toast.makeText(PhotoPickActivity.this, "请在设置中开启读写手机存储权限，否则将会影响使用", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            });
        }
    }

    private void startCamera() {
        try {
            // The capture target must exist as a file before the camera is started; if it cannot
            // be created or anything throws, the screen finishes without a result.
            File file = CameraManager.getInstance().createCameraFile();
            if (FileManagerUtils.createFile(file)) {
                CameraManager.getInstance().startImageCapture(this, file);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK) {
            // The camera result carries no data of its own, so the path is the file CameraManager
            // holds for the capture started in startCamera.
            if (requestCode == CameraManager.CAMERA_IMAGE) {
                File cameraFile = CameraManager.getInstance().getCameraFile();
                path = cameraFile == null ? null : cameraFile.getAbsolutePath();
            } else if (requestCode == CameraManager.PHONE_IMAGE && data != null && data.getData() != null) {
                path = copyToCache(data.getData());
            }
        }
        // The screen is finished before deliver, so whatever the listener opens comes up over the
        // calling page.
        finish();
        PhotoUtils.deliver(path);
    }

    private String copyToCache(Uri uri) {
        // A file URI already names a readable path and is returned without copying; other URIs,
        // such as content URIs, are streamed into the cache.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond timestamp gives each pick its own file, for example
        // picked_1700000000000.jpg, so an earlier pick is not overwritten.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and that case reports no path.
            if (in == null) {
                return null;
            }
            // Bytes are copied through an 8 KB buffer until read returns -1; try-with-resources
            // closes both streams on every exit.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
