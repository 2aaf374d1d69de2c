/*
 * Backs a RecyclerView with a list of QuickItemModel rows, each wrapping one data object, and
 * builds holders from providers registered per view type. getItemViewType reads the row's type,
 * onCreateViewHolder looks up the provider under that number and links the new holder back to the
 * adapter, and onBindViewHolder passes the row's wrapped data and position to the holder's
 * setValue. The mutators edit the shared data list and then notify RecyclerView, with a full
 * refresh in most of them, or with an insertion notice in append and the single-item addAll.
 */
package com.jalsalia.vshhc.base.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class QuickMultiAdapter extends RecyclerView.Adapter<QuickMultiViewHolder> {
    /**
     * Rows in display order; each mutator below edits this list before notifying RecyclerView.
     */
    protected List<QuickItemModel> data = new ArrayList<>();
    /**
     * View type mapped to provider; registering again under the same key replaces the earlier
     * provider.
     */
    Map<Integer, IQuickItemProvider> providers = new HashMap<>();

    public QuickItemModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public QuickMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When no provider is registered for viewType, or the provider returns null, the method
        // returns null as is.
        IQuickItemProvider provider = providers.get(viewType);
        QuickMultiViewHolder holder = null;
        if (provider != null) {
            holder = provider.createViewHolder(parent);
            if (holder != null) {
                holder.setAdapter(this);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(QuickMultiViewHolder holder, int position) {
        QuickItemModel item = getItem(position);
        holder.setValue(item.getData(), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void registerProvider(Class clazz, IQuickItemProvider provider) {
        // Keys the provider by clazz.hashCode(), so rows whose getType() returns that same number
        // are built by this provider.
        providers.put(clazz.hashCode(), provider);
    }

    public void registerProvider(int viewType, IQuickItemProvider provider) {
        providers.put(viewType, provider);
    }

    public List<QuickItemModel> getAllData() {
        // Returns the backing list itself, so changes made through it are not announced to
        // RecyclerView until some notify call runs.
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public <T> void refreshList(List<T> list) {
        data.clear();
        if (list != null) {

            for (T t : list) {
                QuickItemModel model = new QuickItemModel(t);
                data.add(model);
            }
        }
        notifyDataSetChanged();
    }

    public <T> void add(int position, T t) {
        QuickItemModel model = new QuickItemModel(t);
        // position must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException.
        data.add(position, model);
        notifyDataSetChanged();
    }

    public <T> void add(T t) {
        QuickItemModel model = new QuickItemModel(t);
        data.add(model);
        notifyDataSetChanged();
    }

    public <T> void add(List<T> list) {
        for (T t : list) {
            QuickItemModel model = new QuickItemModel(t);
            data.add(model);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with the given, already wrapped ones (each keeps its own view type).
     */
    public void refreshListData(List<QuickItemModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items of the list, each wrapped with its class's view type.
     */
    public <T> void addAll(List<T> list) {
        if (list == null) {
            return;
        }
        append(list);
    }

    /**
     * Appends one item.
     */
    public <T> void addAll(T t) {
        data.add(new QuickItemModel(t));
        notifyItemInserted(data.size() - 1);
    }

    public <T> void append(List<T> list) {
        int addPosition = data.size();
        for (T t : list) {
            QuickItemModel model = new QuickItemModel(t);
            data.add(model);
        }
        // Example: with 3 rows, appending 2 items announces positions 3 and 4 as inserted, leaving
        // the first 3 rows untouched.
        notifyItemRangeInserted(addPosition, list.size());
    }

    public <T> void remove(T t) {
        if (data != null && t != null) {
            ListIterator<QuickItemModel> iterator = data.listIterator();

            while (iterator.hasNext()) {
                QuickItemModel quickItemModel = iterator.next();
                // Matches by reference, not equals, and drops every row that holds that same
                // object.
                if (quickItemModel.getData() == t) {
                    iterator.remove();
                }
            }
        }
        // Runs even when nothing matched or t is null.
        notifyDataSetChanged();
    }
}
