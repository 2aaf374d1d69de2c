/*
 * Hosts the question-list fragment for one sub-category. startMe stores an AcsQuestionSubCateInfo
 * under the "subCate" extra, and initView passes the whole extras bundle on as the fragment's
 * arguments, where AcsQuestionListFragment reads that key.
 */
package com.synerel.sdk.acs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synerel.sdk.acs.R;
import com.synerel.sdk.acs.model.entity.AcsQuestionSubCateInfo;
import com.synerel.sdk.custom.AcsServiceFragmentCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.activity.BaseActivity;

/**
 * 常见问题的子类（一些问题的列表top的那些）
 */

public class AcsQuestionListActivity extends BaseActivity {

    public static void startMe(Context context, AcsQuestionSubCateInfo subCateInfo) {
        // The new-task flag allows callers to pass any Context, not only an activity.
        context.startActivity(new Intent(context, AcsQuestionListActivity.class)
                .putExtra("subCate", subCateInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_acs_question_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Fragment fragment = AcsServiceFragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_ACS_QUESTION_LIST);
        fragment.setArguments(getIntent().getExtras());

        // A fragment already tagged "content", for example one the fragment manager restored, is
        // kept. The newly created one, with its arguments, is then not added.
        if (getSupportFragmentManager().findFragmentByTag("content") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sdk_activity_fragment_container, fragment, "content")
                    .commit();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
