/*
 * Coordinates the address module in two ways. Flow methods log the user in, store the caller's
 * parameter and callback in fields, and open a screen through the flow from AddressCreator; that
 * screen reads the parameter back with a getter and ends the flow through a dispatch method, which
 * fires the callback once and clears both fields. Request methods build a param object, hand it to
 * the address manager, and route the answer through protected success and failure hooks that
 * subclasses can override. Successful list, add, update and delete requests, and a reset of a
 * non-empty list, send the ADDRESS_LIST_REFRESH local broadcast.
 */
package com.synerel.sdk.address.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.request.DeleteAddressParam;
import com.synerel.sdk.address.model.request.GetAddressParam;
import com.synerel.sdk.address.model.request.GetAreaListParam;
import com.synerel.sdk.address.model.request.GetFullAreaLevelParam;
import com.synerel.sdk.address.model.request.GetIdcardParam;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.address.model.request.PostModifyAddressParam;
import com.synerel.sdk.address.model.request.SmartAnalyzeParam;
import com.synerel.sdk.address.model.request.VerifyIdCardParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

import java.util.List;

/**
 * AddressController 控制收货地址流程
 */
public class AddressController {

    /**
     * Registered in the constructor; on a session logout broadcast it clears the cached addresses
     * through resetAddress.
     */
    protected BroadcastReceiver mBroadcastReceiver;


