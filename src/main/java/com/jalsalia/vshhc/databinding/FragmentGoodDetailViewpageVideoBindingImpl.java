/*
 * Drives the visibility of the album image, the play button and the progress bar of a video page
 * from three bound values: showLoading, playState and showAlbum. Each setter stores its value,
 * sets a dirty bit, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock, derives the three visibilities, and touches only the views
 * whose inputs changed. The play button is visible only when playState is neither PLAYING nor
 * LOADING and showLoading is false. The constructor invalidates everything, so the first pass sets
 * all three views.
 */
package com.jalsalia.vshhc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsalia.vshhc.R;

public class FragmentGoodDetailViewpageVideoBindingImpl extends FragmentGoodDetailViewpageVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The video view is found by id and put in slot 4 of the bindings array; it is handed to
        // the base class but has no expression bound to it here.
        sViewsWithIds.put(R.id.detail_goods_video_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentGoodDetailViewpageVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array: slots 0 to 3 come from the
        // tagged views and slot 4 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGoodDetailViewpageVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.detailGoodsVideoViewAlbum.setTag(null);
        this.detailGoodsVideoViewPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass applies the initial visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with bit 3. Every view mask
                // (0x9, 0xb, 0xc) contains bit 3, so a full invalidation recomputes all three
                // visibilities.
                mDirtyFlags = 0x8L;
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
        // Returns false for an unknown id so that the caller can tell the variable does not belong
        // to this layout.
        if (146 == variableId) {
            setShowLoading((boolean) variable);
        }
        else if (98 == variableId) {
            setPlayState((com.jalsalia.vshhc.sale.view.VodPlayerState) variable);
        }
        else if (140 == variableId) {
            setShowAlbum((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0 belongs to mask 0x9 (progress bar) and mask 0xb (play button), so both are
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setPlayState(@Nullable com.jalsalia.vshhc.sale.view.VodPlayerState PlayState) {
        this.mPlayState = PlayState;
        synchronized(this) {
            // Bit 1 appears only in mask 0xb, so a new state refreshes just the play button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setShowAlbum(boolean ShowAlbum) {
        this.mShowAlbum = ShowAlbum;
        synchronized(this) {
            // Bit 2 appears only in mask 0xc, which controls the album image alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here (local field count 0), so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared inside the lock, so a setter running during this pass
            // marks fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        com.jalsalia.vshhc.sale.view.VodPlayerState playState = mPlayState;
        boolean showAlbum = mShowAlbum;
        boolean playStateNotPlaying = false;
        boolean playStateNotPlayingAndNotLoading = false;
        boolean showPlayView = false;
        int showLoadingViewVISIBLEViewGONE = 0;
        int showAlbumViewVISIBLEViewGONE = 0;
        int playViewsVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read showLoading ? View.VISIBLE : View.GONE
                showLoadingViewVISIBLEViewGONE = ((showLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when playState or showLoading changed or on a full pass. It records in bit 0x20 or
        // 0x10 whether the state is not PLAYING.
        if ((dirtyFlags & 0xbL) != 0) {

                // read playState != PLAYING
                playStateNotPlaying = (playState) != (com.jalsalia.vshhc.sale.view.VodPlayerState.PLAYING);
            if ((dirtyFlags & 0xbL) != 0) {
                if (playStateNotPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showAlbum) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read showAlbum ? View.VISIBLE : View.GONE
                showAlbumViewVISIBLEViewGONE = ((showAlbum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The LOADING comparison is made only when the state is already not PLAYING. Otherwise the
        // combined value keeps its default of false.
        if ((dirtyFlags & 0x20L) != 0) {

                // read playState != LOADING
                playStateNotPlayingAndNotLoading = (playState) != (com.jalsalia.vshhc.sale.view.VodPlayerState.LOADING);
        }
        // Example: for a PLAYING state, playStateNotPlaying is false, bit 0x20 stays clear, and
        // the combined value is false, which sets bit 0x400.
        if ((dirtyFlags & 0xbL) != 0) {

                // read playState != PLAYING && playState != LOADING
                playStateNotPlayingAndNotLoading = ((playStateNotPlaying) && (playStateNotPlayingAndNotLoading));
            if ((dirtyFlags & 0xbL) != 0) {
                if (playStateNotPlayingAndNotLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // !showLoading is read only when the state allows the button (bit 0x800). Otherwise
        // showPlayView stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !showLoading
                showPlayView = !showLoading;
        }
        // Example: for a null playState with showLoading false, both comparisons are true, so
        // showPlayView becomes true and the button is VISIBLE. With showLoading true it is GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // the play button is shown only while not playing, not loading and no loading indicator is shown
                showPlayView = ((playStateNotPlayingAndNotLoading) && (showPlayView));
            if ((dirtyFlags & 0xbL) != 0) {
                if (showPlayView) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                playViewsVISIBLEViewGONE = ((showPlayView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only if one of its inputs is dirty, so a change to showAlbum leaves
        // the play button and the progress bar untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.detailGoodsVideoViewAlbum.setVisibility(showAlbumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.detailGoodsVideoViewPlay.setVisibility(playViewsVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): playState
        flag 2 (0x4L): showAlbum
        flag 3 (0x8L): null
        flag 4 (0x10L): playState != PLAYING false
        flag 5 (0x20L): playState != PLAYING true
        flag 6 (0x40L): play view visible false
        flag 7 (0x80L): play view visible true
        flag 8 (0x100L): showAlbum false
        flag 9 (0x200L): showAlbum true
        flag 10 (0x400L): playState != PLAYING && playState != LOADING false
        flag 11 (0x800L): playState != PLAYING && playState != LOADING true
        flag 12 (0x1000L): showLoading false
        flag 13 (0x2000L): showLoading true
    flag mapping end*/
}
