/*
 * A ViewPager that can set its starting page without going through setCurrentItem.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class DefaultPositionViewPager extends ViewPager {

    public DefaultPositionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setDefaultItem(int position) {
        try {

            // Writes ViewPager's private mCurItem field by reflection, so no scroll or page-change
            // callback runs. If the field lookup or write fails, the error is printed and the
            // current item stays unchanged.
            Class c = Class.forName(ViewPager.class.getName());
            Field field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(this, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
