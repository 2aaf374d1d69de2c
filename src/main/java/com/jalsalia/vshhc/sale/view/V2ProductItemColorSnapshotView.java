/*
 * Shows up to three of a product's colour variants as a horizontal row of small round thumbnails.
 * setListData refills a list that the view and its adapter share by reference, so the adapter sees
 * new items without being handed them again. Each bound holder sizes its image URL to 22.5dp and
 * loads it through loadCicleImage. That method picks a Glide request manager for the context and
 * applies centre crop, a placeholder, a fixed size and a circle transform.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.domain.DomainTransformer;
import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.model.V2GoodsColor;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideCircleTransform;

public class V2ProductItemColorSnapshotView extends RecyclerView {

    /**
     * Also held by the adapter, so it must be changed in place and never reassigned.
     */
    private List<V2GoodsColor> data = new ArrayList<>();

    SnapshotAdapter adapter;

    public V2ProductItemColorSnapshotView(Context context) {
        this(context, null);
    }

    public V2ProductItemColorSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // The 3 caps how many colours are shown.
        adapter = new SnapshotAdapter(context, 3, data);
        setAdapter(adapter);
    }


    /**
     * The list must not be null; its items replace the old ones in the shared list.
     */
    public void setListData(List<V2GoodsColor> list) {
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Skips the load when the context is an Activity that is finishing or destroyed, and also when
     * no request manager can be made. The URL is first rewritten by DomainTransformer. Any
     * exception is printed and swallowed, leaving the image view as it was.
     */
    private void loadCicleImage(Context context, ImageView imageView, String sImageUrl, int defaultResId, int width, int height) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }

            String link = DomainTransformer.transformImageUrl(sImageUrl);

            RequestManager manager = getManager(context);
            if (manager == null) {
                return;
            }

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultResId)
                    .override(width, height)
                    .transform(new GlideCircleTransform());


            manager.load(link).apply(requestOptions).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: FragmentActivity is tested before Activity because it is a subclass, so
     * the more specific Glide overload is chosen. Anything that is none of these types, including
     * null, gives null.
     */
    private RequestManager getManager(Object context) {
        if (context instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            return Glide.with((Activity) context);
        } else if (context instanceof Fragment) {
            return Glide.with((Fragment) context);
        } else if (context instanceof android.app.Fragment) {
            return Glide.with((android.app.Fragment) context);
        } else if (context instanceof Context) {
            return Glide.with((Context) context);
        }
        return null;
    }

    private class SnapshotViewHolder extends RecyclerView.ViewHolder {
        ImageView mSnapshotIcon;

        public SnapshotViewHolder(View itemView) {
            super(itemView);
            mSnapshotIcon = itemView.findViewById(R.id.item_color_snapshot_img);
        }

        public void setData(V2GoodsColor v2GoodColor, int position) {
            String imageUrl = v2GoodColor.goodsImage;

            // The same pixel size is used to request a resized image from the URL and to fix
            // Glide's decode size. An empty URL is passed on unresized.
            int imageResize = Utils.dp2px(getContext(), 22.5f);
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrl = StringUtil.resizeImageUrl(imageUrl, imageResize, imageResize);
            }


            loadCicleImage(itemView.getContext(), mSnapshotIcon, imageUrl, R.drawable.goodlist_image_error, imageResize, imageResize);
        }
    }


    private class SnapshotAdapter extends RecyclerView.Adapter<SnapshotViewHolder> {
        private List<V2GoodsColor> data;
        private int count;
        private Context context;

        public SnapshotAdapter(Context context, int count, List<V2GoodsColor> data) {
            this.context = context;
            this.count = count;
            this.data = data;
        }

        @Override
        public SnapshotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the context given to the adapter rather than the parent's.
            View v = LayoutInflater.from(context).inflate(R.layout.product_item_color_snapshot_icon, parent, false);
            return new SnapshotViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SnapshotViewHolder holder, int position) {
            holder.setData(data.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Five colours show three thumbnails; two show two.
            return Math.min(data.size(), count);
        }
    }
}
