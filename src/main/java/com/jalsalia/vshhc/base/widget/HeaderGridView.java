package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView with only the two constructors, adding no behaviour to the platform grid.
 */
public class HeaderGridView extends GridView {
    public HeaderGridView(Context context) { super(context); }
    public HeaderGridView(Context context, AttributeSet attrs) { super(context, attrs); }
}
