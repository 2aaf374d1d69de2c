/*
 * Holds one page of point detail records together with an int total.
 */
package com.synerel.sdk.point.model.entity;

import java.util.List;

public class PointDetailList {

    public int total;
    public List<PointDetail> data;

}
