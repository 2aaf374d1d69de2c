/*
 * Shows one full-width ad image as a title banner. initView inflates the layout once and gives it
 * a default height from the display width; setList takes the first ad item, resizes from its
 * image_size, stores it as the view's tag and loads its image. The shared click listener reads the
 * tag back and hands the item to AdDispatchManager.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class OperationTitleView extends RelativeLayout {
    private View view;
    private ImageView imageView;
    public OperationTitleView(Context context) {
        super(context);
        initView(context);
    }

    public OperationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OperationTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating without a parent leaves the root with no layout params, so the null branch
        // below builds them.
        view = LayoutInflater.from(context).inflate(R.layout.main_adapter_operation_title, null);
        imageView = (ImageView)view.findViewById(R.id.operation_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = AndroidUtils.getDisplayWidth();
        // Default height scales with the display; e.g. 1080 px wide gives round(1080*86/750) = 124
        // px.
        layoutParams.height = Math.round(AndroidUtils.getDisplayWidth() * 86f / 750);
        view.setLayoutParams(layoutParams);
        addView(view);
    }
    public void setList(Context context, List<SalesADDataItem> list) {
        // An empty list leaves the banner unchanged; only the first item is shown.
        if (list.size() > 0) {
            final SalesADDataItem item = list.get(0);
            updateHeight(item);
            // The item is kept as the tag so the single shared listener can find which ad was
            // tapped.
            view.setTag(item);
            view.setOnClickListener(mOnAdClickListener);
            GlideUtils.loadImage(context, imageView, item.imgFullPath, R.color.white, 0, false, false);
        }
    }
    public void updateHeight(SalesADDataItem item) {
        int defaultHeight = 0;
        defaultHeight = SizeCalculateUtil.getHeight(item.image_size);
        // A zero height from image_size keeps the current height instead of collapsing the banner.
        if (defaultHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Integer math truncates; e.g. a height of 120 on a 1080 px display gives 1080*120/750 =
        // 172 px.
        layoutParams.height = AndroidUtils.getDisplayWidth() * defaultHeight / 750;
        view.setLayoutParams(layoutParams);
    }
    /**
     * Items without a tag are ignored on click.
     */
    private View.OnClickListener mOnAdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SalesADDataItem item = (SalesADDataItem) v.getTag();
            if (item != null) {
                AdDispatchManager.dispatchAd(OperationTitleView.this.getContext(), item);
            }
        }
    };

}
