/*
 * Loads the home-page today's-sale goods into goodsList and reports a goods-exposure statistics
 * event that lists their ids. loadData wraps the request in a cold Observable, so nothing is
 * requested until a subscription and each subscription sends a new request. On success and on
 * failure alike it emits one placeholder object and completes. A subscriber only learns that
 * loading finished and must then read goodsList itself.
 */
package com.jalsalia.vshhc.sale.model;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveListGoodsExposureParam;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class HotSaleTodayDataWrapper {
    public SalesADDataItemV2 salesADDataItemV2;
    public List<V2Goods> goodsList;

    public Observable<Object> loadData(final Context context){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                GoodsListManager.requestHomePageTodaySaleV2(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        V2GoodsListResponse result1 = (V2GoodsListResponse) result;
                        if (result1 != null){
                            // A null response leaves goodsList as it was, either from an earlier
                            // load or still null.
                            goodsList = result1.goodsList;
                        }
                        //商品曝光打点
                        if (goodsList != null){
                            // The event is built only when there is a list; ids are added in list
                            // order under the area name todaySale, and a goods entry with a null
                            // id adds a null entry.
                            ActiveListGoodsExposureParam param = new ActiveListGoodsExposureParam();
                            param.area = new ActiveListGoodsExposureParam.Area(new CpPageV2.Area().areaName("todaySale"), null, null);
                            List<String> list = new ArrayList<>();
                            for (V2Goods goods : goodsList) {
                                list.add(goods.goodsId);
                            }
                            param.read_goods_path = list;
                            StatisticsV2.getInstance().uploadCpEventV2(context, CpEventV2.list_goods_exposure, param);
                        }
                        // The emitted object carries no data; its arrival only signals that the
                        // load is over.
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        super.onFailed(exception);
                        // Failure still emits and completes instead of signalling an error, so
                        // goodsList keeps its previous value.
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
