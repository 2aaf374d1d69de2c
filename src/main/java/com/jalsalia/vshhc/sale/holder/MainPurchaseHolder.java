/*
 * Shows one purchase ad image the same way as the big operation holder: height from image_size,
 * Glide or file download with GIF support, and a click that dispatches the ad. The image view's
 * tag holds the current item, so a late download for a reused view is discarded.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.utils.SizeCalculateUtil;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.io.File;
import java.io.IOException;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainPurchaseHolder implements BaseHolder<MainPurchaseHolder> {
    private GifImageView imageView;

    @Override
    public void findView(Context context, View itemView, View floateView) {
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void bindView(final Context context, MainPurchaseHolder holder, WrapperModel wrapperModel, MainAdapterExtra extra) {
        final SalesADDataItem item = (SalesADDataItem) wrapperModel.data;
        // Tagging before the null return makes any earlier pending download fail its tag check,
        // even when this item is null.
        imageView.setTag(R.id.imageView, item);

        // With a null item nothing else is updated, so size, image and listener stay from the
        // previous bind.
        if (item == null) {
            return;
        }

        int image_size = SizeCalculateUtil.getHeight(item.image_size);
        // Zero from SizeCalculateUtil means no height change.
        if (image_size != 0) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Integer division against a 750 unit width: image_size 400 on a 1080 pixel display
            // gives 432000/750 = 576.
            lp.height = Math.round(image_size * AndroidUtils.getDisplayWidth() / 750);
            imageView.setLayoutParams(lp);
        }

        if (!TextUtils.isEmpty(item.imgFullPath)) {
            // 需要兼容glide时直接用glide加载；
            // 否则先下载文件，gif用GifDrawable显示，其他按普通图片显示
            if (extra.needCompatGlide) {
                GlideUtils.loadImage(context, imageView, item.imgFullPath, R.color.white, 0, false, false);
            } else {
                GlideUtils.downloadFile(context, item.imgFullPath, new GlideUtils.ImageDownloadCallback() {
                    @Override
                    public void loadError(Drawable errorDrawable) {
                    }

                    @Override
                    public void finish(File imageFile) {
                        // Drops the file if the view now shows a different item.
                        if (imageView.getTag(R.id.imageView) != item) {
                            return;
                        }
                        try {
                            // Only a URL ending in lowercase .gif is decoded as a GIF.
                            if (item.imgFullPath.endsWith(".gif")) {
                                GifDrawable gifFromFile = new GifDrawable(imageFile);
                                imageView.setImageDrawable(gifFromFile);
                            } else {
                                imageView.setImageURI(Uri.fromFile(imageFile));
                            }
                        } catch (IOException e) {
                            // If the GIF can't be read, the error is printed and the view is left
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // Clicking passes the item to AdDispatchManager with the view's own context rather than
        // the bind context.
        imageView.setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(imageView.getContext(), item);
        });
    }
}
