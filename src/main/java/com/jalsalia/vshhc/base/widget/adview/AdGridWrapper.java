/*
 * Lays out a list of ad images as a grid of equal rows inside the inflated grid_show container,
 * and opens each ad through AdDispatchManager on tap. Callers set the row width, image height and
 * ad type first, then call setAdList. setAdList may recompute the height from the first item,
 * builds the rows and shows the wrapper. Each row is inflated from a two-, three- or four-slot
 * layout, and each slot loads its image either through GlideUtils.loadImage or by downloading the
 * file and choosing a GIF or plain image by URL suffix.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdGridWrapper extends LinearLayout {
    /**
     * Number of images per row; only 2, 3 and 4 have a layout, and addAdItem caps the row count
     * per width (4 rows of 2, 2 rows of 3, any count of 4).
     */
    private int showRow = 2;
    /**
     * Compared in updateHeight; only the value "899" lets the first item's image_size decide the
     * height.
     */
    private String adType = "";
    /**
     * Pixel height given to every row and, when positive, to every image; it is 0 until
     * setImgHeight or updateHeight supplies one.
     */
    private int imgHeight;
    /**
     * Chosen per setAdList call: true loads through GlideUtils.loadImage, false downloads the file
     * and picks a GIF or plain drawable itself.
     */
    private boolean needCompatGlide;

    public AdGridWrapper(Context context) {
        super(context);
        initView(context);
    }

    public AdGridWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdGridWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_grid_ad, this);
    }

    /** Whether thin lines separate the rows of the grid. */
    public void setShowLine(boolean showLine) {
        LinearLayout gridLayout = (LinearLayout) findViewById(R.id.grid_show);
        gridLayout.setShowDividers(showLine ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
    }


    /**
     * Turns the list size into a whole number of rows, dropping trailing items that would leave a
     * row part-filled, then builds them; with fewer items than one row the grid is emptied
     * instead.
     */
    private void addAdItem(Context context, final List<SalesADDataItem> adItemArrayList) {
        int len = adItemArrayList.size();
        LinearLayout gridLayout = (LinearLayout) findViewById(R.id.grid_show);
        // Integer division: 7 items with showRow 2 give 3 rows, so 6 images show and the seventh
        // is dropped.
        int showGridNum = len / showRow;
        switch (showRow) {
            case 2:
                // Two-wide grids stop at 4 rows: 10 items give showGridNum 5, but only 8 images
                // are built.
                if (showGridNum > 3) {
                    initGridItemView(context, adItemArrayList, gridLayout, 4, 2);
                } else if (showGridNum > 0) {
                    initGridItemView(context, adItemArrayList, gridLayout, showGridNum, 2);
                } else {
                    gridLayout.removeAllViews();
                }
                break;
            case 3:
                // Three-wide grids stop at 2 rows, so at most 6 images appear.
                if (showGridNum > 1) {
                    initGridItemView(context, adItemArrayList, gridLayout, 2, 3);
                } else if (showGridNum > 0) {
                    initGridItemView(context, adItemArrayList, gridLayout, showGridNum, 3);
                } else {
                    gridLayout.removeAllViews();
                }
                break;
            // Four-wide grids have no row cap.
            case 4:
                if (showGridNum > 0) {
                    initGridItemView(context, adItemArrayList, gridLayout, showGridNum, 4);
                } else {
                    gridLayout.removeAllViews();
                }
                break;

        }
        // Runs for every branch, including an emptied grid or a showRow with no case, so the
        // wrapper becomes visible whenever a non-empty list is set.
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the container and inflates showGridNum row layouts matching rowSize, each rowSize
     * slots wide; row i fills its slots from list position i*rowSize onward. A rowSize other than
     * 2, 3 or 4 leaves the container empty but visible.
     */
    protected void initGridItemView(final Context context, final List<SalesADDataItem> adItemArrayList, LinearLayout gridLayout, int showGridNum, int rowSize) {
        gridLayout.setVisibility(View.VISIBLE);
        gridLayout.removeAllViews();
        for (int i = 0; i < showGridNum; i++) {
            if (rowSize == 2) {
                LinearLayout gridView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_grid_two_ad, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then replaced by
                // imgHeight, so every row gets the same fixed height.
                LayoutParams layoutParams = new LayoutParams(-1, -2);
                layoutParams.height = imgHeight;
                gridLayout.addView(gridView, layoutParams);

                // Row 2 of a two-wide grid reads positions 4 and 5; the same pattern repeats for
                // three and four slots below.
                int index = i * rowSize;
                int positions[] = {index, index + 1};
                int[] imgViewId = {R.id.ad_img_1, R.id.ad_img_2};
                for (int rid = 0; rid < positions.length; rid++) {
                    int currentPosStp = positions[rid];
                    initItemView(context, adItemArrayList, currentPosStp, gridView, imgViewId[rid]);
                }

            } else if (rowSize == 3) {
                LinearLayout gridView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_grid_three_ad, null);
                LayoutParams layoutParams = new LayoutParams(-1, -2);
                layoutParams.height = imgHeight;
                gridLayout.addView(gridView, layoutParams);
                int index = i * rowSize;
                int positions[] = {index, index + 1, index + 2};
                int[] imgViewId = {R.id.ad_img_1, R.id.ad_img_2, R.id.ad_img_3};
                for (int rid = 0; rid < positions.length; rid++) {
                    int currentPosStp = positions[rid];
                    initItemView(context, adItemArrayList, currentPosStp, gridView, imgViewId[rid]);
                }
            } else if (rowSize == 4) {
                LinearLayout gridView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_grid_four_ad, null);
                LayoutParams layoutParams = new LayoutParams(-1, -2);
                layoutParams.height = imgHeight;
                gridLayout.addView(gridView, layoutParams);
                int index = i * rowSize;
                int positions[] = {index, index + 1, index + 2, index + 3};
                int[] imgViewId = {R.id.ad_img_1, R.id.ad_img_2, R.id.ad_img_3, R.id.ad_img_4};
                for (int rid = 0; rid < positions.length; rid++) {
                    int currentPosStp = positions[rid];
                    initItemView(context, adItemArrayList, currentPosStp, gridView, imgViewId[rid]);
                }
            }
        }
    }

    /**
     * Binds one slot: sizes its image, sets its tap action and starts the image load. A position
     * past the end of the list leaves the slot as inflated, so calls with more rows than the list
     * fills never read outside it.
     */
    protected void initItemView(final Context context, final List<SalesADDataItem> adItemArrayList, int currentPosStp,
                                LinearLayout gridView, int ad_img) {
        if (currentPosStp >= adItemArrayList.size()) {
            return;
        }
        final SalesADDataItem adDataItem = adItemArrayList.get(currentPosStp);
        final GifImageView imgView = (GifImageView) gridView.findViewById(ad_img);

        // With no positive height the layout's own image height is kept.
        if (imgHeight > 0) {
            LayoutParams imgInnerParams = (LayoutParams) imgView.getLayoutParams();
            if (imgInnerParams == null) {
                imgInnerParams = new LayoutParams(-2, -2);
            }
            imgInnerParams.height = imgHeight;
            imgView.setLayoutParams(imgInnerParams);
        }

        // The item is captured per slot, so each tap dispatches the ad at that slot's position.
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDispatchManager.dispatchAd(v.getContext(), adDataItem);
            }
        });
        // An item with no image URL still gets a tap action but loads nothing.
        if (!TextUtils.isEmpty(adDataItem.imgFullPath)) {
            if (needCompatGlide) {
                GlideUtils.loadImage(context, imgView, adDataItem.imgFullPath, R.color.white, 0, false, false);
            } else {
                GlideUtils.downloadFile(context, adDataItem.imgFullPath, new GlideUtils.ImageDownloadCallback() {
                    @Override
                    public void finish(File file) {
                        // Decided from the URL suffix, not the file contents; a file that fails to
                        // decode as a GIF leaves the slot empty and only prints the stack trace.
                        if (adDataItem.imgFullPath.endsWith(".gif")) {
                            try {
                                GifDrawable gifDrawable = new GifDrawable(file);
                                imgView.setImageDrawable(gifDrawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            imgView.setImageURI(Uri.fromFile(file));
                        }
                    }

                    // A failed download leaves the slot unchanged.
                    @Override
                    public void loadError(Drawable errorDrawable) {

                    }
                });
            }
        }
    }

    /**
     * Non-positive values are ignored, so a height once set can be replaced but not cleared. Call
     * it before setAdList, since rows read it only while being built.
     */
    public void setImgHeight(int imgHeight) {
        if (imgHeight > 0) {
            this.imgHeight = imgHeight;
        }
    }

    /**
     * Non-positive values are ignored; like the height, the value applies only to the next
     * setAdList.
     */
    public void setShowRow(int showRow) {
        if (showRow > 0) {
            this.showRow = showRow;
        }
    }

    // The ListView home header's form: plain Glide loading, no compat path.
    public void setAdList(Context context, List<SalesADDataItem> adItemArrayList) {
        setAdList(context, adItemArrayList, false);
    }

    /**
     * An empty list returns before anything changes, leaving the grid and its visibility as they
     * were; otherwise the first item may set the height before the rows are built.
     */
    public void setAdList(Context context, List<SalesADDataItem> adItemArrayList, boolean needCompatGlide) {
        this.needCompatGlide = needCompatGlide;
        if (!adItemArrayList.isEmpty()) {
            updateHeight(adItemArrayList.get(0));
            addAdItem(context, adItemArrayList);
        }
    }

    /**
     * Acts only for ad type "899", so setAdType must come first; a zero result from
     * SizeCalculateUtil keeps the current height.
     */
    private void updateHeight(final SalesADDataItem data) {
        if (adType.equals("899")) {
            int h = SizeCalculateUtil.getHeight(data.image_size);
            if (h != 0) {
                int defaultHeight = AndroidUtils.getDisplayWidth();
                // Scales a height on a 750-wide design to the screen: 300 on a 1080-pixel-wide
                // display gives 1080*300/750 = 432. Multiplying before dividing keeps integer
                // division from losing precision.
                imgHeight = defaultHeight * h / 750;
            }
        }
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
