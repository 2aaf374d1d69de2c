/*
 * Shows the brands the user can still follow as an alphabetic list with pinned section headers and
 * a letter index, and sends the ones the user picks back to the server. onCreate reads the
 * already-followed list from the intent and builds the views, then initData requests the
 * followable brands. ParseHandler sorts and groups them off the main thread through parse, which
 * also fills the static mSectionBuffer with one initial per header; the callback then copies the
 * items into mModels, which the adapter holds. Adapter callbacks keep mSelectedModels and the
 * finish button in step, and tapping finish submits the selection and returns RESULT_OK.
 */
package com.jalsalia.vshhc.mine.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.model.page.BrandAddedExtra;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.PinnedSectionListView;
import com.jalsalia.vshhc.base.widget.SectionSelector;
import com.jalsalia.vshhc.mine.adapter.BrandAddedAdapter;
import com.jalsalia.vshhc.mine.model.model.FavModel;
import com.jalsalia.vshhc.mine.model.model.FollowableModel;
import com.jalsalia.vshhc.mine.model.response.V2FollowableBrandListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandAddedActivity extends BaseActivity implements View.OnClickListener,
        SectionSelector.SectionSelectorListener, BrandAddedAdapter.SelectedCallback {

    private PinnedSectionListView mListView;
    private SectionSelector mSectionSelector;
    private TextView mFinishText;
    private BrandAddedAdapter mAdapter;
    private Animation mPopAnimation = null;
    private TextView mCharPopView;
    /** 待选列表 */
    private final List<BrandAddedAdapter.Item> mModels = new ArrayList<BrandAddedAdapter.Item>();
    /** 已选列表 */
    private List<FollowableModel> mSelectedModels = new ArrayList<FollowableModel>();
    /** 下标格式的数据 */
    private static StringBuffer mSectionBuffer = new StringBuffer();
    /** 已关注品牌集合 */
    private ArrayList<FavModel> mFavListResult;
    private BrandAddedExtra mExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one entryAddBrandActivity in BrandFollowedActivity uses; the
        // empty-view button there starts this screen without any extra.
        mExtra = (BrandAddedExtra) getIntent().getSerializableExtra("key_intent_data");
        if (mExtra != null) {
            mFavListResult = mExtra.mFavList;
        }
        setContentView(R.layout.activity_add_brand);
        // initView must run before initData, because the network callback uses mAdapter and
        // mSectionSelector.
        initView();
        // 获取数据
        initData();
    }

    private void initView() {
        mListView = (PinnedSectionListView) findViewById(R.id.listview);
        mSectionSelector = (SectionSelector) findViewById(R.id.contactSectionSelectorInner);
        mFinishText = (TextView) findViewById(R.id.finish);
        mCharPopView = (TextView) findViewById(R.id.pop_textview);

        mListView.setShadowVisible(false);
        mAdapter = new BrandAddedAdapter(this, mModels);
        mAdapter.setSelectedCallback(this);
        mListView.setAdapter(mAdapter);

        mSectionSelector.setSectionSelectorListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mFinishText.setOnClickListener(this);

        // 动画
        mPopAnimation = AnimationUtils.loadAnimation(this, R.anim.char_pop);
        // Keeps the pop letter in the animation's end state after it finishes, instead of snapping
        // back.
        mPopAnimation.setFillAfter(true);
    }

    private void initData() {
        FollowNetworks.followableListV2(new VipAPICallback() {
            @Override
            public void onSuccess(Object responseObj) {
                V2FollowableBrandListResponse data = (V2FollowableBrandListResponse) responseObj;
                // A null response or null list leaves the list empty, and the adapter is not
                // notified.
                if (data != null && data.list != null) {
                    List<FollowableModel> dataList = data.list;
                    new ParseHandler(new ParseCallback() {
                        @Override
                        public void onPostExecute(List<BrandAddedAdapter.Item> resultList) {
                            if (resultList != null) {
                                mModels.clear();
                                mModels.addAll(resultList);
                                // The letter array is built only here, after parse has finished
                                // writing the shared buffer.
                                mSectionSelector.setLetterArray(mSectionBuffer.toString().toCharArray());
                            }
                            // Notified even when parsing returned null, in which case the old
                            // items stay.
                            mAdapter.notifyDataSetChanged();
                        }
                    }).execute(mFavListResult, dataList);
                }
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                ToastUtils.showToast("获取品牌列表失败，请稍后重试");
            }
        });
    }

    static class ParseHandler extends AsyncTask<Object, Void, List<BrandAddedAdapter.Item>> {
        ParseCallback parseCallback;

        public ParseHandler(ParseCallback parseCallback) {
            this.parseCallback = parseCallback;
        }

        @Override
        protected List<BrandAddedAdapter.Item> doInBackground(Object... params) {
            List<BrandAddedAdapter.Item> result = null;
            try {
                result = parse((ArrayList<FavModel>) params[0], (ArrayList<FollowableModel>) params[1]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<BrandAddedAdapter.Item> items) {
            if (parseCallback != null) {
                parseCallback.onPostExecute(items);
            }
        }
    }

    interface ParseCallback {
        void onPostExecute(List<BrandAddedAdapter.Item> items);
    }

    /**
     * Sorts dataList in place by FollowableModel's natural order, then walks it once. It skips
     * brands already followed, moves those whose initial filterIllegalChar flags into a trailing
     * '#' section, and opens a header whenever the initial changes. itemPos counts every row,
     * headers included, and sectionPos is the zero-based header index. Example: sorted initials A,
     * A, B, with none followed, give header A (list 0, section 0), A (1,0), A (2,0), header B
     * (3,1), B (4,1), and the buffer holds "AB".
     */
    private static List<BrandAddedAdapter.Item> parse(ArrayList<FavModel> favList, List<FollowableModel> dataList) {

        // sort data
        if (dataList != null) {
            Collections.sort(dataList);
        } else {
            // A null list returns null, which the callback treats as "keep the current items".
            return null;
        }
        // The buffer is static and reused by every parse, so it is emptied before new initials are
        // added.
        if (mSectionBuffer.length() > 0) {
            mSectionBuffer.delete(0, mSectionBuffer.length());
        }
        // 数据集合
        final ArrayList<BrandAddedAdapter.Item> items = new ArrayList();
        // 非字母下字母‘#'下数据
        ArrayList<FollowableModel> hashItems = new ArrayList<>();
        FollowableModel lastModel = null;
        int itemPos = 0;// listview can display post ,all header + all items
        int sectionPos = 0;// equals header count;
        for (FollowableModel follow : dataList) {
            // 如果已经含有该品牌
            if (filterAddedBrand(favList, follow)) {
                continue;
            }
            // 过滤非字母数据
            if (StringUtil.filterIllegalChar(follow.initial)) {
                hashItems.add(follow);
                continue;
            }
            // The first kept letter brand opens section 0 without incrementing sectionPos.
            if (lastModel == null) {
                BrandAddedAdapter.Item header = new BrandAddedAdapter.Item(1,
                        follow.initial);
                header.listPosition = itemPos++;
                header.sectionPosition = sectionPos;
                items.add(header);
                mSectionBuffer.append(follow.initial);

            } else if (!lastModel.initial.equalsIgnoreCase(follow.initial)) {
                sectionPos++;
                // 每次都+1
                BrandAddedAdapter.Item header = new BrandAddedAdapter.Item(1,
                        follow.initial);

                header.listPosition = itemPos++;
                header.sectionPosition = sectionPos;
                items.add(header);
                mSectionBuffer.append(follow.initial);
            }
            BrandAddedAdapter.Item item = new BrandAddedAdapter.Item(0, follow);
            item.listPosition = itemPos++;
            item.sectionPosition = sectionPos;
            items.add(item);
            lastModel = follow;
        }
        // 解析哈希表数据
        if (hashItems.size() > 0) {
            // The '#' section always goes last, after every letter section, whatever the sort put
            // first.
            sectionPos++;
            BrandAddedAdapter.Item header = new BrandAddedAdapter.Item(1,
                    "#");

            header.listPosition = itemPos++;
            header.sectionPosition = sectionPos;
            items.add(header);
            mSectionBuffer.append("#");
            for (FollowableModel item : hashItems) {
                // Rewrites initial on the response models themselves, so these brands read "#"
                // from then on.
                item.initial = "#";
                BrandAddedAdapter.Item hashItem = new BrandAddedAdapter.Item(0, item);
                hashItem.listPosition = itemPos++;
                hashItem.sectionPosition = sectionPos;
                items.add(hashItem);
            }
        }
        return items;
    }

    /**
     * True when any followed brand has the same brandStoreSn; it scans the whole followed list for
     * each candidate brand, and a null or empty list always gives false.
     */
    private static boolean filterAddedBrand(ArrayList<FavModel> favList, FollowableModel modelFollow) {
        if (favList != null && favList.size() > 0) {
            for (FavModel modelFav : favList) {
                if (modelFav.brandStoreSn.equals(modelFollow.brandStoreSn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // 返回
                finish();
                break;

            case R.id.finish:
                // 完成
                if (mSelectedModels != null && mSelectedModels.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (FollowableModel item : mSelectedModels) {
                        sb.append(item.brandStoreSn);
                        sb.append(",");
                    }
                    // Drops the trailing comma, e.g. serials s1 and s2 become "s1,s2"; the
                    // non-empty check above ensures there is one to drop.
                    sb.replace(sb.length() - 1, sb.length(), "");
                    FollowNetworks.addBrandV2(sb.toString(), new VipAPICallback() {
                        @Override
                        public void onSuccess(Object socket) {
                            ToastUtils.showToast("添加品牌完成!");
                            // 传递给品牌关注页面，让刷新数据
                            BrandAddedActivity.this.setResult(RESULT_OK);
                            BrandAddedActivity.this.finish();
                        }

                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开启动画
     *
     * @param c
     */
    private void startAnimation(char c) {
        mCharPopView.setVisibility(View.VISIBLE);
        mCharPopView.setText(String.valueOf(c));
        mCharPopView.startAnimation(mPopAnimation);
    }

    /**
     * Shows the selection count and enables the button while at least one brand is chosen; at zero
     * it goes back to the plain grey finish label and stops taking clicks.
     */
    private void changedTitleCount() {
        if (mSelectedModels.size() > 0) {
            mFinishText.setText(getString(R.string.add_brands, String.valueOf(mSelectedModels.size())));
            mFinishText.setClickable(true);
            mFinishText.setTextColor(getResources().getColor(R.color.vip_red));
        } else {
            mFinishText.setText(getString(R.string.finish));
            mFinishText.setClickable(false);
            mFinishText.setTextColor(getResources().getColor(R.color.hhc_txt7));
        }
    }

    // ================================ SectionSelector ========================================

    @Override
    public void onSectionPressed(int sectionIndex) {
        LogUtils.debug("SectionSelector", "sectionIndex " + sectionIndex);
        // The adapter maps the index to a list position; positions outside the adapter's range are
        // ignored, so the list does not move.
        final int matchPosition = mAdapter.getPositionForSection(sectionIndex);
        if (matchPosition >= 0 && matchPosition < mAdapter.getCount()) {
            mListView.setSelection(matchPosition);
        }
    }

    @Override
    public void onPopCharCallback(char popCh) {
        startAnimation(popCh);
    }

    // ================================ Adapter Listener callback ==============================

    @Override
    public void add(FollowableModel item) {
        // Called by the adapter when a brand is toggled on; remove relies on FollowableModel's
        // equals to find the entry.
        mSelectedModels.add(item);
        changedTitleCount();
    }

    @Override
    public void remove(FollowableModel item) {
        mSelectedModels.remove(item);
        changedTitleCount();
    }
}
