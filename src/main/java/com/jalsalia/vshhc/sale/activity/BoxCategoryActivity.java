/*
 * Shows a slide-in drawer that edits the filter choices held in a GoodListCacheBean passed in by
 * startMe: categories and sizes through a list adapter, plus optional min/max price fields and
 * price tags added as list headers. onCreate injects the extras before building views, because the
 * header setup branches on the injected flags. Each filter change recomputes whether the clear
 * button is enabled. Confirm copies the working selections into their committed fields and
 * broadcasts "SUBCATEGORY_SELECTED_COMPELTE". Closing the drawer finishes the activity, and
 * onDestroy calls restoreByBackup on the bean when nothing was committed.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.widget.boxview.SlideExpandableListAdapter;
import com.jalsalia.vshhc.sale.adapter.BoxCategoryListAdapter;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;

import java.io.Serializable;

public class BoxCategoryActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener {

    /**
     * The injector sets this from the extras and the screen edits it in place; checkSub, clear and
     * commit read it without a null check, so they expect it to be present.
     */
    GoodListCacheBean goodListCacheBean;

    boolean isFromSearch;

    boolean isPmsBoxCategory = false;

    private ListView mListView;
    private EditText mEtMinPrice;
    private EditText mEtMaxPrice;
    private BoxCategoryListAdapter mAdapter;
    /**
     * On the IME Done action, hides the keyboard for whichever price field sent it and returns
     * true to consume the event; it is only attached to the min price field.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v.getId() == R.id.et_search_minprice) {
                    Utils.keyboardOff(BoxCategoryActivity.this, mEtMinPrice);
                } else if (v.getId() == R.id.et_search_maxprice) {
                    Utils.keyboardOff(BoxCategoryActivity.this, mEtMaxPrice);
                }
                return true;
            }
            return false;
        }
    };
    private DrawerLayout mDrawerLayout;
    private RelativeLayout subcategoryLayout;
    private AutoNewLineLayout mPriceLayout;

    /**
     * The route path and extra keys must match the registered activity and the injector's keys, or
     * the fields keep their defaults.
     */
    public static void startMe(Context context, GoodListCacheBean goodListCacheBean, boolean isFromSearch, boolean isPmsBoxCategory) {

        ARouter.getInstance()
                .build("/app/activity/category_box")
                .withBoolean("isFromSearch", isFromSearch)
                .withBoolean("isPmsBoxCategory", isPmsBoxCategory)
                .withSerializable("goodListCacheBean", goodListCacheBean)
                .navigation();
    }

    private TextView tvClear;

    /**
     * -1 means no slide offset has been reported yet; onDrawerStateChanged ignores this value.
     */
    private float mSlideOffset = -1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the init methods, since initSearchPriceView and initPmsBoxCategoryView
        // return early unless their injected flag is set.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_boxcategory);
        initView();
        initSearchPriceView();
        initPmsBoxCategoryView();
        initSwipeLayout();
        // Runs last so the price fields exist before it restores saved prices, and so header views
        // are added before the ListView gets its adapter.
        initData();

        if (goodListCacheBean != null) {
            if (checkSub()) {
                tvClear.setEnabled(true);
            } else {
                tvClear.setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the drawer half a second after every resume; the isFinishing check skips it if the
        // activity is already closing.
        FlowerApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mDrawerLayout.openDrawer(subcategoryLayout);
                }
            }
        }, 500);
    }

    /**
     * 初始化组件
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.category_list_show);
        tvClear = (TextView) findViewById(R.id.tv_subcategory_clear);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        subcategoryLayout = (RelativeLayout) findViewById(R.id.left_drawer);
        findViewById(R.id.subcategory_action_bar_cancel).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_clear).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_ok).setOnClickListener(this);
    }

    /**
     * 初始化价格搜索
     */
    private void initSearchPriceView() {
        //价格
        if (!isFromSearch) {
            return;
        }
        // Header with the min/max price fields; mEtMinPrice and mEtMaxPrice stay null when neither
        // flag is set, which the later null checks rely on.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_box_search_headerview, null);
        mListView.addHeaderView(headerView);
        mEtMinPrice = headerView.findViewById(R.id.et_search_minprice);
        mEtMaxPrice = headerView.findViewById(R.id.et_search_maxprice);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (checkSub()) {
                    tvClear.setEnabled(true);
                } else {
                    tvClear.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        mEtMinPrice.addTextChangedListener(textWatcher);
        mEtMaxPrice.addTextChangedListener(textWatcher);
        mEtMinPrice.setOnEditorActionListener(editorActionListener);
    }

    /**
     * 初始化价格搜索和价格标签
     */
    private void initPmsBoxCategoryView() {
        //价格
        if (!isPmsBoxCategory) {
            return;
        }
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_box_search_headerview, null);
        mListView.addHeaderView(headerView);
        mEtMinPrice = headerView.findViewById(R.id.et_search_minprice);
        mEtMaxPrice = headerView.findViewById(R.id.et_search_maxprice);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (checkSub()) {
                    tvClear.setEnabled(true);
                } else {
                    tvClear.setEnabled(false);
                }
                // Typing any price deselects every tag and clears selectedPriceTag, so a typed
                // range and a tag are never both active.
                if (mPriceLayout != null && mPriceLayout.getChildCount() > 0) {
                    for (int i = 0; i < mPriceLayout.getChildCount(); i++) {
                        mPriceLayout.getChildAt(i).setSelected(false);
                    }
                    goodListCacheBean.selectedPriceTag = null;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        mEtMinPrice.addTextChangedListener(textWatcher);
        mEtMaxPrice.addTextChangedListener(textWatcher);
        mEtMinPrice.setOnEditorActionListener(editorActionListener);


        //价格标签
        if (goodListCacheBean.priceList == null || goodListCacheBean.priceList.isEmpty()) {
            return;
        }

        mPriceLayout = new AutoNewLineLayout(this);
        // Tag width: drawer width (display minus 55dp) less six 10dp margins, split in three. At
        // 1080px and 3x density: 1080-165=915, on=30, fontWidth=(915-180)/3=245, so three tags
        // with left and right margins fill exactly 915.
        int width = AndroidUtils.getDisplayWidth() - Utils.dip2px(FlowerApplication.getAppContext(), 55);
        int on = AndroidUtils.dip2px(this, 10);
        int fontWidth = (width - (on * 6)) / 3;
        int fontHeight = AndroidUtils.dip2px(this, 40);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(fontWidth, fontHeight);
        lp.leftMargin = on;
        lp.topMargin = on;
        lp.rightMargin = on;

        for (final PmsGoodCategoryResponse.PriceTag tag : goodListCacheBean.priceList) {
            final TextView tagTv = new TextView(this);
            tagTv.setText(tag.priceTagName);
            tagTv.setEnabled(true);
            tagTv.setGravity(Gravity.CENTER);
            tagTv.setTextColor(getResources().getColorStateList(R.color.common_text_red_selector));
            tagTv.setBackgroundResource(R.drawable.stock_btn_bg);
            tagTv.setOnClickListener((v) -> {
                // Clears the selection first, then walks every tag: the clicked one toggles and
                // the others are deselected. Clearing the fields fires the watcher above, which
                // nulls selectedPriceTag and deselects all tags. That is why the tag is selected
                // and stored only after the two setText calls.
                int childCount = mPriceLayout.getChildCount();
                goodListCacheBean.selectedPriceTag = null;
                for (int i = 0; i < childCount; i++) {
                    View childAt = mPriceLayout.getChildAt(i);
                    if (childAt == v) {
                        if (v.isSelected()) {
                            v.setSelected(false);
                        } else {
                            mEtMinPrice.setText("");
                            mEtMaxPrice.setText("");
                            v.setSelected(true);
                            goodListCacheBean.selectedPriceTag = tag;
                        }
                    } else {
                        childAt.setSelected(false);
                    }
                }

                if (checkSub()) {
                    tvClear.setEnabled(true);
                } else {
                    tvClear.setEnabled(false);
                }
                if (tag.priceTagId != null && goodListCacheBean.selectedPriceTag != null && tag.priceTagId.equals(goodListCacheBean.selectedPriceTag.priceTagId)) {
                    tagTv.setSelected(true);
                }

            });
            // Restores the highlight from the cached selection by id; a tag with a null id never
            // matches.
            tagTv.setSelected(tag.priceTagId != null && goodListCacheBean.selectedPriceTag != null && tag.priceTagId.equals(goodListCacheBean.selectedPriceTag.priceTagId));
            mPriceLayout.addView(tagTv, lp);
        }

        // Added as a second header, below the price fields.
        mListView.addHeaderView(mPriceLayout);

    }

    /**
     * 重新设置弹出框的宽度
     */
    private void initSwipeLayout() {
        ViewGroup.LayoutParams parmes =
                subcategoryLayout.getLayoutParams();
        if (parmes == null) {
            parmes = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Same width as used for the tag layout, so the drawer leaves a 55dp strip of the screen
        // uncovered.
        parmes.width = AndroidUtils.getDisplayWidth() - Utils.dip2px(FlowerApplication.getAppContext(), 55);
        subcategoryLayout.setLayoutParams(parmes);
        mDrawerLayout.setDrawerListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Without extras, no adapter is set and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        if (goodListCacheBean != null) {
            // The adapter edits the same cache bean; the wrapper expands and collapses a row's
            // sub_category_layout when its category_toggel_action view is used.
            mAdapter = new BoxCategoryListAdapter(this, goodListCacheBean.boxLists, goodListCacheBean, mListView);
            mListView.setAdapter(new SlideExpandableListAdapter(mAdapter, R.id.sub_category_layout,
                    R.id.category_toggel_action));
            mAdapter.setOnItemExpandCollapseListener();
            // In the pms mode, the size panel stays expanded and multiple items can be selected.
            mAdapter.setUnCollapseSizePannel(isPmsBoxCategory);
            mAdapter.setMultiSelected(isPmsBoxCategory);
            // Restoring the text fires the text watchers; in the pms mode that also deselects any
            // price tag restored earlier.
            if (mEtMaxPrice != null && mEtMinPrice != null) {
                if (!TextUtils.isEmpty(goodListCacheBean.maxPrice)) {
                    mEtMaxPrice.setText(goodListCacheBean.maxPrice);
                }
                if (!TextUtils.isEmpty(goodListCacheBean.minPrice)) {
                    mEtMinPrice.setText(goodListCacheBean.minPrice);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it closes the drawer, and onDrawerClosed then finishes.
        closeDrawerLayout();
    }

    @Override
    public String[] listReceiveActions() {
        // The only broadcast action this screen handles; onMessageReceive uses it to refresh the
        // clear button.
        return new String[]{"SUBCATEGORY_SELECTED"};
    }

    @Override
    protected void onMessageReceive(String action, int code, String message,
                                    Serializable data) {
        super.onMessageReceive(action, code, message, data);
        if ("SUBCATEGORY_SELECTED".equals(action)) {
            if (checkSub()) {
                tvClear.setEnabled(true);
            } else {
                tvClear.setEnabled(false);
            }
        }
    }

    /**
     * 是否已选择筛选条件
     */
    private boolean checkSub() {
        // True if any size is selected, a category selection exists, either price field has text,
        // or a price tag is chosen.
        return (goodListCacheBean.selectedSize != null && goodListCacheBean.selectedSize.size() > 0)
                || goodListCacheBean.getSelectedCategorys() != null
                || isHasPrice()
                || goodListCacheBean.selectedPriceTag != null;
    }

    private boolean isHasPrice() {
        // TextUtils.isEmpty is false for any text of length one or more, so a field holding only
        // spaces still counts as a price.
        if (mEtMinPrice != null && !TextUtils.isEmpty(mEtMinPrice.getText())) {
            return true;
        }
        if (mEtMaxPrice != null && !TextUtils.isEmpty(mEtMaxPrice.getText())) {
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Keeps the last offset (0 closed to 1 open) for the idle check below.
        mSlideOffset = slideOffset;
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Any full close, whether by cancel, confirm, back or a swipe, ends the activity.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (DrawerLayout.STATE_IDLE == newState) {
            // When the drawer comes to rest after a slide and the last offset was below 0.2, the
            // activity finishes. For example, 0.1 finishes it and 0.5 leaves it open.
            if (mSlideOffset != -1.0f && mSlideOffset < 0.2f) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }

    @Override
    public void finish() {
        // Hides the drawer before finishing; the transition override must come after super.finish
        // to replace the one the parent sets.
        mDrawerLayout.setAlpha(0);
        super.finish();
        // 在finish 后面加，覆盖父类
        overridePendingTransition(0, R.animator.activity_out_display);
    }

    /**
     * 关闭抽屉
     */
    public void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(subcategoryLayout);
    }

    /**
     * 清空操作
     */
    public void clear() {
        // Clears only the working selections and prices; the committed fields are left alone until
        // commit runs.
        goodListCacheBean.selectedSubcategoryName = null;
        goodListCacheBean.selectName = null;
        goodListCacheBean.setSelectedSubCategory(null);
        goodListCacheBean.hasGoodStatus = false;
        if (goodListCacheBean.selectedSize != null) {
            goodListCacheBean.selectedSize.clear();
        }
        if (goodListCacheBean.sizeList != null) {
            goodListCacheBean.sizeList.clear();
        }
        if (mAdapter != null) {
            mAdapter.closeBox();
        }
        tvClear.setEnabled(false);
        if (mEtMaxPrice != null && mEtMinPrice != null) {
            mEtMinPrice.setText("");
            mEtMaxPrice.setText("");
            goodListCacheBean.maxPrice = null;
            goodListCacheBean.minPrice = null;
        }
        if (isPmsBoxCategory) {
            mAdapter.notifyDataSetChanged();
        }
        // Sends the tracking event for the clear action.
        CpUtils.cpClickScreenClear();
    }

    /**
     * 确定操作
     */
    public void commit() {
        // Copies the working selections into the committed fields: selectedSubcategoryName into
        // selectName, selectedSize into selectSizeList, and sizeList into nowSizeList.
        // setHasCommit(true) also stops onDestroy from calling restoreByBackup.
        closeDrawerLayout();
        goodListCacheBean.setHasCommit(true);
        goodListCacheBean.selectName = goodListCacheBean.selectedSubcategoryName;
        if (goodListCacheBean.selectSizeList != null) {
            goodListCacheBean.selectSizeList.clear();
            goodListCacheBean.selectSizeList.addAll(goodListCacheBean.selectedSize);
        }
        if (goodListCacheBean.nowSizeList != null) {
            goodListCacheBean.nowSizeList.clear();
            goodListCacheBean.nowSizeList.addAll(goodListCacheBean.sizeList);
        }

        if (mEtMaxPrice != null && mEtMinPrice != null) {
            String minStr = mEtMinPrice.getText().toString();
            String maxStr = mEtMaxPrice.getText().toString();
            // Swaps the fields when the range is reversed: min "50" and max "20" become min "20"
            // and max "50". The strings are then read back from the fields.
            if (!TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr)) {
                double min = Double.parseDouble(minStr);
                double max = Double.parseDouble(maxStr);
                if (min > max) {
                    mEtMinPrice.setText(maxStr);
                    mEtMaxPrice.setText(minStr);
                    minStr = mEtMinPrice.getText().toString();
                    maxStr = mEtMaxPrice.getText().toString();
                }
            }

            // Stores the strings as typed, so an empty field is saved as an empty string rather
            // than null.
            goodListCacheBean.maxPrice = maxStr;
            goodListCacheBean.minPrice = minStr;
            Utils.keyboardOff(BoxCategoryActivity.this, mEtMinPrice);
            Utils.keyboardOff(BoxCategoryActivity.this, mEtMaxPrice);
        }

        // Tells the rest of the app that a filter was confirmed.
        LocalBroadcasts.sendLocalBroadcast("SUBCATEGORY_SELECTED_COMPELTE");
        CpUtils.cpClickScreenConfirm();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without confirm, by cancel, back or a swipe, calls restoreByBackup on the bean.
        if (goodListCacheBean != null && !goodListCacheBean.isHasCommit()) {
            goodListCacheBean.restoreByBackup();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the three drawer action buttons: cancel closes the drawer, clear resets the
        // filters and ok commits them.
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
