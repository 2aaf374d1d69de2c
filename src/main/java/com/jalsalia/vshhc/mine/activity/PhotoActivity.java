/*
 * Shows a bottom panel that lets the user pick an existing picture or take a photo, each only
 * after the matching permission is granted. The chosen image goes to a crop screen, and the crop
 * result goes back to the caller. Button clicks go to selectPicture or selectCamera. Results
 * return through onActivityResult. The camera and gallery results lead to goCropActivity, and the
 * crop result is passed to setResult with RESULT_CODE_PHOTO. The panel slides up on open and
 * slides down before the activity closes on cancel.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.synerel.sdk.base.file.FileManagerUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.manager.CameraManager;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.permission.PermissionGetter;
import com.jalsalia.vshhc.mine.permission.PermissionModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout animationView;
    /**
     * Request code for the crop screen, matched again in onActivityResult.
     */
    private final int CROP_IMG_CODE = 8193;
    /**
     * The caller reads this result code and the HEAD_PATH extra to get the cropped image's uri
     * string.
     */
    public static final int RESULT_CODE_PHOTO = 8195;
    public static String HEAD_PATH = "headPath";
    private Disposable mDisposable;
    private TranslateAnimation finishAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_bottom_dialog_layout);
        initView();
    }

    private void initView() {
        animationView = (LinearLayout) findViewById(R.id.photo_layout);
        findViewById(R.id.btn_photo_picture).setOnClickListener(this);
        findViewById(R.id.btn_photo_camera).setOnClickListener(this);
        findViewById(R.id.btn_photo_cancel).setOnClickListener(this);
        // Moves the panel from one full height of its own below its place (Y from 1 to 0, relative
        // to self) into place over 200 ms. setAnimation attaches it, so it plays when the view is
        // first drawn.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(200);
        animationView.setAnimation(translateAnimation);

        // This is the reverse slide, from the panel's place to one height below. fillAfter keeps
        // the panel at the end position, so it does not jump back while finish() runs in
        // onAnimationEnd.
        finishAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,1);
        finishAnimation.setDuration(300);
        finishAnimation.setFillAfter(true);
        finishAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_photo_picture:
                selectPicture();
                break;
            case R.id.btn_photo_camera:
                selectCamera();
                break;
            case R.id.btn_photo_cancel:
                // Cancel does not finish at once. The activity closes only when finishAnimation
                // ends.
                animationView.startAnimation(finishAnimation);
                break;
            default:break;
        }
    }


    private void selectPicture() {
        // The picture picker opens only after the album permission is granted. A denial shows a
        // toast that asks the user to turn on storage read/write in settings.
        PermissionModel.ALBUM.requestPermission(this, new PermissionGetter.OnGrantCallback() {

            @Override
            public void onGrant(boolean isGrant) {
                if (isGrant) {
                    CameraManager.getInstance().selectPhonePicture(PhotoActivity.this);
                } else {
                    ToastUtils.showToast("请在设置中开启读写手机存储权限，否则将会影响使用");
                }
            }
        });

    }

    private void selectCamera() {
        PermissionModel.CAMERA.requestPermission(this, new PermissionGetter.OnGrantCallback() {
            @Override
            public void onGrant(boolean isGrant) {
                if (isGrant) {
                    try {
                        // The photo file must be created before capture starts. If createFile
                        // returns false, nothing opens and no toast is shown.
                        File file = CameraManager.getInstance().createCameraFile();
                        if (FileManagerUtils.createFile(file)) {
                            CameraManager.getInstance().startImageCapture(PhotoActivity.this, file);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("无法创建照片文件，请稍后重试");
                    }
                } else {
                    ToastUtils.showToast("请在设置中开启相机和读写手机存储权限，否则将会影响使用");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored, for example when the user backs out of the
        // camera, the picker or the crop screen, and the panel stays open.
        if (resultCode == RESULT_OK) {
            // Request code 2001 is handled as the camera return. The photo is read from the file
            // CameraManager kept, not from the intent.
            if (requestCode == 2001) {
                System.out.println(CameraManager.CAMERA_IMG_PATH);
                File cameraFile = CameraManager.getInstance().getCameraFile();
                if (cameraFile != null && Uri.fromFile(cameraFile) != null) {
                    goCropActivity(Uri.fromFile(cameraFile));
                } else {
                    finish();
                }

            } else if (requestCode == 2002) {
                Uri mSrcUri = data.getData();
                if (mSrcUri != null) {
                    goCropActivity(mSrcUri);
                } else {
                    finish();
                }

            } else if (requestCode == CROP_IMG_CODE) {
                // The crop screen's output uri string is passed back unchanged under HEAD_PATH.
                String out = data.getStringExtra("output_img_uri");
                Intent intent = new Intent();
                intent.putExtra(HEAD_PATH, out);
                setResult(RESULT_CODE_PHOTO, intent);
                finish();
            }
        }
    }


    private void goCropActivity(Uri uri) {
        // Opens the crop screen through this custom action with a 200 by 200 output size and
        // scaling off. Its reply arrives with CROP_IMG_CODE.
        Intent intent = new Intent("android.intent.action.flower.CROP");
        intent.putExtra("src_img_uri", uri);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", false);
        startActivityForResult(intent, CROP_IMG_CODE);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including the cancel animation and each result branch, uses the
        // fade-out animator instead of the default exit transition.
        overridePendingTransition(0, R.animator.alpha_out_disappear);
    }

    @Override
    protected void onDestroy() {
        try {
            // Disposes only when a subscription is set and still live. Any throwable is logged so
            // that super.onDestroy still runs.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
