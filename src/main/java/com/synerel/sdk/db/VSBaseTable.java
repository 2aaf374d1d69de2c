package com.synerel.sdk.db;

/**
 * Base of the SDK's table column classes.
 */
public class VSBaseTable {
}
