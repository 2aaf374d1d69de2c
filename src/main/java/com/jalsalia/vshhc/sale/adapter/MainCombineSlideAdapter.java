/*
 * Pages through advertising banners, inflating one image page per item, loading its picture
 * through Glide with rounded corners and dispatching the ad when tapped. setData swaps the item
 * list, and getCount follows it, returning zero while no list is set. Each page view is also the
 * key object ViewPager uses to match and remove pages.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;
import net.tsz.afinal.db.utils.RoundedCornersTransform;

public class MainCombineSlideAdapter extends PagerAdapter {
    private Context mContext;
    private List<SalesADDataItemV2> mADDataItems;
    public MainCombineSlideAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Inflates with the container's context when the adapter was built without one.
        if (mContext != null) {
            // Inflated without a parent, so the view is attached by addView below.
            view = LayoutInflater.from(mContext).inflate(R.layout.main_combine_slide_image, null);
        }else{
            Context context = container.getContext();
            view = LayoutInflater.from(context).inflate(R.layout.main_combine_slide_image, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        final SalesADDataItemV2 item = mADDataItems.get(position);

        // 8dp corner radius, applied to all four corners.
        RoundedCornersTransform roundedCornersTransform=new RoundedCornersTransform(container.getContext(), AndroidUtils.dip2px(container.getContext(),8));
        roundedCornersTransform.setNeedCorner(true,true,true,true);

        // The URL comes from getImageUrl, but only when getAdImage is non-null; otherwise an empty
        // string is loaded.
        String imgurl = item.getAdImage() != null ? item.getImageUrl() : "";
        // URLs containing ".gif" are loaded as animated GIFs, decoded with ARGB_8888 preferred.
        if(!TextUtils.isEmpty(imgurl) && imgurl.contains(".gif")){
            Glide.with(mContext).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .load(GlideUtils.getGlideUrl(imgurl))
                    .apply(new RequestOptions().transform(roundedCornersTransform)).into(imageView);
        } else {
            Glide.with(mContext).load(GlideUtils.getGlideUrl(imgurl))
                    .apply(new RequestOptions().transform(roundedCornersTransform)).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(mContext,item);
        });
        
        // The page must be in the container before it is returned, and isViewFromObject relies on
        // the returned key being this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mADDataItems == null ? 0 : mADDataItems.size();
    }


    public void setData(List<SalesADDataItemV2> items)
    {
        // Stores the list without notifying the pager, so the caller must call
        // notifyDataSetChanged for a new count to take effect.
        mADDataItems = items;
    }
}
