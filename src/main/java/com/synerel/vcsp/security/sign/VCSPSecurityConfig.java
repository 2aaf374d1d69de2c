/*
 * Produces request signatures and encrypted strings by calling, through reflection, the gs and es
 * methods of a KeyInfo class loaded by name. getMapParamsSign chooses the secret, while
 * getSignHash and encodeStr wrap the reflective calls. The class, its instance and both Method
 * handles are created lazily and then shared in static fields. Errors come back as return values
 * rather than exceptions: the private helpers return text describing the failure, and the public
 * wrappers return a fixed error string or null.
 */
package com.synerel.vcsp.security.sign;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VCSPSecurityConfig {
    /**
     * Scans the map for a user_token key. The token secret from VCSPCommonsConfig replaces apiKey
     * only when user_token has a non-empty value and apiKey is empty. For example,
     * {user_token=abc} with an empty apiKey signs with the token secret, while {user_token=} keeps
     * the empty apiKey. A null map returns null without signing.
     */
    public static String getMapParamsSign(Context context, TreeMap<String, String> mapParams, String apiKey, boolean isVcspOuser) {//apikey不传的话，取key配置
        String result = null;
        if (mapParams != null) {
            boolean usertoken = false;
            Set<Map.Entry<String, String>> set = mapParams.entrySet();
            if (set != null) {
                Iterator<Map.Entry<String, String>> iterator = set.iterator();
                while (iterator != null && iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (entry != null && entry.getKey() != null && "user_token".equals(entry.getKey())) {
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            usertoken = true;
                        }
                        // Stops at the first user_token key whatever its value, since a map holds
                        // each key only once.
                        break;
                    }
                }
            }
            if (usertoken) {
                apiKey = TextUtils.isEmpty(apiKey) ? VCSPCommonsConfig.getTokenSecret() : apiKey;
            }
            result = VCSPSecurityConfig.getSignHash(context, mapParams, apiKey, isVcspOuser);
        }
        return result;
    }

    public static String getSignHash(Context context, Map<String, String> mapParams, String secret, boolean isVcspOuser) {
        try {
            return gs(context.getApplicationContext(), mapParams, secret, isVcspOuser);
        } catch (Throwable e) {
            VCSPMyLog.error(clazz, e);
            return "error! params invalid";
        }
    }

    public static String encodeStr(Context context, String content, int userType) {
        try {
            VCSPMyLog.info(VCSPSecurityConfig.class, "VCSPSecurityConfig encodeStr");
            // key and iv are passed as null, so es receives only the content and userType.
            return es(context.getApplicationContext(), content, null, null, userType);
        } catch (Throwable e) {
            VCSPMyLog.error(VCSPSecurityConfig.class, e);
            return null;
        }
    }

    private static Class<?> clazz;

    private static Object object;

    private static Method gsMethod;

    private static Method esMethod;

    private static Object lock = new Object();

    /**
     * Runs only inside the lock. If loading or instantiation fails, the null field makes the next
     * gs or es call try again.
     */
    private static void initInstance() {
        if (clazz == null || object == null) {
            try {
                clazz = Class.forName("com.synerel.vcsp.KeyInfo");
                object = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String gs(Context context, Map<String, String> params, String secret, boolean isVcspOuser) {
        try {
            // The unsynchronised check lets calls skip the lock once both fields are set;
            // initInstance checks again inside it.
            if (clazz == null || object == null) {
                synchronized (lock) {
                    initInstance();
                }
            }

            if (gsMethod == null) {
                // Looked up once and reused; the parameter types must match KeyInfo.gs exactly.
                gsMethod = clazz.getMethod("gs", Context.class, Map.class, String.class, boolean.class);
            }

            return (String) gsMethod.invoke(object, context, params, secret, isVcspOuser);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is returned in place of a signature, so callers get a string
            // either way and must not treat every result as a valid hash.
            return "Exception gs: " + e.getMessage();
        } catch (Throwable t) {
            t.printStackTrace();
            return "Throwable gs: " + t.getMessage();
        }
    }

    private static String es(Context context, String content, String key, String iv, int userType) {
        try {
            if (clazz == null || object == null) {
                synchronized (lock) {
                    initInstance();
                }
            }

            if (esMethod == null) {
                esMethod = clazz.getMethod("es", Context.class, String.class, String.class, String.class, int.class);
            }

            return (String) esMethod.invoke(object, context, content, key, iv, userType);
        } catch (Exception e) {
            e.printStackTrace();
            return "Exception es: " + e.getMessage();
        } catch (Throwable t) {
            t.printStackTrace();
            return "Throwable es: " + t.getMessage();
        }
    }
}
