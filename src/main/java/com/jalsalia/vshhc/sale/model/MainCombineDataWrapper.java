/*
 * Holds slide and grid ad lists for the combined main-page block; loadData makes no request and
 * leaves both lists untouched.
 */
package com.jalsalia.vshhc.sale.model;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class MainCombineDataWrapper {

    boolean loadComplete;
    //一键采购图片集合
    public List<SalesADDataItemV2> slideData = new ArrayList<SalesADDataItemV2>();
    //帮助中心、遴选集合
    public List<SalesADDataItemV2> gridData = new ArrayList<SalesADDataItemV2>();

    public Observable<Object> loadData(final Context context){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Each subscription marks loading complete, emits true and completes at once, so
                // this load never fails and never waits.
                loadComplete = true;
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }
}
