/*
 * Shows a reduced product detail screen, ahead of policy consent, for the goods id carried in the
 * intent extra. requestGoodDetail loads a list of goods variants and picks the variant whose id
 * matches, or else the first one. selectGoodsDetail then shows the bottom bar and passes the
 * variant and a size to the content fragment. The content fragment and the long-image fragment are
 * the two pages of a pull-to-next layout. initView must run before initData, because
 * createFragments uses the view model and the layout views that initView sets up. Tapping the
 * bottom bar opens a consent dialog; agreeing records consent and switches to the full detail
 * screen.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.event.PrivacyPolicyAgreeEvent;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextAdapter;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;
import com.jalsalia.vshhc.databinding.ActivityGoodDetailSimpleBinding;
import com.jalsalia.vshhc.permission.PermissionNotifierDialog;
import com.jalsalia.vshhc.sale.fragment.SimpleGoodsDetailContentFragment;
import com.jalsalia.vshhc.sale.fragment.V2ProductDetailLongImageFragment;
import com.jalsalia.vshhc.sale.interfaces.IGoodsDetailMediator;
import com.jalsalia.vshhc.sale.manager.GoodsDetailManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;
import com.jalsalia.vshhc.sale.viewmodel.SimpleGoodsDetailViewModel;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path is the same one startMe builds, and the extra travels under the "key_intent_data"
 * key in both places.
 */
