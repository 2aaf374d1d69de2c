/*
 * Wraps MotionEventCompat's coordinate lookups so that any exception, such as one for an
 * out-of-range pointer index, yields 0 instead; a real coordinate of 0 looks the same.
 */
package com.jalsalia.vshhc.base.utils;

import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

public class VSMotionEventCompat {

    public static float getX(MotionEvent event,
                             int pointerIndex){
        float res = 0f;
        try {
            res = MotionEventCompat.getX(event, pointerIndex);
        }catch(Exception e){
            // 出错时返回 0
        }
        return res;
    }

    public static float getY(MotionEvent event,
                             int pointerIndex){
        float res = 0f;
        try {
            res = MotionEventCompat.getY(event, pointerIndex);
        }catch(Exception e){
            // 出错时返回 0
        }
        return res;
    }
}
