/*
 * Single-method callback that takes an Android MotionEvent and returns a boolean.
 */
package com.jalsalia.vshhc.base.interfaces;

import android.view.MotionEvent;

public interface MyTouchListener {
	boolean onTouchEvent(MotionEvent event);

}
