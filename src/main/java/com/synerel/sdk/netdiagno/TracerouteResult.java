package com.synerel.sdk.netdiagno;

/**
 * One hop of a traceroute: its number, the traced host as "name(ip)", the hop's address and time.
 */
public class TracerouteResult {
    public int hop;
    public String hostName;
    public String ip;
    public String ms;
}
