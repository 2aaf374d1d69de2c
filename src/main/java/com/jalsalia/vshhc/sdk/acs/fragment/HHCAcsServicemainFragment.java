/*
 * Extends the SDK service main fragment: initView also finds the weixin ad image and its layout,
 * and initData calls requestWeixinAd before the parent's own data setup runs.
 */
package com.jalsalia.vshhc.sdk.acs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.acs.ui.fragment.AcsServiceMainFragment;
import com.jalsalia.vshhc.R;

public class HHCAcsServicemainFragment extends AcsServiceMainFragment {

    private LinearLayout weixinLayout;
    private ImageView weixinAd;

    @Override
    protected void initView(View view) {
         super.initView(view);

        weixinAd = (ImageView) view.findViewById(R.id.imageview_weixin_ad);
        weixinLayout = (LinearLayout) view.findViewById(R.id.image_weixin_layout);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        requestWeixinAd();
        super.initData(view,savedInstanceState);
    }

    private void requestWeixinAd() {
    }
}
