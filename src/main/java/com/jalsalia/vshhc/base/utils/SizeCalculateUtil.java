/*
 * Reads image dimensions from strings of the form width*height, such as 750*1334. getWidth and
 * getHeight each parse one side and return 0 for anything they cannot read, while getImageSize
 * parses both and returns null instead.
 */
package com.jalsalia.vshhc.base.utils;

import android.text.TextUtils;

import com.jalsalia.vshhc.mine.model.model.ImageSize;

public class SizeCalculateUtil {

    /**
     * Parses everything after the first "*": 750*1334 gives 1334, while 750* and 1*2*3 (whose tail
     * 2*3 is not a number) give 0.
     */
    public static int getHeight(String info) {
        if(TextUtils.isEmpty(info)) {
            return 0;
        }

        if (!info.contains("*")) {
            return 0;
        }

        int heightIndex = info.indexOf("*") + 1;

        if(heightIndex >= info.length()) {
            return 0;
        } else {
            try {
                String height = info.substring(heightIndex);
                return Integer.parseInt(height);
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Parses everything before the first "*": 750*1334 gives 750, and *1334 gives 0 because the
     * empty text fails to parse.
     */
    public static int getWidth(String info) {
        if(TextUtils.isEmpty(info)) {
            return 0;
        }

        if (!info.contains("*")) {
            return 0;
        }

        int widthIndex = info.indexOf("*");
        if(widthIndex >= info.length()) {
            return 0;
        } else {
            try {
                String height = info.substring(0, widthIndex);
                return Integer.parseInt(height);
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
    /**
     * Splits on every "*" and uses the first two parts, so 1*2*3 gives 1 by 2. 750* gives null:
     * split drops the trailing empty part, reading index 1 throws, and the catch returns null.
     */
    public static ImageSize getImageSize(String info) {
        if(TextUtils.isEmpty(info) || !info.contains("*")) {
            return null;
        }

        try {
            String[] tmpArr = info.split("\\*");
            int width = Integer.parseInt(tmpArr[0]);
            int height = Integer.parseInt(tmpArr[1]);
            ImageSize imageSize = new ImageSize(width, height);
            return imageSize;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
