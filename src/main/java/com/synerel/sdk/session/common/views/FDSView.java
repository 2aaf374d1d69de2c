/*
 * Drives a captcha-style risk check panel. The constructor binds the input field, the picture and
 * the refresh button inside the given view. Each check call shows progress and asks the
 * SessionController for a secure check of the stored type. The shared mVipAPICallback sends the
 * answer to doResult or doResultFailed, which hide progress, update the panel through updateUI and
 * report to the optional IFDSCallback. updateUI stores the session id and need-check flag that
 * callers read back with getSessionId, isNeedCheck and getCaptchaCode when they log in or
 * register.
 */
package com.synerel.sdk.session.common.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.secure.encode.Base64;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.control.SessionController;
import com.synerel.sdk.session.model.entity.SecureCheckEntity;
import com.synerel.sdk.session.model.result.SecureCheckResult;

/**
 * 风控View
 */
public class FDSView {
	
	/**
	 * Check type values a caller can pass as secureCheckType; the value is sent unchanged with
	 * every request.
	 */
	public final static String REGISTER = "REGISTER";
    public final static String LOGIN = "LOGIN";
	
	protected EditText secure_check_ET;
	
	protected ImageView secure_check_pic_IV;

	protected ImageView secure_check_refresh_IV;
	
	protected View mFDSview;
	
	protected Activity mActivity;
	
	protected String mCheckType;
	
	protected String mSessionId ;
	
	protected boolean isNeedCheck;
	
	private IFDSCallback mCallback;
	
	/**
	 * Taken once from SessionCreator when the view is built; every check request goes through this
	 * controller.
	 */
	protected SessionController mSessionController = SessionCreator.getSessionController();
	
