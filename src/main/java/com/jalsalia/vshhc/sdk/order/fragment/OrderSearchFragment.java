/*
 * Keeps a history of order-search keywords in preferences as one string joined by "^^^", capped at
 * 20 entries, and shows them newest first as tappable tags. gotoSearch is the entry point: it
 * hides the keyboard, and addHistory stores the word and then starts the search. getList rebuilds
 * every tag from the stored string after each change. Searches go to the host activity through
 * IOrderSearchMediator, which onAttach requires the activity to implement.
 */
package com.jalsalia.vshhc.sdk.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.ui.fragment.IOrderSearchMediator;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.jalsalia.vshhc.R;

import java.util.HashMap;
import java.util.Map;

public class OrderSearchFragment extends BaseFragment implements View.OnClickListener{

    private AutoNewLineLayout searchHistoryList;

    private static final String SEARCH_LIST_KEY = "order_search_list_data";

    private static final int MAX_KEY_NUM = 20; //最大关键字个数

    /**
     * SEARCH_SPE joins entries literally, while SEARCH_SPLI is the same separator escaped for
     * String.split, since ^ is a regex anchor.
     */
    private static final String SEARCH_SPE = "^^^";

    private static final String SEARCH_SPLI = "\\^\\^\\^";

    private IOrderSearchMediator mMediator ;

    public static OrderSearchFragment newInstance(){
        return new OrderSearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mMediator is what startSearchProcess calls; a host without the interface fails here
            // at attach time.
            mMediator = (IOrderSearchMediator) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity 需实现IOrderSearchMediator 接口");
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected void initView(View rootView) {
        searchHistoryList = (AutoNewLineLayout) rootView.findViewById(R.id.search_history_list);
    }

    @Override
    protected void initListener() {
        mRootView.findViewById(R.id.search_clean_btn).setOnClickListener(this);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        getList();
    }

    public void gotoSearch(String word) {

        // Without a focused view there is no keyboard to hide; addHistory, which also starts the
        // search, runs either way.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            addHistory(word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With history full, the oldest entry, the text before the first separator, is cut before
     * appending: twenty entries "a^^^b^^^…^^^t" plus "u" become "b^^^…^^^t^^^u". A word already
     * present is not appended or moved, and nothing is saved. The search runs in every case.
     */
    private void addHistory(String word){
        String listData = PreferenceUtils.getStringByKey(getActivity(), SEARCH_LIST_KEY);
        boolean shouldAdd = true;
        if(TextUtils.isEmpty(listData)){
            PreferenceUtils.addConfigInfo(getActivity(),SEARCH_LIST_KEY,word);
            getList();
        }else{
            if(listData.split(SEARCH_SPLI).length>=MAX_KEY_NUM){
                listData = listData.substring(listData.indexOf(SEARCH_SPE)+SEARCH_SPE.length(),listData.length());
            }
            String[] historyList = listData.split(SEARCH_SPLI);
            for(String str : historyList){
                if(str.equals(word)){
                    shouldAdd = false;
                    break;
                }
            }

            if(shouldAdd){
                listData+=SEARCH_SPE+word;
                PreferenceUtils.addConfigInfo(getActivity(),SEARCH_LIST_KEY,listData);
                getList();
            }
        }

        startSearchProcess(word);
    }

    /**
     * After clearing, getList finds no stored string and hides the title and clear button.
     */
    public void cleanHistory(){
        PreferenceUtils.clean(SEARCH_LIST_KEY);
        getList();
    }


    /**
     * Tags are rebuilt from scratch on each call, so removeAllViews keeps old tags from doubling
     * up.
     */
    private void getList(){
        searchHistoryList.removeAllViews();
        String listData = PreferenceUtils.getStringByKey(getActivity(), SEARCH_LIST_KEY);
        if(!TextUtils.isEmpty(listData)){
            String[] keys = listData.split(SEARCH_SPLI);
            if(keys.length>0){
                mRootView.findViewById(R.id.search_history_title_tv).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.search_clean_btn).setVisibility(View.VISIBLE);
                // Walking backwards puts the most recently appended keyword first.
                for(int i=keys.length-1;i>=0;i--){
                    if(searchHistoryList!=null){
                        TextView mTagTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_search_history_item_layout,null);
                        mTagTv.setText(keys[i]);
                        // The keyword is stored as the tag so the click lambda reads it back from
                        // the view. A tag tap searches without calling addHistory, so history
                        // order is unchanged.
                        mTagTv.setTag(keys[i]);
                        mTagTv.setOnClickListener(v -> startSearchProcess(v.getTag().toString()));
                        searchHistoryList.addView(mTagTv);
                    }
                }
            }else{
                mRootView.findViewById(R.id.search_history_title_tv).setVisibility(View.GONE);
                mRootView.findViewById(R.id.search_clean_btn).setVisibility(View.GONE);
            }
        }else{
            mRootView.findViewById(R.id.search_history_title_tv).setVisibility(View.GONE);
            mRootView.findViewById(R.id.search_clean_btn).setVisibility(View.GONE);
        }
    }

    private void startSearchProcess(String keyWord){
        // Empty or null keywords never reach the mediator.
        if(!TextUtils.isEmpty(keyWord)){
            Map<String,String> data = new HashMap<String,String>();
            data.put("search_text",keyWord);
            mMediator.processSearch(keyWord);
        }
    }

    @Override
    public void onClick(View v) {
        // The clear button only opens a confirmation dialog; history is cleared by the right
        // button, and the left one just dismisses.
        if(v.getId() == R.id.search_clean_btn){
            new CustomDialogBuilder(getActivity())
                    .title(getResources().getString(R.string.del_history_dialog_title))
                    .leftBtn(getResources().getString(R.string.del_history_dialog_cancel_text), (dialogInterface, i) -> dialogInterface.dismiss())
                    .rightBtn(getResources().getString(R.string.del_history_dialog_commit_text), (dialogInterface, i) -> cleanHistory()).build().show();
        }
    }
}
