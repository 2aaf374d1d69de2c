/*
 * Lets JavaScript in a WebView call native code by using prompt(): the prompt's default value
 * names the event, optionally as "event.service", and the message carries JSON arguments.
 * onJsPrompt wraps these in a JsCallMessage and tries three handlers in turn: the built-in ones in
 * handleCommonResp, then the global router callback in CordovaWebConfig, then this instance's
 * callback. The first non-null response confirms the prompt as JSON; otherwise the prompt gets the
 * ASYNC code. Slow work such as service requests and login answers later through
 * JsCallMessage.sendAyncMessage, and callJs pushes results into the page by loading a javascript:
 * URL on the view's thread. The class also keeps the pending file-chooser callback until
 * onActivityResult delivers the chosen Uri.
 */
package com.synerel.sdk.cordova.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synerel.sdk.api.ParametersUtils;
import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.ui.CommonWebActivity;
import com.synerel.sdk.cordova.webview.jsmodel.BaseJsResponse;
import com.synerel.sdk.cordova.webview.jsmodel.BaseResuktObj;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppInfo;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppInstalled;
import com.synerel.sdk.cordova.webview.jsmodel.JsService;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.utils.DesEncrypt;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterWebChromeClient extends WebChromeClient {
	/**
	 * Host used to start activities, run the login flow and finish the page; returnBack finishes
	 * it when there is no history.
	 */
	protected Activity mActivity;
	/**
	 * View that reload, returnBack and callJs act on; callJs logs an error and does nothing when
	 * it is null.
	 */
	private WebView mView;
	private RouterCallBack mCallBack;
	public RouterWebChromeClient(WebView webView, RouterCallBack callBack,Activity activity) {
		mCallBack = callBack;
		mView = webView;
		mActivity = activity;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return super.onConsoleMessage(consoleMessage);
	}


	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String eventName, JsPromptResult result) {
		// The split is on a literal dot, and it only takes effect with exactly two parts. For
		// example, "api:service.getUser" gives eventName "api:service" and service "getUser".
		// "a.b.c" keeps the whole string as the event with a null service.
		String[] arr=eventName.split("[.]");
		String service=null;
		if(arr.length==2){
			eventName=arr[0];
			service=arr[1];
		}
		JsCallMessage jsCallMessage=new JsCallMessage(eventName,service);
		jsCallMessage.client=this;
		jsCallMessage.message=message;
		jsCallMessage.url=url;
		BaseJsResponse commonResp=handleCommonResp(jsCallMessage);
		// The built-in handlers come first, so a router callback cannot override an event that
		// handleCommonResp answers.
		if(commonResp==null && CordovaWebConfig.mCommonRouterCallBack!=null){
			commonResp=CordovaWebConfig.mCommonRouterCallBack.jsCall(view, url, message,jsCallMessage);
		}
		if(commonResp==null){
			if(mCallBack!=null){
				commonResp=mCallBack.jsCall(view, url, message,jsCallMessage);
			}
		}
		if(commonResp!=null){
			result.confirm(JsonUtils.parseObj2Json(commonResp));
		}else{
			// No handler answered, so the page is told the result will come later through the
			// async callback.
			result.confirm(String.valueOf(CDVCommandStatus_ASYNC));
		}
		// Returning true marks the prompt as handled, so WebView shows no prompt dialog of its
		// own.
		return true;

	}


	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

		return super.onJsAlert(view, url, message, result);
	}


	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return super.onJsConfirm(view, url,message, result);
	}

	/**
	 * 处理通用的js调用
	 * @return 未处理时返回null
	 */
	protected BaseJsResponse<?> handleCommonResp(JsCallMessage jsCallMessage) {
		// Stays null for unknown events and for events whose branch sets nothing: the empty
		// branches, web:pop, web:reload, and app:call without "login". Those calls still reach the
		// router callbacks after their side effects run.
		BaseJsResponse commonResp=null;
		if(jsCallMessage.eventName.equals("app:info")){//应用信息
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
			// The object is shared through CordovaWebConfig and changed in place. The else branch
			// clears token and secret so values set for an earlier whitelisted page do not stay on
			// it.
			JsAppInfo appInfo = CordovaWebConfig.jsAppInfo;
			String userToken = Session.getUserEntity().getUserToken();
			if(!TextUtils.isEmpty(userToken) && CordovaWebConfig.isInWhiteList(jsCallMessage.url)) {
				appInfo.setUsertoken(userToken);
				// An encryption failure is only logged; the token is still returned.
				try {
					appInfo.setSecret(DesEncrypt.encrypt(
							Session.getUserEntity().getUserSecret(),
							SoConstants.nativeWapEdsKey(BaseApplication
									.getAppContext())));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				appInfo.setUsertoken(null);
				appInfo.setSecret(null);
			}
			commonResp.setData(appInfo);
		}else if(jsCallMessage.eventName.equals("api:service")){//service
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_ASYNC);
			// The request result is sent later through sendAyncMessage, so the prompt gets only
			// the ASYNC code now.
			doGetDataFromService(jsCallMessage);
		}else if(jsCallMessage.eventName.equals("dialog:alert")){//	对话框确认

		}else if(jsCallMessage.eventName.equals("app:call")){
			try {
				JSONObject obj=new JSONObject(jsCallMessage.message);
				// getString throws when "name" is missing; the catch below then leaves the
				// response null.
				String telNum = obj.getString("name");
				if(telNum!=null && telNum.contains("login")){//调用登陆界面
					// Saved for the handler, which answers this call once login completes.
					this.mJsCallMessage=jsCallMessage;
					commonResp=new BaseJsResponse<JsAppInfo>();
					commonResp.setCode(CDVCommandStatus_ASYNC);
					toLogin();
				}
			} catch (JSONException e) {
			}
		}else if(jsCallMessage.eventName.equals("dialog:prompt")){//提示输入确认框
		}else if(jsCallMessage.eventName.equals("web:open")){//	打开窗口
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
			try {
				JSONObject obj=new JSONObject(jsCallMessage.message);
				String url=(String) obj.get("url");
				// With an action, the Intent's action is treated as a URL and opened in
				// CommonWebActivity. Without an action, the Intent is started as is. With no
				// Intent, nothing opens but the page still gets OK.
				Intent intent = RouterWebViewClient.detachUrl(url,mActivity);
				if(intent != null && intent.getAction() != null) {
					try {
						url = intent.getAction();
					} catch(Exception e) {
						e.printStackTrace();
					}
					intent = new Intent(mActivity, CommonWebActivity.class);
					intent.putExtra("url", url);
					if(!(mActivity instanceof Activity)) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					mActivity.startActivity(intent);
					return commonResp;
				} else if(intent != null) {
					mActivity.startActivity(intent);
					return commonResp;
				}
			} catch (JSONException e) {
				// Missing "url" or malformed JSON turns the already created OK response into
				// ERROR.
				commonResp.setCode(CDVCommandStatus_ERROR);
				e.printStackTrace();
			}			
		}else if(jsCallMessage.eventName.equals("dialog:tip")){//提示
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
			try {
				JSONObject obj=new JSONObject(jsCallMessage.message);
				String msg=(String) obj.get("msg");
				ToastUtils.showLongToast(msg);
			} catch (JSONException e) {
				// A missing "msg" or bad JSON shows no toast and reports ERROR.
				commonResp.setCode(CDVCommandStatus_ERROR);
				e.printStackTrace();
			}
		}else if(jsCallMessage.eventName.equals("web:config")){//	设置当前web控件
		}else if(jsCallMessage.eventName.equals("web:pop")){//	返回上一页
			// No response is set, so after going back the call also reaches the router callbacks.
			returnBack();
		}else if(jsCallMessage.eventName.equals("web:popToRoot")){//控件返回到原始页面		
		}else if(jsCallMessage.eventName.equals("web:reload")){//刷新当前页面
			try {
				mView.reload();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(jsCallMessage.eventName.equals("share:isAppInstalled")){//查看是否安装分享插件
			JsAppInstalled installed=new JsAppInstalled();
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
			//TODO 实现分享判断
			installed.setQq("1");
			installed.setWeibo("1");
			installed.setWeixin("1");
			commonResp.setData(installed);
		}else if(jsCallMessage.eventName.equals("statics:page")){//页面访问统计
			JSONObject statisticsAnd;
			try {
				statisticsAnd = new JSONObject(jsCallMessage.message);
				// A missing "key" throws, so nothing is recorded, yet the page still receives OK
				// below.
				CpPage cpPage = new CpPage(statisticsAnd.getString("key"));
				if(statisticsAnd.has("page_propety")){
					Object property = statisticsAnd.get("page_propety");
					if(property != null){
						CpPage.property(cpPage,property);
					}
				}
				
				if(statisticsAnd.has("page_origin")){
					Object origin = statisticsAnd.get("page_origin");
					if(origin != null){
						CpPage.setOrigin(String.valueOf(origin), cpPage);
					}
				}
				CpPage.enter(cpPage);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
			
		}else if(jsCallMessage.eventName.equals("statics:action")){//事件统计
			JSONObject statisticsAnd;
			try {
				statisticsAnd = new JSONObject(jsCallMessage.message);
				// Same "key" rule as the page branch. The event fires with the property as a
				// string, or with null when "action_propety" is absent.
				CpPage cpPage = new CpPage(statisticsAnd.getString("key"));
				String key = statisticsAnd.getString("key");
				Object property = null;
				if(statisticsAnd.has("action_propety")){
					Object propertyObj = statisticsAnd.get("action_propety");
					if(propertyObj != null){
						property = String.valueOf(propertyObj);
						CpPage.property(cpPage,propertyObj);
					}
				}
				if(key != null){
					CpEvent.trig(key,property);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			commonResp=new BaseJsResponse<JsAppInfo>();
			commonResp.setCode(CDVCommandStatus_OK);
		}
		
		return commonResp;
	}
	
	/**
	 * Returns null for null or empty input; otherwise Gson reads a flat JSON object into a string
	 * map.
	 */
	public static Map<String, String> parseJson2Map(String message) throws JSONException {
		if(message == null || "".equals(message))
			return null;
		
		Type type=new TypeToken<Map<String, String>>(){}.getType();
		return new Gson().fromJson(message, type);
	}
	protected void doGetDataFromService(JsCallMessage jsCallMessage) {
		final ThreadLocal<JsCallMessage> msg=new ThreadLocal<JsCallMessage>();
		msg.set(jsCallMessage);
		// The message JSON describes the request: service path, HTTP type, authorize flag and
		// data.
		jsCallMessage.service=JsonUtils.parseJson2Obj(jsCallMessage.message, JsService.class);
		Map<String, String> params=null;
		Map<String, String> headers = new HashMap<String, String>();
		try {
			// If data is not a usable map, params stays null and is replaced by an empty map
			// below.
			params = (Map<String, String>) jsCallMessage.service.getData();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			if(params==null){
				params=new HashMap<String, String>();
			}
			params.put("apiKey",ParametersUtils.API_KEY);
			// The timestamp is in seconds: 1700000000123 ms becomes "1700000000".
			params.put("timestamp",""+(ParametersUtils.getExactlyCurrentTime()/1000));
			// Authorized services need a session; without one the page gets INVALID_AUTH and no
			// request is sent.
			if(jsCallMessage.service.isAuthorize()){
				if (!Session.isLogin()) {
					BaseJsResponse commonResp = new BaseJsResponse<Object>();
					commonResp.setCode(CDVCommandStatus_INVALID_AUTH);
					jsCallMessage.sendAyncMessage(commonResp);
					return;
				}
				params.put("userToken", Session.getUserEntity().userToken);
				headers.put("userSecret", Session.getUserEntity()
						.getUserSecret());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VipAPICallback callback = new VipAPICallback() {
			@Override
			public void onFailed(VipAPIStatus status) {
				// Codes -104 and -101 map to NETWORK_EXCEPTION; any other code goes to the page as
				// the inner code with the status message.
				switch (status.getCode()) {
				case -104:
				case -101:
					BaseJsResponse commonResp = new BaseJsResponse<Object>();
					commonResp.setCode(CDVCommandStatus_NETWORK_EXCEPTION);
					msg.get().sendAyncMessage(commonResp);
					super.onFailed(status);
					break;
				default:
					callBackJs(msg.get(), null, status.getCode(), status.getMessage());
					break;
				}// end switch

			}

			@Override
			public void onSuccess(Object data) {
				callBackJs(msg.get(), data, 200, "success");
				super.onSuccess(data);
			}
		};
        try {
            // A null type or exactly "GET" sends a GET; any other value, including lowercase
            // "get", sends a POST to DOMAIN plus the service path.
            if(jsCallMessage.service.getType() == null || jsCallMessage.service.getType().equals("GET")){
                AqueryCallbackSupportUtil.get(CordovaWebConfig.DOMAIN + jsCallMessage.service.getService(), params, headers, BaseResuktObj.class, callback);
            }else{
                AqueryCallbackSupportUtil.post(CordovaWebConfig.DOMAIN + jsCallMessage.service.getService(), params, headers, BaseResuktObj.class, callback);
            }
        } catch (Exception e) {
			e.printStackTrace();
			// If the request cannot be started, the page still gets an ERROR reply rather than
			// waiting forever.
			BaseJsResponse commonResp = new BaseJsResponse<Object>();
			commonResp.setCode(CDVCommandStatus_ERROR);
			jsCallMessage.sendAyncMessage(commonResp);
		}
	}

	/**
	 * The outer code is always OK; the request's own code sits inside data. For example, code 200
	 * for service "user/info" gives {code:1,data:<JSON with code 200>,service:"user/info"}. This
	 * is a JavaScript literal, not strict JSON.
	 */
	protected void callBackJs(JsCallMessage msg, Object data, int code, String message) {
		BaseResuktObj commonResp = new BaseResuktObj();
		commonResp.code = code;
		commonResp.data = data;
		msg.sendAyncMessage("{code:" + CDVCommandStatus_OK + ",data:" + JsonUtils.parseObj2Json(commonResp) + ",service:\"" + msg.service.getService() + "\"}");
	}
	/**
	 * Only the latest login request is kept; a second login call replaces it before the first is
	 * answered.
	 */
	protected JsCallMessage mJsCallMessage;
	private void toLogin() {
		handler.sendEmptyMessage(0);
	}
	/**
	 * Created without a Looper, so it runs on the thread that built this client; toLogin hands the
	 * login work to that thread.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				if(Session.isLogin()){
					
					BaseJsResponse commonResp=new BaseJsResponse<Object>();
					commonResp.setCode(CDVCommandStatus_OK);
					mJsCallMessage.sendAyncMessage(commonResp);
				}else{
					Session.startNormalLogin(mActivity, new SessionCallback() {
						@Override
						public void callback(UserEntity userEntity) {
							// The page is answered only after a successful login; a cancelled
							// login sends no reply.
							if(Session.isLogin()){
								BaseJsResponse commonResp=new BaseJsResponse<Object>();
								commonResp.setCode(CDVCommandStatus_OK);
								mJsCallMessage.sendAyncMessage(commonResp);
							}
						}
						
					});
				}
			}
		}
	};


	/**
	 * 成功
	 */
	public static final int CDVCommandStatus_OK = 1;
	/**
	 * 失败
	 */
	public static final int CDVCommandStatus_ERROR = 0;
	/**
	 * 参数错误
	 */
	public static final int CDVCommandStatus_PARAM_ERROR = 2;
	/**
	 * 没找到plugin
	 */
	public static final int CDVCommandStatus_CLASS_NOT_FOUND_EXCEPTION = 3;
	/**
	 * plugin中方法名错误
	 */
	public static final int CDVCommandStatus_INVALID_ACTION = 4;
	/**
	 * 鉴权不通过
	 */
	public static final int CDVCommandStatus_INVALID_AUTH = 5;
	/**
	 * JSON参数错误
	 */
	public static final int CDVCommandStatus_JSON_EXCEPTION = 6;
	/**
	 * IO异常
	 */
	public static final int CDVCommandStatus_IO_EXCEPTION = 7;
	/**
	 * 网络异常
	 */
	public static final int CDVCommandStatus_NETWORK_EXCEPTION = 8;
	/**
	 * 异步：在页面回调
	 */
	public static final int CDVCommandStatus_ASYNC = -1;
	/**
	 * Per-page handler, consulted after the built-in handlers and the global router both return
	 * null.
	 */
	public interface RouterCallBack{
		public BaseJsResponse<?> jsCall(WebView view, String url, String message, JsCallMessage callMessage);
	}
	
	/**
	 * The Gson instance is created lazily on first use and reused after that.
	 */
	public void callJs(Map map, String cbHandler, String appId) {
		if(gson == null) {
			gson = new Gson();
		}
		
		callJs(gson.toJson(map), cbHandler, appId);
	}
	
	private Gson gson;
	
	/**
	 * Result is inserted raw and must be valid JavaScript. For example, cbHandler "cb1", bizResult
	 * {"a":1} and appId "x" give javascript:hybrid.nativeCallback('cb1',{"a":1},'x');
	 */
	public void callJs(String bizResult, String cbHandler, String appId) {
		String fmt_js;
		if(appId != null) {
			fmt_js = cbHandler+"'," + bizResult+",'"+appId+"'";
		} else {
			fmt_js = cbHandler+"',"+bizResult;
		}
		String js = "javascript:hybrid.nativeCallback('"+fmt_js+");";
		if(mView != null) {
			try {
				Log.d("mView", "mView:"+js);
				loadUrl(js);
			}catch (Exception e){
				e.printStackTrace();
			}
		} else {
			Log.e("vip", "webview null point exception");
		}
	}
	 public void loadUrl(String targetUrl){
		 // Posting to the view's queue runs loadUrl on the UI thread, so callers on any thread can
		 // use callJs.
		 mView.post(new Runnable() {
			@Override
			public void run() {
				try{
					mView.loadUrl(targetUrl);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	 }
	
	public void callJs(String bizResult) {
		// Unlike the other overloads, the whole result is passed as one quoted string argument.
		String js = "javascript:hybrid.nativeCallback('"+bizResult+"');";
		loadUrl(js);
	}
	
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Request code that onActivityResult matches; the host Activity must forward its results here.
	 */
	public final static int FILE_CHOOSER_RESULT_CODE = 1;
	
	/**
	 * These overloads match the file-input hooks of older WebView versions. All of them ignore the
	 * accept type and capture and offer only images.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		chooseFile(uploadMsg);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        chooseFile(uploadMsg);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        chooseFile(uploadMsg);
    }
    
    public void chooseFile( ValueCallback uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ((Activity)mView.getContext()).startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILE_CHOOSER_RESULT_CODE );
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mUploadMessage)
                return;
            // On cancel or empty data, null is delivered so the page's file input gets an empty
            // answer.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
        }
    }
    
    public void returnBack(){
    	try {
			// Goes back in page history when possible; otherwise closes the host. Errors are
			// swallowed.
			if (mView.canGoBack()) {
				mView.goBack();
			} else {
				mActivity.finish();
			}
		} catch (Exception e) {
		}
    }
}
