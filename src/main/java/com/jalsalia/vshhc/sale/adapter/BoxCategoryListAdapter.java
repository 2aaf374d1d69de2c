/*
 * Drives a ListView of category rows, each showing an optional group title and up to three
 * sub-category cells, with a size grid that slides open under the row. A tap on a cell goes
 * through dealClickEvent. In multi-select mode it toggles the category in the shared
 * GoodListCacheBean; otherwise it selects the category, opens or closes the row through the
 * AbstractSlideExpandableListAdapter that wraps this adapter, and fills the size grid.
 * mLastOpenParent and mLastOpenChild hold the open row and cell, and onExpand and onCollapse keep
 * them in step only after setOnItemExpandCollapseListener has run on a ListView that already holds
 * the wrapping adapter. Each path through dealClickEvent ends with the local broadcast
 * SUBCATEGORY_SELECTED.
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
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.widget.boxview.AbstractSlideExpandableListAdapter;
import com.jalsalia.vshhc.sale.manager.SubCategoryManager;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.response.BoxCategoryModel;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import java.util.ArrayList;

public class BoxCategoryListAdapter extends BaseAdapter implements AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener{
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<BoxCategoryModel> mData;
    /**
     * Row index of the open row, or -1 when none is open; set by onExpand and dealClickEvent,
     * cleared by onCollapse, closeBox and a second tap on the open cell.
     */
    private int mLastOpenParent = -1;
    /**
     * Which cell of the open row (1, 2 or 3) is selected, or -1 when none is.
     */
    private int mLastOpenChild = -1;

    /**
     * Row view that held the last tapped cell, kept so closeBox can clear its arrows and text
     * marks.
     */
    private View mLastView = null;
    private int mLastPosition = -1;
    private ListView mListView;
    /**
     * When true, taps toggle categories in the cache bean and no row is opened.
     */
    private boolean isMultiSelected;
    /**
     * When true the size grid is hidden and dealClickEvent records the open row itself instead of
     * showing sizes.
     */
    private boolean mUnCollapseSizePannel = false;

    /**
     * Shared selection state: selected categories, the selected sub-category, the size lists and
     * the chosen sizes.
     */
    private GoodListCacheBean goodListCacheBean;
    private GoodSizeAdapter goodListSubCategorySizeAdapter;

    /**
     * The row list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public BoxCategoryListAdapter(Context context, ArrayList<BoxCategoryModel> boxCategroyModelList, GoodListCacheBean bean, ListView listView) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mData = boxCategroyModelList;
        mListView = listView;
        goodListCacheBean = bean;
    }

    /**
     * Resets the open row and cell, clears every isShow flag, collapses the open row through the
     * expandable adapter and clears marks in the last tapped row; the cache bean's selection is
     * left unchanged and no broadcast is sent.
     */
    public void closeBox() {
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
     * The value is read when a row holder is created and on each tap, so a row inflated earlier
     * keeps its grid's visibility.
     */
    public void setUnCollapseSizePannel(boolean isUnCollapse) {
        mUnCollapseSizePannel = isUnCollapse;
    }

    /**
     * A ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer views,
     * so that wrapper is unwrapped first; nothing is registered if neither adapter is an
     * AbstractSlideExpandableListAdapter.
     */
    public void setOnItemExpandCollapseListener() {
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter) mListView.getAdapter());
            if (headerViewListAdapter.getWrappedAdapter() instanceof AbstractSlideExpandableListAdapter) {
                ((AbstractSlideExpandableListAdapter) (((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter())).setItemExpandCollapseListener(this);
            }
        } else if (mListView.getAdapter() instanceof AbstractSlideExpandableListAdapter) {
            ((AbstractSlideExpandableListAdapter) mListView.getAdapter()).setItemExpandCollapseListener(this);
        }
    }


    /**
     * Asks the expandable adapter to collapse the row it has open, unwrapping the ListView's
     * adapter the same way as setOnItemExpandCollapseListener.
     */
    private void closeLastOpen() {
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter) mListView.getAdapter());
            if (headerViewListAdapter.getWrappedAdapter() instanceof AbstractSlideExpandableListAdapter) {
                ((AbstractSlideExpandableListAdapter) (((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter())).collapseLastOpen();
            }
        } else if (mListView.getAdapter() instanceof AbstractSlideExpandableListAdapter) {
            ((AbstractSlideExpandableListAdapter) mListView.getAdapter()).collapseLastOpen();
        }
    }

    /**
     * Opens a row by clicking its expand toggle button, so the expansion goes through the
     * expandable adapter's own path, which reports back through onExpand; a row with no toggle
     * button is left closed.
     */
    private void openItem(View view) {
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter) mListView.getAdapter());
            if (headerViewListAdapter.getWrappedAdapter() instanceof AbstractSlideExpandableListAdapter) {
                if (((AbstractSlideExpandableListAdapter) (((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter())).getExpandToggleButton(view) != null)
                    ((AbstractSlideExpandableListAdapter) (((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter())).getExpandToggleButton(view).performClick();
            }
        } else if (mListView.getAdapter() instanceof AbstractSlideExpandableListAdapter) {
            if (((AbstractSlideExpandableListAdapter) mListView.getAdapter()).getExpandToggleButton(view) != null)
                ((AbstractSlideExpandableListAdapter) mListView.getAdapter()).getExpandToggleButton(view).performClick();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an index past the end gives null instead of an exception.
        return (mData != null && position < mData.size()) ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        // GridHolder stores itself as the view's tag, so a recycled view hands back its holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.box_category_item, parent, false);
            holder = new GridHolder(convertView);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        if (position > mData.size()) {
            return convertView;
        }

        final BoxCategoryModel gridCategoryModel = mData.get(position);
        if (gridCategoryModel == null) {
            return convertView;
        }
        // Title rule: row 0 shows its group name if it has one, and later rows show it only when
        // their group differs from the previous row's by equals or the previous row has no named
        // group. Example: groups A, A, B give titles on rows 0 and 2 only.
        if (position == 0) {
            if(gridCategoryModel.model != null && !TextUtils.isEmpty(gridCategoryModel.model.name)) {
                holder.getLinearLayout().setVisibility(View.VISIBLE);
                holder.getTitle().setText(gridCategoryModel.model.name);
            }else{
                holder.getLinearLayout().setVisibility(View.GONE);
            }
        } else if (position > 0 && gridCategoryModel.model != null && !TextUtils.isEmpty(gridCategoryModel.model.name)) {
            BoxCategoryModel lastCategoryModel = mData.get(position - 1);
            if (lastCategoryModel != null && lastCategoryModel.model != null && !TextUtils.isEmpty(lastCategoryModel.model.name)) {
                if (lastCategoryModel.model.equals(gridCategoryModel.model)) {
                    holder.getLinearLayout().setVisibility(View.GONE);
                } else {
                    holder.getLinearLayout().setVisibility(View.VISIBLE);
                    holder.getTitle().setText(gridCategoryModel.model.name);
                }
            } else {
                holder.getLinearLayout().setVisibility(View.VISIBLE);
                holder.getTitle().setText(gridCategoryModel.model.name);
            }
        } else {
            holder.getLinearLayout().setVisibility(View.GONE);
        }
        // A cell with a named model is reset, filled and tagged with the row index, which its
        // listener reads when tapped because the view may be recycled.
        if (gridCategoryModel.child1 != null && gridCategoryModel.child1.model != null && !TextUtils.isEmpty(gridCategoryModel.child1.model.name)) {
            // Clears an arrow or selected text left in this cell by the row the view showed
            // before.
            hideAllArrow(holder.getFrameLayout1());
            hideAllTxt(holder.getFrameLayout1());
            holder.getTextView1().setText(gridCategoryModel.child1.model.name);
            holder.getFrameLayout1().setVisibility(View.VISIBLE);
            holder.getFrameLayout1().setTag(R.id.item_category_grid_layout1, position);
            holder.getFrameLayout1().setOnClickListener(new FrameLayoutListener1(holder.gridView, gridCategoryModel.child1.model));
            // A cell already selected in the cache bean is restored. In multi mode only its text
            // is marked, searched from the row view two levels above the cell.
            if (goodListCacheBean.isCategorySelected(gridCategoryModel.child1.model.categoryId)) {
                if (isMultiSelected) {
                    showTxt((View) (holder.getFrameLayout1().getParent().getParent()), R.id.text1);
                } else {
                    // re-apply the single selection once the row has been laid out
                    FlowerApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The row index is read from the tag when the task runs, 500 ms later,
                            // not taken from the bound position.
                            int sonPosition = (int) (holder.getFrameLayout1().getTag(R.id.item_category_grid_layout1));
                            // If this cell is already recorded as open, that record is dropped so
                            // dealClickEvent opens it again instead of treating the replay as a
                            // second tap that closes it.
                            if (mLastOpenParent == sonPosition && mLastOpenChild == 1) {
                                mLastOpenChild = -1;
                            }
                            // isFormClick false makes showSubContent reuse the cached size lists
                            // instead of requesting them.
                            dealClickEvent(holder.getFrameLayout1(), holder.gridView, sonPosition, 1, R.id.arrow1, gridCategoryModel.child1.model, R.id.text1, false);
                        }
                    }, 500);
                }
            } else {
                hideTxt((View) (holder.getFrameLayout1().getParent().getParent()), R.id.text1);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout, and the
            // listener is removed so a recycled cell cannot fire for its old category.
            holder.getFrameLayout1().setVisibility(View.INVISIBLE);
            holder.getFrameLayout1().setOnClickListener(null);
        }
        // Second cell, bound the same way as the first with cell number 2 and its own ids.
        if (gridCategoryModel.child2 != null && gridCategoryModel.child2.model != null && !TextUtils.isEmpty(gridCategoryModel.child2.model.name)) {
            hideAllArrow(holder.getFrameLayout2());
            hideAllTxt(holder.getFrameLayout2());
            holder.getTextView2().setText(gridCategoryModel.child2.model.name);
            holder.getFrameLayout2().setVisibility(View.VISIBLE);
            holder.getFrameLayout2().setTag(R.id.item_category_grid_layout2, position);
            holder.getFrameLayout2().setOnClickListener(new FrameLayoutListener2(holder.gridView, gridCategoryModel.child2.model));
            if (goodListCacheBean.isCategorySelected(gridCategoryModel.child2.model.categoryId)) {
                if (isMultiSelected) {
                    showTxt((View) (holder.getFrameLayout2().getParent().getParent()), R.id.text2);
                } else {
                    FlowerApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int sonPosition = (int) (holder.getFrameLayout2().getTag(R.id.item_category_grid_layout2));
                            // Same guard as for the first cell, for cell 2.
                            if (mLastOpenParent == sonPosition && mLastOpenChild == 2) {
                                mLastOpenChild = -1;
                            }
                            dealClickEvent(holder.getFrameLayout2(), holder.gridView, sonPosition, 2, R.id.arrow2, gridCategoryModel.child2.model, R.id.text2, false);
                        }
                    }, 500);
                }
            } else {
                hideTxt((View) (holder.getFrameLayout2().getParent().getParent()), R.id.text2);
            }
        } else {
            holder.getFrameLayout2().setVisibility(View.INVISIBLE);
            holder.getFrameLayout2().setOnClickListener(null);
        }
        // Third cell, bound the same way with cell number 3 and its own ids.
        if (gridCategoryModel.child3 != null && gridCategoryModel.child3.model != null && !TextUtils.isEmpty(gridCategoryModel.child3.model.name)) {
            hideAllArrow(holder.getFrameLayout3());
            hideAllTxt(holder.getFrameLayout3());
            holder.getTextView3().setText(gridCategoryModel.child3.model.name);
            holder.getFrameLayout3().setVisibility(View.VISIBLE);
            holder.getFrameLayout3().setTag(R.id.item_category_grid_layout3, position);
            holder.getFrameLayout3().setOnClickListener(new FrameLayoutListener3(holder.gridView, gridCategoryModel.child3.model));
            if (goodListCacheBean.isCategorySelected(gridCategoryModel.child3.model.categoryId)) {
                if (isMultiSelected) {
                    showTxt((View) (holder.getFrameLayout3().getParent().getParent()), R.id.text3);
                } else {
                    FlowerApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int sonPosition = (int) (holder.getFrameLayout3().getTag(R.id.item_category_grid_layout3));
                            // Same guard as for the first cell, for cell 3.
                            if (mLastOpenParent == sonPosition && mLastOpenChild == 3) {
                                mLastOpenChild = -1;
                            }
                            dealClickEvent(holder.getFrameLayout3(), holder.gridView, sonPosition, 3, R.id.arrow3, gridCategoryModel.child3.model, R.id.text3, false);
                        }
                    }, 500);
                }
            } else {
                hideTxt((View) (holder.getFrameLayout3().getParent().getParent()), R.id.text3);
            }
        } else {
            holder.getFrameLayout3().setVisibility(View.INVISIBLE);
            holder.getFrameLayout3().setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Called by the expandable adapter when a row opens, including the opening that openItem
     * triggers.
     */
    @Override
    public void onExpand(View itemView, int position) {
        mLastOpenParent = position;
    }

    /**
     * Called when a row closes; clears the open state and the marks found under the parent of the
     * view passed in.
     */
    @Override
    public void onCollapse(View itemView, int position) {
        mLastOpenParent = -1;
        mLastOpenChild = -1;
        hideAllArrow((View) itemView.getParent());
        hideAllTxt((View) itemView.getParent());
    }

    /**
     * Holds one row's views, each found once by id and then cached, so rebinding a recycled row
     * skips findViewById.
     */
    private class GridHolder {
        private View itemView;
        private GridView gridView;
        private TextView title;
        private LinearLayout linearLayout;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;
        private ImageView arrow3;
        private ImageView arrow2;
        private ImageView arrow1;
        private FrameLayout frameLayout1;
        private FrameLayout frameLayout2;
        private FrameLayout frameLayout3;

        /**
         * The getter calls fill every field at once, which lets getView use the fields directly.
         */
        public GridHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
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
            // The grid is hidden only here, when the row is inflated.
            if(mUnCollapseSizePannel) {
                gridView.setVisibility(View.GONE);
            }
        }

        public LinearLayout getLinearLayout() {
            if (linearLayout == null) {
                linearLayout = (LinearLayout) itemView.findViewById(R.id.category_title);
            }
            return linearLayout;
        }

        public ImageView getArrow3() {
            if (arrow3 == null) {
                arrow3 = (ImageView) itemView.findViewById(R.id.arrow3);
            }
            return arrow3;
        }

        public ImageView getArrow2() {
            if (arrow2 == null) {
                arrow2 = (ImageView) itemView.findViewById(R.id.arrow2);
            }
            return arrow2;
        }

        public ImageView getArrow1() {
            if (arrow1 == null) {
                arrow1 = (ImageView) itemView.findViewById(R.id.arrow1);
            }
            return arrow1;
        }

        public TextView getTitle() {
            if (title == null) {
                title = (TextView) itemView.findViewById(R.id.category_name);
            }
            return title;
        }

        public TextView getTextView1() {
            if (textView1 == null) {
                textView1 = (TextView) itemView.findViewById(R.id.text1);
            }
            return textView1;
        }

        public TextView getTextView2() {
            if (textView2 == null) {
                textView2 = (TextView) itemView.findViewById(R.id.text2);
            }
            return textView2;
        }

        public TextView getTextView3() {
            if (textView3 == null) {
                textView3 = (TextView) itemView.findViewById(R.id.text3);
            }
            return textView3;
        }

        public FrameLayout getFrameLayout1() {
            if (frameLayout1 == null) {
                frameLayout1 = (FrameLayout) itemView.findViewById(R.id.item_category_grid_layout1);
            }
            return frameLayout1;
        }

        public FrameLayout getFrameLayout2() {
            if (frameLayout2 == null) {
                frameLayout2 = (FrameLayout) itemView.findViewById(R.id.item_category_grid_layout2);
            }
            return frameLayout2;
        }

        public FrameLayout getFrameLayout3() {
            if (frameLayout3 == null) {
                frameLayout3 = (FrameLayout) itemView.findViewById(R.id.item_category_grid_layout3);
            }
            return frameLayout3;
        }

        public GridView getGridView() {
            if (gridView == null) {
                gridView = (GridView) itemView.findViewById(R.id.gv_size);
            }
            return gridView;
        }
    }

    /**
     * Makes the three arrows invisible anywhere under the given view, skipping any that are
     * missing, so it works on a whole row or on a single cell.
     */
    private void hideAllArrow(View itemView) {
        if (itemView != null) {
            if (itemView.findViewById(R.id.arrow1) != null)
                itemView.findViewById(R.id.arrow1).setVisibility(View.INVISIBLE);
            if (itemView.findViewById(R.id.arrow2) != null)
                itemView.findViewById(R.id.arrow2).setVisibility(View.INVISIBLE);
            if (itemView.findViewById(R.id.arrow3) != null)
                itemView.findViewById(R.id.arrow3).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the selected state of the three cell texts, the state that marks a cell as chosen.
     */
    private void hideAllTxt(View itemView) {
        if (itemView != null) {
            if (itemView.findViewById(R.id.text1) != null)
                itemView.findViewById(R.id.text1).setSelected(false);
            if (itemView.findViewById(R.id.text2) != null)
                itemView.findViewById(R.id.text2).setSelected(false);
            if (itemView.findViewById(R.id.text3) != null)
                itemView.findViewById(R.id.text3).setSelected(false);
        }
    }

    /**
     * The position argument is a view id, such as R.id.arrow2.
     */
    private void showArrow(View itemView, int position) {
        if (itemView != null && itemView.findViewById(position) != null)
            itemView.findViewById(position).setVisibility(View.VISIBLE);
    }

    private void showTxt(View itemView, int position) {
        if (itemView != null && itemView.findViewById(position) != null)
            itemView.findViewById(position).setSelected(true);
    }

    private void hideTxt(View itemView, int position) {
        if (itemView != null && itemView.findViewById(position) != null)
            itemView.findViewById(position).setSelected(false);
    }

    /**
     * Clears the isShow flag on each child of each row; showSubContent then sets it for the one
     * cell whose size panel is open.
     */
    private void setAllCategoryHide() {
        for (BoxCategoryModel boxCategoryModel : mData) {
            if (boxCategoryModel.child1 != null) {
                boxCategoryModel.child1.isShow = false;
            }
            if (boxCategoryModel.child2 != null) {
                boxCategoryModel.child2.isShow = false;
            }
            if (boxCategoryModel.child3 != null) {
                boxCategoryModel.child3.isShow = false;
            }
        }
    }

    /**
     * Handles a tap, real or replayed, on cell son (1 to 3) of row position. view is the cell,
     * whose grandparent is the row view, and arrow and text are the ids of that cell's arrow and
     * label. isFormClick is true for a real tap, which requests sizes from the server, and false
     * for a replay, which reuses cached ones.
     */
    private void dealClickEvent(View view, GridView sizeGridView, int position, int son, int arrow, CategoryModel categoryModel, final int text, boolean isFormClick) {
        mLastView = (View) view.getParent().getParent();
        // A null selection list is treated as empty, so the category is added.
        if (isMultiSelected) {
            if (goodListCacheBean.getSelectedCategorys() == null) {
                goodListCacheBean.addSelectCategory(categoryModel);
            } else if (goodListCacheBean.isCategorySelected(categoryModel.categoryId)) {
                goodListCacheBean.removeSelectedCategory(categoryModel.categoryId);
            } else {
                goodListCacheBean.addSelectCategory(categoryModel);
            }
            // Redraws every row so getView marks each selected cell again.
            notifyDataSetChanged();
            LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
            return;
        }
        // Single mode has three cases, worked for row 4. A tap on cell 2 with nothing open takes
        // the last branch and opens the row. Cell 3 next finds mLastOpenParent at 4 and takes the
        // middle branch. Cell 3 again matches both fields and takes the first branch, which closes
        // the row.
        setAllCategoryHide();
        // A second tap on the open cell drops the sub-category and chosen sizes and closes the
        // row.
        if (mLastOpenParent == position && mLastOpenChild == son) {
            goodListCacheBean.setSelectedSubCategory(null);
            if (goodListCacheBean.selectedSize != null) {
                goodListCacheBean.selectedSize.clear();
            }
            closeLastOpen();
            hideAllArrow((View) view.getParent().getParent());
            hideAllTxt((View) view.getParent().getParent());
            mLastOpenChild = -1;
            mLastOpenParent = -1;
            LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
            return;
        } else if (mLastOpenParent != -1 && mLastOpenParent == position) {
            goodListCacheBean.setSelectedSubCategory(categoryModel);
            hideAllTxt((View) view.getParent().getParent());
            mLastOpenChild = son;
            showTxt((View) view.getParent().getParent(), text);
            if (!mUnCollapseSizePannel) {
                hideAllArrow((View) view.getParent().getParent());
                showArrow((View) view.getParent().getParent(), arrow);
                showSubContent(sizeGridView, position, son, isFormClick);
            } else {
                // With no size panel the open row is recorded here directly, so the next tap on
                // this row is matched by the checks above.
                mLastOpenParent = position;
            }
            mLastPosition = son;
            LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
            return;
        } else {
            goodListCacheBean.setSelectedSubCategory(categoryModel);
            mLastOpenChild = son;
            showTxt((View) view.getParent().getParent(), text);
            // Opening through the toggle lets the expandable adapter report the row through
            // onExpand.
            openItem((View) view.getParent().getParent());
            if (!mUnCollapseSizePannel) {
                showArrow((View) view.getParent().getParent(), arrow);
                showSubContent(sizeGridView, position, son, isFormClick);
            } else {
                // Same direct record as in the middle branch.
                mLastOpenParent = position;
            }
            mLastPosition = son;
        }
        LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED");
    }

    /**
     * Sets the cell's isShow flag and fills the size grid: from the server after a real tap, or
     * from the bean's cached nowSizeList and selectSizeList when a selection is replayed.
     */
    private void showSubContent(GridView sizeGridView, int position, int son, boolean isFormClick) {
        // A son outside 1 to 3 sets no flag but still fills the grid.
        if (mData != null && position <= mData.size()) {
            BoxCategoryModel boxCategoryModel = mData.get(position);
            switch (son) {
                case 1:
                    boxCategoryModel.child1.isShow = true;
                    break;
                case 2:
                    boxCategoryModel.child2.isShow = true;
                    break;
                case 3:
                    boxCategoryModel.child3.isShow = true;
                    break;
            }
            if (!mUnCollapseSizePannel) {
                if (isFormClick) {
                    requestSize(sizeGridView);
                } else {
                    int height;
                    // The height fits four sizes per grid row, 53 per row plus 15, in sp converted
                    // to pixels. Example: 10 sizes give ceil(2.5) = 3 rows, and 3 * 53 + 15 = 174
                    // sp.
                    int row = (int) Math.ceil(goodListCacheBean.nowSizeList.size() / 4.0);
                    height = row * 53 + 15;
                    height = Utils.sp2px(mContext, height);
                    ViewGroup.LayoutParams params = sizeGridView.getLayoutParams();
                    params.height = height;
                    sizeGridView.setLayoutParams(params);
                    goodListSubCategorySizeAdapter = new GoodSizeAdapter(mContext);
                    // Whole clears the chosen sizes, and a single size is toggled into or out of
                    // the bean's selectedSize.
                    goodListSubCategorySizeAdapter.setOnSizeSelectListener(new GoodSizeAdapter.OnSizeSelectListener() {
                        @Override
                        public void onSelectWhole() {
                            goodListCacheBean.selectedSize.clear();
                        }

                        @Override
                        public void onSelectSize(V2CategorySize sizeValueBean) {
                            if (goodListCacheBean.selectedSize.contains(sizeValueBean)) {
                                goodListCacheBean.selectedSize.remove(sizeValueBean);
                            } else {
                                goodListCacheBean.selectedSize.add(sizeValueBean);
                            }
                        }
                    });
                    sizeGridView.setAdapter(goodListSubCategorySizeAdapter);
                    goodListSubCategorySizeAdapter.setListData(goodListCacheBean.nowSizeList);
                    // Marks the sizes chosen earlier in the new grid.
                    goodListSubCategorySizeAdapter.setSelectData(goodListCacheBean.selectSizeList);
                }
            } else {
                // With no size panel the grid is hidden rather than filled.
                sizeGridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the sizes through SubCategoryManager, and on success reads them from the bean's
     * sizeList to size and fill the grid with the same height rule as showSubContent. On failure
     * the grid is left as it was.
     */
    private void requestSize(final GridView sizeGridView) {
        SubCategoryManager.requestSubCategorySizeListV2(goodListCacheBean, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                int height;
                int row = (int) Math.ceil(goodListCacheBean.sizeList.size() / 4.0);
                height = row * 53 + 15;
                height = Utils.sp2px(mContext, height);
                ViewGroup.LayoutParams params = sizeGridView.getLayoutParams();
                params.height = height;
                sizeGridView.setLayoutParams(params);
                // A freshly loaded list starts with no chosen sizes.
                goodListCacheBean.selectedSize.clear();
                goodListSubCategorySizeAdapter = new GoodSizeAdapter(mContext);
                sizeGridView.setAdapter(goodListSubCategorySizeAdapter);
                // Same whole and single size handling as in showSubContent.
                goodListSubCategorySizeAdapter.setOnSizeSelectListener(new GoodSizeAdapter.OnSizeSelectListener() {
                    @Override
                    public void onSelectWhole() {
                        goodListCacheBean.selectedSize.clear();
                    }

                    @Override
                    public void onSelectSize(V2CategorySize sizeValueBean) {
                        if (goodListCacheBean.selectedSize.contains(sizeValueBean)) {
                            goodListCacheBean.selectedSize.remove(sizeValueBean);
                        } else {
                            goodListCacheBean.selectedSize.add(sizeValueBean);
                        }
                    }
                });
                goodListSubCategorySizeAdapter.setListData(goodListCacheBean.sizeList);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
            }
        });
    }

    /**
     * Takes effect on the next bind or tap; rows are not redrawn here.
     */
    public void setMultiSelected(boolean isMulti) {
        isMultiSelected = isMulti;
    }

    public boolean getMultiSelected() {
        return isMultiSelected;
    }

    /**
     * Tap handler for cell 1. The grid and model are fixed when the row is bound, and the row
     * index is read from the cell's tag on each tap.
     */
    private class FrameLayoutListener1 implements View.OnClickListener {
        GridView gridView;
        CategoryModel model;

        public FrameLayoutListener1(GridView gridView, CategoryModel model) {
            this.gridView = gridView;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            int position = (int) (v.getTag(R.id.item_category_grid_layout1));
            // A real tap, so sizes are requested from the server.
            dealClickEvent(v, gridView, position, 1, R.id.arrow1, model, R.id.text1, true);
        }
    }

    /**
     * Same as the first cell's handler, for cell 2.
     */
    private class FrameLayoutListener2 implements View.OnClickListener {
        GridView gridView;
        CategoryModel model;

        public FrameLayoutListener2(GridView gridView, CategoryModel model) {
            this.gridView = gridView;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            int position = (int) (v.getTag(R.id.item_category_grid_layout2));
            dealClickEvent(v, gridView, position, 2, R.id.arrow2, model, R.id.text2, true);
        }
    }


    /**
     * Same as the first cell's handler, for cell 3.
     */
    private class FrameLayoutListener3 implements View.OnClickListener {
        GridView gridView;
        CategoryModel model;

        public FrameLayoutListener3(GridView gridView, CategoryModel model) {
            this.gridView = gridView;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            int position = (int) (v.getTag(R.id.item_category_grid_layout3));
            dealClickEvent(v, gridView, position, 3, R.id.arrow3, model, R.id.text3, true);
        }
    }
}
