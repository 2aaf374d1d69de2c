/*
 * Shows one sales ad as an image inside a gray-styled linear layout. setData sizes the inner image
 * and this view to maxWidth while keeping the ad's aspect ratio. It then downloads the ad image to
 * a file and shows it as an animated GifDrawable when the URL ends in ".gif", or through a file
 * URI otherwise. loadData fetches an ad by id and passes the first result to setData. The setters
 * for the placeholder, resize, reset-on-failure, center-crop and width options are only read when
 * setData, loadData or reset run, so they should be called first.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.widget.gray.GrayLinearLayout;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;

public class MainBgSalesAdvansGifView extends GrayLinearLayout {



    ImageView imageView;

    private SalesADDataItemV2 itemAd;

    /**
     * -1 means no placeholder; loadData's failure path and setPlaceHolderRes both test for exactly
     * -1.
     */
    private int placeHolderRes = -1;

    private boolean autoResize = true;

    /**
     * When true, a failed load calls reset, which collapses the image to zero height instead of
     * leaving an error or blank image.
     */
    private boolean failedReset;
    private boolean centerCrop = false;
    private int round_dp = 0;
    /**
     * Target width in pixels for sizing; init sets it to the display width, and setMaxWidth can
     * override it before setData or reset.
     */
    private int maxWidth;
    /**
     * Takes priority over jumpAd when the image is clicked.
     */
    public View.OnClickListener onClickAdListener;

    public MainBgSalesAdvansGifView(Context context) {
        super(context);
        init(context);
    }

    public MainBgSalesAdvansGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context) {
        // Inflating with attachToRoot true makes the layout a child of this view, so the
        // findViewById below can locate the image.
        LayoutInflater.from(context).inflate(R.layout.layout_adview_gif, this, true);
        imageView = findViewById(R.id.item_adview_gif_image);
        maxWidth = AndroidUtils.getDisplayWidth();

    }

    /**
     * Stores the item for jumpAd and getItemAd, resizes when autoResize is on, starts the download
     * and rebinds the click handler.
     */
    public void setData(SalesADDataItemV2 item) {
        this.itemAd = item;

        if (item != null && item.getAdImage() != null) {
            if (autoResize) {
                try {
                    int height = item.getImageHeight();
                    int width = item.getImageWidth();
                    // Skips resizing when either dimension is zero or negative, which also avoids
                    // dividing by zero. Example: maxWidth 1080 and a 750x300 image give a height
                    // of round(1080*300/750) = 432.
                    if (height > 0 && width > 0) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        if (lp == null) {
                            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        }
                        lp.height = Math.round(maxWidth * (float) height / width);
                        lp.width = maxWidth;
                        imageView.setLayoutParams(lp);

                        // The container gets the same width and height as the image, so this
                        // view's box matches the scaled picture.
                        ViewGroup.LayoutParams parentLp = this.getLayoutParams();
                        if (parentLp == null) {
                            parentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        }
                        parentLp.height = Math.round(maxWidth * (float) height / width);
                        parentLp.width = maxWidth;
                        this.setLayoutParams(parentLp);
                    }
                } catch (Exception e) {
                }
            }
        }

        String url = item != null ? item.getImageUrl() : "";
        GlideUtils.downloadFile(getContext(), url, placeHolderRes, centerCrop,new GlideUtils.ImageDownloadCallback(){
            @Override
            public void finish(File file) {
                // The choice uses the item's URL, not the downloaded file, so only URLs ending
                // exactly in ".gif" are decoded as animated.
                if (item.getImageUrl().endsWith(".gif")) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(file);
                        imageView.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    imageView.setImageURI(Uri.fromFile(file));
                }
            }

            @Override
            public void loadError(Drawable errorDrawable) {
                // With failedReset on, reset immediately clears this error drawable and collapses
                // the image, so the drawable stays visible only when failedReset is off.
                imageView.setImageDrawable(errorDrawable);
                if (failedReset) {
                    reset();
                }
            }
        });

        // onClickAdListener is read at click time, so a listener set after setData still takes
        // effect.
        imageView.setOnClickListener(v -> {
            if (onClickAdListener != null) {
                onClickAdListener.onClick(v);
            } else {
                jumpAd();
            }
        });

    }

    /**
     * The request is asynchronous; a null or empty result returns early and leaves the view
     * unchanged, and only the first ad is used.
     */
    public void loadData(String adId) {
        AdvertNetworks.getSingleAd(adId, new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> salesADDataItems) {
                if (salesADDataItems == null || salesADDataItems.size() == 0) {
                    return;
                }
                setData(salesADDataItems.get(0));
            }

            @Override
            public void onFailed() {
                // A placeholder wins over reset; reset runs only when there is no placeholder and
                // failedReset is on.
                if (placeHolderRes != -1) {
                    imageView.setImageResource(placeHolderRes);
                } else {
                    if (failedReset) {
                        reset();
                    }
                }
            }
        });
    }


    /**
     * A real resource is shown immediately and is also passed to the next download in setData.
     */
    public void setPlaceHolderRes(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
        if (placeHolderRes != -1) {
            imageView.setImageResource(placeHolderRes);
        }
    }

    public boolean isAutoResize() {
        return autoResize;
    }

    public void setAutoResize(boolean autoResize) {
        this.autoResize = autoResize;
    }

    public SalesADDataItemV2 getItemAd() {
        return itemAd;
    }

    /**
     * Does nothing until setData has received a non-null item.
     */
    public void jumpAd() {
        if (itemAd != null)
            AdDispatchManager.dispatchAd(getContext(), itemAd);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Clears the drawable and sets the image height to 0 at maxWidth width. It does not touch the
     * container size that setData may have set.
     */
    public void reset() {
        imageView.setImageDrawable(null);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.height = 0;
        lp.width = maxWidth;
        imageView.setLayoutParams(lp);
    }

    public boolean isFailedReset() {
        return failedReset;
    }

    public void setFailedReset(boolean failedReset) {
        this.failedReset = failedReset;
    }

    /**
     * Read only by the download in the next setData call.
     */
    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    /**
     * Affects only later setData and reset calls; the current layout is not resized.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getRound_dp() {
        return round_dp;
    }

    public void setRound_dp(int round_dp) {
        this.round_dp = round_dp;
    }

    public void setOnClickAdListener(View.OnClickListener onClickAdListener) {
        this.onClickAdListener = onClickAdListener;
    }
}
