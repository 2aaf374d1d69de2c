/*
 * Keeps the coupon state for one checkout flow and sends the coupon, bonus and activation requests
 * through AQueryCallbackUtil. Both requestCouponList overloads route their responses into
 * onRequestCouponListSuccess, which refills the shared all, usable and unusable lists that the
 * getters return. A failed list request leaves those lists as they were. A separate selected
 * coupon is tracked by useCoupon, cancelUse and isUsed, apart from the lists, so resetCoupon does
 * not clear it. The other request methods hand the caller's callback straight to
 * AQueryCallbackUtil, so their results never touch this state.
 */
package com.synerel.sdk.vippms.control;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.api.VipBaseSecretParam;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.entity.HaitaoCouponList;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.synerel.sdk.vippms.model.request.GetCouponParam;
import com.synerel.sdk.vippms.model.request.GetHaitaoCouponParam;
import com.synerel.sdk.vippms.model.request.GetUsableCouponParam;
import com.synerel.sdk.vippms.model.request.GetUsableCouponV2Param;
import com.synerel.sdk.vippms.model.request.GoodsCouponListParam;
import com.synerel.sdk.vippms.model.request.MyCouponListParam;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;
import com.synerel.sdk.vippms.model.request.PostActivateCouponParam;
import com.synerel.sdk.vippms.model.result.GetCouponResult;
import com.synerel.sdk.vippms.model.result.GetHaitaoCouponResult;
import com.synerel.sdk.vippms.model.result.GetMyCouponListResult;
import com.synerel.sdk.vippms.model.result.GetUsableCouponResult;
import com.synerel.sdk.vippms.model.result.GetUsableCouponV2Result;
import com.synerel.sdk.vippms.model.result.GoodsCouponListResult;
import com.synerel.sdk.vippms.model.result.PostActivateBonusResult;
import com.synerel.sdk.vippms.model.result.PostActivateCouponResult;

import java.util.ArrayList;
import java.util.List;

public class CouponManager {

    /**
     * Holds the items of the latest successful list response in server order; this same instance
     * is returned by getCouponList and passed to the list callback, so callers see it change on
     * the next response or reset.
     */
    protected List<CouponItem> mAllCouponList = new ArrayList<>(20);

    /**
     * Holds the items of mAllCouponList whose isUsable() was true at the last refill, while
     * mUselessCouponList holds the rest, so after each refill or reset the two sizes add up to the
     * full list's size.
     */
    protected List<CouponItem> mUseableCouponList = new ArrayList<>(10);

    protected List<CouponItem> mUselessCouponList = new ArrayList<>(10);

    /**
     * Holds the coupon chosen by useCoupon, or null; neither resetCoupon nor a new list response
     * clears it.
     */
    protected CouponItem mUsedCoupon;

    public List<CouponItem> getCouponList() {
        return mAllCouponList;
    }

    public List<CouponItem> getUseableCouponList() {
        return mUseableCouponList;
    }

    public List<CouponItem> getUselessCouponList() {
        return mUselessCouponList;
    }

    /**
     * Returns false for null and otherwise defers to the coupon's own minimum-spend check against
     * total; it does not consult mUsedCoupon or the lists.
     */
    public boolean canUse(CouponItem coupon, double total) {
        if (coupon == null) {
            return false;
        }
        return coupon.reachMinMoney(total);
    }

    /**
     * Always replaces the selection with coupon; the result only reports whether it differs from
     * the previous one per ObjectUtils.equals, so a caller can skip work when nothing changed.
     */
    public boolean useCoupon(CouponItem coupon) {
        boolean result;
        if (ObjectUtils.equals(coupon, mUsedCoupon)) {
            result = false;
            mUsedCoupon = coupon;
        }
        else {
            result = true;
            mUsedCoupon = coupon;
        }
        return result;
    }

    public CouponItem getCurrentUsedCoupon() {
        return mUsedCoupon;
    }

    /**
     * Returns true only when a selection was actually cleared, so a second call in a row returns
     * false.
     */
    public boolean cancelUse() {
        if (mUsedCoupon != null) {
            mUsedCoupon = null;
            return true;
        }
        return false;
    }

    /**
     * Because of the null check, isUsed(null) is false when nothing is selected.
     */
    public boolean isUsed(CouponItem coupon) {
        return mUsedCoupon != null && ObjectUtils.equals(coupon, mUsedCoupon);
    }

