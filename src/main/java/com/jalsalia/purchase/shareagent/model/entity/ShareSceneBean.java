/*
 * Describes one share scene from the server: its title, image, jump target, session id, supported
 * share types and tip texts. It also caches a ShareBean for each share type so the content can be
 * reused.
 */
package com.jalsalia.purchase.shareagent.model.entity;

import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.util.HashMap;
import java.util.List;

public class ShareSceneBean {
    public String title;
    public String imageURL;
    public String sceneImagePath;//场景图本地图片
    public String jumpTo;
    public String sceneSession;
    public List<String> shareTypes;
    public String failureTips;
    public String successTips;
    public String unsupportedChannelTips;
    public String uninstalledTips;
    public String shareContentGetFailedTips;

    /**
     * addShareBean keys each bean by its shareType, replacing any earlier bean of that type;
     * getShareBean returns null for a null name or an empty cache.
     */
    private HashMap<String, ShareBean> mShareBean;

    public ShareBean getShareBean(String shareName) {
        if (mShareBean == null || shareName == null || mShareBean.isEmpty()) {
            return null;
        } else {
            return mShareBean.get(shareName);
        }
    }

    public void addShareBean(ShareBean bean){
        if(bean != null){
            if(mShareBean == null){
                mShareBean = new HashMap<String, ShareBean>();
            }
            mShareBean.put(bean.shareType, bean);
        }
    }

    public int getShareAppMask(){
        return UtileTools.getShareTypeMask(shareTypes);
    }
}
