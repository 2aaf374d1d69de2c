/*
 * Feeds a list of discount-activity products into an Android list view, reusing row views through
 * a ViewHolder and binding each row from its product plus one shared activity state. bindView
 * picks one of three layouts from the product's stockStatus and then adjusts prices, badges and
 * buttons for the current state: Before, Start, Freeze, Lowest, End or any other. The pin button
 * reorders the product list in place, keeps pinned products ahead of the rest, and mirrors the
 * pinned ids as a comma-separated string stored through AgioFileManagerUtils. Row, more and
 * add-to-cart clicks all arrive at this adapter's onClick, which reads the product from the
 * clicked view's tag.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.AgioActInfo;
import com.jalsalia.vshhc.base.network.results.AgioActProductList;
import com.jalsalia.vshhc.base.utils.AgioFileManagerUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.SizeStringFilter;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.ProgressBarLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.GoodDetailActivity;
import com.jalsalia.vshhc.sale.controller.AgioActController;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.util.ArrayList;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Acts as the click listener for its own row views, so one listener instance serves every row and
 * the product is looked up from the view's tag at click time instead of being captured.
 */
public class AgioActAdapter extends HHCBaseAdapter implements View.OnClickListener {
    /**
     * Activity state shared by every row. getAgioStateInfo fills it lazily, or
     * setCurrentAgioStateInfo pushes it in, and it is kept until replaced.
     */
    private AgioActController.AgioStateInfo mCurrentAgioStateInfo;
    /**
     * Held by reference, not copied. Pinning and unpinning remove and re-insert entries, so the
     * caller's list is reordered as well. A null list is treated as empty by getCount.
     */
    private ArrayList<AgioActProductList.AgioActProduct> mProducts;

    /**
     * Optional. When it is null, add-to-cart clicks are ignored.
     */
    private AddToCartOnClickListener addToCartOnClickListener;


    public AgioActAdapter(Context context, ArrayList<AgioActProductList.AgioActProduct> data) {
        // Chains to the context-only constructor before it stores the list.
        this(context);
        mProducts = data;
    }

    public AgioActAdapter(Context context) {
        super(context);
    }

    public void setAddToCartOnClickListener(AddToCartOnClickListener addToCartOnClickListener) {
        this.addToCartOnClickListener = addToCartOnClickListener;
    }

    /**
     * Reports true only when state info exists and its current state is End. A missing state
     * counts as not ended, so row clicks still open details.
     */
    private boolean isAgioActiveEnd() {
        AgioActController.AgioStateInfo stateInfo = getAgioStateInfo();
        if (stateInfo != null) {
            return stateInfo.currentState == AgioActController.State.End;
        }
        return false;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list shows no rows instead of failing.
        return mProducts == null ? 0 : mProducts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list has been set. When a list is present, an out-of-range position
        // still throws from ArrayList.get.
        return mProducts == null ? null : mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever pinning reorders the list.
        return position;
    }

