/*
 * Runs order search with two fragments stacked in one container, an input page and a results page,
 * shown one at a time. initData creates or restores both fragments and starts in input mode.
 * Typing enables the submit and clear buttons, and submit or the keyboard's search key hands the
 * words to the input fragment's gotoSearch. processSearch, the mediator callback, switches to
 * results mode, shows the keyword in the title and asks the results fragment to search. Tapping
 * that keyword returns to input mode with the text restored.
 */
package com.jalsalia.vshhc.sdk.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.fragment.IOrderSearchMediator;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sdk.order.fragment.OrderSearchFragment;
import com.jalsalia.vshhc.sdk.order.fragment.OrderSearchResultFragment;

public class OrderSearchActivity extends BaseActivity implements IOrderSearchMediator, View.OnClickListener {

    private View mClearTextBtn;
    private EditText mSearchEdit;
    private Button mSearchSubmitTV;
    private TextView mTitleKeywordTV;

    private FragmentManager mFragmentManager;
    /**
     * initFragment fetches or creates both fragments, so it must run before changeFragment.
     */
    private OrderSearchResultFragment mResultFragment;
    private OrderSearchFragment mSearchFragment;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_order_search_layout;
    }

    @Override
    protected void initView(Bundle bundle) {

        findViewById(R.id.search_cancel).setOnClickListener(this);

        mClearTextBtn = findViewById(R.id.clear_tx_btn);
        mClearTextBtn.setOnClickListener(this);

        mSearchSubmitTV = (Button) findViewById(R.id.search_sumbit);
        mSearchSubmitTV.setOnClickListener(this);
        mSearchSubmitTV.setVisibility(View.VISIBLE);
        // Submit stays disabled until the text watcher sees non-blank input.
        mSearchSubmitTV.setEnabled(false);

        mTitleKeywordTV = (TextView) findViewById(R.id.search_keyword);
        mSearchEdit = (EditText) findViewById(R.id.search_edit);

        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action even when the text is empty;
            // other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mSearchEdit != null && mSearchEdit.getText() != null) {
                    String words = mSearchEdit.getText().toString();
                    if (!TextUtils.isEmpty(words)) {
                        mSearchFragment.gotoSearch(words);
                    }
                }
                return true;
            }
            return false;
        });
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager restores both fragments under these tags, so
        // existing instances are reused instead of being added again.
        mSearchFragment = (OrderSearchFragment) mFragmentManager.findFragmentByTag("order_search");
        mResultFragment = (OrderSearchResultFragment) mFragmentManager.findFragmentByTag("order_search_result");
        if (mSearchFragment != null && mResultFragment != null) {
            return;
        }

        mSearchFragment = OrderSearchFragment.newInstance();
        mResultFragment = OrderSearchResultFragment.newInstance();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Results are added first and the input page second, so the input page sits on top in the
        // container.
        transaction.add(R.id.content, mResultFragment, "order_search_result");
        transaction.add(R.id.content, mSearchFragment, "order_search");

        transaction.commit();
    }

    private void changeFragment(boolean showSearch) {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        if (showSearch) { // 显示搜索页面

            transaction.hide(mResultFragment);
            transaction.show(mSearchFragment);

            mSearchSubmitTV.setVisibility(View.VISIBLE);
            mSearchEdit.setVisibility(View.VISIBLE);
            mTitleKeywordTV.setVisibility(View.GONE);

            // Going back to input mode copies the last searched keyword into the field and puts
            // the cursor after its last character. For example, a 6-character keyword leaves the
            // cursor at 6.
            CharSequence text = mTitleKeywordTV.getText();
            if (!TextUtils.isEmpty(text)) {
                mSearchEdit.setText(text);
                mSearchEdit.setSelection(text.length());
            }

            showSoftInputFromWindow();

        } else { // 显示结果页面
            transaction.hide(mSearchFragment);
            transaction.show(mResultFragment);

            mSearchSubmitTV.setVisibility(View.GONE);
            mSearchEdit.setVisibility(View.GONE);
            // The clear button is hidden along with the field, and the text watcher shows it again
            // on the next edit.
            mClearTextBtn.setVisibility(View.GONE);
            mTitleKeywordTV.setVisibility(View.VISIBLE);

            hideSoftInputFromWindow();
        }

        transaction.commit();

    }

    public void showSoftInputFromWindow() {
        Utils.keyboardOn(this);
    }

    public void hideSoftInputFromWindow() {
        Utils.keyboardOff(this, mSearchEdit);
    }

    @Override
    protected void initListener() {

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text counts as empty: two spaces hide the clear button and
                // disable submit.
                if (!TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
                    mClearTextBtn.setVisibility(View.VISIBLE);
                    mSearchSubmitTV.setEnabled(true);
                } else {
                    mClearTextBtn.setVisibility(View.GONE);
                    mSearchSubmitTV.setEnabled(false);
                }
            }
        };

        mSearchEdit.addTextChangedListener(textWatcher);
        mTitleKeywordTV.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle bundle) {
        initFragment();
        // Starts in input mode, where changeFragment also requests the keyboard.
        changeFragment(true);
    }

    @Override
    public void finish() {
        // Dismisses the keyboard tied to the search field before closing.
        hideSoftInputFromWindow();
        super.finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.search_cancel) {
            finish();
        } else if (id == R.id.clear_tx_btn) {
            // Clearing the text fires the watcher, which hides this button and disables submit.
            mSearchEdit.setText(null);
        } else if (id == R.id.search_sumbit) {
            if (mSearchEdit != null && mSearchEdit.getText() != null) {
                String words = mSearchEdit.getText().toString();
                if (!TextUtils.isEmpty(words)) {
                    mSearchFragment.gotoSearch(words);
                }
            }
        } else if (id == R.id.search_keyword) {
            changeFragment(true);
        }

    }

    @Override
    public void processSearch(String keyword) {
        // The mode switches first, then the title is set, then the results fragment runs the
        // search.
        changeFragment(false);
        mTitleKeywordTV.setText(keyword);
        mResultFragment.searchByKeyword(keyword);

    }

}
