/*
 * Search landing screen with a keyword field, a history and hot-word frame, and a suggestion
 * frame. A search picks its term in priority order: typed text first, then the hotkeyAdData
 * wrapper, then the plain hotkey. The term is saved to history and passed to SearchResultActivity
 * or to ad dispatch. onViewCreated injects the arguments, binds views and listeners, sets the
 * hint, and pushes the page onto the statistics stack keyed by put2StackTime. Click handlers use
 * that key to label the clicked area, and onDestroyView pops it.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSearchHotKeywordParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.databinding.FragmentSearchHomeBinding;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SalesAdType;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingItemModel;
import com.jalsalia.vshhc.sale.view.SearchHomeFrame;
import com.jalsalia.vshhc.sale.view.SearchSuggestFrame;
import com.jalsalia.vshhc.sale.viewmodel.SearchHomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * viewModel is created in provideContentView and must exist before onViewCreated calls
 * initListener and setParam.
 */
@StatisticsPage(CpPageV2.search_home)
public class SearchHomeFragment extends BaseFragment {

    /**
     * View references are assigned by findView in onViewCreated; onStart, onPause and the click
     * handlers read mKeywordET and assume that has run.
     */
    EditText mKeywordET;
    SearchHomeFrame mHistoryFlowFrame;
    SearchSuggestFrame mSuggestFrame;
    private SearchHomeViewModel viewModel;
    View mKeywordLayout;

    // filled from the fragment arguments by SearchHomeFragment$$ARouter$$Autowired
    SalesADDataItemV2 neigouAd;
    HotkeyDataWrapper hotkeyAdData;
    String hotkey;
    String inputContent;
    String goodsType;
    String ptpTagId;

