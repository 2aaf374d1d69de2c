package com.synerel.vcsp.storage.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's cross-process preferences: values written through the provider's uris read back by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VCSPPreferenceProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(VCSPPreferenceProvider.class, "com.jalsalia.vshhc.vcsp.preferences");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private void write(String key, int type, ContentValues values) {
        values.put("key", key);
        resolver.update(VCSPPreferenceProvider.buildUri("prefs", key, type), values, null, null);
    }

    private Cursor read(String key, int type) {
        return resolver.query(VCSPPreferenceProvider.buildUri("prefs", key, type), null, null, null, null);
    }

    @Test
    public void valuesReadBackByType() {
        ContentValues cv = new ContentValues();
        cv.put("value", "hello");
        write("s", VCSPPreferenceProvider.TYPE_STRING, cv);
        cv = new ContentValues();
        cv.put("value", 42);
        write("i", VCSPPreferenceProvider.TYPE_INT, cv);
        cv = new ContentValues();
        cv.put("value", 7L);
        write("l", VCSPPreferenceProvider.TYPE_LONG, cv);
        cv = new ContentValues();
        cv.put("value", true);
        write("b", VCSPPreferenceProvider.TYPE_BOOLEAN, cv);

        Cursor c = read("s", VCSPPreferenceProvider.TYPE_STRING);
        assertTrue(c.moveToFirst());
        assertEquals("hello", c.getString(c.getColumnIndex("value")));
        c = read("i", VCSPPreferenceProvider.TYPE_INT);
        assertTrue(c.moveToFirst());
        assertEquals(42, c.getInt(c.getColumnIndex("value")));
        c = read("l", VCSPPreferenceProvider.TYPE_LONG);
        assertTrue(c.moveToFirst());
        assertEquals(7L, c.getLong(c.getColumnIndex("value")));
        c = read("b", VCSPPreferenceProvider.TYPE_BOOLEAN);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(c.getColumnIndex("value")));
    }

    @Test
    public void absentAndRemovedKeysGiveNoRow() {
        assertFalse(read("none", VCSPPreferenceProvider.TYPE_STRING).moveToFirst());
        ContentValues cv = new ContentValues();
        cv.put("value", "x");
        write("gone", VCSPPreferenceProvider.TYPE_STRING, cv);
        resolver.delete(VCSPPreferenceProvider.buildUri("prefs", "gone", VCSPPreferenceProvider.TYPE_STRING), null, null);
        assertFalse(read("gone", VCSPPreferenceProvider.TYPE_STRING).moveToFirst());
    }

    @Test
    public void severalKeysAtOnceAndAllEntries() {
        ContentValues cv = new ContentValues();
        cv.put("size", 2);
        cv.put("key_0", "on");
        cv.put("value_0", true);
        cv.put("key_1", "off");
        cv.put("value_1", false);
        Uri uri = VCSPPreferenceProvider.buildUri("flags", "stringmap", VCSPPreferenceProvider.TYPE_STRING_MAP);
        assertEquals(2, resolver.update(uri, cv, null, null));

        Cursor all = resolver.query(VCSPPreferenceProvider.buildUri("flags", "1", VCSPPreferenceProvider.TYPE_ALL), null, null, null, null);
        java.util.Set<String> rows = new java.util.HashSet<String>();
        while (all.moveToNext()) {
            rows.add(all.getString(0));
        }
        assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("on^true", "off^false")), rows);
    }
}
