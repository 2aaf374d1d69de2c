/*
 * Shows a full-width title image whose height is scaled from the item's image_size onto a
 * 750-unit-wide design, then loads the picture.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainWelfareTitleHolder implements BaseHolder<MainWelfareTitleHolder> {

    private ImageView mTitleImage;

    @Override
    public void findView(Context context, View itemView, View rootAdapterView) {
        mTitleImage = (ImageView) itemView.findViewById(R.id.welfare_theme);
    }

    @Override
    public void bindView(Context context, MainWelfareTitleHolder holder, WrapperModel model, MainAdapterExtra extra) {
        // The model's data must be a non-null SalesADDataItem.
        SalesADDataItem item = (SalesADDataItem) model.data;
        int height = SizeCalculateUtil.getHeight(item.image_size);
        // A height of 0 leaves the existing layout params untouched, so the image keeps its
        // current size; otherwise a height of 120 on a 1080-pixel display gives 1080 by
        // 1080*120/750 = 172 after truncation.
        if (height != 0) {
            ViewGroup.LayoutParams lp = mTitleImage.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.height = (AndroidUtils.getDisplayWidth() * height) / 750;
            lp.width = AndroidUtils.getDisplayWidth();
            mTitleImage.setLayoutParams(lp);
        }
        GlideUtils.loadImage(context, mTitleImage, item.imgFullPath, R.color.white, 0, false, false);
    }
}
