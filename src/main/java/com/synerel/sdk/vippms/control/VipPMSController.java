/*
 * Keeps the coupon selection that checkout uses, with one selection for the main store and a
 * separate single-coupon selection for the international store. The enter methods first go through
 * the session login, then store the query parameter and selection callback and open a screen
 * through the flow. One of the dispatch methods later fills the coupon list and selection info,
 * notifies the callback, sends local broadcasts and clears the pending parameter and callback. The
 * cancel methods clear a selection; the quiet variants skip the PMS state broadcast. A logout
 * broadcast cancels the main selection.
 */
package com.synerel.sdk.vippms.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.vippms.CouponActionConstants;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.VipPMSActionConstants;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.CheckFilterPMSCallback;
import com.synerel.sdk.vippms.control.callback.CheckUsableCouponCallback;
import com.synerel.sdk.vippms.control.callback.CheckUsablePMSCallback;
import com.synerel.sdk.vippms.control.callback.CheckUsablePMSCountCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsableCouponParam;
import com.synerel.sdk.vippms.control.callback.UsablePMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;
import com.synerel.sdk.vippms.control.callback.VipPMSType;
import com.synerel.sdk.vippms.model.CouponItem;

import java.util.ArrayList;
import java.util.List;

public class VipPMSController {
    /**
     * Coupons in use for the main store; may hold several. Its contents are summarised into
     * mSelectPMSInfo by dispatchChoosePMS or updateSelectPMSInfoByCouponChanged, and it is emptied
     * whenever the main selection is cancelled.
     */
    protected final List<CouponItem> mCouponItemList = new ArrayList<>(5);
    // 正在使用的优惠信息
    protected SelectPMSInfo mSelectPMSInfo = new SelectPMSInfo();
    // 国际站使用的优惠信息
    protected SelectPMSInfo mSelectHaitaoPMSInfo = new SelectPMSInfo();

    // 优惠券选择参数
    protected UsablePMSParam mUsablePMSParam;
    /**
     * Set by the enter-select methods after login and reset to null by every dispatch method, so
     * each pending selection reaches its callback through one dispatch at most.
     */
    protected SelectPMSCallback mSelectPMSCallback;

    /**
     * Single coupon chosen on the international store, kept apart from mCouponItemList and set to
     * null when the international coupon selection is cancelled.
     */
    protected CouponItem mHaitaoCouponItem;

    /**
     * Created and registered in the constructor, so each controller listens for coupon-state and
     * logout actions from the moment it exists.
     */
    protected BroadcastReceiver mBroadcastReceiver;

