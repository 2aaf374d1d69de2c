/*
 * Binds the rows of a shopping-cart list on top of a base cart adapter: single goods with prices,
 * a quantity stepper and a countdown, promotion headers, per-supplier free-shipping notes, a
 * coupon/bonus summary, a coupon-total row, an empty-cart view and a two-column grid of previously
 * bought goods. The base class picks the row type and calls the find and init hooks overridden
 * here. findSingleGoodsViews stores the row's views in instance fields that initSingleGoods then
 * reads, so the init hook relies on the find hook having just run for the same row. Quantity
 * changes, deletions, re-buys and coupon binding go to the cart and coupon controllers with
 * asynchronous callbacks, which mostly restore progress indicators or show an error message. Most
 * clicks also fire a statistics event.
 */
package com.jalsalia.vshhc.sdk.cart.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.common.view.CustomLoadingImageView;
import com.synerel.sdk.cart.common.view.TimeTickerView;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartActiveWrapper;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.ui.adapter.CartGoodsListAdapter;
import com.synerel.sdk.cart.ui.view.CartProgressCounterButton;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.model.Bonus;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.fragment.V2GoodCouponPopFragment;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2ProductItemInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class FlowerCartGoodsListAdapter extends CartGoodsListAdapter {


    private static final String TAG = "购物车调试";

    /**
     * Views of the goods row found most recently. findSingleGoodsViews overwrites them for each
     * row, so they point at the right row only until the next row is found.
     */
    protected ImageView num_increase_tv,//数量加
            num_reduce_tv;
    protected CustomLoadingImageView product_iv;
    protected TextView num_show_tv,// 商品数量
            productName_tv,// 商品名称
            brandName_tv,// 品牌名称
            sizeInfo_tv,// 尺寸信息
            colorInfo_tv,// 颜色信息
            price_ori_tv,// 市场价
            price_sale_tv;// 售价
    /**
     * Container for the price after promotions. The integer part goes into afterActiveFavFeeTv and
     * the decimal part, dot included, into afterActiveFavFeeDotTv.
     */
    protected View afterActiveFavFeeLL;//优惠后的价格
    protected TextView afterActiveFavFeeTv;//优惠后的价格
    protected TextView afterActiveFavFeeDotTv;//优惠后的价格

    protected ImageView product_del_iv;
    protected ImageView haitao_supplier_lable; //标识海淘
    protected View goodsRootView;
    private ProgressBar mHistoryProgressBar;
    /**
     * Shown only when the cart controller has a countdown entry whose size id matches the row's
     * goods.
     */
    private TimeTickerView mTimeView;
    private TextView mDapeigouTickerTxt;
    private TextView mJiajiagouTeckerTxt;
    /**
     * The plus and minus buttons of the current row. Each shows a progress state while its
     * quantity update request is in flight.
     */
    private CartProgressCounterButton mIncreaseProgressButton;
    private CartProgressCounterButton mReduceProgessButton;
    /**
     * Overlay image and tip text, made visible only for goods the model reports as unavailable.
     */
    private TextView mAvaliableTV;
    private ImageView mAvaliableView;
    /**
     * Handles taps on a history cell. It reads the goods that initHistoryCartData stored under the
     * target1 tag, opens its detail page, then reports a status code mapped from the stock type:
     * "2" gives 1, "1" gives 2, and anything else, null included, gives 3.
     */
    private View.OnClickListener historyClickListener = v -> {
        IGoods goods = (IGoods) v.getTag(R.id.target1);
        CartSupport.showProductDetail(mContext, goods.getGoodsId(),
                goods);
        int status;
        if ("2".equals(goods.getStockType())) {
            status = 1;
        } else if ("1".equals(goods.getStockType())) {
            status = 2;
        } else {
            status = 3;
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("zhuangtai", String.valueOf(status));
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_GOUWUCHE_SHANCHULISHISHANGPIN, map);
    };
    /**
     * This field initializer runs after the superclass constructor returns, so it depends on
     * mContext already having been set by then.
     */
    protected String cart_history_hadchance_label = mContext.getResources().getString(R.string.cart_history_haschance_label);

    /**
     * Tick format text passed to each row's countdown view. It is loaded once in the constructor
     * and reused for every row.
     */
    private String mCountDownTick;

    public FlowerCartGoodsListAdapter(Context context) {
        super(context);
        mCountDownTick = context.getResources().getString(R.string.agio_cart_countdown_tick);
    }

    /**
     * Looks up the goods row views and stores them in the shared fields for initSingleGoods to
     * fill. It runs for every row, recycled ones included, so the fields always refer to the row
     * being bound.
     */
    @Override
    protected void findSingleGoodsViews(int position, View convertView) {
        goodsRootView = convertView;
        product_iv = ViewHolderUtil.get(convertView, R.id.cart_listitem_product_image_iv);
        productName_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_product_name_tv);
        brandName_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_brand_name_tv);
        sizeInfo_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_size_info_tv);
        colorInfo_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_color_info_tv);
        num_show_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_num_show_tv);

        price_ori_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_price_ori_tv);
        // The strike-through flag is OR-ed into the existing paint flags, so other flags survive.
        // Repeating this on a recycled row changes nothing.
        price_ori_tv.setPaintFlags(price_ori_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price_sale_tv = ViewHolderUtil.get(convertView, R.id.cart_listitem_price_sale_tv);

        product_del_iv = ViewHolderUtil.get(convertView, R.id.cart_listitem_product_del_iv);
        haitao_supplier_lable = ViewHolderUtil.get(convertView, R.id.haitao_supplier_lable);

        mTimeView = ViewHolderUtil.get(convertView, R.id.cart_listitem_time_ticker);
        mDapeigouTickerTxt = ViewHolderUtil.get(convertView, R.id.cart_with_purchase_ticker);
        mJiajiagouTeckerTxt = ViewHolderUtil.get(convertView, R.id.cart_price_markup_ticker);
        mIncreaseProgressButton = ViewHolderUtil.get(convertView, R.id.cart_listitem_num_inc_tv);
        mReduceProgessButton = ViewHolderUtil.get(convertView, R.id.cart_listitem_num_red_tv);

        mAvaliableView = ViewHolderUtil.get(convertView, R.id.cart_avaliable_background);
        mAvaliableTV = ViewHolderUtil.get(convertView, R.id.cart_avalicable_tips);
        //优惠后的价格
        afterActiveFavFeeLL = ViewHolderUtil.get(convertView, R.id.after_active_favFee_ll);
        afterActiveFavFeeTv = ViewHolderUtil.get(convertView, R.id.after_active_favFee_tv);
        afterActiveFavFeeDotTv = ViewHolderUtil.get(convertView, R.id.after_active_favFee_dot_tv);
    }

    /**
     * Fills one goods row from its wrapper. It sets the name, haitao label, color, prices,
     * quantity, size and image, the unavailable overlay, the post-promotion price and the
     * countdown, and wires the quantity stepper. Every view is set to a definite state in every
     * branch because recycled rows keep whatever the previous goods left.
     */
    @Override
    protected void initSingleGoods(int position, View convertView) {

        // The item at this position must be a GoodsInfoWrapper; any other type throws
        // ClassCastException here.
        final GoodsInfoWrapper wrapper = (GoodsInfoWrapper) getItemData(position);
        convertView.setBackgroundResource(R.drawable.sdk_cart_goodslist_item_mid);
        // The same click listener object is set on every row, so this tag is what lets it tell
        // rows apart.
        convertView.setTag(R.id.cart_convertView, wrapper);
        convertView.setOnClickListener(onCartGoodsClickListener);
        final V2GoodsModel model = wrapper.goodsModel;
        productName_tv.setText(model.goodsName);
        if (wrapper.isHaitao) {
            haitao_supplier_lable.setVisibility(View.VISIBLE);
        } else {
            haitao_supplier_lable.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null like "", so a missing color hides the label instead of
        // showing the bare prefix.
        if (!TextUtils.isEmpty(model.color)) {
            colorInfo_tv.setVisibility(View.VISIBLE);
            colorInfo_tv.setText("颜色：" + model.color);
        } else {
            colorInfo_tv.setVisibility(View.GONE);
        }
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        // A fixed-price size hides the market price with INVISIBLE, which keeps its space in the
        // layout. Other goods show it through the base adapter's goodsMoneyFormat.
        if (cartInfo != null && cartInfo.isFixPrice(model.sizeId)) {
            price_ori_tv.setVisibility(View.INVISIBLE);
        } else {
            price_ori_tv.setVisibility(View.VISIBLE);
            price_ori_tv.setText(String.format(goodsMoneyFormat, model.marketPrice));
        }

        price_sale_tv.setText(String.format(goodsMoneyFormat, model.jalsaliaPrice));
        num_show_tv.setText(model.num);
        sizeInfo_tv.setText(model.sizeName);
        GlideUtils.loadImage(mContext, product_iv, model.litterImage, false);
        // The delete icon carries the model as its tag, and the shared opClickListener handles the
        // tap.
        product_del_iv.setTag(model);
        product_del_iv.setOnClickListener(opClickListener);

        // This runs after the fixed-price branch and keeps a fixed-price row's market price hidden.
        // Equal sale and market prices hide the struck-through price either way.
        if (NumberUtils.getDouble(model.jalsaliaPrice) == NumberUtils.getDouble(model.marketPrice)) {
            // Both prices go through NumberUtils.getDouble, so the comparison is numeric and not a
            // text match.
            price_ori_tv.setVisibility(View.GONE);
        } else if (cartInfo == null || !cartInfo.isFixPrice(model.sizeId)) {
            price_ori_tv.setVisibility(View.VISIBLE);
        }

        // Passing null still marks the views clickable, as View.setOnClickListener does. The
        // overlay therefore takes taps without acting on them.
        if (!model.isAvailable()) {
            mAvaliableView.setVisibility(View.VISIBLE);
            mAvaliableTV.setVisibility(View.VISIBLE);
            mAvaliableView.setOnClickListener(null);
            mAvaliableTV.setOnClickListener(null);
        } else {
            mAvaliableView.setVisibility(View.GONE);
            mAvaliableTV.setVisibility(View.GONE);
        }

        //商品优惠后的价格
        if (!TextUtils.isEmpty(model.afterActiveFavFee)) {
            afterActiveFavFeeLL.setVisibility(View.VISIBLE);
            int index = model.afterActiveFavFee.indexOf(".");
            if (index > -1) {
                afterActiveFavFeeTv.setText(mContext.getString(R.string.cart_money, model.afterActiveFavFee.substring(0, index)));
                afterActiveFavFeeDotTv.setVisibility(View.VISIBLE);
                afterActiveFavFeeDotTv.setText(model.afterActiveFavFee.substring(index));
            } else {
                afterActiveFavFeeTv.setText(mContext.getString(R.string.cart_money, model.afterActiveFavFee));
                afterActiveFavFeeDotTv.setVisibility(View.GONE);
            }
        } else {
            afterActiveFavFeeLL.setVisibility(View.GONE);
        }
        // Reset first because a recycled row may still show the timer of the goods it displayed
        // before.
        mTimeView.setVisibility(View.GONE);
        final CartController cartController = CartCreator.getCartController();
        List<CountDownTimeInfo> listCountDownTimeInfo = cartController.getTimeLists();
        if (listCountDownTimeInfo != null && listCountDownTimeInfo.size() > 0) {
            // Every entry whose size id matches starts the timer. If several entries match, the
            // last one's time is what remains. Null entries and entries without a size id are
            // skipped.
            for (int i = 0; i < listCountDownTimeInfo.size(); i++) {
                if (listCountDownTimeInfo.get(i) != null && !TextUtils.isEmpty(listCountDownTimeInfo.get(i).sizeId)) {
                    if (listCountDownTimeInfo.get(i).sizeId.equals(model.sizeId)) {
                        mTimeView.setVisibility(View.VISIBLE);
                        mTimeView.setTickFormart(mCountDownTick);
                        // The relative time is multiplied by 1000 before the controller call and
                        // the result is divided by 1000, so 90 goes in as 90000. The integer
                        // division truncates any remainder.
                        mTimeView.start(cartController.getElapsedRemainingTime(
                                listCountDownTimeInfo.get(i).relativeCountDownTime * 1000) / 1000);
                    }
                }
            }
        } else {
            mTimeView.setVisibility(View.GONE);
        }

        // keep the buttons of this row; the fields are reassigned for every row
        final CartProgressCounterButton increaseButton = mIncreaseProgressButton;
        final CartProgressCounterButton reduceButton = mReduceProgessButton;

        // Each button is drawn active only if a step is allowed. With num 3, max 5 and min 1, both
        // are active. With num 5, plus is drawn inactive. With num 1, minus is drawn inactive.
        increaseButton.setDrawable(NumberUtils.getInt(model.num) < NumberUtils.getInt(model.buyNumMax));
        reduceButton.setDrawable(NumberUtils.getInt(model.num) > NumberUtils.getInt(model.buyNumMin));

        // One listener serves both buttons and dispatches on the view id. Both paths fire the same
        // quantity-change event with the user's cart id before sending the request.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.cart_listitem_num_inc_tv) {
                    //修改商品加数量trig
                    CpEventTrigWithJsonProperty(CpConfig.event_prefix + "modify_product_quantity", "cart_sequence_id", Cart.getUserCartId());
                    incProductNum(model, increaseButton);
                } else if (v.getId() == R.id.cart_listitem_num_red_tv) {
                    //修改商品减数量trig
                    CpEventTrigWithJsonProperty(CpConfig.event_prefix + "modify_product_quantity", "cart_sequence_id", Cart.getUserCartId());
                    decProductNum(model, reduceButton);
                }
            }
        };
        increaseButton.setOnClickListener(onClickListener);
        reduceButton.setOnClickListener(onClickListener);
    }

    /**
     * Asks the cart controller to set the quantity to num + 1 for the size id; num 4 with max 5
     * sends "5". At or above the maximum, it only shows a tip naming buyNumMax and sends nothing.
     * The model is not changed locally. Progress is switched off on the button passed in, which
     * belongs to the row that was clicked, even if other rows were bound meanwhile.
     */
    protected void incProductNum(V2GoodsModel goodsModel, CartProgressCounterButton increaseButton) {
        int num = NumberUtils.getInt(goodsModel.num);
        if (num >= NumberUtils.getInt(goodsModel.buyNumMax)) {
            CartSupport.showError(mContext, mContext.getResources().getString(R.string.cart_count_max_tip, goodsModel.buyNumMax));
        } else {
            increaseButton.showProgress(true);
            CartCreator.getCartController().updateProductNumber(mContext, goodsModel.sizeId, String.valueOf(num + 1),
                    new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            increaseButton.showProgress(false);
                        }

                        @Override
                        public void onFailed(VipAPIStatus exception) {
                            // On failure the button leaves its progress state and the controller's
                            // message is shown. The displayed quantity is left as it was.
                            increaseButton.showProgress(false);
                            CartSupport.showError(mContext, exception.getMessage());
                        }
                    });
        }
    }

    /**
     * Mirror of incProductNum against buyNumMin. num 3 with min 1 sends "2". num 1 with min 1 only
     * shows the below-minimum tip.
     */
    protected void decProductNum(V2GoodsModel goodsModel, CartProgressCounterButton decreaseButton) {
        int num = NumberUtils.getInt(goodsModel.num);
        if (num <= NumberUtils.getInt(goodsModel.buyNumMin)) {
            CartSupport.showError(mContext, mContext.getResources().getString(R.string.cart_tip_below_buymin));
        } else {
            decreaseButton.showProgress(true);
            CartCreator.getCartController().updateProductNumber(mContext, goodsModel.sizeId, String.valueOf(num - 1),
                    new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            decreaseButton.showProgress(false);
                        }

                        @Override
                        public void onFailed(VipAPIStatus exception) {
                            decreaseButton.showProgress(false);
                            CartSupport.showError(mContext, exception.getMessage());
                        }
                    });
        }
    }

    /**
     * Thin static wrapper that sends one key/value pair with the event.
     */
    private static void CpEventTrigWithJsonProperty(String eventId, String key, String value) {
        CpEvent.trigWithJsonKeyValuePair(eventId, key, value);
    }

    /**
     * Rebuilds the promotion header for one row. The container is emptied and a freshly inflated
     * item is added, so nothing from a previous bind survives and hidden views never need showing
     * again.
     */
    @Override
    protected void initFavActiveView(int position, View convertView, ViewGroup parent) {

        final FavActiviveInfoWrapper wrapper = (FavActiviveInfoWrapper) getItemData(position);
        favactiveWrapper.removeAllViews();
        final CartActiveWrapper activeWrapper = wrapper.activeWrapper;
        final int padding5 = Utils.dp2px(mContext, 5);
        View activeItemView = LayoutInflater.from(mContext).inflate(R.layout.cart_goods_active_item, null);
        TextView typeTv = (TextView) activeItemView.findViewById(R.id.cart_active_type);
        TextView contentTv = (TextView) activeItemView.findViewById(R.id.cart_active_content);
        View pmsMoreLayout = activeItemView.findViewById(R.id.cart_active_pms_more);
        TextView pmsMoreTv = (TextView) activeItemView.findViewById(R.id.cart_active_pms_more_tv);
        ImageView pmsMoreIv = (ImageView) activeItemView.findViewById(R.id.cart_active_pms_more_iv);
        // A non-numeric type leaves -1, which falls to the default branch and hides the type
        // badge. A null type also ends here, because Integer.parseInt(null) throws
        // NumberFormatException.
        int activiveType = -1;
        try {
            activiveType = Integer.parseInt(activeWrapper.activeType);
        } catch (NumberFormatException e) {
            LogUtils.verbose("活动出现暂不支持的类型！");
        }
        // Type 3 is labelled as discount, 2 as reduction, 1 as gift and 12 as optional. Any other
        // number hides the badge.
        switch (activiveType) {
            case 3:
                typeTv.setText(R.string.cart_active_discount_type);
                break;
            case 2:
                typeTv.setText(R.string.cart_active_reduce_type);
                break;
            case 1:
                typeTv.setText(R.string.cart_active_gift_type);
                break;
            case 12:
                typeTv.setText(R.string.cart_active_optional);
                break;
            default:
                typeTv.setVisibility(View.GONE);
                break;
        }
        // A met threshold gives a yellow badge with red text, an unmet one a gray badge with
        // secondary text. The title text is the same either way.
        if (activeWrapper.isEnough()) {
            typeTv.setBackgroundResource(R.drawable.cart_active_yellow);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.app_red));
            contentTv.setText(activeWrapper.displayTitle);
        } else {
            typeTv.setBackgroundResource(R.drawable.cart_active_gray);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
            contentTv.setText(activeWrapper.displayTitle);
        }

        // actPiece 1 shows the red add-more button and 2 the gray browse-more button. Both make
        // the whole item open the cart promotion product list for activeNo. Any other value hides
        // the button and removes the click handler.
        if (activeWrapper.actPiece == 1) {
            pmsMoreLayout.setVisibility(View.VISIBLE);
            pmsMoreLayout.setBackgroundResource(R.drawable.shape_cart_coudan_bg);
            pmsMoreIv.setImageResource(R.drawable.ic_cart_coudan_arrow);
            pmsMoreTv.setText("去凑单");
            pmsMoreTv.setTextColor(Color.parseColor("#DD2628"));
            activeItemView.setOnClickListener(v -> {
                V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                extra.isCartPMSList = true;
                extra.actId = activeWrapper.activeNo;
                extra.mOriginPage = "commodity_detail";
                V2ProductRecycleViewActivity.startMe(mContext, extra);
                // The reported type is "1" for active type 3, "2" for type 2 and "" otherwise. An
                // empty needToBuyMore is reported as "0".
                String detectType = "";
                if ("3".equals(activeWrapper.activeType)) {
                    detectType = "1";//优惠
                } else if ("2".equals(activeWrapper.activeType)) {
                    detectType = "2";//满减
                }
                CpUtils.cpClickPmsCart(detectType,
                        activeWrapper.displayTitle, TextUtils.isEmpty(activeWrapper.needToBuyMore) ? "0" : activeWrapper.needToBuyMore);
            });
        } else if (activeWrapper.actPiece == 2) {
            pmsMoreLayout.setVisibility(View.VISIBLE);
            pmsMoreLayout.setBackgroundResource(R.drawable.shape_cart_coudan_bg_666666);
            pmsMoreTv.setText("再逛逛");
            pmsMoreTv.setTextColor(Color.parseColor("#666666"));
            pmsMoreIv.setImageResource(R.drawable.ic_cart_coudan_arrow_666666);
            activeItemView.setOnClickListener(v -> {
                V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                extra.isCartPMSList = true;
                extra.actId = activeWrapper.activeNo;
                extra.mOriginPage = "commodity_detail";
                V2ProductRecycleViewActivity.startMe(mContext, extra);
                String detectType = "";
                if ("3".equals(activeWrapper.activeType)) {
                    detectType = "1";//优惠
                } else if ("2".equals(activeWrapper.activeType)) {
                    detectType = "2";//满减
                }
                CpUtils.cpClickPmsCart(detectType,
                        activeWrapper.displayTitle, TextUtils.isEmpty(activeWrapper.needToBuyMore) ? "0" : activeWrapper.needToBuyMore);
            });
        } else {
            pmsMoreLayout.setVisibility(View.GONE);
            activeItemView.setOnClickListener(null);
        }

        // The item carries its promotion as a tag and gets 5dp of bottom padding before it joins
        // the container.
        activeItemView.setTag(activeWrapper);
        activeItemView.setPadding(0, 0, 0, padding5);
        favactiveWrapper.addView(activeItemView);
    }

    /**
     * Runs the base lookup first, then finds the two extra views this subclass uses for the
     * unusable-coupon tip and the list of coupons in use.
     */
    @Override
    protected void findPMSInfoView(int position, View convertView, ViewGroup parent) {
        super.findPMSInfoView(position, convertView, parent);

        pmsIsUseableTips = ViewHolderUtil.get(convertView, R.id.cart_pms_is_useable_tips);
        cartUsePmsLayoutContent = ViewHolderUtil.get(convertView, R.id.cart_use_pms_detail_content);
    }

    /**
     * Each list row holds two history cells. Their holders are created once per inflated view and
     * kept in its tag, so recycled rows skip findViewById.
     */
    @Override
    public View getHistoryCartItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_cart_history_double_item, parent, false);
            HistoryViewHolder viewHolder1 = new HistoryViewHolder(convertView.findViewById(R.id.history_item_one));
            HistoryViewHolder viewHolder2 = new HistoryViewHolder(convertView.findViewById(R.id.history_item_two));
            convertView.setTag(new DoubleHistoryViewHolder(viewHolder1, viewHolder2));
        }
        initHistoryGoodsViewData(position, convertView, parent);
        return convertView;
    }

    /**
     * The row's data must be a HistoryGoodsWrapper with a left goods and an optional right one. A
     * missing right goods makes the second cell INVISIBLE, which keeps its space so the left cell
     * stays half width. Any exception, such as a wrong data type, is printed and the row stays as
     * it was.
     */
    public void initHistoryGoodsViewData(int position, View convertView, ViewGroup parent) {
        final DoubleHistoryViewHolder viewHolder = (DoubleHistoryViewHolder) convertView.getTag();
        try {
            HistoryGoodsWrapper goodsWrapper = (HistoryGoodsWrapper) mContentData.get(position).data;
            V2Goods goodsLeft = (V2Goods) goodsWrapper.left;
            initHistoryCartData(viewHolder.firstViewHolder, goodsLeft);
            if (goodsWrapper.right != null) {
                V2Goods goodsRight = (V2Goods) goodsWrapper.right;
                initHistoryCartData(viewHolder.secondViewHolder, goodsRight);
            } else {
                viewHolder.secondViewHolder.contentView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one history cell. It is made visible first because a recycled row may have hidden it
     * as an empty right cell. The goods is stored under target1 for historyClickListener.
     */
    private void initHistoryCartData(HistoryViewHolder viewHolder, final V2Goods history) {
        viewHolder.contentView.setVisibility(View.VISIBLE);
        viewHolder.contentView.setTag(R.id.target1, history);
        viewHolder.contentView.setOnClickListener(historyClickListener);

        // The delete layer and button appear only while the history list is in edit mode.
        viewHolder.mDeleteLayer.setVisibility(isHistoryEditting() ? View.VISIBLE : View.GONE);
        viewHolder.mDeleteBtn.setVisibility(isHistoryEditting() ? View.VISIBLE : View.GONE);
        viewHolder.mDeleteBtn.setOnClickListener(v -> {
            doDeleteHistoryProduct(history);
            CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_SHANCHULISHICHANGAN);
        });

        viewHolder.mProductItemInfoView.setData(history);

        if (!TextUtils.isEmpty(history.goodsImage)) {
            GlideUtils.loadRounndCornersImage(mContext, history.goodsImage,
                    viewHolder.mIvImage, R.drawable.goodlist_image_error, AndroidUtils.dip2px(mContext, 5),
                    true, true, false, false, Color.parseColor("#f1f2f7"));
        } else {
            viewHolder.mIvImage.setImageResource(R.drawable.goodlist_image_error);
        }
        // Captured so the asynchronous callbacks update this cell's label and spinner and not
        // whichever cell the holder shows later.
        final TextView productHistory = viewHolder.mTvHistory;
        final ProgressBar progressBar = viewHolder.mHistoryProgressBar;
        // Stock type "2" is checked first, so such goods get the has-chance label even with no
        // sizes. No sizes, type "1" or a null type means sold out. Both cases disable the button
        // and drop its listener. Only the remaining case allows re-buying.
        if ("2".equals(history.getStockType())) {
            viewHolder.mTvHistory.setText(cart_history_hadchance_label);
            viewHolder.mTvHistory.setEnabled(false);
            viewHolder.mOpLayout.setEnabled(false);
            viewHolder.mOpLayout.setOnClickListener(null);
            viewHolder.mOpLayout.setBackgroundResource(R.drawable.bg_shape_f09b39_3);
        } else if (history.sizes == null || history.sizes.size() == 0 ||
                "1".equals(history.getStockType()) || (history.getStockType() == null)) {//无货
            viewHolder.mTvHistory.setText("已抢光");
            viewHolder.mTvHistory.setEnabled(false);
            viewHolder.mOpLayout.setEnabled(false);
            viewHolder.mOpLayout.setOnClickListener(null);
            viewHolder.mOpLayout.setBackgroundResource(R.drawable.bg_shape_dddddd_3);
        } else {
            viewHolder.mOpLayout.setBackgroundResource(R.drawable.bg_shape_dd2628_3);
            viewHolder.mTvHistory.setText("重新购买");
            viewHolder.mTvHistory.setEnabled(true);
            viewHolder.mOpLayout.setEnabled(true);
            viewHolder.mOpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coupon numbers attached to the goods are joined with commas, so ["A","B"]
                    // becomes "A,B", and bound before adding to the cart. The goods is added to
                    // the cart whether binding succeeds or fails; a failure also shows its
                    // message. With no coupons it is added directly.
                    List<String> data = new ArrayList<>();
                    if (history.pmsInfo != null && history.pmsInfo.couponList != null) {
                        for (V2CouponItem item : history.pmsInfo.couponList) {
                            data.add(item.couponNo);
                        }
                    }
                    if (data.size() != 0) {
                        CouponBindParam param = new CouponBindParam();
                        param.couponNos = TextUtils.join(",", data);
                        param.goodsId = history.goodsId;
                        CouponCreator.getCouponController().requestCouponBind(param, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                doAddHistoryProduct(history, productHistory, progressBar);
                            }

                            @Override
                            public void onFailed(VipAPIStatus exception) {
                                super.onFailed(exception);
                                CartSupport.showError(mContext,exception.getMessage());
                                doAddHistoryProduct(history, productHistory, progressBar);
                            }
                        });
                    } else {
                        doAddHistoryProduct(history, productHistory, progressBar);
                    }
                }
            });
        }


        // Inside this branch the name is non-empty, so stock type "1" gives a label such as "已抢光 |
        // XL" and other types show the size name alone. An empty name shows the sold-out text
        // without setting the background.
        if (!TextUtils.isEmpty(history.getSizeName())) {
            String subname = history.getSizeName();
            viewHolder.mTvSize.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(subname) || "1".equals(history.getStockType())) {//已抢光
                viewHolder.mTvSize.setText("已抢光" + (TextUtils.isEmpty(subname) ? "" : " | " + subname));
                viewHolder.mTvSize.setBackgroundResource(R.color.good_list_size_bg);
            } else if ("2".equals(history.getStockType())) {
                viewHolder.mTvSize.setText(history.getSizeName());
                viewHolder.mTvSize.setBackgroundResource(R.color.good_list_size_bg);
            } else {
                viewHolder.mTvSize.setText(history.getSizeName());
                viewHolder.mTvSize.setBackgroundResource(R.color.good_list_size_bg);
            }
        } else {
            viewHolder.mTvSize.setText("已抢光");
            viewHolder.mTvSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a confirmation dialog. On confirm it deletes the history entry by size id under a
     * blocking progress indicator and refreshes the list only on success. The confirm event is
     * fired as soon as the request is sent, before its outcome is known.
     */
    protected void doDeleteHistoryProduct(IGoods sizeInfo) {
        CustomDialogBuilder dialog = new CustomDialogBuilder(mContext);
        dialog.text(R.string.cart_history_confirm_delete);
        {
            dialog.leftBtn(R.string.cart_submit_delete_history_cancle, null);
        }
        dialog.rightBtn(R.string.cart_submit_delete_history, new DialogInterface.OnClickListener() {
            /* (non-Javadoc)
             * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Context context = mContext;
                CartSupport.showProgress(context);
                CartCreator.getCartController().deleteCartHistory(context, sizeInfo.getSizeId(),
                        new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                CartSupport.hideProgress(context);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(VipAPIStatus exception) {
                                CartSupport.hideProgress(context);
                                CartSupport.showError(context, exception.getMessage());
                            }
                        });
                CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_SHANCHULISHIQUEDING);
            }
        }).build().show();
    }

    /**
     * Adds one unit of the size to the cart. The cell's label is swapped for its spinner until
     * either callback swaps them back, and failures also show the controller's message.
     */
    protected void doAddHistoryProduct(final IGoods sizeInfo,final TextView productHistory,final ProgressBar progressBar ) {
        CpUtils.cpClickAddAgain();
        final Context context = mContext;
        productHistory.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        CartCreator.getCartController().addToCart(context, sizeInfo.getSizeId(), "1",
                new VipAPICallback() {
                    @Override
                    public void onSuccess(Object content) {
                        productHistory.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        super.onSuccess(content);
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        productHistory.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        CartSupport.showError(context, exception.getMessage());
                        super.onFailed(exception);
                    }
                });
    }

    /**
     * The go-home listener is set again on every bind, including on recycled views. This also
     * fires the home-click statistic.
     */
    @Override
    public View getEmptyCartView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_empty, parent, false);
        }
        convertView.findViewById(R.id.tv_cart_main_empty_gohome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartSupport.goHome(mContext);
                CpUtils.cpClickCartHome();
            }
        });
        return convertView;
    }

    /**
     * Set by findPMSInfoView and read by initPMSInfoView, so they refer to the row found last.
     */
    private TextView pmsIsUseableTips;
    private LinearLayout cartUsePmsLayoutContent;

    /**
     * Fills the coupon/bonus summary row. Its data must be the CartInfo. Everything is reset
     * first, then one of three states is shown: a valid coupon in use, a selected bonus when
     * bonuses are switched on, or nothing selected.
     */
    @Override
    protected void initPMSInfoView(int position, View convertView, ViewGroup parent) {
        final CartInfo cartInfo = (CartInfo) getItemData(position);

        // Opens coupon selection with the supplier id, goods total and pay total of the cart. Both
        // selection callbacks are empty, so any refresh after a choice has to come from elsewhere.
        View.OnClickListener listener = v -> {
            CpEvent.trig(CpBaseDefine.EVENT_CLICK_USE_COUPON);

            UsablePMSParam param = new UsablePMSParam();
            param.supplierId = cartInfo.getSupplierIdForPMS();
            param.goodsTotal = cartInfo.getGoodsTotal();
            param.payTotal = cartInfo.getPayTotal();

            VipPMS.enterSelectPMS(mContext, param, new SelectPMSCallback() {
                @Override
                public void onSelected(SelectPMSInfo pmsInfo) {

                }

                @Override
                public void onUserCancel() {

                }
            });
        };
        sdk_adapter_cart_main_listitem_pms_coupon.setOnClickListener(listener);
        cart_use_pms_label.setOnClickListener(listener);
        sdk_adapter_cart_main_listitem_pms_bonus.setOnClickListener(new View.OnClickListener() {




            @Override
            public void onClick(View v) {
                VipPMS.enterBonus(mContext);
            }
        });
        SelectPMSInfo currentPMSInfo = VipPMS.getCurrentUsedSelectPMSInfo();
        Bonus bonus = mVipBonusController.getSelectedBonus();

        // This reset is needed because the row is recycled. Without it a previous state's detail
        // layout, count or selection marks would remain.
        cart_use_pms_detail_layout.setVisibility(View.GONE);
        cartUsePmsLayoutContent.setVisibility(View.GONE);
        cart_pms_usable_num.setVisibility(View.GONE);
        cart_pms_usable_num.setText(null);
        cart_pms_coupon_selected.setSelected(false);
        cart_pms_bonus_selected.setSelected(false);
        cart_pms_modify.setVisibility(View.GONE);

        boolean isOpenBonus = StartUpInfoConfiguration.getInstance().isCodeBonusSwitch();
        // The bonus entry is hidden when the startup switch is off.
        if (!isOpenBonus) {
            sdk_adapter_cart_main_listitem_pms_bonus.setVisibility(View.GONE);
        }
        cart_pms_bonus_btn.setText(R.string.cart_active_bonus_input);
        if (currentPMSInfo != null && currentPMSInfo.isValid()) {

            cart_use_pms_detail_layout.setVisibility(View.VISIBLE);
            cart_pms_bonus_content.setVisibility(View.GONE);
            // Only the Coupon type fills the list of coupons in use. Other valid types leave that
            // list hidden but still show the in-use label and the coupon total.
            switch (currentPMSInfo.getType()) {

                case Coupon:
                    cartUsePmsLayoutContent.setVisibility(View.VISIBLE);
                    initUsePmsItem(currentPMSInfo.selectedCoupon);
                    break;
            }

            cart_use_pms_label.setText(mContext.getResources().getString(R.string.cart_active_pms_curused_label));
            cart_pms_discount.setText(mContext.getString(R.string.cart_active_gift_discount, cartInfo.cartInfo.amounts.couponTotal));

            pmsIsUseableTips.setVisibility(View.GONE);

            cart_pms_cancel.setVisibility(View.GONE);
            cart_pms_modify.setVisibility(View.VISIBLE);

            cart_pms_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipPMS.cancelUse(mContext);
                }
            });
            cart_pms_modify.setOnClickListener(listener);

            cart_pms_coupon_selected.setSelected(true);
            cart_pms_bonus_selected.setSelected(false);

        } else if (isOpenBonus && bonus != null) {
            cart_pms_bonus_content.setVisibility(View.VISIBLE);
            cart_use_pms_detail_layout.setVisibility(View.GONE);

            cart_pms_bonus_des.setVisibility(View.VISIBLE);
            cart_pms_bonus_selected.setSelected(true);
            cart_pms_coupon_selected.setSelected(false);

            // The satisfied flag picks the bonus icon and the color of the status prefix in the
            // description.
            boolean bonusSatisfied = bonus.satisfy;

            if (bonusSatisfied) {
                cart_pms_bonus_enough.setImageResource(R.drawable.cart_pms_bonus_enough);
            } else {
                cart_pms_bonus_enough.setImageResource(R.drawable.cart_pms_bonus_none_enough);
            }

            Spannable span = getBonusSpannable(bonus.codeMsg, bonusSatisfied);
            cart_pms_bonus_des.setText(span);
            cart_pms_bonus_btn.setText(R.string.cart_active_gift_modify);
            checkShowUsablePMSNum(position, convertView, parent, cartInfo, cart_pms_usable_num);

            // When no coupon is usable, the tip tells apart owning some coupons, none usable, from
            // owning none, using the coupon controller's list size.
            if (cartInfo.usablePMSInfo == null || cartInfo.usablePMSInfo.couponCount() <= 0) {
                pmsIsUseableTips.setVisibility(View.VISIBLE);
                if (CouponCreator.getCouponController().getCouponList().size() > 0) {
                    pmsIsUseableTips.setText(R.string.hava_no_useable_pms_label_tips);
                } else {
                    pmsIsUseableTips.setText(R.string.hava_no_pms_label_tips);
                }
            } else {
                pmsIsUseableTips.setVisibility(View.GONE);
            }
        } else {
            cart_use_pms_label.setText(mContext.getResources().getString(R.string.cart_active_pms_label));
            cart_pms_discount.setText(null);
            cart_pms_cancel.setVisibility(View.GONE);
            cart_pms_modify.setVisibility(View.GONE);
            cart_pms_cancel.setOnClickListener(null);
            cart_pms_modify.setOnClickListener(null);
            cart_pms_bonus_selected.setSelected(false);
            cart_pms_coupon_selected.setSelected(false);
            cart_pms_bonus_content.setVisibility(View.GONE);
            cart_use_pms_detail_layout.setVisibility(View.GONE);
            cart_pms_bonus_content.setVisibility(View.GONE);
            checkShowUsablePMSNum(position, convertView, parent, cartInfo, cart_pms_usable_num);

            if (cartInfo.usablePMSInfo == null || cartInfo.usablePMSInfo.couponCount() <= 0) {
                pmsIsUseableTips.setVisibility(View.VISIBLE);
                if (CouponCreator.getCouponController().getCouponList().size() > 0) {
                    pmsIsUseableTips.setText(R.string.hava_no_useable_pms_label_tips);
                } else {
                    pmsIsUseableTips.setText(R.string.hava_no_pms_label_tips);
                }
            } else {
                pmsIsUseableTips.setVisibility(View.GONE);
            }

            cart_pms_bonus_content.setVisibility(View.GONE);
        }

    }

    /**
     * Prefixes the bonus message with a three-character satisfied or unsatisfied word plus a
     * space, and colors characters 0 to 3, exactly that word. For example "满100可用" unsatisfied
     * becomes "未满足 满100可用" with only "未满足" colored.
     */
    private Spannable getBonusSpannable(String msg, boolean isSatisfied) {
        String msgs;
        int color;
        if (isSatisfied) {
            color = FlowerApplication.getAppContext().getResources().getColor(R.color.bonus_text_color1);
            msgs = "已满足 " + msg;
        } else {
            color = FlowerApplication.getAppContext().getResources().getColor(R.color.bonus_text_color2);
            msgs = "未满足 " + msg;
        }

        return StringUtil.getTextColorSpannable(msgs, color, 0, 3);
    }

    /**
     * Replaces the in-use coupon list. A null list just leaves it empty. Items inflated without a
     * parent have no layout params, so full-width, wrap-content params are assigned before adding.
     */
    private void initUsePmsItem(List<CouponItem> coupons) {
        cartUsePmsLayoutContent.removeAllViews();
        if (coupons == null) {
            return;
        }
        for (CouponItem couponItem : coupons) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_use_pms, null);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            view.setLayoutParams(params);
            TextView textCouponName = (TextView) view.findViewById(R.id.text_coupon_name);
            TextView textCouponFav = (TextView) view.findViewById(R.id.text_coupon_fav);

            textCouponName.setText(couponItem.couponName);
            textCouponFav.setText(String.format(mContext.getResources().getString(R.string.cart_pms_usable_fav), couponItem.couponFav));
            cartUsePmsLayoutContent.addView(view);
        }
    }

    /**
     * Shows the usable coupon count only when couponCount() is positive, but the number displayed
     * comes from totalCount(). It never hides the view itself; the caller resets it beforehand.
     */
    @Override
    protected void checkShowUsablePMSNum(int position, View convertView, ViewGroup parent, CartInfo cartInfo, TextView pmsText) {
        if (cartInfo.usablePMSInfo != null && cartInfo.usablePMSInfo.couponCount() > 0) {
            String num = String.format(mContext.getResources().getString(R.string.cart_pms_usable_num_label),
                    String.valueOf(cartInfo.usablePMSInfo.totalCount()));
            // Everything before the first 张 is colored red. The format string must contain 张,
            // because otherwise indexOf returns -1 and setSpan rejects a negative end.
            int end = num.indexOf("张");
            SpannableStringBuilder ss = new SpannableStringBuilder(num);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_red));
            ss.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pmsText.setText(ss);
            pmsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirms, then deletes the goods by size id under a blocking progress indicator. Success
     * only hides the indicator, and failure also shows the message.
     */
    @Override
    protected void doDeleteProduct(final V2GoodsModel sizeInfo) {
        String title = FlowerApplication.getAppContext().getResources().getString(R.string.cart_confirm_delete);
        final String msg = title;
        CustomDialogBuilder dialog = new CustomDialogBuilder(mContext);
        dialog.text(msg);
        {
            dialog.leftBtn(R.string.cart_submit_delete_cancle, null);
        }

        {
            dialog.rightBtn(R.string.cart_submit_delete, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CartSupport.showProgress(mContext);
                    CartCreator.getCartController().deleteProduct(mContext, sizeInfo.sizeId, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            CartSupport.hideProgress(mContext);
                        }

                        @Override
                        public void onFailed(VipAPIStatus exception) {
                            CartSupport.hideProgress(mContext);
                            CartSupport.showError(mContext, exception.getMessage());
                        }
                    });
                }
            });
        }
        dialog.show();
    }

    /**
     * Rebuilds the free-shipping note for one supplier header. isAvailableSupplier starts false
     * and any exception while reading the cart info keeps it false, in which case the item is
     * built but not added.
     */
    @Override
    protected void initExtraActive(int position, View convertView) {
        ExtraInfoWrapper infoWrapper = (ExtraInfoWrapper) getItemData(position);
        final SupplierInfo supplierInfo = infoWrapper.supplierInfo;
        extraActiveWrapper.removeAllViews();

        boolean isAvailableSupplier = false;
        try {
            CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
            isAvailableSupplier = cartInfo.isSupplierAvailable(supplierInfo);
        } catch (Exception e) {
        }

        final int padding10 = Utils.dp2px(mContext, 10);

        // The VIP branch needs amounts and a non-empty tip. A remaining amount above zero, such as
        // "12.5", gives the gray badge, while "0" gives the highlighted one.
        if (supplierInfo.isVIPSupplier() && supplierInfo.getSupplierAmounts() != null
                && !TextUtils.isEmpty(supplierInfo.freeFeeTips)) {
            View activeItemView = LayoutInflater.from(mContext).inflate(R.layout.cart_goods_extra_active_item, null);
            TextView typeTv = (TextView) activeItemView.findViewById(R.id.cart_active_type);
            TextView contentTv = (TextView) activeItemView.findViewById(R.id.cart_active_content);
            View pmsMoreLayout = activeItemView.findViewById(R.id.cart_active_pms_more);
            TextView pmsMoreTv = (TextView) activeItemView.findViewById(R.id.cart_active_pms_more_tv);
            ImageView pmsMoreIv = (ImageView) activeItemView.findViewById(R.id.cart_active_pms_more_iv);
            typeTv.setText("免邮");
            contentTv.setText(supplierInfo.freeFeeTips);
            pmsMoreLayout.setVisibility(View.GONE);

            if (NumberUtils.getDouble(supplierInfo.getSupplierAmounts().remainingMoneyToFreeFee) > 0) {
                typeTv.setBackgroundResource(R.drawable.cart_active_gray);
                typeTv.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
            } else {
                typeTv.setBackgroundResource(R.drawable.cart_active_yellow);
                typeTv.setTextColor(mContext.getResources().getColor(R.color.app_red));
            }
            activeItemView.setPadding(0, 0, 0, padding10);
            if(isAvailableSupplier){
                extraActiveWrapper.addView(activeItemView);
            }
        } else if (supplierInfo.isHaitaoSupplier()) {
            View activeItemView = LayoutInflater.from(mContext).inflate(R.layout.cart_goods_extra_active_item, null);
            TextView typeTv = (TextView) activeItemView.findViewById(R.id.cart_active_type);
            TextView contentTv = (TextView) activeItemView.findViewById(R.id.cart_active_content);
            View pmsMoreLayout = activeItemView.findViewById(R.id.cart_active_pms_more);
            TextView pmsMoreTv = (TextView) activeItemView.findViewById(R.id.cart_active_pms_more_tv);
            ImageView pmsMoreIv = (ImageView) activeItemView.findViewById(R.id.cart_active_pms_more_iv);
            pmsMoreLayout.setVisibility(View.GONE);

            typeTv.setText("免邮");

            // For haitao suppliers a positive shipping fee shows the unmet text with a gray badge.
            // Zero shows the met text with a highlighted badge.
            if (NumberUtils.getDouble(supplierInfo.getSupplierAmounts().shippingFee) > 0) {
                contentTv.setText("未满足海淘88元包邮");
                typeTv.setBackgroundResource(R.drawable.cart_active_gray);
                typeTv.setTextColor(mContext.getResources().getColor(R.color.hhc_txt2));
            } else {
                contentTv.setText("已享受海淘88元包邮");
                typeTv.setBackgroundResource(R.drawable.cart_active_yellow);
                typeTv.setTextColor(mContext.getResources().getColor(R.color.app_red));
            }
            activeItemView.setPadding(0, 0, 0, padding10);
            if(isAvailableSupplier) {
                extraActiveWrapper.addView(activeItemView);
            }
        }
    }

    /**
     * Colors the part after the last '=' red; "100-20=80" colors "80". Text without '=' is red
     * throughout. Null or empty input returns null.
     */
    @Override
    protected SpannableString getPriceTotalSpannable(String str) {
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(str)) {
            spannableString = new SpannableString(str);
            int index = str.lastIndexOf('=');
            if (index < 0) {
                ForegroundColorSpan redSpannd = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(redSpannd, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan redSpannd = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(redSpannd, index + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    /**
     * Holds the two history cell holders of one grid row. It lives in the row view's tag.
     */
    private class DoubleHistoryViewHolder {
        public HistoryViewHolder firstViewHolder;
        public HistoryViewHolder secondViewHolder;

        DoubleHistoryViewHolder(HistoryViewHolder firstViewHolder,
                                HistoryViewHolder secondViewHolder) {
            this.firstViewHolder = firstViewHolder;
            this.secondViewHolder = secondViewHolder;
        }
    }

    /**
     * Caches the views of one history cell so rebinding does not search the hierarchy again.
     */
    public class HistoryViewHolder {
        public View contentView;
        private ImageView mIvImage;
        private TextView mTvSize;
        private View mOpLayout;
        private TextView mTvHistory;
        private V2ProductItemInfoView mProductItemInfoView;
        private ProgressBar mHistoryProgressBar;
        private View mDeleteBtn;
        private View mDeleteLayer;

        public HistoryViewHolder(View contentView) {
            this.contentView = contentView;
            findView(contentView);
        }

        private void findView(View convertView) {
            mIvImage = convertView.findViewById(R.id.cart_history_product_image);
            mTvSize = convertView.findViewById(R.id.sale_size_id);
            mOpLayout = convertView.findViewById(R.id.cart_history_op_layout);
            mTvHistory = convertView.findViewById(R.id.cart_history_op_btn);
            mHistoryProgressBar = (ProgressBar) convertView.findViewById(R.id.cart_history_progress);
            mProductItemInfoView = convertView.findViewById(R.id.cart_history_product_info);
            mDeleteBtn = convertView.findViewById(R.id.cart_history_product_del_btn);
            mDeleteLayer = convertView.findViewById(R.id.cart_history_product_del_layer);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Inflates a new view on every call, without attaching it to the parent. Any convertView
     * passed in is ignored.
     */
    @Override
    protected View createV2CouponView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_recy_cart_coupon_v2, parent, false);
    }

    /**
     * Fills the coupon-total row. The checkbox is always shown selected and the total is printed
     * with a 元 suffix. The usage count, such as "使用2张", is hidden for a null or empty list, and
     * tapping it opens a coupon popup with the list.
     */
    @Override
    protected void fillV2CouponView(int position, View convertView, ViewGroup parent) {
        View checkBox = convertView.findViewById(R.id.item_cart_coupon_v2_checkbox);
        TextView count = (TextView) convertView.findViewById(R.id.item_cart_coupon_v2_count);
        TextView fav = (TextView) convertView.findViewById(R.id.item_cart_coupon_v2_fav);

        CouponV2InfoWrapper v2InfoWrapper = (CouponV2InfoWrapper) mContentData.get(position).data;
        checkBox.setSelected(true);
        fav.setText(v2InfoWrapper.couponFavTotal + "元");
        count.setVisibility(v2InfoWrapper.couponList == null || v2InfoWrapper.couponList.size() == 0 ? View.GONE : View.VISIBLE);
        count.setText("使用" + (v2InfoWrapper.couponList == null ? 0 : v2InfoWrapper.couponList.size()) + "张");
        count.setOnClickListener(v -> V2GoodCouponPopFragment.startMe(mContext, "优惠券", "", 2, v2InfoWrapper.couponList));
    }

    /**
     * Hands the adapter's row list to the data transfer object, along with the controller's
     * current cart info, suppliers and history goods.
     */
    @Override
    protected void transferData() {
        mCartGoodsListAdapterDataTransfer.transfer(mContentData, CartCreator.getCartController().getCartInfo(), CartCreator.getCartController().getSuppliers(),
                CartCreator.getCartController().getHistoryGoods());
    }
}
