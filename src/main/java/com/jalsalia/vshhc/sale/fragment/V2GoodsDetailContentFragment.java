/*
 * Hosts the product detail page: a GoodsDetailRecyclerView whose header is the data-bound detail
 * content, wrapped in a pull frame. The activity supplies a shared V2GoodsDetailViewModel through
 * setViewModel, which binds both layouts whenever they exist. Scrolling reports the header's
 * offset to the host listener and to the view model. When logged in, pulling at the top opens the
 * browsing-history screen with the activity's history goods ids, unless that history is empty.
 * Login or logout broadcasts and EventBus events reset recommendations or resync the gallery.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.event.GallerySyncEvent;
import com.jalsalia.vshhc.base.event.RecommendSettingChangeEvent;
import com.jalsalia.vshhc.databinding.FragmentGooddetailV2Binding;
import com.jalsalia.vshhc.databinding.IncludeGoodsDetailContentV2Binding;
import com.jalsalia.vshhc.mine.model.request.HistoryUploadReqModel;
import com.jalsalia.vshhc.sale.activity.GoodHistoryActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.GoodsDetailGalleryView;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;
import com.jalsalia.vshhc.sdk.account.manager.HHCAcsManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrClassicProductDetailHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V2GoodsDetailContentFragment extends BaseProductFragment {

    GoodsDetailRecyclerView listView;
    View detailContentView;
    IncludeGoodsDetailContentV2Binding contentBinding;
    FragmentGooddetailV2Binding fragmentBinding;

    private V2GoodsDetailViewModel viewModel;

    private PtrClassicFrameLayout mPtrFrame;
    private PtrClassicProductDetailHeader header;

    private ScrollDetailBarListener mScrollListener;

    /**
     * True when the activity's browsing history is empty. It is recomputed by refreshPullNone on
     * resume and when setData gets a product, and onRefreshBegin reads it to skip opening the
     * history screen.
     */
    private boolean mPullNone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Paired with unregister in onDestroy. The catch keeps a repeated registration, which
            // EventBus rejects with an exception, from crashing the fragment.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the interface gets offsets; otherwise scroll offsets reach only
        // the view model.
        if (context instanceof ScrollDetailBarListener) {
            mScrollListener = (ScrollDetailBarListener) context;
        }
    }

    @Override
    public String[] provideBroadcastActions() {
        return new String[]{
                SessionActionConstants.SESSION_LOGIN_SUCCESS,
                SessionActionConstants.SESSION_LOGOUT
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Recommendations depend on login state, so they are cleared, marked uninitialized and
        // reloaded.
        if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action) || SessionActionConstants.SESSION_LOGOUT.equals(action)) {
            listView.clearRecommendData();
            listView.setRecommendInit(false);
            listView.loadRecommendData();
        }
    }

    @Override
    protected int provideLayoutResId() {
        // No layout id is given; the view comes from provideContentView.
        return 0;
    }

    @Override
    protected View provideContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gooddetail_v2, container, false);
        // With a null parent the attach flag has no effect, so the content root stays detached
        // until initView sets it as the list header. The view model is bound here only if
        // setViewModel already ran; otherwise setViewModel binds it later.
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.include_goods_detail_content_v2, null, true);
        if (viewModel != null) {
            contentBinding.setViewModel(viewModel);
            fragmentBinding.setViewModel(viewModel);
        }
        return fragmentBinding.getRoot();
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header moves up as the list scrolls, so its top goes negative. For example,
                // a top of -240 px gives an offset of 240 for the listener and the view model.
                int offset = Math.abs(detailContentView.getTop());
                if (detailContentView != null && mScrollListener != null) {
                    mScrollListener.onScrollBarOffset(offset);
                }
                if (viewModel != null) {
                    viewModel.setScrollOffset(offset);
                }
            }
        });
        // A failed recommendation load is recorded on the view model.
        listView.setOnGetRecommendFailedListener(()->{
            viewModel.setRecommendLoadFailed(true);
        });
    }

    @Override
    protected void initView(View rootView) {
        listView = rootView.findViewById(R.id.goods_detail_recyclerview);

        if (contentBinding != null) {
            detailContentView = contentBinding.getRoot();
            listView.setHeaderView(detailContentView);
        }


        findPullToRefresh(rootView);
        // A second listener hides the floating lottery view on any scroll. It casts the host to
        // V2GoodsDetailActivity.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((V2GoodsDetailActivity) getActivity()).lotteryFloatView.hideBeside();
            }
        });
    }


    /**
     * Rebuilds the pull header and handler against the current root view. findPullToRefresh
     * chooses between them by Session.isLogin() at call time, so calling this again picks up the
     * current login state.
     */
    public void findPullToRefresh() {
        View rootView = getRootView();
        findPullToRefresh(rootView);
    }

    private void findPullToRefresh(View rootView) {
        mPtrFrame = rootView.findViewById(R.id.rotate_header_web_view_frame);
        mPtrFrame.disableWhenHorizontalMove(true);
        header = new PtrClassicProductDetailHeader(getContext());
        // When logged in, the custom header is attached and pull-to-refresh is off, so the refresh
        // fires on release. When logged out, no custom header is added here and the pull completes
        // at once in onRefreshBegin.
        if (Session.isLogin()) {
            mPtrFrame.setPullToRefresh(false);
            mPtrFrame.setHeaderView(header);
            mPtrFrame.addPtrUIHandler(header);
        } else {
            mPtrFrame.setPullToRefresh(true);
        }
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame's content also holds the older detail's rows; the list says whether the page is at its top.
                return super.checkCanDoRefresh(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (Session.isLogin()) {
                    // After 100 ms the pull is completed and the activity's pull animation stopped
                    // before any navigation.
                    mPtrFrame.postDelayed(() -> {
                        mPtrFrame.refreshComplete();
                        V2GoodsDetail selectColor = viewModel.getSelectColor();
                        if (getActivity() != null) {
                            ((V2GoodsDetailActivity) getActivity()).stopPullAnim();
                        }
                        // Without a selected product, or with an empty history, the pull ends
                        // without opening anything.
                        if (null == selectColor) {
                            return;
                        }
                        if (mPullNone) {
                            return;
                        }
                        if (getActivity() != null) {
                            // History goods ids are copied in list order. A null history still
                            // opens the screen, with an empty list.
                            List<HistoryUploadReqModel> browserHistoryList = ((V2GoodsDetailActivity) getActivity()).getBrowserHistoryList();
                            ArrayList<String> list = new ArrayList<>();
                            if (browserHistoryList != null) {
                                for (HistoryUploadReqModel model : browserHistoryList) {
                                    list.add(model.goodsId);
                                }
                            }
                            GoodHistoryActivity.startMe(getActivity(), list);
                        }
                    }, 100);
                } else {
                    // Logged out, the pull completes immediately and opens nothing.
                    frame.refreshComplete();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshPullNone();
    }

    public void refreshPullNone() {
        // Skipped until findPullToRefresh has created the header. mPullNone and the header's
        // display are updated together so they agree.
        if (header != null) {
            mPullNone = isPullNone();
            header.setPullNone(mPullNone);
        }
    }

    private boolean isPullNone() {
        // False when there is no activity; otherwise true only for a zero-size history list.
        return getActivity() != null && ((V2GoodsDetailActivity) getActivity()).getBrowserHistoryList().size() == 0;
    }

    public void setData(V2GoodsDetail selectColor) {
        if (null != selectColor) {
            refreshPullNone();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared HHCAcsManager instance's data when this page goes away.
        HHCAcsManager.getInstance().clearData();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void destroyFragment() {

    }

    public void setViewModel(V2GoodsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        if (this.viewModel != null) {
            this.viewModel.setFragment(this);
        }
        if (this.contentBinding != null) {
            this.contentBinding.setViewModel(viewModel);
        }
        if (this.fragmentBinding != null) {
            this.fragmentBinding.setViewModel(viewModel);
        }
    }

    public void scrollToSizeItem() {
        if (listView != null) {
            listView.scrollToItemPosition(0);
            // Display width minus 35, 48 and 10 dp. Example: at 1080 px wide and 3 px per dp, this
            // gives 1080 - 105 - 144 - 30 = 801, passed as -801 for item 0.
            int offset = AndroidUtils.getDisplayWidth() - AndroidUtils.dip2px(getContext(), 35) - AndroidUtils.dip2px(getContext(), 48) - AndroidUtils.dip2px(getContext(), 10);
            listView.scrollToItemPosition(0, -offset);
        }
    }

    /**
     * Implemented by a host activity to receive the header's scroll offset; picked up in onAttach.
     */
    public interface ScrollDetailBarListener {
        void onScrollBarOffset(float offset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSettingChangeEvent(RecommendSettingChangeEvent event) {
        // A switched setting refreshes the view model's switch and resets the list's
        // recommendations. Unlike the login broadcast, this doesn't reload them here.
        viewModel.refreshRecommendSwitch();
        listView.clearRecommendData();
        listView.setRecommendInit(false);
    }

    public View getDetailContentView() {
        return detailContentView;
    }

    public GoodsDetailRecyclerView getRecyclerView() {
        return listView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSyncEvent(GallerySyncEvent event) {
        // Events without a colour are ignored. Otherwise the view model reselects the goods first,
        // then the gallery inside the header syncs to the event.
        if (event.selectColor != null) {
            viewModel.reselectGoodsByColor(event.selectColor);

            if (this.detailContentView != null) {
                GoodsDetailGalleryView view = this.detailContentView.findViewById(R.id.goods_detail_gallery_view);
                if (view != null) {
                    view.sync(event);
                }
            }
        }
    }
}
