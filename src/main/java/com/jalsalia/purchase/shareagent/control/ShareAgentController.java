/*
 * Runs a share flow around one ShareRequest held in mRequestBean, together with a cache of scene
 * definitions fetched from the share manager. Each startShare or startScreenShare overload
 * replaces that request with the caller's data and then starts the share flow obtained from
 * ShareAgentCreator. The public steps prepareShareScene, getShareInfo, doShare, shareClickChoose
 * and shareFinished all read the current request, so they act only on the most recently started
 * share. getShareInfo merges the local image, title and description into the fetched content, and
 * doShare picks a channel implementation. shareFinished notifies the caller, optionally shows a
 * toast and reports a successful share. The WX API object is created once in the constructor; the
 * WX channel implementation and the install check both rely on it.
 */
package com.jalsalia.purchase.shareagent.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.VSLog;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.ShareConfig;
import com.jalsalia.purchase.shareagent.control.callback.IRequestCallBack;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareFastOrderBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareRequest;
import com.jalsalia.purchase.shareagent.model.entity.ShareSceneBean;
import com.jalsalia.purchase.shareagent.model.request.SceneContentParam;
import com.jalsalia.purchase.shareagent.model.request.ShareCallBackParam;
import com.jalsalia.purchase.shareagent.shareImpl.AbsShareImpl;
import com.jalsalia.purchase.shareagent.shareImpl.ShareMMImpl;
import com.jalsalia.purchase.shareagent.utils.Constants;

import java.util.HashMap;
import java.util.List;

public class ShareAgentController
{
    /** qq包名 **/
    public static final String PKG_QQ = "com.tencent.mobileqq";

    /**
     * Scene definitions keyed by scene session. Each successful fetch replaces the whole map and
     * never merges into it. A null response leaves the previous map in place.
     */
    private HashMap <String,ShareSceneBean>  mScenes = new HashMap<String, ShareSceneBean>();
    /**
     * Holds a single live request, and every start method overwrites it. If a second share starts
     * before the first finishes, shareFinished notifies only the second caller's listener.
     */
    private ShareRequest mRequestBean;   //提供分享业务周期中的关键数据

    /**
     * Stays null when WX_APP_ID is empty or creation throws, and isAppEnable then reports the WX
     * channels as unavailable.
     */
    private IWXAPI mWXApi;

    /**
     * The scene fetch started here is asynchronous and has no callback, so mScenes may still be
     * empty right after construction. prepareShareScene covers that case by fetching again when it
     * misses.
     */
    public ShareAgentController( ) {
        initApi( BaseApplication.getAppContext() );
        refreshData(null);
    }

    /**
     * 拉取场景数据
     */
    public void refreshData( final IRequestCallBack callback) {
        // The map is stored only when it is non-null, but the outer callback still receives the
        // raw result and data even when nothing was stored.
        ShareAgentCreator.getShareManager().getScenes(new IRequestCallBack<HashMap<String, ShareSceneBean> >(){
            @Override
            public void onResponse(int result, HashMap<String, ShareSceneBean> data) {
                if( data != null ){
                    mScenes = data;
                }
                if( callback != null ){
                    callback.onResponse(result, data);
                }
            }});
    }


