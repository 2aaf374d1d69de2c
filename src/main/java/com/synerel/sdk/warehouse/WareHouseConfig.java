package com.synerel.sdk.warehouse;

/**
 * The root of the warehouse module's API.
 */
public class WareHouseConfig {
    public static String API_ROOT = "https://api.shop.example/neptune";
}
