/*
 * Sets an ImageView's height from a ScaleOption: a fixed outputHeight when it is non-zero,
 * otherwise the view's width divided by scale.
 */
package com.jalsalia.vshhc.base.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageScaleUtil {
	
	/**
	 * Created eagerly at class load, so getsInstance normally returns this object.
	 */
	private static ImageScaleUtil sInstance = new ImageScaleUtil();
	/**
	 * Shared mutable instances, so a change to their fields affects every caller that uses them.
	 */
	public static ScaleOption productListScaleOption = new ScaleOption(0.8f);
	public static ScaleOption productDetailMakeUpScaleOption = new ScaleOption(0.8f);

	public static ImageScaleUtil getsInstance() {
		if (sInstance == null) {
			sInstance = new ImageScaleUtil();
		}
		return sInstance;
	}
	
	private ImageScaleUtil(){
		
	}
	
	/**
	 * 显示 根据比例处理的图片
	 *
	 * @param scaleOption
	 */
	public void showScaledImageView(final ImageView imageView, final ScaleOption scaleOption) {
		if (scaleOption.outputHeight == 0) {
			// Posted so the width is read after layout; a width of 800 with scale 0.8 gives a
			// height of 1000.
			imageView.post(new Runnable() {
				
				@Override
				public void run() {
					int height = (int) (imageView.getWidth() / scaleOption.scale);
					ViewGroup.LayoutParams params = imageView.getLayoutParams();
					params.height = height;
					imageView.setLayoutParams(params);
				}
			});
		}else{
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.height = scaleOption.outputHeight;
			imageView.setLayoutParams(params);
		}
	}
	
	public static class ScaleOption {
		public float scale = 2.4f;
		public int outputHeight = 0;

		public ScaleOption(float scale) {
			this.scale = scale;
		}
	}
}
