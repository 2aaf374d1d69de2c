/*
 * Loads a ranking list named by an ad. It reads topId and topType from the ad's info string,
 * requests the first page of that ranking, and stores the goods and the ranking header info.
 * loadData returns a cold Observable, and salesADDataItemV2 must be assigned before subscribing.
 * Whatever happens, including a missing id or a failed request, it emits one placeholder object
 * and completes. Callers read goodsList and topInfo after completion.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class MainRankingDataWrapper {
    public SalesADDataItemV2 salesADDataItemV2;
    public List<V2Goods> goodsList;
    public TopInfo topInfo;

    public Observable<Object> loadData(){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                String topId = null;
                String topType = null;
                if (salesADDataItemV2.adValue != null && salesADDataItemV2.adValue.adInfo != null){
                    // For adInfo "topId=88&topType=2" the loop yields topId "88" and topType "2";
                    // a repeated key keeps its last value, and pairs that do not split into two
                    // parts are skipped.
                    String[] strs = salesADDataItemV2.adValue.adInfo.split("&");
                    if (strs.length != 0){
                        for (String str :strs) {
                            String[] s = str.split("=");
                            if (s.length == 2 && "topId".equals(s[0])){
                                topId = s[1];
                            }
                            if (s.length == 2 && "topType".equals(s[0])){
                                topType = s[1];
                            }
                        }
                    }
                    //榜单
                    if (!TextUtils.isEmpty(topId)){
                        // Only topId is required; topType may stay null and is sent that way. The
                        // request asks for page 1 with 20 items and a start price of "1".
                        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW,null);
                        param.pageSize = 20;
                        param.priceStart = "1";
                        param.topId = topId;
                        param.topType = topType;
                        param.pageNum = 1;
                        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                V2GoodsListResponse result1 = (V2GoodsListResponse) result;
                                // A null response leaves both goodsList and topInfo unchanged.
                                if (result1 != null){
                                    goodsList = result1.goodsList;
                                    topInfo = result1.baseTopInfo;
                                }
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(VipAPIStatus exception) {
                                super.onFailed(exception);
                                emitter.onNext(new Object());
                                emitter.onComplete();
                            }
                        });
                    } else {
                        // Without a topId no request is made, and completion is signalled at once.
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                } else {
                    emitter.onNext(new Object());
                    emitter.onComplete();
                }
            }
        });
    }

    public interface Callback{
        void onSuccess();
    }

}
