/*
 * Shows a product's images and optional videos in a swipeable pager, with a stock-status label
 * laid over it. setGoodsData stores the selected color and, for a new goods id, rebuilds the page
 * list through the inner adapter: one video preview page first when videos exist, then one page
 * per image. Page changes, video start/stop callbacks and size changes all call
 * refreshStockStatus, which reads the view model's current position and playing flag. Taps open
 * the full-screen gallery with the current lists, and sync lets another screen push back the
 * color, position and video state.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.activity.GoodsDetailBigImageActivity;
import com.jalsalia.vshhc.base.event.GallerySyncEvent;
import com.jalsalia.vshhc.base.event.VideoSyncInfo;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.databinding.DetailViewpagerLayoutBinding;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.gallery.GalleryDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GalleryImageDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GalleryVideoPreviewDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GoodsDetailGalleryVideoView;
import com.jalsalia.vshhc.sale.viewmodel.GoodsDetailGalleryViewModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Registered as a lifecycle observer only when hosted directly by an AppCompatActivity; no
 * lifecycle-annotated methods are declared here.
 */
public class GoodsDetailGalleryView extends LinearLayout implements LifecycleObserver {

    ViewPager mPager;
    ImageView mPagerBg;
    ImageView mGoodsStockBg;
    TextView mGoodsStockTv;
    View mGoodsStockView;

    /**
     * Replaced with a fresh adapter every time a new goods id arrives, so the video view it holds
     * belongs to the current product only.
     */
    private GoodsDetailGalleryPageAdapter mAdapter;

