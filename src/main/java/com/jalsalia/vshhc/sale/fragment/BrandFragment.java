/*
 * Lists all on-sale brands in letter sections, with a pinned-section list and a side letter
 * selector. For logged-in users it also shows a header of up to three followed brands.
 * loadBrandData fetches the list and, on success, fills or removes the header. It then parses the
 * brands into section and brand items on a background task, guarded by a static letter buffer, and
 * hands the items and letters to the adapter and selector on the UI thread. Tapping a brand row or
 * a header box opens V2ProductRecycleViewActivity for that brand. A local broadcast triggers a
 * reload.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.synerel.sdk.statistics.config.CpConfig;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.network.results.BrandListResponse;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.widget.LoadingLayout;
import com.jalsalia.vshhc.base.widget.PinnedSectionListView;
import com.jalsalia.vshhc.base.widget.SectionSelector;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;
import com.jalsalia.vshhc.sale.adapter.BrandListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class BrandFragment extends BaseFragment implements SectionSelector.SectionSelectorListener {

    private LoadingLayout mLoadingLayout;
    private View mDataLayout;
    private PinnedSectionListView mListView;
    private LinearLayout mHeaderView;

    private SectionSelector mSectionSelector;
    private TextView mCharPopView;
    private BrandListAdapter mAdapter;

    /**
     * The adapter holds this same list. It is cleared and refilled only in the UI-thread
     * continuation of loadBrandData, and notifyDataSetChanged follows.
     */
    private final List<BrandListAdapter.Item> mModels = new ArrayList<BrandListAdapter.Item>();

    /**
     * These are the values sent as pinpai_id by sendCp; hasFocusBrand starts at 0, meaning no load
     * has decided yet.
     */
    private static final int DONOT_FOCUS_BRAND = 1;
    private static final int HAS_FOCUS_BRAND = 2;

    //插入用户关注的品牌集合
    private ArrayList<BrandListModel> favModels = new ArrayList<>();

    /**
     * Created in initData; sendCp returns early while it is still null.
     */
    private CpPage mCpPage;
    @Override
    protected String getStatisticsPageName() {
        return "pinpaishaixuan";
    }

    @Override
    protected boolean isCpEnabled() {
        return false;
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_sortbrand;
    }

    @Override
    protected void initView(View view) {
        mLoadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        mDataLayout = view.findViewById(R.id.data_layout);
        mListView = (PinnedSectionListView) view.findViewById(R.id.listview);
        mSectionSelector = (SectionSelector) view.findViewById(R.id.contactSectionSelectorInner);
        mCharPopView = (TextView) view.findViewById(R.id.pop_textview);

        // The header is added before setAdapter. It is removed later when there are no followed
        // brands or the user is logged out, and re-added once a box is inserted.
        mHeaderView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.adapter_brandlist_header,null);
        mListView.addHeaderView(mHeaderView,null,true);

        mAdapter = new BrandListAdapter(getActivity(), mModels);
        mListView.setAdapter(mAdapter);
        mSectionSelector.setSectionSelectorListener(this);
        mPopAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.char_pop);
        mPopAnimation.setFillAfter(true);

        // Registered here and unregistered in onDestroy, so a follow-refresh broadcast reloads the
        // list for the fragment's whole life.
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, BrandFragment.LOCAL_ACTION_FOLLOW_BRAND_REFRESH);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 品牌筛选页cp统计
        if (Session.isLogin()) {
            // Logged-in users send the last computed state, skipped while it is still 0 because no
            // data has loaded; logged-out users always send DONOT_FOCUS_BRAND when shown.
            if (hasFocusBrand != 0 && !hidden) {
                sendCp(hasFocusBrand);
            }
        } else {
            if (!hidden) {
                sendCp(DONOT_FOCUS_BRAND);
            }
        }
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header positions return the header's data object, null here, which fails this
                // check, so only adapter items go on.
                if (parent.getAdapter().getItem(position) instanceof BrandListAdapter.Item) {
                    BrandListAdapter.Item item = (BrandListAdapter.Item)parent.getAdapter().getItem(position);
                    // Section rows carry a String initial instead of a BrandListModel, so only
                    // brand rows open the product list.
                    if (item.model instanceof BrandListModel) {
                        BrandListModel model = (BrandListModel)item.model;
                        V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                        extra.brandSn = model.brandStoreSn;
                        extra.isSingleBrand = true;
                        extra.isFollowed = model.isFavBrand;
                        // The Chinese name is used as the title when present; otherwise the
                        // English name is used.
                        if (!TextUtils.isEmpty(model.cnName)) {
                            extra.title = model.cnName;
                        } else {
                            extra.title = model.enName;
                        }
                        // List clicks report the hosting activity's statistics name as origin, or
                        // null when the activity doesn't implement CpPageInterface.
                        extra.mOriginPage = getActivity() instanceof CpPageInterface ? ((CpPageInterface) getActivity()).getPageStatisticNameOrClassName() : null;
                        V2ProductRecycleViewActivity.startMe(getActivity(),extra);
                        CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAI);
                    }
                }
            }
        });
        mLoadingLayout.setRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBrandData();
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        loadBrandData();
        // The page is created after the request starts; the network result arrives asynchronously,
        // and sendCp skips any call made before this line runs.
        mCpPage = new CpPage(CpConfig.page_prefix + "pinpaishaixuan");
    }

    /**
     * 从所有品牌中取出用户关注的品牌（最多3个），放入favModels
     * @param originDatas
     */
    private void setHeaderData(List<BrandListModel>originDatas){
        // Cleared first so repeated loads don't accumulate favourites.
        favModels.clear();
        for(BrandListModel model : originDatas){//原始数据
            // Checking before adding caps the list at 3 and keeps response order; for example,
            // with followed brands at indexes 2, 5, 9 and 12, only the first three are kept.
            if (favModels.size()>=3){//控制展示3个用户关注品牌box
                break;
            }
            if(model.isFavBrand){//如果有关注的品牌
                favModels.add(model);
            }
        }
    }

    /**
     * 插入用户自己关注的品牌
     * 加载网络数据成功后再inflate
     * @param headerList
     */
    private void initHeaderView(ArrayList<BrandListModel>headerList){

        View followTextView = mHeaderView.findViewById(R.id.brand_header_text);
        ViewGroup itemLayout = mHeaderView.findViewById(R.id.header_item_group_layout);
        // Old boxes are removed so a reload, for example after the follow broadcast, rebuilds the
        // row without duplicates.
        itemLayout.removeAllViews();

        //需要显示引导用户去关注的TextView
        if (headerList.size()>0){
            hasFocusBrand = HAS_FOCUS_BRAND;//有关注品牌
            followTextView.setVisibility(View.VISIBLE);
        }else {
            hasFocusBrand = DONOT_FOCUS_BRAND;//无关注品牌
            // With an empty list the loop below never runs, so the header stays removed.
            mListView.removeHeaderView(mHeaderView);//清除header
        }

        //关注数量小于3,插入个数即为关注个数
        int insertSize = Math.min(headerList.size(),3);
        // insertSize caps the boxes at 3; with 2 followed brands the loop breaks after the second
        // box, and with 0 it never starts.
        int alreadyInsert = 0;

        //最多插入3个itemHeader
        for (BrandListModel model : headerList){

            alreadyInsert++;
            LinearLayout itemHeader = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.adapter_brandlist_header_item,null);

            ImageView brandLogo = (ImageView)itemHeader.findViewById(R.id.image_header_item);

            GlideUtils.loadNoneScaleImage(BrandFragment.this,brandLogo,model.logo,R.drawable.brand_logo_def);
            //设置高宽
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) itemHeader.getLayoutParams();
            // A view inflated with a null parent has no layout params, so new ones are created.
            if (layout == null) {
                layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Each box is a square one third of the display width, so three boxes fill a row.
            layout.width=layout.height= AndroidUtils.getDisplayWidth()/3;   // 宽高各为1/3
            itemHeader.setLayoutParams(layout);

            itemHeader.setTag(model.brandStoreSn);
            itemHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                    extra.brandSn = model.brandStoreSn;
                    extra.isSingleBrand = true;
                    extra.isFollowed = model.isFavBrand;
                    if (!TextUtils.isEmpty(model.cnName)) {
                        extra.title = model.cnName;
                    } else {
                        extra.title = model.enName;
                    }
                    // Header clicks report this fragment's own statistics name as origin, unlike
                    // list clicks, which use the activity's name.
                    extra.mOriginPage = getStatisticsPageName();
                    V2ProductRecycleViewActivity.startMe(getActivity(),extra);
                    CpEvent.trig(CpBaseDefine.EVENT_SHOUYEFENLEI_PINPAIGUANZHUSOU);
                }
            });

            itemLayout.addView(itemHeader);
            // Re-adds the header if an earlier load removed it, for example when there were no
            // follows before.
            if(mListView.getHeaderViewsCount() == 0){
                mListView.addHeaderView(mHeaderView);
            }

            if (alreadyInsert >= insertSize){//达到插入数量要求,退出
                break;
            }
        }

        if(!isHidden()){// 在hidden的时候不统计cp，处于可见状态才统计，防止cp误判
            sendCp(hasFocusBrand);
        }
    }

    /**
     * 加载所有品牌
     */
    private void loadBrandData() {

        // Both the loading state and the progress indicator are ended in each callback, on success
        // or on failure.
        mLoadingLayout.onLoadingStart();
        FLowerSupport.showProgress(getActivity());
        CategoryNetworks.getBrandListV2(new V2OnSaleBrandListParam(), new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                mLoadingLayout.onLoadingFinish();
                FLowerSupport.hideProgress(getActivity());
                mDataLayout.setVisibility(View.VISIBLE);

                BrandListResponse brandListResponse = (BrandListResponse)o;
                if (brandListResponse != null && brandListResponse.list != null) {

                    // Logged-out users get no header and a DONOT_FOCUS_BRAND event while the
                    // fragment is visible.
                    if(Session.isLogin()){
                        setHeaderData(brandListResponse.list);
                        if(getActivity() != null )// 避免activity已销毁时getActivity返回null
                            initHeaderView(favModels);
                    }else{
                        if(!isHidden()){//只有在可见时才发送cp，防止，误判
                            sendCp(DONOT_FOCUS_BRAND);
                        }
                        mListView.removeHeaderView(mHeaderView);
                    }

                    // 待CPU密集型执行完毕再在主线程中更新UI
                    final char[][] letters = new char[1][];
                    // parse writes the static mSectionBuffer, so parsing and reading the buffer
                    // happen under its lock together. letters is a one-slot array so that this
                    // lambda can hand the char array to the continuation.
                    Task.callInBackground(() -> {
                                synchronized (mSectionBuffer) {
                                    List<BrandListAdapter.Item> items = parse(brandListResponse.list);
                                    letters[0] = mSectionBuffer.toString().toCharArray();
                                    return items;
                                }
                            })
                            .continueWith(task -> {
                                        // parse returns null only for null input, which the outer
                                        // check excludes; notifyDataSetChanged runs either way.
                                        if (task.getResult() != null) {
                                            mModels.clear();
                                            mModels.addAll(task.getResult());
                                            mSectionSelector.setLetterArray(letters[0]);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        return null;
                                    },
                                    Task.UI_THREAD_EXECUTOR);
                }
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                super.onFailed(exception);
                // On failure the error view is shown; its refresh click calls loadBrandData again.
                mLoadingLayout.onLoadingFinish();
                FLowerSupport.hideProgress(getActivity());
                mLoadingLayout.showError();
                mDataLayout.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Static, so it is shared by every BrandFragment instance; the lock in loadBrandData
     * serializes parses that overlap.
     */
    private static StringBuffer mSectionBuffer = new StringBuffer();
    // Item类型：1为分组标题，0为品牌
    private static List<BrandListAdapter.Item> parse(List<BrandListModel> data){
        if (data != null){
            // Empties the letters left by a previous parse so sections aren't appended twice.
            if (mSectionBuffer.length() > 0){
                mSectionBuffer.delete(0,mSectionBuffer.length());
            }
            ArrayList<BrandListAdapter.Item> models = new ArrayList<BrandListAdapter.Item>();

            int sectionPosition = 0;
            int listPosition = 0;
            BrandListModel last = null;
            ArrayList<BrandListModel> otherList = new ArrayList<>();
            for(BrandListModel model:data){
                if (StringUtil.filterIllegalChar(model.initial)) {
                    otherList.add(model);
                    continue;
                }
                // last only ever holds brands that passed the filter, so "#" brands never split
                // the lettered sections.
                if (last == null){
                    BrandListAdapter.Item item = new BrandListAdapter.Item(1, model.initial);
                    item.listPosition = listPosition++;
                    item.sectionPosition = sectionPosition;
                    models.add(item);
                    mSectionBuffer.append(model.initial);
                }else if (!last.initial.equalsIgnoreCase(model.initial)){
                    sectionPosition ++;
                    BrandListAdapter.Item item = new BrandListAdapter.Item(1, model.initial);
                    item.listPosition = listPosition++;
                    item.sectionPosition = sectionPosition;
                    models.add(item);
                    mSectionBuffer.append(model.initial);
                }

                BrandListAdapter.Item item = new BrandListAdapter.Item(0, model);
                item.listPosition = listPosition++;
                item.sectionPosition = sectionPosition;
                models.add(item);
                last = model;
            }
            if (otherList.size() > 0) {
                sectionPosition++;
                BrandListAdapter.Item item = new BrandListAdapter.Item(1, "#");
                item.listPosition = listPosition++;
                item.sectionPosition = sectionPosition;
                models.add(item);
                mSectionBuffer.append("#");
                for (BrandListModel model:otherList){
                    model.initial = "#";
                    item = new BrandListAdapter.Item(0, model);
                    item.listPosition = listPosition++;
                    item.sectionPosition = sectionPosition;
                    models.add(item);
                }
            }
            return models;
        }
        // Null input yields null, which the continuation treats as nothing to apply.
        return null;
    }

    @Override
    public void onSectionPressed(int sectionIndex) {
        LogUtils.debug("SectionSelector","sectionIndex "+sectionIndex);
        // Adapter positions exclude the list header, so the header count is added; for example, a
        // section starting at adapter position 10 with one header selects row 11.
        int selectIndex = mAdapter.getPositionForSection(sectionIndex);
        selectIndex += mListView.getHeaderViewsCount();
        if (selectIndex >= 0 && selectIndex < mAdapter.getCount()){
            mListView.setSelection(selectIndex);
        }
    }

    @Override
    public void onPopCharCallback(char c) {
        // The selector reports the letter under the finger, and it is shown enlarged over the
        // list.
        startAnimation(c);
    }

    private Animation mPopAnimation = null;

    private void startAnimation(char c) {
        // The view is made visible before each animation; setFillAfter keeps it in the animation's
        // final state afterwards.
        mCharPopView.setVisibility(View.VISIBLE);
        mCharPopView.setText(String.valueOf(c));
        mCharPopView.startAnimation(mPopAnimation);
    }


    private static final String LOCAL_ACTION_FOLLOW_BRAND_REFRESH = "action_follow_brand_refresh";
    private int hasFocusBrand = 0;
    BroadcastReceiver mLocalBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            intent.getIntExtra("message_code", 1);
            intent.getStringExtra("message_content");
            intent.getSerializableExtra("message_data");

            // A follow change elsewhere reloads everything, including the followed-brand header.
            if (LOCAL_ACTION_FOLLOW_BRAND_REFRESH.equals(action)) {
                // 重新刷新界面
                loadBrandData();
            }
        }
    };

    private void sendCp(int hasBrand){
        if (null == mCpPage){
            return;
        }
        // Builds a JSON property such as {"pinpai_id":"2"}, then attaches it to the page and
        // records a page entry.
        String sb= "{\"pinpai_id\":" + "\"" + hasBrand + "\"" + "}";
        CpPage.property(mCpPage, sb);
        CpPage.enter(mCpPage);
    }

}
