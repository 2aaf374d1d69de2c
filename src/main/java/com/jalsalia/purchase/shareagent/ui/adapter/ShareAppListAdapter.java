/*
 * List adapter that shows share targets, each with an icon and a title; disabled targets get a
 * grayscale icon. Data comes from setAdapterData, and while no list is set the count is zero and
 * getItem returns null.
 */
package com.jalsalia.purchase.shareagent.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalia.purchase.shareagent.R;
import com.jalsalia.purchase.shareagent.model.entity.ShareAppInfo;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.util.ArrayList;

public class ShareAppListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ShareAppInfo> mApps;
    public ShareAppListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference and does not call notifyDataSetChanged, so callers must
     * refresh the view themselves.
     */
    public void setAdapterData(ArrayList<ShareAppInfo> apps) {
        this.mApps = apps;
    }

    @Override
    public int getCount() {
        if (this.mApps == null) {
            return 0;
        }
        return mApps.size();
    }

    @Override
    public ShareAppInfo getItem(int i) {
        if (this.mApps == null) {
            return null;
        }
        return mApps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        // Reuses the recycled row when one is given; a new row is inflated only when none is
        // passed.
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.ishare_button_layout, null);
        }
        ShareAppInfo info = getItem(i);

        // The icon resource must be a BitmapDrawable for this cast to succeed.
        Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(info.mAppIcon)).getBitmap();
        // Disabled targets keep their row but show a grayscale copy of the icon.
        if (!info.mEnable) {
            bitmap = UtileTools.grayBmp(bitmap);
        }
        ((ImageView)v.findViewById(R.id.share_app_icon)).setImageBitmap(bitmap);
        ((TextView)v.findViewById(R.id.share_app_name)).setText(info.mAppTitle);
        return v;
    }
}
