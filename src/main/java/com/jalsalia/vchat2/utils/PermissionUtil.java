package com.jalsalia.vchat2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.jalsalia.vchat2.R;
import com.jalsalia.vchat2.bean.PermissionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The permissions of each chat request code: 0 choose a photo, 1 take a photo, 3 speak, 4 open
 * the chat.
 */
public class PermissionUtil {

    public static Map<Integer, PermissionData> getPermissionData() {
        Map<Integer, PermissionData> map = new HashMap<>();
        map.put(0, new PermissionData(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, R.string.chat2_permission_storage));
        // The photo goes to the app's own cache through a content URI, which needs no storage permission.
        map.put(1, new PermissionData(new String[]{Manifest.permission.CAMERA}, R.string.chat2_permission_camera));
        map.put(3, new PermissionData(new String[]{Manifest.permission.RECORD_AUDIO}, R.string.chat2_permission_audio));
        map.put(4, new PermissionData(new String[]{Manifest.permission.READ_PHONE_STATE}, R.string.chat2_permission_phone));
        return map;
    }

    /** Those of the permissions not granted yet. */
    public static String[] getNeedPermission(String[] permissions, Activity activity) {
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        return need.toArray(new String[0]);
    }
}
