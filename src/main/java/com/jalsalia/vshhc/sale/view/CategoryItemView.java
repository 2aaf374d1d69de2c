/*
 * Shows one category box: a title, plus the category's subcategories as a three-column
 * RecyclerView grid with the subcategory name in each cell. setCategoryModel copies the model's
 * subList into this view's own list and notifies the inner adapter. The adapter reads that shared
 * list for its count and items. The view holder inflates a row per cell and fills in its text on
 * each bind.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemView extends LinearLayout {
    private TextView tvTitle;
    private GridView gridSize;
    private RecyclerView categoryContent;
    private CategoryAdapter adapter;
    private CategoryModel categoryModel;
    /**
     * The adapter reads this list directly. It is kept separate from the model's list, so the
     * model's list is never modified here.
     */
    List<CategoryModel> subList = new ArrayList<>();

    public CategoryItemView(Context context) {
        super(context);
        init(context);

    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        // Attaches the layout's views to this LinearLayout, so the findViewById calls below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.item_category_box, this, true);
        tvTitle = (TextView) findViewById(R.id.category_box_name);
        gridSize = (GridView) findViewById(R.id.category_box_size);
        categoryContent = (RecyclerView) findViewById(R.id.category_box_content);

        adapter = new CategoryAdapter();
        // Three cells per row.
        GridLayoutManager layoutManager=new GridLayoutManager(context,3);
        categoryContent.setLayoutManager(layoutManager);
        categoryContent.setAdapter(adapter);
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
        // A null model is ignored, so the previous title and cells stay on screen.
        if(categoryModel != null) {
            tvTitle.setText(categoryModel.name);
            // Clears before copying, so cells from an earlier model are removed. A null subList
            // leaves an empty grid.
            subList.clear();
            if(categoryModel.subList != null) {
                subList.addAll(categoryModel.subList);
            }
            // Needed for the RecyclerView to pick up the changed list.
            adapter.notifyDataSetChanged();
        }
    }


    class CategoryAdapter extends RecyclerView.Adapter<CategoryItemViewHolder> {
        @Override
        public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, int position) {
            CategoryModel model = getItem(position);
            holder.setData(model, position);
        }

        @Override
        public int getItemCount() {
            // Reads the outer view's list, so the count follows the latest setCategoryModel call.
            return subList.size();
        }

        public CategoryModel getItem(int position) {
            return subList.get(position);
        }
    }


    class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        public CategoryItemViewHolder(ViewGroup viewGroup) {
            // Inflates without attaching, because RecyclerView adds the row itself.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_box_sub, viewGroup, false));
        }

        public void setData(CategoryModel subModel, int position) {
            // The text view is looked up again on every bind rather than being cached in the
            // holder.
            TextView tvText = (TextView) itemView.findViewById(R.id.item_category_box_sub_text);
            itemView.findViewById(R.id.item_category_box_sub_arrow);
            tvText.setText(subModel.name);

        }

    }

}
