/*
 * Image view that shows a product's defect image with 12.5dp rounded corners, loading it at most
 * once per view. setFaultStatement needs both a defect name and an image URL before it loads
 * anything.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailFaultImageView extends AppCompatImageView {
    boolean hasInit = false;
    public GoodsDetailFaultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFaultStatement(final V2GoodsDetail goodDetail) {
        if (goodDetail == null) {
            return;
        }
        if (hasInit) {
            return;
        }
        // The flag is set before the data check, so a first call without defect data still uses up
        // the single load and later calls return early.
        hasInit = true;
        // defectiveName only decides whether to load; it is not shown. The view stays empty when
        // either field is empty.
        if (goodDetail != null &&
                !TextUtils.isEmpty(goodDetail.baseInfo.defectiveName) &&
                !TextUtils.isEmpty(goodDetail.baseInfo.defectiveImgUrl)) {
            GlideUtils.loadRoundCornersImage(getContext(), goodDetail.baseInfo.defectiveImgUrl, this, R.color.white, R.color.white,
                    AndroidUtils.dip2px(getContext(), 12.5f), true, true, true, true, getContext().getResources().getColor(R.color.app_bg));
        }
    }
}
