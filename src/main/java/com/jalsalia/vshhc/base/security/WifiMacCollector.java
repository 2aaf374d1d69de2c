/*
 * Three independent lookups of a MAC address, each returning lowercase or as-printed text, or null
 * on failure. getMacAddress and getMachineHardwareAddress walk java.net.NetworkInterface and
 * format the raw bytes through toMacString. getLocalMacAddressFromBusybox runs an external command
 * and parses its text output. Errors are logged through LogUtils and never thrown to the caller.
 */
package com.jalsalia.vshhc.base.security;

import com.jalsalia.vshhc.base.utils.LogUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Ways to read the wifi MAC address on Android 6.0 and later, where WifiManager hands out a fixed
 * dummy address. Each returns null when it finds nothing.
 */
public class WifiMacCollector {

    /**
     * The hardware address of the wlan0 interface.
     */
    public static String getMacAddress() {
        try {
            // Any failure here, including an enumeration the platform cannot provide, falls to the
            // catch and yields null.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                // The first interface named wlan0 decides the result, even when its address is
                // null; no other interface is tried.
                return toMacString(nif.getHardwareAddress());
            }
        } catch (Exception e) {
            LogUtils.error(WifiMacCollector.class, "getMacAddress error", e);
        }
        return null;
    }

    /**
     * The first hardware address any network interface of the machine has.
     */
    public static String getMachineHardwareAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Interfaces with a null or empty address are skipped; the order is whatever the
                // platform enumerates.
                String mac = toMacString(nif.getHardwareAddress());
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception e) {
            LogUtils.error(WifiMacCollector.class, "getMachineHardwareAddress error", e);
        }
        return null;
    }

    /**
     * The address busybox's ifconfig prints after "HWaddr" (devices that ship busybox).
     */
    public static String getLocalMacAddressFromBusybox() {
        Process process = null;
        BufferedReader reader = null;
        try {
            // The command may be missing on the device, in which case exec throws and the method
            // returns null.
            process = Runtime.getRuntime().exec("busybox ifconfig");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                int index = line.indexOf("HWaddr");
                if (index >= 0) {
                    String mac = line.substring(index + "HWaddr".length()).trim();
                    // A MAC printed as six two-digit pairs with five separators is 17 characters,
                    // so "00:11:22:33:44:55 " is trimmed and cut to exactly those 17; shorter
                    // tails are skipped and the next line is read.
                    if (mac.length() >= 17) {
                        return mac.substring(0, 17);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error(WifiMacCollector.class, "getLocalMacAddressFromBusybox error", e);
        } finally {
            // The finally block runs on the early return too, so the reader and the process
            // streams are closed and the process destroyed in every case.
            closeQuietly(reader);
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
        return null;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    // "aa:bb:cc:dd:ee:ff"; null for no address
    private static String toMacString(byte[] address) {
        if (address == null || address.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : address) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // For a byte, %x prints the unsigned value, so -86 becomes "aa" rather than a negative
            // number; Locale.US keeps the digits ASCII.
            builder.append(String.format(Locale.US, "%02x", b));
        }
        return builder.toString();
    }
}
