/*
 * Shows one of two full-size failure states, network or server, inflated from a single layout, or
 * hides itself. The host sets a LoadFailCallback: tapping anywhere on the inflated content asks it
 * to refresh. The one button either opens the system settings screen or, in the server state,
 * reports to the callback. Each show method rewrites the image, title, button label and button
 * listener, so the button follows whichever state was shown last.
 */
package com.synerel.sdk.customui.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.customui.R;

/**
 * 网络失败、服务器错误等界面UI
 */
public class SDKLoadFailView extends LinearLayout {
	
	Context mContext;
	
	ImageView image_IV;
	
	TextView title_TV;
	
	TextView content_TV;
	
	Button button1_B;
	
	/**
	 * Null until setCallback is called; while it is null, taps on the view and on the server-state
	 * button do nothing.
	 */
	LoadFailCallback mCallback;
	
	public SDKLoadFailView(Context context) {
		super(context);
		init(context);
	}

	public SDKLoadFailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SDKLoadFailView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	void init(Context context) {
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without attaching so that the click listener can be set on the content root
		// before addView puts it into this layout.
		View view = inflater.inflate(R.layout.sdk_load_fail_layout, this, false);
		
		image_IV = (ImageView) view.findViewById(R.id.load_fail_image);
		title_TV = (TextView) view.findViewById(R.id.load_fail_title);
		content_TV = (TextView) view.findViewById(R.id.load_fail_content);
		button1_B = (Button) view.findViewById(R.id.load_fail_button_1);
		
		// 点击整个界面时刷新
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCallback != null) {
					mCallback.onRefresh();
				}
			}
		});
		
		addView(view);
		
	}
	
	public interface LoadFailCallback {
		
		void onRefresh();

		/**
		 * Called only from the button in the server error state.
		 */
		void onClickTellUs();
	}
	
	public void showNothing() {
		setVisibility(View.GONE);
	}
	
	public void showNetworkError() {
		setVisibility(View.VISIBLE);
		image_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sdk_fail_network_error));
		title_TV.setText(mContext.getResources().getText(R.string.sdk_fail_title_3));
		button1_B.setText(mContext.getResources().getText(R.string.sdk_fail_set_network_button_label));
		button1_B.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any exception from starting the settings activity, such as no activity handling
				// the action, is swallowed, so the tap simply does nothing.
				try {
					Intent intent = new Intent("android.settings.SETTINGS");
					mContext.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
	}
	
	public void showServerError() {
		setVisibility(View.VISIBLE);
		image_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sdk_fail_server_error));
		title_TV.setText(mContext.getResources().getText(R.string.sdk_fail_title_4));
		button1_B.setText(mContext.getResources().getText(R.string.sdk_fail_tell_us_button_label));
		button1_B.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCallback != null) {
					mCallback.onClickTellUs();
				}
			}
		});
	}
	
	public void setCallback(LoadFailCallback cb) {
		mCallback = cb;
	}
}
