/*
 * A list adapter that shows brand rows (type 0) and section header rows (type 1) from one list of
 * Item wrappers, and lets the pinned-section list pin the headers. getView picks the layout from
 * each Item's type and hands brand rows to bindView. bindView tags each row with its model and
 * holder, so one shared click listener can flip the model's selected flag, swap the check icon and
 * report the change through SelectedCallback. Section lookups read the sectionPosition and
 * listPosition fields, which whoever builds the list must fill in.
 */
package com.jalsalia.vshhc.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.widget.PinnedSectionListView;
import com.jalsalia.vshhc.base.widget.SectionSelector;
import com.jalsalia.vshhc.mine.model.model.FollowableModel;
import com.jalsalia.vshhc.sale.adapter.HHCBaseAdapter;

import java.util.List;

public class BrandAddedAdapter extends HHCBaseAdapter implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Rows in display order, mixing ITEM and SECTION entries; null is allowed and getCount then
     * reports zero rows.
     */
    private List<Item> mItems;

    /**
     * Optional listener for toggles; while it is null a click still flips the model and the icon.
     */
    private SelectedCallback mSelectedCallback;

    public BrandAddedAdapter(Context context) {
        this(context, null);
    }

    public BrandAddedAdapter(Context context, List<Item> items) {
        super(context);
        this.mItems = items;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the list afterwards.
     */
    public void setmItems(List<Item> mItems) {
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        if (mItems == null) {
            return 0;
        }
        return mItems.size();
    }

    @Override
    public Item getItem(int position) {
        if (mItems == null) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One listener shared by every brand row; it depends on bindView having stored the
     * FollowableModel as the view's plain tag and the ViewHolder under R.id.convertView.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FollowableModel item = (FollowableModel) v.getTag();


            ViewHolder viewHolder = null;
            Object tag = v.getTag(R.id.convertView);

            if (tag != null) {
                viewHolder = (ViewHolder) tag;
            }

            // Both tags are required, so a row that was never bound ignores clicks.
            if (item != null && viewHolder != null) {
                // The flag lives on the model, so the choice survives view recycling and bindView
                // redraws the same icon later.
                item.selected = !item.selected;
                if (item.selected) {
                    viewHolder.selected.setBackgroundResource(R.drawable.brand_add_select);
                    if (mSelectedCallback != null) {
                        mSelectedCallback.add(item);
                    }
                } else {
                    viewHolder.selected.setBackgroundResource(R.drawable.brand_add_unselect);
                    if (mSelectedCallback != null) {
                        mSelectedCallback.remove(item);
                    }
                }
            }

        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View ret = null;
        // Type 0 gets a brand row and any other type a header; with getViewTypeCount at 2,
        // convertView always comes from the same type's pool.
        int type = getItemViewType(position);

        if (type == 0) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.adapter_brand_add, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.brand_name);
                viewHolder.divider = convertView.findViewById(R.id.divider);
                viewHolder.selected = (ImageView) convertView.findViewById(R.id.ic_selected);
                viewHolder.itemView = convertView.findViewById(R.id.brand_item);
                convertView.setTag(viewHolder);

                ret = convertView;
            } else {
                // Recycled brand rows hold their ViewHolder as the plain tag set when the row was
                // inflated.
                viewHolder = (ViewHolder) convertView.getTag();
                ret = convertView;
            }
            bindView(viewHolder, position);
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.adapter_brand_add_section, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.section);
            // A header Item carries its label text as its model, cast here to String.
            text.setText((String) getItem(position).model);

            LogUtils.debug("PinnedSectionListView", "section height --- >" + (text.getHeight()) + "   " + text.getMeasuredHeight());
            ret = convertView;
        }
        return ret;
    }

    private void bindView(ViewHolder viewHolder, int position) {
        // A brand Item carries a FollowableModel as its model.
        FollowableModel item = (FollowableModel) mItems.get(position).model;

        // Hides the divider under the last brand before a header or at the end, e.g. rows [A
        // header, Adidas, Apple, B header] hide it for Apple. The || short-circuit keeps
        // getItem(position + 1) from reading past the end.
        if (position == mItems.size() - 1 || getItem(position + 1).type == 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        if (item.selected) {
            viewHolder.selected.setBackgroundResource(R.drawable.brand_add_select);
        } else {
            viewHolder.selected.setBackgroundResource(R.drawable.brand_add_unselect);
        }

        // 0 cn+en, 1 cn, otherwise en
        if (item.showTypeName.equals(String.valueOf(0))) {
            // For mode 0, non-empty names are joined with a slash, e.g. cn X and en Y give "X/Y";
            // if one name is empty, no slash is added.
            StringBuffer name = new StringBuffer();
            if (!TextUtils.isEmpty(item.cnName)) {
                name.append(item.cnName);
            }
            if (!TextUtils.isEmpty(item.enName)) {
                if (name.length() > 0) {
                    name.append("/");
                }
                name.append(item.enName);
            }
            viewHolder.name.setText(name.toString());
        } else if (item.showTypeName.equals(String.valueOf(1))) {
            if (!TextUtils.isEmpty(item.cnName)) {
                viewHolder.name.setText(item.cnName);
            } else {
                viewHolder.name.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(item.enName)) {
                viewHolder.name.setText(item.enName);
            } else {
                viewHolder.name.setText("");
            }
        }

        // The tags are reset on every bind because a recycled row may now show another model, and
        // the click listener reads them.
        viewHolder.itemView.setOnClickListener(mItemClickListener);
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setTag(R.id.convertView, viewHolder);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the Item's type field as is, so it must be 0 or 1 to fit the two view types.
        return getItem(position).type;
    }

    /**
     * Caches the brand row's child views so findViewById runs only when the row is inflated.
     */
    static class ViewHolder {
        TextView name;
        ImageView selected;
        View itemView;
        View divider;
    }

    @Override
    public Object[] getSections() {
        // Splits the shared letter string into one-character sections, e.g. "ABC" gives ["A", "B",
        // "C"]; a null or empty string gives null.
        String sLetterArray = SectionSelector.sLetterArray;
        if(!TextUtils.isEmpty(sLetterArray)){
            String[] letterArray = new String[sLetterArray.length()];
            for (int i = 0; i < sLetterArray.length(); i++) {
                letterArray[i] = String.valueOf(sLetterArray.charAt(i));
            }
            return letterArray;
        }
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mItems != null &&  mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                Item item = mItems.get(i);
                if(item.sectionPosition == sectionIndex){
                    return item.listPosition;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mItems != null && mItems.size() > 0) {
            if(position >= mItems.size()){
                position = mItems.size() - 1;
            }
            Item item = mItems.get(position);
            return item.sectionPosition;
        }
        return 0;
    }

    public void setSelectedCallback(SelectedCallback callback) {
        this.mSelectedCallback = callback;
    }

    /**
     * Wraps either a brand (ITEM, with a FollowableModel) or a header (SECTION, with a String).
     */
    public static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final Object model;

        /**
         * Set by the code that builds the list and read only by the SectionIndexer methods.
         */
        public int sectionPosition;
        public int listPosition;

        public Item(int type, Object model) {
            this.type = type;
            this.model = model;
        }
    }

    /**
     * Told about every toggle from the click listener: add when a brand becomes selected, remove
     * when it is cleared.
     */
    public interface SelectedCallback {
        void add(FollowableModel brand);

        void remove(FollowableModel brand);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows (type 1, SECTION) are pinned.
        return viewType == 1;
    }
}
