package com.synerel.sdk.statistics.base;

/**
 * A screen that names itself in the statistics.
 */
public interface CpPageInterface {

    /**
     * The page's statistics name, or its class name when it has none.
     */
    String getPageStatisticNameOrClassName();
}
