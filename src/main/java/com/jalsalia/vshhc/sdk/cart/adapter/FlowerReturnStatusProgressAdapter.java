/*
 * Return-progress adapter that highlights a status bar up to a given step. setChildsStatus walks
 * the first level+1 children of the root layout. Image views switch to image level 1 and text
 * views take the hhc_txt5 color. Nested groups are processed recursively over all their children,
 * and any other view is enabled.
 */
package com.jalsalia.vshhc.sdk.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.returngoods.ui.adapter.ReturnStatusProgressAdapter;
import com.jalsalia.vshhc.R;

public class FlowerReturnStatusProgressAdapter extends ReturnStatusProgressAdapter {

    private Context mContext;

    public FlowerReturnStatusProgressAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void setChildsStatus(View rootView, int level) {
        if(!(rootView instanceof ViewGroup)){
            return;
        }
        ViewGroup rootLayout = (ViewGroup)rootView;
        // A level outside 0 to childCount-1 leaves every child unchanged; with 5 children, level 4
        // updates all five while level 5 does nothing.
        if (level >= rootLayout.getChildCount() || level < 0) {
            return;
        }
        for(int i=0;i<=level;i++){
            View childView = rootLayout.getChildAt(i);
            if(childView instanceof ImageView){
                ((ImageView)childView).setImageLevel(1);
            }else if(childView instanceof TextView){
                ((TextView)childView).setTextColor(mContext.getResources().getColor(R.color.hhc_txt5));
            }else{
                if(childView instanceof ViewGroup){
                    ViewGroup childViewGroup = (ViewGroup)childView;
                    setChildsStatus(childViewGroup,childViewGroup.getChildCount()-1);
                }else{
                    rootLayout.getChildAt(i).setEnabled(true);
                }
            }
        }
    }
}