    /**
     * Both callbacks go through the overridable three-argument hooks, which keep param; their
     * default bodies drop it and reach the shared two-argument logic.
     */
    public void requestCouponList(final GetCouponParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_COUPON_LIST, param, GetCouponResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object obj) {
                onRequestCouponListSuccess(param, callback, obj);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                onRequestCouponListFailed(param, callback, error);
            }
        });
    }

    /**
     * The parsed result goes straight to the caller; the stored lists are not updated.
     */
    public void requestCouponBind(final CouponBindParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.example/hhc/app/coupon/bind/v1", param, BaseResult.class, callback);
    }

    public void requestGoodCouponList(final GoodsCouponListParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.example/hhc/app/coupon/list_by_goods_id/v1", param,
                GoodsCouponListResult.class, callback);
    }

    protected void onRequestCouponListSuccess(GetCouponParam param, VipAPICallback callback, Object obj) {
        onRequestCouponListSuccess(callback, obj);
    }

    /**
     * Clears all three lists before reading obj, so a null or empty response leaves them empty and
     * the callback still gets onSuccess with an empty list. Example: three items where only the
     * second is usable give a usable list of the second item, an unusable list of the first and
     * third, and all three in mAllCouponList.
     */
    protected void onRequestCouponListSuccess(VipAPICallback callback, Object obj) {
        mAllCouponList.clear();
        mUseableCouponList.clear();
        mUselessCouponList.clear();

        @SuppressWarnings("unchecked")
        List<CouponItem> all = (List<CouponItem>) obj;
        if (all != null && !all.isEmpty()) {
            mAllCouponList.addAll(all);
            for (int i = 0; i < mAllCouponList.size(); i++) {
                CouponItem coupon = mAllCouponList.get(i);
                if (coupon.isUsable()) {
                    mUseableCouponList.add(coupon);
                } else {
                    mUselessCouponList.add(coupon);
                }
            }
        }
        // Hands over the field itself, not a copy.
        callback.onSuccess(mAllCouponList);
    }

    /**
     * A failure forwards the error and leaves the previous lists in place.
     */
    protected void onRequestCouponListFailed(VipAPICallback callback, VipAPIStatus error) {
        callback.onFailed(error);
    }

    protected void onRequestCouponListFailed(GetCouponParam param, VipAPICallback callback, VipAPIStatus error) {
        callback.onFailed(error);
    }

    // 可用优惠券列表
    public void requestUsableCoupon(final GetUsableCouponParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_USABLE_COUPON_LIST, param, GetUsableCouponResult.class, callback);
    }

    public void requestUsableCouponV2(final GetUsableCouponV2Param param, final VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_USABLE_COUPON_LIST_V2, param, GetUsableCouponV2Result.class, callback);
    }

    // 激活
    public void requestActivateCoupon(final PostActivateCouponParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.post(APIConfig.POST_ACTIVATE_COUPON, param, PostActivateCouponResult.class, callback);
    }

    // 红包激活
    public void requestActivateBonus(final PostActivateBonusParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.post(APIConfig.POST_ACTIVATE_RED, param, PostActivateBonusResult.class, callback);
    }

    /**
     * 查询已经激活的红包
     */
    public void getActivatedBonus(final VipBaseSecretParam param, final VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_ACTIVATED_RED, param, PostActivateBonusResult.class, callback);
    }

    /**
     * Leaves mUsedCoupon set; call cancelUse as well to drop the selection.
     */
    public void resetCoupon() {
        mAllCouponList.clear();
        mUselessCouponList.clear();
        mUseableCouponList.clear();
    }

    /**
     * 请求海淘优惠券
     */
    public void requestCouponList(final GetHaitaoCouponParam param, final VipAPICallback callback) {
        // This overload is chosen by the param type. It joins the usable and then the unusable
        // lists into one list and reuses the two-argument success hook, which splits them again by
        // isUsable, not by the server's grouping. A null payload gives an empty list and so clears
        // the current state.
        AQueryCallbackUtil.get(APIConfig.GET_HAITAO_COUPON_LIST, param, GetHaitaoCouponResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object obj) {
                HaitaoCouponList haitaoCouponList = (HaitaoCouponList) obj;
                List<CouponItem> unUseableList = haitaoCouponList == null ? null : haitaoCouponList.unusableCouponList;
                List<CouponItem> useableList = haitaoCouponList == null ? null : haitaoCouponList.usableCouponList;
                List<CouponItem> list = new ArrayList<>();
                if (useableList != null && !useableList.isEmpty()) {
                    list.addAll(useableList);
                }
                if (unUseableList != null && !unUseableList.isEmpty()) {
                    list.addAll(unUseableList);
                }
                onRequestCouponListSuccess(callback, list);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // This path uses the two-argument hooks, so overrides of the hooks that take a
                // GetCouponParam never see it.
                onRequestCouponListFailed(callback, error);
            }
        });
    }

    public void requestCouponListV2(MyCouponListParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.example/hhc/app/coupon/list_by_user/v1", param,
                GetMyCouponListResult.class, callback);
    }
}
