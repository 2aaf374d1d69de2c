/*
 * A FrameLayout that lays full-size status panels (loading, general error, no network, no data)
 * over its other children and switches which one is visible. The loading panel is inflated and
 * added by every constructor. The other three are inflated on their first show and then reused.
 * The refresh and back listeners are attached only when a panel is first inflated, so they must be
 * set before that show. As a LoadCallBack it can be driven by a loader: start shows the loading
 * panel, finish hides it, and a failure picks the no-network or error panel from the response
 * code.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.interfaces.LoadCallBack;

public class LoadingLayout extends FrameLayout implements LoadCallBack{
	/**
	 * The error, no-network and no-data panels stay null until their first show and are created at
	 * most once each.
	 */
	private View errorLayout;
	private View noNetLayout;
	private View nodataLayout;
	private View loadingLayout;
	private TextView errorTextView;
	/**
	 * Read only while inflating a panel; changing a listener later does not reach a panel that
	 * already exists.
	 */
	private OnClickListener mRefreshClickListener, mBackClickListener;

	public void setRefreshClickListener(OnClickListener listener) {
		mRefreshClickListener = listener;
	}

	public void setBackClickListener(OnClickListener listener) {
		mBackClickListener = listener;
	}

	public LoadingLayout(Context context) {
		super(context);
		setUpPartProcessLayout();
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpPartProcessLayout();
	}

	public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpPartProcessLayout();
	}

	/**
	 * Runs from each constructor, so the loading panel is a child filling the whole layout from
	 * the start.
	 */
	protected void setUpPartProcessLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingLayout = inflater.inflate(R.layout.loading_layout, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		addView(loadingLayout, params);
	}

	/**
	 * Hides every other panel, whereas the show methods for the error panels hide only the loading
	 * panel.
	 */
	public void showProcess() {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
		if (errorLayout != null) {
			errorLayout.setVisibility(View.GONE);
		}
		if (nodataLayout != null) {
			nodataLayout.setVisibility(View.GONE);
		}
		if (noNetLayout != null) {
			noNetLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides only the loading panel; an error panel that is showing stays visible.
	 */
	public void removeProcess() {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call inflates and adds the panel, and later calls reuse it. bringToFront is needed
	 * because the no-network or no-data panel may still be VISIBLE underneath.
	 */
	public void showError() {
		if (errorLayout == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			errorLayout = inflater.inflate(R.layout.error_layout_net_fail, null);
			// errorTextView is assigned only here, so updateErrorText does nothing until showError
			// has run once.
			errorTextView = (TextView) errorLayout.findViewById(R.id.error_text);
			if (mRefreshClickListener != null) {
				errorLayout.findViewById(R.id.error_btn).setOnClickListener(mRefreshClickListener);
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			addView(errorLayout, params);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
		errorLayout.setVisibility(View.VISIBLE);
		errorLayout.bringToFront();
	}
	/**
	 * Hides all four panels, which uncovers the layout's other children.
	 */
	public void showSuccess(){
		if (nodataLayout != null) {
			nodataLayout.setVisibility(View.GONE);
		}
		if (noNetLayout != null) {
			noNetLayout.setVisibility(View.GONE);
		}
		if (errorLayout != null) {
			errorLayout.setVisibility(View.GONE);
		}
		
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Same lazy create-then-raise pattern as showError, using the refresh listener on the panel's
	 * button.
	 */
	public void showNoNet() {
		if (noNetLayout == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			noNetLayout = inflater.inflate(R.layout.error_layout_no_net, null);
			if (mRefreshClickListener != null) {
				noNetLayout.findViewById(R.id.error_btn).setOnClickListener(mRefreshClickListener);
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			addView(noNetLayout, params);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
		noNetLayout.setVisibility(View.VISIBLE);
		noNetLayout.bringToFront();
	}

	/**
	 * Unlike the error panels, the no-data button gets the back listener rather than the refresh
	 * listener.
	 */
	public void showNoDataError() {
		if (nodataLayout == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			nodataLayout = inflater.inflate(R.layout.error_layout_no_data, null);
			if (mBackClickListener != null) {
				nodataLayout.findViewById(R.id.error_btn).setOnClickListener(mBackClickListener);
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			addView(nodataLayout, params);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
		nodataLayout.setVisibility(View.VISIBLE);
		nodataLayout.bringToFront();
	}

	/**
	 * The icon, text and button visibility are applied only while the panel is first inflated. If
	 * any showNoDataError call already created the panel, these arguments have no effect.
	 */
	public void showNoDataError(int iconId, String text, boolean needShowButton) {
		if (nodataLayout == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			nodataLayout = inflater.inflate(R.layout.error_layout_no_data, null);
			if (mBackClickListener != null) {
				nodataLayout.findViewById(R.id.error_btn).setOnClickListener(mBackClickListener);
			}
			ImageView imgIcon = (ImageView) nodataLayout.findViewById(R.id.error_img);
			imgIcon.setImageResource(iconId);
			TextView txtContent = (TextView) nodataLayout.findViewById(R.id.error_text);
			txtContent.setText(text);
			txtContent.setVisibility(View.VISIBLE);
			if (needShowButton) {
				nodataLayout.findViewById(R.id.error_btn).setVisibility(View.VISIBLE);
			} else {
				nodataLayout.findViewById(R.id.error_btn).setVisibility(View.GONE);
			}
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			addView(nodataLayout, params);
		}
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.GONE);
		}
		nodataLayout.setVisibility(View.VISIBLE);
		nodataLayout.bringToFront();
	}

	/**
	 * As above, with the button's label; the label is set each time when the button is a TextView.
	 */
	public void showNoDataError(int iconId, String text, boolean needShowButton, String buttonText) {
		showNoDataError(iconId, text, needShowButton, buttonText, View.NO_ID);
	}

	/**
	 * As above; buttonBgId, unless View.NO_ID, is the button's background resource.
	 */
	public void showNoDataError(int iconId, String text, boolean needShowButton, String buttonText, int buttonBgId) {
		// The delegate call runs first so that nodataLayout is non-null here. The label and
		// background are then applied on every call, not only on the first.
		showNoDataError(iconId, text, needShowButton);
		View btn = nodataLayout.findViewById(R.id.error_btn);
		if (btn instanceof TextView) {
			((TextView) btn).setText(buttonText);
		}
		if (buttonBgId != View.NO_ID) {
			btn.setBackgroundResource(buttonBgId);
		}
	}

	/**
	 * Does nothing until showError has inflated the error panel.
	 */
	public void updateErrorText(String errorText) {
		if (errorTextView != null) {
			errorTextView.setText(errorText);
		}
	}

	@Override
	public void onLoadingStart() {
		showProcess();
	}

	@Override
	public void onLoadingFinish() {
		removeProcess();
	}

	/**
	 * Any code other than -101 (for example 500) leads to showError.
	 */
	@Override
	public void onLoadFail(int responseCode, String msg) {
		removeProcess();
		switch (responseCode) {
		// -101 is handled as a missing network connection
		case -101:
			showNoNet();
			break;
		default:
			showError();
			break;
		}
	}
}
