/*
 * Loads group goods info for the category named in an ad. loadData reads salesADDataItemV2, which
 * must be set before subscribing. It extracts a third-level category id from the ad's info string
 * and requests the group goods only when an id is found. Every path emits one placeholder object
 * and completes, so the caller always gets a single finished signal and then reads groupGoodsInfo.
 */
package com.jalsalia.vshhc.sale.model;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.request.GroupGoodsInfoParam;
import com.jalsalia.vshhc.sale.model.response.GroupGoodsInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MainGroupGoodsDataWrapper {
    public SalesADDataItemV2 salesADDataItemV2;
    public GroupGoodsInfo groupGoodsInfo;
    public Observable<Object> loadData(){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                if (salesADDataItemV2.adValue != null && salesADDataItemV2.adValue.adInfo != null){
                    // adInfo is read as key=value pairs joined by &; for "categoryThreeId=301&x=1"
                    // the id becomes "301".
                    String[] strs = salesADDataItemV2.adValue.adInfo.split("&");
                    String cateIdThree = null;
                    if (strs.length != 0){
                        for (String str :strs) {
                            String[] s = str.split("=");
                            // Pairs that do not split into exactly two parts are ignored, and if
                            // the key repeats, the last value wins.
                            if (s.length == 2 && "categoryThreeId".equals(s[0])){
                                cateIdThree = s[1];
                            }
                        }
                    }
                    // A missing or empty id skips the request and completes at once.
                    if (!TextUtils.isEmpty(cateIdThree)){
                        GroupGoodsInfoParam param = new GroupGoodsInfoParam();
                        param.cateIdThree = cateIdThree;
                        GoodsListManager.requestGroupGoodsInfoV1(param, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                GroupGoodsInfo info = (GroupGoodsInfo) result;
                                // A null response keeps any earlier groupGoodsInfo.
                                if (info != null){
                                    groupGoodsInfo = info;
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
