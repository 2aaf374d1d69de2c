/*
 * Hosts two child fragments, a category list and a brand list, in two containers and switches tabs
 * by toggling their visibility rather than replacing fragments. mCurrentIndex (0 category, 1
 * brand) drives the tab styling, the statistics page name and the CpPageV2 returned. initData
 * restores the children from saved state or creates them, adds any not yet added, and shows the
 * current tab. onSaveInstanceState stores the children under the two keys so a recreated instance
 * reuses them. mCurrentIndex is not saved, so a recreated instance starts on the category tab.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.fragment.BrandFragment;
import com.jalsalia.vshhc.sale.fragment.CategoryFragment;

public class NewCategoryFragment extends BaseFragment {
    /**
     * Bundle keys under which the child fragments are saved and restored.
     */
    final static String KEY_BRAND_FRAGMENT = "key_brand_fragment";
    final static String KEY_CATEGORY_FRAGMENT = "key_category_fragment";
    public static final String TAG = "CategoryTag";

    View btnBrand;
    View btnCategory;
    View mViewBrand;
    View mViewCategory;
    View brandLine;
    View categoryLine;

    public static final int BAR_CATEGORY = 0;
    public static final int BAR_BRAND = 1;
    /**
     * Makes only the first brand-tab click of this instance upload the brand page event.
     */
    boolean hasUploadBrandCpPage = false;
    private int mCurrentIndex = 0;

    private boolean isFirstAdd = true;
    private Fragment mBrandFragment;
    private Fragment mCategoryFragment;

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initView(View rootView) {
        findView(getRootView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated in onResume and onTabChange so the setting is applied again each time this tab
        // comes back.
        setFullScreen(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // Children are added before the first tab is shown.
        initFragment(savedInstanceState);
        checkRadioFragment(mCurrentIndex);
    }

    @Override
    public String getTabName() {
        return "category";
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected String getStatisticsPageName() {
        // Any index other than 0 reports the brand page name.
        if (mCurrentIndex == 0) {
            return "quanjufenlei";
        } else {
            return "pinpaishaixuan";
        }
    }

    private void checkRadioFragment(int checkType) {
        changeFragment(checkType);
    }

    /**
     * Any non-zero value means brand. This method does not touch mCurrentIndex, so callers must
     * set it themselves.
     */
    private void changeFragment(int checkType) {
        if (checkType == 0) {
            btnCategory.setSelected(true);
            btnBrand.setSelected(false);
            // INVISIBLE keeps the underline's space, so switching tabs does not shift the tab row.
            brandLine.setVisibility(View.INVISIBLE);
            categoryLine.setVisibility(View.VISIBLE);
            mViewCategory.setVisibility(View.VISIBLE);
            mViewBrand.setVisibility(View.GONE);
        } else {
            mViewCategory.setVisibility(View.GONE);
            mViewBrand.setVisibility(View.VISIBLE);
            btnCategory.setSelected(false);
            btnBrand.setSelected(true);
            brandLine.setVisibility(View.VISIBLE);
            categoryLine.setVisibility(View.INVISIBLE);
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        // Fragments saved by putFragment in onSaveInstanceState come back here; a missing key
        // leaves the field null so a new one is created below.
        if (savedInstanceState != null) {
            mBrandFragment = getActivity().getSupportFragmentManager().getFragment(savedInstanceState, KEY_BRAND_FRAGMENT);
            mCategoryFragment = getActivity().getSupportFragmentManager().getFragment(savedInstanceState, KEY_CATEGORY_FRAGMENT);
        }
        if (mBrandFragment == null) {
            mBrandFragment = new BrandFragment();
        }

        if (mCategoryFragment == null) {
            mCategoryFragment = new CategoryFragment();
        }

        // The isAdded checks stop a restored child from being added twice; each add uses its own
        // transaction.
        if (!mCategoryFragment.isAdded()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_category, mCategoryFragment);
            transaction.commit();
        }

        if (!mBrandFragment.isAdded()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_brand, mBrandFragment);
            transaction.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments still added are saved, because putFragment needs a fragment that the
        // manager holds.
        if (mBrandFragment != null && mBrandFragment.isAdded()) {
            getActivity().getSupportFragmentManager().putFragment(outState, KEY_BRAND_FRAGMENT, mBrandFragment);
        }
        if (mCategoryFragment != null && mCategoryFragment.isAdded()) {
            getActivity().getSupportFragmentManager().putFragment(outState, KEY_CATEGORY_FRAGMENT, mCategoryFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setFullScreen(false);
    }

    @Override
    public void onTabChange() {
        super.onTabChange();
        setFullScreen(false);
    }

    public void showBackButton(boolean show) {

    }

    @Override
    public CpPageV2 getCpPage() {
        // Index 0 maps to the category page; any other value maps to brand.
        CpPageV2 page = mCurrentIndex == 0? CpPageV2.home_tab_category: CpPageV2.home_tab_brand;
        return page;
    }

    private void findView(View root) {
        mViewBrand = root.findViewById(R.id.fragment_brand);
        mViewCategory = root.findViewById(R.id.fragment_category);
        btnCategory = root.findViewById(R.id.btn_tab_category);
        categoryLine = root.findViewById(R.id.btn_tab_category_select);
        btnBrand = root.findViewById(R.id.btn_tab_brand);
        brandLine = root.findViewById(R.id.btn_tab_brand_select);

        root.findViewById(R.id.btn_tab_category).setOnClickListener(v -> onClickCategory());
        root.findViewById(R.id.btn_tab_brand).setOnClickListener(v -> onClickBrand());
    }

    void onClickCategory() {
        mCurrentIndex = BAR_CATEGORY;
        changeFragment(BAR_CATEGORY);
    }

    void onClickBrand() {
        mCurrentIndex = BAR_BRAND;
        changeFragment(BAR_BRAND);

        // The flag is set after the first upload, so later brand clicks send nothing.
        if (!hasUploadBrandCpPage){
            StatisticsV2.getInstance().uploadCpPageV2(CpPageV2.home_tab_brand,null);
            hasUploadBrandCpPage = true;
        }
    }
}
