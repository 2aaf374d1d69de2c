/*
 * Shows one question and its answer, plus a contact panel that currently offers only a phone
 * option. initData first reads the AcsQuestionInfo from the "question" argument and closes the
 * activity when it is absent. It then fills the views found in initView. Tapping the phone row
 * logs a statistics event and dials AcsServiceConfig.servicePhone, the same number shown in the
 * row.
 */
package com.synerel.sdk.acs.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synerel.sdk.acs.R;
import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.custom.AcsServiceConfig;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;

/**
 * 具体问题和答案。
 */

public class AcsQuestionDetailFragment extends BaseFragment {

    protected AcsQuestionInfo mQuestionInfo;

    protected View mQuestionInfo_Layout;
    protected TextView mQuestionTitle_TV;
    protected TextView mQuestionAnswer_TV;
    protected View mContact_Layout;
    protected View mContactByPhone_Layout;
    protected View mContactByPhoneRec_Layout;
    protected TextView mPhoneNumber_TV;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_acs_question_detail;
    }

    @Override
    protected void initView(View rootView) {
        // Child views are looked up inside their parent containers, so each ID must sit under that
        // container in the layout or the later casts and calls receive null.
        mQuestionInfo_Layout = rootView.findViewById(R.id.acs_question_info_layout);
        mQuestionTitle_TV = (TextView) mQuestionInfo_Layout.findViewById(R.id.acs_question_title_tv);
        mQuestionAnswer_TV = (TextView) mQuestionInfo_Layout.findViewById(R.id.acs_question_answer_tv);

        mContact_Layout = rootView.findViewById(R.id.acs_question_contact_layout);
        mContactByPhone_Layout = mContact_Layout.findViewById(R.id.acs_question_contact_byphone_container);
        mContactByPhoneRec_Layout = mContactByPhone_Layout.findViewById(R.id.acs_question_contact_byphone_rec_v);
        mPhoneNumber_TV = (TextView) mContactByPhone_Layout.findViewById(R.id.acs_question_contact_phone_tv);
    }

    @Override
    protected void initListener() {
        mContactByPhone_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics event fires first, so a tap is counted whatever
                // onContactByPhoneClicked then does.
                CpEvent.trig(CpConfig.event_prefix + "helpcenter_phone");
                onContactByPhoneClicked();
            }
        });
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        // The question must be loaded before the views are filled.
        checkQuestionInfo();
        initUIByQuestionInfo();
    }

    protected void checkQuestionInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // finish only asks the hosting activity to close and does not stop initData, which is
            // why initUIByQuestionInfo checks for null again.
            finish();
            return;
        }

        mQuestionInfo = (AcsQuestionInfo) bundle.getSerializable("question");
        if (mQuestionInfo == null) {
            finish();
            return;
        }
    }

    protected void initUIByQuestionInfo() {
        if (mQuestionInfo == null) return;

        // The content is inserted into the acs_question_title_format string resource rather than
        // shown as-is.
        mQuestionTitle_TV.setText(mQuestionTitle_TV.getResources().getString(R.string.acs_question_title_format, mQuestionInfo.content));
        mQuestionAnswer_TV.setText(mQuestionInfo.answer);
        initContactUI();
    }

    protected void initContactUI() {
        // Because showDh always returns true, this branch is taken for no question and the panel
        // stays visible.
        if (!mQuestionInfo.showContactService()) {
            mContact_Layout.setVisibility(View.GONE);
            return;
        }

        mContact_Layout.setVisibility(View.VISIBLE);
        mPhoneNumber_TV.setText(AcsServiceConfig.servicePhone);
        // The phone row is shown, and its recommend marker appears only when serviceStyle is "2".
        // For example, serviceStyle "1" shows the row without the marker.
        setVisiblityByState(mContactByPhone_Layout, mContactByPhoneRec_Layout,
                mQuestionInfo.showDh(), mQuestionInfo.isDhRecommend());
        //目前仅显示电话联系方式，暂不显示留言／在线客服。
        if (mQuestionInfo.showLy()) {
            mQuestionInfo.isLyRecommend();
        }
        if (mQuestionInfo.showZx()) {
            mQuestionInfo.isZxRecommend();
        }
    }

    /**
     * The recommend view's visibility changes only while the container is shown. When the
     * container is GONE, its child is hidden with it.
     */
    protected void setVisiblityByState(View container, View recommend, boolean show, boolean isRecommend) {
        if (show) {
            container.setVisibility(View.VISIBLE);
            if (isRecommend) {
                recommend.setVisibility(View.VISIBLE);
            } else {
                recommend.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }


    protected void onContactByPhoneClicked() {
        String phoneNumber = AcsServiceConfig.servicePhone;
        AndroidUtils.callPhone(getActivity(), phoneNumber);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected String getPageName() {
        return "questiondetails";
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so closing is skipped in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
