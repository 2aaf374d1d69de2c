/*
 * Vertical list of full-width ad images, rebuilt from a list of SalesADDataItem on each setList
 * call. Each item gets its own inflated row, with an image height scaled from the item's
 * image_size to the screen width. Tapping an image sends the item stored in its tag to
 * AdDispatchManager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import net.tsz.afinal.db.utils.GlideUtils;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.base.widget.ScaleImageView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class OperationBigView extends LinearLayout{

	private LinearLayout mTabsContainer;

	public OperationBigView(Context context) {
		super(context);
		initView(context);
	}

	public OperationBigView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public OperationBigView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		mTabsContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mTabsContainer);
	}

	public void setList(Context context,List<SalesADDataItem> list) {
		// Clears the previous rows first, so repeated calls replace the rows instead of appending
		// to them.
		mTabsContainer.removeAllViews();
		for (SalesADDataItem item : list) {
			View view = View.inflate(getContext(), R.layout.main_adapter_item_price_area, null);
			ViewGroup.LayoutParams lp;

			int imgHeight = 0;
			imgHeight = SizeCalculateUtil.getHeight(item.image_size);
			ScaleImageView scaleImageView = (ScaleImageView) view.findViewById(R.id.imageView);
			// A zero height from SizeCalculateUtil leaves the layout's own image height untouched.
			if(imgHeight  != 0){
				lp = scaleImageView.getLayoutParams();
				if(lp == null){
					lp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				}
				// Scales from a 750-wide basis to the display width: imgHeight 300 on a 1080 px
				// display gives 1080 * 300 / 750 = 432. The integer division runs before
				// Math.round, so any fraction is already dropped.
				lp.height = Math.round(AndroidUtils.getDisplayWidth()*imgHeight/750);
				scaleImageView.setLayoutParams(lp);
			}

			scaleImageView.setScaleable(true);
			GlideUtils.loadImage(context,scaleImageView,item.imgFullPath,R.color.white,0,false,false);
			// The item travels in the tag, so the one shared listener below can serve every row.
			scaleImageView.setTag(item);
			scaleImageView.setOnClickListener(onClickListener);

			mTabsContainer.addView(view);
		}
		invalidate();
	}

	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads back the item set as this view's tag in setList.
			SalesADDataItem adItem = (SalesADDataItem) v.getTag();
			AdDispatchManager.dispatchAd(v.getContext(),adItem);
		}
	};

}
