/*
 * Drives the share flow for a page: subclasses supply the request parameters, the poster and card
 * views, the mini-program title and a legacy share object, and this class turns the user's choice
 * in SDKShareDialog into a clipboard copy or a Weixin share. share picks the dialog mode from
 * StartUpInfoConfiguration.isShareMini. In the newer mode, poster and mini-program shares first
 * fetch GetShareInfo through FlowerShareManager, then render an IShareView into a bitmap and hand
 * an ImageObject or MiniObject to an Engine from SDKSharerFactory. The older mode builds one share
 * object up front, sends it to Weixin friends or zone, and logs a share-status event after each
 * choice.
 */
package com.jalsalia.vshhc.sale.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.Engine;
import com.jalsalia.vshhc.base.share.FlowerShareManager;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.ImageObject;
import com.jalsalia.vshhc.base.share.MiniObject;
import com.jalsalia.vshhc.base.share.SDKShareDialog;
import com.jalsalia.vshhc.base.share.SDKSharerFactory;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;
import com.jalsalia.vshhc.sale.share.view.IShareView;

import java.io.File;

/**
 * 分享模块化支持
 */
public abstract class ShareSupportV2 {

    /**
     * Optional listener set through setOnShareCallback. It fires when the share info request
     * succeeds, before any rendering or sharing, and it is not told about failures.
     */
    OnShareCallback onShareCallback;

    /**
     * 调用入口
     *
     * @param context
     */
    public void share(Context context) {
        // Only the puid is filled in from the session before the parameter goes on to the dialog.
        ActiveShareChannelParam activeShareChannelParam = new ActiveShareChannelParam();
        activeShareChannelParam.puid = Session.getPuid();
        share(context, activeShareChannelParam);
    }

    public void share(Context context, ActiveShareChannelParam activeShareChannelParam) {
        // The flag is read on every call, so a configuration change takes effect on the next share
        // without recreating this object.
        if (StartUpInfoConfiguration.getInstance().isShareMini()) {
            //分享新版本
            gotoShareV2(context, activeShareChannelParam);
        } else {
            //分享旧版本
            gotoShareV1(context, activeShareChannelParam);
        }
    }


    /**
     * 新版分享
     *
     * @param context
     */
    public void gotoShareV2(Context context, ActiveShareChannelParam activeShareChannelParam) {
        boolean shareLink = isEnableShareLink();
        // The dialog reuses the channel bit values as option ids here: 3 (SHARE_BY_ALL) copies the
        // link, 2 (SHARE_BY_WX_ZONE) makes a poster and 1 (SHARE_BY_WX_FRIENDS) shares the mini
        // program. Any other index does nothing.
        SDKShareDialog dialog = new SDKShareDialog(context, shareLink, activeShareChannelParam, index -> {
            //复制链接
            if (index == ShareConstants.SHARE_BY_ALL) {
                shareCopyLink(context);
            }
            //生成海报
            else if (index == ShareConstants.SHARE_BY_WX_ZONE) {
                sharePoster(context);
            }
            //分享小程序
            else if (index == ShareConstants.SHARE_BY_WX_FRIENDS) {
                shareMini(context);
            }
        });
        dialog.show();
    }


    /**
     * 复制链接
     *
     * @param context
     */
    public void shareCopyLink(Context context) {
        // The link comes from the legacy share object, and the cast requires makeV1ShareParams to
        // return a WebObject. gotoShareV1 checks the type first; this method does not.
        IShareObject iShareObject = makeV1ShareParams(context);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", ((WebObject) iShareObject).jumpUrl);
        // The copy event and the toast are skipped when no clipboard service is available.
        if (clipboardManager != null && clipData != null) {
            clipboardManager.setPrimaryClip(clipData);
            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
            ToastUtils.showToast("链接已复制到粘贴板");
        }
    }


