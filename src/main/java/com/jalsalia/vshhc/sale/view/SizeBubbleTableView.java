/*
 * Renders a list of string rows as a horizontally scrolling grid of single-line cells, with the
 * first row styled as a header, and gives every cell in a column the width of that column's widest
 * cell. setSizeArray hands non-empty input to convert, which builds a rectangular array sized by
 * the header row and allocates the per-column width and cell arrays. updateUI then rebuilds the
 * grid through addItem, which measures each cell and records the column maximum, and only after
 * all cells exist does resizeTextView apply those widths. onMeasure caps the scroll view's own
 * width.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

public class SizeBubbleTableView extends HorizontalScrollView{

    private GridLayout mGridLayout;

    /**
     * Every cell's TextView indexed by [row][column]; addItem fills it and resizeTextView reads
     * it, and convert replaces it for each new table.
     */
    private TextView[][] items;

    /**
     * Widest measured cell width in pixels for each column, built up by addItem; convert allocates
     * a fresh zeroed array so widths from an earlier table cannot carry over.
     */
    private int[] textWidth;

    public SizeBubbleTableView(Context context) {
        super(context);
        init();
    }

    public SizeBubbleTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        setHorizontalScrollBarEnabled(false);

        // WRAP_CONTENT lets the grid grow wider than the scroll view, which is what makes
        // horizontal scrolling possible.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mGridLayout = new GridLayout(getContext());
        addView(mGridLayout, lp);
    }

    /**
     * A null or empty list is ignored, so whatever table was shown before stays on screen.
     */
    public void setSizeArray(ArrayList<ArrayList<String>> list) {
        if(list != null && !list.isEmpty()) {
            convert(list);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("SizeBubbleTableView", "measure width = " + MeasureSpec.getSize(widthMeasureSpec));
        // The cap is the screen width minus the pixel value Utils.dip2px gives for 28.5.
        int maxWidth = Utils.getScreenWidth(getContext()) - Utils.dip2px(getContext(), 28.5f);
        int realWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Only the size is lowered and the mode is kept; for example, an offer of 1080 px with a
        // cap of 1000 px makes the scroll view measure as if it had been offered 1000 px.
        if(realWidth > maxWidth) {
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
            super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void convert(ArrayList<ArrayList<String>> list) {
        int row = list.size();
        // The header row decides the number of columns
        int column = list.get(0).size();

        String[][] data = new String[row][column];

        // Missing cells and null or empty cells become "", and cells past the header length are
        // dropped; with a three-column header, the row ["S"] becomes ["S","",""].
        for(int indexRow = 0; indexRow < row; ++indexRow){
            ArrayList<String> rowList = list.get(indexRow);
            for(int indexColumn = 0; indexColumn < column; ++indexColumn){
                if(indexColumn <= rowList.size() - 1){
                    data[indexRow][indexColumn] = TextUtils.isEmpty(rowList.get(indexColumn)) ? "" : rowList.get(indexColumn);
                }else{
                    data[indexRow][indexColumn] = "";
                }
            }
        }

        textWidth = new int[column];

        items = new TextView[row][column];

        updateUI(data);
    }

    private void updateUI(String[][] data) {
        int column = data[0].length;
        // Removing old views first keeps cells from a previous table from mixing with the new row
        // and column counts.
        mGridLayout.removeAllViews();
        mGridLayout.setColumnCount(column);
        mGridLayout.setRowCount(data.length);

        for(int i=0; i<data.length; ++i){
            for(int j=0; j<data[i].length; ++j){
                addItem(i, j, data[i][j]);
            }
        }
        // Widths can only be applied after every row has been added, because a column's maximum is
        // final only once its last cell has been measured.
        resizeTextView();
        System.out.println("气泡控件渲染完毕");
    }

    private void resizeTextView() {
        if(items == null){
            return;
        }

        for(int i=0;i<items.length;++i){
            for(int j=0;j<items[i].length;++j){
                TextView obj = items[i][j];
                // The cast holds because addItem attaches every cell with GridLayout.LayoutParams.
                GridLayout.LayoutParams lp = (GridLayout.LayoutParams) obj.getLayoutParams();
                lp.width = textWidth[j];
                obj.setLayoutParams(lp);
            }
        }
    }

    /**
     * Builds one cell, measures its natural width to update that column's maximum in textWidth,
     * and adds it to the grid in row-major order, which GridLayout uses to place it.
     */
    private void addItem(int row, int column, String str) {
        int horizontalPadding = Utils.dip2px(getContext(), 6f);
        int verticalPadding = Utils.dip2px(getContext(), 2.5f);
        int commonPadding = Utils.dip2px(getContext(), 1.5f);
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Header cells get grey 8.5 text and an underline background, with a left line on every
        // column but the first; body cells get white 10 text, a left line except in column 0, and
        // smaller vertical padding.
        if (row == 0) {
            if (column == 0) {
                textView.setBackgroundResource(R.drawable.bg_line_under);
            } else {
                textView.setBackgroundResource(R.drawable.bg_line_under_left);
            }
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding ,verticalPadding);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(8.5f);
        } else {
            if (column != 0) {
                textView.setBackgroundResource(R.drawable.bg_line_left);
            }
            textView.setPadding(horizontalPadding, commonPadding, horizontalPadding, commonPadding);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setTextSize(10f);
        }
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.setGravity(Gravity.CENTER);
        // measure(0,0) passes UNSPECIFIED specs, so the measured width is the text's full
        // single-line width plus padding, before any column width is applied.
        textView.measure(0,0);
        textWidth[column] = Math.max(textView.getMeasuredWidth(), textWidth[column]);
        mGridLayout.addView(textView, layoutParams);

        items[row][column] = textView;
    }

    /**
     * Sample data: a seven-label header and ten rows in which column j holds j+32, so each row
     * reads 32 through 38.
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
