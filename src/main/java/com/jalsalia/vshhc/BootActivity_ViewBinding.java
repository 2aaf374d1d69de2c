/*
 * Binds four BootActivity view fields to views found by ID, and clears them again on unbind. The
 * one-argument constructor searches the activity's whole window, so the layout must already be set
 * when it runs.
 */
package com.jalsalia.vshhc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BootActivity_ViewBinding implements Unbinder {
    private BootActivity target;

    public BootActivity_ViewBinding(BootActivity target) {
        // The decor view is the top of the window hierarchy, so any content set with
        // setContentView is reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    public BootActivity_ViewBinding(BootActivity target, View source) {
        this.target = target;

        target.mADImage = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'mADImage'", ImageView.class);
        target.mBootBg = Utils.findRequiredView(source, R.id.boot_bg, "field 'mBootBg'");
        target.mSkipBtn = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'mSkipBtn'", TextView.class);
        target.mSkipBtnLayout = Utils.findRequiredViewAsType(source, R.id.skip_btn_layut, "field 'mSkipBtnLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BootActivity target = this.target;
        // Because target is nulled below, calling unbind a second time fails here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mADImage = null;
        target.mBootBg = null;
        target.mSkipBtn = null;
        target.mSkipBtnLayout = null;
    }
}
