/*
 * Shows a drop-down list of search suggestions. The list view and an adapter subclass are set up
 * in onFinishInflate, so the frame must be inflated from a layout that holds key_word_list before
 * any data arrives. Words come either as plain strings through onSuggestResult or as SuggestModel
 * objects through setListData, and each row is drawn with the current highlight keyword coloured.
 * A row click goes to the item click listener when its position maps to a stored SuggestModel;
 * otherwise the row's word is searched through the ISearchListener. The frame hides itself after
 * every click.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.SearchSuggestListAdapter;
import com.jalsalia.vshhc.sale.interfaces.ISearchListener;
import com.jalsalia.vshhc.sale.model.SuggestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchSuggestFrame extends FrameLayout implements AdapterView.OnItemClickListener {

    private ListView mTipListView;
    private SearchSuggestListAdapter mTipsListAdapter;
    private ISearchListener mSearchListener;
    private HashMap<String, List<String>> mTipsCache = new HashMap<>();
    /**
     * SuggestModels that match the adapter rows by position. The list is left empty when the rows
     * came from onSuggestResult, so clicks on those rows go to plain search.
     */
    private List<SuggestModel> mSuggestList = new ArrayList<>();
    private String mHighLightKeyword;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SuggestModel suggest);
    }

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
        // Anonymous adapter subclass: the base adapter builds each row, and only the tip_item text
        // is replaced with its highlighted form.
        mTipsListAdapter = new SearchSuggestListAdapter(getContext()) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View row = super.getView(i, view, viewGroup);
                TextView text = (TextView) row.findViewById(R.id.tip_item);
                text.setText(highLight(getItem(i)));
                return row;
            }
        };
        mTipListView.setAdapter(mTipsListAdapter);
        mTipListView.setOnItemClickListener(this);
    }

    public void onSuggestResult(List<String> suggestWords) {
        // The models are cleared first, so clicks on these plain rows use fireSearch instead of
        // the item listener. A null or empty list hides the frame and empties the adapter.
        mSuggestList.clear();
        if (suggestWords == null || suggestWords.isEmpty()) {
            setVisibility(View.GONE);
            mTipsListAdapter.clearData();
        } else {
            setVisibility(View.VISIBLE);
            mTipsListAdapter.setData(suggestWords);
        }
    }

    /**
     * Shows the keywords of the suggestions; a click on one reports that suggestion to the item
     * click listener.
     */
    public void setListData(List<SuggestModel> list) {
        // Copied into a new list so that later changes to the caller's list do not shift the click
        // mapping. Unlike onSuggestResult, this does not change visibility.
        mSuggestList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        List<String> words = new ArrayList<>();
        for (SuggestModel suggest : mSuggestList) {
            words.add(suggest.keyword);
        }
        mTipsListAdapter.setData(words);
    }

    /**
     * The typed keyword, shown in colour inside each suggestion.
     */
    public void setHighLightKeyword(String keyword) {
        mHighLightKeyword = keyword;
        // Redraws the list so the visible rows pick up the new keyword.
        mTipsListAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private CharSequence highLight(String word) {
        // Only the first occurrence is coloured, and the match is case-sensitive. For example,
        // keyword "dress" in "red dress dress" colours the span from index 4 to 9. With no match,
        // the word comes back as an uncoloured span.
        if (word == null || TextUtils.isEmpty(mHighLightKeyword)) {
            return word;
        }
        SpannableString span = new SpannableString(word);
        int start = word.indexOf(mHighLightKeyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(0xFFE8345A), start, start + mHighLightKeyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check keeps a short or stale model list from throwing. A position past its end
        // goes to the search listener instead, when one is set.
        if (mOnItemClickListener != null && position < mSuggestList.size()) {
            mOnItemClickListener.onItemClick(mSuggestList.get(position));
        } else if (mSearchListener != null) {
            String word = mTipsListAdapter.getItem(position);
            mSearchListener.fireSearch(word);
        }
        setVisibility(View.GONE);
    }

    public void clear() {
        mTipsCache.clear();
    }
}
