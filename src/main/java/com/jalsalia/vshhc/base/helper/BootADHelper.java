/*
 * Singleton that fetches the ad for position "1014", downloads its image and keeps it in a disk
 * cache for a splash screen. requestForAdData keeps the first returned item in mSavedAdItem and
 * passes its image URL to downloadADPicture, which hands the bitmap to the listener and then
 * stores it through ADCacheMachine under the transformed URL. needShownAD and decodeBitmap later
 * look up that same key. Each failure path handled here also calls the listener, with null, so
 * callers can treat a null bitmap as "no ad" and move on.
 */
package com.jalsalia.vshhc.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.vshhc.base.model.ADCacheMachine;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

public class BootADHelper {

    /**
     * Held only in memory, so until a request in this process has saved an item, picExits() is
     * false and needShownAD() returns false.
     */
    private SalesADDataItemV2 mSavedAdItem;
    private ADCacheMachine mADCacheMachine;

    /**
     * Created eagerly when the class loads, so every caller shares one saved item and one cache
     * machine.
     */
    private static BootADHelper sInstance = new BootADHelper();

    private BootADHelper() {
        mADCacheMachine = new ADCacheMachine();
    }

    public static BootADHelper getInstance() {
        return sInstance;
    }

    public void requestForAdData(final Context context, final BootADHelper.DownloadSplashImageListener listener) {
        LogUtils.debug("FlowerApplication", "requestForAdData");
        AdvertNetworks.getBatchAds("1014", new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                AdDataResponse data = (AdDataResponse) o;
                Map<String, List<SalesADDataItemV2>> map = null;
                if (data != null) {
                    map = ArrayUtils.convert(data.list);
                }

                // A null response or map counts as no ad, so the splash still moves on.
                if (map == null) {
                    if (listener != null) listener.onSuccess(null);
                } else {
                    // Ads come back grouped by position id; only the list under the requested id
                    // is used.
                    List<SalesADDataItemV2> bootADItemList = map.get("1014");
                    if (bootADItemList != null && bootADItemList.size() > 0) {
                        // Only the first item is kept; any further items in the list are ignored.
                        mSavedAdItem = bootADItemList.get(0);
                        // The download uses adImage.adImageUrl, while the cache lookups in
                        // picExits and decodeBitmap use getImageUrl().
                        downloadADPicture(context, mSavedAdItem.adImage.adImageUrl, listener);
                    } else if (listener != null) {
                        listener.onSuccess(null);
                    }
                }

            }
            @Override
            public void onNetWorkError(VipAPIStatus be) {
                super.onNetWorkError(be);
                if (listener != null) listener.onSuccess(null);
            }
            @Override
            public void onFailed(VipAPIStatus be) {
                super.onFailed(be);
                if (listener != null) listener.onSuccess(null);
            }
        });
    }

    /**
     * True only when an item is saved, the current time lies inside its display period and its
     * image is already cached.
     */
    public boolean needShownAD() {
        return expire() && picExits();
    }

    /** The saved ad's image from the disk cache, or null when it is not cached. */
    public Bitmap decodeBitmap() {
        return picExits() ? android.graphics.BitmapFactory.decodeFile(mADCacheMachine.getPicPath(DomainTransformer.transformImageUrl(mSavedAdItem.getImageUrl()))) : null;
    }

    public SalesADDataItemV2 getSavedAdItem() {
        return mSavedAdItem;
    }

    /**
     * True when no ad is saved or the current time lies within the saved ad's display period.
     */
    public boolean expire() {
        // With no saved item this returns true, but needShownAD still fails because picExits() is
        // false.
        if (mSavedAdItem == null) {
            return true;
        }
        try {
            Date current = new Date();
            Date startTime = new Date(mSavedAdItem.fromTime);
            Date endTime = new Date(mSavedAdItem.toTime);
            // Both bounds are exclusive: a time equal to fromTime or toTime counts as outside the
            // period.
            return current.after(startTime) && current.before(endTime);
        } catch (Exception e) {
            e.printStackTrace();
            // An error while building the dates is treated as inside the period, so showing then
            // depends only on the cached image.
            return true;
        }
    }

    public boolean picExits() {
        return picExits(mSavedAdItem);
    }


    private boolean picExits(SalesADDataItemV2 adItem) {
        // A missing item or empty image URL means nothing to look up, so the cache is not queried.
        if (adItem == null || TextUtils.isEmpty(adItem.getImageUrl())) {
            return false;
        }
        return mADCacheMachine.picExits(DomainTransformer.transformImageUrl(adItem.getImageUrl()));
    }

    private static Date parseTime(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(time);
    }

    public void downloadADPicture(final Context context, String imageUrl, final DownloadSplashImageListener listener) {
        // The transformed URL is both the download address and the disk-cache key, so it must
        // match the key that picExits and decodeBitmap build.
        final String baseUrl = DomainTransformer.transformImageUrl(imageUrl);
        GlideUtils.downloadFile(context, baseUrl, new GlideUtils.BitmapDownloadCallback() {
            @Override
            public void finish(Bitmap bitmap) {
                // The listener runs before saveToDisk is called, so a picExits() check made inside
                // the callback does not yet see this image.
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
                mADCacheMachine.saveToDisk(bitmap, baseUrl);
            }
            @Override
            public void loadError(Drawable drawable) {
                // A failed download is reported as a null bitmap and nothing is written to the
                // cache.
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    /**
     * Fixed splash display time in milliseconds.
     */
    public long showTime() {
        return 2000L;
    }

    public interface DownloadSplashImageListener {
        void onSuccess(Bitmap bitmap);
    }

}
