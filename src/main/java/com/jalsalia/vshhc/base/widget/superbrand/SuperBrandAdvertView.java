/*
 * Shows a row of four flip cards over a background image, with all sizes worked out from the
 * screen width. The constructor inflates the layout, keeps the four card views, works out the card
 * size and the minimum strip height, and then hides the view. setData deals the brand list
 * round-robin into the four cards and starts their flip loops when each card has at least two
 * items. resizeLayout then stretches the background, this view and the inner root to the image's
 * scaled height. stop halts all four loops.
 */
package com.jalsalia.vshhc.base.widget.superbrand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class SuperBrandAdvertView extends LinearLayout {

    private View root;
    private ImageView mBackImageView;
    /**
     * Minimum strip height in pixels: the title row, one margin and one card row. resizeLayout
     * never goes below this height.
     */
    private float viewHeight;
    private float viewWidth;
    private float itemWidth;
    private float itemHeight;
    private SuperBrandFlipAnimationView mFlipAnimationView1;
    private SuperBrandFlipAnimationView mFlipAnimationView2;
    private SuperBrandFlipAnimationView mFlipAnimationView3;
    private SuperBrandFlipAnimationView mFlipAnimationView4;

    public SuperBrandAdvertView(Context context) {
        this(context, null);
    }

    public SuperBrandAdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperBrandAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_super_brand, this);
        root = findViewById(R.id.super_brand_root);
        mFlipAnimationView1 = (SuperBrandFlipAnimationView) findViewById(R.id.flip_animation_view1);
        mFlipAnimationView2 = (SuperBrandFlipAnimationView) findViewById(R.id.flip_animation_view2);
        mFlipAnimationView3 = (SuperBrandFlipAnimationView) findViewById(R.id.flip_animation_view3);
        mFlipAnimationView4 = (SuperBrandFlipAnimationView) findViewById(R.id.flip_animation_view4);
        mBackImageView = (ImageView) findViewById(R.id.super_brand_backimage);
        float homePadding = Utils.dip2px(getContext(), 14);
        float margin = Utils.dip2px(getContext(), 7);
        float titileHeight = Utils.dip2px(getContext(), 38);
        viewWidth = Utils.getScreenWidth(getContext());
        // The four cards share the screen width minus the padding on both sides and the three
        // gaps. For example, on a 1080 px screen where dip2px gives 42 and 21, each card is (1080
        // - 84 - 63) / 4 = 233.25 px wide.
        itemWidth = (viewWidth - 2 * homePadding - 3 * margin) / 4;
        itemHeight = itemWidth * 1.3496933F; //权威专享的品牌卡
        viewHeight = titileHeight + margin + itemHeight;
        // Stays hidden until setData receives at least four brands.
        setVisibility(View.GONE);
    }

    /**
     * 当不可见时
     */
    public void stop() {
        mFlipAnimationView1.stopFlipCard();
        mFlipAnimationView2.stopFlipCard();
        mFlipAnimationView3.stopFlipCard();
        mFlipAnimationView4.stopFlipCard();
    }

    public void setData(List<SalesADDataItemV2> brands, SalesADDataItemV2 superBrandModel) {
        // Every card is cleared first, so a short or empty list leaves no old images behind.
        mFlipAnimationView1.setData(new ArrayList<SalesADDataItemV2>());
        mFlipAnimationView2.setData(new ArrayList<SalesADDataItemV2>());
        mFlipAnimationView3.setData(new ArrayList<SalesADDataItemV2>());
        mFlipAnimationView4.setData(new ArrayList<SalesADDataItemV2>());
        // A null or empty list returns here without changing visibility, while a list of one to
        // three brands hides the strip.
        if (brands == null || brands.isEmpty()) {
            return;
        }
        if (brands.size() < 4) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Each card gets size / 4 items, so eight or more brands give every card at least two to
        // cycle through.
        boolean isAnimation = brands.size() >= 8;
        SalesADDataItemV2[][] needShowBrands = new SalesADDataItemV2[4][brands.size() / 4];
        // Item i goes to card i % 4, slot i / 4. With 10 brands, card 0 gets items 0 and 4, card 3
        // gets items 3 and 7, and items 8 and 9 are dropped.
        for (int i = 0; i < (brands.size() - brands.size() % 4); i++) {
            int column = i / 4;
            int row = i % 4;
            needShowBrands[row][column] = brands.get(i);
        }
        mFlipAnimationView1.setData(Arrays.asList(needShowBrands[0]));
        mFlipAnimationView2.setData(Arrays.asList(needShowBrands[1]));
        mFlipAnimationView3.setData(Arrays.asList(needShowBrands[2]));
        mFlipAnimationView4.setData(Arrays.asList(needShowBrands[3]));
        if (isAnimation) {
            // Passing position 0 makes each card's first flip show its second item, since setData
            // already bound the first.
            mFlipAnimationView1.flipCard(0);
            mFlipAnimationView2.flipCard(0);
            mFlipAnimationView3.flipCard(0);
            mFlipAnimationView4.flipCard(0);
        }

        resizeLayout(brands, superBrandModel);
    }

    private void resizeLayout(List<SalesADDataItemV2> brands, SalesADDataItemV2 adDataItem) {
        if (adDataItem == null || adDataItem.adImage == null) {
            return;
        }
        float backImageWidth = adDataItem.adImage.adImageWidth;
        // Scales the image to the screen width. A 750 x 400 image on a 1080 px screen gives scale
        // 1.44 and height 576, which is raised to viewHeight if smaller.
        float scale = viewWidth / backImageWidth;
        float realHeight = adDataItem.adImage.adImageHeight * scale;

        ViewGroup.LayoutParams layoutParams = mBackImageView.getLayoutParams();
        // Each layout param is set only if it exists, and all three receive the same clamped
        // height.
        if (layoutParams != null) {
            realHeight = Math.max(realHeight, viewHeight);
            layoutParams.height = (int) realHeight;
            mBackImageView.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 != null) {
            realHeight = Math.max(realHeight, viewHeight);
            layoutParams2.height = (int) realHeight;
            setLayoutParams(layoutParams2);
        }

        ViewGroup.LayoutParams layoutParams3 = root.getLayoutParams();
        if (layoutParams3 != null) {
            realHeight = Math.max(realHeight, viewHeight);
            layoutParams3.height = (int) realHeight;
            root.setLayoutParams(layoutParams3);
        }

        GlideUtils.loadImage(getContext(), mBackImageView, adDataItem.adImage.adImageUrl);
    }

}
