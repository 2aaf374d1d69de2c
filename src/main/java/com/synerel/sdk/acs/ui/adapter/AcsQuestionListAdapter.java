/*
 * Feeds a list view the questions of one subcategory. getCount is zero until setData gives a list,
 * and getView inflates each row only once and then reuses it to show the question's content text.
 */
package com.synerel.sdk.acs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.acs.R;
import com.synerel.sdk.acs.model.entity.AcsQuestionInfo;

import java.util.List;

/**
 * 子类下的问题列表
 */
public class AcsQuestionListAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected List<AcsQuestionInfo> mData;

    public AcsQuestionListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the list itself, not a copy, and null clears it; notifyDataSetChanged is still needed
     * before a shown list redraws.
     */
    public void setData(List<AcsQuestionInfo> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws while no list is set; getCount returning 0 keeps a list view from calling this.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row; a recycled row gets just its text reset.
            convertView = mInflater.inflate(R.layout.acs_question_list_item, parent, false);
        }
        TextView content_TV = (TextView) convertView.findViewById(R.id.acs_question_list_item_tv);
        content_TV.setText(mData.get(position).content);
        return convertView;
    }
}
