/*
 * Vertical LinearLayoutManager that measures the visible children after every layout pass and
 * reports positions whose height is new or has changed. heightMap stores the last height seen for
 * each adapter position and keeps entries for positions that have scrolled off screen. A listener,
 * if one is set, receives each reported position and its height.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 可以获取列表中可见子view高度的layoutManager
 */
public class ChildHeightLayoutManager extends LinearLayoutManager {

    /**
     * Keyed by adapter position, not by view, so after items move a stored height belongs to
     * whatever item held that position before.
     */
    Map<Integer, Integer> heightMap = new HashMap<>();
    private OnHeightChangeListener onHeightChangeListener;

    public ChildHeightLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * After each layout pass, reports any index whose height differs from the last recorded value
     * or was never seen. Both start and end are included.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int start = findFirstVisibleItemPosition();
        int end = findLastVisibleItemPosition();
        // Both find methods return -1 when nothing is visible, and this guard then skips the loop.
        if (start >= 0 && end >= 0 && end >= start) {
            for (int i = start; i <= end; i++) {
                //遍历屏幕可见区域内的view
                if (findViewByPosition(i) == null) continue;
                int height = findViewByPosition(i).getHeight();
                boolean contains = heightMap.containsKey(i);
                // The null check comes first so a missing entry is never unboxed. The stored
                // Integer is then unboxed and compared with the int height by value.
                boolean sameHeight = heightMap.get(i) != null && heightMap.get(i) == height;
                if (!contains || !sameHeight) {
                    // 高度发生变化了，可以做一些自己的处理
                    if (onHeightChangeListener != null) {
                        onHeightChangeListener.onHeightChange(i, height);
                    }
                }
                // The height is stored on every pass, changed or not, so each height is reported
                // once until it changes again.
                heightMap.put(i, height);
            }
        }
    }

    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        this.onHeightChangeListener = listener;
    }

    public interface OnHeightChangeListener {
        /**
         * @param child 子view的索引位置，
         * @param height 当前高度
         */
        void onHeightChange(int child, int height);
    }
}
