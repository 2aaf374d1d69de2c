/*
 * Shows a panel at full screen width, anchored to the bottom, that explains whether an item
 * supports returns; the close image or a touch outside dismisses it. A Boolean extra picks the
 * content. When it is true, the return fee from the startup config fills in the charge
 * description. When it is false, the charge rows are hidden and the return row switches to an
 * unsupported icon and texts.
 */
package com.jalsalia.vshhc.sale.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.util.Utils;
import com.jalsalia.vshhc.R;

public class SupportReturnMoreActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mCloseImage;
	private TextView mSupportText;
	private TextView mSupportDescText;
	private TextView mChargeText;
	private TextView mChargeDescText;

	@Override
	protected int provideLayoutResId() {
		return R.layout.activity_support_return_more;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCloseImage = (ImageView) findViewById(R.id.close_image);
		mSupportText = (TextView) findViewById(R.id.return_text);
		mSupportDescText = (TextView) findViewById(R.id.return_desc_text);
		mChargeText = (TextView) findViewById(R.id.return_charge_text);
		mChargeDescText = (TextView) findViewById(R.id.return_charge_desc_text);

		mCloseImage.setOnClickListener(this);

		// The window is widened to the screen width and pinned to the bottom edge, and the
		// attributes must be set back for the width to take effect.
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = Utils.getScreenWidth();
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(wl);

	}

	@Override
	protected void initListener() {
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that the push-up-out exit animation replaces the default
		// one; 0 means no enter animation.
		overridePendingTransition(R.anim.ishare_push_up_out, 0);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setFinishOnTouchOutside(true);
		if (getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			// When any extras are present they must include key_intent_data as a Boolean, since
			// the value is unboxed into setState's boolean. With no extras, the layout's default
			// text stays.
			setState((Boolean)extras.get("key_intent_data"));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(mCloseImage)) {
			finish();
		}
	}
	
	private void setState(boolean isSupportReturn) {
		if (isSupportReturn) {
			mChargeDescText.setText(getResources().getString(R.string.support_charge_desc_text, StartUpInfoConfiguration.getInstance().getReturnFee()));
		} else {
			mChargeText.setVisibility(View.GONE);
			mChargeDescText.setVisibility(View.GONE);
			
			Drawable returnDrawable = getResources().getDrawable(R.drawable.icon_gooddetail_unsupport_return);
			// setCompoundDrawables draws using the drawable's bounds, so they are set to its
			// minimum size first.
			returnDrawable.setBounds(0, 0, returnDrawable.getMinimumWidth(), returnDrawable.getMinimumHeight());
			mSupportText.setCompoundDrawables(returnDrawable, null, null, null);
			mSupportText.setText(R.string.unsupport_return_text);
			
			mSupportDescText.setText(R.string.unsupport_return_desc_text);
		}
	}
}
