/*
 * Renders one bottom-tab item as a label and an icon that change with selection. Icons and labels
 * supplied by ads override the XML defaults. On the cart tab, a logged-in user whose cart has time
 * left sees a countdown and a cart count in place of the label. Every setter except setCartTab and
 * setDefaultText stores its state and then calls refreshView, which rebuilds both icons and picks
 * which one is visible. While the view is attached, a local broadcast receiver listens for four
 * actions, and each of them triggers refreshCartTimer. The cart state changes only after
 * setCartTab(true) and the next call to refreshCartTimer.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.TimeTickerView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class MainTabItemView extends LinearLayout {

    /**
     * Only when this is true does refreshCartTimer touch the timer, the cart count and the label
     * visibility.
     */
    boolean isCartTab = false;
    TextView tvText;
    TimeTickerView tvTextTimer;
    TextView mCartNumberTv;
    ImageView ivIcon;
    ImageView ivIconSelected;

    /**
     * A new receiver is created on each attach and kept here so that detach unregisters that same
     * instance.
     */
    private BroadcastReceiver mPrReceiver;
    /**
     * Chooses which text of the pair refreshView shows, whether the text is bold, and which of the
     * two icon views is visible.
     */
    private boolean tabSelected;
    private String defaultText;
    private int defaultIconRes;
    /**
     * The icon fields hold image URLs set by setConfigAd. When one is null or empty, refreshView
     * falls back to defaultIconRes and then to a transparent drawable.
     */
    private String selectedIcon;
    private String unSelectedIcon;
    private String selectedText;
    private String unSelectedText;
    private boolean hadLoadGif;

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.main_tab_item, this, true);
        findView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTabItemView);
        // index 0: default icon, index 1: default text
        defaultIconRes = typedArray.getResourceId(R.styleable.MainTabItemView_mti_defaultIcon, 0);
        defaultText = typedArray.getString(R.styleable.MainTabItemView_mti_defaultText);
        typedArray.recycle();
        // Applies the XML defaults at once, so the tab shows its text and icon before any setter
        // runs.
        refreshView();
        refreshCartTimer();
    }

    /**
     * Uses the same text for both states. Null or empty text falls back to defaultText.
     */
    public void setIconText(String text) {
        this.unSelectedText = text;
        this.selectedText = text;
        refreshView();
    }

    public void setIconText(String unSelectedText, String selectedText) {
        this.unSelectedText = unSelectedText;
        this.selectedText = selectedText;
        refreshView();
    }

    public void setDefaultIconRes(int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
        refreshView();
    }

    /**
     * Clears all four ad fields first, so a null, empty or one-item list removes earlier
     * overrides. Item 0 supplies the unselected pair and item 1 the selected pair; later items are
     * ignored. Example: with a one-item list the unselected state shows the ad, while the selected
     * state shows defaultText and defaultIconRes.
     */
    public void setConfigAd(List<SalesADDataItemV2> adDataItems) {
        selectedIcon = null;
        unSelectedIcon = null;
        selectedText = null;
        unSelectedText = null;
        if (adDataItems != null) {
            if (adDataItems.size() > 0) {
                unSelectedIcon = adDataItems.get(0).getImageUrl();
                unSelectedText = adDataItems.get(0).adDesc;
            }
            if (adDataItems.size() > 1) {
                selectedIcon = adDataItems.get(1).getImageUrl();
                selectedText = adDataItems.get(1).adDesc;
            }
        }
        refreshView();
    }

    public void setTabSelected(boolean selected) {
        this.tabSelected = selected;
        refreshView();
    }

    /**
     * Loads both icon views on every call, whether or not the tab is selected, so selection only
     * decides which view is visible.
     */
    private void refreshView() {
        if (tabSelected) {
            tvText.setText(!TextUtils.isEmpty(selectedText) ? selectedText : defaultText);
        } else {
            tvText.setText(!TextUtils.isEmpty(unSelectedText) ? unSelectedText : defaultText);
        }
        tvText.setTypeface(tabSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        tvText.setSelected(tabSelected);
        tvTextTimer.setTypeface(tabSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        // Fixes each view's selected state to its role, whatever tabSelected is, so each drawable
        // always draws its matching variant.
        ivIcon.setSelected(false);
        ivIconSelected.setSelected(true);
        if (!TextUtils.isEmpty(selectedIcon)) {
            setIconImage(ivIconSelected, selectedIcon);
        } else if (defaultIconRes > 0) {
            ivIconSelected.setImageResource(defaultIconRes);
        } else {
            ivIconSelected.setImageResource(R.drawable.transparent);
        }
        if (!TextUtils.isEmpty(unSelectedIcon)) {
            setIconImage(ivIcon, unSelectedIcon);
        } else if (defaultIconRes > 0) {
            ivIcon.setImageResource(defaultIconRes);
        } else {
            ivIcon.setImageResource(R.drawable.transparent);
        }
        if (tabSelected) {
            ivIcon.setVisibility(GONE);
            ivIconSelected.setVisibility(VISIBLE);
        } else {
            ivIcon.setVisibility(VISIBLE);
            ivIconSelected.setVisibility(GONE);
        }
    }

    /**
     * Skips the load when the context is a destroyed Activity, because Glide refuses to start a
     * load for a destroyed activity.
     */
    private void setIconImage(ImageView imageView, String url) {
        Context context = getContext();
        if(context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed())) {
            // Any URL containing ".gif" anywhere is loaded as a gif decoded as ARGB_8888. Other
            // URLs load as plain images. Both paths fit-center the image and show defaultIconRes
            // on error.
            if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
                // Clears the old drawable so the previous icon does not show while the gif loads.
                imageView.setImageDrawable(null);
                Glide.with(getContext()).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                        .load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions().transform(new FitCenter()).error(defaultIconRes))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide apply the error drawable itself.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // play the gif once from its first frame
                                resource.setLoopCount(1);
                                // Stops a running gif first so it restarts at frame 0. Exceptions
                                // are only logged, so the tab still displays.
                                try {
                                    if (resource.isRunning()) {
                                        resource.stop();
                                    }
                                    resource.startFromFirstFrame();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Returning false leaves Glide to put the drawable into the
                                // ImageView.
                                return false;
                            }
                        }).into(imageView);

            } else {
                Glide.with(getContext()).load(GlideUtils.getGlideUrl(url))
                        .apply(new RequestOptions().transform(new FitCenter()).error(defaultIconRes)).into(imageView);
            }
        }
    }
    @Override
    protected void onAttachedToWindow() {
        // The receiver is registered on every attach and is matched by the unregister in
        // onDetachedFromWindow.
        String[] actions = provideBroadcastActions();
        LocalBroadcasts.registerLocalReceiver(
                mPrReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onReceiveBroadcast(intent.getAction(), intent);
                    }
                },
                actions);
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs again after inflation completes. It has no effect unless isCartTab is already true.
        refreshCartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the instance created on attach, so no broadcast reaches a view that is off
        // screen.
        LocalBroadcasts.unregisterLocalReceiver(mPrReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Each of these four actions leads to the same refreshCartTimer call in onReceiveBroadcast.
     */
    private String[] provideBroadcastActions() {
        return new String[]{
                CartActionConstants.CART_REFRESH,
                CartActionConstants.CART_TIMER_REFRESH,
                "employee_advert_change_action",
                "api_token_error"
        };
    }

    /**
     * Does not refresh anything itself; call refreshCartTimer afterwards to apply the cart state
     * at once.
     */
    public void setCartTab(boolean isCartTab) {
        this.isCartTab = isCartTab;
    }

    private void onReceiveBroadcast(String action, Intent intent) {
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            refreshCartTimer();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            refreshCartTimer();
        } else if ("employee_advert_change_action".equals(action)) {
            refreshCartTimer();
        } else if ("api_token_error".equals(action)) {
            refreshCartTimer();
       }
    }

    /**
     * Divides the controller's remaining time by 1000 with integer division. For example, 1999
     * becomes 1, and anything below 1000 becomes 0 and takes the else branch. With a login and a
     * positive value, the countdown and cart count replace the label. Otherwise the timer stops
     * and the label shows again.
     */
    public void refreshCartTimer() {
        if (isCartTab) {
            long remainingTime = CartCreator.getCartController().getRemainingTime() / 1000;
            if (Session.isLogin() && remainingTime > 0) {
                mCartNumberTv.setVisibility(VISIBLE);
                tvTextTimer.start(remainingTime);
                tvTextTimer.setVisibility(VISIBLE);
                tvText.setVisibility(GONE);
                mCartNumberTv.setText(String.valueOf(CartCreator.getCartController().getCartFloatNumber()));
            } else {
                mCartNumberTv.setVisibility(GONE);
                tvTextTimer.stop();
                tvText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Does not call refreshView, so the new text appears only on the next refresh.
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    /**
     * Must run before refreshView, which uses every field set here; the constructor calls it right
     * after inflating.
     */
    private void findView() {
        tvText = (TextView) findViewById(R.id.main_tab_text);
        tvTextTimer = (TimeTickerView) findViewById(R.id.main_tab_text_timer);
        ivIcon = (ImageView) findViewById(R.id.main_tab_icon);
        ivIconSelected=(ImageView) findViewById(R.id.main_tab_icon_selected);
        mCartNumberTv = (TextView) findViewById(R.id.main_tab_cart_number);
    }

}
