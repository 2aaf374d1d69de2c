/*
 * Describes each permission group the app asks for: a title, a description for the settings list,
 * dialog text, the Android permission names, and the PermissionGetter that checks and requests
 * them. requestPermission is the entry point. It shows an explanation dialog unless the permission
 * is already granted, then requests through the getter. When a denied permission can no longer be
 * prompted, it falls back to the system app-details page. getSettingPermissions feeds the settings
 * list, and match maps one permission name back to its group.
 */
package com.jalsalia.vshhc.mine.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.synerel.sdk.customui.dialog.CustomDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum  PermissionModel {
    CAMERA("相机","为您提供扫一扫、拍摄照片用于扫描二维码、上传照片、客服沟通","花海仓需申请相机权限以便您能通过扫一扫、拍摄照片实现扫描二维码、上传照片、客服沟通服务。拒绝或取消授权不影响使用其他服务。",new String[]{Manifest.permission.CAMERA},true),
    ALBUM("相册","便于您使用该功能上传您的照片/图片，用于更换头像、 客服沟通功能","花海仓需申请相册权限以便您能通过上传照片/图片实现扫描二维码、更换头像、客服沟通服务。拒绝或取消授权不影响使用其他服务。",new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},true),
    /**
     * NOTICE has no runtime permission names, so its rationale check is always false and its
     * getter answers from the notification setting.
     */
    NOTICE("消息通知","品牌优惠、活动促销、商品有货马上提醒您，快来开启消息通知吧~","品牌优惠、活动促销、商品有货马上提醒您，快来开启消息通知吧~",new String[0],new NoticePermissionGetter(null),false),
    ;
    /**
     * Each enum constant is a single shared instance, so any setter call changes the value for
     * every user of that constant.
     */
    private List<String> permissions = new ArrayList<>();
    private String desription;
    private String dialogText;
    private String title;
    private PermissionGetter permissionGetter;
    private boolean showInSetting  = true;


    /**
     * Request code passed to startActivityForResult when the app-details page is opened, so the
     * Activity can recognise that return in onActivityResult.
     */
    public static final int SettingPageRequestCode = 10101;

    PermissionModel(String title,String description,String dialogText, String[] Str,PermissionGetter getter,boolean showInSetting){
       setTitle(title);
       setDesription(description);
       // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
       // getPermissions() throws UnsupportedOperationException.
       setPermissions(Arrays.asList(Str));
       setPermissionGetter(getter);
       setShowInSetting(showInSetting);
       setDialogText(dialogText);
    }

    PermissionModel(String title,String description,String dialogText, String[] str,boolean showInSetting){
        // The default getter checks and requests these same permission names as runtime
        // permissions.
        this(title,description,dialogText,str,new PermissionGetter(Arrays.asList(str)),showInSetting);
    }

    /**
     * Returns, in declaration order, the constants whose showInSetting is true. With the current
     * constants that is CAMERA, then ALBUM.
     */
    public static List<PermissionModel> getSettingPermissions(){
        List<PermissionModel> list = new ArrayList<>();

        for (PermissionModel model:PermissionModel.values() ){

            if (model.isShowInSetting() ){
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Returns the first constant whose list contains the name. For example, WRITE_EXTERNAL_STORAGE
     * gives ALBUM, and an unknown or null name gives null.
     */
    public static PermissionModel match(String permissionName){
        for (PermissionModel e : PermissionModel.values() ){

            for (String name:e.getPermissions() ){
                if (name.equals(permissionName)) return e;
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

    public void setDesription(String description) {
        this.desription = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * context is cast to Activity, so it must be one. The left cancel button has no listener, so
     * cancelling never calls callback.
     */
    public void requestPermission(Context context,final PermissionGetter.OnGrantCallback callback){

        // A true rationale means the user denied once without blocking further prompts, so this
        // dialog goes straight to a new request with the caller's callback.
        if (shouldShowRequestPermissionRationale((Activity) context)){
            new CustomDialogBuilder(context).title("花海仓需要申请"+title +"权限").text(dialogText)
                    .leftBtn("取消",null)
                    .rightBtn("去设置",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    permissionGetter.requestPermission(context,permissions,callback);
                }
            }).show();
        }else {

            // When the permission is already granted, every dialog is skipped and true is reported
            // at once.
            if (checkPermission(context)){
                callback.onGrant(true);
            }else {
                new CustomDialogBuilder(context).title("花海仓需要申请"+title +"权限").text(dialogText)
                        .leftBtn("取消", null)
                        .rightBtn("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //申请权限
                                permissionGetter.requestPermission(context, permissions, new PermissionGetter.OnGrantCallback() {
                                    @Override
                                    public void onGrant(boolean isGrant) {
                                        // Denied with no rationale after a request means the
                                        // system will not prompt again. In that case the user is
                                        // sent to the app-details page, and callback is not called
                                        // in that branch.
                                        if (isGrant || shouldShowRequestPermissionRationale((Activity) context)){
                                            callback.onGrant(isGrant);
                                        }else {
                                            //跳转
                                            gotoSystemSettingPage((Activity) context);
                                        }

                                    }
                                });
                            }
                        }).show();
            }

        }
    }


    /**
     * True if any permission needs a rationale. Once the result is true, later permissions are not
     * queried, and an empty list gives false.
     */
    public boolean shouldShowRequestPermissionRationale(Activity activity){
        boolean result = false;
        for (String permission:permissions ){
            result = result || ActivityCompat.shouldShowRequestPermissionRationale(activity,permission);
        }
        return result;
    }

    /**
     * Delegates to the getter, so NOTICE uses the notification setting while the other constants
     * use runtime grants.
     */
    public boolean checkPermission(Context context){
        return permissionGetter.checkPermission(context,permissions);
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
     * Opens the system app-details screen for this package. Failures, such as no activity handling
     * the intent, are printed and swallowed so the caller continues.
     */
    public void gotoSystemSettingPage(Activity activity){
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent,SettingPageRequestCode);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
