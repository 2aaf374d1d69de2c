/*
 * Null-tolerant equality and hashing, plus null checks.
 */
package com.synerel.sdk.base.utils;

import java.util.Arrays;

public class ObjectUtils {

    public static boolean equals(Object a, Object b) {
        // The identity test makes two nulls equal; a null a equals nothing else.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // Hashes the varargs by content, so equal values in the same order hash alike.
        return Arrays.hashCode(values);
    }

    public static boolean checkNull(Object object) {
        return object == null;
    }

    public static void checkNullAndThrow(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
