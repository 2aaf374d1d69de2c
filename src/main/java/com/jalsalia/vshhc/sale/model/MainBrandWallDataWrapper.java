/*
 * Loads the main brand-wall ads for one fixed ad position into list. loadData returns a cold
 * Observable that sends the request on each subscription. Whether the request succeeds or fails,
 * it emits one placeholder object and then completes.
 */
package com.jalsalia.vshhc.sale.model;

import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class MainBrandWallDataWrapper {
    public SalesADDataItemV2 salesADDataItemV2;
    public List<SalesADDataItemV2> list = new ArrayList<>();
    public boolean loadComplete;

    public Observable<Object> loadData(){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                AdvertNetworks.getSingleAd("1091", new AdvertNetworks.GetAdvertCallback() {
                    @Override
                    public void onSuccess(List<SalesADDataItemV2> adDataItemV2s) {
                        if (adDataItemV2s != null){
                            // A null result keeps the previous list, which starts empty rather
                            // than null.
                            list = adDataItemV2s;
                        }
                        // loadComplete is set only on success; after a failure it keeps whatever
                        // value it had before.
                        loadComplete = true;
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                    @Override
                    public void onFailed() {
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
