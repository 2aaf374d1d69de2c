package com.jalsalia.vshhc.base.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a font from the app's assets on a text view (e.g. the price font "font/flower.ttf"). Each
 * font is loaded once; a font the assets do not hold leaves the view's own typeface.
 */
public class FontHelper {

    private static final Map<String, Typeface> sFonts = new HashMap<>();

    public static void applyFont(Context context, TextView textView, String fontPath) {
        if (context == null || textView == null) {
            return;
        }
        Typeface typeface;
        synchronized (sFonts) {
            typeface = sFonts.get(fontPath);
            if (typeface == null && !sFonts.containsKey(fontPath)) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                } catch (RuntimeException e) {
                    typeface = null;
                }
                sFonts.put(fontPath, typeface);
            }
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
