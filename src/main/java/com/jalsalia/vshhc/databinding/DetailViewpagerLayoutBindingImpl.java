/*
 * Binds a GoodsDetailGalleryViewModel to views of detail_viewpager_layout. The photo and video tab
 * text views take their text and selected state from the current position. An index text view
 * (mboundView1) shows text such as "1/3", and a container (mboundView2) is shown or hidden by
 * showToggleView. setViewModel registers the model as observable field 0, so its property changes
 * arrive in onFieldChange, which maps each property id to one dirty bit. executeBindings takes and
 * clears those bits under the lock and recomputes only the view groups whose masks they hit.
 */
package com.jalsalia.vshhc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.BaselineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.viewmodel.GoodsDetailGalleryViewModel;

import java.util.List;

public class DetailViewpagerLayoutBindingImpl extends DetailViewpagerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in this table (slots 5–12) are only exposed as fields; executeBindings updates
        // slots 1–4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_detail_image_bg, 5);
        sViewsWithIds.put(R.id.goods_detail_viewpager, 6);
        sViewsWithIds.put(R.id.goods_detail_stock_layout, 7);
        sViewsWithIds.put(R.id.goods_detail_stock_bg, 8);
        sViewsWithIds.put(R.id.goods_detail_stock_text, 9);
        sViewsWithIds.put(R.id.baseline_1, 10);
        sViewsWithIds.put(R.id.baseline_2, 11);
        sViewsWithIds.put(R.id.baseline_3, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public DetailViewpagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0–4 are the views this class clears tags on, 5–12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DetailViewpagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setViewModel uses for the
        // model.
        super(bindingComponent, root, 1
            , (BaselineLayout) bindings[10]
            , (BaselineLayout) bindings[11]
            , (BaselineLayout) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (ViewPager) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.goodsDetailViewpagerTabPhoto.setTag(null);
        this.goodsDetailViewpagerTabVideo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a full first bind; with a null model the position is 0, so the photo tab shows
        // the plain label and the video tab is selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask executeBindings checks (0x27, 0x23, 0x31, 0x2d),
                // so on its own it recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 163 is accepted; any other id returns false.
        if (163 == variableId) {
            setViewModel((GoodsDetailGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsDetailGalleryViewModel viewModel) {
        // Puts the model in observable slot 0 so its property notifications reach onFieldChange; a
        // later call replaces whatever slot 0 held.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is also in every group mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoodsDetailGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GoodsDetailGalleryViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and maps to 0x1. The rest map to one bit each. 42
        // maps to 0x2: tab text, index text and tab selection. 57 maps to 0x4: tab text, index
        // text and index visibility. 162 maps to 0x8: index visibility only. 152 maps to 0x10: the
        // toggle container only. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during this pass queue another rebind
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDetailGalleryViewModel viewModel = mViewModel;
        int viewModelCurrentPosition = 0;
        List<String> viewModelGoodsBigImages = null;
        int viewModelGoodsBigImagesSize = 0;
        String viewModelCurrentPositionIndexText = null;
        boolean viewModelCurrentPositionEquals0 = false;
        int viewModelShowToggleViewVISIBLEGONE = 0;
        List<V2GoodsDetail.VideoInfo> viewModelVideoInfo = null;
        boolean viewModelVideoInfoNull = false;
        boolean viewModelCurrentPositionNotEquals0 = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Position and image list are read once here, whenever a bit in 0x27 is set. Example:
            // position 0 with 3 images gives the index text "1/3"; a null list counts as 0, giving
            // "1/0".
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPosition
                        viewModelCurrentPosition = viewModel.getCurrentPosition();
                        // read viewModel.goodsBigImages
                        viewModelGoodsBigImages = viewModel.getGoodsBigImages();
                    }


                    // read viewModel.currentPosition != 0
                    viewModelCurrentPositionNotEquals0 = (viewModelCurrentPosition) != (0);
                // 0x2000 records a nonzero position and is read below to build the numbered photo
                // tab text; 0x1000 is not read again.
                if((dirtyFlags & 0x27L) != 0) {
                    if(viewModelCurrentPositionNotEquals0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.goodsBigImages.size()
                    viewModelGoodsBigImagesSize = (viewModelGoodsBigImages != null) ? (viewModelGoodsBigImages.size()) : (0);
                    // read viewModel.currentPosition + 1 + "/" + viewModel.goodsBigImages.size()
                    viewModelCurrentPositionIndexText = (((viewModelCurrentPosition) + (1)) + ("/")) + (viewModelGoodsBigImagesSize);
                    // read viewModel.currentPosition == 0
                    viewModelCurrentPositionEquals0 = ((dirtyFlags & 0x23L) != 0) && (viewModelCurrentPosition) == (0);
            }
            // showToggleView only drives mboundView2: true shows it, false removes it from the
            // layout with GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                    boolean viewModelShowToggleView = false;

                    if (viewModel != null) {
                        // read viewModel.showToggleView
                        viewModelShowToggleView = viewModel.isShowToggleView();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowToggleView) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showToggleView ? View.VISIBLE : View.GONE
                    viewModelShowToggleViewVISIBLEGONE = (viewModelShowToggleView) ? (View.VISIBLE) : (View.GONE);
            }
            // videoInfo only affects the index visibility; bit 0x100 marks a non-null list so its
            // size is checked below.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoInfo
                        viewModelVideoInfo = viewModel.getVideoInfo();
                    }


                    // read viewModel.videoInfo == null
                    viewModelVideoInfoNull = viewModelVideoInfo == null;
                if((dirtyFlags & 0x2dL) != 0) {
                    if(viewModelVideoInfoNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

            }
        }

        String viewModelPhotoTabIndexText = null;
        // Runs only for a nonzero position. The count uses the position as is, without the +1 of
        // the index text. Example: position 2 with 5 images gives "图片2/5"; position 0 shows the
        // plain "图片".
        if ((dirtyFlags & 0x2000L) != 0) {

                // read "图片" + viewModel.currentPosition + "/"
                String viewModelPhotoTabPrefix = (("图片") + (viewModelCurrentPosition)) + ("/");
                if (viewModel != null) {
                    // read viewModel.goodsBigImages
                    viewModelGoodsBigImages = viewModel.getGoodsBigImages();
                }
                if (viewModelGoodsBigImages != null) {
                    // read viewModel.goodsBigImages.size()
                    viewModelGoodsBigImagesSize = viewModelGoodsBigImages.size();
                }
                // read "图片" + viewModel.currentPosition + "/" + viewModel.goodsBigImages.size()
                viewModelPhotoTabIndexText = (viewModelPhotoTabPrefix) + (viewModelGoodsBigImagesSize);
        }

        boolean viewModelVideoInfoEmpty = false;
        // Reached only for a non-null videoInfo; size 0 then counts as empty.
        if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.videoInfo.size() == 0
                viewModelVideoInfoEmpty = ((viewModelVideoInfo != null) ? (viewModelVideoInfo.size()) : (0)) == (0);
        }
        // A null list also counts as empty, so empty means null or size 0; bit 0x80 (empty)
        // enables the image-count check below.
        if ((dirtyFlags & 0x2dL) != 0) {
                // read viewModel.videoInfo == null || viewModel.videoInfo.size() == 0
                if (viewModelVideoInfoNull) {
                    viewModelVideoInfoEmpty = true;
                }
            if((dirtyFlags & 0x2dL) != 0) {
                if(viewModelVideoInfoEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            viewModelVideoInfoEmpty = false;
        }

        // read viewModel.currentPosition != 0 ? "图片" + viewModel.currentPosition + "/" + viewModel.goodsBigImages.size() : "图片"
        String goodsDetailViewpagerTabPhotoText = ((dirtyFlags & 0x27L) != 0) ? ((viewModelCurrentPositionNotEquals0) ? (viewModelPhotoTabIndexText) : ("图片")) : (null);

        boolean viewModelGoodsBigImagesSizeGt1 = false;
        // Checked only when there is no video; if the list reads null here it falls back to the
        // count taken earlier.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodsBigImages
                    viewModelGoodsBigImages = viewModel.getGoodsBigImages();
                }
                // read viewModel.goodsBigImages.size() > 1
                viewModelGoodsBigImagesSizeGt1 = ((viewModelGoodsBigImages != null) ? (viewModelGoodsBigImages.size()) : (viewModelGoodsBigImagesSize)) > (1);
        }
        int mboundView1Visibility = 0;
        if ((dirtyFlags & 0x2dL) != 0) {
                // the index text is only shown when there is no video and more than one image
                if (!viewModelVideoInfoEmpty) {
                    viewModelGoodsBigImagesSizeGt1 = false;
                }
            if((dirtyFlags & 0x2dL) != 0) {
                if(viewModelGoodsBigImagesSizeGt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: no video and 3 images shows the index text; a non-empty video list, or a
            // single image, hides it with GONE.
            mboundView1Visibility = (viewModelGoodsBigImagesSizeGt1) ? (View.VISIBLE) : (View.GONE);
        }

        // Both texts are refreshed whenever position, images, the model or invalidateAll changed.
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.goodsDetailViewpagerTabPhoto, goodsDetailViewpagerTabPhotoText);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentPositionIndexText);
        }
        // Exactly one tab is selected: photo for a nonzero position, video at position 0.
        if ((dirtyFlags & 0x23L) != 0) {
            this.goodsDetailViewpagerTabPhoto.setSelected(viewModelCurrentPositionNotEquals0);
            this.goodsDetailViewpagerTabVideo.setSelected(viewModelCurrentPositionEquals0);
        }
        // Index visibility depends on images and videoInfo, so it runs on the 0x2d group only.
        if ((dirtyFlags & 0x2dL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // The container follows only showToggleView, a new model or invalidateAll.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setVisibility(viewModelShowToggleViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
