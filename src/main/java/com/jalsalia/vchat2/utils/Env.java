package com.jalsalia.vchat2.utils;

/**
 * Declaration order fixes ordinal(): TEST is 0 and PRODUCT is 1.
 */
public enum Env {
    TEST,
    PRODUCT
}
