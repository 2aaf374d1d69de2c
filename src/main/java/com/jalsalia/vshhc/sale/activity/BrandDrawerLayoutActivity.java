/*
 * Shows a side drawer that lists brands in sections and lets the user toggle brands, then returns
 * the chosen serial numbers to the caller. Callers start it through show, which packs the brand
 * list and any prior selection into a serializable extra. onCreate marks the brands already
 * selected, and an AsyncTask groups the list into header and brand rows off the main thread, then
 * fills the adapter's list and the section selector. Each tap keeps a brand's isSelected flag and
 * mSelectedBrandSns in step. Confirming sets the result, notifies the static listener and
 * finishes; closing the drawer in any way also finishes the activity.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.model.page.BrandDrawerLayoutExtra;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.widget.PinnedSectionListView;
import com.jalsalia.vshhc.base.widget.SectionSelector;
import com.jalsalia.vshhc.sale.adapter.BrandDrawerLayoutAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandDrawerLayoutActivity extends BaseActivity implements DrawerLayout.DrawerListener, View.OnClickListener,
        SectionSelector.SectionSelectorListener, AdapterView.OnItemClickListener {

    /**
     * Request code that show passes to startActivityForResult, so the caller's onActivityResult
     * can tell this result apart.
     */
    public static final int REQUEST_CODE_BRAND_FILTER = 1;

    private DrawerLayout mDrawerLayout;
    private RelativeLayout mLeftDrawer;
    private PinnedSectionListView mListView;
    private SectionSelector mSectionSelector;
    private TextView mClearText;

    private ParseHandler mParseHandler;

    private BrandDrawerLayoutAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter in initView, so it is refilled in place with
     * clear and addAll and never reassigned.
     */
    private final List<BrandDrawerLayoutAdapter.Item> mModels = new ArrayList<BrandDrawerLayoutAdapter.Item>();
    /**
     * Serial numbers in the order the user selected them; confirm uses this order for the result
     * and for the brand names.
     */
    private final List<String> mSelectedBrandSns = new ArrayList<String>();
    /**
     * Section labels appended in the same order as their header rows, later turned into the
     * selector's letter array, so selector entry n matches sectionPosition n when each label is
     * one character.
     */
    private final StringBuffer mSectionBuffer = new StringBuffer();

    /**
     * Latest drawer offset; -1 means no slide event has arrived yet, so onDrawerStateChanged does
     * not finish before the drawer has moved.
     */
    private float mSlideOffset = -1;

    static final int MAX_HEADER_USER_FAV = 5;
    private static final String HOT_INITIAL = "热";


    /** Receives the confirmed selection: serial numbers, names and a serial-number-to-brand map. */
    public interface OnBrandSelectedListener {
        void onBrandSelected(List<String> brandSns, List<String> brandNames, Map<String, BrandListModel> selectBrandMap);
    }

    /** One static slot like V2BoxCategoryActivity's callback; onDestroy clears it. */
    private static OnBrandSelectedListener sListener;

    /**
     * Opens the drawer and hands the confirmed selection to the listener. The selection is marked by
     * serial number; names and map are rebuilt from the brand list on confirm.
     */
    public static void show(Activity activity, List<BrandListModel> mBrandListModels, Map<String, BrandListModel> selectBrandMap,
                            List<String> mSelectedBrandSn, List<String> selectedBrandNames, OnBrandSelectedListener listener) {
        sListener = listener;
        show(activity, mBrandListModels, mSelectedBrandSn);
    }

    /**
     * The brand list travels inside the serializable extra; when the selection is null, the extra
     * keeps its own default value for mSelectedBrandSn.
     */
    public static void show(Activity activity, List<BrandListModel> mBrandListModels, List<String> mSelectedBrandSn) {
        Intent intent = new Intent(activity, BrandDrawerLayoutActivity.class);
        BrandDrawerLayoutExtra extra = new BrandDrawerLayoutExtra();
        extra.mBrandListModels = mBrandListModels;
        if (mSelectedBrandSn != null) {
            extra.mSelectedBrandSn = mSelectedBrandSn;
        }
        intent.putExtra("key_intent_data", extra);
        activity.startActivityForResult(intent, REQUEST_CODE_BRAND_FILTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrandDrawerLayoutExtra serializableExtra = (BrandDrawerLayoutExtra) getIntent().getSerializableExtra("key_intent_data");
        List<BrandListModel> mBrandListModels = null;
        List<String> mSelectedBrandSn = null;
        if (serializableExtra != null) {
            mBrandListModels = serializableExtra.mBrandListModels;
            mSelectedBrandSn = serializableExtra.mSelectedBrandSn;
        }
        // Without a brand list there is nothing to show, so the activity finishes before any
        // layout is set.
        if (mBrandListModels == null) {
            finish();
            return;
        }
        // The background grouping starts before setContentView, but onPostExecute is posted to the
        // main thread and so runs only after onCreate, and therefore initView, has returned, so
        // the adapter and selector exist by then.
        initModel(mBrandListModels, mSelectedBrandSn);
        setContentView(R.layout.activity_brand_drawerlayout);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 200 ms delay lets the activity come up before the drawer slides open; the
        // isFinishing check skips opening if the activity finished meanwhile. This runs on every
        // resume, so the drawer reopens each time.
        FlowerApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mDrawerLayout.openDrawer(mLeftDrawer);
                }
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Cancels a grouping task that is still running so its result is not applied to a
        // destroyed activity.
        if (mParseHandler != null && !mParseHandler.isCancelled()) {
            try {
                mParseHandler.cancel(true);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        // Clears the static listener so the calling screen is not held after this activity ends.
        sListener = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer rather than finishing directly; onDrawerClosed then finishes the
        // activity.
        closeDrawerLayout();
    }

    private void initView() {
        mListView = (PinnedSectionListView) findViewById(R.id.listview);
        mSectionSelector = (SectionSelector) findViewById(R.id.contactSectionSelectorInner);
        mClearText = (TextView) findViewById(R.id.tv_subcategory_clear);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftDrawer = (RelativeLayout) findViewById(R.id.left_drawer);

        ViewGroup.LayoutParams layoutParams = mLeftDrawer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The drawer fills the screen width less the value Utils.dip2px gives for 55, leaving a
        // strip of the underlying screen visible.
        layoutParams.width = AndroidUtils.getDisplayWidth() - Utils.dip2px(FlowerApplication.getAppContext(), 55);
        mLeftDrawer.setLayoutParams(layoutParams);
        mDrawerLayout.setDrawerListener(this);

        mAdapter = new BrandDrawerLayoutAdapter(this, mModels);
        mListView.setAdapter(mAdapter);
        mSectionSelector.setSectionSelectorListener(this);
        mListView.setOnItemClickListener(this);

        findViewById(R.id.subcategory_action_bar_cancel).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_clear).setOnClickListener(this);
        findViewById(R.id.tv_subcategory_ok).setOnClickListener(this);

        resetClearButtonEnable();
    }

    private void resetClearButtonEnable() {
        // Clear is enabled only while at least one serial number is selected.
        mClearText.setEnabled(!mSelectedBrandSns.isEmpty());
    }

    private void initModel(List<BrandListModel> models, List<String> selectedBrandSns) {
        // Flags each model whose brandStoreSn matches a passed serial number, so rows show as
        // selected; models that are null or have an empty serial number are skipped.
        if (selectedBrandSns != null && selectedBrandSns.size() > 0) {
            mSelectedBrandSns.addAll(selectedBrandSns);
            for (BrandListModel model : models) {
                if (model == null || TextUtils.isEmpty(model.brandStoreSn)) {
                    continue;
                }
                for (String selectedBrandSn : selectedBrandSns) {
                    if (model.brandStoreSn.equals(selectedBrandSn)) {
                        model.isSelected = true;
                    }
                }
            }
        }
        mParseHandler = new ParseHandler();
        // 在后台把品牌列表分组
        mParseHandler.execute(models);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Only the offset is kept; onDrawerStateChanged uses it once the drawer settles.
        mSlideOffset = slideOffset;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        //不用实现
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The guard prevents a second finish when finish was already called, for example by
        // confirm.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (newState == DrawerLayout.STATE_IDLE) {
            // When the drawer settles less than 20% open, for example after being dragged nearly
            // shut, the activity finishes.
            if (mSlideOffset != -1 && mSlideOffset < 0.2f && !isFinishing()) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        if (mDrawerLayout != null) {
            // Hiding the layout first means only the exit animation is seen, with no enter
            // animation (0) for the screen below.
            mDrawerLayout.setAlpha(0f);
        }
        super.finish();
        overridePendingTransition(0, R.animator.activity_out_display);
    }

    public void closeDrawerLayout() {
        mDrawerLayout.closeDrawer(mLeftDrawer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subcategory_action_bar_cancel:
                closeDrawerLayout();
                break;
            case R.id.tv_subcategory_clear:
                removeAll();
                break;
            case R.id.tv_subcategory_ok:
                // An empty selection still returns RESULT_OK but with no data, so the caller can
                // tell that all brands were cleared.
                if (!mSelectedBrandSns.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("key_intent_data", (Serializable) mSelectedBrandSns);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK);
                }
                if (sListener != null) {
                    // The map keeps list order, keyed by serial number, and holds only brands
                    // flagged as selected.
                    Map<String, BrandListModel> selectBrandMap = new LinkedHashMap<>();
                    for (BrandDrawerLayoutAdapter.Item item : mModels) {
                        if (item.model instanceof BrandListModel && ((BrandListModel) item.model).isSelected) {
                            selectBrandMap.put(((BrandListModel) item.model).brandStoreSn, (BrandListModel) item.model);
                        }
                    }
                    List<String> brandNames = new ArrayList<>();
                    for (String sn : mSelectedBrandSns) {
                        BrandListModel model = selectBrandMap.get(sn);
                        // The name is the Chinese name, or the English name when that is empty;
                        // when no selected model matches the serial number, the serial number
                        // itself is used.
                        brandNames.add(model == null ? sn : (TextUtils.isEmpty(model.cnName) ? model.enName : model.cnName));
                    }
                    // The listener gets a copy of the serial list, so later changes here do not
                    // reach it.
                    sListener.onBrandSelected(new ArrayList<>(mSelectedBrandSns), brandNames, selectBrandMap);
                }

                // Records the confirm click along with how many brands are selected.
                CpEvent.trigWithJsonKeyValuePair(CpBaseDefine.EVENT_CLICK_FENLEILIEBIAO_PINPAISHAIXUAN_QUEDING,
                        "pinpaigeshu_id", String.valueOf(mSelectedBrandSns.size()));

                finish();

                break;
        }
    }

    public void selected(BrandListModel model) {
        // Called only when the brand was unselected, so toggling sets the flag to true and the
        // list gains one entry.
        mSelectedBrandSns.add(model.brandStoreSn);
        model.isSelected = !model.isSelected;

        resetClearButtonEnable();
    }

    public void unSelected(BrandListModel model) {
        // Removes the first matching serial number and toggles the flag back to false.
        mSelectedBrandSns.remove(model.brandStoreSn);
        model.isSelected = !model.isSelected;

        resetClearButtonEnable();
    }

    public void removeAll() {
        // Header items carry a String, not a BrandListModel, so only brand rows are reset.
        for (BrandDrawerLayoutAdapter.Item item: mModels) {
            if (item.model instanceof BrandListModel) {
                ((BrandListModel)item.model).isSelected = false;
            }
        }
        mSelectedBrandSns.clear();
        resetClearButtonEnable();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the flat row list from the brands. It changes its input: favourite brands are removed
     * from models and '#' brands have their initial rewritten, so the caller's list changes too.
     * Each item records its row index (listPosition) and its section (sectionPosition).
     */
    private List<BrandDrawerLayoutAdapter.Item> parse(ArrayList<BrandListModel> models) {
        if (models == null) {
            return null;
        }

        // The buffer is emptied so a second parse does not keep labels from the first.
        if (mSectionBuffer.length() > 0) {
            mSectionBuffer.delete(0, mSectionBuffer.length());
        }
        ArrayList<BrandDrawerLayoutAdapter.Item> sorted = new ArrayList<BrandDrawerLayoutAdapter.Item>();
        int listIndex = 0;
        int sectionIndex = 0;
        BrandListModel last = null;
        // 热门品牌(section: 0)
        if (Session.isLogin()) {
            List<BrandListModel> list = new ArrayList<>();
            if (models.size() > 0) {
                int length = models.size();
                for (int i = 0; i < length && list.size() < MAX_HEADER_USER_FAV; i++) {
                    BrandListModel model = models.get(i);
                    if (model.isFavBrand) {
                        list.add(model);
                    }
                }
            }
            if (list.size() > 0) {
                // 1 = section header, 0 = brand row
                BrandDrawerLayoutAdapter.Item item = new BrandDrawerLayoutAdapter.Item(1, HOT_INITIAL);
                item.listPosition = listIndex;
                item.sectionPosition = 0;
                sorted.add(item);

                mSectionBuffer.append(HOT_INITIAL);
                sectionIndex++;
                listIndex++;

                for (BrandListModel model : list) {
                    item = new BrandDrawerLayoutAdapter.Item(0, model);
                    item.listPosition = listIndex;
                    item.sectionPosition = 0;
                    sorted.add(item);

                    // Removing the favourite here keeps it from appearing again under its letter,
                    // since the letter loop below runs over the same models list.
                    models.remove(model);
                    listIndex++;
                }
            }
        }
        // 以品牌首字母为标题
        ArrayList<BrandListModel> list = new ArrayList<BrandListModel>();
        // 将#放在最后面
        for (BrandListModel model : models) {
            // Brands for which StringUtil.filterIllegalChar returns true are held back for a
            // trailing '#' section.
            if (StringUtil.filterIllegalChar(model.initial)) {
                list.add(model);
                continue;
            }

            // The first letter header does not increment sectionIndex, so it gets 0 with no hot
            // section and 1 after one.
            if (last == null) {
                BrandDrawerLayoutAdapter.Item item = new BrandDrawerLayoutAdapter.Item(1, model.initial);
                item.listPosition = listIndex;
                item.sectionPosition = sectionIndex;
                sorted.add(item);

                mSectionBuffer.append(model.initial);
                listIndex++;
            } else if (!last.initial.equalsIgnoreCase(model.initial)) {
                sectionIndex++;

                BrandDrawerLayoutAdapter.Item item = new BrandDrawerLayoutAdapter.Item(1, model.initial);
                item.listPosition = listIndex;
                item.sectionPosition = sectionIndex;
                sorted.add(item);

                mSectionBuffer.append(model.initial);
                listIndex++;
            }
            BrandDrawerLayoutAdapter.Item item = new BrandDrawerLayoutAdapter.Item(0, model);
            item.listPosition = listIndex;
            item.sectionPosition = sectionIndex;
            sorted.add(item);

            last = model;
            listIndex++;
        }

        // 处理#
        if (list.size() > 0) {
            // The '#' section takes the next index only if letter sections exist; otherwise it
            // keeps the current index, 0 with no hot section and 1 after one.
            if (last != null) {
                sectionIndex = sectionIndex + 1;
            }
            BrandDrawerLayoutAdapter.Item item = new BrandDrawerLayoutAdapter.Item(1, "#");
            item.listPosition = listIndex;
            item.sectionPosition = sectionIndex;
            sorted.add(item);

            mSectionBuffer.append("#");
            listIndex++;

            for (BrandListModel model : list) {
                // Rewrites the brand's initial so it matches the section it now sits in.
                model.initial = "#";
                item = new BrandDrawerLayoutAdapter.Item(0, model);
                item.listPosition = listIndex;
                item.sectionPosition = sectionIndex;
                sorted.add(item);

                listIndex++;
            }
        }

        return sorted;
    }

    /**
     * Runs parse off the main thread and publishes its rows on the main thread.
     */
    class ParseHandler extends AsyncTask<Object, Void, List<BrandDrawerLayoutAdapter.Item>> {

        @Override
        protected List<BrandDrawerLayoutAdapter.Item> doInBackground(Object... params) {
            List<BrandDrawerLayoutAdapter.Item> models = null;

            try {
                // execute in initModel passes the brand list as the only parameter; an exception
                // leaves the result null.
                models = parse((ArrayList<BrandListModel>) params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return models;
        }

        @Override
        protected void onPostExecute(List<BrandDrawerLayoutAdapter.Item> models) {
            // A null result leaves the previous rows and selector letters unchanged, though the
            // adapter is still notified.
            if (models != null) {
                mModels.clear();
                mModels.addAll(models);
                mSectionSelector.setLetterArray(mSectionBuffer.toString().toCharArray());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPopCharCallback(char ch) {

    }

    @Override
    public void onSectionPressed(int section) {
        // Header views sit above adapter rows, so their count is added before the bounds check,
        // and an out-of-range position is ignored.
        int position = mAdapter.getPositionForSection(section);
        position += mListView.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            mListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrandDrawerLayoutAdapter.Item item = (BrandDrawerLayoutAdapter.Item) parent.getItemAtPosition(position);
        // Taps on header rows, which hold a String, are ignored.
        if (item == null || !(item.model instanceof BrandListModel)) {
            return;
        }
        BrandListModel model = (BrandListModel) item.model;

        // The tick is updated straight away on the tapped view before the state changes, and
        // notifyDataSetChanged then redraws the other rows.
        ImageView iconSelected = (ImageView) view.findViewById(R.id.selected);
        if (model.isSelected) {
            iconSelected.setVisibility(View.GONE);
            unSelected(model);
        } else {
            iconSelected.setVisibility(View.VISIBLE);
            selected(model);
        }
        mAdapter.notifyDataSetChanged();

    }
}
