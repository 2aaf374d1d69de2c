/*
 * Hosts the find-password fragment in R.id.root_container and guards leaving the screen with a
 * confirmation dialog. initView reuses a fragment that the FragmentManager already holds in the
 * container and creates one through SessionFragmentCreator only when none is there. The title
 * bar's left button and the back key both open the same exit dialog. Activity results are passed
 * on to the fragment.
 */
package com.synerel.sdk.session.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.custom.SessionFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.ui.fragment.FindPasswordViewFragment;

public class FindPasswordViewActivity extends BaseActivity implements View.OnClickListener {

	protected FindPasswordViewFragment findPasswordViewFragment ;
	private FragmentManager fragmentManager;
	private FragmentTransaction  transaction;

	@Override
	public boolean canFragmentControlSDKTitleBar() {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected int provideLayoutResId() {
		return R.layout.findpawview;
	}

	@Override
    protected void initView(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// Looking in the container first keeps a fragment that is already there instead of adding
		// a second one on top of it.
		findPasswordViewFragment = (FindPasswordViewFragment) fragmentManager.findFragmentById(R.id.root_container);
		if (findPasswordViewFragment == null) {
			// The cast requires the creator to return a FindPasswordViewFragment for this fragment
			// type.
			findPasswordViewFragment = (FindPasswordViewFragment) SessionFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_SESSION_FindPWDFragment);
			transaction.add(R.id.root_container, findPasswordViewFragment).commit();
		}

    }

	@Override
	protected void initListener() {
    }

	@Override
	public void onClick(View view) {
		
	}

	@Override
	public void onLeftClicked() {
		showExitDialog();
	}

    protected void showExitDialog() {
        // Only the right button closes the screen; the left button is given no listener of its
        // own.
        new CustomDialogBuilder(this).text(
                getString(R.string.session_findpassword_exit_tips_text))
                .rightBtn(R.string.session_findpassword_dialog_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FindPasswordViewActivity.this.finish();
                            }
                        }
                )
                .leftBtn(R.string.session_findpassword_dialog_cancel, null).build().show();
    }

    @Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		// Returning true consumes the back key, so the screen is closed only through the dialog's
		// confirm button; other keys keep the superclass handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(keyCode, paramKeyEvent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results reach this activity, so they are forwarded for the fragment's own handling;
		// nothing is forwarded while the field is unset.
		if (findPasswordViewFragment!=null){
			findPasswordViewFragment.onActivityResult(requestCode, resultCode, intent);
		}

	}
}