	/**本次请求是否是启动activity时首次请求*/
	protected boolean isFirst = true;
	
	
	public FDSView(String secureCheckType,Activity activity,View fdsview){
		mCheckType = secureCheckType;
		mActivity = activity;
		mFDSview = fdsview;
		
		// The given view must contain these three ids, or the findViewById results are null and
		// the listener setup below fails.
		secure_check_ET = (EditText)fdsview.findViewById(R.id.secure_check_ET);

		secure_check_pic_IV = (ImageView)fdsview.findViewById(R.id.secure_check_pic_IV);
		
		secure_check_refresh_IV = (ImageView)fdsview.findViewById(R.id.secure_check_refresh_IV);
		
		// A tap on refresh calls the no-argument doSecureCheck, which sends no user name and keeps
		// whatever callback was last set.
		secure_check_refresh_IV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doSecureCheck();
			}
		});
	}
	
	/**
	 * 更新ui显示   
	 * @param securityEntity
	 */
	protected void updateUI(SecureCheckEntity securityEntity){
			
		// A null entity marks the check as not needed, drops the session id and clears the input
		// and the picture, but leaves the panel's visibility as it was.
		Bitmap bitmap = null;
		
		//获取到风控结果
		if(securityEntity != null){
			
			mSessionId = securityEntity.getSessionId();
			
			boolean needcheck = securityEntity.isNeedCheck();
			isNeedCheck = needcheck;
			
			if(isNeedCheck){
				String picture = securityEntity.getCaptchaPic();
				// With no picture, the image view gets a null bitmap, so it shows nothing while
				// the panel is still visible.
				if(picture != null){
					byte[] bb = Base64.decode(picture);
					bitmap = BitmapFactory.decodeByteArray(bb, 0, bb.length);
				}
				mFDSview.setVisibility(View.VISIBLE);
				secure_check_pic_IV.setImageBitmap(bitmap);
				secure_check_ET.setText("");
			}else{
				// Check not needed: the panel is hidden, but the session id taken from the entity
				// is still kept for login or register.
				mFDSview.setVisibility(View.GONE);
				secure_check_ET.setText("");
			}	
			
		}else {//无法获取验证码图片
			isNeedCheck = false;
			mSessionId = null;
			secure_check_ET.setText("");
			secure_check_pic_IV.setImageDrawable(null);
		}
	}
	
	
	/**
	 * 执行风控校验 
	 */
	@Deprecated
	public void doSecureCheck(){
		SessionSupport.showProgress(mActivity);
		mSessionController.secureCheck(mCheckType,null,mVipAPICallback);
	}
	
	/**
	 * 执行风控校验 
	 */
	public void doSecureCheck(String userName,final IFDSCallback callback){
		SessionSupport.showProgress(mActivity);
		// The callback is set before the request, so this answer is reported to it; it also stays
		// set for later refreshes.
		setCallback(callback);
		mSessionController.secureCheck(mCheckType, userName, mVipAPICallback);
	}
	
	
	/**
	 * 提示风控校验异常
	 */
	public void showDialog(){
		new CustomDialogBuilder(mActivity).text(R.string.session_fds_risk_parity_fail_text)
			.leftBtn(R.string.session_fds_risk_parity_fail_cancel_text, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The cancel button closes the whole activity; the retry button repeats the
					// check with no user name.
					mActivity.finish();
				}
			}).rightBtn(R.string.session_fds_risk_parity_fail_retry_text, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					doSecureCheck();
				}
			}).build().show();
	}
	
	/**
	 * 回调
	 */
	VipAPICallback mVipAPICallback= new VipAPICallback() {
		
		@Override
		public void onSuccess(Object data) {
			// The success data is cast to SecureCheckResult; any other type throws
			// ClassCastException here.
			SecureCheckResult result = (SecureCheckResult)data;
			doResult(result);
		}
		
		@Override
		public void onFailed(VipAPIStatus status) {
			doResultFailed(status);
		}
	};
	
	/**
	 * 获取当前sessionID，用于登陆和注册 
	 */
	public String getSessionId(){
		return mSessionId;
	}
	
	/**
	 * 查询风控校验是否需校验验证码
	 */
	public boolean isNeedCheck(){
		return isNeedCheck;
	}
	
	/**
	 * 获取验证码
	 */
	public String getCaptchaCode(){
		// Text is trimmed, so " ab12 " is returned as "ab12", and an empty field gives an empty
		// string.
		return secure_check_ET.getText().toString().trim();	
	}
	
	
	/**
	 * Code 200 forces need-check off and code 10036 forces it on. Any other code shows the server
	 * message as a toast and keeps the entity's own flag. For example, code 500 with an entity
	 * that needs a check still shows the picture.
	 */
	protected void doResult(SecureCheckResult result){
		SessionSupport.hideProgress(mActivity);
		
		SecureCheckEntity entity = null;
		
		boolean isSuccess = true;
		if(result != null){
			entity = result.data;
			if(result.code == 200){
				if(entity != null) entity.setNeedCheck(false);
			}else if(result.code == 10036){
				if(entity != null) entity.setNeedCheck(true);
			}else{//非验证码错误
				ToastUtils.showToast(result.msg);
			}
		}
		updateUI(entity);
			
		// Only a null result on the first answer shows the retry dialog and reports failure; a
		// later null result just resets the panel and reports success.
		if(isFirst && result == null)
			showDialog();

		if(mCallback != null){
			
			/**
			 * 初次请求风控且无结果时，回调失败
			 */
			if(isFirst && result == null)
				isSuccess = false;
			
			mCallback.onRequestFinish(isSuccess);
		}
		
		// This is cleared only after an onSuccess answer; doResultFailed leaves it set, so a
		// failure keeps the first-answer handling for the next result.
		isFirst = false;
	}
	
	
	/**
	 * On a request failure, the panel is reset as if there were no entity, the status message is
	 * toasted and the callback is always told false.
	 */
	protected void doResultFailed(VipAPIStatus status){
		SessionSupport.hideProgress(mActivity);
		updateUI(null);
		ToastUtils.showToast(status.getMessage());
		if(mCallback!= null){
			mCallback.onRequestFinish(false);
		}
	}
	
	public void setCallback(IFDSCallback callback){
		mCallback = callback;
	}
	
	/**
	 * 回调接口，请求完成后通知调用方，进行下一步操作
	 */
	public interface IFDSCallback{
		public void onRequestFinish(boolean isSuccess);
	}
}
