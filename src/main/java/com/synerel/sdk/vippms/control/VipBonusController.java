/*
 * Holds the single process-wide selected bonus and drives bonus activation through the coupon
 * manager. The eager singleton's constructor registers a local receiver, so logout or a
 * bonus-expiry broadcast clears the selection. When activation succeeds it stores the returned
 * Bonus, notifies the caller, calls the coupon-use cancel methods on VipPMS and the PMS
 * controller, then broadcasts a refresh. When activation fails it notifies the caller and reads
 * the activated bonus back from the server before sending the same refresh.
 */
package com.synerel.sdk.vippms.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.vippms.BonusActionConstants;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.model.Bonus;
import com.synerel.sdk.vippms.model.request.GetActivatedBonusParam;
import com.synerel.sdk.vippms.model.request.PostActivateBonusParam;

public class VipBonusController {
    public static final String EXTRA_DATA = "extra_data";

    /**
     * Registered in the constructor for SESSION_LOGOUT and ORDER_BONUS_EXPIRE; both actions lead
     * to resetBonus.
     */
    protected BroadcastReceiver mBroadcastReceiver;
    /**
     * Created when the class is initialised, so the receiver is registered on first use of the
     * class.
     */
    private static VipBonusController mInstance = new VipBonusController();
    /**
     * Stays null until an activation or activated-bonus query succeeds, and becomes null again
     * after logout or expiry.
     */
    private Bonus mSelectedBonus;

    private VipBonusController() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (SessionActionConstants.SESSION_LOGOUT.equals(action)) {
                    resetBonus();
                } else if (OrderActionConstants.ORDER_BONUS_EXPIRE.equals(action)) {
                    resetBonus();
                }
            }
        };
        LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver, SessionActionConstants.SESSION_LOGOUT, OrderActionConstants.ORDER_BONUS_EXPIRE);
    }

    public static VipBonusController getInstance() {
        return mInstance;
    }

    public Bonus getSelectedBonus() {
        return mSelectedBonus;
    }

    private void resetBonus() {
        mSelectedBonus = null;
    }

    public void activateBonus(PostActivateBonusParam param, final VipAPICallback callback) {
        CouponCreator.getCouponManager().requestActivateBonus(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                // Data that is not a Bonus is still passed to the caller but leaves the previous
                // selection in place.
                if (data != null && data instanceof Bonus) {
                    mSelectedBonus = (Bonus) data;
                }
                // The caller is notified first; the cancel calls and the refresh broadcast follow
                // after its onSuccess returns.
                callback.onSuccess(data);
                VipPMS.cancelUseQuietly(BaseApplication.getAppContext());
                VipPMSCreator.getVipPMSController().cancelUseHaitaoQuietly();
                LocalBroadcasts.sendLocalBroadcast(BonusActionConstants.BONUS_ACTIVATED_REFRESH);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                callback.onFailed(error);
                // After a failure the server's current activated bonus is fetched, so
                // mSelectedBonus follows it; the refresh broadcast goes out however that lookup
                // ends.
                getActivedBonus(new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        LocalBroadcasts.sendLocalBroadcast(BonusActionConstants.BONUS_ACTIVATED_REFRESH);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        LocalBroadcasts.sendLocalBroadcast(BonusActionConstants.BONUS_ACTIVATED_REFRESH);
                    }
                });
            }
        });
    }

    /**
     * Takes the credentials from the current session user and the source and warehouse from
     * CartSupport before sending the request.
     */
    public void getActivedBonus(final VipAPICallback callback) {
        GetActivatedBonusParam param = new GetActivatedBonusParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().userSecret;
        param.userToken = InternalModuleRegister.getSession().getUserEntity().userToken;
        param.source = CartSupport.getSource();
        param.warehouse = CartSupport.getWarehouse(BaseApplication.getAppContext());
        CouponCreator.getCouponManager().getActivatedBonus(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                // Unlike activateBonus, this stores the payload without checking it, so a null
                // success payload clears the selection.
                mSelectedBonus = (Bonus) data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                callback.onFailed(error);
            }
        });
    }

    // 如果API失败的返回码为以下码，则说明红包异常
    private boolean bonusExption(VipAPIStatus error) {
        int code = error.getCode();
        return (code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 10
                || code == 11 || code == 12 || code == 13);
    }
}
