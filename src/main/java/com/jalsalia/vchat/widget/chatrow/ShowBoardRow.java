/*
 * Chat row that shows a picture message. It hides the time label when its views are found. In
 * initData it repeats the base class's 15-minute time-label check and loads the message's picture
 * URL into the image view without caching, passing the chat_showboard_max_size dimension.
 */
package com.jalsalia.vchat.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsalia.vchat2.photopicker.utils.GlideImageLoader;
import com.jalsalia.vchat.R;
import com.jalsalia.vchat.bean.MessageBean;
import com.jalsalia.vchat.utils.Constant;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ShowBoardRow extends BaseChatRow{

    private ImageView itemPic;
    private MessageBean bean;

    public ShowBoardRow(Context context, int resId, List<MessageBean> datas) {
        super(context, resId, datas);
    }

    @Override
    protected void findView() {
        itemPic = (ImageView) findViewById(R.id.item_pic);
        titleContainer.setVisibility(View.GONE);
    }

    @Override
    public void initData(int position) {
        // Stored so the inherited retry click reports this row.
        this.position = position;
        try {
            Date preTime = null;
            if(position > 0 && !TextUtils.isEmpty(datas.get(position-1).getSendTime())){
                // bean holds the previous message only long enough to parse its time, then is
                // replaced by the current one.
                bean = datas.get(position-1);
                preTime = Constant.TIME_FORMAT.parse(bean.getSendTime());
            }
            bean = datas.get(position);
            Date currTime = Constant.TIME_FORMAT.parse(bean.getSendTime());
            if(preTime == null || (preTime !=null && currTime != null && currTime.getTime() - preTime.getTime() > 15 * 60 * 1000)) {
                String timeStamp = Constant.TIMELABEL_FORMAT.format(currTime);
                itemTimestamp.setText(timeStamp);
                titleContainer.setVisibility(View.VISIBLE);
            }else{
                titleContainer.setVisibility(View.GONE);
            }
            GlideImageLoader.loadNoCache(context, bean.getPicUrl(), itemPic, Integer.MIN_VALUE, (int) context.getResources().getDimension(R.dimen.chat_showboard_max_size));
        }catch (ParseException e){
            e.printStackTrace();
        }
    }
}
