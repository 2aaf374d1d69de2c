/*
 * Checks a startup endpoint for a newer app version, applies any warehouse change the server
 * sends, and then decides whether to show an update prompt, start an APK download or offer to
 * install a file already on disk. The singleton keeps the latest VersionUpdateInfo, the expected
 * APK file and a completion flag. The check methods set this state, and the download task, the
 * install path and the existence checks read it, so a check must succeed before downLoadApk,
 * downloadApkSync or reloadApkForUpgrade do anything. Downloads run in an AsyncTask that writes
 * into a per-package external folder and reports progress through EventBus and a notification. The
 * task renames the finished file to .apk and compares its signature with the installed app. Prompt
 * frequency is limited by counters kept in shared preferences.
 */
package com.jalsalia.vshhc.mine.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.startup.VersionResp;
import com.synerel.sdk.startup.VersionUpdateInfo;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.util.WareHouseDataManager;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.upgrade.AppUpgradeDialog;
import com.jalsalia.vshhc.base.upgrade.DownloadMessageEvent;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.FileHelper;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.mine.model.request.VersionReqParam;
import com.jalsalia.vshhc.mine.model.response.NewVersionRespResult;
import com.jalsalia.vshhc.mine.view.UpdateDialog;
import com.jalsalia.vshhc.sale.activity.InstallApkDialogActivity;
import com.jalsalia.vshhc.sale.activity.WarePopActivity1;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.tsz.afinal.db.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class VersionManager {

    /**
     * Holds the update info from the last successful check whose versionCode was non-empty, and is
     * null before that. downLoadApk, downloadApkSync, reloadApkForUpgrade and checkApkFileIsExist
     * do nothing useful while it is null.
     */
    private VersionUpdateInfo versionUpdateInfo;
    /**
     * The running app's version name, which is compared with the server's versionCode; the
     * constructor replaces the default.
     */
    public String mVersionName = "1.0.0";

    /**
     * A single notification id is shared by the progress, completion and error notifications, so
     * each one replaces the last, and one cancel call clears whichever is showing.
     */
    private static final int FLAG_UPDATE = 0x0B;
    /**
     * Notification
     */
    private NotificationManager updateNotificationManager = null;
    private NotificationCompat.Builder notifyBuilder = null;
    private PendingIntent nullPendingIntent = null;

    /*
     * new version apk info
     */
    private File mAPKFile;
    /**
     * Set true when a signature-checked APK for the server version is found on disk or a download
     * task reports success. installApk clears it when the file fails verification, and
     * checkAPKDownloadCompleted exposes it.
     */
    private boolean mAPKDownloadCompleted = false;

    /**
     * Private so that the only instance is the one created by InstanceHolder; it captures the
     * running version once, at creation.
     */
    private VersionManager() {
        mVersionName = AppConfig.getAppVersionName();
    }

    /**
     * Returns whatever the last qualifying check stored, which may be null.
     */
    public VersionUpdateInfo getVersionResp() {
        return versionUpdateInfo;
    }

    /**
     * Uses the holder-class idiom, so the JVM creates the single VersionManager when instance() is
     * first called.
     */
    public static VersionManager instance() {
        return InstanceHolder.instance;
    }

    /**
     * Same behaviour as the six-argument overload, with no dismiss listener.
     */
    public void updateVersion(final Context context, final boolean showToast, boolean adForceUpdate, final AtomicBoolean hasDialog, final VipAPICallback callback) {
        updateVersion(context, showToast, adForceUpdate, hasDialog, callback, null);
    }

    /**
     * As above; onDismiss also hears when the update dialog closes.
     */
    public void updateVersion(final Context context, final boolean showToast, boolean adForceUpdate, final AtomicBoolean hasDialog, final VipAPICallback callback, final DialogInterface.OnDismissListener onDismiss) {
        // The request carries the app version, network type and campaign id, and adds the user
        // token and secret only when a session is logged in; updateCheckInit and
        // updateVersionForProfile build the same parameters.
        VersionReqParam versionParam = new VersionReqParam();
        versionParam.appVersion = AppConfig.getAppVersionName();
        versionParam.netCondiction = NetworkUtils.getNetWorkType();
        versionParam.cpsId = AppConfig.CAMPAIN_ID;
        if (Session.isLogin()) {
            versionParam.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            versionParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        final boolean finalForceUpdate = adForceUpdate;
        // Handles the reply in a fixed order: store the startup config, sync the warehouse, then
        // pick between the install prompt, a silent return, the upgrade dialog or the update
        // dialog. The caller's callback is skipped on the two early returns that show install UI.
        VipAPICallback tempCallback = new VipAPICallback() {
            @Override
            public void onSuccess(final Object response) {
                VersionResp versionResp = ((VersionResp) response);

                // Stored before any version logic, so startup switches are refreshed even when no
                // update is offered or the method returns early.
                StartUpInfoConfiguration.getInstance().setVersionResp(versionResp);

                String warehouse = WareHouse.getWarehouse(context);
                // An area-id reset takes priority over a warehouse name change: the stored
                // warehouse is cleared and a forced picker activity is started. The update check
                // still continues afterwards.
                if (versionResp.isUpdateAreaId == 1) {
                    WareHouseDataManager.clearWarehouse(context);
                    Intent intent = new Intent(context, WarePopActivity1.class);
                    intent.putExtra("isforce", true);
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(versionResp.warehouse) && !versionResp.warehouse.equals(warehouse)) {
                    // Runs only when the server sends a non-empty warehouse that differs from the
                    // stored one. It updates the stored and config copies plus the delivery area
                    // id, then broadcasts so that the UI renames and resets the warehouse.
                    WareHouse.updateWarehouseOnly(BaseApplication.getAppContext(), versionResp.warehouse);
                    CpConfig.warehouse = versionResp.warehouse;
                    AppConfig.setWareHouse(versionResp.warehouse);
                    CpConfig.deviveryAreaId = WareHouse.getDeliveryAreaId(context);
                    AppConfig.setDeliveryAreaId(CpConfig.deviveryAreaId);
                    //切换仓库名称
                    LocalBroadcasts.sendLocalBroadcast("UPDATE_WARE_HOUSE_NAME");
                    LocalBroadcasts.sendLocalBroadcast("REST_WARE_HOUSE");
                }
                // checkVersion requires a response, an update-info object and a non-empty
                // versionCode; failing any of these leads to the no-update branch at the end.
                if (checkVersion(versionResp)) {
                    versionUpdateInfo = versionResp.versionUpdateInfo;
                    // An updateType of 2 means a forced update; the advert flag may also force one
                    // further down.
                    boolean isForceUpdate = versionUpdateInfo.updateType == 2;
                    // Only a result of -1 marks an update as needed; any other result records the
                    // running version as the one to keep.
                    if (VersionUtil.compareVersions(versionUpdateInfo.versionCode, mVersionName) == -1) {
                        SharePreferencesUtil.saveBoolean("need_update_version", true);
                        SharePreferencesUtil.saveString("apk_update_version", versionUpdateInfo.versionCode);
                        // For example, versionCode 5.2.0 gives
                        // <external>/Android/data/<package>/apk/hhc_5.2.0.apk, which is the same
                        // path the download task produces after renaming.
                        mAPKFile = new File(new StringBuffer(getDownloadDir(context)).append(File.separator).append(getFileName(versionUpdateInfo.versionCode)).append(".apk")
                                .toString());
                        // A non-forced update whose APK is already downloaded and carries the
                        // installed app's signature skips the update dialog and may offer
                        // installation instead.
                        if (!isForceUpdate && mAPKFile != null && mAPKFile.exists()
                                && checkApkSigns(context, mAPKFile)) {
                            mAPKDownloadCompleted = true;

                            // The install screen is offered when fewer than 3 showings are
                            // recorded and more than 72 hours (259,200,000 ms) have passed since
                            // the recorded last one. For example, a last time of 0 and a current
                            // time of 259,200,001 qualify. This method reads both keys but does
                            // not write them.
                            int count = SharePreferencesUtil.getInt("last_shown_install_apk_dialog_count", 0);
                            if (count < 3) {
                                long lastShowTime = SharePreferencesUtil.getLong("last_shown_install_apk_dialog_date", 0);
                                long currentTime = DateUtil.getExactlyCurrentTime();
                                if (currentTime - lastShowTime > 72 * 60 * 60 * 1000) {
                                    // 显示安装页面
                                    InstallApkDialogActivity.startMe(context);
                                    hasDialog.set(true);
                                }
                            }

                            // Returns without calling the caller's callback, even when no install
                            // screen was shown.
                            return;
                        }
                    } else {
                        SharePreferencesUtil.saveBoolean("need_update_version", false);
                        SharePreferencesUtil.saveString("apk_update_version", mVersionName);
                    }

                    SharePreferencesUtil.getBoolean("wifi_auto_download", false);
                    // An updateType of 0 asks for no prompt, so the callback gets the response and
                    // nothing else happens.
                    if (versionUpdateInfo.updateType == 0) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                        return;
                    }

                    // The advert-driven flag forces the update even when the server's updateType
                    // is not 2.
                    if (finalForceUpdate) {
                        isForceUpdate = true;
                    }

                    // Non-forced prompts are rate limited. checkHasUpdatecount also uses up a slot
                    // when it returns true, so each shown prompt is counted; forced prompts bypass
                    // the counters and do not increment them.
                    if (!isForceUpdate && !checkHasUpdatecount(versionResp)) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                        return;
                    }

                    // Dialogs are shown on the foreground activity when one is known, falling back
                    // to the passed context.
                    Context contextTemp = context;
                    if (FlowerApplication.getInstance().getForegroundActivity() != null) {
                        contextTemp = FlowerApplication.getInstance().getForegroundActivity();
                    }

                    final Context finalContext = contextTemp;

                    // When a complete, correctly signed APK is already on disk, the upgrade dialog
                    // (which knows whether the update is forced) replaces the download prompt.
                    // This return also skips the caller's callback.
                    if (checkApkFileIsExist(contextTemp) && checkPkgDownloadCompletely(mAPKFile)) {
                        new AppUpgradeDialog(contextTemp, versionUpdateInfo.forceUpgrade(), true).show();
                        return;
                    }

                    String leftBtnName = "残忍拒绝";
                    if (isForceUpdate) {
                        leftBtnName = "退出APP";
                    }

                    final boolean finalIsForceUpdate = isForceUpdate;

                    UpdateDialog.Builder updateDialogBuilder = new UpdateDialog.Builder(context).
                            leftBtn(leftBtnName, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // In a forced update the left button records a close event and
                                    // finishes the calling activity if the context is one;
                                    // otherwise it only records a refusal.
                                    if (finalIsForceUpdate) {
                                        CpEvent.trig(CpBaseDefine.EVENT_UPGRADE_CLOSE);
                                        if (context instanceof Activity) {
                                            ((Activity) context).finish();
                                        }
                                    } else {
                                        CpEvent.trig(CpBaseDefine.EVENT_UPGRADE_REFUSE);
                                    }
                                }
                            }).rightBtn("马上体验", new View.OnClickListener() {
                                // On wifi the download goes through the storage permission
                                // request; on other networks showVersionDialog asks again before
                                // downloading. The download event is recorded in both cases.
                                @Override
                                public void onClick(View v) {

                                    // 下载安装包
                                    if (NetworkUtils.getNetWork(finalContext) == NetworkUtils.NETWORKTYPE_WIFI) {
                                        checkPermission(finalContext);
                                    } else {
                                        showVersionDialog(context);
                                    }
                                    CpEvent.trig(CpBaseDefine.EVENT_UPGRADE_DOWNLOAD);
                                }
                            });
                    // The update dialog cannot be dismissed by back or outside taps, so the user
                    // has to choose one of its buttons.
                    updateDialogBuilder.setCancelAble(false);

                    final Dialog dialog = updateDialogBuilder.create();
                    // The hasDialog flag is reset on dismiss before the caller's optional listener
                    // runs, so callers can see that no update dialog is open.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            hasDialog.set(false);
                            if (onDismiss != null) {
                                onDismiss.onDismiss(dialog);
                            }
                        }
                    });
                    dialog.show();
                    // The flag is set only after show(), matching the reset in the dismiss
                    // listener.
                    hasDialog.set(true);

                    final UpdateDialog.Builder finalUpdateDialogBuilder = updateDialogBuilder;
                    // The advert for slot 1011 is fetched after the dialog is already visible. The
                    // first item's image is downloaded and then placed on the builder, so the
                    // dialog opens without waiting for the network.
                    AdvertNetworks.getBatchAds("1011", new VipAPICallback() {
                        @Override
                        public void onSuccess(Object adDataResponse) {
                            super.onSuccess(adDataResponse);

                            AdDataResponse adResponse = (AdDataResponse) adDataResponse;
                            if (adResponse != null) {
                                Map<String, List<SalesADDataItemV2>> itemMap = ArrayUtils.convert(adResponse.list);
                                if (itemMap != null) {
                                    List<SalesADDataItemV2> items = itemMap.get("1011");
                                    if (items != null && items.size() > 0) {
                                        final SalesADDataItemV2 item = items.get(0);
                                        if (!TextUtils.isEmpty(item.getImageUrl())) {

                                            // A download failure is ignored and the dialog keeps
                                            // its existing look; the image is only applied once
                                            // the file has finished downloading.
                                            GlideUtils.downloadFile(context, item.getImageUrl(), new GlideUtils.ImageDownloadCallback() {
                                                @Override
                                                public void loadError(Drawable errorDrawable) {

                                                }

                                                @Override
                                                public void finish(File file) {
                                                    if (finalUpdateDialogBuilder != null) {
                                                        finalUpdateDialogBuilder.setImage(item.getImageUrl());
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(VipAPIStatus error) {
                            super.onFailed(error);
                        }
                    });
                } else {
                    SharePreferencesUtil.saveBoolean("need_update_version", false);
                    if (showToast) {
                        // 当前是最新版本
                        FLowerSupport.showTip(context, "已是最新版本");
                    }
                }
                // Reached after the update dialog was shown and in the no-update branch, so the
                // callback is called in both cases with the raw response.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // A failed request clears the pending-update flag, so other code no longer sees an
                // update as pending after a network error.
                SharePreferencesUtil.saveBoolean("need_update_version", false);
                if (showToast) {
                    FLowerSupport.showTip(context, "网络连接出错");
                }
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        };

        AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", versionParam, NewVersionRespResult.class, tempCallback);
    }

    /**
     * 启动信息还未取到时补取一次：只更新启动配置（开关、ab测试），不做升级提示
     */
    public void updateCheckInit() {
        // Builds the same request as updateVersion but only stores the response; the callback does
        // not override onFailed, so a failure leaves the startup configuration unchanged.
        VersionReqParam versionParam = new VersionReqParam();
        versionParam.appVersion = AppConfig.getAppVersionName();
        versionParam.netCondiction = NetworkUtils.getNetWorkType();
        versionParam.cpsId = AppConfig.CAMPAIN_ID;
        if (Session.isLogin()) {
            versionParam.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            versionParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", versionParam, NewVersionRespResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                StartUpInfoConfiguration.getInstance().setVersionResp((VersionResp) response);
            }
        });
    }

    /**
     * Ends the app by killing the process through BaseApplication.
     */
    private void exitApp(Context context) {
        BaseApplication.getAppContext();
        BaseApplication.killProcess();
    }

    /**
     * RxPermissions needs a FragmentActivity. The passed context is used if it is one and still
     * alive, otherwise the main activity if it is alive. If neither is available, no request is
     * made and no download starts.
     */
    private void checkPermission(final Context context) {
        RxPermissions rxPermissions = null;
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed() || ((FragmentActivity) context).isFinishing()) {
                return;
            }
            rxPermissions = new RxPermissions((FragmentActivity) context);
        } else {
            if (FlowerApplication.getInstance().getMainActivity() != null) {
                if (FlowerApplication.getInstance().getMainActivity().isDestroyed() || FlowerApplication.getInstance().getMainActivity().isFinishing()) {
                    return;
                }
                rxPermissions = new RxPermissions((FragmentActivity) FlowerApplication.getInstance().getMainActivity());
            }
        }

        if (rxPermissions != null) {
            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
                        // A grant starts the download and upgrade dialog. A denial shows a toast,
                        // and for a forced update it also kills the process, because the app
                        // cannot continue without the update.
                        if (granted) {
                            downloadApkSync(context);
                        } else {
                            ToastUtils.showToast("请在设置中开启读写文件权限，否则将会影响使用");
                            if (versionUpdateInfo.forceUpgrade()) {
                                exitApp(context);
                            }
                        }
                    });
        }
    }

    private void showVersionDialog(final Context context) {
        // The message includes the server versionCode, so versionUpdateInfo must already be set
        // when this dialog is built.
        String content = context.getResources().getString(R.string.version_check_notify, versionUpdateInfo.versionCode);
        String leftButton = context.getResources().getString(R.string.version_wifi_auto_download);
        String rightButton = context.getResources().getString(R.string.version_download);

        CustomDialogBuilder builder = new CustomDialogBuilder(context)
                .text(content)
                .leftBtn(leftButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The left button saves the wifi auto-download preference. It requests
                        // permission and closes the dialog only when the device is on wifi at that
                        // moment; otherwise the dialog stays open.
                        SharePreferencesUtil.saveBoolean("wifi_auto_download", true);
                        if (NetworkUtils.getNetWork(context) == NetworkUtils.NETWORKTYPE_WIFI) {
                            checkPermission(context);
                            dialog.dismiss();
                        }
                    }
                })
                .rightBtn(rightButton, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The right button starts the download straight away through downLoadApk,
                        // without the storage permission request that checkPermission makes.
                        VersionManager.this.downLoadApk(context);
                    }
                });

        Dialog customDialog = builder.build();
        customDialog.setCancelable(false);

        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
    }

    public static final String PREFIX_APK_NAME = "hhc_";

    /**
     * Resolves to <external storage>/Android/data/<package>/apk. downFile wipes and recreates this
     * folder before every download.
     */
    public String getDownloadDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + File.separator + DOWNAPP_DIR;
    }

    /**
     * A file counts as complete when its name ends in .apk and its signature matches the installed
     * app. The .apk name is only given after a download finishes, so a partial file fails the
     * first test.
     */
    private boolean checkPkgDownloadCompletely(File file) {
        return file != null && file.getName().endsWith(".apk")
                && checkApkSigns(FlowerApplication.getAppContext(), file);
    }

    /**
     * A cached mAPKFile that exists is reused as is. Otherwise the path is rebuilt from the stored
     * versionCode and cached, so later install calls use the same file.
     */
    public boolean checkApkFileIsExist(Context context) {
        if (mAPKFile != null && mAPKFile.exists()) {
            return true;
        }
        if (versionUpdateInfo == null || TextUtils.isEmpty(versionUpdateInfo.versionCode)) {
            return false;
        }
        String fileName = getFileName(versionUpdateInfo.versionCode);
        mAPKFile = new File(getDownloadDir(context) + File.separator + fileName + ".apk");
        if (mAPKFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * For example, with maxTotalHint 5 and maxHintPerDay 2, a stored total of 3 and a daily count
     * of 1 pass, and the counts become 4 and 2; a second call that day then fails the daily limit.
     * Utils.checkUpdateVersion and Utils.checkFirstIn returning true restart the total and daily
     * counts at 0.
     */
    private boolean checkHasUpdatecount(VersionResp versionResp) {
        int count = 0;
        if (Utils.checkUpdateVersion("is_version_change")) {
            count = 0;
        } else {
            count = SharePreferencesUtil.getInt("update_dialog_count", 0);
        }
        if (count < versionResp.maxTotalHint) {
            int dailyCount = 0;
            if (Utils.checkFirstIn("is_update_dialog_today")) {
                dailyCount = 0;
            } else {
                dailyCount = SharePreferencesUtil.getInt("update_dialog_daily_count", 0);
            }
            if (dailyCount < versionResp.maxHintPerDay) {
                SharePreferencesUtil.saveInt("update_dialog_daily_count", dailyCount + 1);
                SharePreferencesUtil.saveInt("update_dialog_count", count + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a null response, missing update info or an empty versionCode, which is everything
     * the callers read before comparing versions.
     */
    private boolean checkVersion(VersionResp versionResp) {
        return versionResp != null && versionResp.versionUpdateInfo != null && !TextUtils.isEmpty(versionResp.versionUpdateInfo.versionCode);
    }


    /**
     * Checks for a new version from the profile page; downloads directly on wifi when auto download is enabled,
     * otherwise asks the user.
     */
    public void updateVersionForProfile(final Context context, final boolean showToast) {
        // Always asks for the update prompt to be shown.
        updateVersionForProfile(context, showToast, true);
    }

    /**
     * With showUpdate false only the startup configuration and warehouse are refreshed; no update dialog or
     * download starts.
     */
    public void updateVersionForProfile(final Context context, final boolean showToast, final boolean showUpdate) {
        VersionReqParam versionParam = new VersionReqParam();
        versionParam.appVersion = AppConfig.getAppVersionName();
        versionParam.netCondiction = NetworkUtils.getNetWorkType();
        versionParam.cpsId = AppConfig.CAMPAIN_ID;
        if (Session.isLogin()) {
            versionParam.userToken = UserEntityKeeper.readAccessToken().getUserToken();
            versionParam.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://api.shop.example/neptune/startup/v1", versionParam, NewVersionRespResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(final Object response) {
                VersionResp versionResp = (VersionResp) response;

                StartUpInfoConfiguration.getInstance().setVersionResp(versionResp);

                String warehouse = WareHouse.getWarehouse(context);
                if (!TextUtils.isEmpty(versionResp.warehouse) && !versionResp.warehouse.equals(warehouse)) {
                    WareHouse.updateWarehouseOnly(BaseApplication.getAppContext(), versionResp.warehouse);
                    CpConfig.warehouse = versionResp.warehouse;
                    AppConfig.setWareHouse(versionResp.warehouse);
                    CpConfig.deviveryAreaId = WareHouse.getDeliveryAreaId(context);
                    AppConfig.setDeliveryAreaId(CpConfig.deviveryAreaId);
                    //切换仓库名称
                    LocalBroadcasts.sendLocalBroadcast("UPDATE_WARE_HOUSE_NAME");
                    LocalBroadcasts.sendLocalBroadcast("REST_WARE_HOUSE");
                }
                if (!showUpdate) {
                    return;
                }
                // Unlike updateVersion, this path ignores updateType and the prompt counters,
                // never forces an update, and has no caller callback.
                if (checkVersion(versionResp)) {
                    versionUpdateInfo = versionResp.versionUpdateInfo;
                    if (VersionUtil.compareVersions(versionUpdateInfo.versionCode, mVersionName) == -1) {
                        SharePreferencesUtil.saveBoolean("need_update_version", true);
                        SharePreferencesUtil.saveString("apk_update_version", versionUpdateInfo.versionCode);
                        mAPKFile = new File(new StringBuffer(getDownloadDir(context)).append(File.separator).append
                                (getFileName(versionUpdateInfo.versionCode)).append(".apk").toString());
                        // An already-downloaded, correctly signed APK is only marked complete; no
                        // dialog is shown from this path.
                        if (mAPKFile != null && mAPKFile.exists() && checkApkSigns(context, mAPKFile)) {
                            mAPKDownloadCompleted = true;
                            return;
                        }
                    } else {
                        SharePreferencesUtil.saveBoolean("need_update_version", false);
                        SharePreferencesUtil.saveString("apk_update_version", mVersionName);
                        if (showToast) {
                            // 当前是最新版本
                            FLowerSupport.showTip(context, "已是最新版本");
                        }
                        return;
                    }

                    // On wifi with the saved auto-download preference, the download starts
                    // immediately; otherwise the user is asked first.
                    boolean isAutoDownloadInWifi = SharePreferencesUtil.getBoolean(
                            "wifi_auto_download", false);
                    if (isAutoDownloadInWifi && NetworkUtils.getNetWork(context) == NetworkUtils.NETWORKTYPE_WIFI) {
                        // 下载安装包
                        downLoadApk(context);
                    } else {
                        // 显示是否下载弹框
                        showVersionDialog(context);
                    }
                } else {
                    SharePreferencesUtil.saveBoolean("need_update_version", false);
                    if (showToast) {
                        // 当前是最新版本
                        FLowerSupport.showTip(context, "已是最新版本");
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                SharePreferencesUtil.saveBoolean("need_update_version", false);
                if (showToast) {
                    FLowerSupport.showTip(context, "网络连接出错");
                }
            }

        });
    }

    /**
     * DownloadApkSync extends by BaseDownloadApkSync
     */
    private class BaseDownloadApkSync extends AsyncTask<String, String, Integer> {

        /**
         * The flag selects silent mode: when it is true, no notifications are shown and no
         * installation is started on success.
         */
        protected Context context;
        protected boolean flag;
        /**
         * Points at the file being written, and after a successful download at the renamed .apk;
         * onPostExecute and generateInstallIntent read it.
         */
        private File file;

        public BaseDownloadApkSync(Context context, boolean flag) {
            super();
            this.context = context;
            this.flag = flag;
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Expects the download URL first and the version name second; the version becomes part
            // of the file name.
            return downFile(params[0], params[1], context, flag);
        }

        /**
         * Returns a DownStatus code: DOWN_SUCCEED, DOWN_APK_WRONG_ERROR for a signature mismatch,
         * 400, 404 or 500 for those HTTP results, and DOWN_ERROR when storage is unavailable or
         * another exception occurs.
         */
        private int downFile(String apkUrl, String apkName, Context context,
                             boolean isSilent) {
            InputStream input = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                if (FileHelper.isSDCardAvaiable()) {
                    File folder = new File(getDownloadDir(context));
                    if (!folder.exists()) {
                        folder.mkdir();
                    } else {
                        // An existing folder is deleted and recreated, so an older APK or a
                        // partial file is removed before the new download begins.
                        FileHelper.deleteAll(folder);
                        folder.mkdir();
                    }
                    URL url = new URL(apkUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    HttpURLConnection.setFollowRedirects(false);
                    conn.setRequestProperty("Accept-Charset", "utf-8");
                    conn.setRequestProperty("User-Agent", "systempatch");
                    conn.setConnectTimeout(30 * 1000);
                    conn.setReadTimeout(30 * 1000);
                    // Redirects are not followed automatically; the 301 and 302 cases below follow
                    // the Location header themselves.
                    conn.setInstanceFollowRedirects(false);

                    // A 404 makes getInputStream throw FileNotFoundException, which the catch
                    // turns into DOWN_ERROR_404; other read failures end as DOWN_ERROR.
                    input = conn.getInputStream();
                    int length = conn.getContentLength();
                    // The file is written as hhc_<version> without an extension and gets its .apk
                    // suffix only after the whole body has been read.
                    String fileName = getFileName(apkName);
                    file = new File(folder.getPath() + "/" + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    int count = 0;
                    long total = 0;
                    byte[] buffer = new byte[100 * 1024];
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                            while ((count = input.read(buffer)) != -1) {
                                total += count;
                                // For example, a content length of 20,000,000 and 5,000,000 bytes
                                // read so far give progress 25. The value is posted on EventBus
                                // for every chunk of up to 100 KB.
                                int progress = (int) (total * 100 / length);
                                String progressStr = String.valueOf(progress);
                                DownloadMessageEvent messageEvent = new DownloadMessageEvent("broadcast_download_apk_progress");
                                messageEvent.setDownloadProgress(progress);
                                EventBus.getDefault().post(messageEvent);
                                // Silent mode uses publishProgress, whose handler does nothing;
                                // otherwise the notification text is updated with the percentage.
                                if (isSilent) {
                                    publishProgress(progressStr);
                                } else {
                                    notifyStatus(context, progressStr);
                                }
                                fos.write(buffer, 0, count);
                            }
                            // The rename uses the stored versionCode instead of apkName. Callers
                            // pass that same versionCode as apkName, so the two names match.
                            String oldFileName = getFileName(versionUpdateInfo.versionCode);
                            String newFileName = oldFileName + ".apk";
                            file = renameFile(getDownloadDir(context), oldFileName, newFileName);
                            // A renamed file whose signature differs from the installed app is
                            // deleted and reported as DOWN_APK_WRONG_ERROR.
                            if (file != null
                                    && !checkApkSigns(FlowerApplication.getAppContext(), file)) {
                                if (file.exists()) {
                                    file.delete();
                                }
                                return 10000;
                            } else {
                                return 2222;
                            }
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                            // Follows the redirect by calling downFile again, which wipes the
                            // folder again and opens a new connection. The outer finally block
                            // closes the first connection after the inner call returns.
                            String location = conn.getHeaderField("location");
                            return downFile(location, apkName, context, isSilent);
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            return 404;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            return 400;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            return 500;
                        default:
                            break;
                    }
                } else {
                    return 3333;
                }
            } catch (FileNotFoundException e) {
                return 404;
            } catch (Exception e) {
                return 3333;
            } finally {
                // Closes the connection, the file stream and the network stream on every return
                // path, including the recursive redirect path.
                if (conn != null) {
                    conn.disconnect();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached for status codes that match no case in the switch, which therefore also
            // report DOWN_SUCCEED.
            return 2222;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(Integer result) {
            // doInBackground returns boxed ints; the null guard keeps the switch from unboxing a
            // null result.
            if (result == null) {
                return;
            }

            switch (result) {
                case DownStatus.DOWN_SUCCEED:
                    // In non-silent mode a successful download posts a completion notification
                    // that opens the installer, and then starts installation right away.
                    if (!flag && file != null && file.exists()) {
                        Intent intent = generateInstallIntent();
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                context, 0, intent, 0);
                        NotificationsUtils.showNotification(context, FLAG_UPDATE, "11", getString(context, R.string.app_name),
                                getString(context, R.string.notification_download_start),
                                getString(context, R.string.notification_download_end),
                                pendingIntent);
                        // Installation is started on the foreground activity if there is one,
                        // otherwise on the application context. installApk verifies and installs
                        // mAPKFile, not this task's file.
                        if (FlowerApplication.getFlowerApplication().getForegroundActivity() != null) {
                            installApk(FlowerApplication.getFlowerApplication().getForegroundActivity());
                        } else {
                            installApk(FlowerApplication.getAppContext());
                        }
                    }
                    break;
                // DOWN_APK_WRONG_ERROR is not listed here, so the base class shows no error for
                // it; DownloadApkSync handles it.
                case DownStatus.DOWN_ERROR:
                case DownStatus.DOWN_ERROR_400:
                case DownStatus.DOWN_ERROR_404:
                case DownStatus.DOWN_ERROR_500:
                    updateError(flag);
                    break;
                default:
                    break;
            }
        }

        private Intent generateInstallIntent() {
            // From Android N on, a FileProvider content URI with a read grant is used instead of a
            // file URI; the authority must match the one declared for the provider.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW);
            Uri data;
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 清单文件中配置的 FileProvider authorities
                data = FileProvider.getUriForFile(context, "com.jalsalia.vshhc.filepFrovider", file);
                // 给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            return intent;
        }

        /**
         * The failure notification is posted only in non-silent mode, but the error tip is shown
         * in both modes.
         */
        private void updateError(boolean isSilent) {
            if (!isSilent) {
                PendingIntent nullPendingIntent = PendingIntent
                        .getActivity(context, 0, new Intent(),
                                0);
                NotificationsUtils.showNotification(context, FLAG_UPDATE, "11", getString(context, R.string.app_name),
                        getString(context, R.string.notification_download_error),
                        getString(context, R.string.notification_download_error),
                        nullPendingIntent);
            }
            FLowerSupport.showError(context, context
                    .getString(R.string.label_downError));
        }

    }

    /**
     * The task started by every download entry point: it adds setup before the download and
     * completion events after it, on top of the base class.
     */
    public class DownloadApkSync extends BaseDownloadApkSync {

        public DownloadApkSync(Context context, boolean flag) {
            super(context, flag);
        }

        @Override
        protected void onPreExecute() {
            // Non-silent mode shows a 0% notification before the download starts, under the same
            // id that the progress updates replace.
            if (!flag) {
                updateNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                nullPendingIntent = PendingIntent.getActivity(context,
                        0, new Intent(), 0);
                NotificationsUtils.showNotification(context, FLAG_UPDATE, "11", getString(context, R.string.app_name), getString(context, R.string.notification_download_start), "0%", nullPendingIntent);
            }
            // A system broadcast announces the start, while progress and completion go through
            // EventBus.
            FlowerApplication.getAppContext().sendBroadcast(new Intent("broadcast_download_apk_start"));
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The progress notification is cancelled before super.onPostExecute runs, so the
            // completion or error notification posted there under the same id stays visible.
            if (updateNotificationManager != null) {
                updateNotificationManager.cancel(FLAG_UPDATE);
            }
            // Success sets the completion flag before any completion or error event is posted, so
            // subscribers already see the new state.
            if (result == DownStatus.DOWN_SUCCEED) {
                mAPKDownloadCompleted = true;
                EventBus.getDefault().post(new DownloadMessageEvent("broadcast_download_apk_complete "));
            } else if (result == DownStatus.DOWN_APK_WRONG_ERROR) {
                com.jalsalia.vshhc.base.utils.ToastUtils.showToast(getString(FlowerApplication.getAppContext(), R.string.version_download_error));
                EventBus.getDefault().post(new DownloadMessageEvent("broadcast_download_apk_error "));
            } else {
                EventBus.getDefault().post(new DownloadMessageEvent("broadcast_download_apk_error "));

            }
            super.onPostExecute(result);
        }
    }

    public static final String EXTRA_PROGRESS = "download_progress";

    /**
     * These values are the return codes of downFile; DOWN_SUCCEED, DOWN_APK_WRONG_ERROR,
     * DOWN_ERROR and the three HTTP codes are the ones it produces.
     */
    public static class DownStatus {
        public static final int DOWN_ERROR = 3333;
        public static final int DOWN_ERROR_404 = 404;
        public static final int DOWN_ERROR_400 = 400;
        public static final int DOWN_ERROR_500 = 500;
        public static final int DOWN_SUCCEED = 2222;
        public static final int DOWN_STOP = 4444;
        public static final int DOWN_ING = 11111;
        public static final int DOWN_APK_WRONG_ERROR = 10000;
    }

    private static final String DOWNAPP_DIR = "apk";

    // 文件重命名
    public File renameFile(String path, String oldname, String newname) {
        // Returns null when the names are equal or the old file is missing. When the target
        // already exists, the old file is left alone and the existing target is returned.
        File file = null;
        if (!oldname.equals(newname)) {// 新的文件名和以前文件名不同时,才有必要进行重命名
            File oldfile = new File(path + File.separator + oldname);
            File newfile = new File(path + File.separator + newname);
            if (!oldfile.exists()) {
                return null;// 重命名文件不存在
            }
            if (newfile.exists()) // 若在该目录下已经有一个文件和新文件名相同，则不允许重命名
            {
            } else {
                oldfile.renameTo(newfile);
            }
            file = newfile;
        } else {
            file = null;
        }
        return file;
    }

    /**
     * Returns true only when the installed app's first signature equals the archive's first
     * signature. Any exception, including a null archive info for a file that cannot be parsed,
     * yields false.
     */
    public static boolean checkApkSigns(Context context, File apkFile) {
        try {
            PackageInfo localPackageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageArchiveInfo(apkFile.getAbsolutePath(),
                            PackageManager.GET_SIGNATURES);
            String localSigns = localPackageInfo.signatures[0].toCharsString();
            String apkSigns = packageInfo.signatures[0].toCharsString();
            if (localSigns.equals(apkSigns)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Re-posts the notification under FLAG_UPDATE with the new percentage, replacing the previous
     * one instead of adding another.
     */
    private void notifyStatus(Context context, String progress) {
        PendingIntent nullPendingIntent = PendingIntent.getActivity(
                context, 0, new Intent(), 0);
        NotificationsUtils.showNotification(context, FLAG_UPDATE, "11",
                getString(context, R.string.app_name),
                getString(context, R.string.notification_download_start),
                progress + "%", nullPendingIntent);
    }

    /**
     * The cached mAPKFile is verified again before it is handed to ApkInstaller. On failure the
     * completion flag is cleared, and the error is shown as a dialog for activities or as a toast
     * for any other context.
     */
    public void installApk(Context context) {
        if (mAPKFile != null && mAPKFile.exists() && checkApkSigns(context, mAPKFile)) {
            installApk(context, mAPKFile);
        } else {
            mAPKDownloadCompleted = false;
            if (context instanceof Activity) {
                new CustomDialogBuilder(context).title("温馨提示").text("下载包异常")
                        .rightBtn("确定", null).build().show();
            } else {
                ToastUtils.showToast("下载包异常");
            }
        }
    }

    private void installApk(Context context, File file) {
        ApkInstaller.installApk(context, file);
    }

    /**
     * Only checks that the file exists; unlike installApk, it does not check the signature.
     */
    public boolean newVersionApkExist() {
        return mAPKFile != null && mAPKFile.exists();
    }

    public String getString(Context context, int res) {
        return context.getResources().getString(res);
    }

    /**
     * Reached only after the storage permission was granted. It behaves like downLoadApk.
     */
    private void downloadApkSync(Context context) {
        if (versionUpdateInfo != null) {
            // The download address is preferred and the official address is the fallback; if both
            // are empty, nothing happens.
            String download = !TextUtils.isEmpty(versionUpdateInfo.downloadAddress) ? versionUpdateInfo.downloadAddress : versionUpdateInfo.officialAddress;
            if (TextUtils.isEmpty(download)) {
                return;
            }
            if (download.contains(".apk")) {
                try {
                    new AppUpgradeDialog(context, versionUpdateInfo.forceUpgrade()).show();
                } finally {
                    // The task is started in a finally block, so the download still begins if
                    // showing the dialog throws. The task gets the application context, not the
                    // caller's.
                    new DownloadApkSync(BaseApplication.getAppContext(), false).execute(download, versionUpdateInfo.versionCode);
                }
            } else {
                // Links that do not contain .apk are opened with a view intent instead of being
                // downloaded; a failure to start it is swallowed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(download));
                    context.startActivity(intent);
                } catch (Throwable e) {
                }
            }
        }
    }

    private static class InstanceHolder {
        private static final VersionManager instance = new VersionManager();
    }

    /**
     * Shows the upgrade dialog and starts a non-silent download task for .apk links, or opens
     * other links with a view intent; it does not request storage permission first.
     */
    public void downLoadApk(Context context) {
        if (versionUpdateInfo != null) {
            String downloadUrl = !TextUtils.isEmpty(versionUpdateInfo.downloadAddress) ? versionUpdateInfo.downloadAddress : versionUpdateInfo.officialAddress;
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            if (downloadUrl.contains(".apk")) {
                // 下载安装包
                try {
                    new AppUpgradeDialog(context, versionUpdateInfo.forceUpgrade()).show();
                } finally {
                    DownloadApkSync task = new DownloadApkSync(BaseApplication.getAppContext(), false);
                    task.execute(downloadUrl, versionUpdateInfo.versionCode);
                }
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    context.startActivity(intent);
                } catch (Throwable e) {
                }
            }
        }

    }

    /**
     * Reflects the flag's current value, which is set by the checks and by a successful task and
     * cleared by a failed installApk.
     */
    public boolean checkAPKDownloadCompleted() {
        return mAPKDownloadCompleted;
    }

    /**
     * For example, 5.2.0 becomes hhc_5.2.0. Callers append .apk for the final name, while the
     * download task writes the bare name first.
     */
    private String getFileName(String apkName) {
        StringBuffer sb = new StringBuffer();
        sb.append(PREFIX_APK_NAME);
        sb.append(apkName);
        return sb.toString();
    }

    /**
     * Restarts the download without showing a dialog, and does nothing for links that do not
     * contain .apk.
     */
    public void reloadApkForUpgrade() {
        if (versionUpdateInfo != null) {
            String downloadUrl = !TextUtils.isEmpty(versionUpdateInfo.downloadAddress) ? versionUpdateInfo.downloadAddress : versionUpdateInfo.officialAddress;
            if (TextUtils.isEmpty(downloadUrl)) {
                return;
            }
            if (downloadUrl.contains(".apk")) {
                DownloadApkSync task = new DownloadApkSync(BaseApplication.getAppContext(), false);
                task.execute(downloadUrl, versionUpdateInfo.versionCode);
            }
        }
    }

}
