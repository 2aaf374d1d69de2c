/*
 * Implements the header/footer adapter over a list of models whose getType value picks the row
 * holder, leaving subclasses to build holders in initAdapterItem. Binding passes each model and
 * its data position to a RecyclerViewAdapterItem, then may play an entry animation. The insert,
 * addAll, append and remove methods change the held list under mLockTag and then notify the
 * RecyclerView. updateData swaps the list reference instead.
 */
package in.srain.cube.views.ptr.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

public abstract class CommonRecyclerViewAdapter<T extends BaseAdapterModel> extends BaseRecyclerViewAdapter {

    private List<T> mDataSource;
    private Animation mAnimation;
    /**
     * Positions at or below this value never animate, and it rises each time a row animates, so
     * each position plays the animation at most once while scrolling down.
     */
    private int mShowAnimationLastPosition = 5; //动画展示最大位置
    private byte[] mLockTag = new byte[0];
    private OnDataSourceListener mOnDataSourceListener;
    protected Context mContext;

    public CommonRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public CommonRecyclerViewAdapter(Context context, List<T> dataSource) {
        mContext = context;
        mDataSource = dataSource;
    }

    public void updateData(List<T> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can be shown before data arrives.
        if ((null != mDataSource) && (mDataSource.size() > 0)) {
            return mDataSource.size();
        }
        return 0;
    }

    ///
    // 获取数据的类型默认根据数据类型判断
    //
    @Override
    public int getAdapterItemType(int position) {
        return mDataSource.get(position).getType();
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from initAdapterItem must be RecyclerViewAdapterItem subclasses, or this cast
        // fails.
        RecyclerViewAdapterItem item = (RecyclerViewAdapterItem) holder;
        item.setData(mDataSource.get(position), position);
        setAnimation(item.itemView, position);
    }

    @Override
    public void onBindFooterHolder(RecyclerView.ViewHolder holder, int position) {
        setAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(int viewType) {
        return initAdapterItem(viewType);
    }


    //子类需要实现,用于生成对应Item的Holder
    public abstract RecyclerViewAdapterItem initAdapterItem(int type);

    /**
     * The row at the given position of the data (headers not counted).
     */
    public T getItemByPosition(int position) {
        return mDataSource.get(position);
    }


    /**
     * 在最后面添加并更新
     */
    public void insert(T object) {
        synchronized (mLockTag) {
            mDataSource.add(object);
            // The new row's data index is the last one; the base insert adds the header offset
            // before notifying.
            insert(mDataSource.size() - 1);
        }
    }

    /**
     * 根据下标添加，并更新
     */
    public void insert(T object, int index) {
        synchronized (mLockTag) {
            mDataSource.add(index, object);
            // index must lie within 0 to size, or List.add throws before any notification.
            insert(index);
        }
    }

    /**
     * 在最后面添加并更新
     */
    public void addAll(Collection<? extends T> collection) {
        // Exceptions, for example from a null collection, are printed rather than thrown to the
        // caller.
        try {
            synchronized (mLockTag) {
                int indexFrom = mDataSource.size();
                mDataSource.addAll(indexFrom, collection);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加，并更新
     */
    public void append(Collection<? extends T> collection) {
        try {
            synchronized (mLockTag) {
                int indexFrom = mDataSource.size();
                mDataSource.addAll(indexFrom, collection);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除时更新数据
     */
    public void remove(int index) {
        synchronized (mLockTag) {
            mDataSource.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除数据
     */
    public void clear() {
        int count = mDataSource.size();
        mDataSource.clear();
        notifyDataSetChanged();
    }


    public interface OnDataSourceListener {
        void checkIsEmpty();
    }


    public void setOnDataSourceListener(OnDataSourceListener onDataSourceListener) {
        mOnDataSourceListener = onDataSourceListener;
    }


    /**
     * 加载动画
     */
    public void setAnimation(View itemView, int position) {
        // Example: with the limit at 5, binding position 6 animates and raises the limit to 6,
        // while rebinding position 4 or 6 later does nothing. The footer passes its adapter
        // position and rows their data position, and both feed this same limit.
        if ((this.mAnimation != null) && (position > mShowAnimationLastPosition)) {
            if (itemView != null) {
                itemView.startAnimation(this.mAnimation);
            }
            mShowAnimationLastPosition = position;
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if ((this.mAnimation != null) && (null != holder.itemView)) {
            // Clearing on detach stops a running entry animation from carrying over to a recycled
            // view.
            holder.itemView.clearAnimation();
        }
    }

    /**
     * 已展示动画的最大Item位置,每个item只展示一次动画
     */
    public void setShowAnimationLastPosition(int maxNumber) {
        mShowAnimationLastPosition = maxNumber;
    }

    /**
     * 设置Item加载动画
     */
    public void setItemLoadAnimation(Animation animation) {
        mAnimation = animation;
    }

    /**
     * 设置Item加载动画
     */
    public void setItemLoadAnimation(int animationID) {
        // Loads the animation with the context given to the constructor.
        this.mAnimation = AnimationUtils.loadAnimation(mContext, animationID);
    }
}
