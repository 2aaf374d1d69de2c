/*
 * Keeps an in-memory cache of the user's delivery addresses and sends the address, ID card and
 * area requests through AQueryCallbackUtil. Each address request wraps the caller's callback in an
 * anonymous VipAPICallback that passes the response to a protected success or failure hook. The
 * success hooks update mAddressList before calling the caller back, and subclasses can override
 * them. The cache fills only after requestAddressList or requestAddressExpressList succeeds, so
 * getAddressList and getAddressById give empty or null results until then. Area lookups are not
 * cached; LoadAreaByStreetTask chains requestAreaLevelInfo calls from a starting area code up to
 * its top-level area.
 */
package com.synerel.sdk.address.control;

import android.text.TextUtils;

import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.address.model.entity.AddressListEntity;
import com.synerel.sdk.address.model.entity.AreaLevelDetailInfo;
import com.synerel.sdk.address.model.entity.AreaLevelInfo;
import com.synerel.sdk.address.model.entity.AreaLevelItem;
import com.synerel.sdk.address.model.entity.FullAreaLevelInfo;
import com.synerel.sdk.address.model.entity.GetAreaLevelEntity;
import com.synerel.sdk.address.model.request.DeleteAddressParam;
import com.synerel.sdk.address.model.request.GetAddressParam;
import com.synerel.sdk.address.model.request.GetAreaListParam;
import com.synerel.sdk.address.model.request.GetFullAreaLevelParam;
import com.synerel.sdk.address.model.request.GetIdcardParam;
import com.synerel.sdk.address.model.request.PostAddAddressParam;
import com.synerel.sdk.address.model.request.PostModifyAddressParam;
import com.synerel.sdk.address.model.request.SmartAnalyzeParam;
import com.synerel.sdk.address.model.request.VerifyIdCardParam;
import com.synerel.sdk.address.model.result.DeleteAddressResult;
import com.synerel.sdk.address.model.result.GetAddressListResult;
import com.synerel.sdk.address.model.result.GetAreaLevelResult;
import com.synerel.sdk.address.model.result.GetIdCardResult;
import com.synerel.sdk.address.model.result.PostAddAddressResult;
import com.synerel.sdk.address.model.result.PostModifyAddressResult;
import com.synerel.sdk.address.model.result.SmartAnalyzeAddressResult;
import com.synerel.sdk.address.model.result.VerifyIdCardResult;
import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.IVipAPICallback;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.ObjectUtils;
import com.synerel.sdk.cart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 管理收货地址的业务，主要包括网络请求地址相关接口已及地址列表缓存和默认地址缓存。
 * <p>
 * <strong>注意：</strong>在需要查询地址信息的地方，务必要在调用getAddressList之前触发requestAddressList。
 */
public class AddressManager {

    /** 存储全部地址信息的缓存 **/
    protected final List<AddressInfo> mAddressList = Collections.synchronizedList(new ArrayList<AddressInfo>(5));

    /** 存储默认地址的缓存 **/
    protected AddressInfo mDefAddress;

    /**
     * 获取地址列表
     *
     * @return 地址列表
     */
    public List<AddressInfo> getAddressList() {
        // Returns the live synchronized cache, not a copy, so a caller who changes it changes what
        // every other method here sees; it is empty until a list request succeeds, and again after
        // resetAddress.
        return mAddressList;
    }

    /**
     * 根据地址id获得地址信息
     *
     * @param addressId 地址id
     *
     * @return 地址对象。如果缓存中找不到对应地址，则返回null。
     */
    public AddressInfo getAddressById(String addressId) {
        // Scans the cache in order and returns the first entry whose addressId matches by
        // ObjectUtils.equals, skipping entries that ObjectUtils.checkNull flags; an empty cache
        // gives null.
        List<AddressInfo> addresss = getAddressList();
        for (int i = 0; i < addresss.size(); i++) {
            AddressInfo item = addresss.get(i);
            if (!ObjectUtils.checkNull(item)) {
                if (ObjectUtils.equals(item.addressId, addressId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 获取默认地址
     *
     * @return 默认地址
     */
    public AddressInfo getDefaultAddress() {
        return mDefAddress;
    }

    /**
     * 发送查询地址列表的请求
     */
    public void requestAddressList(final GetAddressParam param, final VipAPICallback callback) {
        // The success value is cast to AddressListEntity and only its addressList goes on to
        // onRequestAddressListSuccess, which replaces the whole cache.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/user/address/list/v1", param, GetAddressListResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object destObj) {
                AddressListEntity entity = (AddressListEntity) destObj;
                onRequestAddressListSuccess(param, callback, entity.addressList);
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                onRequestAddressListFailed(param, callback, responseStatus);
            }
        });
    }

    /**
     * 发送查询地址列表
     */
    public void requestAddressExpressList(final GetAddressParam param, final VipAPICallback callback) {
        // A success here replaces the same cache as requestAddressList, so whichever of the two
        // list requests finishes last decides its contents.
        AQueryCallbackUtil.get(APIConfig.GET_ADDRESS_EXPRESS_LIST, param, GetAddressListResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object destObj) {
                // Same result as requestAddressList: the addresses are in addressList.
                AddressListEntity entity = (AddressListEntity) destObj;
                onRequestAddressListSuccess(param, callback, entity.addressList);
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                onRequestAddressListFailed(param, callback, responseStatus);
            }
        });
    }

