/*
 * Shows one ad image whose size and corner radius depend on the item's user extras, plus an arrow
 * whose visibility follows the model's hasExposedGood flag. findView turns on scaling once.
 * bindView lays out and loads the image and attaches a click handler. That handler dispatches the
 * ad and, on a pool thread, fires a tracking event with the title of the recommend-list entry of
 * equal weight.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.SelectableRoundedImageView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainWelfareSingleHolder implements BaseHolder<MainWelfareSingleHolder> {

    private SelectableRoundedImageView mSingleImage;
    private ImageView mArrowImage;

    @Override
    public void findView(Context context, View itemView, View rootAdapterView) {
        mSingleImage = (SelectableRoundedImageView) itemView.findViewById(R.id.welfare_single_imageView);
        mArrowImage = (ImageView) itemView.findViewById(R.id.welfare_single_arrow);
        mSingleImage.setScaleable(true);
    }

    @Override
    public void bindView(Context context, MainWelfareSingleHolder holder, WrapperModel model, MainAdapterExtra extra) {
        // The model must be a MainSingleWrapperModel whose data is a SalesADDataItem; a null item
        // skips layout, image loading and listener setup, but the arrow is still updated below.
        MainSingleWrapperModel singleModel = (MainSingleWrapperModel) model;
        final SalesADDataItem item = (SalesADDataItem) singleModel.data;
        // The cast requires a RelativeLayout parent; missing params are created with match-parent
        // width before being overwritten.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSingleImage.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        if (item != null) {
            int width = AndroidUtils.getDisplayWidth();
            int cornerRadiiDP = 4;
            // A user extra "type" of "1" selects a full-bleed banner with square corners: on a
            // 1080-pixel display it is 1080 wide and 1080*400/750 = 576 high, with no margins.
            if (item.userExtra != null && "1".equals(item.userExtra.get("type"))) {
                cornerRadiiDP = 0;
                lp.width = width;
                lp.height = (width * (200 * 2)) / 750;
                lp.leftMargin = 0;
                lp.bottomMargin = 0;
            } else {
                // Otherwise the image is an inset card with 4dp corners sized against a 750-wide
                // design: at 1080 pixels that is 1022 by 396, with 28-pixel left and bottom
                // margins after integer truncation.
                lp.width = (width * 710) / 750;
                lp.height = (width * 275) / 750;
                lp.leftMargin = (width * 20) / 750;
                lp.bottomMargin = (width * 20) / 750;
            }
            mSingleImage.setCornerRadiiDP(cornerRadiiDP, cornerRadiiDP, cornerRadiiDP, cornerRadiiDP);
            mSingleImage.setLayoutParams(lp);
            GlideUtils.loadImage(context, mSingleImage, item.imgFullPath, R.color.white, 0, false, false);

            mSingleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdDispatchManager.dispatchAd(v.getContext(), item);
                    ThreadPoolUtil.execute(new ProvityRunnable() {
                        @Override
                        public void job() {
                            String modulename = null;
                            try {
                                // The first recommend-list entry with the same weight supplies the
                                // title; no match or an empty title sends no event, and any
                                // exception in this job is swallowed.
                                List<SalesADDataItem> list = MainCacheBean.getMainCacheBean().mRecommendList;
                                for (SalesADDataItem item1 : list) {
                                    if (item.weight == item1.weight) {
                                        modulename = item1.pictitle;
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(modulename)) {
                                    CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_SHOUYE_TESHUGUANGGAOWEI, "mokuaibiaoti", modulename);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
        }

        mArrowImage.setVisibility(singleModel.hasExposedGood ? View.VISIBLE : View.GONE);
    }
}
