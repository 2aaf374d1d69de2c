/*
 * Builds a RecyclerView list that mixes one kind of image banner row with category tiles, choosing
 * the row layout from each entry's numeric type. Each BaseMutilTypeModel carries a type and a data
 * object. The type selects the holder in onCreateViewHolder, and the holder kind decides how the
 * data is cast in onBindViewHolder. Both holders size their image from the screen width when they
 * are created. Clicks from both row kinds go to one handler, which passes the row's data object to
 * the listener.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.network.results.BaseMutilTypeModel;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.widget.ScaleImageView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class NewSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Each entry's type must equal an ITEM_TYPE ordinal (0 for header, 1 for item), and its data
     * must be a SalesADDataItem for headers or a CategoryListModel for items, or the casts in
     * onBindViewHolder fail.
     */
    private List<BaseMutilTypeModel> subModelList;

    public enum ITEM_TYPE{
        TYPE_HEADER,
        TYPE_ITEM
    }

    public interface OnSubCategoryItemOnclickListener {
        void onItemClick(View view, Object data);
    }

    private OnSubCategoryItemOnclickListener listener;

    public void setOnSubCategoryItemOnclickListener(OnSubCategoryItemOnclickListener listener) {
        this.listener = listener;
    }

    public NewSubCategoryAdapter(Context context, List<BaseMutilTypeModel> list) {
        mContext = context;
        subModelList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are compared against enum ordinals, so reordering ITEM_TYPE changes which
        // model type values map to headers and which to tiles.
        if (viewType == ITEM_TYPE.TYPE_HEADER.ordinal()){
            return new TypeHeaderHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout
                    .adapter_sub_header_item, parent, false));
        } else if (viewType == ITEM_TYPE.TYPE_ITEM.ordinal()){
            return new TypeItemHolder(mContext,LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .adapter_sub_cate_item, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TypeItemHolder){
            final TypeItemHolder typeItemHolder = (TypeItemHolder) holder;
            // The cast depends on the holder kind chosen from the same entry's type, so type and
            // data must agree for every entry.
            final CategoryListModel data = (CategoryListModel) subModelList.get(position).data;
            typeItemHolder.mText.setText(data.name);
            typeItemHolder.itemView.setOnClickListener(this);
            GlideUtils.loadImage(mContext, typeItemHolder.mImage, data.imageURL, R.color.white, 0,false,false);
        } else  if(holder instanceof TypeHeaderHolder){
            final TypeHeaderHolder typeHeaderHolder = (TypeHeaderHolder) holder;
            final SalesADDataItem data = (SalesADDataItem) subModelList.get(position).data;
            // Header clicks are registered on itemView, so the listener receives the row's data tag.
            typeHeaderHolder.itemView.setOnClickListener(this);
            GlideUtils.loadImage(mContext, typeHeaderHolder.mImage, data.imgFullPath, R.color.white, 0,false,false);
        }
        // The data tag is what onClick passes to the listener, so the listener receives either a
        // SalesADDataItem or a CategoryListModel and must check which one it got.
        holder.itemView.setTag(subModelList.get(position).data);
        // The adapter position is also stored, under the R.id.convertView key, for code that reads
        // it back from the clicked view.
        holder.itemView.setTag(R.id.convertView, position);
    }

    @Override
    public int getItemCount() {
        return subModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is returned unchanged, so RecyclerView recycles header and item holders
        // in separate pools.
        return subModelList.get(position).type;
    }

    @Override
    public void onClick(View v) {
        if (listener != null ) {
            // The tag is passed through without any check, so it may be null if a row was never
            // bound.
            listener.onItemClick(v, v.getTag());
        }
    }

    public static class TypeItemHolder extends RecyclerView.ViewHolder {
        private TextView mText;
        private ImageView mImage;

        public TypeItemHolder(Context context, View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.text);
            mImage = itemView.findViewById(R.id.image);
            //宽度 = （屏宽 - 185dp）/3
            int width = (AndroidUtils.getDisplayWidth()-(Utils.dip2px(context, 185)))/3;
            ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            mImage.setLayoutParams(layoutParams);
        }
    }

    public static class TypeHeaderHolder extends RecyclerView.ViewHolder {
        private ScaleImageView mImage;

        public TypeHeaderHolder(Context context, View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.sub_header_image);
            //宽度 = 屏宽 - 125dp
            int width = AndroidUtils.getDisplayWidth()-(Utils.dip2px(context, 125));
            //高度 = 宽度 * 189 / 498（图宽高比）
            int height = (width * 189) / 498;
            ViewGroup.LayoutParams layoutParams = mImage.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            mImage.setLayoutParams(layoutParams);
        }
    }
}