    /** 请求地址列表成功后，为更新缓存 **/
    protected void onRequestAddressListSuccess(GetAddressParam param, VipAPICallback callback, Object destObj) {
        // Clearing first means a null list in the response leaves the cache empty instead of
        // keeping stale entries; e.g. cached [A, B] and a null list give [].
        mAddressList.clear();
        if (destObj != null) {
            mAddressList.addAll((List<? extends AddressInfo>) destObj);
        }
        // The caller receives the cache list itself, so later add, update or delete successes also
        // change the list it holds.
        callback.onSuccess(mAddressList);
    }

    /** 请求地址列表失败后，操作 **/
    protected void onRequestAddressListFailed(GetAddressParam param, VipAPICallback callback, VipAPIStatus responseStatus) {
        callback.onFailed(responseStatus);
    }

    /**
     * 添加新地址
     *
     * @param param 请求参数
     */
    public void addAddress(final PostAddAddressParam param, final VipAPICallback callback) {
        // The success value is cast to AddressInfo and handed to onAddAddressSuccess, which
        // appends it to the cache.
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/user/address/add/v1", param, PostAddAddressResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object destObj) {
                AddressInfo addressInfo = (AddressInfo) destObj;
                onAddAddressSuccess(param, callback, addressInfo);
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                onAddAddressFailed(param, callback, responseStatus);
            }
        });
    }

    /** 添加地址成功后，为更新缓存 **/
    protected void onAddAddressSuccess(PostAddAddressParam param, VipAPICallback callback, Object destObj) {
        AddressInfo destAdd = (AddressInfo) destObj;

        /*
         * 返回结果中没有省市区字段时，使用请求参数中的值
         */
        if (TextUtils.isEmpty(destAdd.areaName)) {
            destAdd.areaName = param.areaName;
        }

        /*新地址设为默认时，取消其他地址的默认标记*/
        boolean isSetDefaultAddress = param.isDefault;
        // When the request marked the new address as default, every cached entry loses its default
        // flag before the new one is added; e.g. cache [A default, B] plus C gives [A, B, C] with
        // A no longer default. Each changed item is written back as the same object.
        for (int i = 0; i < mAddressList.size(); i++) {
            AddressInfo item = mAddressList.get(i);
            if (isSetDefaultAddress && item.isDefault) {
                item.isDefault = false;
                mAddressList.set(i, item);
            }
        }
        // The new address always goes at the end, even if an entry with the same addressId is
        // already cached.
        mAddressList.add(destAdd);

        callback.onSuccess(destAdd);
    }

    /** 添加失败后的处理 **/
    protected void onAddAddressFailed(PostAddAddressParam param, VipAPICallback callback, VipAPIStatus responseStatus) {
        // For either of these two status codes the server message is replaced by the app's own
        // string resource before the failure reaches the caller; any other code passes through
        // unchanged.
        if (responseStatus.getCode() == 501 || responseStatus.getCode() == 18501) {
            /*地址数量超出上限时，由客户端提供提示文案*/
            responseStatus.message(BaseApplication.getAppContext().getString(R.string.checkout_address_operr_add_overrange));
        }
        callback.onFailed(responseStatus);
    }

    /**
     * 更新地址
     *
     * @param param 参数
     */
    public void updateAddress(final PostModifyAddressParam param, final VipAPICallback callback) {
        // The success value is cast to AddressInfo, and onUpdateAddressSuccess puts it into the
        // cache in place of the matching entry.
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/user/address/update/v1", param, PostModifyAddressResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object destObj) {
                AddressInfo addressInfo = (AddressInfo) destObj;
                onUpdateAddressSuccess(param, callback, addressInfo);
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                onUpdateAddressFailed(param, callback, responseStatus);
            }
        });
    }

    /** 当地址更新成功后，更新缓存 **/
    protected void onUpdateAddressSuccess(PostModifyAddressParam param, VipAPICallback callback, Object destObj) {

        AddressInfo addressInfo = (AddressInfo) destObj;

        /*更新后的地址设为默认时，取消其他地址的默认标记*/
        boolean isSetDefaultAddress = param.isDefault;
        // An entry equal to the returned address by ObjectUtils.equals is replaced by it; when
        // param.isDefault is set, every other entry loses its default flag. If no entry matches,
        // the returned address is not added.
        for (int i = 0; i < mAddressList.size(); i++) {
            AddressInfo item = mAddressList.get(i);
            if (ObjectUtils.equals(item, addressInfo)) {
                mAddressList.set(i, addressInfo);
            } else {
                if (isSetDefaultAddress && item.isDefault) {
                    item.isDefault = false;
                    mAddressList.set(i, item);
                }
            }
        }
        // The object passed on is the response itself, which is also the cached entry whenever one
        // matched.
        callback.onSuccess(destObj);
    }

    /** 当更新地址失败后，做出相应的操作 **/
    protected void onUpdateAddressFailed(PostModifyAddressParam param, VipAPICallback callback, VipAPIStatus responseStatus) {
        callback.onFailed(responseStatus);
    }

    /**
     * 删除地址
     *
     * @param param 参数
     */
    public void deleteAddress(final DeleteAddressParam param, final VipAPICallback callback) {
        // The delete response is not cast; it reaches the caller unchanged through
        // onDeleteAddressSuccess.
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/user/address/delete/v1", param, DeleteAddressResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object destObj) {
                onDeleteAddressSuccess(param, callback, destObj);
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                onDeleteAddressFailed(param, callback, responseStatus);
            }
        });
    }

    /** 地址删除成功后进行缓存处理 **/
    protected void onDeleteAddressSuccess(DeleteAddressParam param, VipAPICallback callback, Object destObj) {
        /*在缓存中查找到对应的地址并将其删除*/
        Iterator<AddressInfo> it = mAddressList.iterator();
        // The break means only the first entry whose addressId matches param.addressId is removed;
        // an id not in the cache leaves it unchanged, and the caller is still told of success.
        while (it.hasNext()) {
            AddressInfo add = it.next();
            if (ObjectUtils.equals(add.addressId, param.addressId)) {
                it.remove();
                break;
            }
        }

        callback.onSuccess(destObj);
    }

    /** 地址删除失败后只需要回调相应接口即可 **/
    protected void onDeleteAddressFailed(DeleteAddressParam param, VipAPICallback callback, VipAPIStatus responseStatus) {
        callback.onFailed(responseStatus);
    }

    /**
     * 验证身份证
     *
     * @param param    参数
     * @param callback 回调方法
     */
    public void verifyIdCard(VerifyIdCardParam param, VipAPICallback callback) {
        // ID card requests pass the caller's callback straight through and leave the address cache
        // untouched.
        AQueryCallbackUtil.post(APIConfig.POST_ADDRESS_VERIFY_IDCARD, param, VerifyIdCardResult.class, callback);
    }

    /**
     * 获取身份证信息
     *
     * @param param    参数
     * @param callback 回调方法
     */
    public void getIdCard(GetIdcardParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get(APIConfig.GET_SESSION_GET_IDCARD, param, GetIdCardResult.class, callback);
    }

    /**
     * 重置所有地址缓存
     */
    public void resetAddress() {
        // Empties both caches, so getAddressList returns an empty list and getDefaultAddress
        // returns null.
        mAddressList.clear();
        mDefAddress = null;
    }

    /**
     * Loads one area level, the area named by param.areaCode with its children. The callback gets
     * a new AreaLevelInfo holding the response's info and child list, after unusable children have
     * been removed from that list in place; nothing is cached.
     */
    public void requestAreaLevelInfo(GetAreaListParam param, final IVipAPICallback callback) {
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/user/address/select/v1", param, GetAreaLevelResult.class, new VipAPICallback() {

            @Override
            public void onSuccess(Object destObj) {
                GetAreaLevelEntity entity = (GetAreaLevelEntity) destObj;
                AreaLevelDetailInfo info = entity.info;
                AreaLevelInfo areaInfo = new AreaLevelInfo();
                areaInfo.info = info;
                areaInfo.list = entity.childList;
                // areaInfo.list refers to entity.childList, so the filter edits the response's own
                // list.
                filter0AreaItem(areaInfo.list);
                callback.onSuccess(areaInfo);
            }

            // Drops children that ObjectUtils.checkNull flags, whose id it flags, or whose id is
            // "0"; e.g. ids ["0", "110000"] leave only "110000". A null list returns at once.
            private void filter0AreaItem(List<AreaLevelItem> childList) {
                if (childList == null) {
                    return;
                }

                Iterator<AreaLevelItem> iterator = childList.iterator();
                while (iterator.hasNext()) {
                    AreaLevelItem areaLevelItem = iterator.next();
                    if (ObjectUtils.checkNull(areaLevelItem) || ObjectUtils.checkNull(areaLevelItem.id) || "0".equals(areaLevelItem.id)) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus responseStatus) {
                callback.onFailed(responseStatus);
            }
        });
    }

    /**
     * 获取街道父级的省市区信息
     *
     * @param param    请求参数
     * @param callback 回调接口
     */
    public void requestFullAreaLevel(GetFullAreaLevelParam param, VipAPICallback callback) {
        // Each level of the walk is a separate requestAreaLevelInfo call, and the callback is
        // called once, when the top is reached or at the first failure.
        new LoadAreaByStreetTask(param, callback).start();
    }

    /**
     * 获取智能解析的省市区地址信息
     */
    public void requestSmartAnalyzeAdderss(SmartAnalyzeParam smartAnalyzeParam, VipAPICallback vipAPICallback) {
        AQueryCallbackUtil.post("https://api.shop.example/hhc/app/user/address/smart_analyze/v1", smartAnalyzeParam, SmartAnalyzeAddressResult.class, vipAPICallback);
    }

    /**
     * 全地址信息请求
     */
    protected class LoadAreaByStreetTask implements IVipAPICallback {
        /**
         * Only its areaCode is read, by start, as the first code to look up.
         */
        protected GetFullAreaLevelParam getFullAreaLevelParam;

        protected VipAPICallback callback;

        /**
         * Created from the first level that has info and keeps that level's info; it stays null if
         * the first response has none, and the caller then gets null.
         */
        protected FullAreaLevelInfo result;

        /**
         * Node being filled by the current request. Each step wraps it in a new parent node, so at
         * the end it is the topmost area and its child links lead back down to the starting code.
         */
        protected AreaLevelItem mCurInfo = new AreaLevelItem();

        public LoadAreaByStreetTask(GetFullAreaLevelParam param, VipAPICallback callback) {
            this.getFullAreaLevelParam = param;
            this.callback = callback;
        }

        /**
         * Seeds the first node with the starting code, so the first response fills that node's
         * name.
         */
        public void start() {
            mCurInfo.id = this.getFullAreaLevelParam.areaCode;
            request(mCurInfo.id);
        }

        protected void request(String areaCode) {
            GetAreaListParam param = new GetAreaListParam();
            param.areaCode = areaCode;
            requestAreaLevelInfo(param, this);
        }

        /**
         * Example: street S whose parent is district D, D whose parent is city C, and C with a
         * blank parentCode give three requests and the chain C above D above S, with C as root.
         */
        @Override
        public void onSuccess(Object destObj) {
            AreaLevelInfo tempAreaLevelInfo = (AreaLevelInfo) destObj;
            // A missing level ends the walk early; the root is then the last node created, which
            // holds only an id and no name if it was added for a parent code.
            if (tempAreaLevelInfo == null || tempAreaLevelInfo.info == null) {
                onLoaded();
                return;
            }

            if (result == null) {
                result = new FullAreaLevelInfo();
                result.info = tempAreaLevelInfo.info;
            }

            /*当前地址信息*/
            mCurInfo.id = tempAreaLevelInfo.info.code;
            mCurInfo.name = tempAreaLevelInfo.info.name;

            /*如果有上级地址,则继续加载*/
            if (!ObjectUtils.checkNull(tempAreaLevelInfo.info.parentCode) && !tempAreaLevelInfo.info.parentCode.matches("\\s*")) {
                AreaLevelItem tempCurInfo = mCurInfo;
                mCurInfo = new AreaLevelItem();
                mCurInfo.child = tempCurInfo;
                mCurInfo.id = tempAreaLevelInfo.info.parentCode;
                request(mCurInfo.id);
            } else {
                /*没有上级地址,则数据已经获取完全*/
                onLoaded();
            }

        }

        @Override
        public void onFailed(VipAPIStatus responseStatus) {
            // A failure at any level ends the walk, and the levels already loaded are not passed
            // on.
            callback.onFailed(responseStatus);
        }

        /**
         * root is set here only if nothing set it earlier; when result is null the caller receives
         * null as the success value.
         */
        protected void onLoaded() {
            /*根节点未设置时，以当前最上级节点作为根节点*/
            if (result != null && result.root == null) {
                result.root = mCurInfo;
            }

            callback.onSuccess(result);
        }
    }
}
