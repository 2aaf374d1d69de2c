/*
 * Pull-to-refresh header for the SmartRefreshLayout API that plays a frame animation while the
 * user drags and swaps to a second image when the refresh ends. onMoving shows the animated image
 * and starts its AnimationDrawable. onFinish stops that animation through the drawable cached when
 * it started, shows the other image and returns a hold time of 300.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.jalsalia.vshhc.R;

public class FlowerPtrRefreshHeader extends LinearLayout implements RefreshHeader {


    private ImageView mGifImageView;
    private ImageView mRefreshSuccessImage;
    private Drawable mContentAnimationDrawable;
    private LinearLayout mContainer;

    public FlowerPtrRefreshHeader(Context context) {
        super(context);
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // mContainer is this header itself.
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ptr_listview_header, this);

        mGifImageView = mContainer.findViewById(R.id.ptr_classic_header_rotate_view_header_gif);
        mRefreshSuccessImage = mContainer.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content while it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // This runs on every movement step; AnimationDrawable.start has no effect while the
        // animation is already running, so repeated calls keep one animation going.
        mRefreshSuccessImage.setVisibility(GONE);
        mGifImageView.setVisibility(VISIBLE);

        startContentAnimation();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stopContentAnimaiton();
        mGifImageView.setVisibility(GONE);
        mRefreshSuccessImage.setVisibility(VISIBLE);

        // The returned value is the time in milliseconds the layout waits before closing the
        // header, which keeps the second image on screen briefly.
        return 300;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // False leaves the automatic open to the layout's own animation.
        return false;
    }


    private void startContentAnimation() {
        // The drawable is cached here so that the stop acts on the same instance; a drawable that
        // is not an AnimationDrawable is left static.
        mContentAnimationDrawable = mGifImageView.getDrawable();
        if (mContentAnimationDrawable != null && mContentAnimationDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) mContentAnimationDrawable).start();
        }
    }

    private void stopContentAnimaiton() {
        // Before the first move the cached drawable is still null, so a finish that comes earlier
        // stops nothing.
        if (mContentAnimationDrawable != null && mContentAnimationDrawable instanceof AnimationDrawable && ((AnimationDrawable) mContentAnimationDrawable).isRunning()) {
            ((AnimationDrawable) mContentAnimationDrawable).stop();
        }
    }

}
