/*
 * Custom LinearLayout that shows a seek bar running from 0 to 100, with a price block and a tip
 * text that follow the thumb. setUI reads an AgioStateInfo and picks label visibility and colours
 * from its state. It then applies per-view copies of one of the static ProgressUIResource presets,
 * sets the price and tip strings, and finally sets the progress. Every progress change, whether
 * from setUI or from the bar's listener, goes through setTextLocation. That method stores the
 * value in mProgress and posts one shared runnable, which later centres both texts over the thumb
 * and keeps them inside the bar's width.
 */
package com.jalsalia.vshhc.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sale.controller.AgioActController;

public class ProgressBarLayout extends LinearLayout {
    static final String TAG = "ProgressBarLayout";
    /**
     * Progress values are read as percentages of this range, so 50 puts the thumb at the middle
     * and 100 at the right end.
     */
    private static final int MAX = 100;

    private SeekBar mAgioSeekBar;
    private TextView mLowestAgioLable;
    private TextView mActPriceText;
    private TextView mActPriceLabelText;
    private TextView mAgioTipsText;
    /**
     * Progress last passed to setTextLocation. The posted runnable reads it when it runs, so every
     * queued run places the texts for the newest value rather than the one it was posted with.
     */
    private int mProgress;
    /**
     * Container for the price and its label; it is slid horizontally with setTranslationX so that
     * it sits above the thumb.
     */
    private View mPriceLayout;

