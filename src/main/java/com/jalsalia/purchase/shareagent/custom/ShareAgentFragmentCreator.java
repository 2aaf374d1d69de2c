/*
 * Builds the share fragments for an SDK fragment type through a replaceable static creator.
 * getFragment asks the current creator first. When that creator returns null, it falls back to the
 * built-in instance, so a custom creator only has to handle the types it wants to override.
 */
package com.jalsalia.purchase.shareagent.custom;

import androidx.fragment.app.Fragment;

import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.jalsalia.purchase.shareagent.ui.fragment.ShareAgentFragment;
import com.jalsalia.purchase.shareagent.ui.fragment.ShareFastOrdersAgentFragment;

/**
 * 创建Fragment类
 */
public class ShareAgentFragmentCreator implements ISDKFragmentCreator {
    private static ISDKFragmentCreator defaultFragmentCreator = new ShareAgentFragmentCreator();
    /**
     * This starts as the default instance, and setFragmentCreator ignores null, so the field is
     * never null.
     */
    private static ISDKFragmentCreator iSDKFragmentCreator = defaultFragmentCreator;


    @Override
    public Fragment creatorFragment(SDKFragmentType tv) {

        switch (tv) {
            case SDK_Share_Fragment:
                return new ShareAgentFragment();
            case SDK_Share_FastOrder_Fragment:
                return  new ShareFastOrdersAgentFragment();
        }

        // Any other type gives null here. If both the current creator and the default give null,
        // getFragment returns that null to its caller.
        return null;
    }

    /**
     * 获取Fragment的生成类
     *
     * @return 返回Fragment生成类
     */
    public final static ISDKFragmentCreator getFragmentCreator() {
        return iSDKFragmentCreator;
    }

    /**
     * 设置Fragment创建类
     *
     * @param creator 传入要创建的Fragment的实例对象
     */
    public static void setFragmentCreator(ISDKFragmentCreator creator) {
        if (creator == null) {
            return;
        }

        iSDKFragmentCreator = creator;
    }

    /**
     * 获取分销的Fragment
     *
     * @param type 分销Fragment的类型
     * @return 返回Fragment根据Fragment的类型
     */
    public static Fragment getFragment(SDKFragmentType type) {
        Fragment fragment = null;
        if (iSDKFragmentCreator != null) {
            fragment = iSDKFragmentCreator.creatorFragment(type);
            if (fragment == null) {
                fragment = defaultFragmentCreator.creatorFragment(type);
            }
        }

        return fragment;
    }

}
