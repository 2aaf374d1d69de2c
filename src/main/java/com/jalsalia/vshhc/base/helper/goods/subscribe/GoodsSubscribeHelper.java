/*
 * Keeps an in-memory map of the user's stock subscriptions keyed by sizeId, filled from the
 * subscription list request. loadSubscribeList fetches only when forced or when the map is empty,
 * uses sLocked to skip starting a second request while one is pending, and returns the shared map
 * at once. A background thread copies the response into the map and then sends the
 * "action_goods_stock_subscribe_refresh" local broadcast so readers know to look again.
 * addSubProduct, cancelSubProduct and resetData edit the same map locally.
 */
package com.jalsalia.vshhc.base.helper.goods.subscribe;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoodsSubscribeHelper {

    /**
     * Static, yet set in the private constructor, which runs once through LazyHolder.
     */
    private static AtomicBoolean sLocked;
    private final Map<String, SubProduct> mSubProducts;

    private GoodsSubscribeHelper() {
        // Concurrent because the handler thread writes entries while other threads read the
        // returned map.
        mSubProducts = new ConcurrentHashMap<>();
        sLocked = new AtomicBoolean(false);
    }

    public static GoodsSubscribeHelper getInstance() {
        return LazyHolder.sInstance;
    }

    public Map<String, SubProduct> getSubscribeProducts() {
        return mSubProducts;
    }

    public Map<String, SubProduct> loadSubscribeList() {
        return loadSubscribeList(false);
    }

    public Map<String, SubProduct> loadSubscribeList(boolean force) {
        if (force || this.check()) {
            // The map is cleared before the lock check, so a call made while a request is pending
            // gets an empty map that fills once that request's handler runs.
            mSubProducts.clear();

            if (sLocked.get()) {
               return mSubProducts;
            }
            sLocked.set(true);

            // 请求网络
            SubscribeNetworks.subscribeList(new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    // The flag is released before the entries are copied, so a new request can
                    // start while the handler thread is still writing.
                    sLocked.set(false);
                    if (response != null) {

                        ArrayList<SubProduct> subListResult = (ArrayList) response;
                        // Copying runs on a new thread, and the map is filled only after this
                        // callback returns.
                        new Thread(new SubResponseHandler(subListResult)).start();
                    }
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    sLocked.set(false);
                }
            });
        }

        // Returned before any response arrives; callers should reread it after the refresh
        // broadcast.
        return mSubProducts;
    }

    /**
     * Unlike loadSubscribeList it neither clears the map nor touches sLocked, so fetched entries
     * are written over existing ones and stale entries stay.
     */
    public void refreshSubscribeList() {
        SubscribeNetworks.subscribeList(new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {

                    ArrayList<SubProduct> subListResult = (ArrayList) response;
                    new Thread(new SubResponseHandler(subListResult)).start();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {

            }
        });
    }

    public void addSubProduct(SubProduct subProduct) {
        if (subProduct != null) {
            try {
                // ConcurrentHashMap rejects null keys, so a product with a null sizeId throws here
                // and the catch below only logs it.
                mSubProducts.put(subProduct.sizeId, subProduct);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelSubProduct(String goodId) {
        if (goodId != null) {
            // Removes whatever is stored under this exact key; a null argument is ignored.
            mSubProducts.remove(goodId);
        }
    }

    private boolean check() {
        return mSubProducts.size() <= 0;
    }

    public void resetData() {
        mSubProducts.clear();
    }

    class SubResponseHandler implements Runnable {

        private final ArrayList<SubProduct> subListResult;

        public SubResponseHandler(ArrayList<SubProduct> subListResult) {
            this.subListResult = subListResult;
        }

        @Override
        public void run() {
            handle();
            // Sent even when the list was null or copying failed, so listeners are always told the
            // attempt finished.
            LocalBroadcasts.sendLocalBroadcast("action_goods_stock_subscribe_refresh");
        }

        private void handle() {

            if (subListResult != null) {
                try {
                    for (SubProduct product : subListResult) {
                        // Products with a null sizeId, which cannot serve as a key, and those with
                        // sendStatus "2" are left out of the map.
                        if (product != null && product.sizeId != null && !"2".equals(product.sendStatus)) {
                            mSubProducts.put(product.sizeId, product);
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The instance is built on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class LazyHolder {
        private static final GoodsSubscribeHelper sInstance = new GoodsSubscribeHelper();
    }
}
