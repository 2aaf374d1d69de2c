/*
 * Abstract subclass of BaseFragment that declares no members of its own.
 */
package com.jalsalia.vshhc.sale.fragment;

import com.synerel.sdk.customui.fragment.BaseFragment;

public abstract class BaseCategoryProductListFragment extends BaseFragment {

}
