/*
 * Fetches group-goods info for one ad item and keeps it on the instance. loadData reads
 * categoryThreeId from the ad's adInfo query string, passes it to
 * GoodsListManager.requestGroupGoodsInfoV1, and stores a non-null response in groupGoodsInfo. The
 * Observable emits one placeholder Object and then completes, whether the request succeeds, fails
 * or is skipped for lack of an id, so it only signals that loading ended and callers read
 * groupGoodsInfo afterwards. salesADDataItemV2 must be set before subscribing, because the parse
 * dereferences it.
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

/**
 * 成团商详的wrapper
 */
public class GroupGoodsDataWrapper {
    /**
     * Set only by a non-null success response; it keeps its previous value on failure, on a null
     * response or when no request is made.
     */
    public GroupGoodsInfo groupGoodsInfo;
    public SalesADDataItemV2 salesADDataItemV2;

    public interface Callback {
        void onSuccess();
    }

    public Observable<Object> loadData() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Parses adInfo as key=value pairs joined by &: for "a=1&categoryThreeId=55" the
                // second pair gives "55". A repeated key keeps the last value, and a pair such as
                // "categoryThreeId=" or "k=v=w" does not split into exactly two parts and is
                // skipped.
                String categoryThreeId = null;
                if (salesADDataItemV2.adValue != null && salesADDataItemV2.adValue.adInfo != null) {
                    String[] arrayParam = salesADDataItemV2.adValue.adInfo.split("&");
                    if (arrayParam.length != 0) {
                        for (String param : arrayParam) {
                            String[] elements = param.split("=");
                            if (elements.length == 2 && "categoryThreeId".equals(elements[0])) {
                                categoryThreeId = elements[1];
                            }
                        }
                    }
                }
                // With no id, no request is made; the placeholder is emitted and the stream completes.
                if (TextUtils.isEmpty(categoryThreeId)) {
                    emitter.onNext(new Object());
                    emitter.onComplete();
                    return;
                }
                GroupGoodsInfoParam param = new GroupGoodsInfoParam();
                param.cateIdThree = categoryThreeId;
                GoodsListManager.requestGroupGoodsInfoV1(param, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        GroupGoodsInfo groupGoodsInfo = (GroupGoodsInfo) response;

                        if (groupGoodsInfo != null) {
                            GroupGoodsDataWrapper.this.groupGoodsInfo = groupGoodsInfo;
                        }

                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        super.onFailed(exception);

                        // Failure also emits and completes, so a failed request never reaches
                        // subscribers as an error.
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }

                });
            }
        });
    }
}
