/*
 * Abstract BaseFragment subclass that requires every concrete subclass to implement
 * destroyFragment().
 */
package com.jalsalia.vshhc.sale.fragment;

import com.synerel.sdk.customui.fragment.BaseFragment;

public abstract class BaseProductFragment extends BaseFragment {

    public abstract void destroyFragment();
}
