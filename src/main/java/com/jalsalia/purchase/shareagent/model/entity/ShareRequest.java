/*
 * Carries one share action through the share flow. It holds the scene id, a unique id, the
 * ShareBean to send, the chosen share implementation and the listener to notify. It also holds
 * optional request params, title, description, local image and screenshot paths, and a list of
 * fast-order beans for the fast-order type. Listener calls go through callBack and clickChoose,
 * and both do nothing when no listener is set.
 */
package com.jalsalia.purchase.shareagent.model.entity;

import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.model.request.SceneContentParam;
import com.jalsalia.purchase.shareagent.model.request.ShareCallBackParam;
import com.jalsalia.purchase.shareagent.shareImpl.AbsShareImpl;

import java.util.List;

/**
 * 分享请求的封装bean
 */
public class ShareRequest {
    private String mSenceId;
    private long mId;
    public static final int NORMAL_TYPE = 0;
    public static final int FASTORDER_TYPE = 1;
    /**
     * Either NORMAL_TYPE or FASTORDER_TYPE; it stays normal until setType is called.
     */
    private int mType = NORMAL_TYPE;
    private IShareListener mCallBack;

    //位于分享agent使用页面的分享类
    private ShareBean mBean;

    public ShareCallBackParam mCallBackParam;
    public SceneContentParam mContentParam;
    private String mParams;
    private String mLocalImg;
    private List<ShareFastOrderBean> mShareFastOrderBeans;

    private String mTitle;
    private String mDesc;
    private String mLocalShareUrl;
    private String localScreenshotsUrl; // 本地截屏图片的路径
    public AbsShareImpl mImpl;
    //def share type
    private int mShareType;
    /**
     * Ids start at the clock time when the class loads and go up by one for each request. Requests
     * made in one process therefore get distinct ids, unless a caller passes its own id to the
     * two-argument constructor.
     */
    private static long sNextId = System.currentTimeMillis();

    public ShareBean getBean() {
        return mBean;
    }

    public AbsShareImpl getImpl() {
        return mImpl;
    }

    public void setImpl(com.jalsalia.purchase.shareagent.shareImpl.AbsShareImpl impl) {
        this.mImpl = impl;
    }

    public void setBean(ShareBean mBean) {
        this.mBean = mBean;
    }

    public ShareRequest(String senceId) {
        this(nextId(), senceId);
    }

    public ShareRequest(long id, String senceId) {
        mSenceId = senceId;
        mId = id;

    }

    @Deprecated
    public String getParams() {
        return mParams;
    }

    @Deprecated
    public void setParams(String mParams) {
        this.mParams = mParams;
    }

    public String getLocalImg() {
        return mLocalImg;
    }

    public void setLocalImg(String mLocalImg) {
        this.mLocalImg = mLocalImg;
    }

    public long getId() {
        return mId;
    }

    /**
     * synchronized so that two constructors running at once cannot read the same value before it
     * is incremented.
     */
    private static synchronized long nextId() {
        return sNextId++;
    }

    public String getSenceId() {
        return mSenceId;
    }

    public void setSenceId(String sceneId) {
        mSenceId = sceneId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setShareFastOrderBeans(List<ShareFastOrderBean> beans) {
        mShareFastOrderBeans = beans;
    }

    public List<ShareFastOrderBean> getShareFastOrderBeans() {
        return mShareFastOrderBeans;
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("senceId:" + mSenceId);
        return builder.toString();
    }

    public IShareListener getCallBack() {
        return mCallBack;
    }

    public void setCallBack(IShareListener callBack) {
        // A null listener is ignored, so once a listener is set, this setter cannot clear it.
        if (callBack != null) {
            mCallBack = callBack;
        }
    }

    public void callBack(int status, String msg) {
        if (mCallBack != null) {
            // The app id comes from the chosen implementation; with no implementation set, 0 is
            // reported.
            int appId = mImpl == null ? 0 : mImpl.getAppId();
            mCallBack.onShareCB(status, appId, msg);
        }
    }

    public void clickChoose(int index) {
        if (mCallBack != null) {
            mCallBack.onClickChoose(index);
        }
    }

    public ShareCallBackParam getCallBackParam() {
        return mCallBackParam;
    }

    public void setCallBackParam(ShareCallBackParam callBackParam) {
        mCallBackParam = callBackParam;
    }

    public SceneContentParam getContentParam() {
        return mContentParam;
    }

    public void setContentParam(SceneContentParam contentParam) {
        mContentParam = contentParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getLocalShareUrl() {
        return mLocalShareUrl;
    }

    public void setLocalShareUrl(String localShareUrl) {
        mLocalShareUrl = localShareUrl;
    }

    public void setLocalScreenshotsUrl(String localScreenshotsUrl) {
        this.localScreenshotsUrl = localScreenshotsUrl;
    }

    public String getLocalScreenshotsUrl() {
        return localScreenshotsUrl;
    }
}
