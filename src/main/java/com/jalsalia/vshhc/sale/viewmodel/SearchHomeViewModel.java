/*
 * Drives a search home fragment: it holds the typed keyword and a list of keyword suggestions for
 * data binding, and it fetches suggestions for the current keyword. A tapped suggestion is routed
 * either to search results or to a single-brand goods list. setParam supplies the ad, hotkey,
 * goods type and tag values that are forwarded into the search request. Each new suggestion
 * request disposes the previous one, and the ON_DESTROY lifecycle event of the activity disposes
 * the pending one.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSearchRelationKeywordParam;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.fragment.SearchHomeFragment;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.SuggestModel;
import com.jalsalia.vshhc.sale.model.request.V2SuggestKeywordParam;
import com.jalsalia.vshhc.sale.model.response.SuggestKeywordResponse;
import com.jalsalia.vshhc.sale.model.response.V2BrandInfo;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeViewModel extends BaseObservable implements LifecycleObserver {
    private DisposableObserver<Boolean> disposable;

    private SalesADDataItemV2 neigouAd;
    private HotkeyDataWrapper hotkeyAdData;
    private String hotkey;
    private String goodsType;
    private int originGoodsType;
    private String ptpTagId;

    /**
     * Shorter form that leaves ptpTagId null.
     */
    public void setParam(SalesADDataItemV2 neigouAd, HotkeyDataWrapper hotkeyAdData, String hotkey, String goodsType) {
        setParam(neigouAd, hotkeyAdData, hotkey, goodsType, null);
    }

    /**
     * These values reach the search request only if this is called before a suggestion is clicked;
     * otherwise their default nulls are forwarded.
     */
    public void setParam(SalesADDataItemV2 neigouAd, HotkeyDataWrapper hotkeyAdData, String hotkey, String goodsType, String ptpTagId) {
        this.neigouAd = neigouAd;
        this.hotkeyAdData = hotkeyAdData;
        this.hotkey = hotkey;
        this.goodsType = goodsType;
        this.ptpTagId = ptpTagId;
    }

    private FragmentActivity activity;

    private SearchHomeFragment fragment;

    public SearchHomeViewModel(FragmentActivity activity, SearchHomeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        // Adding itself as an observer is what makes onDestroy run when the activity is destroyed.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * 输入搜索关键字
     */
    private String inputKeyword;

    /**
     * 提示的关键字
     */
    private List<SuggestModel> suggestList = new ArrayList<>();

    /**
     * 请求服务器获取输入的搜索提示关键字
     */
    public void loadSuggestData() {
        // Cancelling first keeps at most one suggestion request live; a response to a superseded
        // request finds its emitter disposed and is dropped.
        cancelSuggestTask();

        // The observer serves only as a disposable handle and ignores every event.
        disposable = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        Observable.<Boolean>create(emitter -> {

            V2SuggestKeywordParam param = new V2SuggestKeywordParam();

            // The keyword is read when the request is built, so setInputKeyword should be called
            // before this method.
            param.keyword = inputKeyword;
            GoodsListManager.requestSuggestKeyword(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // Skipping disposed emitters stops an older keyword's response from
                    // overwriting the suggestions for a newer one.
                    if (emitter.isDisposed()) {
                        return;
                    }

                    SuggestKeywordResponse suggestKeywordResponse = (SuggestKeywordResponse) response;
                    suggestList.clear();
                    if (suggestKeywordResponse.suggestKeywordList != null) {
                        for (SuggestModel suggest : suggestKeywordResponse.suggestKeywordList) {
                            // Suggestions whose type matches no known Type are dropped, so the
                            // list holds only entries the click handler can route.
                            if (SuggestModel.Type.match(suggest.type) != null) {
                                suggestList.add(suggest);
                            }
                        }
                    }
                    // Re-setting the same list instance fires the binding notification after the
                    // in-place update.
                    setSuggestList(getSuggestList());
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    // On failure the previous suggestions stay as they were, and the stream is
                    // still completed.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });

        }).subscribe(disposable);
    }

    private void cancelSuggestTask() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        cancelSuggestTask();
    }

    /**
     * 点击提示项目
     *
     * @param item
     */
    public void onClickSuggestItem(SuggestModel item) {
        // Statistics and search history are recorded before the type check, so a suggestion with
        // an unmatched type is still logged and saved.
        StatisticsV2.getInstance().uploadCpEventV2(CpPageV2.search_home,
                CpEventV2.search_relation_keyword,
                new ActiveSearchRelationKeywordParam(item.keyword));
        if (fragment != null) {
            fragment.saveHistory(item.keyword);
        }
        SuggestModel.Type type = SuggestModel.Type.match(item.type);
        CpPageV2 pageV2 = StatisticsV2.getInstance().getCpPageV2(activity);
        if (type == null) {
            return;
        }

        // SearchResult builds a search from the clicked keyword plus the values from setParam.
        // BrandResult opens a goods list filtered to one brand and titled by its show name, and it
        // returns without navigating if the brand info is missing.
        switch (type) {
            case SearchResult:
                SearchParam.Builder builder = new SearchParam.Builder(activity);
                SearchParam searchParam = builder.pageV2(pageV2).keyword(item.keyword)
                        .neigouAd(neigouAd).hotkeyAdData(hotkeyAdData).hotkey(hotkey)
                        .goodsType(goodsType).ptpTagId(ptpTagId).build();
                SearchResultActivity.startMe(searchParam);
                break;

            case BrandResult:
                V2BrandInfo brandInfo = item.brandInfo;
                if (brandInfo == null) {
                    return;
                }
                V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
                extra.brandSn = brandInfo.getBrandSn();
                extra.brandName = brandInfo.brandShowName;
                extra.title = brandInfo.brandShowName;
                extra.isSingleBrand = true;
                V2GoodsListActivity.startMe(activity, extra, pageV2);
                break;

            default:
                break;
        }
    }


    @Bindable
    public String getInputKeyword() {
        return inputKeyword;
    }

    /**
     * Stores the text and notifies bound views; it does not call loadSuggestData itself.
     */
    public void setInputKeyword(String inputKeyword) {
        this.inputKeyword = inputKeyword;
        notifyPropertyChanged(78);
    }

    @Bindable
    public List<SuggestModel> getSuggestList() {
        return suggestList;
    }

    public void setSuggestList(List<SuggestModel> suggestList) {
        this.suggestList = suggestList;
        notifyPropertyChanged(155);
    }
}
