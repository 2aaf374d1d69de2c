/*
 * Looks up the goods-detail activity's views under a root view, fills the target's fields with
 * them, and sends each bound click to a no-argument handler on the target. The constructor finds
 * every required id and stores typed views in the target's fields. Each clickable view is also
 * kept in a private field, so unbind can later remove its listener. unbind may run only once: it
 * nulls the target's bound fields, then removes and drops every listener this object set.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.LoopOneGifImageView;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView;

public class V2GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields; null here means unbind has already run.
     */
    private V2GoodsDetailActivity target;

    /**
     * Each of these fields keeps a view that got a click listener, so unbind can detach it,
     * including views like the back button that no target field holds.
     */
    private View view7f0904be;

    private View view7f09045f;

    private View view7f09011b;

    private View view7f090129;

    private View view7f09044a;

    private View view7f090447;

    private View view7f090444;

    private View view7f090493;

    private View view7f09012f;

    /**
     * Searches from the window's decor view, so every id below must already be in the activity's
     * hierarchy or the first missing one throws.
     */
    public V2GoodsDetailActivity_ViewBinding(V2GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public V2GoodsDetailActivity_ViewBinding(final V2GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent and fails on a
        // view of another type; the quoted text names the field in that message.
        target.mShareActive = Utils.findRequiredViewAsType(source, R.id.btn_good_detail_share_active, "field 'mShareActive'", LoopOneGifImageView.class);
        // One view is both the goToTopView field and a click source, so it is also kept in
        // view7f0904be for unbind.
        view = Utils.findRequiredView(source, R.id.goto_top_view, "field 'goToTopView' and method 'onClickGotoTop'");
        target.goToTopView = view;
        view7f0904be = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until its
        // posted re-enable runs on the main thread, so a fast double tap calls onClickGotoTop
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGotoTop();
            }
        });
        target.titleBarLayout = Utils.findRequiredView(source, R.id.good_detail_action_bar, "field 'titleBarLayout'");
        target.anchorsLayout = Utils.findRequiredView(source, R.id.good_detail_title_bar_anchors, "field 'anchorsLayout'");
        target.mPullIv = Utils.findRequiredViewAsType(source, R.id.pull_anim_iv, "field 'mPullIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.good_detail_search_edt, "field 'mSearchView' and method 'onClickSearch'");
        target.mSearchView = view;
        view7f09045f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        target.lotteryFloatView = Utils.findRequiredViewAsType(source, R.id.good_detail_lottery_float, "field 'lotteryFloatView'", LotteryFloatView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.good_detail_bottomView, "field 'mBottomView'", ProductDetailsAddCartView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_collect, "field 'btnFav' and method 'onClickFav'");
        // castView checks that the found view is a TextView before it goes into btnFav; the
        // listener is set on the same uncast reference.
        target.btnFav = Utils.castView(view, R.id.btn_add_collect, "field 'btnFav'", TextView.class);
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFav();
            }
        });
        // The back button is bound only for its click, so no target field is set and view7f090129
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.btn_good_detail_back, "method 'onClickGoBack'");
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoBack();
            }
        });
        // The anchor views, the brand view and the menu view below follow the same click-only
        // pattern, each calling its own handler.
        view = Utils.findRequiredView(source, R.id.good_detail_anchor_recommend, "method 'onClickAnchorRecommend'");
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnchorRecommend();
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_anchor_dctImage, "method 'onClickAnchorDctImage'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnchorDctImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_anchor_baseInfo, "method 'onClickAnchorBaseInfo'");
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnchorBaseInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_bottom_brand, "method 'onClickBrandInfo'");
        view7f090493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBrandInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_header_menu, "method 'onClickMenu'");
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenu();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the lines below can
        // still null its members.
        V2GoodsDetailActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareActive = null;
        target.goToTopView = null;
        target.titleBarLayout = null;
        target.anchorsLayout = null;
        target.mPullIv = null;
        target.mSearchView = null;
        target.lotteryFloatView = null;
        target.mBottomView = null;
        target.btnFav = null;

        // The listeners are removed because each anonymous listener holds target; the views would
        // otherwise keep the activity reachable after unbind.
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
        view7f09045f.setOnClickListener(null);
        view7f09045f = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f090493.setOnClickListener(null);
        view7f090493 = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
    }
}
