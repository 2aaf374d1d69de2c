/*
 * Checks and requests Android runtime permissions for a fixed list, and subclasses can replace
 * both steps. Checks ask ContextCompat about each permission. Requests go through RxPermissions,
 * and the result either comes back as an Observable or goes to an OnGrantCallback. Requests need a
 * FragmentActivity that has not been destroyed as the context.
 */
package com.jalsalia.vshhc.mine.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PermissionGetter {

    public interface OnGrantCallback{
        void onGrant(boolean isGrant);
    }

    private List<String> permissions ;

    public PermissionGetter(List<String> permissions){
        this.permissions = permissions;
    }

    public PermissionGetter(String permission){
        this.permissions = new ArrayList<>();
        this.permissions.add(permission);
    }

    /**
     * Throws if the list is empty. After the single-string constructor it returns that string.
     */
    protected String getPermission(){
        return permissions.get(0);
    }

    /**
     * ANDs together the check for each permission, so one denial gives false. An empty list gives
     * true because the result starts true.
     */
    public boolean checkPermission(Context context, List<String> permissions){
        boolean result = true;
        for (String permission:permissions ){
            result &= checkPermission(context,permission);
        }
        return result;
    }

    private boolean checkPermission(Context context, String permission){
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty list completes at once with no item. A context that is not an Activity, or
     * an Activity that is destroyed, yields an error. Otherwise the context is cast to
     * FragmentActivity, so any other Activity type throws ClassCastException.
     */
    public Observable<Boolean> requestPermission(Context context,List<String> permissions){
        if (permissions != null && !permissions.isEmpty() ){
            if (context instanceof Activity && ! ((Activity) context).isDestroyed()){
                return new RxPermissions((FragmentActivity) context).request(permissions.toArray(new String[permissions.size()]));
            }else {
                return Observable.error(new Exception("Activity 已被销毁"));
            }
        }else {
            return Observable.empty();
        }
    }

    /**
     * Wraps the single permission in a list and calls the list overload, so a subclass override of
     * that overload also handles this call.
     */
    public void requestPermission(Context context,String permission, OnGrantCallback callback){
        List<String> list = new ArrayList<>();
        list.add(permission);

        requestPermission(context,list,callback);
    }

    /**
     * When the list is null, the context is not an Activity, or the Activity is destroyed, nothing
     * is requested and the callback is never called. RxPermissions emits one combined result, true
     * only when every permission is granted. A stream error is reported to the callback as false.
     */
    public void requestPermission(Context context,List<String> permissions, final OnGrantCallback callback){
        if (permissions != null && context instanceof Activity && ! ((Activity) context).isDestroyed()){
            new RxPermissions((FragmentActivity) context).request(permissions.toArray(new String[permissions.size()])).subscribe((granted ->{
                if (callback != null){
                    callback.onGrant(granted);
                }
            }), e -> {
                if (callback != null){
                    callback.onGrant(false);
                }
            });
        }
    }
}
