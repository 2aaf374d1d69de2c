/*
 * Supplies the point module's fragments through a replaceable static factory. getFragment asks the
 * injected creator first and falls back to the built-in one, which knows only
 * SDK_PointMainFragment. Until setFragmentCreator is called, both static fields refer to the same
 * default instance. getSource only relays a base configuration constant.
 */
package com.synerel.sdk.point.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.point.ui.fragment.PointEntryFragment;

/**
 * Fragment构造器
 *
 */
public class FragmentCreator implements ISDKFragmentCreator {
    /**
     * Fragment创建工厂的默认实现
     */
    private static ISDKFragmentCreator defaultFragmentCreator = new FragmentCreator();

    /**
     * 用户通过setFragmentCreator注入进来的Fragment工厂
     */
    private static ISDKFragmentCreator iSDKFragmentCreator = defaultFragmentCreator;

    @Override
    public Fragment creatorFragment(SDKFragmentType type) {
        switch (type) {
            case SDK_PointMainFragment: {
                return new PointEntryFragment();
            }
            default: {
                // Any other type yields null, and getFragment passes that null back to its caller.
                return null;
            }

        }
    }

    /**
     * 获取当前对象
     *
     * @return FragmentCreator
     */
    public final static ISDKFragmentCreator getFragmentCreator() {
        return iSDKFragmentCreator;
    }

    /**
     * 在默认Fragment创建工厂的基础上注入进来对象，返回Fragment时先从该工厂创建，不成功再从默认Fragment创建工厂生产Fragment
     *
     * @param custom 用户实现了ISDKFragmentCreator接口的实例
     */
    public static void setFragmentCreator(
            ISDKFragmentCreator custom) {
        // A null argument is ignored, so the current creator stays in place and getFragment never
        // sees a null injected creator.
        if (custom == null) {
            return;
        }

        iSDKFragmentCreator = custom;
    }

    /**
     * 生产SDK中定义的Fragment
     *
     * @param type Fragment类型
     * @return Fragment
     */
    public static Fragment getFragment(SDKFragmentType type) {
        Fragment fragment = null;

        if (iSDKFragmentCreator != null) {
            fragment = iSDKFragmentCreator.creatorFragment(type);

            // If a custom creator returns null for SDK_PointMainFragment, the default creator
            // builds a PointEntryFragment instead.
            if (fragment == null) {
                fragment = defaultFragmentCreator.creatorFragment(type);
            }
        }

        return fragment;
    }

    /**
     * 获取source码
     *
     * @return String
     */
    public static String getSource() {
        return BaseConfig.SOURCE;
    }
}
