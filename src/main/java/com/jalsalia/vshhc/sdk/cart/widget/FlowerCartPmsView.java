/*
 * Binds one promotion group row of the cart list: a supplier tag, a group-level checkbox and an
 * activity banner with an optional link to the activity's goods list. setData reads the group from
 * the provider's wrapper. It then asks CartCreator's cart manager and controller for supplier
 * info, stock state, selection sets and edit mode, so the row shows shared cart state as of bind
 * time rather than keeping its own. While editing, the checkbox acts on the edit selection set;
 * otherwise it acts on the checkout check state. findView has to run before any binding, which the
 * constructor does right after inflating.
 */
package com.jalsalia.vshhc.sdk.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCartActiveParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sdk.cart.provider.V4CartPmsProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlowerCartPmsView extends LinearLayout {
    /**
     * Kept for the controller calls and the activity launch made from click listeners.
     */
    Context mContext;
    TextView tvSupplier;
    ImageView ivCheckbox;
    TextView mActiveText;
    View contentTip;
    TextView tvTip;
    ImageView ivTip;
    TextView mActiveTypeTv;
    View activeLayout;


    /**
     * Inflates the row layout and attaches it as a child of this LinearLayout, then binds the
     * child views.
     */
    public FlowerCartPmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.include_cart_pms_item_view, this, true);
        findView();
    }

    /**
     * Fills the row from the wrapper and installs click listeners. The listeners capture values
     * computed here, so the row must be bound again after any cart change for a later click to act
     * on current state.
     */
    public void setData(final V4CartPmsProvider.DataWrapper dataWrapper) {
        final PmsGroup pmsGroup = dataWrapper.pmsGroup;
        final CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        SupplierInfo supplier = null;
        if (cartInfo != null) {
            if (cartInfo.supplierGroup != null) {
                // The supplier map is keyed by the group's supplierId; a missing key leaves
                // supplier null, which leads to the cleared tag below.
                supplier = cartInfo.supplierGroup.get(pmsGroup.supplierId);
            }
            // When the cart has no supplier entry for this group, the tag text is cleared.
            if (cartInfo.supplierGroup != null && supplier != null) {
                // Suppliers flagged by isHaitaoSupplier get the purple "海淘" tag and the rest get
                // the green "自营" tag, each with a matching corner background.
                if (supplier.isHaitaoSupplier()) {
                    tvSupplier.setText("海淘");
                    tvSupplier.setTextColor(Color.parseColor("#a875ff"));
                    tvSupplier.setBackgroundResource(R.drawable.cart_supplier_corner_a875ff);
                } else {
                    tvSupplier.setText("自营");
                    tvSupplier.setTextColor(Color.parseColor("#37B49B"));
                    tvSupplier.setBackgroundResource(R.drawable.cart_supplier_corner_37b49b);
                }
            } else {
                tvSupplier.setText("");
            }
        } else {
            tvSupplier.setText("");
        }


        // The tag's visibility comes only from the wrapper, regardless of whether any text was set
        // above.
        tvSupplier.setVisibility(dataWrapper.showSupplier ? VISIBLE : GONE);

        // Edit mode is read once here; the tip click listeners read it again because the mode can
        // change while this binding is on screen.
        final boolean isEditting = CartCreator.getCartController().isEditting();
        if (isEditting) {
            // Starts true, so a group with null sizeIds or only out-of-stock items shows as fully
            // selected.
            boolean isAllSelected = true;
            if (pmsGroup.sizeIds != null) {
                for (String sizeId : pmsGroup.sizeIds) {
                    V2GoodsModel model = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                    // Only in-stock items (stockState 0) count, so an unselected out-of-stock item
                    // does not clear the flag. Example: sizeIds A, B, C with B out of stock and A,
                    // C selected gives true.
                    if (model != null && model.stockState == 0) {
                        if (isAllSelected && CartCreator.getCartManager().getSelectGoods().contains(sizeId)) {
                        } else {
                            isAllSelected = false;
                        }
                    }
                }
            }
            ivCheckbox.setSelected(isAllSelected);
            ivCheckbox.setImageResource(R.drawable.selector_cart_checkbox_red);
            final boolean finalIsAllSelected = isAllSelected;
            // Toggles the whole group in the edit selection set, out-of-stock ids included, then
            // broadcasts CART_REFRESH so receivers can redraw from the new set.
            ivCheckbox.setOnClickListener(v -> {
                if (pmsGroup.sizeIds == null) {
                    return;
                }
                if (finalIsAllSelected) {
                    CartCreator.getCartManager().getSelectGoods().removeAll(pmsGroup.sizeIds);
                } else {
                    CartCreator.getCartManager().getSelectGoods().addAll(pmsGroup.sizeIds);
                }
                LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
            });
        } else {
            boolean isAllChecked = true;
            // In normal mode the checkbox is usable only if at least one item is in stock;
            // otherwise it shows the unable icon and is disabled.
            boolean isEnable = isFavEnabled(pmsGroup);
            ivCheckbox.setImageResource(isEnable ? R.drawable.selector_cart_checkbox : R.mipmap.icon_cart_checkbox_unable);
            if (isEnable) {
                if (pmsGroup.sizeIds != null) {
                    for (String sizeId : pmsGroup.sizeIds) {
                        V2GoodsModel model = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                        if (model != null && model.stockState == 0) {
                            // Same in-stock-only rule as edit mode, but checked against the
                            // checkout set from getCheckGoodsMap.
                            if (isAllChecked && CartCreator.getCartManager().getCheckGoodsMap().contains(sizeId)) {
                            } else {
                                isAllChecked = false;
                            }
                        }
                    }
                }
                ivCheckbox.setSelected(isAllChecked);
            }
            ivCheckbox.setEnabled(isEnable);
            final boolean finalIsAllChecked = isAllChecked;
            // Unlike edit mode, this passes only in-stock ids to the controller, so out-of-stock
            // items are not touched here. Example: A in stock and checked, B out of stock gives
            // finalIsAllChecked true, and a click clears only A.
            ivCheckbox.setOnClickListener(v -> {
                if (finalIsAllChecked) {
                    CartCreator.getCartController().clearCheckGoods(mContext, getEnableSizeIds(pmsGroup));
                } else {
                    CartCreator.getCartController().checkAllGoods(mContext, getEnableSizeIds(pmsGroup));
                }

            });

        }
        final CartActiveWrapper activeInfo = pmsGroup.activeInfo;
        mActiveText.setText(activeInfo != null ? activeInfo.displayTitle : "");
        // The type label and tip appear only for actPiece 1 or 2; a missing activity or any other
        // value goes to the outer else below.
        if (activeInfo != null && (activeInfo.actPiece == 1 || activeInfo.actPiece == 2)) {
            mActiveTypeTv.setVisibility(VISIBLE);
            activeLayout.setVisibility(VISIBLE);
            final String type = activeInfo.activeType;
            // Stays -1 when activeType is null or not numeric, which falls to the default case and
            // hides the type label.
            int activeType = -1;
            try {
                activeType = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                LogUtils.verbose("活动出现暂不支持的类型！");
            }
            // Codes 1, 2, 3 and 12 pick the gift, reduce, discount and optional label strings; any
            // other code hides the label.
            switch (activeType) {
                case 1:
                    mActiveTypeTv.setText(R.string.cart_active_gift_type);
                    break;
                case 2:
                    mActiveTypeTv.setText(R.string.cart_active_reduce_type);
                    break;
                case 3:
                    mActiveTypeTv.setText(R.string.cart_active_discount_type);
                    break;
                case 12:
                    mActiveTypeTv.setText(R.string.cart_active_optional);
                    break;
                default:
                    mActiveTypeTv.setVisibility(GONE);
                    break;
            }
            // actPiece 1 shows the red "去凑单" link and actPiece 2 the grey "再逛逛" link. Both open
            // the same goods list, send the same statistics and are hidden while editing.
            if (activeInfo.actPiece == 1) {
                contentTip.setVisibility(isEditting ? GONE : VISIBLE);
                ivTip.setImageResource(R.mipmap.ic_cart_coudan_arrow_dd2628);
                tvTip.setText("去凑单");
                tvTip.setTextColor(Color.parseColor("#dd2628"));
                contentTip.setOnClickListener(v -> {
                    // Checked again at click time because the row may have been bound outside edit
                    // mode and the mode changed since.
                    if (CartCreator.getCartController().isEditting()) {
                        return;
                    }
                    CartCreator.getCartController().resetDeleteStatus();
                    // Opens the goods list for this activity through activeNo, with the cart
                    // promotion list flag set.
                    V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                    extra.isCartPMSList = true;
                    extra.actId = activeInfo.activeNo;
                    extra.mOriginPage = "commodity_detail";

                    V2GoodsListActivity.startMe(mContext, extra);
                    // Statistics use their own codes: activeType "3" reports "1", "2" reports "2",
                    // and anything else reports an empty string. An empty needToBuyMore is
                    // reported as "0".
                    String mCpActiveType = "";
                    if ("3".equals(activeInfo.activeType))
                        mCpActiveType = "1";
                    else if ("2".equals(activeInfo.activeType))
                        mCpActiveType = "2";

                    CpUtils.cpClickPmsCart(mCpActiveType, activeInfo.displayTitle, TextUtils.isEmpty(activeInfo.needToBuyMore) ? "0" : activeInfo.needToBuyMore);
                    StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_active, new ActiveCartActiveParam("1"));
                });
            } else if (activeInfo.actPiece == 2) {
                contentTip.setVisibility(isEditting ? GONE : VISIBLE);

                tvTip.setText("再逛逛");
                tvTip.setTextColor(Color.parseColor("#333333"));
                ivTip.setImageResource(R.mipmap.ic_cart_coudan_arrow_333333);
                contentTip.setOnClickListener(v -> {
                    if (CartCreator.getCartController().isEditting()) {
                        return;
                    }
                    CartCreator.getCartController().resetDeleteStatus();
                    V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                    extra.isCartPMSList = true;
                    extra.actId = activeInfo.activeNo;
                    extra.mOriginPage = "commodity_detail";
                    V2GoodsListActivity.startMe(mContext, extra);
                    String mCpActiveType = "";
                    if ("3".equals(activeInfo.activeType))
                        mCpActiveType = "1";
                    else if ("2".equals(activeInfo.activeType))
                        mCpActiveType = "2";

                    CpUtils.cpClickPmsCart(mCpActiveType, activeInfo.displayTitle, TextUtils.isEmpty(activeInfo.needToBuyMore) ? "0" : activeInfo.needToBuyMore);
                    StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_active, new ActiveCartActiveParam("1"));
                });
            } else {
                contentTip.setVisibility(GONE);
                setOnClickListener(v -> {
                    CartCreator.getCartController().resetDeleteStatus();
                });
            }
        } else {
            // With no qualifying activity the tip and type label are hidden, and the banner stays
            // visible only when the supplier tag is shown.
            contentTip.setVisibility(GONE);
            mActiveTypeTv.setVisibility(GONE);
            if (!dataWrapper.showSupplier) {
                activeLayout.setVisibility(GONE);
            } else {
                activeLayout.setVisibility(VISIBLE);
            }

        }

    }

    /**
     * Collects the group's in-stock size ids (stockState 0) in their original order, resolving
     * each through the cart manager. This is the list the normal-mode checkbox checks or clears.
     */
    private List<String> getEnableSizeIds(PmsGroup pmsGroup) {
        List<String> enableSizeIds = new ArrayList<>();
        for (String sizeId : pmsGroup.sizeIds) {
            V2GoodsModel model = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
            if (model != null && model.stockState == 0) {
                enableSizeIds.add(sizeId);
            }
        }
        return enableSizeIds;
    }

    /**
     * True when at least one size id resolves to an in-stock goods model; a null group, null
     * sizeIds or an empty list gives false. The loop keeps going after a hit, but the flag never
     * turns back to false.
     */
    public boolean isFavEnabled(PmsGroup pmsGroup) {
        boolean hasEnable = false;
        if (pmsGroup != null && pmsGroup.sizeIds != null) {
            for (String sizeId : pmsGroup.sizeIds) {
                V2GoodsModel model = CartCreator.getCartManager().getGoodsBySizeId(sizeId);
                if (hasEnable || (model != null && model.stockState == 0)) {
                    hasEnable = true;
                }
            }
        }
        return hasEnable;
    }

    /**
     * Looks up child views inside the inflated row layout, so it must run after inflate for the
     * ids to be found.
     */
    private void findView() {
        activeLayout = findViewById(R.id.item_cart_pms_active);
        tvSupplier = (TextView) findViewById(R.id.item_cart_pms_supplier);
        ivCheckbox = (ImageView) findViewById(R.id.item_cart_pms_checkbox);
        mActiveTypeTv = (TextView) findViewById(R.id.item_cart_pms_type);
        mActiveText = (TextView) findViewById(R.id.item_cart_pms_content);
        contentTip = findViewById(R.id.item_cart_pms_more);
        tvTip = (TextView) findViewById(R.id.item_cart_pms_more_tv);
        ivTip = (ImageView) findViewById(R.id.item_cart_pms_more_iv);
    }
}