    /**
     * 生成海报分享
     */
    public void sharePoster(Context context) {
        try {
            FLowerSupport.showProgress(context);
            // Progress stays visible through both the request and the poster render, and each
            // failure path hides it. The catch covers exceptions thrown while the request is being
            // started.
            FlowerShareManager.getShareInfo(makeGetShareParam(), new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (null != onShareCallback) {
                        // Runs before the poster exists, so the caller learns only that the share
                        // info arrived, not that sharing succeeded.
                        onShareCallback.onSuccess();
                    }
                    GetShareInfo getShareInfo = (GetShareInfo) o;
                    IShareView shareView = makeSharePosterView(context, getShareInfo);
                    shareView.render(new IShareView.OnCompleteCallback() {
                        @Override
                        public void onComplete(Bitmap bitmap) {
                            FLowerSupport.hideProgress(context);
                            //分享海报
                            String bitmapPath = ShareUtils.saveTempBitmap(context, bitmap);
                            File file = new File(bitmapPath);
                            String fileUri = ShareUtils.getWXFileUri(context, file);
                            Bitmap thumbBmp = BitmapUtils.createThumbnailBitmap(context, bitmap);
                            ImageObject imageObject = new ImageObject.Builder()
                                    .setPicPath(fileUri)
                                    .setThumbData(BitmapUtils.bmpToByteArray(thumbBmp, false))
                                    .build();
                            Engine weixin = SDKSharerFactory.build(context, SDKSharerFactory.Platform.Weixin);
                            if (weixin != null) {
                                // Posters always go to the zone target of the Weixin engine, and
                                // nothing is shared if the factory returns null.
                                weixin.share(context, imageObject, ShareConstants.SHARE_BY_WX_ZONE);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            FLowerSupport.hideProgress(context);
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    super.onFailed(status);
                    FLowerSupport.hideProgress(context);
                    ToastUtils.showToast(status.getMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FLowerSupport.hideProgress(context);
        }


    }


    /**
     * 分享小程序
     */
    public void shareMini(Context context) {
        try {
            FLowerSupport.showProgress(context);
            FlowerShareManager.getShareInfo(makeGetShareParam(), new VipAPICallback() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (null != onShareCallback) {
                        onShareCallback.onSuccess();
                    }
                    // Progress is hidden as soon as the info arrives, so the card renders with no
                    // progress shown.
                    FLowerSupport.hideProgress(context);
                    GetShareInfo getShareInfo = (GetShareInfo) o;
                    // The card view is built from the context alone; getShareInfo feeds only the
                    // mini-program fields below.
                    IShareView shareView = makeShareCardView(context);
                    shareView.render(new IShareView.OnCompleteCallback() {
                        @Override
                        public void onComplete(Bitmap bitmap) {
                            FLowerSupport.hideProgress(context);
                            //1、小程序分享
                            String shareTitle = makeMiniTitle();
                            MiniObject miniObject = new MiniObject();
                            // The mini-program type, webpage URL and path all come from the
                            // fetched info, and the subclass title also serves as the description.
                            miniObject.miniprogramType = getShareInfo.getMiniEnv();
                            miniObject.webpageUrl = getShareInfo.miniShareUrl;
                            miniObject.path = getShareInfo.miniSharePath;
                            miniObject.title = shareTitle;
                            miniObject.description = shareTitle;
                            String bitmapPath = ShareUtils.saveTempBitmap(context, bitmap);
                            // The card bitmap is saved to a temp file and then compressed into the
                            // MiniObject asynchronously. The WeixinMini engine is built only once
                            // the compressed object arrives, and the share uses the friends
                            // target.
                            ShareUtils.compressTempImageByMiniShare(context, miniObject, bitmapPath, compressedObject -> {
                                Engine weixin = SDKSharerFactory.build(context, SDKSharerFactory.Platform.WeixinMini);
                                if (weixin != null) {
                                    weixin.share(context, compressedObject, ShareConstants.SHARE_BY_WX_FRIENDS);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            FLowerSupport.hideProgress(context);
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    super.onFailed(status);
                    FLowerSupport.hideProgress(context);
                    // Unlike sharePoster, request failures here go to FLowerSupport.showError
                    // rather than a toast.
                    FLowerSupport.showError(context, status.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FLowerSupport.hideProgress(context);
        }
    }


    /**
     * 老版分享
     *
     * @param context
     */
    public void gotoShareV1(Context context) {
        ActiveShareChannelParam activeShareChannelParam = new ActiveShareChannelParam();
        activeShareChannelParam.puid = Session.getPuid();
        gotoShareV1(context, activeShareChannelParam);
    }

    public void gotoShareV1(Context context, ActiveShareChannelParam activeShareChannelParam) {
        // This is the same flag that isEnableShareLink returns, and it is passed to the dialog.
        boolean shareLink = StartUpInfoConfiguration.getInstance().isCopyWapLink();
        try {
            //构造分享对象
            IShareObject iShareObject = makeV1ShareParams(context);
            SDKSharerFactory.Platform platform = SDKSharerFactory.Platform.Weixin;
            SDKShareDialog dialog = new SDKShareDialog(context, shareLink, activeShareChannelParam, index -> {
                //复制链接
                if (index == ShareConstants.SHARE_BY_ALL) {
                    // Copy-link acts only on a WebObject; with any other object type this option
                    // does nothing.
                    if (iShareObject instanceof WebObject) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("", ((WebObject) iShareObject).jumpUrl);
                        if (clipboardManager != null && clipData != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            CpEvent.trig(CpBaseDefine.EVENT_MESSAGEUP_COPY);
                            com.synerel.sdk.base.utils.ToastUtils.showToast("链接已复制到粘贴板");
                        }
                    }
                }
                //分享朋友
                else if (index == ShareConstants.SHARE_BY_WX_FRIENDS) {
                    Engine weixin = SDKSharerFactory.build(context, platform);
                    if (weixin != null) {
                        weixin.share(context, iShareObject, ShareConstants.SHARE_BY_WX_FRIENDS);
                    }
                }
                //分享朋友圈
                else if (index == ShareConstants.SHARE_BY_WX_ZONE) {
                    Engine weixin = SDKSharerFactory.build(context, platform);
                    if (weixin != null) {
                        weixin.share(context, iShareObject, ShareConstants.SHARE_BY_WX_ZONE);
                    }
                }
                // The status event is logged after any choice, including copy-link, with status
                // "0" and the success text fixed.
                ShareResultPropety shareResultPropety = new ShareResultPropety();
                shareResultPropety.share_status = "0";
                shareResultPropety.return_results = "分享成功";
                shareResultPropety.page_origin = "0";
                // Platform ids by choice: 1 gives "1", 2 gives "7" and 3 gives "8". Any other
                // index leaves share_platform_id unset.
                if (index == ShareConstants.SHARE_BY_WX_FRIENDS) {
                    shareResultPropety.share_platform_id = "1";
                } else if (index == ShareConstants.SHARE_BY_WX_ZONE) {
                    shareResultPropety.share_platform_id = "7";
                } else if (index == ShareConstants.SHARE_BY_ALL) {
                    shareResultPropety.share_platform_id = "8";
                }

                CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(shareResultPropety));
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the same isCopyWapLink value that gotoShareV1 passes to its dialog, so both dialog
     * modes receive the same flag.
     */
    public boolean isEnableShareLink() {
        return StartUpInfoConfiguration.getInstance().isCopyWapLink();
    }


    /**
     * 获取分享信息的请求参数
     *
     * @return
     */
    protected abstract GetShareParam makeGetShareParam();

    /**
     * 创建海报实列
     *
     * @param getShareInfo
     * @return
     */
    protected abstract IShareView makeSharePosterView(Context context, GetShareInfo getShareInfo);

    /**
     * 创建卡片实列
     *
     * @param context
     * @return
     */
    protected abstract IShareView makeShareCardView(Context context);

    /**
     * 小程序分享标题
     *
     * @return
     */
    protected abstract String makeMiniTitle();


    /**
     * Builds the legacy share object that gotoShareV1 shares. shareCopyLink also takes its link
     * from this object and expects it to be a WebObject.
     */
    protected abstract IShareObject makeV1ShareParams(Context context);

    /**
     * Returns this so the setter can be chained into a share call; the new callback replaces any
     * previous one.
     */
    public ShareSupportV2 setOnShareCallback(OnShareCallback onShareCallback) {
        this.onShareCallback = onShareCallback;
        return this;
    }

    /**
     * Called with no arguments when GetShareInfo loads in sharePoster or shareMini.
     */
    public interface OnShareCallback {
        void onSuccess();
    }


}