    /**
     * originPageV2 comes from the arguments in initOriginPage; pageV2 is this fragment's page from
     * StatisticsV2 and may be null.
     */
    private CpPageV2 originPageV2;
    private CpPageV2 pageV2;
    /**
     * Timestamp used as the key of this page's entry in the statistics stack; 0 means nothing is
     * pushed, so popPageStack can safely run twice.
     */
    private long put2StackTime = 0;

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mKeywordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Ignores editor actions from any view other than the keyword field.
                if (v.getId() != R.id.search_home_edt) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.setInputKeyword(mKeywordET.getText().toString());
                    startSearch(false);
                    // Returning true consumes the search action so the keyboard's default handling
                    // does not also run.
                    return true;
                }

                return false;
            }
        });
        // keyboard key listener;
        mKeywordET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Enter press, which sends a down and an up
                // event, start one search instead of two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_UP) {
                    startSearch(false);
                    return true;
                }
                return false;
            }
        });
        mHistoryFlowFrame.setSearchListener(new SearchHomeFrame.SearchListener() {
            @Override
            public void onSearch(String keyword) {
                UIUtil.hideKeyboard(getContext(), mKeywordET);
                saveHistory(keyword);
                // The lookup returns null once the entry has been popped or was never pushed, so
                // the area label is set only when an entry exists.
                CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                if (stack != null) {
                    stack.area_one = new CpPageV2.Area().areaName("history_keyword");
                }
                // A history tap forwards every argument field so the result screen keeps the same
                // ad, hotkey, goods type and tag context.
                SearchParam param = new SearchParam.Builder(getActivity())
                        .pageV2(getCpPage2())
                        .keyword(keyword)
                        .neigouAd(neigouAd)
                        .hotkeyAdData(hotkeyAdData)
                        .hotkey(hotkey)
                        .goodsType(goodsType)
                        .ptpTagId(ptpTagId)
                        .build();
                SearchResultActivity.startMe(param);
            }
        });
        mHistoryFlowFrame.setOnKeywordClickListener(new SearchHomeFrame.KeywordClickListener() {
            @Override
            public void onClickKeyword(SalesADDataItemV2 item) {
                //统计在这调用
                AdDispatchManager.dispatchAd(getActivity(), item, getCpPage2(), put2StackTime, neigouAd, null);

                // The ad's adInfo is stored as a history keyword only for SEARCH_RESULT ads; other
                // ad types leave history unchanged.
                if (item.adValue != null && item.adValue.adType == SalesAdType.SEARCH_RESULT.type) {
                    saveHistory(item.adValue.adInfo);
                }
                // LinkedHashMap keeps keyword ahead of search_type in the event's JSON map.
                HashMap<String, String> params = new LinkedHashMap<>();
                // 搜索词
                params.put("keyword", item.adDesc);
                // 搜索类型: 2 热门搜索标签点击
                params.put("search_type", "2");
                CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, params);

                UIUtil.hideKeyboard(getContext(), mKeywordET);
            }
        });
        mHistoryFlowFrame.setOnSearchRankingItemClickListener(new SearchHomeFrame.SearchRankingItemClickListener() {
            @Override
            public void onClick(V2GoodsHotWordRankingItemModel model, int index) {
                // Keyword rows run a search; ad rows dispatch the ad; any other jump type does
                // nothing.
                if (model.jumpType == V2GoodsHotWordRankingItemModel.JumpType.SearchResult.jumpType) {

                    CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                    if (stack != null) {
                        stack.area_one = new CpPageV2.Area().areaName("hot_keyword");
                    }

                    ActiveSearchHotKeywordParam searchHotKeywordParam = new ActiveSearchHotKeywordParam();
                    searchHotKeywordParam.hot_keyword = model.keyword;
                    searchHotKeywordParam.hot_showname = model.showName;
                    // Type 0 marks a hot keyword row; the ad branch below sends 1.
                    searchHotKeywordParam.type = 0;
                    // Position is reported 1-based: the third row arrives with index 2 and is sent
                    // as 3.
                    searchHotKeywordParam.index = index + 1;
                    StatisticsV2.getInstance().uploadCpEventV2(SearchHomeFragment.this.getCpPage2(), CpEventV2.search_hot_keyword, searchHotKeywordParam);

                    // This search forces goodsType to "0" and keeps the fragment's own goodsType
                    // as originGoodsType, so a category-limited screen still searches all goods.
                    SearchParam param = new SearchParam.Builder(getActivity())
                            .pageV2(getCpPage2())
                            .keyword(model.keyword)
                            .neigouAd(neigouAd)
                            .originGoodsType(goodsType)
                            .goodsType("0")
                            .build();
                    SearchResultActivity.searchAll(param);

                    // History is saved after the result screen is launched, and saveHistory also
                    // fires a search_type "0" event.
                    saveHistory(model.keyword);
                } else if (model.jumpType == V2GoodsHotWordRankingItemModel.JumpType.Ad.jumpType) {
                    ActiveSearchHotKeywordParam searchHotKeywordParam = new ActiveSearchHotKeywordParam();
                    searchHotKeywordParam.trend_keyword = model.showName;
                    searchHotKeywordParam.type = 1;
                    searchHotKeywordParam.index = index + 1;
                    StatisticsV2.getInstance().uploadCpEventV2(SearchHomeFragment.this.getCpPage2(), CpEventV2.search_hot_keyword, searchHotKeywordParam);

                    CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(put2StackTime);
                    if (stack != null) {
                        stack.area_one = new CpPageV2.Area().areaName("trend_keyword");
                    }
                    AdDispatchManager.dispatchAd(getActivity(), model.adInfo);
                }

            }
        });
        mHistoryFlowFrame.getScrollView().setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                UIUtil.hideKeyboard(getContext(), mKeywordET);
            }
        });
        // Returning false leaves the touch to the scroll view, so scrolling still works after the
        // keyboard is hidden.
        mHistoryFlowFrame.getScrollView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    UIUtil.hideKeyboard(getContext(), mKeywordET);
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        UIUtil.hideKeyboard(getContext(), mKeywordET);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focusing the field on each start keeps it ready for input when the screen becomes
        // visible again.
        mKeywordET.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
    }

    /**
     * With isHistory true, history saving is skipped; every caller here passes false, so the
     * chosen term is always saved.
     */
    private void startSearch(boolean isHistory) {
        viewModel.setInputKeyword(mKeywordET.getText().toString());
        // Nothing to search only when all three sources are blank. For example, an empty field
        // with hotkey "shoes" still proceeds and searches "shoes".
        if (TextUtils.isEmpty(viewModel.getInputKeyword()) && hotkeyAdData == null && TextUtils.isEmpty(hotkey)) {
            ToastUtils.showToast(getString(R.string.label_empty_search_tips));
            return;
        }
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
        // Saves the same term that requestDataList will use, following the same priority order.
        if (!isHistory) {
            if (!TextUtils.isEmpty(viewModel.getInputKeyword())) {
                saveHistory(viewModel.getInputKeyword());
            } else if (hotkeyAdData != null) {
                // A wrapped ad counts as a keyword only when it is a SEARCH_RESULT ad with
                // non-empty adInfo; otherwise the wrapped hotword's keyword is used if present.
                if (hotkeyAdData.salesADDataItemV2 != null && hotkeyAdData.salesADDataItemV2.adValue != null
                        && !TextUtils.isEmpty(hotkeyAdData.salesADDataItemV2.adValue.adInfo) && hotkeyAdData.salesADDataItemV2.adValue.adType == SalesAdType.SEARCH_RESULT.type) {
                    saveHistory(hotkeyAdData.salesADDataItemV2.adValue.adInfo);
                } else if (hotkeyAdData.hotword != null && !TextUtils.isEmpty(hotkeyAdData.hotword.keyword)) {
                    saveHistory(hotkeyAdData.hotword.keyword);
                }
            } else if (!TextUtils.isEmpty(hotkey)) {
                saveHistory(hotkey);
            }
        }

        requestDataList();
    }

    /**
     * Empty or null keywords are ignored. Each other call adds a record, redraws the history frame
     * and fires a search_type "0" event, including calls from history and ranking clicks.
     */
    public void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistoryManager.addRecord(keyword);
        mHistoryFlowFrame.refreshHistory();

        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("keyword", keyword);
        // 搜索类型: 0 输入搜索
        params.put("search_type", "0");
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, params);
    }

    /**
     * Uses the same priority as startSearch. Only a typed keyword is sent with goodsType and
     * ptpTagId through startMe; hotword and hotkey searches go through searchAll without them.
     */
    private void requestDataList() {
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
        if (!TextUtils.isEmpty(viewModel.getInputKeyword())) {
            SearchParam param = new SearchParam.Builder(getActivity())
                    .pageV2(getCpPage2())
                    .keyword(viewModel.getInputKeyword())
                    .neigouAd(neigouAd)
                    .hotkeyAdData(hotkeyAdData)
                    .hotkey(hotkey)
                    .goodsType(goodsType)
                    .ptpTagId(ptpTagId)
                    .build();
            SearchResultActivity.startMe(param);
        } else if (hotkeyAdData != null) {
            // Inside the wrapper, an ad item takes precedence over the hotword and is dispatched
            // as an ad rather than searched.
            if (hotkeyAdData.salesADDataItemV2 != null) {
                AdDispatchManager.dispatchAd(getContext(), hotkeyAdData.salesADDataItemV2, getCpPage2(), put2StackTime, neigouAd, null);
            } else if (hotkeyAdData.hotword != null) {
                SearchParam param = new SearchParam.Builder(getActivity())
                        .pageV2(getCpPage2())
                        .keyword(hotkeyAdData.hotword.keyword)
                        .neigouAd(neigouAd)
                        .hotkeyAdData(hotkeyAdData)
                        .build();
                SearchResultActivity.searchAll(param);
            }
        } else if (!TextUtils.isEmpty(hotkey)) {
            SearchParam param = new SearchParam.Builder(getActivity())
                    .pageV2(getCpPage2())
                    .keyword(hotkey)
                    .neigouAd(neigouAd)
                    .hotkeyAdData(hotkeyAdData)
                    .hotkey(hotkey)
                    .build();
            SearchResultActivity.searchAll(param);
        }
    }

    void onClickClear() {
        // Once the text watcher is attached, setText runs it and stores an empty string; the next
        // line then replaces that with null.
        mKeywordET.setText(null);
        viewModel.setInputKeyword(null);
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
    }

    void onClickBack() {
        onBackPressed();
    }

    void onClickSearch() {
        startSearch(false);
    }

    /**
     * The layout is inflated through data binding in provideContentView, not from this id.
     */
    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected View provideContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentSearchHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_home, container, false);
        // The view model gets the activity and this fragment; onViewCreated later hands it the
        // injected arguments through setParam.
        viewModel = new SearchHomeViewModel(getActivity(), this);
        binding.setViewModel(viewModel);
        // Stores the inflated root in the base class field as well as returning it.
        mRootView = binding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because the hint, the history frame and setParam below all
        // read the injected fields.
        ARouter.getInstance().inject(this);

        findView(view);
        com.synerel.sdk.base.utils.Utils.keyboardOn(getActivity());
        initListener();
        // 历史记录
        mHistoryFlowFrame.setGoodsType(goodsType);
        mHistoryFlowFrame.initData();

        viewModel.setParam(neigouAd, hotkeyAdData, hotkey, goodsType,ptpTagId);

        // Goods type "2" gets a fixed hint whatever hot data exists. Otherwise the wrapper's text
        // wins over hotkey, and with neither the layout's hint stays.
        if(goodsType != null && goodsType.equals("2")){
            mKeywordET.setHint("搜本栏目内");
        }else {
            if (hotkeyAdData != null) {
                mKeywordET.setHint(hotkeyAdData.getText());
            } else if (!TextUtils.isEmpty(hotkey)) {
                mKeywordET.setHint(hotkey);
            }
        }
        // The initial text is set before the watcher is attached, so prefilled content does not
        // load suggestions. Only edits made after the 500 ms delay do.
        mKeywordET.setText(inputContent);
        viewModel.setInputKeyword(inputContent);
        new Handler().postDelayed(() -> {
            mKeywordET.addTextChangedListener(textWatcher);
        },500);

        // The origin page must be read before uploadCpPageV2, which sends it together with the
        // current page.
        initOriginPage();
        pageV2 = getCpPage2();
        if (pageV2 != null) {
            uploadCpPageV2();
        }
        // Runs even when pageV2 is null; put2Stack then pushes an unknown page instead.
        put2Stack();
        //数据上报设置
        mHistoryFlowFrame.setCpPageV2(getCpPage2());
    }

    /**
     * Each edit copies the text into the view model and asks it to load suggestions for the new
     * keyword.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String keyword = s.toString();
            viewModel.setInputKeyword(keyword);
            //加载联想词
            viewModel.loadSuggestData();
        }
    };

    @Override
    public void finish() {
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
        // When hosted by the search result screen, closing is delegated to that activity's back
        // handling instead of the base finish.
        if (getActivity() instanceof SearchResultActivity) {
            //来自搜索结果页面，则退出
            getActivity().onBackPressed();
        } else {
            super.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pops the stack entry that onViewCreated pushed, so each created view pushes and pops
        // exactly once.
        popPageStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
    }

    /**
     * Hides the keyboard for any event passed in; the event itself is not inspected.
     */
    public void onActivityTouchEvent(MotionEvent ev) {
        com.synerel.sdk.base.utils.Utils.keyboardOff(getContext(), mKeywordET);
    }

    public void onBackPressed() {
        // A visible suggestion list is hidden and emptied on the first back press; only the next
        // press closes the screen.
        if (mSuggestFrame.getVisibility() == View.VISIBLE) {
            mSuggestFrame.setVisibility(View.GONE);
            viewModel.setSuggestList(new ArrayList<>());
        } else {
            finish();
        }
    }

    //---- 数据统计 ----
    private void put2Stack() {
        // The current time becomes this entry's key. Without a known page, CpPageV2.unknow is
        // pushed and the class simple name is passed for both labels.
        if (pageV2 != null) {
            put2StackTime = System.currentTimeMillis();
            StatisticsV2.getInstance().putToStack(put2StackTime, pageV2);
        } else {
            put2StackTime = System.currentTimeMillis();
            CpPageV2 pg = CpPageV2.unknow;

            StatisticsV2.getInstance().putToStack(put2StackTime, pg, this.getClass().getSimpleName(), this.getClass().getSimpleName());
        }
    }

    public void popPageStack() {
        // The key is reset to 0 after popping, so later area lookups find no entry and a second
        // pop does nothing.
        if (put2StackTime != 0) {
            StatisticsV2.getInstance().popToStack(put2StackTime);
            put2StackTime = 0;
        }
    }

    private void uploadCpPageV2() {
        // Called only when pageV2 is non-null; originPageV2 may still be null if the arguments
        // lacked it.
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2);
    }

    private CpPageV2 getCpPage2() {
        // Looks the page up again on each call rather than caching it, and it can be null, as the
        // check in onViewCreated expects.
        CpPageV2 cpPage = StatisticsV2.getInstance().getCpPageV2(this);
        return cpPage;
    }

    private void initOriginPage() {
        // Reads the origin page under the same key that startMe writes.
        if (getArguments() != null) {
            originPageV2 = (CpPageV2) getArguments().getSerializable("intent_origin_page_key_v2");
        }
    }

    private void findView(View view) {
        mKeywordLayout = view.findViewById(R.id.search_home_title_layout);
        mKeywordET = view.findViewById(R.id.search_home_edt);
        mHistoryFlowFrame = view.findViewById(R.id.search_home_history_flow_frame);
        mSuggestFrame = view.findViewById(R.id.search_home_suggest_frame);
        // The clear, back and search buttons are wired here rather than in initListener.
        view.findViewById(R.id.search_home_clear).setOnClickListener(v -> onClickClear());
        view.findViewById(R.id.search_home_back).setOnClickListener(v -> onClickBack());
        view.findViewById(R.id.search_home_btn).setOnClickListener(v -> onClickSearch());
    }

    //---- builder ----

    /**
     * @param originPageV2     来源Page
     * @param neigouAd         承接位广告
     * @param hotkeyAdData     承接词（包括热搜词和广告）
     * @param hotkey           热搜词
     * @param inputContent     搜索初始内容
     * @param goodsType        搜索类型
     */
    public static SearchHomeFragment startMe(CpPageV2 originPageV2, SalesADDataItemV2 neigouAd, HotkeyDataWrapper hotkeyAdData,
                                             String hotkey, String inputContent, String goodsType) {
        // Delegates with a null ptpTagId, so that field's argument is stored as null.
        return startMe(originPageV2, neigouAd, hotkeyAdData, hotkey, inputContent, goodsType, null);
    }

    public static SearchHomeFragment startMe(CpPageV2 originPageV2, SalesADDataItemV2 neigouAd, HotkeyDataWrapper hotkeyAdData,
                                             String hotkey, String inputContent, String goodsType, String ptpTagId) {
        // The extra keys must match the names read by the generated injector and initOriginPage.
        // navigation() builds the fragment for this route, and the result is cast to
        // SearchHomeFragment.
        return (SearchHomeFragment) ARouter.getInstance()
                .build("/app/activity/search/home/fragment")
                .withSerializable("intent_origin_page_key_v2", originPageV2)
                .withSerializable("neigouAd", neigouAd)
                .withSerializable("hotkeyAdData", hotkeyAdData)
                .withString("hotkey", hotkey)
                .withString("inputContent", inputContent)
                .withString("goodsType", goodsType)
                .withString("ptpTagId", ptpTagId)
                .navigation();
    }
}
