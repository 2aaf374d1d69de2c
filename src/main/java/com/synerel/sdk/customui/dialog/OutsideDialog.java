/*
 * A Dialog that hands outside taps and the back key to a single listener instead of just
 * cancelling, and passes that listener the View supplied at construction. Outside taps count only
 * when the constructor's cancelable flag is true and the dialog is showing.
 */
package com.synerel.sdk.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideDialog extends Dialog {

    boolean isCancelable;

    View view;

    public OutsideDialog(Context context, int themeResId, boolean isCancelable, View view) {
        super(context, themeResId);
        this.isCancelable = isCancelable;
        this.view = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Either ACTION_OUTSIDE or an ACTION_UP outside the decor bounds qualifies. Without a
        // listener, the event falls through to the Dialog's default handling.
        if (isCancelable()
                && isShowing()
                && ((event.getAction() == MotionEvent.ACTION_UP
                && isOutOfBounds(getContext(), event))
                || (event.getAction() == MotionEvent.ACTION_OUTSIDE))
        ) {
            if (onOutsideClickListener != null) {
                onOutsideClickListener.onClick(getView());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, even with no listener, so it never dismisses the dialog by
        // itself. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onOutsideClickListener != null) {
                onOutsideClickListener.onClick(getView());
            }
            return true;
        }
        return false;
    }

    /**
     * 检测用户手指的点击位置是否在对话框的外面
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow() != null ? getWindow().getDecorView() : null;
        if (decorView == null) {
            return false;
        }
        // Slop widens the bounds: with slop 16 and decor width 1080, x = 1100 is outside (1100 >
        // 1096), but x = -10 is not (-10 >= -16).
        return (x < -slop) || (y < -slop)
                || (x > decorView.getWidth() + slop)
                || (y > decorView.getHeight() + slop);
    }

    /**
     * 点击外部触发监听
     */
    private View.OnClickListener onOutsideClickListener;

    public void setOnOutsideClickListener(View.OnClickListener onOutsideClickListener) {
        this.onOutsideClickListener = onOutsideClickListener;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    private View getView() {
        return view;
    }
}
