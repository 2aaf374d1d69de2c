package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.synerel.sdk.domain.DomainTransformer;
import com.jalsalia.purchase.shareagent.Listener.IShareListener;
import com.jalsalia.purchase.shareagent.custom.ShareAgentCreator;
import com.jalsalia.purchase.shareagent.utils.UtileTools;

import java.io.File;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Scene ids passed as sceneId to the share controller. They are kept as they stand.
 */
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

    /**
     * The share dialog opens only after the image download finishes. It gets the local file path,
     * or the default image path if loading fails. The callback runs later, so the arguments are
     * captured by the anonymous class.
     */
    public static void startShare(Context context,
                                  String sceneId,
                                  String shareTitle,
                                  String shareContent,
                                  String shareDesc,
                                  String shareImgUrl,
                                  String shareWebPageUrl,
                                  IShareListener listener) {
        // The image URL goes through DomainTransformer before it is downloaded.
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
}
