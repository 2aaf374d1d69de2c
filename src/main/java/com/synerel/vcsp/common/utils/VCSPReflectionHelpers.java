/*
 * loadClass turns a ClassNotFoundException into null so callers can test for an optional class.
 * callStaticMethod looks up a static method by exact parameter types and invokes it, and any
 * failure comes back wrapped in a RuntimeException. ClassParameter pairs each argument with its
 * declared type, because the value alone can't give the type of a null or primitive parameter.
 */
package com.synerel.vcsp.common.utils;

import java.lang.reflect.Method;

/**
 * Reflection helpers for optional SDK classes: a class that isn't there loads as null.
 */
public class VCSPReflectionHelpers {

    public static Class<?> loadClass(ClassLoader classLoader, String fullyQualifiedClassName) {
        try {
            return classLoader.loadClass(fullyQualifiedClassName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Object callStaticMethod(Class<?> clazz, String methodName, ClassParameter... classParameters) {
        // The types and values go into parallel arrays in argument order, so from(int.class, 3)
        // becomes types[0] = int.class and values[0] = 3.
        Class<?>[] types = new Class<?>[classParameters.length];
        Object[] values = new Object[classParameters.length];
        for (int i = 0; i < classParameters.length; i++) {
            types[i] = classParameters[i].clazz;
            values[i] = classParameters[i].val;
        }
        try {
            // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones,
            // and setAccessible allows private ones; a null receiver works only for a static
            // method.
            Method method = clazz.getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(null, values);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class ClassParameter {
        public final Class<?> clazz;
        public final Object val;

        public ClassParameter(Class<?> clazz, Object val) {
            this.clazz = clazz;
            this.val = val;
        }

        public static ClassParameter from(Class<?> clazz, Object val) {
            return new ClassParameter(clazz, val);
        }
    }
}
