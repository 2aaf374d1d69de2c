/*
 * Keeps a context and a file name and passes both, with the key, to VCSPPrefAccessor on every get
 * and set. Nothing is cached here, so each read returns whatever is stored at that moment.
 */
package com.synerel.vcsp.storage.impl;

import android.content.Context;

/**
 * One preferences file, read and written through VCSPPreferenceProvider so that every process
 * of the app sees the same values.
 */
public class VCSPVipPreference {

    private final Context context;
    /**
     * Names the preferences file that every get and set targets.
     */
    private final String xmlName;

    public VCSPVipPreference(Context context, String xmlName) {
        // Keeping the application context means this object does not hold an activity alive; the
        // passed context is used only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.xmlName = xmlName;
    }

    public String getPrefString(String key, String defaultValue) {
        return VCSPPrefAccessor.getString(context, xmlName, key, defaultValue);
    }

    public long getPrefLong(String key, long defaultValue) {
        return VCSPPrefAccessor.getLong(context, xmlName, key, defaultValue);
    }

    public boolean getPrefBoolean(String key, boolean defaultValue) {
        return VCSPPrefAccessor.getBoolean(context, xmlName, key, defaultValue);
    }

    public int getPrefInt(String key, int defaultValue) {
        return VCSPPrefAccessor.getInt(context, xmlName, key, defaultValue);
    }

    public void setPrefString(String key, String value) {
        VCSPPrefAccessor.setString(context, xmlName, key, value);
    }

    public void setPrefLong(String key, long value) {
        VCSPPrefAccessor.setLong(context, xmlName, key, value);
    }

    public void setPrefBoolean(String key, boolean value) {
        VCSPPrefAccessor.setBoolean(context, xmlName, key, value);
    }

    public void setPrefInt(String key, int value) {
        VCSPPrefAccessor.setInt(context, xmlName, key, value);
    }
}
