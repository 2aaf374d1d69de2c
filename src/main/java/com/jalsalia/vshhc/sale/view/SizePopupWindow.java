/*
 * Shows a popup just above a target view that displays a size name plus either a foot length or a
 * model value taken from a SizeModel. getInstance builds a new instance on each call; the
 * constructor inflates the layout, wires the close button and sizes the popup from the target's
 * measured width. show runs the display logic and swallows any exception, so a failure shows
 * nothing.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

public class SizePopupWindow {

    private View mSizeView;
    private TextView mModelLabelTv;
    private TextView mModelValueTv;
    private Context mContext;
    /**
     * The anchor view; its measured width is read once in the constructor, so if it has not been
     * measured yet, the popup is only the extra width from Utils.dip2px(8) wide.
     */
    private View mTagetView;
    private TextView mSizeNameTV;
    private ImageView mCloseIV;

    private final PopupWindow mPopupWindow;

    public static SizePopupWindow getInstance(Context context, View view){
        return new SizePopupWindow(context, view);
    }

    private SizePopupWindow(Context context, View view){
        mContext = context;
        mTagetView = view;

        mSizeView = LayoutInflater.from(context).inflate(R.layout.size_popupwindow, null);
        mModelLabelTv = (TextView) mSizeView.findViewById(R.id.size_model_label);
        mModelValueTv = (TextView) mSizeView.findViewById(R.id.size_model_value);
        mSizeNameTV = (TextView) mSizeView.findViewById(R.id.size_name_value);
        mCloseIV = (ImageView) mSizeView.findViewById(R.id.size_close);
        mCloseIV.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The close icon only dismisses; the instance can be shown again later.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(mSizeView,  mTagetView.getMeasuredWidth() + Utils.dip2px(mContext, 8.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        // Outside-touchable together with a non-null background lets a touch outside the popup
        // dismiss it while the popup stays non-focusable.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(SizeModel sizeModel){
        try{
            showPopupWindowWithoutCatchException(sizeModel);
        }catch (Exception ignore){
        }
    }

    private void showPopupWindowWithoutCatchException(SizeModel sizeModel){
        if (mPopupWindow == null || mSizeView == null) {
            return;
        }
        // Dismissing first means a later call with a null model or an empty size name leaves the
        // popup hidden rather than showing stale text.
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        if(sizeModel == null || TextUtils.isEmpty(sizeModel.mappingSizeName)){
            return;
        }

        mSizeNameTV.setText(sizeModel.mappingSizeName);

        // A non-empty foot length takes priority, with the second label; otherwise the model value
        // is shown under the first label.
        if (!TextUtils.isEmpty(sizeModel.footLengths)) {
            mModelLabelTv.setText(mContext.getString(R.string.size_model_label2));
            mModelValueTv.setText(sizeModel.footLengths);
        } else {
            mModelLabelTv.setText(mContext.getString(R.string.size_model_label1));
            mModelValueTv.setText(sizeModel.model);
        }

        // Measuring with UNSPECIFIED specs gives the popup's full height. The y offset lifts it
        // from below the anchor to above it: for a height of 120 px and 57 px for the 19 value,
        // yoff is -177.
        mSizeView.measure(0, 0);
        int measuredHeight = mSizeView.getMeasuredHeight();
        // Show above the target view
        mPopupWindow.showAsDropDown(mTagetView, 0, -measuredHeight - Utils.dip2px(mContext, 19.0f));
    }
}
