/*
 * Modal loading dialog that plays a frame animation and ties itself to the host activity's
 * lifecycle. When the context is an AppCompatActivity, the dialog registers as a lifecycle
 * observer, so the host's ON_DESTROY dismisses it. dismiss stops the animation, drops the image
 * view and removes the observer. show looks the view up again and re-registers, so one instance
 * can be shown again after dismissal. A back press cancels the dialog, passes the press to a host
 * that implements IBindDialogBackPressed, and then drops the context.
 */
package com.synerel.sdk.customui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.customui.R;

public class CustomProgressDialog extends Dialog implements LifecycleObserver {
    private ImageView image_IV;
    private AnimationDrawable mAnimationDrawable;
    private Context mContext;

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        // The first registration happens here, so the first show finds image_IV set and does not
        // add the observer twice.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.customprogressdialog_gif);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        image_IV = (ImageView) findViewById(R.id.upload_progress);
    }

    /**
     * Returns a new dialog on every call, using the LoadingDialog style.
     */
    public static CustomProgressDialog getInstance(Context context) {
        return new CustomProgressDialog(context, R.style.LoadingDialog);
    }

    @Override
    public void dismiss() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // 解除回调，避免动画持有View导致泄漏
            mAnimationDrawable.setCallback(null);
        }
        // image_IV is nulled; show() looks the view up again before reusing it.
        image_IV = null;
        // Removed while the dialog is dismissed; show adds the observer back.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).getLifecycle().removeObserver(this);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // image_IV is null only after a dismiss, so this re-registration pairs with the removal in
        // dismiss.
        if (image_IV == null) {
            image_IV = (ImageView) findViewById(R.id.upload_progress);
            if (mContext instanceof AppCompatActivity) {
                ((AppCompatActivity) mContext).getLifecycle().addObserver(this);
            }
        }
        // The drawable is set again on each show; the cast requires anim_loading to be an
        // animation-list drawable.
        image_IV.setImageResource(R.drawable.anim_loading);
        mAnimationDrawable = (AnimationDrawable) image_IV.getDrawable();
        mAnimationDrawable.start();
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is cancelable, super cancels it, which dismisses it while mContext is
        // still set, so the observer is removed first.
        super.onBackPressed();
        if (mContext instanceof IBindDialogBackPressed && mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
        // After this, show and dismiss no longer touch the host lifecycle, since instanceof is
        // false for null.
        mContext = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses the dialog when the host activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
