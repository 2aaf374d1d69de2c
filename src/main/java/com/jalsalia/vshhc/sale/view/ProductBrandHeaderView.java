/*
 * Renders a brand banner with a logo, name, slogan, background image and follower count, all taken
 * from a BrandSummary. Tapping the fav button only notifies the listener. The caller then updates
 * the icon with setFavToggle and the count with addFavCount or reduceFavCount. favCount is a local
 * copy taken in setBrandData, and the counters do nothing until brand data has been set.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductBrandHeaderView extends LinearLayout{
    ImageView mIvBrandLogo;
    ImageView mIvBg;
    TextView mBrandName;
    TextView tvFavCount;
    TextView mBrandSlogan;
    View paddingTop;

    /**
     * A non-null value is what lets addFavCount and reduceFavCount change the count.
     */
    V2GoodsListResponse.BrandSummary brandData;
    int favCount;

    OnFavListener onFavListener;

    ImageView mBrandFav;

    public ProductBrandHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_product_brand_header, this, true);
        findView();
        // Starts with the unfavourited white icon until the caller says otherwise.
        setFavToggle(false);
    }

    public void setBrandTitle(String brandTitle) {
        mBrandName.setText(brandTitle);
    }

    public void setBrandData(V2GoodsListResponse.BrandSummary data) {
        this.brandData = data;
        // Null data leaves the views as they were, but brandData becomes null, so the counters
        // stop changing.
        if(data != null) {
            GlideUtils.loadNoneScaleImage(getContext(), mIvBrandLogo, data.brandLogo, R.mipmap.brand_default_logo);
            mBrandName.setText(data.brandName);
            mBrandSlogan.setText(data.brandSlogan);
            loadImageBg2(data.brandAtmosphereUrl);
            favCount = data.brandFavCnt;
            setFavCount(favCount);
        }
    }

    /**
     * Counts below 150 show the fixed "99+" label, and counts from 150 up show the number.
     * Example: 149 gives "99+人关注", and 150 gives "150人关注".
     */
    private void setFavCount(int brandFavCnt) {
        if(brandFavCnt < 150) {
            tvFavCount.setText("99+人关注");
        } else {
            tvFavCount.setText(brandFavCnt + "人关注");
        }
    }

    public void setContentPaddingShow(boolean show) {
        paddingTop.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The value goes to ImageView.setImageAlpha, where 0 is transparent and 255 is opaque.
     */
    public void setBgAlpha(int alpha) {
        mIvBg.setImageAlpha(alpha);
    }

    /**
     * Center-crops the background and shows the bundled atmosphere image if the load fails.
     */
    private void loadImageBg2(String brandAtmosphereUrl) {
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .error(R.mipmap.bg_brand_atmosphere);
        Glide.with(getContext()).load(GlideUtils.getGlideUrl(brandAtmosphereUrl))
                .apply(requestOptions)
                .into(mIvBg);
    }

    public void setShowFav(boolean showFavBtn) {
        mBrandFav.setVisibility(showFavBtn ? VISIBLE : GONE);
    }


    public void setFavToggle(boolean isFav) {
        if (isFav) {
            mBrandFav.setImageResource(R.drawable.ic_details_fav);
        } else {
            mBrandFav.setImageResource(R.mipmap.ic_details_unfav_white);
        }
    }

    /**
     * Only notifies the listener; the icon and the count stay as they are.
     */
    void onClickFav() {
        if(onFavListener != null) onFavListener.onFav();
    }

    public void setOnFavListener(OnFavListener onFavListener) {
        this.onFavListener = onFavListener;
    }

    public void addFavCount() {
        if(brandData != null) {
            favCount++;
            setFavCount(favCount);
        }
    }

    public void reduceFavCount() {
        if(brandData != null) {
            favCount--;
            setFavCount(favCount);
        }
    }

    public interface OnFavListener{
        void onFav();
    }

    private void findView() {
        mIvBrandLogo = (ImageView) findViewById(R.id.aslv_product_brand_icon_img);
        mIvBg = (ImageView) findViewById(R.id.aslv_product_brand_bg);
        mBrandName = (TextView) findViewById(R.id.aslv_product_brand_name);
        mBrandSlogan = (TextView) findViewById(R.id.aslv_product_brand_slogan);
        paddingTop = findViewById(R.id.aslv_product_brand_padding_top);
        mBrandFav = (ImageView) findViewById(R.id.aslv_product_brand_fav);
        tvFavCount = (TextView) findViewById(R.id.aslv_product_brand_fav_count);
        // Clicks on the fav view are routed through onClickFav.
        findViewById(R.id.aslv_product_brand_fav).setOnClickListener(view -> {
            ProductBrandHeaderView.this.onClickFav();
        });
    }

}
