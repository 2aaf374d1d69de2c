/*
 * Builds the search landing page from three sections: local search history, hot keywords from an
 * ad batch request, and a horizontal list of hot-word rankings. initData loads history and starts
 * the two network requests; each request runs at most once per frame, guarded by an in-flight flag
 * and a done flag that success and failure both set. The show/hide switches for hot keywords and
 * rankings are saved in shared preferences, both defaulting to shown, uploaded as statistics
 * events with cpPageV2, and applied by the refresh methods. History taps record the keyword again
 * and forward it to mSearchListener; hot-keyword and ranking taps go to listeners passed through
 * to the child views.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.jsonpersistence.JsonPersistence;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSearchHotOnOffParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.interfaces.ISearchListener;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SearchListDataTypeModel;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingItemModel;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsHotwordListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索首页的逻辑处理
 */
public class SearchHomeFrame extends LinearLayout {
    private SearchHistoryFlowView mHistoryFlowLayout;
    private View mHistoryView;
    private View mHotKeywordView;
    private SearchHotwordFlowView mHotKeywordFlowLayout;
    private SearchRankingHorizontalListView mSearchRankingLayout;
    private ISearchListener mSearchListener;
    private View mHideHotkeyTv;
    private ImageView mHideHotkeyImg;
    private TextView mHideSearchRanking;
    /**
     * Record count from the last history load, reported in the delete-history event.
     */
    private int mHistoryCount;
    private NestedScrollView scrollView;
    private CpPageV2 cpPageV2;
    private String goodsType;
    /**
     * 是否已经请求热搜关键字
     */
    private boolean hasRequestHotkey;
    /**
     * 是否已经请求热搜榜单
     */
    private boolean hasRequestRanking;

    /**
     * 请求热搜逻辑中
     */
    private boolean isRequestingHotkey;
    /**
     * 请求热搜榜单中
     */
    private boolean isRequestingRanking;
    public SearchHomeFrame(Context context) {
        this(context, null);
    }

    public SearchHomeFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHomeFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this frame, so every findViewById below searches it and those ids
        // must exist in it.
        LayoutInflater.from(context).inflate(R.layout.history_flow_layout, this, true);

