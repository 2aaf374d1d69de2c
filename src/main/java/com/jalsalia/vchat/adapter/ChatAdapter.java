/*
 * Feeds a chat list from a list of MessageBean and picks a row widget by each message's content
 * type. getItemViewType turns the type string into a number. From that number, getView builds or
 * reuses a BaseChatRow subclass and binds it to the position. Clicks on rows are forwarded to the
 * MsgClickedListener set through setClickedListener. Evaluation results come back through this
 * adapter to the EvaluateCallback given to the constructor. Type 9 rows skip view recycling and
 * live in a static map shared by all adapters.
 */
package com.jalsalia.vchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.callback.EvaluateCallback;
import com.jalsalia.vchat.callback.MsgClickedListener;
import com.jalsalia.vchat.widget.chatrow.BaseChatRow;
import com.jalsalia.vchat.widget.chatrow.EvaluateRow;
import com.jalsalia.vchat.widget.chatrow.MessageChatRow;
import com.jalsalia.vchat.widget.chatrow.PicChatRow;
import com.jalsalia.vchat.widget.chatrow.ProductInfoRow;
import com.jalsalia.vchat.widget.chatrow.ShowBoardRow;
import com.jalsalia.vchat.widget.chatrow.TextChatRow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends BaseAdapter implements EvaluateCallback {
	
	/**
	 * The caller's list is stored as is and also handed to every row, so the adapter and its rows
	 * read the same list.
	 */
	private List<MessageBean> datas;
	private Context context;
	/**
	 * Read only when a row is clicked, long-pressed or retried, so it must be set before the user
	 * can do any of these.
	 */
	private MsgClickedListener listener;
	private EvaluateCallback callback;
	
	public ChatAdapter(Context context, List<MessageBean> messages, EvaluateCallback callback) {
		this.context = context;
		this.datas = messages;
		this.callback = callback;
		// Cached type 9 rows hold the list they were built with, so rows from an earlier adapter are dropped.
		showBoardRows.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values; rows read their message straight from datas
		// by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 *  10种布局
	 */
	@Override
	public int getViewTypeCount() {
		// Must be greater than every value getItemViewType returns, so content types are limited
		// to 0 through 9.
		return 10;
	}

	/**
	 * 返回消息类型，对应到每一种布局
	 */
	@Override
	public int getItemViewType(int position) {
		String msgType = datas.get(position).getContentType();
		//类型为空时按默认类型处理
		if(TextUtils.isEmpty(msgType)){
			// Example: an empty type becomes 6, which getView builds as a MessageChatRow and binds
			// with initData. A non-numeric type makes parseInt throw NumberFormatException.
			msgType = "6";
		}
		return Integer.parseInt(msgType);
	}

	/* 创建视图 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		String msgType = String.valueOf(getItemViewType(position));
		if ("9".equals(msgType)) {
			// Type 9 rows ignore convertView and are cached by position in a static map shared by
			// every adapter. A cached row is rebound to whatever message later sits at that
			// position.
			if(showBoardRows.containsKey(position)){
				view = showBoardRows.get(position);
				((ShowBoardRow) view).initData(position);
			}else{
				view = new ShowBoardRow(context, R.layout.chat_item_showboard, datas);
				((ShowBoardRow) view).initData(position);
				showBoardRows.put(position, (ShowBoardRow) view);
			}
		} else {
			// A recycled view comes from a row of the same view type, so casting it to BaseChatRow
			// and rebinding it is enough.
			view = convertView;
			
			if (view == null) {
				//我方
				if("0".equals(msgType)){
					view = new TextChatRow(context, R.layout.chat_item_send_msg, datas);
				}else if("1".equals(msgType)){
					view = new PicChatRow(context, R.layout.chat_item_send_pic, datas);
				}
				//对方
				else if("3".equals(msgType)){
					view = new TextChatRow(context, R.layout.chat_item_receive_msg, datas);
				}else if("4".equals(msgType)){
					view = new PicChatRow(context, R.layout.chat_item_receive_pic, datas);
				}else if("5".equals(msgType) || "2".equals(msgType)){
					view = new EvaluateRow(context, R.layout.chat_item_receive_evaluate, datas, this);
				}
				//商品信息
				else if("7".equals(msgType)){
					view = new ProductInfoRow(context, R.layout.chat_item_send_product_info, datas);
				}else if("9".equals(msgType)){
					view = new ShowBoardRow(context, R.layout.chat_item_showboard, datas);
				}
				else{
					// Type 6, type 8 and any other type not listed above end up here.
					view = new MessageChatRow(context, R.layout.chat_item_message, datas);
				}
			}

			// Type 6 rows only get initData. Every other row gets update with a listener that
			// reads the field at click time, so a later setClickedListener still takes effect.
			if ("6".equals(msgType)) {
				((BaseChatRow) view).initData(position);
			} else {
				((BaseChatRow) view).update(position, new MsgClickedListener() {
					/* 点击 */
					@Override
					public void onMessageClicked(int position) {
						listener.onMessageClicked(position);
					}
					
					/* 长按 */
					@Override
					public void onMessageLongClicked(int position) {
						listener.onMessageLongClicked(position);
					}

					/* 重发 */
					@Override
					public void onRetry(int position) {
						listener.onRetry(position);
					}
				});
			}
		}
		return view;
	}
	
	// 设置消息点击监听
	public void setClickedListener(MsgClickedListener listener) {
		this.listener = listener;
	}

	/* 评价回调 */
	@Override
	public void onEvaluated(int position, String resultResId) {
		callback.onEvaluated(position, resultResId);
	}

	public static Map<Integer,ShowBoardRow> showBoardRows = new HashMap<Integer,ShowBoardRow>();

	public boolean isEnabled(int position){
		// Rows are never selectable as list items; touches reach the row widgets through the
		// listener passed in update.
		return false;
	}
}
