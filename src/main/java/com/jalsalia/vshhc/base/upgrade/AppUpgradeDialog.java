/*
 * Modal dialog that follows an app upgrade download and lets the user install or retry it.
 * Download events posted on EventBus drive downloadStatusEvent, which updates the title, progress
 * bar and buttons and records one status value. The OK button and the back key read that status to
 * choose between installing, downloading again or doing nothing. The dialog registers with
 * EventBus when created and unregisters when dismissed, and a forced upgrade keeps the user from
 * backing out.
 */
package com.jalsalia.vshhc.base.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.mine.manager.VersionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 应用升级Dialog
 */

public class AppUpgradeDialog extends AlertDialog {
    private Context mContext;
    /**
     * 下载状态
     */
    private static final int DOWNLOAD_NONE = 0;
    /**
     * Status values are single bits (1, 2, 4, 8) tested with a mask; mDownloadStatus is only ever
     * assigned whole, so at most one bit is set at a time.
     */
    private static final int DOWNLOAD_START = 1;
    private static final int DOWNLOAD_PROGRESS = 1 << 1;
    private static final int DOWNLOAD_COMLETED = 1 << 2;
    private static final int DOWNLOAD_ERROR = 1 << 3;
    private int mDownloadStatus = DOWNLOAD_NONE;
    /**
     * 是否强制更新
     */
    private boolean mForceUpgrade;
    /**
     * apk是否已经下载过了
     */
    private boolean mApkDownLoaded;
    private ProgressBar mProgressBar;
    private TextView mTitleTv;
    private TextView mOkTv;
    private TextView mExitTv;

    public AppUpgradeDialog(Context context, boolean isForce) {
        this(context, isForce, false);
    }

    public AppUpgradeDialog(Context context, boolean isForce, boolean downloaded) {
        super(context);
        this.mContext = context;
        this.mForceUpgrade = isForce;
        this.mApkDownLoaded = downloaded;
        // An apk that is already downloaded starts in the completed state, so OK installs at once
        // without waiting for any event.
        if (this.mApkDownLoaded) {
            mDownloadStatus = DOWNLOAD_COMLETED;
        }
        // initData uses the views that initView looks up, so it must run after it.
        initDialogConfig(context);
        initView();
        initData();
    }

    private void initDialogConfig(Context context) {
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> {
            try {
                // Inside a lambda, this is the dialog, which matches the register call in
                // onCreate. Failures are swallowed so dismissing never throws from here.
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {
            }
        });
        setOnCancelListener(dialog -> {

        });
        int width = AndroidUtils.getDisplayWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置显示信息
        params.width = width - width / 6;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_upgrade, null);
        this.setView(view, 0, 0, 0, 0);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        mTitleTv = (TextView)view.findViewById(R.id.title);
        mOkTv = (TextView)view.findViewById(R.id.ok);
        mExitTv = (TextView)view.findViewById(R.id.exit);

        // OK stays disabled until a completed download or an error enables it.
        mOkTv.setEnabled(false);
        mOkTv.setOnClickListener(v -> {
            if (downloadCompleted()) {
                VersionManager.instance().installApk(mContext);
            } else if (downloadError()) {
                VersionManager.instance().reloadApkForUpgrade();
            }
        });

        mExitTv.setOnClickListener(v -> {
            // Exit only closes the host when it is an Activity; the dialog itself is not dismissed
            // here.
            if (mContext instanceof Activity) {
                ((Activity)mContext).finish();
            }
        });
    }

    private void initData() {
        // 如果已经下载过了,直接显示可安装
        if (mApkDownLoaded) {
            mTitleTv.setText("新版本已下载完成,点击可安装更新");
            mProgressBar.setVisibility(View.GONE);
            mOkTv.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("AppUpgradeDialog", "onCreate");
        try {
            // onCreate runs when the dialog is first shown, so events are received only from then
            // on; a registration error is ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    private boolean downloadCompleted() {
        return (mDownloadStatus & DOWNLOAD_COMLETED) > 0;
    }

    private boolean downloadError() {
        return (mDownloadStatus & DOWNLOAD_ERROR) > 0;
    }

    /** 处理back事件 */
    @Override
    public void onBackPressed() {
        // 如果是强制更新,直接return,不响应任何事件
        if (mForceUpgrade) {
            return;
        }
        // 如果下载完成或出错则响应back事件
        if (downloadCompleted() || downloadError()) {
            // A non-forced dialog in the initial state or while downloading therefore also ignores
            // back.
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread so the views can be updated directly. The message type is
     * matched with String equals against the DownloadAction constants, so it must equal one
     * exactly. Any other type leaves desc at -1, no case runs and the dialog stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadStatusEvent(final DownloadMessageEvent event) {
        int desc = -1;
        switch (event.getMessagetype()) {
            case DownloadAction.ACTION_BROADCAST_DOWNLOAD_APK_START:
                desc = 0;
                break;
            case DownloadAction.ACTION_BROADCAST_DOWNLOAD_APK_PROGRESS:
                desc = 1;
                break;
            case DownloadAction.ACTION_BROADCAST_DOWNLOAD_APK_COMPLETE:
                desc = 2;
                break;
            case DownloadAction.ACTION_BROADCAST_DOWNLOAD_APK_ERROR:
                desc = 3;
                break;
            default:
                break;
        }
        switch (desc) {
            case 0 :
                mTitleTv.setText("下载进度");
                mProgressBar.setVisibility(View.VISIBLE);
                mExitTv.setVisibility(View.GONE);
                mProgressBar.setProgress(0);
                mOkTv.setEnabled(false);
                mOkTv.setText("下载中");
                mDownloadStatus = DOWNLOAD_START;
                break;
            case 1 : {
                mExitTv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                // A progress of 42 sets the bar to 42 and the title to the progress prefix
                // followed by 42%.
                mProgressBar.setProgress(event.getDownloadProgress());
                StringBuffer buffer = new StringBuffer("下载进度");
                mTitleTv.setText(buffer.append(event.getDownloadProgress()).append("%").toString());
                mOkTv.setEnabled(false);
                mOkTv.setText("下载中");
                mDownloadStatus = DOWNLOAD_PROGRESS;
                break;
            }
            case 2 :
                mExitTv.setVisibility(View.GONE);
                mTitleTv.setText("新版本已下载完成,点击可安装更新");
                mProgressBar.setVisibility(View.GONE);
                mOkTv.setEnabled(true);
                mOkTv.setText("确定");
                mDownloadStatus = DOWNLOAD_COMLETED;
                break;
            case 3 :
                mTitleTv.setText("下载有误");
                mProgressBar.setVisibility(View.GONE);
                mOkTv.setText("重新下载");
                // Exit reappears only for a forced upgrade, where back is blocked; a user on a
                // non-forced upgrade can leave with back, since error status allows it.
                if (mForceUpgrade) {
                    mExitTv.setVisibility(View.VISIBLE);
                }
                mOkTv.setEnabled(true);
                mDownloadStatus = DOWNLOAD_ERROR;
                break;
        }
    }

    @Override
    public void show() {
        // Shows only on a live Activity. A finishing or destroyed one, or any non-Activity
        // context, makes show a silent no-op, since adding a dialog to a dead Activity's window
        // fails.
        if (mContext != null
                && mContext instanceof Activity
                && !((Activity)mContext).isFinishing()
                && !((Activity)mContext).isDestroyed()) {
            super.show();
        }
    }

}
