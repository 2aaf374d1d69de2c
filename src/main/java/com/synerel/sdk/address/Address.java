/*
 * Static entry point for the address module: every method forwards to the AddressController that
 * AddressCreator returns at the time of the call. The short overloads fill in a default parameter
 * object (a new ManageAddressParam, SelectAddressParam or AddAddressParam) and call the full form.
 * Page-flow methods take a module callback for the result, the getters read address data from the
 * controller, and the request methods pass a VipAPICallback through unchanged.
 */
package com.synerel.sdk.address;

import android.content.Context;

import com.synerel.sdk.address.control.AddAddressCallback;
import com.synerel.sdk.address.control.AddAddressParam;
import com.synerel.sdk.address.control.ManageAddressParam;
import com.synerel.sdk.address.control.ModifyAddressCallback;
import com.synerel.sdk.address.control.ModifyAddressParam;
import com.synerel.sdk.address.control.SelectAddressCallback;
import com.synerel.sdk.address.control.SelectAddressParam;
import com.synerel.sdk.address.model.entity.AddressInfo;
import com.synerel.sdk.api.VipAPICallback;

import java.util.List;

/**
 * 地址模块对外接口。
 */
public class Address {
    /**
     * The private constructor means the class is only a holder of static methods.
     */
    private Address() {
        // Nothing to do.
    }

    // -------------------- 页面流转 --------------------

    public static void manageAddress(Context context) {
        // A default-constructed parameter object is used, so callers with no options need not
        // build one.
        manageAddress(context, new ManageAddressParam());
    }

    public static void manageAddress(Context context, ManageAddressParam param) {
        // The controller is fetched on each call rather than kept here, so one set later through
        // AddressCreator.setAddressController takes effect for the following calls.
        AddressCreator.getAddressController().manageAddress(context, param);
    }

    public static void selectAddress(Context context, SelectAddressCallback selectAddressCallback) {
        selectAddress(context, new SelectAddressParam(), selectAddressCallback);
    }

    public static void selectAddress(Context context, SelectAddressParam selectAddressParam,
            SelectAddressCallback selectAddressCallback) {
        AddressCreator.getAddressController().selectAddress(context, selectAddressParam, selectAddressCallback);
    }

    public static void addAddress(Context context, AddAddressCallback addAddressCallback) {
        addAddress(context, new AddAddressParam(), addAddressCallback);
    }

    public static void addAddress(Context context, AddAddressParam addAddressParam,
            AddAddressCallback addAddressCallback) {
        AddressCreator.getAddressController().addAddress(context, addAddressParam, addAddressCallback);

    }

    public static void modifyAddress(Context context, String addressId, ModifyAddressCallback modifyAddressListener) {
        // The address is looked up by id with getAddressById first, then passed to the AddressInfo
        // overload, which wraps it in a ModifyAddressParam.
        modifyAddress(context, getAddressById(addressId), modifyAddressListener);
    }

    public static void modifyAddress(Context context, AddressInfo addressInfo,
            ModifyAddressCallback modifyAddressListener) {
        modifyAddress(context, new ModifyAddressParam(addressInfo), modifyAddressListener);
    }

    public static void modifyAddress(Context context, ModifyAddressParam modifyAddressParam,
            ModifyAddressCallback modifyAddressListener) {
        AddressCreator.getAddressController().modifyAddress(context, modifyAddressParam, modifyAddressListener);
    }

    // -------------------- 地址管理 --------------------

    /** 获取地址列表信息。 */
    public static List<AddressInfo> getAddressList() {
        return AddressCreator.getAddressController().getAddressList();
    }

    /** 根据ID获取地址信息。 */
    public static AddressInfo getAddressById(String id) {
        return AddressCreator.getAddressController().getAddressById(id);
    }

    /** 获取默认快递地址。 */
    public static AddressInfo getDefaultAddress() {
        return AddressCreator.getAddressController().getDefaultAddress();
    }

    /** 获取地址列表数据 */
    public static void requestAddressList(Context context, VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestAddressList(context, apiCallback);
    }

    /** 获取地址所支持的快递列表 */
    public static void requestAddressExpressList(Context context, VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestAddressExpressList(context, apiCallback);
    }

    /** 添加地址 */
    public static void requestAddAddress(Context context, AddressInfo addressInfo, VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestAddAddress(context, addressInfo, apiCallback);
    }

    /** 更新地址 */
    public static void requestUpdateAddress(Context context, AddressInfo addressInfo, VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestUpdateAddress(context, addressInfo, apiCallback);
    }

    /** 删除地址 */
    public static void requestDeleteAddress(Context context, String addressId, VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestDeleteAddress(context, addressId, apiCallback);
    }

    /** 获取地址级联列表数据 */
    public static void requestAreaLevelInfo(final Context context, String parentId, final VipAPICallback apiCallback) {
        AddressCreator.getAddressController().requestAreaLevelInfo(context, parentId, apiCallback);
    }
    
    /**
     * 获取完整的地市区三级联动地址列表
     */
    public static void requestFullAreaLevel(final Context context,String parentId, final VipAPICallback apiCallback){
        AddressCreator.getAddressController().requestFullAreaLevel(context, parentId, apiCallback);
    }

    // -------------------- 其他 --------------------

    public static void resetAddress() {
        AddressCreator.getAddressController().resetAddress();
    }

}
