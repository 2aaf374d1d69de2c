/*
 * One selectable pickup day, with its date string, display name and the hour slots offered that
 * day.
 */
package com.synerel.sdk.returngoods.model.result;

import java.io.Serializable;
import java.util.List;

/**
 * 上门取货时间
 */
public class ReturnVisitTime implements Serializable {

    /**
     * 时间日期
     */
    public String dateStr;

    /**
     * 日期名称
     */
    public String dateName;
    public List<HourOptionList> hourOptionList;

    /**
     * Must stay Serializable so a ReturnVisitTime can be serialized together with its hour list.
     */
    public static class HourOptionList implements Serializable {
        /**
         * 具体时间
         */
        public String timeStr;
    }
}
