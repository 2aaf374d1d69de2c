/*
 * Shows a full-screen dialog that pages through the colour variants of one goods item in a
 * ViewPager. newInstance stores the goods and an optional ad id in the arguments, and onCreate
 * reads them and finds the index of the item's own goodsId in multyColorList. onViewCreated wires
 * a MultiColorViewPagerAdapter, pads the pager so neighbouring pages show at the sides, and calls
 * initData to load the list and jump to the start page. Tapping a page scrolls to it, close
 * dismisses the dialog, and show-detail goes either to a caller-set listener or to
 * V2GoodDetailActivity.
 */
package com.jalsalia.vshhc.sale.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.sale.activity.V2GoodDetailActivity;
import com.jalsalia.vshhc.sale.adapter.MultiColorViewPagerAdapter;
import com.jalsalia.vshhc.sale.model.V2Goods;

public class V2GoodsMultiColorFragment extends DialogFragment {

    private V2Goods goodData;
    private String adId;
    /**
     * Index in multyColorList whose goodsId matches the item's own; it stays 0 when nothing
     * matches or the list is absent.
     */
    private int defaultPosition = 0;

    MultiColorViewPagerAdapter mAdapter;
    ViewPager mViewPager;
    private MultiColorViewPagerAdapter.OnShowDetailListener mOnShowDetailListener;

    public static V2GoodsMultiColorFragment newInstance(V2Goods goodData) {
        return newInstance(goodData, null);
    }

    /**
     * Replaces the default "show detail" action (the V2GoodDetailActivity page) with the caller's.
     */
    public V2GoodsMultiColorFragment setOnShowDetailListener(MultiColorViewPagerAdapter.OnShowDetailListener listener) {
        mOnShowDetailListener = listener;
        return this;
    }

    public static V2GoodsMultiColorFragment newInstance(V2Goods goodData, String adId) {
        V2GoodsMultiColorFragment fragment = new V2GoodsMultiColorFragment();

        Bundle args = new Bundle();
        args.putSerializable("goodData", goodData);
        args.putString("adId", adId);

        fragment.setArguments(args);
        return fragment;
    }

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
        goodData = (V2Goods) args.getSerializable("goodData");
        adId = args.getString("adId");
    }

    String goodsId = "";
    if (!TextUtils.isEmpty(goodData.goodsId)) {
        goodsId = goodData.goodsId;
    }
    // Linear search for the first matching colour, for example ids [a, b, c] with goodsId b give
    // defaultPosition 1.
    if (goodData != null && goodData.multyColorList != null) {
        for (int i = 0; i < goodData.multyColorList.size(); i++) {
            if (goodsId.equals(goodData.multyColorList.get(i).goodsId)) {
                defaultPosition = i;
                break;
            }
        }
    }
}

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window _window = window;
                    _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    _window.setStatusBarColor(Color.parseColor("#ffffff"));
                    _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    _window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    _window.setStatusBarColor(Color.TRANSPARENT);
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_good_multi_color, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new MultiColorViewPagerAdapter(getContext());
        mAdapter.setDefaultPosition(defaultPosition);
        mViewPager = view.findViewById(R.id.good_multi_color_viewPager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(true, (page, position) -> {
        });
        // Every page selection is forwarded to the adapter together with the pager itself.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mAdapter.onPageSelected(mViewPager, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter.setOnItemClickListener((item, v, position) -> {
            mViewPager.setCurrentItem(position, true);
        });
        mAdapter.setOnCloseListener(() -> {
            dismiss();
        });
        // The caller's listener is checked at tap time and, when set, replaces the default
        // entirely. Otherwise the detail page opens for the tapped colour's goodsId while still
        // carrying the full goodData and this dialog's adId.
        mAdapter.setOnShowDetailListener((colorItem, v, position) -> {
            if (mOnShowDetailListener != null) {
                mOnShowDetailListener.onShowDetail(colorItem, v, position);
                return;
            }
            V2GoodDetailExtra intentExtraData = new V2GoodDetailExtra();
            intentExtraData.goods = goodData;
            intentExtraData.goodsId = colorItem.goodsId;
            intentExtraData.pageFrom = 1;
            intentExtraData.adId = adId;
            V2GoodDetailActivity.startMe(getContext(), intentExtraData);
        });
        Context context = view.getContext();
        // The page is 300dp wide, capped so that at least 37.5dp stays free on each side. The
        // leftover screen width minus itemWidth (20, used as raw pixels) is split into equal left
        // and right padding. Example on a 1080px screen at 3x density: 300dp is 900px and the cap
        // is 1080 - 2*112.5 = 855. That gives (1080 - 855 - 20) / 2 = 102.5, truncated to 102px
        // per side.
        int rectWidth = 300;
        float itemWidth = 20;
        float pageWidth = Utils.dp2px(context, rectWidth);
        float pagePadding = Utils.dp2px(context, 20);
        float screenWidth = Utils.getScreenWidth(context);

        // Side padding so the neighbouring pages peek in on both sides
        float horizontalOffset = screenWidth - Math.min(screenWidth - (Utils.dp2px(context, 37.5f) * 2), pageWidth) - itemWidth;
        horizontalOffset /= 2;
        int pageMargin = (int) horizontalOffset;
        mViewPager.setPadding(pageMargin, 0, pageMargin, 0);
        initData();
    }

    /**
     * With more than two colours the start index is size*1000 + defaultPosition, so 5 colours with
     * default 2 start at 5002. With one or two colours the plain index is used. The same value
     * goes to both the adapter and the pager. The adapter's onPageSelected is then called for that
     * start page on a posted message, after the current pass finishes.
     */
    protected void initData() {
        mAdapter.setData(goodData.multyColorList);
        int initPosition = defaultPosition;
        if (goodData.multyColorList != null && goodData.multyColorList.size() > 2) {
            initPosition = goodData.multyColorList.size() * 1000 + defaultPosition;
        }
        mAdapter.setDefaultPosition(initPosition);
        mViewPager.setCurrentItem(initPosition);
        final int position = initPosition;
        Handler handler = new Handler();
        handler.post(() -> {
           if (mViewPager != null) {
               mAdapter.onPageSelected(mViewPager, position);
           }
        });
    }
}
