/*
 * Pager adapter that builds one tappable ad image page per SalesADDataItem, sized to the pager's
 * measured size. Pages are built on demand in instantiateItem and removed in destroyItem. The page
 * view is also the key object, which isViewFromObject compares by identity. getItemPosition
 * returns POSITION_NONE, so each notifyDataSetChanged, including the one in setData, makes the
 * pager rebuild every page.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainBannerAdapter extends PagerAdapter {

    private Context mContext;

    private List<SalesADDataItem> mADDataItems;

    public MainBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mADDataItems == null ? 0 : mADDataItems.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // When no context was given, the container's context is used for inflating.
        if(mContext != null){
            view = LayoutInflater.from(mContext).inflate(R.layout.main_top_banner_image, null);
        }else{
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.main_top_banner_image, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // The page takes the container's current measured width and height.
        int imageWidth = container.getMeasuredWidth();
        int imageHeight = container.getMeasuredHeight();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);
        // Pages are only requested below getCount, which is 0 until setData supplies a list.
        final SalesADDataItem salesADDataItem = mADDataItems.get(position);
        GlideUtils.loadImage(mContext, imageView, salesADDataItem.imgFullPath,  R.color.white, 0, false, false);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(mContext, salesADDataItem);
            }
        });
        // The page is added with the same params used for the image.
        container.addView(view, params);
        return view;
    }

    /**
     * The list is kept by reference, and the pager is told to refresh at once.
     */
    public void setData(List<SalesADDataItem> mADDataItems) {
        this.mADDataItems = mADDataItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to rebuild all pages after any data
        // change.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
