/*
 * Draws the playback bar under the goods-detail video gallery. The bar has up to two tabs, each
 * with a small percent bar, plus a main seek bar with a thumb, elapsed time and total time. The
 * host pushes state in through setCurrentPosition, setStart, setVideoDataWrapper and
 * updateSeekbar. refresh decides what is visible, and refreshSeekBar paints the progress values.
 * While playback is started, dispatchTouchEvent turns a horizontal drag outside the two labels
 * into a seek, ignores player updates until release, and then reports the result to
 * OnSeekChangeListener.
 */
package com.jalsalia.vshhc.sale.view.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

public class GoodsDetailGalleryVideoSeekBar extends LinearLayout {

    View bottomLayout;
    View tab_1;
    View label_1;
    TextView label_text_1;
    ProgressBar seekBar_1;
    ProgressBar mSeekBar;
    ImageView mSeekBarThumb;
    TextView mTextStart;
    TextView mTextDuration;
    View tab_2;
    View label_2;
    TextView label_text_2;
    ProgressBar seekBar_2;
    View mTouchSeekbar; // 触发SeekBar拖动的区域

    OnSeekChangeListener onSeekChangeListener;
    OnClickTabListener onClickTabListener;

    private List<V2GoodsDetail.VideoInfo> videoDataWrapper;
    /**
     * X of the ACTION_DOWN in this view's coordinates; every MOVE measures its offset from here.
     */
    private float startX = 0;
    /**
     * Main seek bar progress captured at ACTION_DOWN; the drag offset is added to it, so a seek is
     * relative and does not jump to the finger.
     */
    private int touchStartProgress = 0;
    /**
     * Set from a drag's ACTION_DOWN until UP/CANCEL or setStart. While it is set, updateSeekbar
     * drops player updates so they cannot overwrite the dragged position.
     */
    private boolean isSeeking = false;
    /**
     * Along with playable and duration, the millisecond values from the last accepted
     * updateSeekbar call: elapsed, buffered and total.
     */
    private int progress = 0;
    private int playable = 0;
    private int duration = 0;
    private int currentPosition; // 表示当前展示哪个视频类型
    public static final int MILLS_PER_SECOND = 1000;  // 1秒数 = 1000毫秒
    public static final int SEROND_PER_MINUTE = 60;  // 1分数 = 60秒数
    public static final int MILLS_PER_MINUTE = SEROND_PER_MINUTE * MILLS_PER_SECOND; // 1分钟毫秒数
    // 是否开始播放
    private boolean isStart;

    public GoodsDetailGalleryVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's children direct descendants, so
        // findView can locate them. refreshSeekBar then paints the zeroed state as 00:00 / 00:00.
        LayoutInflater.from(context).inflate(R.layout.include_goods_detail_video_seekbar, this, true);
        findView();
        refreshSeekBar();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setVideoDataWrapper(List<V2GoodsDetail.VideoInfo> videoDataWrapper) {
        this.videoDataWrapper = videoDataWrapper;
        refresh();
    }

