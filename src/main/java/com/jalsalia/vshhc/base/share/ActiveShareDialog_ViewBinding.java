/*
 * Binds the share dialog to its layout. It stores the ad view and the reward view on the dialog,
 * and sends clicks on four views to matching dialog methods. The binder keeps its own references
 * to the four clickable views so that unbind can detach their listeners after clearing the
 * dialog's two fields. A second unbind throws.
 */
package com.jalsalia.vshhc.base.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.SalesAdvansGifView;

public class ActiveShareDialog_ViewBinding implements Unbinder {
    private ActiveShareDialog target;
    private View viewRule;
    private View viewCancel;
    private View viewWx;
    private View viewWxCircle;

    /**
     * There is no one-argument form, so the caller must pass the view to search. A missing ID or a
     * wrong widget type makes Utils throw, and the quoted description appears in the message.
     */
    public ActiveShareDialog_ViewBinding(final ActiveShareDialog target, View source) {
        this.target = target;

        target.advansGifView = Utils.findRequiredViewAsType(source, R.id.share_active_ad, "field 'advansGifView'", SalesAdvansGifView.class);
        // This one view is stored as btnReward and also gets the onClickRule listener, which is
        // why the description names both.
        viewRule = Utils.findRequiredView(source, R.id.share_active_rule, "field 'btnReward' and method 'onClickRule'");
        target.btnReward = viewRule;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable
        // runs on the main thread, so a fast double tap reaches onClickRule once.
        viewRule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule();
            }
        });
        // The cancel, wx and wxCircle views are held only by this binder, not by the dialog, so
        // only the binder can reach them for cleanup.
        viewCancel = Utils.findRequiredView(source, R.id.share_active_btn_cancel, "method 'onClickCancel'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        viewWx = Utils.findRequiredView(source, R.id.share_active_wx, "method 'onClickWx'");
        viewWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWx();
            }
        });
        viewWxCircle = Utils.findRequiredView(source, R.id.share_active_pyq, "method 'onClickWxCircle'");
        viewWxCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWxCircle();
            }
        });
    }

    @Override
    public void unbind() {
        ActiveShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advansGifView = null;
        target.btnReward = null;

        // Each listener is removed before its reference is dropped. The anonymous listener
        // captured the dialog, so afterwards the view no longer points at it.
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewWxCircle.setOnClickListener(null);
        viewWxCircle = null;
    }
}
