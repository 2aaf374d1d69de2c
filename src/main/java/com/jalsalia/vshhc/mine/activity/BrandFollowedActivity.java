/*
 * Shows the user's followed brands in a three-column grid, grouped into on-sale brands and the
 * rest, with an edit mode for deleting several at once and a way into BrandAddedActivity to add
 * more. refresh fetches the list, parseResponse turns it into header and brand rows in
 * mFavBrandModels, which the adapter shares, and then every load resets the edit toggle, empty
 * view and bottom button. mEditState is handed to the adapter by reference, so flipping it and
 * notifying changes how rows draw. The bottom button deletes the selection in edit mode and
 * otherwise opens the add screen. A RESULT_OK return from there, a finished delete, or the refresh
 * broadcast all reload the list.
 */
package com.jalsalia.vshhc.mine.activity;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.BrandAddedExtra;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.mine.adapter.BrandFollowedRecyclerViewAdapter;
import com.jalsalia.vshhc.mine.model.model.FavModel;
import com.jalsalia.vshhc.mine.model.response.V2FavListResponse;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CustomLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BrandFollowedActivity extends BaseActivity implements View.OnClickListener,
        BrandFollowedRecyclerViewAdapter.SelectedCallback {

    /**
     * Starts this screen without asking for a result.
     */
    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, BrandFollowedActivity.class));
    }

    /**
     * Matched in onActivityResult to reload after brands are added.
     */
    private static final int ADD_REQUEST_CODE = 1;
    private ImageView mBackImg;
    private TextView mEditText;
    private TextView mTitleText;
    private View mEmptyView;
    private TextView mDeleteBtn;
    private RecyclerView mRecyclerView;
    private BrandFollowedRecyclerViewAdapter mAdapter;
    /** 当前收藏列表数据 */
    private final List<BaseAdapterModel> mFavBrandModels = new ArrayList<>();
    /** 已经选择的关注数据 */
    private List<FavModel> mSelectedModels = new ArrayList<FavModel>();
    /** 编辑状态 */
    private AtomicBoolean mEditState = new AtomicBoolean(false);
    /** 收藏列表请求结果 */
    private ArrayList<FavModel> mFavListResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_brand);
        initView();
        initData();
    }

    private void initView() {
        mBackImg = (ImageView) findViewById(R.id.back);
        mEditText = (TextView) findViewById(R.id.edit);
        mTitleText = (TextView) findViewById(R.id.title);
        mRecyclerView = (RecyclerView) findViewById(R.id.brand_follow_list);
        CustomLayoutManager layoutManager = new CustomLayoutManager(this, 3);
        // Headers of type 2 and 3 span all three columns, and brand rows take one span, so three
        // brands fit per row. mAdapter is assigned further down, but the lookup only runs at
        // layout time, after that.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一行
                if (mAdapter.getAdapterItemType(position) == 2) {
                    return 3;
                } else {
                    return mAdapter.getAdapterItemType(position) == 3 ? 3
                            : 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mEmptyView = findViewById(R.id.empty);
        mDeleteBtn = (TextView) findViewById(R.id.delete);
        // Hidden until a load returns at least one row.
        mEditText.setVisibility(View.GONE);
        mAdapter = new BrandFollowedRecyclerViewAdapter(this, mFavBrandModels, mEditState);
        mAdapter.setSelectedCallback(this);
        mRecyclerView.setAdapter(mAdapter);
        mEmptyView.setVisibility(View.GONE);
        // listener
        mBackImg.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mEmptyView.findViewById(R.id.add_brand_btn).setOnClickListener(this);

        // Starts in the non-edit state: follow title, back visible, add label on the bottom
        // button.
        setEditView(mEditState.get());
    }

    private void initData() {
        FLowerSupport.showProgress(this);
        refresh(true);
    }

    /**
     * When the flag is true the old rows are cleared before the new ones are added; false would
     * append instead. Every call here passes true.
     */
    private void refresh(final boolean refresh) {

        FollowNetworks.getFollowedListV2(new NewApiParam(), new VipAPICallback() {

            @Override
            public void onSuccess(Object responseObj) {
                V2FavListResponse data = (V2FavListResponse) responseObj;
                if (data != null && data.list != null ) {
                    mFavListResult = (ArrayList<FavModel>) data.list;
                    if (refresh) {
                        mFavBrandModels.clear();
                    }
                    // 收藏品牌数
                    List<BaseAdapterModel> favModels = parseResponse(mFavListResult);
                    if(favModels != null && favModels.size() > 0) {
                        mFavBrandModels.addAll(favModels);
                    }
                }
                // Runs even when the response or its list is null, and then the empty view is
                // shown if no rows remain.
                mAdapter.notifyDataSetChanged();
                resetDeleteBtn();
                // Both branches force edit mode off, so any reload drops the user out of editing.
                if (mAdapter.getAdapterItemCount() > 0) {
                    mEditText.setVisibility(View.VISIBLE);
                    mEditState.set(false);
                    setEditView(false);
                    mEmptyView.setVisibility(View.GONE);
                    mDeleteBtn.setVisibility(View.VISIBLE);
                } else {
                    mEditText.setVisibility(View.GONE);
                    mEditState.set(false);
                    setEditView(false);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mDeleteBtn.setVisibility(View.GONE);
                }
                // The progress started by initData or a delete is hidden on both success and
                // failure.
                FLowerSupport.hideProgress(BrandFollowedActivity.this);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                FLowerSupport.hideProgress(BrandFollowedActivity.this);
                ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    /**
     * Edit mode shows the delete label, enabled only while something is selected, and hides back.
     * Leaving edit mode shows the always-enabled add label and clears the selection.
     */
    private void setEditView(boolean editState) {
        if (editState) {
            mTitleText.setText(R.string.edit_brands);
            mBackImg.setVisibility(View.GONE);
            mDeleteBtn.setText(getString(R.string.delete));
            resetDeleteBtn();
            mEditText.setText(R.string.cancel);
        } else {
            mTitleText.setText(R.string.follow_brands);
            mBackImg.setVisibility(View.VISIBLE);
            mDeleteBtn.setEnabled(true);
            mDeleteBtn.setText(getString(R.string.add_brand_button));
            mEditText.setText(R.string.edit);
            resetSelectedModel();
        }
    }

    /**
     * 重置选中的状态
     */
    private void resetSelectedModel() {
        // Clears isSelected on each chosen model as well as emptying the list, so no row stays
        // marked after a mode change or reload.
        if (mSelectedModels.size() > 0) {
            for (FavModel fav : mSelectedModels) {
                fav.isSelected = false;
            }
            mSelectedModels.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.edit:
                // Edit mode can only be toggled while there are rows; the notify lets the adapter
                // redraw rows for the new mEditState.
                if (mAdapter.getAdapterItemCount() > 0) {
                    mEditState.set(!mEditState.get());
                    setEditView(mEditState.get());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete:
                brandDelteOrAdd();

                break;
            case R.id.add_brand_btn:
                // No extra is attached on this path, so BrandAddedActivity filters out nothing.
                startActivityForResult(new Intent(this, BrandAddedActivity.class),
                        ADD_REQUEST_CODE);
                CpUtils.cpClickAddBrand();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles rather than forcing edit mode on, so a long press while editing leaves edit mode.
     */
    private void enterEditState() {
        mEditState.set(!mEditState.get());
        setEditView(mEditState.get());
    }

    /**
     * The same bottom button deletes in edit mode and adds otherwise; a delete with nothing
     * selected does nothing.
     */
    private void brandDelteOrAdd() {
        if (mEditState.get()) {
            if (mSelectedModels != null && mSelectedModels.size() > 0) {
                FLowerSupport.showProgress(this);
                StringBuffer sb = new StringBuffer();
                for (FavModel item : mSelectedModels) {
                    sb.append(item.brandStoreSn);
                    sb.append(",");
                }
                // Drops the trailing comma, e.g. serials s1 and s2 become "s1,s2".
                sb.replace(sb.length() - 1, sb.length(), "");
                FollowNetworks.deleteBrandV2(sb.toString(), new VipAPICallback() {
                    @Override
                    public void onSuccess(Object socket) {
                        FLowerSupport.hideProgress(BrandFollowedActivity.this);
                        // This size is read before the reload below, so it reflects the rows shown
                        // before the delete. A reload that comes back empty leaves edit mode itself.
                        if (mFavBrandModels.size() == 0) {
                            mEditState.set(false);
                            setEditView(false);
                        }
                        resetSelectedModel();
                        refresh(true);
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        FLowerSupport.hideProgress(BrandFollowedActivity.this);
                        ToastUtils.showToast(exception.getMessage());
                    }

                });
                // The event fires once the request is sent, before the server has answered.
                CpEvent.trig(CpBaseDefine.EVENT_CLICK_MY_BRAND_DELETE);
            }
        } else {
            CpUtils.cpClickAddBrand();
            entryAddBrandActivity();
        }

    }

    public void entryAddBrandActivity() {
        Intent intent = new Intent(this, BrandAddedActivity.class);

        BrandAddedExtra extra = new BrandAddedExtra();
        // Passes the last loaded raw list, which is null if no load has succeeded yet.
        extra.mFavList = mFavListResult;
        intent.putExtra("key_intent_data", extra);
        startActivityForResult(intent, ADD_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (mEditState.get()) {
            mEditState.set(!mEditState.get());
            setEditView(mEditState.get());
            mAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other results are ignored, so the list is reloaded only after brands were
        // actually added.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ADD_REQUEST_CODE:
                refresh(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // Actions BaseActivity delivers to onMessageReceive; this one reloads the list.
        return new String[] {
                "action_follow_brand_refresh"
        };
    }

    @Override
    protected void onMessageReceive(String action, int requestCode, String message, Serializable extras) {
        if ("action_follow_brand_refresh".equals(action)) {
            refresh(true);
        }
    }

    @Override
    protected String getStatisticsPageName() {
        return "my_brand_follow";
    }

    /**
     * Splits brands by isOnSale, keeping their input order, and puts the on-sale group under a
     * type 2 header ahead of the rest under a type 3 header. A group with no brands gets no
     * header. Example: [A off, B on, C on] becomes [header 2, B, C, header 3, A]. An empty input
     * gives an empty list and null gives null.
     */
    private List<BaseAdapterModel> parseResponse(ArrayList<FavModel> favList) {
        if (favList == null) {
            return null;
        }
        List<BaseAdapterModel> result = new ArrayList<BaseAdapterModel>();
        List<BaseAdapterModel> onSaleList =  new ArrayList<BaseAdapterModel>();
        List<BaseAdapterModel> offSaleList =  new ArrayList<BaseAdapterModel>();
        if(favList.size() > 0) {
            for (FavModel model : favList) {
                BaseAdapterModel adapterModel = new BaseAdapterModel();
                adapterModel.setType(1);
                adapterModel.setData(model);
                if(model.isOnSale()) {
                    onSaleList.add(adapterModel);
                } else {
                    offSaleList.add(adapterModel);
                }
            }
            if(!onSaleList.isEmpty()) {
                BaseAdapterModel headerModel = new BaseAdapterModel();
                headerModel.setType(2);
                headerModel.setData(getString(R.string.followed_sale_brand));
                result.add(headerModel);
                result.addAll(onSaleList);
            }
            if(!offSaleList.isEmpty()) {
                BaseAdapterModel headerModel = new BaseAdapterModel();
                headerModel.setType(3);
                headerModel.setData(getString(R.string.followed_brand));
                result.add(headerModel);
                result.addAll(offSaleList);
            }

        }
        return result;
    }

    /**
     * Outside edit mode this calls setEditView(false), which never calls back into here, so there
     * is no loop; that re-enables the button and clears the selection.
     */
    private void resetDeleteBtn() {
        if (mEditState.get()) {
            if (mSelectedModels != null && mSelectedModels.size() > 0) {
                mDeleteBtn.setEnabled(true);
            } else {
                mDeleteBtn.setEnabled(false);
            }
        } else {
            setEditView(mEditState.get());
        }
    }

    @Override
    public void add(FavModel item) {
        // Only the selection list changes here; the delete button is refreshed by clickItem.
        mSelectedModels.add(item);
    }

    @Override
    public void remove(FavModel item) {
        mSelectedModels.remove(item);
    }

    @Override
    public void clickItem(FavModel item) {
        // Re-checks the button after each tap, so its enabled state follows the selection.
        resetDeleteBtn();
    }

    @Override
    public void longClickItem() {
        // A long press on a row toggles edit mode.
        enterEditState();
    }
}
