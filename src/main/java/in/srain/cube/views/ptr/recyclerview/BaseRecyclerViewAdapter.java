/*
 * Wraps a subclass's data rows in a RecyclerView adapter that can put one optional header view
 * before them and one optional footer view after them. When a header exists, adapter positions
 * become data positions by subtracting one, and a footer takes the last position. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on that same layout. Subclasses supply the row
 * count, row types, row holders and binding through the abstract methods, and insert shifts data
 * positions by the header before notifying. Item click and long-click listeners receive data
 * positions.
 */
package in.srain.cube.views.ptr.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract RecyclerView.ViewHolder onCreateItemHolder(int viewType);

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindFooterHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getAdapterItemCount();

    public abstract int getAdapterItemType(int position);
    private View mHeaderView;
    private View mFooterView;

    private AdapterView.OnItemClickListener mOnItemClickListener;
    private AdapterView.OnItemLongClickListener mOnItemLongClickListener;
    /**
     * When true and there are no data rows, the header and footer are hidden as well and the count
     * is zero.
     */
    private boolean mIsHasHeadViewShowEmpty = false;//数据为空时不显示头尾

    @Override
    public int getItemCount() {
        int nCount = 0;
        if (null != mHeaderView) {
            nCount += 1;
        }
        if (null != mFooterView) {
            nCount += 1;
        }
        int nAdapterItemCount = getAdapterItemCount();
        // Example: with a header, a footer and 3 rows the count is 5; with 0 rows it is 2, or 0
        // when the flag is on.
        if (mIsHasHeadViewShowEmpty && nAdapterItemCount == 0) {
            return 0;
        } else {
            return nCount += nAdapterItemCount;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer are each a single view instance wrapped directly; a header or
        // footer type with no view set falls through to the subclass.
        if (viewType == RecyclerHeadFootType.TYPE_RECYCLER_HEADER && mHeaderView != null) {
            return new SimpleViewHolder(mHeaderView);
        }
        if (viewType == RecyclerHeadFootType.TYPE_RECYCLER_FOOTER && mFooterView != null) {
            return new SimpleViewHolder(mFooterView);
        }
        return onCreateItemHolder(viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The header position is skipped entirely, so the header shows exactly as passed to
        // addHeaderView.
        if (!(null != mHeaderView && position == 0)) {
            if (null != mFooterView && position == getItemCount() - 1) {
                //瀑布流布局时底部占满整行
                if (viewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                // The footer receives its adapter position, header offset included, not a data
                // position.
                onBindFooterHolder(viewHolder, position);
            } else {
                // Example: with a header, adapter position 3 binds data row 2.
                int pos = position;
                if (null != mHeaderView) {
                    pos--;
                }
                onBindItemHolder(viewHolder, pos);
                if (null != mOnItemClickListener) {
                    viewHolder.itemView.setOnClickListener((new View.OnClickListener() {
                        public void onClick(View view) {
                            // The position is read at click time rather than captured at bind, so
                            // it stays right after rows shift without a rebind; NO_POSITION,
                            // returned for a holder being removed or awaiting layout, is ignored.
                            int finalPos = getDataPosition(viewHolder);
                            if (finalPos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // No AdapterView exists here, so null is passed and the data position
                            // doubles as the id.
                            mOnItemClickListener.onItemClick((AdapterView) null, viewHolder.itemView, finalPos, finalPos);
                        }
                    }));
                }
                if (null != mOnItemLongClickListener) {
                    viewHolder.itemView.setOnLongClickListener((new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            int finalPos = getDataPosition(viewHolder);
                            if (finalPos == RecyclerView.NO_POSITION) {
                                return false;
                            }
                            return mOnItemLongClickListener.onItemLongClick((AdapterView) null, viewHolder.itemView, finalPos, finalPos);
                        }
                    }));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null != mHeaderView && position == 0) {
            return RecyclerHeadFootType.TYPE_RECYCLER_HEADER;
        }
        // Compared against the full count, which already includes the header, so no offset is
        // applied yet.
        if (null != mFooterView && position == getItemCount() - 1) {
            return RecyclerHeadFootType.TYPE_RECYCLER_FOOTER;
        }
        if (null != mHeaderView) {
            position--;
        }
        return getAdapterItemType(position);
    }


    /**
     * Only one header is held, so this replaces any previous one and null removes it; the whole
     * list is refreshed because every row position shifts.
     */
    public void addHeaderView(View headView) {
        mHeaderView = headView;
        notifyDataSetChanged();
    }

    public void addFooterView(View footView) {
        mFooterView = footView;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Converts a data position to an adapter position before notifying, so the data list must
     * already contain the new row.
     */
    public void insert(int position) {
        position = mHeaderView != null ? position + 1 : position;
        notifyItemInserted(position);
    }

    public void insert(int start, int count) {
        start = mHeaderView != null ? start + 1 : start;
        notifyItemRangeInserted(start, count);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Example: with a header, adapter position 4 maps to data position 3.
     */
    private int getDataPosition(RecyclerView.ViewHolder holder) {
        int adapterPos = holder.getAdapterPosition();
        if (adapterPos != RecyclerView.NO_POSITION && null != mHeaderView) {
            adapterPos--;
        }
        return adapterPos;
    }

    public boolean isFooterPostion(int postion) {
        return (null != mFooterView) && postion == getItemCount() - 1;
    }

    public boolean isHeaderPosition() {
        return (null != mHeaderView);
    }

    public void setIsHasHeadViewShowEmpty(boolean isHasHeadViewShowEmpty) {
        this.mIsHasHeadViewShowEmpty = isHasHeadViewShowEmpty;
    }
}
