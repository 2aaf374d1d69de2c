package com.synerel.sdk.statistics.base;

/**
 * One open page in the page stack: the page and its statistics name. Two infos are equal when
 * they stand for the same page, so a freshly obtained info removes the page's entry.
 */
public class ActivityInfo {

    public final String name;
    private final CpPageInterface page;

    private ActivityInfo(CpPageInterface page) {
        this.page = page;
        this.name = page.getPageStatisticNameOrClassName();
    }

    public static ActivityInfo obtain(CpPageInterface page) {
        return new ActivityInfo(page);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActivityInfo && ((ActivityInfo) o).page == page;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(page);
    }
}
