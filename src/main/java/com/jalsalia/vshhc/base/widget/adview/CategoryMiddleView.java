/*
 * Shows exactly three ad images in a fixed arrangement, one on the left and two stacked on the
 * right, with heights computed from the screen width when the view is built. setList loads the
 * three images in list order. It also makes each image dispatch its own item through
 * AdDispatchManager on tap. Images load either through GlideUtils.loadImage or by downloading the
 * file and choosing a GIF or plain image by URL suffix, depending on the last setList call.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CategoryMiddleView extends LinearLayout {

    private GifImageView leftImg;
    private GifImageView rightUpImg;
    private GifImageView rightDownImg;
    /**
     * Set by each setList call, even one whose list is rejected, and read by loadGif.
     */
    private boolean needCompatGlide;

    public CategoryMiddleView(Context context) {
        super(context);
        initView(context);
    }

    public CategoryMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryMiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates the layout, sizes the three images and adds the layout to this view. It runs in
     * every constructor, so the sizes are fixed for the screen width at creation.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_adapter_item_category_middle, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        leftImg = (GifImageView) view.findViewById(R.id.ad_img_1);
        rightUpImg = (GifImageView) view.findViewById(R.id.ad_img_2);
        rightDownImg = (GifImageView) view.findViewById(R.id.ad_img_3);
        int totalWidth = AndroidUtils.getDisplayWidth();

        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftImg.getLayoutParams();
        if (leftParams == null) {
            leftParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The left image is 298 units tall on a 750-wide design: a 1080-pixel-wide screen gives
        // 298*1080/750 = 429.
        leftParams.height = 298 * totalWidth / 750;
        // Rounds an odd height up to even so the two right images, each half of it, add up exactly
        // to the left one: 429 becomes 430, split into 215 and 215.
        if (leftParams.height % 2 == 1) {
            leftParams.height += 1;
        }
        leftImg.setLayoutParams(leftParams);

        LinearLayout.LayoutParams rightUpParams = (LinearLayout.LayoutParams) rightUpImg.getLayoutParams();
        if (rightUpParams == null) {
            rightUpParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        rightUpParams.height = leftParams.height / 2;
        rightUpImg.setLayoutParams(rightUpParams);

        LinearLayout.LayoutParams rightDownParams = (LinearLayout.LayoutParams) rightDownImg.getLayoutParams();
        if (rightDownParams == null) {
            rightDownParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        rightDownParams.height = leftParams.height / 2;
        rightDownImg.setLayoutParams(rightDownParams);
        addView(view);
    }

    // The ListView home header's form: plain Glide loading, no compat path.
    public void setList(Context context, List<SalesADDataItem> data) {
        setList(context, data, false);
    }

    /**
     * Does nothing unless the list holds exactly three items; item 0 goes left, 1 top right and 2
     * bottom right.
     */
    public void setList(Context context, List<SalesADDataItem> data, boolean needCompatGlide) {
        this.needCompatGlide = needCompatGlide;
        if (data == null || data.size() != 3) {
            return;
        }
        loadGif(context, leftImg, data.get(0).imgFullPath, R.color.white);
        loadGif(context, rightUpImg, data.get(1).imgFullPath, R.color.white);
        loadGif(context, rightDownImg, data.get(2).imgFullPath, R.color.white);
        // Each listener reads its item from the list at tap time and catches any Throwable from
        // dispatching, so a failing ad action only prints a stack trace.
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AdDispatchManager.dispatchAd(context, data.get(0));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        rightUpImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AdDispatchManager.dispatchAd(context, data.get(1));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        rightDownImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AdDispatchManager.dispatchAd(context, data.get(2));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * With needCompatGlide set, the URL goes straight to GlideUtils.loadImage. Otherwise the file
     * is downloaded and shown as a GifDrawable when the URL ends in ".gif", else as a plain image
     * from its file URI.
     */
    private void loadGif(Context context, final GifImageView image, final String imageUrl, int defaultId) {
        if (needCompatGlide) {
            GlideUtils.loadImage(context, image, imageUrl, R.color.white, 0, false, false);
        } else {
            GlideUtils.downloadFile(context, imageUrl, new GlideUtils.ImageDownloadCallback() {
                @Override
                public void finish(File file) {
                    if (imageUrl.endsWith(".gif")) {
                        try {
                            GifDrawable drawable = new GifDrawable(file);
                            image.setImageDrawable(drawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        image.setImageURI(Uri.fromFile(file));
                    }
                }

                // A failed download leaves the image as it was.
                @Override
                public void loadError(Drawable errorDrawable) {

                }
            });
        }
    }

}
