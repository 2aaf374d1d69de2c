package com.jalsalia.vchat2.utils;

/**
 * Declaration order fixes ordinal(): TEST is 0 and PRODUCT is 1; TEST_7X (the native chat's second
 * test setting) is 2.
 */
public enum Env {
    TEST,
    PRODUCT,
    TEST_7X
}
