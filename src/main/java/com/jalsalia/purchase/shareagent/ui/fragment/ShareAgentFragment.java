/*
 * Shows a share panel inside an activity: it reads the pending share request from the shared
 * controller, loads the matching scene from the server, and fills a four-column grid with share
 * targets. A target appears only if the scene's bit mask allows it and the controller reports it
 * as enabled. Tapping a target first asks for storage permissions, then copies a link, shares a
 * scene bean at once, or fetches a bean from the server. When a local screenshot was loaded, the
 * fetched share URL is shortened, encoded as a QR code and drawn onto the screenshot before
 * sharing. The request, scene and screenshot bitmap live in fields that these asynchronous
 * callbacks read later. Share results reported through onShareCB close the host activity, as do
 * the paths where request or scene data is missing.
 */
package com.jalsalia.purchase.shareagent.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.androidquery.AQuery;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.SDKSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.control.callback.IRequestCallBack;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.model.entity.ShareAppInfo;
import com.jalsalia.purchase.shareagent.model.entity.ShareBean;
import com.jalsalia.purchase.shareagent.model.entity.ShareRequest;
import com.jalsalia.purchase.shareagent.model.entity.ShareSceneBean;
import com.jalsalia.purchase.shareagent.ui.adapter.ShareAdapterCreator;
import com.jalsalia.purchase.shareagent.ui.adapter.ShareAppListAdapter;
import com.jalsalia.purchase.shareagent.utils.Constants;
import com.jalsalia.purchase.shareagent.utils.UtileTools;
import com.jalsalia.purchase.shareagent.utils.share.ShortURLManager;
import com.jalsalia.purchase.shareagent.utils.share.ShortUrlEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareAgentFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IShareListener {

    /**
     * Icon resource ids keyed by share-type bit (1 << index into the app resource arrays).
     * SparseArray keeps keys sorted, so iterating by keyAt lists targets in ascending bit order.
     */
    private SparseArray<Integer> mShareAppIcons = new SparseArray<Integer>();

    /**
     * Titles keyed by the same bit values as mShareAppIcons; both are filled together in
     * initGridView.
     */
    private SparseArray<String> mShareAppTitles = new SparseArray<String>();

    /**
     * Screenshot preview, made visible only once a local screenshot has been decoded and cropped.
     */
    private ImageView mScreenshotsIV;

    /**
     * Hidden when the screenshot preview is shown.
     */
    private TextView mTtitleTV;

    /**
     * Request taken from the controller in initView; when it is null the host activity is
     * finished.
     */
    private ShareRequest mRequestBean;

    /**
     * Scene returned by the server for the request's scene id; null until the callback arrives,
     * and also set to null when the server returns none. share() picks its ShareBean from here.
     */
    private ShareSceneBean mScene;

    /**
     * Screenshot decoded from the request's local path with status and navigation bar heights
     * cropped off; reused when composing the QR share image.
     */
    private Bitmap mLocalBitmap;

    /**
     * Set the first time the progress indicator is shown, so later calls to initSceneData do not
     * show it again.
     */
    private boolean mIsSceneOk;

    /**
     * Subscription to the latest permission request; disposed in onDestroy.
     */
    private Disposable mDisposable;
    private RxPermissions mRxPermissions;

    @Override
    protected int provideLayoutResId() {
        return R.layout.ishare_panel_horizontal;
    }

    @Override
    protected void initView(View rootView) {
        // Reads the request held by the shared controller.
        mRequestBean = ShareAgentCreator.getShareController().getRequest();
        // A missing request closes the activity; the view lookups below still run, and initData
        // checks the request again.
        if (null == mRequestBean) {
            getActivity().finish();
        }
        mScreenshotsIV = (ImageView) rootView.findViewById(R.id.share_screenshots_iv);
        mTtitleTV = (TextView) rootView.findViewById(R.id.title_view);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        if (null == mRequestBean) {
            getActivity().finish();
        } else {
            VSLog.debug(mRequestBean.toString());
            // Exceptions from scene loading are printed and swallowed, leaving the panel empty
            // instead of crashing.
            try {
                initSceneData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initSceneData() {
        // In debug builds test() takes the first scene from refreshData instead of requesting the
        // request's own scene.
        if (Constants.DEBUG) {
            test();
        } else {
            // Requests only when no scene is cached or the cached scene's session differs from the
            // request's scene id, so the same scene is not fetched twice.
            if (null == mScene || !mRequestBean.getSenceId().equals(mScene.sceneSession)) {
                if (!mIsSceneOk) {
                    showProgress();
                    mIsSceneOk = true;
                }
                // Runs later on the server response; mScene is assigned before the null check, so
                // a null response clears any cached scene.
                ShareAgentCreator.getShareController().prepareShareScene(mRequestBean.getSenceId(), new IRequestCallBack<ShareSceneBean>() {

                    @Override
                    public void onResponse(int code, ShareSceneBean data) {
                        mScene = data;
                        dismissProgress();
                        if (null == data) {
                            ToastUtils.showLongToast(R.string.ishare_no_share_info);
                            getActivity().finish();
                        } else {
                            initGridView();
                            // Loads the scene's image URL into the preview view through AQuery.
                            AQuery aq = new AQuery(mRootView.findViewById(R.id.preview_img));
                            aq.image(data.imageURL);
                            if (!TextUtils.isEmpty(mRequestBean.getLocalScreenshotsUrl())) {
                                try {
                                    // Decoded only once; a null result returns early, leaving the
                                    // screenshot preview hidden.
                                    if (mLocalBitmap == null)
                                        mLocalBitmap = UtileTools.getBitmapByLocal(mRequestBean.getLocalScreenshotsUrl());
                                    if (mLocalBitmap == null) {
                                        return;
                                    }
                                    int width = mLocalBitmap.getWidth();
                                    int height = mLocalBitmap.getHeight();
                                    // Crops the status bar from the top: a 1080x1920 screenshot
                                    // with a 72 px status bar becomes 1080x1848 starting at y =
                                    // 72.
                                    int deleteH = Utils.getStatusBarHeight(getActivity());
                                    mLocalBitmap = Bitmap.createBitmap(mLocalBitmap, 0, (deleteH > 0 ? deleteH : 0), width, height - deleteH, null, false);
                                    boolean hasNavigationBar = Utils.checkDeviceHasNavigationBar(getActivity());
                                    if (hasNavigationBar) {
                                        // Then trims the navigation bar from the bottom: with a
                                        // 144 px bar the 1848 height becomes 1704.
                                        int deleteH1 = Utils.getNavigationBarHeight(getActivity());
                                        if (deleteH1 > 0)
                                            mLocalBitmap = Bitmap.createBitmap(mLocalBitmap, 0, 0, width, mLocalBitmap.getHeight() - deleteH1, null, false);
                                    }
                                } catch (Throwable e) {

                                }
                                // Any decode or crop error is ignored by the empty catch, so the
                                // view shows whatever mLocalBitmap holds at that point, possibly
                                // null or only partly cropped.
                                mScreenshotsIV.setImageBitmap(mLocalBitmap);
                                mScreenshotsIV.setVisibility(View.VISIBLE);
                                mTtitleTV.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Resource index i stands for share type 1 << i; names and icons come from two parallel
     * arrays, and the names array must be at least as long as the icon array or appNames[i] goes
     * out of range.
     */
    private void initGridView() {
        mRootView.findViewById(R.id.cancel).setOnClickListener(this);
        GridView shareGrid = (GridView) mRootView.findViewById(R.id.share_gridview);
        int onlineAppMask = mScene.getShareAppMask();
        String[] appNames = getResources().getStringArray(R.array.ishare_apps_name);

        // Ids are copied into a plain array so the TypedArray can be recycled right away.
        TypedArray ar = getResources().obtainTypedArray(R.array.ishare_apps_icon);
        int len = ar.length();
        int[] iconResIds = new int[len];
        for (int i = 0; i < len; i++) {
            iconResIds[i] = ar.getResourceId(i, 0);
        }
        ar.recycle();

        // A zero mask means the server named no types: every type is offered except 8, index 3.
        // With five icons, types 1, 2, 4 and 16 are kept.
        if (0 == onlineAppMask) {
            for (int i = 0; i < len; i++) {
                int type = 1 << i;
                if (type != 8) {
                    mShareAppTitles.put(type, appNames[i]);
                    mShareAppIcons.put(type, iconResIds[i]);
                }
            }

        } else {
            for (int i = 0; i < len; i++) {
                // 分享类型按位表示，按服务器端下发的类型决定显示什么按钮。
                int type = 1 << i;
                // Example: mask 11 (binary 1011) keeps types 1, 2 and 8, and drops type 4.
                boolean hasType = (onlineAppMask & type) > 0;
                if (hasType) {
                    mShareAppTitles.put(type, appNames[i]);
                    mShareAppIcons.put(type, iconResIds[i]);
                }
            }
        }

        // Four columns; the transparent selector removes the default pressed highlight.
        shareGrid.setNumColumns(4);
        shareGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ArrayList<ShareAppInfo> appList = new ArrayList<ShareAppInfo>();
        // Targets that the controller's isAppEnable rejects are dropped; the rest keep ascending
        // bit order.
        for (int i = 0; i < mShareAppIcons.size(); i++) {
            ShareAppInfo item = new ShareAppInfo();
            int key = mShareAppIcons.keyAt(i);
            item.mAppIcon = mShareAppIcons.get(key);
            item.mAppTitle = mShareAppTitles.get(key);
            item.mId = key;
            item.mEnable = ShareAgentCreator.getShareController().isAppEnable(getActivity(), key);
            if (item.mEnable) {
                appList.add(item);
            }
        }
        // If no target survives, a single copy-link entry with id -1 is added; share() recognises
        // -1 and copies to the clipboard instead of sharing.
        if(appList.isEmpty()){
            ShareAppInfo item = new ShareAppInfo();
            item.mId = -1;
            item.mAppTitle = getString(R.string.isshare_copy_link);
            item.mAppIcon = R.drawable.ishare_copy;
            item.mEnable = true;
            appList.add(item);
        }

        // The cast relies on the factory returning a ShareAppListAdapter for the share-list type.
        ShareAppListAdapter adapter = (ShareAppListAdapter) ShareAdapterCreator.getInstance()
                .createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_SHARE_LIST);
        adapter.setAdapterData(appList);

        shareGrid.setAdapter(adapter);
        shareGrid.setOnItemClickListener(this);
    }

    /**
     * Used only in debug builds while no scene is cached: takes whichever entry HashMap iteration
     * yields first and rewrites the request's scene id to match it. Unlike the normal path it
     * loads only the preview image and builds no grid.
     */
    private void test() {
        if (null == mScene) {
            showProgress();
            ShareAgentCreator.getShareController().refreshData(new IRequestCallBack() {
                @Override
                public void onResponse(int retCode, Object data) {
                    if (data != null && data instanceof HashMap) {
                        HashMap<String, ShareSceneBean> shareSceneMap = (HashMap<String, ShareSceneBean>) data;
                        for (Map.Entry<String, ShareSceneBean> entry : shareSceneMap.entrySet()) {
                            mScene = entry.getValue();
                            mRequestBean.setSenceId(mScene.sceneSession);
                            break;
                        }
                    }
                    dismissProgress();
                    if (null == mScene) {
                        // With no scene the controller shows an error tip for retCode and a toast
                        // follows; the activity stays open.
                        ShareAgentCreator.getShareController().showErroTip(getActivity(), retCode);
                        ToastUtils.showLongToast(R.string.ishare_no_share_info);
                    } else {
                        AQuery aq = new AQuery(mRootView.findViewById(R.id.preview_img));
                        aq.image(mScene.imageURL);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button and the content layout both close the host activity.
        if (v.getId() == R.id.cancel) {
            getActivity().finish();
        } else if (v.getId() == R.id.share_content_layout) {
            getActivity().finish();
        }

    }


    /**
     * App被点击，申请存储权限后分享被点击的App。
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped ShareAppInfo comes from the adapter at this position.
        final ShareAppInfo item = (ShareAppInfo) parent.getAdapter().getItem(position);

        // Created on the first tap and reused for later taps.
        if (null == mRxPermissions) {
            mRxPermissions = new RxPermissions(this);
        }

        // RxPermissions emits one Boolean that is true only when both permissions are granted;
        // this subscription replaces the one held from any earlier tap.
        mDisposable = mRxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
                    if (aBoolean) {
                        share(item);
                    } else {
                        // On denial a dialog offers to close it or open the app's system settings
                        // page; the panel stays open.
                        new CustomDialogBuilder(getActivity())
                                .text("未能获取使用读写手机存储权限，您可以前往系统设置页面打开")
                                .leftBtn("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .rightBtn("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndroidUtils.openAppDetailSetting(getActivity());
                                    }
                                })
                                .build().show();
                    }
                });


    }

    /**
     * Routes a tapped target in order: the -1 copy-link entry, a missing scene, a scene bean for
     * this type, a scene bean under "all", and finally a server fetch.
     */
    private void share(ShareAppInfo item) {
        if (!item.mEnable) {
            return;
        }

        // The copy-link entry copies a fixed link, shows a toast and closes the activity; it
        // returns before shareClickChoose is reached.
        if (item.mId == -1) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", "https://www.shop.example/");
            if (null != cmb && null != clipData) {
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast(getString(R.string.isshare_copy_to));
            }
            getActivity().finish();
            return;
        }

        // Without a scene nothing can be shared, so the panel closes after a toast.
        if (null == mScene) {
            ToastUtils.showLongToast(R.string.ishare_no_share_info);
            getActivity().finish();
            return;
        }
        // The two direct paths hide the progress right after doShare; the fetch path hides it in
        // its callback.
        showProgress();
        // 获取当前的分享对象信息。
        final ShareBean data = mScene.getShareBean(UtileTools.getShareType(item.mId));
        if (data != null) {
            ShareAgentCreator.getShareController().doShare(data, item.mId, this, getActivity());
            SDKSupport.hideProgress(getActivity());
        } else {
            // Falls back to a bean stored under "all" that serves every target.
            ShareBean allData = mScene.getShareBean("all");
            if (allData != null) {
                ShareAgentCreator.getShareController().doShare(allData, item.mId, this, getActivity());
                SDKSupport.hideProgress(getActivity());
            } else {
                // Asynchronous fetch; shareClickChoose at the end of this method runs before this
                // callback does.
                ShareAgentCreator.getShareController().getShareInfo(mScene, UtileTools.getShareType(item.mId), new IRequestCallBack<ShareBean>() {
                    @Override
                    public void onResponse(int retCode, final ShareBean data) {
                        SDKSupport.hideProgress(getActivity());
                        if (0 == retCode) { // 请求数据成功：
                            if (data != null) {
                                data.localBitmap = mRequestBean.getLocalImg(); // 给对象的bitmap赋本地传来的图片。
                                // 如果后台的网址分享url未就绪，取本地的。
                                if (TextUtils.isEmpty(data.shareURL)) {
                                    data.shareURL = mRequestBean.getLocalShareUrl();
                                }
                                // 有本地截屏时，分享合成了二维码的截屏图。
                                if (!TextUtils.isEmpty(mRequestBean.getLocalScreenshotsUrl()) && null != mLocalBitmap) {
                                    // When a screenshot path is given and its bitmap is loaded, the
                                    // share goes through the short URL, then a QR code, then the
                                    // composed image. It never reaches the direct doShare below.
                                    if (null != mLocalBitmap) {
                                        // 先将分享网址变成短网址，再将短网址转换成Qrcode图片形式，然后将Qrcode与截屏图合成。
                                        ShortURLManager.requestShoryUrlByWeibo(data.shareURL, new VipAPICallback() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                // Starts from the long URL and switches to the first
                                                // short URL only when the response is a non-empty
                                                // list of ShortUrlEntity.
                                                String qrcodeUrl = data.shareURL; // 合成Qrcode的基础参数。
                                                if (null != response) {// 拿短网址。
                                                    ArrayList<ShortUrlEntity> urlEntities = (ArrayList<ShortUrlEntity>) response;
                                                    if (!urlEntities.isEmpty()) {
                                                        qrcodeUrl = urlEntities.get(0).url_short;
                                                    }
                                                }
                                                // 开始合成二维码图片，然后分享。
                                                makeQrcodeImageAndShare(qrcodeUrl, data, item.mId);
                                            }

                                            @Override
                                            public void onFailed(VipAPIStatus apiStatus) {
                                                // If shortening fails, the QR code encodes the long
                                                // URL and the share still goes ahead.
                                                makeQrcodeImageAndShare(data.shareURL, data, item.mId);
                                            }
                                        });
                                    }
                                    return;
                                }
                            }
                            // Reached when no screenshot bitmap is loaded, sharing the bean with
                            // the local image and local URL filled in.
                            ShareAgentCreator.getShareController().doShare(data, item.mId, ShareAgentFragment.this, getActivity()); // 执行分享操作。
                        } else {
                            // A non-zero retCode shows the controller's error tip and closes the
                            // activity.
                            ShareAgentCreator.getShareController().showErroTip(getActivity(), retCode);
                            getActivity().finish();
                        }
                    }
                });
            }
        }
        // Reports the chosen target to the controller on every path except copy-link and missing
        // scene, without waiting for any fetch.
        ShareAgentCreator.getShareController().shareClickChoose(item.mId);
    }


    /**
     * Encodes the URL as a square QR code 100 dp on a side, converted to pixels for the screen,
     * then composes it with the screenshot and shares the result.
     */
    private void makeQrcodeImageAndShare(String qrcodeUrl, final ShareBean data, final int shareId) {
        int qrSize = Utils.dip2px(getActivity(), 100.0F); // 计算二维码大小。
        QRCodeEncoder.encodeQRCode(qrcodeUrl, qrSize, new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                SDKSupport.hideProgress(getActivity());
                // Combines the QR code with mLocalBitmap in the screenshot layout; null means the
                // fragment was detached or no QR bitmap came back.
                Bitmap shareImg = assembleScreenshotShareImage(bitmap); // 合成图片。
                if (null != shareImg) {
                    // Marks the bean as an image share built from the screenshot.
                    data.isSnapshot = true;

                    // The thumbnail bytes come from the composed image through getWXImgData; the
                    // image is then saved with saveScreenImgPath, and its result replaces
                    // localBitmap.
                    data.thumb = UtileTools.getWXImgData(shareImg, false, 32768);
                    data.localBitmap = UtileTools.saveScreenImgPath(shareImg);

                    ShareAgentCreator.getShareController().doShare(data, shareId, ShareAgentFragment.this, getActivity());
                } else {
                    // 合成二维码图片失败
                    ToastUtils.showToast("合成二维码图片失败!");
                }
            }

            @Override
            public void onEncodeQRCodeFailure() {
                // 获取二维码图片失败
                SDKSupport.hideProgress(getActivity());
                // Encoding failure only shows a toast; the panel stays open so another target can
                // be tried.
                ToastUtils.showToast("合成二维码图片失败!");
            }
        });
    }

    /**
     * Renders the screenshot layout off screen: measuring with UNSPECIFIED gives the layout its
     * natural size, and it is laid out at that size before its drawing cache is read.
     */
    private Bitmap assembleScreenshotShareImage(Bitmap qrcodeImg) {
        if (null == qrcodeImg || getActivity() == null) {
            return null;
        }
        View shareLayout = LayoutInflater.from(getActivity()).inflate(R.layout.ishare_sreenshot, null);
        ImageView imglayout = (ImageView) shareLayout.findViewById(R.id.shot_iamgesrc);
        ImageView shotImageView = (ImageView) shareLayout.findViewById(R.id.shot_qrimage);
        imglayout.setImageBitmap(mLocalBitmap);
        shotImageView.setImageBitmap(qrcodeImg);
        shareLayout.setDrawingCacheEnabled(true);

        shareLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shareLayout.layout(0, 0, shareLayout.getMeasuredWidth(), shareLayout.getMeasuredHeight());
        shareLayout.buildDrawingCache();
        Bitmap snapshotBm = shareLayout.getDrawingCache();
        if (null != snapshotBm) {
            // The cache bitmap belongs to the view and is released when caching is turned off on
            // the next line, so a copy is returned instead.
            snapshotBm = Bitmap.createBitmap(snapshotBm);
            shareLayout.setDrawingCacheEnabled(false);
        }
        return snapshotBm;
    }

    /**
     * No action is taken here when the controller reports a target choice.
     */
    @Override
    public void onClickChoose(int shareId) {
    }

    /**
     * 分享回调分发：
     * 1.交给控制器处理。
     * 2.退出Activity。
     */
    @Override
    public void onShareCB(int key, int resultCode, String msg) {
        // Passes key and msg to the controller; resultCode is not used here.
        ShareAgentCreator.getShareController().shareFinished(getActivity(), key, msg);
        getActivity().finish();
    }

    /**
     * Shows the SDK's progress indicator on the host activity.
     */
    private void showProgress() {
        SDKSupport.showProgress(getActivity());
    }

    /**
     * Hides the indicator shown by showProgress.
     */
    private void dismissProgress() {
        SDKSupport.hideProgress(getActivity());
    }


    @Override
    public void onDestroy() {
        // Disposing stops a late permission result from calling share() after the fragment is
        // destroyed; errors while disposing are printed and ignored.
        try {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        super.onDestroy();
    }
}
