/*
 * Shows a bubble-shaped popup above an anchor view, with a close button that notifies a listener.
 * The content view is inflated and measured once in the constructor and reused by every show. Each
 * show wraps it in a new PopupWindow built by createPopupWindow and positions it from the measured
 * size. dismiss closes that window and drops the listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.daasuu.bl.BubbleLayout;
import com.jalsalia.vshhc.R;

public class V2GoodCouponBubbleView {
    PopupWindow popupWindow;
    Context context;
    View popView;

    View btnClose;
    BubbleLayout bubbleLayout;

    OnClickCancelListener listener;

    public V2GoodCouponBubbleView(Context context, OnClickCancelListener listener){
        this.context = context;
        this.listener = listener;

        popView = LayoutInflater.from(context).inflate(R.layout.dialog_bubble_good_coupon_layout,null,true);

        // Measuring now gives show the popup's width and height before it has ever been laid out.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);


        bubbleLayout = popView.findViewById(R.id.dialog_bubble_coupon_layout_root);

        btnClose = popView.findViewById(R.id.dialog_bubble_coupon_layout_close);
        // Notifies the listener, if it is still set, then closes the popup.
        btnClose.setOnClickListener(v->{
            if(listener!=null){
                listener.onClickCancel();
            }
            dismiss();
        });
    }

    public void dismiss(){
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
        listener=null;
    }

    /**
     * Closes any window from an earlier call first. The bubble is placed so its right edge lines
     * up with the anchor's right edge and its bottom meets the anchor's top: an anchor at x 600
     * with width 100 and a 300-wide bubble give offX 400. If the context isn't a live Activity,
     * the window is built and returned but not shown.
     */
    public PopupWindow show(View view){
        dismiss();

        int[] location=new int[2];
        view.getLocationOnScreen(location);

        popupWindow = V2GoodCouponBubbleView.createPopupWindow(context, popView);

        int offX = location[0] + view.getMeasuredWidth() - popView.getMeasuredWidth();
        int offY = location[1] - popView.getMeasuredHeight();

        if(view.getContext() instanceof Activity){
            Activity activity=(Activity) view.getContext();
            if(!activity.isFinishing() && !activity.isDestroyed()) {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, offX, offY);
            }
        }
        return popupWindow;
    }

    public static PopupWindow createPopupWindow(Context context, View view){
        PopupWindow popupWindow=new PopupWindow(context);
        popupWindow.setContentView(view);
        // Outside touching is off here, while the size bubble turns it on.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_transparent));

        return popupWindow;
    }

    public interface OnClickCancelListener{
        void onClickCancel();
    }
}
