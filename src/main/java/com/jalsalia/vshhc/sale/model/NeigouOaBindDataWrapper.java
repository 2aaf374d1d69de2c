/*
 * Decides whether to show the OA-binding ad by setting showOaBindAd. For a logged-in user,
 * loadData chains two checks. First, a DNS lookup of a fixed internal host name, run on a new
 * thread, tells whether the device is on the internal network. Only then does an employee-purchase
 * request tell whether the account is already bound. showOaBindAd becomes true only when the
 * device is inside and the account is unbound, and the chain ends with one placeholder object.
 */
package com.jalsalia.vshhc.sale.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NeigouOaBindDataWrapper {
    public SalesADDataItemV2 salesADDataItemV2;
    public boolean showOaBindAd = false;

    public Observable<Object> loadData(final Context context) {
        //如果未登录 则不需要验证
        if (!Session.isLogin()) {
            // When not logged in the chain signals an error instead of emitting a placeholder, so
            // subscribers must handle onError for this case.
            return Observable.error(new Exception());
        }
        return testNeiwang().flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                // Outside the internal network the binding request is skipped and false flows on.
                if (aBoolean) {
                    return checkOaBind();
                }
                return Observable.just(false);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Boolean aBoolean) throws Exception {
                // showOaBindAd is only ever set to true here and never reset, so a reused instance
                // keeps an earlier true.
                if (aBoolean) showOaBindAd = true;
                return Observable.just(new Object());
            }
        });
    }


    // 能解析内网主机名即视为处于内网
    private Observable<Boolean> testNeiwang() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                // InetAddress.getByName blocks, so the lookup runs on its own thread; results are
                // posted back to the main looper before emitting, so later steps in the chain run
                // there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Resolving the name at all counts as being on the internal network;
                            // an UnknownHostException counts as being outside it.
                            InetAddress address = InetAddress.getByName("intranet-admin.corp.example");
                            String ip = address.getHostAddress();
                            new Handler(Looper.getMainLooper()).post(() -> {
                                System.out.println("tcp ping code intranet-admin = ok 当前线程 = " + Thread.currentThread());
                                emitter.onNext(true);
                                emitter.onComplete();
                            });
                        } catch (UnknownHostException e) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                System.out.println("tcp ping code intranet-admin = 不在内网  当前线程 = " + Thread.currentThread());
                                emitter.onNext(false);
                                emitter.onComplete();
                            });
                        }
                    }
                }).start();
            }
        });
    }

    private Observable<Boolean> checkOaBind() {
        //如果未登录 则不需要验证
        if (!Session.isLogin()) {
            return Observable.just(false);
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                MineManager.requestEmployeePurchase(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        VSLog.info("-------1");
                        BindOAModel baseResult = (BindOAModel) result;
                        // A null result or any isBindOa other than 1 means not yet bound, so true
                        // is emitted; 1 means bound, so false is emitted.
                        if (baseResult == null) {
                            emitter.onNext(true);
                        } else if (baseResult.isBindOa == 1) {
                            emitter.onNext(false);
                        } else {
                            emitter.onNext(true);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        // A failed request emits false, so a failure never shows the ad.
                        super.onFailed(exception);
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

}