    /**
     * Label shown on the more button in the Start state while segmentAgio is 1 or more.
     */
    private static final String sWillAgio = "即将降价";
    private static final String sImmediateBuy = "立即抢购";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgioActProductList.AgioActProduct agioActProduct = null;
        // The bounds check keeps a position past the end of the list from throwing. Such a row is
        // returned without binding.
        if (mProducts != null && position < mProducts.size()) {
            agioActProduct = mProducts.get(position);
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_agio_active, null);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.progressBarLayout = (ProgressBarLayout) convertView.findViewById(R.id.progressBarLayout);
            holder.productUniqueSize = (TextView) convertView.findViewById(R.id.product_unique_size);
            holder.productNameText = (TextView) convertView.findViewById(R.id.product_name);
            holder.topBtn = (ImageView) convertView.findViewById(R.id.topButton);
            holder.productImg = (ImageView) convertView.findViewById(R.id.product_img);
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.marketPrice);
            holder.marketPriceLabelText = (TextView) convertView.findViewById(R.id.marketPriceLabel);
            holder.moreText = (TextView) convertView.findViewById(R.id.more);
            holder.bottomPriceText = (TextView) convertView.findViewById(R.id.bottomPrice);
            holder.savedMoneyText = (TextView) convertView.findViewById(R.id.saveMoney);
            holder.selloutImg = (ImageView) convertView.findViewById(R.id.product_sellout);
            holder.leavingOneImg = (ImageView) convertView.findViewById(R.id.agio_leaving_one);
            holder.dealImg = (ImageView) convertView.findViewById(R.id.deal_image);
            holder.dealMoneyLabelText = (TextView) convertView.findViewById(R.id.dealMoneyLabel);
            holder.dealMoneyText = (TextView) convertView.findViewById(R.id.dealMoney);
            holder.freezeText = (TextView) convertView.findViewById(R.id.freeze_text);

            holder.addCartImgae = (ImageView) convertView.findViewById(R.id.image_add_cart);

            // setFlags replaces every paint flag, so anti-aliasing is turned back on right after.
            // Both are set once per created view because the paint stays with the recycled
            // TextView.
            holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划横线
            holder.marketPriceText.getPaint().setAntiAlias(true);// 设置画笔的锯齿效果
            // Click listeners are attached only when the view is created. Later binds only change
            // the tags these listeners read.
            holder.layout.setOnClickListener(this);
            holder.addCartImgae.setOnClickListener(this);
            // The holder is stored under a resource-id key, which leaves the view's plain tag
            // free.
            convertView.setTag(R.id.convertView, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.convertView);
        }

        if (agioActProduct != null) {
            bindView(holder, agioActProduct);
        }
        return convertView;

    }

    /**
     * Binds one row. It returns without touching the views when no state info can be obtained.
     * Otherwise it sets the leaving-one badge, the stock-specific layout, the pin button, the
     * image, the size and the title. Last, it tags the row with the product so a row click can
     * find it. A product without agioActInfo gets only the tag, and its other views keep what the
     * recycled row showed.
     */
    private void bindView(ViewHolder holder, final AgioActProductList.AgioActProduct product) {
        AgioActInfo agioActInfo = product.agioActInfo;
        if (agioActInfo != null) {
            final AgioActController.AgioStateInfo stateInfo = getAgioStateInfo();
            // Without a state, none of the three stock layouts can decide what to show, so nothing
            // is bound, not even the row tag.
            if (stateInfo == null) {
                return;
            }

            // Only a stock of exactly 1 shows the leaving-one badge. The has-chance and sold-out
            // layouts hide it again afterwards, and so does the End state of the selling layout.
            if (product.stock == 1) {
                holder.leavingOneImg.setVisibility(View.VISIBLE);
            } else {
                holder.leavingOneImg.setVisibility(View.GONE);
            }
            // Status 0 gets the full selling layout and 2 gets the has-chance layout. Every other
            // value, including 1, 3 and 6, falls through to the sold-out layout.
            if (agioActInfo.stockStatus == 0) {  //0 在售 1无货 2有货不能购买
                bindViewSellState(holder, product, stateInfo);
            } else if (agioActInfo.stockStatus == 2) {
                bindViewHasChanceState(holder, product, stateInfo);
            } else {
                bindViewSelloutState(holder, product, stateInfo);
            }
            // The pin button has three modes. Pinned rows can unpin, statuses 1, 6 and 3 are
            // disabled, and any other row can pin itself. A fresh listener is attached on each
            // bind so that it captures this row's product.
            if (product.isTop) {
                holder.topBtn.setImageResource(R.drawable.icon_agio_top_select);
                holder.topBtn.setEnabled(true);
                holder.topBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unpinning a status-1 product sends it to the very end. Any other product
                        // goes to the first unpinned slot, just after the remaining pinned ones.
                        // Example: unpinning B from [A*, B*, C, D] first removes it, giving [A*,
                        // C, D]. The first unpinned index is 1, so the result is [A*, B, C, D].
                        if (product.agioActInfo != null && product.agioActInfo.stockStatus == 1) {
                            mProducts.remove(product);
                            mProducts.add(product);
                        } else {
                            mProducts.remove(product);
                            // The product was removed first, so its own pinned flag cannot affect
                            // the search.
                            int unAbleTopIndex = getUnableTopIndex(mProducts);
                            mProducts.add(unAbleTopIndex, product);
                        }
                        product.isTop = false;
                        notifyDataSetChanged();
                        // Removes this product's id from the saved comma-separated list. It
                        // handles three shapes: the id alone, the id at the end, and the id at the
                        // start or in the middle.
                        String tempGis = AgioFileManagerUtils.readGidFile();
                        if (tempGis.equals(product.productId)) {
                            tempGis = "";
                        } else if (tempGis.endsWith("," + product.productId)) {
                            tempGis = tempGis.substring(0, tempGis.length() - product.productId.length() - 1);
                            Log.d("file_", "tempGis: " + tempGis + " productId: " + product.productId);
                        } else {
                            // Prefixing a comma lets the start behave like the middle. Removing 22
                            // from "11,22,33" gives ",11,22,33", then ",11,33", then "11,33".
                            // Removing 11 from "11,22" gives ",22" and then "22". An absent id
                            // leaves the string unchanged once the leading comma is dropped.
                            tempGis = ("," + tempGis).replace("," + product.productId + ",", ",").substring(1);
                            Log.d("file_", "tempGis: " + tempGis + " productId: " + product.productId+",");
                        }
                        AgioFileManagerUtils.saveFile(tempGis);
                        Log.d("file_", "delete: " + tempGis);
                        ToastUtils.showToast(R.string.agio_cancel_stick_goods);
                        // The analytics event records an unpin as click_result 0. Pinning sends 1.
                        CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_XIANSHIJIANGZHE_GOODS_TOP, "click_result", 0+"");
                    }
                });
            } else if (agioActInfo.stockStatus == 1 || agioActInfo.stockStatus == 6 || agioActInfo.stockStatus == 3) {
                // The button is disabled, so any listener left over from the row this view showed
                // before does not fire.
                holder.topBtn.setImageResource(R.drawable.icon_agio_top_unable);
                holder.topBtn.setEnabled(false);
            } else {
                holder.topBtn.setImageResource(R.drawable.icon_agio_top_normal);
                holder.topBtn.setEnabled(true);
                holder.topBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends the id to the saved list first, then moves the product to index
                        // 0, ahead of earlier pins.
                        saveGidFile(product.productId);
                        product.isTop = true;
                        mProducts.remove(product);
                        mProducts.add(0, product);
                        notifyDataSetChanged();

                        // A first-time pin shows a dialog instead of a toast. The flag turns false
                        // only when the dialog's button is tapped, so every pin shows the dialog
                        // until then.
                        boolean frist = SharePreferencesUtil.getBoolean("agio_first_stick_godd", true);
                        if (frist) {
                            new CustomDialogBuilder(mContext).text(R.string.agio_first_stick_goods).
                                    midBtn(R.string.known, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            SharePreferencesUtil.saveBoolean("agio_first_stick_godd", false);
                                        }
                                    }).setCancelable(false).build().show();
                        } else {
                            ToastUtils.showToast(R.string.agio_already_stick_goods);
                        }
                        CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_XIANSHIJIANGZHE_GOODS_TOP, "click_result", 1+"");
                    }
                });
            }

            GlideUtils.loadImage(mContext, holder.productImg, product.imagePrefixURL, R.color.white, 0.0F, false, false);
            // The size label appears only when exactly one size is in stock. A trailing 码 is added
            // if missing, and " | " separates the label from the title that follows.
            String uniqueSize = getUniqueSize(product.sizes);
            if (!TextUtils.isEmpty(uniqueSize) && !uniqueSize.endsWith("码")) {
                uniqueSize = uniqueSize + "码";
            }
            if (!TextUtils.isEmpty(uniqueSize)) {
                StringBuffer sb = new StringBuffer();
                sb.append(uniqueSize);
                sb.append(" | ");
                holder.productUniqueSize.setVisibility(View.VISIBLE);
                holder.productUniqueSize.setText(sb.toString());
            } else {
                holder.productUniqueSize.setVisibility(View.GONE);
            }

            // title
            String brandName = getProductBrandName(product);
            // A known brand name is placed before the product name, as in "Brand | Name".
            if (TextUtils.isEmpty(brandName)) {
                holder.productNameText.setText(product.productName);
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(brandName);
                sb.append(" | ");
                sb.append(product.productName);
                holder.productNameText.setText(sb.toString());
            }

        }

        // onClick reads this tag on a row click. It is set even when agioActInfo is null.
        holder.layout.setTag(product);
    }


    /**
     * Returns the index of the first unpinned product. When every product is pinned it returns 0,
     * which puts the unpinned item at the top. The parameter shadows the field of the same name.
     */
    private int getUnableTopIndex(ArrayList<AgioActProductList.AgioActProduct> mProducts) {
        for (int i = 0; i < mProducts.size(); i++) {
            if (!mProducts.get(i).isTop) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Counts sizes with stock above zero and stops as soon as a second one appears. Only a count
     * of exactly one yields a name, formatted by SizeStringFilter. For example, S(0), M(3), L(0)
     * gives M, while S(2), M(1) or all-zero stock gives an empty string. A null or empty list also
     * gives an empty string.
     */
    private String getUniqueSize(ArrayList<SizeModel> sizes) {
        String size = "";
        boolean unique = true;
        if (sizes != null && sizes.size() > 0) {
            int stockCount = 0;
            for (SizeModel s : sizes) {
                if (s.stock > 0) {
                    stockCount++;
                    size = s.name;
                }
                if (stockCount > 1) {
                    unique = false;
                    break;
                }
            }
            if (stockCount != 1) {
                unique = false;
            }
            return unique ? SizeStringFilter.formatSizeName(size) : "";
        }
        return "";
    }

    /**
     * Layout for status 0: a strikethrough market price, the lowest price, the progress bar and
     * the saved amount, followed by per-state tweaks. Rows are recycled, so every view whose
     * visibility differs between states must be set in every branch. Otherwise the previous row's
     * state shows through.
     */
    private void bindViewSellState(ViewHolder holder, final AgioActProductList.AgioActProduct product, AgioActController.AgioStateInfo stateInfo) {
        final AgioActInfo agioActInfo = product.agioActInfo;

        holder.selloutImg.setVisibility(View.GONE);
        holder.marketPriceLabelText.setVisibility(View.VISIBLE);
        holder.marketPriceText.setVisibility(View.VISIBLE);

        holder.marketPriceText.setText(mContext.getResources().getString(R.string.agio_active_price_text, StringUtil.formatPriceString(product.marketPrice)));


        holder.bottomPriceText.setVisibility(View.VISIBLE);
        holder.bottomPriceText.setText(mContext.getResources().getString(R.string.agio_active_lowest_text, StringUtil.formatPriceString(agioActInfo.bottomPrice)));

        holder.dealMoneyLabelText.setVisibility(View.GONE);
        holder.dealMoneyText.setVisibility(View.GONE);
        holder.dealImg.setVisibility(View.GONE);

        holder.progressBarLayout.setVisibility(View.VISIBLE);
        holder.progressBarLayout.setUI(stateInfo, StringUtil.formatPriceString(agioActInfo.actPrice), stateInfo.currentAgioTip);

        holder.savedMoneyText.setVisibility(View.VISIBLE);
        // The color is reset here because the End state and the sold-out layout switch it to
        // hhc_txt2 on a view that may be reused.
        holder.savedMoneyText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
        // parseSavedMoney gives 0 for missing or non-numeric text, which hides the amount. Through
        // String.valueOf, "12.5" shows as 12.5 and "10" shows as 10.0.
        double savedMoney = parseSavedMoney(agioActInfo.agioMoney);
        if (savedMoney > 0) {
            holder.savedMoneyText.setVisibility(View.VISIBLE);
            holder.savedMoneyText.setText(mContext.getResources().getString(R.string.agio_saved_money, String.valueOf(savedMoney)));
        } else {
            holder.savedMoneyText.setVisibility(View.INVISIBLE);
        }

        switch (stateInfo.currentState) {
            case Before:
                // Before the activity starts, the saved amount is hidden behind a placeholder and
                // no buy action is offered.
                holder.savedMoneyText.setVisibility(View.INVISIBLE);
                holder.savedMoneyText.setText(mContext.getResources().getString(R.string.agio_saved_money, "--"));
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_before_text));
                holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
                break;
            case Start:
                holder.freezeText.setVisibility(View.GONE);
                holder.moreText.setBackgroundResource(R.drawable.shape_button_red_bg);
                holder.moreText.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.moreText.setTag(product);
                holder.moreText.setOnClickListener(this);

                // When segmentAgio is 1 or more, the more button shows sWillAgio and opens the
                // detail page. At 0, the add-to-cart icon replaces it and is tagged with the
                // product.
                if (stateInfo.segmentAgio >= 1) {
                    holder.moreText.setVisibility(View.VISIBLE);
                    holder.addCartImgae.setVisibility(View.GONE);
                    holder.moreText.setText(sWillAgio);
                } else {
                    holder.moreText.setVisibility(View.GONE);
                    holder.addCartImgae.setVisibility(View.VISIBLE);
                    holder.addCartImgae.setTag(product);
                }
                break;
            case Freeze:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                if (stateInfo.segmentAgio >= 1) {
                    holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_freeze_text2));
                    holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
                } else {
                    holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_freeze_text));
                    holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                }
                break;
            // At the lowest price, the lowest-price line is hidden and add-to-cart is offered.
            case Lowest:
                holder.addCartImgae.setVisibility(View.VISIBLE);
                holder.bottomPriceText.setVisibility(View.GONE);
                holder.moreText.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.GONE);
                holder.addCartImgae.setTag(product);
                break;
            // At End the leaving-one badge is hidden even when stock is 1, and the saved amount
            // switches to the hhc_txt2 color.
            case End:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_end_text));
                holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                holder.leavingOneImg.setVisibility(View.GONE);
                holder.savedMoneyText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                break;
            // Any other state behaves like Lowest, except that the lowest-price line stays
            // visible.
            default:
                holder.addCartImgae.setVisibility(View.VISIBLE);
                holder.moreText.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.GONE);
                holder.addCartImgae.setTag(product);
                holder.addCartImgae.setTag(product);
                break;
        }
    }

    /**
     * Layout for status 2. It shows the same price block as the selling layout plus the has-chance
     * badge. Neither add-to-cart nor the more button is shown in any state.
     */
    private void bindViewHasChanceState(ViewHolder holder, final AgioActProductList.AgioActProduct product, AgioActController.AgioStateInfo stateInfo) {
        final AgioActInfo agioActInfo = product.agioActInfo;

        holder.leavingOneImg.setVisibility(View.GONE);

        holder.selloutImg.setVisibility(View.VISIBLE);
        holder.selloutImg.setImageResource(R.drawable.goodlist_has_chance);
        holder.marketPriceLabelText.setVisibility(View.VISIBLE);
        holder.marketPriceText.setVisibility(View.VISIBLE);

        holder.marketPriceText.setText(mContext.getResources().getString(R.string.agio_active_price_text, StringUtil.formatPriceString(product.marketPrice)));


        holder.bottomPriceText.setVisibility(View.VISIBLE);
        holder.bottomPriceText.setText(mContext.getResources().getString(R.string.agio_active_lowest_text, StringUtil.formatPriceString(agioActInfo.bottomPrice)));

        holder.dealMoneyLabelText.setVisibility(View.GONE);
        holder.dealMoneyText.setVisibility(View.GONE);
        holder.dealImg.setVisibility(View.GONE);

        holder.progressBarLayout.setVisibility(View.VISIBLE);
        holder.progressBarLayout.setUI(stateInfo, StringUtil.formatPriceString(agioActInfo.actPrice), stateInfo.currentAgioTip);
        holder.freezeText.setVisibility(View.VISIBLE);
        // The switch below either replaces or hides this text in every state.
        holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_freeze_text));

        double savedMoney = parseSavedMoney(agioActInfo.agioMoney);
        if (savedMoney > 0) {
            holder.savedMoneyText.setVisibility(View.VISIBLE);
            holder.savedMoneyText.setText(mContext.getResources().getString(R.string.agio_saved_money, String.valueOf(savedMoney)));
            holder.savedMoneyText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
        } else {
            holder.savedMoneyText.setVisibility(View.INVISIBLE);
        }

        switch (stateInfo.currentState) {
            case Before:
                holder.savedMoneyText.setVisibility(View.INVISIBLE);
                holder.savedMoneyText.setText(mContext.getResources().getString(R.string.agio_saved_money, "--"));
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_before_text));
                holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
                break;
            case Start:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                if (stateInfo.segmentAgio >= 1) {
                    holder.freezeText.setVisibility(View.VISIBLE);
                    holder.freezeText.setText(mContext.getResources().getString(R.string.agio_active_freeze_text2));
                    holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
                } else {
                    holder.freezeText.setVisibility(View.GONE);
                }
                break;
            case Freeze:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                // In Freeze the has-chance badge is hidden. In Before and Start it stays visible.
                holder.selloutImg.setVisibility(View.GONE);
                if (stateInfo.segmentAgio >= 1) {
                    holder.freezeText.setText(R.string.agio_active_freeze_text2);
                    holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt9));
                } else {
                    holder.freezeText.setText(R.string.agio_active_freeze_text);
                    holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                }
                break;
            case Lowest:
                holder.bottomPriceText.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.GONE);
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                break;
            case End:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                holder.freezeText.setText(R.string.agio_active_end_text);
                holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                holder.savedMoneyText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                holder.selloutImg.setVisibility(View.GONE);
                holder.bottomPriceText.setVisibility(View.GONE);
                break;
            // Unknown states are treated the same as End.
            default:
                holder.moreText.setVisibility(View.GONE);
                holder.addCartImgae.setVisibility(View.GONE);
                holder.freezeText.setVisibility(View.VISIBLE);
                holder.freezeText.setText(R.string.agio_active_end_text);
                holder.freezeText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
                holder.selloutImg.setVisibility(View.GONE);
                holder.bottomPriceText.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Layout for every status other than 0 and 2. A sold-out badge and a deal price replace the
     * market price, the lowest price, the progress bar and all actions.
     */
    private void bindViewSelloutState(ViewHolder holder, final AgioActProductList.AgioActProduct product, AgioActController.AgioStateInfo stateInfo) {
        final AgioActInfo agioActInfo = product.agioActInfo;

        holder.leavingOneImg.setVisibility(View.GONE);

        holder.selloutImg.setVisibility(View.VISIBLE);
        holder.selloutImg.setImageResource(R.drawable.goodlist_sale_out_double);

        holder.marketPriceLabelText.setVisibility(View.GONE);
        holder.marketPriceText.setVisibility(View.GONE);


        holder.bottomPriceText.setVisibility(View.GONE);


        holder.dealMoneyLabelText.setVisibility(View.VISIBLE);
        holder.dealMoneyText.setVisibility(View.VISIBLE);
        // Shows the last deal price when present. Otherwise the lowest price is shown as the deal
        // amount.
        if (!TextUtils.isEmpty(agioActInfo.lastDealPrice)) {
            holder.dealMoneyText.setText(StringUtil.formatPriceString(agioActInfo.lastDealPrice));
        } else {
            holder.dealMoneyText.setText(StringUtil.formatPriceString(agioActInfo.bottomPrice));
        }

        holder.dealImg.setVisibility(View.VISIBLE);

        double savedMoney = parseSavedMoney(agioActInfo.agioMoney);
        holder.savedMoneyText.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
        if (savedMoney > 0) {
            holder.savedMoneyText.setVisibility(View.VISIBLE);
            holder.savedMoneyText.setText(mContext.getResources().getString(R.string.agio_saved_money, String.valueOf(savedMoney)));
        } else {
            holder.savedMoneyText.setVisibility(View.INVISIBLE);
        }
        holder.freezeText.setVisibility(View.GONE);
        holder.moreText.setVisibility(View.GONE);
        holder.addCartImgae.setVisibility(View.GONE);
        holder.progressBarLayout.setVisibility(View.GONE);
    }


    /**
     * Prefers the brand store name and falls back to the English name. When both are empty it
     * returns null, and the caller shows the product name alone.
     */
    static final String getProductBrandName(AgioActProductList.AgioActProduct product) {
        if (!TextUtils.isEmpty(product.brandStoreName)) {
            return product.brandStoreName;
        } else if (!TextUtils.isEmpty(product.brandStoreEngName)) {
            return product.brandStoreEngName;
        }
        return null;
    }

    /**
     * Replaces the cached state used by every row, which rows show only once they are bound again.
     * Passing null makes the next lookup recompute the state from the current time.
     */
    public void setCurrentAgioStateInfo(AgioActController.AgioStateInfo mCurrentAgioStateInfo) {
        this.mCurrentAgioStateInfo = mCurrentAgioStateInfo;
    }

    private AgioActController.AgioStateInfo getAgioStateInfo() {
        if (mCurrentAgioStateInfo == null) {
            // Looks up the state one second ahead of now, in whole seconds. A clock reading of
            // 5,500 becomes 5 + 1 = 6. The result is cached and not recomputed while it stays
            // non-null.
            long time = DateUtil.getExactlyCurrentTime() / 1000 + 1;
            mCurrentAgioStateInfo = AgioActController.getInstance().getAgioStateInfoFromArray(time);
        }
        return mCurrentAgioStateInfo;
    }

    /**
     * Returns 0.0 for null, empty or unparseable text, so callers treat any bad value as nothing
     * saved.
     */
    static double parseSavedMoney(String coupleBrought) {
        double res = 0.0;
        try {
            if (!TextUtils.isEmpty(coupleBrought)) {
                res = Double.parseDouble(coupleBrought);
            }
        } catch (Exception e) {
            // do nothing
        }
        return res;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout: { //点击产品详情
                // A row click opens the detail page only while the activity has not ended, and it
                // passes along the product's makeUp flag.
                if (!isAgioActiveEnd()) {
                    AgioActProductList.AgioActProduct product = (AgioActProductList.AgioActProduct) v.getTag();
                    if (product != null) {
                        GoodList goodList = new GoodList();
                        goodList.productId = product.productId;
                        Intent intent = new Intent(mContext, GoodDetailActivity.class);
                        GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                        goodDetailExtra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                        goodDetailExtra.originPageName = "fenlei_liebiao";
                        goodDetailExtra.goodList = goodList;
                        goodDetailExtra.makeUp = product.makeUp;
                        intent.putExtra("key_intent_data", goodDetailExtra);
                        mContext.startActivity(intent);
                    }
                }
                break;
            }
            // Forwards the product to the registered listener. The icon is tagged only in the
            // Start, Lowest and default branches of the selling layout.
            case R.id.image_add_cart: {
                AgioActProductList.AgioActProduct product = (AgioActProductList.AgioActProduct) v.getTag();
                if (addToCartOnClickListener != null && product != null) {
                    addToCartOnClickListener.onClickAddToCart(product);
                }
                break;
            }
            // Opens the same detail page as a row click, but without the makeUp flag and
            // regardless of the activity state.
            case R.id.more: {//跳转到下次降价详情
                AgioActProductList.AgioActProduct product = (AgioActProductList.AgioActProduct) v.getTag();
                if (product != null) {
                    GoodList goodList = new GoodList();
                    goodList.productId = product.productId;
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                    goodDetailExtra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                    goodDetailExtra.originPageName = "fenlei_liebiao";
                    goodDetailExtra.goodList = goodList;

                    intent.putExtra("key_intent_data", goodDetailExtra);
                    mContext.startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Caches one row's child views so that a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        View layout;
        ImageView topBtn;
        ImageView productImg;
        TextView productUniqueSize;//（S码）
        TextView productNameText;
        TextView marketPriceText;
        TextView marketPriceLabelText;
        TextView bottomPriceText;
        TextView savedMoneyText;
        ImageView selloutImg;
        ImageView leavingOneImg;
        TextView moreText;
        TextView freezeText;
        TextView dealMoneyLabelText;
        TextView dealMoneyText;
        ImageView dealImg;
        ImageView addCartImgae;
        ProgressBarLayout progressBarLayout;
    }

    /**
     * Callback for the add-to-cart icon. It receives the product tagged on that icon.
     */
    public interface AddToCartOnClickListener {
        void onClickAddToCart(AgioActProductList.AgioActProduct product);
    }

    /**
     * Appends an id to the saved comma-separated list, or starts the list with it when nothing is
     * saved. For example, "11" plus 22 gives "11,22".
     */
    private void saveGidFile(String gid) {
        String tempGis = AgioFileManagerUtils.readGidFile();
        if(!TextUtils.isEmpty(tempGis)){
            tempGis = tempGis + ","+gid;
        }else{
            tempGis = gid;
        }
        AgioFileManagerUtils.saveFile(tempGis);
    }

}
