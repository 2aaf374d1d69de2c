/*
 * One pickup date for a returned package, with its selectable time slots.
 */
package com.synerel.sdk.order.model.entity;

import java.util.ArrayList;

public class ReturnPackageTime {

    public String fetchDate;

    public ArrayList<String> fetchTime;
}
