/*
 * Holds the cart screen's bindable state and carries out its actions. That state covers the empty
 * flag, cart info, totals, selection, edit mode and brand/group display mode. After each cart
 * request it copies state from the shared CartController and fires notifyPropertyChanged so bound
 * views redraw. User actions (loading the cart, changing delivery area and warehouse, checkout,
 * bulk delete, coupons, mode toggle) call the controller or other SDK helpers and report back
 * through IView. Order matters in two places: the first-load check reads the initialised flag
 * before it is set, and the mode-switch visibility is recomputed whenever editing or emptiness
 * changes.
 */
package com.jalsalia.vshhc.sdk.cart.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.ui.fragment.AddressLevelSelectFragment;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCartActiveParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCartModeParam;
import com.synerel.sdk.vippms.model.V2CouponProductInfo;
import com.synerel.sdk.warehouse.WareHouse;
import com.synerel.sdk.warehouse.WareHouseScene;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;
import com.velrara.sdk.userlog.manager.UserOperatorManager;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.sale.activity.V2GoodsListActivity;
import com.jalsalia.vshhc.sale.fragment.V2GoodsCouponPopFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartAddressListFragment;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerPriceSavedFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlowerCartViewModel extends BaseObservable {
    /**
     * 购物车是否为空
     */
    private boolean isCartEmpty = true;
    /**
     * Set to true after the first cart load, whether from loadCart or unLoginData; until then the
     * recommend list must still be requested and anchor scrolling is skipped.
     */
    private boolean initail;
    private CartInfo cartInfo;
    private int cartTotal;
    /**
     * Sum of the num field of every selected size, computed in setSelectGoods rather than counted
     * by entries.
     */
    private int selectTotal;
    private boolean isEditting;
    private boolean isSelectAll;
    private Set<String> checkGoods = new HashSet<>();
    /**
     * Replaced by setSelectGoods with the controller's selection; deleteAll also removes deleted
     * ids from it directly.
     */
    private Set<String> selectGoods = new HashSet<>();
    /**
     * True for brand mode, false for group mode; persisted as "brand" or "group" under the
     * cart_show_mode preference.
     */
    private boolean isShowModeBrand;
    /**
     * Derived state only: refreshShowChangeMode is the way it is kept in step with editing, login
     * and emptiness.
     */
    private boolean showChangeMode;
    private Context mContext;
    /**
     * 滚动到指定位置sizeId
     */
    private String tempAnchorSizeId;
    private CartController cartController;
    /**
     * Supplier used by onClickFreeShippingFeeSupplier; that click does nothing while this is null.
     */
    private SupplierInfo freeShippingFeeSupplier;
    private IView view;
    protected FlowerPriceSavedFragment priceSavedPopView;

    /**
     * A saved mode preference always wins; the AB test is consulted only when nothing was saved.
     * Any non-empty saved value other than "brand" selects group mode, and a true reduceStyle
     * result selects group mode.
     */
    public FlowerCartViewModel(Context context, IView view) {
        mContext = context;
        this.view = view;
        cartController = CartCreator.getCartController();
        boolean reduceStyle = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.CART_STYLE);
        String flag = PreferenceUtils.getValue(context, "cart_show_mode_node", "cart_show_mode", null);
        if (!TextUtils.isEmpty(flag)) {
            setShowModeBrand("brand".equals(flag));
        } else {
            //未保存过模式时按AB测试结果决定
            setShowModeBrand(!reduceStyle);
        }
        // With the defaults (not editing, cart empty) this starts the mode switch hidden.
        refreshShowChangeMode();
    }

    /**
     * Copies the controller's local cart state without a network request, progress dialog or
     * anchor scrolling, following the same order as a successful loadCart.
     */
    public void unLoginData() {
        if (!isInitail()) {
            view.loadRecommendData();
        }
        setCartEmpty(cartController.isCartEmpty());
        setInitail(true);
        setCartInfo(cartController.getCartInfo());
        setCartTotal(cartController.getCartNumber());
    }

    public void loadCart(boolean progress) {
        loadCart(progress, null);
    }

    /**
     * Requests cart products and on success copies emptiness, cart info and item count into
     * bindable fields before handing the result to apiCallback. The view is passed to
     * VipAPICallback as its network-error handler.
     */
    public void loadCart(boolean progress, final VipAPICallback apiCallback) {
        final Context context = mContext;
        if (progress) {
            CartSupport.showProgress(context);
        }
        cartController.requestCartProducts(context, new VipAPICallback(view) {
            @Override
            public void onSuccess(Object result) {
                CartSupport.hideProgress(context);
                // Captured before setInitail(true) so the rest of the callback still knows whether
                // this was the first load.
                boolean initialized = isInitail();
                if (!initialized) {
                    view.loadRecommendData();
                }
                // Runs before setInitail so setCartEmpty sees an uninitialised model on the first
                // load and does not request recommend data a second time.
                setCartEmpty(cartController.isCartEmpty());
                setInitail(true);
                setCartInfo(cartController.getCartInfo());
                setCartTotal(cartController.getCartNumber());
                System.out.println("购物车页面 loadCartSuccess ");
                // The caller's callback runs after the fields are updated, so it observes the
                // refreshed state; onClickChangeShowMode relies on this to show its tip.
                if (null != apiCallback) {
                    apiCallback.onSuccess(result);
                }
                //仅在已初始化过的情况下滚动到锚点
                if (!initialized) {
                    return;
                }
                // The anchor is cleared after scrolling so that it is used once and later reloads
                // keep the scroll position.
                String id = CartCreator.getCartManager().getCartAnchorSizeId();
                if (!TextUtils.isEmpty(id)) {
                    view.scrollToAnchorSizeId(id);
                    CartCreator.getCartManager().setCartAnchorSizeId(null);
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                CartSupport.hideProgress(context);
                // An empty message shows no error, but the caller's onFailed is still invoked
                // either way.
                if (!TextUtils.isEmpty(status.getMessage())) {
                    CartSupport.showError(context, status.getMessage());
                }
                if (null != apiCallback) {
                    apiCallback.onFailed(status);
                }
            }
        });
    }

    /**
     * Records the cart_area event and clears delete status, then shows the address list; that
     * list's callback opens the area picker. mContext must be a FragmentActivity or the cast
     * fails.
     */
    public void showAddressPopView() {
        StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_area);
        CartCreator.getCartController().resetDeleteStatus();
        FlowerCartAddressListFragment.show((FragmentActivity) mContext, () -> {
            showAreaPopView();
        });
    }

    /**
     * Builds the currently stored area chain for the picker, dropping any level whose id is empty.
     * Order is kept but gaps close up, so with no city id the district lands at index 1.
     */
    public void showAreaPopView() {
        List<AreaLevelItem> detailList = new ArrayList<>();
        AreaLevelItem province = new AreaLevelItem();
        province.name = WareHouse.getProvinceName(mContext);
        province.id = WareHouse.getProvinceId(mContext);
        AreaLevelItem city = new AreaLevelItem();
        city.name = WareHouse.getCityName(mContext);
        city.id = WareHouse.getCityId(mContext);
        AreaLevelItem distric = new AreaLevelItem();
        distric.name = WareHouse.getDestrictName(mContext);
        distric.id = WareHouse.getDestrictId(mContext);
        AreaLevelItem street = new AreaLevelItem();
        street.name = WareHouse.getStreetName(mContext);
        street.id = WareHouse.getStreetId(mContext);

        if (!TextUtils.isEmpty(province.id)) {
            detailList.add(province);
        }
        if (!TextUtils.isEmpty(city.id)) {
            detailList.add(city);
        }
        if (!TextUtils.isEmpty(distric.id)) {
            detailList.add(distric);
        }
        if (!TextUtils.isEmpty(street.id)) {
            detailList.add(street);
        }
        // After a choice, the warehouse is switched first and the view is refreshed afterwards so
        // it reads the new values.
        AddressLevelSelectFragment.showSelectView((FragmentActivity) mContext, detailList, true, (detailList1, detailInfo, userOperatorManager) -> {
            switchWareHourse(detailList1, detailInfo, userOperatorManager);
            view.refreshWareHourseView();
        });
    }

    /**
     * Maps list positions to levels: index 0 province, 1 city, 2 district, 3 street. An empty or
     * null list changes nothing; otherwise mCurrentDetailInfo must be non-null. Missing city,
     * district or street levels become empty strings. For example, a two-item list [A, B] gives
     * cityName "B", empty district and street, and areaName "AB".
     */
    public void switchWareHourse(List<AreaLevelItem> detailList, AreaLevelDetailInfo mCurrentDetailInfo, UserOperatorManager userOperatorManager) {
        if (detailList == null || detailList.size() == 0) {
            return;
        }
        WarehouseSavedInfo warehouseInfo = new WarehouseSavedInfo();
        warehouseInfo.develiryAreaId = mCurrentDetailInfo.code;
        warehouseInfo.wareHouse = mCurrentDetailInfo.warehouse;
        if (detailList.size() >= 1 && detailList.get(0) != null) {
            warehouseInfo.provinceId = detailList.get(0).id;
            warehouseInfo.lbsProvinceName = detailList.get(0).name;
            warehouseInfo.shortName = detailList.get(0).name;
        }
        if (detailList.size() >= 2 && detailList.get(1) != null) {
            warehouseInfo.cityId = detailList.get(1).id;
            warehouseInfo.cityName = detailList.get(1).name;
        } else {
            warehouseInfo.cityId = "";
            warehouseInfo.cityName = "";
        }
        if (detailList.size() >= 3 && detailList.get(2) != null) {
            warehouseInfo.districtId = detailList.get(2).id;
            warehouseInfo.districtName = detailList.get(2).name;
        } else {
            warehouseInfo.districtId = "";
            warehouseInfo.districtName = "";
        }
        if (detailList.size() >= 4 && detailList.get(3) != null) {
            warehouseInfo.streetId = detailList.get(3).id;
            warehouseInfo.streetName = detailList.get(3).name;
        } else {
            warehouseInfo.streetId = "";
            warehouseInfo.streetName = "";
        }
        String areaName = warehouseInfo.lbsProvinceName
                + warehouseInfo.cityName
                + warehouseInfo.districtName
                + warehouseInfo.streetName;
        // Persists the choice, then mirrors it into AppConfig and CpConfig statics, and sends two
        // local broadcasts so listeners elsewhere can refresh the warehouse name and reset.
        WareHouse.updateWareHouse(mContext, warehouseInfo);
        AppConfig.setDeliveryInfo(warehouseInfo.develiryAreaId, areaName, WareHouseScene.CART_SWITCH, userOperatorManager);
        AppConfig.setWareHouse(warehouseInfo.wareHouse);
        CpConfig.deviveryAreaId = warehouseInfo.develiryAreaId;
        CpConfig.warehouse = warehouseInfo.wareHouse;
        LocalBroadcasts.sendLocalBroadcast("UPDATE_WARE_HOUSE_NAME");
        LocalBroadcasts.sendLocalBroadcast("REST_WARE_HOUSE");

    }

    /**
     * Uses the address id saved under cart_select_address_id, or an empty string when none is
     * saved. Success opens checkout and records cart_settle; failure only hides progress and shows
     * the message.
     */
    public void requestCheckoutInfo() {
        cartController.resetDeleteStatus();
        String addressId = SharePreferencesUtil.getString("cart_select_address_id", "");
        CartSupport.showProgress(mContext);
        CheckoutCreator.getCheckoutController().requestCheckoutInfo(mContext, addressId, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                CartSupport.hideProgress(mContext);
                CheckoutCreator.getCheckoutController().gotoCheckout(mContext);
                StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_settle);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                CartSupport.hideProgress(mContext);
                CartSupport.showError(mContext, status.getMessage());
            }
        });
    }


    /**
     * 点击全选或者移除
     */
    public void clickSelectDeleteAllGoods() {
        // Delegates entirely to the controller; no bindable field is updated here.
        cartController.selectAllGoods();
    }

    @Bindable
    public boolean isCartEmpty() {
        return isCartEmpty;
    }

    /**
     * Requests recommend data only when emptiness actually flips after initialisation; for
     * example, deleting the last item changes false to true and triggers a reload. Notification
     * and the mode-switch refresh happen on every call, even with an unchanged value.
     */
    public void setCartEmpty(boolean cartEmpty) {
        boolean reset = isCartEmpty != cartEmpty;
        boolean resume = isInitail();
        if (reset && resume) {
            view.loadRecommendData();
        }
        isCartEmpty = cartEmpty;
        notifyPropertyChanged(21);
        refreshShowChangeMode();
    }


    @Bindable
    public boolean isInitail() {
        return initail;
    }

    public void setInitail(boolean initail) {
        this.initail = initail;
        notifyPropertyChanged(76);
    }

    @Bindable
    public CartInfo getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(CartInfo cartInfo) {
        this.cartInfo = cartInfo;
        notifyPropertyChanged(22);
    }

    @Bindable
    public boolean isEditting() {
        return isEditting;
    }

    /**
     * Pushes the flag to the controller and clears delete status. It then re-reads the
     * controller's selection and select-all state so the screen matches the new mode. The mode
     * switch is hidden while editing.
     */
    public void setEditting(boolean editting) {
        this.isEditting = editting;
        notifyPropertyChanged(47);
        cartController.setEditting(editting);
        cartController.resetDeleteStatus();
        setSelectGoods(cartController.getSelectGoods());
        setSelectAll(cartController.isSelectAll());
        refreshShowChangeMode();
    }

    @Bindable
    public Set<String> getSelectGoods() {
        return selectGoods;
    }

    /**
     * Sums each selected size's num from the cart manager; sizes with num "2" and "3" give 5. If a
     * lookup or parse throws, the exception is printed and selectTotal keeps its old value. A null
     * set also leaves it unchanged. Select-all is re-read from the controller in every case.
     */
    public void setSelectGoods(Set<String> selectGoods) {
        this.selectGoods = selectGoods;
        notifyPropertyChanged(125);
        if (null != selectGoods) {
            try {
                int total = 0;
                for (String sizeId : selectGoods) {
                    total += Integer.parseInt(CartCreator.getCartManager().getGoodsBySizeId(sizeId).num);
                }
                setSelectTotal(total);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSelectAll(cartController.isSelectAll());
    }

    @Bindable
    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean reSelectAll) {
        this.isSelectAll = reSelectAll;
        notifyPropertyChanged(121);
    }

    @Bindable
    public Set<String> getCheckGoods() {
        return checkGoods;
    }

    public void setCheckGoods(Set<String> checkGoods) {
        this.checkGoods = checkGoods;
        notifyPropertyChanged(35);
    }

    @Bindable
    public int getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(int cartTotal) {
        this.cartTotal = cartTotal;
        notifyPropertyChanged(23);
    }

    @Bindable
    public int getSelectTotal() {
        return selectTotal;
    }

    public void setSelectTotal(int selectTotal) {
        this.selectTotal = selectTotal;
        notifyPropertyChanged(138);
    }


    @Bindable
    public SupplierInfo getFreeShippingFeeSupplier() {
        return freeShippingFeeSupplier;
    }

    public void setFreeShippingFeeSupplier(SupplierInfo freeShippingFeeSupplier) {
        this.freeShippingFeeSupplier = freeShippingFeeSupplier;
        notifyPropertyChanged(52);
    }


    /**
     * Records cart_manager, then flips editing through setEditting so the controller and the
     * derived fields follow.
     */
    public void onClickEditting() {
        StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_manager);
        setEditting(!isEditting);
    }

    /**
     * Flips and persists the mode, records it (2 for brand, 1 for group) and reloads the cart with
     * progress. The success tip is shown after the reload whether it succeeds or fails.
     */
    public void onClickChangeShowMode() {
        boolean change = !isShowModeBrand;
        if (change) {
            PreferenceUtils.saveValue(mContext, "cart_show_mode_node", "cart_show_mode", "brand");
        } else {
            PreferenceUtils.saveValue(mContext, "cart_show_mode_node", "cart_show_mode", "group");
        }
        setShowModeBrand(change);
        final String tips = change ? "成功切换到品牌模式" : "成功切换到分组模式";
        ActiveCartModeParam activeCartModeParam = new ActiveCartModeParam();
        activeCartModeParam.mode = change ? 2 : 1;
        StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_mode, activeCartModeParam);
        loadCart(true, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.showTip(mContext, tips);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.showTip(mContext, tips);
            }
        });

    }

    /**
     * Acts only when cartInfo, its extend data and the supplier are all present. The statistics
     * parameter is "3" for a Haitao supplier and "2" otherwise.
     */
    public void onClickFreeShippingFeeSupplier() {
        if (null != cartInfo && null != cartInfo.extend
                && null != freeShippingFeeSupplier) {
            V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
            extra.cartExtendInfo = cartInfo.extend;
            extra.supplierInfo = freeShippingFeeSupplier;
            V2GoodsListActivity.startMe(mContext, extra);
            StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_active,
                    new ActiveCartActiveParam(freeShippingFeeSupplier.isHaitaoSupplier() ? "3" : "2"));
        }
    }

    /**
     * Asks for confirmation; the delete request is built only when the right button is pressed.
     */
    public void deleteAll() {
        CustomDialogBuilder builder = new CustomDialogBuilder(mContext);
        builder.text(R.string.cart_confirm_delete);
        builder.leftBtn(R.string.cart_submit_delete_cancle, null);
        builder.rightBtn(R.string.cart_submit_delete, (dialog, which) -> {
            // The selection is copied at confirm time, so only these ids are sent and later
            // removed. They are joined as "a,b".
            final List<String> sizes = new ArrayList<>();
            sizes.addAll(selectGoods);
            String id = TextUtils.join(",", sizes);
            CartSupport.showProgress(mContext);
            CartCreator.getCartController().deleteProduct(mContext,
                    id, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object result) {
                            CartSupport.hideProgress(mContext);
                            // Removes each deleted id from the controller's set and this model's
                            // set, then setSelectGoods recomputes the total and select-all.
                            for (String o : sizes) {
                                CartCreator.getCartController().getSelectGoods().remove(o);
                                selectGoods.remove(o);
                            }
                            setSelectGoods(getSelectGoods());
                            CartSupport.showTip(mContext, "删除成功");
                        }

                        @Override
                        public void onFailed(VipAPIStatus status) {
                            CartSupport.hideProgress(mContext);
                            CartSupport.showError(mContext, status.getMessage());
                        }
                    });
        });
        builder.build().show();
    }

    /**
     * Delete status is reset even when the method returns early for missing cart data.
     */
    public void onClickCoupon() {
        cartController.resetDeleteStatus();
        if (cartInfo == null || cartInfo.cartInfo == null) {
            return;
        }
        V2CouponProductInfo couponGoodsInfo = new V2CouponProductInfo();
        couponGoodsInfo.setGoodsMap(CartCreator.getCartController().getCouponGoodsMap());
        V2GoodsCouponPopFragment.startMe(mContext, "优惠券",
                "", 2, cartInfo.cartInfo.couponList, couponGoodsInfo);
    }

    /**
     * Uses the controller's checked set, not selectGoods, to decide whether to send the cancel
     * request. On success the view model changes no field itself.
     */
    public void onClickSelectAll() {
        cartController.resetDeleteStatus();
        //没有勾选的商品时不处理
        if (cartController.getCheckGoods().size() == 0) {
            return;
        }
        FLowerSupport.showProgress(mContext);
        cartController.cancelAllCartItem(new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                FLowerSupport.hideProgress(mContext);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                FLowerSupport.hideProgress(mContext);
                FLowerSupport.showTip(mContext, status.getMessage());
            }
        });
    }


    @Bindable
    public boolean isShowModeBrand() {
        return isShowModeBrand;
    }

    public void setShowModeBrand(boolean showModeBrand) {
        isShowModeBrand = showModeBrand;
        notifyPropertyChanged(147);
    }

    @Bindable
    public boolean isShowChangeMode() {
        return showChangeMode;
    }

    public void setShowChangeMode(boolean showChangeMode) {
        this.showChangeMode = showChangeMode;
        notifyPropertyChanged(141);
    }

    /**
     * The switch shows only when not editing, logged in and the cart is non-empty. It is
     * recomputed from the constructor, setCartEmpty and setEditting, so a login change alone does
     * not update it.
     */
    void refreshShowChangeMode() {
        setShowChangeMode(!isEditting && Session.isLogin() && !isCartEmpty);
    }

    /**
     * Implemented by the cart screen; besides these callbacks it handles network errors for the
     * loadCart request.
     */
    public interface IView extends VipAPICallback.NetWorkErrorHandler {
        /**
         * 滚动到指定sizeId的位置
         */
        void scrollToAnchorSizeId(String id);

        /**
         * 加载推荐数据
         */
        void loadRecommendData();

        /**
         * 刷新仓库显示
         */
        void refreshWareHourseView();
    }
}
