/*
 * Single-method contract through which an implementer hands over the View to use for refreshing.
 */
package com.jalsalia.vshhc.base.widget.PullToNext;

import android.view.View;

/**
 * 自定义刷新界面接口
 */
public interface CustomRefrechView {
    View offerRefreshView();
}
