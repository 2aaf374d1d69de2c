package com.synerel.sdk.warehouse.custom;

import com.synerel.sdk.custom.DefaultModuleSupport;

/**
 * The warehouse module's default customisation: the module defaults, until the app sets its own.
 */
public class DefaultWareHouseSupport extends DefaultModuleSupport {
}
