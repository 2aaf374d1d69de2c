/*
 * Describes each runtime permission group the app asks for and drives a request flow around it.
 * Each constant carries a display title, an operation label, a description, dialog text, the
 * platform permission names and a PermissionGetter. requestPermission first asks that getter
 * whether the group is granted, then picks one of three dialogs from the system rationale flag and
 * a per-constant "denied before" flag kept through PermissionStoreUtils. The settings dialog opens
 * the app's system details page under SettingPageRequestCode, so the hosting Activity's result
 * handler can recheck afterwards.
 */
package com.jalsalia.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.jalsalia.vshhc.mine.permission.NoticePermissionGetter;
import com.jalsalia.vshhc.mine.permission.PermissionGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public  enum  PermissionModel{
    CAMERA("相机", "拍照","为您提供扫一扫、拍摄照片用于扫描二维码、上传照片、客服沟通","花海仓需申请相机权限以便您能通过扫一扫、拍摄照片实现扫描二维码、上传照片、客服沟通服务。拒绝或取消授权不影响使用其他服务。",new String[] {Manifest.permission.CAMERA},true),
    ALBUM("相册","存储","便于您使用该功能上传您的照片/图片，用于更换头像、 客服沟通功能","花海仓需申请相册权限以便您能通过上传照片/图片实现扫描二维码、更换头像、客服沟通服务。拒绝或取消授权不影响使用其他服务。",new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},true),
    /**
     * NOTICE lists no permission names and has its own getter, so match never returns it and
     * getSettingPermissions leaves it out.
     */
    NOTICE("消息通知","消息","品牌优惠、活动促销、商品有货马上提醒您，快来开启消息通知吧~","品牌优惠、活动促销、商品有货马上提醒您，快来开启消息通知吧~",new String[] {},new NoticePermissionGetter(null),false),
    ;
    /**
     * Request code passed to startActivityForResult when the settings page opens; compare it in
     * onActivityResult.
     */
    public final static int SettingPageRequestCode = 10101;
    public static String PERMISSION_STORE="hhc_permission_store";
    private String title;
    private String operator;
    private String desription;
    private String dialogText;
    /**
     * The constructor replaces this with Arrays.asList, a fixed-size list backed by the array, so
     * add or remove on it throws UnsupportedOperationException.
     */
    private List<String> permissions = new ArrayList<>();
    private PermissionGetter permissionGetter;

    private boolean showInSetting=true;

    PermissionModel(String title, String operator, String desription, String dialogText, String[] permissions, PermissionGetter permissionGetter, boolean showInSetting) {
        this.setTitle(title);
        this.setOperator(operator);
        this.setDesription(desription);
        setPermissions(Arrays.asList(permissions));
        setPermissionGetter(permissionGetter);
        setShowInSetting(showInSetting);
        setDialogText(dialogText);
    }

    /**
     * Used by constants with ordinary runtime permissions: the getter is built from the same
     * names, so checking and requesting cover exactly the listed names.
     */
    PermissionModel(String title, String operator, String desription,String dialogText, String[] permissions, boolean showInSetting) {
        this(title,operator,desription,dialogText,permissions,new PermissionGetter(Arrays.asList(permissions)),showInSetting);
    }

    /**
     * Keeps declaration order; with the current constants this yields CAMERA then ALBUM.
     */
    public static List<PermissionModel> getSettingPermissions() {
        List<PermissionModel> permissions = new ArrayList<>();
        for (PermissionModel permission : PermissionModel.values()) {
            if (permission.showInSetting)
                permissions.add(permission);
        }
        return permissions;
    }

    /**
     * Linear scan that returns the first constant listing the name, e.g. WRITE_EXTERNAL_STORAGE
     * gives ALBUM; an unknown name or null gives null.
     */
    public static PermissionModel match(String permission) {
        for (PermissionModel permissionModel : PermissionModel.values())
            for (String s : permissionModel.getPermissions()) {
                if (s.equals(permission)) {
                    return permissionModel;
                }
            }
        return null;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getDesription() {
        return desription;
    }

    public void setDesription(String desription) {
        this.desription = desription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The callback fires only when the group is already granted or after the system request
     * returns; both settings-page branches and any dismissed dialog never call it.
     */
    public void requestPermission(Context context, PermissionGetter.OnGrantCallback callback) {
        if (checkPermission(context)) {
            callback.onGrant(true);
            return;
        }
        // The context is cast to Activity here, so a non-Activity context throws
        // ClassCastException once the group is not yet granted.
        if (shouldShowRequestPermissionRationale((Activity) context)) {
            new AppCompatDialogBuilder(context).message("未获得" + title + "使用权限，无法正常使用" + operator + "功能，请您在应用设置总打开权限")
                    .leftBtn("拒绝", null)
                    .rightBtn("去打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoSystemSettingPage((Activity) context);
                        }
                    }).builder().show();
        } else if(PermissionStoreUtils.getPermissionDefine(context,"Permission_"+name())) {
            new AppCompatDialogBuilder(context).message("未获得" + title + "使用权限，无法正常使用" + operator + "功能，请您在应用设置总打开权限")
                    .leftBtn("拒绝", null)
                    .rightBtn("去打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoSystemSettingPage((Activity) context);
                        }
                    }).builder().show();
        }else {
            // First-time path: explain why the permission is needed, and run the real request only
            // if the user taps the right button.
            new AppCompatDialogBuilder(context).title("花海仓需要申请" + title + "权限").message(dialogText)
                    .leftBtn("取消", null)
                    .rightBtn("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionGetter.requestPermission(context, permissions, new PermissionGetter.OnGrantCallback() {
                                public void onGrant(boolean granted) {
                                    // Recording the denial here is what routes the next call to
                                    // the settings dialog instead of asking again.
                                    if (!granted)
                                        PermissionStoreUtils.savePermissionDefine(context, "Permission_" + name(), true);
                                    callback.onGrant(granted);
                                }

                            });
                        }
                    }).builder().show();
        }
    }

    /**
     * True if any listed permission needs a rationale; the OR short-circuits, so once one is true
     * the rest are not queried, and an empty list gives false.
     */
    public boolean shouldShowRequestPermissionRationale(Activity activity) {
        boolean result = false;
        for (String permission : permissions) {
            result = result || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return result;
    }

    public boolean checkPermission(Context context) {
        return permissionGetter.checkPermission(context, permissions);
    }

    public PermissionGetter getPermissionGetter() {
        return permissionGetter;
    }

    public void setPermissionGetter(PermissionGetter permissionGetter) {
        this.permissionGetter = permissionGetter;
    }

    public boolean isShowInSetting() {
        return showInSetting;
    }

    public void setShowInSetting(boolean showInSetting) {
        this.showInSetting = showInSetting;
    }

    public String getDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    /**
     * Opens the app details page for this package; any exception from building or starting the
     * intent is printed and swallowed, so the caller gets no sign that nothing opened.
     */
    public void gotoSystemSettingPage(Activity context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivityForResult(intent, SettingPageRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
