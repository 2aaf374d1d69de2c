/*
 * Shows a size table inside a bubble popup above an anchor view, with a downward arrow aimed at
 * the anchor's centre. The content view is inflated once and reused: setSizeData fills the table
 * and re-measures it. show then creates a new PopupWindow around it, positions the window from the
 * measured size and sets the arrow position in bubble coordinates. Call setSizeData before show,
 * since show only reads the measured size.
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

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;

import java.util.ArrayList;

public class V2GoodSizeBubbleView {
    PopupWindow popupWindow;
    Context context;
    View popView;
    SizeBubbleTableView sizeTableView;

    View btnClose;
    BubbleLayout bubbleLayout;

    public V2GoodSizeBubbleView(Context context){
        this.context = context;

        popView = LayoutInflater.from(context).inflate(R.layout.dialog_bubble_good_size_layout,null,true);

        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        sizeTableView = popView.findViewById(R.id.dialog_bubble_sizetable);
        bubbleLayout = popView.findViewById(R.id.dialog_bubble_layout_root);

        btnClose = popView.findViewById(R.id.dialog_bubble_layout_close);
        btnClose.setOnClickListener(v-> dismiss());
    }

    /**
     * Re-measuring is needed because show positions the window from the measured size. A null
     * array leaves the current table and size untouched. Returns this so the call can chain into
     * show.
     */
    public V2GoodSizeBubbleView setSizeData(ArrayList<ArrayList<String>> sizeArray){
        if(sizeArray!=null){
            sizeTableView.setSizeArray(sizeArray);
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        return this;
    }

    public void dismiss(){
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow show(View view){
        // Closing any earlier window first keeps at most one window from this object on screen.
        dismiss();

        int[] location=new int[2];
        view.getLocationOnScreen(location);

        popupWindow = V2GoodSizeBubbleView.createPopupWindow(context, popView);

        // center the bubble above the anchor view
        int offX = location[0] + view.getMeasuredWidth() / 2 - popView.getMeasuredWidth() / 2;

        // Each arrowX below is the arrow's left edge in screen coordinates: the anchor's centre
        // less half the arrow width and a further fixed 9.5dp.
        int screenWidth = Utils.getScreenWidth(view.getContext());
        int arrowWidth = Utils.dp2px(view.getContext(), 8);
        int popWidth = popView.getMeasuredWidth();
        int arrowOffset = Utils.dp2px(view.getContext(), 9.5f);

        // when the bubble is pushed against a screen edge, move the arrow so it still points at the anchor
        if(offX < 0){
            // Here arrowX is used as the bubble-local position directly, which matches a bubble
            // flush with the screen's left edge. At density 2, an anchor at x 40 that is 40 wide
            // gives 60 - 8 - 19 = 33.
            int arrowX = location[0] + view.getMeasuredWidth() / 2 - arrowWidth / 2 - arrowOffset;
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            bubbleLayout.setArrowPosition(arrowX);
        }else if(offX > screenWidth - popWidth){
            int arrowX = location[0] + view.getMeasuredWidth() / 2 - arrowWidth / 2 - arrowOffset;
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            // This equals arrowX minus (screenWidth - popWidth), the bubble-local position when
            // the bubble's right edge sits at the screen's right edge. With screen 1080, bubble
            // 300 and arrowX 993 it gives 213.
            bubbleLayout.setArrowPosition(popWidth - (screenWidth - arrowX));
        }else{
            int arrowX = location[0] + view.getMeasuredWidth() / 2 - arrowWidth / 2 - arrowOffset;
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            // The bubble's left edge is at offX, so the bubble-local position is arrowX - offX.
            bubbleLayout.setArrowPosition(arrowX - offX);
        }

        // The arrow position is set on every show, since the same layout is reused across shows.
        int offY = location[1] - popView.getMeasuredHeight();

        // Only a live Activity context shows the window; otherwise it is returned unshown.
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
        // Outside touching is on here, unlike the coupon bubble.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_transparent));

        return popupWindow;
    }
}
