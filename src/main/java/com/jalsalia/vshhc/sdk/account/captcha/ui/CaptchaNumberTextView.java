/*
 * Renders a number as a small circular badge bitmap with white text, by laying out this view
 * off-screen and copying its drawing cache.
 */
package com.jalsalia.vshhc.sdk.account.captcha.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;

public class CaptchaNumberTextView extends AppCompatTextView {
    int textColor = Color.WHITE;

    int strokeColor = Color.WHITE;
    float strokeWidth = 0;
    int soildColor = Color.parseColor("#2C85ED");

    public CaptchaNumberTextView(Context context) {
        super(context);

        // Converts 0.5 dp to pixels for the current screen density.
        strokeWidth = Utils.dp2px(context, 0.5f);

        setGravity(Gravity.CENTER);
        setTextSize(11);
        setTextColor(textColor);
        setBackgroundResource(R.drawable.shape_circle_blue_conner_white);
    }

    /**
     * Measuring with UNSPECIFIED gives the view its natural size for the text, and layout at the
     * origin makes the cache that size. createBitmap copies the cache before destroyDrawingCache
     * frees it, so the returned bitmap stays valid.
     */
    public Bitmap getBitmap(String text) {
        setText(text);

        setDrawingCacheEnabled(true);
        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(widthMS, heightMS);

        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();

        return bitmap;
    }
}
