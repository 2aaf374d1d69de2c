/*
 * Opens a full-screen image gallery for a goods item. entryGallery packs the image URLs, start
 * page, color variants and current goods id into a serializable GalleryExtra, and onCreate reads
 * it back, copies each part into the bound view model and hands the URLs to the pager. Page swipes
 * are pushed back into the view model so it follows the visible page.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryViewPager;
import com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailGalleryViewModel;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.databinding.ActivityGalleryGoodsDetailBinding;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class GoodsDetailGalleryActivity extends BaseActivity {

    public GoodsDetailGalleryViewPager mViewPager;

    GoodsDetailGalleryViewModel viewModel;

    /**
     * The extra is stored under the same key onCreate reads, and the zoom transition is set right
     * after startActivity so it applies to this launch.
     */
    public static void entryGallery(Activity context, List<V2GoodsDetail> colorList, String goodsId, List<String> urls, int position) {
        Intent intent = new Intent(context, GoodsDetailGalleryActivity.class);
        GalleryExtra extra = new GalleryExtra();
        extra.mUrls = urls;
        extra.mPosition = position;
        extra.colorList = colorList;
        extra.goodsId = goodsId;

        intent.putExtra("key_intent_data", extra);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityGalleryGoodsDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_goods_detail);
        viewModel = new GoodsDetailGalleryViewModel(this);
        binding.setViewModel(viewModel);

        findViewById(R.id.back).setOnClickListener(v -> finish());

        mViewPager = findViewById(R.id.vp);

        // May be null when the activity is started without entryGallery; the view model setters
        // below run only for a non-null extra.
        GalleryExtra extra = (GalleryExtra) getIntent().getSerializableExtra("key_intent_data");
        if (extra != null) {
            viewModel.setUrls(extra.mUrls);
            viewModel.setPosition(extra.mPosition);
            viewModel.setColorList(extra.colorList);
            viewModel.setGoodsId(extra.goodsId);
            // Each variant whose goods id equals the passed one is selected in turn, so with
            // duplicates the last match wins, and with no match setSelectColor is never called.
            if (extra.colorList != null && extra.goodsId != null) {
                for (V2GoodsDetail goodsDetail : extra.colorList) {
                    if (extra.goodsId.equals(goodsDetail.baseInfo.goodsId)) {
                        viewModel.setSelectColor(goodsDetail);
                    }
                }
            }
        }

        // With no URLs there is nothing to show, so the activity closes before the pager gets an
        // adapter, and the return keeps the page listener from being attached.
        if (extra == null || extra.mUrls == null || extra.mUrls.size() == 0) {
            finish();
            return;
        }
        mViewPager.setData(extra.mUrls);
        // setData must come first, because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        mViewPager.setCurrentItem(extra.mPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
