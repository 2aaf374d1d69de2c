/*
 * Base view for one chat message row, which inflates a layout into itself and binds it to an entry
 * of a shared message list. update shows a time label, shows a progress bar or failure icon from
 * the message status, and then hands off to the subclass's initData. Subclasses supply findView,
 * called during inflation, and initData.
 */
package com.jalsalia.vchat.widget.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalia.vchat.R;
import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.callback.MsgClickedListener;
import com.jalsalia.vchat.utils.Constant;
import com.jalsalia.vchat2.utils.LogUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public abstract class BaseChatRow extends LinearLayout{

    private static final String TAG = "BaseChatRow";
    protected Context context;
    protected TextView itemTimestamp;
    protected MsgClickedListener listener;
    protected int position;
    protected ProgressBar progressBar;
    protected ImageView msgFail;
    protected RelativeLayout titleContainer;
    protected List<MessageBean> datas;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseChatRow(Context context, int resId, List<MessageBean> datas){
        super(context);
        this.context = context;
        this.datas = datas;
        // findView runs here inside the base constructor, before a subclass's own field
        // initializers, so a subclass field assigned in findView must not also have an
        // initializer.
        initView(resId);
        // Runs after initView so msgFail has already been looked up; layouts without msg_fail get
        // no retry click.
        initListener();
    }

    protected void initView(int resId){
        LayoutInflater.from(context).inflate(resId, this);
        itemTimestamp = (TextView) findViewById(R.id.item_msg_title);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        msgFail = (ImageView) findViewById(R.id.msg_fail);
        titleContainer = (RelativeLayout) findViewById(R.id.msg_title_container);
        findView();
    }

    public void update(int position, MsgClickedListener listener){
        this.listener = listener;
        try {
            Date preTime = null;
            // An empty previous time leaves preTime null, so the label shows just as for the first
            // message.
            if(position > 0 && !TextUtils.isEmpty(datas.get(position-1).getSendTime())){
                MessageBean bean = datas.get(position-1);
                preTime = Constant.TIME_FORMAT.parse(bean.getSendTime());
            }
            MessageBean bean = datas.get(position);
            // An unparseable time throws ParseException, which hides the time label for this row.
            Date currTime = Constant.TIME_FORMAT.parse(bean.getSendTime());
            // Show the time label only when more than 15 minutes passed since the previous message
            if(preTime == null || (preTime !=null && currTime != null && currTime.getTime() - preTime.getTime() > 15 * 60 * 1000)) {
                // Reached for the first row or past the gap: for example 10:00 then 10:16 is
                // 960000 ms, over 900000, so the label shows, while exactly 15 minutes apart hides
                // it.
                String timeStamp = Constant.TIMELABEL_FORMAT.format(currTime);
                itemTimestamp.setText(timeStamp);
                titleContainer.setVisibility(View.VISIBLE);
            }else{
                titleContainer.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            LogUtils.e(TAG, e.getMessage());
            titleContainer.setVisibility(View.GONE);
        }
            // Rows whose layout lacks either view skip status handling. Status "0" shows the
            // progress bar, "2" shows the failure icon, and any other value, null included, hides
            // both.
            if(progressBar!=null && msgFail != null) {
                String status = datas.get(position).getStatus();
                if ("0".equals(status)) {
                    progressBar.setVisibility(View.VISIBLE);
                    msgFail.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(GONE);
                    if ("2".equals(status)) {
                        msgFail.setVisibility(View.VISIBLE);
                    } else {
                        if (msgFail != null) {
                            msgFail.setVisibility(GONE);
                        }
                    }
                }
            }
            // Runs last, so subclasses can override the title
            // visibility set above.
            initData(position);
    }

    private void initListener(){
        if(msgFail != null) {
            msgFail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position field, which subclasses set in initData, not the argument
                    // passed to update.
                    reTry(position);
                }
            });
        }
    }

    protected void reTry(int position){
        listener.onRetry(position);
    }

    protected abstract void findView();
    public abstract void initData(int position);

}
