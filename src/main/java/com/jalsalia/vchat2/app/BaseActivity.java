/*
 * Base for the chat screens. onCreate starts and binds VchatService, and DefaultServiceConnection
 * hands the binder back through setVchatAidl, setInit and isConnectVChatService. Subclasses call
 * init with a layout, which runs initViews, initActionBar, initData and initListener in that
 * order. Launching or finishing a screen adds the ActivityUtils enter or exit animation. Runtime
 * permissions flow from doPermissionAction through onRequestPermissionsResult to
 * doAfterPermission, keyed by request code in the getPermissionData map. Background work runs on
 * an executor that the activity owns. onDestroy shuts that executor down, calls serviceIsExit,
 * unbinds and clears the handler.
 */
package com.jalsalia.vchat2.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.vchat2.R;
import com.jalsalia.vchat2.aidl.VChatAidl;
import com.jalsalia.vchat2.bean.PermissionData;
import com.jalsalia.vchat2.service.VchatService;
import com.jalsalia.vchat2.utils.ActivityUtils;
import com.jalsalia.vchat2.utils.LogUtils;
import com.jalsalia.vchat2.utils.PermissionUtil;
import com.jalsalia.vchat2.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Reset to true in each onCreate. While it is true and the service interface has arrived,
     * onDestroy calls serviceIsExit on it, so a subclass clears it to skip that call.
     */
    protected boolean vchatExit;
    /**
     * Created in onCreate on the main thread, so posted work runs there; onDestroy removes all its
     * callbacks and messages.
     */
    protected Handler handler;

    /**
     * Reset to false in onCreate and set true by DefaultServiceConnection on the first successful
     * connection, so isConnectVChatService(true) fires at most once per instance even if the
     * service reconnects.
     */
    protected boolean isInit;
    protected VChatAidl vchatAidl;

    protected ImageView backImg;
    protected TextView titleTv;
    /**
     * Cached pool that executeTask uses from Honeycomb on. It is shut down in onDestroy, and after
     * that executeTask drops tasks silently.
     */
    private ExecutorService executorService;

    /**
     * Created with the field, before onCreate binds with it; the same object is passed to
     * unbindService in onDestroy.
     */
    protected ServiceConnection vchatServiceConn = new DefaultServiceConnection(BaseActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(getName(), "onCreate");
        super.onCreate(savedInstanceState);

        vchatExit = true;
        isInit = false;
        executorService = Executors.newCachedThreadPool();
        handler = new Handler();
        // The service is both started and bound, so it keeps running after unbinding until it is
        // stopped; the binding only delivers the VChatAidl interface.
        Intent intent = new Intent(BaseActivity.this, VchatService.class);
        startService(intent);
        bindService(intent, vchatServiceConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        LogUtils.i(getName(), "onStart");
        super.onStart();
    }

    @Override
    protected void onRestart() {
        LogUtils.i(getName(), "onRestart");
        super.onRestart();
    }

    @Override
    protected void onStop() {
        LogUtils.i(getName(), "onStop");
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils.i(getName(), "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        LogUtils.i(getName(), "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * Order matters: initActionBar uses the backImg that initViews finds, so the layout must
     * contain R.id.chat_back unless those two methods are overridden.
     */
    protected void init(int resId) {
        setContentView(resId);
        initViews();
        initActionBar();
        initData();
        initListener();
    }

    protected void initViews() {
        titleTv = (TextView) findViewById(R.id.chat_title);
        backImg = (ImageView) findViewById(R.id.chat_back);
    }

    protected void initActionBar() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(getName(), "onDestroy");
        super.onDestroy();
        if (executorService != null && !executorService.isShutdown()) {
            // Interrupts running executor tasks so they do not outlive the screen.
            executorService.shutdownNow();
        }
        // The inner try lets unbindService still run when serviceIsExit throws. The outer catch
        // absorbs unbind failures, such as the connection not being registered.
        try {
            if (vchatExit && vchatAidl != null) {
                try {
                    vchatAidl.serviceIsExit();
                } catch (Exception e) {
                    LogUtils.e(TAG, "serviceIsExit error", e);
                }
            }
            unbindService(vchatServiceConn);
        } catch (Exception e) {
            LogUtils.e(TAG, "unbindService error", e);
        }
        handler.removeCallbacksAndMessages(null);
    }

    public TextView getTitleView() {
        return titleTv;
    }

    /**
     * The title bar's back arrow lands here. Subclasses may override it, and Chat2WebViewCallback
     * also calls it for the web page's back link.
     */
    protected void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.exitAnim(BaseActivity.this);
    }

    @Override
    public void finish() {
        // Every finish through this class plays the exit animation; finishWithoutAnim calls the
        // superclass directly to skip it.
        super.finish();
        ActivityUtils.exitAnim(BaseActivity.this);
    }

    public void finishWithoutAnim() {
        super.finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        ActivityUtils.enterAnim(BaseActivity.this);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch through this activity plays the enter animation after starting, including
        // the settings screen opened from goToSetting.
        super.startActivity(intent);
        ActivityUtils.enterAnim(BaseActivity.this);
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * DefaultServiceConnection calls this hook with true once the first connection yields an
     * interface, or with false when it yields none; it is empty here.
     */
    public void isConnectVChatService(boolean isSuccess) {
    }

    public VChatAidl getVchatAidl() {
        return vchatAidl;
    }

    public void setVchatAidl(VChatAidl vchatAidl) {
        this.vchatAidl = vchatAidl;
    }

    public abstract String getName();

    public abstract String getTAG();

    /**
     * Maps each request code to the permissions it needs and to the settings prompt shown on
     * denial; subclasses may override it with their own table.
     */
    protected Map<Integer, PermissionData> getPermissionData() {
        return PermissionUtil.getPermissionData();
    }

    /**
     * @param requestCode
     * @return true 需要提示用户开启权限<br/>
     * false 权限已开启或不需要开启权限
     */
    public boolean doPermissionAction(int requestCode) {
        // When a request goes out, the answer arrives later through onRequestPermissionsResult.
        // With an empty map or nothing left to ask for, doAfterPermission runs at once with true.
        // For example, if getNeedPermission returns an empty array, no dialog appears,
        // doAfterPermission(code, true) runs and false is returned.
        Map<Integer, PermissionData> perMap = getPermissionData();
        if (perMap != null && perMap.size() > 0) {
            PermissionData permissionData = perMap.get(requestCode);
            String[] neePermissions = permissionData.getNeedPermissions();
            neePermissions = PermissionUtil.getNeedPermission(neePermissions, BaseActivity.this);
            if (neePermissions.length > 0) {
                ActivityCompat.requestPermissions(this, neePermissions, requestCode);
                return true;
            }
        }
        doAfterPermission(requestCode, true);
        return false;
    }

    /**
     * The base handling only reacts to a denial, by showing the settings prompt from the code's
     * PermissionData; subclasses override it to act on a grant.
     */
    protected void doAfterPermission(int requestCode, boolean result) {
        // 不允许
        if (!result) {
            PermissionData permissionData = getPermissionData().get(requestCode);
            goToSetting(permissionData.getToSettingString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<Integer, PermissionData> perMap = getPermissionData();
        if (perMap != null && perMap.size() > 0) {
            boolean isHasAllPer = grantResults.length > 0;
            PermissionData permissionData = perMap.get(requestCode);
            String[] nps = permissionData.getNeedPermissions();
            // Every needed permission is seeded as granted, then overwritten by the actual
            // results. A needed permission missing from the result arrays therefore counts as
            // granted. For example, needing CAMERA and RECORD_AUDIO with only CAMERA denied gives
            // false, and empty result arrays also give false.
            Map<String, Integer> resultMap = new HashMap<>();
            for (String np : nps) {
                resultMap.put(np, PackageManager.PERMISSION_GRANTED);
            }
            for (int i = 0; i < permissions.length; i++) {
                resultMap.put(permissions[i], grantResults[i]);
            }
            for (String np : nps) {
                if (resultMap.get(np) != PackageManager.PERMISSION_GRANTED) {
                    isHasAllPer = false;
                    break;
                }
            }
            doAfterPermission(requestCode, isHasAllPer);
        }
    }

    /**
     * alterString is a string resource id for the message. Confirming opens this app's system
     * details settings page; cancelling only closes the dialog.
     */
    protected void goToSetting(int alterString) {
        AlertDialog.Builder alter = new AlertDialog.Builder(this);
        alter.setMessage(alterString).setPositiveButton(R.string.chat2_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton(R.string.chat2_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    protected <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        try {
            // Before Honeycomb the task runs through AsyncTask's default execute; the activity's
            // pool is used only from Honeycomb on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                task.execute(params);
            } else {
                if (executorService == null || executorService.isShutdown()) {
                    return;
                }
                task.executeOnExecutor(executorService, params);
            }
        } catch (Exception e) {
            // Failures, such as running an AsyncTask that was already executed, are logged rather
            // than thrown.
            Log.e(TAG, "executeTask error " + task, e);
        }
    }

    protected void showToast(final String msg) {
        // Posted to the UI thread so that background tasks can call it; the toast uses the
        // application context.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getApplicationContext(), msg);
            }
        });
    }
}
