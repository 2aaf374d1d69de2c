/*
 * Starts the system camera or a photo picker for a result and keeps the state needed when the
 * result returns. createCameraFile makes a temporary .jpg and remembers it, so getCameraFile can
 * hand it back after a CAMERA_IMAGE result. startImageCapture asks the camera to write into the
 * file it is given. selectPhonePicture tries the gallery pick first and, if that cannot start, the
 * document picker, recording in isDefault which one served the PHONE_IMAGE request. The single
 * shared instance carries this state from the call to its result.
 */
package com.jalsalia.vshhc.base.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 调用相机拍摄照片功能
 * 
 */
public class CameraManager {
	public static final int CAMERA_IMAGE = 2001;
	public static final int PHONE_IMAGE = 2002;
	public static final String CAMERA_IMG_PATH = Environment.getExternalStorageDirectory().getPath() + "/flower_camera.jpg";
	private static CameraManager instance = new CameraManager();
	private File cameraFile;
	private boolean isDefault = true;

	private CameraManager(){

	}

	public static CameraManager getInstance(){
		return instance;
	}

	/**
	 * 启动相机功能
	 * @param activity
	 */
	public void startImageCapture(Activity activity, File file){
		try {
			Uri tempUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				tempUri = FileProvider.getUriForFile(activity, "com.jalsalia.vshhc.filepFrovider", file);
			}else {
				tempUri = Uri.fromFile(file);
			}
			Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
			activity.startActivityForResult(getImageByCamera, CAMERA_IMAGE);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	public File createCameraFile() throws IOException{
		// The file goes in the default temp directory with the current time as its prefix; the
		// field is overwritten, so only the latest file is remembered.
		File resultFile = cameraFile = File.createTempFile(System.currentTimeMillis()+"", ".jpg");
		return resultFile;
	}

	public File getCameraFile(){
		return cameraFile;
	}
	/**
	 * 启动相册功能
	 * @param activity
	 */
	public void selectPhonePicture(Activity activity){
		Intent phoneIntent = new Intent();
		phoneIntent.setAction(Intent.ACTION_PICK);
		phoneIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		try {
			activity.startActivityForResult(phoneIntent, PHONE_IMAGE);
			isDefault = true;
		}catch (Throwable e){
			try{
				// The fallback exists only from KitKat, where ACTION_OPEN_DOCUMENT was added;
				// older devices get no picker.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
					phoneIntent = new Intent();
					phoneIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
					phoneIntent.addCategory(Intent.CATEGORY_OPENABLE);
					phoneIntent.setType("image/*");
					activity.startActivityForResult(phoneIntent, PHONE_IMAGE);
					isDefault = false;
				}
			}catch (Throwable ee){
				ee.printStackTrace();
			}
		}
	}

	/**
	 * 是否是系统默认打开相册
	 * @return
	 */
	public boolean getType(){
		return isDefault;
	}
}
