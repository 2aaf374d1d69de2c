/*
 * Shows a row of two ad images, left and right, taken from a two-item list. findView sizes both
 * images once from the display width, and bindView loads each item's picture and attaches its
 * click handler. A click passes the item to AdDispatchManager. Then, on a pool thread, it finds
 * the entry in MainCacheBean's recommend list with the same weight and fires a tracking event with
 * that entry's title. onClick runs the same dispatch-and-track steps for an item stored as the
 * clicked view's tag.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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

public class MainWelfareDoubleHolder implements BaseHolder<MainWelfareDoubleHolder>, View.OnClickListener {

    private SelectableRoundedImageView mLeftImage;
    private SelectableRoundedImageView mRightImage;

    /**
     * Fills the two image fields that bindView writes to, so it has to run first; sizing is done
     * here once per view rather than on every bind.
     */
    @Override
    public void findView(Context context, View itemView, View rootAdapterView) {
        mLeftImage = (SelectableRoundedImageView) itemView.findViewById(R.id.welfare_double_left);
        mRightImage = (SelectableRoundedImageView) itemView.findViewById(R.id.welfare_double_right);

        resizeImage(mLeftImage, true);
        resizeImage(mRightImage, false);
    }

    @Override
    public void bindView(Context context, MainWelfareDoubleHolder holder, WrapperModel model, MainAdapterExtra extra) {
        // The model's data must be a list of SalesADDataItem with at least two entries: index 0
        // feeds the left image and index 1 the right, and a shorter list throws
        // IndexOutOfBoundsException.
        List<SalesADDataItem> adDataItemList = (List<SalesADDataItem>) model.data;
        final SalesADDataItem leftData = adDataItemList.get(0);
        GlideUtils.loadImage(context, mLeftImage, leftData.imgFullPath, R.color.white, 0, false, false);
        // A fresh listener is set on each bind, so a recycled view captures the item bound now and
        // not an earlier one.
        mLeftImage.setOnClickListener(v -> {
            if (leftData == null) {
                return;
            }
            AdDispatchManager.dispatchAd(v.getContext(), leftData);
            // The title lookup and tracking event run off the calling thread, after the ad
            // dispatch has been started.
            ThreadPoolUtil.execute(new ProvityRunnable() {
                @Override
                public void job() {
                    String modulename = null;
                    // Any exception in the lookup or the event call, such as a null recommend
                    // list, is caught and dropped, so tracking problems never reach the click.
                    try {
                        List<SalesADDataItem> list = MainCacheBean.getMainCacheBean().mRecommendList;
                        for (SalesADDataItem item : list) {
                            // Entries are matched by weight alone, and the first equal weight
                            // wins; with no match, modulename stays null and no event fires.
                            if (leftData.weight == item.weight) {
                                modulename = item.pictitle;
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
        });

        final SalesADDataItem rightData = adDataItemList.get(1);
        GlideUtils.loadImage(context, mRightImage, rightData.imgFullPath, R.color.white, 0, false, false);
        mRightImage.setOnClickListener(v -> {
            if (rightData == null) {
                return;
            }
            AdDispatchManager.dispatchAd(v.getContext(), rightData);
            ThreadPoolUtil.execute(new ProvityRunnable() {
                @Override
                public void job() {
                    String modulename = null;
                    try {
                        List<SalesADDataItem> list = MainCacheBean.getMainCacheBean().mRecommendList;
                        for (SalesADDataItem item : list) {
                            if (rightData.weight == item.weight) {
                                modulename = item.pictitle;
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
        });
    }

    /**
     * Both images get the same size: padding is 20/750 of the display width, three paddings are
     * taken off, and the rest is split in two at a 275:375 height ratio. On a 1080-pixel display,
     * 21600/750 truncates to 28, width is (1080-84)/2 = 498 and height is 498*275/375 = 365; the
     * integer divisions truncate before Math.round sees the value.
     */
    private void resizeImage(SelectableRoundedImageView imageView, boolean isLeft) {
        imageView.setScaleable(true);

        int leftPadding = Math.round((AndroidUtils.getDisplayWidth() * 20) / 750);
        int width = Math.round((AndroidUtils.getDisplayWidth() - leftPadding * 3) / 2);
        int height = (width * 275) / 375;
        // The cast requires the image's parent to be a LinearLayout; when no params exist yet,
        // wrap-content params are created and then given the computed size.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        lp.height = height;
        // Only the outer side of each image gets a margin: left for the left image, right for the
        // right one.
        if (isLeft) {
            lp.leftMargin = leftPadding;
        } else {
            lp.rightMargin = leftPadding;
        }
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        // The item comes from the view's tag; a view with no tag does nothing.
        final SalesADDataItem item = (SalesADDataItem) v.getTag();

        if (item == null) {
            return;
        }

        AdDispatchManager.dispatchAd(v.getContext(), item);
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                String modulename = null;
                try {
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
}
