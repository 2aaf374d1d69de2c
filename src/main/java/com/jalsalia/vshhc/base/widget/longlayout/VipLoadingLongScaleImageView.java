/*
 * Shows an image file in a SubsamplingScaleImageView, with a centred spinning ProgressWheel while
 * the file is fetched. loadData first checks the AQuery file cache and otherwise downloads through
 * GlideUtils after DomainTransformer rewrites the URL; both paths end in setFileImage, which hides
 * the wheel, attaches the click listener, applies the zoom setting and shows the file at scale 1
 * centred on point (0,0). The isLoadingImage, hasLoadImage and isRecycled flags decide whether a
 * later loadData call runs again, and clear drops both child views so late download callbacks find
 * nothing to update.
 */
package com.jalsalia.vshhc.base.widget.longlayout;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.vshhc.R;

import java.io.File;

import net.tsz.afinal.db.utils.GlideUtils;

public class VipLoadingLongScaleImageView extends RelativeLayout {
    private final static String TAG = VipLoadingLongScaleImageView.class
            .getSimpleName();

    protected SubsamplingScaleImageView mLongImage;
    protected ProgressWheel mLoadingView;

    /**
     * Copied onto the image view only in setFileImage, so a change made after an image is shown
     * takes effect on the next load.
     */
    protected boolean isZoomEnabled = false;

    private boolean mMarkup;

    /**
     * Together with isRecycled these guard loadData: while a load is running or after one has
     * finished, repeat calls return early unless recycle has run since.
     */
    private boolean isLoadingImage = false;
    private boolean hasLoadImage = false;


    protected OnClickListener mListener;

    protected String mUrl = "";

    /**
     * Set by recycle and reset when setFileImage shows a file, which lets loadData load a recycled
     * image again.
     */
    private boolean isRecycled = false;

    public VipLoadingLongScaleImageView(Context context) {
        this(context, null);
    }

    public VipLoadingLongScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipLoadingLongScaleImageView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Created in code to fill the whole layout; the loading wheel added after it is drawn on
        // top.
        this.addView(mLongImage = new SubsamplingScaleImageView(context), layoutParams);
        this.mLoadingView = initLoadingView(context);
        // A 35dp square, converted to pixels, centred over the image.
        layoutParams = new LayoutParams(Utils.dip2px(context, 35), Utils.dip2px(context, 35));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(mLoadingView, layoutParams);
    }

    protected SubsamplingScaleImageView initLongView(Context context) {
        SubsamplingScaleImageView view = (SubsamplingScaleImageView) this
                .inflate(context, R.layout.layout_long_image, null);
        return view;
    }

    protected ProgressWheel initLoadingView(Context context) {
        ProgressWheel view = (ProgressWheel) this.inflate(context, R.layout.layout_long_progress,
                null);

        return view;
    }

    public void setIsZoomEnabled(boolean state) {
        isZoomEnabled = state;
    }

    public void setNoneMarkupConfig(boolean isLongImage) {
        if (!isLongImage) {
            // Only when isLongImage is false: the view is capped at 5x scale and zoom is turned
            // off; passing true changes nothing.
            mLongImage.setMinimumScaleType(2);
            mLongImage.setScaleAndCenter(1, new PointF(0, 0));
            mLongImage.setMaxScale(5f);
            mLongImage.setZoomEnabled(false);
        }
    }

    public void setOnImageClickListener(OnClickListener l) {
        this.mListener = l;
    }

    public void loadData(String url) {
        /**
         * 防止二次加载所带来的问题
         */
        if ((this.isLoadingImage || this.hasLoadImage) && !isRecycled) {
            return;
        }

        this.mUrl = url;
        this.isLoadingImage = true;
        // 加载
        File file = new AQuery(this.getContext()).getCachedFile(url);
        if (null == file) {
            mLoadingView.spin();
            mLoadingView.setVisibility(View.VISIBLE);
            downLoad(url);
        } else {
            this.isLoadingImage = false;
            this.hasLoadImage = true;
            setFileImage(file);
        }
    }

    protected void downLoad(String url) {
        try {
           // Only the transformed URL is downloaded; mUrl keeps the one passed to loadData.
           url = DomainTransformer.transformImageUrl(url);
            GlideUtils.downloadFile(getContext(), url, new GlideUtils.ImageDownloadCallback() {
                @Override
                public void finish(File file) {
                    isLoadingImage = false;
                    hasLoadImage = true;
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.GONE);
                        mLoadingView.stopSpinning();
                    }
                    setFileImage(file);
                }

                @Override
                public void loadError(Drawable e) {
                    // A failed download also counts as loaded, so later loadData calls return
                    // early until recycle; the image only gets the click listener and has zoom
                    // turned off.
                    isLoadingImage = false;
                    hasLoadImage = true;
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.GONE);
                        mLoadingView.stopSpinning();
                    }
                    if (mLongImage != null) {
                        if (mListener != null) {
                            mLongImage.setOnClickListener(mListener);
                        }
                        mLongImage.setZoomEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the download are printed and not rethrown; the
            // flags and the wheel stay as loadData set them.
            e.printStackTrace();
        }
    }

    protected void setFileImage(File file) {
        if (null == file) {
            return;
        }
        // 异步操作, 在downLoad返回时可能已经关闭
        if (null == mLongImage) {
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mLoadingView.stopSpinning();
        }
        if (mLongImage != null) {
            if (mListener != null) {
                mLongImage.setOnClickListener(mListener);
            }
            String fileStr = file.getAbsolutePath();
            mLongImage.setZoomEnabled(isZoomEnabled);

            mLongImage.setImage(ImageSource.uri(fileStr));

            mLongImage.setScaleAndCenter(1, new PointF(0, 0));

            isRecycled = false; // 重新加载图片
        }
    }

    public void recycle() {
        if (mLongImage != null) {
            mLongImage.recycle();
        }
        // Lets the next loadData call run again even though hasLoadImage stays true.
        isRecycled = true;
    }

    public void clear() {
        recycle();
        // With both views null, setFileImage and the download callbacks skip their view updates if
        // a download finishes later.
        mLongImage = null;
        mLoadingView = null;
    }
}
