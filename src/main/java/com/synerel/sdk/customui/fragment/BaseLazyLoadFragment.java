/*
 * Defers a fragment's data loading until its view exists and it is visible in a ViewPager.
 * onLazyLoad then runs once per view lifetime.
 */
package com.synerel.sdk.customui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 实现了Viewpage+Fragment 懒加载
 * 懒加载
 * 思路就是：
 * fragment是否加载了视图。 isPrepared
 * 是否可见。 getUserVisibleHint()
 * 是否已进行数据加载 isLazyLoaded
 * <p>
 * 在onActivityCreated()中
 * 由于视图与fragment都创建好了，所以isPrepared设置为true
 * 现在视图是否可见了呢？是否需要进行数据加载呢？ lazyLoad()函数为由来判断等。
 * <p>
 * 这里以Fragment+Viewpage为例，当其视图都准备好后，如果需要其可见才进行数据加载.
 * 可见就需要通过重写setUserVisibleHint这个函数(可见=true,不可见=false)，在初始化可见的Fragment时，
 * 先是setUserVisibleHint()，然后再onActivityCreated(),我们需要重写
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    /**
     * 视图是否加载完毕
     */
    private boolean isPrepared = false;
    /**
     * 是否加载过
     */
    protected boolean isLazyLoaded = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is marked ready before lazyLoad is called, so a fragment made visible before
        // its view existed loads now.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only a true hint triggers lazyLoad. Once data is loaded, each later true hint calls
            // stopLoad instead of loading again.
            lazyLoad();
        }
    }

    /**
     * 懒加载
     * 在setUserVisibleHint初始Fragment时会调用一次(isPrepared = false;)，在onActivityCreated这里会调用(isPrepared = true;)，在ViewPager滑动， 会在调用setUserVisibleHint一次(isPrepared = true;)
     * 在onDestroyView()视图被销毁时重置isLazyLoaded = false，当下次可见时又会加载数据
     */
    private void lazyLoad() {
        //getUserVisibleHint()：viewpage判断注册的fragment是否是可视的
        //isPrepared：是否已经创建视图
        //!isLazyLoaded：是否未加载数据
        if (getUserVisibleHint() && isPrepared && !this.isLazyLoaded) {
            // showFirstLoading runs before onLazyLoad. isLazyLoaded is set only after onLazyLoad,
            // so it stays false if onLazyLoad throws.
            showFirstLoading();

            onLazyLoad();
            //设置为已加载，下次Fragment屏幕相关时就不在加载了
            isLazyLoaded = true;
        } else if (isLazyLoaded) {
            //已加载过，停止加载
            stopLoad();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags reset together, so after the view is recreated, the next onActivityCreated
        // while visible loads again.
        isLazyLoaded = false;
        isPrepared = false;
    }

    /**
     * 实现真正的加载数据
     */
    protected abstract void onLazyLoad();


    /**
     * 第一次加载的loading
     */
    protected void showFirstLoading() {
    }

    /**
     * 停止加载或刷新
     */
    protected void stopLoad() {
    }
}
