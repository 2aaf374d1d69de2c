package com.synerel.sdk.arouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 封装类
 */
public class ARouterManager {

    private static final ARouterManager INSTANCE = new ARouterManager();

    /**
     * Every method delegates to ARouter.getInstance(), so ARouter must be initialised before any
     * of them is used.
     */
    private ARouterManager() {
        // 私有构造器
    }

    public static ARouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Inject a instance.In most case, field or method annotation by @Autowired alone.
     * 参照 {@link ARouter#inject(Object)} 接口声明
     *
     * @param thiz Instance
     */
    public void inject(Object thiz) {
        // Fills the fields of thiz that are annotated with @Autowired from the current route's
        // extras.
        ARouter.getInstance().inject(thiz);
    }


    /**
     * Build postcard by path and default group
     * 参照 {@link ARouter#build(String)} 接口声明
     *
     * @param path Where you go.
     */
    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Build postcard by path and group
     * 参照 {@link ARouter#build(String, String)} 接口声明
     *
     * @param path  Where you go.
     * @param group The group of route.
     */
    @Deprecated
    public Postcard build(String path, String group) {
        // Deprecated because ARouter takes the default group from the first path segment, so
        // build(path) is enough.
        return ARouter.getInstance().build(path, group);
    }

    /**
     * Build postcard by uri
     * 参照 {@link ARouter#build(Uri)} 接口声明
     *
     * @param url Where you go.
     */
    public Postcard build(Uri url) {
        return ARouter.getInstance().build(url);
    }


    /**
     * Navigation to the route with navigation.
     * 参照 {@link ARouter#navigation(Class)} 接口声明
     *
     * @param service Interface of service which request to impl.
     * @param <T>     Return the service.
     */
    public <T> T navigation(Class<? extends T> service) {
        // Returns the registered provider for service, or null when none is found.
        return ARouter.getInstance().navigation(service);
    }


    /**
     * Navigation to the route with navigation
     * 参照 {@link ARouter#navigation(Context, Postcard, int, NavigationCallback)} 接口声明
     *
     * @param mContext     Context
     * @param postcard     Route metas
     * @param requestCode  RequestCode
     * @param callback     cb
     */
    public Object navigation(Context mContext, Postcard postcard, int requestCode, NavigationCallback callback) {
        // A non-negative requestCode with an Activity context starts the target for a result;
        // callback reports found, lost, arrived or interrupted.
        return ARouter.getInstance().navigation(mContext, postcard, requestCode, callback);
    }
}
