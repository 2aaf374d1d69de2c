/*
 * Marks page extras passed to goHome as Serializable and names a shared string key for them.
 */
package com.synerel.sdk.custom;

import java.io.Serializable;

public interface ISDKPageExtra extends Serializable{
    String SDK_PAGE_EXTRA_DATA = "sdk_page_extra_data";
}
