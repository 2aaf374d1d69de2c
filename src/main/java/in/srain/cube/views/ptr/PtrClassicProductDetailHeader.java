/*
 * Pull-to-refresh header for a product detail screen that turns an arrow image and swaps hint text
 * as the user drags. PtrFrameLayout drives it through the PtrUIHandler callbacks: prepare sets the
 * first text, position changes flip the arrow at the refresh offset, and reset/complete clear the
 * animation. setPullNone switches it to a fixed "none" icon and text with no flipping.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.ui_lib.R;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicProductDetailHeader extends FrameLayout implements PtrUIHandler {

    private ImageView mRotateView;
    private TextView mTitleTextView;

    /**
     * Default rotation duration in milliseconds, which the ptr_rotate_ani_time XML attribute can
     * override.
     */
    private int mRotateAniTime = 150;
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;

    private boolean isPullNone = false;


    public PtrClassicProductDetailHeader(Context context) {
        super(context);
        initView(null);
    }


    public PtrClassicProductDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PtrClassicProductDetailHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // The duration is read before buildAnimation() so the animations use the configured value.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            mRotateAniTime = arr.getInt(R.styleable.PtrClassicHeader_ptr_rotate_ani_time, mRotateAniTime);
            arr.recycle();
        }

        buildAnimation();

        View header = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_ptr_header, this);
        mRotateView = (ImageView) header.findViewById(R.id.ptr_classic_header_rotate_view);
        mTitleTextView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        resetView();

    }

    public void setPullNone(boolean pullNone) {
        isPullNone = pullNone;
    }

    private void buildAnimation() {
        // Rotates about the image centre. fillAfter keeps the arrow at its final angle until
        // clearAnimation() resets it.
        mFlipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        mReverseFlipAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }

    private void resetView() {
        hideRotateView();
    }

    private void hideRotateView() {
        mRotateView.clearAnimation();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // isPullNone must be set before this call to take effect. In that mode the icon is
        // replaced and only the "none" text appears.
        if (isPullNone) {
            mRotateView.setImageResource(R.drawable.product_detail_ptr_none);
            mTitleTextView.setText(R.string.product_detail_pull_none_text);
        } else {
            mTitleTextView.setText(getResources().getString(R.string.product_detail_pull_down_to_refresh_text));
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        // The offset and both positions are in pixels of vertical pull. A crossing is found by
        // comparing the last and current positions against the offset.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        Log.d("pull_header","mOffsetToRefresh:" + mOffsetToRefresh + "  currentPos:" + currentPos + "   lastPos" + lastPos);

        // In pull-none mode the arrow and text never change during the drag.
        if (!isPullNone) {
            // Flip the arrow when the pull crosses the refresh offset while touching
            if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
                if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                    crossRotateLineFromBottomUnderTouch(frame);
                    if (mRotateView != null) {
                        mRotateView.clearAnimation();
                        mRotateView.startAnimation(mReverseFlipAnimation);
                    }
                }
            } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
                if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                    crossRotateLineFromTopUnderTouch(frame);
                    if (mRotateView != null) {
                        mRotateView.clearAnimation();
                        mRotateView.startAnimation(mFlipAnimation);
                    }
                }
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        // In pull-to-refresh mode the refresh starts at the offset itself, so the release hint is
        // not shown.
        if (!frame.isPullToRefresh()) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(R.string.product_detail_pull_release_to_refresh_text);
        }
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        // Going back above the offset restores the same text that onUIRefreshPrepare sets.
        mTitleTextView.setVisibility(VISIBLE);
        mTitleTextView.setText(getResources().getString(R.string.product_detail_pull_down_to_refresh_text));
    }
}
