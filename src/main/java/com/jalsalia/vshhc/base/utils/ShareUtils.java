/*
 * Helpers for sharing: preparing share images, building share page URLs and handing content to the
 * share agent. startShare downloads the share image first and then calls the share controller from
 * either download callback. downloadImage and downloadRoundFile fetch bitmaps through GlideUtils
 * and can cut them to a circle or rounded corners, and the first wraps the second in an RxJava
 * Observable. saveTempBitmap, getWXFileUri and compressTempImageByMiniShare work on local share
 * pictures: they write them to the cache, expose them as content URIs and shrink them into a
 * thumbnail.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.jalsalia.vshhc.base.share.MiniObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.io.File;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareUtils {
    public static final String SHARE_ID_MINE = "5760c2608aee7";
    public static final String SHARE_ID_GOOD_DETAIL = "5760c3308ff8a";
    public static final String SHARE_ID_PRODUCT_LIST = "5760c30179d9d";
    public static final String SHARE_ID_CATEGORY_LIST = "5770dc8248c44";
    public static final String SHARE_ID_SINA = "5760c592a081f";
    public static final String SHARE_ID_AGIO_LIST = "5760c3a278e26";
    public static final String SHARE_ID_FRIEND_PAY = "5760c4b3ad525";
    public static final String SHARE_ID_DEFAULT = "599c018642af9";
    public static final String SHARE_ID_BIG_GIFT = "5760c52eccf38";
    public static final String SHARE_ID_PAY_SUCCESS= "5706303a13d45";
    public static final String SHARE_ID_SIZE_PRODUCT_LIST = "57cfb42b191f6";

    public static void startShare(Context context,
                                  String sceneId,
                                  String shareTitle,
                                  String shareContent,
                                  String shareDesc,
                                  String shareImgUrl,
                                  String shareWebPageUrl,
                                  IShareListener listener) {
        // The image URL goes through DomainTransformer.transformImageUrl before download. Both
        // callbacks start the same share and differ only in the image path: the downloaded file's
        // absolute path, or getDefaultImgPath's path when loading fails, so a broken image URL
        // still shares.
        GlideUtils.downloadFile(context, DomainTransformer.transformImageUrl(shareImgUrl), new GlideUtils.ImageDownloadCallback() {
            @Override
            public void finish(File file) {
                ShareAgentCreator.getShareController().startShare(context,
                        sceneId,
                        shareTitle,
                        shareContent,
                        shareDesc,
                        file.getAbsolutePath(),
                        shareWebPageUrl,
                        listener);
            }

            @Override
            public void loadError(Drawable errorDrawable) {
                ShareAgentCreator.getShareController().startShare(context,
                        sceneId,
                        shareTitle,
                        shareContent,
                        shareDesc,
                        ShareUtils.getDefaultImgPath(context),
                        shareWebPageUrl,
                        listener);
            }
        });
    }

    public static String getDefaultImgPath(Context context){
        return UtileTools.getDefaultImgPath(context);
    }

    public static String getGoodDetailsShareUrl(String goodId, String brandId) {
        String url = "https://www.shop.example/#/product/%s?brandId=%s";
        try {
            return String.format(url, goodId, brandId);
        } catch (Exception e) {
            return "https://www.shop.example";
        }

    }
    public static String getBrandListShareUrl(String brandSn){
        String url = "https://www.shop.example/#/brand/%s";
        try {
            return String.format(url, brandSn);
        } catch (Exception e) {
            return "https://www.shop.example";
        }
    }

    /** WeChat takes mini-program thumbnails up to this size. */
    private static final int MINI_SHARE_MAX_BYTES = 128 * 1024;

    /**
     * Loads url into imageView for a share card: the bitmap is emitted once it is shown (cut to a
     * circle or rounded by radius px); a failed load shows errorRes (when not 0) and just completes.
     */
    public static Observable<Bitmap> downloadImage(Context context, ImageView imageView, String url) {
        // Plain bitmap: radius 0 and circle false leave it unchanged, and errorRes 0 keeps the
        // view's current image when loading fails.
        return downloadImage(context, imageView, url, 0, 0, false);
    }

    public static Observable<Bitmap> downloadImage(final Context context, final ImageView imageView, final String url,
                                                   final int radius, final int errorRes, final boolean circle) {
        // Nothing is downloaded until the Observable is subscribed. It emits one bitmap and
        // completes, or completes with no item on failure; these callbacks never call onError, so
        // subscribers see a failed load only as an empty completion.
        return Observable.create(emitter -> downloadRoundFile(context, url, radius, errorRes, circle,
                new GlideUtils.BitmapDownloadCallback() {
                    @Override
                    public void finish(Bitmap resource) {
                        imageView.setImageBitmap(resource);
                        emitter.onNext(resource);
                        emitter.onComplete();
                    }

                    @Override
                    public void loadError(Drawable errorDrawable) {
                        if (errorRes != 0) {
                            imageView.setImageResource(errorRes);
                        }
                        emitter.onComplete();
                    }
                }));
    }

    /** Downloads url as a bitmap, cut to a circle or rounded by radius px; errorRes is handed on when it fails. */
    public static void downloadRoundFile(final Context context, String url, final int radius, final int errorRes,
                                         final boolean circle, final GlideUtils.BitmapDownloadCallback callback) {
        GlideUtils.downloadFile(context, url, new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void finish(Bitmap resource) {
                Bitmap bitmap = resource;
                // circle is checked first, so radius is ignored when circle is true; with circle
                // false and a radius of 0 or less, the downloaded bitmap is passed on as it is.
                if (circle) {
                    bitmap = BitmapUtils.getCircleBitmap(resource);
                } else if (radius > 0) {
                    bitmap = BitmapUtils.getRoundedCornerBitmap(resource, radius);
                }
                callback.finish(bitmap);
            }

            @Override
            public void loadError(Drawable errorDrawable) {
                // A non-zero errorRes replaces the drawable GlideUtils offered with the app's own
                // resource.
                callback.loadError(errorRes != 0 ? context.getResources().getDrawable(errorRes) : errorDrawable);
            }
        });
    }

    /** Saves a share picture to the app's cache and gives its path. */
    public static String saveTempBitmap(Context context, Bitmap bitmap) {
        // Files go under cacheDir/share, named share_ followed by the current time in milliseconds
        // and .jpg, as JPEG at quality 90. An IOException is only logged and the path is still
        // returned.
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.error(ShareUtils.class, "saveTempBitmap", e);
        }
        return file.getAbsolutePath();
    }

    /** The content URI WeChat reads a shared file through (it is granted read access). */
    public static String getWXFileUri(Context context, File file) {
        // The authority string must match a FileProvider the app declares, since getUriForFile
        // looks the provider up by it; read access to the URI is granted to the package named here
        // so that app can open the file.
        Uri uri = FileProvider.getUriForFile(context, "com.jalsalia.vshhc.filepFrovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    public interface CompressCallback {
        void onCompressed(MiniObject miniObject);
    }

    /**
     * Makes the picture at path the mini-program share's thumbnail, shrunk until WeChat takes it,
     * and hands the share object on.
     */
    public static void compressTempImageByMiniShare(Context context, MiniObject miniObject, String path, CompressCallback callback) {
        // Re-encodes as JPEG until the bytes fit MINI_SHARE_MAX_BYTES (131072). Quality drops 90,
        // 70, 50, 30; once at 30, each further pass halves width and height, never below 1 px, and
        // tries again at 30. For example, a picture still over the limit at 30 is retried at half
        // size, then quarter size, and so on. If the file cannot be decoded, thumbData is left as
        // it was; the callback runs on the current thread in both cases.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int quality = 90;
            byte[] bytes;
            do {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                bytes = out.toByteArray();
                if (bytes.length <= MINI_SHARE_MAX_BYTES) {
                    break;
                }
                if (quality > 30) {
                    quality -= 20;
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
                }
            } while (true);
            miniObject.thumbData = bytes;
        }
        callback.onCompressed(miniObject);
    }
}
