/*
 * Static warehouse settings; the private constructor prevents instances.
 */
package com.synerel.sdk.warehouse.control.api;

public class WareConfig {
    private WareConfig() {
    }

    public static final int WAREHOUSE_VERSION = 121;

    public static boolean sUseNewMethod = true; // 使用新方式判断仓库

    /**
     * Null until assigned, and must be set before requestGetAreaWareHouseOld runs.
     */
    public static String sWarehouseJsonUrl;
}
