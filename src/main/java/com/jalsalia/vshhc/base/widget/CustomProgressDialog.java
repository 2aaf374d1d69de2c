/*
 * A modal loading dialog that plays a frame animation in its centre. When built on an
 * AppCompatActivity, it registers as a lifecycle observer, so the activity's ON_DESTROY dismisses
 * it. dismiss stops the animation, detaches the drawable's callback, drops the image view and
 * unregisters the observer. show looks the view up again and re-registers before restarting the
 * animation, so one instance can be shown, dismissed and shown again. Back cancels it; touching
 * outside does not.
 */
package com.jalsalia.vshhc.base.widget;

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

import com.synerel.sdk.customui.dialog.IBindDialogBackPressed;
import com.jalsalia.vshhc.R;

public class CustomProgressDialog extends Dialog implements LifecycleObserver {
	private AnimationDrawable mAnimationDrawable;
	private Context mContext;
	private ImageView image_IV;

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		if (context instanceof AppCompatActivity) {
			((AppCompatActivity) context).getLifecycle()
                                         .addObserver(this);
		}
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);
		this.setContentView(R.layout.customprogressdialog_gif);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		image_IV = (ImageView) findViewById(R.id.upload_progress);
	}

	/**
	 * Returns a new dialog with the LoadingDialog style on every call.
	 */
	public static CustomProgressDialog getInstance(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.LoadingDialog);
		return dialog;
	}

	@Override
	public void dismiss() {
		// Stops the animation and drops its callback so the drawable holds no view. Because
		// image_IV is nulled, show looks the view up again before reusing it.
		if (mAnimationDrawable != null) {
			mAnimationDrawable.stop();
			mAnimationDrawable.setCallback(null);
		}
		image_IV = null;
		if (mContext instanceof AppCompatActivity) {
			((AppCompatActivity) mContext).getLifecycle().removeObserver(this);
		}
		super.dismiss();
	}

	@Override
	public void show() {
		if (image_IV == null) {
			image_IV = (ImageView) findViewById(R.id.upload_progress);
			if (mContext instanceof AppCompatActivity) {
				((AppCompatActivity) mContext).getLifecycle().addObserver(this);
			}
		}
		// anim_loading must be an animation-list drawable, because the cast below expects an
		// AnimationDrawable.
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
		super.onBackPressed();
		// After the dialog's own back handling, the press is passed on to the activity when it
		// implements IBindDialogBackPressed, so one press closes both.
		if (mContext instanceof IBindDialogBackPressed) {
			if (mContext instanceof Activity) {
				((Activity) mContext).onBackPressed();
			}
		}
		mContext = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy(){
		dismiss();
	}
}
