/*
 * Keeps two in-memory ad lists for the home screen and announces each change. A static facade
 * forwards to one shared EmployeeAdvertHolder, whose requests are asynchronous and fill the lists
 * from their callbacks. Employee ads are fetched under key "1033", and only for a logged-in
 * session whose employee-purchase check reports isBindOa == 1. Active ads are fetched under
 * ADConfig.MAIN_WEBVIEW_AD for every user. Every change to either list sends
 * EMPLOYEE_ADVERT_CHANGE_ACTION as a local broadcast, after which readers call the getters again.
 */
package com.jalsalia.vshhc.sale.help;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ADConfig;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.mine.manager.MineManager;
import com.jalsalia.vshhc.mine.model.model.BindOAModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmployeeAdvertManager {

    /**
     * Created eagerly when the class loads, so the static methods and getInstance all work on the
     * same two lists.
     */
    private static EmployeeAdvertHolder mInstance = new EmployeeAdvertHolder();

    /**
     * Sent after every change to either list; receivers learn nothing from it but must re-read the
     * holder.
     */
    public static final String EMPLOYEE_ADVERT_CHANGE_ACTION = "employee_advert_change_action";

    private EmployeeAdvertManager() {
    }

    /**
     * Starts only the employee-ad chain; unlike requestNeigouAd it leaves the active ad alone and
     * does nothing when signed out.
     */
    public static void init() {
        mInstance.init();
    }

    public static List<SalesADDataItemV2> getAdvertItems() {
        return mInstance.getAdvertItems();
    }

    public static void clearData() {
        mInstance.clearData();
    }

    /**
     * The holder behind the facade, for the tabbed home: its centre tab shows the active ad, else the
     * employee (neigou) ad.
     */
    public static EmployeeAdvertHolder getInstance() {
        return mInstance;
    }

    public static class EmployeeAdvertHolder {
        private final List<SalesADDataItemV2> mSaleItems = new ArrayList<>();
        private final List<SalesADDataItemV2> mActiveItems = new ArrayList<>();

        /**
         * Refreshes both centre-tab ads: the active ad for everyone, the neigou ad for a signed-in
         * employee. Signed out, a neigou ad held from before is dropped.
         */
        public void requestNeigouAd() {
            // Runs first and regardless of login, so the active ad refreshes even for a signed-out
            // user.
            requestActiveAdvert();
            if (Session.isLogin()) {
                init();
            } else if (!mSaleItems.isEmpty()) {
                clearData();
            }
        }

        /**
         * The first employee ad, or null.
         */
        public SalesADDataItemV2 getNeigouAd() {
            return mSaleItems.isEmpty() ? null : mSaleItems.get(0);
        }

        /**
         * The first active (web tab) ad, or null.
         */
        public SalesADDataItemV2 getActiveAd() {
            return mActiveItems.isEmpty() ? null : mActiveItems.get(0);
        }

        private void requestActiveAdvert() {
            AdvertNetworks.getBatchAds(ADConfig.MAIN_WEBVIEW_AD, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    AdDataResponse adDataResponse = (AdDataResponse) response;
                    List<SalesADDataItemV2> list = null;
                    if (adDataResponse != null) {
                        Map<String, List<SalesADDataItemV2>> map = ArrayUtils.convert(adDataResponse.list);
                        list = map != null ? map.get(ADConfig.MAIN_WEBVIEW_AD) : null;
                    }
                    // Nothing is broadcast while there is no active ad before or after.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // If an active ad was held but the response has none, this branch empties
                    // mActiveItems and still broadcasts, so listeners can drop it.
                    if (!list.isEmpty() || !mActiveItems.isEmpty()) {
                        mActiveItems.clear();
                        mActiveItems.addAll(list);
                        LocalBroadcasts.sendLocalBroadcast(EMPLOYEE_ADVERT_CHANGE_ACTION);
                    }
                }
            });
        }

        public void init() {
            // Signed out, the employee list is left unchanged here; requestNeigouAd is the path
            // that clears it.
            if(!Session.isLogin()) {
                return;
            }
            MineManager.requestEmployeePurchase(new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    BindOAModel bindOAModel = (BindOAModel) response;
                    // A null response or any isBindOa other than 1 stops here without touching
                    // mSaleItems, so ads fetched earlier stay in place.
                    boolean isEmployee = bindOAModel != null && bindOAModel.isBindOa == 1;
                    if (isEmployee) {
                        requstEmployeeAdvert();
                    }
                }
            });
        }

        private void requstEmployeeAdvert() {
            // The same key is used for the request and for the lookup in the parsed map; the two
            // must change together.
            AdvertNetworks.getBatchAds("1033", new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    AdDataResponse adDataResponse = (AdDataResponse) response;
                    Map<String, List<SalesADDataItemV2>> map = null;
                    if (adDataResponse != null) {
                        map = ArrayUtils.convert(adDataResponse.list);
                    }
                    if (map != null) {
                        List<SalesADDataItemV2> list = map.get("1033");
                        // An empty or missing list keeps the previous employee ads and sends
                        // nothing, so only a non-empty response replaces them.
                        if (list != null && list.size() > 0) {
                            mSaleItems.clear();
                            mSaleItems.addAll(list);
                            LocalBroadcasts.sendLocalBroadcast(EMPLOYEE_ADVERT_CHANGE_ACTION);
                        }
                    }
                }

                @Override
                public void onFailed(VipAPIStatus status) {
                    // A failed request changes no state and sends no broadcast.
                    super.onFailed(status);
                }
            });
        }

        /**
         * Returns the live list, not a copy: callers see later updates, and changing it changes
         * what getNeigouAd returns.
         */
        public List<SalesADDataItemV2> getAdvertItems() {
            return mSaleItems;
        }

        public void clearData() {
            mSaleItems.clear();
            // Broadcasts even when the list was already empty.
            LocalBroadcasts.sendLocalBroadcast(EMPLOYEE_ADVERT_CHANGE_ACTION);
        }
    }
}
