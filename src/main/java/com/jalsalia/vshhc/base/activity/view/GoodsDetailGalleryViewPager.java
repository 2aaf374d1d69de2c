/*
 * Shows zoomable gallery images in a pager built from a list of URLs. setData copies the URLs into
 * the pager's own list and installs a fresh MyPagerAdapter that shares that list. Each page
 * creates a GalleryImage, starts a download through loadImage and records in the image view's
 * target1 tag whether the download finished (true) or failed (false). handleSquareBitmap pads
 * portrait images onto a square canvas, and a tap either retries a failed page or closes the
 * hosting activity.
 */
package com.jalsalia.vshhc.base.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.widget.imgbrowser.GalleryImage;
import com.jalsalia.vshhc.base.widget.imgbrowser.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * view pager with gallery image
 */
public class GoodsDetailGalleryViewPager extends HackyViewPager {
    HackyViewPager mViewPager;
    List<String> urls = new ArrayList<>();

    public GoodsDetailGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = this;
    }


    public void loadImage(final GalleryImage view, String url) {
        GlideUtils.downloadFile(getContext(), url, new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void finish(Bitmap loadedImage) {
                // An exception or other throwable while scaling or setting the bitmap shows a
                // transparent image, while an OutOfMemoryError sends a local broadcast and leaves
                // the image as it was.
                try {
                    if (loadedImage != null) {
                        // 处理非方形图
                        loadedImage = handleSquareBitmap(loadedImage);
                        view.getImage().setImageBitmap(loadedImage);
                    } else {
                        view.getImage().setImageResource(R.drawable.transparent);
                    }
                } catch (Exception e) {
                    view.getImage().setImageResource(R.drawable.transparent);
                } catch (OutOfMemoryError e) {
                    LocalBroadcasts.sendLocalBroadcast("action_oom_exception");
                } catch (Throwable e) {
                    view.getImage().setImageResource(R.drawable.transparent);
                }
                // Set to true even when scaling failed, so a tap on this page closes the gallery
                // instead of retrying.
                view.getImage().setTag(R.id.target1, true);
                view.hideProgress();
            }

            @Override
            public void loadError(Drawable errorDrawable) {
                view.getImage().setImageResource(R.drawable.transparent);
                // false marks the page to be reloaded on the next tap.
                view.getImage().setTag(R.id.target1, false);
                view.hideProgress();
            }
        });
    }

    public Bitmap handleSquareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // 处理正方形
        if (bitmap.getWidth() == bitmap.getHeight()) {
            return bitmap;
        }
        int finalWidth = AndroidUtils.getDisplayWidth();
        // With a 1080-pixel display and a 600x1200 bitmap, scaleFactor is 0.9 and finalHeight is
        // 540, the width at which the height fills the screen. The result is drawn on a
        // transparent 1080x1080 canvas, and a scaled bitmap 540 pixels wide starts 270 pixels from
        // the left.
        if (bitmap.getWidth() <= bitmap.getHeight()) {
            // 处理竖图
            float scaleFactor = finalWidth / (float) bitmap.getHeight();
            float finalHeight = bitmap.getWidth() * scaleFactor;

            Bitmap flowStyleBitmap = BitmapUtils.zoomImage(bitmap, finalHeight, finalWidth);
            Bitmap bitmapMN = Bitmap.createBitmap(finalWidth, finalWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapMN);
            canvas.drawBitmap(flowStyleBitmap, (finalWidth - flowStyleBitmap.getWidth()) / 2, 0, null);
            bitmap = bitmapMN;
        }
        return bitmap;
    }

    /**
     * The adapter keeps a reference to urls, so the list is cleared and refilled in place; setting
     * a new adapter on each call makes the pager rebuild its pages.
     */
    public void setData(List<String> data) {
        urls.clear();
        if (data != null) {
            urls.addAll(data);
        }
        mViewPager.setAdapter(new MyPagerAdapter(getContext(), urls));
    }

    /**
     * 图片加载适配器
     */
    class MyPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> mUrls;

        public MyPagerAdapter(Context context, List<String> urls) {
            this.mContext = context;
            this.mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final GalleryImage photoView = new GalleryImage(mContext);
            final String imageURL = mUrls.get(position);
            // 查看大图时,点击，已加载的view直接关闭, 未加载的view重新加载图片
            photoView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        ImageView image = ((GalleryImage) v).getImage();
                        // Before either download callback has run the tag is unset, so unboxing it
                        // throws and the catch returns, and the tap does nothing.
                        if (image != null && !(Boolean) image.getTag(R.id.target1)) {
                            image.setImageResource(R.drawable.transparent);
                            loadImage(photoView, imageURL);
                            return;
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        return;
                    }
                    // On a loaded page the tap closes the gallery, and a failure to cast the
                    // context to AppCompatActivity is ignored.
                    try {
                        ((AppCompatActivity) getContext()).finish();
                    } catch (Exception exp) {
                    }
                }
            });
            photoView.setTag(imageURL);
            loadImage(photoView, imageURL);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }
    }

}
