/*
 * Checks whether a host ends with the app's domain suffix; a null host answers false.
 */
package net.tsz.afinal.db.utils;

/**
 * The app's own hosts.
 */
public class VipDomainHost {

    private static final String APP_DOMAIN = ".example";

    public static boolean isVipHost(String host) {
        return host != null && host.endsWith(APP_DOMAIN);
    }
}
