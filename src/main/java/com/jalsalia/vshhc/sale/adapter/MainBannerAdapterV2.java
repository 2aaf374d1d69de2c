/*
 * Pager adapter for a banner carousel. Each page inflates an image layout and sizes the image to
 * the container's measured width and the height given by setHeight. It loads the ad image and
 * sends clicks to AdDispatchManager. setData only swaps the list reference and does not call
 * notifyDataSetChanged. Page objects are the views themselves, so isViewFromObject compares
 * identity and destroyItem removes the view.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainBannerAdapterV2 extends PagerAdapter {

    /**
     * Stays 0 until setHeight is called, so pages built before that get zero height.
     */
    private int computeHeight;// 轮播Banner显示的高度
    private List<SalesADDataItemV2> mADDataItems;
    private Context mContext;

    public MainBannerAdapterV2(Context context) {
        this.mContext = context;
    }

    public Object instantiateItem(final ViewGroup container, final int position) {
        View view;

        // Uses the container's context when none was passed in.
        if (mContext != null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.main_top_banner_image, null);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.main_top_banner_image, null);
        }
        final ImageView mImageView = (ImageView) view.findViewById(R.id.imageView);
        // A view inflated without a parent usually has no layout params, so new match-parent
        // params are made here.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (layoutParam == null) {
            layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The same params object goes to the image and to addView for the page root.
        layoutParam.width = container.getMeasuredWidth();
        layoutParam.height = computeHeight;
        mImageView.setLayoutParams(layoutParam);

        // position indexes mADDataItems directly, so the list must not change size without the
        // pager being told.
        final SalesADDataItemV2 salesADDataItem = mADDataItems.get(position);

        GlideUtils.loadImage(mContext, mImageView, salesADDataItem.adImage.adImageUrl, R.color.white, 0.0F, false, false);

        mImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(mContext, salesADDataItem);
            }
        });
        container.addView(view, layoutParam);
        return view;
    }


    public int getCount() {
        return mADDataItems == null ? 0 : mADDataItems.size();
    }

    public void setData(List<SalesADDataItemV2> adDataItems) {
        // Keeps the caller's list by reference.
        mADDataItems = adDataItems;
    }


    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setHeight(int height) {
        computeHeight = height;
    }


    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