    public VipPMSController() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // This controller itself sends the coupon-state action, and receiving it here
                // takes no action; only logout leads to a cancel, which sends
                // PMS_USE_STATE_CHANGED if a selection existed.
                if (CouponActionConstants.COUPON_USE_STATE_CHANGED.equals(action)) {
                    // 不处理
                } else if (SessionActionConstants.SESSION_LOGOUT.equals(action)) {
                    // 登出时，取消使用
                    cancelUse(context);
                }
            }
        };
        // Logout only cancels the main-store selection; the international selection is left as it
        // is.
        LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver,
                CouponActionConstants.COUPON_USE_STATE_CHANGED,
                SessionActionConstants.SESSION_LOGOUT);
    }

    /**
     * 进入优惠管理界面
     *
     * @param context 上下文
     */
    public void enterPMS(final Context context) {
        // The admin screen opens only if the session reports a logged-in user when the login
        // callback runs.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    VipPMSCreator.getVipPMSFlow().enterPMS(context);
                }
            }
        });
    }

    /**
     * 进入我的优惠界面，供用户选择优惠
     *
     * @param context      调用者的activity
     * @param pmsParam     选择优惠时，必要的参数
     * @param selectResult 选择结果
     */
    public void enterSelectPMS(final Context context, final UsablePMSParam pmsParam, final SelectPMSCallback selectResult) {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    // Param and callback are stored only after login succeeds, so a failed login
                    // leaves any earlier pending selection unchanged; a later dispatch consumes
                    // and clears them.
                    mUsablePMSParam = pmsParam;
                    mSelectPMSCallback = selectResult;
                    VipPMSCreator.getVipPMSFlow().enterSelectPMS(context);
                }
            }
        });
    }

    /**
     * 国际站进入我的优惠界面，供用户选择优惠
     *
     * @param context      调用者的activity
     * @param pmsParam     选择优惠时，必要的参数
     * @param selectResult 选择结果
     */
    public void enterSelectHaitaoPMS(final Context context, final UsablePMSParam pmsParam,
                                     final HaitaoGoodsInfo itemInfo, final SelectPMSCallback selectResult) {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    // Shares the pending param and callback with the main-store flow, so opening
                    // one selection screen replaces a pending one from the other; itemInfo goes to
                    // the screen and is not kept here.
                    mSelectPMSCallback = selectResult;
                    mUsablePMSParam = pmsParam;
                    VipPMSCreator.getVipPMSFlow().enterSelectHaitaoPMS(context, itemInfo);
                }
            }
        });
    }

    /**
     * 检查可用的优惠信息，主要用于优惠信息的选择界面
     *
     * @param context  上下文
     * @param pmsParam 查询参数
     */
    public void checkUsablePMS(final Context context, final UsablePMSParam pmsParam, final CheckUsablePMSCallback callback) {
        // On success the usable coupon list becomes params[0] of the callback and params[1] is
        // null; on failure both are null.
        CouponCreator.getCouponController().checkUsableCoupon(context, new UsableCouponParam(pmsParam), new CheckUsableCouponCallback() {
            @Override
            public void callback(boolean success, List<CouponItem> result) {
                if (success) {
                    callback.callback(true, result, null);
                } else {
                    callback.callback(false, null, null);
                }
            }
        });
    }

    /**
     * 检查可用优惠的数量，主要用于商品详情和结算页面的优惠信息的显示
     *
     * @param context  上下文
     * @param pmsParam   查询参数
     */
    public void checkUsablePMSCount(Context context, UsablePMSParam pmsParam, CheckUsablePMSCountCallback countCallback) {
        CouponCreator.getCouponController().checkUsableCoupon(context, new UsableCouponParam(pmsParam), new CheckUsableCouponCallback() {
            @Override
            public void callback(boolean success, List<CouponItem> couponItems) {
                // UsablePMSInfo is built from couponItems whether or not the query succeeded.
                countCallback.callback(new UsablePMSInfo(couponItems));
            }
        });
    }

    /**
     * 检查已选优惠信息对当前商品信息是不是可用，主要用于新的商品选择到结算页的过程中，去除不可用的优惠
     *
     * @param context  上下文
     * @param pmsParam 查询参数
     */
    public void checkMayFilterCurrentUsed(final Context context, final UsablePMSParam pmsParam, final CheckFilterPMSCallback callback) {
        // Only a coupon selection is checked against the new goods; with no selection the caller
        // hears right away that nothing was filtered.
        VipPMSType type = mSelectPMSInfo.getType();
        switch (type) {
            case Coupon:
                checkUsablePMS(context, pmsParam, new CheckUsablePMSCallback() {
                    @Override
                    public void callback(boolean success, Object... params) {
                        if (success) {
                            @SuppressWarnings("unchecked")
                            List<CouponItem> couponItemList = (List<CouponItem>) params[0];
                            boolean mayFilterPMS;
                            // No coupon is usable for the new goods, so the whole selection is
                            // dropped and reported as filtered.
                            if (couponItemList == null || couponItemList.isEmpty()) {
                                cancelUseQuietly(context);
                                mayFilterPMS = true;
                            } else {
                                mayFilterPMS = false;
                                CouponItem couponItem;
                                // 从后往前遍历，移除时不会跳过后续元素
                                for (int i = mCouponItemList.size() - 1; i >= 0; i--) {
                                    // Each selected coupon missing from the usable list (matched
                                    // by equals) is removed; e.g. selected [A, B] with usable [B,
                                    // C] removes A, keeps B and reports true. If a removal empties
                                    // the list, that call clears the whole selection.
                                    couponItem = mCouponItemList.get(i);
                                    if (!couponItemList.contains(couponItem)) {
                                        cancelUseCouponQuietly(context, couponItem);
                                        mayFilterPMS = true;
                                    }
                                }
                            }
                            // A filtered result names Coupon as the affected type, otherwise None.
                            callback.callback(mayFilterPMS, mayFilterPMS ? VipPMSType.Coupon : VipPMSType.None);
                        } else {
                            // A failed query is handled like an empty usable list: the selection
                            // is cancelled and reported as filtered.
                            cancelUseQuietly(context);
                            callback.callback(true, VipPMSType.Coupon);
                        }
                    }
                });
                break;

            case None:
            default:
                callback.callback(false, VipPMSType.None);
                checkUsablePMSCount(context, pmsParam, callback);
                break;
        }
    }

    /**
     * 检查当前所选的优惠信息按指定金额计算时能否使用
     *
     * @param priceLimit 要使用时的最低金额限制
     * @return 是否合乎使用的条件
     */
    public boolean canUse(double priceLimit) {
        // Only a coupon selection can be used. With useNewUsableCouponAPI set the answer is true
        // without looking at priceLimit; otherwise the first selected coupon, or null when the
        // list is empty, goes to the coupon controller's canUse.
        boolean can = false;
        VipPMSType type = mSelectPMSInfo.getType();
        switch (type) {
            case Coupon: {
                if (VipPMSConfig.useNewUsableCouponAPI) {
                    can = true;
                } else {
                    CouponItem coupon = !mCouponItemList.isEmpty() ? mCouponItemList.get(0) : null;
                    can = CouponCreator.getCouponController().canUse(coupon, priceLimit);
                }
            }
            break;
        }
        return can;
    }

    /**
     * 返回当前所选的优惠信息
     *
     * @return 当前所选的优惠信息。若当前无所选的优惠信息，则返回null
     */
    public SelectPMSInfo getCurrentUsedSelectPMSInfo() {
        // The returned info gets its own new list of the selected coupons, so callers changing
        // that list do not alter mCouponItemList.
        if (mSelectPMSInfo.isValid()) {
            SelectPMSInfo pmsInfo = mSelectPMSInfo.copyOf();
            List<CouponItem> selectedCoupon = pmsInfo.selectedCoupon = new ArrayList<>(mCouponItemList.size());
            selectedCoupon.addAll(mCouponItemList);
            return pmsInfo;
        }
        return null;
    }


    /**
     * 返回当前国际站所选的优惠信息
     *
     * @return 当前所选的优惠信息。若当前无所选的优惠信息，则返回null
     */
    public SelectPMSInfo getCurrentUsedSelectHaitaoPMSInfo() {
        if (mSelectHaitaoPMSInfo.isValid()) {
            SelectPMSInfo pmsInfo = mSelectHaitaoPMSInfo.copyOf();
            // The international result always carries exactly one entry, mHaitaoCouponItem.
            List<CouponItem> selectedCoupon = pmsInfo.selectedCoupon = new ArrayList<>(1);
            selectedCoupon.add(mHaitaoCouponItem);
            return pmsInfo;
        }
        return null;
    }

    /**
     * 无通知地取消使用。
     * 注意：如果该优惠信息是正在使用中的，则取消使用，否则无操作。
     */
    public void cancelUseQuietly(Context context) {
        // The coupon-state broadcast goes out only when a coupon was selected; list and selection
        // info are cleared in every case, so calling this with nothing selected just resets state.
        VipPMSType type = mSelectPMSInfo.getType();
        switch (type) {
            case Coupon:
                mCouponItemList.clear();
                LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
                break;
        }
        mCouponItemList.clear();
        mSelectPMSInfo.clear();
    }

    /**
     * 无通知地取消国际站使用。
     * 注意：如果该优惠信息是正在使用中的，则取消使用，否则无操作。
     */
    public void cancelUseHaitaoQuietly() {
        // The coupon is dropped only for a coupon selection, but the international info is cleared
        // in every case.
        VipPMSType type = mSelectHaitaoPMSInfo.getType();
        if (type == VipPMSType.Coupon) {
            mHaitaoCouponItem = null;
        }
        mSelectHaitaoPMSInfo.clear();
    }

    /**
     * 取消使用所选中的优惠信息
     *
     * @param context 上下文
     */
    public void cancelUse(Context context) {
        // Type is read before the quiet cancel clears it, because PMS_USE_STATE_CHANGED is sent
        // only if something was selected.
        VipPMSType type = mSelectPMSInfo.getType();
        cancelUseQuietly(context);
        if (type != null && type != VipPMSType.None) {
            LocalBroadcasts.sendLocalBroadcast(VipPMSActionConstants.PMS_USE_STATE_CHANGED);
        }
    }

    /**
     * 取消国际站使用所选中的优惠信息
     *
     * @param context 上下文
     */
    public void cancelUseHaitao(Context context) {
        VipPMSType type = mSelectHaitaoPMSInfo.getType();
        // Unlike cancelUse, this sends no PMS state broadcast.
        cancelUseHaitaoQuietly();
        if (type != null && type == VipPMSType.None) {

        }
    }

    /**
     * 取消使用优惠券。仅当mCouponItemList中包含要取消使用的优惠券时生效。
     *
     * @param context    上下文
     * @param couponItem 待取消的优惠券
     */
    public void cancelUseCoupon(Context context, CouponItem couponItem) {
        // The PMS broadcast is sent only when the quiet cancel reports that the coupon was in the
        // list.
        if (cancelUseCouponQuietly(context, couponItem)) {
            LocalBroadcasts.sendLocalBroadcast(VipPMSActionConstants.PMS_USE_STATE_CHANGED);
        }
    }

    /**
     * 无通知地取消使用优惠券。仅当mCouponItemList中包含要取消使用的优惠券时生效。
     *
     * @param context    上下文
     * @param couponItem 待取消的优惠券
     */
    public boolean cancelUseCouponQuietly(Context context, CouponItem couponItem) {
        boolean cancelOK = false;
        VipPMSType type = mSelectPMSInfo.getType();
        if (type == VipPMSType.Coupon) {
            // If this was the last coupon the whole selection is cleared; otherwise type and SN
            // summary are rebuilt from the rest. Returns false when no coupon is selected or this
            // coupon is not in the list.
            if (mCouponItemList.remove(couponItem)) {
                if (mCouponItemList.isEmpty()) {
                    cancelUseQuietly(context);
                } else {
                    updateSelectPMSInfoByCouponChanged(mCouponItemList);
                    LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
                }
                cancelOK = true;
            }
        }
        return cancelOK;
    }

    /**
     * 当前优惠券是否已被使用中
     *
     * @param couponItem 待检查的优惠券
     * @return true：在使用中
     */
    public boolean isCurrentUsed(CouponItem couponItem) {
        VipPMSType type = mSelectPMSInfo.getType();
        VipPMSType haitaoType = mSelectHaitaoPMSInfo.getType();
        // Either selection being a coupon allows the check; the main list matches by equals, the
        // international coupon only by reference.
        if (type != VipPMSType.Coupon && haitaoType != VipPMSType.Coupon)
            return false;
        return mCouponItemList.contains(couponItem) || mHaitaoCouponItem == couponItem;
    }

    /**
     * 返回当前的优惠信息查询参数
     *
     * @return 当前的优惠信息查询参数
     */
    public UsablePMSParam getSelectPMSParam() {
        return mUsablePMSParam;
    }

    /**
     * 派发所选的优惠券。
     * 若待派发的优惠券为null，则取消之前所选的优惠信息。
     *
     * @param context    上下文
     * @param couponItem 所选的优惠券
     */
    public void dispatchChoosePMS(Context context, CouponItem couponItem) {
        if (couponItem != null) {
            // A single choice replaces all selected coupons and clears favourableId. The callback
            // receives the live mSelectPMSInfo, then both broadcasts go out.
            mCouponItemList.clear();
            mCouponItemList.add(couponItem);
            mSelectPMSInfo.setType(VipPMSType.Coupon);
            mSelectPMSInfo.couponType = couponItem.pmsCouponType;
            mSelectPMSInfo.favourableId = null;
            mSelectPMSInfo.brandCoupon = couponItem.couponSn;
            if (mSelectPMSCallback != null)
                mSelectPMSCallback.onSelected(mSelectPMSInfo);
            LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
            LocalBroadcasts.sendLocalBroadcast(VipPMSActionConstants.PMS_USE_STATE_CHANGED);
        } else {
            // A null choice cancels only an existing coupon selection; either way the pending
            // param and callback are dropped below.
            VipPMSType type = mSelectPMSInfo.getType();
            if (type == VipPMSType.Coupon)
                cancelUse(context);
        }
        mUsablePMSParam = null;
        mSelectPMSCallback = null;
    }

    /**
     * 国际站派发所选的优惠券。
     * 若待派发的优惠券为null，则取消之前所选的优惠信息。
     *
     * @param context    上下文
     * @param couponItem 所选的优惠券
     */
    public void dispatchChooseHaitaoPMS(Context context, CouponItem couponItem) {
        if (couponItem != null) {
            // International dispatch sends no broadcasts and leaves mCouponItemList unchanged.
            mHaitaoCouponItem = couponItem;
            mSelectHaitaoPMSInfo.setType(VipPMSType.Coupon);
            mSelectHaitaoPMSInfo.couponType = couponItem.pmsCouponType;
            mSelectHaitaoPMSInfo.favourableId = null;
            mSelectHaitaoPMSInfo.brandCoupon = couponItem.couponSn;
            if (mSelectPMSCallback != null)
                mSelectPMSCallback.onSelected(mSelectHaitaoPMSInfo);
        } else {
            VipPMSType type = mSelectHaitaoPMSInfo.getType();
            if (type == VipPMSType.Coupon) {
                // After the cancel, the callback receives the just-cleared international info.
                cancelUseHaitao(context);
                if (mSelectPMSCallback != null)
                    mSelectPMSCallback.onSelected(mSelectHaitaoPMSInfo);
            }
        }
        mUsablePMSParam = null;
        mSelectPMSCallback = null;
    }

    /**
     * 派发所选的优惠券列表。
     * 若待派发的列表为null或为空，则取消之前所选的优惠信息。
     *
     * @param context    上下文
     * @param couponList 所选的优惠券
     */
    public void dispatchChoosePMS(Context context, List<CouponItem> couponList) {
        // A null or empty list is handled like a null single coupon.
        if (couponList != null && !couponList.isEmpty()) {
            mCouponItemList.clear();
            mCouponItemList.addAll(couponList);
            mSelectPMSInfo.setType(VipPMSType.Coupon);
            // couponType comes from the first non-null coupon and brandCoupon from all coupon SNs
            // joined by Utils.
            updateSelectPMSInfoByCouponChanged(mCouponItemList);
            if (mSelectPMSCallback != null)
                mSelectPMSCallback.onSelected(mSelectPMSInfo);
            LocalBroadcasts.sendLocalBroadcast(CouponActionConstants.COUPON_USE_STATE_CHANGED);
            LocalBroadcasts.sendLocalBroadcast(VipPMSActionConstants.PMS_USE_STATE_CHANGED);
        } else {
            VipPMSType type = mSelectPMSInfo.getType();
            if (type == VipPMSType.Coupon) {
                cancelUse(context);
            }
        }
        mUsablePMSParam = null;
        mSelectPMSCallback = null;
    }

    /**
     * Rebuilds the three summary fields from a coupon list; a null or empty list sets all three to
     * null.
     */
    protected void updateSelectPMSInfoByCouponChanged(List<CouponItem> couponList) {
        if (couponList != null && !couponList.isEmpty()) {
            mSelectPMSInfo.couponType = getCouponType(couponList);
            mSelectPMSInfo.favourableId = null;
            mSelectPMSInfo.brandCoupon = getCouponSns(couponList);
        } else {
            mSelectPMSInfo.couponType = null;
            mSelectPMSInfo.favourableId = null;
            mSelectPMSInfo.brandCoupon = null;
        }
    }

    /**
     * 取消本次的优惠选择结果
     *
     * @param context 上下文
     */
    public void dispatchChoosePMS(Context context) {
        // Drops the pending param and callback without calling the callback or changing the
        // current selection.
        mUsablePMSParam = null;
        mSelectPMSCallback = null;
    }

    /**
     * 用户取消本次的优惠选择结果
     */
    public void dispatchChoosePMSUserCanceled() {
        // Calls onUserCancel, then clears pending state; the current selection is kept.
        if (mSelectPMSCallback != null)
            mSelectPMSCallback.onUserCancel();
        mUsablePMSParam = null;
        mSelectPMSCallback = null;
    }

    /**
     * The loop stops at the first non-null element; e.g. [null, A, B] gives A's pmsCouponType. A
     * null, empty or all-null list gives an empty string.
     */
    public static String getCouponType(List<CouponItem> couponList) {
        String couponType = "";
        if (couponList != null && !couponList.isEmpty()) {
            CouponItem couponItem = null;
            for (int i = 0; couponItem == null && i < couponList.size(); i++) {
                couponItem = couponList.get(i);
            }
            if (couponItem != null)
                couponType = couponItem.pmsCouponType;
        }
        return couponType;
    }

    /**
     * Collects each coupon's couponSn through Utils.appendExtraCommaInListItem; a null or empty
     * list gives an empty string.
     */
    public static String getCouponSns(List<CouponItem> couponList) {
        String sn = "";
        if (couponList != null && !couponList.isEmpty()) {
            sn = Utils.appendExtraCommaInListItem(couponList, new Utils.IListItemPropertyGetter<CouponItem>() {
                @Override
                public String getInterestProperty(CouponItem couponItem) {
                    return couponItem.couponSn;
                }
            });
        }
        return sn;
    }
}
