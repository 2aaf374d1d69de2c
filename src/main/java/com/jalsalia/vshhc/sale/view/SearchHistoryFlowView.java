/*
 * Shows search-history keywords as tappable chips in a flow layout, limited to two rows until the
 * user expands it. setData copies the records, then measureItem inflates and measures each chip
 * offscreen and, through checkIsFull, counts how many leading chips fit in two screen-wide rows
 * while leaving room on the second row for an expand chip. refreshView then adds that many chips,
 * or all of them once expanded, plus the expand chip when collapsed and overflowing. Chip taps
 * pass the keyword to the registered OnItemClickListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.FlowLayout;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.jalsalia.vshhc.sale.model.SearchListDataTypeModel;

import java.util.ArrayList;

public class SearchHistoryFlowView extends FlowLayout {
    /**
     * Expand chip, inflated anew by each setData; tapping it toggles isExpand, and checkIsFull
     * reads its measured width, so it must be measured before any chip is checked.
     */
    View expendView;

    public SearchHistoryFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 展开
     */
    private boolean isExpand = false;

    /**
     * 是否超出两行
     */
    private boolean twoLineFull = false;
    /**
     * Private copy of the data passed to setData, so later changes to the caller's list don't
     * reach this view.
     */
    private ArrayList<SearchListDataTypeModel> list = new ArrayList<>();

    /**
     * Number of leading items that fit in the collapsed two rows; refreshView shows this many
     * while collapsed.
     */
    private int maxItemCount;

    public void setData(ArrayList<SearchListDataTypeModel> list) {
        this.list.clear();
        if(list!=null){
            this.list.addAll(list);
        }

        // Reset before measuring, so new data doesn't keep the overflow flag from earlier data.
        twoLineFull = false;
        maxItemCount = this.list.size();
        expendView = LayoutInflater.from(getContext()).inflate(R.layout.search_item_keyword_expand,
                null);
        expendView.setOnClickListener((v)-> {
            setExpand(!isExpand);
        });

        measureItem();
        refreshView();

    }

    /**
     * 测量子项数量
     */
    private void measureItem() {
        try {
            // Starts at zero so an empty list shows no chips and a failure partway through keeps
            // only the chips counted so far.
            maxItemCount = 0;
            int widths[] = new int[2];
            boolean isFulls[] = new boolean[2];
            if (list.isEmpty()) {
                return;
            }
            // 第二行需要给展开按钮留出位置，先测量它的宽度
            expendView.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Each chip is inflated with the same layout and text that refreshView uses, so its
            // unconstrained measured width matches the chip added later.
            for (int i = 0; i < list.size(); i++) {
                SearchListDataTypeModel model = list.get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.search_item_keyword_hot, null);
                TextView textView = (TextView) itemView
                        .findViewById(R.id.tv_item_keyword);
                textView.setText(((HistoryRecord)model.getData()).getKeyWord());
                itemView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredWidth = itemView.getMeasuredWidth();
                System.out.println("history width = " + measuredWidth);
                // The first chip that does not fit ends the loop and is not counted; it and every
                // chip after it stay hidden while collapsed.
                if (checkIsFull(measuredWidth, widths, isFulls)) {
                    twoLineFull = true;
                    break;
                } else {
                    maxItemCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When measuring throws, the chips not yet counted are treated as overflow so the
            // expand chip still appears.
            if (maxItemCount < list.size()) {
                twoLineFull = true;
            }
        }
    }

    /**
     * 累加子项宽度，判断放入该子项后是否已超出两行
     */
    private boolean checkIsFull(int itemWidth, int[] widths, boolean[] isFulls) {
        // Each row's running width in widths[] grows by the chip width plus one gap. Example, if
        // 15dp is 45px on a 1080px display: the row limit is 990; 300px chips fill row one to 1035
        // after three, the fourth opens row two at 345, and with a 120px expand chip row two
        // allows 825, so the fifth brings it to 690 and the sixth overflows, returning true.
        int gap = AndroidUtils.dip2px(getContext(), 15);
        int containerWidth = AndroidUtils.getDisplayWidth() - 2 * gap;//width要减掉先头位置的间隔
        if (!isFulls[0]) {//第一行
            if (widths[0] + itemWidth <= containerWidth) {
                widths[0] = widths[0] + itemWidth + gap;// 放得下，趋势判断
            } else {
                // The chip that breaks row one moves to row two without a check against row two's
                // narrower limit.
                isFulls[0] = true;//一行放不下。
                widths[1] = widths[1] + itemWidth + gap;
            }
        } else if (!isFulls[1]) {//第二行
            if (widths[1] + itemWidth <= containerWidth - gap
                    - expendView.getMeasuredWidth()) {
                widths[1] = widths[1] + itemWidth + gap;// 放得下，趋势判断
            } else {
                isFulls[1] = true;//最后多放个提示。
            }
        }
        return isFulls[1];
    }

    /**
     * 刷新界包含数据
     */
    private void refreshView() {
        removeAllViews();
        if(list==null){
            return;
        }
        SearchListDataTypeModel model;
        // Only models of type 0 with a non-empty keyword become chips, so fewer chips than the
        // loop count may be added.
        for (int i = 0; i < (isExpand ? list.size() : maxItemCount); i++) {
            model = list.get(i);
            if(model.getType() == 0) {
                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.search_item_keyword_hot, null);
                TextView textView = (TextView) itemView
                        .findViewById(R.id.tv_item_keyword);
                final String keyWord=((HistoryRecord)model.getData()).getKeyWord();
                if(!TextUtils.isEmpty(keyWord)) {
                    textView.setText(((HistoryRecord) model.getData()).getKeyWord());
                    // The listener captures the final keyword and reads onItemClickListener at tap
                    // time, so a listener set after setData still receives taps.
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(keyWord);
                            }
                        }
                    });
                    addView(itemView);
                }
            }
        }
        // The expand chip is added last and only while collapsed; once expanded nothing here
        // collapses the view again except setExpand(false).
        if (!isExpand && twoLineFull) {
            addView(expendView);
        }
    }

    /**
     * Rebuilds the children from the stored list and maxItemCount without measuring again.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        refreshView();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String keyWord);
    }


}
