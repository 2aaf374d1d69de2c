/*
 * A fragment that shows one category's products for one size type as a vertical, paged list, with
 * pull-to-refresh, a load-more footer and a floating back-to-top and position counter. A
 * CategoryController created with this fragment holds the request state: the total, whether more
 * pages exist, the page items and the sort and stock filters. Setup runs in order: onAttach reads
 * the arguments, initView wires the list, header and footer, and initData asks for the first page.
 * The public refresh, load and total methods then update the views from the controller's list,
 * total and has-more flag.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.SizeCategoryPinnerLayout;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.sale.activity.ShortInSizeProductListActivity;
import com.jalsalia.vshhc.sale.adapter.ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.controller.CategoryController;
import com.jalsalia.vshhc.sale.subcategory.SortType;
import com.jalsalia.vshhc.sale.subcategory.StockType;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryListFragment extends BaseCategoryProductListFragment implements View.OnClickListener,ScrollableHelper.ScrollableContainer{

    /**
     * Bundle keys shared by newInstance, onAttach and the save and restore of instance state.
     */
    private static final String CATEGORY_MODEL_KEY = "category_model_key";
    private static final String CATEGORY_KEY = "category_key";
    private static final String SIZETYPE_KEY = "sizetype_key";
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    private CategoryController mController;
    private XListViewFooter mFooterView;
    private RecyclerView mRecyclerView;
    /**
     * The last visible position recorded at the previous scroll-state change, used to tell a
     * downward settle from an upward one.
     */
    private int mScrollPosition;
    private LoadingLayout mLoadingLayout;
    private View mGlobalLoadingView;
    AnimationDrawable mAnimationDrawable;
    private ImageView mLoadingAnimationImage;
    private TextView mBack2TopText;
    private View mBack2TopView;
    private ImageView mBacktoTopImage;
    private View mBacktoTopDividerLine;
    private RelativeLayout mBack2TopLayout;
    private RelativeLayout mBack2TopCurrentCountLayout;
    private TextView mBack2TopCurrentCountText;
    private TextView mBack2TopTotalText;
    /**
     * The scroll counter currently shown; onBackCp reports it.
     */
    private int mVisibleCount = 0;
    /**
     * The largest counter value reached since the fragment was created; it only grows.
     */
    private int mMaxVisibleCount = 0;

    private ProductItemRecyclerViewAdapter mAdapter;
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();

    private String mCategory;

    private String mSizeType;
    private CategoryListModel mCategoryModel;
    /**
     * 最后一个可见的ITEM
     */
    private int lastVisibleItemPosition;
    /**
     * Reused buffer for StaggeredGridLayoutManager, sized to its span count on first use.
     */
    private int[] lastPositions;

    /**
     * The controller is built here so that every instance has one, including instances that
     * Android recreates through this no-argument constructor.
     */
    public SizeCategoryListFragment() {
        mController = new CategoryController(this);
    }

    /**
     * Use this factory so the values survive recreation as fragment arguments; onAttach reads them
     * back.
     */
    public static SizeCategoryListFragment newInstance(String category, String sizeType, CategoryListModel model) {
        SizeCategoryListFragment fragment = new SizeCategoryListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY_KEY, category);
        arguments.putString(SIZETYPE_KEY, sizeType);
        arguments.putSerializable(CATEGORY_MODEL_KEY, model);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryModel = (CategoryListModel) arguments.getSerializable(CATEGORY_MODEL_KEY);
            mCategory = arguments.getString(CATEGORY_KEY);
            mSizeType = arguments.getString(SIZETYPE_KEY);
        }
    }

    /**
     * Only the category model is written to saved state; category and size type come back through
     * the arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null){
            onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Returns an empty string when no model is set.
     */
    public String getThirdCategoryId(){
        if(mCategoryModel != null){
            return mCategoryModel.categoryId;
        }else{
            return "";
        }
    }

    /**
     * Compares the model's name with a fixed label, so a model with a null name throws here; with
     * no model it returns false.
     */
    public boolean isJingxuanCategory(){
        if(mCategoryModel != null){
            return mCategoryModel.name.equals("精选");
        } else {
            return false;
        }
    }

    public String getSizetype() {
        return mSizeType;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_category_product_list;
    }

    @Override
    protected void initListener() {}

    @Override
    protected void initView(View rootView) {
        mBack2TopView = rootView.findViewById(R.id.goto_top_view);
        mBack2TopText = (TextView) rootView.findViewById(R.id.tv_goto_top_text);
        mBacktoTopDividerLine = rootView.findViewById(R.id.divider_line);
        mBacktoTopImage = (ImageView) rootView.findViewById(R.id.iv_goto_top);
        mBack2TopLayout = (RelativeLayout) rootView.findViewById(R.id.goto_top_layout);
        mBack2TopCurrentCountLayout = rootView.findViewById(R.id.page_progress_layout);
        mBack2TopCurrentCountText =(TextView) rootView.findViewById(R.id.tv_good_count);
        mBack2TopTotalText =(TextView) rootView.findViewById(R.id.tv_good_total);

        mRecyclerView = rootView.findViewById(R.id.product_listview);
        // The cast assumes the list's layout params come from a PtrFrameLayout parent, as the
        // layout provides.
        PtrFrameLayout.LayoutParams params = (PtrFrameLayout.LayoutParams)mRecyclerView.getLayoutParams();
        params.setMargins(0,0,0,0);

        RecyclerView.LayoutManager layoutManager =
                new CustomLinearLayoutManager(getActivity());
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mFooterView = new XListViewFooter(getActivity());
        mAdapter = new ProductItemRecyclerViewAdapter(getActivity());
        // mCategoryModel is dereferenced here, so it must have been passed to newInstance or
        // restored from saved state before the view is built.
        mAdapter.setCategoryInfo(0,mCategory,mCategoryModel.name);
        mAdapter.updateData(mDataSource);
        mAdapter.addFooterView(mFooterView);
        mGlobalLoadingView = rootView.findViewById(R.id.loadingView);
        mLoadingAnimationImage = (ImageView)mGlobalLoadingView.findViewById(R.id.upload_progress);
        mRecyclerView.setOnTouchListener(touchListener);
        mRecyclerView.setAdapter(mAdapter);

        mBack2TopLayout.setOnClickListener(this);
        refreshGoToTopViewStyle();

        mPtrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.rotate_header_web_view_frame);
        // With pull-to-refresh on, the library starts the refresh once the pull reaches the
        // threshold, without waiting for the finger to lift.
        mPtrClassicFrameLayout.setPullToRefresh(true);

        // 水平移动屏蔽下拉刷新
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);

        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes false as the second flag, while the first load and the
                // error-page retry pass true.
                mController.requestProductList(true,false);
            }
        });
        // The header moves one unit for every 2.3 units dragged, refresh triggers at 0.6 of the
        // header height, and the two close animations take 200 ms and 1000 ms.
        mPtrClassicFrameLayout.setResistance(2.3f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(1000);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Turns the last visible position into a 1-based count of items passed. With 21
                // items and position 10 the count is 11; at position 20, the last index, it stays
                // 20 rather than reaching 21.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                if(mAdapter != null && mAdapter.getItemCount() > 0) {
                    int index;
                    if(mAdapter.getItemCount() > lastVisibleItemPosition){
                        if(mAdapter.getItemCount() -1 == lastVisibleItemPosition){
                            index = lastVisibleItemPosition;
                       }else{
                            index = lastVisibleItemPosition+1;
                        }
                    }else if(isOdd()){
                        index = mAdapter.getItemCount();
                    }else{
                        index = mAdapter.getItemCount()- 1;
                    }
                    // Caps the counter so it never shows more than the reported total; with a
                    // total of 15, a count of 16 becomes 15.
                    if(index > mController.getGoodsTotal()){//超过商品总数时取总数
                        index = mController.getGoodsTotal();
                    }
                    mBack2TopCurrentCountText.setText(String.valueOf(index));
                    if(mMaxVisibleCount < index){
                        mMaxVisibleCount = index;
                    }
                    mVisibleCount = index;
                } else {
                    mBack2TopCurrentCountText.setText("--");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (visibleItemCount > 0) {
                        // The pre-decrement makes this compare with the last index, so with 21
                        // items, settling at position 20 triggers a load. The second check skips a
                        // settle that ended above where the previous one did.
                        if(lastVisibleItemPosition >= --totalItemCount && mScrollPosition <= lastVisibleItemPosition) {
                            loadMore();
                        }
                    }
                }

                // Recorded on every state change, not only on idle, so the next comparison uses
                // the latest position.
                mScrollPosition = lastVisibleItemPosition;
            }
        });

        mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        // The error page's retry button restarts from the first page with the same flags as the
        // initial load.
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mController.requestProductList(true,true);
            }
        });
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        initData();
    }

    private boolean isOdd(){//是否是偶数
        int k = mController.getGoodsTotal();
        if (k%2==0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * When the controller reports more pages, the footer switches to loading and the next page is
     * requested; otherwise the footer is reset and shows the end marker.
     */
    private void loadMore() {
        if(mController.getHasMore()) {
            showEndView(false);
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            mController.requestProductList(false,false);
        } else {
            stopLoadMore();
            showEndView(true);
        }
    }

    private void stopLoadMore() {
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    private void showEndView(boolean isEnd) {
        mFooterView.showEndView(isEnd);
    }

    /**
     * Applies one fixed text color to every part of the back-to-top view, including the counter
     * and total text.
     */
    private void refreshGoToTopViewStyle(){
        mBack2TopView.setBackgroundResource(R.drawable.good_list_page__white_bg);
        mBack2TopText.setTextColor(getResources().getColor(R.color.top_text_color));
        mBacktoTopImage.setImageResource(R.drawable.good_list_goto_top_gray);
        mBacktoTopDividerLine.setBackgroundColor(getResources().getColor(R.color.top_text_color));
        mBack2TopCurrentCountText.setTextColor(getResources().getColor(R.color.top_text_color));
        mBack2TopTotalText.setTextColor(getResources().getColor(R.color.top_text_color));
    }
    private void initData() {
        mController.requestProductList(true,true);
    }

    /**
     * checkoutController runs first, so the null check below always passes. The sibling methods
     * below follow the same pattern.
     */
    public void onChangedPriceType() {
        checkoutController();
        if (mController != null) {
            mController.onChangedPriceType();
        }
    }

    public void onChangedDiscountType() {
        checkoutController();
        if (mController != null) {
            mController.onChangedDiscountType();
        }
    }

    public void onChangedHasGoodsType() {
        checkoutController();
        if (mController != null) {
            mController.onChangedHasGoodsType();
        }
    }

    private void checkoutController() {
        if (mController == null) {
            mController = new CategoryController(this);
        }
    }

    public void scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Clears the list handed to the adapter and swaps in the same adapter with view removal on, so
     * views from the old page are recycled rather than rebound to stale data. New items then
     * arrive through setDataSource.
     */
    public void refreshFinish() {
        mPtrClassicFrameLayout.refreshComplete();
        mDataSource.clear();
        mAdapter.notifyDataSetChanged();
        mRecyclerView.swapAdapter(mAdapter,true);
    }

    /**
     * Ends the pull animation as well, so a failed refresh does not leave the header stuck open.
     */
    public void refreshError(){
        mPtrClassicFrameLayout.refreshComplete();
        mLoadingLayout.showError();
    }

    public void setGoodsTotalView() {
      mBack2TopTotalText.setText(String.valueOf(mController.getGoodsTotal()));
    }

    public void loadFinish() {
        stopLoadMore();
    }

    /**
     * The anim_loading resource must be an animation drawable, or the cast fails.
     */
    public void startLoading(){
        mGlobalLoadingView.setVisibility(View.VISIBLE);
        mLoadingAnimationImage.setImageResource(R.drawable.anim_loading);
        mAnimationDrawable = (AnimationDrawable) mLoadingAnimationImage.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * The null check covers a stop that comes before any start.
     */
    public void stopLoading() {
        mGlobalLoadingView.setVisibility(View.GONE);
        if(mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Acts only when the host is the short-in-size list activity and this fragment is its current
     * page, since that shared pinner layout belongs to whichever page is shown. It copies the
     * controller's price, discount and stock choices onto it.
     */
    public void invalidatePinnerLayout() {
        if (getActivity() instanceof ShortInSizeProductListActivity) {
            if(((ShortInSizeProductListActivity) getActivity()).isCurrentFragment(this)) {
                SizeCategoryPinnerLayout pinnerLayout = ((ShortInSizeProductListActivity) getActivity()).getSubCategoryPinnerLayout();
                setPriceType(pinnerLayout, mController.getPriceType());
                setDiscountType(pinnerLayout, mController.getDiscontType());
                setHaveGoods(pinnerLayout, mController.getHasGoodsType());
            }
        }
    }

    /**
     * Switching on a null enum throws NullPointerException, and a value with no case leaves the
     * layout unchanged. The same holds for the two methods below.
     */
    private void setPriceType(SizeCategoryPinnerLayout pinnerLayout, SortType type) {
        switch (type) {
            case DEFAULT:
                pinnerLayout.onPriceDefault();
                break;
            case UP:
                pinnerLayout.onPriceUp();
                break;
            case DOWN:
                pinnerLayout.onPriceDown();
                break;
        }
    }

    private void setDiscountType(SizeCategoryPinnerLayout pinnerLayout, SortType type) {
        switch (type) {
            case DEFAULT:
                pinnerLayout.onDiscountDefault();
                break;
            case UP:
                pinnerLayout.onDiscountUp();
                break;
            case DOWN:
                pinnerLayout.onDiscountDown();
                break;
        }
    }

    private void setHaveGoods(SizeCategoryPinnerLayout pinnerLayout, StockType type) {
        switch (type) {
            case DEFAULT:
                pinnerLayout.onHasGoodUnSelected();
                break;
            case HAS:
                pinnerLayout.onHasGoodSelected();
                break;
        }
    }

    /**
     * Any exception from the controller's list is printed and ignored, so clearing never fails
     * outward.
     */
    public void clear() {
        try {
            mController.getAdapterList().clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(CATEGORY_MODEL_KEY,mCategoryModel);
    }

    private void onRestoreInstanceState(Bundle savedInstanceState){
        if (savedInstanceState != null){
            mCategoryModel = (CategoryListModel) savedInstanceState.getSerializable(CATEGORY_MODEL_KEY);
        }
    }

    /**
     * Appends to whatever the adapter already holds; refreshFinish empties it first on a refresh.
     */
    public void setDataSource() {
        mAdapter.addAll(mController.getAdapterList());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.goto_top_layout) {
            scrollToTop();
        } 
    }

    /**
     * Inverts the flag, so the end marker shows only when no more pages exist.
     */
    public void showHasMoreView(boolean isHasMore) {
        showEndView(!isHasMore);
    }

    /**
     * Tracks finger movement without consuming it, which is why it returns false and the list
     * still scrolls. A finger moving down more than 20 px between two move events shows the
     * back-to-top button; moving up hides it. For example, going from 300 to 325 is a 25 px change
     * and shows it.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float lastY = mLastY;
                    mLastY = event.getY();
                    // mLastY is -1 until a down event arrives, so a move with no recorded start is
                    // ignored.
                    if (lastY >= 0) {
                        if(mLastY > lastY) {//手指向下滑动
                            if (mLastY - lastY > 20) {
                                changeScrollTopView(true);
                            }
                        } else {
                            if(lastY - mLastY > 20) {
                                changeScrollTopView(false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * When hiding, the counter box replaces the button only if the controller's hasGoodStatus is
     * false; otherwise the whole floating view is removed.
     */
    private void changeScrollTopView(boolean visible) {
        if (visible) {
            mBack2TopLayout.setVisibility(View.VISIBLE);
            mBack2TopCurrentCountLayout.setVisibility(View.INVISIBLE);
            mBack2TopView.setVisibility(View.VISIBLE);
        } else {
            mBack2TopLayout.setVisibility(View.INVISIBLE);
            if (!mController.hasGoodStatus() ){
                mBack2TopView.setVisibility(View.VISIBLE);
                mBack2TopCurrentCountLayout.setVisibility(View.VISIBLE);
            }else {
                mBack2TopView.setVisibility(View.GONE);
            }
        }
    }

    public void setBack2TopLayoutVisible(boolean visible) {
        if (mBack2TopView != null) {
            mBack2TopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Reports two depths: the current counter through CpUtils, and the deepest counter reached as
     * an event value.
     */
    public void onBackCp() {
        CpUtils.cpClickSlidGoods(mVisibleCount);
        CpEvent.trig(CpBaseDefine.EVENT_DUANMALIEBIAO_LIULANSHENDU, CpEvent.JsonKeyValuePairToString("liulanshendu", String.valueOf(mMaxVisibleCount)));
    }
    /**
     * Also stores the result in lastVisibleItemPosition as a side effect. Grid and linear managers
     * both use findLastVisibleItemPosition; a staggered grid takes the largest of the per-span
     * positions, starting from the stored value.
     */
    private int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition =
                    ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition =
                    ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
            if (lastPositions == null){
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            for (int i : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, i);
            }
        }
        return lastVisibleItemPosition;
    }

}