    public GoodsDetailGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        viewModel = new GoodsDetailGalleryViewModel();
        // The binding is attached to this layout and shares the view model, so the tab views and
        // the pager read the same position and playing state.
        DetailViewpagerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.detail_viewpager_layout, this, true);
        binding.setViewModel(viewModel);
        findView();
        mAdapter = new GoodsDetailGalleryPageAdapter(getContext());
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement, even a slight drag, pauses the video so it never keeps
                // playing on a page that is sliding away.
                mAdapter.pauseVideo();
            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored before the refresh because refreshStockStatus hides the
                // label only when the video is playing and position 0 is current.
                viewModel.setCurrentPosition(position);
                refreshStockStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Created in the constructor before the binding and adapter use it; it holds the image list,
     * video list, color list, current position and playing flag.
     */
    GoodsDetailGalleryViewModel viewModel;

    private V2GoodsDetail mGoodsDetail;
    /**
     * mSelectColor is the last color passed to setGoodsData, while mGoodsDetail is the product
     * whose pages are currently built; a repeated goods id updates the first but leaves the pages
     * as they are.
     */
    private V2GoodsDetail mSelectColor;
    private V2GoodsDetail.Size mSelectSize;
    private String paramGoodsId;

    /**
     * Page 0 is the video preview page only when the product has videos; without videos it is the
     * first image.
     */
    void onClickTabVideo() {
        mAdapter.pauseVideo();
        mPager.setCurrentItem(0);
    }

    /**
     * With a video page present, page 1 is the first image.
     */
    void onClickTabPhoto() {
        mAdapter.pauseVideo();
        mPager.setCurrentItem(1);
    }

    public void setColorList(List<V2GoodsDetail> list){
        viewModel.setColorList(list);
    }

    public void setGoodsData(V2GoodsDetail goodsDetail){
        this.mSelectColor = goodsDetail;
        setGalleryData(goodsDetail);
    }

    public void setSizeData(V2GoodsDetail.Size size){
        this.mSelectSize = size;
        refreshStockStatus();
    }

    public void setParamGoodsId(String paramGoodsId) {
        this.paramGoodsId = paramGoodsId;
    }

    /**
     * Stays false until the first gallery build, so the first build keeps the pager's own position
     * and later builds reset it.
     */
    boolean hasInit = false;

    private void setGalleryData(V2GoodsDetail goodsData) {
        if (goodsData == null) {
            return;
        }
        // Returning early on the same goods id keeps the current pages and the playing video when
        // only color or size data is refreshed.
        if (mGoodsDetail != null) {
            if (mGoodsDetail.baseInfo.goodsId.equals(goodsData.baseInfo.goodsId)) {
                return;
            }
        }
        mGoodsDetail = goodsData;
        viewModel.setGoodsBigImages(new ArrayList<>());
        List<V2GoodsDetail.VideoInfo> videoInfoList = null;
        if (goodsData.baseInfo.goodsBigImage != null) {
            viewModel.setGoodsBigImages(goodsData.baseInfo.goodsBigImage);
        }
        // A product with no images gets one empty URL, so the pager still has one page and
        // initImage shows the no-image placeholder for it.
        if (goodsData.baseInfo.goodsBigImage == null || goodsData.baseInfo.goodsBigImage.isEmpty()) {
            List<String> goodsBigImages = new ArrayList<>();
            goodsBigImages.add("");
            viewModel.setGoodsBigImages(goodsBigImages);
        }
        if (goodsData.extInfo != null) {
            videoInfoList = goodsData.extInfo.videoInfoList;
        }
        // Videos without a cover take the first image URL, which is the empty placeholder when the
        // product has no images.
        if (videoInfoList != null) {
            for (int i = 0; i < videoInfoList.size(); i++) {
                if (TextUtils.isEmpty(videoInfoList.get(i).image)) {
                    videoInfoList.get(i).image = viewModel.getGoodsBigImages().get(0);
                }
            }
        }
        viewModel.setVideoInfo(videoInfoList);
        // Old page views are removed by hand because the new adapter knows nothing of the pages
        // the previous adapter created.
        mPager.removeAllViews();
        mAdapter = new GoodsDetailGalleryPageAdapter(getContext());
        mAdapter.setData(goodsData.baseInfo.goodsId, viewModel.getGoodsBigImages(), videoInfoList);
        // The limit covers every page so none is destroyed while swiping; for example, 4 images
        // plus a video list gives a limit of 5. A non-null but empty video list still adds 1,
        // although no video page is built for it.
        if (videoInfoList == null) {
            mPager.setOffscreenPageLimit(viewModel.getGoodsBigImages().size());
        } else {
            mPager.setOffscreenPageLimit(viewModel.getGoodsBigImages().size() + 1);
        }
        mPager.setAdapter(mAdapter);
        mPagerBg.setVisibility(GONE);
        refreshStockStatus();
        viewModel.setPlaying(false);
        // On a product switch the pager jumps to the first image: page 1 when a video page leads,
        // otherwise page 0.
        if (hasInit) {//再次设置商品数据时，更新ui
            if (videoInfoList != null && videoInfoList.size() > 0) {
                mPager.setCurrentItem(1);//有视频时，默认显示第一张图片
                viewModel.setCurrentPosition(1);
            } else {
                mPager.setCurrentItem(0);//切换商品时，默认是图片第一张
                viewModel.setCurrentPosition(0);
            }
            refreshStockStatus();
        }
        hasInit = true;
    }

    /**
     * Checks are ordered: a playing video on page 0 hides the label first, then a missing color
     * hides it, then the goods status, then size stock if a size is chosen, else color stock.
     */
    private void refreshStockStatus() {
        if (viewModel.isPlaying() && viewModel.getCurrentPosition() == 0) {
            mGoodsStockView.setVisibility(View.GONE);
            return;
        }
        if (mSelectColor == null) {
            mGoodsStockView.setVisibility(View.GONE);
            return;
        }
        // Goods status 2 takes priority over any stock state and shows the delisted text on the
        // black background.
        if (2 == mSelectColor.baseInfo.goodsStatus) {
            mGoodsStockView.setVisibility(View.VISIBLE);
            mGoodsStockTv.setText("已下架");
            mGoodsStockBg.setImageResource(R.mipmap.bg_stock_black);
        } else {
            // A chosen size overrides the color-level stock state; state 2 shows the sold-out text
            // on black, 3 shows its text on red, and any other value hides the label.
            if (mSelectSize != null) {
                if (2 == mSelectSize.stockState) {//售罄显示
                    mGoodsStockView.setVisibility(View.VISIBLE);
                    mGoodsStockTv.setText("该尺码已抢光");
                    mGoodsStockBg.setImageResource(R.mipmap.bg_stock_black);
                } else if (3 == mSelectSize.stockState) {
                    mGoodsStockView.setVisibility(View.VISIBLE);
                    mGoodsStockTv.setText("有机会");
                    mGoodsStockBg.setImageResource(R.mipmap.bg_stock_red);
                } else {
                    mGoodsStockView.setVisibility(View.GONE);
                }
            } else {
                if (2 == mSelectColor.baseInfo.stockState) {//售罄显示
                    mGoodsStockView.setVisibility(View.VISIBLE);
                    mGoodsStockTv.setText("已抢光");
                    mGoodsStockBg.setImageResource(R.mipmap.bg_stock_black);
                } else if (3 == mSelectColor.baseInfo.stockState) {
                    mGoodsStockView.setVisibility(View.VISIBLE);
                    mGoodsStockTv.setText("有机会");
                    mGoodsStockBg.setImageResource(R.mipmap.bg_stock_red);
                } else {
                    mGoodsStockView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies state sent back from another screen, such as the full-screen gallery.
     */
    public void sync(GallerySyncEvent event) {
        // Runs before setCurrentItem because a rebuild for a different goods id would otherwise
        // reset the pager to page 0 or 1 after the event's position was applied.
        setGoodsData(event.selectColor);
        mPager.setCurrentItem(event.position);
        viewModel.setCurrentPosition(event.position);
        if (event.play_video) {
            GoodsDetailVideoManager manager = GoodsDetailVideoManager.getInstance();
            // Records the video as played, keyed by the page's put-to-stack time and the goods id
            // passed to this view.
            manager.setVideoPlayed(FlowerApplication.getPut2StackTime(getContext()), paramGoodsId);
        }
        refreshStockStatus();
        onVideoSyncEvent(event.videoInfo);

    }

    /**
     * Does nothing until the adapter has created a video page, since videoView stays null before
     * that.
     */
    public void onVideoSyncEvent(VideoSyncInfo videoSyncInfo){
        if (null != mAdapter.videoView) {
            mAdapter.videoView.onVideoSyncEvent(videoSyncInfo);
        }
    }

    private void findView() {
        mPager = findViewById(R.id.goods_detail_viewpager);
        mPagerBg = findViewById(R.id.goods_detail_image_bg);
        mGoodsStockBg = findViewById(R.id.goods_detail_stock_bg);
        mGoodsStockTv = findViewById(R.id.goods_detail_stock_text);
        mGoodsStockView = findViewById(R.id.goods_detail_stock_layout);

        findViewById(R.id.goods_detail_viewpager_tab_video).setOnClickListener(view -> onClickTabVideo());
        findViewById(R.id.goods_detail_viewpager_tab_photo).setOnClickListener(view -> onClickTabPhoto());
    }

    /**
     * Inner class so its page listeners can reach the outer view model, selected color, goods id
     * and refreshStockStatus.
     */
    public class GoodsDetailGalleryPageAdapter extends PagerAdapter {
        /**
         * Built by setData in page order; a page's index here is its pager position.
         */
        private List<GalleryDataWrapper> data;

        private List<V2GoodsDetail.VideoInfo> videoDataWrapper;

        private LayoutInflater inflater;
        private Context mContext;

        /**
         * Holds the most recently created video preview; setData builds at most one video page, so
         * for a single product this is that page.
         */
        GoodsDetailGalleryVideoView videoView;


        public GoodsDetailGalleryPageAdapter(Context context) {
            super();
            data = new ArrayList<>();
            inflater = LayoutInflater.from(context);
            mContext = context;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public int getCount() {
            return data.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (data.get(position) instanceof GalleryImageDataWrapper) {
                return initImageView(container, (GalleryImageDataWrapper) data.get(position));
            } else if (data.get(position) instanceof GalleryVideoPreviewDataWrapper) {
                return initVideoPreView(container, (GalleryVideoPreviewDataWrapper) data.get(position));
            } else {
                // Returns null for any wrapper type other than image or video preview.
                return null;
            }
        }

        public View initVideoPreView(ViewGroup container, GalleryVideoPreviewDataWrapper wrapper) {
            videoView = new GoodsDetailGalleryVideoView(mContext);
            videoView.setData(wrapper);
            // Start and stop of playback update the playing flag, which can hide or restore the
            // stock label while page 0 is shown.
            videoView.setOnStartListener(isStart -> {
                viewModel.setPlaying(isStart);
                refreshStockStatus();
            });
            // Passes the current video and its playback time, along with the full video and image
            // lists, so the full-screen gallery can open at the same point; getContext is cast to
            // Activity, so the view must sit in an Activity context.
            videoView.setOnEnterGalleryActivityListener((position, currentVideoInfo, current) -> {
                GalleryExtra galleryExtra = new GalleryExtra();
                galleryExtra.currentVideoInfo = currentVideoInfo;
                galleryExtra.currentDuration = current;
                galleryExtra.videoData = viewModel.getVideoInfo();
                galleryExtra.mUrls = viewModel.getGoodsBigImages();
                galleryExtra.mPosition = position;
                galleryExtra.colorList = viewModel.getColorList();
                galleryExtra.goodsId =  mGoodsDetail.baseInfo.goodsId;
                GoodsDetailBigImageActivity.entryGallery((Activity) getContext(), galleryExtra);
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_DETAILS_IMAGE);
            });
            container.addView(videoView);
            return videoView;
        }


        public View initImageView(ViewGroup container, GalleryImageDataWrapper wrapper) {
            // Inflated without a parent and then added to the container by hand, as PagerAdapter
            // expects instantiateItem to do.
            View imageLayout = inflater.inflate(R.layout.fragment_good_detail_viewpage, null, false);
            ImageView imageView = imageLayout.findViewById(R.id.iv_viewpager_good_photo);
            container.addView(imageLayout);
            initImage(imageView, wrapper);
            return imageLayout;
        }

        /**
         * Every failure path falls back to the same no-image resource, whether the URL is empty,
         * the download fails, the bitmap is null or setting it throws.
         */
        private void initImage(ImageView imageView, GalleryImageDataWrapper wrapper) {
            String imageUrl = wrapper.imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                if (mContext != null) {
                    GlideUtils.downloadFile(mContext, imageUrl, new GlideUtils.BitmapDownloadCallback() {
                        @Override
                        public void finish(Bitmap bmp) {
                            try {
                                if (bmp != null) {
                                    imageView.setImageBitmap(bmp);
                                } else {
                                    imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                                }
                            } catch (OutOfMemoryError e) {
                                imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                                LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                            } catch (Exception e) {
                                imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                            } catch (Throwable e) {
                                imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                            }
                        }

                        @Override
                        public void loadError(Drawable drawable) {
                            imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
                        }
                    });
                }

            } else {
                imageView.setImageResource(R.mipmap.ic_gooddetail_none_image);
            }
            // Opens the full-screen gallery at this image's stored position, not its pager index.
            imageView.setOnClickListener(v -> {
                GalleryExtra galleryExtra = new GalleryExtra();
                galleryExtra.videoData = viewModel.getVideoInfo();
                galleryExtra.mUrls = viewModel.getGoodsBigImages();
                galleryExtra.mPosition = wrapper.position;
                galleryExtra.colorList = viewModel.getColorList();
                galleryExtra.goodsId =  mGoodsDetail.baseInfo.goodsId;
                GoodsDetailBigImageActivity.entryGallery((Activity) getContext(), galleryExtra);
            });
            // Long-press is attached only when that A/B test check passes; the menu uses the
            // selected color's goods id, falling back to the id passed to setParamGoodsId when no
            // color is set.
            if (StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS)) {
                imageView.setOnLongClickListener(view -> {
                    FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
                    String goodsId;
                    if (mSelectColor != null) {
                        goodsId = mSelectColor.baseInfo.goodsId;
                    } else {
                        goodsId = paramGoodsId;
                    }
                    GoodsDetailImageMenuFragment.newInstance(goodsId).show(fm, "");
                    return true;
                });
            }
        }

        // 有视频数据时暂停视频播放
        public void pauseVideo() {
            // videoDataWrapper is the raw list given to setData, so a non-null empty list still
            // passes this check, but videoView stays null then.
            if (videoDataWrapper != null) {
                if (videoView != null) {
                    videoView.pauseVideo();
                }
            }
        }


        /**
         * Builds the full page list at once; the pager must be given this adapter (or be notified)
         * after the call to see it.
         */
        public void setData(String goodsId, List<String> urls, List<V2GoodsDetail.VideoInfo> videoDataWrapper) {
            this.videoDataWrapper = videoDataWrapper;
            List<GalleryDataWrapper> data = new ArrayList<>();
            // All videos share one preview page, using the first image URL as its album.
            if (videoDataWrapper != null && videoDataWrapper.size() > 0) {
                GalleryVideoPreviewDataWrapper wrapper = new GalleryVideoPreviewDataWrapper(videoDataWrapper);
                wrapper.goodsId = goodsId;
                wrapper.paramGoodsId = paramGoodsId;
                if (urls != null && urls.size() > 0) {
                    wrapper.album = urls.get(0);
                }
                data.add(wrapper);
            }
            if (urls != null) {
                for (int i = 0; i < urls.size(); i++) {
                    GalleryImageDataWrapper dataWrapper = new GalleryImageDataWrapper();
                    dataWrapper.imageUrl = urls.get(i);
                    // The position counts past the video entries, not past the single video page;
                    // for example, 2 videos and 3 images give pages [video, img, img, img] with
                    // image positions 2, 3 and 4, while no video list gives 0, 1 and 2.
                    dataWrapper.position = videoDataWrapper != null ? videoDataWrapper.size() + i : i;
                    data.add(dataWrapper);
                }
            }
            this.data = data;
        }
    }

}
