/*
 * Shows a size's name in a small popup placed over a target view. getInstance builds a new
 * instance on every call, inflating the content and sizing the popup to the target's measured
 * width plus 8 dp. show dismisses any open popup, fills the name fields and model label, measures
 * the content and anchors the popup so it sits above the target's lower edge.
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
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public class V2SizePopupWindow {

    private View mTagetView;
    private View mSizeView;
    private TextView mSizeNameTV;
    private ImageView mCloseIV;

    private Context mContext;
    private TextView mModelLabelTv;
    private TextView mModelValueTv;

    public static V2SizePopupWindow getInstance(Context context, View tagetView) {
        return new V2SizePopupWindow(context, tagetView);
    }

    private final PopupWindow mPopupWindow;

    private V2SizePopupWindow(Context context, View tagetView) {
        mContext = context;
        mTagetView = tagetView;
        mSizeView = LayoutInflater.from(context).inflate(R.layout.size_popupwindow, null);
        mModelLabelTv = (TextView) mSizeView.findViewById(R.id.size_model_label);
        mModelValueTv = (TextView) mSizeView.findViewById(R.id.size_model_value);
        mSizeNameTV = (TextView) mSizeView.findViewById(R.id.size_name_value);
        mCloseIV = (ImageView) mSizeView.findViewById(R.id.size_close);
        mCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Uses the target's measured width at construction time, so the target must already be
        // laid out; an unmeasured target gives a width of just 8 dp.
        mPopupWindow = new PopupWindow(mSizeView, tagetView.getMeasuredWidth() + Utils.dip2px(mContext, 8), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(false);
        // Not focusable but outside-touchable with a background set, so a touch outside dismisses
        // it without taking key focus.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(V2GoodsDetail.Size size) {
        try {
            // Any exception thrown while showing is swallowed, so show never throws to the caller.
            showPopupWindowWithoutCatchException(size);
        } catch (Exception e) {
        }
    }

    private void showPopupWindowWithoutCatchException(V2GoodsDetail.Size size) {
        if (mPopupWindow == null || mSizeView == null) return;
        // An open popup is closed first, even when the new size is then rejected as empty.
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
        if (size == null || TextUtils.isEmpty(size.sizeName)) return;
        mSizeNameTV.setText(size.sizeName);
        mModelLabelTv.setText(mContext.getString(R.string.size_model_label1));
        mModelValueTv.setText(size.sizeName);

        // Measured unconstrained to learn the content height; the y offset of minus that height
        // minus 19 dp raises the popup so its bottom sits 19 dp above the target's bottom edge.
        mSizeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = mSizeView.getMeasuredHeight();
        mPopupWindow.showAsDropDown(mTagetView, 0, -height - Utils.dip2px(mContext, 19));
    }
}
