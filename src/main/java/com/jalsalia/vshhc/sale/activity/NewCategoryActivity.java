/*
 * Hosts two fragments in one container, a category list at index 0 and a brand list at index 1,
 * and switches between them with a radio group by hiding and showing rather than replacing.
 * initData builds the array, restores or creates both fragments and adds them hidden, takes the
 * starting tab from the intent, then shows that tab and checks its radio button. The current index
 * also picks the statistics page name. A search entry, shown when the startup config allows it,
 * opens the search screen.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.fragment.BrandFragment;
import com.jalsalia.vshhc.sale.fragment.CategoryFragment;
import com.jalsalia.vshhc.sale.model.HighLightWord;

public class NewCategoryActivity extends BaseActivity implements View.OnClickListener {
    private RadioGroup mGroupCategory;
    static final String KEY_CATEGORY_FRAGMENT = "key_category_fragment";
    static final String KEY_BRAND_FRAGMENT = "key_brand_fragment";

    private Fragment mBrandFragment;
    private Fragment mCategoryFragment;

    public static final int BAR_CATEGORY = 0;
    public static final int BAR_BRAND = 1;

    /**
     * Also serves as the index into mAllFragment, so BAR_CATEGORY 0 and BAR_BRAND 1 must match the
     * order set in initFragment.
     */
    private int mCurrentIndex = BAR_CATEGORY;

    private HighLightWord mKeyword;

    private TextView mSearchTV;

    private Fragment[] mAllFragment;
    /**
     * Keeps the first changeFragment call free of fade animations, and every later switch fades.
     */
    private boolean isFirstAdd = true;

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mGroupCategory = (RadioGroup) findViewById(R.id.radio_group);
        mSearchTV = (TextView) findViewById(R.id.title_search_tv);

        if (StartUpInfoConfiguration.getInstance().isSearchSwitchOn()) {
            mSearchTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        mGroupCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves mCurrentIndex unchanged, and the current tab is shown
                // again.
                switch (checkedId) {
                    case R.id.radio_btn_category:
                        mCurrentIndex = BAR_CATEGORY;
                        break;
                    case R.id.radio_btn_brand:
                        mCurrentIndex = BAR_BRAND;
                        break;
                }
                changeFragment(mCurrentIndex);
            }
        });
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        mSearchTV.setOnClickListener(this);
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    protected String getStatisticsPageName() {
        return (mCurrentIndex == BAR_CATEGORY) ? "quanjufenlei" : "pinpaishaixuan";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAllFragment = new Fragment[2];

        initFragment(savedInstanceState);

        initIntent();

        // Must run after initFragment and initIntent, because it needs the filled array and the
        // index from the intent. For example, PAGE_TYPE 1 shows BrandFragment, hides
        // CategoryFragment and checks radio_btn_brand.
        checkRadioFragment(mCurrentIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving references to the added fragments lets initFragment reuse the restored instances
        // after recreation instead of creating extra ones in the same container.
        if (mBrandFragment != null && mBrandFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_BRAND_FRAGMENT, mBrandFragment);
        }

        if (mCategoryFragment != null && mCategoryFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_CATEGORY_FRAGMENT, mCategoryFragment);
        }
        super.onSaveInstanceState(outState);
    }

    private void checkRadioFragment(int currentIndex) {
        changeFragment(currentIndex);
        switch (currentIndex) {
            case BAR_CATEGORY:
                mGroupCategory.check(R.id.radio_btn_category);
                break;
            case BAR_BRAND:
                mGroupCategory.check(R.id.radio_btn_brand);
                break;
            // An index outside 0 and 1 checks no button, and changeFragment then hides both
            // fragments because no slot matches.
            default:
                break;
        }
    }

    private void initIntent() {
        Intent intent = getIntent();

        if (null != intent.getExtras()) {
            // A missing PAGE_TYPE falls back to 0, the category tab, and with no extras at all the
            // field keeps its default.
            mCurrentIndex = intent.getExtras().getInt(MineController.PAGE_TYPE, 0);
        }
    }

    private void changeFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mAllFragment.length; i++) {
            Fragment fragment = mAllFragment[i];
            if (fragment != null) {
                if (!isFirstAdd) {
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                }

                if (index != i) {
                    transaction.hide(fragment);
                } else {
                    transaction.show(fragment);
                }
            }
        }
        isFirstAdd = false;
        // commitAllowingStateLoss lets a switch go through even after the state has been saved,
        // where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void initFragment(Bundle savedInstanceState) {
        // Restored fragments are looked up by the keys written in onSaveInstanceState, and without
        // a saved reference a new instance is made.
        if (savedInstanceState != null) {
            mBrandFragment = getSupportFragmentManager().getFragment(savedInstanceState, KEY_BRAND_FRAGMENT);
            mCategoryFragment = getSupportFragmentManager().getFragment(savedInstanceState, KEY_CATEGORY_FRAGMENT);
        }

        if (mBrandFragment == null) {
            mBrandFragment = new BrandFragment();
        }

        if (mCategoryFragment == null) {
            mCategoryFragment = new CategoryFragment();
        }

        mAllFragment[0] = mCategoryFragment;
        mAllFragment[1] = mBrandFragment;

        for (int i = 0, size = mAllFragment.length; i < size; i++) {
            Fragment fragment = mAllFragment[i];
            // Only fragments not yet attached are added, each one hidden so that neither shows
            // until changeFragment picks one. These commits are queued ahead of the later
            // show/hide transaction.
            if (!fragment.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.fragment_category, fragment).hide(fragment);
                ft.commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn://返回按钮
                finish();
                break;
            case R.id.title_search_tv:
                Intent intent = new Intent(this, SearchActivity.class);
                // The keyword extra is attached only when one is set.
                if (mKeyword != null) {
                    intent.putExtra("intent_extra_key1", mKeyword);
                }
                startActivity(intent);
                break;
        }
    }
}