    /**
     * Tab n shows only when the list has at least n items. The labels turn visible only with two
     * or more videos, otherwise they are INVISIBLE so the layout keeps their space. The bottom
     * layout shows only when data is set and isStart is true. A null list hides the bottom layout
     * but leaves the tabs as they were.
     */
    void refresh() {
        if (videoDataWrapper != null) {
            if (videoDataWrapper.size() > 0) {
                // Type 0 picks the first fixed label text; any other type value picks the second.
                label_text_1.setText(videoDataWrapper.get(0).type == 0 ? "展示" : "讲解");
                tab_1.setVisibility(VISIBLE);
            } else {
                tab_1.setVisibility(GONE);
            }
            if (videoDataWrapper.size() > 1) {
                label_text_2.setText(videoDataWrapper.get(1).type == 0 ? "展示" : "讲解");
                tab_2.setVisibility(VISIBLE);
            } else {
                tab_2.setVisibility(GONE);
            }

            // 是否显示滑动条
            if (videoDataWrapper.size() > 1) {
                label_1.setVisibility(VISIBLE);
                label_2.setVisibility(VISIBLE);
            } else {
                label_1.setVisibility(INVISIBLE);
                label_2.setVisibility(INVISIBLE);
            }

            if (isStart) {
                bottomLayout.setVisibility(VISIBLE);
            } else {
                bottomLayout.setVisibility(GONE);
            }
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }

    public void setOnClickTabListener(OnClickTabListener listener) {
        this.onClickTabListener = listener;
    }

    /**
     * Tapping the tab already shown does nothing. Otherwise the listener is asked to switch, and
     * currentPosition changes only when the host later calls setCurrentPosition.
     */
    void onClickLabel1() {
        if (currentPosition != 0 && onClickTabListener != null) {
            onClickTabListener.onTabChange(0);
        }
    }

    void onClickLabel2() {
        if (currentPosition != 1 && onClickTabListener != null) {
            onClickTabListener.onTabChange(1);
        }
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
        // Starting or stopping playback cancels any drag in progress; refresh then decides whether
        // the bottom layout shows.
        isSeeking = false;
        showSeekBar(false);
        refresh();
    }

    /**
     * Accepts millisecond values from the player. It is ignored while dragging and when duration
     * is 0, so the bar keeps its last state. Example: duration 90500 and progress 61000 render as
     * 01:30 and 01:01.
     */
    public void updateSeekbar(int duration, int playable, int progress) {
        if (isSeeking) {
            return;
        }
        if (duration == 0) {
            return;
        }
        System.out.println(String.format("updateSeekbar : duration = %d, playable = %d， progress = %d", duration, playable, progress));
        this.duration = duration;
        this.playable = playable;
        this.progress = progress;
        refreshSeekBar();

    }

    private void refreshSeekBar() {
        if (mSeekBar != null) {
            mSeekBar.setProgress(progress);
            mSeekBar.setSecondaryProgress(playable);
            mSeekBar.setMax(duration);
            updateThumbPosition(progress, duration);
        }
        if (mTextStart != null) {
            // Whole minutes, then the seconds remainder; 125000 ms gives 2 and 125 % 60 = 5, so
            // 02:05. Minutes are not capped, so 3600000 ms shows 60:00.
            mTextStart.setText(String.format("%02d:%02d", progress / MILLS_PER_MINUTE, progress / MILLS_PER_SECOND % SEROND_PER_MINUTE));
        }
        if (mTextDuration != null) {
            mTextDuration.setText(String.format("%02d:%02d", duration / MILLS_PER_MINUTE, duration / MILLS_PER_SECOND % SEROND_PER_MINUTE));
        }

        // The tab bars work in percent, 0 to 100; for example, 30000 of 120000 gives 25. Before
        // any update, duration is 0, so 0f/0 is NaN and the int cast below yields 0.
        float progressPct = ((float) progress / duration) * 100;
        if (currentPosition == 0) {
            seekBar_1.setProgress((int) (progressPct));
            seekBar_2.setProgress(0);
        } else if (currentPosition == 1) {
            seekBar_1.setProgress(100);
            seekBar_2.setProgress((int) (progressPct));
        }

    }

    /**
     * Centres the thumb at the fraction progress/max of the seek bar's inner width. Example: width
     * 400, padding 20 per side, progress a quarter of max and thumb width 30 give 360 × 0.25 − 15
     * = 75. With max 0 the thumb is left where it is.
     */
    public void updateThumbPosition(int progress, int max) {
        if (mSeekBarThumb != null && mSeekBar != null && max > 0) {
            // 计算缩略图的X坐标位置
            float positionInSeekBar = (float) progress / max * (mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight());
            // 减去缩略图宽度的一半，使缩略图中心对齐到计算位置
            float offset = positionInSeekBar - mSeekBarThumb.getWidth() / 2;
            mSeekBarThumb.setX(offset);
        }
    }


    /**
     * Handles touches at dispatch level, ahead of children, and only while started; otherwise
     * dispatch is normal. A DOWN inside either label's visible rectangle goes to children so the
     * tab click works. A DOWN anywhere else starts a seek: it hides the bottom layout, shows the
     * touch bar and stops ancestors from intercepting.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isStart) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInSeekBarArea(event, label_1) || isInSeekBarArea(event, label_2)) {
                    // 在label_1或label_2上，不进行拖拽处理
                    return super.dispatchTouchEvent(event);
                }
                // 其他区域进行拖拽进度条处理
                startX = event.getX();
                isSeeking = true;
                showSeekBar(true);
                touchStartProgress = mSeekBar.getProgress();
                getParent().requestDisallowInterceptTouchEvent(true); // 禁止父视图拦截事件
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isSeeking) {
                    // 如果正在拖动，处理拖动逻辑
                    float deltaX = event.getX() - startX;
                    // Movement within the system touch slop leaves progress untouched but is still
                    // consumed.
                    float moveSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(deltaX) > moveSlop) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // 更新进度
                        int progress;
                        // This view's full width maps to the full duration. Example: width 1000
                        // px, max 120000, start 30000 and a drag of +250 px give 30000 + 30000 =
                        // 60000, which is then clamped to the range 0 to max.
                        progress = (int) (touchStartProgress + deltaX / getWidth() * mSeekBar.getMax());
                        progress = Math.max(0, Math.min(progress, mSeekBar.getMax()));
                        System.out.println("GoodsDetailGalleryVideoSeekBar deltaX = " + deltaX + " progress = " + progress);
                        mSeekBar.setProgress(progress);
                        mTextStart.setText(String.format("%02d:%02d", progress / MILLS_PER_MINUTE, progress / MILLS_PER_SECOND % SEROND_PER_MINUTE));
                        updateThumbPosition(progress, mSeekBar.getMax());
                    }
                    return true;
                } else {
                    // 非拖动状态，允许事件继续传递
                    return super.dispatchTouchEvent(event);
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every release lets ancestors intercept again, even when no seek was active.
                getParent().requestDisallowInterceptTouchEvent(false); // 允许父视图拦截事件
                if (isSeeking) {
                    isSeeking = false;
                    showSeekBar(false);
                    // 停止拖动，处理事件
                    if (isStart && onSeekChangeListener != null) {
                        // isSeeking is cleared before this callback, so player updates caused by
                        // the seek are accepted again. Only the text and thumb were changed during
                        // the drag.
                        onSeekChangeListener.onSeekChange(mSeekBar.getProgress(), mSeekBar.getMax());
                    }
                    return true;
                }
                // A release without a seek falls through to normal dispatch, so child clicks still
                // fire.
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // 辅助方法：检查事件是否在指定视图区域内
    private boolean isInSeekBarArea(MotionEvent event, View view) {
        // Compares the touch's raw coordinates with the view's global visible rectangle, so the
        // label's position in the hierarchy does not matter.
        Rect seekBarRect = new Rect();
        view.getGlobalVisibleRect(seekBarRect); // 获取视图的全局可见矩形区域
        return seekBarRect.contains((int)event.getRawX(), (int)event.getRawY());
    }

    /**
     * The two modes are exclusive. While dragging, the bottom layout with the tabs is gone and the
     * touch bar is fully opaque. Otherwise the bottom layout shows and the touch bar stays in
     * place but fully transparent.
     */
    private void showSeekBar(boolean show) {
        if (show) {
            bottomLayout.setVisibility(GONE);
            mTouchSeekbar.setAlpha(1);
        } else {
            bottomLayout.setVisibility(VISIBLE);
            mTouchSeekbar.setAlpha(0);
        }

    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    /**
     * Receives 0 or 1, the tab the user tapped.
     */
    interface OnClickTabListener {
        void onTabChange(int position);
    }

    /**
     * Fired once per drag on release, with progress and max in milliseconds.
     */
    public interface OnSeekChangeListener {
        void onSeekChange(int progress, int max);
    }

    /**
     * Click listeners go on the labels, not the whole tabs; these labels are also the areas
     * dispatchTouchEvent leaves to children.
     */
    private void findView() {
        bottomLayout = findViewById(R.id.detail_goods_video_bottom_layout);
        tab_1 = findViewById(R.id.detail_goods_video_tab_1);
        label_1 = findViewById(R.id.detail_goods_video_label_1);
        label_text_1 = findViewById(R.id.detail_goods_video_label_text_1);
        seekBar_1 = findViewById(R.id.detail_goods_video_seekbar_1);
        mSeekBar = findViewById(R.id.detail_goods_video_seekbar);
        mSeekBarThumb = findViewById(R.id.detail_goods_video_seekbar_thumb);
        mTextStart = findViewById(R.id.detail_goods_video_start);
        mTextDuration = findViewById(R.id.detail_goods_video_during);
        tab_2 = findViewById(R.id.detail_goods_video_tab_2);
        label_2 = findViewById(R.id.detail_goods_video_label_2);
        label_text_2 = findViewById(R.id.detail_goods_video_label_text_2);
        seekBar_2 = findViewById(R.id.detail_goods_video_seekbar_2);
        mTouchSeekbar = findViewById(R.id.detail_goods_video_touch_seekbar);
        findViewById(R.id.detail_goods_video_label_1).setOnClickListener(v -> onClickLabel1());
        findViewById(R.id.detail_goods_video_label_2).setOnClickListener(v -> onClickLabel2());

    }

}
