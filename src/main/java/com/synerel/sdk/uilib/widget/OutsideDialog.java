/*
 * A Dialog that sends taps outside its window, and the back key, to one click listener, passing it
 * the view supplied at construction. onTouchEvent counts an up event beyond the decor view's edges
 * (widened by the window touch slop), or an ACTION_OUTSIDE event, as an outside tap. That check
 * applies only when the cancelable flag given to the constructor is true and the dialog is
 * showing. onKeyDown consumes back presses whether or not a listener is set.
 */
package com.synerel.sdk.uilib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 点击弹窗外部响应
 *
 */
public class OutsideDialog extends Dialog {

    private View.OnClickListener onOutsideClickListener;

    boolean isCancelable;

    View getView;

    public OutsideDialog(Context context, int themeResId, boolean isCancelable, View getView) {
        super(context, themeResId);

        this.isCancelable = isCancelable;
        this.getView = getView;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCancelable() && isShowing() &&
                ((event.getAction() == MotionEvent.ACTION_UP && isOutOfBounds(getContext(), event)) ||
                        event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
            if (onOutsideClickListener != null) {
                onOutsideClickListener.onClick(getView());
                // The event is consumed only when a listener exists; otherwise it falls through to
                // Dialog's own touch handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (onOutsideClickListener != null) {
                onOutsideClickListener.onClick(getView());
            }
            return true;
        }

        return false;
    }
    
    
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Example: with a slop of 8 px and a decor view 300 px wide, x = 305 still counts as
        // inside and x = 309 as outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow() != null ? getWindow().getDecorView() : null;
        // With no window there is nothing to measure against, so the touch counts as inside.
        if (decorView == null)
            return false;
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth()+slop))
                || (y > (decorView.getHeight()+slop));
    }

    public void setOnOutsideClickListener(View.OnClickListener onOutsideClickListener) {
        this.onOutsideClickListener = onOutsideClickListener;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    private View getView() {
        return getView;
    }

}
