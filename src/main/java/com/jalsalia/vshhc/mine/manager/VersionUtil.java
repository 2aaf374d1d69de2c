/*
 * Compares two dotted numeric version strings component by component and reports which one is
 * higher as a sign code.
 */
package com.jalsalia.vshhc.mine.manager;

public class VersionUtil {

    /**
     * Returns -1 when version1 is higher, 1 when version2 is higher, 0 when equal, and -2 when
     * either trimmed string is not digits joined by single dots; for example ("2.10", "2.9") gives
     * -1 because 10 > 9 numerically.
     */
    public static int compareVersions(String version1, String version2) {
        String trim = version1.trim();
        String trim2 = version2.trim();
        if (!trim.matches("[0-9]+(\\.[0-9]+)*") || !trim2.matches("[0-9]+(\\.[0-9]+)*")) {
            return -2;
        }

        String[] arr1 = trim.split("\\.");
        String[] arr2 = trim2.split("\\.");
        int len1 = arr1.length;
        int len2 = arr2.length;
        for (int i = 0, maxLen = (len1 > len2 ? len1 : len2); i < maxLen; i++) {
            // Once past the end of the shorter array, only a nonzero trailing component decides:
            // "1.2.0" against "1.2" gives 0, and "1.2.1" against "1.2" gives -1.
            if ((i >= len1) || (i >= len2)) {
                if (len1 > len2) {
                    int v = 0;
                    for (; i < len1; i++) {
                        if (Integer.parseInt(arr1[i]) > 0) {
                            v = -1;
                        }
                    }
                    return v;
                } else if (len1 < len2) {
                    int v = 0;
                    for (; i < len2; i++) {
                        if (Integer.parseInt(arr2[i]) > 0) {
                            v = 1;
                        }
                    }
                    return v;
                }
            } else {
                // Each component is parsed as an int, so "01" equals "1", and a component beyond
                // int range makes parseInt throw NumberFormatException.
                int v1 = Integer.parseInt(arr1[i]);
                int v2 = Integer.parseInt(arr2[i]);
                if (v1 > v2) {
                    return -1;
                } else if (v1 < v2) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
