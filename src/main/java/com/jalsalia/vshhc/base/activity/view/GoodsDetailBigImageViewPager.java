/*
 * Shows a goods item's videos and pictures full screen as swipeable pages, with videos first and
 * pictures after. setData wraps the inputs into one list and installs an adapter. The adapter
 * builds either an image page, loaded through GlideUtils and padded square when portrait, or an
 * inflated video page whose player is wired to a seek bar, mute and pause controls. Each player is
 * recorded in playViews by page position. On page selection the chosen video starts and the other
 * videos pause, and the host activity's ON_STOP pauses them all.
 */
package com.jalsalia.vshhc.base.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActivePlayVideoParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.viewmodel.GoodsDetailBigImageViewModel;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.widget.imgbrowser.GalleryImage;
import com.jalsalia.vshhc.base.widget.imgbrowser.HackyViewPager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.VodPlayerState;
import com.jalsalia.vshhc.sale.view.gallery.GalleryDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GalleryImageDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GalleryVideoDataWrapper;
import com.jalsalia.vshhc.sale.view.gallery.GoodsDetailGalleryVideoPlayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailBigImageViewPager extends HackyViewPager implements LifecycleObserver {
    /**
     * Page models in page order: one GalleryVideoDataWrapper per video, then one
     * GalleryImageDataWrapper per picture; the adapter holds this same list object.
     */
    List<GalleryDataWrapper> data = new ArrayList<>();
    /**
     * Video players keyed by page position; because videos come first, the keys run contiguously
     * from 0.
     */
    Map<Integer, GoodsDetailGalleryVideoPlayView> playViews = new HashMap<>();
    HackyViewPager mViewPager = this;
    String goodsId;
    /**
     * The video and millisecond offset passed to setData; a video page whose URL matches is
     * started at this offset when it is built.
     */
    V2GoodsDetail.VideoInfo currentVideo;
    int currentDuration;
    GoodsDetailBigImageViewModel viewModel;

    public GalleryDataWrapper getData(int pos) {
        return data.get(pos);
    }

    /**
     * Returns null for picture pages and for positions whose page has not been instantiated.
     */
    public GoodsDetailGalleryVideoPlayView getPlayerView(int pos) {
        return playViews.get(pos);
    }

    public void setViewModel(GoodsDetailBigImageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public GoodsDetailBigImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps playback in step with the visible page: only the selected video plays.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int k=0; k<data.size(); k++) {
                    if (data.get(k) instanceof GalleryVideoDataWrapper) {
                        if (null != playViews.get(k)) {
                            if (k == i){
                                // The play_video statistic is sent only once the player reports it
                                // is initialised; a failed upload is caught so playback still
                                // starts.
                                if (playViews.get(k).isInit()) {
                                    try {
                                        ActivePlayVideoParam param = new ActivePlayVideoParam();
                                        param.goodsId = goodsId;
                                        param.type = ((GalleryVideoDataWrapper) data.get(k)).videoInfo.type+"";
                                        StatisticsV2.getInstance().uploadCpEventV2(getContext(),  CpEventV2.play_video, param);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                playViews.get(k).startOrContinuePlay();
                            } else {
                                playViews.get(k).pausePlaying();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only an AppCompatActivity host gets the observer, so with any other context onStop never
        // runs and players are not paused automatically.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Fills a GalleryImage asynchronously; its ImageView's target1 tag records whether the
     * download delivered, and the page's click handler reads it to choose between retrying and
     * closing.
     */
    public void loadImage(final GalleryImage view, String imgURL) {

        GlideUtils.downloadFile(getContext(), imgURL, new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void finish(Bitmap bm) {
                try {
                    if (bm != null) {
                        view.getImage().setImageBitmap(handleSquareBitmap(bm));
                    } else {
                        view.getImage().setImageResource(R.drawable.transparent);
                    }
                } catch (Exception ex) {
                    view.getImage().setImageResource(R.drawable.transparent);
                } catch (OutOfMemoryError error) {
                    // On OutOfMemoryError no image is set; the app is told through a local
                    // broadcast instead.
                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                } catch (Throwable ex) {
                    view.getImage().setImageResource(R.drawable.transparent);
                }

                // Set after any successful callback, including a null bitmap or a failed decode,
                // so only loadError marks the image for a retry.
                view.getImage().setTag(R.id.target1, Boolean.valueOf(true));
                view.hideProgress();
            }

            @Override
            public void loadError(Drawable drawable) {
                view.getImage().setImageResource(R.drawable.transparent);
                view.getImage().setTag(R.id.target1, Boolean.valueOf(false));
                view.hideProgress();
            }
        });
    }

    /**
     * Leaves square and landscape bitmaps as they are and pads a portrait one onto a square whose
     * side is the display width. Example: display 1080, bitmap 600x1200 gives scale 0.9, a zoom to
     * 540x1080, and a draw at x = (1080 - 540) / 2 = 270.
     */
    public Bitmap handleSquareBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        if (bitmap.getWidth() == bitmap.getHeight())
            return bitmap;

        // The display width serves as both the target height of the scaled image and the side of
        // the square.
        int width = AndroidUtils.getDisplayWidth();

        if (bitmap.getWidth() > bitmap.getHeight())
            return bitmap;
        // Portrait image: scale to display height and center it on a square canvas
        float scale = width / (float) bitmap.getHeight();
        Bitmap tmpBitmap = BitmapUtils.zoomImage(bitmap, bitmap.getWidth() * scale, width);
        Bitmap squareBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareBitmap);
        canvas.drawBitmap(tmpBitmap, (width - tmpBitmap.getWidth()) / 2, 0, null);
        return squareBitmap;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * goodsId must be set first, because video wrappers and players copy it when created. The list
     * is cleared and refilled in place, then a new adapter is installed.
     */
    public void setData(List<String> pictures, List<V2GoodsDetail.VideoInfo> videos, V2GoodsDetail.VideoInfo videoInfo,  int duration) {
        data.clear();
        currentVideo = videoInfo;
        currentDuration = duration;
        if (null != videos) {
            for (V2GoodsDetail.VideoInfo item : videos) {
                GalleryVideoDataWrapper galleryWrapper = new GalleryVideoDataWrapper(goodsId, item);
                data.add(galleryWrapper);
            }
        }

        if (null != pictures) {
            for (int i=0; i<pictures.size();i++) {
                String picture = pictures.get(i);
                GalleryImageDataWrapper galleryWrapper = new GalleryImageDataWrapper();
                galleryWrapper.imageUrl = picture;
                if (null != videos) {
                    // Picture positions continue after the videos, so each equals the wrapper's
                    // index in data. Example: 2 videos and picture i = 0 give position 2.
                    galleryWrapper.position = videos.size() + i;
                } else {
                    galleryWrapper.position = i;
                }

                data.add(galleryWrapper);
            }
        }

        mViewPager.setAdapter(new GoodsDetailBigImagePagerAdapter(getContext(), data));
        // Keeps every page alive, so each video page is built once and its player stays registered
        // in playViews for page switching, muting and onStop.
        mViewPager.setOffscreenPageLimit(data.size());
    }

    /**
     * Builds pages on demand from the shared wrapper list; each page view is its own key object,
     * as isViewFromObject compares identity.
     */
    class GoodsDetailBigImagePagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<GalleryDataWrapper> data;

        public GoodsDetailBigImagePagerAdapter(Context context, List<GalleryDataWrapper> data) {
            this.mContext = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if (data.get(position) instanceof GalleryImageDataWrapper) {
                View view = initPhotoView(container, (GalleryImageDataWrapper) data.get(position), position);
                container.addView(view);
                return view;
            }
            if (data.get(position) instanceof GalleryVideoDataWrapper) {
                View view = initVideoView(container, (GalleryVideoDataWrapper) data.get(position), position);
                container.addView(view);
                return view;
            }
            // Wrappers of any other type produce no page.
            return null;
        }

        View initPhotoView(ViewGroup container, GalleryImageDataWrapper data, final int position) {
            final GalleryImage photoView = new GalleryImage(mContext);
            String imageURL = data.imageUrl;
            // A tap retries a failed load; otherwise it closes the hosting activity. Before either
            // download callback has run the tag is null, unboxing throws, and the catch returns,
            // so a tap during loading does nothing.
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ImageView image = ((GalleryImage) view).getImage();
                        if (image != null) {
                            if (!(Boolean) image.getTag(R.id.target1)) {
                                image.setImageResource(R.drawable.transparent);
                                loadImage(photoView, imageURL);
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    try {
                        ((AppCompatActivity) getContext()).finish();
                    } catch (Exception ex) {

                    }
                }

            });
            photoView.setTag(imageURL);
            loadImage(photoView, imageURL);
            return photoView;
        }

        /**
         * Set while the user drags any seek bar; shared by every video page this adapter builds.
         */
        boolean mStartSeek = false;

        View initVideoView(ViewGroup container, GalleryVideoDataWrapper data, final int position) {
            // With a null parent the attach flag has no effect; the view is added to the container
            // by instantiateItem.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_good_detail_viewpage_video_detail, null, true);
            View bottom = view.findViewById(R.id.detail_goods_video_view_bottom_layout);
            GoodsDetailGalleryVideoPlayView videoPlay = view.findViewById(R.id.detail_goods_video_view_play);
            AppCompatSeekBar seekBar = view.findViewById(R.id.detail_goods_video_seekbar);
            TextView tvProgress = view.findViewById(R.id.detail_goods_video_progress);
            TextView tvDurling = view.findViewById(R.id.detail_goods_video_during);
            ImageView ivVoice = view.findViewById(R.id.detail_goods_video_voice);
            ImageView ivPause = view.findViewById(R.id.detail_goods_video_pause);
            View vPause = view.findViewById(R.id.detail_goods_video_pause_btn);

            playViews.put(position, videoPlay);
            videoPlay.setData(goodsId, data.videoInfo);
            // Player updates are skipped while the user drags, so the thumb is not pulled back to
            // the playing position. Times are in milliseconds and shown as mm:ss: 83500 gives
            // 83500 / 60000 = 1 and 83500 / 1000 % 60 = 23, so "01:23". Minutes are not wrapped at
            // 60.
            videoPlay.setOnPlayProgressUpdateListener((dur, progressBuf, progress) -> {
                if (mStartSeek) return;
                seekBar.setMax(dur);
                seekBar.setProgress(progress);
                seekBar.setSecondaryProgress(progressBuf);
                tvProgress.setText(String.format("%02d:%02d", (progress / 60000), (progress / 1000 % 60)));
                tvDurling.setText(String.format("%02d:%02d", (dur / 60000), (dur / 1000 % 60)));
            });
            videoPlay.setOnPlayStateChangeListener(state -> {
                if (state == VodPlayerState.PAUSE || state == VodPlayerState.END) {
                    ivPause.setImageResource(R.mipmap.icon_video_play);
                } else {
                    ivPause.setImageResource(R.mipmap.icon_video_pause);
                }

                if (state == VodPlayerState.PLAYING) {
                    // viewModel is used without a null check, so setViewModel must be called
                    // before any video reaches PLAYING.
                    viewModel.setPlay_video(true);
                }
            });

            if (null != data.videoInfo && null != data.videoInfo.videoUrl) {
                if (null != currentVideo && null != currentVideo.videoUrl) {
                    if (data.videoInfo.videoUrl.equals(currentVideo.videoUrl)) {
                        // Resumes the video passed to setData, converting the stored offset with /
                        // 1000; 12500 gives 12.
                        videoPlay.startOrContinuePlay(currentDuration / 1000, false);
                    }
                }
            }

            videoPlay.setOnMuteChangeListener((isMute) -> {
                ivVoice.setImageResource(isMute ? R.mipmap.icon_video_mute : R.mipmap.icon_video_voice);
            });

            // The initial icon comes from the stored "video_mute" preference; later changes arrive
            // through the mute listener above.
            ivVoice.setImageResource(SharePreferencesUtil.getBoolean("video_mute", false) ? R.mipmap.icon_video_mute : R.mipmap.icon_video_voice);

            // Returning true consumes every touch on the player; a lift toggles the bottom control
            // bar.
            videoPlay.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            });
            vPause.setOnClickListener(v -> {
                videoPlay.startOrContinuePlay();
            });
            ivVoice.setOnClickListener(v -> {
                // Every registered player is set to the opposite of the stored flag, so one tap
                // changes the mute state on all video pages together.
                boolean mute = SharePreferencesUtil.getBoolean("video_mute", false);
                for (int k=0; k<playViews.size(); k++) {
                    if (null != playViews.get(k)) {
                        playViews.get(k).setMute(!mute);
                    }
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    tvProgress.setText(String.format("%02d:%02d", (progress / 60000), (progress / 1000 % 60)));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mStartSeek = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seek bar units are the player's milliseconds; the seek call receives whole
                    // seconds.
                    videoPlay.setVideoProgress(seekBar.getProgress() / 1000);
                    // mStartSeek stays set for 500 ms after the seek, so progress callbacks
                    // arriving in that window are still ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mStartSeek = false;
                        }
                    }, 500);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the player stays in playViews.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // Relies on the player keys being contiguous from 0, which holds because videos occupy the
        // first positions and every page is kept instantiated.
        for (int k=0; k<playViews.size(); k++) {
            playViews.get(k).pausePlaying();
        }
    }

}
