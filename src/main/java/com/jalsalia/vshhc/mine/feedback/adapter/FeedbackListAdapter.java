/*
 * Shows the feedback history as a ListView with four row kinds: a spacer, a user feedback entry, a
 * support reply and a divider line. notifyDataSetChanged rebuilds the flat row list from the
 * feedback controller's current feedbacks through FeedbackDataTransformer, and getView picks a
 * layout from each row's type. Feedback and reply rows show their date and content, while spacer
 * and divider rows are fixed layouts with no data. The row list starts empty, so nothing shows
 * until notifyDataSetChanged is first called.
 */
package com.jalsalia.vshhc.mine.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.feedback.FeedbackCreator;
import com.jalsalia.vshhc.mine.feedback.FeedbackDataTransformer;
import com.jalsalia.vshhc.mine.feedback.result.Feedback;

import java.util.ArrayList;

public class FeedbackListAdapter extends BaseAdapter {

    /**
     * Row kinds stored in FeedbackListModel.type. ListView needs getItemViewType to return values
     * from 0 to getViewTypeCount() - 1, so a new kind needs the next number and a higher count.
     */
    public static final int ITEM_SPACE_BETWEEN = 0;
    public static final int ITEM_FEEDBACK = 1;
    public static final int ITEM_FEEDBACK_REPLY = 2;
    public static final int ITEM_DIVIDER_LINE = 3;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Flattened rows in display order; the list is final and notifyDataSetChanged rebuilds it in
     * place.
     */
    private final ArrayList<FeedbackListModel> mDatas = new ArrayList<>();

    /**
     * Reassigned on every feedback or reply bind, so they point at the views of the most recently
     * bound row.
     */
    private TextView feedbackTimeTv;
    private TextView feedbackContentTv;
    private TextView replyTimeTv;
    private TextView replyContentTv;

    public FeedbackListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void notifyDataSetChanged() {
        // The rows are cleared and refilled before the superclass notification, so when the list
        // reads getCount and getView again it sees the rebuilt rows.
        mDatas.clear();
        FeedbackDataTransformer.transform(mDatas, FeedbackCreator.getFeedbackController().getFeedbacks());
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across rebuilds.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One type per row-kind constant, 0 to 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be below getCount(); the type is read straight from the model.
        FeedbackListModel model = mDatas.get(position);
        return model.type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type_id = getItemViewType(position);
        switch (type_id) {
            case ITEM_SPACE_BETWEEN:
                return getItemSpaceBetween(position, convertView, parent);
            case ITEM_FEEDBACK:
                return getItemFeedback(position, convertView, parent);
            case ITEM_FEEDBACK_REPLY:
                return getItemFeedbackReply(position, convertView, parent);
            case ITEM_DIVIDER_LINE:
                return getDividerLine(position, convertView, parent);
            default:
                return null;
        }
    }

    private View getItemSpaceBetween(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Spacer rows carry no data, so a recycled view is returned unchanged. ListView only
            // recycles a view of the same type, so that view already has this layout.
            convertView = mLayoutInflater.inflate(R.layout.adapter_feedback_space_between, null);
        }
        return convertView;
    }

    private View getItemFeedback(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_feedback_item, null);
        }
        feedbackTimeTv = ViewHolderUtil.get(convertView, R.id.feedback_time);
        feedbackContentTv = ViewHolderUtil.get(convertView, R.id.feedback_content);

        FeedbackListModel model = mDatas.get(position);
        // The cast relies on ITEM_FEEDBACK rows holding a Feedback. With null data the text views
        // are not touched, so a recycled view keeps the previous row's text.
        Feedback feedback = (Feedback) model.data;
        if (feedback != null) {
            feedbackTimeTv.setText(feedback.date);
            feedbackContentTv.setText(feedback.content);
        }
        return convertView;
    }

    private View getItemFeedbackReply(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_feedback_item_reply, null);
        }

        replyTimeTv = ViewHolderUtil.get(convertView, R.id.reply_time);
        replyContentTv = ViewHolderUtil.get(convertView, R.id.reply_content);

        FeedbackListModel model = mDatas.get(position);
        // Same pattern as getItemFeedback, but ITEM_FEEDBACK_REPLY rows hold a Feedback.Reply.
        Feedback.Reply reply = (Feedback.Reply) model.data;
        if (reply != null) {
            replyTimeTv.setText(reply.date);
            replyContentTv.setText(reply.content);
        }

        return convertView;
    }

    private View getDividerLine(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Divider rows, like spacers, need no binding.
            convertView = mLayoutInflater.inflate(R.layout.adapter_feedback_divider_line, null);
        }
        return convertView;
    }

    /**
     * Feedback Model
     */
    public static class FeedbackListModel {
        /**
         * One of the ITEM_ constants; it decides both the layout and the class of data.
         */
        public int type;
        /**
         * Feedback or Feedback.Reply
         */
        public Object data;
    }
}
