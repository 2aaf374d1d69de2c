/*
 * Static entry point for the current warehouse and its delivery address levels: province, city,
 * district, street and delivery area. init registers a WareHouseImpl with the internal module
 * registry. Every getter and updater then hands its Context to WareHouseDataManager, which holds
 * the stored values. Some methods are synchronized on the class and some are not, so only the
 * synchronized ones serialize with each other.
 */
package com.synerel.sdk.warehouse;

import android.content.Context;

import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.warehouse.modle.WarehouseSavedInfo;
import com.synerel.sdk.warehouse.util.WareHouseDataManager;

public class WareHouse {

    public static void init() {
        InternalModuleRegister.registerWareHouse(new WareHouseImpl());
    }

    /**
     * Returns the stored warehouse value itself, as opposed to any region name or ID.
     */
    public static String getWarehouse(Context context) {
        return WareHouseDataManager.getWareHouse(context);
    }

    /**
     * 得到当前仓库省的ID
     */
    public static String getWareHouseId(Context context) {
        // Reads the same stored province ID that getProvinceId returns.
        return WareHouseDataManager.getProvinceId(context);
    }

    /**
     * 得到当前仓库市的名字
     */
    public synchronized static String getCityName(Context context) {
        return WareHouseDataManager.getCityName(context);
    }

    /**
     * 得到当前仓库的市的ID
     */
    public synchronized static String getCityId(Context context) {
        return WareHouseDataManager.getCityId(context);
    }

    /**
     * 得到配送区域的ID
     */
    public synchronized static String getDeliveryAreaId(Context context) {
        return WareHouseDataManager.getDeliveryAreaId(context);
    }

    /**
     * 得到区域的名字
     */
    public synchronized static String getDestrictName(Context context) {
        return WareHouseDataManager.getDestrictName(context);
    }

    /**
     * 得到区域的ID
     */
    public synchronized static String getDestrictId(Context context) {
        return WareHouseDataManager.getDestrictId(context);
    }

    public synchronized static String getStreetName(Context context) {
        return WareHouseDataManager.getStreetName(context);
    }

    public synchronized static String getStreetId(Context context) {
        return WareHouseDataManager.getStreetId(context);
    }

    /**
     * 更新仓库字段
     */
    public synchronized static void updateWarehouseOnly(Context context, String warehouse) {
        // Passes only the single warehouse string, unlike updateWareHouse below, which hands over
        // a whole WarehouseSavedInfo record.
        WareHouseDataManager.updateWarehouseOnly(context, warehouse);
    }

    public static void updateWareHouse(Context mContext, WarehouseSavedInfo info) {
        // Not synchronized, so it does not wait on the synchronized getters and
        // updateWarehouseOnly.
        WareHouseDataManager.updateWareHouse(mContext, info);
    }

    /**
     * 当前省份
     */
    public static String getCurrentProvince(Context context) {
        // Returns the same value as getProvinceName.
        return WareHouseDataManager.getProvinceName(context);
    }

    public static String getProvinceId(Context context) {
        return WareHouseDataManager.getProvinceId(context);
    }

    public static String getProvinceName(Context context) {
        return WareHouseDataManager.getProvinceName(context);
    }

    /**
     * True while no warehouse has been chosen or set.
     */
    public static boolean isWareHouseEmpty(Context context) {
        return WareHouseDataManager.isWareHouseEmpty(context);
    }
}
