package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.SearchSuggestListAdapter;
import com.jalsalia.vshhc.sale.interfaces.ISearchListener;

import java.util.HashMap;
import java.util.List;

/**
 * Suggestion list shown while typing. Its views are looked up in onFinishInflate, so it only works
 * when inflated from a layout containing key_word_list. Otherwise the adapter stays null.
 */
public class SearchSuggestFrame extends FrameLayout implements AdapterView.OnItemClickListener {

    private ListView mTipListView;
    private SearchSuggestListAdapter mTipsListAdapter;
    private ISearchListener mSearchListener;
    private HashMap<String, List<String>> mTipsCache = new HashMap<>();

    public SearchSuggestFrame(Context context) {
        super(context);
    }

    public SearchSuggestFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSearchListener(ISearchListener listener) {
        mSearchListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTipListView = (ListView) findViewById(R.id.key_word_list);
        mTipsListAdapter = new SearchSuggestListAdapter(getContext());
        mTipListView.setAdapter(mTipsListAdapter);
        mTipListView.setOnItemClickListener(this);
    }

    public void onSuggestResult(List<String> suggestWords) {
        // A null or empty result hides the frame and empties the adapter.
        if (suggestWords == null || suggestWords.isEmpty()) {
            setVisibility(View.GONE);
            mTipsListAdapter.clearData();
        } else {
            setVisibility(View.VISIBLE);
            mTipsListAdapter.setData(suggestWords);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSearchListener != null) {
            String word = mTipsListAdapter.getItem(position);
            mSearchListener.fireSearch(word);
        }
        // Hidden after any tap, whether or not a listener is set.
        setVisibility(View.GONE);
    }

    public void clear() {
        mTipsCache.clear();
    }
}
