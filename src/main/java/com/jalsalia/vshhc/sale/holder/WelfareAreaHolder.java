/*
 * Binds one welfare-area list section: findView looks up the theme image, the title view, the
 * double-column grid and the single-column wrapper once, and bindView fills them from a
 * WelfareModel carried in the WrapperModel. The theme image is sized from the title ad's
 * image_size and then loaded from its imgFullPath. The grid and the single wrapper are each shown
 * only when their ad list is non-empty. Both receive the same title ad item along with their
 * lists.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.Scheme;
import net.tsz.afinal.db.utils.GlideUtils;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.base.widget.adview.WelfareAreaSingleWrapper;
import com.jalsalia.vshhc.base.widget.adview.WelfareDoubleAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

public class WelfareAreaHolder implements BaseHolder<WelfareAreaHolder> {

    private WelfareDoubleAdapter mAdapter;
    private ImageView imageTheme;
    private GridView mGridView;
    private View title;
    private WelfareAreaSingleWrapper welfareAreaSingleWrapper;

    @Override
    public void findView(Context mContext, View view, View rootView) {
        imageTheme = (ImageView) view.findViewById(R.id.welfare_theme);
        title = view.findViewById(R.id.title);
        mGridView = (GridView) view.findViewById(R.id.double_gridview);
        mAdapter = new WelfareDoubleAdapter(mContext);
        mGridView.setAdapter(mAdapter);
        welfareAreaSingleWrapper = (WelfareAreaSingleWrapper) view.findViewById(R.id.welfare_single);
        // Reuses the wrapper's existing params when present, so its other margins survive; a new
        // match-parent/wrap-content set is created only when the view has none.
        ViewGroup.MarginLayoutParams singleWrapperlayoutParams = (LinearLayout.LayoutParams) welfareAreaSingleWrapper.getLayoutParams();
        if (singleWrapperlayoutParams == null) {
            singleWrapperlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The bottom margin scales with screen width: a 1080px-wide display gives 20 * 1080 / 750
        // = 28.8, rounded to 29px.
        singleWrapperlayoutParams.bottomMargin = Math.round(20f * AndroidUtils.getDisplayWidth() / 750f);
        welfareAreaSingleWrapper.setLayoutParams(singleWrapperlayoutParams);
    }

    @Override
    public void bindView(Context mContext, WelfareAreaHolder holder, WrapperModel wrapperModel, Scheme mScheme, String mPageName) {
        // Expects wrapperModel.data to be a WelfareModel with a non-null titleADDataItem, because
        // its image_size is read straight away.
        WelfareModel model = (WelfareModel)wrapperModel.data;
        SalesADDataItem titleADDataItem = model.titleADDataItem;
        String imageSize = titleADDataItem.image_size;
        int height = SizeCalculateUtil.getHeight(imageSize);
        // A zero height leaves the image's current layout untouched. Otherwise the image spans the
        // full display width, and its height is that width times height / 750: with height 300 on
        // a 1080px display it becomes 432px.
        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = imageTheme.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = AndroidUtils.getDisplayWidth() * height / 750;
            layoutParams.width = AndroidUtils.getDisplayWidth();
            imageTheme.setLayoutParams(layoutParams);
        }
        GlideUtils.loadImage(mContext, imageTheme, titleADDataItem.imgFullPath, R.color.white, 0, false, false);
        // Both branches set visibility, so each bind shows or hides the grid and wrapper for this
        // model regardless of what a previous bind left.
        if (model.welfareDoubleModel != null && model.welfareDoubleModel.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            mAdapter.setList(model.welfareDoubleModel, titleADDataItem);
        } else {
            mGridView.setVisibility(View.GONE);
        }
        if (model.welfareSingleModel != null && model.welfareSingleModel.size() > 0) {
            welfareAreaSingleWrapper.setVisibility(View.VISIBLE);
            welfareAreaSingleWrapper.setGoodListData(model.goodListModel, titleADDataItem);
            welfareAreaSingleWrapper.setADDateItems(mContext, model.welfareSingleModel);
        } else {
            welfareAreaSingleWrapper.setVisibility(View.GONE);
        }
    }
}
