/*
 * Shows a bottom-anchored dialog for picking a size of one product and adding it to the cart.
 * initData accepts only FROM_HISTORY with a V2Goods under key_intent_data1. setNormaProduct fills
 * the prices and image through setCommonData, which builds the size grid in initGoodStock. The
 * size adapter reports selections through onSizeChange, which swaps in the chosen size's prices or
 * restores the defaults. The add button checks selection and stock; then couponBindAndAddCart
 * binds any product coupons before addToCart posts a quantity of one, reports the history event
 * and closes the dialog.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.util.Utils;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.AgioActProductList;
import com.jalsalia.vshhc.base.utils.SizeStringFilter;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.adapter.V2SizeStockAdapter;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class AddToCartDialogActivity extends BaseActivity implements View.OnClickListener, V2SizeStockAdapter.SizeChangeListener {
    public static final int FROM_AGIO = 1;
    public static final int FROM_HISTORY = 2;
    public static final int FROM_MPG_PRODUCTLIST = 3;
    private ImageView mImageCancel, productImage;
    private TextView martetPrice, vipDiscount, sizeName, vipPrice;
    private GridView mGridView;
    /**
     * The caller source, read from key_intent_data; getInt yields 0 when the key is absent, and
     * any value other than FROM_HISTORY closes the dialog.
     */
    private int type = 0;
    private int buyMin = 1;
    private View viewGoToSizeDetail;
    private Button btnAddToCart;
    /**
     * The default prices are kept so a deselected size can restore them; productId gates the image
     * tap and feeds the cart request.
     */
    private String defaultVipPrice, defaultMarketPrice, productId;
    private V2Goods mProduct;
    private V2SizeStockAdapter stockAdapter;
    public String brandId;
    /**
     * Set once the product carries coupons, whether or not the bind succeeds; addToCart then
     * reports goods type "1" instead of "2".
     */
    private boolean hasPms = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mImageCancel = (ImageView) findViewById(R.id.image_agio_addtocart_cancel);
        mGridView = (GridView) findViewById(R.id.gv_good_detail_size);
        productImage = (ImageView) findViewById(R.id.image_agio_addtocart);
        vipPrice = (TextView) findViewById(R.id.text_agio_vip_price);
        martetPrice = (TextView) findViewById(R.id.text_agio_market_price);
        vipDiscount = (TextView) findViewById(R.id.text_agio_good_discount);
        sizeName = (TextView) findViewById(R.id.text_agio_choose_size);
        viewGoToSizeDetail = findViewById(R.id.good_detail_size_web);
        viewGoToSizeDetail.setVisibility(View.GONE);
        btnAddToCart = (Button) findViewById(R.id.btn_add_cart);

        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        // The window spans the full screen width, sits at the bottom, and slides in and out with
        // translate_in_out_bottom.
        wmlp.width = Utils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wmlp);
        window.setWindowAnimations(R.style.translate_in_out_bottom);
    }

    @Override
    protected void initListener() {
        productImage.setOnClickListener(this);
        mImageCancel.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unlike the ad dialog, this window closes when the user touches outside it.
        setFinishOnTouchOutside(true);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("key_intent_data");
            // If key_intent_data1 is missing or the source is any other code, the dialog closes at
            // once; with no extras at all, neither branch runs and the window stays open without
            // product data.
            if (FROM_HISTORY == type && bundle.get("key_intent_data1") != null) {
                mProduct = (V2Goods) bundle.get("key_intent_data1");
                setNormaProduct(mProduct);
            } else {
                closeWindow();
            }
        }
    }

    /**
     * 设置普通商品数据
     */
    private void setNormaProduct(V2Goods mProduct) {
        // The defaults are priceSummary's minJalsaliaPrice and maxMarketPrice; the null discount
        // hides the discount label.
        setCommonData(mProduct.goodsId, mProduct.goodsImage, String.valueOf(mProduct.priceSummary.minJalsaliaPrice),
                String.valueOf(mProduct.priceSummary.maxMarketPrice), null, mProduct.sizes);
    }

    /**
     * 设置商品公共数据
     */
    private void setCommonData(String productId, String imgUrl, String vipprice, String marketprice, String discount, List<V2GoodsDetail.Size> sizes) {
        this.productId = productId;

        // The image is requested through resizeImageUrl at 98 dp converted to pixels, for both
        // width and height.
        int imageWith = AndroidUtils.dip2px(this, 98);
        GlideUtils.loadImage(this, productImage, StringUtil.resizeImageUrl(imgUrl, imageWith, imageWith), R.color.white, 0.0f, false, false);
        defaultVipPrice = vipprice;
        defaultMarketPrice = marketprice;
        vipPrice.setText(defaultVipPrice);
        martetPrice.setText(defaultMarketPrice);
        //删除线
        martetPrice.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags with these two, so the market price is drawn struck
        // through and anti-aliased.
        martetPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (!TextUtils.isEmpty(discount)) {
            vipDiscount.setVisibility(View.VISIBLE);
            vipDiscount.setText(discount);
        } else {
            vipDiscount.setVisibility(View.GONE);
        }
        sizeName.setText(R.string.agio_no_choose_size_text);

        initGoodStock(sizes);
    }

    /**
     * 初始化商品库存，只有一个尺码时默认选中
     */
    private void initGoodStock(List<V2GoodsDetail.Size> sizes) {
        // With null or empty sizes, the grid keeps its layout height and stockAdapter stays null,
        // so the add button later reports the product as out of stock.
        if (sizes != null && sizes.size() > 0) {
            int three = 3;
            // The grid shows three sizes per row at 45 sp each; for example, 7 sizes give ceil(7 /
            // 3) = 3 rows, so h = 135, which is then converted to pixels.
            int h = ((int) Math.ceil(sizes.size() / (double) three)) * 45;
            final int height = com.synerel.sdk.base.utils.Utils.sp2px(AddToCartDialogActivity.this, h);
            ViewGroup.LayoutParams params = mGridView.getLayoutParams();
            params.height = height;
            mGridView.setLayoutParams(params);
            stockAdapter = new V2SizeStockAdapter(AddToCartDialogActivity.this, sizes);
            stockAdapter.setSizeChangeListener(this);
            mGridView.setAdapter(stockAdapter);

            // 只有一个尺码时默认选中
            V2GoodsDetail.Size sizeDefault = null;
            // With exactly one size, its name and prices are shown straight away; with two or
            // more, null is passed and the no-size prompt stays.
            if (sizes.size() == 1) {
                sizeDefault = sizes.get(0);
            }
            setSelectedSizeText(sizeDefault);
        }
    }

    private void setSelectedSizeText(V2GoodsDetail.Size selectedSize) {
        // A null size changes nothing, and each empty field keeps what the label showed before; a
        // size with no marketPrice, for example, leaves the default market price.
        if (null != selectedSize) {
            String sizeString = SizeStringFilter.formatSizeName(selectedSize.sizeName);
            if (!TextUtils.isEmpty(sizeString)) {
                sizeName.setText(String.format(getString(R.string.agio_choose_size_text), sizeString));
            }
            if (!TextUtils.isEmpty(selectedSize.jalsaliaPrice)) {
                vipPrice.setText(selectedSize.jalsaliaPrice);
            }
            if (!TextUtils.isEmpty(selectedSize.marketPrice)) {
                martetPrice.setText(selectedSize.marketPrice);
            }
        }
    }

    @Override
    public void onSizeChange(boolean hasSelectedSize, V2GoodsDetail.Size selectedSize) {
        // On deselection, the prompt and the default prices saved in setCommonData come back.
        if (hasSelectedSize) {
            setSelectedSizeText(selectedSize);
        } else {
            sizeName.setText(R.string.agio_no_choose_size_text);

            vipPrice.setText(defaultVipPrice);
            martetPrice.setText(defaultMarketPrice);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the product detail page, marked as coming from the goods list, and closes this
        // dialog; nothing happens until productId is set.
        if (v.equals(productImage)) {
            if (!TextUtils.isEmpty(productId)) {
                Intent intent = new Intent(AddToCartDialogActivity.this, V2GoodDetailActivity.class);
                V2GoodDetailExtra extra = new V2GoodDetailExtra();
                extra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                extra.goodsId = productId;
                intent.putExtra("key_intent_data",extra);
                startActivity(intent);
                closeWindow();
            }
        } else if (v.equals(mImageCancel)) {
            closeWindow();
            if (FROM_HISTORY == type) {
                CpEvent.trig(CpBaseDefine.EVENT_HISTORY_CART_CLOSE);
            }
        } else if (v.equals(btnAddToCart)) {
            // A null adapter means no sizes were supplied. Otherwise: no chosen size asks for one,
            // a size without stock shows the out-of-stock toast, and a stocked size goes through
            // coupon binding first.
            if (null != stockAdapter) {
                V2GoodsDetail.Size selectedSize = stockAdapter.getSelectedItem();
                if (null == selectedSize) {
                    ToastUtils.showToast("请选择尺码");
                } else if (selectedSize.hasStock()) {
                    couponBindAndAddCart(mProduct, selectedSize.sizeId, productId);
                } else {
                    ToastUtils.showToast("所选商品没货啦～");
                }
            } else {
                ToastUtils.showToast("所选商品没货啦～");
            }

        }
    }

    private void closeWindow() {
        finish();
    }

    private void addToCart(final String sizeId, final String productId) {
        // Adds one unit of the chosen size; the dialog closes only on success, while a failure
        // shows the server message and leaves it open.
        AddToCartManager.addToCart(AddToCartDialogActivity.this, sizeId, productId, "1", false, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                ToastUtils.showToast("已加入购物车");
                if (FROM_HISTORY == type) {
                    // This local type shadows the int field; it holds the goods-type value "1" or
                    // "2" sent as shangpinleixing.
                    String type = "2";
                    if (hasPms) {
                        type = "1";
                    }
                    // LinkedHashMap keeps insertion order, goods_id then shangpinleixing.
                    HashMap<String, String> map = new LinkedHashMap<>();
                    map.put("goods_id", productId);
                    map.put("shangpinleixing", type);
                    CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_HISTORY_ADD_CART, map);
                }
                closeWindow();
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                ToastUtils.showToast(apiStatus.getMessage());
            }

        });
    }


    private void couponBindAndAddCart(V2Goods mProduct, final String sizeId, final String productId) {
        // Without pmsInfo, or with an empty coupon list, the product goes straight to the cart and
        // hasPms stays false.
        if (mProduct.pmsInfo == null || mProduct.pmsInfo.couponList == null || mProduct.pmsInfo.couponList.size() == 0) {
            addToCart(sizeId, productId);
            return;
        }

        hasPms = true;
        List<String> couponNos = new ArrayList<>();
        for (V2CouponItem couponItem : mProduct.pmsInfo.couponList) {
            couponNos.add(couponItem.couponNo);
        }
        if (couponNos.size() == 0) {
            addToCart(sizeId, productId);
            return;
        }

        CouponBindParam param = new CouponBindParam();
        param.goodsId = productId;
        // Coupon numbers are sent as one comma-separated string, so coupons A1 and B2 become
        // "A1,B2"; bindSource is fixed at 1.
        param.couponNos = TextUtils.join(",", couponNos);
        param.bindSource = 1;
        CouponCreator.getCouponController().requestCouponBind(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                addToCart(sizeId, productId);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                super.onFailed(apiStatus);
                // A failed bind shows the error through CartSupport but still adds the product, so
                // a bind failure does not stop the cart request.
                CartSupport.showError(AddToCartDialogActivity.this, apiStatus.getMessage());
                addToCart(sizeId, productId);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is built only when sizes exist, hence the null check before releasing it.
        if (null != stockAdapter) {
            stockAdapter.onDestroy();
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_add_to_cart_dialog;
    }

    /**
     * A timed price-cut product handed over from AgioActActivity, with the name of the current price-cut
     * segment.
     */
    public static class AgioProductExtra implements Serializable {
        public AgioActProductList.AgioActProduct product;
        public String agioSegmentName;
    }

}