    /**
     * Creates and registers the WX API only when an app id is configured. Any exception is printed
     * and swallowed, which leaves mWXApi unchanged.
     */
    public void initApi( Context context) {
        try {
            if( !TextUtils.isEmpty( ShareConfig.WX_APP_ID ) ){
            	mWXApi = WXAPIFactory.createWXAPI(context, ShareConfig.WX_APP_ID,true);
            	mWXApi.registerApp(ShareConfig.WX_APP_ID);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * 开启分享流程(使用参数父类)，流程完毕回调listener。一套业务只能使用一个回调, 如果要处理不同的回调需要在callback中以senceId等手段来区分
     * @param activity
     * @param senceId
     * @param params
     * @param pathUrl
     * @param callback
     */
    public void startShare(Context activity ,String senceId, String params,String pathUrl, IShareListener callback){
        // Each start method fills in the fresh request before starting the flow. Anything later
        // read from it, through getRequest or the steps below, is then already set.
        mRequestBean = new ShareRequest( senceId );
        mRequestBean.setParams( params );
        mRequestBean.setLocalImg(pathUrl);
        mRequestBean.setCallBack( callback );
        ShareAgentCreator.getShareFlow().startShare( activity );
    }
    /**
     * 开启分享流程(使用新参数)，流程完毕回调listener。一套业务只能使用一个回调, 如果要处理不同的回调需要在callback中以senceId等手段来区分
     * @param activity
     * @param pathUrl
     * @param contentParam
     * @param callbackParam
     * @param callback
     */
    public void startShare(Context activity,String pathUrl, SceneContentParam contentParam,ShareCallBackParam callbackParam, IShareListener callback){
        // The scene id comes from contentParam.sceneSession, so contentParam must not be null
        // here. Setting a content param switches postGetShareBeanRequest to the param-based
        // content request.
        mRequestBean = new ShareRequest( contentParam.sceneSession );
        mRequestBean.setLocalImg(pathUrl);
        mRequestBean.setContentParam(contentParam);
        mRequestBean.setCallBackParam(callbackParam);
        mRequestBean.setCallBack( callback );
        ShareAgentCreator.getShareFlow().startShare( activity );
    }

    /**
     * The title and description given here serve only as fallbacks when the fetched content lacks
     * them.
     */
    public void startShare(Context activity, String sceneId,String title,String desc, String params,String pathUrl,String shareUrl, IShareListener callback){
        mRequestBean = new ShareRequest( sceneId );
        mRequestBean.setTitle(title);
        mRequestBean.setDesc(desc);
        mRequestBean.setParams( params );
        mRequestBean.setLocalImg(pathUrl);
        mRequestBean.setCallBack( callback );
        mRequestBean.setLocalShareUrl(shareUrl);
        ShareAgentCreator.getShareFlow().startShare( activity );
    }
    /**
     * 开启分享流程(使用新参数)，流程完毕回调listener。一套业务只能使用一个回调, 如果要处理不同的回调需要在callback中以senceId等手段来区分
     * @param activity
     * @param pathUrl
     * @param title
     * @param contentParam
     * @param callbackParam
     * @param callback
     */
    public void startShare(Context activity,String pathUrl,String title, SceneContentParam contentParam,ShareCallBackParam callbackParam, IShareListener callback){
        // Same as the other SceneContentParam overload, but also supplies a fallback title for the
        // fetched content.
        mRequestBean = new ShareRequest( contentParam.sceneSession );
        mRequestBean.setLocalImg(pathUrl);
        mRequestBean.setTitle(title);
        mRequestBean.setContentParam(contentParam);
        mRequestBean.setCallBackParam(callbackParam);
        mRequestBean.setCallBack( callback );
        ShareAgentCreator.getShareFlow().startShare( activity );
    }
    /**
     * 开启快速下单分享流程，流程完毕回调listener。一套业务只能使用一个回调, 如果要处理不同的回调需要在callback中以senceId等手段来区分
     * @param activity
     * @param senceId
     * @param fastOrderBean
     * @param localImageUrl
     * @param localShareUrl
     * @param callback
     */
    public void startShare(Context activity ,String senceId,
                           List< ShareFastOrderBean > fastOrderBean,String localImageUrl,
                           String localShareUrl,IShareListener callback){
        mRequestBean = new ShareRequest( senceId );
        mRequestBean.setShareFastOrderBeans( fastOrderBean );
        // Marking the request as fast-order makes isFastOrderShare return true. It also stops
        // shareFinished from reporting the success status.
        mRequestBean.setType( ShareRequest.FASTORDER_TYPE );
        mRequestBean.setCallBack( callback );
        mRequestBean.setLocalImg(localImageUrl);
        mRequestBean.setLocalShareUrl(localShareUrl);
        ShareAgentCreator.getShareFlow().startShare( activity );
    }


    /**
     * 开启屏幕截图分享流程，流程完毕回调listener。一套业务只能使用一个回调, 如果要处理不同的回调需要在callback中以senceId等手段来区分
     * @param activity
     * @param senceId
     * @param desPic
     * @param localScreenshotsUrl
     * @param localShareUrl
     * @param callback
     */
    public void  startScreenShare(Context activity ,String senceId,
                                  String desPic,String localScreenshotsUrl,
                                  String localShareUrl,IShareListener callback){
        mRequestBean = new ShareRequest( senceId );
        // The picture description is stored in the params slot, so it is sent as the params string
        // of the legacy content request.
        mRequestBean.setParams( desPic );
        mRequestBean.setLocalScreenshotsUrl(localScreenshotsUrl);
        mRequestBean.setLocalShareUrl(localShareUrl);
        mRequestBean.setCallBack( callback );
        ShareAgentCreator.getShareFlow().startShare( activity );
    }
    /**
     * 提供外界调用分享的方法入口
     * @param shareBean
     * @param type
     * @param listener
     * @param activity
     */
    public void doShare(ShareBean shareBean, int type, IShareListener listener, Activity activity) {
        // produceShareImpl also records the impl and the bean on the current request. A null
        // result, from an unknown type or no current request, means nothing is shared.
        AbsShareImpl share = produceShareImpl(shareBean, type );
        if (share != null) {
            share.share( activity  );
        }
    }
    /**
     * 获取分享数据的入口
     * @param shareBean
     * @param shareType
     * @param callBack
     */
    public void getShareInfo( ShareSceneBean shareBean,String shareType,final IRequestCallBack< ShareBean > callBack) {
        if (shareBean != null) {
            postGetShareBeanRequest(shareBean,shareType, callBack);
        } else {
            // A null scene skips the share manager and answers at once with code 8 and no data.
            // callBack must not be null on this path.
            callBack.onResponse( 8 ,null);
        }
    }
    /**
     * 加载分享数据  内部确定调用哪种场景
     * 然后提供从外部传入的一些数据
     * @param sceneBean
     * @param shareType
     * @param callBack
     */
    private void postGetShareBeanRequest( final ShareSceneBean sceneBean , String shareType, final IRequestCallBack< ShareBean> callBack) {
        //确定场景 各自构造后 使用外部数据来替换原数据
        if( mRequestBean == null ){
            // With no current request nothing is requested and callBack is never called, so a
            // caller waiting on it gets no answer.
            return;
        }
        SceneContentParam contentParam =  mRequestBean.getContentParam();
        // Wraps the caller's callback so that request-local data is merged into the fetched bean
        // before it is passed on.
        IRequestCallBack< ShareBean > myCallBack = new IRequestCallBack<ShareBean>(){
            @Override
            public void onResponse(int result, ShareBean data) {
                // When the content request returns null data, callBack still receives the result
                // with no data.
                if( data != null ){
                    // For the local picture type, the bitmap field is set to the local image path
                    // that was given to startShare.
                    if(data.picType == ShareBean.PIC_TYPE_LOCAL){
                        data.localBitmap = mRequestBean.getLocalImg();
                    }
                    // Request values fill only empty fields, so fetched values win. Example: a
                    // fetched title "" with request title "Sale" becomes "Sale", while a fetched
                    // "New" stays "New".
                    if (TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(mRequestBean.getTitle() )) {
                        data.title = mRequestBean.getTitle();
                    }
                    if (TextUtils.isEmpty(data.desc) && !TextUtils.isEmpty(mRequestBean.getDesc())) {
                        data.desc = mRequestBean.getDesc();
                    }
                    if( callBack != null ) {
                        callBack.onResponse(result, data);
                    }
                } else if( callBack != null ) {
                    callBack.onResponse(result, null);
                }
            }};

        // A content param exists only for the SceneContentParam overloads. Its session and
        // shareType are overwritten from the scene and the argument before sending. Otherwise the
        // params string is sent.
        if(contentParam != null){
            contentParam.sceneSession = sceneBean.sceneSession;
            contentParam.shareType = shareType;
            ShareAgentCreator.getShareManager().getShareSceneContent( sceneBean, contentParam ,myCallBack);
        }else{
            ShareAgentCreator.getShareManager().getShareSceneContent( sceneBean,shareType , mRequestBean.getParams(), myCallBack);
        }
    }
    /**
     * 使用或获取场景数据
     *
     * @param sceneSession 场景id
     * @param callback
     */
    public void prepareShareScene(final String sceneSession, final IRequestCallBack<ShareSceneBean> callback) {
        // A cache hit answers at once with code 0. A miss refetches every scene and replaces the
        // cache. It then answers 0 with the scene, or 6 with null when the fetch failed or the
        // scene is absent. callback must not be null.
        ShareSceneBean bean = getScene(sceneSession);
        if (bean == null) {
            ShareAgentCreator.getShareManager().getScenes(new IRequestCallBack<HashMap<String, ShareSceneBean> >() {
                @Override
                public void onResponse(int result, HashMap<String, ShareSceneBean> data) {
                    if (data != null){
                        mScenes = data;
                        ShareSceneBean sceneBean = data.get(sceneSession);
                        if (sceneBean != null){
                            callback.onResponse(0, sceneBean);
                            return;
                        }
                    }
                    callback.onResponse(6, null);
                }
           });
        }else{
            callback.onResponse(0, bean);
        }
    }
    /**
     * 根据senceid 获取场景数据 可能为空
     * @param sceneSession
     * @return
     */
    private ShareSceneBean getScene(String sceneSession){
        ShareSceneBean bean = null;
        if (mScenes != null){
            bean = mScenes.get(sceneSession);
        }
        return bean;
    }

    /**
     * Only the two WX types produce an implementation, and any other type stores null as the impl.
     * The bean is stored in both cases, and shareFinished later checks it before reporting status.
     */
    private AbsShareImpl produceShareImpl(ShareBean shareBean,int type) {
        AbsShareImpl impl = null;
        if( mRequestBean == null ){
            return null;
        }
        switch (type) {
            case Constants.SHARE_BY_WX_FRIENDS:
            case Constants.SHARE_BY_WX_ZONE:
                impl = new ShareMMImpl( mWXApi ,type,shareBean);
                break;
        }
        mRequestBean.setImpl( impl );
        mRequestBean.setBean( shareBean );
        return impl;
    }
    /**
     * 分享流程结束接口
     */
    public void shareFinished( Context context ,int type, String extraData,boolean isNeedTip){
        VSLog.debug("shareFinished"+extraData);
        if( mRequestBean != null ){
            //整个分享流程完成后统一用SDK 的回调去触发外部接口
            mRequestBean.callBack( type ,extraData);
            if( isNeedTip ){
                showErroTip( context,type );
            }
            ShareBean bean = mRequestBean.getBean();
            // Status is reported only for ERR_OK, only once doShare has stored a bean, and never
            // for fast-order shares.
            if( type == Constants.ERR_OK && bean != null && mRequestBean.getType() != ShareRequest.FASTORDER_TYPE){
                //分享成功状态上报
                upDateShareStatus( bean,type,extraData );
            }
        }
    }

    public void shareFinished( Context context ,int type, String extraData){
        // This overload always shows the tip.
        shareFinished(context ,type,extraData , true);
    }
    public void shareClickChoose( int type){
        // Without a current request the choice is dropped.
        if( mRequestBean != null ) {
            mRequestBean.clickChoose( type );
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 上报分享状态
     * @param bean
     * @param type
     * @param content
     */
    private void upDateShareStatus(ShareBean bean,int type,String content){
        // A callback param supplied through the SceneContentParam overloads is reused, with its
        // fields overwritten from the bean and the result. Otherwise a new one is built from the
        // same values.
        ShareCallBackParam  callBackParam =  mRequestBean.getCallBackParam();
        if(callBackParam == null) {
            callBackParam = new ShareCallBackParam(bean.sceneSession,bean.shareType,content,bean.ticket,type);
        }else{
            callBackParam.sceneSession = bean.sceneSession;
            callBackParam.shareType = bean.shareType;
            callBackParam.ticket = bean.ticket;
            callBackParam.status = type;
            callBackParam.shareContent = content;
        }
        ShareAgentCreator.getShareManager().upDateShareStatus( callBackParam );
    }

    /**
     * 是否安装app
     * @param activity
     * @param index
     * @return true 安装
     */
    public boolean isAppEnable( Context activity , int index){
        // The WX channels count as enabled only when the API was created, the app is installed and
        // its reported support API level is at least the fixed threshold. Every other index
        // returns false.
        if( index == Constants.SHARE_BY_WX_FRIENDS || index == Constants.SHARE_BY_WX_ZONE ){
            return mWXApi != null &&  mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >=  553779201;
        }
        return false;
    }


    /**
     * 根据状态码和   不同渠道（分享消息） 展示不同的提示
     * @param context
     * @param status
     */
    public void showErroTip( Context context ,int status){
        String tip = null;
        if( mScenes == null ){
            return;
        }
        // Tips come from the texts configured on the current request's scene. Only ERR_OK falls
        // back to a built-in string when its text is empty, and ERR_GET_IMG always uses a resource
        // string. Any other status, or an empty text, shows no toast.
        switch ( status ){
            case Constants.ERR_OK:{
                //当没有配置成功文案  使用默认文案
                ShareSceneBean bean = mScenes.get(mRequestBean.getSenceId());
                if(bean!=null) {
                    tip = bean.successTips;
                }
                if(TextUtils.isEmpty(tip)) {
                    tip = context.getString(R.string.weibosdk_toast_share_success);
                }
                break;
            }
            case Constants.ERR_FAIL:{
                ShareSceneBean bean = mScenes.get(mRequestBean.getSenceId());
                if(bean!=null) {
                    tip = bean.failureTips;
                }
                break;
            }
            case Constants.ERR_NOT_SUPPORT:{
                ShareSceneBean bean = mScenes.get(mRequestBean.getSenceId());
                if(bean!=null) {
                    tip = bean.unsupportedChannelTips;
                }
                break;
            }
            case Constants.ERR_NOT_INSTALL:{
                ShareSceneBean bean = mScenes.get(mRequestBean.getSenceId());
                if(bean!=null) {
                    tip = bean.uninstalledTips;
                }
                break;
            }
            case Constants.ERR_GET_CONTENT_FAIL:{
                ShareSceneBean bean = mScenes.get(mRequestBean.getSenceId());
                if(bean!=null) {
                    tip = bean.shareContentGetFailedTips;
                }
                break;
            }
            case Constants.ERR_GET_IMG:{
                tip = context.getString(R.string.ishare_get_share_img_failed);
                break;
            }
        }
        if( !TextUtils.isEmpty( tip ) ){
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
        }
    }
    public ShareRequest getRequest(){
        return mRequestBean;
    }

    public  boolean isFastOrderShare(){
        // True only while a fast-order request is the current one.
        return mRequestBean != null && mRequestBean.getType() == ShareRequest.FASTORDER_TYPE;
    }
    public  void clear(){
        // Dropping the request turns shareFinished, shareClickChoose, doShare and the content
        // request into no-ops until the next start call. The share manager's own state is cleared
        // as well.
        mRequestBean = null;
        ShareAgentCreator.getShareManager().clear();
    }

	public void startShare() {
		
	}
}
