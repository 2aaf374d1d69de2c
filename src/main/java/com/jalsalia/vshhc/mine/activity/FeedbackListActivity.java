/*
 * Shows the user's feedback history in a ListView with a footer and an empty-state view, backed by
 * FeedbackListAdapter. The base activity's hooks build the list, leave listeners empty, supply the
 * layout and load the data. Loading asks the shared FeedbackController for the feedback list and
 * redraws the adapter when it arrives.
 */
package com.jalsalia.vshhc.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.mine.feedback.adapter.FeedbackListAdapter;

public class FeedbackListActivity extends BaseActivity  {

    private ListView mListView;
    private View mFooterView;
    private View mEmptyView;
    private FeedbackListAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mListView = findViewById(R.id.listview);
        mFooterView = LayoutInflater.from(this).inflate(R.layout.layout_feedback_list_footer, null);
        mEmptyView = findViewById(R.id.empty);

        mListView.setEmptyView(mEmptyView);
        mListView.addFooterView(mFooterView);

        mAdapter = new FeedbackListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter builds its rows from the controller's list, fetched here for the signed-in user.
        mAdapter.notifyDataSetChanged();
        // The refresh above draws whatever the controller already holds, and this one redraws
        // after the request succeeds. Only onSuccess is overridden here, so after a failed request
        // the earlier rows stay as they are.
        FeedbackCreator.getFeedbackController().requestFeedbacks(new VipAPICallback() {
            @Override
            public void onSuccess(Object object) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void onLeftClicked() {
        super.onLeftClicked();
        finish();
    }
}
