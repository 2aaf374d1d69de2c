/*
 * Adds two things to the base coupon list screen: an ad header and a banner that asks the user to
 * turn on notifications. initView wires the banner views and adds the ad wrapper as a list header.
 * initData requests ad data and installs a coupon-compat callback that reloads the list after an
 * activation succeeds. Each onResume re-checks the banner: it is hidden when notifications are
 * enabled, and otherwise shown unless a saved close time exists for which DateUtil.isAfterDay
 * returns false. Tapping the banner opens the app's system settings page; tapping close hides it
 * and stores the close time under the key that the check reads.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.vippms.control.ICouponCompat;
import com.synerel.sdk.vippms.ui.fragment.CouponFragment;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.widget.adview.CouponWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.ArrayList;

/***
 *  唯品券
 */
public class FlowerCouponFragment extends CouponFragment {

    private TextView mPushNotifyTips;
    private ImageView mCloseTips;
    private View mPushNotifyTipsLayout;

    private CouponWrapper adView;//广告位


    @Override
    protected void initView(View view) {
        super.initView(view);

        mPushNotifyTipsLayout = view.findViewById(R.id.coupon_title_layout);
        mPushNotifyTips = (TextView)view.findViewById(R.id.coupon_title);
        mCloseTips = (ImageView)view.findViewById(R.id.coupon_close_tips);

        // The ad wrapper becomes a list header so it scrolls with the coupons; addHeadAdView fills
        // it with ad items later.
        adView = new CouponWrapper(getActivity());
        mCouponList_LV.addHeaderView(adView);
        String title = getActivity().getResources().getString(R.string.coupon_title_txt);
        // The span indices 0 and 7 are fixed, so a change to the coupon_title_txt string may need
        // them adjusted to keep the intended part white.
        mPushNotifyTips.setText(StringUtil.getTextColorSpannable(title,getActivity().getResources().
                getColor(R.color.app_text_white),0,7));

        // Both the banner and its close icon share mListener, which tells them apart by view id.
        mPushNotifyTipsLayout.setOnClickListener(mListener);
        mCloseTips.setOnClickListener(mListener);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        requestADData("1017");
        // A successful activation triggers a full coupon list reload, a failed one changes
        // nothing, and pager() always reports 1.
        mAdapter.setCouponCompat(new ICouponCompat() {
            @Override
            public void onActivateSuccess(Object result) {
                requestCouponList();
            }

            @Override
            public void onActivateFail(VipAPIStatus status) {
            }

            @Override
            public int pager() {
                return 1;
            }
        });
    }

    private void checkShowPushNotify() {
        // Returns early when the fragment is detached, because getActivity would give no context
        // for the notification check or the views.
        if(!isAdded()){
            return;
        }
        Context context = getActivity();
        boolean push = NotificationsUtils.isNotificationEnabled(context);
        if(push){
            mPushNotifyTipsLayout.setVisibility(View.GONE);
        }else{
            // -1 means no close time is saved; it also stays -1 when reading the preference
            // throws, so the banner is then shown.
            long lastTime = -1;
            try {
                lastTime = SharePreferencesUtil.getLong("coupon_show_push_last_time", -1L);
            }catch (Exception e){}
            // For example, a user who has never closed the banner reads -1 and sees it; after a
            // close, it stays hidden until DateUtil.isAfterDay reports the saved time as passed.
            if(lastTime == -1 || DateUtil.isAfterDay(lastTime)){
                mPushNotifyTipsLayout.setVisibility(View.VISIBLE);
            }else{
                mPushNotifyTipsLayout.setVisibility(View.GONE);
            }
        }

    }

    private void gotoSettingDetail(){
        try{
            Uri uri;
            // Opens the system app-details page for this package, where notifications can be
            // switched on; any failure to start it is swallowed.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            uri = Uri.fromParts("package",getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }catch (Throwable e){

        }
    }

    /**
     * 设置广告位数据
     * @param infos
     */
    private void addHeadAdView(ArrayList<SalesADDataItem> infos) {
        adView.setADDateItems(getActivity(), infos);
    }


    public void requestADData(String positionId) {
    }


    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.coupon_close_tips:
                    mPushNotifyTipsLayout.setVisibility(View.GONE);
                    // The timestamp stored here is what checkShowPushNotify passes to
                    // DateUtil.isAfterDay when deciding whether to show the banner again.
                    SharePreferencesUtil.saveLong("coupon_show_push_last_time", System.currentTimeMillis());
                    CpEvent.trig(CpBaseDefine.EVENT_COUPONLIST_CLICK_PUSHBANNER_CLOSE);
                    break;
                case R.id.coupon_title_layout:
                    gotoSettingDetail();
                    CpEvent.trig(CpBaseDefine.EVENT_COUPONLIST_CLICK_PUSHBANNER);
                    break;
                    default:
                        break;
            }
        }
    };

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_flower_coupon;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the base class has marked the customer guide as shown, the flag is persisted and
        // the adapter is refreshed.
        if (mHasSHownCustomerGuide) {
            SharePreferencesUtil.saveBoolean("has_shown_custom_guide_coupon", true);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so returning from the settings page with notifications
        // turned on hides the banner.
        checkShowPushNotify();
    }
}
