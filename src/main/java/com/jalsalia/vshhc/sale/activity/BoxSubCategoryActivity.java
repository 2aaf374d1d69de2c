/*
 * Shows a size filter for one category in a left-side drawer over the calling screen, and hands
 * the chosen sizes and stock flag back as the activity result. The intent extra supplies the
 * category, any sizes already chosen and the stock flag. The server's size list fills the grid
 * behind an "all" entry. The grid's adapter is given mSeletectedList, which is the same list that
 * the clear button reads and that commit returns. Nearly every way out ends in finish: cancel and
 * back close the drawer, a closed drawer finishes, and a drawer left mostly shut after a drag
 * finishes too.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.model.page.BoxSubCategoryExtra;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.widget.HeaderGridView;
import com.jalsalia.vshhc.sale.adapter.BoxSubCategorySizeAdapter;
import com.jalsalia.vshhc.sale.model.request.V2CategorySizeParam;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResponse;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxSubCategoryActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener {

    //一级分类的名字
    private String mCategoryOneName;
    /**
     * Category whose id is sent to the size request; without it the screen finishes at once in
     * initData.
     */
    private CategoryListModel mCategoryListModel;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout subcategoryLayout;
    /**
     * Holds the sizes the user has chosen. It is seeded from the intent, emptied by clear and
     * returned by commit.
     */
    private final List<V2CategorySize> mSeletectedList = new ArrayList<V2CategorySize>();

    private TextView tvClear;
    /**
     * Grid data: mAllItem first, then the sizes from the server. It stays empty until a request
     * succeeds.
     */
    private final List<V2CategorySize> mSizeList = new ArrayList<V2CategorySize>();
    private final V2CategorySize mAllItem = V2CategorySize.ALL;
    private BoxSubCategorySizeAdapter adapter;
    private HeaderGridView mGridView;
    private boolean mHasStock;

    /**
     * Last drawer slide offset, from 0 (shut) to 1 (open); -1 means no slide has been reported
     * yet.
     */
    private float mSlideOffset = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_subcategory);

        initView();
        initSwipeLayout();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //延迟打开抽屉，页面已finish时不再打开
        FlowerApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    //the activity is finishing!
                } else {
                    mDrawerLayout.openDrawer(subcategoryLayout);
                }
            }
        }, 500);
    }

    private void initView() {
        mGridView = (HeaderGridView) findViewById(R.id.gv_size);
        tvClear = (TextView) findViewById(R.id.tv_subcategory_clear);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        subcategoryLayout = (RelativeLayout) findViewById(R.id.left_drawer);

        // Fits four columns into the width left after a 65dp margin, using integer division: on a
        // 1080px screen at density 3 that is (1080 - 195) / 4 = 221px.
        int columnWidth = (AndroidUtils.getDisplayWidth() - Utils.dp2px(FlowerApplication.getAppContext(), 65)) / 4;
        mGridView.setColumnWidth(columnWidth);

        findViewById(R.id.subcategory_action_bar_cancel).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_clear).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_ok).setOnClickListener(this);
    }

    private void initSwipeLayout() {
        ViewGroup.LayoutParams swipeParams = subcategoryLayout.getLayoutParams();
        if (swipeParams == null) {
            swipeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Makes the drawer the screen width less 55dp, for example 1080 - 165 = 915px at density
        // 3.
        swipeParams.width = AndroidUtils.getDisplayWidth() - Utils.dp2px(FlowerApplication.getAppContext(), 55);
        subcategoryLayout.setLayoutParams(swipeParams);

        // This activity listens to the drawer so that it can finish when the drawer is closed or
        // dragged shut.
        mDrawerLayout.setDrawerListener(this);
    }

    private void initData() {
        BoxSubCategoryExtra extra = (BoxSubCategoryExtra) getIntent().getSerializableExtra("key_intent_data");
        List<V2CategorySize> selectedList = null;
        if (extra != null) {
            mCategoryOneName = extra.categoryOneName;
            mCategoryListModel = extra.categoryListModel;
            mHasStock = extra.hasStock;
            selectedList = extra.selectedSizes;
        }

        // This also covers a missing extra, because the model then stays null.
        if (mCategoryListModel == null) {
            finish();
            return;
        }


        if (selectedList != null) {
            mSeletectedList.addAll(selectedList);
        }
        // Clear is enabled only while at least one size is selected.
        tvClear.setEnabled(!mSeletectedList.isEmpty());

        adapter = new BoxSubCategorySizeAdapter(this, mSizeList, mSeletectedList, true);
        mGridView.setAdapter(adapter);
        hasStock(mHasStock);
        // Starts the size request. Until it returns, the grid shows the empty mSizeList.
        requestSize(mCategoryListModel.categoryId);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly: it closes the drawer, and onDrawerClosed then finishes,
        // so the exit is animated.
        closeDrawerLayout();
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{"BOX_SUBCATEGORY_SELECTED"};
    }

    @Override
    protected void onMessageReceive(String action, int code, String desc, Serializable data) {
        super.onMessageReceive(action, code, desc, data);
        // A size was toggled somewhere else; the shared list already holds the change, so only the
        // clear button's state is recomputed.
        if ("BOX_SUBCATEGORY_SELECTED".equals(action)) {
            tvClear.setEnabled(!mSeletectedList.isEmpty());
        }
    }

    @Override
    public void onDrawerSlide(View v, float offset) {
        mSlideOffset = offset;
    }

    @Override
    public void onDrawerOpened(View v) {
    }

    @Override
    public void onDrawerClosed(View v) {
        // closeDrawer from cancel or back ends up here, and so do the paths that have already
        // finished, hence the isFinishing guard.
        if (isFinishing()) {
            //the activity is finishing!
        } else {
            finish();
        }
    }

    @Override
    public void onDrawerStateChanged(int state) {
        /**
         * onDrawerSlide至少要在用户松手的时候才触发finish
         */
        if (state == DrawerLayout.STATE_IDLE) {
            // Runs once a drag settles. If the offset is below 0.2, for example released at 0.15,
            // the drawer is treated as dismissed and the screen finishes. At -1 no slide has
            // happened yet, so it does not finish.
            if (mSlideOffset != -1 && mSlideOffset < 0.2f) {
                if (isFinishing()) {
                    //the activity is finishing!
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void finish() {
        //finish时立即隐藏背景
        mDrawerLayout.setAlpha(0);
        super.finish();
        overridePendingTransition(0, R.animator.activity_out_display);
    }

    private void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(subcategoryLayout);
    }

    private void clear() {
        // The adapter is notified only when the list actually changed; clearing also resets the
        // stock flag and disables clear.
        if (mSeletectedList.size() > 0) {
            mSeletectedList.clear();
            adapter.notifyDataSetChanged();
        }
        mHasStock = false;
        hasStock(false);
        tvClear.setEnabled(!mSeletectedList.isEmpty());
    }

    private void commit() {
        Intent data = new Intent();
        // Key "key_intent_data" carries the selected sizes and "key_intent_data1" the stock flag.
        // The ArrayList is serializable, which is what makes the cast valid.
        data.putExtra("key_intent_data", (Serializable) mSeletectedList);
        data.putExtra("key_intent_data1", mHasStock);
        setResult(RESULT_OK, data);
        finish();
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
                // The tracking event fires after commit has already called finish.
                CpEvent.trig(CpBaseDefine.EVENT_FENLEILIEBIAO_SHAIXUANQUEDING);
                break;
            case R.id.iv_has_stock:
            {
                mHasStock = !mHasStock;
                hasStock(mHasStock);
            }
            break;
        }
    }

    private void requestSize(String cateIdThree) {
        V2CategorySizeParam param = new V2CategorySizeParam();
        param.cateIdThree = cateIdThree;

        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/search/size/v1", param, V2SubCategorySizeResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                V2SubCategorySizeResponse response = (V2SubCategorySizeResponse) result;
                // A null response or a null list keeps the current grid unchanged.
                if (response == null || response.list == null) {
                    return;
                }
                mSizeList.clear();
                mSizeList.add(mAllItem);
                mSizeList.addAll(response.list);
                // Builds a new adapter over the refilled list, keeping the selections the user has
                // already made.
                adapter = new BoxSubCategorySizeAdapter(BoxSubCategoryActivity.this, mSizeList, mSeletectedList, true);
                mGridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    private void hasStock(boolean hasStock) {
    }
}
