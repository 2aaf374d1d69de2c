package com.synerel.sdk.netdiagno;

import java.util.ArrayList;

/**
 * A traceroute as the API log sends it.
 */
public class TracerouteAPI {
    public String host;
    public String dst_ip;
    public ArrayList<Route> routes;
}
