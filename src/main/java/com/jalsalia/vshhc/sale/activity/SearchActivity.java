/*
 * Runs a product search screen with two modes: a keyword box with history and suggestion panels,
 * and a two-column paged product list with sort, filter and brand controls above it. Every search
 * goes through startSearch, whether it comes from the search button, the keyboard search action,
 * or a tapped history or suggestion entry. startSearch resets the shared GoodListCacheBean, then
 * calls requestDataList with refresh set and requestBrandList. requestDataList builds each page
 * request from that bean and mKeyword; its callback fills the list, updates goodItemTotal and
 * hasMore, and calls requestCategory. Scrolling to the end while idle calls loadMore for the next
 * page. When the second intent extra is "1", the history panel stays hidden and requests send
 * searchPool 1.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.TitleParser;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListResponse;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.webview.HHCCommonWebActivity;
import com.jalsalia.vshhc.base.widget.ChooseViewStrip;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.XListViewFooter;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableHelper;
import com.jalsalia.vshhc.base.widget.ptr.scroll.ScrollableLayout;
import com.jalsalia.vshhc.sale.adapter.ProductListItemSpaceDecoration;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.interfaces.ISearchListener;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.HighLightWord;
import com.jalsalia.vshhc.sale.model.Sort;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.view.SearchHistoryFlowFrame;
import com.jalsalia.vshhc.sale.view.SearchSuggestFrame;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as its own click listener and as the container that ScrollableLayout asks for its scrolling
 * view. It also implements the callback that the filter strip calls when sort or filter choices
 * change.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, ScrollableHelper.ScrollableContainer, ChooseViewStrip.IFilterChangedListener {

    /**
     * Empty or null values are not put into the intent, so onCreate reads null for them. The title
     * is stored as a String, but onCreate also accepts a HighLightWord under the same key.
     */
    public static void startMe(Context context, String title,String searchPool) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("intent_extra_key1", title);
        }
        if (!TextUtils.isEmpty(searchPool)) {
            intent.putExtra("intent_extra_key2", searchPool);
        }
        context.startActivity(intent);
    }

    private ScrollableLayout mScrollLayout;
    private View mHeaderView;
    private RecyclerView mRecyclerView;
    private ChooseViewStrip tabStrip;
    private View mTopView;
    private RelativeLayout gotoTopLayout;
    private RelativeLayout pageProgressLayout;
    private LoadingLayout mLoadingLayout;
    private TextView goodCount;
    private TextView goodTotal;

    private XListViewFooter mFooterView;

    /**
     * The text field for search input. Its listeners keep mKeyword in step with what is typed.
     */
    private EditText mKeywordET;
    /**
     * Only set when the first extra is a HighLightWord. startSearch treats a search for exactly
     * its word specially: it may open a page or dispatch instead of listing goods.
     */
    private HighLightWord mHighLightWord;
    /**
     * The keyword actually searched and sent in every request. It is set by typing, by history or
     * suggestion taps, or by falling back to mHotKeyword when the box is empty.
     */
    private String mKeyword;
    /**
     * The preset word from the intent, shown as the hint. It is the fallback keyword whenever the
     * box is emptied.
     */
    private String mHotKeyword;
    private TextView mSearchBtn;
    private SearchSuggestFrame mSuggestFrame;
    private SearchHistoryFlowFrame mHistoryFlowFrame;
    /**
     * The empty-result box row is only added while this is 0.
     */
    private int mSearchType;

    /**
     * Reused buffer for findLastVisibleItemPositions. It is created lazily with one slot per span.
     */
    private int[] lastPositions;
    /**
     * Last visible adapter position, refreshed on each onScrolled call. The scroll-state handler
     * reads it to decide on loading more.
     */
    private int lastVisibleItemPosition;
    /**
     * Last visible position recorded at the previous scroll-state change. A load only fires when
     * the user has not scrolled back up since that change.
     */
    private int mScrollPosition;
    /**
     * Highest visible count shown in goodCount so far; it only grows.
     */
    private int mMaxVisibleCount = 0;
    /**
     * Passed to the adapter through updateData. The callback clears it directly on refresh and
     * reads its size after adapter addAll/append calls.
     */
    private List<BaseAdapterModel> mDataSource = new ArrayList<>();
    private V2ProductItemRecyclerViewAdapter mAdapter;

    /**
     * Holds the page number, sort, price range, category, brand and size choices, plus
     * goodItemTotal and hasMore. The same instance is handed to tabStrip, so choices made in the
     * strip reach requestDataList.
     */
    private GoodListCacheBean goodListCacheBean;
    /**
     * Set true when a list request is sent and false again in either callback. While true, the
     * scroll listener will not call loadMore.
     */
    private boolean isLoading = false;

    //内购标识
    private String mInternalPurchase;

    /**
     * initView must run first, because it creates tabStrip and mFooterView, which the next lines
     * use. The adapter exists before initListener, whose scroll and span logic read it. The intent
     * extras are read last so the keyword and searchPool flag are set before any search can start.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        goodListCacheBean = new GoodListCacheBean();
        tabStrip.setCacheBean(goodListCacheBean);
        mAdapter = new V2ProductItemRecyclerViewAdapter(this);
        mAdapter.setFromType(106);
        mAdapter.updateData(mDataSource);
        mAdapter.addFooterView(mFooterView);
        mAdapter.setHideBrandLogo(true);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("intent_extra_key1") != null) {
                // The extra is a HighLightWord or a plain title string. Its word becomes both the
                // hint and the preset keyword, so searching at once uses it.
                Serializable extra = getIntent().getSerializableExtra("intent_extra_key1");
                if (extra instanceof HighLightWord) {
                    mHighLightWord = (HighLightWord) extra;
                    mHotKeyword = mHighLightWord.word;
                } else if (extra instanceof String) {
                    mHotKeyword = (String) extra;
                }
                if (!TextUtils.isEmpty(mHotKeyword)) {
                    mKeywordET.setHint(mHotKeyword);
                    mKeyword = mHotKeyword;
                }
            }
            //在搜索之前赋值，让内购标识改变数据
            mInternalPurchase = getIntent().getStringExtra("intent_extra_key2");
        }
        // History data is loaded only for normal searches. With searchPool "1", the touch handler
        // keeps the history panel hidden and startSearch never refreshes it.
        if (!isInternalPurchase()){
            mHistoryFlowFrame.initData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onResume runs after this. When results are already showing, onResume clears this focus
        // and hides the keyboard again.
        mKeywordET.requestFocus();
    }

    private void initView() {
        mHistoryFlowFrame = findViewById(R.id.history_flow_frame);
        mSuggestFrame = findViewById(R.id.search_suggest_frame);
        mScrollLayout = findViewById(R.id.product_list_scrollableLayout);
        // The results area stays hidden until startSearch makes it visible.
        mScrollLayout.setVisibility(View.GONE);
        mHeaderView = findViewById(R.id.header_search_brand);
        tabStrip = findViewById(R.id.pagerStrip);
        tabStrip.setBrandViewVisible(true);
        mRecyclerView = (RecyclerView) findViewById(R.id.aslv_product_list);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, an item rebound in place is redrawn without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);
        // Two-span grid. The lookup gives the footer, search-recommendation rows and empty-box
        // rows the full width of 2, and every other row 1, so products sit two per row.
        CustomLayoutManager layoutManager = new CustomLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isFooterPostion(position)) {
                    return 2;
                }
                if (mAdapter.isHeaderPosition()) {
                    return 2;
                }
                if (mAdapter.getAdapterItemType(position) == V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_SEARCH_RECOMMAND) {
                    return 2;
                }
                if (mAdapter.getAdapterItemType(position) == V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY) {
                    return 2;
                }
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        ProductListItemSpaceDecoration spaceDecoration = new ProductListItemSpaceDecoration(this);
        mRecyclerView.addItemDecoration(spaceDecoration);
        // The footer is only created here. onCreate attaches it to the adapter once the adapter
        // exists.
        mFooterView = new XListViewFooter(this);

        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mTopView = findViewById(R.id.goto_top_view);
        gotoTopLayout = findViewById(R.id.goto_top_layout);
        pageProgressLayout = findViewById(R.id.page_progress_layout);
        goodCount = findViewById(R.id.tv_good_count);
        goodTotal = findViewById(R.id.tv_good_total);
        // Registers this activity as the scrollable container, so the layout asks
        // getScrollableView and gets mRecyclerView.
        mScrollLayout.getHelper().setCurrentScrollableContainer(this);

        mKeywordET = ((EditText) findViewById(R.id.title_search_et));
        mSearchBtn = ((TextView) findViewById(R.id.search_btn));
        Utils.keyboardOn(this);
    }


    private void initListener() {
        findViewById(R.id.btn_head_back).setOnClickListener(v -> finish());
        mSearchBtn.setOnClickListener(this);
        tabStrip.setFilterChangedListener(this);
        findViewById(R.id.goto_top_layout).setOnClickListener(this);
        // Retry from the error layout reloads the list with refresh set, using whatever page and
        // filters the cache bean still holds.
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLowerSupport.showProgress(SearchActivity.this);
                requestDataList(true);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Turns the last visible position into a product count for goodCount, treating the
                // adapter's last position as not a product. For example, with 21 adapter items, a
                // last position of 20 gives 20 and a last position of 9 gives 10. If the position
                // is not below the item count, isOdd chooses between the full item count and one
                // less.
                lastVisibleItemPosition = getLastVisibleItemPosition();
                int visibleCount;
                Log.d("list", "" + lastVisibleItemPosition);
                if (mAdapter == null || mAdapter.getItemCount() <= 0) {
                    goodCount.setText("--");
                } else {
                    if (mAdapter.getItemCount() > lastVisibleItemPosition) {
                        if (mAdapter.getItemCount() - 1 == lastVisibleItemPosition) {
                            visibleCount = lastVisibleItemPosition;
                        } else {
                            visibleCount = lastVisibleItemPosition + 1;
                        }
                    } else {
                        if (isOdd()) {
                            visibleCount = mAdapter.getItemCount();
                        } else {
                            visibleCount = mAdapter.getItemCount() - 1;
                        }
                    }
                    // Capping at goodItemTotal keeps the shown count from exceeding the total
                    // shown in goodTotal.
                    if (visibleCount > goodListCacheBean.goodItemTotal) {
                        visibleCount = goodListCacheBean.goodItemTotal;
                    }
                    goodCount.setText(String.valueOf(visibleCount));
                    if (mMaxVisibleCount < visibleCount) {
                        mMaxVisibleCount = visibleCount;
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int count = layoutManager.getChildCount();
                int total = layoutManager.getItemCount() - 1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (count > 0 && lastVisibleItemPosition >= total) {
                        if (!isLoading && mScrollPosition <= lastVisibleItemPosition) {
                            loadMore();
                        }

                    }
                }
                // Recorded on every state change, not only idle ones, so the next comparison is
                // against the position when this gesture began.
                mScrollPosition = lastVisibleItemPosition;
            }
        });
        // Watches vertical drags to switch between the back-to-top button and the page progress.
        mRecyclerView.setOnTouchListener(touchListener);
        mKeywordET.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.title_search_et && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Keeps mKeyword when it still equals the preset hot keyword, and otherwise
                    // takes the typed text. Because an empty box makes mKeyword fall back to
                    // mHotKeyword, pressing search on an empty box with hint "X" searches "X".
                    if (TextUtils.isEmpty(mKeyword) || TextUtils.isEmpty(mHotKeyword) || !mKeyword.equals(mHotKeyword)) {
                        mKeyword = mKeywordET.getText().toString();
                    }
                    startSearch(false);
                    return true;
                }
                return false;
            }
        });
        mKeywordET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release. It searches with mKeyword as the text watcher last
                // left it, without re-reading the box.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_UP) {
                    startSearch(false);
                    return true;
                }
                return false;
            }
        });
        mKeywordET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the box switches back to input mode by hiding results, the top view and
                // suggestions. Returning false lets the EditText still take focus and place the
                // cursor.
                mScrollLayout.setVisibility(View.GONE);
                mTopView.setVisibility(View.GONE);
                mSuggestFrame.setVisibility(View.GONE);
                if (isInternalPurchase()) {
                    mHistoryFlowFrame.setVisibility(View.GONE);
                } else {
                    mHistoryFlowFrame.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        mKeywordET.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Non-empty text becomes mKeyword. Empty text falls back to mHotKeyword, which may be
            // null, and closes suggestions. tabStrip always receives the raw text, even when it is
            // empty.
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (keyword.length() > 0) {
                    if (!keyword.equals(mKeyword)) {
                        mKeyword = keyword;
                    }
                } else {
                    mKeyword = mHotKeyword;
                    mSuggestFrame.setVisibility(View.GONE);
                }
                tabStrip.setSearchKeyword(keyword);
            }
        });
        mKeywordET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("mKeywordET hasFocus = " + hasFocus);
            }
        });
        // setText also triggers the text watcher, which sets mKeyword to the same word. Any
        // exception from setting the text or cursor is ignored. Passing true skips the second
        // record-and-report block in startSearch, so the tapped entry is not added again or
        // reported from there.
        mHistoryFlowFrame.setSearchListener(new ISearchListener() {
            @Override
            public void fireSearch(String keyword) {
                mKeyword = keyword;
                try {
                    mKeywordET.setText(mKeyword);
                    mKeywordET.setSelection(keyword.length());
                } catch (Exception e) {
                }
                startSearch(true);
            }

            @Override
            public void clickSearchCallback() {
                // Hides the keyboard when the history panel reports a click.
                Utils.keyboardOff(SearchActivity.this, mKeywordET);
            }
        });
        // Unlike history taps, a suggestion tap calls startSearch(false), so the suggestion is
        // recorded in history and reported.
        mSuggestFrame.setSearchListener(new ISearchListener() {
            @Override
            public void fireSearch(String keyword) {
                mKeyword = keyword;
                mKeywordET.setText(mKeyword);
                mKeywordET.setSelection(keyword.length());
                startSearch(false);
            }

            @Override
            public void clickSearchCallback() {
            }
        });
    }


    /**
     * Grid and linear managers report the last visible position directly. For a staggered grid,
     * the largest position across all spans is taken, using the reused lastPositions buffer. For
     * any other manager the previously stored value is returned unchanged.
     */
    private int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            for (int position : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
            }
        }
        return lastVisibleItemPosition;
    }

    /**
     * A null, empty or whitespace-only keyword only shows a toast. When the keyword equals the
     * highlight word, type "1" with a URL opens a web page and stops, and type "2" stops after
     * dispatching by gomethod. Otherwise the word is recorded and reported with search_type "2",
     * and a normal search follows. A normal search switches to the results view, resets paging and
     * filters, records and reports the keyword if needed, then requests goods and brands.
     */
    private void startSearch(boolean isSearchHistory) {
        if ((TextUtils.isEmpty(mKeyword)) || (mKeyword.trim().length() == 0)) {
            ToastUtils.showToast(getString(R.string.label_empty_search_tips));
            return;
        }

        if ((mHighLightWord != null) && (mKeyword.equals(mHighLightWord.word))) {
            if ("1".equals(mHighLightWord.type)) {
                String typeUrl = mHighLightWord.typeUrl;
                if (!TextUtils.isEmpty(typeUrl)) {
                    HHCCommonWebActivity.startCommonWebActivity(this, typeUrl, null);
                    return;
                }
            } else if ("2".equals(mHighLightWord.type)) {
                String typeUrl = mHighLightWord.typeUrl;
                // Dispatches only when TitleParser.filterTitle returns a non-empty result for the
                // gomethod key. Otherwise control falls through to recording and a normal search.
                if ((!TextUtils.isEmpty(typeUrl)) && (!TextUtils.isEmpty(TitleParser.filterTitle(typeUrl, "gomethod")))) {
                    AdDispatchManager.jumpByGomethod(this, typeUrl);
                    return;
                }
            }
            //cp
            SearchHistoryManager.addRecord(mHighLightWord.word);
            if (!isInternalPurchase()) {
                mHistoryFlowFrame.refrefesh();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("keyword", mHighLightWord.word);
            data.put("search_type", "2");
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, data);
        }


        // Switches from input mode to results mode and shows the progress indicator until the list
        // request returns.
        mSuggestFrame.setVisibility(View.GONE);
        mHistoryFlowFrame.setVisibility(View.GONE);
        mScrollLayout.setVisibility(View.VISIBLE);
        Utils.keyboardOff(this, mKeywordET);
        FLowerSupport.showProgress(this);

        // Every new search starts on page 1 with no sort. The bean is then cleared and its params
        // reset, and tabStrip re-reads the sort params, so the next request is built from the
        // reset bean.
        goodListCacheBean.param.sort = null;
        goodListCacheBean.param.start = 1;
        goodListCacheBean.clear();
        goodListCacheBean.cleanParams();
        tabStrip.refreshSortParams();
        // Skips keywords that came from history taps, and highlight-word searches already recorded
        // above, so neither is recorded twice.
        if (!isSearchHistory && (mHighLightWord == null || !mKeyword.equals(mHighLightWord.word))) {
            //cp
            SearchHistoryManager.addRecord(mKeyword);
            if (!isInternalPurchase()) {
                mHistoryFlowFrame.refrefesh();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("keyword", mKeyword);
            // search_type is "2" when the searched keyword is the preset hot keyword and "0"
            // otherwise. For example, with hint "shoes", searching an empty box reports "2", while
            // typing "bags" reports "0".
            if (TextUtils.isEmpty(mKeyword) || TextUtils.isEmpty(mHotKeyword) || !mKeyword.equals(mHotKeyword)) {
                data.put("search_type", "0");
            } else {
                data.put("search_type", "2");
            }
            CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, data);
        }

        // The goods request and the brand request are sent together and do not wait on each other.
        requestDataList(true);
        requestBrandList();
    }

    /**
     * Stops once the position reaches goodItemTotal. Otherwise it loads the next page when more
     * pages exist and the position is within 6 items of the adapter's end. For example, 40 items
     * and a last position of 35 leave 5, which is 6 or fewer, so a load starts.
     */
    private void preLoading(int lastItemPosition) {
        if (lastItemPosition >= goodListCacheBean.goodItemTotal) {
            return;
        }
        if (!isLoading) {
            if ((goodListCacheBean.hasMore) && (mAdapter.getItemCount() > lastItemPosition) && (mAdapter.getItemCount() - lastItemPosition <= 6)) {
                loadMore();
            }
        }
    }

    /**
     * Only acts while hasMore is true. It hides the end view, shows the loading footer and moves
     * to the next page before requesting without refresh. If that request fails, onFailed moves
     * the page number back.
     */
    private void loadMore() {
        if (goodListCacheBean.hasMore) {
            showEndView(false);
            // footer loading state
            mFooterView.setState(XListViewFooter.STATE_LOADING);
            goodListCacheBean.param.start = goodListCacheBean.param.start + 1;
            requestDataList(false);
        }
    }

    /**
     * Builds placeholder rows of empty V2Goods for the current page. The page size is 20, cut down
     * to the count still expected. For example, a total of 45 on page 3 gives 45 - 40 = 5 rows,
     * and a remaining count of zero or less adds none. hasMore is then set by comparing
     * mDataSource size with goodItemTotal.
     */
    private List<BaseAdapterModel> setEmptyListData() {
        List<BaseAdapterModel> goodListTemp = new ArrayList<>();
        int pageSize = 20;
        int currentPage = goodListCacheBean.param.start;
        if (pageSize > goodListCacheBean.goodItemTotal - (currentPage - 1) * pageSize) {
            pageSize = goodListCacheBean.goodItemTotal - (currentPage - 1) * pageSize;
        }
        for (int i = 0; i < pageSize; i++) {
            BaseAdapterModel baseAdapterModel = new BaseAdapterModel();
            baseAdapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
            baseAdapterModel.setData(new V2Goods());
            goodListTemp.add(baseAdapterModel);
        }
        mAdapter.addAll(goodListTemp);
        if (mDataSource.size() < goodListCacheBean.goodItemTotal) {
            goodListCacheBean.hasMore = true;
        } else {
            goodListCacheBean.hasMore = false;
        }
        return goodListTemp;
    }

    private void stopLoadMore() {
        // footer normal state
        mFooterView.setState(XListViewFooter.STATE_NORMAL);
    }

    /**
     * Shows or hides the footer's end-of-list view.
     */
    private void showEndView(boolean show) {
        mFooterView.showEndView(show);
    }

    /**
     * 判断item是否为偶数个
     *
     * @return
     */
    private boolean isOdd() {
        // Returns true when goodItemTotal is even. onScrolled uses it only when the last visible
        // position is at or past the adapter's item count.
        return goodListCacheBean.goodItemTotal % 2 == 0;
    }

    /**
     * Ignores touches when fewer than 4 rows are loaded. Each move is compared with the previous
     * one: a move of more than 20 pixels down shows the back-to-top button, and one of more than
     * 20 pixels up shows the page progress. For example, going from 300 to 325 shows the button.
     * mLastY of -1 means no drag is being tracked, and returning false leaves scrolling to the
     * RecyclerView.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mLastY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mDataSource.size() < 4) {
                return false;
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float y = event.getY();
                    if (mLastY >= 0) {
                        if (y > mLastY) {
                            if (20 < y - mLastY) {
                                changeScrollTopView(true);
                            }
                        } else {
                            if (20 < mLastY - y) {
                                changeScrollTopView(false);
                            }
                        }
                    }
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mLastY = -1;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * mTopView stays visible either way. Only which of its two children is shown changes: the
     * back-to-top button or the page progress.
     */
    private void changeScrollTopView(boolean show) {
        if (show) {
            gotoTopLayout.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
        } else {
            gotoTopLayout.setVisibility(View.INVISIBLE);
            mTopView.setVisibility(View.VISIBLE);
            pageProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_to_home: {
                CartSupport.goHome(this);
                finish();
                break;
            }
            // Resets the outer scrollable layout first, then scrolls the list itself to the top.
            case R.id.goto_top_layout: {
                if (mScrollLayout != null) {
                    mScrollLayout.scrollTo(0, 0);
                }
                scrollToTop();
                CpUtils.cpBackToTop();
                break;
            }
            case R.id.search_btn: {
                startSearch(false);
                break;
            }
            case R.id.title_back_btn: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Called by the filter strip after its choices change. It reloads with refresh set, so the
     * callback clears the list and scrolls to the top.
     */
    @Override
    public void filterChanged() {
        FLowerSupport.showProgress(this);
        requestDataList(true);
        mTopView.setVisibility(View.GONE);
    }

    /**
     * After 200 ms, an instant jump to position 0 ends the move at the top even if the smooth
     * scroll has not finished. The jump also hides the top view.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                    mTopView.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Builds the request from the cache bean and mKeyword with a fixed page size of 20. searchPool
     * is 1 only for the internal-purchase flag. Brand serials are joined with commas, and sizeIds
     * is null when no size is chosen. curPage is captured now, so the callback uses the page that
     * was requested even if param.start changes meanwhile.
     */
    private void requestDataList(final boolean refresh) {
        isLoading = true;
        int curPage = goodListCacheBean.param.start;
        V2ProductListParam param = new V2ProductListParam();
        param.priceEnd = goodListCacheBean.maxPrice;
        param.priceStart = goodListCacheBean.minPrice;
        param.pageNum = curPage;
        param.pageSize = 20;
        param.keyword = mKeyword;
        param.searchPool = isInternalPurchase() ? 1 : 0;
        param.cateIdThree = goodListCacheBean.getSelectedCategoryIds();
        if (goodListCacheBean.selectedBrandSns != null && !goodListCacheBean.selectedBrandSns.isEmpty()) {
            param.brandStoreSn = TextUtils.join(",", goodListCacheBean.selectedBrandSns);
        }
        if (goodListCacheBean.selectedSize != null && goodListCacheBean.selectedSize.size() > 0) {
            // Joins size ids with commas, adding a comma before every id after the first. For
            // example, sizes 12 and 15 give "12,15".
            param.sizeIds = "";
            for (V2CategorySize size : goodListCacheBean.selectedSize) {
                if (!TextUtils.isEmpty(param.sizeIds)) {
                    param.sizeIds += ",";
                }
                param.sizeIds += size.sizeId;
            }
        } else {
            param.sizeIds = null;
        }
        param.sort = goodListCacheBean.param.sort;

        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                // Returns early when the adapter or list view no longer exists.
                if (mAdapter == null) {
                    return;
                }
                if (mRecyclerView == null) {
                    return;
                }
                isLoading = false;
                // 停止上拉加载
                stopLoadMore();
                List<BaseAdapterModel> goodListTemp = new ArrayList<>();
                if (response != null) {
                    LinkedHashMap<String, String> data = new LinkedHashMap<>();
                    // Reads the sort JSON into event data: "agio" when the discount sort is set,
                    // otherwise "price" when the price sort is set. Each uses "0" for "asc" and
                    // "1" for any other value. Parse failures are printed and skipped, so the
                    // event is still sent without these keys.
                    if (param.sort != null) {
                        try {
                            Gson gson = new Gson();
                            Sort sort = gson.fromJson(param.sort, Sort.class);
                            if (!TextUtils.isEmpty(sort.merchandise_agio)) {
                                if ("asc".equals(sort.merchandise_agio)) {
                                    data.put("agio", "0");
                                } else {
                                    data.put("agio", "1");
                                }
                            } else if (!TextUtils.isEmpty(sort.merchandise_jalsalia_price)) {
                                if ("asc".equals(sort.merchandise_jalsalia_price)) {
                                    data.put("price", "0");
                                } else {
                                    data.put("price", "1");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    V2GoodsListResponse resultData = (V2GoodsListResponse) response;
                    goodListCacheBean.param.keyword = mKeyword;
                    // Categories are re-requested after every successful page so the strip
                    // reflects the current keyword.
                    requestCategory();
                    List<V2Goods> goods = resultData.goodsList;
                    // A first page or a refresh hides the header, shows the filter strip, scrolls
                    // the outer layout to the top and clears the data. swapAdapter with true
                    // recycles the old view holders before the new rows arrive.
                    boolean shouldResetRecyclerView = ((1 == goodListCacheBean.param.start) || (refresh));
                    if (shouldResetRecyclerView) {
                        mHeaderView.setVisibility(View.GONE);
                        tabStrip.setVisibility(View.VISIBLE);
                        mScrollLayout.scrollTo(0, 0);
                        mDataSource.clear();
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.swapAdapter(mAdapter, true);
                    }
                    if (goods != null && !goods.isEmpty()) {
                        for (V2Goods goodRefPrice : goods) {
                            BaseAdapterModel adapterModel = new BaseAdapterModel();
                            adapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_DOUBLE);
                            adapterModel.setData(goodRefPrice);
                            goodListTemp.add(adapterModel);
                        }
                    }
                    // Page 1 uses addAll and later pages use append, decided by the page captured
                    // when the request was built.
                    if (curPage == 1) {
                        mAdapter.addAll(goodListTemp);
                    } else {
                        mAdapter.append(goodListTemp);
                    }
                    boolean hasAddEmptyToListTail = false;
                    //返回总数为0
                    if (mDataSource.isEmpty() && mSearchType == 0) {
                        //正常搜索
                        BaseAdapterModel adapterModel = new BaseAdapterModel();
                        // Adds an empty-box row to the adapter, which the span lookup stretches
                        // across both columns. The flag stops the end view from also showing below
                        // it.
                        adapterModel.setType(V2ProductItemRecyclerViewAdapter.PRODUCT_ITEM_TYPE_BOX_EMPTY);
                        goodListTemp.add(adapterModel);
                        mTopView.setVisibility(View.GONE);
                        mAdapter.addAll(goodListTemp);
                        hasAddEmptyToListTail = true;
                    }
                    // The total is the larger of the loaded row count and the server total. For
                    // example, a server total of 57 with 20 rows loaded gives 57.
                    goodListCacheBean.goodItemTotal = Math.max(mDataSource.size(), resultData.total);
                    // More pages exist while the server's page number is below its page total. For
                    // example, page 2 of 3 gives true. Once false, the end view shows under a
                    // non-empty list that has no empty box.
                    goodListCacheBean.hasMore = (resultData.pageNum < resultData.pageTotal);
                    if (!goodListCacheBean.hasMore && !mDataSource.isEmpty() && !hasAddEmptyToListTail) {
                        showEndView(true);
                    }
                    data.put("keyword", mKeyword);
                    // The result event is only sent for the first page of a search, not for later
                    // pages.
                    if (1 == goodListCacheBean.param.start) {
                        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_RESULT, data);
                    }
                }
                if (goodTotal != null) {
                    goodTotal.setText(String.valueOf(goodListCacheBean.goodItemTotal));
                }
                if (tabStrip != null) {
                    tabStrip.setCacheBean(goodListCacheBean);
                }
                // A refresh also scrolls the list itself back to its first item.
                if (refresh) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                mLoadingLayout.showSuccess();
                FLowerSupport.hideProgress(SearchActivity.this);
            }

            @Override
            public void onFailed(VipAPIStatus failStatus) {
                super.onFailed(failStatus);
                mLoadingLayout.onLoadingFinish();
                ToastUtils.showToast(failStatus.getCode(), failStatus.getMessage());
                FLowerSupport.hideProgress(SearchActivity.this);
                isLoading = false;
                if (goodListCacheBean.param.start == 1) {
                    mHeaderView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mTopView.setVisibility(View.GONE);
                    tabStrip.setVisibility(View.GONE);
                    mLoadingLayout.showError();
                }
                if (!refresh && goodListCacheBean.param.start > 1) {
                    goodListCacheBean.param.start = goodListCacheBean.param.start - 1;
                }
            }
        };
        // Hides the end view before a refreshed list is requested.
        if (refresh) {
            showEndView(false);
        }
        GoodListManager.requestProdectListV2(param, callback);
    }

    /**
     * The brand filter is shown only when more than one brand comes back. A single brand, no list
     * or a failure hides it, and a failure also shows a toast.
     */
    private void requestBrandList() {
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam();
        param.keyword = mKeyword;
        CategoryNetworks.getBrandListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BrandListResponse brandListResponse = (BrandListResponse) response;
                if (brandListResponse != null && brandListResponse.list != null && brandListResponse.list.size() > 1) {
                    tabStrip.setBrandListData(brandListResponse.list);
                    tabStrip.setBrandViewVisible(true);
                } else {
                    tabStrip.setBrandViewVisible(false);
                }
            }

            @Override
            public void onFailed(VipAPIStatus failStatus) {
                super.onFailed(failStatus);
                ToastUtils.showToast(failStatus.getMessage());
                tabStrip.setBrandViewVisible(false);
            }
        });
    }

    /**
     * Back first closes suggestions. Next, it leaves the history panel for existing results. Only
     * then does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (mSuggestFrame.getVisibility() == View.VISIBLE) {
            mSuggestFrame.setVisibility(View.GONE);
        } else if (mHistoryFlowFrame.getVisibility() == View.VISIBLE && !mDataSource.isEmpty()) {
            mScrollLayout.setVisibility(View.VISIBLE);
            mHistoryFlowFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 内购标识是否为1
     *
     * @return
     */
    private boolean isInternalPurchase() {
        // Only the exact string "1" counts. A null or any other value means a normal search.
        return "1".equals(mInternalPurchase);
    }

    /**
     * While results are showing, the keyboard is hidden and the box loses the focus that onStart
     * requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mScrollLayout != null && mScrollLayout.getVisibility() == View.VISIBLE) {
            Utils.keyboardOff(this, mKeywordET);
            mKeywordET.clearFocus();
        }
    }

    /**
     * Touches that no child view consumes hide the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Utils.keyboardOff(this, mKeywordET);
        return super.onTouchEvent(event);
    }

    /**
     * Every exit through finish, including the title back button, hides the keyboard first.
     */
    @Override
    public void finish() {
        Utils.keyboardOff(this, mKeywordET);
        super.finish();
    }

    /**
     * 获取分类列表V2
     */
    private void requestCategory() {
        // Does nothing before onCreate has built the bean. Otherwise it asks for categories for
        // mKeyword, passing the bean along, and refreshes the strip's views on success.
        if (goodListCacheBean == null) {
            return;
        }

        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                if (tabStrip != null) {
                    tabStrip.refreshViewsState();
                }
            }

            @Override
            public void onFailed(VipAPIStatus failStatus) {
                super.onFailed(failStatus);
            }
        };

        GoodListManager.requestSearchCategory(mKeyword, goodListCacheBean, callback);
    }

    @Override
    protected void onMessageReceive(String action, int what, String param, Serializable extra) {
        super.onMessageReceive(action, what, param, extra);
    }

    /**
     * Hides the keyboard and clears the suggestion frame and the cache bean when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.keyboardOff(this, mKeywordET);
        if (mSuggestFrame != null) {
            mSuggestFrame.clear();
        }
        if (goodListCacheBean != null) {
            goodListCacheBean.clear();
        }
    }

    /**
     * Only successful results are handled. For the brand filter, the returned serials, or null
     * when no intent comes back, become the selected brands. The list then reloads from page 1
     * with refresh set, and requestDataList joins those serials with commas.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == BrandDrawerLayoutActivity.REQUEST_CODE_BRAND_FILTER) {
            ArrayList<String> sns = null;
            if (data != null) {
                sns = data.getStringArrayListExtra("key_intent_data");
            }
            goodListCacheBean.setSelectedBrandSns(sns);
            goodListCacheBean.param.start = 1;
            requestDataList(true);
            return;
        }
    }

    /**
     * The name this screen reports to statistics.
     */
    @Override
    protected String getStatisticsPageName() {
        return "search_homepage";
    }

}
