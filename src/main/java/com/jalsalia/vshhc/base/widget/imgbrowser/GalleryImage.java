/*
 * Stacks a full-size ScalableImage under a centered ProgressBar, so a caller loads a picture into
 * getImage() and calls hideProgress() once it is ready; clicks come from the inner image and are
 * passed on with this view as their source.
 */
package com.jalsalia.vshhc.base.widget.imgbrowser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class GalleryImage extends RelativeLayout {

	private ScalableImage img;
	private ProgressBar progress;

	public GalleryImage(Context context) {
		super(context);
		img = new ScalableImage(context);
		addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progress = new ProgressBar(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(progress, params);
	}

	public ImageView getImage() {
		return img;
	}

	public ProgressBar getProgress() {
		return progress;
	}

	public void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	@Override
	public void setOnClickListener(final OnClickListener l) {
		// 图片是ScalableImage处理click事件，这里把View event变成GalleryImage event
		if (l != null) {
			// ScalableImage only stores this wrapper and fires it after its single-tap delay; a
			// null listener is ignored, so an earlier one stays in place.
			img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					l.onClick(GalleryImage.this);
				}
			});
		}
	}
}
