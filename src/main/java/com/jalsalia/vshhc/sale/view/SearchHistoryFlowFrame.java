/*
 * Runs a search landing panel with two tag clouds: the user's search history, read through
 * SearchHistoryManager, and highlighted hot keywords fetched as ad slot "1003". initData fills
 * both clouds, each through its own callback. setData turns either list into tag views: history
 * tags store the word again, reload the cloud and fire a search on the ISearchListener, while hot
 * tags go to AdDispatchManager. Each tap is logged as a search click event with its search_type.
 * The clean button asks for confirmation before it clears the stored history and hides that
 * section.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.jsonpersistence.JsonPersistence;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.widget.FlowLayout;
import com.jalsalia.vshhc.sale.interfaces.ISearchListener;
import com.jalsalia.vshhc.sale.manager.SearchHistoryManager;
import com.jalsalia.vshhc.sale.model.HistoryRecord;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SearchListDataTypeModel;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryFlowFrame extends LinearLayout {

    private FlowLayout mHistoryFlowLayout;
    private View mHistoryView;

    private FlowLayout mHotKeywordFlowLayout;
    private View mHotKeywordView;

    private ISearchListener mSearchListener;

    /**
     * Size of the last non-empty history list loaded by refrefesh, sent with the delete-history
     * event.
     */
    private int mHistoryCount = 0;

    public SearchHistoryFlowFrame(Context context) {
        this(context, null);
    }

    public SearchHistoryFlowFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryFlowFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is true, so the layout's views become children of this frame and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.history_flow_layout, this, true);
        mHistoryFlowLayout = (FlowLayout) findViewById(R.id.keyword_flow_layout);
        mHistoryView = findViewById(R.id.history_layout);

        mHotKeywordFlowLayout = (FlowLayout) findViewById(R.id.hotkeyword_flow_layout);
        mHotKeywordView = findViewById(R.id.hotkeywords_layout);
        findViewById(R.id.btn_clean).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistoryDialog();
            }
        });
    }

    public void setSearchListener(ISearchListener mSearchListener) {
        this.mSearchListener = mSearchListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * History comes from storage and hot keywords from a request, each through its own callback,
     * so the two sections are filled independently.
     */
    public void initData() {
        refrefesh();
        requestSearchHotKeywords();
    }

    public void refrefesh() {

        // The section is hidden first and shown again only for a non-empty list. A null result
        // leaves it hidden and keeps the old tags, because setData is not reached.
        SearchHistoryManager.getHistoryRecord(new JsonPersistence.JsonPersistenceCallback() {
            @Override
            public <T> void onResult(boolean isSuccess, T data) {
                mHistoryView.setVisibility(View.GONE);
                if (data != null) {
                    // Unchecked cast that treats the callback result as a list of HistoryRecord.
                    List<HistoryRecord> list = (List<HistoryRecord>) data;
                    if (!list.isEmpty()) {
                        mHistoryCount = list.size();
                        ArrayList<SearchListDataTypeModel> dataList = new ArrayList<>();
                        for (HistoryRecord record : list) {
                            SearchListDataTypeModel model = new SearchListDataTypeModel();
                            model.setData(record);
                            // Type 0 marks a history entry so setData handles it as one.
                            model.setType(0);
                            dataList.add(model);
                        }
                        mHistoryView.setVisibility(View.VISIBLE);
                        setData(dataList, mHistoryFlowLayout);
                    } else {
                        mHistoryView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void setData(ArrayList<SearchListDataTypeModel> dataList, FlowLayout flowLayout) {
        if (flowLayout != null) {
            // All tags are removed before any are added, so each call replaces the cloud instead
            // of appending to it.
            flowLayout.removeAllViews();
            if (dataList != null) {
                for (SearchListDataTypeModel model : dataList) {
                    View view = inflate(getContext(), R.layout.search_item_keyword_hot, null);
                    TextView word = (TextView) view.findViewById(R.id.tv_item_keyword);
                    // type 2: highlighted hot keyword, type 0: history record
                    if (model.getType() == 2) {
                        final SalesADDataItemV2 highLightWord = (SalesADDataItemV2) model.getData();
                        // Hot tags get their own text colour and background, plus 13dp horizontal
                        // and 4dp vertical padding.
                        word.setTextColor(getContext().getResources().getColor(R.color.search_hot_word_text_color_a));
                        word.setBackgroundResource(R.drawable.search_hot_word_bg_a);
                        int paddingVertical = Utils.dip2px(getContext(), 4f);
                        int padingHorizontal = Utils.dip2px(getContext(), 13f);
                        word.setPadding(padingHorizontal, paddingVertical, padingHorizontal, paddingVertical);
                        String highLightText = highLightWord.adValue.adInfoDesc;
                        // continue skips addView, so an entry with no text leaves no empty tag in
                        // the cloud.
                        if (TextUtils.isEmpty(highLightText)) {
                            continue;
                        }
                        word.setText(highLightText);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dispatch happens only when a search listener has been set.
                                if (mSearchListener != null) {
                                    searchByHighLightWord(highLightWord);
                                }
                            }
                        });
                    } else if (model.getType() == 0) {
                        // The data of a type 0 entry is cast to HistoryRecord. An empty keyword is
                        // skipped the same way as an empty hot word.
                        final String finalWord = ((HistoryRecord) model.getData()).getKeyWord();
                        if (TextUtils.isEmpty(finalWord)) {
                            continue;
                        }
                        word.setText(finalWord);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The word is stored again and the cloud reloaded before the
                                // search fires; the click is then logged with search_type 1.
                                if (mSearchListener != null) {
                                    SearchHistoryManager.addRecord(finalWord);
                                    refrefesh();
                                    mSearchListener.fireSearch(finalWord);
                                    Map<String, String> params = new LinkedHashMap<>();
                                    params.put("keyword", finalWord);
                                    params.put("search_type", "1");//"搜索类型  1-历史记录  2-高亮词"
                                    CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, params);
                                }
                            }
                        });
                    }
                    // Entries whose type is neither 0 nor 2 are still added, with the layout's
                    // default look and no click handler.
                    flowLayout.addView(view);
                }
            }
        }
    }

    /**
     * Hands the item to AdDispatchManager, then logs its adInfoDesc with search_type 2.
     */
    public void searchByHighLightWord(SalesADDataItemV2 data) {
        AdDispatchManager.dispatchAd(getContext(), data);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", data.adValue.adInfoDesc);
        params.put("search_type", "2");//"搜索类型  1-历史记录  2-高亮词"
        CpEvent.trigWithJsonMap(CpBaseDefine.EVENT_SEARCH_CLICK, params);
    }

    private void showClearHistoryDialog() {
        // Cancel only dismisses the dialog. OK logs the count, clears the storage and empties the
        // section at once, without reloading.
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(getContext());
        dialogBuilder.text(R.string.clear_search_history_dialog_title);
        dialogBuilder.leftBtn(R.string.cancel, new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialogBuilder.rightBtn(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The event is sent before clear, carrying the count from the last load.
                CpEvent.trig(CpBaseDefine.EVENT_SEARCH_DELETE_HISTORY,
                        CpEvent.JsonKeyValuePairToString("history_count", String.valueOf(mHistoryCount)));
                SearchHistoryManager.clear();
                if (mHistoryFlowLayout != null) {
                    mHistoryFlowLayout.removeAllViews();
                }
                mHistoryView.setVisibility(View.GONE);
            }
        }).build().show();
    }

    private void requestSearchHotKeywords() {
        // The same slot id is sent here and then used as the key into the converted map, so the
        // two must match.
        AdvertNetworks.getBatchAds("1003", new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AdDataResponse result = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> map = null;
                if (result != null) {
                    // ArrayUtils.convert turns result.list into a map keyed by string. A null
                    // response leaves map null, and the section is hidden.
                    map = ArrayUtils.convert(result.list);
                }
                if (map != null) {
                    List<SalesADDataItemV2> list = map.get("1003");
                    if (list != null) {
                        ArrayList<SearchListDataTypeModel> dataList = new ArrayList<>();
                        for (SalesADDataItemV2 item : list) {
                            SearchListDataTypeModel model = new SearchListDataTypeModel();
                            model.setData(item);
                            model.setType(2);
                            dataList.add(model);
                        }
                        // A non-null list shows the section and returns early. A null response,
                        // map or list falls through to the hide below.
                        mHotKeywordView.setVisibility(View.VISIBLE);
                        setData(dataList, mHotKeywordFlowLayout);
                        return;
                    }
                }
                mHotKeywordView.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // On failure the hot keyword section keeps its current visibility.
                super.onFailed(error);
            }
        });
    }
}
