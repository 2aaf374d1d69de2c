/*
 * Finds which first-level category and third-level position an activity should show, then hands
 * them to the activity together with the full category list for its popup. The work runs through
 * an AsyncTask whose background step is empty, so all matching happens in onPostExecute on the
 * main thread.
 */
package com.jalsalia.vshhc.sale.controller;

import android.os.AsyncTask;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.model.cp.PageCategoryProductListProperty;

import java.util.List;

public class SubCategoryProductListController {

	private final CategoryProductListActivity mSubCategoryProductListActivity;

	public SubCategoryProductListController(CategoryProductListActivity activity) {
		this.mSubCategoryProductListActivity = activity;
	}

	public void parseData(List<CategoryListModel> categoryListOne, String catelogOneId, String categoryThreeId,
			int positionThree) {
		new CategoryLocator(categoryListOne, catelogOneId, categoryThreeId, positionThree).execute();
	}

	private class CategoryLocator extends AsyncTask<Void, Void, Void> {
		List<CategoryListModel> categoryListOne;
		String catelogOneId;
		String categoryThreeId;
		int positionThree;

		public CategoryLocator(List<CategoryListModel> categoryListOne, String catelogOneId, String categoryThreeId,
				int positionThree) {
			this.categoryListOne = categoryListOne;
			this.catelogOneId = catelogOneId;
			this.categoryThreeId = categoryThreeId;
			this.positionThree = positionThree;
		}

		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Falls back to the first entry when no id matches; the list must be non-empty or
			// get(0) throws.
			CategoryListModel selectedModel = categoryListOne.get(0);

			for (CategoryListModel categoryListModel : categoryListOne) {
				if (categoryListModel.categoryId != null && categoryListModel.categoryId.equals(catelogOneId)) {
					selectedModel = categoryListModel;
					break;
				}
			}

			// The incoming position is shifted by one and floored at 0; e.g. -1 becomes 0 and 2
			// becomes 3. The activity and the popup both receive the shifted value.
			positionThree++;
			positionThree = Math.max(0, positionThree);
			if (selectedModel != null) {
				mSubCategoryProductListActivity.setSelectedCategoryData(selectedModel, categoryThreeId, positionThree);

				// cp
				PageCategoryProductListProperty pageCategoryProductListProperty = new PageCategoryProductListProperty();
				pageCategoryProductListProperty.fenlei_id = selectedModel.name;
				// If the subcategory lookup throws for any reason, the page report is skipped
				// silently and the selection made above still stands.
				try {
					pageCategoryProductListProperty.fenlei3_id = selectedModel.subCategories.get(positionThree).name;
					// weizhi_id is one-based from the shifted position, e.g. position 3 reports
					// "4".
					pageCategoryProductListProperty.weizhi_id = String.valueOf(positionThree + 1);
					mSubCategoryProductListActivity.cpPage(pageCategoryProductListProperty);
				} catch (Exception e) {

				}

			} else {
				ToastUtils.showToast(mSubCategoryProductListActivity.getResources().getString(
						R.string.category_name_error));
			}

			// The array is sized to the list so toArray fills it directly.
			CategoryListModel[] array = new CategoryListModel[categoryListOne.size()];
			mSubCategoryProductListActivity.setSubPopupwindowData(categoryListOne.toArray(array), positionThree);
		}

	}
}
