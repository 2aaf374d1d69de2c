/*
 * Shows a full-screen pager of goods images and videos, opened through entryGallery with a
 * GalleryExtra, and posts a GallerySyncEvent on EventBus when the user leaves with the back button
 * or the back key. onCreate copies the extra's fields into the view model and picks the colour
 * entry whose goodsId matches. It then hands the urls and video data to the pager, or closes at
 * once when the url list is missing or empty. Each page selection updates the view model's
 * position and whether the colour list shows. cacheCurrentVideoState reads the current page's
 * player and converts the pager index into the position carried by the event.
 */
package com.jalsalia.vshhc.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageViewPager;
import com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel;
import com.jalsalia.vshhc.base.event.GallerySyncEvent;
import com.jalsalia.vshhc.base.event.VideoSyncInfo;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.databinding.ActivityGalleryGoodsDetailBigImageBinding;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.gallery.GalleryVideoDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GoodsDetailGalleryVideoPlayView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@StatisticsPage(CpPageV2.goodsDetail_big_picture)
public class GoodsDetailBigImageActivity extends BaseActivity {

    /**
     * Shared with the pager through setViewModel, so page changes here and inside the pager update
     * the same state.
     */
    GoodsDetailBigImageViewModel viewModel;
    public GoodsDetailBigImageViewPager mViewPager;

    /**
     * The extra goes under "key_intent_data", the same key that onCreate and uploadCpPageV2 read
     * back. overridePendingTransition is called after startActivity so the zoom animations apply
     * to this launch.
     */
    public static void entryGallery(Activity activity, GalleryExtra galleryExtra) {
        Intent intent = new Intent(activity, GoodsDetailBigImageActivity.class);
        intent.putExtra("key_intent_data", galleryExtra);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        ActivityGalleryGoodsDetailBigImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_goods_detail_big_image);
        binding.setViewModel((viewModel = new GoodsDetailBigImageViewModel(this)));
        // The state is cached before finish so the event is built while the pager still holds the
        // current page's player.
        findViewById(R.id.back).setOnClickListener(v -> {
            cacheCurrentVideoState();
            finish();
        });
        mViewPager = findViewById(R.id.vp);
        GalleryExtra galleryExtra = (GalleryExtra) getIntent().getSerializableExtra("key_intent_data");
        if (galleryExtra != null) {
            viewModel.setUrls(galleryExtra.mUrls);
            viewModel.setPosition(galleryExtra.mPosition);
            viewModel.setColorList(galleryExtra.colorList);
            viewModel.setGoodsId(galleryExtra.goodsId);
            viewModel.setVideoData(galleryExtra.videoData);
            viewModel.setJustShowImage(galleryExtra.justShowImage);
            // The loop does not stop on a match, so if several colour entries share the goodsId,
            // the last one is kept as the selection.
            if (galleryExtra.colorList != null && galleryExtra.goodsId != null) {
                for (V2GoodsDetail v2GoodsDetail : galleryExtra.colorList) {
                    if (galleryExtra.goodsId.equals(v2GoodsDetail.baseInfo.goodsId)) {
                        viewModel.setSelectColor(v2GoodsDetail);
                    }
                }
            }
        }
        // This check runs after the view model has already been filled, so a url-less extra still
        // sets those values before the activity finishes.
        if (galleryExtra == null || galleryExtra.mUrls == null || galleryExtra.mUrls.size() == 0) {
            finish();
            return;
        }
        mViewPager.setGoodsId(galleryExtra.goodsId);
        mViewPager.setViewModel(viewModel);
        // When justShowImage is set, the pager gets null video data and pages only images.
        // cacheCurrentVideoState maps positions differently for that case.
        mViewPager.setData(galleryExtra.mUrls, galleryExtra.justShowImage ? null : viewModel.getVideoData(),
                galleryExtra.currentVideoInfo, galleryExtra.currentDuration);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onViewSelectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(galleryExtra.mPosition);
        // Called directly so the view model's position and colour-list visibility match the
        // opening page without depending on the listener firing for the initial item.
        onViewSelectPage(galleryExtra.mPosition);
    }

    /**
     * Video pages hide the colour list and image pages show it.
     */
    void onViewSelectPage(int position) {
        viewModel.setPosition(position);
        if (mViewPager.getData(position) instanceof GalleryVideoDataWrapper) {
            viewModel.setShowSelectColorListView(false);
        } else {
            viewModel.setShowSelectColorListView(true);
        }
    }

    @Override
    public void onBackPressed() {
        cacheCurrentVideoState();
        super.onBackPressed();
    }

    /**
     * videoSyncInfo stays null unless the current page is a video, so the event carries playback
     * state only when leaving from a video page.
     */
    void cacheCurrentVideoState() {
        VideoSyncInfo videoSyncInfo = null;
        int currentItem = mViewPager.getCurrentItem();
        if (mViewPager.getData(currentItem) instanceof GalleryVideoDataWrapper) {
            GoodsDetailGalleryVideoPlayView playView = mViewPager.getPlayerView(currentItem);
            videoSyncInfo = new VideoSyncInfo();
            videoSyncInfo.isPlaying = playView.isPlaying();
            videoSyncInfo.videoUrl = playView.getVideoInfo() != null ? playView.getVideoInfo().videoUrl : null;
            videoSyncInfo.progress = playView.getCurrentProgress();
        }
        //Synchronize to detail
        GallerySyncEvent event = new GallerySyncEvent();
        event.videoInfo = videoSyncInfo;
        event.selectColor = viewModel.getSelectColor();
        event.play_video = viewModel.isPlay_video();
        // In image-only mode, one is added whenever any video exists, whatever the video count.
        // For example, pager item 2 becomes position 3.
        if (viewModel.isJustShowImage()) {
            if (!viewModel.getVideoData().isEmpty()) {
                event.position = mViewPager.getCurrentItem() + 1;
            } else {
                event.position = mViewPager.getCurrentItem();
            }
        } else {
            if (!viewModel.getVideoData().isEmpty()) {
                // All video pages collapse to position 0, and image pages shift down by the video
                // count minus one. For example, with 2 videos, item 1 gives 0 and item 3 gives 3 -
                // 2 + 1 = 2.
                if (mViewPager.getCurrentItem() < viewModel.getVideoData().size()) {
                    event.position = 0;
                } else {
                    event.position = mViewPager.getCurrentItem() - viewModel.getVideoData().size() + 1;
                }
            } else {
                event.position = mViewPager.getCurrentItem();
            }
        }
        // Delivered through the default EventBus, so only subscribers registered on that bus
        // receive it.
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both branches lay content out behind the status bar. The light status bar flag is added only
     * on API 23+ when fullScreen is false, so the call in onCreate never sets it.
     */
    public void setFullScreen(boolean fullScreen) {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fullScreen) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void uploadCpPageV2() {
        Map<String, String> extraMap = new HashMap<>();
        // The extra is read again from the intent, and goodsId is added to the statistics map only
        // when the extra is present.
        GalleryExtra galleryExtra = (GalleryExtra) getIntent().getSerializableExtra("key_intent_data");
        if (galleryExtra != null) {
            extraMap.put("goodsId", galleryExtra.goodsId);
        }
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, extraMap);
    }
}
