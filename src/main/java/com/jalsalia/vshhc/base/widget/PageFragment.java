/*
 * One page of an image pager that shows the image at index pos of a URL list taken from the
 * fragment arguments. It falls back to a placeholder when the list is empty or missing. The base
 * fragment calls initView before initData, which reads the arguments and then loads the image.
 * GlideUtils downloads the image to a file, which is decoded down to the view's measured size.
 * Every failure path shows the error drawable. A tap opens the gallery at the same position only
 * when real URLs were supplied.
 */
package com.jalsalia.vshhc.base.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.activity.GalleryActivity;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.ImageScaleUtil;

import java.io.File;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class PageFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Argument keys, shared with whoever builds this fragment's Bundle; they are public and not
	 * final.
	 */
	public static String IMG_URL = "imgUrl";

	public static String IMG_POS = "imgPos";

	public static String IMG_MAKE_UP = "imgMakeUp";

	private ImageView imageView;

	private List<String> urls;

	private int pos;

	/**
	 * Stays true unless the arguments carry a list with at least one URL; a missing Bundle or a
	 * null list keeps the placeholder.
	 */
	private boolean isDefault = true;

	@Override
	protected void initView(View v) {
		imageView = (ImageView) v.findViewById(R.id.iv_viewpager_good_photo);
		imageView.setOnClickListener(this);
	}

	@Override
	protected void initData(View v, Bundle savedInstanceState) {
		initBundle();
		initData();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.fragment_good_detail_viewpage;
	}

	private void initBundle() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			urls = (List<String>) bundle.getSerializable(IMG_URL);
			pos = bundle.getInt(IMG_POS, 0);
			// Without this guard a Bundle lacking IMG_URL would leave urls null and the size check
			// would throw.
			if (urls != null)
				isDefault = urls.size() > 0 ? false : true;
		}
	}

	private void initData() {
		if (isDefault) {
			ImageScaleUtil.getsInstance().showScaledImageView(imageView,
					ImageScaleUtil.productListScaleOption);
			imageView.setImageResource(R.drawable.good_detail_image_error);
		} else if (!TextUtils.isEmpty(urls.get(pos))) {
			// A missing flag reads as false, so such pages take the FIT_XY path.
			Boolean isMakeUp = getArguments().getBoolean(IMG_MAKE_UP);
			// 美容类型和普通类型的要缩放的尺寸不同
			if (isMakeUp) {
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageScaleUtil.getsInstance().showScaledImageView(imageView,
						ImageScaleUtil.productDetailMakeUpScaleOption);
			} else {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageScaleUtil.getsInstance().showScaledImageView(imageView,
						ImageScaleUtil.productListScaleOption);
			}
			GlideUtils.downloadFile(getActivity(), urls.get(pos),new GlideUtils.ImageDownloadCallback(){

				@Override
				public void finish(File file) {
					try {
						// Sampling to the view's measured size keeps the decoded bitmap close to
						// the size it is drawn at.
						Bitmap bmp = BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
						if(bmp != null){
							imageView.setImageBitmap(bmp);
						}else{
							imageView.setImageResource(R.drawable.good_detail_image_error);
						}
						
					} catch (Exception e) {
						imageView.setImageResource(R.drawable.good_detail_image_error);
					}catch (OutOfMemoryError e) {
						imageView.setImageResource(R.drawable.good_detail_image_error);
						if (isAdded()) {
							LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
						}
					} catch (Throwable e) {
						imageView.setImageResource(R.drawable.good_detail_image_error);
					}
					
				}

				@Override
				public void loadError(Drawable variedSizeDrawable) {
					imageView.setImageResource(R.drawable.good_detail_image_error);
				}});
		}
	}

	@Override
	public void onClick(View v) {
		// Taps on the placeholder do nothing, because there is no list to open.
		if (!isDefault) {
			GalleryActivity.entryGallery(getActivity(), urls, pos);
			CpEvent.trig(CpBaseDefine.EVENT_CLICK_DETAILS_IMAGE);
		}
	}
}
