/*
 * Shows one sub-category's products in a two-column RecyclerView with pull-to-refresh, load-more
 * at the bottom and a back-to-top bar that counts how far the user has scrolled. A
 * FragmentCategoryController owns the requests, paging and filter state. It calls back into the
 * public methods here (setDataSource, loadSucess, refreshFinish, stopLoading and others) so that
 * the shared mDataSource list and the footer, loading and error views match each response. The
 * host CategoryProductListActivity drives the sort and filter methods and reads the selected state
 * back through the getters. The last visible position is saved to the controller in onDestroyView,
 * and initData scrolls back to it when the view is rebuilt.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.SubCategoryPinnerLayout;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.adapter.ProductListItemSpaceDecoration;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.controller.FragmentCategoryController;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.subcategory.SortType;
import com.jalsalia.vshhc.sale.subcategory.StockType;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubCategoryProductListFragment extends BaseCategoryProductListFragment implements View.OnClickListener {
    static final String TAG = SubCategoryProductListFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private V2ProductItemRecyclerViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private XListViewFooter mFooterView;

    /**
     * Last visible position recorded at the previous scroll-state change. A later idle state whose
     * position is not smaller counts as a downward scroll for load-more.
     */
    private int mScrollPosition;
    private int mCategoryFrom;
    private View mBack2TopView;
    private RelativeLayout mBack2TopLayout;
    private RelativeLayout mBack2TopCurrentCountLayout;
    private TextView mBack2TopCurrentCountText;
    private TextView mBack2TopTotalText;
    /**
     * Created with the fragment rather than the view, so its product list and saved position
     * outlive onDestroyView. checkoutController recreates it if it is ever null.
     */
    private FragmentCategoryController mController = new FragmentCategoryController(this);

    /**
     * Bundle keys shared by newInstance, onAttach, onSaveInstanceState and onRestoreInstanceState.
     * Changing a value breaks reading bundles written with the old one.
     */
    private static final String ONE_CATEGORY_KEY = "one_category_key";
    private static final String THIRD_CATEGORY_KEY = "third_category_key";
    private static final String ONE_CATEGORY_ID_KEY = "third_category_id_key";

    private String mOneCategoryName;
    private String mOneCategoryId;
    private CategoryListModel mThirdCategory;


    private int mVisibleCount = 0;  //后退底栏上显示的商品数量
    private int mMaxVisibleCount = 0; //后退底栏上最多显示的商品数量，用于CP事件

    /**
     * The product list the adapter is given in initView. setDataSource appends pages to it,
     * refreshFinish empties it and removeDataSource drops items, each followed by an adapter
     * notify where shown.
     */
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();

    private View mGlobalLoadingView;
    private ImageView mLoadingAnimationImage;
    private AnimationDrawable mAnimationDrawable;
    private LoadingLayout mLoadingLayout;
    private int lastVisibleItemPosition;
    /**
     * Reused buffer for StaggeredGridLayoutManager, sized once to its span count.
     */
    private int[] lastPositions;

    /**
     * Toggles the back-to-top bar by finger direction. Returning false leaves the RecyclerView
     * free to handle the same event and scroll normally.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Start point of a gesture; -1 marks that no gesture is active, so MOVE events
                    // after UP or CANCEL are ignored until the next DOWN.
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curY = event.getY();

                    if (mLastY >= 0) {
                        if (curY > mLastY) {
                            // The threshold is per event, since mLastY moves with every MOVE. For
                            // example, 100 to 125 (25 px) triggers; 100 to 115 does not, and the
                            // next event is compared with 115.
                            if (20 < curY - mLastY) {
                                // 上滑
                                changeScrollTopView(true);
                            }
                        } else {
                            if (20 < mLastY - curY) {// 下滑
                                changeScrollTopView(false);
                            }
                        }

                    }
                    // Updated even when no threshold is crossed, so slow drags made of small steps
                    // never toggle the bar.
                    mLastY = curY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1;
                    break;
                default:
                    break;
            }

            return false;
        }
    };

    /**
     * Builds the fragment with its argument bundle so the values survive recreation by the
     * framework. onAttach reads them back.
     */
    public static SubCategoryProductListFragment newInstance(String oneCategoryName,String oneCategoryId, CategoryListModel categoryModel) {

        SubCategoryProductListFragment fragment = new SubCategoryProductListFragment();
        Bundle args = new Bundle();
        args.putString(ONE_CATEGORY_KEY, oneCategoryName);
        args.putString(ONE_CATEGORY_ID_KEY, oneCategoryId);
        args.putSerializable(THIRD_CATEGORY_KEY, categoryModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle argument = getArguments();
        if (argument != null) {
            // Values are read whenever arguments exist. The source value is only read from the
            // host when it is a CategoryProductListActivity; otherwise it stays 0.
            mThirdCategory = (CategoryListModel) argument.getSerializable(THIRD_CATEGORY_KEY);
            mOneCategoryName = argument.getString(ONE_CATEGORY_KEY);
            mOneCategoryId = argument.getString(ONE_CATEGORY_ID_KEY);
            if(getActivity() instanceof CategoryProductListActivity) {
                mCategoryFrom = ((CategoryProductListActivity) getActivity()).getFrom();
            }
        }
        LogUtils.debug(TAG, "onAttach --->  "+mThirdCategory.name );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null ) {
            // Runs after onAttach, so the saved category and name replace the argument values. The
            // one-category id is not in the saved state and comes only from the arguments.
            onRestoreInstanceState(savedInstanceState);
        }
        LogUtils.debug(TAG, "onCreate --->  "+mThirdCategory.name );
    }

    @Override
    public void onDestroyView() {
        LogUtils.debug(TAG, "onDestroyView() --->  "+mThirdCategory.name );

        //退出记录数据
        mController.onSavedListViewInstanceState(lastVisibleItemPosition);

        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        LogUtils.debug(TAG, "onDetach() --->  "+mThirdCategory.name );
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        LogUtils.debug(TAG, "onDestroy() --->  "+mThirdCategory.name);

        // Releases controller resources before the base class tears down.
        clear();
        super.onDestroy();

    }


    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_category_product_list;
    }


    @Override
    protected void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mBack2TopView = rootView.findViewById(R.id.goto_top_view);
        mBack2TopLayout = (RelativeLayout) rootView.findViewById(R.id.goto_top_layout);
        mBack2TopCurrentCountLayout = (RelativeLayout) rootView.findViewById(R.id.page_progress_layout);
        mBack2TopCurrentCountText = (TextView) rootView.findViewById(R.id.tv_good_count);
        mBack2TopTotalText = (TextView) rootView.findViewById(R.id.tv_good_total);
        // Needs mBack2TopTotalText from the line above. It only writes a total when the controller
        // already has a positive count, so a fresh controller leaves the layout's text in place.
        setGoodsTotalView();

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.product_listview);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off, so notifyDataSetChanged on new pages does not cross-fade
        // items.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);
        CustomLayoutManager layoutManager = new CustomLayoutManager(getActivity(), 2);
        // Gives the footer both columns, and every position both columns while the adapter's
        // header check is true. Other items take one of the two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (mAdapter.isFooterPostion(position))
                    return 2;
                if (mAdapter.isHeaderPosition())
                    return 2;

                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ProductListItemSpaceDecoration(getActivity()));
        mFooterView = new XListViewFooter(getActivity());

        mAdapter = new V2ProductItemRecyclerViewAdapter(getActivity());
        mAdapter.setHideBrandLogo(true);
        mAdapter.setCategoryInfo(mCategoryFrom, mOneCategoryName, mThirdCategory.name);
        // Hands the adapter the shared list before the footer is added. Later pages reach the
        // screen through mutations of mDataSource plus notify calls.
        mAdapter.updateData(mDataSource);
        mAdapter.addFooterView(mFooterView);
        mGlobalLoadingView = rootView.findViewById(R.id.loadingView);
        mLoadingAnimationImage = (ImageView) mGlobalLoadingView.findViewById(R.id.upload_progress);
        // The touch listener only changes the back-to-top bar; scrolling itself is handled by the
        // scroll listener below.
        mRecyclerView.setOnTouchListener(touchListener);
        mRecyclerView.setAdapter(mAdapter);
        mBack2TopLayout.setOnClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                int countItem = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && countItem > 0
                        && lastVisibleItemPosition >= totalItemCount - 1
                        && mScrollPosition <= lastVisibleItemPosition) {
                    loadMore();

                }
                // Remembered after every state change, including ones that did not load.
                mScrollPosition = lastVisibleItemPosition;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshes the shared field on every scroll so onScrollStateChanged and
                // onDestroyView use the latest value.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    // 计算页面底部显示的当前商品数量
                    int curCount;
                    // With the footer counted as one adapter item, seeing the last position means
                    // the footer is shown, so the footer itself is not counted. Example: 21 items
                    // (20 products plus footer), last visible 20 gives 20, last visible 15 gives
                    // 16.
                    if (mAdapter.getItemCount() > lastVisibleItemPosition) {
                        if ((mAdapter.getItemCount() - 1) == lastVisibleItemPosition) {
                            curCount = lastVisibleItemPosition;
                        } else {
                            curCount = lastVisibleItemPosition + 1;
                        }
                    } else {
                        // Reached only when the reported position is not below the item count. It
                        // uses the full item count when the goods total is even, otherwise one
                        // less.
                        if (isOdd()) {
                            curCount = mAdapter.getItemCount();
                        } else {
                            curCount = mAdapter.getItemCount() - 1;
                        }
                    }

                    // 确保不大于商品总数
                    if (curCount > mController.getGoodsTotalCount()) {
                        curCount = mController.getGoodsTotalCount();
                    }

                    mBack2TopCurrentCountText.setText(String.valueOf(curCount));

                    // The peak is kept separately from the current count so onBackCp can report
                    // the deepest point reached, not where the user stopped.
                    if (mMaxVisibleCount < curCount) {
                        mMaxVisibleCount = curCount;
                    }

                    mVisibleCount = curCount;
                } else {
                    // Shown when the adapter has no items yet.
                    mBack2TopCurrentCountText.setText("--");
                }
            }
        });
        mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry requests the list again as a refresh. The second flag
                // differs from the swipe refresh in initListener.
                mController.requestProductList(true, true, null);
            }
        });
    }

    @Override
    protected void initListener() {
        // A swipe requests the first page again as a refresh. setDataSource, refreshFinish or
        // refreshError stop the spinner when the controller reports back.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mController.requestProductList(true, false, null));
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        initData();
    }


    /**
     * True when the controller's goods total is even. Used only in the onScrolled count fallback.
     */
    private boolean isOdd() {
        return mController.getGoodsTotalCount() % 2 == 0;
    }

    /**
     * With more pages, the footer switches to loading and the next page is requested as a
     * non-refresh. Without more, the footer resets and shows the end-of-list view instead.
     */
    private void loadMore() {
        boolean hasMore = mController.hasMore();
        if (hasMore) {
            showEndView(false);
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            mController.requestProductList(false, false, null);
        } else {
            // disable loadmore here
            stopLoadMore();
            showEndView(true);
        }
    }

    private void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    private void showEndView(boolean isNoMore) {
        mFooterView.showEndView(isNoMore);
    }

    private void initData() {
        // An empty controller list means nothing has loaded yet, so a full request starts.
        // Otherwise the view was rebuilt over existing data and only scrolls back to the position
        // saved in onDestroyView.
        if (mController.getAdapterList().size() == 0) {
            mController.requestData();
        } else {
            FragmentCategoryController.ListViewState listViewState = mController.getListViewState();
            if (listViewState != null) {
                compat(mRecyclerView, listViewState.position);
            }
        }
    }

    /**
     * Each sort or filter change recreates the controller if needed, lets it apply the change,
     * then sends a statistics event. The event records the new type and a fixed id: 1 for price, 2
     * for discount.
     */
    public void onChangedPriceType() {

        checkoutController();

        Map<String, String> map = new HashMap<>();
        if (mController != null) {
            mController.onChangedPriceType();
            map.put("leixing_type", String.valueOf(mController.getPriceType().to()));
        }
        map.put("paixu_id", String.valueOf(1));
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_FENLEILIEBIAO_PAIXU, map);
    }

    public void onChangedDiscountType() {
        checkoutController();

        Map<String, String> map = new HashMap<>();
        if (mController != null) {
            mController.onChangedDiscountType();
            map.put("leixing_type", String.valueOf(mController.getDiscontType().to()));
        }
        map.put("paixu_id", String.valueOf(2));
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_FENLEILIEBIAO_PAIXU, map);
    }

    public void onChangedHasGoodsType() {
        checkoutController();

        if (mController != null) {
            mController.onChangedHasGoodsType();
        }
    }

    /**
     * 重新选择品牌
     *
     * @param selectedBrandSnList ：brand.brandSn
     */
    public void setBrandChangedAndNotify(List<String> selectedBrandSnList) {
        checkoutController();

        if (mController != null) {
            mController.setBrandChangedAndNotify(selectedBrandSnList);
        }
    }

    /**
     * 重新选择尺寸和颜色
     */
    public void setSizeAndStockNotify(List<V2CategorySize> sizeList, String color, String size) {
        checkoutController();
        if (mController != null) {
            mController.setSizeAndStockChanged(sizeList, color, size);
        }
    }

    /**
     * 获取已选择的品牌
     *
     * @return ：已选择的品牌id
     */
    public List<String> getSelectedBrandSn() {
        // Returns null only if the controller is still null after checkoutController.
        checkoutController();

        if (mController != null) {
            return mController.getSelectedBrandSns();
        }
        return null;
    }


    public String getThirdCategoryName() {
        if (mThirdCategory != null) {
            return mThirdCategory.name;
        }
        return "";
    }

    public boolean isJingXuanTab() {
        if (mThirdCategory != null) {
            // Compares the category name with a fixed literal, so the result depends on the exact
            // name text from the server model.
            return "精选".equals(mThirdCategory.name);
        }
        return false;
    }

    public CategoryListModel getThirdCategory() {
        return mThirdCategory;
    }

    public List<V2CategorySize> getSelectedSizeList() {
        return mController.getSelectedSizeList();
    }

    public String getThirdCategoryId() {
        if (mThirdCategory != null) {
            return mThirdCategory.categoryId;
        }
        return null;
    }

    public boolean hasStock() {
        // Only StockType.HAS counts as in stock; any other type returns false.
        if (mController.getHasGoodsType() == StockType.HAS) {
            return true;
        }
        return false;
    }

    public String getOneCategoryId() {
        return mOneCategoryId;
    }

    public void setBack2TopLayoutVisible(boolean visible) {
        // Guarded because the activity may call this before initView has found the view.
        if (mBack2TopView != null) {
            mBack2TopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public ArrayList<BrandListModel> getBrandList() {
        return mController.getBrandList();
    }


    /**
     * Called by the controller when a page arrives; the spinner stops even when the page is empty.
     * When the controller's stock-default condition holds, the page is inserted at (pageNum - 1) *
     * 20. For example, page 3 goes in at index 40, so mDataSource must already hold at least 40
     * items. Otherwise the page is appended.
     */
    public void setDataSource(int pageNum) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mController.getAdapterList().isEmpty()) {
            return;
        }

        int size = mDataSource.size();
        if (mController.hasStockDefaultCondition()) {
            mDataSource.addAll(( pageNum - 1 ) * 20, mController.getAdapterList());
        } else {
            mDataSource.addAll(mController.getAdapterList());
        }

        if (pageNum == 1) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void removeDataSource(List<BaseAdapterModel> showDateList) {
        mDataSource.removeAll(showDateList);
    }

    public List<BaseAdapterModel> getDataSource() {
        return mDataSource;
    }

    public void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Empties the list before a refreshed first page is added. swapAdapter with the same adapter
     * and true drops the existing item views so none show stale products.
     */
    public void refreshFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
        mDataSource.clear();
        mAdapter.notifyDataSetChanged();
        // The second argument true makes RecyclerView remove and recycle all current views.
        mRecyclerView.swapAdapter(mAdapter, true);
    }

    public void refreshError() {
        mLoadingLayout.showError();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void setGoodsTotalView() {
        if (mController.getGoodsTotalCount() > 0) {
            mBack2TopTotalText.setText(String.valueOf(mController.getGoodsTotalCount()));
        }
    }

    public void loadFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
        stopLoadMore();
    }

    /**
     * Chooses success or the no-data view from mDataSource, so it must run after setDataSource has
     * added the page.
     */
    public void loadSucess() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mDataSource != null && mDataSource.size() > 0) {
            mLoadingLayout.showSuccess();
        } else {
            mLoadingLayout.showNoDataError(R.drawable.error_no_data, "", false);
        }
    }

    public void startLoading() {
        mGlobalLoadingView.setVisibility(View.VISIBLE);
        // The animation resource is set again on each call, and the drawable is fetched anew.
        // stopLoading stops whichever one started last.
        mLoadingAnimationImage.setImageResource(R.drawable.anim_loading);
        mAnimationDrawable = (AnimationDrawable) mLoadingAnimationImage.getDrawable();
        mAnimationDrawable.start();
    }

    public void stopLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        mGlobalLoadingView.setVisibility(View.GONE);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * The pinner layout belongs to the activity and is shared by all tabs. Only the fragment the
     * activity reports as current writes its sort, stock and size state into it, so background
     * tabs cannot overwrite the visible one.
     */
    public void invalidatePinnerLayout() {
        if (getActivity() instanceof CategoryProductListActivity) {

            if (!( (CategoryProductListActivity) getActivity() ).isCurrentFragment(this)) {
                return;
            }
            SubCategoryPinnerLayout layout = ( (CategoryProductListActivity) getActivity() ).getSubCategoryPinnerLayout();
            setPriceType(layout, mController.getPriceType());
            setDiscountType(layout, mController.getDiscontType());
            setHaveGoods(layout, mController.getHasGoodsType());
            setSizeFilter(layout);
        }
    }

    private void setPriceType(SubCategoryPinnerLayout layout, SortType sortType) {
        // Sort types other than DEFAULT, UP and DOWN leave the layout unchanged; the same holds in
        // setDiscountType.
        switch (sortType) {
            case DEFAULT:
                layout.onPriceDefault();
                break;
            case UP:
                layout.onPriceUp();
                break;
            case DOWN:
                layout.onPriceDown();
        }
    }

    private void setDiscountType(SubCategoryPinnerLayout layout, SortType sortType) {
        switch (sortType) {
            case DEFAULT:
                layout.onDiscountDefault();
                break;
            case UP:
                layout.onDiscountUp();
                break;
            case DOWN:
                layout.onDiscountDown();
        }
    }

    private void setHaveGoods(SubCategoryPinnerLayout layout, StockType stockType) {
        // HAS selects the stock option and DEFAULT clears it; any other StockType leaves the
        // layout as it was.
        switch (stockType) {
            case HAS:
                layout.onHasGoodSelected();
                break;
            case DEFAULT:
                layout.onHasGoodUnSelected();
        }
    }

    private void setSizeFilter(SubCategoryPinnerLayout layout) {
        // The size filter is shown exactly when the controller's stock-default condition holds,
        // the same condition that switches setDataSource to indexed inserts.
        layout.sizeLayoutVisible(mController.hasStockDefaultCondition());
    }

    private void checkoutController() {
        if (mController == null) {
            mController = new FragmentCategoryController(this);
        }
    }

    /**
     * Any exception from the controller is printed and swallowed, so onDestroy still reaches
     * super.onDestroy.
     */
    public void clear() {
        try {
            mController.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the category model and the one-category name are saved. onRestoreInstanceState
        // reads back the same two keys.
        outState.putSerializable(THIRD_CATEGORY_KEY, mThirdCategory);
        outState.putString(ONE_CATEGORY_KEY, mOneCategoryName);
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            mThirdCategory = (CategoryListModel) savedInstanceState.getSerializable(THIRD_CATEGORY_KEY);
            mOneCategoryName = savedInstanceState.getString(ONE_CATEGORY_KEY);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Smooth-scrolls to the position restored in initData, animating from the top.
     */
    static void compat(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The back-to-top layout is the only view registered with this listener in initView.
        if (i == R.id.goto_top_layout) {
            scrollToTop();
        }

    }

    /**
     * true shows the back-to-top button and hides the count panel; false does the reverse.
     * INVISIBLE keeps both in the layout, so swapping them does not shift anything. The container
     * view is visible in both cases.
     */
    private void changeScrollTopView(boolean bool) {
        if (bool) {
            mBack2TopLayout.setVisibility(View.VISIBLE);
            mBack2TopCurrentCountLayout.setVisibility(View.INVISIBLE);
            mBack2TopView.setVisibility(View.VISIBLE);
        } else {
            mBack2TopLayout.setVisibility(View.INVISIBLE);
            mBack2TopCurrentCountLayout.setVisibility(View.VISIBLE);
            mBack2TopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early when the controller has no more pages or the adapter already holds the full
     * total. Otherwise it triggers loadMore only when exactly three items remain past
     * lastPosition. For example, 21 items with lastPosition 18 gives an offset of 3.
     */
    private void preLoading(int lastPosition, int adapterCount){

        boolean hasMore = mController.hasMore();
        if(!hasMore || adapterCount >= mController.getGoodsTotalCount()) return ;

        int offset = mAdapter.getItemCount() - lastPosition;
        if(offset == 3) {loadMore();}
    }

    public void showHasMoreView(boolean hasMore) {
        showEndView(!hasMore);
    }

    /**
     * Reports the current count shown in the back-to-top bar and, separately, the largest count
     * reached during this view's life.
     */
    public void onBackCp() {
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_LIULANSHENDU, CpEvent.JsonKeyValuePairToString("liulanshendu", String.valueOf(mMaxVisibleCount)));
    }

    private int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager is checked before LinearLayoutManager because it is a subclass; the
        // order decides which cast applies. For any other manager, the previous stored value is
        // returned unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ( (GridLayoutManager) layoutManager ).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ( (LinearLayoutManager) layoutManager ).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // The result is the largest last position across all spans, compared with the field's
            // current value as the starting maximum.
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }

        }
        return lastVisibleItemPosition;
    }

    public FragmentCategoryController getController() {
        return mController;
    }

}
