/*
 * A RecyclerView adapter for followed brands: rows of type 2 or 3 are text titles, and type 1 rows
 * are brand tiles built from FavModel. The tile side is a third of the display width, computed
 * once in the constructor and applied to the logo container, the selection overlay and the
 * not-on-sale overlay. Edit mode is read from an AtomicBoolean shared with the owner, and every
 * click checks it afresh. In edit mode a click toggles selection and reports it; otherwise a click
 * opens the brand's product list, or shows a tip if the brand is not on sale. Outside edit mode, a
 * long click selects the tile and notifies the callback.
 */
package com.jalsalia.vshhc.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.statistics.base.CpPageInterface;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.mine.model.model.FavModel;
import com.jalsalia.vshhc.mine.model.model.ImageSize;
import com.jalsalia.vshhc.sale.activity.V2ProductRecycleViewActivity;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 品牌关注adpater
 */
public class BrandFollowedRecyclerViewAdapter extends CommonRecyclerViewAdapter<BaseAdapterModel> {

    /**
     * View type codes that initAdapterItem switches on; both title types share one layout and
     * holder.
     */
    public final static int TYPE_FOLLOWED_SALED_TITLE = 2;
    public final static int TYPE_FOLLOWED_TITLE = 3;

    public final static int TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Held by reference, not copied, so the owner switches edit mode by setting it; it is read on
     * each bind and each click.
     */
    private final AtomicBoolean mEditable;
    private SelectedCallback mSelectedCallback;

    /**
     * Square tile size, e.g. a 1080 px display gives 360 x 360; integer division drops any
     * remainder.
     */
    private ImageSize mImageSize;

    public BrandFollowedRecyclerViewAdapter(Context context,
                                            List<BaseAdapterModel> dataList, AtomicBoolean isEditable) {
        super(context, dataList);
        mContext = context;
        this.mEditable = isEditable;

        int imgSize = AndroidUtils.getDisplayWidth() / 3;
        mImageSize = new ImageSize(imgSize, imgSize);
    }

    @Override
    public RecyclerViewAdapterItem initAdapterItem(int viewType) {
        // Any other view type falls through and gets null.
        switch (viewType) {
            case TYPE_FOLLOWED_SALED_TITLE:
            case TYPE_FOLLOWED_TITLE: {
                return new ItemTitltViewHolder(mContext, R.layout.followed_title_item);
            }
            case TYPE_ITEM: {
                return new ItemViewViewHolder(mContext,R.layout.adapter_followed_brand);
            }
        }

        return null;

    }

    private class ItemViewViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel>{

        View logoLayout;
        ImageView brandLogoImg;
        ImageView onSaleImg;
        ImageView selecteImg;
        TextView brandNameTv;
        View unSaleView;

        public ItemViewViewHolder(Context context, int layoutId) {
            super(context, layoutId);

            logoLayout = getView(R.id.logo_layout);
            brandLogoImg = (ImageView) getView(R.id.brand_logo);
            onSaleImg = (ImageView) getView(R.id.brand_onsale);
            selecteImg = (ImageView) getView(R.id.brand_edit_select);
            brandNameTv = (TextView) getView(R.id.brand_name);
            unSaleView = getView(R.id.follow_unsaled_view);

            // 修改下LOGO和选中蒙层的大小.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoLayout.getLayoutParams();
            // These writes change the logo container's own params object, which is then also set
            // on the selection overlay, so both share one square size.
            params.width = mImageSize.width;
            params.height = mImageSize.height;
            selecteImg.setLayoutParams(params);

            // The not-on-sale overlay keeps its own params object, set to the same square size.
            params = (FrameLayout.LayoutParams)unSaleView.getLayoutParams();
            params.width = mImageSize.width;
            params.height = mImageSize.height;
            unSaleView.setLayoutParams(params);
        }

        @Override
        public void setData(BaseAdapterModel dataModel, int position) {
            // A brand row carries a FavModel as its data.
            final FavModel favModel = (FavModel) dataModel.getData();

            // The logo wins over text; without one, the Chinese name is shown, then the English
            // name; with neither, the tile shows no logo and no name.
            if (!TextUtils.isEmpty(favModel.logo)) {
                brandNameTv.setVisibility(View.GONE);
                logoLayout.setVisibility(View.VISIBLE);
                displayLogoImage(favModel.logo, brandLogoImg);
            } else {
                if (!TextUtils.isEmpty(favModel.cnName)) {
                    brandNameTv.setVisibility(View.VISIBLE);
                    logoLayout.setVisibility(View.GONE);
                    brandNameTv.setText(favModel.cnName);
                } else if (!TextUtils.isEmpty(favModel.enName)) {
                    brandNameTv.setVisibility(View.VISIBLE);
                    logoLayout.setVisibility(View.GONE);
                    brandNameTv.setText(favModel.enName);
                } else {
                    brandNameTv.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.GONE);
                }
            }