    /**
     * Building a controller has a side effect: each new instance registers its own logout
     * listener.
     */
    public AddressController() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                resetAddress();
            }
        };
        // Only SESSION_LOGOUT is subscribed, so this receiver reacts to no other action.
        LocalBroadcasts.registerLocalReceiver(mBroadcastReceiver, SessionActionConstants.SESSION_LOGOUT);
    }

    /************************ manageAddress ************************/

    protected ManageAddressParam mManageAddressParam;

    /**
     * Login runs first, and the manage screen opens only if the session reports a logged-in user
     * when the login callback returns; otherwise mManageAddressParam keeps its old value and no
     * screen opens.
     */
    public void manageAddress(final Context context, final ManageAddressParam param) {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity data) {
                // The check reads the session state rather than the data argument, so the screen
                // opens only for a logged-in session whatever the callback receives.
                if (InternalModuleRegister.getSession().isLogin()) {
                    // Stored before the screen starts, so the screen can read it back through
                    // getManageAddressParam when it opens.
                    mManageAddressParam = param;

                    AddressCreator.getAddressFlow().enterManageAddress(context);
                }
            }
        });
    }

    /**
     * The manage flow has no callback, so ending it only drops the stored parameter.
     */
    public void dispatchManageAddress() {
        mManageAddressParam = null;
    }

    /**
     * Null before the login callback stores a value and after dispatchManageAddress.
     */
    public ManageAddressParam getManageAddressParam() {
        return mManageAddressParam;
    }

    /************************ selectAddress ************************/

    protected SelectAddressParam mSelectAddressParam;
    /**
     * Only one pending selection is tracked: a second selectAddress that passes the login check
     * overwrites both param and callback of the first, and the first callback is then not notified
     * by either dispatch method.
     */
    protected SelectAddressCallback mSelectAddressCallback;

    /**
     * Same login-gated pattern as manageAddress, but it also keeps the callback that
     * dispatchAddressSelected or dispatchAddressSelectCanceled will notify.
     */
    public void selectAddress(final Context context, final SelectAddressParam param, final SelectAddressCallback callback) {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity data) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    mSelectAddressParam = param;
                    mSelectAddressCallback = callback;

                    AddressCreator.getAddressFlow().enterSelectAddress(context);
                }
            }
        });
    }

    /**
     * A null addressInfo skips the callback but still clears the pending state, so in that case
     * the caller hears neither selected nor canceled.
     */
    public void dispatchAddressSelected(AddressInfo addressInfo) {
        if (mSelectAddressCallback != null && addressInfo != null) {
            mSelectAddressCallback.onAddressSelected(addressInfo);
        }

        // Clearing after the callback means each callback fires at most once per flow; a later
        // dispatch finds a null callback and only clears again.
        mSelectAddressParam = null;
        mSelectAddressCallback = null;
    }

    /**
     * Reports a cancel, then clears the pending state the same way a completed selection does.
     */
    public void dispatchAddressSelectCanceled() {
        if (mSelectAddressCallback != null) {
            mSelectAddressCallback.onUserCanceled();
        }

        mSelectAddressParam = null;
        mSelectAddressCallback = null;
    }

    public SelectAddressParam getSelectAddressParam() {
        return mSelectAddressParam;
    }

    /**
     * Sets the pending select callback for screens started directly, without selectAddress.
     */
    public void setSelectAddressCallback(SelectAddressCallback callback) {
        // Only the callback is replaced; mSelectAddressParam keeps whatever value it had, so
        // getSelectAddressParam may return null or an older param on such screens.
        mSelectAddressCallback = callback;
    }

    /************************ addAddress ************************/

    protected AddAddressParam mAddAddressParam;
    protected AddAddressCallback mAddAddressCallback;

    /**
     * Mirrors selectAddress: login, store param and callback, then open the add screen through the
     * flow.
     */
    public void addAddress(final Context context, final AddAddressParam param, final AddAddressCallback callback) {
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity data) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    mAddAddressParam = param;
                    mAddAddressCallback = callback;

                    AddressCreator.getAddressFlow().enterAddAddress(context);
                }
            }
        });
    }

    /**
     * onAddressAdded fires only when both the callback and the new address are non-null, and the
     * add state is reset in every case.
     */
    public void dispatchAddressAdded(AddressInfo addressInfo) {
        if (mAddAddressCallback != null && addressInfo != null) {
            mAddAddressCallback.onAddressAdded(addressInfo);
        }

        mAddAddressParam = null;
        mAddAddressCallback = null;
    }

    /**
     * Cancel path of the add flow; it clears the same two fields as a completed add.
     */
    public void dispatchAddressAddCanceled() {
        if (mAddAddressCallback != null) {
            mAddAddressCallback.onUserCanceled();
        }

        mAddAddressParam = null;
        mAddAddressCallback = null;
    }

    public AddAddressParam getAddAddressParam() {
        return mAddAddressParam;
    }

    /************************ modifyAddress ************************/

    protected ModifyAddressParam mModifyAddressParam;
    /**
     * Filled only after modifyAddress passes its null check and login succeeds.
     */
    protected ModifyAddressCallback mModifyAddressCallback;

    /**
     * Unlike the other entry points, input is checked first, because the modify screen needs an
     * existing address.
     */
    public void modifyAddress(final Context context, final ModifyAddressParam param, final ModifyAddressCallback callback) {
        // A null param or a null addressInfo throws NullPointerException before any login screen
        // is shown.
        if (param == null || param.addressInfo == null) {
            throw new NullPointerException("param addressInfo is null");
        }

        // After validation, it follows the same login-gated store-then-open sequence as the other
        // flows.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity data) {
                if (InternalModuleRegister.getSession().isLogin()) {
                    mModifyAddressParam = param;
                    mModifyAddressCallback = callback;

                    AddressCreator.getAddressFlow().enterModifyAddress(context);
                }
            }
        });
    }

    /**
     * Same dispatch rule as the add and select flows: the callback fires at most once, and the
     * state is cleared in every case.
     */
    public void dispatchAddressModified(AddressInfo addressInfo) {
        if (mModifyAddressCallback != null && addressInfo != null) {
            mModifyAddressCallback.onAddressModified(addressInfo);
        }

        mModifyAddressParam = null;
        mModifyAddressCallback = null;
    }

    public void dispatchAddressModifyCanceled() {
        if (mModifyAddressCallback != null) {
            mModifyAddressCallback.onUserCanceled();
        }

        mModifyAddressParam = null;
        mModifyAddressCallback = null;
    }

    /**
     * The modify screen reads the address to edit from here; a stored value has passed the null
     * check in modifyAddress.
     */
    public ModifyAddressParam getModifyAddressParam() {
        return mModifyAddressParam;
    }

    /************************ get ************************/

    public List<AddressInfo> getAddressList() {
        // The address manager's list may be null or empty; resetAddress treats both the same.
        return AddressCreator.getAddressManager().getAddressList();
    }

    public AddressInfo getAddressById(String id) {
        return AddressCreator.getAddressManager().getAddressById(id);
    }

    public AddressInfo getDefaultAddress() {
        return AddressCreator.getAddressManager().getDefaultAddress();
    }

    /************************ request - GetAddressList ************************/

    public void requestAddressList(final Context context, final VipAPICallback callback) {
        // Built with the no-arg constructor, unlike requestAddressExpressList, which passes the
        // session's token, id and secret explicitly.
        final GetAddressParam param = new GetAddressParam();

        AddressCreator.getAddressManager().requestAddressList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onRequestAddressListSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestAddressListFailed(context, param, callback, apiStatus);
            }
        });
    }

    public void requestAddressExpressList(final Context context, final VipAPICallback callback) {
        // The credentials are read from the session's current UserEntity at the moment of the
        // call.
        final GetAddressParam param = new GetAddressParam(
                InternalModuleRegister.getSession().getUserEntity().getUserToken(),
                InternalModuleRegister.getSession().getUserEntity().getUserId(),
                InternalModuleRegister.getSession().getUserEntity().getUserSecret());

        // Both list requests share the same success and failure hooks, so an override sees results
        // from either one.
        AddressCreator.getAddressManager().requestAddressExpressList(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onRequestAddressListSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestAddressListFailed(context, param, callback, apiStatus);
            }
        });
    }

    /**
     * Override point: context and param are unused here, but they are passed so subclasses can act
     * on the request that produced the data.
     */
    protected void onRequestAddressListSuccess(Context context, GetAddressParam param, VipAPICallback callback, Object data) {
        callback.onSuccess(data);

        // Sent after the caller's callback has returned, so other screens reload once the caller
        // has been handed the data.
        LocalBroadcasts.sendLocalBroadcast(AddressActionConstants.ADDRESS_LIST_REFRESH);
    }

    /**
     * A failure only forwards the status; no refresh broadcast is sent.
     */
    protected void onRequestAddressListFailed(Context context, GetAddressParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        callback.onFailed(apiStatus);
    }

    /************************ request - addAddress ************************/

    public void requestAddAddress(final Context context, AddressInfo addressInfo, final VipAPICallback callback) {
        // Captured as final so both hooks receive the same param object that was sent.
        final PostAddAddressParam param = new PostAddAddressParam(context, addressInfo);

        AddressCreator.getAddressManager().addAddress(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onAddAddressSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onAddAddressListFailed(context, param, callback, apiStatus);
            }
        });
    }

    /**
     * A successful add changes the list, so listeners are told through ADDRESS_LIST_REFRESH to
     * reload it.
     */
    protected void onAddAddressSuccess(Context context, PostAddAddressParam param, VipAPICallback callback, Object data) {
        callback.onSuccess(data);

        LocalBroadcasts.sendLocalBroadcast(AddressActionConstants.ADDRESS_LIST_REFRESH);
    }

    protected void onAddAddressListFailed(Context context, PostAddAddressParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        callback.onFailed(apiStatus);
    }

    /************************ request - updateAddress ************************/

    public void requestUpdateAddress(final Context context, AddressInfo addressInfo, final VipAPICallback callback) {
        // Same shape as requestAddAddress, using the modify param and the manager's updateAddress.
        final PostModifyAddressParam param = new PostModifyAddressParam(context, addressInfo);

        AddressCreator.getAddressManager().updateAddress(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onUpdateAddressSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onUpdateAddressFailed(context, param, callback, apiStatus);
            }
        });
    }

    protected void onUpdateAddressSuccess(Context context, PostModifyAddressParam param, VipAPICallback callback, Object data) {
        callback.onSuccess(data);

        LocalBroadcasts.sendLocalBroadcast(AddressActionConstants.ADDRESS_LIST_REFRESH);
    }

    protected void onUpdateAddressFailed(Context context, PostModifyAddressParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        callback.onFailed(apiStatus);
    }

    /************************ request - deleteAddress ************************/

    public void requestDeleteAddress(final Context context, String addressId, final VipAPICallback callback) {
        // The delete request is built from the id alone.
        final DeleteAddressParam param = new DeleteAddressParam(addressId);

        AddressCreator.getAddressManager().deleteAddress(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onDeleteAddressSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onDeleteAddressFailed(context, param, callback, apiStatus);
            }
        });
    }

    /**
     * As with add and update, only success sends the refresh broadcast.
     */
    protected void onDeleteAddressSuccess(Context context, DeleteAddressParam param, VipAPICallback callback, Object data) {
        callback.onSuccess(data);

        LocalBroadcasts.sendLocalBroadcast(AddressActionConstants.ADDRESS_LIST_REFRESH);
    }

    protected void onDeleteAddressFailed(Context context, DeleteAddressParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        callback.onFailed(apiStatus);
    }

    /************************ request - verifyIdCard ************************/

    public void verifyIdCard(Context context, String userName, String idCard, VipAPICallback callback) {
        // Session credentials are attached here; the result goes straight to the caller's
        // callback, with no hook and no broadcast.
        VerifyIdCardParam param = new VerifyIdCardParam(userName, idCard);
        //添加userToken和userSecret
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        AddressCreator.getAddressManager().verifyIdCard(param, callback);
    }

    /**
     * The caller-built param is passed through unchanged, unlike verifyIdCard, which adds session
     * credentials itself.
     */
    public void getIdCard(GetIdcardParam param, VipAPICallback callback) {
        AddressCreator.getAddressManager().getIdCard(param, callback);
    }

    /************************ request - getAreaLevelInfo ************************/

    public void requestAreaLevelInfo(final Context context, String areaCode, final VipAPICallback callback) {
        // Area lookups use hooks like the address requests, but their success hook sends no
        // refresh broadcast.
        final GetAreaListParam param = new GetAreaListParam();
        param.areaCode = areaCode;

        AddressCreator.getAddressManager().requestAreaLevelInfo(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onRequestAreaLevelInfoSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                onRequestAreaLevelInfoFailed(context, param, callback, apiStatus);
            }
        });
    }

    protected void onRequestAreaLevelInfoSuccess(Context context, GetAreaListParam param, VipAPICallback callback, Object data) {
        callback.onSuccess(data);
    }

    protected void onRequestAreaLevelInfoFailed(Context context, GetAreaListParam param, VipAPICallback callback, VipAPIStatus apiStatus) {
        callback.onFailed(apiStatus);
    }

    /************************ request - requestFullAreaLevel ************************/
    public void requestFullAreaLevel(final Context context, String areaCode, final VipAPICallback callback) {
        // Unlike requestAreaLevelInfo, no hooks are involved: context is unused and the caller's
        // callback goes to the manager directly.
        final GetFullAreaLevelParam param = new GetFullAreaLevelParam();
        param.areaCode = areaCode;
        AddressCreator.getAddressManager().requestFullAreaLevel(param, callback);
    }

    /************************ resetAddress ************************/
    public void resetAddress() {
        // Emptiness is captured before the manager reset, because after the reset the list no
        // longer shows whether anything was dropped.
        boolean empty;
        List<AddressInfo> addressList = getAddressList();
        if (addressList == null || addressList.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }

        // Called from the logout receiver as well as directly, so it runs whenever a logout
        // broadcast arrives.
        AddressCreator.getAddressManager().resetAddress();

        // Broadcasts only if addresses existed. For example, one cached address gives empty=false
        // and one broadcast, while a null or empty list gives empty=true and none.
        if (!empty) {
            LocalBroadcasts.sendLocalBroadcast(AddressActionConstants.ADDRESS_LIST_REFRESH);
        }
    }

    /************************ requestSmartAnalyzeAdderss ************************/
    public void requestSmartAnalyzeAdderss(String addressValue, VipAPICallback callback) {
        // Null or empty input returns at once, calling neither the manager nor the callback, so
        // the caller gets no success or failure.
        if (TextUtils.isEmpty(addressValue)) {
            return;
        }
        final SmartAnalyzeParam param = new SmartAnalyzeParam();
        param.addressValue = addressValue;
        // A non-empty value is wrapped in a SmartAnalyzeParam and handed to the manager together
        // with the caller's callback.
        AddressCreator.getAddressManager().requestSmartAnalyzeAdderss(param, callback);
    }

}
