/*
 * Static helpers for the network diagnostics. ping runs one system ping and pulls the resolved
 * address and the average round trip out of its text output. getDnsIp walks from
 * ConnectivityManager to the active Network, its LinkProperties and then the first DNS server.
 * getHost takes the host part of a URL. Each reports "nothing found" as null.
 */
package com.synerel.sdk.nettools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;

import com.synerel.sdk.base.BaseApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ping and DNS look-ups for the network diagnostics.
 */
public class PingUtil {

    /**
     * Captures an address in parentheses, as ping prints after the host name; only the first match
     * over all lines is kept.
     */
    private static final Pattern IP = Pattern.compile("\\(([0-9a-fA-F.:]+)\\)");
    /**
     * Matches the min/avg/max summary, so "= 1.2/3.4/5.6/0.1 ms" captures the second number,
     * "3.4".
     */
    private static final Pattern AVG = Pattern.compile("= [0-9.]+/([0-9.]+)/");

    /**
     * Pings the host once: {ip, average round-trip ms}, or null when the ping gives no answer.
     */
    public static String[] ping(String host) {
        try {
            // One packet with a 5-second deadline; the call blocks until ping exits.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "5", host});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String ip = null;
            String avg = null;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = IP.matcher(line);
                if (ip == null && m.find()) {
                    ip = m.group(1);
                }
                Matcher a = AVG.matcher(line);
                if (a.find()) {
                    avg = a.group(1);
                }
            }
            reader.close();
            process.destroy();
            // Both values are required: output with no summary line gives null even if an address
            // was seen.
            return ip == null || avg == null ? null : new String[]{ip, avg};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first DNS server of the active network, or null.
     */
    public static String getDnsIp() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step is skipped when the step before gave null, so a missing service, network or
        // link ends in null.
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties link = network == null ? null : cm.getLinkProperties(network);
        List<InetAddress> servers = link == null ? null : link.getDnsServers();
        return servers == null || servers.isEmpty() ? null : servers.get(0).getHostAddress();
    }

    public static String getHost(String url) {
        // Uri.parse does not validate, so a string with no authority part also yields a null host.
        return url == null ? null : Uri.parse(url).getHost();
    }
}
