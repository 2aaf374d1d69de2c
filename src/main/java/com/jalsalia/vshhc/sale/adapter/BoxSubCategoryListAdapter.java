/*
 * Binds rows of box categories, each with an optional section title and up to three category
 * cells, to a ListView whose adapter is an AbstractSlideExpandableListAdapter, possibly wrapped in
 * a HeaderViewListAdapter. A click on a cell goes through dealClickEvent, which uses
 * mLastOpenParent and mLastOpenChild to decide whether to collapse the open row, switch cells
 * inside it, or expand a new row. It then sets that cell's isShow flag and may fetch sizes.
 * requestSize loads size strings into the shared mSizeList and fills the row's GridView, setting
 * its height from the row count. setOnItemExpandCollapseListener and every open or close path
 * reach the expandable adapter through mListView, so they need it set first.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.widget.boxview.AbstractSlideExpandableListAdapter;
import com.jalsalia.vshhc.sale.model.request.CategorySizeParam;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class BoxSubCategoryListAdapter extends BaseAdapter implements AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener {
    /**
     * Position of the expanded row, or -1 when none; set by onExpand and reset by onCollapse,
     * closeBox and the toggle case of dealClickEvent.
     */
    private int mLastOpenParent = -1;
    /**
     * Which cell (1, 2 or 3) of the open row is selected, or -1; with mLastOpenParent it lets
     * dealClickEvent tell a repeat click on the same cell from a click on a sibling cell.
     */
    private int mLastOpenChild = -1;

    /**
     * Row view found two levels above the last clicked cell; closeBox clears its arrows and text
     * selection.
     */
    View mLastView = null;
    /**
     * Holds the cell type (1 to 3) of the last open or switch, not a list position.
     */
    int mLastPosition = -1;

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<BoxCategoryModel> mData;
    private ListView mListView;
    private String mCategoryThreeId;
    /**
     * Replaced by a new instance on each successful size response; a holder built before any
     * response receives null here.
     */
    private BoxSubCategorySizeAdapter BoxSubCategorySizeAdapter;
    /**
     * One list for all rows: each successful requestSize clears and refills it before handing it
     * to a new size adapter.
     */
    private final List<String> mSizeList = new ArrayList<>();
    /**
     * Sizes chosen by the caller, kept by reference; when non-empty, cell 1 of each row is drawn
     * as preselected, and the list goes to every size adapter.
     */
    private final List<String> mSelectedList;

    /**
     * listView must be the ListView that will hold the expandable adapter, since castAdapter
     * reaches it only through this reference.
     */
    public BoxSubCategoryListAdapter(Context context, ArrayList<BoxCategoryModel> data, String categoryThreeId, List<String> selectedList, ListView listView) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mData = data;
        this.mListView = listView;
        this.mCategoryThreeId = categoryThreeId;
        this.mSelectedList = selectedList;
    }

    /**
     * 折叠列表
     */
    public void closeBox() {
        // Clears the open row and cell and every isShow flag, asks the expandable adapter to
        // collapse its open item, then clears arrows and text selection in the last clicked row,
        // if any.
        mLastOpenParent = -1;
        mLastOpenChild = -1;
        setAllCategoryHide();
        closeLastOpen();
        if (mLastView != null) {
            hideAllArrow(mLastView);
            hideAllTxt(mLastView);
        }
    }

    /**
     * Registers this adapter for expand and collapse callbacks; with no adapter on mListView yet,
     * castAdapter returns null and this call throws.
     */
    public void setOnItemExpandCollapseListener() {
        AbstractSlideExpandableListAdapter adapter = castAdapter();
        adapter.setItemExpandCollapseListener(this);
    }

    private void closeLastOpen() {
        AbstractSlideExpandableListAdapter adapter = castAdapter();
        adapter.collapseLastOpen();
    }

    /**
     * Expands a row by performing a click on its toggle button, so the expandable adapter runs its
     * own opening logic; without a toggle button nothing happens.
     */
    private void openItem(View view) {
        AbstractSlideExpandableListAdapter adapter = castAdapter();
        if (adapter.getExpandToggleButton(view) != null) {
            adapter.getExpandToggleButton(view).performClick();
        }
    }

    /**
     * With header or footer views the ListView wraps its adapter in a HeaderViewListAdapter, so
     * the inner adapter is taken out before the cast; any other adapter type makes the cast throw
     * ClassCastException.
     */
    private AbstractSlideExpandableListAdapter castAdapter() {
        ListAdapter adapter = mListView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            return (AbstractSlideExpandableListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (AbstractSlideExpandableListAdapter) adapter;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of an exception.
        if (mData == null || position >= mData.size()) {
            return null;
        }

        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an entry when mData is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row builds a holder; the holder tags the view with itself, which
        // is how a recycled convertView hands its holder back.
        GridHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.box_category_item, parent, false);
            holder = new GridHolder(convertView, BoxSubCategorySizeAdapter);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        if (position > mData.size()) {
            return convertView;
        }
        // A null entry returns the view untouched, so a recycled row keeps whatever it showed
        // before.
        final BoxCategoryModel data = mData.get(position);
        if (data == null) {
            return convertView;
        }
        // Section header rule: row 0 shows its title when it has one; a later row shows it when
        // the previous row has no title or a different one. Example: titles A, A, B give headers
        // at rows 0 and 2 only; an empty title always hides the header.
        if (position == 0) {
            if (!TextUtils.isEmpty(data.title)) {
                holder.getLinearLayout().setVisibility(View.VISIBLE);
                holder.getTitle().setText(data.title);
            } else {
                holder.getLinearLayout().setVisibility(View.GONE);
            }
        } else if (position > 0 && !TextUtils.isEmpty(data.title)) {
            BoxCategoryModel lastInfo = mData.get(position - 1);
            if (lastInfo != null && !TextUtils.isEmpty(lastInfo.title)) {
                if (lastInfo.title.equals(data.title)) {
                    holder.getLinearLayout().setVisibility(View.GONE);
                } else {
                    holder.getLinearLayout().setVisibility(View.VISIBLE);
                    holder.getTitle().setText(data.title);
                }
            } else {
                holder.getLinearLayout().setVisibility(View.VISIBLE);
                holder.getTitle().setText(data.title);
            }
        } else {
            holder.getLinearLayout().setVisibility(View.GONE);
        }


        // A missing or empty message makes cell 1 INVISIBLE, so it still takes its space, and
        // removes its listener so a recycled cell does not react to clicks.
        if (data.message1 == null || TextUtils.isEmpty(data.message1.message)) {
            holder.getFrameLayout1().setVisibility(View.INVISIBLE);
            holder.getFrameLayout1().setOnClickListener(null);
        } else {
            // Clears arrows and selection left by a recycled row before binding; the position is
            // stored under the cell's own id so the listener reads the current position when
            // clicked.
            hideAllArrow(holder.getFrameLayout1());
            hideAllTxt(holder.getFrameLayout1());
            holder.getTextView1().setText(data.message1.message);
            holder.getFrameLayout1().setVisibility(View.VISIBLE);
            holder.getFrameLayout1().setTag(R.id.item_category_grid_layout1, position);

            holder.getFrameLayout1().setOnClickListener(new FrameLayoutListener1(holder.gridView, data.message1.message));
            // With a preselection, cell 1 is drawn selected with its arrow on every bind, whatever
            // the open state is.
            if (mSelectedList != null && mSelectedList.size() > 0) {
                holder.getFrameLayout1().setVisibility(View.VISIBLE);
                holder.getArrow1().setVisibility(View.VISIBLE);
                holder.getTextView1().setSelected(true);

                final GridHolder finalHolder = holder;
                // After 500 ms, re-applies the preselected state to cell 1 through the normal
                // click path when no cell is open yet. isFrist is false, so no size request is
                // made. The position is read from the tag when the task runs, not when it is posted.
                FlowerApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped once any row or cell is open, so a choice made during the delay
                        // is not replaced by the preselection.
                        if (mLastOpenParent != -1 || mLastOpenChild != -1) {
                            return;
                        }
                        int tag = (Integer) finalHolder.getFrameLayout1().getTag(R.id.item_category_grid_layout1);
                        dealClickEvent(finalHolder.getFrameLayout1(), finalHolder.gridView, tag, 1, R.id.arrow1, data.message1.message, R.id.text1, false);
                    }
                }, 500 );
            }
        }

        // Cells 2 and 3 bind like cell 1 but without the preselection step, each with its own tag
        // key and listener class.
        if (data.message2 == null || TextUtils.isEmpty(data.message2.message)) {
            holder.getFrameLayout2().setVisibility(View.INVISIBLE);
            holder.getFrameLayout2().setOnClickListener(null);
        } else {
            hideAllArrow(holder.getFrameLayout2());
            hideAllTxt(holder.getFrameLayout2());
            holder.getTextView2().setText(data.message2.message);
            holder.getFrameLayout2().setVisibility(View.VISIBLE);
            holder.getFrameLayout2().setTag(R.id.item_category_grid_layout2, position);
            holder.getFrameLayout2().setOnClickListener(new FrameLayoutListener2(holder.gridView , data.message2.message));
        }

        if (data.message3 == null || TextUtils.isEmpty(data.message3.message)) {
            holder.getFrameLayout3().setVisibility(View.INVISIBLE);
            holder.getFrameLayout3().setOnClickListener(null);
        } else {
            hideAllArrow(holder.getFrameLayout3());
            hideAllTxt(holder.getFrameLayout3());
            holder.getTextView3().setText(data.message3.message);
            holder.getFrameLayout3().setVisibility(View.VISIBLE);
            holder.getFrameLayout3().setTag(R.id.item_category_grid_layout3, position);
            holder.getFrameLayout3().setOnClickListener(new FrameLayoutListener3(holder.gridView, data.message3.message));
        }

        return convertView;
    }

    @Override
    public void onExpand(View itemView, int position) {
        // Only the row is recorded here; dealClickEvent sets mLastOpenChild itself before opening.
        mLastOpenParent = position;
    }

    @Override
    public void onCollapse(View itemView, int position) {
        // Clears the open state along with the arrows and text selection found under itemView's
        // parent.
        mLastOpenParent = -1;
        mLastOpenChild = -1;
        hideAllArrow((View) itemView.getParent());
        hideAllTxt((View) itemView.getParent());
    }

    /**
     * Searches for all three arrow ids under parentView, so it works on a whole row or a single
     * cell; ids not found are skipped, and INVISIBLE keeps each arrow's space.
     */
    private void hideAllArrow(View parentView) {
        if (parentView != null) {
            if (parentView.findViewById(R.id.arrow1) != null) {
                parentView.findViewById(R.id.arrow1).setVisibility(View.INVISIBLE);
            }
            if (parentView.findViewById(R.id.arrow2) != null) {
                parentView.findViewById(R.id.arrow2).setVisibility(View.INVISIBLE);
            }
            if (parentView.findViewById(R.id.arrow3) != null) {
                parentView.findViewById(R.id.arrow3).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Unselects the three cell texts; the selected state marks the chosen cell and is set again by
     * showTxt.
     */
    private void hideAllTxt(View parentView) {
        if (parentView != null) {
            if (parentView.findViewById(R.id.text1) != null) {
                parentView.findViewById(R.id.text1).setSelected(false);
            }
            if (parentView.findViewById(R.id.text2) != null) {
                parentView.findViewById(R.id.text2).setSelected(false);
            }
            if (parentView.findViewById(R.id.text3) != null) {
                parentView.findViewById(R.id.text3).setSelected(false);
            }
        }
    }

    /**
     * Shows the arrow with the given id under parentView; a null parent or missing id does
     * nothing.
     */
    private void showArrow(View parentView, int id) {
        if (parentView != null) {
            if (parentView.findViewById(id) != null) {
                parentView.findViewById(id).setVisibility(View.VISIBLE);
            }
        }
    }

    private void showTxt(View parentView, int id) {
        if (parentView != null) {
            if (parentView.findViewById(id) != null) {
                parentView.findViewById(id).setSelected(true);
            }
        }
    }

    /**
     * 设置所有展开的item隐藏
     */
    private void setAllCategoryHide() {
        // Clears isShow on every cell of every row; after dealClickEvent, showSubContent sets it
        // again for the one chosen cell, so at most one flag is true.
        for (BoxCategoryModel model : mData) {
            if (model.message1 != null) {
                model.message1.isShow = false;
            }
            if (model.message2 != null) {
                model.message2.isShow = false;
            }
            if (model.message3 != null) {
                model.message3.isShow = false;
            }
        }
    }

    /**
     * 处理列表点击事件
     *
     * @param clickedView    被点击的View
     * @param gridView       尺码列表
     * @param parentPosition 被点击View所在的Position
     * @param childType      被点击View所在布局的Type
     * @param showArrowId    需要展示的箭头ID
     * @param contentName    被点击项的文字内容
     * @param showTextId     需要展示的文字ID
     * @param isFrist        是否请求尺码数据
     */
    private void dealClickEvent(View clickedView, GridView gridView, final int parentPosition, int childType, int showArrowId, final String contentName, int showTextId, boolean isFrist) {
        // The row view sits two parents above the clicked cell; it is kept in mLastView so
        // closeBox can clear it later.
        View parentView = (View) clickedView.getParent().getParent();
        mLastView = parentView;
        setAllCategoryHide();
        // Case one, a toggle: the same cell of the open row is clicked again, so the row collapses
        // and both markers go back to -1. Example: with row 2 cell 1 open, clicking row 2 cell 3
        // takes case two and sets the child to 3; clicking row 2 cell 3 again lands here.
        if (mLastOpenParent == parentPosition && mLastOpenChild == childType) {
            closeLastOpen();
            hideAllArrow((View) ((View) clickedView.getParent()).getParent());
            hideAllTxt((View) ((View) clickedView.getParent()).getParent());

            mLastOpenChild = -1;
            mLastOpenParent = -1;
            return;
        }

        // Case two: a different cell of the already open row. The row stays expanded while the
        // arrow, selection, isShow flag and size content move to the new cell.
        if (mLastOpenParent != -1 && mLastOpenParent == parentPosition) {
            if (mLastOpenParent == parentPosition && mLastOpenChild != childType) {
                hideAllArrow((View) ((View) clickedView.getParent()).getParent());
                hideAllTxt((View) ((View) clickedView.getParent()).getParent());

                mLastOpenChild = childType;
                showArrow((View) ((View) clickedView.getParent()).getParent(), showArrowId);
                showTxt((View) ((View) clickedView.getParent()).getParent(), showTextId);
                showSubContent(gridView, parentPosition, childType, isFrist);
                mLastPosition = childType;
            }
            return;
        }

        // Case three: no row open, or another row open. The child is set before openItem so the
        // open state is complete, then this row is expanded via its toggle and the cell is marked.
        mLastOpenChild = childType;
        openItem((View) ((View) clickedView.getParent()).getParent());
        showArrow((View) ((View) clickedView.getParent()).getParent(), showArrowId);
        showTxt((View) ((View) clickedView.getParent()).getParent(), showTextId);
        showSubContent(gridView, parentPosition, childType, isFrist);
        mLastPosition = childType;
    }

    /**
     * Marks the chosen cell's isShow flag and, only when isFirst is true, fetches sizes for this
     * row's grid; a child type outside 1 to 3 marks nothing.
     */
    private void showSubContent(GridView gridView, int position, int childType, boolean isFirst) {
        if (mData != null && position <= mData.size()) {
            BoxCategoryModel parentData = mData.get(position);
            switch (childType) {
                case 1:
                    parentData.message1.isShow = true;
                    break;
                case 2:
                    parentData.message2.isShow = true;
                    break;
                case 3:
                    parentData.message3.isShow = true;
                    break;
            }
            if (isFirst) {
                requestSize(gridView, true);
            }
        }
    }

    /**
     * Each listener keeps its row's grid and label; the row position is read from the view tag at
     * click time.
     */
    private class FrameLayoutListener1 implements View.OnClickListener {
        GridView gridView;
        String name;

        public FrameLayoutListener1(GridView gridView, String name) {
            this.gridView = gridView;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag(R.id.item_category_grid_layout1);
            // Real clicks pass true, so each open or switch fetches sizes again; the delayed
            // preselection passes false and makes no request.
            dealClickEvent(v, gridView,tag, 1, R.id.arrow1, name, R.id.text1, true);
        }
    }

    private class FrameLayoutListener2 implements View.OnClickListener {
        GridView gridView;
        String name;

        public FrameLayoutListener2(GridView gridView, String name) {
            this.gridView = gridView;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag(R.id.item_category_grid_layout2);
            dealClickEvent(v, gridView, tag, 2, R.id.arrow2, name, R.id.text2, true);
        }
    }

    private class FrameLayoutListener3 implements View.OnClickListener {
        GridView gridView;
        String name;

        public FrameLayoutListener3(GridView gridView, String name) {
            this.gridView = gridView;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag(R.id.item_category_grid_layout3);
            dealClickEvent(v, gridView, tag, 3, R.id.arrow3, name, R.id.text3, true);
        }
    }


    /**
     * 获取Box尺码数据
     */

    private void requestSize(final GridView gridView, final boolean isFirstOpen) {
        // Builds the query from the warehouse, the cached brand id and the category id given to
        // the constructor; without a brand id it returns before any request and leaves the grid as
        // it was.
        CategorySizeParam param = new CategorySizeParam();
        param.warehouse = AppConfig.getWareHouse();
        param.brandId = BrandIDCacheManager.getInstance().getBrandId();
        if (TextUtils.isEmpty(param.brandId)) {
            return;
        }
        param.exhibitionCateIdThree = mCategoryThreeId;
        CategoryNetworks.getCategorySizeList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object responseModel) {
                if (responseModel != null) {
                    // The shared list is rebuilt with a fixed label entry first, followed by every
                    // returned entry; a null response or a failure leaves list and grid unchanged.
                    mSizeList.clear();
                    mSizeList.add("全部");
                    mSizeList.addAll((ArrayList) responseModel);
                    //设置gridView高度
                    double lineNum = mSizeList.size() / 4d;
                    float lineHeight = (float) Math.ceil(lineNum)* (float)53.0f + 15f;
                    int px = Utils.sp2px(mContext, lineHeight);
                    ViewGroup.LayoutParams params = gridView.getLayoutParams();
                    params.height = px;
                    gridView.setLayoutParams(params);

                    // Every response creates a new size adapter, stores it in the field and sets
                    // it on this grid, passing isFirstOpen through.
                    BoxSubCategorySizeAdapter = new BoxSubCategorySizeAdapter(mContext, mSizeList, mSelectedList, isFirstOpen);
                    gridView.setAdapter(BoxSubCategorySizeAdapter);
                    BoxSubCategorySizeAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
            }
        });
    }


    /**
     * Caches a row's child views: each getter looks its view up once and keeps it, and the
     * constructor resolves all of them eagerly.
     */
    private class GridHolder {
        private View v;
        private ImageView arrow1;
        private ImageView arrow2;
        private ImageView arrow3;
        private FrameLayout frameLayout1;
        private FrameLayout frameLayout2;
        private FrameLayout frameLayout3;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;
        private LinearLayout linearLayout;
        private TextView title;
        private GridView gridView;


        public GridHolder(View v, BoxSubCategorySizeAdapter adapter) {
            this.v = v;
            // Tagging the row with this holder lets getView find it again for a recycled
            // convertView.
            this.v.setTag(this);
            getTitle();
            getLinearLayout();
            getTextView1();
            getTextView2();
            getTextView3();
            getArrow1();
            getArrow2();
            getArrow3();
            getFrameLayout1();
            getFrameLayout2();
            getFrameLayout3();
            getGridView();

            // Each newly inflated row gets the current size adapter, null before any response, and
            // starts its own size request, which later sets a new adapter on this grid.
            gridView.setAdapter(adapter);
            requestSize(gridView, true);

            // Applies the same preselected look as getView at inflate time, before any data is
            // bound.
            if (mSelectedList != null && mSelectedList.size() > 0) {
                getFrameLayout1().setVisibility(View.VISIBLE);
                getArrow1().setVisibility(View.VISIBLE);
                getTextView1().setSelected(true);
            }
        }

        public LinearLayout getLinearLayout() {
            if (linearLayout == null) {
                linearLayout = (LinearLayout) v.findViewById(R.id.category_title);
            }
            return linearLayout;
        }

        public ImageView getArrow3() {
            if (arrow3 == null) {
                arrow3 = (ImageView) v.findViewById(R.id.arrow3);
            }
            return arrow3;
        }

        public ImageView getArrow2() {
            if (arrow2 == null) {
                arrow2 = (ImageView) v.findViewById(R.id.arrow2);
            }
            return arrow2;
        }

        public ImageView getArrow1() {
            if (arrow1 == null) {
                arrow1 = (ImageView) v.findViewById(R.id.arrow1);
            }
            return arrow1;
        }

        public TextView getTitle() {
            if (title == null) {
                title = (TextView) v.findViewById(R.id.category_name);
            }
            return title;
        }

        public TextView getTextView1() {
            if (textView1 == null) {
                textView1 = (TextView) v.findViewById(R.id.text1);
            }
            return textView1;
        }

        public TextView getTextView2() {
            if (textView2 == null) {
                textView2 = (TextView) v.findViewById(R.id.text2);
            }
            return textView2;
        }

        public TextView getTextView3() {
            if (textView3 == null) {
                textView3 = (TextView) v.findViewById(R.id.text3);
            }
            return textView3;
        }

        public FrameLayout getFrameLayout1() {
            if (frameLayout1 == null) {
                frameLayout1 = (FrameLayout) v.findViewById(R.id.item_category_grid_layout1);
            }
            return frameLayout1;
        }

        public FrameLayout getFrameLayout2() {
            if (frameLayout2 == null) {
                frameLayout2 = (FrameLayout) v.findViewById(R.id.item_category_grid_layout2);
            }
            return frameLayout2;
        }

        public FrameLayout getFrameLayout3() {
            if (frameLayout3 == null) {
                frameLayout3 = (FrameLayout) v.findViewById(R.id.item_category_grid_layout3);
            }
            return frameLayout3;
        }

        public GridView getGridView() {
            if (gridView == null) {
                gridView = (GridView) v.findViewById(R.id.gv_size);
            }
            return gridView;
        }

    }

}
