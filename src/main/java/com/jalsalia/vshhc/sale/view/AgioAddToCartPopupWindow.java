/*
 * Shows a bottom popup for adding a discounted activity product to the cart. Construction inflates
 * and wires the views once. setWindowData then fills the image, prices and discount name and
 * rebuilds the size grid, whose AgioStockAdapter calls back onSizeChange to update the size label.
 * onClick handles three views: the product image opens the detail screen, cancel dismisses, and
 * add-to-cart needs a selected size with stock before adding one unit. productId and stockAdapter
 * come only from setWindowData, so adding to the cart depends on it having run.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.results.AgioActProductList;
import net.tsz.afinal.db.utils.GlideUtils;
import com.jalsalia.vshhc.base.utils.SizeStringFilter;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.activity.GoodDetailActivity2;
import com.jalsalia.vshhc.sale.adapter.AgioStockAdapter;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

public class AgioAddToCartPopupWindow extends PopupWindow implements AgioStockAdapter.SizeChangeListener, View.OnClickListener{

    private View mContentView;

    private Context mContext;

    private GridView mGridView;

    private ImageView mImageCancel;

    private ImageView productImage;

    private TextView vipPrice;

    private TextView martetPrice;

    private TextView vipDiscount;

    private TextView sizeName;

    private View viewGoToSizeDetail;

    private Button btnAddToCart;

    private AgioStockAdapter stockAdapter;

    /**
     * Set only by setWindowData; a later call with an unusable product dismisses the popup and
     * keeps the previous value.
     */
    private AgioActProductList.AgioActProduct product;

    private String productId;

    public AgioAddToCartPopupWindow(Context context) {
        this(context, null);
    }

    public AgioAddToCartPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the views exist before any setWindowData call.
     */
    public AgioAddToCartPopupWindow(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setWindowData(AgioActProductList.AgioActProduct product){
        // The product needs agioActInfo because the price and discount name come from it; without
        // it the popup just dismisses.
        if (product != null && product.agioActInfo != null){
            this.product = product;
            this.productId = product.productId;
            GlideUtils.loadImage(mContext, productImage, product.brandLogoUrl, R.color.white, 0, false,false);
            vipPrice.setText(product.agioActInfo.actPrice);
            martetPrice.setText(product.marketPrice);
            vipDiscount.setText(product.agioActInfo.actAgioName);
            // Resets the label to its no-size text for each new product.
            sizeName.setText(R.string.agio_no_choose_size_text);

            initGoodStock(product);
        }else{
            dismiss();
        }
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.agio_addtocart_popupwindow,
                null);
        mImageCancel = (ImageView) mContentView.findViewById(R.id.image_agio_addtocart_cancel);
        mGridView = (GridView) mContentView.findViewById(R.id.gv_good_detail_size);
        productImage = (ImageView) mContentView.findViewById(R.id.image_agio_addtocart);
        vipPrice = (TextView) mContentView.findViewById(R.id.text_agio_vip_price);
        martetPrice = (TextView) mContentView.findViewById(R.id.text_agio_market_price);
        vipDiscount = (TextView) mContentView.findViewById(R.id.text_agio_good_discount);
        sizeName = (TextView) mContentView.findViewById(R.id.text_agio_choose_size);
        viewGoToSizeDetail = mContentView.findViewById(R.id.good_detail_size_web);
        viewGoToSizeDetail.setVisibility(View.GONE);
        btnAddToCart = (Button) mContentView.findViewById(R.id.btn_add_cart);
        setContentView(mContentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        productImage.setOnClickListener(this);
        mImageCancel.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);

        setAnimationStyle(R.style.add_to_cart_popupwindow);
    }

    private void initGoodStock(AgioActProductList.AgioActProduct product) {
        // With no sizes the grid keeps its previous height but its adapter is cleared, so
        // add-to-cart asks the user to choose a size.
        if (product == null || product.sizes == null || product.sizes.size() <= 0){
            stockAdapter = null;
            mGridView.setAdapter(null);
            return;
        }
        // three sizes per grid row
        float verSize = (float) Math.ceil(product.sizes.size() / 3D);
        int height = Utils.sp2px(mContext, 45f * verSize);
        ViewGroup.LayoutParams params = mGridView.getLayoutParams();
        params.height = height;
        mGridView.setLayoutParams(params);
        stockAdapter = new AgioStockAdapter(mContext, product);
        // The listener is attached before the adapter reaches the grid, so selections made in the
        // grid are reported to onSizeChange.
        stockAdapter.setSizeChangeListener(this);
        mGridView.setAdapter(stockAdapter);
    }

    @Override
    public void onSizeChange(boolean hasSize, SizeModel sizeModel) {
        // With a selection, the label changes only when the model is present and its formatted
        // name is non-empty; otherwise the previous text stays.
        if (hasSize){
            if (sizeModel != null){
                String sizeText = SizeStringFilter.formatSizeName(sizeModel.name);
                if (!TextUtils.isEmpty(sizeText)){
                    sizeText = String.format(mContext.getString(R.string.agio_choose_size_text),sizeText);
                    sizeName.setText(sizeText);
                }
            }
        }else {
            sizeName.setText(R.string.agio_no_choose_size_text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(productImage)){
            // Opens the detail screen with a GoodList carrying only the product id, wrapped in a
            // GoodDetailExtra under the "key_intent_data" key.
            if (product != null){
                GoodList goodListData = new GoodList();
                goodListData.productId = product.productId;
                Intent intent = new Intent(mContext, GoodDetailActivity2.class);
                GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                goodDetailExtra.pageFrom = MineController.PAGE_FROM_GOOD_LIST;
                goodDetailExtra.originPageName = CpBaseDefine.PAGE_FENLEI_LIEBIAO;
                goodDetailExtra.goodList = goodListData;
                intent.putExtra("key_intent_data", goodDetailExtra);
                mContext.startActivity(intent);
            }
        }else if (v.equals(mImageCancel)){
            if (this.isShowing()){
                dismiss();
            }
        }else if (v.equals(btnAddToCart)){
            // stockAdapter is null when the product had no sizes, so that case shows the same
            // choose-a-size toast as having no selection.
            final SizeModel sizeModel = stockAdapter != null ? stockAdapter.getSelectedItem() : null;
            if (sizeModel == null){
                ToastUtils.showToast("请选择尺码");
                return;
            }
            // A stock of zero or less shows the out-of-stock toast instead of calling the cart.
            if (sizeModel.stock > 0) {
                // Adds one unit of the chosen size. Both callbacks are empty, so the popup stays
                // open and nothing on screen reacts to success or failure.
                AddToCartManager.addToCart(mContext, sizeModel.sizeId, productId, "1", false, new AddToCartManager.ICallBackForGoodDetail() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }else{
                ToastUtils.showToast("所选商品没货啦～");
            }
        }
    }
}
