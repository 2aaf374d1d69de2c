/*
 * Gives one UUID per app install: the first call derives it and stores it in the SDK's
 * preferences, and later calls read the stored string back.
 */
package com.synerel.vcsp.common.mid;

import android.content.Context;
import android.provider.Settings;

import com.synerel.vcsp.common.utils.VCSPCommonPreferencesUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device id: made once from the Android id (a random one when that is missing) and kept.
 */
public class VCSPDeviceUuidFactory {
    private static final String KEY = "vcsp_device_uuid";

    /**
     * Synchronized so that two first calls in one process don't both derive and store a value; a
     * stored string that isn't a valid UUID makes UUID.fromString throw.
     */
    public static synchronized UUID getDeviceUuid(Context context) {
        String stored = VCSPCommonPreferencesUtils.getStringByKey(context, KEY);
        if (stored != null) {
            return UUID.fromString(stored);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes makes a name-based UUID, so the same Android id always gives the same
        // UUID, even after the stored value is lost.
        UUID uuid = androidId != null
                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                : UUID.randomUUID();
        VCSPCommonPreferencesUtils.addConfigInfo(context, KEY, uuid.toString());
        return uuid;
    }
}
