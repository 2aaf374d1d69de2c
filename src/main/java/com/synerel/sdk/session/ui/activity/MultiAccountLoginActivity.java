/*
 * Lets the user pick one of several accounts tied to a challenge login and then completes that
 * login for the chosen account. initData reads the stored challenge UserEntity and finishes at
 * once unless it holds multiple accounts. Otherwise it builds one selectable row per account, with
 * the first row preselected. On submit, the chosen user name is RSA-encrypted with a public key
 * from resources and sent through challengeChooseUserName together with the user id, pid and
 * device data. A failed call shows the server message and closes. A success that yields a login
 * entity saves it, broadcasts login success and closes.
 */
package com.synerel.sdk.session.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.custom.SessionCreator;
import com.synerel.sdk.custom.SessionSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.R;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.MultiUserEntity;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.session.model.request.ChallengeChooseUserNameParam;
import com.synerel.sdk.utils.RSA2048Utils;

import java.net.URLDecoder;
import java.util.ArrayList;

public class MultiAccountLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the user name placed into the hint text.
     */
    protected static final String KEY_USER_NAME = "key_user_name";

    protected View mCloseView;
    protected LinearLayout mAccountWrapperLayout;
    protected TextView mSubmitText;
    protected TextView mAccountHintText;
    /**
     * Account rows in display order; the row click listener walks them to move the selection mark.
     */
    protected ArrayList<View> mViews = new ArrayList<View>();
    /**
     * The account of the marked row: set to the first account in initData, replaced on each row
     * tap and read on submit.
     */
    protected UserEntity.UserInfo mSelectedUserInfo;

    public static void startMe(Context context, String name) {
        Intent iMultiLoginActivity = new Intent(context, MultiAccountLoginActivity.class);
        iMultiLoginActivity.putExtra(KEY_USER_NAME, name);
        context.startActivity(iMultiLoginActivity);
    }

    private View.OnClickListener mCheckboxOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tapped row's tag is the UserInfo attached in initData; only that row's check
            // view ends up selected, so with three rows, tapping the second clears the first and
            // the third.
            mSelectedUserInfo = (UserEntity.UserInfo) v.getTag();
            for (View vv : mViews) {
                ImageView checkView = (ImageView) vv.findViewById(R.id.seleted);
                if (v == vv) {
                    checkView.setSelected(true);
                } else {
                    checkView.setSelected(false);
                }
            }
        }
    };

    @Override
    protected int provideLayoutResId() {
        return R.layout.multi_login_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAccountWrapperLayout = (LinearLayout) findViewById(R.id.account_wrapper);
        mAccountHintText = (TextView) findViewById(R.id.account_hint);
        mCloseView = findViewById(R.id.close);
        mSubmitText = (TextView) findViewById(R.id.submit);
    }

    @Override
    protected void initListener() {
        mCloseView.setOnClickListener(this);
        mSubmitText.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the activity was started without the extra; the value only feeds the hint text.
        String userName = getIntent().getStringExtra(KEY_USER_NAME);
        UserEntity entity = UserEntityKeeper.getChallengeUserEntity();
        // Without a challenge entity holding multiple accounts there is nothing to choose, so the
        // screen closes before any rows are built.
        if (entity == null || !entity.isMultiAccount()) {
            finish();
            return;
        }
        int length = entity.userList.size();
        // The hint gets two arguments, the user name and the account count as a string; three
        // accounts give "3".
        mAccountHintText.setText(getString(R.string.challenge_login_multi_account_hint, userName, String.valueOf(length)));
        LayoutInflater inflater = getLayoutInflater();
        // 29dp converted to pixels for this screen's density and used as the gap above each row
        // after the first.
        int marginTop = Utils.dip2px(this, 29.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;
        for (int i = 0; i < length; i++) {
            UserEntity.UserInfo info = entity.userList.get(i);
            View wrapper = inflater.inflate(R.layout.layout_multi_login_account_item, null);
            ImageView checkView = (ImageView) wrapper.findViewById(R.id.seleted);
            TextView accountView = (TextView) wrapper.findViewById(R.id.account);
            accountView.setText(info.userName);

            // The first row is added with no params, so only the rows after it carry the top
            // margin.
            if (i != 0) {
                mAccountWrapperLayout.addView(wrapper, params);
            } else {
                mAccountWrapperLayout.addView(wrapper);
            }

            // The tag links the row to its account for mCheckboxOnClickListener.
            wrapper.setTag(info);

            wrapper.setOnClickListener(mCheckboxOnClickListener);
            mViews.add(wrapper);
            // The first account starts selected, so submit has a choice even if the user taps no
            // row.
            if (i == 0) {
                checkView.setSelected(true);
                mSelectedUserInfo = info;
            } else {
                checkView.setSelected(false);
            }
        }
    }

    /**
     * Casts the response to MultiUserEntity; when it yields no login entity, the method returns
     * without saving, broadcasting or finishing, and the screen stays open.
     */
    protected void onLogionSuccess(Object data) {
        MultiUserEntity multiUserEntity = (MultiUserEntity) data;
        UserEntity userEntity = multiUserEntity.toLoginSuccessUserEntity();
        if (userEntity == null) {
            return;
        }
        // Marks the entity with the auto flag off, the VIP type and the current time, then
        // persists it before the success broadcast.
        userEntity.setAuto(false);
        userEntity.setType(SessionFlag.VIP);
        userEntity.setSaveTime(System.currentTimeMillis());
        UserEntityKeeper.writeAccessToken(userEntity);
        LocalBroadcasts.sendLocalBroadcast(SessionActionConstants.SESSION_LOGIN_SUCCESS);
        finish();
    }

    /**
     * Shows the server's message and closes the screen.
     */
    protected void onLoginFail(VipAPIStatus apiStatus) {
        ToastUtils.showToast(apiStatus.getMessage());
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseView) {
            finish();
        } else if (v == mSubmitText) {
            // No request is sent while nothing is selected.
            if (mSelectedUserInfo == null) {
                return;
            }
            // Records the chosen account on the stored challenge entity before the request; the
            // same entity also supplies the pid.
            UserEntity userEntity = UserEntityKeeper.getChallengeUserEntity();
            userEntity.setChallengeUserInfo(mSelectedUserInfo);
            ChallengeChooseUserNameParam param = new ChallengeChooseUserNameParam();
            try {
                String publicKey = getResources().getString(R.string.publicKey);
                // The user name is URL-decoded as UTF-8 and then RSA-encrypted with the resource
                // key; any exception shows a fixed error toast, sends nothing and leaves the
                // screen open.
                String encryptedUserName = RSA2048Utils.encrypt(URLDecoder.decode(mSelectedUserInfo.userName, "utf-8"), publicKey);
                param.userName = encryptedUserName;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("未知错误");
                return;
            }
            param.userId = mSelectedUserInfo.userId;
            param.pid = userEntity.pid;
            param.imei = AndroidUtils.getIMEI();
            param.networkType = NetworkUtils.getNetWorkType();
            param.source = "hhc_android";
            // Called after every other field of the request has been set.
            param.initExtendParam();

            // Both callbacks hide this progress indicator before handing the result on.
            SessionSupport.showProgress(this);

            SessionCreator.getSessionController().challengeChooseUserName(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object data) {
                    SessionSupport.hideProgress(MultiAccountLoginActivity.this);
                    onLogionSuccess(data);
                }

                @Override
                public void onFailed(VipAPIStatus apiStatus) {
                    SessionSupport.hideProgress(MultiAccountLoginActivity.this);
                    onLoginFail(apiStatus);
                }
            });
        }
    }
}
