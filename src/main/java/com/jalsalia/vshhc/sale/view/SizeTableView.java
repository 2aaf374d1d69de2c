/*
 * Lays out string rows as a horizontally scrolling grid of fixed-size cells, with the first row
 * bold on a title background. setSizeArray passes non-empty input to convert, which finds the
 * longest row. fillBlank pads every row to that length in the caller's own lists, and updateUI
 * adds one TextView per cell in row-major order.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SizeTableView extends HorizontalScrollView{

    private GridLayout mGridLayout;

    private int mRow;

    public SizeTableView(Context context) {
        super(context);
        init();
    }

    public SizeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        setHorizontalScrollBarEnabled(false);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mGridLayout = new GridLayout(getContext());
        mGridLayout.setBackgroundResource(R.drawable.size_table_bg);
        addView(mGridLayout, lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setSizeArray(ArrayList<ArrayList<String>> list) {
        if(list != null && !list.isEmpty()){
            convert(list);
        }
    }

    private void convert(ArrayList<ArrayList<String>> list) {
        // Although it is named row, this holds the longest row length, which becomes the column
        // count; rows of sizes 3, 5 and 4 give 5.
        int row = 0;
        for(ArrayList<String> elem : list) {
            if(row < elem.size()) {
                row = elem.size();
            }
        }

        fillBlank(list, row);

        updateUI(list);
    }

    // Pads every row with empty cells up to the given length
    private void fillBlank(ArrayList<ArrayList<String>> list, int row) {
        // This changes the caller's lists in place; with row = 5, a three-item row gets two ""
        // cells appended.
        for(ArrayList<String> elem : list) {
            if(row > elem.size()) {
                for(int i = row - elem.size(); i > 0; --i) {
                    elem.add("");
                }
            }
        }
    }


    private void updateUI(ArrayList<ArrayList<String>> list) {
        // After padding, every row has the same length, so the first row's size equals the longest
        // row's.
        int column = list.get(0).size();
        mGridLayout.setColumnCount(column);
        mGridLayout.setRowCount(list.size());
        for(int i = 0; i < list.size(); ++i) {
            ArrayList<String> elem = list.get(i);
            for(int j = 0; j < elem.size(); ++j) {
                addItem(i, j, elem.get(j));
            }
        }
    }

    private void addItem(int i, int j, String str) {
        TextView textView = new TextView(getContext());
        textView.setText(str);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.c_333333));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if(i==0){
            // Fake bold draws the header bold without needing a bold typeface.
            textView.getPaint().setFakeBoldText(true);
            textView.setBackgroundResource(R.drawable.share_size_table_title);
        }else{
            textView.setBackgroundResource(R.drawable.size_table_bg);
        }
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        // Every cell is 80 dp wide and half that high, whatever its text; longer text is cut with
        // an ellipsis on one line.
        lp.width = Utils.dip2px(getContext(), 80);
        lp.height = lp.width / 2;
        mGridLayout.addView(textView, lp);
    }

    /**
     * Sample data: a seven-label header and ten rows in which column j holds j+32.
     */
    public static ArrayList<ArrayList<String>> test(){
        ArrayList<ArrayList<String>> sizeList = new ArrayList<ArrayList<String>>();
        ArrayList<String> labelList = new ArrayList<String>();
        labelList.addAll(Arrays.asList("尺码","腰围","胸围","脚长","臀宽","衣长","袖长"));
        sizeList.add(labelList);
        int cellCount = labelList.size();
        for(int i=0;i<10;++i){
            ArrayList<String> cellList = new ArrayList<String>();
            for(int j=0;j<cellCount;++j){
                cellList.add(String.valueOf(j+32));
            }
            sizeList.add(cellList);
        }
        return sizeList;
    }

    public static interface ICreateSizeTableCallBack<T> {
        void call(T data);
    }
}
