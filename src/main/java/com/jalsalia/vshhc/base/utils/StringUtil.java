package com.jalsalia.vshhc.base.utils;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * String helpers of the app: prices, image and page URLs, statistics properties, id lists.
 */
public class StringUtil {
    /** Side, in pixels, of the images the goods lists request. */
    private static final int GOODS_LIST_IMAGE_SIZE = 360;

    private StringUtil() {
    }

    /** "199.00" -> "199", "199.50" -> "199.5"; text that is no number comes back as it is. */
    public static String formatPriceString(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The image URL with the display size the image is wanted at. */
    public static String resizeImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .build().toString();
    }

    public static String resizeGoodsListImageUrl(String url) {
        return resizeImageUrl(url, GOODS_LIST_IMAGE_SIZE, GOODS_LIST_IMAGE_SIZE);
    }

    /** Adds the app's common parameters (version, channel, warehouse) to a page URL. */
    public static String appendCommonParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (uri.getQueryParameter("app_version") == null) {
            builder.appendQueryParameter("app_version", AppConfig.getAppVersionName());
        }
        if (uri.getQueryParameter("channel") == null) {
            builder.appendQueryParameter("channel", AppConfig.CHANNEL);
        }
        if (uri.getQueryParameter("warehouse") == null) {
            builder.appendQueryParameter("warehouse", AppConfig.getWareHouse());
        }
        return builder.build().toString();
    }

    /** The statistics property text of the map (a JSON object), "" for no entries. */
    public static String appendCpProperty(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        return new JSONObject(map).toString();
    }

    /** Colours count characters of text from start (callers pass a prefix's start and length, or a title's). */
    public static SpannableString getTextColorSpannable(String text, int color, int start, int count) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, Math.min(start + count, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** true when the initial is no letter A-Z: such entries go to the trailing "#" section. */
    public static boolean filterIllegalChar(String initial) {
        return initial == null || !initial.matches("[A-Za-z]");
    }

    /** Whole minutes of a time in milliseconds. */
    public static String calMinuteTime(long millis) {
        return String.valueOf(millis / (60 * 1000));
    }

    public static String appendComma(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /** The size ids of the chosen sizes, comma separated. */
    public static String appendSize(List<V2CategorySize> sizes) {
        List<String> ids = new ArrayList<>();
        if (sizes != null) {
            for (V2CategorySize size : sizes) {
                if (size != null && !TextUtils.isEmpty(size.sizeId)) {
                    ids.add(size.sizeId);
                }
            }
        }
        return TextUtils.join(",", ids);
    }
}
