/*
 * Draws a small label as a picture that can be placed inside other text. The constructor fixes the
 * size, padding, colours and background. getSpan sets the text, measures and lays out the view at
 * its natural size, copies its drawing cache into a bitmap and wraps that bitmap in an ImageSpan.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.session.common.utils.Utils;

public class LabelTextView extends AppCompatTextView {

    public LabelTextView(Context context) {
        super(context);

        setTextSize(10);
        setPadding(Utils.dp2px(context, 3.5f), Utils.dp2px(context, 0.5f), Utils.dp2px(context, 3.5f), Utils.dp2px(context, 1));
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.bg_shape_dd2628_3);
    }

    public ImageSpan getSpan(String text) {
        setText(text);

        setDrawingCacheEnabled(true);

        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // The bitmap is copied before destroyDrawingCache, so the span keeps its image and the
        // view can be reused for the next label.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();

        return new ImageSpan(getContext(), bitmap);
    }
}
