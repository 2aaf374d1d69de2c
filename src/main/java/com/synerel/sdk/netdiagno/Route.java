/*
 * One traced hop with its number, address and three separate time values as strings.
 */
package com.synerel.sdk.netdiagno;

public class Route {
    public int hop;
    public String ip;
    public String time1;
    public String time2;
    public String time3;
}
