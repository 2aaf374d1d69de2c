/*
 * Backs a category pick-list popup. setParam copies the incoming category list and prior selection
 * into this view model's own collections and hands those same instances to the fragment's grid.
 * Taps then toggle entries in that shared selection map, and confirm passes the map to the
 * fragment's listener before dismissing. Because the selection is a copy made with putAll,
 * cancelling leaves the map in the Extra untouched.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jalsalia.vshhc.databinding.FragmentCategoryPopBinding;
import com.jalsalia.vshhc.sale.fragment.BoxCategoryPopFragment;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BoxCategoryPopViewModel extends BaseObservable {
    private BoxCategoryPopFragment fragment;
    private List<CategoryModel> categoryModels = new ArrayList<>();
    private LinkedHashMap<String,CategoryModel> selectCategory = new LinkedHashMap<>();
    public BoxCategoryPopViewModel(BoxCategoryPopFragment fragment, FragmentCategoryPopBinding binding){
        binding.setViewModel(this);
        this.fragment = fragment;
    }

    /**
     * Must run before any toggle or reset, because it is what gives the grid the same map instance
     * that onCategorySelect and onClickReset change; a null list or selection in extra leaves the
     * matching collection empty.
     */
    public void setParam(BoxCategoryPopFragment.Extra extra) {
        categoryModels.clear();
        if(extra.categoryModels != null){
            categoryModels.addAll(extra.categoryModels);
        }
        // Re-sets the same list only to fire the property change for bound views.
        setCategoryModels(getCategoryModels());

        selectCategory.clear();
        if(extra.selectCategory != null){
            selectCategory.putAll(extra.selectCategory);
        }
        setSelectCategory(getSelectCategory());

        fragment.expandGridView.setListData(categoryModels);
        fragment.expandGridView.setSelectCategoryMap(selectCategory);
    }

    @Bindable
    public LinkedHashMap<String,CategoryModel> getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(LinkedHashMap<String,CategoryModel> selectCategory) {
        this.selectCategory = selectCategory;
        notifyPropertyChanged(7);
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
        notifyPropertyChanged(1);
    }

    @Bindable
    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    /**
     * Toggles by categoryId: tapping an already chosen category removes it and any other is
     * appended, so the LinkedHashMap keeps the order of selection.
     */
    public void onCategorySelect(CategoryModel model) {
        if(selectCategory.containsKey(model.categoryId)){
            selectCategory.remove(model.categoryId);
        }else{
            selectCategory.put(model.categoryId,model);
        }
        setSelectCategory(getSelectCategory());
    }

    public void onClickCancel(){
        fragment.dismiss();
    }
    public void onClickConfirm(){
        if(fragment.getOnConfirmListener() != null){
            // The listener receives this live map, not a copy.
            fragment.getOnConfirmListener().onConfirm(selectCategory);
        }
        fragment.dismiss();
    }

    public void onClickReset() {
        selectCategory.clear();
        setSelectCategory(getSelectCategory());
        // Passed to the grid again after clearing so it redraws with nothing selected.
        fragment.expandGridView.setSelectCategoryMap(getSelectCategory());
    }
}
