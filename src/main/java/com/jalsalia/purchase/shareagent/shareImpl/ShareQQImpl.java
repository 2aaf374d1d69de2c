/*
 * Builds a Tencent share request from the ShareBean and sends it either to a QQ friend or to
 * Qzone, depending on whether mAppId equals SHARE_BY_QQ_FRIENDS. The outcome comes back through a
 * single listener, which reports it with onShareFinish and then clears mShareListener. The hosting
 * activity must pass its result intent to handleResultData so that the listener receives the
 * outcome.
 */
package com.jalsalia.purchase.shareagent.shareImpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.startup.WhileList;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.utils.Constants;

import java.util.ArrayList;

public class ShareQQImpl extends AbsShareImpl<Tencent> {

	public ShareQQImpl(Tencent api, int appId, ShareBean bean) {
		super(api, appId, bean);
	}
	private BaseUiListener mUiListener = new BaseUiListener();

	@Override
	public boolean share(Activity context) {
		
		if( super.share( context) ){
			final Bundle bundle = new Bundle();
			// A title longer than 30 characters is replaced by the app name. For example, a
			// 31-character title becomes the app name, while a 30-character title is kept.
			if( !TextUtils.isEmpty( mBean.title ) && mBean.title.length() > 30){
				mBean.title = context.getString(R.string.app_name);
			}
			// 4: QQ, otherwise Qzone
			if( mAppId == Constants.SHARE_BY_QQ_FRIENDS ){
				if( mBean.isSnapshot ){
					// The snapshot branch puts only the local image path in the bundle, with no
					// title, summary or target link.
					bundle.putInt("req_type", 5);
					bundle.putString("imageLocalUrl", mBean.localBitmap );
				}else{
					bundle.putInt("req_type", 1);
					// picType 1: local image
					if( mBean.picType == ShareBean.PIC_TYPE_LOCAL ){
						bundle.putString("imageLocalUrl", mBean.localBitmap );
					}else{
						bundle.putString("imageUrl", mBean.imageURL);
					}
					bundle.putString("title", mBean.title);
					bundle.putString("summary", mBean.desc);
					bundle.putString("targetUrl", mBean.shareURL);
					bundle.putString("title",mBean.title);
				}
			}else{
				if( mBean.isSnapshot ){
					bundle.putInt("req_type", 5);
					// For Qzone the image goes under "imageUrl" as a one-element string list, even
					// when that entry is a local path.
					ArrayList<String> pics = new ArrayList<String>();
					pics.add( mBean.localBitmap );
					bundle.putStringArrayList("imageUrl", pics);
				}else{
					bundle.putInt("req_type", 1);
					ArrayList<String> pics = new ArrayList<String>();
					if( mBean.picType == ShareBean.PIC_TYPE_LOCAL ){
						pics.add( mBean.localBitmap );
					}
					
					else{
						pics.add( mBean.imageURL);
					}
					bundle.putStringArrayList("imageUrl", pics);
					bundle.putString("summary", mBean.desc);
					bundle.putString("targetUrl", mBean.shareURL);
					bundle.putString("title", mBean.title);
				}
			}
			
			// The whitelist check runs after the bundle is built but before either SDK call. A
			// rejected shareURL reports ERR_FAIL and returns false without contacting Tencent.
			if( !WhileList.isInWhiteList(mBean.shareURL ) ) {
				onShareFinish(Constants.ERR_FAIL, "illegal params" );
				return false;
			}
			if( mAppId == Constants.SHARE_BY_QQ_FRIENDS ){
				mApi.shareToQQ(context, bundle, mUiListener);
			}else{
				mApi.shareToQzone(context, bundle, mUiListener);
			}

		}
		
		return true;
	}
	
	/**
	 * Call this from the activity's result handling so Tencent can route the returned intent to
	 * mUiListener.
	 */
	public void handleResultData( Intent intent ){
		Tencent.handleResultData(intent, mUiListener);  
	}
	
	/**
	 * Each callback reports exactly one onShareFinish status and then sets mShareListener to null.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onError( UiError e) {
			VSLog.debug("Qzone share Error Code:" + e.errorCode + "  MSG:"
					+ e.errorMessage);
			onShareFinish(Constants.ERR_FAIL, e.errorMessage);
			mShareListener = null;
		}

		@Override
		public void onCancel() {
			VSLog.debug("Qzone share Cancel");
			onShareFinish( Constants.ERR_CANCLE, "cancel" );
			mShareListener = null;
		}

		@Override
		public void onComplete(Object response) {
			VSLog.debug("Qzone share Complete");
			onShareFinish( Constants.ERR_OK, response.toString() );
			mShareListener = null;
		}

	}

}
