/*
 * Holds app, user, push, network, location and device attributes as public String fields for
 * statistics parameters; the constructor fills only the four operating-system fields from
 * android.os.Build, and every other field stays null until a caller assigns it.
 */
package com.synerel.sdk.statistics.param;

import android.os.Build;

public class ClientParam extends BaseParam {
    public String app_name;
    public String app_version;
    public String idfv;
    public String userid;
    public String vipruid;
    public String push_flag;
    public String device_token;
    public String apn;

    public String screen_resolution;
    public String longitude;
    public String latitude;

    public String opsystem = "android";
    public String opsystem_version;
    public String phone_model;
    public String factory;

    public String start_from;

    public String warehouse;

    public String service_providers;

    public String source_channel;

    public String campain_id;

    public String app_create_time;

    public String app_source;

    public String user_group;

    public String user_class;


    public ClientParam() {
        this.opsystem = "android";
        this.opsystem_version = Build.VERSION.RELEASE;
        // Lower-cased with the default locale, so this value can differ in case from Build.MODEL,
        // while factory keeps Build.BRAND unchanged.
        this.phone_model = Build.MODEL.toLowerCase();
        this.factory = Build.BRAND;
    }
}
