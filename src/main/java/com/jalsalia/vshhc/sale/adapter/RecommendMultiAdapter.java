/*
 * Gives a ViewPager one image page per ad item, with side margins that depend on how many items
 * there are. Tapping a page sends its item to AdDispatchManager. setData swaps the list and
 * notifies. POSITION_NONE in getItemPosition forces every page to be rebuilt after each notify.
 * The same view object is added to the container, returned as the page key, and later removed in
 * destroyItem.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RecommendMultiAdapter extends PagerAdapter {
    private Context mContext;
    private List<SalesADDataItem> mADDataItems;

    public RecommendMultiAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SalesADDataItem> datas) {
        mADDataItems = datas;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Inflates from the container's context when no context was given to the constructor.
        if (mContext != null)
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_multi, null);
        else
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_recommend_multi, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        final SalesADDataItem item = mADDataItems.get(position);
        // Margin is in units of a 750-wide design. With one or two items it is 0; with three or
        // more it is 10.
        float margin = getCount() <= 2 ? 0 : 10f;
        // Scales the design margin to the screen width. For example, with a display 1080 wide:
        // 1080 * 10 / 750 = 14.4, which rounds to 14 px on each side.
        int mMarginPx = Math.round(AndroidUtils.getDisplayWidth() * margin / 750);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(mMarginPx, 0, mMarginPx, 0);
        imageView.setLayoutParams(layoutParams);

        GlideUtils.loadImage(mContext, imageView, item.imgFullPath, R.color.white, 0.0F, false, false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(mContext, item);
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mADDataItems == null ? 0 : mADDataItems.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
