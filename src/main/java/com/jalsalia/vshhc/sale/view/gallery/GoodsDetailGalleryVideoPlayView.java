/*
 * Custom layout that shows a goods video's cover image and plays the video with a TXVodPlayer,
 * reporting state, progress and mute changes to optional listeners. setData stores the goods id
 * and video info and loads the cover; a tap on the play button or a call to startOrContinuePlay
 * either builds a new player through startPlayVod or toggles pause on the running one. The
 * player's event callback drives the loading spinner, cover visibility and VodPlayerState, which
 * setPlayerState, setShowLoading and setShowAlbum mirror into the layout's data binding. The flags
 * mVideoPlay and mVideoPause and the mVodPlayer reference are shared by all these paths, and
 * stopPlayVod resets them.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActivePlayVideoParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.databinding.FragmentGoodDetailViewpageVideoBinding;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.VodPlayerState;

public class GoodsDetailGalleryVideoPlayView extends LinearLayout implements LifecycleObserver {

    TXCloudVideoView videoView;
    View playBtn;
    ImageView albumView;   // 视频封面


    /**
     * Flipped on each toggle in startOrContinuePlay and cleared by resume and stop; it is not read
     * back from the player.
     */
    private boolean mVideoPause = false;
    /**
     * True from a successful startPlayVod until stopPlayVod clears it; decides whether a tap
     * builds a new player or toggles the current one.
     */
    private boolean mVideoPlay;
    private TXVodPlayer mVodPlayer;
    private boolean mStartSeek = false;
    private VodPlayerState mPlayerState;
    /**
     * Set by event 2014 and cleared at each new start.
     */
    private boolean mIsStopped;
    private boolean mNeedToPause = false;
    private V2GoodsDetail.VideoInfo videoInfo;
    private String goodsId;

    FragmentGoodDetailViewpageVideoBinding binding ;
    private boolean showLoading;
    private boolean showAlbum;

    private String paramGoodsId;
    private String playingUrl;

    // 播放进度 ms
    private int currentProgress;
    // 视频总时长
    private int currentDuration;

    // 播放进度更新回调
    public interface OnPlayProgressUpdateListener {
        /**
         * All three values are in milliseconds; playableDuration comes from the player's buffered
         * or playable position.
         */
        void onUpdate(int duration, int playableDuration, int progress);
    }

    OnPlayProgressUpdateListener onPlayProgressUpdateListener;

    // 播放状态变化回调
    public interface OnPlayStateChangeListener {
        void onStateChange(VodPlayerState vodPlayerState);
    }

    OnPlayStateChangeListener onPlayStateChangeListener;

    public interface OnMuteChangeListener {
        void onMuteChange(boolean mute);
    }

    OnMuteChangeListener onMuteChangeListener;

    public GoodsDetailGalleryVideoPlayView(Context context) {
        super(context);
        init(context);
    }


    public GoodsDetailGalleryVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Registers as a lifecycle observer only for an AppCompatActivity context, so onDestroy runs
     * automatically only then; the layout is inflated into this view before findView so the ids
     * resolve, and the view starts with the cover shown, state INIT and no spinner.
     */
    private void init(Context context) {
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(this);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_good_detail_viewpage_video, this, true);
        findView();

        setShowAlbum(true);
        setPlayerState(VodPlayerState.INIT);
        setShowLoading(false);
        playBtn.setOnClickListener(view -> startOrContinuePlay());
    }


    private void stopLoadingAnimation() {
        setShowLoading(false);
    }

    private void startLoadingAnimation() {
        setShowLoading(true);
    }


    /**
     * Does not stop a running player; since mVideoPlay stays set, the next tap toggles the old
     * playback instead of starting this video.
     */
    public void setData(String goodsId, V2GoodsDetail.VideoInfo videoInfo) {
        this.goodsId = goodsId;
        this.videoInfo = videoInfo;
        refresh();
    }

    // 加载视频封面
    void refresh() {
        // With no video info the cover load gets a null URL.
        String imageUrl = null;
        if (videoInfo != null) {
            imageUrl = videoInfo.image;
        }
        Glide.with(getContext())
                .load(imageUrl)
                .into(this.albumView);

    }

    /**
     * 未播放时开始播放，已播放时切换暂停/继续
     */
    public void startOrContinuePlay() {
        startOrContinuePlay(0, false);
    }

    /**
     * initPosition is passed on only when a new player is built; if one is already playing, both
     * arguments are ignored and the call just toggles pause.
     */
    public void startOrContinuePlay(int initPosition, boolean pause) {

        if (videoInfo != null) {
            if (mVideoPlay) {
                if (!mVodPlayer.isPlaying()) {
                    resumePlaying();

                } else {
                    pausePlaying();
                }
                // Flipped on both branches, so it tracks the number of toggles, not the player's
                // state.
                mVideoPause = !mVideoPause;
                // The saved mute flag (false if never saved) is only reported to the listener
                // here, not applied to the player.
                boolean mute = SharePreferencesUtil.getBoolean("video_mute", false);
                if (onMuteChangeListener != null) {
                    onMuteChangeListener.onMuteChange(mute);
                }
            } else {
                mVideoPlay = startPlayVod(initPosition, pause);
            }
        }
    }


    /**
     * Returns true only when startPlay accepted the URL; null info or an empty URL returns false
     * before any player or analytics work.
     */
    private boolean startPlayVod(int initPosition, boolean pause) {
        if (videoInfo == null) {
            return false;
        }
        String url = videoInfo.videoUrl;
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // 视频开始播放的埋点
        ActivePlayVideoParam videoParam = new ActivePlayVideoParam();
        videoParam.goodsId = goodsId;
        videoParam.type = "" + videoInfo.type;
        StatisticsV2.getInstance().uploadCpEventV2(getContext(), CpEventV2.play_video, videoParam);

        // The old player's listener is removed before stopping it so its final events cannot run
        // this view's callback, which now refers to the new player.
        if (mVodPlayer != null) {
            mVodPlayer.setVodListener(null);
            mVodPlayer.stopPlay(true);
        }
        mVodPlayer = new TXVodPlayer(getContext());
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.setRenderMode(1);

        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {

                // Every event except 2005, the progress report handled below, is logged.
                if (event != 2005) {
                    Log.d("VideoPlayer ", "receive event: " + event + ", " + param.getString("EVT_MSG"));
                }

                if (event == 2013 || event == 2014) {
                    stopLoadingAnimation();
                }
                if (event == 2014) {
                    mIsStopped = true;
                }
                // Marks the state PLAYING, then drops straight to PAUSE when mNeedToPause is set.
                if (event == 2004) {
                    stopLoadingAnimation();
                    setPlayerState(VodPlayerState.PLAYING);
                    if (mNeedToPause) {
                        mVodPlayer.pause();
                        mNeedToPause = false;
                        setPlayerState(VodPlayerState.PAUSE);
                    }

                } else if (event == 2005) {
                    if (mStartSeek) {
                        return;
                    }
                    // Bundle values are in milliseconds and are passed on as duration, playable,
                    // progress.
                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    int duration = param.getInt("EVT_PLAY_DURATION_MS");
                    int total = param.getInt("EVT_PLAYABLE_DURATION_MS");
                    // updateProgress already notifies the listener from the player's getters, so a
                    // listener gets a second onUpdate here from the bundle values, but only when
                    // duration is nonzero.
                    updateProgress();
                    // 根据当前更新，设置总时长及当前播点
                    currentProgress = progress;
                    currentDuration = duration;
                    if (duration != 0 && onPlayProgressUpdateListener != null) {
                        onPlayProgressUpdateListener.onUpdate(duration, total, progress);
                    }
                } else if (event == -2301
                        || event == 2006
                        || event == -2303
                ) {
                    // Tears the player down, so the cover shows again and the next tap builds a
                    // new player.
                    stopPlayVod();
                    mVideoPlay = false;
                    mVideoPause = false;
                } else if (event == 2007) {
                    startLoadingAnimation();
                    setPlayerState(VodPlayerState.LOADING);
                } else if (event == 2003) {
                    stopLoadingAnimation();
                    setShowAlbum(false);
                    // pause is the argument given to startPlayVod; this is how initVideoProgress
                    // stops after the first frame.
                    if (pause) {
                        pausePlaying();
                    }
                } else if (event == 2009) {
                    // 不处理
                } else if (event == -2305) {
                    stopPlayVod();
                } else if (event == 2103) {
                    startLoadingAnimation();
                } else if (event == 2011) {
                    return;
                } else if (event == 2019) {
                    // Resyncs the shown state with whether the player is actually playing, then
                    // pushes fresh progress.
                    setPlayerState(mVodPlayer.isPlaying() ? VodPlayerState.PLAYING : VodPlayerState.PAUSE);
                    if (mVodPlayer != null){
                        updateProgress();
                    }

                }

                // Any negative event code also shows the player's message as a toast, after the
                // branch above has run.
                if (event < 0) {
                    Toast.makeText(getContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                System.out.println(111);
            }
        });

        // Mute defaults to true when no preference is saved; setMute works here because mVodPlayer
        // now exists, so it saves the flag and may show the one-time toast.
        mVodPlayer.setAutoPlay(true);
        boolean mute = SharePreferencesUtil.getBoolean("video_mute", true);
        setMute(mute);
        if (initPosition != 0) {
            mVodPlayer.setStartTime(initPosition);
        }

        // A nonzero result returns false, leaving mVideoPlay false so the next tap tries again;
        // the player object is kept, so isInit still reports true.
        int flag = mVodPlayer.startPlay(url);
        mNeedToPause = false;
        mIsStopped = false;
        if (flag != 0) {
            return false;
        } else {
            // The spinner stays until an event such as 2003, 2004 or 2013 clears it.
            startLoadingAnimation();
            return true;
        }
    }

    // 从播放器读取并更新播放进度
    private void updateProgress() {
        // 根据当前更新，设置总时长及当前播点
        currentProgress = (int) (mVodPlayer.getCurrentPlaybackTime() * 1000);
        // The player getters return seconds; multiplying by 1000 and truncating gives ms, e.g.
        // 12.3456 s becomes 12345. mVodPlayer must be non-null here.
        currentDuration = (int) (mVodPlayer.getDuration() * 1000);
        if (onPlayProgressUpdateListener != null) {

            onPlayProgressUpdateListener.onUpdate((int) (mVodPlayer.getDuration() * 1000), (int) (mVodPlayer.getBufferDuration() * 1000), (int) (mVodPlayer.getCurrentPlaybackTime() * 1000));
        }
    }


    /**
     * Runs only when init registered this view with an activity lifecycle; otherwise the owner
     * must call stopPlayVod itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // 页面关闭了，播放器也要关闭
        stopPlayVod();
        videoView.onDestroy();
    }


    /**
     * Does nothing when there is no player or it is not playing; mVideoPause is left to the
     * caller.
     */
    public void pausePlaying() {
        if (mVodPlayer != null && mVodPlayer.isPlaying()) {
            mVodPlayer.pause();
            mNeedToPause = false;
            setPlayerState(VodPlayerState.PAUSE);
        }
    }

    /**
     * Also marks the view as started, so a later tap toggles rather than rebuilding the player.
     */
    public void resumePlaying() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
            mNeedToPause = false;
            mVideoPause = false;
            mVideoPlay = true;
            setPlayerState(VodPlayerState.PLAYING);
        }
    }

    /**
     * Callable with no player; it still clears the flags, sets END and shows the cover again.
     */
    public void stopPlayVod() {

        stopLoadingAnimation();

        // The listener is detached first so the stop does not feed events back into this view;
        // nulling the player makes isInit false and setVideoProgress a no-op.
        if (mVodPlayer != null) {
            mVodPlayer.setVodListener(null);
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
        mVideoPause = false;
        mVideoPlay = false;
        setPlayerState(VodPlayerState.END);
        setShowAlbum(true);
    }


    /**
     * Every state change in this view goes through here, so the layout binding and the listener
     * always see the same value.
     */
    public void setPlayerState(VodPlayerState playerState) {
        Log.d("VideoPlayer ", "setPlayerState mPlayerState = " + playerState);
        mPlayerState = playerState;
        if (binding != null) {
            binding.setPlayState(playerState);
        }
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onStateChange(playerState);
        }
    }


    /**
     * Stores the flag and mirrors it into the binding that shows the spinner.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        if (binding != null) {
            binding.setShowLoading(showLoading);
        }
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener onPlayStateChangeListener) {
        this.onPlayStateChangeListener = onPlayStateChangeListener;
    }

    /**
     * 设置视频播放进度
     *
     * @param ms 指定跳转的时间
     */
    public void setVideoProgress(int ms) {
        if (mVodPlayer != null) {
            // Ignored before a player exists. currentProgress is not changed here; it follows
            // later progress reports. Callers already pass seconds (progress / 1000).
            mVodPlayer.seek(ms);

            Log.d("VideoPlayer ", "setVideoProgress progress = " + ms);
        }
    }


    // 当前播放器是否是正在播放状态
    public boolean isPlaying() {
        // False when no player exists.
        return mVodPlayer == null ? false : mVodPlayer.isPlaying();
    }

    /**
     * Milliseconds from the latest progress report; 0 before the first one.
     */
    public int getCurrentProgress() {
        return this.currentProgress;
    }


    /**
     * True from player creation in startPlayVod, even if startPlay then failed, until stopPlayVod.
     */
    public boolean isInit() {
        return mVodPlayer == null ? false : true;
    }


    /**
     * 从指定进度开始播放，首帧出现后暂停
     *
     * @param progress 起始播放位置
     */
    public void initVideoProgress(int progress) {
        // Starts paused at progress only if no playback is running; otherwise it just toggles
        // pause.
        startOrContinuePlay(progress, true);
    }

    public boolean isShowAlbum() {
        return this.showAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
        if (binding != null) {
            binding.setShowAlbum(showAlbum);
        }
    }


    public void setOnPlayProgressUpdateListener(OnPlayProgressUpdateListener onPlayProgressUpdateListener) {
        this.onPlayProgressUpdateListener = onPlayProgressUpdateListener;
    }

    public void setOnMuteChangeListener(OnMuteChangeListener onMuteChangeListener) {
        this.onMuteChangeListener = onMuteChangeListener;
    }

    // 设置是否静音
    public void setMute(boolean mute) {
        // Without a player nothing is applied, saved or reported.
        if (mVodPlayer != null) {
            mVodPlayer.setMute(mute);
            SharePreferencesUtil.saveBoolean("video_mute", mute);

            if (mute) {
                // The hint toast appears once; the saved video_show_mute_toast flag suppresses it
                // afterwards.
                if (!SharePreferencesUtil.getBoolean("video_show_mute_toast", false)) {
                    ToastUtils.showToast("静音中，可操作右下角音量键打开视频声音");
                    SharePreferencesUtil.saveBoolean("video_show_mute_toast", true);

                }
            }
            if (onMuteChangeListener != null) {
                onMuteChangeListener.onMuteChange(mute);
            }
        }
    }


    public V2GoodsDetail.VideoInfo getVideoInfo() {
        return videoInfo;
    }

    private void findView() {
        // Runs after the layout is inflated into this view, so these ids resolve inside it.
        videoView = findViewById(R.id.detail_goods_video_view);
        playBtn = findViewById(R.id.detail_goods_video_view_play);
        albumView = findViewById(R.id.detail_goods_video_view_album);
    }

}