        scrollView = findViewById(R.id.history_scrollview);
        mHistoryFlowLayout = findViewById(R.id.keyword_flow_layout);
        mHistoryView =findViewById(R.id.history_layout);
        mHotKeywordFlowLayout = findViewById(R.id.hotkeyword_flow_layout);
        mHotKeywordView = findViewById(R.id.hotkeywords_layout);
        mHideHotkeyTv = findViewById(R.id.tv_hot_hide);
        findViewById(R.id.btn_clean).setOnClickListener(v -> {
            showClearHistoryDialog();
        });
        mHideHotkeyImg = findViewById(R.id.btn_hot_hide);
        mHideHotkeyImg.setOnClickListener((View middle)->showOrHideHotKey());
        mHideHotkeyTv.setOnClickListener((View tvHide)->showOrHideHotKey());
        mHideSearchRanking = findViewById(R.id.btn_search_ranking_hide);
        mHideSearchRanking.setOnClickListener((View view) -> showOrHideSearchRanking());
        mSearchRankingLayout = findViewById(R.id.search_ranking_list_layout);
        mHistoryFlowLayout.setOnItemClickListener(
                (String keyWord) -> {
                        // A history tap does nothing until a search listener is set; without one
                        // the keyword is not recorded again either.
                        if (mSearchListener != null){
                            searchByHistoryKeyWord(keyWord);
                        }
                });
    }

    /**
     * 历史搜索记录点击
     * @param keyWord
     */
    private void searchByHistoryKeyWord(String keyWord) {
        // The keyword is added to history and the chips reloaded before the search is fired to the
        // listener.
        SearchHistoryManager.addRecord(keyWord);
        refreshHistory();
        mSearchListener.fireSearch(keyWord);

        HashMap<String, String> js = new LinkedHashMap<>();
        js.put("keyword", keyWord);
        js.put("search_type", "1");
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, js);
    }

    public void setSearchListener(ISearchListener listener){
        mSearchListener = listener;
    }

    public void initData() {
        //更新历史记录
        refreshHistory();

        //默认隐藏
        mHotKeywordView.setVisibility(GONE);
        //热门搜索关键字
        requestSearchHotKeywords();
        // With rankings on, both the toggle and the list stay hidden until a ranking response
        // arrives and refreshRankingVisible decides; with rankings off, the toggle is shown so the
        // user can turn them on, which also starts the first request.
        if (isShowSearchRanking()){
            mHideSearchRanking.setVisibility(GONE);
            mSearchRankingLayout.setVisibility(GONE);
            //热搜轮播榜
            requestSearchRanking();
        }else{
            //默认隐藏
            mSearchRankingLayout.setVisibility(GONE);
            mHideSearchRanking.setVisibility(VISIBLE);
        }
    }

    private void showOrHideHotKey(){
        boolean isShowHotkeyView = isShowHotkeyView();
        // Stores the inverse of the current preference; the event reports "off" when the section
        // was shown before the tap, meaning it is now hidden.
        SharePreferencesUtil.saveBoolean("search_switch_hotkey", !isShowHotkeyView);

        StatisticsV2.getInstance().uploadCpEventV2(cpPageV2,CpEventV2.search_hot_on_off,
                new ActiveSearchHotOnOffParam(isShowHotkeyView ? "off":"on"));
        //刷新热搜按钮的逻辑
        refreshHotkeyVisiable();
        // Loads keywords the first time the user turns them on; a request that already finished,
        // even a failed one, is not repeated.
        if (!hasRequestHotkey){
            requestSearchHotKeywords();
        }
    }
    private void showOrHideSearchRanking(){
        boolean isShowSearchRanking = isShowSearchRanking();
        SharePreferencesUtil.saveBoolean("search_switch_ranking", !isShowSearchRanking);

        StatisticsV2.getInstance().uploadCpEventV2(cpPageV2,CpEventV2.search_huahai_hot_on_off,
                new ActiveSearchHotOnOffParam(isShowSearchRanking?"off":"on"));

        //刷新热搜榜单的逻辑
        refreshRankingVisible();
        // Same rule as for hot keywords: the ranking request runs on toggle only if none has
        // finished yet.
        if (!hasRequestRanking){
            requestSearchRanking();
        }
    }

    private boolean isShowSearchRanking() {
        return SharePreferencesUtil.getBoolean("search_switch_ranking",true);
    }

    /**
     * 刷新热搜关键字显示
     */
    private void refreshHotkeyVisiable() {
        // When hot keywords are shown the hint text hides and the chips show, and the reverse when
        // hidden; the round button swaps its icon either way.
        boolean isShowHotkeyView = isShowHotkeyView();
        //是否显示隐藏的TextView
        mHideHotkeyTv.setVisibility(isShowHotkeyView?GONE:VISIBLE);
        //右边圆形按钮
        mHideHotkeyImg.setImageResource(isShowHotkeyView?R.mipmap.ic_search_hot_visible
                :R.mipmap.ic_search_hot_invisible);
        //关键字显示/隐藏
        mHotKeywordFlowLayout.setVisibility(isShowHotkeyView?VISIBLE:GONE);
    }


    /**
     * 是否显示热搜的关键词
     */
    private boolean isShowHotkeyView(){
        return SharePreferencesUtil.getBoolean("search_switch_hotkey",true);
    }
    /**
     * 刷新热搜榜单的显示
     */
    private void refreshRankingVisible() {
        boolean isShowSearchRanking = isShowSearchRanking();

        //是否显示开启热搜榜单的TextView
        mHideSearchRanking.setVisibility(hasRequestRanking
                &&!mSearchRankingLayout.isEmpty() ? VISIBLE : GONE);
        mHideSearchRanking.setText(isShowSearchRanking ? "隐藏热搜榜":"开启热搜榜");
        mHideSearchRanking.setCompoundDrawablesWithIntrinsicBounds
                (getResources().getDrawable(isShowSearchRanking?R.mipmap.ic_search_ranking_visible
                                :R.mipmap.ic_search_ranking_invisible)
                , null, null, null);


        // The list's visibility follows only the preference; with no enabled rankings it is shown
        // but has no cards.
        mSearchRankingLayout.setVisibility(isShowSearchRanking?VISIBLE:GONE);
    }

    public void refreshHistory() {
        // The callback resets the history section each time: it starts hidden and is shown only
        // for a non-null, non-empty record list.
        SearchHistoryManager.getHistoryRecord(new JsonPersistence.JsonPersistenceCallback() {
            @Override
            public <T> void onResult(boolean success, T userdata) {

                mHistoryView.setVisibility(GONE);
                if (userdata != null) {

                    // userdata is cast without a check, so stored history must be a list of
                    // HistoryRecord.
                    List<HistoryRecord> records = (List<HistoryRecord>) userdata;
                    if (records.isEmpty()) {
                        mHistoryView.setVisibility(GONE);
                        return;
                    }
                    mHistoryCount = records.size();
                    ArrayList<SearchListDataTypeModel> list = new ArrayList<>();
                    for (HistoryRecord history : records) {
                        SearchListDataTypeModel dataTypeModel = new SearchListDataTypeModel();
                        dataTypeModel.setData(history);
                        // Type 0 is the only type SearchHistoryFlowView turns into chips.
                        dataTypeModel.setType(0);
                        list.add(dataTypeModel);
                    }
                    mHistoryView.setVisibility(VISIBLE);
                    mHistoryFlowLayout.setData(list);
                    // The chip layout is made visible only while the hot-keyword preference is on;
                    // otherwise its visibility is left as it was.
                    if (isShowHotkeyView()){
                        mHistoryFlowLayout.setVisibility(VISIBLE);
                    }
                } else {
                    mHistoryView.setVisibility(GONE);
                }
            }
        });
    }


    /**
     * 删除搜索历史提示弹框
     */
    private void showClearHistoryDialog() {
        CustomDialogBuilder builder = new CustomDialogBuilder(getContext());
        builder.text(R.string.clear_search_history_dialog_title);

        builder.leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.rightBtn(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reports the count from the last history load, then clears storage and the chips
                // without reloading.
                CpEvent.trig(CpBaseDefine.EVENT_SEARCH_DELETE_HISTORY, CpEvent.JsonKeyValuePairToString("history_count"
                        , String.valueOf(mHistoryCount)));
                SearchHistoryManager.clear();
                if (mHistoryFlowLayout != null) {
                    mHistoryFlowLayout.removeAllViews();
                }
                mHistoryView.setVisibility(GONE);
            }
        }).build().show();
    }

    private void requestSearchHotKeywords(){
        // Skips while a request is in flight or after one has finished, whatever its result.
        if (isRequestingHotkey || hasRequestHotkey){
            return;
        }
        isRequestingHotkey = true;

        // "1003" is both the slot key sent in the batch request and the key whose items are read
        // from the converted map.
        AdvertNetworks.getBatchAds("1003", new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                isRequestingHotkey = false;
                hasRequestHotkey = true;
                AdDataResponse response = (AdDataResponse)object;
                Map<String, List<SalesADDataItemV2>> map = null;
                // A null response leaves the map null, which falls through to hiding the section.
                if (response != null) {
                    map = ArrayUtils.convert(response.list);
                }

                if (map != null) {
                    // Only the "1003" entry is used; a missing entry hides the section, while an
                    // empty list still shows it with no chips.
                    List<SalesADDataItemV2> hotData = map.get("1003");
                    if (hotData != null) {
                        ArrayList<SearchListDataTypeModel> list = new ArrayList<>();
                        for (SalesADDataItemV2 hot : hotData) {
                            SearchListDataTypeModel model = new SearchListDataTypeModel<>();
                            model.setData(hot);
                            // 2: 热搜关键字类型
                            model.setType(2);
                            list.add(model);
                        }
                        mHotKeywordView.setVisibility(VISIBLE);
                        mHotKeywordFlowLayout.setData(list);
                        // Applies the saved preference to the freshly filled chips and toggle
                        // controls.
                        refreshHotkeyVisiable();
                        return;
                    }
                }
                mHotKeywordView.setVisibility(GONE);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // A failure hides the section and marks the request done, so it is not retried
                // while this frame lives.
                mHotKeywordView.setVisibility(GONE);
                isRequestingHotkey = false;
                hasRequestHotkey = true;
            }
        });
    }

    private void requestSearchRanking(){
        if (isRequestingRanking || hasRequestRanking){
            return;
        }

        isRequestingRanking = true;

        GoodsListManager.requestGoodsHotWordListV2(new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                isRequestingRanking = false;
                hasRequestRanking = true;
                V2GoodsHotwordListResponse response = (V2GoodsHotwordListResponse) object;
                if (response != null) {
                    // A null response skips refreshList and keeps any earlier cards;
                    // refreshRankingVisible still runs to update the toggle and list.
                    mSearchRankingLayout.refreshList(response.rankList);
                }
                refreshRankingVisible();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // Failure only clears the flags; the toggle and list keep their current
                // visibility.
                isRequestingRanking = false;
                hasRequestRanking = true;
            }
        });
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public void setOnKeywordClickListener(SearchHotwordFlowView.OnKeywordClickListener listener) {
        mHotKeywordFlowLayout.setOnItemClickListener(listener);

    }

    public void setOnSearchRankingItemClickListener(SearchRankingListView.OnItemClickListener listener) {
        mSearchRankingLayout.setOnItemClickListener(listener);
    }

    public interface SearchListener {
        void onSearch(String keyword);
    }

    public interface KeywordClickListener {
        void onClickKeyword(SalesADDataItemV2 item);
    }

    public interface SearchRankingItemClickListener {
        void onClick(V2GoodsHotWordRankingItemModel model, int index);
    }

    /**
     * A history keyword clicked: the keyword to search.
     */
    public void setSearchListener(final SearchListener listener) {
        // Adapts the simple SearchListener to ISearchListener; only fireSearch forwards, and
        // clickSearchCallback does nothing here.
        setSearchListener(new ISearchListener() {
            @Override
            public void fireSearch(String keyword) {
                listener.onSearch(keyword);
            }

            @Override
            public void clickSearchCallback() {
            }
        });
    }

    public void setOnKeywordClickListener(KeywordClickListener listener) {
        // The cast picks the overload that takes the hot-word view's listener type, which this
        // method reference could otherwise also match.
        setOnKeywordClickListener((SearchHotwordFlowView.OnKeywordClickListener) listener::onClickKeyword);
    }

    public void setOnSearchRankingItemClickListener(SearchRankingItemClickListener listener) {
        // The cast likewise selects the overload taking the ranking list view's listener type.
        setOnSearchRankingItemClickListener((SearchRankingListView.OnItemClickListener) listener::onClick);
    }


    /**
     * Page sent with the toggle statistics events; set it before the user can press a toggle.
     */
    public void setCpPageV2(CpPageV2 cpPageV2) {
        this.cpPageV2 = cpPageV2;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
