/*
 * Runs a hop-by-hop route trace. startTraceRoute resolves the host once, then runs the system ping
 * with TTL 1, 2 and so on up to MAX_HOPS, recording each answering hop in mResults. It stops when
 * the reply comes from the resolved address, when ping cannot run, or at the limit. getResults
 * hands out that same list, which the next trace clears. Each hop waits for a whole ping process,
 * so a trace blocks its calling thread for as long as all the pings take.
 */
package com.synerel.sdk.netdiagno;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces the route to a host with the system ping and a growing TTL, one hop at a time, until the
 * host answers or 30 hops.
 */
public class LDNetTraceRoute {

    /**
     * Upper bound on TTL: a destination that never answers leaves 30 entries, none with an ip
     * equal to the destination.
     */
    private static final int MAX_HOPS = 30;
    /**
     * Captures the token after "from" or "From" up to a space or colon, so "From A: icmp_seq=1"
     * gives A.
     */
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^ :]+)");
    /**
     * Captures the number after time=, so "time=12.3 ms" gives "12.3"; output without it leaves ms
     * empty.
     */
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+)");

    /**
     * getResults returns this list itself, so callers see hops appended while a trace runs and
     * lose them when the next trace clears it.
     */
    private final ArrayList<TracerouteResult> mResults = new ArrayList<TracerouteResult>();

    public LDNetTraceRoute(Context context) {
    }

    public void startTraceRoute(String host) {
        // Cleared first so one list never mixes two traces, including a trace that ends early.
        mResults.clear();
        String dst;
        try {
            // Resolved once so every hop pings the same numeric address and the loop can stop by
            // comparing with it; a lookup failure returns with an empty list.
            dst = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return;
        }
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            TracerouteResult result = new TracerouteResult();
            result.hop = ttl;
            // Every entry carries the same label, for example host h resolving to A gives "h(A)".
            result.hostName = host + "(" + dst + ")";
            String[] hop = pingWithTtl(dst, ttl);
            // ping could not start or be read: the trace ends, keeping the hops found so far.
            if (hop == null) {
                return;
            }
            result.ip = hop[0];
            result.ms = hop[1];
            mResults.add(result);
            // A hop whose output had no from line has ip "", so it never ends the loop.
            if (dst.equals(hop[0])) {
                return;
            }
        }
    }

    /**
     * {address of the answering hop, time}, or null when ping can't run.
     */
    private String[] pingWithTtl(String dst, int ttl) {
        try {
            // Asks for one packet, a 2-second deadline and the given TTL, against the already
            // resolved address.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "2", "-t", String.valueOf(ttl), dst});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String ip = "";
            String ms = "";
            String line;
            // Reads until ping exits; for both values the last matching line wins.
            while ((line = reader.readLine()) != null) {
                Matcher from = FROM.matcher(line);
                if (from.find()) {
                    ip = from.group(1);
                }
                Matcher time = TIME.matcher(line);
                if (time.find()) {
                    ms = time.group(1);
                }
            }
            reader.close();
            process.destroy();
            // Empty strings, not null, when nothing matched, so the caller still records the hop.
            return new String[]{ip, ms};
        } catch (Exception e) {
            // Any failure to start or read ping makes startTraceRoute stop the whole trace.
            return null;
        }
    }

    public ArrayList<TracerouteResult> getResults() {
        return mResults;
    }
}
