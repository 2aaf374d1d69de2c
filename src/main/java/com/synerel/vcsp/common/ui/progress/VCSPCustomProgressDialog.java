/*
 * A cancelable, centered dialog that shows a spinning ring and an optional text label. Showing it
 * starts the ring's animation, and dismissing it stops the animation before closing. Any exception
 * raised there is caught and printed so it does not reach the caller.
 */
package com.synerel.vcsp.common.ui.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synerel.vcsp.common.ui.R;

public class VCSPCustomProgressDialog extends Dialog {
    private TextView title;
    private VCSPRoundLoadingView clockLoadingView = null;

    public VCSPCustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public void init() {
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.vcsp_roundloadingdialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        clockLoadingView = findViewById(R.id.roundProgressBar);
        title = findViewById(R.id.progress_text);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // The label is made visible on every call, even when title is null.
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        try {
            clockLoadingView.cancel();
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // The ring starts only after the window is up, so if super.show throws, the animator
            // is never started.
            clockLoadingView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 有意不调用父类实现
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
