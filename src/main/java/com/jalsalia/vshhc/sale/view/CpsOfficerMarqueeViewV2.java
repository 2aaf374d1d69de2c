/*
 * A vertical text marquee that flips through a list of strings, coming in from the bottom and
 * going out at the top. setListData stops any flipping, installs a new factory that builds one
 * CpsMarqueeItemView for each string, and starts again only when the list has items. Inside an
 * AppCompatActivity it observes the activity lifecycle and stops flipping on destroy.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.marquee.MarqueeFactory;
import com.jalsalia.vshhc.base.widget.marquee.MarqueeView;

import java.util.List;

public class CpsOfficerMarqueeViewV2 extends MarqueeView<CpsMarqueeItemView, String> implements LifecycleObserver {
    public CpsOfficerMarqueeViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an activity context is observed; any other context, or an exception here, leaves
        // the view without the destroy hook.
        try {
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            }
        } catch (Exception ignore) {
        }
        setInAndOutAnim(R.anim.cps_marquee_in_bottom, R.anim.cps_marquee_out_top);
    }

    public void setListData(List<String> dataList) {
        // Flipping stops before the factory is replaced, so the old items do not keep scrolling.
        stopScrollList();

        CpsOfficerMarqueeFactory factory = new CpsOfficerMarqueeFactory(getContext());
        factory.setData(dataList);

        setMarqueeFactory(factory);

        // A null or empty list still installs the empty factory, which drops the old items and
        // leaves scrolling stopped.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        startScrollList();
    }

    class CpsOfficerMarqueeFactory extends MarqueeFactory<CpsMarqueeItemView, String> {

        public CpsOfficerMarqueeFactory(Context mContext) {
            super(mContext);
        }

        @Override
        protected CpsMarqueeItemView generateMarqueeItemView(String data) {
            // mContext comes from the MarqueeFactory base and is set through the constructor.
            CpsMarqueeItemView itemView = new CpsMarqueeItemView(mContext);
            itemView.setText(data);
            return itemView;
        }
    }

    public void startScrollList() {
        startFlipping();
    }

    public void stopScrollList() {
        stopFlipping();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(){
        // Runs when the observed activity is destroyed, so flipping does not go on after that.
        stopScrollList();
    }

    public static class DataWrapper implements QuickItemModel.ItemModel {
        String text;

        DataWrapper(String text) {
            this.text = text;
        }
    }
}
