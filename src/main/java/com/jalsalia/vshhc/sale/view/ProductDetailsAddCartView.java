/*
 * Builds the bottom bar of a goods detail page: a cart area with an item count and a countdown, an
 * add-to-cart button, a brand logo, a favourite toggle and a share button. initView inflates the
 * layout and wires the clicks, so the cart area and the button report to the inherited
 * mViewListener and the end of the countdown reports onTimeFinish. updateViewData reads the shared
 * Cart and Session state and lets setCartView either show the cart area and start its timer or
 * hide it and stop the timer. setSelectColor and setSelectSize store the current choice, and both
 * rerun updateButton, which labels the button from that choice once a colour is known.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.customui.widget.TimeTickerView;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductDetailsAddCartView extends BaseProductDetailsButtomView implements View.OnClickListener{

    private View mCartAllLayout;
    private Button mBtnAddCart;
    private TextView mCartCount;
    private TimeTickerView mTimeTickerView;
    private ImageView mBrandLogo;
    private TextView mBtnFav;
    private TextView mBtnShare;
    /**
     * Current colour choice. While it is null, updateButton returns without touching the button.
     */
    private V2GoodsDetail mSelectColor;
    /**
     * Current size choice. It may be null, and updateButton then uses the add-to-cart label unless
     * the colour itself decides the text.
     */
    private V2GoodsDetail.Size mSelectSize;

    public ProductDetailsAddCartView(Context context) {
        super(context);
        initView(context);
    }

    public ProductDetailsAddCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductDetailsAddCartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        // Inflates into this view itself, so every findViewById below finds a child of the layout
        // just attached. Each constructor runs this once, right after super.
        inflate(context, R.layout.product_details_cart_view, this);
        mCartAllLayout = findViewById(R.id.cart_all_layout);
        mCartAllLayout.setOnClickListener(this);
        mCartCount = (TextView) findViewById(R.id.tv_bag_num);
        mTimeTickerView = (TimeTickerView) findViewById(R.id.cart_ticker_tv);
        mTimeTickerView.setTickFormat(1);
        mBtnAddCart = (Button)findViewById(R.id.btn_add_cart);
        mBtnAddCart.setIncludeFontPadding(false);
        mBtnAddCart.setOnClickListener(this);
        mBrandLogo = (ImageView) findViewById(R.id.goods_detail_bottom_brand_logo);
        mBtnFav = (TextView) findViewById(R.id.btn_add_collect);
        mBtnShare = (TextView) findViewById(R.id.goods_detail_bottom_share);
        // Only the end of the countdown is passed on, as onTimeFinish, and only when a listener is
        // set. Ticks are ignored.
        mTimeTickerView.setTimerListener(new TimeTickerView.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if(mViewListener != null){
                    mViewListener.onTimeFinish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. The cart area goes to omIconClicked and the
        // add-to-cart button goes to onButtonClicked; with no listener set, nothing happens.
        if(v.getId() == R.id.cart_all_layout){
            if(mViewListener != null){
                mViewListener.omIconClicked();
            }
        }else if(v.getId() == R.id.btn_add_cart){
            if(mViewListener != null){
                mViewListener.onButtonClicked();
            }
        }
    }

    @Override
    public void setButtonStatus(int buttonBg, boolean enable, String text) {
        mBtnAddCart.setText(text);
        mBtnAddCart.setEnabled(enable);
        mBtnAddCart.setBackgroundResource(buttonBg);
    }

    @Override
    public void updateViewData(boolean isFromCartListGet) {
        // The cart area is shown only when all of these hold: the user is logged in, Cart has both
        // a detail and an info object, the manager counts at least one item, the remaining time is
        // above zero, and isFromCartListGet is true. For example, 2 items with 90000 ms left and
        // the flag true shows count 2 and starts the ticker from 90000. The same state with the
        // flag false hides the area.
        CartDetail cartDetail = Cart.getCartDetail();
        CartInfo cartInfo = Cart.getCartInfo();
        boolean isLogin = Session.isLogin();
        if (isLogin && cartDetail != null && cartInfo != null) {
            int cartNumber = CartCreator.getCartManager().getCartNumber();
            long remainingTime = Cart.getRemainingTime();
            if (cartNumber > 0 && remainingTime > 0) {
                setCartView(isFromCartListGet, cartNumber, remainingTime);
            } else {
                setCartView(false, 0, 0);
            }
        } else {
            setCartView(false, 0, 0);
        }
    }

    /**
     * Showing sets the count text, starts the countdown from remainTime and makes the area
     * visible. Hiding also stops the ticker, so the countdown does not keep running behind a
     * hidden area.
     */
    public void setCartView(final boolean isShow, final int cartCount, final long remainTime) {
        if (isShow) {
            mCartCount.setText(String.valueOf(cartCount));
            mTimeTickerView.startInTimeMillis(remainTime);
            mCartAllLayout.setVisibility(View.VISIBLE);
        } else {
            mCartAllLayout.setVisibility(View.GONE);
            mTimeTickerView.stop();
        }
    }

    public View getBtnAddCart(){
        return mBtnAddCart;
    }

    public void setBrandLogo(String brandLogo) {
        // A null or empty logo hides the image and skips loading. Otherwise the URL is loaded into
        // the logo view, with R.color.transparent passed along.
        mBrandLogo.setVisibility(TextUtils.isEmpty(brandLogo) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(brandLogo)) {
            GlideUtils.loadNoneScaleImage(getContext(), mBrandLogo, brandLogo, R.color.transparent);
        }
    }

    public void setFavState(boolean isFav) {
        mBtnFav.setSelected(isFav);
        // The selected state and the label switch together, between the done and the not-done
        // favourite strings.
        mBtnFav.setText(isFav ? R.string.sale_views_fav_done : R.string.sale_views_fav);
    }

    public void setShowShare(boolean showShare) {
        mBtnShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    /**
     * With a reward for sharing the button reads "share to earn".
     */
    public void setShowMoney(boolean showMoney) {
        mBtnShare.setText(showMoney ? R.string.sale_views_share_earn : R.string.sale_views_share);
    }

    public void setOnClickShareListener(View.OnClickListener listener) {
        mBtnShare.setOnClickListener(listener);
    }

    /**
     * The colour shown; without one there is nothing to favour.
     */
    public void setSelectColor(V2GoodsDetail selectColor) {
        mSelectColor = selectColor;
        // A null colour disables the favourite button, and updateButton then returns early, so the
        // add-to-cart button keeps its last state.
        mBtnFav.setEnabled(selectColor != null);
        updateButton();
    }

    /**
     * The size chosen; the button's label follows it.
     */
    public void setSelectSize(V2GoodsDetail.Size selectSize) {
        mSelectSize = selectSize;
        updateButton();
    }

    /**
     * Once the goods are shown the button is usable and says what a tap does, as the page's click handler reads the
     * choice: a colour still on chance, a size's stock reminder, or add to cart (which asks for a size if none).
     */
    private void updateButton() {
        if (mSelectColor == null) {
            return;
        }
        String text;
        // The checks run in order, and a colour with stock state 3 wins over any size. A size
        // label is used only when the size also has stock state 3 and a non-zero remind status;
        // status 1 picks the first of the two fixed strings and any other non-zero value picks the
        // second. For example, colour state 1, size state 3 and remind status 2 give the second
        // string.
        if (mSelectColor.baseInfo.stockState == 3) {
            text = getContext().getString(R.string.label_opportunity);
        } else if (mSelectSize != null && mSelectSize.stockState == 3 && mSelectSize.stockRemindStatus != 0) {
            text = mSelectSize.stockRemindStatus == 1 ? "已设置提醒" : "有货提醒我";
        } else {
            text = getContext().getString(R.string.good_detail_add_to_cart);
        }
        // Every branch ends here with the common background and an enabled button; only the text
        // differs.
        setButtonStatus(R.drawable.common_btn_bg, true, text);
    }
}
