/*
 * A two-column grid of category filters with a built-in "全部商品" entry first, whose count is the sum
 * of all the other counts. selectCategory holds the highlighted entry, matched by categoryId; null
 * highlights the built-in entry. A click reports the category, or null for the built-in entry, so
 * a caller can pass it straight back to setSelectCategory. Measured height is capped at 260dp.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.response.CategoryFilterModel;

import java.util.ArrayList;
import java.util.List;

public class V2GoodsFavCategoryView extends RecyclerView {

    QuickMultiAdapter adapter;

    OnItemClickListener onItemClickListener;

    private CategoryFilterModel selectCategory;

    private int total;

    int mMaxHeight;

    public V2GoodsFavCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Converted to pixels once here and used by onMeasure; for example, 260dp at 3x density is
        // 780px.
        mMaxHeight = Utils.dip2px(context, 260);

        setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(CategoryFilterModel.class, new V2GoodFavCategoryProvider());
        setAdapter(adapter);

        // Fills the grid with the built-in entry alone, count 0, before any real data arrives.
        setListData(new ArrayList<>());
    }


    public void setSelectCategory(CategoryFilterModel e) {
        selectCategory = e;
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, categories with counts 3 and 5 give [全部商品 (8), A (3), B (5)]. A null list gives
     * only the built-in entry with 0.
     */
    public void setListData(List<CategoryFilterModel> list) {
        List<CategoryFilterModel> data = new ArrayList<>();
        int total = 0;
        if (list != null) {
            for (CategoryFilterModel e : list) {
                total += e.goodsCount;
                data.add(e);
            }
        }

        CategoryFilterModel defaultCategory = new CategoryFilterModel();
        defaultCategory.categoryName = "全部商品";
        // This id marks the built-in entry; setValue compares against it, so a real category with
        // this id would be treated as the built-in one.
        defaultCategory.categoryId = "CategoryFilterModel_default_id";
        defaultCategory.goodsCount = total;

        data.add(0, defaultCategory);

        adapter.refreshList(data);
    }


    class V2GoodFavCategoryViewHolder extends QuickMultiViewHolder<CategoryFilterModel> {

        View hook;
        TextView tvName;
        TextView tvCount;

        public V2GoodFavCategoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_fav_goods_category, parent, false));

            findView();
        }

        @Override
        public void setValue(CategoryFilterModel item, int position) {
            boolean isDefaultCategory = "CategoryFilterModel_default_id".equals(item.categoryId);

            // The built-in entry is selected when nothing is selected; any other entry is selected
            // when its id equals the selected id.
            boolean isSelected = (selectCategory == null && isDefaultCategory) ||
                    (selectCategory != null && selectCategory.categoryId != null && selectCategory.categoryId.equals(item.categoryId));

            hook.setVisibility(isSelected ? VISIBLE : GONE);
            tvName.setText(item.categoryName);
            // The count is shown in parentheses, for example "(8)".
            tvCount.setText(String.format("(%d)", item.goodsCount));

            // The listener field is read at click time, so one set after binding still works.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(isDefaultCategory ? null : item);
                }
            });
        }

        private void findView() {
            hook = itemView.findViewById(R.id.item_recy_fav_goods_category_hook);
            tvName = itemView.findViewById(R.id.item_recy_fav_goods_category_name);
            tvCount = itemView.findViewById(R.id.item_recy_fav_goods_category_count);
        }
    }

    class V2GoodFavCategoryProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new V2GoodFavCategoryViewHolder(parent);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CategoryFilterModel categoryFilterModel);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMeasureSpec = heightSpec;
        // mMaxHeight is positive after construction, so the parent's height spec is always
        // replaced by AT_MOST 260dp. The grid can grow up to that cap and scrolls beyond it.
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightMeasureSpec);

    }
}