    public ProgressBarLayout(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added by addView at the end of init, so the child
        // gets this LinearLayout's default layout params instead of the root's XML layout
        // attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progressbar,null);
        mLowestAgioLable = (TextView) view.findViewById(R.id.lowest_agio_lable);
        mPriceLayout = view.findViewById(R.id.price_layout);
        mActPriceText = (TextView) view.findViewById(R.id.actPrice);
        mActPriceLabelText = (TextView) view.findViewById(R.id.actPriceLabel);
        mAgioSeekBar = (SeekBar) view.findViewById(R.id.agio_progress);
        mAgioTipsText = (TextView) view.findViewById(R.id.agio_tips);

        mAgioSeekBar.setMax(MAX);
        // Keeps the bar out of focus navigation.
        mAgioSeekBar.setFocusable(false);
        mAgioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic setProgress calls alike, so the texts
                // track the thumb either way.
                setTextLocation(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        addView(view);
    }

    /**
     *
     * @param info  seekbar UI
     */
    public void setUI(AgioActController.AgioStateInfo info, String actPrice, String agioTips) {
        // A null info leaves every child view exactly as it was.
        if(info == null) return;

        LogUtils.debug("StringUtil", " setUI--------->   " + info.toString());

        // In each listed state the tip text is INVISIBLE, so it keeps its space in the layout. The
        // lowest label is either removed with GONE or shown with the segment name, in gray for End
        // and in red for Lowest.
        switch (info.currentState) {
            case Before:
                mLowestAgioLable.setVisibility(GONE);
                mAgioTipsText.setVisibility(INVISIBLE);
                break;

            case Start:
                mLowestAgioLable.setVisibility(GONE);
                mAgioTipsText.setVisibility(INVISIBLE);
                break;

            case Freeze:
                mLowestAgioLable.setVisibility(GONE);
                mAgioTipsText.setVisibility(INVISIBLE);
                break;

            case End:
                mLowestAgioLable.setVisibility(VISIBLE);
                mLowestAgioLable.setTextColor(getContext().getResources().getColor(R.color.agio_progress_gray));
                mLowestAgioLable.setText(info.segmentAgioName);
                mLowestAgioLable .setBackgroundResource(R.drawable.shape_agio_lowest_gray);
                mAgioTipsText.setVisibility(INVISIBLE);
                break;

            case Lowest:
                mLowestAgioLable.setVisibility(VISIBLE);
                mLowestAgioLable.setTextColor(getContext().getResources().getColor(R.color.agio_progress_red));
                mLowestAgioLable.setText(info.segmentAgioName);
                mLowestAgioLable .setBackgroundResource(R.drawable.shape_agio_lowest_red);
                mAgioTipsText.setVisibility(INVISIBLE);
                break;
        }

        mAgioSeekBar.setIndeterminate(false);
        // The progress and indeterminate drawables get the same instance. Presets are static, so
        // each view takes its own copies of the preset Drawable objects.
        Drawable progressDrawable = copyOf(info.progressUIResource.progressDrawable);
        mAgioSeekBar.setProgressDrawable(progressDrawable);
        mAgioSeekBar.setIndeterminateDrawable(progressDrawable);
        mAgioSeekBar.setThumb(copyOf(info.progressUIResource.thumbDrawable));

        // textColor holds a colour resource id, resolved here against this view's resources. The
        // price, its label and the tip text all share the resulting colour.
        int color = getResources().getColor(info.progressUIResource.textColor);
        mActPriceText.setText(actPrice);
        mActPriceText.setTextColor(color);
        mActPriceLabelText.setTextColor(color);
        mAgioTipsText.setText(agioTips);
        mAgioTipsText.setTextColor(color);

        // setProgress clamps to 0..MAX and notifies the listener only when the value actually
        // changes. The explicit setTextLocation call below therefore positions the texts even when
        // the progress is unchanged.
        mAgioSeekBar.setProgress(info.progress);

        setTextLocation(info.progress);
    }


    private void setTextLocation(int progress) {
        mProgress = progress;
        // Posting runs the placement later on the UI thread, which gives layout a chance to
        // measure the bar and both texts before their widths are read.
        post(mPostRunnable);
    }

    private Runnable mPostRunnable = new Runnable() {
        @Override
        public void run() {
            //计算当前进度值得百分比
            final float percent = mProgress * 1.0f / MAX;

            // Centres the price block on the thumb's x position. With a bar of 600 px, a block of
            // 200 px and progress 50, this gives round(300 - 100) = 200. The clamps below keep the
            // result between 0 and 600 - 200 = 400, so progress 100 gives 400, not 500.
            int x = Math.round(mAgioSeekBar.getMeasuredWidth() * percent - mPriceLayout.getMeasuredWidth() / 2);
            if (x < 0) {
                x = 0;
            }
            int maxX = mAgioSeekBar.getMeasuredWidth() - mPriceLayout.getMeasuredWidth();
            if (x > maxX) {
                x = maxX;
            }
            mPriceLayout.setTranslationX(x);


            int leftTextX;
            // Same centring and clamping as for the price block, but using the tip text's own
            // measured width.
            leftTextX = Math.round(mAgioSeekBar.getMeasuredWidth() * percent - mAgioTipsText.getMeasuredWidth() / 2);
            if(leftTextX < 0) {
                leftTextX = 0;
            }
            maxX = mAgioSeekBar.getMeasuredWidth() - mAgioTipsText.getMeasuredWidth();
            if(leftTextX > maxX) {
                leftTextX = maxX;
            }

            mAgioTipsText.setTranslationX(leftTextX);
        }
    };


    public static class ProgressUIResource {
        public final Drawable progressDrawable;
        public final Drawable thumbDrawable;
        /**
         * A colour resource id, not a resolved colour value.
         */
        public final int textColor;

        /**
         * Private, so the presets below are the only instances. Their drawables are loaded once
         * here and then copied for each view by copyOf.
         */
        private ProgressUIResource(int progressDrawableRes, int thumbDrawableRes, int textColor) {
            this.progressDrawable = compat(progressDrawableRes);
            this.thumbDrawable = compat(thumbDrawableRes);
            this.textColor = textColor;
        }
    }

    /**
     * Presets are built during class initialization through compat, which reads
     * FlowerApplication's context, so that context has to exist before this class is first used.
     */
    public static final ProgressUIResource sProgressUIResourceGray = new ProgressUIResource(
            R.drawable.shape_agio_progress_gray,
            R.drawable.agio_progress_thumb_gray,
            R.color.agio_progress_gray
    );

    public static final ProgressUIResource sProgressUIResourcePurple = new ProgressUIResource(
            R.drawable.shape_agio_progress_purple,
            R.drawable.agio_progress_thumb_purple,
            R.color.agio_progress_purple
    );

    public static final ProgressUIResource sProgressUIResourcePink = new ProgressUIResource(
            R.drawable.shape_agio_progress_pink,
            R.drawable.agio_progress_thumb_pink,
            R.color.agio_progress_pink
    );

    public static final ProgressUIResource sProgressUIResourceGreen = new ProgressUIResource(
            R.drawable.shape_agio_progress_green,
            R.drawable.agio_progress_thumb_green,
            R.color.agio_progress_green
    );

    public static final ProgressUIResource sProgressUIResourceRed = new ProgressUIResource(
            R.drawable.shape_agio_progress_red,
            R.drawable.agio_progress_thumb_red,
            R.color.agio_progress_red
    );

    public static final ProgressUIResource sProgressUIResourceYellow = new ProgressUIResource(
            R.drawable.shape_agio_progress_yellow,
            R.drawable.agio_progress_thumb_yellow,
            R.color.agio_progress_yellow
    );



    /**
     * Builds a fresh, mutable drawable from the shared constant state, so bounds or level changes
     * on one seek bar do not reach other views. A drawable without a constant state is returned as
     * is and stays shared.
     */
    private static Drawable copyOf(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }

    @TargetApi(21)
    static Drawable compat(int drawableId) {
        // The overload that takes a theme exists from API 21 onward; passing a null theme matches
        // the older single-argument call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return FlowerApplication.getAppContext().getResources().getDrawable(drawableId, null);
        } else {
            return  FlowerApplication.getAppContext().getResources().getDrawable(drawableId);
        }
    }
}
