/*
 * Lists the questions of one sub-category and opens the detail screen for a tapped item. initData
 * reads the AcsQuestionSubCateInfo from the "subCate" argument, sets the title, builds the adapter
 * through AcsServiceAdapterCreator, then requests the questions by sub-category id through the
 * controller from AcsServiceCreator. Results fill the adapter and failures show the status
 * message. When AcsService.DEBUG is set, sample data replaces the request.
 */
package com.synerel.sdk.acs.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.synerel.sdk.acs.AcsService;
import com.synerel.sdk.acs.AcsServiceCreator;
import com.synerel.sdk.acs.R;
import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;
import com.synerel.sdk.acs.model.entity.AcsQuestionSubCateInfo;
import com.synerel.sdk.acs.ui.adapter.AcsQuestionListAdapter;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.custom.AcsServiceAdapterCreator;
import com.synerel.sdk.custom.AcsServiceSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 每一个常见问题的子类（一些问题的列表top的那些）
 */

public class AcsQuestionListFragment extends BaseFragment {

    protected ListView mQuesList_LV;

    protected AcsQuestionListAdapter mAdapter;

    protected AcsQuestionSubCateInfo mAcsQuestionSubCateInfo;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_acs_question_list;
    }

    @Override
    protected void initView(View rootView) {
        mQuesList_LV = (ListView) rootView.findViewById(R.id.acs_question_list_lv);
    }

    @Override
    protected void initListener() {
        mQuesList_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        checkSubCateInfo();
        // checkSubCateInfo may already have asked the activity to finish. Returning here leaves
        // the adapter unset and sends no request for a missing sub-category.
        if (mAcsQuestionSubCateInfo == null) {
            return;
        }
        initTitleBySubCateInfo();

        // The adapter must exist before requestQuestionList, because both the success callback and
        // the sample data write into it.
        mAdapter = (AcsQuestionListAdapter)AcsServiceAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ACS_QUESTION_LIST);
        mQuesList_LV.setAdapter(mAdapter);

        requestQuestionList();
    }

    protected void checkSubCateInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            finish();
            return;
        }

        mAcsQuestionSubCateInfo = (AcsQuestionSubCateInfo)bundle.getSerializable("subCate");
        if (mAcsQuestionSubCateInfo == null) {
            finish();
            return;
        }
    }

    protected void initTitleBySubCateInfo() {
        if (hasSDKTitleBar()) {
            getSDKTitleBar().setTitle(mAcsQuestionSubCateInfo.content);
        }
    }

    protected void requestQuestionList() {
        // Debug mode fills the list locally. It never contacts the controller or shows progress.
        if (AcsService.DEBUG) {
            initTest();
            return;
        }

        // The activity is captured once, so whichever callback runs, success or failure, hides the
        // progress on the same context that showed it.
        final Context context = getActivity();
        AcsServiceSupport.showProgress(context);
        AcsServiceCreator.getAcsServiceController().requestAcsQuestionList(context, mAcsQuestionSubCateInfo.id, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                AcsServiceSupport.hideProgress(context);
                onRequestQuestionListSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                AcsServiceSupport.hideProgress(context);
                onRequestQuestionListFailed(context, apiStatus);
            }
        });
    }

    protected void onRequestQuestionListSuccess(Context context, Object result) {
        // result is cast unchecked to a list of AcsQuestionInfo. The adapter's data is replaced,
        // then the list is told to refresh.
        mAdapter.setData((List<AcsQuestionInfo>)result);
        mAdapter.notifyDataSetChanged();
    }

    protected void onRequestQuestionListFailed(Context context, VipAPIStatus apiStatus) {
        AcsServiceSupport.showError(context, apiStatus.getMessage());
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the tapped position goes to the flow. With AcsServiceFlow, this starts the
        // detail activity with the item under "question".
        AcsQuestionInfo questionInfo = (AcsQuestionInfo) mAdapter.getItem(position);
        AcsServiceCreator.getAcsServiceFlow().enterAcsQuestionDetail(view.getContext(), questionInfo);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    protected String getPageName() {
        return "questionlist";
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            // A detached fragment has no activity, so nothing is closed then.
            getActivity().finish();
        }
    }

    /** @hide */
    private void initTest() {
        // Builds five identical sample questions with dhFlag "1" and no id or serviceStyle, so
        // each detail screen shows the phone row without the recommend marker.
        List<AcsQuestionInfo> questionInfos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AcsQuestionInfo questionInfo = new AcsQuestionInfo();
            questionInfo.content = "中国挖掘机哪家强？";
            questionInfo.answer = "中国山东找蓝翔！\n蓝翔技校我最强！\n吃的饭产的翔！";
            questionInfo.dhFlag = "1";
            questionInfos.add(questionInfo);
        }

        mAdapter.setData(questionInfos);
        mAdapter.notifyDataSetChanged();
    }
}
