/*
 * Title bar that inflates its layout into itself and wires the back button to finish the host
 * Activity. It switches between two background drawables while making the status bar transparent
 * and laying content out under it.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsalia.vshhc.R;

public class AllowanceInfoNavigationView extends LinearLayout {

    boolean showBg;

    public AllowanceInfoNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.allowance_title_bar,this,true);
        findView();
        refreshDefaultView(true);
    }

    void onClickBack(){
        if(getContext() instanceof Activity){
            ((Activity)getContext()).finish();
        }
    }

    /**
     * Requires the context to be an Activity, since the window calls cast it without a check; true
     * selects the bg_shape_alpha_0 drawable and false the bg_shape_ee2038_0 one.
     */
    public void refreshDefaultView(boolean showBackgound){
        this.showBg = showBackgound;
        if(showBg)
            setBackgroundResource(R.drawable.bg_shape_alpha_0);
        else
            setBackgroundResource(R.drawable.bg_shape_ee2038_0);

        ((Activity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ((Activity)getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    private void findView(){
        findViewById(R.id.btn_head_back).setOnClickListener(v->onClickBack());
    }

}