            // The badge is hidden in edit mode, but it is only checked here, so switching modes
            // needs a rebind to update it.
            if (!mEditable.get() && favModel.isNewShelvesOfBrand) {
                onSaleImg.setVisibility(View.VISIBLE);
            } else {
                onSaleImg.setVisibility(View.GONE);
            }

            if (favModel.isSelected) {
                selecteImg.setVisibility(View.VISIBLE);
            } else {
                selecteImg.setVisibility(View.GONE);
            }

            // The overlay marks brands that are not on sale.
            if (favModel.isOnSale()) {
                unSaleView.setVisibility(View.GONE);
            } else {
                unSaleView.setVisibility(View.VISIBLE);
            }

            // New listeners are set on each bind; they capture this row's favModel and this
            // holder's selecteImg.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mEditable.get()) {
                        favModel.isSelected = !favModel.isSelected;
                        if (favModel.isSelected) {
                            selecteImg.setVisibility(View.VISIBLE);
                            if (mSelectedCallback != null) {
                                mSelectedCallback.add(favModel);
                            }
                        } else {
                            selecteImg.setVisibility(View.GONE);
                            if (mSelectedCallback != null) {
                                mSelectedCallback.remove(favModel);
                            }
                        }
                        // clickItem follows add or remove on every toggle in edit mode.
                        if (mSelectedCallback != null) {
                            mSelectedCallback.clickItem(favModel);
                        }
                    } else if(favModel.isOnSale()) {
                        // 关注的品牌 是上架状态
                        V2ProductRecycleViewActivity.Extra extra = new V2ProductRecycleViewActivity.Extra();
                        extra.isSingleBrand = true;
                        extra.brandSn = favModel.brandStoreSn;
                        extra.isFollowed = true;
                        // Uses the Chinese name as the title when set; otherwise the English name,
                        // even if that is empty.
                        if(!TextUtils.isEmpty(favModel.cnName)){
                            extra.title = favModel.cnName;
                        }else{
                            extra.title = favModel.enName;
                        }
                        // Passes the host page's statistics name as the origin when the context
                        // implements CpPageInterface, else null.
                        extra.mOriginPage = mContext instanceof CpPageInterface ? ((CpPageInterface) mContext).getPageStatisticNameOrClassName() : null;
                        V2ProductRecycleViewActivity.startMe(mContext, extra);
                    } else {
                        FLowerSupport.showTip(mContext, mContext.getResources().getString(R.string.brand_has_no_onsale));
                    }
                }
            });

            // 进入到编辑状态
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Acts only outside edit mode and does not set mEditable itself; it calls
                    // longClickItem first, then the same add and clickItem pair a click would
                    // report.
                    if(!mEditable.get()) {
                        favModel.isSelected = true;
                        selecteImg.setVisibility(View.VISIBLE);
                        if (mSelectedCallback != null) {
                            mSelectedCallback.longClickItem();
                            mSelectedCallback.add(favModel);
                            mSelectedCallback.clickItem(favModel);
                        }
                    }
                    // Returning true consumes the long press in both modes, so no click follows
                    // it.
                    return true;
                }
            });
        }
    }

    private class ItemTitltViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel>{

        TextView titleTV;

        public ItemTitltViewHolder(Context context, int layoutId) {
            super(context, layoutId);
            titleTV = (TextView) getView(R.id.tv_item_title);
        }

        @Override
        public void setData(BaseAdapterModel dataModel, int position) {
            // Title rows carry their title string as data.
            String title = (String)dataModel.getData();
            titleTV.setText(title);
        }
    }


    private void displayLogoImage(String imgUrl, ImageView imageView) {
        // Loads the logo through GlideUtils without scaling, with R.drawable.brand_logo_def given
        // as the default image.
        GlideUtils.loadNoneScaleImage(mContext,imageView,imgUrl,R.drawable.brand_logo_def);
    }


    /**
     * Edit-mode callback: add and remove track the selection, clickItem follows every toggle, and
     * longClickItem marks a long press made outside edit mode.
     */
    public interface SelectedCallback {
        void add(FavModel brand);

        void remove(FavModel brand);

        void clickItem(FavModel brand);

        void longClickItem();
    }

    public void setSelectedCallback(SelectedCallback callback) {
        this.mSelectedCallback = callback;
    }

}
