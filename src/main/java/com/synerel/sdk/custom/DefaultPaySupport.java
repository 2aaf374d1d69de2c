package com.synerel.sdk.custom;

/**
 * The pay module's default customisation: the module defaults, until the app sets its own
 * (FlowerPaySupport).
 */
public class DefaultPaySupport extends DefaultModuleSupport {
}
