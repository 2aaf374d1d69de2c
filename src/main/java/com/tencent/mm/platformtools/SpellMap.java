/*
 * Maps a char to a spelling through its GBK bytes. getKey packs the bytes into an int, getByKey
 * splits it back into lead and trail byte, and spellGet range-checks them before the native
 * lookup. Keys below 65536 return the char itself.
 */
package com.tencent.mm.platformtools;

import java.io.UnsupportedEncodingException;

public class SpellMap {
    public static String getSpell(char c) {
        int key = getKey(c);
        if (key < 65536) {
            return "" + c;
        } else {
            String data = getByKey(key, c);
            if (data == null)
                return null;

            // When the entry holds several comma-separated spellings, only the first is used.
            String[] uni = data.split(",");
            if (uni != null && uni.length >= 2)
                return uni[0];

            return data;
        }
    }

    private static int getKey(char c) {
        if (c <= 128)
            return c;

        byte[] chars = null;
        try {
            chars = String.valueOf(c).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }

        if (chars == null || chars.length > 2 || chars.length <= 0) {
            return 0;
        }
        if (chars.length == 1) {
            return chars[0];
        }
        // Adding 256 makes the signed bytes unsigned, so bytes 0xB0, 0xA1 give (0xB0 << 16) +
        // 0xA1, which is always at least 65536.
        return ((256 + chars[0]) << 16) + (256 + chars[1]);
    }

    private static String getByKey(int key, char c) {
        int h, l;
        h = key >> 16;
        l = key % 256;
        return spellGet(h, l);
    }

    // Only characters inside the GBK lead/trail byte ranges are looked up in the native table.
    private static String spellGet(int h, int l) {
        if (h >= 0x81 && h <= 0xfd) {
            if (l >= 0x3f && l <= 0xfe) {
                // Indices are offsets from the lowest lead byte (0x81) and trail byte (0x3f), so
                // the example above gives 47 and 98.
                return spellGetJni(h - 0x81, l - 0x3f);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static native String spellGetJni(int h, int l);
}
