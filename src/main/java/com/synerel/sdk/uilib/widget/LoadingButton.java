/*
 * Compound button that inflates its layout into itself and switches between a text label and a
 * determinate progress bar. The bar is driven by a Runnable that reposts itself on this view every
 * 100 ms; startLoading starts that chain and unLoading, loadingFailed and loadingSuccess remove
 * it. setStatus pairs these calls with setEnabled, which recolors the label and page index. Child
 * views are looked up only in init, which runs from the two constructors that take an
 * AttributeSet.
 */
package com.synerel.sdk.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.ui_lib.R;

/**
 * 带加载进度的按钮，通过 setStatus() 切换控件状态
 */
public class LoadingButton extends LinearLayout {
    /**
     * Status codes read by setStatus; NORMAL and DOING leave the button disabled, the other three
     * enable it.
     */
    public static final int DONE = 2;
    public static final int SUCCESS = 4;
    public static final int FAILED = 3;
    public static final int DOING = 1;
    public static final int NORMAL = 0;

    private Context mContext;
    LayoutInflater inflater;
    View mView;
    ProgressBar bar;
    TextView mTextView;
    private ImageView mLeftimg;
    private int mEnableTxtColor;
    private int mDisableTxtColor;
    private int mIndexColor;
    private TextView mPageIndex;
    LinearLayout layout_2;

    Runnable mLoadingThread = new Runnable() {
        // Kept inside the Runnable, so it survives stop and restart: startLoading resets the bar
        // to 0 but not this counter, so a chain stopped at 40 shows 50 on its next tick.
        int i = 0;

        @Override
        public void run() {
            i += 10;
            bar.setProgress(i);
            // Progress runs 10, 20 … 100, shows 100 for one tick, then wraps so the following tick
            // shows 10 again.
            if (i == 100) {
                i = 0;
            }
            // Reschedules itself indefinitely; only removeCallbacks ends the animation.
            postDelayed(mLoadingThread, 100);
        }
    };

    /**
     * Only stores the color; it is applied on the next setEnabled call.
     */
    public void setEnableTxtColor(int color) {
        mEnableTxtColor = color;
    }

    public void setDisableTxtColor(int color) {
        mDisableTxtColor = color;
    }

    public LoadingButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflater = LayoutInflater.from(mContext);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById on mView searches them.
        mView = inflater.inflate(R.layout.sdk_loading_button, this, true);

        bar = (ProgressBar) mView.findViewById(R.id.bar);
        bar.setIndeterminate(false);
        bar.setMax(100);
        bar.setProgress(0);

        mTextView = (TextView) mView.findViewById(R.id.text);
        mLeftimg = (ImageView) mView.findViewById(R.id.left_img);
        mPageIndex = (TextView) mView.findViewById(R.id.page_index);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        if (a != null) {
            String btnTxt = a.getString(R.styleable.LoadingButton_btnTxt);
            if (!TextUtils.isEmpty(btnTxt)) {
                mTextView.setText(btnTxt);
            }

            int defaultEnableColor = getResources().getColor(R.color.loading_btn_active_color);
            int defaultDisableColor = getResources().getColor(R.color.loading_btn_deactive_color);
            mEnableTxtColor = a.getColor(R.styleable.LoadingButton_btnEnableTxtColor, defaultEnableColor);
            mDisableTxtColor = a.getColor(R.styleable.LoadingButton_btnDisableEnableTxtColor, defaultDisableColor);
            int defaultTxtSize = getResources().getDimensionPixelSize(R.dimen.loading_btn_test_size);
            int textSize = a.getDimensionPixelSize(R.styleable.LoadingButton_btnTxtSize, defaultTxtSize);
            // Pixel unit is used because getDimensionPixelSize has already converted the dimension
            // to pixels.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int defPageIndexColor = getResources().getColor(R.color.loading_btn_deactive_color);
            mIndexColor = a.getColor(R.styleable.LoadingButton_pageIndexTxtColor, defPageIndexColor);
            mPageIndex.setTextColor(mIndexColor);
            String pageIndex = a.getString(R.styleable.LoadingButton_pageIndexTxt);
            // Becomes visible only for non-empty text; otherwise its visibility stays as the
            // layout declares.
            if (!TextUtils.isEmpty(pageIndex)) {
                mPageIndex.setVisibility(View.VISIBLE);
            }
            mPageIndex.setText(pageIndex);

            a.recycle();
        }
    }

    public void startLoading() {
        mTextView.setVisibility(View.GONE);
        bar.setProgress(0);
        bar.setVisibility(View.VISIBLE);
        // The first tick runs on the UI thread after the current message, so the bar appears at 0
        // before stepping.
        post(mLoadingThread);
    }

    public void unLoading() {
        removeCallbacks(mLoadingThread);
        bar.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
    }

    public void loadingFailed() {
        removeCallbacks(mLoadingThread);
        bar.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
    }

    public void loadingSuccess() {
        removeCallbacks(mLoadingThread);
        bar.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
    }

    public void setText(String txt) {
        // Null or empty text is ignored, leaving the current label unchanged.
        if (!TextUtils.isEmpty(txt)) {
            mTextView.setText(txt);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setText(int txtRes) {
        mTextView.setText(txtRes);
        mTextView.setVisibility(View.VISIBLE);
    }

    public void showLeftIcon(Drawable drawable) {
        if (drawable != null) {
            mLeftimg.setImageDrawable(drawable);
            mLeftimg.setVisibility(View.VISIBLE);
        }
    }

    public void showLeftIcon(int drawableRes) {
        if (0 != drawableRes) {
            mLeftimg.setImageResource(drawableRes);
            mLeftimg.setVisibility(View.VISIBLE);
        }
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextSize(int size) {
        // TextView.setTextSize(float) treats the value as sp, unlike the pixel size applied from
        // attributes in init.
        mTextView.setTextSize(size);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // A color of 0 counts as unset, so the current text color is kept; a fully transparent
            // color therefore can't be applied here.
            if (0 != mEnableTxtColor) {
                mTextView.setTextColor(mEnableTxtColor);
                // Enabling restores the page index to its own color, whereas disabling gives it
                // the same disable color as the label.
                mPageIndex.setTextColor(mIndexColor);
            }
        } else {
            if (0 != mDisableTxtColor) {
                mTextView.setTextColor(mDisableTxtColor);
                mPageIndex.setTextColor(mDisableTxtColor);
            }
        }
    }

    public void setPageIndex(String txt) {
        showPageIndex();
        mPageIndex.setText(txt);
    }

    public void hidePageIndex() {
        // INVISIBLE keeps the page index's space in the layout, so the label does not shift.
        mPageIndex.setVisibility(View.INVISIBLE);
    }

    public void showPageIndex() {
        mPageIndex.setVisibility(View.VISIBLE);
    }

    /**
     * @param status 0:NORMAL  1:DOING  2:DONE  3:FAILED  4:SUCCESS
     */
    public void setStatus(int status) {
        // Unknown codes do nothing; for example setStatus(DOING) hides the label, shows the bar at
        // 0, starts the ticks and disables the button with the disable color.
        switch (status) {
            case NORMAL:
                unLoading();
                setEnabled(false);
                break;
            case DOING:
                startLoading();
                setEnabled(false);
                break;
            case FAILED:
                unLoading();
                setEnabled(true);
                break;
            case DONE:
                unLoading();
                setEnabled(true);
                break;
            case SUCCESS:
                loadingSuccess();
                setEnabled(true);
                break;
            default:
                break;
        }
    }
}
