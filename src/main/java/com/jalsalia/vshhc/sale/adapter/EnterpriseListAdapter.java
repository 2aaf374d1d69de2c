/*
 * Backs a list with two kinds of rows, chosen by each EnterpriseModelWrapper's type: a banner row
 * with an auto-scrolling pager of ads, and an image row showing one ad. getItemViewType returns
 * the wrapper's type, so the list only hands back a convertView inflated for the same type. For
 * this reason getView can reuse the holder stored under R.id.convertView with a plain cast. All
 * sizes come from the display width scaled against a design width of 750 units. A tap on an image
 * passes its SalesADDataItem to AdDispatchManager.dispatchAd.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.vp_autoscroll.AutoScrollViewPager;
import com.jalsalia.vshhc.base.widget.vp_indicator.LinePageIndicator;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class EnterpriseListAdapter extends HHCBaseAdapter {

    public final static int BANNER_TYPE = 0;
    public final static int LIST_TYPE = 1;

    /**
     * getViewTypeCount returns the length of this array, 2. BaseAdapter requires every wrapper
     * type to lie in 0..1, which matches these two constants.
     */
    final static int[] TYPES = new int[]{
            BANNER_TYPE, LIST_TYPE
    };

    /**
     * The caller's list is held by reference, so the caller must call notifyDataSetChanged after
     * changing it.
     */
    private final List<EnterpriseModelWrapper> mADDataItems;

    public EnterpriseListAdapter(Context context, List<EnterpriseModelWrapper> models) {
        super(context);
        this.mADDataItems = models;
    }

    @Override
    public int getCount() {
        return mADDataItems == null ? 0 : mADDataItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mADDataItems == null ? null : mADDataItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EnterpriseModelWrapper wrapper = (EnterpriseModelWrapper) getItem(position);
        View rootView = convertView;
        switch (wrapper.type) {
            case BANNER_TYPE:
                BannerHolder holder = null;
                if (convertView == null) {
                    holder = new BannerHolder();
                    rootView = mInflater.inflate(R.layout.adapter_enterprise_banner, null);
                    holder.autoScrollViewPager = (AutoScrollViewPager) rootView.findViewById(R.id.vp_sale_main_ad);
                    holder.linePageIndicator = (LinePageIndicator) rootView.findViewById(R.id.vp_sale_main_ad_indicator);

                    // The cast requires the pager's layout params to be RelativeLayout params, or
                    // null; with null, new params are built.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.autoScrollViewPager.getLayoutParams();
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    int imageWidth = AndroidUtils.getDisplayWidth();
                    // For example, a display width of 1080 gives a height of 1080*395/750 = 568
                    // after integer division, and a bottom padding of 1080*20/750 = 28.
                    int imageHeight = imageWidth * 395 / 750;
                    params.width = imageWidth;
                    params.height = imageHeight;
                    rootView.setPadding(0, 0, 0, AndroidUtils.getDisplayWidth() * 20 / 750);
                    holder.autoScrollViewPager.setLayoutParams(params);
                    // The holder is stored under an id key and read back from the same key for
                    // recycled rows.
                    rootView.setTag(R.id.convertView, holder);
                } else {
                    holder = (BannerHolder) rootView.getTag(R.id.convertView);
                }
                bindBannerView(holder, wrapper);

                break;
            case LIST_TYPE:
                ItemImageHolder stateHolder = null;
                if (convertView == null) {
                    stateHolder = new ItemImageHolder();
                    rootView = mInflater.inflate(R.layout.adapter_enterprise_image, null);
                    stateHolder.imageView = (ImageView) rootView.findViewById(R.id.imageView);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stateHolder.imageView.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    int imageWidth = AndroidUtils.getDisplayWidth();
                    // For example, a width of 1080 gives 1080*285/750 = 410 px, with the same 28
                    // px bottom margin as the banner.
                    int imageHeight = imageWidth * 285 / 750;
                    params.width = imageWidth;
                    params.height = imageHeight;
                    params.setMargins(0, 0, 0, AndroidUtils.getDisplayWidth() * 20 / 750);
                    stateHolder.imageView.setLayoutParams(params);
                    rootView.setTag(R.id.convertView, stateHolder);
                } else {
                    stateHolder = (ItemImageHolder) rootView.getTag(R.id.convertView);
                }
                bindImageView(stateHolder, wrapper);
                break;
        }
        return rootView;
    }

    private void bindBannerView(BannerHolder holder, EnterpriseModelWrapper wrapper) {
        // A new pager adapter is built on every bind, recycled rows included, so the pager always
        // shows the current wrapper's list.
        MainBannerAdapter adapter = new MainBannerAdapter(mContext);

        // Banner wrappers must carry a List<SalesADDataItem> in object. The cast is unchecked, so
        // a wrong type only fails later, when an element is read.
        List<SalesADDataItem> model = (List<SalesADDataItem>) wrapper.object;
        adapter.setData(model);

        holder.autoScrollViewPager.setAdapter(adapter);
        // The indicator and auto-scroll are used only when there are at least two pages. With one
        // page or none, the indicator is hidden.
        if (adapter.getCount() > 1) {
            holder.linePageIndicator.setViewPager(holder.autoScrollViewPager);
            holder.linePageIndicator.setVisibility(View.VISIBLE);
            holder.autoScrollViewPager.startAutoScroll();
        } else {
            holder.linePageIndicator.setVisibility(View.GONE);
        }
    }

    private void bindImageView(ItemImageHolder holder, EnterpriseModelWrapper wrapper) {
        // Image wrappers must carry a single SalesADDataItem in object.
        final SalesADDataItem item = (SalesADDataItem) wrapper.object;
        GlideUtils.loadImage(mContext, holder.imageView, item.imgFullPath, R.color.white, 0, false, false);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(mContext, item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        EnterpriseModelWrapper wrapper = mADDataItems.get(position);
        return wrapper.type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPES.length;
    }

    static class BannerHolder {
        AutoScrollViewPager autoScrollViewPager;
        LinePageIndicator linePageIndicator;
    }

    static class ItemImageHolder {
        ImageView imageView;
    }

    /**
     * type chooses the row kind (BANNER_TYPE or LIST_TYPE), and the class of object depends on it.
     */
    public static class EnterpriseModelWrapper {
        public Object object;
        public int type;
    }
}
