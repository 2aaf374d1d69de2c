/*
 * Wraps a single View in its own application-level window owned by the WindowManager. The window
 * floats at an absolute offset from the top-left corner and never takes focus. Callers set the
 * content view and geometry, then call show(): it attaches the view on first use, and after that
 * it only pushes layout params that have changed. hide() only makes the view GONE and keeps it
 * attached, while dismiss() removes it. mViewAttached, mChanged and mShown track whether the
 * window exists, whether its params differ from what the WindowManager last received, and whether
 * the last show() succeeded.
 */
package com.synerel.vcsp.common.ui.floatcamare;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

class FloatView implements DialogInterface {

    private final int TYPE = WindowManager.LayoutParams.TYPE_APPLICATION;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;

    private View mView;
    /**
     * Set by the setters only when x, y, width or height actually change; show() clears it after
     * pushing the params, so a show() with no changes skips updateViewLayout.
     */
    private boolean mChanged = false;
    private boolean mViewAttached = false;
    private boolean mShown = false;

    public FloatView(Context context) {
        mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = TYPE;
        mLayoutParams.format = PixelFormat.TRANSPARENT;
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Not focusable; touches outside the view go to the windows behind it
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public View getContentView() {
        return mView;
    }

    public FloatView setContentView(View view) {
        // Only a different view that is already attached gets removed; passing the same view, or
        // any view before the first show(), just replaces the reference and resets mShown.
        if(mViewAttached && mView != null && mView.equals(view) == false) {
            try {
                mWindowManager.removeViewImmediate(mView);
            } catch(Exception e) {
                VCSPCameraView.logWarn(e);
            }
            mViewAttached = false;
        }
        mView = view;
        mShown = false;
        return this;
    }

    public boolean hide() {
        if(mView == null) {
            return false;
        }
        // The window stays attached, so a later show() skips addView and only makes the view
        // visible again.
        mView.setVisibility(View.GONE);
        mShown = false;
        return true;
    }

    public boolean show() {
        if(mView == null) {
            return false;
        }
        try {
            if(mViewAttached == false) {
                mWindowManager.addView(mView, mLayoutParams);
                mViewAttached = true;
            } else if(mChanged) {
                mWindowManager.updateViewLayout(mView, mLayoutParams);
            }
            mChanged = false;
            mShown = true;
            mView.setVisibility(View.VISIBLE);
            return true;
        } catch(Exception e) {
            VCSPCameraView.logWarn(e);
            return false;
        }
    }

    public boolean isShowing() {
        return mShown && mView != null && mView.getVisibility() == View.VISIBLE;
    }

    public Point getLocation() {
        return new Point(mLayoutParams.x, mLayoutParams.y);
    }

    public FloatView setLocation(int x, int y) {
        // Once true it stays true until show() succeeds, so several setter calls between shows add
        // up to one update.
        mChanged = mChanged || (mLayoutParams.x != x || mLayoutParams.y != y);
        mLayoutParams.x = x;
        mLayoutParams.y = y;
        return this;
    }

    public int getWidth() {
        return mLayoutParams.width;
    }

    public FloatView setWidth(int w) {
        mChanged = mChanged || mLayoutParams.width != w;
        mLayoutParams.width = w;
        return this;
    }

    public int getHeight() {
        return mLayoutParams.height;
    }

    public FloatView setHeight(int h) {
        mChanged = mChanged || mLayoutParams.height != h;
        mLayoutParams.height = h;
        return this;
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // After a successful removal the view reference is dropped, so show() returns false until
        // setContentView supplies a view again; if removal throws, the view stays attached and
        // referenced.
        if(mViewAttached && mView != null) {
            try {
                mWindowManager.removeViewImmediate(mView);
                mViewAttached = false;
                mView = null;
                mChanged = false;
            } catch(Exception e) {
                VCSPCameraView.logWarn(e);
            }
        }
        mShown = false;
    }
}
