/*
 * Binds the description activity's title bar and its two ad list views, and sends clicks on two
 * more views to onClickService and onClickReturnDetail. The constructor needs all five ids under
 * the root and throws on the first missing one. unbind reverses this once, nulling the three
 * target fields and removing both listeners; a second call throws.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.CommonAdListView;

public class V2GoodsDetailDescriptionActivity_ViewBinding implements Unbinder {
    private V2GoodsDetailDescriptionActivity target;

    private View view7f090454;

    private View view7f090c06;

    /**
     * The root is the window's decor view, so the layout must already be set on the activity.
     */
    public V2GoodsDetailDescriptionActivity_ViewBinding(V2GoodsDetailDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public V2GoodsDetailDescriptionActivity_ViewBinding(final V2GoodsDetailDescriptionActivity target, View source) {
        this.target = target;

        View view;
        target.sdkTitleBar = Utils.findRequiredViewAsType(source, R.id.sdk_titlebar, "field 'sdkTitleBar'", SDKTitleBar.class);
        target.mAboutHHCListView = Utils.findRequiredViewAsType(source, R.id.product_detail_description_layout, "field 'mAboutHHCListView'", CommonAdListView.class);
        target.mKnowMoreListView = Utils.findRequiredViewAsType(source, R.id.product_detail_know_more_layout, "field 'mKnowMoreListView'", CommonAdListView.class);
        // Neither clickable view is stored on the target; view7f090454 and view7f090c06 hold them
        // only so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.good_detail_info_service_layout, "method 'onClickService'");
        view7f090454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickService();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_return_detail, "method 'onClickReturnDetail'");
        view7f090c06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReturnDetail();
            }
        });
    }

    @Override
    public void unbind() {
        V2GoodsDetailDescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.sdkTitleBar = null;
        target.mAboutHHCListView = null;
        target.mKnowMoreListView = null;

        // Each listener captures target, so it is removed before the reference is dropped.
        view7f090454.setOnClickListener(null);
        view7f090454 = null;
        view7f090c06.setOnClickListener(null);
        view7f090c06 = null;
    }
}
