/*
 * Reads res/xml/config.xml once into two static tables: plugin service names mapped to class
 * names, and white-list hosts with a subdomains flag. isUrlWhiteListed matches a URL's host
 * against the list, and getPluginClass looks up a service. Every method is synchronized on the
 * class, and addPlugin and addWhiteListEntry can add entries alongside the file.
 */
package com.synerel.sdk.cordova3.tencent;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plugins (features) and the origins a page may reach, read from res/xml/config.xml.
 */
public class Config {
    /**
     * LinkedHashMap keeps entries in the file's order; a later entry for the same service replaces
     * the earlier class.
     */
    private static final Map<String, String> plugins = new LinkedHashMap<>();
    private static final List<String[]> whiteList = new ArrayList<>();
    /**
     * Set only after the resource is found, so a missing config.xml lets a later init try again,
     * while a parse failure does not.
     */
    private static boolean parsed;

    public static synchronized void init(Activity action) {
        if (parsed || action == null) {
            return;
        }
        // getIdentifier returns 0 when the app has no xml resource named config.
        int id = action.getResources().getIdentifier("config", "xml", action.getPackageName());
        if (id == 0) {
            return;
        }
        parsed = true;
        XmlResourceParser xml = action.getResources().getXml(id);
        try {
            // Name of the open feature element: a param counts only inside a feature, and the
            // feature's end tag clears it.
            String service = null;
            int event = xml.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = xml.getName();
                    if ("feature".equals(name)) {
                        service = xml.getAttributeValue(null, "name");
                    } else if ("param".equals(name) && service != null
                            && "android-package".equals(xml.getAttributeValue(null, "name"))) {
                        // For example, a feature named base holding param android-package with
                        // value a.b.BasePlugin maps "base" to "a.b.BasePlugin".
                        plugins.put(service, xml.getAttributeValue(null, "value"));
                    } else if ("access".equals(name)) {
                        String origin = xml.getAttributeValue(null, "origin");
                        if (origin != null) {
                            // Subdomains are allowed only when the attribute is exactly "true".
                            addWhiteListEntry(origin, "true".equals(xml.getAttributeValue(null, "subdomains")));
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "feature".equals(xml.getName())) {
                    service = null;
                }
                event = xml.next();
            }
        } catch (Exception e) {
            // On a parse error the entries read so far stay, and parsed stays true.
            e.printStackTrace();
        } finally {
            xml.close();
        }
    }

    /** "*" lets every origin through; otherwise the host must match, or end with it when subdomains is set. */
    public static synchronized void addWhiteListEntry(String origin, boolean subdomains) {
        if (origin == null) {
            return;
        }
        String host = origin;
        if (origin.contains("://")) {
            host = Uri.parse(origin).getHost();
        }
        if (host != null) {
            // The flag is stored as text and read back with parseBoolean.
            whiteList.add(new String[]{host, String.valueOf(subdomains)});
        }
    }

    public static synchronized boolean isUrlWhiteListed(String url) {
        String host = Uri.parse(url).getHost();
        // URLs with no host, such as file or data URLs, never match.
        if (host == null) {
            return false;
        }
        for (String[] entry : whiteList) {
            // For example, entry example.com with subdomains true matches m.example.com but not
            // badexample.com, since the suffix includes the dot.
            if ("*".equals(entry[0]) || host.equals(entry[0])
                    || (Boolean.parseBoolean(entry[1]) && host.endsWith("." + entry[0]))) {
                return true;
            }
        }
        return false;
    }

    /** The plugin class registered for a service, or null. */
    public static synchronized String getPluginClass(String service) {
        return plugins.get(service);
    }

    /**
     * Replaces any class already registered for the service.
     */
    public static synchronized void addPlugin(String service, String className) {
        plugins.put(service, className);
    }
}
