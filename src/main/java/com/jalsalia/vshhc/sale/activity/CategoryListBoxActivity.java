/*
 * Shows a side drawer for filtering a category list by subcategory and size. It needs a
 * CategoryListBoxExtra under "key_intent_data" and finishes at once without one. The drawer opens
 * shortly after each resume, and every close of the drawer finishes the activity. The
 * GoodCategoryListCacheBean from the extra is given to the adapter and changed in place: clear
 * wipes both the pending and the applied selections, and commit copies pending into applied and
 * then broadcasts "SUBCATEGORY_SELECTED_COMPELTE". The clear button is enabled only while checkSub
 * finds a selection, and it is checked again on each "SUBCATEGORY_SELECTED" broadcast.
 */
package com.jalsalia.vshhc.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.model.page.CategoryListBoxExtra;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.widget.boxview.SlideExpandableListAdapter;
import com.jalsalia.vshhc.sale.adapter.CategoryListBoxAdapter;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;

import java.io.Serializable;

public class CategoryListBoxActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener {

    private ListView mListView;
    private CategoryListBoxAdapter mAdapter;

    private DrawerLayout mDrawerLayout;
    private RelativeLayout subcategoryLayout;

    private TextView tvClear;
	/**
	 * Starts as an empty bean and is replaced in initData when the extra carries one.
	 */
	private GoodCategoryListCacheBean goodListCacheBean = new GoodCategoryListCacheBean();

    private CategoryListBoxExtra mExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取相关的"额外"数据
        mExtra = (CategoryListBoxExtra)this.getIntent().getSerializableExtra("key_intent_data");
        // Returning before setContentView leaves every view field null. The finish override guards
        // mDrawerLayout for this reason.
        if (mExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_boxcategory);
        // initView must run first, because initSwipeLayout and initData use the views it looks up.
        initView();
        initSwipeLayout();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen opens the drawer again after 500 ms.
        // The isFinishing check keeps it from opening on a closing activity.
        FlowerApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
            if (!isFinishing())
                mDrawerLayout.openDrawer(subcategoryLayout);
            }
        },500);

    }

    private void initView() {
        mListView = (ListView) this.findViewById(R.id.category_list_show);
        tvClear = (TextView) this.findViewById(R.id.tv_subcategory_clear);
        mDrawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        subcategoryLayout = (RelativeLayout) this.findViewById(R.id.left_drawer);
        this.findViewById(R.id.subcategory_action_bar_cancel).setOnClickListener(this);
        this.findViewById(R.id.tv_subcategory_clear).setOnClickListener(this);
        this.findViewById(R.id.tv_subcategory_ok).setOnClickListener(this);
    }

    private void initSwipeLayout() {
        ViewGroup.LayoutParams params = subcategoryLayout.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Sets the drawer width to the display width minus the value Utils.dip2px returns for 55.
        params.width = AndroidUtils.getDisplayWidth() - Utils.dip2px(FlowerApplication.getAppContext(), 55);
        subcategoryLayout.setLayoutParams(params);
        // Registers this activity so that onDrawerClosed can end it.
        mDrawerLayout.setDrawerListener(this);
    }

    private void initData() {
        if (mExtra == null)
            return;

        // Without a bean no adapter is set, mAdapter stays null and the list is empty. clear
        // checks for that null.
        if (mExtra.goodCategoryListCacheBean != null) {
            this.goodListCacheBean = mExtra.goodCategoryListCacheBean;
			// The adapter gets this same bean instance, so checkSub, clear and commit read and
			// write the same object.
			mAdapter = new CategoryListBoxAdapter(this, goodListCacheBean.boxLists, goodListCacheBean, mListView);
			// Wraps the adapter so rows can expand. The two ids name the expandable part and its
			// toggle inside each row.
			mListView.setAdapter(new SlideExpandableListAdapter(mAdapter, R.id.sub_category_layout,
                    R.id.category_toggel_action));
            mAdapter.setOnItemExpandCollapseListener();
			if (checkSub()) {//已经有选中项
				tvClear.setEnabled(true);
			} else {
				tvClear.setEnabled(false);
			}
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer with its animation; the activity ends later in onDrawerClosed,
        // not here.
        closeDrawerLayout();
    }

    @Override
    public String[] listReceiveActions() {
        // These are the broadcast actions this screen listens for, and onMessageReceive handles
        // the one listed.
        return new String[] { "SUBCATEGORY_SELECTED" };
    }

    @Override
    protected void onMessageReceive(String action, int code, String msg, Serializable object) {
        super.onMessageReceive(action, code, msg, object);
        if ("SUBCATEGORY_SELECTED".equals(action)) {
			if (checkSub()) {
				tvClear.setEnabled(true);
			} else {
				tvClear.setEnabled(false);
			}
		}
		
    }
    
    private boolean checkSub() {
        // Returns true if at least one size is selected or the subcategory name is non-empty. For
        // example, an empty selectedSize with a null name gives false.
        return (goodListCacheBean.selectedSize != null && goodListCacheBean.selectedSize.size() > 0) || !TextUtils.isEmpty(goodListCacheBean.selectedSubcategoryName);
	}

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Cancel, back, commit and a swipe all end up here, so closing the drawer always ends the
        // activity.
        this.finish();
    }

    @Override
    public void finish() {
        if (mDrawerLayout != null) {
            // Hides the whole layout before finishing. The field is null when onCreate returned
            // early.
            mDrawerLayout.setAlpha(0);
        }
        super.finish();
    }

    public void closeDrawerLayout(){
        mDrawerLayout.closeDrawer(subcategoryLayout);
    }

    public void clear() {
        // Resets the pending fields (selectedSubcategoryName, selectedSize, sizeList) and the
        // applied ones (selectName, selectSizeList, nowSizeList). It does not broadcast or close
        // the drawer.
        goodListCacheBean.selectedSubcategoryName = null;
        goodListCacheBean.selectName = null;
        if (goodListCacheBean.selectedSize != null) {
            goodListCacheBean.selectedSize.clear();
        }
        if (goodListCacheBean .sizeList != null) {
            goodListCacheBean .sizeList.clear();
        }
        if (goodListCacheBean .nowSizeList != null) {
            goodListCacheBean .nowSizeList.clear();
        }
        if (goodListCacheBean.selectSizeList != null) {
            goodListCacheBean.selectSizeList.clear();
        }
        if (mAdapter != null) {
            mAdapter.closeBox();
        }
        tvClear.setEnabled(false);
        CpUtils.cpClickScreenClear();
    }

    public void commit() {
        // The drawer only starts closing here; the copies below finish before onDrawerClosed can
        // run.
        closeDrawerLayout();
        goodListCacheBean .selectName = goodListCacheBean.selectedSubcategoryName;
        // The applied lists are cleared and refilled in place rather than replaced, and each is
        // skipped when it is null.
        if (goodListCacheBean.selectSizeList != null) {
            goodListCacheBean.selectSizeList.clear();
            goodListCacheBean.selectSizeList.addAll(goodListCacheBean.selectedSize);
        }
        if (goodListCacheBean .nowSizeList != null) {
            goodListCacheBean .nowSizeList.clear();
            goodListCacheBean .nowSizeList.addAll(goodListCacheBean .sizeList);
        }
        // The broadcast carries no payload; receivers get the result from the bean.
        LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED_COMPELTE");
        CpUtils.cpClickScreenConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subcategory_action_bar_cancel:
                closeDrawerLayout();
                break;
            case R.id.tv_subcategory_clear:
                clear();
                break;
            case R.id.tv_subcategory_ok:
                commit();
                break;
            default:
                break;
        }
    }
}
