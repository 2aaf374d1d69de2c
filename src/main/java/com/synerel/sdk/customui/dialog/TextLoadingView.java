/*
 * Animates a row of seven letter images, found by id once the layout is inflated, as a repeating
 * wave. Each letter jumps up 9dp and falls back, starting 50ms after the one before. The
 * animations are built once in onFinishInflate and reused: start runs them all, and the last
 * letter's end listener starts the next round, so the wave loops with no pause. Both lists stay
 * empty for a view built in code without those children, and then start does nothing.
 */
package com.synerel.sdk.customui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synerel.sdk.customui.R;

import java.util.ArrayList;
import java.util.List;

public class TextLoadingView extends RelativeLayout {
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 9dp at density 2.0 gives 9*2+0.5 = 18.5, truncated to 18.
		return (int) (dpValue * scale + 0.5f);
	}

	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<TranslateAnimation> translateAnimations = new ArrayList<TranslateAnimation>();

	ImageView vImage;
	ImageView iImage;
	ImageView pImage;
	ImageView dot;
	ImageView cImage;
	ImageView oImage;
	ImageView mImage;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		vImage = (ImageView) findViewById(R.id.loading_text_v);
		iImage = (ImageView) findViewById(R.id.loading_text_i);
		pImage = (ImageView) findViewById(R.id.loading_text_p);
		dot = (ImageView) findViewById(R.id.loading_text_dot);
		cImage = (ImageView) findViewById(R.id.loading_text_c);
		oImage = (ImageView) findViewById(R.id.loading_text_o);
		mImage = (ImageView) findViewById(R.id.loading_text_m);
		
		imageViews.add(vImage);
		imageViews.add(iImage);
		imageViews.add(pImage);
		imageViews.add(dot);
		imageViews.add(cImage);
		imageViews.add(oImage);
		imageViews.add(mImage);

		final int allHeight = dip2px(getContext(), 9);
		long delay = 100;
		// Start offsets run 100, 150, ... 400ms for the seven letters, each lasting 400ms, so a
		// round ends at 800ms when the last letter lands.
		for (int i = 0; i < imageViews.size(); i++) {
			TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, -allHeight);
			tAnim.setStartOffset(delay);
			// 前20%时间跳起，其余时间落回
			tAnim.setInterpolator(new Interpolator() {
				@Override
				public float getInterpolation(float input) {
					// Maps time to distance: input 0.1 gives 0.5 on the way up, 0.2 reaches the
					// full height, and 0.6 gives 1 - 0.4/0.8 = 0.5 on the way down.
					if (input <= .2f) {
						return input / .2f;
					} else {
						return 1 - ((input - .2f) / 0.8f);
					}
				}
			});
			tAnim.setDuration(400);
			translateAnimations.add(tAnim);
			if (i == imageViews.size() - 1) {
				// 最后一个字母结束后重新开始一轮
				tAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						startOnce();
					}
				});
			}

			delay += 50;
		}

	}

	public TextLoadingView(Context context) {
		super(context);
		init();
	}

	public TextLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void start() {
		startOnce();
	}

	private void startOnce() {
		for (int i = 0; i < imageViews.size(); i++) {
			ImageView loadingView = imageViews.get(i);
			// The indexes match because both lists were filled in the same loop order.
			loadingView.startAnimation(translateAnimations.get(i));
		}
	}

	public void cancel() {
		post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

}
