/*
 * Runs the goods-detail video gallery: a cover image and play button until playback starts, then a
 * ViewPager with one player view per video, the seek bar view and a mute button. setData builds
 * the players into playViews, keyed by page index, and wires their callbacks. refresh pushes
 * isStart, currentPosition and the list into the seek bar and switches between the cover and the
 * pager. Reaching 100% on one page selects the next, and onPageSelected plays the selected player
 * and pauses the rest unless isPause is set. onVideoSyncEvent lets an outside player hand over its
 * video and position.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActivePlayVideoParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.event.VideoSyncInfo;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.VodPlayerState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 商品详情视频区域调用
public class GoodsDetailGalleryVideoView extends LinearLayout implements LifecycleObserver {

    View playBtn;
    ImageView imgAlbum;
    ViewPager viewPager;
    GoodsDetailGalleryVideoSeekBar seekBarView;
    ImageView btnVoice;
    private List<V2GoodsDetail.VideoInfo> dataWrapper;
    /**
     * Becomes true when playback begins; false shows the cover. It is reset when the last video
     * ends.
     */
    private boolean isStart = false;
    /**
     * While true, page changes neither start nor pause players.
     */
    private boolean isPause = false;
    // 当前是展示还是讲解模式
    private int currentPosition;
    private String goodsId;
    private String paramGoodsId;
    // 视图缓存
    Map<Integer, GoodsDetailGalleryVideoPlayView> playViews = new HashMap<>();
    OnEnterGalleryActivityListener onEnterGalleryActivityListener;
    OnStartListener onStartListener;

    public GoodsDetailGalleryVideoView(Context context) {
        super(context);
        init(context);
    }

    public GoodsDetailGalleryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The view observes the lifecycle only when the context is an AppCompatActivity; other
     * contexts get no pause or stop handling. Both the play button and a tap on this view restart
     * from the first video.
     */
    private void init(Context context) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.getLifecycle().addObserver(this);
        }
        LayoutInflater.from(context).inflate(R.layout.fragment_good_detail_viewpage_video_preview, this, true);

        findView();

        playBtn.setOnClickListener(v -> {
            startPlayAllVideo();
        });

        setOnClickListener(v -> {
            startPlayAllVideo();
        });

        // The initial mute icon comes from the shared preference "video_mute", which defaults to
        // false.
        boolean isMute = SharePreferencesUtil.getBoolean("video_mute", false);
        btnVoice.setImageResource(isMute ? R.mipmap.icon_video_gallery_mute : R.mipmap.icon_video_gallery_open);

        seekBarView.setOnClickTabListener(position -> {
            viewPager.setCurrentItem(position);
        });

        // The seek bar reports milliseconds and the player takes seconds, so 61500 ms becomes 61.
        // The seek applies to whichever page currentPosition names.
        seekBarView.setOnSeekChangeListener((progress, max) -> playViews.get(currentPosition).setVideoProgress(progress / 1000));

    }

    /**
     * Flips every player to the opposite of the stored preference rather than toggling each
     * player's own state.
     */
    void onClickVoice() {
        boolean isMute = SharePreferencesUtil.getBoolean("video_mute", false);
        for (int i = 0; i < dataWrapper.size(); i++) {
            if (playViews.get(i) != null) {
                playViews.get(i).setMute(!isMute);
            }
        }
    }

    /**
     * isPause is cleared first so that later page changes may start players. Every player stops,
     * then page 0 is selected and started.
     */
    private void startPlayAllVideo() {
        isPause = false;
        for (int i = 0; i < playViews.size(); i++) {
            playViews.get(i).stopPlayVod();
        }
        viewPager.setCurrentItem(0);
        startPlay(0);
    }

    public void setData(GalleryVideoPreviewDataWrapper data) {
        dataWrapper = data.data;
        goodsId = data.goodsId;
        paramGoodsId = data.paramGoodsId;

        String album = data.album;
        // Loads the cover with Glide, falling back to a fixed image on error.
        Glide.with(getContext()).load(album).
                apply(new RequestOptions()
                        .error(R.mipmap.ic_gooddetail_none_image))
                .into(imgAlbum);

        // 每一个视频初始化播放器视图
        for (int i = 0; i < dataWrapper.size(); i++) {
            GoodsDetailGalleryVideoPlayView view = new GoodsDetailGalleryVideoPlayView(getContext());
            // Captured so each callback knows its own page.
            final int index = i;
            // Tapping a playing video passes its index, info and current progress to the gallery
            // listener, then pauses it; tapping a paused video resumes it.
            view.setOnClickListener(v -> {
                if (view.isPlaying()) {
                    if (onEnterGalleryActivityListener != null) {
                        onEnterGalleryActivityListener.onEnter(index, dataWrapper.get(index), view.getCurrentProgress());
                    }
                    view.pausePlaying();
                } else {
                    view.resumePlaying();
                }
            });
            playViews.put(i, view);
            view.setOnPlayStateChangeListener(state -> {
                if (state == VodPlayerState.PLAYING) {
                    // 记录视频已播放
                    Context context = getContext();
                    // Every PLAYING state records the goods as played, using paramGoodsId and the
                    // value from FlowerApplication.getPut2StackTime.
                    GoodsDetailVideoManager.getInstance().setVideoPlayed(FlowerApplication.getPut2StackTime(context), paramGoodsId);
                }
                // Only the last video's END returns the gallery to the cover.
                if (index + 1 == playViews.size() && state == VodPlayerState.END) {
                    // 重置视图
                    isStart = false;
                    refresh();
                }
            });
            view.setOnMuteChangeListener(isMute -> {
                btnVoice.setImageResource(isMute ? R.mipmap.icon_video_gallery_mute : R.mipmap.icon_video_gallery_open);
            });
            view.setOnPlayProgressUpdateListener((duration, playable, progress) -> {
                seekBarView.updateSeekbar(duration, playable, progress);
                // Uses exact float equality, so only progress equal to duration counts as
                // finished; for example, 120000 of 120000 gives 100.0 and selects page index+1.
                float progressPct = ((float) progress / duration) * 100;
                if (progressPct == 100) {
                    if((index + 1) <= playViews.size()){
                        viewPager.setCurrentItem(index + 1);
                    } else {
                        // 重置视图
                        isStart = false;
                        refresh();
                    }
                }
            });
            // Data is set last, after all listeners are attached.
            view.setData(goodsId, dataWrapper.get(i));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored and refresh runs before the player switch, so the seek
                // bar follows the page even when paused or stopped.
                currentPosition = position;
                refresh();
                // 切换页码播放相应视频
                if (isStart) {
                    if (isPause) {
                        System.out.println("GoodsDetailGalleryVideoView onPageSelected isPause");
                    } else {
                        System.out.println("GoodsDetailGalleryVideoView onPageSelected debug");
                        for (int j = 0; j < playViews.size(); j++) {
                            if (playViews.get(j) == null) {
                                continue;
                            }
                            if (j == position) {
                                // The play statistics event is sent only when the selected player
                                // reports isInit.
                                if (playViews.get(j).isInit()) {
                                    ActivePlayVideoParam param = new ActivePlayVideoParam();
                                    param.goodsId = goodsId;
                                    param.type = dataWrapper.get(j).type + "";
                                    StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.play_video, param);
                                }
                                // The selected page plays and every other page pauses, so only one
                                // video plays at a time.
                                playViews.get(j).startOrContinuePlay();
                            } else {
                                playViews.get(j).pausePlaying();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // A null list still reports one page.
                return dataWrapper == null ? 1 : dataWrapper.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the cached player rather than creating one; destroyItem only detaches
                // it, so the same instance is reattached later.
                GoodsDetailGalleryVideoPlayView view = playViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);
        refresh();
    }

    // 更新视频组件状态
    void refresh() {
        // Pushes state to the seek bar and notifies onStartListener on every refresh, not only
        // when isStart changes. It then swaps the cover and the pager.
        seekBarView.setCurrentPosition(currentPosition);
        seekBarView.setStart(isStart);
        seekBarView.setVideoDataWrapper(dataWrapper);
        if (onStartListener != null) {
            onStartListener.onPlay(isStart);
        }

        if (isStart) {
            viewPager.setVisibility(VISIBLE);
            imgAlbum.setVisibility(GONE);
            playBtn.setVisibility(GONE);
            btnVoice.setVisibility(VISIBLE);
        } else {
            viewPager.setVisibility(GONE);
            imgAlbum.setVisibility(VISIBLE);
            playBtn.setVisibility(VISIBLE);
            btnVoice.setVisibility(GONE);
        }
    }

    // 开始播放
    void startPlay(int currentPosition) {
        isStart = true;
        this.currentPosition = currentPosition;
        // refresh runs first so the pager is visible before the page changes. If the page is
        // already current, no onPageSelected fires, which is why the player is started directly
        // below.
        refresh();
        viewPager.setCurrentItem(this.currentPosition);

        if (playViews.get(currentPosition) != null) {
            playViews.get(currentPosition).startOrContinuePlay();
        }

    }

    // 暂停视频
    public void pauseVideo() {
        // playViews holds keys 0 to size−1 after setData; before setData it is empty and nothing
        // runs.
        for (int i = 0; i < playViews.size(); i++) {
            playViews.get(i).pausePlaying();
        }
    }

    public void setOnStartListener(OnStartListener listener) {
        this.onStartListener = listener;
    }

    public void setOnEnterGalleryActivityListener(OnEnterGalleryActivityListener listener) {
        this.onEnterGalleryActivityListener = listener;
    }

    /**
     * Matches the event's videoUrl against each video. On a match it selects that page; if
     * playback has not started, it starts there or, for a paused source, only marks the gallery
     * started. Then it sends a play event and moves the player to the given position, converting
     * 45300 ms to 45 s.
     */
    public void onVideoSyncEvent(VideoSyncInfo videoSyncInfo) {
        if (videoSyncInfo != null) {
            for (int i = 0; i < dataWrapper.size(); i++) {
                if (videoSyncInfo.videoUrl != null && videoSyncInfo.videoUrl.equals(dataWrapper.get(i).videoUrl)) {
                    viewPager.setCurrentItem(i);
                    if (!isStart) {
                        if (videoSyncInfo.isPlaying) {
                            startPlay(i);
                        } else {
                            isStart = true;
                            currentPosition = i;
                            refresh();
                        }
                    }
                    // 事件上报
                    ActivePlayVideoParam param = new ActivePlayVideoParam();
                    param.goodsId = goodsId;
                    param.type = dataWrapper.get(i).type + "";
                    StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.play_video, param);

                    GoodsDetailGalleryVideoPlayView view = playViews.get(i);
                    if (view != null) {
                        if (videoSyncInfo.isPlaying) {
                            view.setVideoProgress(videoSyncInfo.progress / 1000);
                            view.startOrContinuePlay(videoSyncInfo.progress / 1000, false);
                        } else {
                            // For a paused source, a player not yet initialised gets an initial
                            // position instead of a seek.
                            if (!view.isInit()) {
                                view.initVideoProgress(videoSyncInfo.progress / 1000);
                            } else {
                                view.setVideoProgress(videoSyncInfo.progress / 1000);
                            }
                        }
                    }

                }
            }
        }

        // This runs even for a null or unmatched event: every player gets the stored mute value.
        if (playViews != null && playViews.size() > 0) {
            boolean isMute = SharePreferencesUtil.getBoolean("video_mute", false);
            for (int i = 0; i < dataWrapper.size(); i++) {
                if (playViews.get(i) != null) {
                    playViews.get(i).setMute(isMute);
                }
            }
        }
    }

    /**
     * ON_PAUSE and ON_RESUME only toggle isPause, which gates playback on page change; ON_STOP
     * actually pauses every player.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        isPause = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        isPause = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // 暂停播放
        for (int j = 0; j < playViews.size(); j++) {
            playViews.get(j).pausePlaying();
        }
    }

    private void findView() {
        playBtn = findViewById(R.id.detail_goods_video_play_btn);
        imgAlbum = findViewById(R.id.detail_goods_video_album);
        viewPager = findViewById(R.id.detail_goods_video_viewpager);
        seekBarView = findViewById(R.id.detail_goods_video_seekbar_layout);
        btnVoice = findViewById(R.id.detail_goods_video_voice);
        findViewById(R.id.detail_goods_video_voice).setOnClickListener(v -> onClickVoice());
    }

    /**
     * Lets the host block playback on page change the way ON_PAUSE does; ON_RESUME or
     * startPlayAllVideo clears it.
     */
    public void setPause(boolean stopPlay) {
        this.isPause = stopPlay;
    }

    public interface OnStartListener {
        void onPlay(boolean isStart);
    }

    public interface OnEnterGalleryActivityListener {
        /**
         * progress is the player's getCurrentProgress value at the moment of the tap.
         */
        void onEnter(int position, V2GoodsDetail.VideoInfo info, int progress);
    }
}
