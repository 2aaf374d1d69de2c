/*
 * Shows a two-pane category browser: a vertical list of first-level categories on the left and a
 * three-column grid of third-level categories on the right. initData sets up both adapters and
 * calls requestCategoryOne, whose success fills the left list and loads the first entry's
 * third-level categories. Tapping a left entry records its index and requests that category's
 * third level; mRequestingCategoryId makes sure only the response for the latest request updates
 * the grid. Tapping a grid entry either dispatches an ad or opens CategoryProductListActivity.
 * Page-enter statistics go out when the fragment comes back into view.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.CategoryProductListExtra;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.results.BaseMutilTypeModel;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.network.results.CategoryResponse;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.adapter.NewCategoryAdapter;
import com.jalsalia.vshhc.sale.adapter.NewSubCategoryAdapter;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment {

    private RecyclerView cateRecyclerview; // 左侧一级菜单RecyclerView
    private NewCategoryAdapter adapter;  // 一级分类 adapter

    private RecyclerView subRecyclerview; // 右侧三级分类列表
    private NewSubCategoryAdapter subAdapter; // 三级分类 adapter

    /**
     * Filled in place (cleared, then refilled) and followed by notifyDataSetChanged, never
     * reassigned.
     */
    private List<CategoryListModel> dataList = new ArrayList<>();   // 一级分类 data
    private List<BaseMutilTypeModel> subBaseDataList = new ArrayList<>();  // 三级分类 data

    private LoadingLayout mLoadingLayout;
    private View mDataLayout;
    /**
     * Raw third-level models from the latest accepted response; buildSubData wraps them into
     * subBaseDataList.
     */
    private List<CategoryListModel> categoryModels = new ArrayList<>();

    private boolean isFirst = true;
    /**
     * Index into dataList from getPosition; the grid click handler reads it to find the
     * first-level category being shown.
     */
    private int mCurrentSubIndex = 0; // 当前选中 sub
    private String mRequestingCategoryId; // 最近一次请求的一级分类 id

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, and so is any resume while hidden. Later visible resumes
        // and onHiddenChanged(false) both call sendCp. Example: open, switch tab, return: the
        // first resume sends nothing, and the return sends one event through onHiddenChanged.
        if (isFirst || isHidden()) {
            isFirst = false;
        } else {
            sendCp();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            sendCp();
        }
    }

    @Override
    protected void initView(View view) {
        mDataLayout = view.findViewById(R.id.data_layout);
        mLoadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        // 一级分类列表
        cateRecyclerview = (RecyclerView) view.findViewById(R.id.cate_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        cateRecyclerview.setLayoutManager(layoutManager); // 线性管理
        // 三级分类列表
        subRecyclerview = (RecyclerView) view.findViewById(R.id.sub_cate_list);
        // The grid has three spans per row; the lookup below chooses how many each position takes.
        GridLayoutManager subLayoutManager = new GridLayoutManager(getActivity(), 3);
        // 非普通item占满一行
        subLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // TYPE_ITEM entries take one cell and every other view type fills the row.
                // Example: seven TYPE_ITEM entries lay out as rows of 3, 3 and 1.
                return (subAdapter.getItemViewType(position) == NewSubCategoryAdapter.ITEM_TYPE.TYPE_ITEM.ordinal()) ? 1 : 3;
            }
        });
        subRecyclerview.setLayoutManager(subLayoutManager); // 网格管理
    }

    @Override
    protected void initListener() {
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCategoryOne();
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Uses cateRecyclerview, so initView must already have run, or setAdapter throws
        // NullPointerException.
        adapter = new NewCategoryAdapter(getActivity(), dataList);
        cateRecyclerview.setAdapter(adapter);
        // 一级分类Item点击
        adapter.setOnRecyclerViewItemClickListener(new NewCategoryAdapter.onRecyclerviewOnclickListener() {
            @Override
            public void onItemClick(View view, String categoryOneId) {
                // getPosition falls back to 0 when the id is not found, so an unknown id selects
                // the first entry.
                mCurrentSubIndex = getPosition(categoryOneId);
                adapter.changeSelected(mCurrentSubIndex);
                requestCategoryThree(categoryOneId);
                // Redraws the grid right away with the current list; the new contents only arrive
                // when requestCategoryThree's callback calls buildSubData.
                subAdapter.notifyDataSetChanged();
                cateRecyclerview.smoothScrollBy(0,view.getTop());
                subRecyclerview.scrollToPosition(0);
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_SHOUYEFENLEI_YIJIFENLEI, "yijifenlei_id", categoryOneId);
            }
        });
        // 三级分类列表
        subAdapter = new NewSubCategoryAdapter(getActivity(), subBaseDataList);
        subRecyclerview.setAdapter(subAdapter);
        subAdapter.setOnSubCategoryItemOnclickListener((itemView, data) -> {
            if(data instanceof SalesADDataItem){
                AdDispatchManager.dispatchAd(getActivity(), (SalesADDataItem) data);
            } else if(data instanceof CategoryListModel) {
                Map<String, String> cpDatas = new HashMap<>();
                // Records the selected first-level category's name under classify_id and the
                // clicked item's name under classify_id3.
                cpDatas.put("classify_id",dataList.get(mCurrentSubIndex).name);
                String name = ((CategoryListModel)data).name;
                cpDatas.put("classify_id3",name);
                CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_CLICK_CLASSIFY_AGAIN, cpDatas);

                Intent intent = new Intent(getActivity(), CategoryProductListActivity.class);
                CategoryProductListExtra extra = new CategoryProductListExtra();
                extra.categoryOneId = dataList.get(mCurrentSubIndex).categoryId;
                extra.categoryThreeId = ((CategoryListModel)data).categoryId;
                // Unboxes an Integer tag the sub adapter is expected to have stored under
                // R.id.convertView on the item view.
                extra.positionThree = (Integer) itemView.getTag(R.id.convertView);
                extra.from = 1;
                intent.putExtra("key_intent_data", extra );
                getActivity().startActivity(intent);
            }
        });
        requestCategoryOne();

        // sendCp passes this field to CpPage.enter, so page-enter events carry it only after
        // initData has run.
        mCpPage = new CpPage(CpConfig.page_prefix + "quanjufenlei");
    }

    /**
     * Linear scan that returns the first matching index. It returns 0 for a null list, an empty id
     * or no match. Example: ids a, b, c with c gives 2; x gives 0.
     */
    private int getPosition(String categoryOneId) {
        int position = 0;
        if (null == dataList || TextUtils.isEmpty(categoryOneId)) return position;

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).categoryId.equals(categoryOneId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    // 一级分类
    private void requestCategoryOne() {
        // Both the loading layout and the progress indicator are started; each callback below ends
        // them.
        mLoadingLayout.onLoadingStart();
        FLowerSupport.showProgress(getActivity());
        CategoryNetworks.getCategoryOneListV2(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(getActivity());
                mLoadingLayout.onLoadingFinish();
                mDataLayout.setVisibility(View.VISIBLE);
                // A non-CategoryResponse result or a null list changes no data but still reveals
                // the data layout.
                if (result instanceof CategoryResponse) {
                    CategoryResponse oneResult = (CategoryResponse) result;
                    if (oneResult.list != null) {
                        dataList.clear();
                        // The right grid is not rebuilt here; it keeps its entries until the
                        // third-level response arrives.
                        categoryModels.clear();
                        dataList.addAll(oneResult.list);
                        adapter.notifyDataSetChanged();
                        if (!oneResult.list.isEmpty()) {
                            // Loads the first category's third level automatically so the right
                            // pane is not empty after a reload.
                            requestCategoryThree(oneResult.list.get(0).categoryId);
                        }
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mLoadingLayout.onLoadingFinish();
                FLowerSupport.hideProgress(getActivity());
                mLoadingLayout.showError();
                mDataLayout.setVisibility(View.GONE);
            }
        });
    }

    // 三级分类
    private void requestCategoryThree(String categoryId) {
        // Stamps the latest request. Each callback compares its captured categoryId against this
        // field. Example: tap A, then tap B; if A's response arrives last, the field holds B, so
        // A's result is dropped.
        mRequestingCategoryId = categoryId;
        CategoryNetworks.getCategoryThreeListV2(categoryId, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Progress and loading are ended before the stale check, so even a dropped
                // response stops the indicators that requestCategoryOne started.
                FLowerSupport.hideProgress(getActivity());
                mLoadingLayout.onLoadingFinish();
                if (!TextUtils.equals(categoryId, mRequestingCategoryId)) return;

                if (result instanceof CategoryResponse) {
                    CategoryResponse response = (CategoryResponse) result;
                    if (response.list != null) {
                        // Only a non-null list replaces the right side. On failure the right side
                        // is cleared.
                        categoryModels.clear();
                        categoryModels.addAll(response.list);
                        buildSubData(categoryModels);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                mLoadingLayout.onLoadingFinish();
                // A stale failure leaves the grid alone; only a failure for the latest request
                // empties it.
                if (!TextUtils.equals(categoryId, mRequestingCategoryId)) return;
                categoryModels.clear();
                buildSubData(categoryModels);
            }
        });
    }

    /**
     * Clears and rebuilds the adapter's list, wrapping each model as TYPE_ITEM so each takes one
     * grid cell. An empty input leaves the grid empty.
     */
    private void buildSubData(List<CategoryListModel> subData) {
        subBaseDataList.clear();
        for (CategoryListModel item : subData) {
            BaseMutilTypeModel entry = new BaseMutilTypeModel();
            entry.type = NewSubCategoryAdapter.ITEM_TYPE.TYPE_ITEM.ordinal();
            entry.data = item;
            subBaseDataList.add(entry);
        }
        subAdapter.notifyDataSetChanged();
    }


    private void handleData(List<CategoryListModel> dataList) {
    }


    @Override
    protected String getStatisticsPageName() {
        // Statistics page name; the same suffix is used to build mCpPage in initData.
        return "quanjufenlei";
    }

    @Override
    protected boolean isCpEnabled() {
        // Returns false for isCpEnabled; page-enter events are instead sent by sendCp from
        // onResume and onHiddenChanged.
        return false;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_new_category;
    }

    private CpPage mCpPage;

    /**
     * Sends a page-enter event for mCpPage, which is null until initData has created it.
     */
    private void sendCp() {
        CpPage.enter(mCpPage);
    }

}
