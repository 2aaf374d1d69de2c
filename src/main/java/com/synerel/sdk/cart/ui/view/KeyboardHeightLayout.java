/*
 * Resizes this LinearLayout to the height of the on-screen keyboard. init adds a global layout
 * listener to the activity's decor view. On each layout pass the listener subtracts the bottom of
 * the visible window frame from the root view's height, and when the result is non-zero it stores
 * it, sets the layout's height to it and reports it. The view observes the activity lifecycle so
 * it can remove the same listener on destroy.
 */
package com.synerel.sdk.cart.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class KeyboardHeightLayout extends LinearLayout implements LifecycleObserver {
    /**
     * Stays -1 until the first non-zero measurement, then holds the most recent non-zero height.
     */
    int keyboardHeight = -1;

    public KeyboardHeightLayout(Context context) {
        super(context);
        init(context);
    }

    public KeyboardHeightLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The context must be an AppCompatActivity; any other context makes the cast throw
     * ClassCastException.
     */
    public void init(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;
        activity.getLifecycle().addObserver(this);
        layoutListener = () -> {
            Activity activity1 = (Activity) getContext();
            Rect r = new Rect();
            //获取当前界面可视部分

            activity1.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = activity1.getWindow().getDecorView()
                    .getRootView().getHeight();

            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数

            int kb = screenHeight - r.bottom;
            System.out.println("keyboard height debug =  Size: " + kb);

            // A zero difference, which means no keyboard is showing, is skipped, so the view keeps
            // the last keyboard height instead of collapsing. For example, a root height of 2340
            // and a visible bottom of 1500 give 840.
            if(kb != 0) {
                keyboardHeight = kb;
                // The height is written into the existing params, and they are assigned back so
                // that a new layout pass is requested.
                getLayoutParams().height = kb;
                setLayoutParams(getLayoutParams());
                if (onGetKeyboardHeightListener != null) {
                    onGetKeyboardHeightListener.onGetHeight(kb);
                }
            }
        };
        activity.getWindow().getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnGetKeyboardHeightListener(OnGetKeyboardHeightListener onGetKeyboardHeightListener) {
        this.onGetKeyboardHeightListener = onGetKeyboardHeightListener;
    }

    private OnGetKeyboardHeightListener onGetKeyboardHeightListener;

    /**
     * Removes the same listener instance that init added, so the decor view stops calling it after
     * the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        ((Activity) getContext()).getWindow().getDecorView()
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);
    }

    public interface OnGetKeyboardHeightListener{
        void onGetHeight(int height);
    }
}
