/*
 * Process-wide cache holding one lazily created Engine per Platform. build dispatches on the
 * platform to a create method. That method looks in the map and, on first use, constructs and
 * stores the engine, so later calls for the same platform return the same instance. A null
 * platform skips every branch and yields null.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;

import java.util.HashMap;

public class SDKSharerFactory {
    private final HashMap<Platform, Engine> mPlatformEngines;

    /**
     * Created when the class loads; the static build method is the only way to reach it.
     */
    private static SDKSharerFactory sSDKSharerFactory = new SDKSharerFactory();

    private SDKSharerFactory() {
        mPlatformEngines = new HashMap<Platform, Engine>();
    }

    public enum Platform {
        Weixin, QQ, WeixinMini
    }

    public static Engine build(Context context, Platform platform) {

        if (platform == Platform.Weixin) {
            return sSDKSharerFactory.createWXEngine(context);
        } else if (platform == Platform.QQ) {
            return sSDKSharerFactory.createQQEngine(context);
        } else if (platform == Platform.WeixinMini) {
            return sSDKSharerFactory.createWXMiniEngine(context);
        }

        return null;
    }

    private Engine createWXEngine(Context context) {
        Engine sharer = mPlatformEngines.get(Platform.Weixin);

        if (null == sharer) {
            sharer = new WXEngine();
            mPlatformEngines.put(Platform.Weixin, sharer);
        }

        return sharer;
    }

    private Engine createQQEngine(Context context) {
        Engine sharer = mPlatformEngines.get(Platform.QQ);
        if (null == sharer) {
            sharer = new QQEngine();
            mPlatformEngines.put(Platform.QQ, sharer);
        }

        return sharer;
    }

    /**
     * WXMiniEngine is constructed with the context of the first call only; contexts passed on
     * later calls never reach it because the cached instance is returned.
     */
    private Engine createWXMiniEngine(Context context) {
        Engine sharer = mPlatformEngines.get(Platform.WeixinMini);
        if (null == sharer) {
            sharer = new WXMiniEngine(context);
            mPlatformEngines.put(Platform.WeixinMini, sharer);
        }

        return sharer;
    }
}
