/*
 * A ViewHolder base for data rows that can inflate its own layout without a parent and offers a
 * typed findViewById shortcut. On each bind it receives its model and data position through
 * setData.
 */
package in.srain.cube.views.ptr.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAdapterItem<T extends BaseAdapterModel> extends RecyclerView.ViewHolder {


    public RecyclerViewAdapterItem(Context mContext, int layout) {
        super(LayoutInflater.from(mContext).inflate(layout, null));
    }

    public RecyclerViewAdapterItem(View itemView) {
        super(itemView);
    }

    protected <K extends View> K getView(int resId) {
        return itemView.findViewById(resId);
    }

    public abstract void setData(T data, int position);
}