@Route(path = "/app/activity/goods/simpleDetail")
public class SimpleGoodsDetailActivity extends BaseActivity
        implements SimpleGoodsDetailContentFragment.ScrollDetailBarListener,
        IGoodsDetailMediator {
    /**
     * Bundle keys under which onSaveInstanceState stores the two fragments, so createFragments can
     * restore them instead of adding new ones.
     */
    public static final String KEY_DETAIL_CONTENT_FRAGMENT = "key_detail_content_fragment";
    public static final String KEY_LONG_IMAGE_FRAGMENT = "key_long_image_fragment";
    View goToTopView;
    PullToNextLayout pullToNextLayout;
    View titleBarLayout;
    LinearLayout mBottomBarLayout;
    /**
     * Read in onCreate; it supplies goodsId for the request and sizeId for the first size
     * selection, and is forwarded to the full detail screen.
     */
    V2GoodsDetailExtra mExtra;
    /**
     * Page order of the pull-to-next layout: index 0 is the content fragment and index 1 is the
     * long-image fragment; the page listener looks fragments up by position.
     */
    protected LinkedList<Fragment> mFragmentList = new LinkedList<>();
    protected boolean isCreated = false;
    private PullToNextAdapter mPullToNextAdapter;
    protected View mBottomView;
    /**
     * The whole variant list from the last response and the currently selected variant; the page
     * listener, hasMoreDetail and the mediator getters all read the selected one.
     */
    private List<V2GoodsDetail> mV2GoodDetailList;
    private V2GoodsDetail mV2GoodDetail;

    protected SimpleGoodsDetailContentFragment goodDetailContentFragment;
    protected V2ProductDetailLongImageFragment longImageFragment;

    public static void startMe(Context context, V2GoodsDetailExtra extra) {
        ARouter.getInstance().build("/app/activity/goods/simpleDetail")
                .withSerializable("key_intent_data", extra).navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate runs, so mExtra is already set for anything that
        // runs from there.
        mExtra = (V2GoodsDetailExtra) getIntent().getSerializableExtra("key_intent_data");
        super.onCreate(savedInstanceState);
    }

    private SimpleGoodsDetailViewModel viewModel;

    private void initView() {
        // The layout is set here through data binding, not through provideLayoutResId, which
        // returns 0.
        ActivityGoodDetailSimpleBinding view = DataBindingUtil.setContentView(this,R.layout.activity_good_detail_simple);
        viewModel = new SimpleGoodsDetailViewModel();
        viewModel.setActivity(this);
        view.setViewModel(viewModel);
        findView();
        // The bottom bar stays hidden and the title bar fully transparent until data arrives;
        // updateBottomView and onScrollBarOffset change them later.
        mBottomBarLayout.setVisibility(View.GONE);
        titleBarLayout.setAlpha(0);
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    @Override
    protected void initListener() {
        // When the long-image page is selected, it loads the currently selected variant and the
        // go-to-top button appears; on the content page the button is hidden.
        pullToNextLayout.setOnItemSelectListener((position, view) -> {
            V2GoodsDetail mV2GoodsDetailBean = mV2GoodDetail;
            //防御闪退
            if (mFragmentList != null && mFragmentList.size() > 0) {
                if (mFragmentList.get(position) instanceof V2ProductDetailLongImageFragment) {
                    ((V2ProductDetailLongImageFragment) mFragmentList.get(position)).loadData(mV2GoodsDetailBean);
                    goToTopView.setVisibility(View.VISIBLE);
                } else {
                    goToTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fragments and the adapter are built before the request, so setContentFragmentData finds
        // mPullToNextAdapter non-null when the response arrives.
        createFragments(savedInstanceState);
        requestGoodDetail();
    }

    protected void createFragments(Bundle savedInstanceState) {
        // After a process restore, fragments already known to the fragment manager are reused; any
        // lookup error is swallowed and new instances are created below.
        if (savedInstanceState != null) {
            try {
                goodDetailContentFragment = (SimpleGoodsDetailContentFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState, KEY_DETAIL_CONTENT_FRAGMENT);
                longImageFragment = (V2ProductDetailLongImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, KEY_LONG_IMAGE_FRAGMENT);
            } catch (Throwable e) {
            }
        }
        if (goodDetailContentFragment == null) {
            goodDetailContentFragment = new SimpleGoodsDetailContentFragment();
            goodDetailContentFragment.setViewModel(viewModel);
        }
        // The extra is set on the content fragment whether it was restored or newly created.
        goodDetailContentFragment.setExtra(mExtra);

        if (longImageFragment == null) {
            longImageFragment = new V2ProductDetailLongImageFragment();
        }
        mFragmentList.add(goodDetailContentFragment);
        mFragmentList.add(longImageFragment);

        mPullToNextAdapter = new PullToNextAdapter(getSupportFragmentManager(), mFragmentList);
        pullToNextLayout.setAdapter(mPullToNextAdapter, 0);
    }

    /**
     * 选择商品详情展示
     */
    private void selectGoodsDetail(V2GoodsDetail v2GoodsDetail, String initSizeId) {
        // The request callback can arrive after the screen is gone, so a null variant or a
        // destroyed activity ends here.
        if (v2GoodsDetail == null || checkDestroyed()) {
            return;
        }

        updateBottomView();
        setContentFragmentData(v2GoodsDetail, initSizeId);
    }

    void onClickGoBack() {
        onBackPressed();
    }

    void onClickGotoTop() {
        // From the long-image page, this scrolls back to the content page.
        pullToNextLayout.scrollToPrevious();
    }
    public void requestGoodDetail() {
        FLowerSupport.showProgress(this);
        final V2GoodsDetailParam param = new V2GoodsDetailParam();
        // Only the goods id from the extra is sent; the response lists related variants.
        param.goodsId = mExtra.goodsId;

        GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object baseResultData) {
                FLowerSupport.hideProgress(SimpleGoodsDetailActivity.this);
                if (baseResultData instanceof V2GoodsDetailResponse) {

                    V2GoodsDetailResponse contentBean = (V2GoodsDetailResponse) baseResultData;
                    // With a null goodsList, mV2GoodDetail keeps its earlier value; on a first
                    // load it stays null and selectGoodsDetail returns early.
                    if (contentBean.goodsList != null) {
                        mV2GoodDetailList = contentBean.goodsList;

                        /***
                         * 重选商品，获取对应指定的商品
                         */
                        for (V2GoodsDetail item : mV2GoodDetailList) {
                            if (item.baseInfo.goodsId.equals(param.goodsId)) {
                                mV2GoodDetail = item;
                                if (viewModel != null) {
                                    viewModel.setSelectColor(mV2GoodDetail);
                                }
                                break;
                            }
                        }

                        // If no id matched, the first variant is used so the screen still shows
                        // something.
                        if (mV2GoodDetail == null && mV2GoodDetailList.size() > 0) {
                            mV2GoodDetail = mV2GoodDetailList.get(0);
                            if (viewModel != null) {
                                viewModel.setSelectColor(mV2GoodDetail);
                            }
                        }
                    }
                }
                // The first size shown is the one from the extra.
                selectGoodsDetail(mV2GoodDetail, mExtra.sizeId);

            }

            @Override
            public void onFailed(VipAPIStatus apiResponseObj) {
                FLowerSupport.hideProgress(SimpleGoodsDetailActivity.this);
                // On failure only a toast appears; nothing is selected and the bottom bar stays
                // hidden.
                ToastUtils.showToast( apiResponseObj.getCode(),apiResponseObj.getMessage());

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments attached to the manager are stored, because FragmentManager.putFragment
        // rejects fragments that are not added.
        if (null != goodDetailContentFragment && goodDetailContentFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_DETAIL_CONTENT_FRAGMENT,
                    goodDetailContentFragment);
        }
        if (null != longImageFragment && longImageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_LONG_IMAGE_FRAGMENT,
                    longImageFragment);
        }

        super.onSaveInstanceState(outState);
    }


    private void updateBottomView() {
        mBottomBarLayout.setVisibility(View.VISIBLE);
        // The bottom bar's only action is the consent dialog.
        mBottomView.setOnClickListener(view -> {
            showConfirmDialog();
        });

    }


    /**
     * 改变底部尺码
     */
    protected void setContentFragmentData(V2GoodsDetail v2GoodsDetail, String sizeId) {
        if (v2GoodsDetail == null) {
            return;
        }

        // The content fragment is updated only once the adapter exists and the activity is alive.
        if (mPullToNextAdapter != null && !checkDestroyed()) {
            goodDetailContentFragment.setData(v2GoodsDetail, sizeId);
        }
        isCreated = true;
    }


    /**
     * True when the selected variant has at least one detail image URL or a non-empty big image;
     * false with no selection or no baseInfo.
     */
    public boolean hasMoreDetail() {
        boolean hasDetail = false;
        if (mV2GoodDetail != null && mV2GoodDetail.baseInfo != null) {
            if (mV2GoodDetail.baseInfo.dcImageURLs != null && !mV2GoodDetail.baseInfo.dcImageURLs.isEmpty()) {
                hasDetail = true;
            } else if (mV2GoodDetail.baseInfo.goodsBigImage != null && !mV2GoodDetail.baseInfo.goodsBigImage.isEmpty()) {
                hasDetail = true;
            }
        }
        return hasDetail;
    }

    public void scrollToNext() {
        pullToNextLayout.scrollToNext();
    }

    private boolean mIsDestroyed = false;

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so checkDestroyed already returns true for
        // callbacks that run during teardown.
        mIsDestroyed = true;
        super.onDestroy();
        // Garbage collection is requested on a pool thread rather than on the main thread.
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                System.gc();
            }
        });
    }

    private boolean checkDestroyed() {
        // Combines the framework's isDestroyed with this class's own flag.
        boolean isActivityDestroyed = isDestroyed();
        return mIsDestroyed || isActivityDestroyed;
    }

    @Override
    public void onScrollBarOffset(float y) {
        // The offset is capped at 1 and used as title bar alpha; for example 0.4 gives 40 %
        // opacity and 1.7 gives fully opaque.
        if (y >= 1) {
            y = 1;
        }
        titleBarLayout.setAlpha(y);
    }

    /**
     * 重新选择颜色
     */
    @Override
    public void reselectGoodsByColor(V2GoodsDetail goodDetail) {
        // Compares by reference, so picking the variant already selected does nothing.
        if (goodDetail == mV2GoodDetail) {
            return;
        }

        mV2GoodDetail = goodDetail;
        if (viewModel != null) {
            viewModel.setSelectColor(goodDetail);
        }
        // Keeps the size the user picked when the color changes; for example, if "M" was selected
        // and the new color has a size named "M", that size's id is used, and the last match wins
        // since the loop does not break.
        if (goodDetailContentFragment != null && goodDetailContentFragment.getSelectItem() != null) {
            String sizeId = null;

            if (mV2GoodDetail.sizes != null) {
                for (V2GoodsDetail.Size size : mV2GoodDetail.sizes) {
                    if (size.sizeName != null && size.sizeName.equals(goodDetailContentFragment.getSelectItem().sizeName)) {
                        sizeId = size.sizeId;
                    }
                }
            }
            // With no size of the same name, the first size that has stock is chosen; if none has
            // stock, sizeId stays null.
            if (TextUtils.isEmpty(sizeId) && mV2GoodDetail.sizes != null) {
                for (V2GoodsDetail.Size size : mV2GoodDetail.sizes) {
                    if (size.hasStock()) {
                        sizeId = size.sizeId;
                        break;
                    }
                }
            }
            selectGoodsDetail(mV2GoodDetail, sizeId);
        } else {
            // With no size picked in the content fragment, no size is passed.
            selectGoodsDetail(mV2GoodDetail, null);
        }
    }

    @Override
    public V2GoodsDetail getSelectedGoodsDetail() {
        return mV2GoodDetail;
    }

    @Override
    public List<V2GoodsDetail> getGoodsDetailList() {
        return mV2GoodDetailList;
    }


    private void showConfirmDialog() {
        PermissionNotifierDialog.confirm1(this, true, "1", new PermissionNotifierDialog.Callback() {

            @Override
            public void onAgree() {
                // Records agreement and clears any earlier rejection before the SDK is
                // initialized.
                BaseConfig.setAgreePolicy(SimpleGoodsDetailActivity.this);
                BaseConfig.setRejectPolicy(SimpleGoodsDetailActivity.this, false);
                //初始化
                FlowerApplication.getInstance().initGlobalSDK();

                // After 300 ms the extra is marked as agreed and the agree event is posted, which
                // SimpleMainActivity handles by finishing. This screen then finishes and opens
                // V2GoodsDetailActivity with the same extra.
                new Handler().postDelayed(() -> {
                    mExtra.hasAgreePermission = true;
                    EventBus.getDefault().post(new PrivacyPolicyAgreeEvent());
                    finish();
                    V2GoodsDetailActivity.startMe(SimpleGoodsDetailActivity.this, mExtra);
                }, 300);
            }

            @Override
            public void onReject() {
            }
        });
    }

    private void findView() {
        goToTopView = findViewById(R.id.goto_top_view);
        pullToNextLayout = (PullToNextLayout) findViewById(R.id.pull_to_next_layout);
        titleBarLayout = findViewById(R.id.good_detail_action_bar);
        mBottomBarLayout = (LinearLayout) findViewById(R.id.good_detail_bottom_bar);
        mBottomView = findViewById(R.id.good_detail_bottomView);
        // Wires the back button and the go-to-top button to their click handlers.
        findViewById(R.id.btn_good_detail_back).setOnClickListener((v) -> {
            onClickGoBack();
        });
        findViewById(R.id.goto_top_view).setOnClickListener((v) -> {
            onClickGotoTop();
        });
    }
}
