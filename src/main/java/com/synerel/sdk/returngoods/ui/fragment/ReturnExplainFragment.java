/*
 * Help screen for the return flow: two entries on the page each open a dialog with a title, an
 * explanation and one acknowledge button. initView binds both entries, and initListener attaches
 * their click handlers, so it needs initView to have run first. Back closes the hosting activity.
 */
package com.synerel.sdk.returngoods.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;

public class ReturnExplainFragment extends BaseFragment {
	protected View return_goods_explain_V;
	protected View return_arrive_time_explain_V;

	@Override
	protected int provideLayoutResId() {
		return R.layout.sdk_fragment_return_explain;
	}

	@Override
	protected void initView(View rootView) {
		return_goods_explain_V = rootView.findViewById(R.id.step3_help_goods_explain);
		return_arrive_time_explain_V = rootView.findViewById(R.id.step5_help_arrive_time_explain);
	}

	@Override
	protected void initData(View rootView, Bundle savedInstanceState) {
	}

	@Override
	protected void initListener() {
		return_goods_explain_V.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnGoodsExplain(v);
			}
		});

		return_arrive_time_explain_V.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showArriveTimeExplain(v);
			}
		});
	}

	/**
	 * The acknowledge button's listener does nothing; closing the dialog is left to the dialog
	 * itself.
	 */
	protected void showReturnGoodsExplain(View view) {
		CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
		builder.title(R.string.return_flow_explaint_goods_title)
			.text(R.string.return_flow_explain_goods_content)
			.midBtn(R.string.return_flow_know, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).build()
			.show();
	}

	/**
	 * Same dialog shape as the goods explanation, using the arrival-time title and text.
	 */
	protected void showArriveTimeExplain(View view) {
		CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
		builder.title(R.string.return_flow_explaint_arrive_time_title)
			.text(R.string.return_flow_explain_arrive_time_content)
			.midBtn(R.string.return_flow_know, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).build()
			.show();
	}

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void finish() {
        // When the fragment is detached, getActivity() returns null and there is nothing to close.
        if(getActivity() != null) {
            getActivity().finish();
        }
    }
}
